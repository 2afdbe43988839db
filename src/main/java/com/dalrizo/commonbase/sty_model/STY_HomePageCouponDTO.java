package com.dalrizo.commonbase.sty_model;

import java.util.List;

import pm.d_2;

/**
 * Groups a coupon block, its style, a register type and a user group. This class has getters only,
 * and nothing in it assigns the four fields. Each getter therefore returns null until the private
 * fields are written by something other than these methods.
 */
public final class STY_HomePageCouponDTO {
    @d_2
    private CouponDTO coupon;
    @d_2
    private String register_type;
    @d_2
    private StyleDTO style;
    @d_2
    private String user_group;

    @d_2
    public final CouponDTO getCoupon() {
        return this.coupon;
    }

    @d_2
    public final String getRegister_type() {
        return this.register_type;
    }

    @d_2
    public final StyleDTO getStyle() {
        return this.style;
    }

    @d_2
    public final String getUser_group() {
        return this.user_group;
    }

    /**
     * Styling for the coupon block. Any field may be null. The image width and height are strings,
     * so callers must parse them and handle empty or non-numeric text.
     */
    public static final class StyleDTO {
        @d_2
        private String backgroud_color;
        @d_2
        private String background_image;
        @d_2
        private ButtonTextDTO button_text;
        @d_2
        private ConditionTextDTO condition_text;
        @d_2
        private DiscountTextDTO discount_text;
        @d_2
        private String image_height;
        @d_2
        private String image_width;

        @d_2
        public final String getBackgroud_color() {
            return this.backgroud_color;
        }

        @d_2
        public final String getBackground_image() {
            return this.background_image;
        }

        @d_2
        public final ButtonTextDTO getButton_text() {
            return this.button_text;
        }

        @d_2
        public final ConditionTextDTO getCondition_text() {
            return this.condition_text;
        }

        @d_2
        public final DiscountTextDTO getDiscount_text() {
            return this.discount_text;
        }

        @d_2
        public final String getImage_height() {
            return this.image_height;
        }

        @d_2
        public final String getImage_width() {
            return this.image_width;
        }

        public final void setBackgroud_color(@d_2 String backgroud_color) {
            this.backgroud_color = backgroud_color;
        }

        public final void setBackground_image(@d_2 String background_image) {
            this.background_image = background_image;
        }

        public final void setButton_text(@d_2 ButtonTextDTO buttonTextDTO) {
            this.button_text = buttonTextDTO;
        }

        public final void setCondition_text(@d_2 ConditionTextDTO conditionTextDTO) {
            this.condition_text = conditionTextDTO;
        }

        public final void setDiscount_text(@d_2 DiscountTextDTO discountTextDTO) {
            this.discount_text = discountTextDTO;
        }

        public final void setImage_height(@d_2 String image_height) {
            this.image_height = image_height;
        }

        public final void setImage_width(@d_2 String image_width) {
            this.image_width = image_width;
        }

        /**
         * font_size is an Integer, so unboxing it to int when it is absent throws
         * NullPointerException. bold is a String, not a boolean, so callers must compare its text.
         */
        public static final class ButtonTextDTO {
            @d_2
            private String backgroud_color;
            @d_2
            private String bold;
            @d_2
            private String color;
            @d_2
            private Integer font_size;

            @d_2
            public final String getBackgroud_color() {
                return this.backgroud_color;
            }

            @d_2
            public final String getBold() {
                return this.bold;
            }

            @d_2
            public final String getColor() {
                return this.color;
            }

            @d_2
            public final Integer getFont_size() {
                return this.font_size;
            }

            public final void setBackgroud_color(@d_2 String backgroud_color) {
                this.backgroud_color = backgroud_color;
            }

            public final void setBold(@d_2 String bold) {
                this.bold = bold;
            }

            public final void setColor(@d_2 String color) {
                this.color = color;
            }

