/*
 * Loads the customer's coupons one page at a time, filtered by status, and publishes each
 * successfully parsed page through providerCoupon. It also posts a coupon id to an advertising
 * endpoint. ResponseCoupon mirrors the JSON: a list of coupons plus meta with pagination and used
 * and unused totals. CouponStatus supplies the numeric status sent with each query, and CouponType
 * decodes each coupon's type letter.
 */
package com.dalrizo.mecomponent.sty_net

import android.content.Context
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_model.STY_MetaDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.google.gson.annotations.SerializedName

object STY_NetMyCoupon {

    /**
     * 优惠券页
     */

    //多端共享，实时更新数据
    val providerCoupon: STY_Provider<ResponseCoupon> = STY_Provider()

    class ResponseCoupon {
        var data: List<DataDTO>? = null
        var meta: MetaDTO? = null


        class DataDTO {

            /**
             * id : 1
             * code : ASDASD
             * coupon_type : jkljklk
             * currency_code : uuuu
             * currency_symbol : aaa
             * discount : 1.15
             * date_start : 2020.12.25
             * date_end : 2021.4.5
             * use_condition_txt : fjkldsjfklasfd
             * code_desc : 需满xxxx使用
             */

            var id: Int? = null
            var code: String? = null
            var currency_code: String? = null
            var currency_symbol: String? = null
            var discount: String? = null
            var date_start: String? = null
            var date_end: String? = null
            var use_condition_txt: String? = null
            var code_desc: String? = null
            /**
             * The JSON key is "object", which is a Kotlin keyword and cannot be a property name,
             * so it is mapped onto objectX.
             */
            @SerializedName("object")
            var objectX: String? = null
            var collection: String? = null
            var jump_url: String? = null
            var deep_path: String? = null


            var can_use: Boolean? = null
            var coupon_type: String? = null
            /**
             * Matches coupon_type against CouponType codes, so "P" gives Discount. It throws if
             * coupon_type is null or matches none of F, P and S.
             */
            val couponType: CouponType
                get() {
                    return CouponType.values().first { it.code == coupon_type!! }
                }

        }

        class MetaDTO {
            /**
             * pagination : {"total":36,"count":30,"per_page":30,"current_page":1,"total_pages":2}
             */

            var pagination: STY_MetaDTO.PaginationDTO? = null
            var extend: ExtendDTO? = null

            class ExtendDTO {
                var used_total: Int? = null
                var unused_total: Int? = null

            }
        }
    }

    enum class CouponType(val code: String, val desc: String) {
        FullReduction("F", "满减"),
        Discount("P", "折扣"),
        PackageMail("S", "包邮"),
    }

    /**
     * statusCode is the value sent as the "status" query parameter, so Expired requests status=3.
     */
    enum class CouponStatus(val statusCode: Int, val statusDesc: String) {
        Unused(1, "未使用"),
        Used(2, "已使用"),
        Expired(3, "已过期"),
        Available(4, "可使用"),
    }


    fun netCoupon(status: CouponStatus, page: Int, context: Context?, function: ((ResponseCoupon?, String?) -> Unit)?) {
        status.statusDesc.logWtf()

        // The page size is fixed at 10, so page 2 asks for coupons 11 to 20. A non-zero code hands
        // null to the callback and skips notifying providerCoupon.
        STY_NewBaseApi.get("customer_coupon", mapOf("status" to status.statusCode, "page" to page, "limit" to 10), STY_Tools.responseWrapper<ResponseCoupon?>(context, function, { resp, msg ->
            if (resp.code != 0) null
            else STY_JsonUtils.StringToObject(msg, ResponseCoupon::class.java)?.apply { providerCoupon.notifyListeners(this) }
        }))
    }

    class ResponseAdCoupon

    /**
     * ResponseAdCoupon declares no properties, so the parsed result carries no fields from the
     * response.
     */
    fun netAdCoupon(coupon_id: Long, context: Context?, function: ((ResponseAdCoupon, String?) -> Unit)?) {
        STY_NewBaseApi.post("advertising/coupon", mapOf("coupon_id" to coupon_id), STY_Tools.responseWrapper<ResponseAdCoupon>(context, function, { resp, msg ->
            STY_JsonUtils.StringToObject(msg, ResponseAdCoupon::class.java)
        }))
    }
}
