/*
 * Launches the Afterpay checkout as soon as it opens and turns the returned order token into a
 * server order creation request. Extras read in onCreate are kept in fields because the later
 * network callback needs them. Those fields are payTraceMap, payTypeList, isReal and walletAmount.
 * The reply's code and order_status choose the route: a "f" trace with order details or a plain
 * finish, a "s" trace and Firebase purchase event before the pay result screen, or that screen
 * with order_pending set.
 */
package com.talrenor.DalrizoFashion.ui.activity

import afterpay.AfterpayInitializer
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PayAction
import com.dalrizo.cartcomponent.sty_utils.FireBaseDataBuilder
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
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

/**
 * Reached through this router path. onCreate sets no content view; the activity only starts the
 * Afterpay flow and handles its result.
 */
@Route(path = "/afterpay/code")
class AfterPayResultActivity : STY_BaseAppActivity() {
    /**
     * Tracking data from the caller, left as an empty map unless the extra really is a
     * STY_SerializableMap. Its map is merged into traceParams, read for the Firebase purchase
     * fields and forwarded to the pay result screen.
     */
    var payTraceMap: STY_SerializableMap = STY_SerializableMap()
    /**
     * Compared only against "1", in the non-zero-code and status "12" paths, to choose between
     * opening order details and simply finishing.
     */
    var payTypeList = ""
    /**
     * Filled from the "is_reall" extra. When it equals "1", the order creation request carries the
     * x-recall and site-domain headers.
     */
    var isReal = "0"
    /**
     * An empty value means no balance parameter is sent with the order creation request.
     */
    var walletAmount = ""
    /**
     * Holds payTraceMap entries plus a status key ("f" or "s"), and is sent with every
     * payment_result trace.
     */
    var traceParams: MutableMap<String, Any> = HashMap()

