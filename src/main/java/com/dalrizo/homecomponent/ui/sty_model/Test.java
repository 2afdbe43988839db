/*
 * Nested plain data holders for a list of home entries. Each entry can carry an optional countdown
 * block and link details, and nothing in these classes fills, validates or defaults any field.
 */
package com.dalrizo.homecomponent.ui.sty_model;

import java.util.List;

/**
 * Every field is a public, mutable String except list, so an absent value is simply null.
 */
public class Test {

    public String id;
    public String type;
    public String sort;
    public String date_start;
    public String child_sort;
    /**
     * The list may be null rather than empty when nothing was set.
     */
    public List<ListDTO> list;

    /**
     * One entry of the outer list. Numeric-looking values such as image_width, image_height and
     * sort are strings, so callers must parse them and handle null or non-numeric text.
     */
    public static class ListDTO {
        public String id;
        public String type;
        public String link_path;
        public String title;
        public String image_path;
        public String deep_path;
        public String group_id;
        public String sort;
        public String date_start;
        public String link_type;
        public String image_width;
        public String image_height;
        public String need_login;
        public String child_sort;
        /**
         * This is a boxed Boolean, so it can be null, and unboxing it into a boolean would throw
         * NullPointerException.
         */
        public Boolean can_show;
        /**
         * These two nested objects are optional, so both may be null on any entry.
         */
        public CountdownConfigDTO countdown_config;
        public LinkDetailDTO link_detail;

        /**
         * Display settings for a countdown. The same settings are repeated under pc_, m_ and app_
         * prefixes, and sizes, colors and positions are all kept as unparsed strings.
         */
        public static class CountdownConfigDTO {
            public String date_start;
            public String date_end;
            public String show_time;
            public String pc_title;
            public String m_title;
            public String app_title;
            public String pc_number_size;
            public String pc_number_color;
            public String pc_number_radius;
            public String m_number_size;
            public String m_number_color;
            public String m_number_radius;
            public String app_number_size;
            public String app_number_color;
            public String app_number_radius;
            public String pc_total_back_color;
            public String m_total_back_color;
            public String app_total_back_color;
            public String pc_left_position;
            public String pc_bottom_position;
            public String m_left_position;
            public String m_bottom_position;
            public String app_left_position;
            public String app_bottom_position;
            public String pc_number_back_color;
            public String m_number_back_color;
            public String app_number_back_color;
            public String pc_title_color;
            public String m_title_color;
            public String app_title_color;
        }

        /**
         * Details of the entry's link target. The dates, status and numeric rule values are all
         * strings, with no checks on their format.
         */
        public static class LinkDetailDTO {
            public String id;
            public String inventory;
            public String handle;
            public String type;
            public String name;
            public String date_start;
            public String date_end;
            public String status;
            public String view_name;
            public String list_tag;
            public String activity_type;
            public String activity_rule;
            public String condition;
            public String operator;
            public String discount;
            public String sub_queue_tag;
            public String activity_list_countdown;
            public String detail_more_deals;
            public String pc_image_id;
            public String m_image_id;
            public String app_image_id;
            public String close_time;
            public String login_status;
            public String popup_content;
            public String coupon_mutex_type;
            /**
             * The element type is unknown, so each element must be type-checked before it is used.
             */
            public List<?> coupon_mutex;
            public String login_popup_mechanism;
            public String created_at;
            public String updated_at;
            /**
             * These four fields are declared Object, so whatever type they hold must be checked
             * before casting.
             */
            public Object max_purchase_number;
            public Object max_purchase_time;
            public Object purchase_condition_day;
            public Object purchase_condition_order_number;
        }
    }
}
