package com.dalrizo.commonbase.sty_model;

/**
 * Cell kind stored in STY_CustomerLevelRuleDTO; reordering the constants changes their ordinal()
 * values.
 */
public enum CustomerLevelRullCellType {
    /// 图片 + 文字
    IMAGE_LABLE,
    /// 文字
    LABLE,
    /// 图片
    IMAGE,
    LABLE_CENTER,
    EMPTY;

}
