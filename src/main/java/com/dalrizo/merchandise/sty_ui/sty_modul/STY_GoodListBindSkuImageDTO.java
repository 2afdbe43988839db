package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_GoodListBindSkuImageDTO {
    public String product_name;//"product_name": "L/702"
    public String name;//"name": "L/702"
    /**
     * A status code kept as text, e.g. "1". Compare with equals, not ==.
     */
    public String sold_status;//"sold_status": "1",
    public String image;//图片地址
    public String price;//"price": "246.67",
    public String sku_id;//"sku_id": 288,
    /**
     * A primitive int, so a missing value reads as 0.
     */
    public int inventory;//"inventory": 997
    public String handle;
}
