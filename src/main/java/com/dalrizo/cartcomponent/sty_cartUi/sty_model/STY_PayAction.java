/*
 * Holds a payment action reply: content carries jwt, md and cookie strings, action stays a raw
 * JsonObject read by key, and order_coupon reuses STY_CheckoutAbandon's coupon type.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

import com.google.gson.JsonObject;

public class STY_PayAction {

    public ContentDataDTO content;
    public JsonObject action;
    public String redirec_link;
    public STY_CheckoutAbandon.OrderCouponDTO order_coupon;
    public String order_status;
    public String order_no;
    public String code;
    public String ordeerror_msgr_no;
    public static class ContentDataDTO {

        public String jwt;
        public String md;
        public String cookie;
    }
}
