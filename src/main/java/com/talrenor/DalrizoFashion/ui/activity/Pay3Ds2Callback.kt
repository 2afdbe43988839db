/*
 * Handles the server reply to a 3DS2 payment request made from ResultActivity, choosing the next
 * screen and then closing pages. onStart adds recall headers when the activity's isReal is "1".
 * onError and a non-zero code both open order details with the order id saved in STY_UserSPUtils.
 * A zero code parses the body as STY_PayAction and branches on order_status: "12" traces a failure
 * and opens order details, "5" traces a success, logs a Firebase purchase and opens the pay result
 * page, and "4" opens that page marked pending. Any other order_status does nothing, leaving the
 * activity open.
 */
package com.talrenor.DalrizoFashion.ui.activity

import android.content.Context
import android.os.Bundle
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PayAction
import com.dalrizo.cartcomponent.sty_utils.FireBaseDataBuilder
import com.dalrizo.commonbase.sty_extension.getIfPresent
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
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData
import com.lzy.okgo.model.Response

/**
 * 3DS2支付处理
 */
class Pay3Ds2Callback(override val activity: ResultActivity, context: Context) : STY_StringSuccessDialogCallback(activity, context) {
    /**
     * A failed request is traced with status "f" in the activity's shared combinedParams, then the
     * user is routed to order details, the saved 3DS data is cleared and pages are closed.
     */
    override fun onError(response: Response<String>?) {
        super.onError(response)
        //埋点：流程完成
        activity.combinedParams["status"] = "f"
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK,
            TraceEvent.CHECK_OUT_PAYMENT,
            activity.combinedParams,
            TraceDpType.SETTLEMENT_PAGE,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,mapOf(
                "bussiness" to TraceBussiness.checkout.value,
                "page_id" to "page_checkout", "page_name" to "page_checkout", "event_id" to "payment_result",
            )
        )

        // The order details route always gets OrderId and gets Email only when
        // STY_GlobalFunc.hasLogin() is false; both come from STY_UserSPUtils.
        val requestMap = HashMap<String, Any>()
        val orderId = STY_UserSPUtils.getInstance().getString("order_id")
        requestMap["OrderId"] = orderId
        if (!STY_GlobalFunc.hasLogin()) {
            val email = STY_UserSPUtils.getInstance().getString("orderEmail")
            requestMap["Email"] = email
        }
        STY_ARouterUtil.schemeUrlActivityWithArgs(
            "/order/orderDetails".toUri(), requestMap
        )

        // Runs after the route call so the saved 3DS state is dropped once the user has been sent
        // on.
        Chicv3DsPayData.clean3DsPayData()

