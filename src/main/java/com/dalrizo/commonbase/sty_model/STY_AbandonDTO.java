/*
 * Models a checkout payload as public fields: a coupon count, the default payment method, checkout
 * data with bought and gift SKUs, prepare data about the order being built, and the offered
 * shipping and payment methods. An OriginalBean adds a code, a message and an order id with an
 * email. Nested types are resolved by scope, so the same simple names, such as SkusDTO, PriceDTO
 * and ProductDTO, stand for different classes depending on which enclosing class refers to them.
 * The shipping and totals parts are kept as raw Gson trees for callers to read themselves.
 */
package com.dalrizo.commonbase.sty_model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

public class STY_AbandonDTO implements Serializable {

    public String coupon_count;
    public String default_payment_method;
    public CheckoutDataDTO checkout_data;
    public PrepareDataDTO prepare_data;
    public List<ShippingMethodsDTO> shipping_methods;
    public List<STY_PaymentMethodsPayDTO> payment_methods;


    /**
     * Nested result with an int code, a message and a DataBean holding an int order_id and an
     * email; code and order_id read as 0 when never set.
     */
    public OriginalBean original;

    public static class OriginalBean {
        public  int code;
        public  String message;
        public DataBean data;
        public static class DataBean {
            public  int order_id;
            public  String email;
        }
    }
    /**
     * Snapshot of the order being prepared: ids, version, coupon code, contact email, currency
     * code and address validity as a Boolean, which stays null when not given.
     */
    public static class PrepareDataDTO {
        public String _id;
        public String version;
        public String mid;
        public String coupon_code;
        public Boolean address_valid;
        public String email;
        public String currency_code;
        public String created_at;
        /**
         * Kept as a raw JsonElement, so any JSON shape (object, array or null) is accepted here,
         * and reading its fields means walking the tree by hand.
         */
        public JsonElement shipping;

        public static class SkusDTO {
            public String id;
            public String quantity;
            public String sku_id;
        }

        /**
         * Address shape with names, phone, email, city, state and district, a nested country id
         * and name, and the chosen shipping method id and title; company is typed Object, so it
         * takes whatever JSON value arrives.
         */
        public static class ShippingDTO {
            public String address_1;
            public String address_2;
            public String city;
            public Object company;
            public CountryDTO country;
            public String created_at;
            public String district;
            public String email;
            public String firstname;
            public String id;
            public String lastname;
            public String phone;
            public String shipping_method_id;
            public String shipping_method_title;
            public String state;

            public static class CountryDTO {
                public String id;
                public String name;
            }
        }
    }

    /**
     * One offered shipping option; its price field binds to the PriceDTO nested right here, not to
     * the checkout PriceDTO types.
     */
    public static class ShippingMethodsDTO {
        public String id;
        public String title;
        public String type;
        public String desc;
        public PriceDTO price;
        public String message;

        public static class PriceDTO {
            public String code;
            public String price;
            public String price_value;
            public String value;
        }
    }

    public static class CheckoutDataDTO {
        /**
         * Inside CheckoutDataDTO the simple name SkusDTO resolves to CheckoutDataDTO.SkusDTO, not
         * to PrepareDataDTO.SkusDTO or GiftSkuDTO.SkusDTO.
         */
        public List<SkusDTO> skus;
        public List<GiftSkuDTO> gift_sku;
        /**
         * Totals stay a raw JsonObject, so callers look up its keys by name and convert the values
         * themselves.
         */
        public JsonObject totals;
        public List<Messages> messages;

        public static class ProductRealPriceDTO {
            public String product_id;
            public String quantity;
            public String sku;
            public String sku_id;
        }

        /**
         * A gift line has the same core fields as a bought SKU but its own nested types: price
         * binds to GiftSkuDTO.PriceDTO, product to a ProductDTO without categories, and options to
         * GiftSkuDTO.OptionsDTO.
         */
        public static class GiftSkuDTO {
            public String id;
            public String product_id;
            public String image;
            public String sku;
            public PriceDTO price;
            public String quantity;
            public String inventory;
            public String status;
            public ProductDTO product;