            public final void setFont_size(@d_2 Integer font_size) {
                this.font_size = font_size;
            }
        }

        /**
         * Has the same three fields as DiscountTextDTO, and ButtonTextDTO adds a background colour
         * to them. They are still separate types, so one cannot be passed where another is
         * expected.
         */
        public static final class ConditionTextDTO {
            @d_2
            private String bold;
            @d_2
            private String color;
            @d_2
            private Integer font_size;

            @d_2
            public final String getBold() {
                return this.bold;
            }

            @d_2
            public final String getColor() {
                return this.color;
            }

            @d_2
            public final Integer getFont_size() {
                return this.font_size;
            }

            public final void setBold(@d_2 String bold) {
                this.bold = bold;
            }

            public final void setColor(@d_2 String color) {
                this.color = color;
            }

            public final void setFont_size(@d_2 Integer font_size) {
                this.font_size = font_size;
            }
        }

        public static final class DiscountTextDTO {
            @d_2
            private String bold;
            @d_2
            private String color;
            @d_2
            private Integer font_size;

            @d_2
            public final String getBold() {
                return this.bold;
            }

            @d_2
            public final String getColor() {
                return this.color;
            }

            @d_2
            public final Integer getFont_size() {
                return this.font_size;
            }

            public final void setBold(@d_2 String bold) {
                this.bold = bold;
            }

            public final void setColor(@d_2 String color) {
                this.color = color;
            }

            public final void setFont_size(@d_2 Integer font_size) {
                this.font_size = font_size;
            }
        }
    }

    /**
     * Coupon codes plus layout counts. bundle_receive, num_per_row and row_num are Integer and may
     * be null. Check them before any arithmetic, because unboxing a null throws
     * NullPointerException.
     */
    public static final class CouponDTO {
        @d_2
        private Integer bundle_receive;
        @d_2
        private List<CodesDTO> codes;
        @d_2
        private Integer num_per_row;
        @d_2
        private Integer row_num;

