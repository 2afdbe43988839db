/*
 * Models one level of a product option picker. An option group holds its choices in child, and
 * next points to the following group, so groups form a singly linked chain. Each ChildDTO carries
 * one choice's sku id, price strings, stock, image, and the picker's click, disabled and notify
 * state. selectInformation, childName and isPurchased hold UI state for the group.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import com.google.gson.JsonObject;

import java.util.List;

public class STY_GoodListOptionMapDTO {
    public String id;//":633,
    public String type;//":1,
    public String name;//":"置业",
    public String selectInformation = "";//展示一级菜单下二级菜单已选中状态
    public String childName;
    public boolean isPurchased = false;//用以辨别购物车是否选中了购买按钮 来做高亮显示

    public List<ChildDTO> child;
    /**
     * The next option group; a walk along next stops where it is null.
     */
    public STY_GoodListOptionMapDTO next;

    public static class ChildDTO {
        public String value_id;//": 4569,
        public String value_name;//": "S/6122",
        /**
         * The unaltered value name, kept next to value_name.
         */
        public String origin_value_name;
        public String id;//": "6203",
        public String product_id;//": "693",
        public String activity_type_icon_word;//: 木子发货",
        public String sku;//": "SKU693SFAQ00010803",
        public String special_price;//": "G$ 0",
        public String image;//图片地址
        public int inventory;//": 1042,
        public String special_price_value;//": "0.00",
        public String origin_price;//": "G$ 0",
        public String origin_price_value;//": "0.00",
        public String price_code;//": "GYD"
        public String valueSizeName;
        public String colorName;
        public int isType = 0;//0 未处理，1：点击选中，2.禁用
        /**
         * Boxed flags starting false; a null here would throw when unboxed.
         */
        public Boolean isClickType = false;
        public Boolean isNotify = false;//默认为false true是通知
        /**
         * Same List<JsonObject> shape as custom_field_to_size on STY_GoodListDataDTO and
         * STY_GoodListSkusOptionsDTO.
         */
        public List<JsonObject> custom_field_to_size;

        public String skuId;
        public String giftSkuId;

    }

    public String option_key;//": "颜色分类"
}
