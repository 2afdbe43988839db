/*
 * One option value of a single sku merged with that sku's price and stock. It holds the value id
 * and name, option key, color name, sku and gift sku ids, size custom fields, price code and price
 * strings, supplier note and size sort.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.google.gson.JsonObject;

import java.util.List;

public class STY_GoodListSkusOptionsDTO {
    public String value_id;//": 4569,
    public String value_name;//": "S/6122",
    public String id;//": "6203",
    public String name;//": "尺寸",
    public String key;//": "尺寸",

    public String colorName;
    public String skuId;
    public String giftSkuId;

    public List<JsonObject> custom_field_to_size;
    public String price_code;////": "GYD"
    public String special_price_value;//": "0.00",
    public String origin_price_value;//": "0.00",
    public String supplier_spec;//颜色分类描述等
    /**
     * An int, so it reads 0 when never set, unlike the String price fields, which stay null.
     */
    public int inventory;
    public String size_sort;//尺码排序
}
