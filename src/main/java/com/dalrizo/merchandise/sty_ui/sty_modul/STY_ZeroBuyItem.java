/*
 * Describes one item with activity and SKU ids, a status string that starts as "0", prices, an
 * image, inventory and options keyed by string. Both price and compare_at_price share the one
 * ZeroBuyPrice shape.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import java.util.Map;

public class STY_ZeroBuyItem {

    public String activityId;
    public String status = "0";
    public String skuId;
    public String skuNum;
    public String name;
    public String id;
    public ZeroBuyPrice compare_at_price;
    /**
     * Integer wrapper, so it may be null; unboxing null into int throws NullPointerException.
     */
    public Integer inventory;
    public ZeroBuyImage image;
    /**
     * Keyed by string; putting a second option under an existing key replaces the first.
     */
    public Map<String, ZeroBuyOption> options;
    public ZeroBuyPrice price;


    public static class ZeroBuyOption {
        public String key;
        public String id;
        public String value_id;
        public String value_name;
        public String name;
    }

    public static class ZeroBuyPrice {
        public String code;
        public String value;
        public String rate;
        public String price;
        public String price_value;
    }

    public static class ZeroBuyImage {
        public String product_id;
        public String id;
        public String sort;
        public String option_value_id;
        public String image;
        public String width;
        public String height;
        public String thumb;
        public String created_at;
        public String updated_at;

    }
}
