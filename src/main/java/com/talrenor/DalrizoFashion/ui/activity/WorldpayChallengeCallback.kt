/*
 * Checks the server's answer to a card payment result request made from WpGooglePayResultActivity,
 * then sends the user to the next page. The base callback starts the request, and onStart can add
 * recall headers to it. successFul then parses the body into an STY_PayAction when the response
 * code is 0, and treats order_status "1" as a paid order. A paid order logs a checkout trace,
 * opens the pay code page, sends a Firebase purchase event, clears Chicv3DsPayData and finishes
 * the activity. Any other result shows the server message, and when payTypeList is "1" it opens
 * order details.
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

/**
 * Reads and writes state on the result activity that is passed in: isReal, extraParams, payParams,
 * payTraceMap, chooseCouponId and payTypeList.
 */
class WorldpayChallengeCallback(
    private val resultActivity: WpGooglePayResultActivity,
    context: Context
) : STY_StringSuccessDialogCallback(resultActivity, context) {
    /**
     * super.onStart runs first so the base request setup happens before the recall headers are
     * added; the headers are sent only when isReal is exactly "1".
     */
    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
        super.onStart(request)
        if (resultActivity.isReal == "1") {
            request?.headers("x-recall", "1")
            request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
        }
    }

    /**
     * Returns at once on a null or empty body, so nothing is logged or opened and the activity
     * stays where it is; getCode and getMsg come from the base callback.
     */
    override fun successFul(s: String?) {
        if (TextUtils.isEmpty(s)) return
        s?.let {
            if (getCode() == 0) {
                // If parsing fails, the error is logged and data becomes null, so order_status
                // falls back to "" and control goes to the failure branch: malformed JSON with
                // code 0 shows a toast, not the pay page.
                val data: STY_PayAction? = try {
                    STY_JsonUtils.StringToObject(it, STY_PayAction::class.java)
                } catch (e: Exception) {
                    e.toString().logWtf()
                    null
                }
                val order_status = data?.order_status ?: ""
                // Only the exact string "1" counts as success; "0", "" or a missing status all
                // take the else branch, so data is non-null throughout this branch.
                if (order_status == "1") {
                    data?.let {
                        it.order_coupon?.let {
                            Chicv3DsPayData.put3DsOrderCoupon("order_coupon", STY_JsonUtils.ObjectToJsonStr(it))
                        }
                    }
                    // extraParams is changed in place, so the trace sent next carries status "s",
                    // and later uses of the same map see that value too.
                    resultActivity.extraParams["status"] = "s"
                    //点击统计
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK,
                        TraceEvent.CHECK_OUT_PAYMENT,
                        resultActivity.extraParams,
                        TraceDpType.SETTLEMENT_PAGE,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.checkout.value, "page_id" to "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "payment_result"
                        )
                    )
                    // transaction_id holds at most one element, taken from payParams when that key
                    // is present.
                    var transaction_id = ArrayList<Any>()
                    var products = ArrayList<Any>()
                    var skus = ArrayList<Any>()
                    var prods = ArrayList<Any>()
                    var transaction_revenue: Double = 0.0
                    resultActivity.payParams.getIfPresent("transaction_id") { value ->
                        value?.let { transaction_id.add(it) }
                    }
                    // transaction_revenue stays 0.0 when payParams has no such key; otherwise
                    // piceDouble parses the value's string form.
                    resultActivity.payParams.getIfPresent("transaction_revenue") { value ->
                        transaction_revenue = STY_NumberUtils.piceDouble(value.toString())
                    }
                    resultActivity.syncLoginCartSkus()
                    // Sets the stored "orderMid" to an empty string once the order is paid.
                    STY_UserSPUtils.getInstance().put("orderMid", "")
                    val bundle = Bundle()
                    bundle.putString("order_coupon", Chicv3DsPayData.get3DsOrderCoupon())
                    // The list's toString is sent as the id, e.g. a payParams value 123 gives
                    // "[123]", and a missing key gives "[]".
                    val orderID = transaction_id.toString()
                    bundle.putString("transaction_id", orderID)
                    bundle.putString("transaction_revenue", transaction_revenue.toString())
                    bundle.putSerializable("payTraceMap", resultActivity.payTraceMap)
                    // Opens the pay code page with the server's order_no and fixed type arguments,
                    // and passes the bundle built above.
                    STY_ARouterUtil.schemeActivity(
                        "/cartComponent/pay/code",
                        bundle,
                        "order_code_id", data?.order_no,
                        "PayNoWTypeCode", "result",
                        "PayTypeName", "creditCard"
                    )
                    // The analytics work is wrapped so that a failure while building or logging
                    // the event still lets the 3DS data be cleared and the activity finish.
                    try {
                        var fireBaseData = STY_FireBaseDealWithData()
                        fireBaseData.currency = resultActivity.payTraceMap.map?.get("currency_type").toString()
                        // Revenue for Firebase is read from payTraceMap, not from the
                        // transaction_revenue parsed from payParams above.
                        fireBaseData.value = STY_NumberUtils.piceDouble(resultActivity.payTraceMap.map?.get("transaction_revenue").toString())
                        fireBaseData.coupon = resultActivity.chooseCouponId
                        fireBaseData.transaction_id = data?.order_no
                        // The products entry is serialized to JSON and parsed back, which turns it
                        // into a typed ProductItem list.
                        val list = STY_JsonUtils.JsonStringToList(
                            STY_JsonUtils.ObjectToJsonStr(resultActivity.payTraceMap.map?.get("products")),
                            ProductItem::class.java
                        )
                        // The purchase event is logged only when at least one product was parsed;
                        // with a null or empty list no event is sent.
                        if (list != null && list.size > 0) {
                            val firebaseAnalytics = AnalyticsLogger()
                            firebaseAnalytics.logEvent(
                                "purchase",
                                FireBaseDataSerializer().toJson(FireBaseDataBuilder().buildPurchaseData(fireBaseData, list))
                            )
                        }

                    } catch (e: Exception) {
                    }
                    //清空3ds 支付数据
                    Chicv3DsPayData.clean3DsPayData()
                    // Finishing comes after the page is opened and the shared pay data is cleared.
                    resultActivity.finish()
                } else {
                    // Code 0 but not paid: the message is always shown, but the trace and redirect
                    // happen only when payTypeList is "1"; otherwise the activity stays open.
                    ToastUtils.showShort(getMsg())
                    if (resultActivity.payTypeList == "1") {
                        resultActivity.extraParams["status"] = "f"
                        //点击统计
                        STY_ChicvTraceLogManager.sendTraceData(
                            TraceType.CLICK,
                            TraceEvent.CHECK_OUT_PAYMENT,
                            resultActivity.extraParams,
                            TraceDpType.SETTLEMENT_PAGE,
                            TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR,
                            mapOf(
                                "bussiness" to TraceBussiness.checkout.value, "page_id" to "page_checkout",
                                "page_name" to "page_checkout",
                                "event_id" to "payment_result"
                            )
                        )
                        // Arguments for order details: OrderId comes from the stored "order_id",
                        // and Email from "orderEmail" is added only when the user is not logged
                        // in.
                        val bundle = HashMap<String, Any>()
                        val ordId = STY_UserSPUtils.getInstance().getString("order_id")
                        bundle["OrderId"] = ordId
                        if (!STY_GlobalFunc.hasLogin()) {
                            val ordemail = STY_UserSPUtils.getInstance().getString("orderEmail")
                            bundle["Email"] = ordemail
                        }
                        STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), bundle)
                        //清空3ds 支付数据
                        Chicv3DsPayData.clean3DsPayData()
                        resultActivity.finish()
                    }
                }
            } else {
                // A non-zero response code follows the same toast, trace and redirect steps when
                // payTypeList is "1", but leaves Chicv3DsPayData in place.
                ToastUtils.showShort(getMsg())
                if (resultActivity.payTypeList == "1") {
                    resultActivity.extraParams["status"] = "f"
                    //点击统计
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK,
                        TraceEvent.CHECK_OUT_PAYMENT,
                        resultActivity.extraParams,
                        TraceDpType.SETTLEMENT_PAGE,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.checkout.value, "page_id" to "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "payment_result"
                        )
                    )
                    val bundle = HashMap<String, Any>()
                    val ordId = STY_UserSPUtils.getInstance().getString("order_id")
                    bundle["OrderId"] = ordId
                    if (!STY_GlobalFunc.hasLogin()) {
                        val ordemail = STY_UserSPUtils.getInstance().getString("orderEmail")
                        bundle["Email"] = ordemail
                    }
                    STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), bundle)
                    // Closes the screen through the base callback's activity reference after the
                    // order details page is opened.
                    activity.finish()
                }
            }
        }
    }
}
