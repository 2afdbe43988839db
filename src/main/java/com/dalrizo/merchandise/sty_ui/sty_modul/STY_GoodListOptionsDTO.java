/*
 * One option value of a product, such as a color or size: key, display name, value id and name,
 * supplier note and size sort key.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_GoodListOptionsDTO {
    public String id;//":40,
    public String key;//": "Color",
    public String name;//": "颜色",
    public String value_id;//":415,
    public String value_name;
    public String supplier_spec;//颜色分类描述等
    public String size_sort;//尺码排序
}