    /**
     * The extras are stored in fields before the checkout starts, because the result arrives later
     * in onActivityResult and the callback reads those fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serializableExtra = intent.getSerializableExtra("payTraceMap")
        if (serializableExtra != null && serializableExtra is STY_SerializableMap) {
            payTraceMap = serializableExtra
        }
        walletAmount = intent.getStringExtra("walletAmount") ?: ""
        // A missing extra leaves isReal at its default "0".
        val orderToken = intent.getStringExtra("is_reall")
        if (orderToken != null) {
            isReal = orderToken
        }
        // A fixed fallback URL is used when the caller supplies no redirect URL.
        val url = intent.getStringExtra("redirectCheckoutUrl") ?: "https://static.dortalor.com"
        payTypeList = intent.getStringExtra("payTypeList") ?: ""
        // This local intent shadows the activity's intent only inside onCreate.
        // createAfterPayOrder still reads order_id from the intent that started this activity.
        val intent = AfterpayInitializer.createPayIntent(this, url)
        // The request code lets onActivityResult tell this launch's result apart from any other.
        this.startActivityForResult(intent, REQUEST_CODE_START_AFTERPAY)
    }

    /**
     * Handles only results with REQUEST_CODE_START_AFTERPAY. RESULT_OK extracts the order token,
     * and RESULT_CANCELED hands the data to the Afterpay library and closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == REQUEST_CODE_START_AFTERPAY && resultCode == Activity.RESULT_OK -> {
                val orderToken = AfterpayInitializer.getOrderToken(data!!)
                // A null token skips order creation and leaves this activity open.
                orderToken?.apply {
                    createAfterPayOrder(this)
                }
            }
            requestCode == REQUEST_CODE_START_AFTERPAY && resultCode == Activity.RESULT_CANCELED -> {
                AfterpayInitializer.handleCancel(data!!)
                finish()
            }
            requestCode == REQUEST_CODE_START_AFTERPAY && resultCode == 1 -> {

            }
        }
    }

    /**
     * Posts order_id, the Afterpay token and an optional balance to the order creation endpoint.
     * All navigation happens in the callback once the response arrives.
     */
    fun createAfterPayOrder(token: String) {
        // Entries are copied before any status key is set, so each trace carries the caller's
        // tracking data plus its own status.
        traceParams.putAll(payTraceMap.map)
        val params: MutableMap<String, String> = HashMap()
        // Read from the launching intent; a missing extra sends an empty order_id.
        params["order_id"] = intent.getStringExtra("order_id") ?: ""
        params["orderToken"] = token
        if (!TextUtils.isEmpty(walletAmount)) {
            params["balance"] = walletAmount
        }
        STY_BaseApi.post(STY_Api.afterpay_create_id, params, object :
            STY_StringSuccessDialogCallback(this@AfterPayResultActivity, mContext) {
            // Headers are added while the request is starting, before it is sent, and only when
            // isReal is "1".
            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)
                if (isReal == "1") {
                    request?.headers("x-recall", "1")
                    request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                }
            }

            // Checks code first, then parses the body and branches on order_status. Statuses other
            // than "12", "5" and "4" match no branch, so nothing is opened and the activity stays
            // open.
            override fun successFul(responseStr: String) {
                // A non-zero code shows the server message and takes the same route as status
                // "12". It then returns before the body is parsed.
                if (code != 0) {
                    ToastUtils.showLong(msg)
                    // When payTypeList is "1", a trace with status "f" is sent and order details
                    // opens. Otherwise this screen just finishes.
                    if (payTypeList == "1") {
                        traceParams["status"] = "f"
                        STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                            TraceEvent.CHECK_OUT_PAYMENT, traceParams, TraceDpType.SETTLEMENT_PAGE,
                            TraceLogType.EVENT, TraceEventType.BEHAVIOR, mapOf(
                                "bussiness" to TraceBussiness.checkout.value,
                                "page_id" to "page_checkout",
                                "page_name" to "page_checkout",
                                "event_id" to "payment_result")
                        )

                        val bundle: MutableMap<String, Any> = HashMap()
                        // The order id comes from stored user preferences, not from the order_id
                        // extra sent to the server.
                        bundle["OrderId"] = STY_UserSPUtils.getInstance().getString("order_id")
                        // Email is added only when no user is logged in.
                        if (!STY_GlobalFunc.hasLogin()) {
                            bundle["Email"] = STY_UserSPUtils.getInstance().getString("orderEmail")
                        }
                        STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), bundle)
                        STY_ActivityMultipleManager.finishActivity(2)
                    } else {
                        finish()
                    }
                    return
                }
                val orderModel = STY_JsonUtils.StringToObject(
                    responseStr,
                    STY_PayAction::class.java
                )
                // Status "12" repeats the non-zero-code route: a trace with status "f" and order
                // details when payTypeList is "1", otherwise only finish.
                if (orderModel.order_status == "12") {
                    if (payTypeList == "1") {
                        traceParams["status"] = "f"
                        STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                            TraceEvent.CHECK_OUT_PAYMENT, traceParams, TraceDpType.SETTLEMENT_PAGE,
                            TraceLogType.EVENT, TraceEventType.BEHAVIOR, mapOf(
                                "bussiness" to TraceBussiness.checkout.value,
                                "page_id" to "page_checkout",
                                "page_name" to "page_checkout",
                                "event_id" to "payment_result")
                        )

                        val bundle: MutableMap<String, Any> = HashMap()
                        bundle["OrderId"] = STY_UserSPUtils.getInstance().getString("order_id")
                        if (!STY_GlobalFunc.hasLogin()) {
                            bundle["Email"] = STY_UserSPUtils.getInstance().getString("orderEmail")
                        }
                        STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), bundle)
                        STY_ActivityMultipleManager.finishActivity(2)
                    } else {
                        finish()
                    }
                } else if (orderModel.order_status == "5") {
                    // Status "5" stores the order coupon as JSON in Chicv3DsPayData, or clears
                    // pay3Ds_order_coupon when there is none. It then resets orderMid and sends a
                    // trace with status "s".
                    if (orderModel.order_coupon != null) {
                        val order_coupon: STY_CheckoutAbandon.OrderCouponDTO? =
                            orderModel.order_coupon
                        Chicv3DsPayData.put3DsOrderCoupon(
                            "order_coupon",
                            STY_JsonUtils.ObjectToJsonStr(order_coupon)
                        )
                    } else {
                        STY_UserSPUtils.getInstance().put("pay3Ds_order_coupon", "")
                    }
                    STY_UserSPUtils.getInstance().put("orderMid", "")
                    traceParams["status"] = "s"
                    STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                        TraceEvent.CHECK_OUT_PAYMENT, traceParams, TraceDpType.SETTLEMENT_PAGE,
                        TraceLogType.EVENT, TraceEventType.BEHAVIOR, mapOf(
                            "bussiness" to TraceBussiness.checkout.value,
                            "page_id" to "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "payment_result")
                    )

                    // The pay result screen receives the coupon read back from Chicv3DsPayData and
                    // the original payTraceMap. The router call also passes the order number and
                    // fixed pay-type values.
                    val bundle = Bundle()
                    bundle.putString("order_coupon", Chicv3DsPayData.get3DsOrderCoupon())
                    bundle.putSerializable("payTraceMap", payTraceMap)
                    STY_ARouterUtil.schemeActivity(
                        "/cartComponent/pay/code",
                        bundle,
                        "order_code_id",
                        orderModel.order_no,
                        "PayNoWTypeCode",
                        "result",
                        "PayTypeName",
                        "pay3Ds2"
                    )
                    // 成功跳转，刷新购物车
                    STY_CartNumGetUtils.cartNumGet(2, true)
                    // Any exception while building or logging the purchase event is caught, so the
                    // finish() below still runs.
                    try {
                        val fireBaseDealWithData =
                            STY_FireBaseDealWithData()
                        // A missing key yields the text "null", because toString is called on a
                        // nullable value. The same holds for the coupon field.
                        fireBaseDealWithData.currency =
                            payTraceMap.map?.get("currency_type").toString()
                        fireBaseDealWithData.value =
                            STY_NumberUtils.piceDouble(payTraceMap.map?.get("transaction_revenue").toString())
                        fireBaseDealWithData.coupon =
                            payTraceMap.map?.get("transaction_coupon_code").toString()
                        fireBaseDealWithData.transaction_id = orderModel.order_no
                        // Products pass through JSON to turn the untyped map entry into
                        // ProductItem objects.
                        val productDetailModels =
                            STY_JsonUtils.JsonStringToList(
                                STY_JsonUtils.ObjectToJsonStr(payTraceMap.map?.get("products")),
                                ProductItem::class.java
                            )
                        // The purchase event is logged only when at least one product was parsed.
                        if (productDetailModels != null && productDetailModels.size > 0) {
                            AnalyticsLogger().logEvent(
                                "purchase",
                                FireBaseDataSerializer().toJson(
                                    FireBaseDataBuilder()
                                        .buildPurchaseData(fireBaseDealWithData, productDetailModels)
                                )
                            )
                        }
                    } catch (exception: java.lang.Exception) {
                    }
                    finish()
                } else if (orderModel.order_status == "4") {
                    // Status "4" resets orderMid and opens the pay result screen with
                    // order_pending "yes". It then clears the stored 3DS pay data and sends no
                    // trace or purchase event.
                    STY_UserSPUtils.getInstance().put("orderMid", "")
                    val bundle = Bundle()
                    bundle.putString("order_pending", "yes")
                    STY_ARouterUtil.schemeActivity(
                        "/cartComponent/pay/code",
                        bundle,
                        "order_code_id",
                        orderModel.order_no,
                        "PayNoWTypeCode",
                        "result",
                        "PayTypeName",
                        "pay3Ds2"
                    )
                    Chicv3DsPayData.clean3DsPayData()
                    finish()
                }
            }
        }, null)
    }

    companion object {
        /**
         * onActivityResult compares against this same constant, so the two must stay in step.
         */
        private const val REQUEST_CODE_START_AFTERPAY = 1234
    }
}
