package com.dalrizo.commonbase.sty_model;

import java.util.List;

import pm.d_2;

public final class STY_AppVersion {
    @d_2
    private List<String> content;

    /**
     * force_update is text, not a boolean, and is null until set; test it by comparing strings.
     */
    @d_2
    private String force_update;

    @d_2
    private String title;

    @d_2
    private String url;

    /**
     * version is a String; comparing it as text misorders releases, e.g. "10.0" sorts before
     * "9.0", so compare the numeric parts.
     */
    @d_2
    private String version;

    @d_2
    public final List<String> getContent() {
        return this.content;
    }

    @d_2
    public final String getForce_update() {
        return this.force_update;
    }

    @d_2
    public final String getTitle() {
        return this.title;
    }

    @d_2
    public final String getUrl() {
        return this.url;
    }

    @d_2
    public final String getVersion() {
        return this.version;
    }

    public final void setContent(@d_2 List<String> content) {
        this.content = content;
    }

    public final void setForce_update(@d_2 String force_update) {
        this.force_update = force_update;
    }

    public final void setTitle(@d_2 String title) {
        this.title = title;
    }

    public final void setUrl(@d_2 String url) {
        this.url = url;
    }

    public final void setVersion(@d_2 String version) {
        this.version = version;
    }
}
