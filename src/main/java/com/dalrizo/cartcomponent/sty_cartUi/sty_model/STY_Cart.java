/*
 * Models the shopping cart as nested public-field types: item rows, gift items, add-on items,
 * coupons, free-shipping and discount hints, and server messages. The row types SkusDTO and
 * SkusTiTleDTO implement MultiItemEntity and return a settable multiItemType, so a row's layout
 * depends on the value assigned there before a multi-type adapter reads it. Besides payload data,
 * rows carry UI state such as isSelected, isSoftKeyboard and showSingleDescription, which starts
 * from fixed defaults. Most types here implement Serializable. A few parts stay as Gson
 * JsonElement or JsonObject trees that are read by key.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class STY_Cart implements Serializable {

    public String automatic_info;
    public List<ProductRealPriceDTO> product_real_price;
    /**
     * JsonElement, so the tips may be an object, array, primitive or JSON null; check the kind
     * before reading.
     */
    public JsonElement zero_buy_tips;

    /**
     * Raw JsonObject rather than the TotalsDTO declared below, so each total is read by key and
     * may be missing from the object.
     */
    public JsonObject totals;
    /**
     * Both totals are Strings, so any sum or comparison must parse them and handle null.
     */
    public String save_total;
    public String total_value;

    public List<SkusDTO> skus;
    public List<GiftSkuDTO> gift_sku;
    /**
     * Same SkusDTO type as skus. Rows here are not marked by their type, and the add_sale flag on
     * SkusDTO starts false until something sets it.
     */
    public List<SkusDTO> add_sale_skus;
    public List<STY_OrderCouponAll.DataDTO> shop_use_coupons;
    public AddSaleInfoDTO add_sale_info;
    public FreeShippingDTO free_shipping;
    public String shipping_tips;
    public List<GapDiscountTirpsDTO> gap_discount_tirps;
    public CartAddItemFreeDTO cart_add_item_free;
    public Zero_Buy_Qualified_Message zero_buy_qualified_message;
    public List<MessagesDTO> messages;
    /**
     * Boxed Boolean that stays null when not set, so unboxing it directly can throw.
     */
    public Boolean coupon_mutual_buy_gift;
    public String pre_sale_tip;

    /**
     * childDTO has no initialiser and starts null, while colorName and sizeName start as empty
     * strings, so a fresh instance holds non-null text in those two fields.
     */
    public STY_GoodListOptionMapDTO.ChildDTO childDTO;
    public String colorName="";
    public String sizeName="";

    public String shop_use_coupon_desc;

    public static class ZeroBuy implements Serializable {

        public String zero_buy_activity_id;
        public String zero_buy_activity_name;
        public String zero_buy_deep_link;

    }

    /**
     * quantity is a String here, whereas SkusDTO keeps quantity as an int, so moving values
     * between the two types needs parsing.
     */
    public static class ProductRealPriceDTO implements Serializable{

        public String quantity;
        public String product_id;
        public String sku_id;
        public String sku;
    }

    public static class MessagesDTO implements Serializable{

        public String field;
        public String message;
        public String code;
    }
    /**
     * All three values are Strings here, whereas STY_Abandon's FreeShippingDTO holds total as a
     * Double; code moving data between the two types needs a conversion.
     */
    public static class FreeShippingDTO implements Serializable{

        public String status;
        public String total;
        public String limit;
    }

    public static class BuyGiftTipsDTO implements Serializable {

        public String tips;
        public String type;
    }

    public static class ActivityDTO implements Serializable {

        public String activity_id;
        public String tips;

        public static class DefaultAddonAutoDiscountTipsDTO {

            public String activity_id;

            public static class AddonAutoDiscountPath {

                public String activity_id;
            }
        }
    }


    /**
     * Typed shape for a totals block with total and buy_gift_discount entries. The totals field
     * above does not use this type, so an instance has to be built or converted separately.
     */
    public static class TotalsDTO implements Serializable {

        public TotalDTO total;
        public BuyGiftDiscountDTO buy_gift_discount;


        public static class TotalDTO implements Serializable {

            public String title;
            public String code;
            public ValueDTO value;


            public static class ValueDTO implements Serializable {

                public String price;
                public String price_value;
                public String code;
                public String value;

            }
        }

        public static class BuyGiftDiscountDTO implements Serializable{

            public String title;
            public ValueDTO value;
            public String type;
            public String code;

            public static class ValueDTO implements Serializable{

                public String price;
                public String value;
                public String price_value;
                public String code;

            }
            /**
             * Declares no fields of its own, only the nested GiftSkuDTO and DetailDTO types, so an
             * instance of it carries no data.
             */
            public static class BuyGiftDiscountActivityDTO implements Serializable{

                public static class GiftSkuDTO implements Serializable{

                    public String id;
                    public String sku;
                    public String product_id;
                    public String inventory;
                    public String status;
                    public String price;
                    public String created_at;

                }

                public static class DetailDTO implements Serializable{

                    public String id;
                    public String name;
                    public String status;
                    public String type;
                    public String created_at;

                    public static class BuyGiftProductsDTO implements Serializable {

                        public String id;
                        public String type;
                        public String product_id;

                        public String created_at;
                        public String status;
                    }

                    public static class BuyGiftsDTO implements Serializable {

                        public String id;
                        public String type;
                    }
                }
            }
        }

        public static class SubTotalDTO implements Serializable {

            public String title;
            public String code;
            public ValueDTO value;
            public String type;
            public String value_in_exchange;


            public static class ValueDTO  implements Serializable{

                public String price;
                public String price_value;
                public String code;
                public String value;
                /**
                 * Unlike the other ValueDTO types in TotalsDTO, this one also has a rate field.
                 */
                public String rate;

            }
        }


    }

    /**
     * Typed with Integer and List<Integer>, while STY_Abandon's AddSaleInfoDTO uses Object and
     * wildcard lists for the same names. Here ok and activity_id are boxed and can be null.
     */
    public static class AddSaleInfoDTO implements Serializable {

        public Boolean ok;
        public String show_tips;
        public String condition_tips;
        public Integer activity_id;
        public List<Integer> products;
        public List<Integer> all_products;
        public List<Integer> sale_products;

    }

    /**
     * Holds the gap to a free-item threshold both as plain text (diff) and as structured prices
     * (min_cost, diff_price). free_shipping_tips and free_shipping_tip_html are separate strings.
     */
    public static class CartAddItemFreeDTO implements Serializable {

        public MinCostDTO min_cost;
        public DiffPriceDTO diff_price;
        public String diff;
        public String free_status;
        public String free_shipping_tips;
        public String free_shipping_tip_html;
        public LinkPathDTO link_path;

        public static class MinCostDTO  implements Serializable{

            public String value;
            public String price;
            public String price_value;
            public String code;
            public String rate;
        }

        public static class DiffPriceDTO  implements Serializable{

            public String value;
            public String price;
            public String price_value;
            public String code;
            public String rate;
        }

        public static class LinkPathDTO implements Serializable {

            public String handle;
            public String price_diff;
            public String activity_type;
        }
    }

    /**
     * The two primitive booleans read as false when absent, while the String fields read as null.
     */
    public static class GapDiscountTirpsDTO implements Serializable {

        public boolean addon_auto_discount_status;
        public String addon_auto_discount_tip;
        public boolean addon_auto_is_enough;
        public String deeplink;
        public AddonAutoDiscountPathDTO addon_auto_discount_path;
        public String activity_id;
        public String activity_type;

        public static class AddonAutoDiscountPathDTO implements Serializable {

            public String activity_type;
        }
    }


    public static class Zero_Buy_Qualified_Message implements Serializable {

        public String qualified;
        public String message;
    }


    /**
     * Main cart line row. Payload fields sit beside UI state fields whose initialisers set the
     * starting state of every newly built row.
     */
    public static class SkusDTO implements Serializable, MultiItemEntity {

        public String id;
        public String product_id;
        public String sku;
        public String activity_id;
        public String cart_id;
        /**
         * Primitive ints, so absent values read as 0. A row with quantity 0 and inventory 0 looks
         * the same as one whose values were never filled.
         */
        public int quantity;
        public int inventory;

        public PriceDTO price;

        public CompareAtPriceDTO compare_at_price;
        public String type_name;

        public String image;
        public ProductDTO product;
        public String skuTypeNum;

        public String tips;
        /**
         * Wildcard list, so element types are unknown and need checks before use.
         */
        public List<?> tips_arr;
        public String now;
        public int check_status;
        /**
         * Starts true, so a newly built row counts as selected until something clears it.
         */
        public boolean isSelected = true;
        public boolean isSoftKeyboard = false;
        /**
         * Starts at 0; groupingLastOne and add_sale start false.
         */
        public int showSingleDescription = 0;
        public boolean groupingLastOne = false;
        public boolean add_sale = false;

        public List<OptionsDTO> options;


        public String status;
        public String flash_sale_date_end;
        public List<TagsDTO> tags;
        /**
         * in_wish has no initialiser and starts null, so unboxing it on a fresh row throws
         * NullPointerException. zero_buy starts as Boolean.FALSE and unboxes to false.
         */
        public Boolean in_wish;
        public Boolean zero_buy = false;

        /**
         * Primitive int that starts at 0, separate from the String activity_id above; the two are
         * not kept in step by this class.
         */
        public int add_sale_activity_id = 0;

        /**
         * No initialiser, so it is 0 until assigned. For example, a row left at 0 and one set to 3
         * report types 0 and 3 to the adapter.
         */
        public int multiItemType;

        @Override
        public int getItemType() {
            // Returns multiItemType unchanged, so the assigned value alone decides the row's view
            // type.
            return multiItemType;
        }

        public static class OptionsDTO implements Serializable{

            public String id;
            public String name;
            public String value_id;
            public String value_name;

        }

        public static class TotalPriceDTO implements Serializable{

            public String value;
            public String price;
            public String code;
            public String price_value;

        }

        public static class CompareAtPriceDTO implements Serializable{

            public String value;
            public String price;
            public String code;
            public String price_value;

        }

        public static class PriceDTO implements Serializable{
            public String value;
            public String price;
            public String code;
            public String price_value;

        }


        public static class TagsDTO implements Serializable{

            public String tag;
            public String sort;
            public String tips;
        }

        /**
         * Has no categories list, although CategoriesDTO is declared inside it;
         * SkusTiTleDTO.ProductDTO uses this CategoriesDTO type for its own categories.
         */
        public static class ProductDTO implements Serializable{

            public String id;
            public String handle;
            public String name;
            public String price;
            public String image;
            public String thumb;
            public String created_at;
            public String status;
            public String product_basic_category;
            public String tips;


            public static class CategoriesDTO implements Serializable{

                public String id;
                public String name;
                public String status;

                public static class PivotDTO  implements Serializable{

                    public String product_id;

                }
            }
        }
    }


    /**
     * Unlike STY_Abandon's GiftSkuDTO, this type does not implement MultiItemEntity, so it has no
     * getItemType.
     */
    public static class GiftSkuDTO implements Serializable {

        public String id;

        public String product_id;

        public String sku;

        public String quantity;

        public String inventory;

        /**
         * Uses the nested PriceDTO, which has no rate field; only EmptyPriceDTO in this class
         * carries rate.
         */
        public PriceDTO price;

        public String status;

        public String image;
        public ProductDTO product;
        public List<OptionsDTO> options;


        public static class OptionsDTO implements Serializable{

            public String id;

            public String name;

            public String value_name;
        }

        public static class EmptyPriceDTO implements Serializable{
            public String value;
            public String price;
            public String code;
            public String price_value;
            public String rate;

        }

        public static class TotalPriceDTO implements Serializable{
            public String value;
            public String price;
            public String code;
            public String price_value;

        }

        public static class OriginPriceDTO implements Serializable{
            public String value;
            public String price;
            public String code;
            public String price_value;

        }

        public static class CompareAtPriceDTO implements Serializable{
            public String value;
            public String price;
            public String code;
            public String price_value;

        }

        public static class PriceDTO implements Serializable{
            public String value;
            public String price;
            public String code;
            public String price_value;

        }

        public static class ProductDTO implements Serializable{
            public String id;

            public String handle;

            public String name;

            public String price;

            public String image;

            public String thumb;

            public String created_at;

            public String status;

            public String tips;

            public static class CategoriesDTO implements Serializable{

                public String id;

                public String name;

                public String status;

                public static class PivotDTO implements Serializable{

                    public String product_id;


                }
            }
        }

    }

    /**
     * A row type that implements MultiItemEntity like SkusDTO. Its getItemType also returns
     * multiItemType, which is 0 until set.
     */
    public static  class SkusTiTleDTO implements Serializable, MultiItemEntity {
        public String id;
        public String product_id;
        public String sku;
        public int inventory;
        /**
         * Each row can carry its own add-on sale info, separate from the cart-level add_sale_info.
         */
        public AddSaleInfoDTO add_sale_info;
        public Boolean pre_sale;
        public String pre_sale_activity_id;
        public String pre_sale_view_more;
        /**
         * These three fields use SkusDTO's nested price classes, not the CompareAtPriceDTO,
         * TotalPriceDTO and PriceDTO declared inside this class. The rate field those inner
         * classes carry is therefore not available through these fields.
         */
        public SkusDTO.CompareAtPriceDTO compare_at_price;

        public SkusDTO.TotalPriceDTO total_price;

        public SkusDTO.PriceDTO price;

        public String image;
        public SkusDTO.ProductDTO product;
        public String product_image_id;
        public String tips;
        public List<?> tips_arr;
        public int check_status;
        public Boolean zero_buy;
        public int quantity;
        public boolean isSelected = true;
        public boolean isSoftKeyboard = false;
        public int showSingleDescription = 0;
        /**
         * Each instance gets its own new ArrayList, so the list starts empty rather than null and
         * is not shared between rows.
         */
        public List<String> tagsString = new ArrayList<String>();
        public String sold_status;


        /**
         * Primitive booleans that read as false when absent; addon_auto_discount_tip is a String
         * that reads as null.
         */
        public boolean addon_auto_discount_status;
        public String addon_auto_discount_tip;
        public boolean addon_auto_is_enough;

        public String feed_id;
        public Boolean buy_git_primary_product;
        /**
         * multiItemType feeds getItemType and starts at 0. topType is a separate int that also
         * starts at 0 and does not affect getItemType.
         */
        public int multiItemType;
        public int topType;
        public String grams;
        public String activity_id;
        public String activity_type;
        public String deeplink;
        public String cart_id;
        public String skuTypeNum;
        public String status;
        /**
         * JsonElement, so the activity data may be any JSON kind; check it before reading fields.
         */
        public JsonElement activity;
        /**
         * Typed with SkusDTO's OptionsDTO and TagsDTO rather than the identically shaped types
         * declared inside this class.
         */
        public List<SkusDTO.OptionsDTO> options;
        public List<SkusDTO.TagsDTO> tags;

        @Override
        public int getItemType() {
            return multiItemType;
        }

        public static class CompareAtPriceDTO  implements Serializable{

            public String price;
            public String code;
            public String value;
            public String rate;
            public String price_value;

        }

        public static class TotalPriceDTO implements Serializable{

            public String price;
            public String code;
            public String value;
            public String rate;
            public String price_value;

        }

        public static class PriceDTO implements Serializable{

            public String price;
            public String code;
            public String value;
            public String rate;
            public String price_value;

        }
        public static class OptionsDTO implements Serializable{

            public String id;
            public String name;
            public String value_id;
            public String value_name;

        }

        public static class TagsDTO implements Serializable{

            public String tag;
            public String sort;
            public String tips;
        }

        public static class ProductDTO implements Serializable{

            public String id;
            public String handle;
            public String name;
            public String price;
            public String image;
            public String thumb;
            public String created_at;
            public String status;
            /**
             * module, feed_id and vendor are Object, so their shapes are not fixed by this class.
             */
            public Object module;
            public String tips;
            public String product_basic_category;
            public String spu;
            public String released_at;
            public String image_width;
            public String image_height;
            public String first_released_at;
            public String sold_at;
            public Object feed_id;
            public String cost;
            public String is_test_product;
            public String in_advertising;
            public String weburl;
            public Object vendor;
            public String updated_at;
            /**
             * Elements are SkusDTO.ProductDTO.CategoriesDTO, which has only id, name and status,
             * so parent_id, sort and pivot from the CategoriesDTO declared below are not read
             * through this list.
             */
            public List<SkusDTO.ProductDTO.CategoriesDTO> categories;

            public static class CategoriesDTO  implements Serializable{

                public String id;
                public String name;
                public String status;
                /**
                 * Typed with SkusDTO's PivotDTO, which holds only product_id, so category_id from
                 * the PivotDTO declared below is not reachable through this field.
                 */
                public SkusDTO.ProductDTO.CategoriesDTO.PivotDTO pivot;
                public String parent_id;
                public String sort;

                public static class PivotDTO implements Serializable{

                    public String product_id;
                    public String category_id;

                }
            }
        }

    }


}
