/*
 * Holds a filter section header's name and id in public mutable fields; only the name has a
 * getter.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

/**
 * Header payload of a filter drawer section: the option's name and id.
 */
public class STY_GoodListTop {
    public String name;
    public String id;

    public STY_GoodListTop(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
