package com.dalrizo.merchandise.sty_ui.sty_modul;

/**
 * Any use of ordinal() depends on this declaration order, so add new values at the end.
 */
public enum STY_ActivityType {
    NORMAL,//"正常",
    ZERO_BUY,//"0元购",
    MATCH_SALE,//"搭售活动"
}
