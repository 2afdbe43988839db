/*
 * Holds a checkout snapshot as nested public-field types with no logic of their own. It covers a
 * code and message wrapper carrying an order id and email, checkout totals and line items,
 * prepared address data, a wallet balance, and payment and shipping options. Some parts stay as
 * Gson JsonObject or JsonElement trees, so callers read those by key rather than through a nested
 * class. The only behaviour is in SkusDTO and GiftSkuDTO: their getItemType returns the fixed
 * values 1 and 2, so a multi-type list adapter can tell regular rows from gift rows when both
 * share one list.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

public class STY_Abandon implements Serializable {

    /**
     * Kept as a String, so the count must be parsed before any arithmetic, and an absent value is
     * null rather than 0.
     */
    public String coupon_count;

    public String default_payment_method;

    public OriginalBean original;
    public CheckoutDataDTO checkout_data;
    public WalletInfo wallet_info;

    public PrepareDataDTO prepare_data;

    public List<STY_PaymentMethodsPayDTO> payment_methods;


    public List<ShippingMethodsDTO> shipping_methods;

    /**
     * code here and order_id in DataBean are primitive ints, so an absent value reads as 0, not
     * null; a 0 order_id cannot be told apart from a missing one.
     */
    public static class OriginalBean {
        public int code;
        public String message;
        public DataBean data;


        public static class DataBean {

            public int order_id;
            public String email;


        }
    }


    /**
     * One selectable shipping option. Its price uses its own nested PriceDTO with four String
     * fields, separate from the SkusDTO price type even though the shape matches.
     */
    public static class ShippingMethodsDTO {

        public String id;
        public String type;
        public String title;
        public String desc;
        public String message;
        public PriceDTO price;

        public static class PriceDTO {

            public String value;
            public String price;
            public String code;
            public String price_value;

        }
    }

    public static class CheckoutDataDTO {


        /**
         * Raw JsonObject with no typed class, so each total is looked up by key and may be absent;
         * a caller must check has(key) or handle null from get.
         */
        public JsonObject totals;
        public AddSaleInfoDTO add_sale_info;
        public String save_total;
        /**
         * Gift rows report item type 2, so they can be merged with the type-1 rows from skus into
         * one adapter list and still get a separate layout.
         */
        public List<GiftSkuDTO> gift_sku;
        /**
         * Uses the same SkusDTO as skus, so these rows also report item type 1; a caller that must
         * render them differently has to keep the two lists apart itself.
         */
        public List<SkusDTO> add_sale_skus;
        public List<STY_OrderCouponAll.DataDTO> shop_use_coupons;
        /**
         * qualified is a String, not a boolean, so callers compare its text instead of testing a
         * flag.
         */
        public Zero_Buy_Qualified_Message zero_buy_qualified_message;
        public List<SkusDTO> skus;
        public  List<Messages> messages;

        public static class Messages {

            public String field;
            public String message;
            public String code;
        }

        public static class ProductRealPriceDTO {

            public String product_id;
            public String quantity;
            public String sku;
            public String sku_id;
        }

        /**
         * Regular line-item row. quantity and inventory arrive as Strings, so stock or count
         * checks need a parse and must handle null or non-numeric text.
         */
        public static class SkusDTO implements MultiItemEntity, Serializable {
            public String id;

            public String product_id;
            public String sku;
            public String quantity;


            public String inventory;
            public PriceDTO price;

            public String type_name;
            public String status;
            public String activity_id;
            public String image;
            public ProductDTO product;
            public String tips;

            /**
             * price_value here is a boxed Double while PriceDTO's price_value is a String, so
             * comparing sale and compare-at prices needs a conversion on one side, and the Double
             * can be null.
             */
            public CompareAtPriceDTO compare_at_price;
            public List<OptionsDTO> options;


            public static class OptionsDTO implements Serializable {

                public String id;
                public String name;
                public String value_name;

            }

            public static class ActivityDTO {

                public String type;
                public String tips;
            }

            public static class PriceDTO implements Serializable {

                public String value;
                public String price;
                public String code;
                public String price_value;
            }

            public static class TotalPriceDTO {

                public String value;
                public String price;
                public String code;
                public Double price_value;

            }

            public static class EdmPriceDTO {

                public String value;
                public String price;
                public String code;
                public Double price_value;

            }

            public static class CompareAtPriceDTO implements Serializable {

                public String value;
                public String price;
                public String code;
                public Double price_value;


            }

            public static class ProductDTO implements Serializable {

                public String id;
                public String handle;
                public String name;
                public String price;
                public String image;
                public String thumb;
                public String created_at;
                public String status;
                public String tips;
                public String product_basic_category;
                public List<CategoriesDTO> categories;

                public static class CategoriesDTO implements Serializable {

                    public String id;

                    public String name;

                    public String status;

                    public static class PivotDTO {

                        public String product_id;

                    }
                }


            }

            @Override
            public int getItemType() {
                // Every regular row returns the constant 1; the multi-item adapter maps this value
                // to a layout, so changing it means changing the type the adapter registers for
                // these rows.
                return 1;
            }
        }

        public static class GiftSkuDTO implements MultiItemEntity {

            public String id;

            public String product_id;

            public String sku;

            public String quantity;

            public String inventory;

            public PriceDTO price;

            public String status;

            public String image;
            public ProductDTO product;
            public List<OptionsDTO> options;

            @Override
            public int getItemType() {
                // Constant 2 separates gift rows from type-1 rows. For example, a list of two skus
                // followed by one gift reports types 1, 1, 2.
                return 2;
            }
            public static class PriceDTO {

                public String value;

                public String price;

                public String code;

                public String price_value;


            }

            public static class SkusDTO {

                public String id;

                public String handle;

                public String image;

                public String inventory;

                /**
                 * Declared as Object, so whatever shape the value takes is held without a fixed
                 * type, and callers must check its runtime class before using it.
                 */
                public Object options;

                public String product_id;

                public String sku;

                public String status;
            }

            public static class OptionMapDTO {

                public String id;

                public String name;

                public List<ChildDTO> child;

                public static class ChildDTO {

                    public String id;

                    public String image;

                    public String value_name;
                }
            }

            public static class EmptyPriceDTO {

                public String value;

                public String price;

                public String code;

                public String price_value;
            }

            public static class TotalPriceDTO {

                public String value;

                public String price;

                public String code;

                public String price_value;
            }

            public static class OriginPriceDTO {

                public String value;

                public String price;

                public String code;

                public String price_value;
            }

            public static class CompareAtPriceDTO {

                public String value;

                public String price;

                public String code;

                public Double price_value;
            }

            /**
             * Unlike SkusDTO.ProductDTO, this type has no categories list or
             * product_basic_category, although it declares a CategoriesDTO inside it.
             */
            public static class ProductDTO {

                public String id;

                public String handle;

                public String name;

                public String price;

                public String image;

                public String thumb;

                public String created_at;

                public String status;

                public String tips;

                public static class CategoriesDTO {

                    public String id;

                    public String name;

                    public String status;

                    public static class PivotDTO {

                        public String product_id;


                    }
                }
            }

            public static class OptionsDTO {

                public String id;

                public String name;

                public String value_name;
            }
        }

        public static class CodDTO {
        }

        public static class BuyGiftTipsDTO {

            public String tips;
            public String type;
        }

        /**
         * limit and status are Strings while total is a boxed Double, so comparing total with
         * limit needs limit parsed first, and total may be null.
         */
        public static class FreeShippingDTO {

            public String limit;
            public String status;
            public Double total;
        }

        public static class SubTotalDTO {

            public String title;

            public String code;
            public ValueDTO value;

            public String type;

            public String balance_in_exchange;

            /**
             * Nested activity data for this subtotal entry. meet_status is a boxed Boolean, so
             * unboxing it when absent throws NullPointerException.
             */
            public CodActivityDTO cod_activity;

            public static class ValueDTO {

                public String value;

                public String price;

                public String code;

                public String price_value;
            }

            public static class CodActivityDTO {

                public Boolean meet_status;
                public String cod_activity_id;
                public String name;
                public String amount_remind;
                public String show_tips;

                public String product_type;
                public List<Object> products;

            }
        }

        /**
         * activity_id and the mutex and type fields are Object, and the product lists are wildcard
         * lists, so element types are unknown at compile time and need checks or casts. ok is a
         * boxed Boolean that can be null.
         */
        public static class AddSaleInfoDTO {

            public String show_tips;
            public String condition_tips;

            public Object activity_id;
            public Boolean ok;


            public List<?> products;
            public List<?> sale_products;

            public Object buy_gift_mutex_type;
            public Object automatic_discount_mutex_type;
            public Object product_type;
            public List<?> add_sale_product_real_price;

        }

        public static class Zero_Buy_Qualified_Message {

            public String qualified;
            public String message;
        }
    }


    public static class PrepareDataDTO {

        public String _id;
        public String email;
        public String created_at;
        public String mid;
        public String version;

        /**
         * Boxed Boolean with three states: true, false or null when not provided. Testing it with
         * a plain if unboxes it and fails on null.
         */
        public Boolean address_valid;



        /**
         * Kept as JsonElement instead of ShippingDTO, so it may be an object, array, primitive or
         * JSON null; check isJsonObject before reading address fields from it.
         */
        public JsonElement shipping;
        public String coupon_code;
        public String currency_code;

        public static class SkusDTO {

            public String id;
            public String sku_id;
            public String quantity;
        }

        public static class ShippingDTO {

            public String address_1;
            public String address_2;
            public String email;
            public String id;
            public String city;
            public String firstname;
            public String lastname;
            public String state;
            public String phone;
            public String postcode;
            public String district;
            /**
             * company is Object, so its shape is not fixed by this class.
             */
            public Object company;
            public String shipping_method_id;
            public String shipping_method_title;
            /**
             * Also a JsonElement rather than CountryDTO, so the country may arrive as an object
             * with id and name or as some other JSON kind; inspect it before reading.
             */
            public JsonElement country;
            public String created_at;

            public static class CountryDTO {

                public String id;
                public String name;

            }
        }
    }

    /**
     * Unlike most checkout types in this file, WalletInfo and all its nested types implement
     * Serializable.
     */
    public static class WalletInfo implements Serializable {

        public String channel;
        public String name;
        public String sort;
        public Value value;
        public List<IconsDTO> icons;


        /**
         * Each balance comes as two independent Strings, a raw value and a _format value. Nothing
         * here keeps them in step, so code that changes one must change the other.
         */
        public static class Value implements Serializable {

            /**
             * Primitive boolean, so an absent value reads as false.
             */
            public boolean all_balance;
            public String currency;
            public String balance_format;
            public String available_balance_format;
            public String available_balance;
            public String extra_balance_format;
            public String extra_balance;
            public String balance;
        }

        public static class IconsDTO implements Serializable {

            public String name;
            public Image image;

            public static class Image implements Serializable {

                public String path;
            }
        }

    }

}
