/*
 * Holds an order summary split into separate line items, each its own nested class, and any of
 * them is null when the JSON omits it. The line items share a core shape: a ValueDTO with price,
 * code, rate, value and price_value, plus code, value_in_exchange, title, origin_title and sort,
 * all as Strings. Discount lines add their activity or coupon details on top of that shape. When
 * Gson fills the object, names bind to the keys spelled the same way, except the two numeric keys
 * under ActivityDetailDTO, which are set through @SerializedName.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class STY_Totals {


    /**
     * Each line item declares its own ValueDTO; the ValueDTOs have identical fields but are
     * distinct types, so no one of them can serve as a single parameter type that accepts the
     * values of all line items.
     */
    public SubTotalDTO sub_total;
    public ShippingDTO shipping;
    public CouponDiscountDTO coupon_discount;
    public TotalDTO total;
    public CodChargeDTO cod_charge;
    public PaymentTotalDTO payment_total;
    public FlashSaleDiscountDTO flash_sale_discount;
    public BuyGiftDiscountDTO buy_gift_discount;
    public BalanceDiscountDTO balance_discount;

    public static class SubTotalDTO {

        public ValueDTO value;
        public String code;
        public String value_in_exchange;
        public String title;
        public String type;
        public String origin_title;
        /**
         * sort is text, so ordering lines by it needs numeric parsing, because as Strings "10"
         * sorts before "2".
         */
        public String sort;

        public static class ValueDTO {

            public String price;
            public String code;
            public String rate;
            public String value;
            public String price_value;
        }
    }

    public static class ShippingDTO {

        public ValueDTO value;
        public String code;
        public String value_in_exchange;
        public String title;
        public String type;
        public String origin_title;
        public String sort;

        public static class ValueDTO {

            public String price;
            public String code;
            public String rate;
            public String value;
            public String price_value;
        }
    }

    /**
     * Adds coupon_info and activity_discount_detail to the shared line-item fields.
     */
    public static class CouponDiscountDTO {

        public CouponInfoDTO coupon_info;
        public ValueDTO value;
        public String code;
        public String value_in_exchange;
        public String title;
        public String type;
        public String origin_title;
        public String sort;
        /**
         * Each entry carries an activity_id and a detail list that ties a sku_id and quantity to a
         * discount, all as text.
         */
        public List<ActivityDiscountDetailDTO> activity_discount_detail;

        public static class CouponInfoDTO {

            public String code;
            public String operator;
            public String title;
            public String discount;
            public String usage_total;
            public String usage_per_customer;
            public String code_desc;
            public String customer_conditions;
            public String id;
            public String operator_id;
            public String type;
            public String code_length;
            public String platforma;
            public String date_start;
            public String date_end;
            public String code_use_channel;
            public String created_at;
            public String updated_at;
            /**
             * discount_conditions gives cost_type, cost_num and discount_num as text, and nothing
             * here interprets them.
             */
            public DiscountConditionsDTO discount_conditions;
            public String use_condition_txt;
            public String status;
            /**
             * Declared as Object, so it accepts any JSON value; with Gson a null, string or number
             * arrives as null, String or Double.
             */
            public Object close_time;
            /**
             * collection_conditions is a list of strings, while the other two condition lists are
             * untyped and hold Gson's generic maps or primitives.
             */
            public List<String> collection_conditions;
            public List<?> country_conditions;
            public List<?> customer_filter_conditions;

            public static class DiscountConditionsDTO {

                public String cost_type;
                public String cost_num;
                public String discount_num;
            }
        }

        public static class ValueDTO {

            public String price;
            public String code;
            public String rate;
            public String value;
            public String price_value;
        }

        public static class ActivityDiscountDetailDTO {
            public String discount_total_in_exchange;
            public String activity_id;
            public List<DetailDTO> detail;

            public static class DetailDTO {

                public String sku_id;
                public String quantity;
                public String product_id;
                public String discount;
                public String sku;
            }
        }
    }

    /**
     * TotalDTO has no type field, and neither do CodChargeDTO, PaymentTotalDTO and
     * BalanceDiscountDTO, so code that reads type across all line items must skip these four.
     */
    public static class TotalDTO {

        public ValueDTO value;
        public String code;
        public String value_in_exchange;
        public String title;
        public String origin_title;
        public String sort;

        public static class ValueDTO {

            public String price;
            public String code;
            public String rate;
            public String value;
            public String price_value;
        }
    }

    public static class CodChargeDTO {

        public ValueDTO value;
        public String code;
        public String value_in_exchange;
        public String title;
        public String origin_title;
        public String sort;

        public static class ValueDTO {

            public String price;
            public String code;
            public String rate;
            public String value;
            public String price_value;
        }
    }

    public static class PaymentTotalDTO {

        public ValueDTO value;
        public String code;
        public String value_in_exchange;
        public String title;
        public String origin_title;
        public String sort;

        public static class ValueDTO {

            public String price;
            public String code;
            public String rate;
            public String value;
            public String price_value;
        }
    }

    /**
     * Adds flash_sale_activity, whose id and activity_type head an activity_detail object, plus
     * abandon_coupons.
     */
    public static class FlashSaleDiscountDTO {

        public FlashSaleActivityDTO flash_sale_activity;
        public ValueDTO value;
        public String code;
        public String value_in_exchange;
        public String title;
        public String type;
        public String origin_title;
        public String sort;
        /**
         * Untyped list, so its elements arrive as Gson's generic values.
         */
        public List<?> abandon_coupons;

        public static class FlashSaleActivityDTO {

            public String id;
            public String activity_type;
            public ActivityDetailDTO activity_detail;

            public static class ActivityDetailDTO {

                // Entries are keyed by numeric JSON names.
                @SerializedName("7869")
                public Entry7869DTO entry7869;
                @SerializedName("7888")
                public Entry7888DTO entry7888;

                /**
                 * Entry7869DTO and Entry7888DTO have identical fields yet are separate types, so
                 * code that handles both entries has to read each one on its own.
                 */
                public static class Entry7869DTO {

                    public String product_id;
                    public String sku_id;
                    public String quantity;
                    public String flash_sale_price;
                    public String sku;
                    public String discount;
                }

                public static class Entry7888DTO {

                    public String product_id;
                    public String sku_id;
                    public String quantity;
                    public String flash_sale_price;
                    public String sku;
                    public String discount;
                }
            }
        }

        public static class ValueDTO {

            public String price;
            public String code;
            public String rate;
            public String value;
            public String price_value;
        }
    }

    public static class BuyGiftDiscountDTO {

        /**
         * Holds activity_id and discount_total, plus the gift SKU and the activity's full detail
         * record.
         */
        public BuyGiftDiscountActivityDTO buy_gift_discount_activity;
        public ValueDTO value;
        public String type;
        public String code;
        public String value_in_exchange;
        public String title;
        public String origin_title;
        public String sort;

        public static class BuyGiftDiscountActivityDTO {

            public String activity_id;
            public String discount_total;
            public GiftSkuDTO gift_sku;
            public DetailDTO detail;

            public static class GiftSkuDTO {

                public String id;
                public String sku;
                public String product_id;
                public String price;
                public String compare_at_price;
                /**
                 * cost, feed_id and presentment_prices are Object, so they take any JSON value and
                 * need a runtime type check before use.
                 */
                public Object cost;
                public String grams;
                public String status;
                public String sort;
                public Object feed_id;
                public String inventory;
                public String real_inventory;
                public String sold_status;
                public String product_image_id;
                public String created_at;
                public String updated_at;
                public Object presentment_prices;
            }

            public static class DetailDTO {

                public String id;
                public String name;
                public String status;
                public String buy_type;
                public String gift_type;
                public String show_time;
                /**
                 * gift_products is one String here, while BuyGiftDTO in STY_CartPreferential types
                 * gift_products as a list of strings. JSON that holds an array under this key
                 * cannot bind to this String field.
                 */
                public String gift_products;
                public String type;
                public String state_control;
                public Object close_time;
                public String date_start;
                public String date_end;
                public String operator_id;
                public String view_state;
                public String created_at;
                public String updated_at;
                /**
                 * Both mutual-exclusion type values are text, and the matching
                 * coupon_mutual_exclusion list below is untyped.
                 */
                public String auto_discount_mutual_exclusion_type;
                public String coupon_mutual_exclusion_type;
                public List<String> view_name;
                public List<?> buy_gift_products;
                public List<String> buy_collections;
                public List<?> coupon_mutual_exclusion;
                /**
                 * Each BuyGiftsDTO row links back through buy_gift_activity_id and holds
                 * offer_value, type and type_value as text.
                 */
                public List<BuyGiftsDTO> buy_gifts;

                public static class BuyGiftsDTO {

                    public String id;
                    public String buy_gift_activity_id;
                    public String offer_value;
                    public String type;
                    public String type_value;
                    public String view_name;
                }
            }
        }

        public static class ValueDTO {

            public String price;
            public String code;
            public String rate;
            public String value;
            public String price_value;
        }
    }

    public static class BalanceDiscountDTO {

        public ValueDTO value;
        public String code;
        public String value_in_exchange;
        public String title;
        public String origin_title;
        public String sort;
        /**
         * balance_in_exchange is the one field this line adds to the shared shape.
         */
        public String balance_in_exchange;

        public static class ValueDTO {

            public String price;
            public String code;
            public String rate;
            public String value;
            public String price_value;
        }
    }
}
