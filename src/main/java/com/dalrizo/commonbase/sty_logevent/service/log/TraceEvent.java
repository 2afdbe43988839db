/*
 * Binds each traceable user action or system event to the string key read through getValue().
 * Constants are grouped loosely by screen: checkout, cart, order pages, login, search, settings,
 * product list and product page, addresses, coupons, home advertising, AppsFlyer deep links and
 * new-user-free offers. Values are not unique: submit, return, product_add, quick-shop-btn and
 * advertise_keyword each belong to two constants, so a value cannot be mapped back to a single
 * constant.
 */
package com.dalrizo.commonbase.sty_logevent.service.log;

import org.jetbrains.annotations.NotNull;

public enum TraceEvent {
    /**
     * Carries an empty string instead of an event key.
     */
    NODATA(""),

    navigation_return("navigation_return"),
    ADVERTISE("advertise"),
    CART("cart"),
    RETURN("return"),
    CONTACT_US("contact_us"),
    PAY("pay"),
    CHECK_OUT_ADRESS("checkout_address"),
    CHECK_OUT_ADRESS_SNAPSHOT("checkout_address_snapshot"),
    /**
     * This value, coupon_apply, coupon_remove, pop_coupon_code_input and the code actions below
     * carry no checkout prefix, unlike their constant names, so the value alone does not show the
     * screen.
     */
    CHECK_OUT_DELIVERY("delivery"),
    CHECK_OUT_COUPON("checkout_coupon"),
    CHECK_OUT_COUPON_APPLY("coupon_apply"),
    CHECK_OUT_COUPON_REMOVE("coupon_remove"),
    CHECK_OUT_POP_COUPON_INPUT("pop_coupon_code_input"),
    CHECK_OUT_CODE_APPLY("code_apply"),
    /**
     * The value says delete where the constant name says REMOVE.
     */
    CHECK_OUT_CODE_REMOVE("code_delete"),
    CHECK_OUT_PAYMENT("checkout_payment"),
    /**
     * change-pay-method here and check-out-pageview below use hyphens where most values use
     * underscores, so these cannot be rebuilt from the constant name.
     */
    CHECK_OUT_CHANGE_PAYMENT("change-pay-method"),
    CHECK_OUT_PAYMENT_METHOD("click_checkout_payment_method"),
    CHECK_OUT_PAYMENT_CLICK("click_checkout_payment"),
    CHECK_OUT_PAGEVIEW("check-out-pageview"),


    /**
     * Most cart values are bare words such as remove, delete, edit and checkout; only cart_select,
     * cart_select_all and cart_coupon_modal carry a cart prefix.
     */
    CART_REMOVE("remove"),
    CART_DELETE("delete"),
    CART_REMOVER_ALL("remove_all"),
    CART_EDIT("edit"),
    CART_ACTVITIES_BUYANDGIFT("activities_buyandgift"),
    CART_SELECT("cart_select"),
    CART_SELECT_ALL("cart_select_all"),
    CART_CHECK_OUT("checkout"),
    CART_COUPON_MODAL("cart_coupon_modal"),

    CART_PRODUCT_SKU("product_sku"),
    CART_PRODUCT_QTY_PLUS("product_quantity_plus"),
    CART_PRODUCT_QTY_SUB("product_quantity_subtract"),
    CART_PRODUCT_QTY_EDIT("product_quantity_edit"),

    /**
     * Holds the same string as TraceDpType.page_activity_topic_app, so the value alone does not
     * tell which enum it came from.
     */
    page_activity_topic_app("page_activity_topic_app"),