        @d_2
        public final Integer getBundle_receive() {
            return this.bundle_receive;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object. The result may be null.
         */
        @d_2
        public final List<CodesDTO> getCodes() {
            return this.codes;
        }

        @d_2
        public final Integer getNum_per_row() {
            return this.num_per_row;
        }

        @d_2
        public final Integer getRow_num() {
            return this.row_num;
        }

        public final void setBundle_receive(@d_2 Integer bundle_receive) {
            this.bundle_receive = bundle_receive;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are seen here.
         */
        public final void setCodes(@d_2 List<CodesDTO> codes) {
            this.codes = codes;
        }

        public final void setNum_per_row(@d_2 Integer num_per_row) {
            this.num_per_row = num_per_row;
        }

        public final void setRow_num(@d_2 Integer row_num) {
            this.row_num = row_num;
        }

        /**
         * One code entry. bind_status and is_available are strings rather than booleans. This
         * deep_link is a separate field from LinkDetailDTO's deep_link, and the two may differ.
         */
        public static final class CodesDTO {
            @d_2
            private String bind_status;
            @d_2
            private String deep_link;
            @d_2
            private String is_available;
            @d_2
            private LinkDetailDTO link_detail;
            @d_2
            private String link_id;
            @d_2
            private String link_type;

            @d_2
            public final String getBind_status() {
                return this.bind_status;
            }

            @d_2
            public final String getDeep_link() {
                return this.deep_link;
            }

            @d_2
            public final LinkDetailDTO getLink_detail() {
                return this.link_detail;
            }

            @d_2
            public final String getLink_id() {
                return this.link_id;
            }

            @d_2
            public final String getLink_type() {
                return this.link_type;
            }

            /**
             * This getter has no get prefix, and its setter is set_available. Tools that pair getX
             * with setX by name will not treat this field as a property.
             */
            @d_2
            public final String is_available() {
                return this.is_available;
            }

            public final void setBind_status(@d_2 String bind_status) {
                this.bind_status = bind_status;
            }

            public final void setDeep_link(@d_2 String deep_link) {
                this.deep_link = deep_link;
            }

            public final void setLink_detail(@d_2 LinkDetailDTO linkDetailDTO) {
                this.link_detail = linkDetailDTO;
            }

            public final void setLink_id(@d_2 String link_id) {
                this.link_id = link_id;
            }

            public final void setLink_type(@d_2 String link_type) {
                this.link_type = link_type;
            }

            /**
             * Writes is_available. It pairs with is_available() above; there is no getIs_available
             * method.
             */
            public final void set_available(@d_2 String is_available) {
                this.is_available = is_available;
            }

            /**
             * Details behind a code. date_start, date_end and discount are plain strings, so any
             * date or number handling needs its own parsing. currency_code and currency_symbol are
             * stored as given, and nothing here checks them against each other.
             */
            public static final class LinkDetailDTO {
                @d_2
                private String code;
                @d_2
                private String code_desc;
                @d_2
                private String currency_code;
                @d_2
                private String currency_symbol;
                @d_2
                private String date_end;
                @d_2
                private String date_start;
                @d_2
                private String deep_link;
                @d_2
                private String discount;
                @d_2
                private String id;
                @d_2
                private String jump_url;
                @d_2
                private String link_name;
                @d_2
                private String object;
                @d_2
                private String type;
                @d_2
                private String use_condition_txt;

                @d_2
                public final String getCode() {
                    return this.code;
                }

                @d_2
                public final String getCode_desc() {
                    return this.code_desc;
                }

                @d_2
                public final String getCurrency_code() {
                    return this.currency_code;
                }

                @d_2
                public final String getCurrency_symbol() {
                    return this.currency_symbol;
                }

                @d_2
                public final String getDate_end() {
                    return this.date_end;
                }

                @d_2
                public final String getDate_start() {
                    return this.date_start;
                }

                @d_2
                public final String getDeep_link() {
                    return this.deep_link;
                }

                @d_2
                public final String getDiscount() {
                    return this.discount;
                }

                @d_2
                public final String getId() {
                    return this.id;
                }

                @d_2
                public final String getJump_url() {
                    return this.jump_url;
                }

                @d_2
                public final String getLink_name() {
                    return this.link_name;
                }

                @d_2
                public final String getObject() {
                    return this.object;
                }

                @d_2
                public final String getType() {
                    return this.type;
                }

                @d_2
                public final String getUse_condition_txt() {
                    return this.use_condition_txt;
                }

                public final void setCode(@d_2 String code) {
                    this.code = code;
                }

                public final void setCode_desc(@d_2 String code_desc) {
                    this.code_desc = code_desc;
                }

                public final void setCurrency_code(@d_2 String currency_code) {
                    this.currency_code = currency_code;
                }

                public final void setCurrency_symbol(@d_2 String currency_symbol) {
                    this.currency_symbol = currency_symbol;
                }

                public final void setDate_end(@d_2 String date_end) {
                    this.date_end = date_end;
                }

                public final void setDate_start(@d_2 String date_start) {
                    this.date_start = date_start;
                }

                public final void setDeep_link(@d_2 String deep_link) {
                    this.deep_link = deep_link;
                }

                public final void setDiscount(@d_2 String discount) {
                    this.discount = discount;
                }

                public final void setId(@d_2 String id) {
                    this.id = id;
                }

                public final void setJump_url(@d_2 String jump_url) {
                    this.jump_url = jump_url;
                }

                public final void setLink_name(@d_2 String link_name) {
                    this.link_name = link_name;
                }

                public final void setObject(@d_2 String object) {
                    this.object = object;
                }

                public final void setType(@d_2 String type) {
                    this.type = type;
                }

                public final void setUse_condition_txt(@d_2 String use_condition_txt) {
                    this.use_condition_txt = use_condition_txt;
                }
            }
        }
    }
}
