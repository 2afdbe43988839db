/*
 * Carries one product's analytics fields (brand, position, product and SKU ids, name, categories,
 * prices, quantity, variant and activity id), all as strings except the int index.
 */
package com.dalrizo.commonbase.sty_model;

public class STY_AppFlyerPluginData {

    public int index;
    public String brand;
    public String position;
    public String product_id;
    public String sku_id;
    public String product_name;
    public String product_basic_category;
    public String category;
    public String price;
    public String original_price;
    public String quantity;
    public String variant;
    public String activity_id;

}
