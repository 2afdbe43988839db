/*
 * Holds a payment configuration payload: keys, env and type, a brands list, and an extra part that
 * groups payment type names and lists payment methods with their detail fields. Its fields match
 * STY_PaymentMethodsPayDTO.ValueDTO, except that this version is not Serializable and its
 * paymentMethods use the nested PaymentMethodsDTO.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

import java.util.List;

public class STY_ValueDTO {

    public String clientKey;
    public String originKey;
    public String www_originKey;
    public String env;
    public String type;
    public ExtraDTO extra;
    public List<String> brands;

    public static class ExtraDTO {
        public List<GroupsDTO> groups;
        public List<PaymentMethodsDTO> paymentMethods;

        public static class GroupsDTO {

            public String name;
            public List<String> types;
        }

        public static class PaymentMethodsDTO {

            public String name;
            public String type;
            public Boolean supportsRecurring;
            public List<String> brands;
            public List<DetailsDTO> details;

            public static class DetailsDTO {

                public String key;
                public String type;
                public Boolean optional;
            }
        }
    }
}
