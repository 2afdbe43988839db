/*
 * Runs a Stripe payment for an order as soon as the screen opens, then routes the user to a result
 * page. onCreate copies intent extras into the lateinit fields. When payTypeList is "1" it first
 * creates the order through requestCheckoutAbandon, which then calls requestStripePayment with the
 * new order id; otherwise it calls requestStripePayment directly with the order id already saved
 * in STY_UserSPUtils. handlePaymentResult, reached through stripeData, maps the server's order
 * status to the order-details page, the success page or the pending page. payTraceMap, traceExtras
 * and traceData are shared across these calls and fill up as responses arrive, feeding trace logs
 * and Firebase analytics events.
 */
package com.talrenor.DalrizoFashion.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PayAction
import com.dalrizo.cartcomponent.sty_utils.FireBaseDataBuilder
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.logWtf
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
import com.dalrizo.commonbase.sty_utils.ChicvCKOPayManager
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

/**
 * Opened through ARouter by this path; its work starts in onCreate and ends when a callback routes
 * elsewhere and finishes the activity.
 */
@Route(path = "/stripe/googlePay/code")
class StripeGooglePayResultActivity : STY_BaseAppActivity() {
    /**
     * All lateinit strings except checkoutAbandon are assigned in onCreate before any request is
     * sent, so the request methods depend on onCreate having run first.
     */
    lateinit var codeHeard: String
    lateinit var payTypeList: String
    lateinit var payNameMid: String
    lateinit var payment_channel: String
    lateinit var payment_method: String
    lateinit var chooseCouponId: String
    /**
     * A value of "1" makes both Stripe requests carry the x-recall and site-domain headers.
     */
    lateinit var _is_reall: String
    lateinit var merchantCountryCode: String
    lateinit var merchantName: String
    /**
     * Assigned only when the checkoutAbandon response parses, so on any other path this property
     * stays uninitialized and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var checkoutAbandon: STY_CheckoutAbandon
    /**
     * onCreate replaces this with the caller's map when the extra has this type; otherwise it
     * stays empty. Its products, currency_type, transaction_revenue and transaction_coupon_code
     * entries feed the Firebase events, and transaction_id is added after the order is created.
     */
    var payTraceMap = STY_SerializableMap()
    /**
     * Collects codeHeard, the contents of payTraceMap and the transaction values; merged into
     * traceData only when payment succeeds.
     */
    var traceExtras: MutableMap<String, Any> = HashMap()
    /**
     * Shared payload for every payment_result trace; status is overwritten with "f" or "s" before
     * each send.
     */
    var traceData: MutableMap<String, Any> = HashMap()
    /**
     * Holds the pi_id taken from a successful stripe_payment response.
     */
    var orderTag: String = ""
    /**
     * Creates the order on the server from the cart, with clear_cart "1" and _last "0". The posted
     * map is filled only with what generateKolParams returns, so a null result sends an empty map.
     */
    fun requestCheckoutAbandon() {
        val data = HashMap<String, String>()
        data["mid"] = payNameMid
        data["payment_channel"] = payment_channel
        data["clear_cart"] = "1"
        data["_last"] = "0"
        data["payment_method"] = payment_method
        val map: MutableMap<String, String> = HashMap()
        val kolParams = ChicvCKOPayManager.generateKolParams(data)
        if (kolParams != null) {
            map.putAll(kolParams)
        }
        STY_BaseApi.post(STY_Api.checkoutAbandon, map, object : STY_StringSuccessDialogCallback(this, mContext) {
            override fun successFul(responseStr: String) {
                // On a non-zero code the user goes to the details of the order id saved by an
                // earlier run, with the stored email added for guests. The screen then closes:
                // this activity itself when payTypeList is "1", otherwise through
                // STY_ActivityMultipleManager.finishActivity(2).
                if (code != 0) {  //数据没有拿到
                    val bundle = HashMap<String, Any>()
                    bundle["OrderId"] = STY_UserSPUtils.getInstance().getString("order_id")
                    if (!STY_GlobalFunc.hasLogin()) {
                        bundle["Email"] = STY_UserSPUtils.getInstance().getString("orderEmail")
                    }
                    STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), bundle)
                    if (payTypeList == "1") {
                        finish()
                    } else {
                        STY_ActivityMultipleManager.finishActivity(2)
                    }
                    return
                }
                var checkout: STY_CheckoutAbandon? = null
                // A parse failure is only logged; checkout stays null, which skips analytics,
                // coupon storage, order id saving and the Stripe request below.
                try {
                    checkout = STY_JsonUtils.StringToObject(responseStr, STY_CheckoutAbandon::class.java)
                } catch (e: Exception) {
                    logWtf(e.toString())
                }

                if (checkout != null) {
                    checkoutAbandon = checkout
                    // add_payment_info is logged only while the order confirmation screen still
                    // has an instance and payTraceMap yields at least one product. The products
                    // are round-tripped through JSON to turn the stored value into ProductItem
                    // objects.
                    if (STY_OrderConfirmationNewActivity.getInstance() != null) {
                        // Any exception while building or logging the event is swallowed, so the
                        // order flow below still runs.
                        try {
                            val map_Info =
                                    STY_FireBaseDealWithData()
                            map_Info.currency = checkoutAbandon.currency_code
                            map_Info.value = STY_NumberUtils.piceDouble(checkoutAbandon.total)
                            map_Info.payment_type = checkoutAbandon.payment_method
                            map_Info.coupon = chooseCouponId
                            var listTemp = payTraceMap.map?.get("products")
                            val products = STY_JsonUtils.JsonStringToList(STY_JsonUtils.ObjectToJsonStr( listTemp), ProductItem::class.java)
                            if (products != null && products.size > 0) {
                                AnalyticsLogger().logEvent(
                                    "add_payment_info",
                                    FireBaseDataSerializer().toJson(FireBaseDataBuilder().buildPurchaseData(map_Info,
                                        products)))
                            }
                        } catch (e: Exception) {

                        }
                    }

                }
                // The order coupon is kept in Chicv3DsPayData so it can be read back later through
                // get3DsOrderCoupon.
                if (checkout != null) {
                    val order_coupon = checkout.order_coupon
                    order_coupon?.let {
                        val objectToJsonStr = STY_JsonUtils.ObjectToJsonStr(it)
                        Chicv3DsPayData.put3DsOrderCoupon("order_coupon", objectToJsonStr)

                    }

                }
                // When the response did not parse, transaction_id falls back to an empty string
                // and transaction_revenue to 0.0.
                payTraceMap.map.put("transaction_id", checkout?.order_no ?: "")
                traceExtras.put("transaction_id", checkout?.order_no ?: "")
                traceExtras.put("transaction_revenue", (checkout?.total_in_exchange ?: "0.0").toDouble())
                if (checkout != null) {
                    // order_id and orderEmail are saved before the Stripe request, so stripeData,
                    // handlePaymentResult and the failure routes all read this order.
                    STY_UserSPUtils.getInstance().put("order_id", checkout.id)
                    STY_UserSPUtils.getInstance().put("orderEmail", checkout.email)
                    LogUtils.wTag("eeeeee",checkout.id)
                    // Starts the Stripe step with the new order id, then reports the order to
                    // StreamSdk with the total in minor units. If piceDouble gives 19.99, then
                    // 19.99 * 100 is 1998.9999999999998 in floating point; roundToInt yields 1999,
                    // where truncation would give 1998.
                    requestStripePayment(checkout.id)
                    // reportOrder
                    StreamSdk.reportOrder(
                        CheckoutCompleteEvent(checkout.order_no, checkout.email, "", checkout.currency_code,
                            (STY_NumberUtils.piceDouble(checkout.total) * 100).roundToInt())
                    )

                }
            }
        }, null)


    }

    /**
     * Posts the payment intent id, the gateway and the saved order id to stripe_3ds2payment, and
     * passes any non-null response body to handlePaymentResult; a null body does nothing.
     */
    fun stripeData(pi_id: String) {
        val data = HashMap<String, String>()
        data["pi_id"] = pi_id
        data["gateway"] = payment_method
        data["order_id"] = STY_UserSPUtils.getInstance().getString("order_id")
        LogUtils.wTag("cdddcdccddccd",STY_UserSPUtils.getInstance().getString("order_id"))

        STY_BaseApi.post(STY_Api.stripe_3ds2payment, data, object : STY_StringSuccessDialogCallback(this, mContext) {
            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)
                // The recall headers are added in onStart, before the request goes out, and only
                // when _is_reall is "1".
                if (_is_reall == "1") {
                    request?.headers("x-recall", "1")
                    request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                }
            }

            override fun successFul(s: String?) {
                s?.let { handlePaymentResult(it) }
            }
        }, null)
    }

    /**
     * Creates the Stripe payment for the given order id. traceExtras first takes all of
     * payTraceMap, so the success trace in handlePaymentResult carries those entries; returnUrl is
     * a fixed path on the shop domain.
     */
    fun requestStripePayment(id: String) {
        traceExtras.putAll(payTraceMap.map)
        val data = HashMap<String, String>()
        data["gateway"] = payment_method
        data["returnUrl"] = "https://shop.example" + "/stripe_return"
        data["order_id"] = id
        data["channel"] = payment_channel
        STY_BaseApi.post(STY_Api.stripe_payment, data, object : STY_StringSuccessDialogCallback(this, mContext) {
            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)
                if (_is_reall == "1") {
                    request?.headers("x-recall", "1")
                    request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                }
            }

            override fun successFul(responseStr: String?) {
                // An empty or null body ends the callback with no navigation, leaving this screen
                // open.
                if (TextUtils.isEmpty(responseStr)) {
                    return
                }
                responseStr?.let {
                    // A non-zero code counts as a failed payment: status "f" is traced, the user
                    // goes to the details of this order id, and the activity finishes.
                    if (code != 0) {
                        val bundle = HashMap<String, Any>()
                        bundle["OrderId"] = id
                        if (!STY_GlobalFunc.hasLogin()) {
                            bundle["Email"] = STY_UserSPUtils.getInstance().getString("orderEmail")
                        }
                        traceData.put("status", "f")
                        STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                            TraceEvent.CHECK_OUT_PAYMENT,
                            traceData,
                            TraceDpType.SETTLEMENT_PAGE,
                            TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR,
                            mapOf("bussiness" to TraceBussiness.checkout.getValue(),
                                "page_id" to "page_checkout",
                                "page_name" to "page_checkout", "event_id" to "payment_result"))
                        STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), bundle)
                        activity.finish()

                    } else {
                        // On success the body is parsed as STY_CheckoutAbandon only to read
                        // content.pi_id.
                        val stripe_3dsdata = STY_JsonUtils.StringToObject(it,
                            STY_CheckoutAbandon::class.java)
                        orderTag = stripe_3dsdata.content.pi_id
                    }
                }
            }
        }, null)
    }

    /**
     * Routes on the order_status parsed from the response. "12" fails to order details, "5"
     * succeeds to the pay result page, and "4" goes to that page marked pending; any other status,
     * or a body that does not parse, leaves the screen as it is.
     */
    fun handlePaymentResult(responseStr: String) {
        var payAction: STY_PayAction? = null
        LogUtils.wTag("DSadsdsdadsadsa",STY_UserSPUtils.getInstance().getString("order_id"))

        try {
            payAction = STY_JsonUtils.StringToObject(responseStr, STY_PayAction::class.java)
        } catch (e: Exception) {
            logWtf(e.toString())
        }
        // The failure branch matches the one in requestStripePayment but takes the order id from
        // STY_UserSPUtils instead of a parameter.
        if ((payAction?.order_status ?: "") == "12") {
            val bundle = HashMap<String, Any>()
            bundle["OrderId"] = STY_UserSPUtils.getInstance().getString("order_id")
            if (!STY_GlobalFunc.hasLogin()) {
                bundle["Email"] = STY_UserSPUtils.getInstance().getString("orderEmail")
            }
            traceData.put("status", "f")

            STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                TraceEvent.CHECK_OUT_PAYMENT,
                traceData,
                TraceDpType.SETTLEMENT_PAGE,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf("bussiness" to TraceBussiness.checkout.getValue(),
                    "page_id" to "page_checkout", "page_name" to "page_checkout", "event_id" to "payment_result"))

            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), bundle)
            finish()

        } else if ((payAction?.order_status ?: "") == "5") {
            // On success orderMid is cleared. A returned coupon is stored before the bundle reads
            // it back through get3DsOrderCoupon; without one, pay3Ds_order_coupon is blanked in
            // STY_UserSPUtils.
            STY_UserSPUtils.getInstance().put("orderMid", "")
            val order_coupon = payAction?.order_coupon
            if (order_coupon != null) {
                val objectToJsonStr = STY_JsonUtils.ObjectToJsonStr(order_coupon)
                Chicv3DsPayData.put3DsOrderCoupon("order_coupon", objectToJsonStr)
            } else {
                STY_UserSPUtils.getInstance().put("pay3Ds_order_coupon", "")
            }

            val bundle = Bundle()
            bundle.putString("order_coupon", Chicv3DsPayData.get3DsOrderCoupon())
            bundle.putSerializable("payTraceMap", payTraceMap)

            STY_ARouterUtil.schemeActivity("/cartComponent/pay/code",
                    bundle,
                    "order_code_id",
                    (payAction?.order_no),
                    "PayNoWTypeCode",
                    "result",
                    "PayTypeName",
                    "stripe")
            // traceExtras is merged only on this success path, adding codeHeard, the payTraceMap
            // entries and the transaction id and revenue to the trace.
            traceData.put("status", "s")
            traceData.putAll(traceExtras)
            STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                TraceEvent.CHECK_OUT_PAYMENT,
                traceData,
                TraceDpType.SETTLEMENT_PAGE,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf("bussiness" to TraceBussiness.checkout.getValue(),
                    "page_id" to "page_checkout", "page_name" to "page_checkout", "event_id" to "payment_result"))
            // purchase is logged from payTraceMap values plus the order number, and only when the
            // stored product list is non-empty; any exception is swallowed.
            try {
                val map_Info =
                        STY_FireBaseDealWithData()
                map_Info.currency = payTraceMap.map?.get("currency_type").toString()
                map_Info.value = STY_NumberUtils.piceDouble(payTraceMap.map?.get("transaction_revenue").toString())
                map_Info.coupon = payTraceMap.map?.get("transaction_coupon_code").toString()
                map_Info.transaction_id = payAction?.order_no
                val products = STY_JsonUtils.JsonStringToList(STY_JsonUtils.ObjectToJsonStr(payTraceMap.map?.get("products")), ProductItem::class.java)
                if (products != null && products.size > 0) {
                    AnalyticsLogger().logEvent(
                        "purchase",
                        FireBaseDataSerializer().toJson(FireBaseDataBuilder().buildPurchaseData(map_Info,
                            products)))
                }
            } catch (e: Exception) {

            }

        } else if ((payAction?.order_status ?: "") == "4") {
            // The pending status clears orderMid, passes order_pending "yes" and names creditCard
            // as the pay type, with no coupon or trace data.
            STY_UserSPUtils.getInstance().put("orderMid", "")
            val bundle = Bundle()
            bundle.putString("order_pending", "yes")
            STY_ARouterUtil.schemeActivity("/cartComponent/pay/code",
                    bundle,
                    "order_code_id",
                    (payAction?.order_no),
                    "PayNoWTypeCode",
                    "result",
                    "PayTypeName",
                    "creditCard")
        }
    }

    /**
     * Assigns every lateinit string except checkoutAbandon before the first request, since both
     * request paths read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // these extras drop their first and last character
        val public_key = intent.getStringExtra("public_key").toString().substring(1, intent.getStringExtra("public_key").toString().length - 1)
        // getStringExtra(...).toString() turns a missing extra into the text "null" rather than an
        // empty string, unlike the fields below that use ?: "".
        payTypeList = intent.getStringExtra("payTypeList").toString()
        payNameMid = intent.getStringExtra("payNameMid").toString()
        payment_channel = intent.getStringExtra("payment_channel").toString()
        payment_method = intent.getStringExtra("payment_method").toString()
        chooseCouponId = intent.getStringExtra("chooseCouponId") ?: ""
        _is_reall = intent.getStringExtra("is_reall") ?: ""
        // Like public_key, a value of n characters keeps indices 1 to n-2, so a four-character
        // extra becomes its middle two characters.
        merchantCountryCode = intent.getStringExtra("merchantCountryCode").toString().substring(1, intent.getStringExtra("merchantCountryCode").toString().length - 1)
        merchantName = intent.getStringExtra("merchantName").toString().substring(1, intent.getStringExtra("merchantName").toString().length - 1)
        codeHeard = intent.getStringExtra("codeHeard") ?: ""
        // The trace map is replaced only when the extra really is a STY_SerializableMap; a missing
        // or different extra keeps the empty default.
        intent.getSerializableExtra("payTraceMap").let {
            if (it is STY_SerializableMap) {
                payTraceMap = it
            }
        }
        traceExtras.put("codeHeard", codeHeard)
        LogUtils.wTag("dsadsaddsadsa",intent.getStringExtra("paymentMethods"))
        // A payTypeList of "1" creates the order first; any other value goes straight to the
        // Stripe request using the order id saved in STY_UserSPUtils.
        if (payTypeList == "1") {
            requestCheckoutAbandon()
        } else {
            LogUtils.wTag("dadssdcdcdccdcdsdsa",STY_UserSPUtils.getInstance().getString("order_id"))
            requestStripePayment(STY_UserSPUtils.getInstance().getString("order_id"))

        }


    }

    /**
     * Calls STY_BaseApi.cancelALlHttp after the base teardown each time the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        STY_BaseApi.cancelALlHttp()
    }

    override fun onStart() {
        super.onStart()
    }

}
