/*
 * Groups an invite activity, a products block and a record block as nested classes with public
 * fields. Award amounts use separate Inviter and Newer classes with identical fields, and each
 * record entry reuses the inviter amount type, so it can be handled by the same code as the
 * activity's inviter amount. Pagination values are Integer wrappers and may be null.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.google.gson.JsonElement;

import java.util.List;

public class STY_InviteModul {
    public STY_InviteModul.ActivityDTO activity;

    public InviteModul_Products products;

    public InviteModul_Record record;

    public static class InviteModul_Products {
        public STY_GoodListProductsDTO products;
        public JsonElement advertising;
    }

    public static class InviteModul_Record {
        public RecordMeta meta;
        public List<RecordData> data;

        public static class RecordData {
            public String id;
            public String customer_award_time;
            public String email;
            public ActivityDTO.InviterAwardAmountDTO inviter_award_amount;
            /**
             * Starts as the string "1" on every new record instead of null, so a reader needs no
             * null check unless something overwrites it.
             */
            public String indexType = "1";

        }

        public static class RecordMeta {
            /**
             * Declared as List<?>, so elements read back only as Object and nothing but null can
             * be added through this reference.
             */
            public List<?> extend;
            public PaginationDTO pagination;

            public static class PaginationDTO {
                public Integer total;
                public Integer count;
                public Integer per_page;
                public Integer current_page;
                public Integer total_pages;

            }

        }
    }

    public static class ActivityDTO{
        public String id;
        public String name;
        public String date_start;
        public String date_end;
        public String status;
        public String link_type;
        public String deep_path;
        public String sort;
        public String share_image;
        public String rule;

        public NewerAwardAmountDTO newer_award_amount;
        public InviterAwardAmountDTO inviter_award_amount;

        public String award_condition;
        public String share_text;
        public String show_activity;

        public List<String> share_platform;

        public static class LinkDetailDTO {
            public String handle;
            public String id;
            public String name;
        }

        public static class InviterAwardAmountDTO {
            public String value;
            public String rate;
            public String code;
            public String price;
            public String price_value;
        }

        /**
         * Same five fields as InviterAwardAmountDTO but a separate type, so a value of one cannot
         * be assigned to a field of the other.
         */
        public static class NewerAwardAmountDTO {
            public String value;
            public String rate;
            public String code;
            public String price;
            public String price_value;
        }

    }
}
