/*
 * Holds one product record as public fields that callers read and write directly, with nested
 * static classes giving the shapes of its sub-objects. Most fields use snake_case names and String
 * values, including counts, sizes and times, so numeric use needs parsing. A few parts stay
 * untyped: vendor and buy_gift as Object, and three JsonElement fields that must be inspected
 * before use. Some camelCase members start with a value instead of null: two false flags, three
 * collections of option and SKU objects, and a list of strings, so code can add to them without
 * creating them first. No methods are defined, so no call order is required.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.google.gson.JsonElement;
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class STY_GoodsDetails {
    /**
     * Both flags are primitive booleans that start false and can never be null, unlike the Boolean
     * fields need_login and in_wish further down.
     */
    public boolean isSelected = false;
    public boolean addSale = false;

    public List<STY_GoodListOptionsDTO> options;
    /**
     * Created empty with each instance; as a HashMap it gives no iteration order, and putting an
     * existing key replaces the earlier value.
     */
    public Map<String, STY_GoodListSkusOptionsDTO> optionsMap = new HashMap<>();
    /**
     * Starts as an empty ArrayList, so add can be called at once; duplicate entries are kept.
     */
    public List<STY_GoodListSkusDTO> optionsInventoryMap = new ArrayList<>();
    /**
     * Declared as LinkedHashMap rather than Map, so any map stored here iterates its keys in
     * insertion order; putting an existing key again replaces its list but keeps the key's first
     * position.
     */
    public LinkedHashMap<String, List<STY_GoodListSkusDTO>> inventorySkuMap = new LinkedHashMap<>();




    public String product_agg_id;

    public List<String> body_size_sort_key;
    /**
     * body_size_chart, custom_size_chart and size_chart all share the one SizeChartDTO shape of
     * product id, image source and device strings.
     */
    public List<SizeChartDTO> body_size_chart;

    public String product_agg_products;
    public List<SellingPointImagesDTO> selling_point_images;
    /**
     * Uses the same element type as options, not the nested CategoriesDTO declared below.
     */
    public List<STY_GoodListOptionsDTO> categories;
    public List<RelateProductDTO> relate_product;
    public CompareAtPriceDTO compare_at_price;

    /**
     * Held as JsonElement rather than a DTO from this file, so its shape is decided by whoever reads it.
     */
    public JsonElement custom_field_country_size_es;
    public JsonElement body_field_country_size;


    public List<String> size_sort_key;
    public List<String> size_country_code;

    /**
     * Typed as Object, so a reader has to test the runtime type with instanceof before casting;
     * buy_gift works the same way.
     */
    public Object vendor;
    public String image_width;
    public List<STY_GoodListSkusDTO> skus;
    public String real_inventory;

    public String inventory_sort;


    public String image_height;
    /**
     * STY_GoodListPriceDTO is a different type from the nested PriceDTO, so values of the two
     * cannot be assigned to each other.
     */
    public STY_GoodListPriceDTO price;

    /**
     * Starts as an empty list, so strings can be appended without a null check.
     */
    public List<String> listItemImageData = new ArrayList<>();

    public List<SizeChartDTO> custom_size_chart;


    public String first_released_at;
    public String product_basic_category;
    public List<CustomFieldDTO> custom_field;
    public String image;
    public String zero_buy_display_inventory_percent;
    public String tips;
    public String released_at;
    public List<ActivityWordDTO> activity_word;

    public String module;
    public String feed_id;
    public String handle;
    public String gift_send_count;
    public List<ImagesDTO> images;
    public Object buy_gift;
    public List<SpecificationDTO> specification;
    public String activity_end_time;
    /**
     * Held as a String like real_inventory and the percent fields, so arithmetic needs
     * Integer.parseInt or similar, which throws NumberFormatException on empty or non-numeric
     * text.
     */
    public String inventory;
    public String name;
    public List<SizeChartDTO> size_chart;
    public List<STY_GoodListOptionMapDTO> optionMap;
    /**
     * Boolean wrapper, so it can be null as well as true or false; unboxing a null into a boolean
     * throws NullPointerException, and in_wish follows the same rule.
     */
    public Boolean need_login;
    public String activity_icon;
    public DefaultSkuDTO defaultSku;
    public String spu;
    public String id;
    public String activity_current_time;
    public ContentDTO content;
    public String activity_current_type;
    public String zero_buy_inventory_percent;
    public String status;
    public String activity_current_name;
    /**
     * Elements are STY_HomeMultiType, not the nested AdvertisingDTO declared further down.
     */
    public List<STY_HomeMultiType> advertising;

    public List<RelateColorsDTO> relate_colors;
    public JsonElement aggregation_activity;

    public Boolean in_wish;


    public String selectedUrl;

        /**
         * width and height are int here, so a value never set reads as 0 rather than null, while
         * ImagesDTO keeps the same measures as String.
         */
        public static class SellingPointImagesDTO {
            public String product_id;
            public String sort;
            public String image;
            public int width;
            public int height;
        }

        public static class CompareAtPriceDTO {
            public String code;
            public String value;
            public String rate;
            public String price;
            public String price_value;
        }

        public static class PriceDTO {
            public String code;
            public String value;
            public String rate;
            public String price;
            public String price_value;
        }


        public static class RelateProductDTO {
            public String handle;
            public String id;
            public String product_agg_id;
        }

        public static class RelateColorsDTO {
            public Boolean flag;
            public String color;
            public String handle;
            public String image;
            public String variant;
            public String index_key;
        }


        public static class AdvertisingDTO {
            public String id;
            public String image_path;
            /**
             * These int sizes default to 0 when never set; integer division such as image_height /
             * image_width with a width of 0 throws ArithmeticException.
             */
            public int image_width;
            public int image_height;
            public String sort;
            public String type;
            public String deep_path;
            public String date_start;
            public String link_type;
            public String link_path;
            public LinkDetailDTO link_detail;
            public String child_sort;
            public Boolean can_show;


            /**
             * Nested inside AdvertisingDTO, so outside code names it
             * STY_GoodsDetails.AdvertisingDTO.LinkDetailDTO.
             */
            public static class LinkDetailDTO {
                public String name;
                public String id;
                public String handle;
            }
        }

        public static class ContentDTO {
            public String product_id;
            public String description;
            public String meta_title;
            public String meta_description;
            public String meta_keyword;
        }


        public static class CustomFieldDTO {
            public String field;
            public String value;
            public String name;
            public Boolean chart;
        }

        /**
         * Declares no fields, so an instance holds no data beyond being present or null.
         */
        public static class CustomFieldToSizeDTO {
        }

        public static class CategoriesDTO {
            public String id;
            public String name;
            public String parent_id;
            public String sort;
            public String status;
        }

        public static class DefaultSkuDTO {
            public String id;
            public String real_inventory;
            public String product_image_id;
            /**
             * compare_at_price and price are Object here, unlike the typed CompareAtPriceDTO on
             * the outer class, so readers must check the runtime type before casting.
             */
            public Object compare_at_price;
            public Object price;
            public String sku;
            public String feed_id;
            public String inventory;
            public String sold_status;
            public String status;
            public String image;
            public String image_width;
            public String image_height;
            public String product_id;
            public String grams;
            public String sort;
            public FlashSaleSkuDTO flash_sale_sku;
            public List<OptionsDTO> options;

            public static class FlashSaleSkuDTO {
                /**
                 * Inside FlashSaleSkuDTO the simple name PriceDTO resolves to the nested class
                 * just below, not to STY_GoodsDetails.PriceDTO, because the inner declaration
                 * shadows the outer one.
                 */
                public PriceDTO price;
                public String remaining_inventory;

                public static class PriceDTO {
                    public String value;
                    public String rate;
                    public String code;
                    public String price;
                    public String price_value;
                }
            }

            public static class OptionsDTO {
                public String key;
                public String id;
                public String value_id;
                public String supplier_spec;
                /**
                 * size_sort is a String, so sorting on it compares text: "10" sorts before "9"
                 * unless the values are parsed first.
                 */
                public String size_sort;
                public String value_name;
                public String name;
            }
        }

        /**
         * width and height are String here, so a missing value is null rather than 0 and sizes
         * must be parsed before use.
         */
        public static class ImagesDTO {
            public String product_id;
            public String id;
            public String sort;
            public String image;
            public String width;
            public String height;
            public String thumb;

        }

        public static class SpecificationDTO {
            public String id;
            public String name;
            public String value_id;
            public String value_name;
        }

        public static class ActivityWordDTO {
            public String key;
            public String word;
            public String sort;
        }

        public static class SizeChartDTO {
            public String product_id;
            public String image_src;
            public String device;
        }

        public static class AggregationActivityDTO {
            public String id;
            public String type;
            public String link_type;
            public String deep_path;
            public String product_type;
            public BestSkuIdDTO best_sku_id;

            public static class BestSkuIdDTO {
                public ImageDTO image;

                public static class ImageDTO {
                    public String image;
                }
            }
        }

}
