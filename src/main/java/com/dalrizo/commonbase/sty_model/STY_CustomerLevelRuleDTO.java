/*
 * Pairs an Integer image and an Integer lable with a CustomerLevelRullCellType that says how the
 * cell shows them: image with text, text only or image only, as the enum's comments put it, or
 * LABLE_CENTER or EMPTY.
 */
package com.dalrizo.commonbase.sty_model;

import androidx.annotation.Nullable;

public final class STY_CustomerLevelRuleDTO {
    @Nullable
    private Integer image;

    @Nullable
    private Integer lable;

    @Nullable
    private CustomerLevelRullCellType type;

    /**
     * Any of the three values may be null; the constructor stores them as given, and the setters
     * can replace them later.
     */
    public STY_CustomerLevelRuleDTO(@Nullable Integer image, @Nullable Integer lable, @Nullable CustomerLevelRullCellType type) {
        this.image = image;
        this.lable = lable;
        this.type = type;
    }

    @Nullable
    public final Integer getImage() {
        return this.image;
    }

    @Nullable
    public final Integer getLable() {
        return this.lable;
    }

    @Nullable
    public final CustomerLevelRullCellType getType() {
        return this.type;
    }

    public final void setImage(@Nullable Integer image) {
        this.image = image;
    }

    public final void setLable(@Nullable Integer lable) {
        this.lable = lable;
    }

    public final void setType(@Nullable CustomerLevelRullCellType type) {
        this.type = type;
    }
}
