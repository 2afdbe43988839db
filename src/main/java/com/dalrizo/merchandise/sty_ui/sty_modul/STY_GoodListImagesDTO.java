/*
 * One product image record linking a product id to a full image path and a thumbnail path, with
 * sort order and pixel height and width kept as Strings.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_GoodListImagesDTO {
    public String id;//":6,
    public String product_id;//":11,
    public String image;//":"/default/20220307/004/56/SKU004560220334cf8da2ca78317f14ebacb4e.jpg",
    public String sort;//":0,
    public String height;//":1600,
    public String width;//":1200,
    public String thumb;//":"/default/20220307/004/56/SKU00456022033ccf352a6374269df707812055.jpg"
}
