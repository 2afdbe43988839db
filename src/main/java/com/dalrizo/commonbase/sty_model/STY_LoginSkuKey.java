package com.dalrizo.commonbase.sty_model;

/**
 * All fields are public strings, quantity included, so quantity must be parsed before arithmetic.
 */
public class STY_LoginSkuKey {
    public String check_status;
    public String product_id;
    public String quantity;
    public String sku;
    public String sku_id;
}
