/*
 * Holds an add-on sale listing. It has an activity header, the collection given either as one
 * object or as an array, and the product page that goes with them.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import java.util.List;

public class STY_AddSaleGoodList {

    public String id;//"1",
    public String view_name;
    public static class AddSaleActivity{
        private String id;
        private String view_name;
        private String type_name;
    }
    public AddSaleActivity activity;
    public STY_GoodListCollectionDTO collection;//collection是一个对象
    public List<STY_GoodListCollectionDTO> collections;//collections是数组
    public STY_GoodListProductsDTO products;
}
