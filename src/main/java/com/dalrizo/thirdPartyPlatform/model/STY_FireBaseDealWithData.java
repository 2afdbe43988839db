package com.dalrizo.thirdPartyPlatform.model;

public class STY_FireBaseDealWithData {

    /**
     * value is a primitive double; an unset value reads as 0.0, not missing.
     */
    public double value;
    public String currency;// 貨幣ISO-4217（3個字母）, "TWD"
    public String transaction_id;// 交易識別碼, "T_12345"
    public String coupon;// 推廣/折扣券代碼, "SUMMER_FUN"
    public String payment_type;// 付款方式, "Credit Card"
    public double shipping;// 運費, 5.99
    public String shipping_tier;// 配送層級, "高鐵"


}
