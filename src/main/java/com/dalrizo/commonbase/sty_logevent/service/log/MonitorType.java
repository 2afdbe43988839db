/*
 * Assigns each monitored page, plus STAY, a fixed lowercase string key read through getString();
 * every key except stay ends in _page.
 */
package com.dalrizo.commonbase.sty_logevent.service.log;

import org.jetbrains.annotations.NotNull;

public enum MonitorType {
    LAUNCH_HOME_PAGE("launch_home_page"),
    LAUNCH_PAGE("launch_page"),
    LAUNCH_ADVERTIS_PAGE("launch_advertis_page"),
    HOME_PAGE("home_page"),
    PRODUCT_LIST_PAGE("product_list_page"),
    PRODUCT_DETAIL_PAGE("product_detail_page"),
    CART_PAGE("cart_page"),
    SETTLEMENT_PAGE("settlement_page"),
    PAYMENT_PAGE("payment_page"),
    FLASH_SALE_PAGE("flash_sale_page"),
    STAY("stay");

    /**
     * Final and set only by the constructor, so each constant's key never changes.
     */
    @NotNull
    private final String string;

    MonitorType(String string) {
        this.string = string;
    }

    @NotNull
    public final String getString() {
        return string;
    }
}
