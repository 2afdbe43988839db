/*
 * Handles the response to the checkout-abandon request sent for ResultActivity. When the inherited
 * code is 0, the body is parsed into STY_CheckoutAbandon and an add_payment_info analytics event
 * is logged. The order coupon and the activity's pay parameters are then copied into
 * Chicv3DsPayData, the order id and email are saved to user preferences, and the order is reported
 * to StreamSdk. Payment starts only after all of that: Adyen when the constructor's payType is 1,
 * card payment otherwise. Any other code opens the stored order's details page and closes screens
 * instead.
 */
package com.talrenor.DalrizoFashion.ui.activity

import android.content.Context
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.cartcomponent.sty_utils.FireBaseDataBuilder
import com.dalrizo.commonbase.sty_extension.logWtf
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.Chicv3DsPayData
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_ActivityMultipleManager
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData
import app.stream.StreamSdk
import app.tracking.CheckoutCompleteEvent
import kotlin.math.roundToInt

internal class CheckoutAbandonCallback(
    val resultActivity: ResultActivity,
    val payType: Int,
    context: Context?
) : STY_StringSuccessDialogCallback(resultActivity, context) {

    /**
     * Runs before the request goes out, so headers added here travel with it; the base class's
     * onStart runs first.
     */
    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
        super.onStart(request)
        // Recall orders carry the recall headers
        if (resultActivity.isReal == "1") {
            request?.headers("x-recall", "1")
            request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
        }
    }

    override fun successFul(responseStr: String) {
        if (code == 0) {
            var checkoutAbandon : STY_CheckoutAbandon ?= null
            // If parsing fails, checkoutAbandon stays null, the steps below fall back to empty
            // or zero defaults, and no payment is sent.
            try {
                checkoutAbandon = STY_JsonUtils.StringToObject(responseStr, STY_CheckoutAbandon::class.java)
            } catch (e:Exception){
                logWtf(e.toString())
            }

            // The empty catch swallows any exception from building analytics data, so a failure
            // here never blocks the payment steps below.
            try {
                // Analytics is logged only when both the parsed response and the static
                // ResultActivity.skus are present.
                if (checkoutAbandon != null && ResultActivity.skus != null){
                    val data = STY_FireBaseDealWithData()
                    data.currency = checkoutAbandon.currency_code
                    data.value = STY_NumberUtils.piceDouble(checkoutAbandon.total)
                    data.payment_type = checkoutAbandon.payment_method
                    data.coupon = resultActivity.chooseCouponId
                    // Products in payTraceMap are turned back into JSON and parsed into a typed
                    // ProductItem list for the purchase payload.
                    val stringMap = resultActivity.payTraceMap.map
                    val paramsJsonStr = STY_JsonUtils.ObjectToJsonStr(stringMap?.get("products"))
                    val productList = STY_JsonUtils.JsonStringToList(
                        paramsJsonStr,
                        ProductItem::class.java
                    )
                    // No event is sent when the product list is null or empty.
                    if (productList != null && productList.size > 0){
                        val fireBaseData = FireBaseDataBuilder().buildPurchaseData(data, productList)
                        val fireBaseDataJson = FireBaseDataSerializer().toJson(fireBaseData)
                        AnalyticsLogger().logEvent("add_payment_info", fireBaseDataJson)
                    }
                }
            }catch (e:Exception){
            }

            if (checkoutAbandon != null &&
                checkoutAbandon.order_coupon != null
            ) {
                Chicv3DsPayData.put3DsOrderCoupon(
                    "order_coupon",
                    STY_JsonUtils.ObjectToJsonStr(checkoutAbandon.order_coupon)
                )
            }
            // With no parsed order, transaction_id falls back to an empty string in both maps.
            resultActivity.payTraceMap.map["transaction_id"] =
                (if (checkoutAbandon != null) checkoutAbandon.order_no else null) ?: ""
            resultActivity.payParams["transaction_id"] =
                (if (checkoutAbandon != null) checkoutAbandon.order_no else null) ?: ""
            resultActivity.payParams["transaction_revenue"] =
                ((if (checkoutAbandon != null) checkoutAbandon.total_in_exchange else null)
                    ?: "0.0").toDouble()

            // Each entry whose value is non-null is stored as a string. Products are written as
            // JSON rather than through toString, so the list can be read back later.
            for (entry in resultActivity.payParams.entries) {
                if (entry.key is String && entry.value != null) {
                    if (entry.key == "products") {
                        Chicv3DsPayData.put3DsPayData(
                            entry.key,
                            STY_JsonUtils.ObjectToJsonStr(entry.value)
                        )
                    } else {
                        Chicv3DsPayData.put3DsPayData(entry.key, entry.value.toString())
                    }
                }
            }

            if (checkoutAbandon != null) {
                STY_UserSPUtils.getInstance().put("order_id", checkoutAbandon.id)
                STY_UserSPUtils.getInstance().put("orderEmail", checkoutAbandon.email)
                // The amount is sent in hundredths. If piceDouble gives 19.99, multiplying by 100
                // yields 1998.9999999999998, and roundToInt turns that into 1999.
                StreamSdk.reportOrder(
                    CheckoutCompleteEvent(
                        checkoutAbandon.order_no,
                        checkoutAbandon.email,
                        resultActivity.phone,
                        checkoutAbandon.currency_code,
                        (STY_NumberUtils.piceDouble(checkoutAbandon.total)*100).roundToInt()
                    )
                )
            }
            // The preference and report steps above are skipped on a null parse, and this return
            // also keeps payment from starting.
            if (checkoutAbandon == null) {
                return
            }
            if (payType == 1) {
                resultActivity.payAdyenPayment(resultActivity.buildPaymentParams(), "1")
            } else {
                resultActivity.submitCardPayment()
            }
        } else {
            // Otherwise open the stored order's details page
            val params: MutableMap<String, Any?> = HashMap()
            params["OrderId"] = STY_UserSPUtils.getInstance().getString("order_id")
            // The email goes along only for guests, since a logged-in user's order needs just the
            // id.
            if (!STY_GlobalFunc.hasLogin()) {
                params["Email"] = STY_UserSPUtils.getInstance().getString("orderEmail")
            }
            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), params)
            // When the activity's own payType is "1" only this activity finishes; otherwise 2 is
            // passed to STY_ActivityMultipleManager.finishActivity.
            if (resultActivity.payType == "1") {
                resultActivity.finish()
            } else {
                STY_ActivityMultipleManager.finishActivity(2)
            }
        }
    }

}
