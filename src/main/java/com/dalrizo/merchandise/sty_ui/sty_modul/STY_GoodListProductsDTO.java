/*
 * Holds one page of list products, exposed both as the data list and as the products list of
 * STY_GoodListDataDTO, with paging meta, advertising JSON and a tracking string.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.JsonElement;

import java.util.List;

public class STY_GoodListProductsDTO implements MultiItemEntity {

    public JsonElement advertising;
    public List<STY_GoodListDataDTO> data;
    public STY_GoodListMetaDTO meta;
    public List<STY_GoodListDataDTO> products;
    public String isTrackString;

    @Override
    public int getItemType() {
        // Returns the constant 1, so this wrapper always takes view type 1 in a multi-type
        // adapter.
        return 1;
    }
}
