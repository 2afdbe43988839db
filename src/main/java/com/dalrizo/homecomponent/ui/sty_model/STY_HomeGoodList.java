/*
 * Plain data holder for one home-page product-collection entry. Which of products, collection or
 * advertising holds data is not checked here, so callers must null-check each one.
 */
package com.dalrizo.homecomponent.ui.sty_model;

import com.google.gson.JsonElement;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListCollectionDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListProductsDTO;

import java.util.List;

//首页集合商品
public  class STY_HomeGoodList {
    /**
     * All three identifiers are raw strings with no checks on their format.
     */
    public String id;
    public String type;
    public String product_type;
    //专题的商品
    public STY_GoodListProductsDTO products;
    //商品集合的商品
    public List<STY_GoodListCollectionDTO> collection;
    //广告
    public JsonElement advertising;
}
