/*
 * Holds a product list reply as plain public fields, read and written directly with no accessors.
 * The top level carries total, an untyped filter list and products, and each ProductsDTO nests its
 * images, prices, statistics, categories and SKU data, partly through types from the merchandise
 * module. Nearly every scalar is a String, so callers must parse numeric-looking values such as
 * prices and inventory. When Gson fills the structure, each field binds to the JSON key spelled
 * exactly like it and an absent key leaves the field null. A List<?> or Object field then receives
 * Gson's generic maps, lists, strings and doubles.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

import com.google.gson.JsonObject;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class STY_CartPreferential {

    public String total;
    /**
     * The element type is a wildcard, so nothing here fixes what an element looks like, and
     * callers must check each element's runtime type before using it.
     */
    public List<?> filter;
    public List<ProductsDTO> products;

    public static class ProductsDTO {
        public List<BindSkuImageDTO> bindSkuImage;
        public String defaultEnterSkuId;

        public List<String> size_country_code;
        /**
         * Kept as a raw Gson JsonObject rather than mapped to a class, so any set of keys is
         * accepted and its keys are read by name where they are used.
         */
        public JsonObject custom_field_country_size;
        public List<String> size_sort_key;
        public String spu;
        public List<STY_GoodListSkusDTO> skus;
        public List<ImagesDTO> images;
        public String product_basic_category;
        public String selectedUrl;
        public String first_released_at;
        public String released_at;
        /**
         * gift_send_count, inventory, real_inventory and inventory_sort are Strings, so compare
         * them numerically only after parsing, because in string order "10" sorts before "9".
         */
        public String gift_send_count;
        public String inventory;
        public String real_inventory;
        public String handle;
        public String product_agg_id;
        public String feed_id;
        public String product_agg_products;
        public String inventory_sort;
        public String id;
        public String name;
        public String tips;
        public String status;
        public String image;
        public String image_width;
        public String image_height;
        public String activity_word;
        public String activity_end_time;
        public String activity_icon;
        public String activity_current_type;
        public String activity_current_time;

        public PriceDTO price;
        public CompareAtPriceDTO compare_at_price;

        public List<STY_GoodListOptionMapDTO> optionMap;
        /**
         * Typed with STY_GoodsDetails.DefaultSkuDTO, not the nested DefaultSkuDTO declared below.
         * The two share a name but are different classes, so the nested class's fields are not
         * what this field holds.
         */
        public STY_GoodsDetails.DefaultSkuDTO defaultSku;
        public StatisticDTO statistic;
        public STY_GoodListOptionMapDTO.ChildDTO childDTO;
        public List<CategoriesDTO> categories;
        /**
         * Declared as Object, so it can hold whatever JSON value arrives; with Gson that is a
         * String, Double, Boolean, list or map.
         */
        public Object vendor;
        /**
         * isSelected, sizeName, colorName and inventorySkuMap have initializers, so a new instance
         * starts unselected, with empty names and an empty, non-null map. Gson builds this class
         * through its no-argument constructor, so these defaults stay when the JSON lacks the keys
         * and are overwritten when it has them. A JSON null on one of the object fields sets that
         * field to null.
         */
        public boolean isSelected = false;
        public String sizeName = "";
        public String colorName = "";
        public String module;
        /**
         * Keyed by String, with SKU lists as values; no key scheme is fixed here, so whatever code
         * fills the map decides what a key means. Because the map is created eagerly, get on an
         * unfilled map returns null rather than throwing.
         */
        public Map<String, List<STY_GoodListSkusDTO>> inventorySkuMap = new HashMap<>();


        /**
         * One SKU-level image binding; its price and inventory are text, like the rest of this
         * reply.
         */
        public static class BindSkuImageDTO {
            public String handle;
            public String image;
            public String inventory;
            public String name;
            public String price;
            public String product_name;
            public String sku_id;
            public String sold_status;
        }

        public static class CategoriesDTO {

            public String id;
            public String name;
            public String sort;
            public String status;
            public String parent_id;

        }

        /**
         * Counters grouped by time window: each measure has week_, month_ and season_ variants
         * plus an unprefixed one, all Strings, for example week_sold, month_sold, season_sold and
         * sold.
         */
        public static class StatisticDTO {

            public String product_id;
            public String refund_rate;
            public String conversion_rate;
            public String week_sold;
            public String month_sold;
            public String season_sold;
            public String sold;
            public String week_cart_num;
            public String month_cart_num;
            public String season_cart_num;
            public String cart_num;
            public String week_sold_amount;
            public String month_sold_amount;
            public String season_sold_amount;
            public String sold_amount;
            public String week_viewed;
            public String month_viewed;
            public String season_viewed;
            public String viewed;
            public String week_refund;
            public String month_refund;
            public String season_refund;
            public String refund;
            public String show_num;
            public String click_num;
            public String order_num;
            public String inventory;
            public String real_inventory;
            public String created_at;
            public String updated_at;


        }

        /**
         * SKU record whose options list carries per-option ids, names and size_sort as text.
         */
        public static class DefaultSkuDTO {


            public String id;
            public String sku;
            public String product_id;
            public String price;
            public String compare_at_price;
            public String grams;
            public String status;
            public String sort;
            public String image;
            public String image_width;
            public String image_height;
            public String product_image_id;
            public String feed_id;
            public String inventory;
            public String real_inventory;
            public String sold_status;
            public List<OptionsDTO> options;

            public static class OptionsDTO {

                public String supplier_spec;
                public String id;
                public String value_id;
                public String name;
                public String value_name;
                public String key;
                public String size_sort;
            }
        }


        public static class ImagesDTO {

            public String sort;
            public String height;
            public String width;
            public String id;
            public String product_id;
            public String thumb;
            public String image;
        }

        /**
         * PriceDTO and CompareAtPriceDTO have identical fields but are separate classes, so a
         * value of one can only become the other by copying it field by field.
         */
        public static class PriceDTO {
            public String value;
            public String code;
            public String rate;
            public String price;
            public String price_value;
        }

        public static class CompareAtPriceDTO {
            public String value;
            public String code;
            public String rate;
            public String price;
            public String price_value;
        }

        /**
         * Activity block with two parts, buy_gift and automatic_discount, either of which is null
         * when the JSON omits it.
         */
        public static class AggregationActivityDTO {

            public BuyGiftDTO buy_gift;

            public static class BuyGiftDTO {

                public String id;
                public String buy_type;
                public String gift_type;
                public List<String> gift_products;
                public String date_end;
                public String view_name;
                public String view_state;
                /**
                 * Boxed Boolean, so it is null when the key is absent; unboxing it in a condition
                 * without a null check throws NullPointerException.
                 */
                public Boolean include_collection;
                public String show_time;
                public BestSkuIdDTO best_sku_id;
                public EmptyPriceDTO empty_price;
                public List<?> buy_product;
                public String type;
                public List<?> collection_handles;

                public static class BestSkuIdDTO {


                    public String product_id;
                    public String sku;
                    public String description;
                    /**
                     * Inside BestSkuIdDTO this name resolves to the nested BestSkuIdDTO.PriceDTO
                     * below, not ProductsDTO.PriceDTO, because Java picks the innermost member
                     * class; compare_at_price resolves the same way.
                     */
                    public PriceDTO price;
                    public CompareAtPriceDTO compare_at_price;
                    public ImageDTO image;
                    public Boolean is_activity;

                    public static class PriceDTO {

                        public String value;
                        public String code;
                        public String rate;
                        public String price;
                        public String price_value;
                    }

                    public static class CompareAtPriceDTO {
                        public String value;
                        public String code;
                        public String rate;
                        public String price;
                        public String price_value;
                    }

                    public static class ImageDTO {
                        public String id;
                        public String image;
                        public String thumb;
                    }
                }

                public static class EmptyPriceDTO {

                    public String value;
                    public String code;
                    public String rate;
                    public String price;
                    public String price_value;
                }
            }

            public AutomaticDiscountDTO automatic_discount;

            public static class AutomaticDiscountDTO {
                public String date_end;
                public String id;
                public String product_type;
                public String show_time;
                public String type;
                public String view_more;
                /**
                 * view_name is a list of strings here, while BuyGiftDTO keeps view_name as a
                 * single String.
                 */
                public List<String> view_name;
                public String view_state;
            }
        }
    }
}
