/*
 * Models home page content as typed blocks, where each STY_Home carries an adapter item type and a
 * list of ListDTO entries, and each entry may hold a CountdownConfigDTO with countdown styling
 * values and a LinkDetailDTO with the details of the linked activity. Data is read top-down: take
 * a block, iterate getList, then read each entry's nested objects, checking for null at every
 * level because any reference may be absent. No method validates, copies or relates values across
 * levels, so fields with the same name on a block and on its entries, such as sort or date_start,
 * are stored separately and never kept in step.
 */
package com.dalrizo.homecomponent.ui.sty_model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Home page block exposed as a MultiItemEntity. Its item type is fixed when it is built. Every other
 * field starts null and is filled through setters, which store the given references as they are.
 */
public final class STY_Home implements MultiItemEntity {
    /**
     * Final and assigned once, so changing a block's item type means building a new instance.
     */
    private final int itemType;
    @Nullable
    private String child_sort;
    @Nullable
    private String date_start;
    @Nullable
    private String id;
    @Nullable
    private List<ListDTO> list;
    @Nullable
    private String sort;
    @Nullable
    private String type;

    /**
     * Returns the constructor argument unchanged; the library's multi-type adapters read this
     * value per row, so blocks built with the same int are treated as the same view type.
     */
    @Override // adapter.GoodsListItem
    public int getItemType() {
        return this.itemType;
    }

    /**
     * The only constructor, and there is no no-argument form, so any code that creates blocks must
     * supply an item type.
     */
    public STY_Home(int itemType) {
        this.itemType = itemType;
    }

    @Nullable
    public final String getChild_sort() {
        return this.child_sort;
    }