    //  订单支付成功页
    PURCHASE_INFORMATION("order_information"),
    //  通知
    PURCHASE_NOTIFICATION("notification"),
    PURCHASE_NOTIFICATION_OPEN("notification_open"),
    PURCHASE_NOTIFICATION_CLOSE("notification_close"),
//                  子单详情跳转
    PURCHASE_ORDERDETAIL("orderdetail"),
    PURCHASE_PAYMENT_SHOPING("payment_page_continueshopping"),
    //  订单列表
    ORDER_LIST_TAB_ALL("order_list_tab_all"),
    ORDER_LIST_TAB_AWAITING("order_list_tab_awaiting"),
    ORDER_LIST_TAB_PROCESSING("order_list_tab_processing"),
    ORDER_LIST_TAB_SHIPPED("order_list_tab_shipped"),
    ORDER_LIST_TAB_RECEIVED("order_list_tab_received"),
    ORDER_LIST_TAB_AFTERSALE("order_list_tab_aftersale"),
    ORDER_LIST_ORDER("order_list_order"),
    ORDER_DETAIL_REVIEW("order_detail_review"),
    ORDER_DETAIL_AFTERSALE("order_detail_aftersale"),
    ORDER_DETAIL_REPURCHASE("order_detail_repurchase"),
    ORDER_DETAIL_LOGISTICS("order_detail_logistics"),
    POP_LOGISTICS_COPY("pop_logistics_copy"),
    POP_LOGISTICS_LINK("pop_logistics_link"),
    ORDER_DETAIL_MORE("order_detail_more"),
    ORDER_NUMBER_COPY("order_number_copy"),
    CANCEL_RETURN("cancel_return"),
    POP_CANCEL_RETURN_YES("pop_cancel_return_yes"),
    POP_CANCEL_RETURN_NO("pop_cancel_return_no"),
    TAB_CLICK("tab_click"),
    REGISTER_CLICK("register_click"),
    LOGIN_CLICK("login_click"),
    LOGIN_THIRD("login_third"),
    LOGIN_FORGOT_PASSWORD("login_forgot_password"),
    LOGIN_CANCEL("login_cancel"),
    POP_REWARDS_CANCEL("pop_rewards_cancel"),
    POP_REWARDS_CONTINUE("pop_rewards_continue"),
    /**
     * The value is spelled pop_forgot_submit, so search by the value, not the constant name.
     */
    POP_FORGOT_SUMMIT("pop_forgot_submit"),
    POP_FORGOT_RETURN("pop_forgot_return"),
    NAVIGATIONX_CATEGORY("navigationx_category"),
    NAVIGATIONX_CATEGORY_ALL("navigationx_category_all"),
    SEARCH_VIEW_PAGEVIEW("search_view_pageview"),
    SEARCH_CLICK("search_click"),
    SEARCH_KEYWORD_CLICK("search_keyword_click"),
    SEARCH_TRENDING("search_trending"),
    SEARCH_RECENT("search_recent"),
    SEARCH_DELETE_RECENT("search_delete_recent"),
    settings("settings"),
    acount_logout("acount_logout"),
    /**
     * The password and language page values are bare words such as old, new, input and name, with
     * no page prefix, so the value alone does not identify the page.
     */
    password_page_old("old"),
    password_page_new("new"),
    password_page_foget("foget"),
    password_page_submit("submit"),
    foget_password_page_submit("submit"),
    foget_password_page_input("input"),
    foget_password_page_return("return"),
    language_page_name("name"),
    flash_tab_click("flash_tab_click"),
    flash_rules_click("flash_rules_click"),
    flash_quick_shop_btn("quick_shop_btn"),
    flash_remind_click("remind_click"),
    /**
     * Product-list values drop the product_list prefix of their constant names;
     * product_list_sorting carries sorting and product_list_click carries product_click.
     */
    product_list_sorting("sorting"),
    product_list_filter("filter"),
    product_list_recommend_collections("product_recommend_collections"),
    product_list_collections("product_collections"),
    product_list_click("product_click"),
    /**
     * Hyphenated, so it differs from flash_quick_shop_btn's quick_shop_btn; PRODUCT_QUICK_SHOP_BTN
     * carries this same string.
     */
    product_list_quick_shop_btn("quick-shop-btn"),
    product_list_product_color("product_color"),
    product_list_product_add("product_add"),
    product_list_product_impression("product_impression"),
    product_list_modal_back_to_top("modal_back_to_top"),
    product_list_advertise_picture("advertise_picture"),
    product_list_advertise_keyword("advertise_keyword"),
    product_list_pop_fitter_done("pop_fitter_done"),
    product_list_pop_fitter_reset("pop_fitter_reset"),
    PRODUCT_QUICK_SHOP_BTN("quick-shop-btn"),
    PRODUCT_PAGE_SIZE("product_size"),
    PRODUCT_PAGE_VIRTUE("product_virtue"),
    /**
     * Shares product_add with product_list_product_add, so the two cannot be told apart by value.
     */
    product_PAGE_product_add("product_add"),
    PRODUCT_PAGE_qty("product_qty"),
    PRODUCT_PAGE_CAOMMMODITY_HEADER("product_caommodity_header"),
    PRODUCT_PAGE_TAB("product_tab"),
    PRODUCT_PAGE_REVIEW_MORE("review_more"),
    PRODUCT_PAGE_REVIEW_IMAGE("review_picture"),
    PRODUCT_PAGE_CUSTOMER_SERVICE_CLICK("customer_service_click"),
    PRODUCT_PAGE_PROMOTION_LABLE("promotion_lable"),
    PRODUCT_PAGE_ADVERTISE_RESULT("advertise_picture_code_result"),
    /**
     * Address-edit values reorder the words to pop_address_save and pop_address_close.
     */
    address_edit_pop_save("pop_address_save"),
    address_edit_pop_close("pop_address_close"),
    address_selectaddress("address_selectaddress"),
    addressbook_defalut_address("addressbook_defalut_address"),
    addressbook_edit("addressbook_edit"),
    addressbook_delete("addressbook_delete"),
    address_newaddress("address_newaddress"),
    /**
     * The delete-address confirmations drop the addressbook prefix, carrying
     * pop_delete_address_yes and pop_delete_address_no.
     */
    addressbook_pop_delete_address_yes("pop_delete_address_yes"),
    addressbook_pop_delete_address_no("pop_delete_address_no"),
    coupon_list_unused("coupon_list_unused"),
    coupon_list_used("coupon_list_used"),
    Coupon("coupon"),
    acount_signin_register("acount_signin_register"),
    order_list_view_all("order_list_view_all"),
    order_list_awaiting("order_list_awaiting"),
    order_list_processing("order_list_processing"),
    order_list_shipped("order_list_shipped"),
    order_list_aftersale("order_list_aftersale"),
    wallet("wallet"),
    wallet_rule("wallet_rule"),
    order_tracking("order_tracking"),

