package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * Holder for one themed activity's goods list. Snake_case names match the sample response keys, so
 * renaming a field separates it from its key.
 */
public class STY_ActivityGoodList {
    /**
     * Kept as a String even though the trailing note says Number, so compare ids as text.
     */
    public String id;//		Number		专题ID
    public String type;//		String		专题类型
    public String product_type;//		String		产品类型
    public JsonElement filter;//		Object		筛选条件
    public JsonElement advertising;//		Object		广告位信息
    public List<STY_GoodListCollectionDTO> collection;//		Array		专题与集合关联信息
    public STY_GoodListProductsDTO products;

}
