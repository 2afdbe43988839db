/*
 * Builds a Bundle of payment arguments and opens a payment screen through
 * STY_ARouterUtil.schemeActivity. startPayment stores the header string and the trace parameters
 * in lateinit fields, reads "order_id" from STY_UserSPUtils and hands off to launchPayment, which
 * reads those fields back. For the "adyen" channel it picks the matching entry from payResult's
 * extra.paymentMethods and routes to "/googlePay/code" only when an entry matched. Any other
 * channel routes to "/wp/googlePay/code". selectedPayment and merchantCode keep their last values
 * across calls on the same instance. buildPayBundle builds a smaller bundle from its arguments
 * alone.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils

/**
 * 支付路由辅助类
 */
class PaymentNavigator {

    /**
     * Set only in the "adyen" branch, while the other branch serializes whatever an earlier call
     * left here, which is null on a new instance.
     */
    var selectedPayment: com.google.gson.JsonObject? = null
    var merchantCode: String = ""
    /**
     * Both lateinit fields are assigned in startPayment, so calling launchPayment first on a new
     * instance throws UninitializedPropertyAccessException.
     */
    lateinit var codeHeardDataS: String
    lateinit var PayParamsData: Map<String, Any>
    var extras: Map<String, Any> = HashMap()

    fun startPayment(
        activity: AppCompatActivity,
        content: Context,
        payTypeChannel: String,
        payChannel: String,
        payNameType: String,
        payNameMid: String,
        pymId: Int,
        codeHeardData: String,
        PayParams: Map<String, Any>,
        afterPayValue: com.google.gson.JsonObject,
        chooseCouponId: String,
        is_reall: String,
        phone: String,
        walletAmount: String
    ) {
        this.codeHeardDataS = codeHeardData
        this.PayParamsData = PayParams

        val orderId = STY_UserSPUtils.getInstance().getString("order_id")
        // payTypeChannel becomes launchPayment's paymentName and payChannel becomes its
        // paymentType, so the argument order differs between the two methods.
        launchPayment(
            activity, content, orderId, payTypeChannel, payChannel, pymId,
            payNameMid, afterPayValue, chooseCouponId, is_reall, phone, walletAmount
        )
    }

    fun launchPayment(
        activity: AppCompatActivity,
        context: Context,
        orderId: String,
        paymentName: String, // 支付方式名字
        paymentType: String, // 支付渠道
        pymId: Int,
        paymentNameMid: String,
        payResult: com.google.gson.JsonObject,
        chooseCouponId: String,
        isReall: String,
        phone: String,
        walletAmount: String?
    ) {
        if (paymentType == "adyen") {
            // ADYEN 从支持列表里找到当前选择的支付方式
            val extra = payResult.get("extra")
            if (extra != null && extra.isJsonObject) {
                val paymentMethods =
                    (extra as com.google.gson.JsonObject).get("paymentMethods")
                if (paymentMethods.isJsonArray) {
                    for (j in 0 until paymentMethods.asJsonArray.size()) {
                        val `object` = paymentMethods.asJsonArray.get(j)
                        if (`object`.isJsonObject) {
                            val type = `object`.asJsonObject
                                .get("type").toString()
                            // Gson's toString gives the element's JSON text, so a string arrives
                            // quoted, and the substring strips one character from each end:
                            // "\"card\"", of length 6, becomes card.
                            val type_substring =
                                type.substring(1, type.length - 1)
                            // There is no break, so when several entries share the type the last
                            // one wins.
                            if (type_substring.equals(paymentName)) {
                                selectedPayment = `object`.asJsonObject
                            }
                        }
                    }
                }
                // Unlike type above, this keeps the JSON text as is, so a string value keeps its
                // surrounding quotes.
                val clientKey =
                    payResult.get("clientKey").toString()
                // merchantcode takes precedence, and if that key is present at all merchantAccount
                // is never read. With neither key, merchantCode keeps its previous value.
                if (payResult.get("merchantcode") != null) {
                    if (!TextUtils.isEmpty(payResult.get("merchantcode").toString())) {
                        merchantCode = payResult
                            .get("merchantcode").toString()
                    }
                } else if (payResult.get("merchantAccount") != null &&
                    !TextUtils.isEmpty(payResult.get("merchantAccount").toString())) {
                    merchantCode = payResult
                        .get("merchantAccount").toString()
                }
                LogUtils.wTag("dssdsddsdsdssaddsds", merchantCode)
                val args = Bundle()
                args.putString("paymentMethods", STY_JsonUtils.ObjectToJsonStr(selectedPayment))
                args.putString("clientKey", clientKey)
                args.putString("payment_channel", paymentType)
                args.putString("payment_method", paymentName)
                args.putString("payTypeList", pymId.toString())
                args.putString("payNameMid", paymentNameMid)
                args.putString("merchantcode", merchantCode)
                args.putString("codeHeard", codeHeardDataS)
                args.putString("chooseCouponId", chooseCouponId)
                args.putString("is_reall", isReall)
                args.putString("phone", phone)
                // STY_SerializableMap wraps the trace map so that it can be stored with
                // putSerializable.
                val payTraceMap = STY_SerializableMap()
                payTraceMap.map = PayParamsData
                args.putSerializable("payTraceMap", payTraceMap)
                // Without a matching entry no screen opens and the bundle is dropped.
                if (selectedPayment != null) {
                    STY_ARouterUtil.schemeActivity("/googlePay/code", args)
                }
            }
        } else {
            // Unlike the "adyen" branch, this one adds walletAmount and an optional jwt instead of
            // clientKey and phone, and it always navigates.
            val args = Bundle()
            args.putString("paymentMethods", STY_JsonUtils.ObjectToJsonStr(selectedPayment))
            args.putString("payment_channel", paymentType)
            args.putString("payment_method", paymentName)
            args.putString("payTypeList", pymId.toString())
            args.putString("payNameMid", paymentNameMid)
            args.putString("merchantcode", merchantCode)
            args.putString("codeHeard", codeHeardDataS)
            args.putString("chooseCouponId", chooseCouponId)
            args.putString("is_reall", isReall)
            args.putString("walletAmount", walletAmount)
            if (payResult.get("jwt") != null) {
                args.putString("jwt", payResult.get("jwt").toString())
            }
            val serializableMap = STY_SerializableMap()
            serializableMap.map = PayParamsData
            args.putSerializable("payTraceMap", serializableMap)
            STY_ARouterUtil.schemeActivity("/wp/googlePay/code", args)
        }
    }

    /**
     * Reads none of the instance fields and sets the same payTypeList, codeHeard, is_reall and
     * payTraceMap keys that launchPayment sets.
     */
    fun buildPayBundle(
        PayParams: Map<String, Any>,
        is_reall: String,
        codeHeard: String,
        payTypeList: Int
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("payTypeList", payTypeList.toString())
        bundle.putString("codeHeard", codeHeard)
        bundle.putString("is_reall", is_reall)
        val map = STY_SerializableMap()
        map.map = PayParams
        bundle.putSerializable("payTraceMap", map)
        return bundle
    }
}
