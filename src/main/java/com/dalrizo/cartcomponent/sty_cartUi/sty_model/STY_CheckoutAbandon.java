/*
 * Holds a checkout reply as flat public String fields for order, currency, payment and session
 * data. It also has two nested parts: content, and order_coupon, whose type STY_PayAction reuses.
 * When Gson fills the object, absent keys leave fields null.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

import java.util.List;

public class STY_CheckoutAbandon {


    public String weburl;
    public String onesignal_player_id;
    public String token;
    public String language_id;
    public String currency_id;
    public String currency_code;
    public String currency_value;
    public String customer_id;
    public String payment_method;
    public String payment_method_categorie;
    public String shipping_method_id;
    public String parent_id;
    public String hash_email;
    public String email;
    public String expire;
    public String login_status;
    public String hpp_url;
    public String hpp_session_id;
    /**
     * total and total_in_exchange are text; parse them before doing arithmetic.
     */
    public String total;
    public String total_in_exchange;
    public String ip;
    public String user_agent;
    public String session_id;
    public String code;
    public String expires;
    public String id;
    public String order_no;
    public String order_status;
    public String order_status_id;
    public String pay_wallet;
    public String payment_channel;
    public String client_token;
    public String client_os;
    public String created_at;
    public String updated_at;
    public OrderCouponDTO order_coupon;
    public ContentDTO content;
    public String paypal_order_id;
    public String approval_url;
    public String redirectCheckoutUrl;
    public String message;


    /**
     * CurrentDTO and NextDTO carry identical fields but are separate classes, so code that reads
     * both must handle each type on its own.
     */
    public static class OrderCouponDTO {

        public CurrentDTO current;
        public NextDTO next;

        public static class CurrentDTO {

            /**
             * count is a boxed Integer and is null when the key is missing, so unboxing it without
             * a check throws NullPointerException.
             */
            public Integer count;
            public String tip;
            public String tip_count;
            public List<String> coupon_discount;
        }

        public static class NextDTO {

            public Integer count;
            public String tip;
            public String tip_count;
            public List<String> coupon_discount;
        }
    }

    public static class ContentDTO {
        public String pi_id;
        public String client_secret;
    }
}
