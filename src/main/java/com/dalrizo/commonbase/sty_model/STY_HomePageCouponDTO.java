/*
 * Holds a home-page coupon block as nested, mutable data holders. The top level carries a
 * CouponDTO with the coupon list and three counts, a StyleDTO with colours, an image and text
 * styling, and two strings, register_type and user_group. No method computes, checks or converts
 * anything: each getter returns the stored reference and each setter replaces it. The top-level
 * class has getters only, so its four fields can be filled only by reflection or by code inside
 * this class, while every nested class also has setters. Every field starts null and every getter
 * is @Nullable, so callers must null-check at each level before going deeper, for example
 * getCoupon(), then getCodes(), then an element's getLink_detail().
 */
package com.dalrizo.commonbase.sty_model;

import java.util.List;

import androidx.annotation.Nullable;

public final class STY_HomePageCouponDTO {
    /**
     * There is no setter for this field, so it stays null unless reflection or code in this class
     * assigns it.
     */
    @Nullable
    private CouponDTO coupon;
    /**
     * register_type and user_group are stored exactly as received, with no check, trimming or
     * allowed set of values; either may be null.
     */
    @Nullable
    private String register_type;
    @Nullable
    private StyleDTO style;
    @Nullable
    private String user_group;

    @Nullable
    public final CouponDTO getCoupon() {
        return this.coupon;
    }

    @Nullable
    public final String getRegister_type() {
        return this.register_type;
    }

    @Nullable
    public final StyleDTO getStyle() {
        return this.style;
    }

    @Nullable
    public final String getUser_group() {
        return this.user_group;
    }

    /**
     * Styling for the coupon block. Colours, the image and the image sizes are strings, while each
     * of the three text parts carries its own font size as an Integer. Every part may be null
     * independently of the others.
     */
    public static final class StyleDTO {
        @Nullable
        private String backgroud_color;
        /**
         * Stored as given; nothing here checks that it points to a usable image, and the two size
         * fields below are set separately from it.
         */
        @Nullable
        private String background_image;
        @Nullable
        private ButtonTextDTO button_text;
        @Nullable
        private ConditionTextDTO condition_text;
        @Nullable
        private DiscountTextDTO discount_text;
        /**
         * image_height and image_width are strings, so callers must parse them before any
         * arithmetic; Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        @Nullable
        private String image_height;
        @Nullable
        private String image_width;

        @Nullable
        public final String getBackgroud_color() {
            return this.backgroud_color;
        }

        @Nullable
        public final String getBackground_image() {
            return this.background_image;
        }

        @Nullable
        public final ButtonTextDTO getButton_text() {
            return this.button_text;
        }

        @Nullable
        public final ConditionTextDTO getCondition_text() {
            return this.condition_text;
        }

        @Nullable
        public final DiscountTextDTO getDiscount_text() {
            return this.discount_text;
        }

        @Nullable
        public final String getImage_height() {
            return this.image_height;
        }

        @Nullable
        public final String getImage_width() {
            return this.image_width;
        }

        public final void setBackgroud_color(@Nullable String backgroud_color) {
            this.backgroud_color = backgroud_color;
        }

        public final void setBackground_image(@Nullable String background_image) {
            this.background_image = background_image;
        }

        /**
         * Stores the passed object itself, not a copy, so later changes made through another
         * reference to it show up in this style.
         */
        public final void setButton_text(@Nullable ButtonTextDTO buttonTextDTO) {
            this.button_text = buttonTextDTO;
        }

        public final void setCondition_text(@Nullable ConditionTextDTO conditionTextDTO) {
            this.condition_text = conditionTextDTO;
        }

        public final void setDiscount_text(@Nullable DiscountTextDTO discountTextDTO) {
            this.discount_text = discountTextDTO;
        }

        public final void setImage_height(@Nullable String image_height) {
            this.image_height = image_height;
        }

        public final void setImage_width(@Nullable String image_width) {
            this.image_width = image_width;
        }

        /**
         * Text style for the button: the same bold, color and font_size trio as the other two text
         * holders, plus its own backgroud_color.
         */
        public static final class ButtonTextDTO {
            @Nullable
            private String backgroud_color;
            /**
             * bold is a String rather than a boolean, so callers compare its text instead of
             * testing a flag; this class attaches no meaning to any value.
             */
            @Nullable
            private String bold;
            @Nullable
            private String color;
            /**
             * font_size is a boxed Integer, and unboxing it into an int while it is null throws
             * NullPointerException, so read it with a null check or a default.
             */
            @Nullable
            private Integer font_size;

