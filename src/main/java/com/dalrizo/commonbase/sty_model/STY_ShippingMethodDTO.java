/*
 * Holds one shipping method as four private nullable strings, id, title, desc and type, with plain
 * getters and setters and no checks. Because id is text, compare it with equals rather than ==.
 */
package com.dalrizo.commonbase.sty_model;

import androidx.annotation.Nullable;

public final class STY_ShippingMethodDTO {
    @Nullable
    private String desc;
    @Nullable
    private String id;
    @Nullable
    private String title;
    /**
     * type is free text; this class defines no allowed values for it.
     */
    @Nullable
    private String type;

    @Nullable
    public final String getDesc() {
        return this.desc;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