            public List<OptionsDTO> options;
            public static class SkusDTO {
                public String handle;
                public String id;
                public String image;
                public String inventory;
                /**
                 * Typed Object, so Gson fills it with whatever the JSON holds, for example a map
                 * for an object or a list for an array.
                 */
                public Object options;
                public String product_id;
                public String sku;
                public String status;
            }
            public static class OptionMapDTO {
                public List<ChildDTO> child;
                public String id;
                public String name;

                public static class ChildDTO {
                    public String id;
                    public String image;
                    public String value_name;
                }
            }
            public static class OptionsDTO {
                public String id;
                public String name;
                public String value_name;
            }
            public static class EmptyPriceDTO {
                public String code;
                public String price;
                public String price_value;
                public String value;
            }
            public static class TotalPriceDTO {
                public String code;
                public String price;
                public String price_value;
                public String value;
            }
            public static class OriginPriceDTO {
                public String code;
                public String price;
                public String price_value;
                public String value;
            }
            public static class ProductDTO {
                public String id;
                public String name;
                public String handle;
                public String image;
                public String status;
                public String created_at;
                public String thumb;
                public String tips;
                public String price;

                public static class CategoriesDTO {
                    public String id;
                    public String name;
                    public String status;
                    public static class PivotDTO {
                        public String product_id;
                    }
                }
            }
            /**
             * Unlike PriceDTO, price_value here is a Double, so code that reads both must handle
             * the two types differently.
             */
            public static class CompareAtPriceDTO {
                public String code;
                public String price;
                public Double price_value;
                public String value;
            }
            public static class PriceDTO {
                public String code;
                public String price;
                public String price_value;
                public String value;
            }
        }

        /**
         * A bought line in the checkout: quantity, inventory and status as strings, a PriceDTO
         * with a string price_value, a CompareAtPriceDTO whose price_value is a Double, and the
         * product, options and tips.
         */
        public static class SkusDTO {
            public String id;
            public String product_id;
            public String image;
            public String sku;
            public PriceDTO price;
            public String quantity;
            public String inventory;
            public String status;
            public ProductDTO product;
            public String tips;
            public CompareAtPriceDTO compare_at_price;

            public List<OptionsDTO> options;
            public static class OptionsDTO {
                public String id;
                public String name;
                public String value_name;
            }
            public static class ProductDTO {
                public String id;
                public String name;
                public String handle;
                public String image;
                public String status;
                public String created_at;
                public String thumb;
                public String tips;
                public String price;
                /**
                 * Only this ProductDTO carries a categories list; the ProductDTO inside GiftSkuDTO
                 * has none.
                 */
                public List<CategoriesDTO> categories;
                public static class CategoriesDTO {
                    public String id;
                    public String name;
                    public String status;
                    public static class PivotDTO {
                        public String product_id;
                    }
                }
            }
            public static class EdmPriceDTO {
                public String code;
                public String price;
                public Double price_value;
                public String value;
            }
            public static class PriceDTO {
                public String code;
                public String price;
                public String price_value;
                public String value;
            }

            public static class ActivityDTO {
                public String tips;
                public String type;
            }

            public static class CompareAtPriceDTO {
                public String code;
                public String price;
                public Double price_value;
                public String value;
            }

            public static class TotalPriceDTO {
                public String code;
                public String price;
                public Double price_value;
                public String value;
            }
        }

        public static class CodDTO {
        }

        public static class AddSaleInfoDTO {
            /**
             * With Gson, the elements of a List<?> come back as generic values such as maps,
             * lists, strings, doubles or booleans rather than as a typed class.
             */
            public List<?> products;
        }

        public static class BuyGiftTipsDTO {
            public String tips;
            public String type;
        }

        /**
         * limit and status are strings while total is a Double, so comparing total with limit
         * needs a conversion first.
         */
        public static class FreeShippingDTO {
            public String limit;
            public String status;
            public Double total;
        }

        public static class SubTotalDTO {
            public String balance_in_exchange;
            public String code;
            public String title;
            public String type;
            public ValueDTO value;

            public static class ValueDTO {
                public String code;
                public String price;
                public String price_value;
                public String value;
            }
        }

        /**
         * One entry of checkout_data.messages, with a field name, a message text and a code, all
         * strings.
         */
        public static class Messages {
            public String field;
            public String message;
            public String code;
        }
    }

}