            @Nullable
            public final String getBackgroud_color() {
                return this.backgroud_color;
            }

            @Nullable
            public final String getBold() {
                return this.bold;
            }

            @Nullable
            public final String getColor() {
                return this.color;
            }

            @Nullable
            public final Integer getFont_size() {
                return this.font_size;
            }

            public final void setBackgroud_color(@Nullable String backgroud_color) {
                this.backgroud_color = backgroud_color;
            }

            public final void setBold(@Nullable String bold) {
                this.bold = bold;
            }

            public final void setColor(@Nullable String color) {
                this.color = color;
            }

            public final void setFont_size(@Nullable Integer font_size) {
                this.font_size = font_size;
            }
        }

        /**
         * Has the same three fields and accessors as DiscountTextDTO, but the two are distinct
         * types, so one cannot be passed where the other is expected even though their content
         * matches.
         */
        public static final class ConditionTextDTO {
            @Nullable
            private String bold;
            @Nullable
            private String color;
            @Nullable
            private Integer font_size;

            @Nullable
            public final String getBold() {
                return this.bold;
            }

            @Nullable
            public final String getColor() {
                return this.color;
            }

            @Nullable
            public final Integer getFont_size() {
                return this.font_size;
            }

            public final void setBold(@Nullable String bold) {
                this.bold = bold;
            }

            public final void setColor(@Nullable String color) {
                this.color = color;
            }

            public final void setFont_size(@Nullable Integer font_size) {
                this.font_size = font_size;
            }
        }

        /**
         * Structurally identical to ConditionTextDTO; a field added to one of the two is not added
         * to the other.
         */
        public static final class DiscountTextDTO {
            @Nullable
            private String bold;
            @Nullable
            private String color;
            @Nullable
            private Integer font_size;

            @Nullable
            public final String getBold() {
                return this.bold;
            }

            @Nullable
            public final String getColor() {
                return this.color;
            }

            @Nullable
            public final Integer getFont_size() {
                return this.font_size;
            }

            public final void setBold(@Nullable String bold) {
                this.bold = bold;
            }

            public final void setColor(@Nullable String color) {
                this.color = color;
            }

            public final void setFont_size(@Nullable Integer font_size) {
                this.font_size = font_size;
            }
        }
    }

    /**
     * A coupon list plus three Integer counts. Nothing here ties the size of codes to num_per_row
     * or row_num, so any relation between them must be enforced by callers.
     */
    public static final class CouponDTO {
        /**
         * Like the two counts below, this is a boxed Integer: null means it was never set, which
         * is distinct from 0, and unboxing null throws NullPointerException.
         */
        @Nullable
        private Integer bundle_receive;
        @Nullable
        private List<CodesDTO> codes;
        @Nullable
        private Integer num_per_row;
        @Nullable
        private Integer row_num;

        @Nullable
        public final Integer getBundle_receive() {
            return this.bundle_receive;
        }

        @Nullable
        public final List<CodesDTO> getCodes() {
            return this.codes;
        }

        @Nullable
        public final Integer getNum_per_row() {
            return this.num_per_row;
        }

        @Nullable
        public final Integer getRow_num() {
            return this.row_num;
        }

        public final void setBundle_receive(@Nullable Integer bundle_receive) {
            this.bundle_receive = bundle_receive;
        }

        /**
         * Stores the caller's list itself, not a copy; getCodes returns that same list, so edits
         * through either reference are visible to both, and passing null clears the codes.
         */
        public final void setCodes(@Nullable List<CodesDTO> codes) {
            this.codes = codes;
        }

        public final void setNum_per_row(@Nullable Integer num_per_row) {
            this.num_per_row = num_per_row;
        }

        public final void setRow_num(@Nullable Integer row_num) {
            this.row_num = row_num;
        }

        /**
         * One coupon entry: status strings, link fields (deep_link, link_id, link_type) and an
         * optional LinkDetailDTO. deep_link exists both here and inside LinkDetailDTO; the two are
         * stored independently and nothing keeps them equal.
         */
        public static final class CodesDTO {
            @Nullable
            private String bind_status;
            @Nullable
            private String deep_link;
            /**
             * is_available is a String, not a boolean. Its getter is is_available() and its setter
             * set_available(), which do not follow the getX/setX naming of the other accessors, so
             * search for those names when renaming it.
             */
            @Nullable
            private String is_available;
            /**
             * May be null even when link_id or deep_link are set; nothing in this class links
             * their presence.
             */
            @Nullable
            private LinkDetailDTO link_detail;
            @Nullable
            private String link_id;
            @Nullable
            private String link_type;

