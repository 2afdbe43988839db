package com.dalrizo.commonbase.sty_model;

import pm.d_2;

/**
 * id is a String, so compare ids with equals rather than ==. All four fields may be null.
 */
public final class STY_ShippingMethodDTO {
    @d_2
    private String desc;
    @d_2
    private String id;
    @d_2
    private String title;
    @d_2
    private String type;

    @d_2
    public final String getDesc() {
        return this.desc;
    }

    @d_2
    public final String getId() {
        return this.id;
    }

    @d_2
    public final String getTitle() {
        return this.title;
    }

    @d_2
    public final String getType() {
        return this.type;
    }

    public final void setDesc(@d_2 String desc) {
        this.desc = desc;
    }

    public final void setId(@d_2 String id) {
        this.id = id;
    }

    public final void setTitle(@d_2 String title) {
        this.title = title;
    }

    public final void setType(@d_2 String type) {
        this.type = type;
    }
}
