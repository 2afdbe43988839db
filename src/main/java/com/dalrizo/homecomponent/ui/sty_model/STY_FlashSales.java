package com.dalrizo.homecomponent.ui.sty_model;

import java.util.List;

import annotation.Nullable2;

/**
 * Flash sale record in which every field but countdownMark has only a getter. Nothing in this
 * class assigns those fields, so each annotated getter can return null and callers must check
 * before use. Dates, discount and sort are kept as Strings and are not parsed here.
 */
public final class STY_FlashSales {
    @Nullable2
    private String activity_list_countdown;
    @Nullable2
    private String activity_rule;
    @Nullable2
    private String activity_status;
    @Nullable2
    private String activity_type;
    @Nullable2
    private String app_image;
    @Nullable2
    private String condition;
    /**
     * Declared as List<?>, so items can only be read back as Object. No element type is enforced
     * here.
     */
    @Nullable2
    private List<?> coupon_mutex;
    @Nullable2
    private String coupon_mutex_type;
    @Nullable2
    private String created_at;
    @Nullable2
    private String current_time;
    @Nullable2
    private String date_end;
    @Nullable2
    private String date_start;
    @Nullable2
    private String defaultX;
    @Nullable2
    private String detail_more_deals;
    @Nullable2
    private String discount;
    /**
     * The getter returns this list itself, not a copy. Changes made through it are seen by every
     * holder of this object, and null and empty are both possible.
     */
    @Nullable2
    private List<FlashSaleProductsDTO> flash_sale_products;
    @Nullable2
    private String id;
    @Nullable2
    private String list_tag;
    @Nullable2
    private String login_popup_mechanism;
    @Nullable2
    private String login_status;
    /**
     * Typed as Object, as are the purchase limit, purchase condition and popup fields below, so
     * the value type is not fixed here. Callers need an instanceof check before casting. In
     * STY_Home.ListDTO.LinkDetailDTO, popup_content is a String, so values do not move between the
     * two without conversion.
     */
    @Nullable2
    private Object m_image;
    @Nullable2
    private Object max_purchase_number;
    @Nullable2
    private Object max_purchase_time;
    @Nullable2
    private String name;
    @Nullable2
    private String pc_image;
    @Nullable2
    private Object popup_content;
    @Nullable2
    private Object purchase_condition_day;
    @Nullable2
    private Object purchase_condition_order_number;
    @Nullable2
    private String sort;
    @Nullable2
    private String type;
    @Nullable2
    private String view_name;
    /**
     * Primitive, so it starts as false and is never null. It is the only field this class lets
     * callers change, through setCountdownMark.
     */
    private boolean countdownMark;

    @Nullable2
    public final String getActivity_list_countdown() {
        return this.activity_list_countdown;
    }

    @Nullable2
    public final String getActivity_rule() {
        return this.activity_rule;
    }

    @Nullable2
    public final String getActivity_status() {
        return this.activity_status;
    }

    @Nullable2
    public final String getActivity_type() {
        return this.activity_type;
    }

    @Nullable2
    public final String getApp_image() {
        return this.app_image;
    }

    @Nullable2
    public final String getCondition() {
        return this.condition;
    }

    public final boolean getCountdownMark() {
        return this.countdownMark;
    }

    @Nullable2
    public final List<?> getCoupon_mutex() {
        return this.coupon_mutex;
    }

    @Nullable2
    public final String getCoupon_mutex_type() {
        return this.coupon_mutex_type;
    }

    @Nullable2
    public final String getCreated_at() {
        return this.created_at;
    }

    @Nullable2
    public final String getCurrent_time() {
        return this.current_time;
    }

    @Nullable2
    public final String getDate_end() {
        return this.date_end;
    }

    @Nullable2
    public final String getDate_start() {
        return this.date_start;
    }

    @Nullable2
    public final String getDefaultX() {
        return this.defaultX;
    }

    @Nullable2
    public final String getDetail_more_deals() {
        return this.detail_more_deals;
    }

    @Nullable2
    public final String getDiscount() {
        return this.discount;
    }

    @Nullable2
    public final List<FlashSaleProductsDTO> getFlash_sale_products() {
        return this.flash_sale_products;
    }

    @Nullable2
    public final String getId() {
        return this.id;
    }

    @Nullable2
    public final String getList_tag() {
        return this.list_tag;
    }

    @Nullable2
    public final String getLogin_popup_mechanism() {
        return this.login_popup_mechanism;
    }

    @Nullable2
    public final String getLogin_status() {
        return this.login_status;
    }

    @Nullable2
    public final Object getM_image() {
        return this.m_image;
    }

    @Nullable2
    public final Object getMax_purchase_number() {
        return this.max_purchase_number;
    }

    @Nullable2
    public final Object getMax_purchase_time() {
        return this.max_purchase_time;
    }

    @Nullable2
    public final String getName() {
        return this.name;
    }

    @Nullable2
    public final String getPc_image() {
        return this.pc_image;
    }

    @Nullable2
    public final Object getPopup_content() {
        return this.popup_content;
    }

    @Nullable2
    public final Object getPurchase_condition_day() {
        return this.purchase_condition_day;
    }

    @Nullable2
    public final Object getPurchase_condition_order_number() {
        return this.purchase_condition_order_number;
    }

    @Nullable2
    public final String getSort() {
        return this.sort;
    }

    @Nullable2
    public final String getType() {
        return this.type;
    }

    @Nullable2
    public final String getView_name() {
        return this.view_name;
    }

    public final void setCountdownMark(boolean countdownMark) {
        this.countdownMark = countdownMark;
    }

    /**
     * One product entry of the sale. All four values are Strings that may be null, inventory and
     * discount included, so any arithmetic on them needs a parse that handles null and non-numeric
     * text.
     */
    public static final class FlashSaleProductsDTO {
        @Nullable2
        private String discount;
        @Nullable2
        private String flash_sale_id;
        @Nullable2
        private String inventory;
        @Nullable2
        private String product_id;

        @Nullable2
        public final String getDiscount() {
            return this.discount;
        }

        @Nullable2
        public final String getFlash_sale_id() {
            return this.flash_sale_id;
        }

        @Nullable2
        public final String getInventory() {
            return this.inventory;
        }

        @Nullable2
        public final String getProduct_id() {
            return this.product_id;
        }

        public final void setDiscount(@Nullable2 String discount) {
            this.discount = discount;
        }

        public final void setFlash_sale_id(@Nullable2 String flash_sale_id) {
            this.flash_sale_id = flash_sale_id;
        }

        public final void setInventory(@Nullable2 String inventory) {
            this.inventory = inventory;
        }

        public final void setProduct_id(@Nullable2 String product_id) {
            this.product_id = product_id;
        }
    }
}
