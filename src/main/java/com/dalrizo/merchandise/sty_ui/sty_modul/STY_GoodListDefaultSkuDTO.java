/*
 * Default sku of a product: ids, stock, image, status, sort and sold status, its option values,
 * and untyped price and compare-at price.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import java.util.List;

public class STY_GoodListDefaultSkuDTO {
    public String id;//":1,
    public String sku;//": "sku-Long Sleeve Basic T-Shirts-40101-1",
    public String feed_id;//":11,
    public String product_id;//":1,
    public String real_inventory;//":15,
    public String grams;//":200,
    public String status;//":1,
    public String product_image_id;////":11,
    public String image;//图片地址
    /**
     * inventory is an int, while real_inventory is a String.
     */
    public int inventory;//":05,
    public List<OptionsDTO> options;
    public String sort;//":0,
    public String sold_status;//":"3",
    /**
     * price and compare_at_price are plain Objects, so callers must check their runtime type
     * before reading them.
     */
    public Object compare_at_price;
    public Object price;

    /**
     * Same fields as STY_GoodListOptionsDTO, but a separate type.
     */
    public static class OptionsDTO {
        public String id;//":40,
        public String key;//": "Color",
        public String name;//": "颜色",
        public String value_id;//":415,
        public String value_name;
        public String supplier_spec;//颜色分类描述等
        public String size_sort;//尺码排序
    }
}
