/*
 * Mirrors one category node of nested data as public fields with no logic. The tree goes at most
 * three levels deep: the top node's child list holds ChildDTO entries, their child list holds
 * ChildDTOBean entries, and ChildDTOBean has no child list of its own. Each level declares its own
 * LinkDetailDTO. An unqualified LinkDetailDTO resolves to the nearest enclosing one, so the three
 * link_detail fields carry different field sets. Adverts are AdvertisesDTO objects only at the top
 * level; below it, advertises is a list of strings.
 */
package com.dalrizo.category.sty_bean;

import java.util.List;

public class STY_Category{

    /**
     * 广告数组
     */
    public List<AdvertisesDTO> advertises;
    /**
     * 子类的数组
     */
    public List<ChildDTO> child;
    /**
     * Numeric values are typed Double here and across these classes, so a whole number like 3 is
     * held as 3.0; compare with intValue() or equals(3.0), not by its string form.
     */
    public Double country_id;
    /**
     * 分类地址
     */
    public String deep_path;
    public Double hot;
    /**
     * The id is a String at this level, while AdvertisesDTO and the top-level LinkDetailDTO type
     * their id as Integer, so convert before comparing ids across those types.
     */
    public String id;
    /**
     * 分类的图片
     */
    public String image_path;
    /**
     * 分类名称
     */
    public String label;
    /**
     * 跳转信息
     */
    public LinkDetailDTO link_detail;
    public String link_id;
    public String link_type;
    /**
     * 分类名称
     */
    public String name;
    /**
     * parent_id is the only upward reference, because the child lists only point downward.
     */
    public String parent_id;
    public Double sort;
    public Double stress;
    public String type;
    public Double value;

    /**
     * Advert entry for the top-level node; its link_detail resolves to STY_Category.LinkDetailDTO
     * because this class declares none of its own.
     */
    public static class AdvertisesDTO{
        /**
         * 跳转链接
         */
        public String deep_path;
        public Integer id;
        public ImageDTO image;
        public String image_host;
        public Integer image_id;
        /**
         * Typed Integer, not int, so it can hold null and must be checked before unboxing.
         */
        public Integer is_title_display;
        public LinkDetailDTO link_detail;
        public Integer link_id;
        public String link_type;
        public Integer navigation_id;
        public String title;

        /**
         * Height and width are Strings, so they need parsing before any arithmetic: for example,
         * Integer.parseInt("300") gives 300 before an aspect ratio is computed.
         */
        public static class ImageDTO{
            /**
             * 高度
             */
            public String height;
            public String id;
            /**
             * 图片地址
             */
            public String path;
            /**
             * 宽度
             */
            public String width;
        }
    }

    /**
     * Second-level node with the top-level keys plus the term_service fields, but advertises is
     * only a list of strings, and link_detail resolves to ChildDTO.LinkDetailDTO, which shadows
     * the outer class.
     */
    public static class ChildDTO{
        public Double country_id;
        public String deep_path;
        public Double hot;
        public String id;
        public String image_path;
        /**
         * 分类名称
         */
        public String label;
        public LinkDetailDTO link_detail;
        public String link_id;
        public String link_type;
        public String name;
        public String parent_id;
        public Double sort;
        public Double stress;
        public Double term_service_id;
        public String type;
        public Double value;
        /**
         * Typed Object, so its runtime shape depends on whatever fills it; cast only after an
         * instanceof check.
         */
        public Object term_service;
        public List<String> advertises;
        /**
         * Third level of the tree; ChildDTOBean has no child field, so nesting stops there.
         */
        public List<ChildDTOBean> child;

        public static class ChildDTOBean{
            public Double country_id;
            public String deep_path;
            public Double hot;
            public String id;
            public String image_path;
            public String label;
            public LinkDetailDTO link_detail;
            public String link_id;
            public String link_type;
            public String name;
            public String parent_id;
            public Double sort;
            public Double stress;
            public Double term_service_id;
            public String type;
            public Double value;
            public Object term_service;
            public List<String> advertises;

            /**
             * Richest of the three link-detail shapes. Dates such as date_start and date_end stay
             * raw strings and flags are Doubles, so they must be parsed and compared explicitly.
             */
            public static class LinkDetailDTO{
                public Object view_name;
                public Double activity_list_countdown;

                public String handle;
                public String id;
                public String name;
                public String created_at;
                public String updated_at;
                public Object activity_rule;
                public Object close_time;
                public Double condition;
                public String date_end;
                public String date_start;
                public String discount;
                public Double discount_type;
                public Double show_time;
                public Object max_purchase_number;
                public Object max_purchase_time;
                public Double detail_more_deals;
                public Double view_more;
                public Double app_image_id;
                public Double list_tag;
                public String pc_image_id;
                public String m_image_id;
                public String operator;
                public String operator_id;
                public Double popup_window;
                public Object popup_content;
                public Double product_type;
                public Double inventory;
                public Double show_gap_document;
                public Double mutual_exclusion_type;
                public List<String> mutual_exclusion;
                public Double buy_gift_mutex_type;
                public Double automatic_discount_mutex_type;
                public Double coupon_mutex_type;
                public List<String> coupon_mutex;
                public Double purchase_condition_order_number;
                public Double purchase_condition_day;
                public Double check_button;
                public Double superposition_rule;
                public Double type;
                public Double relational_type;
                public Double offer_type;
                public String satisfy_view_name;
                public String dissatisfy_view_name;
                public Double view_state;
                public Double state_open;
                public Double state_control;
                public List<Double> product_collection;
                public Double status;
                public Double activity_type;
                public Double login_status;
                public String type_value;
                public Double login_popup_mechanism;
                public String title;
            }
        }

        /**
         * Middle-level link detail with a subset of the third level's keys and a String id, unlike
         * the Integer id of STY_Category.LinkDetailDTO.
         */
        public static class LinkDetailDTO{
            public String handle;
            public String name;
            public String created_at;
            public String updated_at;
            public Object close_time;
            public String date_end;
            public String date_start;
            public Double show_time;
            public Double view_more;
            public String operator;
            public Double product_type;
            public Double status;
            public Double type;
            public Double view_state;
            public Double state_control;
            public String title;
            public String id;

        }
    }

    /**
     * Smallest link shape, used by the top node and by AdvertisesDTO.
     */
    public static class LinkDetailDTO{
        public String handle;
        public Integer id;
        public String name;
    }
}
