/*
 * One sku of a listed product: ids, image and its size, stock, raw options JSON, activity labels,
 * and origin and special price strings. skuOptionsList and goodsItemPicture start empty, so code
 * can append options or read the picture without null checks.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class STY_GoodListSkusDTO {
    public String id;//":1,
    public String sku;//": "sku-Long Sleeve Basic T-Shirts-40101-1",
    public String product_id;//":1,
    public String cart_id;//":sjhdge,
    public String grams;//":200,
    public String status;//":1,
    public String product_image_id;////":11,
    public String image;//图片地址
    public String imageName;
    public String sizeName;
    public String image_width;
    public String image_height;
    /**
     * inventory is an int, while remaining_inventory is a String.
     */
    public int inventory;//":05,
    /**
     * options arrives as a raw JsonObject, while skuOptionsList separately holds typed
     * STY_GoodListSkusOptionsDTO entries.
     */
    public JsonObject options;
    public String sort;//":0,
    public String handle;//":0,
    public List<STY_GoodListSkusOptionsDTO> skuOptionsList = new ArrayList<>();
    public String goodsItemPicture = "";//分类图片
    public String activity_word;
    public String activity_type_icon;
    public String activity_type_icon_word;
    public String activity_type_name;
    public String price_code;
    public String origin_price;
    public String origin_price_value;
    public String special_price;
    public String special_price_value;
    public String is_activity_price;
    public String remaining_inventory;
    public String list_tag;


    /**
     * Sku selection state in a list, starting false.
     */
    public boolean isSelected = false;

}
