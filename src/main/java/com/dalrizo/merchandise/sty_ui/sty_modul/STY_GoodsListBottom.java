/*
 * Stores a name, a nullable Boolean type, an id and an int doneType, all set by the one
 * constructor; only name is private behind accessors.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_GoodsListBottom {
    private String name;

    public Boolean type;
    public String id;
    public int doneType;
    public STY_GoodsListBottom(String name, Boolean type, String id, int doneType) {
        this.name = name;
        this.type = type;
        this.id = id;
        this.doneType = doneType;
    }


    public String getName() {
        return this.name;
    }


    public void setName(String name) {
        this.name = name;
    }

}
