/*
 * Runs a Stripe checkout on Android. startPayment reads checkout options from a Bundle, then
 * either creates the order through the checkout-abandon endpoint (when payTypeList is "1") or goes
 * straight to requesting a payment intent for the stored order id. requestStripePayment posts the
 * order and gateway, and on success publishes the intent id and client secret on the event bus.
 * stripeData sends a confirmed intent to the 3DS2 endpoint, and handlePaymentResult routes the
 * returned order status to the order-details page or the pay result page. Order id and email are
 * shared through STY_UserSPUtils preferences, and trace maps accumulate across calls, so
 * startPayment must run before abandonCheckout or requestStripePayment, which read the lateinit
 * fields it sets.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PayAction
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
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData

import events.PaymentIntentEvent
import app.session.SdkUtils
import app.stream.StreamSdk
import app.tracking.CheckoutCompleteEvent

import com.lzy.okgo.model.Response

import kotlin.math.roundToInt

class StripeGooglePayUtils {
    /**
     * When this is "1", stripeData's request gets the recall headers. It is filled from the Bundle
     * by both startPayment and stripeData.
     */
    lateinit var _is_reall: String
    lateinit var codeHeard: String
    /**
     * Holds checkout analytics from the caller, such as products, currency_type,
     * transaction_revenue and transaction_coupon_code. It is replaced only when the Bundle carries
     * an STY_SerializableMap, and it is forwarded to the success page.
     */
    var payTraceMap: STY_SerializableMap = STY_SerializableMap()
    /**
     * Flat trace copy that starts with codeHeard plus everything in payTraceMap, and later gains
     * transaction_id and transaction_revenue. handlePaymentResult merges it into trace.
     */
    var payTraceMap1: MutableMap<String, Any> = HashMap()
    lateinit var payNameMid:String
    /**
     * Set only by startPayment. abandonCheckout and requestStripePayment build their callbacks
     * with this and activityStripe, so calling them first throws on the uninitialized lateinit.
     */
    lateinit var context: Context
    lateinit var payTypeList:String
    lateinit var activityStripe: AppCompatActivity
    /**
     * Payload of every payment_result trace. It is never cleared, so keys from earlier calls
     * persist, and "status" is overwritten with "f" or "s" each time.
     */
    var trace: MutableMap<String, Any> = HashMap()
    lateinit var payment_channel:String
    /**
     * Assigned only when the abandon response parses; reading it before that throws.
     */
    lateinit var checkoutAbandon: STY_CheckoutAbandon

    lateinit var chooseCouponId:String
    var paymentMethod = ""
    /**
     * Stores the pi_id from the last successful stripe_payment response.
     */
    var paymentIntentId :String= ""
    var reallFlag:String=""

    /**
     * Confirms a payment intent with the 3DS2 endpoint. It uses its own activityStripe and
     * mContext parameters, which shadow the fields, so it does not depend on startPayment having
     * run.
     */
    fun stripeData(
        pi_id: String,
        pm: String,
        activityStripe: AppCompatActivity,
        mContext: Context,
        intent: Bundle
    ) {
        // A missing key gives the text "null" here, because toString is called on a null String?.
        payTypeList = intent.getString("payTypeList").toString()
        _is_reall = intent.getString("is_reall") ?: ""
        codeHeard = intent.getString("codeHeard") ?: ""
        // Any other type, or a missing entry, leaves the previous payTraceMap in place.
        val payTraceMap2 = intent.getSerializable("payTraceMap")
        if (payTraceMap2 is STY_SerializableMap) {
            payTraceMap = payTraceMap2
        }
        payTraceMap1["codeHeard"] = codeHeard
        // putAll runs after codeHeard is set, so a codeHeard entry inside payTraceMap wins.
        payTraceMap1.putAll(payTraceMap.map)

        val params = HashMap<String, String>()
        params["pi_id"] = pi_id
        params["gateway"] = pm
        params["order_id"] = STY_UserSPUtils.getInstance().getString("order_id")
        // If the device identifier cannot be read, the exception is swallowed and the request is
        // sent without the two mobile fields.
        try {
            val mobileId = SdkUtils.getSdkIdentifier(mContext)
            params["forter_mobile_id"] = mobileId
            params["forter_mobile_type"] = "ANDROID"
        } catch (e: Exception) {
        }
        LogUtils.wTag("cdddcdccddccd", STY_UserSPUtils.getInstance().getString("order_id"))
        // Every outcome of this request ends in the callbacks below. A success body goes to
        // handlePaymentResult, and an error leads to the order-details page.
        STY_BaseApi.post(
            STY_Api.stripe_3ds2payment,
            params,
            object : STY_StringSuccessDialogCallback(activityStripe, mContext) {
                // Network or server error: sends a failure trace, opens order details for the
                // stored order_id, and closes the activity passed in.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    val taskIdMap: MutableMap<String, Any> = HashMap()
                    val orderId = STY_UserSPUtils.getInstance().getString("order_id")
                    taskIdMap["OrderId"] = orderId
                    // When the user is not logged in, the stored order email is added to the
                    // navigation arguments next to the order id.
                    if (!STY_GlobalFunc.hasLogin()) {
                        val orderEmail = STY_UserSPUtils.getInstance().getString("orderEmail")
                        taskIdMap["Email"] = orderEmail
                    }
                    // Here trace holds payTraceMap1 only if handlePaymentResult has already run on
                    // this instance.
                    trace["status"] = "f"
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK,
                        TraceEvent.CHECK_OUT_PAYMENT,
                        trace,
                        TraceDpType.SETTLEMENT_PAGE,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.checkout.value,
                            "page_id" to "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "payment_result"
                        )
                    )
                    STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), taskIdMap)
                    activityStripe.finish()
                }

                // Headers are added in onStart, before the request is sent, which is the only
                // point where they can still be attached.
                override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                    super.onStart(request)
                    // is_reall 为 1 时附带召回请求头
                    if (_is_reall == "1") {
                        request?.headers("x-recall", "1")
                        request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                    }
                }

                override fun successFul(s: String?) {
                    // A null body is ignored, so neither navigation nor tracing happens.
                    s?.let { handlePaymentResult(it, activityStripe) }
                }
            },
            null
        )
    }

    /**
     * Entry point. It copies every Bundle option into fields, then starts either order creation or
     * the payment-intent request.
     */
    fun startPayment(activity: AppCompatActivity, mContext: Context, intent: Bundle) {
        payment_channel = intent.getString("payment_channel").toString()
        payNameMid = intent.getString("payNameMid").toString()
        payTypeList = intent.getString("payTypeList").toString()
        paymentMethod = intent.getString("payment_method").toString()
        chooseCouponId = intent.getString("chooseCouponId") ?: ""
        _is_reall = intent.getString("is_reall") ?: ""
        reallFlag=intent.getString("is_reall") ?: ""
        activityStripe = activity
        context = mContext
        codeHeard = intent.getString("codeHeard") ?: ""
        val payTraceMap2 = intent.getSerializable("payTraceMap")
        if (payTraceMap2 is STY_SerializableMap) {
            payTraceMap = payTraceMap2
        }
        payTraceMap1["codeHeard"] = codeHeard
        payTraceMap1.putAll(payTraceMap.map)

        LogUtils.wTag("dsadsaddsadsa",intent.getString("paymentMethods"))

        // "1" means the order must first be created by abandonCheckout, which then calls
        // requestStripePayment with the new id. Any other value, including "null" from a missing
        // key, reuses the order_id already saved in preferences.
        if (payTypeList.toString() == "1") {
            abandonCheckout()
        } else {
            LogUtils.wTag("dadssdcdcdccdcdsdsa",STY_UserSPUtils.getInstance().getString("order_id"))

            requestStripePayment(STY_UserSPUtils.getInstance().getString("order_id"))
        }
    }

    /**
     * Creates the order from the cart and hands its id to requestStripePayment. mid,
     * payment_channel and payment_method come from startPayment's fields.
     */
    fun abandonCheckout() {
        val params = HashMap<String, String>()
        params["mid"] = payNameMid
        params["payment_channel"] = payment_channel
        params["clear_cart"] = "1"
        params["_last"] = "0"
        params["payment_method"] = paymentMethod
        val param1 = HashMap<String, String>()
        // Only the map returned by generateKolParams is posted, not params itself. A null return
        // leaves param1 empty.
        val param2=ChicvCKOPayManager.generateKolParams(params)
        param2?.let { param1.putAll(it) }
        STY_BaseApi.post(
            STY_Api.checkoutAbandon,
            param1,
            object : STY_StringSuccessDialogCallback(activityStripe, context) {
                override fun successFul(responseStr: String) {
                    // A non-zero business code opens order details for the previously stored order
                    // and returns. Unlike the other failure paths, it neither finishes an activity
                    // nor sends a trace.
                    if (this.getCode() != 0) {
                        val taskIdMap: MutableMap<String, Any> = HashMap()
                        val orderId = STY_UserSPUtils.getInstance().getString("order_id")
                        taskIdMap["OrderId"] = orderId
                        if (!STY_GlobalFunc.hasLogin()) {
                            val orderEmail = STY_UserSPUtils.getInstance().getString("orderEmail")
                            taskIdMap["Email"] = orderEmail
                        }
                        STY_ARouterUtil.schemeUrlActivityWithArgs(
                            "/order/orderDetails".toUri(), taskIdMap
                        )
                        return
                    }
                    // A parse failure is only logged, and jsonM stays null. The coupon, trace ids
                    // and payment request below all check for that.
                    var jsonM: STY_CheckoutAbandon? = null
                    try {
                        jsonM = STY_JsonUtils.StringToObject(
                            responseStr, STY_CheckoutAbandon::class.java
                        )
                    } catch (e: Exception) {
                        e.toString().logWtf()
                    }
                    if (jsonM != null) {
                        checkoutAbandon = jsonM
                        // add_payment_info is logged only while the order confirmation screen has
                        // a live instance and payTraceMap lists at least one product. Any
                        // exception is swallowed so analytics cannot stop the payment.
                        if (STY_OrderConfirmationNewActivity.instance != null) {
                            try {
                                val checkoutData = STY_FireBaseDealWithData()
                                checkoutData.currency = checkoutAbandon.currency_code
                                checkoutData.value =
                                    STY_NumberUtils.piceDouble(checkoutAbandon.total).toDouble()
                                checkoutData.payment_type = checkoutAbandon.payment_method
                                checkoutData.coupon = chooseCouponId
                                val mProductsList = STY_JsonUtils.JsonStringToList(
                                    STY_JsonUtils.ObjectToJsonStr(payTraceMap.map?.get("products")),
                                    ProductItem::class.java
                                )
                                if (mProductsList != null && mProductsList.size > 0) {
                                    val mLogger = AnalyticsLogger()
                                    mLogger.logEvent(
                                        "add_payment_info",
                                        FireBaseDataSerializer().toJson(
                                            FireBaseDataBuilder().buildPurchaseData(
                                                checkoutData, mProductsList
                                            )
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    if (jsonM?.order_coupon != null) {
                        Chicv3DsPayData.put3DsOrderCoupon(
                            "order_coupon", STY_JsonUtils.ObjectToJsonStr(jsonM.order_coupon)
                        )
                    }
                    // With no parsed response, transaction_id becomes "" in both maps and
                    // transaction_revenue becomes 0.0.
                    payTraceMap.map["transaction_id"] = jsonM?.order_no ?: ""
                    payTraceMap1["transaction_id"] = jsonM?.order_no ?: ""

                    payTraceMap1["transaction_revenue"] =
                        jsonM?.total_in_exchange?.toDouble() ?: 0.0

                    if (jsonM != null) {
                        // Saves the new id and email before the payment request, so the later
                        // failure pages, stripeData and handlePaymentResult all use this order.
                        STY_UserSPUtils.getInstance().put("order_id", jsonM.id)
                        STY_UserSPUtils.getInstance().put("orderEmail",jsonM.email)
                        LogUtils.wTag("eeeeee",jsonM.id)
                        requestStripePayment(jsonM.id)

                        // Converts the total to minor units. For example, 19.99 × 100 = 1998.999…
                        // rounds to 1999, where truncating would give 1998.
                        val priceValue =
                            (STY_NumberUtils.piceDouble(jsonM.total) * 100).roundToInt()
                        StreamSdk.reportOrder(
                            CheckoutCompleteEvent(
                                jsonM.order_no,
                                jsonM.email,
                                "",
                                jsonM.currency_code,
                                priceValue
                            )
                        )

                    }

                }

            },
            null
        )
    }

    /**
     * Asks the server for a payment intent for orderId, using paymentMethod as the gateway and
     * payment_channel as the channel.
     */
    fun requestStripePayment(orderId: String) {
        val params = HashMap<String, String>()
        params["gateway"] = paymentMethod
        params["returnUrl"] = "https://shop.example/stripe_return"
        params["order_id"] = orderId
        params["channel"] = payment_channel
        STY_BaseApi.post(
            STY_Api.stripe_payment,
            params,
            object : STY_StringSuccessDialogCallback(activityStripe, context) {
                override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                    super.onStart(request)
                }
                override fun successFul(s: String?) {
                    // An empty body returns without feedback or navigation.
                    if (TextUtils.isEmpty(s)) {
                        return
                    }
                    // A non-zero code is a failure. It uses the orderId argument rather than the
                    // stored one, sends an "f" trace, opens order details and finishes the
                    // activity.
                    if (this.getCode() != 0) {
                        val map: MutableMap<String, Any> = java.util.HashMap()
                        map["OrderId"] = orderId
                        if (!STY_GlobalFunc.hasLogin()) {
                            val orderEmail =
                                STY_UserSPUtils.getInstance().getString("orderEmail")
                            map["Email"] = orderEmail
                        }
                        trace["status"] = "f"
                        STY_ChicvTraceLogManager.sendTraceData(
                            TraceType.CLICK,
                            TraceEvent.CHECK_OUT_PAYMENT,
                            trace,
                            TraceDpType.SETTLEMENT_PAGE,
                            TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR,
                            mapOf(
                                "bussiness" to TraceBussiness.checkout.value,
                                "page_id" to "page_checkout",
                                "page_name" to "page_checkout",
                                "event_id" to "payment_result"
                            )
                        )
                        STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), map)
                        activity.finish()
                        return
                    }
                    // The success body is read as STY_CheckoutAbandon, whose content carries pi_id
                    // and client_secret.
                    val mCheckoutAbandon = STY_JsonUtils.StringToObject(
                        s, STY_CheckoutAbandon::class.java
                    )
                    val pi_id = mCheckoutAbandon.content.pi_id
                    paymentIntentId = pi_id
                    // The intent id and client secret leave this class only through this event,
                    // and no navigation happens here.
                    STY_EventBusUtil.post(
                        PaymentIntentEvent(
                            paymentIntentId, mCheckoutAbandon.content.client_secret
                        )
                    )
                }
            }, null
        )


    }


    /**
     * 处理 3D 支付结果
     */
    fun handlePaymentResult(
        responseStr: String,
        activityStripe: AppCompatActivity
    ) {
        LogUtils.wTag("DSadsdsdadsadsa",STY_UserSPUtils.getInstance().getString("order_id"))

        // stripe支付
        var mPayAction: STY_PayAction? = null
        // If parsing fails, mPayAction stays null and orderStatus becomes "", which matches no
        // branch below, so nothing is shown.
        try {
            mPayAction = STY_JsonUtils.StringToObject(
                responseStr, STY_PayAction::class.java
            )
        } catch (e: Exception) {
            e.toString().logWtf()
        }


        // Merged here so both success and failure traces carry codeHeard, transaction_id and the
        // caller's payTraceMap fields.
        trace.putAll(payTraceMap1)
        val orderStatus = mPayAction?.order_status.orEmpty()
        // 支付失败
        if (orderStatus == "12") {
            // Order status "12" is a failed payment. It opens order details and closes the given
            // activity.
            val taskIdMap: MutableMap<String, Any> = HashMap()
            val oridId=STY_UserSPUtils.getInstance().getString("order_id")
            taskIdMap["OrderId"] = oridId
            if (!STY_GlobalFunc.hasLogin()) {
                val orderEmail = STY_UserSPUtils.getInstance().getString("orderEmail")
                taskIdMap["Email"] = orderEmail
            }
            trace["status"] = "f"
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK,
                TraceEvent.CHECK_OUT_PAYMENT,
                trace,
                TraceDpType.SETTLEMENT_PAGE,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf(
                    "bussiness" to TraceBussiness.checkout.value,
                    "page_id" to "page_checkout",
                    "page_name" to "page_checkout",
                    "event_id" to "payment_result"
                )
            )
            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), taskIdMap)
            activityStripe.finish()
        } else if (orderStatus == "5") {
            // 支付成功
            STY_UserSPUtils.getInstance().put("orderMid", "")
            // A returned coupon is saved through Chicv3DsPayData. Otherwise the
            // pay3Ds_order_coupon preference is blanked before the coupon is read back into the
            // bundle.
            if (mPayAction?.order_coupon != null) {
                Chicv3DsPayData.put3DsOrderCoupon(
                    "order_coupon", STY_JsonUtils.ObjectToJsonStr(mPayAction.order_coupon)
                )
            } else {
                STY_UserSPUtils.getInstance().put("pay3Ds_order_coupon", "")
            }
            // The success page receives the coupon, payTraceMap, the order number and the "result"
            // and "stripe" arguments.
            val bundle = Bundle()
            bundle.putString(
                "order_coupon", Chicv3DsPayData.get3DsOrderCoupon()
            )
            bundle.putSerializable("payTraceMap", payTraceMap)
            STY_ARouterUtil.schemeActivity(
                "/cartComponent/pay/code", bundle, "order_code_id", mPayAction?.order_no,
                "PayNoWTypeCode",
                "result",
                "PayTypeName",
                "stripe"
            )
            // The success trace is sent after navigation has started, with status "s".
            trace["status"] = "s"
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK,
                TraceEvent.CHECK_OUT_PAYMENT,
                trace,
                TraceDpType.SETTLEMENT_PAGE,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf(
                    "bussiness" to TraceBussiness.checkout.value,
                    "page_id" to "page_checkout",
                    "page_name" to "page_checkout",
                    "event_id" to "payment_result"
                )
            )


            /**
             * 支付成功提交fire base
             */
            try {
                // Values come from payTraceMap, not from the response. A missing currency_type or
                // transaction_coupon_code turns into the text "null" through toString.
                val checkoutData = STY_FireBaseDealWithData()
                checkoutData.currency = payTraceMap.map?.get("currency_type").toString()
                checkoutData.value =
                    STY_NumberUtils.piceDouble(payTraceMap.map?.get("transaction_revenue").toString())
                        .toDouble()
                checkoutData.coupon = payTraceMap.map?.get("transaction_coupon_code").toString()
                checkoutData.transaction_id = mPayAction?.order_no

                val mProductsList = STY_JsonUtils.JsonStringToList(
                    STY_JsonUtils.ObjectToJsonStr(payTraceMap.map?.get("products")),
                    ProductItem::class.java
                )
                // purchase is logged only when at least one product parses. Any exception is
                // dropped, so analytics never affects the result page.
                if (mProductsList != null && mProductsList.size > 0) {
                    val mLogger = AnalyticsLogger()
                    mLogger.logEvent(
                        "purchase",
                        FireBaseDataSerializer().toJson(
                            FireBaseDataBuilder().buildPurchaseData(
                                checkoutData,
                                mProductsList
                            )
                        )
                    )

                }

            } catch (e: Exception) {

            }

        } else if (orderStatus == "4") {
            // 待付款
            STY_UserSPUtils.getInstance().put("orderMid", "")
            // Order status "4" is pending. It opens the result page with order_pending "yes" and
            // "creditCard", and sends no trace. Any status other than 12, 5 or 4 does nothing.
            val bundle = Bundle()
            bundle.putString("order_pending", "yes")
            STY_ARouterUtil.schemeActivity(
                "/cartComponent/pay/code",
                bundle, "order_code_id",
                mPayAction?.order_no,
                "PayNoWTypeCode",
                "result",
                "PayTypeName",
                "creditCard"
            )
        }
    }

}
