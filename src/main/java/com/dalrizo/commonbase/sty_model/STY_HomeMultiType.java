/*
 * Models one block of the home page for a multi-type list: layout numbers such as spacing and
 * image size, text and colour settings, link targets, a date window and a list of ListDTO entries.
 * It implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type adapter calls
 * getItemType to choose a layout. That value comes from multiItemType, which stays 0 until set.
 * ListDTO describes each entry, with optional link detail, countdown styling and coupon settings.
 */
package com.dalrizo.commonbase.sty_model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.dalrizo.commonbase.sty_utils.STY_HomeFlashSale;

import java.util.ArrayList;
import java.util.List;

public class STY_HomeMultiType implements MultiItemEntity {

    /**
     * Starts at 0 and is separate from multiItemType; getItemType never reads it.
     */
    public int homeMultiType = 0;

    /**
     * The value handed to the adapter by getItemType; an item left unset reports type 0, the same
     * as homeMultiType's default.
     */
    public int multiItemType;

    public String id;
    public String type;
    public String title;
    public String line;
    public int inline;
    public int picture_spacing;
    public int   top_spacing;
    public int image_width;
    public int image_height;
    public String image_style;
    public String display_number;
    public String link_type;
    public String link_id;
    public String text;
    public String text_color;
    public String text_bold;
    public String background_color;
    public String link_path;
    public String deep_path;
    public String background_image_id;
    public String background_image_path;
    public String background_image_width;
    public String background_image_height;
    public String image_path;
    public String date_start;
    public String date_end;
    public String now;
    /**
     * A primitive boolean, so an absent value reads as false, while ListDTO.can_show is a Boolean
     * that can stay null.
     */
    public boolean can_show;
    public String view_more_show;
    public String view_more_color;
    public String view_more_bold;
    /**
     * Typed as ListDTO, whereas each ListDTO's own link_detail is a LinkDetailDTO.
     */
    public ListDTO link_detail;
    /**
     * scrollPosition and scrollOffset are ints starting at 0; they hold whatever position and
     * offset code stores there for this block.
     */
    public int scrollPosition;
    public int scrollOffset;
    public STY_HomePageCouponDTO settings;
    public STY_HomeFlashSale flash_sale;


    /**
     * Starts as an empty ArrayList, unlike list below, which stays null until assigned or read
     * from input.
     */
    public List<ListDTO> homeMultiTypeList = new ArrayList<>();
    public String sort;
    public String child_sort;
    public List<ListDTO> list;

    @Override
    public int getItemType() {
        return multiItemType;
    }

    public static class ListDTO {

        public String id;
        public String title;
        public String type;
        public String sort;
        public String group_id;
        public String handle;
        public String name;
        public String child_sort;
        public String date_start;
        public String date_end;
        public String link_type;
        public String link_path;
        public String deep_path;
        public String image_path;
        public String image_width;
        public String image_height;
        public LinkDetailDTO link_detail;
        public Boolean can_show;
        /**
         * rank, percent and position are ints, so absent values read as 0.
         */
        public int rank;
        public int percent;
        public String need_login;
        public String register_text;
        public String register_button_text;
        public String unregister_text;
        public String unregister_button_text;
        /**
         * Countdown styling comes as parallel pc_, m_ and app_ string groups for position,
         * colours, title, number size and radius, plus a shared show_time and date window.
         */
        public CountdownConfigDTO countdown_config;
        public STY_HomePageCouponDTO settings;
        public int position;

        public static class LinkDetailDTO {

            public String id;
            public String name;
            public String login_status;
            public String popup_content;
            public String created_at;
            public String updated_at;
            public String date_start;
            public String date_end;
            public String coupon_mutex_type;
            public String discount;
            public String condition;
            public String type;
            public String status;
            public String inventory;
            public String sub_queue_tag;
            public String list_tag;
            public String handle;
            public String view_name;
            public String close_time;
            /**
             * These four purchase limits are typed Object and keep whatever JSON value arrives, so
             * readers must check the runtime type.
             */
            public Object max_purchase_number;
            public Object max_purchase_time;
            public Object purchase_condition_day;
            public Object purchase_condition_order_number;
            public String m_image_id;
            public String pc_image_id;
            public String app_image_id;
            public String detail_more_deals;
            public String operator;
            public String activity_type;
            public String activity_rule;
            public String login_popup_mechanism;
            public String activity_list_countdown;
            public List<?> coupon_mutex;
        }

        public static class CountdownConfigDTO {

            public String pc_left_position;
            public String pc_bottom_position;
            public String pc_title_color;
            public String pc_total_back_color;
            public String pc_number_color;
            public String pc_number_back_color;
            public String pc_title;
            public String pc_number_size;
            public String pc_number_radius;
            public String m_left_position;
            public String m_bottom_position;
            public String m_title_color;
            public String m_total_back_color;
            public String m_number_color;
            public String m_number_back_color;
            public String m_title;
            public String m_number_size;
            public String m_number_radius;
            public String app_left_position;
            public String app_bottom_position;
            public String app_title_color;
            public String app_total_back_color;
            public String app_number_color;
            public String app_number_back_color;
            public String app_title;
            public String app_number_size;
            public String app_number_radius;
            public String show_time;
            public String date_start;
            public String date_end;
        }
    }
}
