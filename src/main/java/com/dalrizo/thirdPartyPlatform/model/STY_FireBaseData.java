package com.dalrizo.thirdPartyPlatform.model;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and ItemsData are Serializable, but serializing still needs the items list to be
 * a Serializable List at runtime, such as ArrayList.
 */
public class STY_FireBaseData implements Serializable {
    public List<ItemsData> items;
    /**
     * value and shipping are primitive doubles, so unset reads as 0.0 rather than absent; the
     * String fields default to null.
     */
    public double value;
    public String currency;
    public String transaction_id;// 該交易的唯一標識符
    public String payment_type;// 結帳付款方式
    public String shipping_tier;// 所選的配送方式（例如，地面配送、次日配送）
    public String coupon;// 適用於此交易的編號
    public double shipping;// 運費
    public String item_list_id;// 購物車id
    public String item_list_name;// 購物車名稱


    public static class ItemsData implements Serializable {
        public String item_id;//全站貨號（商品 ID），例如 "JC-14379"
        public String item_name;//全站貨號（商品名稱），例如 "Kentucky KALE Shake"，這是做商品列表時顯示的名稱
        public String affiliation;// 商品的來源，例如 "Google Store"
        public String coupon;
        public double discount;// 商品的折扣金額
        public String item_brand;// 商品品牌，例如 "Google"
        public String item_category;// 商品類別，例如 "Apparel"
        public String item_category2;// 商品類別2，例如 "Adult"
        public String item_category3;// 商品類別3，例如 "Shirts"
        public String item_category4;// 商品類別4，例如 "Congress"
        public String item_category5;// 商品類別5，例如 "Dress shirts"
        public String item_list_id;// 購物車id
        public String item_list_name;// 購物車名稱
        public String item_variant;// 商品顏色&尺寸
        public String location_id;// 商品所在地區，例如 "L_12345"
        public double price;// 商品的價格，例如 10.0
        public String promotion_id;// 商品所屬促銷ID，例如 "P_12345"
        public String promotion_name;// 商品所屬促銷名稱，例如 "Summer Sale"
        public String currency;
        public int index;// 商品在列表中的位置 數字
        public int quantity;// 商品數量 ,例如 1
    }
}
