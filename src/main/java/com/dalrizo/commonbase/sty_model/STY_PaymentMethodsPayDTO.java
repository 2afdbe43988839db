/*
 * Describes one payment method with public, directly assignable fields and nested holder classes,
 * and has no methods. value is kept as a Gson JsonObject, a parsed JSON tree whose members are
 * read by key at run time. ValueDTO declares typed fields of its own, and its ExtraDTO nests a
 * list of STY_PaymentMethodsPayDTO, so the types can recurse.
 */
package com.dalrizo.commonbase.sty_model;

import com.google.gson.JsonObject;

import java.util.List;

public class STY_PaymentMethodsPayDTO {

    public String show_name;
    public List<IconsDTO> icons;
    public String message;
    public String name;
    public String sort;
    public String addtional_cost;
    public String supportsRecurring;
    public String text;
    public String channel;
    public String type;
    public String activity_view_name;
    public AddtionalCostPriceDTO addtional_cost_price;
    /**
     * enable is a Boolean object: using it in an if while it is null throws NullPointerException
     * on unboxing, so test it with Boolean.TRUE.equals(enable) where it may be absent.
     */
    public Boolean enable;

    public JsonObject value;
    public String balance_total;

    /**
     * Extra cost carried both as text (price) and as a Double (price_value); nothing keeps the two
     * in step.
     */
    public static class AddtionalCostPriceDTO {
        public String code;
        public String price;
        public Double price_value;
        public String rate;
        public String value;


    }

    public static class IconsDTO {
        public String created_at;
        public String id;
        public String image_id;
        public String name;
        public String sort;
        public String type;
        public String updated_at;
        public ImageDTO image;
        public PivotDTO pivot;


        public static class ImageDTO {
            public String created_at;
            public String height;
            public String id;
            public String path;
            public String updated_at;
            public String width;

        }

        public static class PivotDTO {
            public String payment_icon_id;
            public String payment_method_id;

        }
    }

    public static class ValueDTO {
        public List<String> brands;
        public String clientKey;
        public String env;
        public ExtraDTO extra;
        public String originKey;
        public String type;
        public String www_originKey;

        public static class ExtraDTO {
            public List<GroupsDTO> groups;
            public List<STY_PaymentMethodsPayDTO> paymentMethods;

            /**
             * Types supportsRecurring as Boolean, while the outer class has a String field of the
             * same name, so values need converting between them.
             */
            public static class PaymentMethods {
                public List<String> brands;
                public List<DetailsDTO> details;
                public String name;
                public Boolean supportsRecurring;
                public String type;

                public static class DetailsDTO {
                    public String key;
                    public Boolean optional;
                    public String type;
                }
            }

            public static class GroupsDTO {
                public String name;
                public List<String> types;
            }
        }
    }

}
