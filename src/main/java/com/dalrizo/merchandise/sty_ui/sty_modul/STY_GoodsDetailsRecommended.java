/*
 * Wraps a product list and an untyped JsonElement advertising block as a list item whose
 * getItemType always returns 1.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.JsonElement;

import java.util.List;

public class STY_GoodsDetailsRecommended implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 1;
    }

    public List<STY_GoodListDataDTO> products;
    public JsonElement advertising;
}
