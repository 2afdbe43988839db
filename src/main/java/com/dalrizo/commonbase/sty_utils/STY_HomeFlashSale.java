/*
 * Data model for a home flash sale block. The nested DTOs hold display settings, countdown texts,
 * background and title images, and a list of tabs. Each tab carries link_type, link_id, deep_path
 * and link_detail, which describes the linked activity's rules and dates. All fields are public
 * and mostly strings, including numeric-looking ones such as column_number and show_number, so
 * readers must parse them.
 */
package com.dalrizo.commonbase.sty_utils;

import java.util.List;

public class STY_HomeFlashSale {

    /**
     * advertising_site_id sits beside id at the top level, outside the nested setting groups.
     */
    public String id;
    public String advertising_site_id;
    /**
     * Column counts, show counts and color flags come in plain, m_ and pc_ variants; readers pick
     * whichever variant applies.
     */
    public BaseSetDTO base_set;
    public InfoInventorySetDTO info_inventory_set;
    public ProductRegionSetDTO product_region_set;
    public TitleSetDTO title_set;
    /**
     * One entry per tab; a tab whose date range has ended can still be present.
     */
    public List<FlashSaleTabDTO> flash_sale_tab;

    public static class BaseSetDTO {

        public String column_number;
        public String goods_color_show;
        public String show_number;
        public String countdown_show;
        public String ended_control;
        public String layout;
        public String view_more;
        public String m_goods_color_show;
        public String m_column_number;
        public String pc_column_number;
        public String pc_show_number;

    }

    /**
     * Texts and colors for the start, to-end and ended countdown states, plus tab background
     * colors.
     */
    public static class InfoInventorySetDTO {

        public String start_info_color;
        public String ended_info_color;
        public String to_end_info_color;
        public String not_selected_tab_background_color;
        public String selected_tab_background_color;
        public String start_info;
        public String ended_info;
        public String to_end_info;

    }

    public static class ProductRegionSetDTO {

        public String background_color;
        public String image_path;
        public String m_background_image_id;
        public String pc_background_image_id;
    }

    public static class TitleSetDTO {

        public String info;
        public String tab_info_color;
        public String info_color;
        public String background_color;
        public String m_image_id;
        /**
         * m_image carries the full image record, while m_image_id holds only its id.
         */
        public MImageDTO m_image;
        public String image_path;
        public String pc_image_id;

        public static class MImageDTO {

            public String path;
            public String width;
            public String height;
            public String created_at;
            public String id;
            public String updated_at;
        }
    }

    public static class FlashSaleTabDTO {

        public String tab_name;
        public String id;
        /**
         * defaultX is kept as a string like the other fields.
         */
        public String defaultX;
        public String activity_status;
        public LinkDetailDTO link_detail;
        public String link_type;
        public String date_start;
        public String date_end;
        public String deep_path;
        public String link_id;

        public static class LinkDetailDTO {

            public String inventory;
            public String pc_image_id;
            public String status;
            public String created_at;
            public String detail_more_deals;
            public String m_image_id;
            public String list_tag;
            public String coupon_mutex_type;
            public String activity_list_countdown;
            /**
             * Fields typed Object keep whatever JSON form arrives; if parsed with Gson, a number
             * becomes a Double, a string becomes a String and an object becomes a map.
             */
            public Object close_time;
            public String view_name;
            public String condition;
            public String id;
            public String name;
            public String updated_at;
            public String type;
            public String activity_type;
            public Object max_purchase_number;
            public Object purchase_condition_order_number;
            public String operator;
            public String login_status;
            public String discount;
            public String app_image_id;
            public String popup_content;
            public String date_end;
            public String date_start;
            public Object purchase_condition_day;
            public Object max_purchase_time;
            public String login_popup_mechanism;
            public String activity_rule;
            /**
             * The element type is left open, so with Gson any object elements arrive as maps.
             */
            public List<?> coupon_mutex;
            public String sub_queue_tag;
        }
    }
}
