package com.dalrizo.commonbase.sty_model;

import pm.d_2;

public final class STY_CustomerLevelRuleDTO {
    /**
     * image and lable hold Integer values, not paths or text.
     */
    @d_2
    private Integer image;

    @d_2
    private Integer lable;

    @d_2
    private CustomerLevelRullCellType type;

    /**
     * Stores the arguments as given, null included; nothing ties type to which of image or lable
     * is set.
     */
    public STY_CustomerLevelRuleDTO(@d_2 Integer image, @d_2 Integer lable, @d_2 CustomerLevelRullCellType type) {
        this.image = image;
        this.lable = lable;
        this.type = type;
    }

    @d_2
    public final Integer getImage() {
        return this.image;
    }

    @d_2
    public final Integer getLable() {
        return this.lable;
    }

    @d_2
    public final CustomerLevelRullCellType getType() {
        return this.type;
    }

    public final void setImage(@d_2 Integer image) {
        this.image = image;
    }

    public final void setLable(@d_2 Integer lable) {
        this.lable = lable;
    }

    public final void setType(@d_2 CustomerLevelRullCellType type) {
        this.type = type;
    }
}
