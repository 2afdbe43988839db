/*
 * Describes one payment method entry with display names, channel, icons, an extra-cost price and a
 * raw JSON value, and every class in it implements Serializable. The nested ValueDTO mirrors the
 * fields of the value payload. Its ExtraDTO refers back to STY_PaymentMethodsPayDTO for its
 * paymentMethods list, so the structure can nest recursively.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

public class STY_PaymentMethodsPayDTO implements Serializable {


    public List<IconsDTO> icons;
    public String name;
    public String show_name;
    public String channel;
    public String type;
    public String text;
    /**
     * This field is typed JsonObject, not the ValueDTO declared below.
     */
    public JsonObject value;
    public String sort;
    /**
     * Boxed Boolean that is null when the key is absent; unboxing a null here throws
     * NullPointerException.
     */
    public Boolean enable;
    public String message;
    public AddtionalCostPriceDTO addtional_cost_price;
    public String activity_view_name;
    public String balance_total;
    public String addtional_cost;
    /**
     * supportsRecurring is a String here but a Boolean in the nested PaymentMethods class.
     */
    public String supportsRecurring;


    public static class AddtionalCostPriceDTO implements Serializable {

        public String value;
        public String code;
        public String rate;
        public String price;
        /**
         * price_value is a boxed Double, unlike the String price fields elsewhere: a JSON number
         * binds to it directly, and a missing key leaves it null.
         */
        public Double price_value;
    }
    /**
     * Has the same fields as STY_ValueDTO; only the element type of its extra paymentMethods list
     * differs.
     */
    public static class ValueDTO implements Serializable{

        public String clientKey;
        public String originKey;
        public String www_originKey;
        public String env;
        public String type;
        public ExtraDTO extra;
        public List<String> brands;

        public static class ExtraDTO implements Serializable {
            public List<GroupsDTO> groups;
            /**
             * Holds outer STY_PaymentMethodsPayDTO items, not the PaymentMethods class declared
             * beside it, so nested entries carry icons, value and the other outer fields.
             */
            public List<STY_PaymentMethodsPayDTO> paymentMethods;

            public static class GroupsDTO implements Serializable {

                public String name;
                public List<String> types;
            }

            public static class PaymentMethods implements Serializable {

                public String name;
                public String type;
                public Boolean supportsRecurring;
                public List<String> brands;
                public List<DetailsDTO> details;

                public static class DetailsDTO implements Serializable {

                    public String key;
                    public String type;
                    public Boolean optional;
                }
            }
        }
    }

    public static class IconsDTO implements Serializable {

        public String id;
        public String name;
        public String sort;
        public String type;
        public String image_id;
        public String created_at;
        public String updated_at;
        public ImageDTO image;
        public PivotDTO pivot;

        public static class ImageDTO implements Serializable {

            public String id;
            public String path;
            public String width;
            public String height;
            public String created_at;
            public String updated_at;
        }

        public static class PivotDTO implements Serializable {

            public String payment_icon_id;
            public String payment_method_id;
        }
    }
}
