/*
 * Holds named string constants, one per app destination or action such as cart, order detail,
 * wishlist, settings and language. The fields are public and not final, so reassigning one
 * anywhere changes the value seen by every reader. Compare incoming values against the string
 * values, not the field names, because several of them differ.
 */
package com.dalrizo.commonbase.sty_utils;

public class STY_DeepPath {
    public static String open = "open";
    public static String tabbar_index = "tabbar_index";
    /**
     * Here the value differs from the field name: login holds "sty_login".
     */
    public static String login = "sty_login";
    public static String goods_detail = "goods_detail";
    public static String goods_list = "goods_list";
    public static String cart = "cart";
    /**
     * The camel-case field createOrder holds the snake-case value "create_order".
     */
    public static String createOrder = "create_order";
    public static String order_detail = "order_detail";
    public static String my_order = "my_order";
    public static String tracking_order = "tracking_order";
    public static String refund_application = "refund_application";
    public static String refund_detail = "refund_detail";
    /**
     * wishlist and track carry an app_internal_ prefix in their values.
     */
    public static String wishlist = "app_internal_wishlist";
    public static String wallet_index = "wallet_index";
    public static String coupon_index = "coupon_index";
    public static String setting_index = "setting_index";
    public static String track = "app_internal_track";
    public static String goods_search = "goods_search";
    public static String goods_comment = "goods_comment";
    public static String piece_sale = "piece_sale";
    public static String comment_reviews = "comment_reviews";
    public static String currency = "currency";
    public static String contact_us = "contact_us";
    public static String alter_pwd = "alter_pwd";
    public static String comment_submit = "comment_submit";
    public static String zero_buy = "zero_buy";
    public static String flash_sale = "flash_sale";
    public static String add_sale = "add_sale";
    public static String invite = "invite";
    public static String language = "language";
    public static String company = "company";
    public static String term_services = "term_services";
    /**
     * These two keep camel case in their values, unlike most entries.
     */
    public static String addContactEmail = "addContactEmail";
    public static String selectContactEmail = "selectContactEmail";
    public static String goods_activity = "goods_activity";
}
