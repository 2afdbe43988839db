/*
 * Describes an app version offer: a version string, a title, a download url, a list of content
 * lines and a force_update flag, each nullable and null until set.
 */
package com.dalrizo.commonbase.sty_model;

import java.util.List;

import androidx.annotation.Nullable;

public final class STY_AppVersion {
    @Nullable
    private List<String> content;

    /**
     * force_update is text, not a boolean, so any check on it compares strings and must handle
     * null.
     */
    @Nullable
    private String force_update;

    @Nullable
    private String title;

    @Nullable
    private String url;

    @Nullable
    private String version;

    /**
     * Returns the stored list object itself, so changes made through it show up in this instance.
     */
    @Nullable
    public final List<String> getContent() {
        return this.content;
    }

    @Nullable
    public final String getForce_update() {
        return this.force_update;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getVersion() {
        return this.version;
    }

    public final void setContent(@Nullable List<String> content) {
        this.content = content;
    }

    public final void setForce_update(@Nullable String force_update) {
        this.force_update = force_update;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setVersion(@Nullable String version) {
        this.version = version;
    }
}
