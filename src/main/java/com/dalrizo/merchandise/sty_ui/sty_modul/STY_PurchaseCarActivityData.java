/*
 * Keeps two plain strings, name and nameKey, with no behavior.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_PurchaseCarActivityData {
    public String name;
    public String nameKey;
}