        // A payType of "1" closes only this activity; any other value closes pages through
        // STY_ActivityMultipleManager.finishActivity(2).
        if (activity.payType == "1") {
            activity.finish()
        } else {
            STY_ActivityMultipleManager.finishActivity(2)
        }

    }


    /**
     * Headers are added only when isReal is exactly "1"; the safe calls skip them if the request
     * is null. The site-domain value is read from STY_Tools.settingsRecallSite_domain.
     */
    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
        super.onStart(request)
        if (activity.isReal == "1") {
            request?.headers("x-recall", "1")
            request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
        }
    }

    /**
     * code comes from the base callback. A non-zero code routes to order details and closes pages
     * like onError, but it sends no trace event and does not clear the 3DS data.
     */
    override fun successFul(s: String?) {
        if (code != 0) {

            val requestMap = HashMap<String, Any>()
            val orderId = STY_UserSPUtils.getInstance().getString("order_id")
            requestMap["OrderId"] = orderId
            if (!STY_GlobalFunc.hasLogin()) {
                val email = STY_UserSPUtils.getInstance().getString("orderEmail")
                requestMap["Email"] = email
            }
            STY_ARouterUtil.schemeUrlActivityWithArgs(
                "/order/orderDetails".toUri(), requestMap
            )
            //跳转后 需要  结束本页面  还是要返回cart和goods
            if (activity.payType == "1") {
                activity.finish()
            } else {
                STY_ActivityMultipleManager.finishActivity(2)
            }

            return
        } else {
            // The body is parsed as STY_PayAction. order_status is compared as a string, so a
            // value other than "12", "5" or "4" matches no branch.
            val action = STY_JsonUtils.StringToObject(s, STY_PayAction::class.java)
            // The "12" path repeats onError: a failed trace, order details, clearing the 3DS data,
            // then closing by payType.
            if (action.order_status == "12") {

                //埋点：流程完成
                activity.combinedParams["status"] = "f"
                STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.CLICK,
                    TraceEvent.CHECK_OUT_PAYMENT,
                    activity.combinedParams,
                    TraceDpType.SETTLEMENT_PAGE,
                    TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR,mapOf(
                        "bussiness" to TraceBussiness.checkout.value,
                        "page_id" to "page_checkout", "page_name" to "page_checkout", "event_id" to "payment_result",
                    )
                )
                val requestMap = HashMap<String, Any>()
                val orderId = STY_UserSPUtils.getInstance().getString("order_id")
                requestMap["OrderId"] = orderId
                if (!STY_GlobalFunc.hasLogin()) {
                    val email = STY_UserSPUtils.getInstance().getString("orderEmail")
                    requestMap["Email"] = email
                }
                STY_ARouterUtil.schemeUrlActivityWithArgs(
                    "/order/orderDetails".toUri(), requestMap
                )

                Chicv3DsPayData.clean3DsPayData()

                //跳转后  需要  结束本页面  还是要返回cart和goods
                if (activity.payType == "1") {
                    activity.finish()
                } else {
                    STY_ActivityMultipleManager.finishActivity(2)
                }
                return
            } else if (action.order_status == "5") {


                // The reply's coupon is stored as JSON in Chicv3DsPayData before the bundle is
                // built, because the bundle reads it back through get3DsOrderCoupon.
                if (action?.order_coupon != null) {
                    val couponStr = STY_JsonUtils.ObjectToJsonStr(action?.order_coupon)
                    Chicv3DsPayData.put3DsOrderCoupon("order_coupon", couponStr)
                }

                // The success trace uses status "s" with the same page and event ids as the
                // failure trace.
                activity.combinedParams["status"] = "s"
                STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.CLICK,
                    TraceEvent.CHECK_OUT_PAYMENT,
                    activity.combinedParams,
                    TraceDpType.SETTLEMENT_PAGE,
                    TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR,mapOf(
                        "bussiness" to TraceBussiness.checkout.value,
                        "page_id" to "page_checkout", "page_name" to "page_checkout", "event_id" to "payment_result",
                    )
                )

                // These values are filled from activity.payParams. A failed cast leaves
                // transactionId as "" and transactionRevenue as 0.0.
                val productids = ArrayList<String>()
                val productNames = ArrayList<String>()
                val productCategoryIds = ArrayList<String>()
                val productPrices = ArrayList<String>()
                val productQuantity = 0
                var transactionId: String = ""
                var transactionRevenue: Double = 0.0
                var codeHeard: String? = ""


                activity.payParams.getIfPresent("products") { value: Any? ->
                    (value as? List<Any>)?.forEach {
                        (it as? Map<String, Any>)
                            ?.getIfPresent("product_id") { item: String ->
                                productids.add(item.toString())
                            }
                    }
                }

                activity.payParams.getIfPresent("transaction_id") { value: Any? ->
                    transactionId = value as? String ?: ""
                }
                activity.payParams.getIfPresent("transaction_revenue") { value: Any? ->
                    transactionRevenue = value as? Double ?: 0.0
                }
                // A non-empty activity.codeHeard takes priority. Otherwise the "codeHeard" entry
                // in payParams is used, and a non-String value there sets codeHeard to null.
                if (activity.codeHeard.isNullOrEmpty()) {
                    activity.payParams.getIfPresent("codeHeard") { value: Any? ->
                        codeHeard = value as? String
                    }
                } else {
                    codeHeard = activity.codeHeard
                }

                activity.syncLoginSkus()
                // orderMid is reset to "" in user prefs, as the "4" branch also does.
                STY_UserSPUtils.getInstance().put("orderMid", "")

                // The result page receives the stored coupon JSON, the activity's payTraceMap, the
                // reply's order_no, the fixed PayNoWTypeCode "result" and PayTypeName "pay3Ds2".
                val bundle = Bundle()
                bundle.putString("order_coupon",Chicv3DsPayData.get3DsOrderCoupon())
                bundle.putSerializable("payTraceMap",activity.payTraceMap)
                STY_ARouterUtil.schemeActivity(
                    "/cartComponent/pay/code", bundle, "order_code_id", action.order_no,
                    "PayNoWTypeCode", "result", "PayTypeName", "pay3Ds2"
                )

                // Any exception in the analytics block is caught and ignored, so the cart refresh,
                // cleanup and finish still run.
                try { //firebase埋点
                    //firebase埋点
                    val checkOutOO = STY_FireBaseDealWithData()
                    // The purchase event's currency, value, coupon and products are read from the
                    // pay3Ds_* prefs rather than from payParams. Its transaction_id is the reply's
                    // order_no.
                    checkOutOO.currency =
                        STY_UserSPUtils.getInstance().getString("pay3Ds_codeHeard", "")
                    val pice = STY_UserSPUtils.getInstance().getString("pay3Ds_transaction_revenue", "")
                    checkOutOO.value = STY_NumberUtils.piceDouble(pice)
                    val couponStr = STY_UserSPUtils.getInstance().getString("pay3Ds_transaction_coupon_code","")
                    checkOutOO.coupon = couponStr

                    checkOutOO.transaction_id = action.order_no
                    val productsStr = STY_UserSPUtils.getInstance().getString("pay3Ds_products", "")
                    val items = STY_JsonUtils.JsonStringToList(productsStr, ProductItem::class.java)
                    // The purchase event is logged only when the stored products string parses to
                    // a non-null list with at least one ProductItem.
                    if (items != null && items.size > 0) {
                        val analyticsLogger= AnalyticsLogger()
                        val fireBaseDataSerializer=FireBaseDataSerializer()
                        val purchaseData=FireBaseDataBuilder().buildPurchaseData(checkOutOO, items as List<ProductItem>)
                        analyticsLogger.logEvent("purchase", fireBaseDataSerializer.toJson(purchaseData))
                    }

                } catch (e: java.lang.Exception) {
                }

                //刷新购物车
                STY_CartNumGetUtils.cartNumGet(2, true);

                // Clearing has to come after the bundle is built, because the bundle reads the
                // coupon that is stored there.
                Chicv3DsPayData.clean3DsPayData()

                // On success only this activity is closed, whatever the payType.
                activity.finish()
            } else if (action.order_status == "4") {

                // The "4" path marks the result page with order_pending "yes". It sends no trace
                // event and stores no coupon.
                STY_UserSPUtils.getInstance().put("orderMid", "")

                val bundle = Bundle()
                bundle.putString("order_pending","yes")
                STY_ARouterUtil.schemeActivity(
                    "/cartComponent/pay/code", bundle, "order_code_id", action.order_no,
                    "PayNoWTypeCode", "result", "PayTypeName", "pay3Ds2"
                )

                Chicv3DsPayData.clean3DsPayData()

                activity.finish()
            }
        }
    }
}
