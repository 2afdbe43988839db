/*
 * Models the cart contents: the SKU lines, the SKUs offered as add-on sales, the add-sale rules,
 * tips and the total value. Each SkusDTO line carries server data plus client-side state that
 * starts with fixed defaults: a selection flag, a keyboard flag and a list of tag strings. All
 * nested types implement Serializable, so the graph can pass through Java serialization when the
 * values held in its Object and List<?> fields are serializable too.
 */
package com.dalrizo.commonbase.sty_model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class STY_CartNum implements Serializable {

    public List<SkusDTO> skus;
    public String pre_sale_tip;
    public Boolean coupon_mutual_buy_gift;
    /**
     * Add-on SKUs reuse the same SkusDTO type as skus, so they carry the same client-side fields
     * and defaults.
     */
    public List<SkusDTO> add_sale_skus;
    public String automatic_info;
    public AddSaleInfoDTO add_sale_info;
    public String shipping_tips;
    public String total_value;
    public List<?> gap_discount_tirps;

    public static class SkusDTO implements Serializable {

        public CompareAtPriceDTO compare_at_price;
        public TotalPriceDTO total_price;
        public String id;
        public String sku;
        public String product_id;
        /**
         * inventory, check_status and quantity are ints, so an absent value reads as 0 rather than
         * null.
         */
        public int inventory;
        public String status;
        public String tips;
        public int check_status;
        public int quantity;
        public String image;
        public String product_image_id;
        public PriceDTO price;
        public String cart_id;
        public String activity_id;
        public String grams;
        public ProductDTO product;
        public Boolean buy_git_primary_product;
        public Boolean pre_sale;
        public String pre_sale_activity_id;
        public String pre_sale_view_more;
        public String sold_status;
        public String skuTypeNum;
        public List<?> tips_arr;
        public List<TagsDTO> tags;
        public List<OptionsDTO> options;
        public String feed_id;
        /**
         * Starts true on every new instance; Gson, using the implicit no-arg constructor, keeps
         * that default unless the JSON has an isSelected key.
         */
        public boolean isSelected = true;  //默认全部选中
        /**
         * Starts false; like isSelected, it changes only when set in code or present in the input.
         */
        public boolean isSoftKeyboard = false;
        /**
         * Starts as an empty ArrayList, separate from tags, so code can add tag text without a
         * null check.
         */
        public List<String> tagsString  = new ArrayList<>() ;  //标签
        public static class ProductDTO implements Serializable {
            public static class CategoriesDTO implements Serializable {

                public String id;
                public String name;
                public String status;
                public String parent_id;
                public String sort;
                public PivotDTO pivot;

                public static class PivotDTO implements Serializable {

                    public String product_id;
                    public String category_id;
                }
            }

            public String id;
            public String image;
            public String status;
            public String created_at;
            public String handle;
            public String name;
            public String thumb;
            public String tips;
            public String cost;
            public String weburl;
            public String released_at;
            public String spu;
            public String product_basic_category;
            public String first_released_at;
            public String sold_at;
            public String updated_at;
            /**
             * feed_id, module and vendor are typed Object and take whatever JSON value arrives.
             */
            public Object feed_id;
            public String image_width;
            public String image_height;
            public String in_advertising;
            public Object module;
            public String is_test_product;
            public Object vendor;
            public String price;
            public List<CategoriesDTO> categories;
        }

        public static class OptionsDTO implements Serializable {

            public String id;
            public String name;
            public String value_id;
            public String value_name;
        }

        public static class TagsDTO implements Serializable {

            public String sort;
            public String tag;
            public String tips;
        }

        public static class PriceDTO implements Serializable {

            public String code;
            public String price;
            public String price_value;
            public String rate;
            public String value;
        }

        public static class CompareAtPriceDTO implements Serializable {

            public String code;
            public String price;
            public String price_value;
            public String rate;
            public String value;
        }

        public static class TotalPriceDTO implements Serializable {

            public String code;
            public String price;
            public String price_value;
            public String rate;
            public String value;
        }
    }

    /**
     * Add-sale rule: tip texts, an ok flag, an activity id and product id lists as Integers, any
     * of which stays null when absent.
     */
    public static class AddSaleInfoDTO implements Serializable {

        public String show_tips;
        public String condition_tips;
        public Boolean ok;
        public Integer activity_id;
        public List<Integer> sale_products;
        public List<Integer> products;
        public List<Integer> all_products;
    }
}
