/*
 * Describes one collection with three parallel sets of banner and link fields, prefixed pc_, app_
 * and m_. Each set gives an image, jump id, link id, link type and login flag. It also carries the
 * collection's name, handle, filter and status, its category and navigation trees, and resolved
 * link details. The app link detail wraps a coupon settings object.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.dalrizo.commonbase.sty_model.STY_HomePageCouponDTO;

import java.util.List;

public class STY_GoodListCollectionDTO {
    public String id;//":5,

    public String pc_image;//图片
    public String pc_image_id;//跳转id
    public String pc_link_id;//内链id
    public String pc_link_type;//内链类型
    public String pc_need_login;//是否需要登录

    public String app_image;//图片
    /**
     * Unlike the String fields around them, app image height and width are ints, so they stay 0
     * when never set.
     */
    public int app_image_height;//高
    public int app_image_width;//宽
    public String app_image_id;//跳转id
    public String app_link_id;//内链id
    public String app_link_type;//内链类型
    public String app_need_login;//是否需要登录
    public String app_deep_link;//deeplink跳转

    public String m_image;//图片
    public String m_image_id;//跳转id
    public String m_link_id;//内链id
    public String m_link_type;//内链类型
    public String m_need_login;//是否需要登录
    public String sort_value;//":65521,
    public String name;//": "filmacidad-prueba1",
    public String handle;//":"collection/filmacidad-prueba1",
    public MCollectionDTO m_collection;

    public static class MCollectionDTO {

        public String id;
        public String name;
        public String handle;
    }

    /**
     * The filter is kept as raw JSON text in a String and is not parsed here.
     */
    public String filter_value;//": "[]",
    public String status;//": "1",
    public String description;//": "desc param asc",

    /**
     * Untyped values such as pc_link_detail and the List<?> fields need a type check before a
     * cast.
     */
    public Object pc_link_detail;

    public List<?> option_hidden;
    public List<?> collection_category;
    /**
     * category and navigations share the NavigationsDTO shape, so one renderer type can handle
     * either list.
     */
    public List<NavigationsDTO> category;
    public List<NavigationsDTO> navigations;
    public AppLinkDetailDTO app_link_detail;
    public MLinkDetailDTO m_link_detail;

    public static class MLinkDetailDTO {
        public String id;//":6,
        public String name;//": "add sale7",
        public String handle;//": "addsale7"
    }

    public static class AppLinkDetailDTO {
        public STY_HomePageCouponDTO settings;

    }

    public static class NavigationsDTO {
        public String id;//":22854,
        public String name;//": "Underwear",
        public String parent_id;//0,
        public String link_type;//"internal",
        public String link_id;//":22854,
        public String link_path;//":null,
        /**
         * new_in is boxed and may be null; unboxing a null throws NullPointerException.
         */
        public Boolean new_in;//false,
        public String deep_path;//": "",
        public String stress;//":0,
        public String hot;//: 0,
        public String image_path;//: null,
        /**
         * Resolved link target with id, name and handle, next to the raw link_type and link_id.
         */
        public LinkDetailDTO link_detail;

        public List<?> advertises;
        public List<?> blog;

        public static class LinkDetailDTO {
            public String id;
            public String name;
            public String handle;
        }

        public static class NavigationsCollectionDTO {
            public String id;
            public String name;
            public String handle;

        }
    }
}
