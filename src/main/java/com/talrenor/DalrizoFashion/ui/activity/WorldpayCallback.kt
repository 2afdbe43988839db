/*
 * Handles the string response of the card pay request made from WpGooglePayResultActivity, turning
 * it into UI actions, trace logs and navigation. Routing happens in two steps. First, a non-zero
 * inherited code shows a failure toast. Otherwise the body is parsed as STY_PayAction and branched
 * on its own code and order_status: 5 starts a 3DS challenge page, 12 fails, 5 succeeds and 4 is
 * pending. The callback reads and writes state held by the activity (referenceNo, md, cookie,
 * extraParams, payParams, payTraceMap) and the shared Chicv3DsPayData store, which the success
 * path fills before navigating and every terminal path clears before finishing. onStart only adds
 * headers to the outgoing request.
 */
package com.talrenor.DalrizoFashion.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PayAction
import com.dalrizo.cartcomponent.sty_utils.FireBaseDataBuilder
import com.dalrizo.commonbase.sty_extension.getIfPresent
import com.dalrizo.commonbase.sty_extension.logWtf
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.Chicv3DsPayData
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData
import java.util.ArrayList
import java.util.HashMap

class WorldpayCallback(
    override val activity: WpGooglePayResultActivity,
    context: Context
) : STY_StringSuccessDialogCallback(activity, context) {

    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
        super.onStart(request)
        // The recall headers are added only when isReal is exactly "1", and are skipped when the
        // request is null.
        if (activity.isReal == "1") {
            request?.headers("x-recall", "1")
            request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
        }
    }

    override fun successFul(s: String?) {
        // A null or empty body returns at once, with no toast, trace or navigation, so the
        // activity stays open.
        if (TextUtils.isEmpty(s)) {
            return
        }
        if (s != null) {
            // This code and msg are the base callback's own properties, not the parsed payload.
            // Any non-zero value is a failure, and only the payTypeList "1" flow goes further than
            // the toast and leaves the page.
            if (code != 0) {
                ToastUtils.showShort(msg)
                if (activity.payTypeList == "1") {
                    //New 数据统计

                    val map = HashMap<String, Any>()

                    // The order id comes from user prefs. Guests, who are not logged in, also get
                    // the stored order email in the route arguments.
                    map["OrderId"] = STY_UserSPUtils.getInstance().getString("order_id")
                    if (!STY_GlobalFunc.hasLogin()) {
                        map["Email"] = STY_UserSPUtils.getInstance().getString("orderEmail")
                    }

                    // Marks the payment_result trace as failed with "f". If extraParams is null
                    // the put is skipped, but the trace is still sent.
                    activity.extraParams?.put("status", "f")
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK,
                        TraceEvent.CHECK_OUT_PAYMENT,
                        activity.extraParams,
                        TraceDpType.SETTLEMENT_PAGE,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.checkout.getValue(),
                            "page_id" to "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "payment_result"
                        )
                    )
                    // Opens order details with the id/email map as arguments, then closes this
                    // activity.
                    STY_ARouterUtil.schemeUrlActivityWithArgs(
                        "/order/orderDetails".toUri(),
                        map
                    )
                    activity.finish()
                }
            } else {
                // A parse failure is logged and becomes null. Every later field then falls back to
                // "", so no branch below matches and nothing further happens.
                val obj: Any? = try {
                    STY_JsonUtils.StringToObject(s, STY_PayAction::class.java)
                } catch (e: Exception) {
                    logWtf("$e")
                    null
                }
                val payAction = obj as STY_PayAction?
                var code = payAction?.code ?: ""
                // This is a local code read from the payload as a string, shadowing the inherited
                // numeric code checked above. A value of "5" means a 3DS challenge is required.
                if (code == "5") {  //需要3DS验证，code=5
                    // The coupon is forwarded as its toString() form, or "" when it is absent.
                    val order_coupon = payAction?.order_coupon?.toString() ?: ""
                    // Each activity field is overwritten only when the payload carries it, so
                    // values from an earlier round are kept otherwise.
                    payAction?.content?.jwt?.let { activity.referenceNo = it }
                    payAction?.content?.md?.let { activity.md = it }
                    payAction?.content?.cookie?.let { activity.cookie = it }
                    // Builds a local asset page URL whose query carries the jwt (stored as
                    // referenceNo), the md and the Centinel URL for statusCode 2.
                    var urlStr =
                        "file:///android_asset/iframe.html?jwt=${activity.referenceNo}&md=${activity.md}&url=${
                            activity.getCentinelUrl(
                                statusCode = 2
                            )
                        }"
                    // Hands the challenge page to the activity with challengeFlag 2. The activity
                    // stays open for the 3DS result.
                    activity.loadPaymentPage(payAction?.order_no ?: "", order_coupon, urlStr, challengeFlag = 2)
                } else {
                    var order_status = payAction?.order_status ?: ""
                    // Order status "12" is treated as a failure. Like the code != 0 path, it acts
                    // only for payTypeList "1", and it also clears the stored 3DS data before
                    // finishing.
                    if (order_status == "12") {
                        ToastUtils.showShort(msg)
                        if (activity.payTypeList == "1") {
                            //New 数据统计

                            activity.extraParams?.put("status", "f")
                            STY_ChicvTraceLogManager.sendTraceData(
                                TraceType.CLICK,
                                TraceEvent.CHECK_OUT_PAYMENT,
                                activity.extraParams,
                                TraceDpType.SETTLEMENT_PAGE,
                                TraceLogType.EVENT,
                                TraceEventType.BEHAVIOR,
                                mapOf(
                                    "bussiness" to TraceBussiness.checkout.getValue(),
                                    "page_id" to "page_checkout",
                                    "page_name" to "page_checkout",
                                    "event_id" to "payment_result"
                                )
                            )
                            val map = HashMap<String, Any>()
                            map["OrderId"] = STY_UserSPUtils.getInstance().getString("order_id")
                            if (!STY_GlobalFunc.hasLogin()) {
                                map["Email"] = STY_UserSPUtils.getInstance().getString("orderEmail");
                            }
                            STY_ARouterUtil.schemeUrlActivityWithArgs(
                                "/order/orderDetails".toUri(),
                                map
                            )
                            // Clears the stored 3DS data so that a later payment does not reuse
                            // this order's values.
                            Chicv3DsPayData.clean3DsPayData()
                            activity.finish()
                        }
                    } else {
                        // Order status "5" means the order succeeded without a challenge.
                        if ((payAction?.order_status ?: "") == "5") { //直接下单成功，order_status=5
                            if (payAction != null) {
                                val order_coupon = payAction.order_coupon
                                // The coupon is stored as JSON so that get3DsOrderCoupon below can
                                // put it into the result bundle. When the coupon is null, whatever
                                // was stored before is read instead.
                                if (order_coupon != null) {
                                    val str: String = STY_JsonUtils.ObjectToJsonStr(order_coupon)
                                    Chicv3DsPayData.put3DsOrderCoupon("order_coupon", str)
                                }
                            }

                            // Marks the payment_result trace as successful with "s".
                            activity.extraParams?.put("status", "s")
                            STY_ChicvTraceLogManager.sendTraceData(
                                TraceType.CLICK,
                                TraceEvent.CHECK_OUT_PAYMENT,
                                activity.extraParams,
                                TraceDpType.SETTLEMENT_PAGE,
                                TraceLogType.EVENT,
                                TraceEventType.BEHAVIOR,
                                mapOf(
                                    "bussiness" to TraceBussiness.checkout.getValue(),
                                    "page_id" to "page_checkout",
                                    "page_name" to "page_checkout",
                                    "event_id" to "payment_result"
                                )
                            )


                            // Collects the product_id of every map in payParams["products"] as
                            // strings. Non-list values and non-map elements are skipped by the
                            // safe casts.
                            var transactionId = ArrayList<String>()
                            var transactionRevenue: Double = 0.00
                            activity.payParams.getIfPresent(
                                key = "products",
                                onPresent = {
                                    (it as? ArrayList<*>)?.forEach { product ->
                                        (product as? Map<*, *>)?.getIfPresent(
                                            key = "product_id",
                                            onPresent = {
                                                transactionId.add("$it")
                                            }
                                        )
                                    }
                                }
                            )
                            // transactionRevenue stays 0.0 unless the onPresent block runs.
                            activity.payParams.getIfPresent(
                                key = "transaction_revenue",
                                onPresent = {
                                    transactionRevenue = it as Double
                                }
                            )

                            activity.syncLoginCartSkus()

                            // Clears orderMid before leaving the pay flow.
                            STY_UserSPUtils.getInstance().put("orderMid", "")
                            val bundle = Bundle()
                            bundle.putString("order_coupon", Chicv3DsPayData.get3DsOrderCoupon())
                            // Uses the list's toString form, so ids 101 and 202 are sent as "[101,
                            // 202]".
                            bundle.putString("transaction_id", transactionId.toString())
                            bundle.putString(
                                "transaction_revenue",
                                transactionRevenue.toString()
                            )
                            // payTraceMap is passed as a Serializable so the result page receives
                            // the whole trace map.
                            bundle.putSerializable(
                                "payTraceMap",
                                activity.payTraceMap
                            )
                            // Opens the pay result route with the bundle, passing the order number
                            // alongside "order_code_id" and "creditCard" as the pay type value.
                            STY_ARouterUtil.schemeActivity(
                                "/cartComponent/pay/code", bundle, "order_code_id",
                                payAction?.order_no, "PayNoWTypeCode", "result", "PayTypeName",
                                "creditCard"
                            )

                            // The purchase analytics event is sent after navigation has started.
                            // Any exception is swallowed, so cleanup and finish below still run.
                            try {
                                val fireBaseData = STY_FireBaseDealWithData()

                                fireBaseData.currency = activity.payTraceMap.map?.get("currency_type").toString()
                                // The value is parsed from the string form of payTraceMap's
                                // transaction_revenue, not from the local transactionRevenue.
                                fireBaseData.value = STY_NumberUtils.piceDouble(
                                    activity.payTraceMap.map?.get("transaction_revenue").toString()
                                )
                                fireBaseData.coupon = activity.chooseCouponId
                                fireBaseData.transaction_id = payAction?.order_no
                                // Products are round-tripped through JSON into ProductItem
                                // objects, and the purchase event is logged only when at least one
                                // product results.
                                val products = STY_JsonUtils.JsonStringToList(
                                    STY_JsonUtils.ObjectToJsonStr(activity.payTraceMap.map?.get("products")),
                                    ProductItem::class.java
                                )
                                if (products != null && products.size > 0) {
                                    AnalyticsLogger().logEvent(
                                        "purchase",
                                        FireBaseDataSerializer().toJson(
                                            FireBaseDataBuilder().buildPurchaseData(
                                                fireBaseData,
                                                products
                                            )
                                        )
                                    )
                                }
                            } catch (e: Exception) {

                            }
                            Chicv3DsPayData.clean3DsPayData()
                            activity.finish()
                        } else {
                            // Order status "4" is pending. The result page opens with
                            // order_pending "yes", and no trace is sent. Any other status leaves
                            // the activity open and does nothing.
                            if ((payAction?.order_status ?: "") == "4") { //订单PENDING
                                STY_UserSPUtils.getInstance().put("orderMid", "")
                                val bundle = Bundle()
                                bundle.putString("order_pending", "yes")
                                STY_ARouterUtil.schemeActivity(
                                    "/cartComponent/pay/code", bundle, "order_code_id",
                                    payAction?.order_no, "PayNoWTypeCode", "result", "PayTypeName",
                                    "creditCard"
                                )
                                Chicv3DsPayData.clean3DsPayData()
                                activity.finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
