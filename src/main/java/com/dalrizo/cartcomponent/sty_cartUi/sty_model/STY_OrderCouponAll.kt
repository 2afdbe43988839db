/*
 * Holds the available-coupon list that Gson fills from JSON. Each DataDTO is one coupon, with
 * nearly every field a nullable string.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model

import com.google.gson.annotations.SerializedName

//可用优惠券列表
class STY_OrderCouponAll {
    /**
     * Stays null when the response has no data key.
     */
    var data: MutableList<DataDTO>? = null

    class DataDTO {
        /**
         * Unlike the other fields, this one is non-null and defaults to an empty string. Gson
         * skips Kotlin null checks, so an explicit JSON null can still land here.
         */
        var coupon_type: String = ""
        var code_desc: String? = null
        var jump_url: String? = null
        var id: String? = null
        var code: String? = null
        var currency_code: String? = null
        var currency_symbol: String? = null
        var discount: String? = null
        var format_price: String? = null
        var date_start: String? = null
        var date_end: String? = null
        var min_discount_value: String? = null
        var customer_id: Int? = null
        var can_use: Boolean? = null
        var use_condition_txt: String? = null
        /**
         * The JSON key "object" is a Kotlin keyword, so the property is renamed and mapped back by
         * this annotation.
         */
        @SerializedName(value = "object")
        var objectX: String? = null
    }
}
