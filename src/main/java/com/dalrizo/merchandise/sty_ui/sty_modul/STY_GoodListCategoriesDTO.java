/*
 * One product category row with its parent id, name, sort key and status, all kept as Strings.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_GoodListCategoriesDTO {
    public String parent_id;//0,
    public String id;//":  22860,
    public String name;//: "Moua-BABY",
    public String sort;//": 0,
    public String status;//": 1
}
