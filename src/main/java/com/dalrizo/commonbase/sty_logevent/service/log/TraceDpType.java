/*
 * Names the screens, dialogs and sources used in tracing, each paired with the string key read
 * through getValue(). Names and values often differ: NAVIGATION_DP carries category_page, ZERO_BUY
 * carries newuser_free_page and APPLICATION_DP carries return_application_page, so search by
 * value.
 */
package com.dalrizo.commonbase.sty_logevent.service.log;

import org.jetbrains.annotations.NotNull;

public enum TraceDpType {
    /**
     * Carries an empty string, not a page key.
     */
    NONE_PAGE(""),
    HOME_PAGE("home_page"),

    ORDER_LIST_DP("order_list_page"),
    ORDER_DETAIL_DP("order_detail_page"),
    REVIEW_DP("review_page"),
    APPLICATION_DP("return_application_page"),
    RETURN_DETAIL_DP("return_detail_page"),
    LOGIN_REGISTER_DP("login_register_page"),
    NAVIGATION_DP("category_page"),
    SETTING_DP("setting_page"),
    SETTINGS_PAGE_PASSWORD("settings_page_password"),
    SETTINGS_PAGE_LANGUAGE("settings_page_language"),
    SETTINGS_PAGE_CURRENCY("settings_page_currency"),
    SETTINGS_PAGE_COUNTRY("settings_page_country"),
    PRODUCT_LIST_PAGE("product_list_page"),
    ZERO_BUY_LIST_PAGE("zero_buy_list_page"),
    ADD_SALE_LIST_PAGE("add_sale_list_page"),
    PRODUCT_PAGE("product_page"),

    ACTIVITY_PAGE("activity_page"),
    FLASH_PAGE("flash_page"),
    ZERO_BUY("newuser_free_page"),

    //  搜索
    SEARCH_RESULTS_PAGE("search_results_page"),
    SEARCH_HOME_PAGE("search_home_page"),

    CHECK_OUT("checkout_page"),
    /**
     * cart_page, product_list_page, settlement_page and launch_page also appear as MonitorType
     * keys, so the two enums share those strings.
     */
    CART("cart_page"),
    PURCHASE("purchase_page"),
    SETTLEMENT_PAGE("settlement_page"),
    SETTLEMENT_PAGE_PAY_DIALOG("settlement_page_pay_dialog"),
    quick_shop_btn_dialog("quick_shop_btn_dialog"),

    //  我的
    ADDRESS_PAGE("address_page"),
    ADDRESS_BOOK("address_book"),
    COUPON_PAGE("coupon_page"),
    PERSON_PAGE("personal_page"),
    TRAKING_ORDER("tracking_order_page"),
    WALLET_PAGE("wallet_page"),
    WALLET_PAGE_NEW("wallet_page_new"),

    //  开屏
    OPEN_SCREEN("open_screen"),

    APPSFLYER("appsflyer"),
    REPLACE_POPUP("replace_popup"),

    //  启动页
    LAUNCH("launch_page"),

    page_activity_topic_app("page_activity_topic_app"),

    WebView("web_view"),

    page_cart_makeup("page_cart_makeup"),

    //  营销活动商品列表
    page_promote_product_list("page_promote_product_list"),

    //  最近浏览
    page_recently_viewed("page_recently_viewed");

    /**
     * Final and set only by the constructor; constant names mix cases (quick_shop_btn_dialog,
     * WebView) but every value is lowercase.
     */
    @NotNull
    private final String value;

    TraceDpType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
