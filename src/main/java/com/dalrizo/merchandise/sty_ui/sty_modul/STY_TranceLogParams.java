/*
 * Describes one event record: top-level id, type, time and retry strings, a HeaderDTO of context
 * strings, and a DataDTO describing a page and its objects with a list of ItemsDTO entries. Every
 * scalar, including retry counts, ranks, prices and times, is a String, so nothing is parsed or
 * validated here.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import java.util.List;

public class STY_TranceLogParams {

    public String event_type;
    public String trace_id;
    public DataDTO data;
    public String log_type;
    public String retry_times;
    public String event_time;
    public String event_index;
    public HeaderDTO header;

    public static class HeaderDTO {
        public String cv_chl;
        public String domain;
        public String site;
        public String refer_url;
        public String utm_code;
        public String timezone;
        public String url;
        public String app_type;
        public String cookie_id;
        public String cv_ts;
        public String currency;
        /**
         * Typed as Object, so a reader has to check its runtime type before casting.
         */
        public Object subscribe_email;
        public String session_id;
        public String user_id;
        public String user_lang;
    }

    public static class DataDTO {
        public String event_id;
        public String unique_event_id;
        public String unique_page_id;
        public String page_name;
        public String page_path;
        public String page_title;
        public String object_id2;
        public String object_type;
        public String object_type2;
        public ParamsDTO params;
        public ExtInfoDTO ext_info;
        public String page_id;
        public String page_module;
        public String rank;
        public String object_id;
        public List<ItemsDTO> items;


        /**
         * Shares five fields with ItemsDTO below; ItemsDTO adds adv, rank, sku, product and url
         * for each listed entry.
         */
        public static class ParamsDTO {
            public List<String> category;
            public String image_link;
            public String original_price;
            public String page_module_title;
            public String price;
        }

        /**
         * Declares no fields, so ext_info holds nothing beyond being present or null.
         */
        public static class ExtInfoDTO {
        }

        public static class ItemsDTO {
            public String adv;
            public List<String> category;
            public String image_link;
            public String original_price;
            public String page_module_title;
            public String price;
            public String rank;
            public String sku;
            public String product;
            public String url;
        }
    }
}
