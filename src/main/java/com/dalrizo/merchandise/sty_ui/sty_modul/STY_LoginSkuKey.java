/*
 * Stores product id, SKU id, SKU, check status and quantity, all as strings.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

public class STY_LoginSkuKey {
    public String product_id;
    public String sku_id;
    public String sku;
    public String check_status;
    public String quantity;
}