    @Nullable
    public final String getDate_start() {
        return this.date_start;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * block's content directly.
     */
    @Nullable
    public final List<ListDTO> getList() {
        return this.list;
    }

    @Nullable
    public final String getSort() {
        return this.sort;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setChild_sort(@Nullable String child_sort) {
        this.child_sort = child_sort;
    }

    public final void setDate_start(@Nullable String date_start) {
        this.date_start = date_start;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    /**
     * Passing one list to two blocks makes them share it, and passing null makes getList return
     * null rather than an empty list.
     */
    public final void setList(@Nullable List<ListDTO> list) {
        this.list = list;
    }

    public final void setSort(@Nullable String sort) {
        this.sort = sort;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    /**
     * One entry inside a block. Its child_sort, date_start, id, sort and type are independent of
     * the fields with the same names on the enclosing STY_Home, and setting one never updates the
     * other. Every setter stores its argument as given, null included, and every getter returns it
     * unchanged.
     */
    public static final class ListDTO {
        /**
         * Boxed Boolean, so three states exist: true, false and null. Unboxing a null, as in if
         * (entry.getCan_show()), throws NullPointerException, while
         * Boolean.TRUE.equals(entry.getCan_show()) treats null as false.
         */
        @Nullable
        private Boolean can_show;
        @Nullable
        private String child_sort;
        /**
         * countdown_config and link_detail may each be null independently, so an entry can have
         * one nested object without the other and a reader must check each before use.
         */
        @Nullable
        private CountdownConfigDTO countdown_config;
        @Nullable
        private String date_start;
        @Nullable
        private String deep_path;
        @Nullable
        private String group_id;
        @Nullable
        private String id;
        /**
         * Image height and width are text, so a caller that needs numbers must parse them;
         * Integer.parseInt throws NumberFormatException on null or non-numeric input.
         */
        @Nullable
        private String image_height;
        @Nullable
        private String image_path;
        @Nullable
        private String image_width;
        @Nullable
        private LinkDetailDTO link_detail;
        @Nullable
        private String link_path;
        @Nullable
        private String link_type;
        /**
         * Kept as a String rather than a boolean, so any login check is a string comparison done
         * by the caller, and nothing here maps the value to true or false.
         */
        @Nullable
        private String need_login;
        @Nullable
        private String sort;
        @Nullable
        private String title;
        @Nullable
        private String type;

        /**
         * Returns the boxed value as stored, so null comes back when the flag was never set.
         */
        @Nullable
        public final Boolean getCan_show() {
            return this.can_show;
        }

        @Nullable
        public final String getChild_sort() {
            return this.child_sort;
        }

        @Nullable
        public final CountdownConfigDTO getCountdown_config() {
            // Hands out the nested object itself, so styling changes made through it are seen by
            // every holder of this entry.
            return this.countdown_config;
        }

        @Nullable
        public final String getDate_start() {
            return this.date_start;
        }

        @Nullable
        public final String getDeep_path() {
            return this.deep_path;
        }

        @Nullable
        public final String getGroup_id() {
            return this.group_id;
        }

        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final String getImage_height() {
            return this.image_height;
        }

        @Nullable
        public final String getImage_path() {
            return this.image_path;
        }

        @Nullable
        public final String getImage_width() {
            return this.image_width;
        }

        /**
         * Returns the stored reference, and a null here means no link details exist even when
         * link_path or link_type hold values.
         */
        @Nullable
        public final LinkDetailDTO getLink_detail() {
            return this.link_detail;
        }

        @Nullable
        public final String getLink_path() {
            return this.link_path;
        }

        @Nullable
        public final String getLink_type() {
            return this.link_type;
        }

        @Nullable
        public final String getNeed_login() {
            return this.need_login;
        }

        @Nullable
        public final String getSort() {
            return this.sort;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        @Nullable
        public final String getType() {
            return this.type;
        }

        /**
         * Accepts null, which returns the flag to its unset, third state rather than to false.
         */
        public final void setCan_show(@Nullable Boolean can_show) {
            this.can_show = can_show;
        }

        public final void setChild_sort(@Nullable String child_sort) {
            this.child_sort = child_sort;
        }

        /**
         * Stores the reference without copying, so two entries given the same config object share
         * any later change to it.
         */
        public final void setCountdown_config(@Nullable CountdownConfigDTO countdown_config) {
            this.countdown_config = countdown_config;
        }

        public final void setDate_start(@Nullable String date_start) {
            this.date_start = date_start;
        }

        public final void setDeep_path(@Nullable String deep_path) {
            this.deep_path = deep_path;
        }

        public final void setGroup_id(@Nullable String group_id) {
            this.group_id = group_id;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        public final void setImage_height(@Nullable String image_height) {
            this.image_height = image_height;
        }

        public final void setImage_path(@Nullable String image_path) {
            this.image_path = image_path;
        }

        public final void setImage_width(@Nullable String image_width) {
            this.image_width = image_width;
        }

        /**
         * Like setCountdown_config, keeps the given object as is, so changes made to it afterwards
         * show through getLink_detail.
         */
        public final void setLink_detail(@Nullable LinkDetailDTO link_detail) {
            this.link_detail = link_detail;
        }

        public final void setLink_path(@Nullable String link_path) {
            this.link_path = link_path;
        }

        public final void setLink_type(@Nullable String link_type) {
            this.link_type = link_type;
        }

        public final void setNeed_login(@Nullable String need_login) {
            this.need_login = need_login;
        }

        public final void setSort(@Nullable String sort) {
            this.sort = sort;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        public final void setType(@Nullable String type) {
            this.type = type;
        }

        /**
         * Countdown styling for an entry, held as 30 String fields: three groups with the prefixes
         * app_, m_ and pc_, each with the same nine suffixes (bottom_position, left_position,
         * number_back_color, number_color, number_radius, number_size, title, title_color,
         * total_back_color), plus date_start, date_end and show_time. Colors, sizes, radii and
         * positions are all text, so conversion is left to callers, and a missing value in one
         * group is never filled from another group.
         */
        public static final class CountdownConfigDTO {
            @Nullable
            private String app_bottom_position;
            @Nullable
            private String app_left_position;
            @Nullable
            private String app_number_back_color;
            @Nullable
            private String app_number_color;
            @Nullable
            private String app_number_radius;
            @Nullable
            private String app_number_size;
            @Nullable
            private String app_title;
            @Nullable
            private String app_title_color;
            @Nullable
            private String app_total_back_color;
            /**
             * The start and end dates are independent text fields with no ordering check, so
             * nothing here ensures that the start comes before the end.
             */
            @Nullable
            private String date_end;
            @Nullable
            private String date_start;
            @Nullable
            private String m_bottom_position;
            @Nullable
            private String m_left_position;
            @Nullable
            private String m_number_back_color;
            @Nullable
            private String m_number_color;
            @Nullable
            private String m_number_radius;
            @Nullable
            private String m_number_size;
            @Nullable
            private String m_title;
            @Nullable
            private String m_title_color;
            @Nullable
            private String m_total_back_color;
            @Nullable
            private String pc_bottom_position;
            @Nullable
            private String pc_left_position;
            @Nullable
            private String pc_number_back_color;
            @Nullable
            private String pc_number_color;
            @Nullable
            private String pc_number_radius;
            @Nullable
            private String pc_number_size;
            @Nullable
            private String pc_title;
            @Nullable
            private String pc_title_color;
            @Nullable
            private String pc_total_back_color;
            /**
             * Text like every other field here, so any time arithmetic needs parsing by the
             * caller.
             */
            @Nullable
            private String show_time;

            /**
             * The getters below return each field exactly as stored, so one group can return null
             * for a value, such as app_number_color, while its m_ and pc_ counterparts still hold
             * values.
             */
            @Nullable
            public final String getApp_bottom_position() {
                return this.app_bottom_position;
            }

            @Nullable
            public final String getApp_left_position() {
                return this.app_left_position;
            }

            @Nullable
            public final String getApp_number_back_color() {
                return this.app_number_back_color;
            }

            @Nullable
            public final String getApp_number_color() {
                return this.app_number_color;
            }

            @Nullable
            public final String getApp_number_radius() {
                return this.app_number_radius;
            }

            @Nullable
            public final String getApp_number_size() {
                return this.app_number_size;
            }

            @Nullable
            public final String getApp_title() {
                return this.app_title;
            }

            @Nullable
            public final String getApp_title_color() {
                return this.app_title_color;
            }

            @Nullable
            public final String getApp_total_back_color() {
                return this.app_total_back_color;
            }

            /**
             * Returns the end date with no default, so a null end alongside a non-null start is
             * possible, and callers decide how to treat it.
             */
            @Nullable
            public final String getDate_end() {
                return this.date_end;
            }

            @Nullable
            public final String getDate_start() {
                return this.date_start;
            }

            @Nullable
            public final String getM_bottom_position() {
                return this.m_bottom_position;
            }

            @Nullable
            public final String getM_left_position() {
                return this.m_left_position;
            }

            @Nullable
            public final String getM_number_back_color() {
                return this.m_number_back_color;
            }

            @Nullable
            public final String getM_number_color() {
                return this.m_number_color;
            }

            @Nullable
            public final String getM_number_radius() {
                return this.m_number_radius;
            }

            @Nullable
            public final String getM_number_size() {
                return this.m_number_size;
            }

            @Nullable
            public final String getM_title() {
                return this.m_title;
            }

            @Nullable
            public final String getM_title_color() {
                return this.m_title_color;
            }

            @Nullable
            public final String getM_total_back_color() {
                return this.m_total_back_color;
            }

            @Nullable
            public final String getPc_bottom_position() {
                return this.pc_bottom_position;
            }

            @Nullable
            public final String getPc_left_position() {
                return this.pc_left_position;
            }

            @Nullable
            public final String getPc_number_back_color() {
                return this.pc_number_back_color;
            }

            @Nullable
            public final String getPc_number_color() {
                return this.pc_number_color;
            }

            @Nullable
            public final String getPc_number_radius() {
                return this.pc_number_radius;
            }

            @Nullable
            public final String getPc_number_size() {
                return this.pc_number_size;
            }

            @Nullable
            public final String getPc_title() {
                return this.pc_title;
            }

            @Nullable
            public final String getPc_title_color() {
                return this.pc_title_color;
            }

            @Nullable
            public final String getPc_total_back_color() {
                return this.pc_total_back_color;
            }

            @Nullable
            public final String getShow_time() {
                return this.show_time;
            }

            /**
             * Each setter writes only its own field, so setting an app_ value leaves the matching
             * m_ and pc_ values untouched; every group needs its own calls.
             */
            public final void setApp_bottom_position(@Nullable String app_bottom_position) {
                this.app_bottom_position = app_bottom_position;
            }

            public final void setApp_left_position(@Nullable String app_left_position) {
                this.app_left_position = app_left_position;
            }

            public final void setApp_number_back_color(@Nullable String app_number_back_color) {
                this.app_number_back_color = app_number_back_color;
            }

            public final void setApp_number_color(@Nullable String app_number_color) {
                this.app_number_color = app_number_color;
            }

            public final void setApp_number_radius(@Nullable String app_number_radius) {
                this.app_number_radius = app_number_radius;
            }

            public final void setApp_number_size(@Nullable String app_number_size) {
                this.app_number_size = app_number_size;
            }

            public final void setApp_title(@Nullable String app_title) {
                this.app_title = app_title;
            }

            public final void setApp_title_color(@Nullable String app_title_color) {
                this.app_title_color = app_title_color;
            }

            public final void setApp_total_back_color(@Nullable String app_total_back_color) {
                this.app_total_back_color = app_total_back_color;
            }

            /**
             * The date setters do not look at each other, so calling them in either order, or only
             * one of them, is accepted without complaint.
             */
            public final void setDate_end(@Nullable String date_end) {
                this.date_end = date_end;
            }

            public final void setDate_start(@Nullable String date_start) {
                this.date_start = date_start;
            }

            public final void setM_bottom_position(@Nullable String m_bottom_position) {
                this.m_bottom_position = m_bottom_position;
            }

            public final void setM_left_position(@Nullable String m_left_position) {
                this.m_left_position = m_left_position;
            }

            public final void setM_number_back_color(@Nullable String m_number_back_color) {
                this.m_number_back_color = m_number_back_color;
            }

            public final void setM_number_color(@Nullable String m_number_color) {
                this.m_number_color = m_number_color;
            }

            public final void setM_number_radius(@Nullable String m_number_radius) {
                this.m_number_radius = m_number_radius;
            }

            public final void setM_number_size(@Nullable String m_number_size) {
                this.m_number_size = m_number_size;
            }

            public final void setM_title(@Nullable String m_title) {
                this.m_title = m_title;
            }

            public final void setM_title_color(@Nullable String m_title_color) {
                this.m_title_color = m_title_color;
            }

            public final void setM_total_back_color(@Nullable String m_total_back_color) {
                this.m_total_back_color = m_total_back_color;
            }

            public final void setPc_bottom_position(@Nullable String pc_bottom_position) {
                this.pc_bottom_position = pc_bottom_position;
            }

            public final void setPc_left_position(@Nullable String pc_left_position) {
                this.pc_left_position = pc_left_position;
            }

            public final void setPc_number_back_color(@Nullable String pc_number_back_color) {
                this.pc_number_back_color = pc_number_back_color;
            }

            public final void setPc_number_color(@Nullable String pc_number_color) {
                this.pc_number_color = pc_number_color;
            }

            public final void setPc_number_radius(@Nullable String pc_number_radius) {
                this.pc_number_radius = pc_number_radius;
            }

            public final void setPc_number_size(@Nullable String pc_number_size) {
                this.pc_number_size = pc_number_size;
            }

            public final void setPc_title(@Nullable String pc_title) {
                this.pc_title = pc_title;
            }

            public final void setPc_title_color(@Nullable String pc_title_color) {
                this.pc_title_color = pc_title_color;
            }

            public final void setPc_total_back_color(@Nullable String pc_total_back_color) {
                this.pc_total_back_color = pc_total_back_color;
            }

            /**
             * Last of the config setters and, like the rest, stores the string without trimming or
             * validation.
             */
            public final void setShow_time(@Nullable String show_time) {
                this.show_time = show_time;
            }
        }

        /**
         * Details of an entry's linked activity. Many field names match those of STY_FlashSales,
         * but the types and the set of fields differ: popup_content is a String here and an Object
         * there, images are referenced through *_image_id strings instead of app_image, pc_image
         * and m_image, and this class adds close_time, handle, inventory, operator, status,
         * sub_queue_tag and updated_at. No method in either class converts between the two.
         */
        public static final class LinkDetailDTO {
            @Nullable
            private String activity_list_countdown;
            @Nullable
            private String activity_rule;
            @Nullable
            private String activity_type;
            @Nullable
            private String app_image_id;
            @Nullable
            private String close_time;
            @Nullable
            private String condition;
            /**
             * Wildcard list, so entries come back only as Object, and the stored reference is
             * shared with anyone who passed it in or reads it.
             */
            @Nullable
            private List<?> coupon_mutex;
            @Nullable
            private String coupon_mutex_type;
            @Nullable
            private String created_at;
            @Nullable
            private String date_end;
            @Nullable
            private String date_start;
            @Nullable
            private String detail_more_deals;
            @Nullable
            private String discount;
            @Nullable
            private String handle;
            @Nullable
            private String id;
            @Nullable
            private String inventory;
            @Nullable
            private String list_tag;
            @Nullable
            private String login_popup_mechanism;
            @Nullable
            private String login_status;
            @Nullable
            private String m_image_id;
            /**
             * This field and the other purchase fields typed Object can hold any runtime type, so
             * a reader must test with instanceof before casting; a wrong cast throws
             * ClassCastException.
             */
            @Nullable
            private Object max_purchase_number;
            @Nullable
            private Object max_purchase_time;
            @Nullable
            private String name;
            @Nullable
            private String operator;
            @Nullable
            private String pc_image_id;
            /**
             * Typed String here, unlike the Object-typed popup_content of STY_FlashSales, so
             * values moved between the two need an explicit conversion.
             */
            @Nullable
            private String popup_content;
            @Nullable
            private Object purchase_condition_day;
            @Nullable
            private Object purchase_condition_order_number;
            @Nullable
            private String status;
            @Nullable
            private String sub_queue_tag;
            @Nullable
            private String type;
            @Nullable
            private String updated_at;
            @Nullable
            private String view_name;

            /**
             * Each getter below returns its field as stored, with no default or fallback, so a
             * null from one getter says nothing about any other field.
             */
            @Nullable
            public final String getActivity_list_countdown() {
                return this.activity_list_countdown;
            }

            @Nullable
            public final String getActivity_rule() {
                return this.activity_rule;
            }

            @Nullable
            public final String getActivity_type() {
                return this.activity_type;
            }

            @Nullable
            public final String getApp_image_id() {
                return this.app_image_id;
            }

            @Nullable
            public final String getClose_time() {
                return this.close_time;
            }

            @Nullable
            public final String getCondition() {
                return this.condition;
            }

            /**
             * Returns the list itself, so a caller that changes it changes this object's coupon
             * data.
             */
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
            public final String getDate_end() {
                return this.date_end;
            }

            @Nullable
            public final String getDate_start() {
                return this.date_start;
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
            public final String getHandle() {
                return this.handle;
            }

            @Nullable
            public final String getId() {
                return this.id;
            }

            @Nullable
            public final String getInventory() {
                return this.inventory;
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
            public final String getM_image_id() {
                return this.m_image_id;
            }

            /**
             * Returns Object, so the caller picks the type; for example, a value stored as an
             * Integer must be cast to Integer, not read as a String.
             */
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
            public final String getOperator() {
                return this.operator;
            }

            @Nullable
            public final String getPc_image_id() {
                return this.pc_image_id;
            }

            @Nullable
            public final String getPopup_content() {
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
            public final String getStatus() {
                return this.status;
            }

            @Nullable
            public final String getSub_queue_tag() {
                return this.sub_queue_tag;
            }

            @Nullable
            public final String getType() {
                return this.type;
            }

            @Nullable
            public final String getUpdated_at() {
                return this.updated_at;
            }

            @Nullable
            public final String getView_name() {
                return this.view_name;
            }

            /**
             * The setters below store their arguments unchanged, null included, and perform no
             * validation or cross-field checks.
             */
            public final void setActivity_list_countdown(@Nullable String activity_list_countdown) {
                this.activity_list_countdown = activity_list_countdown;
            }

            public final void setActivity_rule(@Nullable String activity_rule) {
                this.activity_rule = activity_rule;
            }

            public final void setActivity_type(@Nullable String activity_type) {
                this.activity_type = activity_type;
            }

            public final void setApp_image_id(@Nullable String app_image_id) {
                this.app_image_id = app_image_id;
            }

            public final void setClose_time(@Nullable String close_time) {
                this.close_time = close_time;
            }

            public final void setCondition(@Nullable String condition) {
                this.condition = condition;
            }

            /**
             * Stores the caller's list reference, so later changes to that list by the caller show
             * through getCoupon_mutex.
             */
            public final void setCoupon_mutex(@Nullable List<?> coupon_mutex) {
                this.coupon_mutex = coupon_mutex;
            }

            public final void setCoupon_mutex_type(@Nullable String coupon_mutex_type) {
                this.coupon_mutex_type = coupon_mutex_type;
            }

            public final void setCreated_at(@Nullable String created_at) {
                this.created_at = created_at;
            }

            /**
             * Neither this setter nor setDate_start checks the other, so an end date earlier than
             * the start date is stored as given.
             */
            public final void setDate_end(@Nullable String date_end) {
                this.date_end = date_end;
            }

            public final void setDate_start(@Nullable String date_start) {
                this.date_start = date_start;
            }

            public final void setDetail_more_deals(@Nullable String detail_more_deals) {
                this.detail_more_deals = detail_more_deals;
            }

            public final void setDiscount(@Nullable String discount) {
                this.discount = discount;
            }

            public final void setHandle(@Nullable String handle) {
                this.handle = handle;
            }

            public final void setId(@Nullable String id) {
                this.id = id;
            }

            public final void setInventory(@Nullable String inventory) {
                this.inventory = inventory;
            }

            public final void setList_tag(@Nullable String list_tag) {
                this.list_tag = list_tag;
            }

            public final void setLogin_popup_mechanism(@Nullable String login_popup_mechanism) {
                this.login_popup_mechanism = login_popup_mechanism;
            }

            public final void setLogin_status(@Nullable String login_status) {
                this.login_status = login_status;
            }

            public final void setM_image_id(@Nullable String m_image_id) {
                this.m_image_id = m_image_id;
            }

            /**
             * Accepts any Object, so values of different runtime types may be stored across
             * instances, and readers must not assume just one type.
             */
            public final void setMax_purchase_number(@Nullable Object max_purchase_number) {
                this.max_purchase_number = max_purchase_number;
            }

            public final void setMax_purchase_time(@Nullable Object max_purchase_time) {
                this.max_purchase_time = max_purchase_time;
            }

            public final void setName(@Nullable String name) {
                this.name = name;
            }

            public final void setOperator(@Nullable String operator) {
                this.operator = operator;
            }

            public final void setPc_image_id(@Nullable String pc_image_id) {
                this.pc_image_id = pc_image_id;
            }

            public final void setPopup_content(@Nullable String popup_content) {
                this.popup_content = popup_content;
            }

            /**
             * Like the other Object-typed setters, this stores whatever is passed, so the runtime
             * type on read matches only what the last writer supplied.
             */
            public final void setPurchase_condition_day(@Nullable Object purchase_condition_day) {
                this.purchase_condition_day = purchase_condition_day;
            }

            public final void setPurchase_condition_order_number(@Nullable Object purchase_condition_order_number) {
                this.purchase_condition_order_number = purchase_condition_order_number;
            }

            public final void setStatus(@Nullable String status) {
                this.status = status;
            }

            public final void setSub_queue_tag(@Nullable String sub_queue_tag) {
                this.sub_queue_tag = sub_queue_tag;
            }

            public final void setType(@Nullable String type) {
                this.type = type;
            }

            public final void setUpdated_at(@Nullable String updated_at) {
                this.updated_at = updated_at;
            }

            /**
             * Last of the setters; like the rest it replaces the previous value outright, so a
             * null argument clears the field.
             */
            public final void setView_name(@Nullable String view_name) {
                this.view_name = view_name;
            }
        }
    }
}
