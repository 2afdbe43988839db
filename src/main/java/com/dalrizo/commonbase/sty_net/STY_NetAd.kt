/*
 * Each call goes through STY_NewBaseApi with STY_Tools.responseWrapper, whose lambda turns the
 * body text s into the caller's result. The two poster calls share STY_Api.adPagePoster and differ
 * only in their "key" query value. Opening-ad results also go to providerOpeningAd's listeners, so
 * a screen can receive them without having made the call.
 */
package com.dalrizo.commonbase.sty_net

import android.content.Context
import com.dalrizo.commonbase.sty_model.STY_HomePageCouponDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools

/**
 * 广告接口: the opening ad, the ad slots of the order, coupon, wallet, me and pay-success pages
 * (posters by key), and claiming an ad's coupon.
 */
object STY_NetAd {

    /** The poster key of each page's ad slot. */
    enum class AdPageType(val key: String) {
        Order_List("order_list"),
        Order_Detail("order_detail"),
        Coupon("coupon"),
        User_Center("user_center"),
        Pay_Suc("pay_success")
    }

    /**
     * Listeners here get each parsed opening-ad result, including one whose data list is null.
     */
    val providerOpeningAd: STY_Provider<ResponseOpeningAd> = STY_Provider()

    /** 开屏广告 */
    fun netOpeningAd(context: Context?, function: ((ResponseOpeningAd?, String?) -> Unit)?) {
        // The query key "opening_ad" selects the opening ad on the shared poster endpoint.
        STY_NewBaseApi.get(STY_Api.adPagePoster, mapOf("key" to "opening_ad"),
            STY_Tools.responseWrapper(context, function) { response, s ->
                val result = ResponseOpeningAd(
                    STY_JsonUtils.JsonStringToList(s, ResponseOpeningAd.DataDTO::class.java)
                )
                // Listeners are told before the lambda returns the result to responseWrapper.
                providerOpeningAd.notifyListeners(result)
                result
            })
    }

    /** 页面广告位 */
    fun netAdPage(type: AdPageType, context: Context?, function: ((ResponseAdPage?, String?) -> Unit)?) {
        // The key string is what the server receives, not the constant name. For example,
        // AdPageType.Pay_Suc sends "pay_success".
        STY_NewBaseApi.get(STY_Api.adPagePoster, mapOf("key" to type.key),
            STY_Tools.responseWrapper(context, function) { response, s ->
                ResponseAdPage(STY_JsonUtils.JsonStringToList(s, ResponseAdPage.DataDTO::class.java))
            })
    }

    /** 领取广告优惠券: the result is true when the server accepted the claim. */
    fun netReceiveCoupon(coupon_id: String, site_id: String, context: Context?, function: ((Boolean?, String?) -> Unit)?) {
        // Any non-zero code gives null rather than false, so callers test for true.
        STY_NewBaseApi.post(STY_Api.advertisingCoupon, mapOf("coupon_id" to coupon_id, "site_id" to site_id),
            STY_Tools.responseWrapper(context, function) { response, s ->
                if (response.code == 0) true else null
            })
    }

    /** One link of an ad: the product, collection or coupon it opens. */
    class LinkDetailDTO {
        /**
         * Which of these fields the server fills depends on the link type, and any of them may be
         * null.
         */
        var id: String? = null
        var name: String? = null
        var handle: String? = null
        var code: String? = null
        var settings: STY_HomePageCouponDTO? = null
    }

    /**
     * Unlike the ad-page item, this item also carries a code.
     */
    class ResponseOpeningAd(var data: List<DataDTO>? = null) {
        class DataDTO {
            var id: String? = null
            var type: String? = null
            var code: String? = null
            var title: String? = null
            var image_path: String? = null
            var image_width: Int? = null
            var image_height: Int? = null
            var link_type: String? = null
            var deep_path: String? = null
            var can_show: Boolean? = null
            var link_detail: LinkDetailDTO? = null
        }
    }

    class ResponseAdPage(var data: List<DataDTO>? = null) {
        class DataDTO {
            var id: String? = null
            var type: String? = null
            var title: String? = null
            var image_path: String? = null
            var image_width: Int? = null
            var image_height: Int? = null
            var link_type: String? = null
            var deep_path: String? = null
            var can_show: Boolean? = null
            var link_detail: LinkDetailDTO? = null
        }
    }

    /**
     * Register-page ad items carry a text, an image and visibility, but no link.
     */
    class ResponseRegisterAd(var data: List<DataDTO>? = null) {
        class DataDTO {
            var id: String? = null
            var activity_text: String? = null
            var image_path: String? = null
            var can_show: Boolean? = null
        }
    }
}
