package com.dalrizo.merchandise.sty_ui.sty_modul;

import cc.b_2;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * Reports item type 1. The other list types shown use 0 and 2.
 */
public class STY_GoodsDetailsRecommended implements b_2 {
    @Override
    public int getItemType() {
        return 1;
    }

    public List<STY_GoodListDataDTO> products;
    public JsonElement advertising;
}