    //  首页Tab

    //  广告栏
    advertise_carousel("advertise_carousel"),

    //  Flash sale
    advertise_flashsale("advertise_flashsale"),
    advertise_flashsale_more("advertise_flashsale_more"),
    //  Product recommendation
    advertise_product_recommendation("advertise_product_recommendation"),
    advertise_product_recommendation_more("advertise_product_recommendation_more"),
    //  推荐
    advertise_bottom_recommend("advertise_bottom_recommend"),
    //    搜索关键词
    advertise_keyword("advertise_keyword"),
    Product("product"),
    product_turn_left("product_turn_left"),
    product_turn_right("product_turn_right"),
    //  弹窗广告
    home_advertise_pop("advertise_pop"),

    advertise_openscreen("advertise_openscreen"),
    advertise_openscreen_skip("advertise_openscreen_skip"),

    //  AppsFlyer
    APPSFLYER_INSTALL("appsflyer_install"),
    APPSFLYER_ATTRIBUTION("appsflyer_attribution"),
    /**
     * Deep-link values use a bc_ prefix that their constant names lack, while install and
     * attribution above keep appsflyer_.
     */
    APPSFLYER_DEEPLINK_URL_SUCCESS("bc_deeplink_url_success"),
    APPSFLYER_DEEPLINK_URL_FAIL("bc_deeplink_url_fail"),
    APPSFLYER_DEEPLINK_JUMP("bc_deeplink_jump"),
    APPSFLYER_DEEPLINK_GET("bc_deeplink_get"),
    APPSFLYER_DEEPLINK_OPEN("bc_deeplink_open"),
    APPSFLYER_DEEPLINK_COMPLETE("bc_deeplink_complete"),

    //  新人免费
    advertise_newuser_free("advertise_newuser_free"),
    advertise_newuser_free_more("advertise_newuser_free_more"),
    product_newuser_free("product_newuser_free"),
    layer_newuser_free("layer_newuser_free"),
    layer_newuser_free_close("layer_newuser_free_close"),
    newuser_free_rules_click("newuser_free_rules_click"),
    //  替换发布弹窗
    replace_popup("replace_popup"),

    top_newuser_free("top_newuser_free"),

    WHATSAPP("whatsapp"),

    PROMOTE_PRODUCT_LIST("promote_product_list"),

    /**
     * The value starts with impression_ and ends with _tab, neither of which appears in the
     * constant name.
     */
    HOME_RECOMMEND_PRODCUT("impression_recommend_prodcut_tab");

    /**
     * Final and assigned only in the constructor, so each constant's key stays the same for the
     * program's life; getValue() returns it as is.
     */
    @NotNull
    private final String value;

    TraceEvent(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
