/*
 * Holds one flash-sale activity record as a set of nullable fields plus a nested list of
 * per-product entries. The outer class has getters for every field but a setter only for
 * countdownMark, so nothing in it assigns the data fields, and after plain construction every
 * getter except getCountdownMark returns null. A reader moves from the activity through
 * getFlash_sale_products to each FlashSaleProductsDTO and must null-check at both levels. The only
 * state a caller changes on the outer record is countdownMark, which starts false and is written
 * solely by setCountdownMark.
 */
package com.dalrizo.homecomponent.ui.sty_model;

import java.util.List;

import androidx.annotation.Nullable;

public final class STY_FlashSales {
    @Nullable
    private String activity_list_countdown;
    @Nullable
    private String activity_rule;
    @Nullable
    private String activity_status;
    @Nullable
    private String activity_type;
    @Nullable
    private String app_image;
    @Nullable
    private String condition;
    /**
     * The wildcard element type means entries can only be read as Object, and getCoupon_mutex
     * hands out this same list reference, so edits made through it change this record.
     */
    @Nullable
    private List<?> coupon_mutex;
    @Nullable
    private String coupon_mutex_type;
    @Nullable
    private String created_at;
    @Nullable
    private String current_time;
    @Nullable
    private String date_end;
    @Nullable
    private String date_start;
    @Nullable
    private String defaultX;
    @Nullable
    private String detail_more_deals;
    /**
     * Discount and the date and time fields near it are kept as text, so any numeric or date use
     * needs parsing by the caller, which must also handle a null or non-numeric value.
     */
    @Nullable
    private String discount;
    /**
     * getFlash_sale_products returns this reference as stored, and a null list and an empty list
     * are separate cases that a caller must handle in different ways.
     */
    @Nullable
    private List<FlashSaleProductsDTO> flash_sale_products;
    @Nullable
    private String id;
    @Nullable
    private String list_tag;
    @Nullable
    private String login_popup_mechanism;
    @Nullable
    private String login_status;
    /**
     * This field and the purchase-limit and popup fields below it are typed Object, so a caller
     * must check the runtime type before casting, and a wrong cast throws ClassCastException.
     */
    @Nullable
    private Object m_image;
    @Nullable
    private Object max_purchase_number;
    @Nullable
    private Object max_purchase_time;
    @Nullable
    private String name;
    @Nullable
    private String pc_image;
    @Nullable
    private Object popup_content;
    @Nullable
    private Object purchase_condition_day;
    @Nullable
    private Object purchase_condition_order_number;
    @Nullable
    private String sort;
    @Nullable
    private String type;
    @Nullable
    private String view_name;
    /**
     * As a primitive, countdownMark starts false and can never be null, and it is the only outer
     * field that a public method can change after construction.
     */
    private boolean countdownMark;

    @Nullable
    public final String getActivity_list_countdown() {
        return this.activity_list_countdown;
    }

    @Nullable
    public final String getActivity_rule() {
        return this.activity_rule;
    }

    @Nullable
    public final String getActivity_status() {
        return this.activity_status;
    }

    @Nullable
    public final String getActivity_type() {
        return this.activity_type;
    }

    @Nullable
    public final String getApp_image() {
        return this.app_image;
    }

    @Nullable
    public final String getCondition() {
        return this.condition;
    }

    public final boolean getCountdownMark() {
        return this.countdownMark;
    }

    @Nullable
    public final List<?> getCoupon_mutex() {
        return this.coupon_mutex;
    }

    @Nullable
    public final String getCoupon_mutex_type() {
        return this.coupon_mutex_type;
    }

    @Nullable
    public final String getCreated_at() {
        return this.created_at;
    }

    @Nullable
    public final String getCurrent_time() {
        return this.current_time;
    }

    @Nullable
    public final String getDate_end() {
        return this.date_end;
    }

    @Nullable
    public final String getDate_start() {
        return this.date_start;
    }

    @Nullable
    public final String getDefaultX() {
        return this.defaultX;
    }

    @Nullable
    public final String getDetail_more_deals() {
        return this.detail_more_deals;
    }

    @Nullable
    public final String getDiscount() {
        return this.discount;
    }

    @Nullable
    public final List<FlashSaleProductsDTO> getFlash_sale_products() {
        return this.flash_sale_products;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getList_tag() {
        return this.list_tag;
    }

    @Nullable
    public final String getLogin_popup_mechanism() {
        return this.login_popup_mechanism;
    }

    @Nullable
    public final String getLogin_status() {
        return this.login_status;
    }

    @Nullable
    public final Object getM_image() {
        return this.m_image;
    }

    @Nullable
    public final Object getMax_purchase_number() {
        return this.max_purchase_number;
    }

    @Nullable
    public final Object getMax_purchase_time() {
        return this.max_purchase_time;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getPc_image() {
        return this.pc_image;
    }

    @Nullable
    public final Object getPopup_content() {
        return this.popup_content;
    }

    @Nullable
    public final Object getPurchase_condition_day() {
        return this.purchase_condition_day;
    }

    @Nullable
    public final Object getPurchase_condition_order_number() {
        return this.purchase_condition_order_number;
    }

    @Nullable
    public final String getSort() {
        return this.sort;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final String getView_name() {
        return this.view_name;
    }

    /**
     * Writes only the flag and leaves every data field untouched, so calling it before or after
     * the other fields are read gives the same data.
     */
    public final void setCountdownMark(boolean countdownMark) {
        this.countdownMark = countdownMark;
    }

    /**
     * Per-product entry of a flash sale. Unlike the outer class, each field has a setter that
     * stores its argument as given, null included, and each getter returns it unchanged. Discount
     * and inventory are text, so a caller that needs numbers must parse them and cope with null or
     * malformed values.
     */
    public static final class FlashSaleProductsDTO {
        @Nullable
        private String discount;
        @Nullable
        private String flash_sale_id;
        @Nullable
        private String inventory;
        @Nullable
        private String product_id;

        @Nullable
        public final String getDiscount() {
            return this.discount;
        }

        @Nullable
        public final String getFlash_sale_id() {
            return this.flash_sale_id;
        }

        @Nullable
        public final String getInventory() {
            return this.inventory;
        }

        @Nullable
        public final String getProduct_id() {
            return this.product_id;
        }

        /**
         * No validation happens here, so an inventory or discount string that cannot be parsed is
         * stored and later returned as is.
         */
        public final void setDiscount(@Nullable String discount) {
            this.discount = discount;
        }

        public final void setFlash_sale_id(@Nullable String flash_sale_id) {
            this.flash_sale_id = flash_sale_id;
        }

        public final void setInventory(@Nullable String inventory) {
            this.inventory = inventory;
        }

        public final void setProduct_id(@Nullable String product_id) {
            this.product_id = product_id;
        }
    }
}
