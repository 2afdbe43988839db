/*
 * Handles the reply to a card payment request made from ResultActivity and decides what the
 * checkout does next. onStart can add recall headers before the request goes out. onError and
 * successFul then read and update state shared with ResultActivity: combinedParams for the
 * payment_result trace, payParams and payTraceMap for the next screen, and the Chicv3DsPayData
 * store. For status 1 the code keeps that state and hands an action back to the activity. A
 * pending or successful order opens the pay code screen, and failures open the order details
 * screen; on these paths the store is cleared and the activity, or the activity stack, is closed.
 */
package com.talrenor.DalrizoFashion.ui.activity

import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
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

import kotlin.jvm.internal.Ref

import com.lzy.okgo.model.Response

import org.json.JSONObject

/**
 * The constructor's payType is only forwarded to handleAction. The choice of how to close after a
 * failure reads resultActivity.payType, a separate value.
 */
class PayAdyenPaymentCallback(private val resultActivity: ResultActivity, private val payJson: JSONObject, private val payType: String, context: Context) : STY_StringSuccessDialogCallback(resultActivity, context) {
    /**
     * A transport or HTTP error takes the same failure path as order status "12" and as a non-zero
     * code. The trace is marked "f" and sent, the order details screen opens, the store is cleared
     * and the activity is closed.
     */
    override fun onError(response: Response<String>?) {
        super.onError(response)
        resultActivity.combinedParams.put("status", "f")
        STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK, TraceEvent.CHECK_OUT_PAYMENT, resultActivity.combinedParams, TraceDpType.SETTLEMENT_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR, mapOf("bussiness" to TraceBussiness.checkout.value, "page_id" to "page_checkout", "page_name" to "page_checkout", "event_id" to "payment_result"))
        val map = HashMap<String, Any>()
        val string = STY_UserSPUtils.getInstance().getString("order_id")
        map.put("OrderId", string)
        // The saved order email is added only for a user who is not logged in. A logged-in user's
        // map carries OrderId alone.
        if (!STY_GlobalFunc.hasLogin()) {
            val string = STY_UserSPUtils.getInstance().getString("orderEmail")
            map.put("Email", string)
        }
        STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), map)
        Chicv3DsPayData.clean3DsPayData()
        // When payType is "1", only this activity finishes. For any other value,
        // STY_ActivityMultipleManager.finishActivity(2) is called instead.
        if (resultActivity.payType == "1") {
            resultActivity.finish()
        } else {
            STY_ActivityMultipleManager.finishActivity(2)
        }
    }

    /**
     * The request is nullable, so the safe calls skip the headers when there is none. The headers
     * are sent only when isReal is exactly "1".
     */
    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
        super.onStart(request)
        if (resultActivity.isReal == "1") {
            request?.headers("x-recall", "1")
            request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
        }
    }

    /**
     * code comes from the base callback. Only 0 goes on to parse the body; any other value is
     * handled as a failed payment.
     */
    override fun successFul(s: String?) {
        when (code) {
            0 -> {
                LogUtils.wTag("DSadsdsdadsadsa", STY_UserSPUtils.getInstance().getString("order_id"))
                // A body that cannot be parsed is logged and becomes null. order_status then falls
                // back to "", which matches no branch, so nothing is navigated, cleared or
                // finished.
                val payObj = try {
                    STY_JsonUtils.StringToObject(s, STY_PayAction::class.java)
                } catch (e: Exception) {
                    e.toString().logWtf()
                    null
                }
                // Only statuses "1", "4", "5" and "12" act. Any other status leaves the activity
                // open and the store untouched.
                when (payObj?.order_status ?: "") {
                    "1" -> {
                        // Before the activity handles the action, every non-null payParams entry
                        // with a String key is copied into the 3DS store. The products entry is
                        // saved as JSON text, and every other entry is saved through toString().
                        resultActivity.payParams.forEach { entity ->
                            if (entity.key is String && entity.value != null) {
                                if (entity.key == "products") {
                                    Chicv3DsPayData.put3DsPayData(entity.key, STY_JsonUtils.ObjectToJsonStr(entity.value))
                                } else {
                                    Chicv3DsPayData.put3DsPayData(entity.key, entity.value.toString())
                                }
                            }
                        }
                        // This branch neither clears the store nor finishes the activity, because
                        // handleAction carries the flow on with the saved parameters.
                        resultActivity.handleAction(payJson, STY_JsonUtils.ObjectToJsonStr(payObj?.action), payType)
                    }
                    "4" -> {
                        // Pending order: orderMid is cleared and the pay code screen opens with
                        // order_pending set to "yes", using the order_no from the response.
                        STY_UserSPUtils.getInstance().put("orderMid", "")
                        val bundle = Bundle()
                        bundle.putString("order_pending", "yes")
                        STY_ARouterUtil.schemeActivity("/cartComponent/pay/code", bundle, "order_code_id", payObj?.order_no, "PayNoWTypeCode", "result", "PayTypeName", "creditCard")
                        Chicv3DsPayData.clean3DsPayData()
                        resultActivity.finish()
                    }
                    "5" -> {
                        // The coupon has to be stored before the bundle is built, because the
                        // bundle reads it back from the store with get3DsOrderCoupon.
                        if (payObj?.order_coupon != null) {
                            Chicv3DsPayData.put3DsOrderCoupon("order_coupon", STY_JsonUtils.ObjectToJsonStr(payObj.order_coupon))
                        }
                        resultActivity.combinedParams.put("status", "s")
                        STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK, TraceEvent.CHECK_OUT_PAYMENT, resultActivity.combinedParams, TraceDpType.SETTLEMENT_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR, mapOf("bussiness" to TraceBussiness.checkout.value, "page_id" to "page_checkout", "page_name" to "page_checkout", "event_id" to "payment_result"))
                        // orderIds and price are mutable holders written from inside the
                        // getIfPresent lambdas.
                        val orderIds = Ref.ObjectRef<ArrayList<Any>>()
                        orderIds.element = ArrayList<Any>()
                        val orderData = ArrayList<Any>()
                        val arrayList = ArrayList<Any>()
                        val arrayList1 = ArrayList<Any>()
                        // Ref.DoubleRef starts at 0.0. If no transaction_revenue value is written
                        // into it, the bundle carries "0.0".
                        val price=Ref.DoubleRef()
                        resultActivity.payParams.getIfPresent("transaction_id") { value -> orderIds.element.add(value) }
                        resultActivity.payParams.getIfPresent("transaction_revenue") { value -> price.element = STY_NumberUtils.piceDouble(value.toString()) }
                        resultActivity.syncLoginSkus()
                        STY_UserSPUtils.getInstance().put("orderMid", "")
                        val bundle = Bundle()
                        bundle.putString("order_coupon", Chicv3DsPayData.get3DsOrderCoupon())
                        // orderIds holds at most one element, so this is the list text, for
                        // example "[" + transaction_id + "]", or "[]" when none was present.
                        bundle.putString("transaction_id", orderIds.element.toString())
                        bundle.putString("transaction_revenue", price.element.toString())
                        // The whole payTraceMap goes to the next screen as a Serializable extra,
                        // next to the values already taken from payParams.
                        bundle.putSerializable("payTraceMap",resultActivity.payTraceMap)
                        // The pay code screen opens before the analytics block runs, so a failure
                        // below cannot stop the navigation.
                        STY_ARouterUtil.schemeActivity("/cartComponent/pay/code", bundle, "order_code_id", payObj?.order_no, "PayNoWTypeCode", "result", "PayTypeName", "creditCard")
                        //组装数据
                        try {
                            // The purchase event is built from payTraceMap rather than payParams.
                            // A missing currency_type or transaction_coupon_code key gives a null,
                            // which toString() turns into the text "null".
                            val data = STY_FireBaseDealWithData()
                            data.currency = resultActivity.payTraceMap.map?.get("currency_type").toString()
                            data.value = STY_NumberUtils.piceDouble(resultActivity.payTraceMap.map?.get("transaction_revenue").toString())
                            data.coupon = resultActivity.payTraceMap.map?.get("transaction_coupon_code").toString()
                            // The event's transaction_id is the order_no from this response. It is
                            // not the transaction_id from payParams.
                            data.transaction_id = payObj?.order_no
                            val priceList = STY_JsonUtils.JsonStringToList(STY_JsonUtils.ObjectToJsonStr(resultActivity.payTraceMap.map?.get("products")), ProductItem::class.java)
                            // The purchase event is logged only when products parses to a
                            // non-empty list. Any exception in this block is swallowed, so the
                            // code after it still runs.
                            if (priceList != null && priceList.size > 0) {
                                AnalyticsLogger().logEvent("purchase", FireBaseDataSerializer().toJson(FireBaseDataBuilder().buildPurchaseData(data, priceList)))
                            }
                        } catch (ex: Exception) {
                        }
                        // The store is cleared only after the coupon has been read into the
                        // bundle.
                        Chicv3DsPayData.clean3DsPayData()
                        resultActivity.finish()
                    }
                    "12" -> {
                        // Status "12" is a declined order. It runs the same steps as onError:
                        // status "f", the trace, order details and then closing.
                        resultActivity.combinedParams.put("status", "f")
                        STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK, TraceEvent.CHECK_OUT_PAYMENT, resultActivity.combinedParams, TraceDpType.SETTLEMENT_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR, mapOf("bussiness" to TraceBussiness.checkout.value, "page_id" to "page_checkout", "page_name" to "page_checkout", "event_id" to "payment_result"))
                        val map = HashMap<String, Any>()
                        val string = STY_UserSPUtils.getInstance().getString("order_id")
                        map.put("OrderId", string)
                        if (!STY_GlobalFunc.hasLogin()) {
                            val string = STY_UserSPUtils.getInstance().getString("orderEmail")
                            map.put("Email", string)
                        }
                        STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), map)
                        Chicv3DsPayData.clean3DsPayData()
                        if (resultActivity.payType == "1") {
                            resultActivity.finish()
                        } else {
                            STY_ActivityMultipleManager.finishActivity(2)
                        }
                    }
                }
            }
            else -> {
                // A non-zero code does the same as onError, and it also logs the saved order_id.
                resultActivity.combinedParams.put("status", "f")
                STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK, TraceEvent.CHECK_OUT_PAYMENT, resultActivity.combinedParams, TraceDpType.SETTLEMENT_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR, mapOf("bussiness" to TraceBussiness.checkout.value, "page_id" to "page_checkout", "page_name" to "page_checkout", "event_id" to "payment_result"))
                LogUtils.wTag("asdddsddsadsds", STY_UserSPUtils.getInstance().getString("order_id"))
                val map = HashMap<String, Any>()
                val string = STY_UserSPUtils.getInstance().getString("order_id")
                map.put("OrderId", string)
                if (!STY_GlobalFunc.hasLogin()) {
                    val string = STY_UserSPUtils.getInstance().getString("orderEmail")
                    map.put("Email", string)
                }
                STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), map)
                Chicv3DsPayData.clean3DsPayData()
                if (resultActivity.payType == "1") {
                    resultActivity.finish()
                } else {
                    STY_ActivityMultipleManager.finishActivity(2)
                }
            }
        }
    }
}