            @Nullable
            public final String getBind_status() {
                return this.bind_status;
            }

            @Nullable
            public final String getDeep_link() {
                return this.deep_link;
            }

            @Nullable
            public final LinkDetailDTO getLink_detail() {
                return this.link_detail;
            }

            @Nullable
            public final String getLink_id() {
                return this.link_id;
            }

            @Nullable
            public final String getLink_type() {
                return this.link_type;
            }

            @Nullable
            public final String is_available() {
                return this.is_available;
            }

            public final void setBind_status(@Nullable String bind_status) {
                this.bind_status = bind_status;
            }

            public final void setDeep_link(@Nullable String deep_link) {
                this.deep_link = deep_link;
            }

            public final void setLink_detail(@Nullable LinkDetailDTO linkDetailDTO) {
                this.link_detail = linkDetailDTO;
            }

            public final void setLink_id(@Nullable String link_id) {
                this.link_id = link_id;
            }

            public final void setLink_type(@Nullable String link_type) {
                this.link_type = link_type;
            }

            public final void set_available(@Nullable String is_available) {
                this.is_available = is_available;
            }

            /**
             * Coupon details kept entirely as strings, including discount and the dates date_start
             * and date_end. The class does no parsing, so comparing dates or computing with
             * discount needs conversion by the caller, and that conversion must handle null and
             * unexpected text.
             */
            public static final class LinkDetailDTO {
                @Nullable
                private String code;
                @Nullable
                private String code_desc;
                /**
                 * currency_code and currency_symbol are set separately; neither is derived from or
                 * checked against the other.
                 */
                @Nullable
                private String currency_code;
                @Nullable
                private String currency_symbol;
                @Nullable
                private String date_end;
                @Nullable
                private String date_start;
                @Nullable
                private String deep_link;
                @Nullable
                private String discount;
                /**
                 * id is a String, so compare it with equals rather than ==.
                 */
                @Nullable
                private String id;
                @Nullable
                private String jump_url;
                @Nullable
                private String link_name;
                @Nullable
                private String object;
                @Nullable
                private String type;
                @Nullable
                private String use_condition_txt;

                @Nullable
                public final String getCode() {
                    return this.code;
                }

                @Nullable
                public final String getCode_desc() {
                    return this.code_desc;
                }

                @Nullable
                public final String getCurrency_code() {
                    return this.currency_code;
                }

                @Nullable
                public final String getCurrency_symbol() {
                    return this.currency_symbol;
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
                public final String getDeep_link() {
                    return this.deep_link;
                }

                @Nullable
                public final String getDiscount() {
                    return this.discount;
                }

                @Nullable
                public final String getId() {
                    return this.id;
                }

                @Nullable
                public final String getJump_url() {
                    return this.jump_url;
                }

                @Nullable
                public final String getLink_name() {
                    return this.link_name;
                }

                @Nullable
                public final String getObject() {
                    return this.object;
                }

                @Nullable
                public final String getType() {
                    return this.type;
                }

                @Nullable
                public final String getUse_condition_txt() {
                    return this.use_condition_txt;
                }

                public final void setCode(@Nullable String code) {
                    this.code = code;
                }

                public final void setCode_desc(@Nullable String code_desc) {
                    this.code_desc = code_desc;
                }

                public final void setCurrency_code(@Nullable String currency_code) {
                    this.currency_code = currency_code;
                }

                public final void setCurrency_symbol(@Nullable String currency_symbol) {
                    this.currency_symbol = currency_symbol;
                }

                public final void setDate_end(@Nullable String date_end) {
                    this.date_end = date_end;
                }

                public final void setDate_start(@Nullable String date_start) {
                    this.date_start = date_start;
                }

                public final void setDeep_link(@Nullable String deep_link) {
                    this.deep_link = deep_link;
                }

                public final void setDiscount(@Nullable String discount) {
                    this.discount = discount;
                }

                public final void setId(@Nullable String id) {
                    this.id = id;
                }

                public final void setJump_url(@Nullable String jump_url) {
                    this.jump_url = jump_url;
                }

                public final void setLink_name(@Nullable String link_name) {
                    this.link_name = link_name;
                }

                public final void setObject(@Nullable String object) {
                    this.object = object;
                }

                public final void setType(@Nullable String type) {
                    this.type = type;
                }

                public final void setUse_condition_txt(@Nullable String use_condition_txt) {
                    this.use_condition_txt = use_condition_txt;
                }
            }
        }
    }
}
