/*
 * Runs a card checkout in two network steps. startCheckout posts the cart to the checkoutAbandon
 * endpoint. On a zero code, CheckoutAbandonCallback passes the returned order id to
 * submitStripePayment, which reads card fields saved in STY_UserSPUtils and posts them to the
 * stripe_payment endpoint. StripePaymentCallback clears those saved fields and hands the body to
 * handlePayResult, which branches on order_status to report failure, open the pay result screen or
 * start a 3DS redirect. traceParams and payTraceMap are shared by every step, so they must be
 * filled, by startCheckout or a pageType 2 submit, before the payment result is handled.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.talrenor.DalrizoFashion.ui.activity.ResultActivity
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
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.Chicv3DsPayData
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_RESEnCodeUtils
import com.dalrizo.commonbase.sty_utils.STY_StringReplaceAllUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData
import app.stream.StreamSdk
import app.tracking.CheckoutCompleteEvent

import com.lzy.okgo.request.base.Request

import kotlin.math.roundToInt

import org.json.JSONObject

/**
 * @Description: Checkout 支付流程
 */
class CheckoutPayment {

    var orderId: String = ""
    var paymentChannel: String = ""
    var paymentMethod: String = ""
    var phone: String = ""
    /**
     * Collects trace fields for the payment_result event. startCheckout merges the caller's map
     * in, CheckoutAbandonCallback adds transaction_id, and the result paths set status to "s" or
     * "f" just before sending.
     */
    var traceParams: MutableMap<String, Any> = HashMap()
    /**
     * Holds the caller's checkout map. Its currency_type, transaction_revenue,
     * transaction_coupon_code and products entries feed the purchase analytics, and the whole
     * object is passed to the result screen and the 3DS handler.
     */
    var payTraceMap = STY_SerializableMap()
    var responseJson: JSONObject? = null
    var pageType = 0

    /**
     * Writes empty strings over the four card preferences rather than removing the keys.
     * StripePaymentCallback calls it after every successful response, but on a failed one only
     * when pageType is 1.
     */
    fun clearStripeCardInfo() {
        // 信用卡支付 清除数据
        val sp = STY_UserSPUtils.getInstance()

        sp.put("StripeCardNumberString", "")
        sp.put("StripeMMYYString", "")
        sp.put("StripeCVCString", "")
        sp.put("StripeNameString", "")
    }

    /**
     * Parses responseStr into STY_PayAction and branches on order_status: "12" failed, "4"
     * pending, "5" paid, "1" needs 3DS. Any other status, a parse failure or a null status matches
     * no branch and does nothing. orderId is only forwarded to the 3DS handler; the failure branch
     * reads the order id saved in the order_id preference instead.
     */
    fun handlePayResult(
        responseStr: String,
        orderId: String,
        activity: Activity,
        context: Context,
        paymentMethod: String,
        fragmentManager: FragmentManager,
        isReal: String,
        pageType: Int,
        msg: String?,
    ) {
        // Logs the order id stored by CheckoutAbandonCallback; it has no effect on the flow.
        LogUtils.wTag(
            "DSadsdsdadsadsa",
            STY_UserSPUtils.getInstance().getString("order_id")
        )
        var data: STY_PayAction? = null
        try {
            data =
                STY_JsonUtils.StringToObject(responseStr, STY_PayAction::class.java)
        } catch (e: Exception) {
            "$e".logWtf()
        }
        // The empty-string fallback sends a null data or null status past every branch.
        when (data?.order_status ?: "") {
            "12" -> {
                // 12 失败
                if (msg.isNullOrEmpty().not()) {
                    // msg is the server message from the stripe_payment response, forwarded by
                    // StripePaymentCallback.
                    ToastUtils.showLong(msg)
                }

                // Only pageType 1 leaves for order details. Other page types show just the toast.
                // CheckoutAbandonCallback always submits with pageType 1.
                if (pageType == 1) {
                    val map = HashMap<String, Any>()
                    map["OrderId"] = STY_UserSPUtils.getInstance().getString("order_id")
                    // Guests also pass the email saved in orderEmail during checkout.
                    if (!STY_GlobalFunc.hasLogin()) {
                        map["Email"] = STY_UserSPUtils.getInstance().getString("orderEmail")
                    }

                    // The same payment_result event is used for success with status "s", so this
                    // value is what tells the two apart.
                    traceParams["status"] = "f"
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK,
                        TraceEvent.CHECK_OUT_PAYMENT,
                        traceParams,
                        TraceDpType.SETTLEMENT_PAGE,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.checkout.value,
                            "page_id" to "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "payment_result",
                        )
                    )

                    STY_ARouterUtil.schemeUrlActivityWithArgs(
                        "/order/orderDetails".toUri(),
                        map
                    )
                    activity.finish()
                }
            }
            "4" -> {
                // 4 pending
                STY_UserSPUtils.getInstance().put("orderMid", "")

                val bundle = Bundle().apply {
                    putString("order_pending", "yes")
                }
                // Opens the same pay code screen as the success branch, but the bundle carries
                // order_pending "yes" and the type is creditCard instead of stripe.
                STY_ARouterUtil.schemeActivity(
                    "/cartComponent/pay/code",
                    bundle,
                    "order_code_id",
                    data?.order_no,
                    "PayNoWTypeCode",
                    "result",
                    "PayTypeName",
                    "creditCard"
                )
            }
            "5" -> {
                // 5 成功
                val orderCoupon = data?.order_coupon
                // A coupon in the response is stored as JSON through Chicv3DsPayData. Without one,
                // the pay3Ds_order_coupon preference is blanked instead. get3DsOrderCoupon below
                // supplies the bundle's order_coupon.
                orderCoupon?.let {
                    val orderCouponSt = STY_JsonUtils.ObjectToJsonStr(it)
                    Chicv3DsPayData.put3DsOrderCoupon(
                        "order_coupon",
                        orderCouponSt
                    )
                } ?: STY_UserSPUtils.getInstance().put("pay3Ds_order_coupon", "")

                // refresh mid
                STY_UserSPUtils.getInstance().put("orderMid", "")
                traceParams["status"] = "s"
                STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.CLICK,
                    TraceEvent.CHECK_OUT_PAYMENT,
                    traceParams,
                    TraceDpType.SETTLEMENT_PAGE,
                    TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR,
                    mapOf(
                        "bussiness" to TraceBussiness.checkout.value,
                        "page_id" to "page_checkout",
                        "page_name" to "page_checkout",
                        "event_id" to "payment_result",
                    )
                )

                // Any exception while building or logging the purchase event is swallowed, so the
                // result screen below still opens.
                try {
                    val fireBaseDealWithData = STY_FireBaseDealWithData()
                    // A missing key gives the text "null" here, because toString is called on a
                    // nullable value.
                    fireBaseDealWithData.currency =
                        payTraceMap.map?.get("currency_type").toString()
                    fireBaseDealWithData.value =
                        STY_NumberUtils.piceDouble(
                            payTraceMap.map?.get("transaction_revenue")
                                .toString()
                        )
                    fireBaseDealWithData.coupon =
                        payTraceMap.map?.get("transaction_coupon_code")
                            .toString()
                    fireBaseDealWithData.transaction_id = data?.order_no
                    // Serializing the products entry to JSON and parsing it back turns whatever
                    // the caller stored into ProductItem objects.
                    val itemList = payTraceMap.map?.get("products")
                    val list = STY_JsonUtils.JsonStringToList(
                        STY_JsonUtils.ObjectToJsonStr(itemList),
                        ProductItem::class.java
                    )

                    // The purchase event is sent only when at least one product parsed; a null or
                    // empty list skips it.
                    if (list?.size != null && list.size > 0) {
                        //firbase
                        val firebaseupload = FireBaseDataSerializer()
                        AnalyticsLogger().logEvent(
                            "purchase",
                            firebaseupload.toJson(
                                FireBaseDataBuilder().buildPurchaseData(fireBaseDealWithData, list)
                            )
                        )
                    }

                } catch (e: Exception) {
                }

                val bundle = Bundle().apply {
                    putSerializable("payTraceMap", payTraceMap)
                    putString(
                        "order_coupon",
                        Chicv3DsPayData.get3DsOrderCoupon()
                    )
                }
                STY_ARouterUtil.schemeActivity(
                    "/cartComponent/pay/code",
                    bundle,
                    "order_code_id",
                    data?.order_no,
                    "PayNoWTypeCode",
                    "result",
                    "PayTypeName",
                    "stripe"
                )

                // Called only after a successful payment, once the result screen has been
                // requested.
                STY_CartNumGetUtils.cartNumGet(2, true)
            }
            "1" -> {
                // 3ds
                // 1:需要3DS授权验证
                val redirectLink = data?.redirec_link
                // Without a redirect link the 3DS status does nothing. Otherwise
                // STY_Stripe3DS2lResultUtils receives the trace map and isReal so it can continue
                // the payment.
                if (null != redirectLink) {
                    val utils = STY_Stripe3DS2lResultUtils()
                    utils.handle3DS2Redirect(
                        activity,
                        context,
                        paymentMethod,
                        orderId,
                        redirectLink,
                        fragmentManager,
                        payTraceMap.map,
                        isReal
                    )
                }
            }
        }
    }

    /**
     * First step of the flow. The caller's map is stored in payTraceMap and merged into
     * traceParams before the request, so later steps can read it. clear_cart is always sent as
     * "1"; the clearCart flag only decides whether the local cartAddSaleSkuJson entry is removed
     * in the callback.
     */
    fun startCheckout(
        activity: Activity,
        context: Context,
        mid: String,
        paymentChannel: String,
        paymentMethod: String,
        fragmentManager: FragmentManager,
        map: MutableMap<String, Any>,
        chooseCouponId: String,
        phone: String,
        walletAmount: String,
        clearCart: Boolean,
    ) {
        payTraceMap.map = map
        traceParams.putAll(map)

        val params = hashMapOf<String, String>()
        params["mid"] = mid
        params["payment_channel"] = paymentChannel
        params["clear_cart"] = "1"
        params["_last"] = "0"
        params["payment_method"] = paymentMethod

        // The callback receives this instance so it can call submitStripePayment and write
        // transaction_id into the shared maps.
        STY_BaseApi.post(
            STY_Api.checkoutAbandon, params,
            CheckoutAbandonCallback(
                activity, context,
                clearCart, this, paymentMethod, paymentChannel,
                fragmentManager, walletAmount, phone, chooseCouponId
            ),
            null
        )
    }

    /**
     * Handles the checkoutAbandon response; code and msg come from
     * STY_StringSuccessDialogCallback. On success it submits the card payment and stores order_id
     * and orderEmail, which the later failure paths read. It then reports the order to StreamSdk
     * and may log add_payment_info.
     */
    class CheckoutAbandonCallback(
        activity: Activity,
        context: Context,
        private val clearCart: Boolean,
        private val checkout: CheckoutPayment,
        private val paymentMethod: String,
        private val paymentChannel: String,
        private val fragmentManager: FragmentManager,
        private val walletAmount: String,
        private val phone: String,
        private val couponId: String,
    ) :
        STY_StringSuccessDialogCallback(activity, context) {

        override val activity: Activity = activity

        override fun successFul(s: String?) {
            // 0 - success
            if (code != 0) {
                // A non-zero code ends here: no payment is submitted, nothing is stored and the
                // cart entry is kept.
                STY_AppToastUtils.showShort(msg)
                return
            }

            // 成功返回
            var data: STY_CheckoutAbandon? = null
            // A parse failure leaves data null. Payment is then skipped, but the clearCart removal
            // below still runs.
            try {
                data =
                    STY_JsonUtils.StringToObject(
                        s,
                        STY_CheckoutAbandon::class.java
                    )
            } catch (e: Exception) {
                "$e".logWtf()
            }

            data?.let {
                val mId = it.id
                // Always submits with pageType 1 and isReal "0". A failed payment therefore opens
                // order details, and no recall headers are added. With pageType 1, traceParams is
                // not merged again.
                checkout.submitStripePayment(
                    paymentMethod,
                    mId,
                    paymentChannel,
                    activity,
                    context,
                    fragmentManager,
                    checkout.traceParams,
                    1,
                    "0",
                    walletAmount
                )
                // A null order_no is stored as an empty string in both maps.
                checkout.payTraceMap.map["transaction_id"] = it.order_no ?: ""
                checkout.traceParams["transaction_id"] = it.order_no ?: ""
            }

            //Checkout 后清除本地数据
            if (clearCart) {
                STY_UserSPUtils.getInstance().remove("cartAddSaleSkuJson")
            }

            if (data != null) {
                // order_id and orderEmail are read back by handlePayResult and
                // StripePaymentCallback on failure, to open order details.
                STY_UserSPUtils.getInstance().put("order_id", data.id)

                // orderEmail
                STY_UserSPUtils.getInstance().put("orderEmail", data.email)
                //stream上报
                StreamSdk.reportOrder(
                    CheckoutCompleteEvent(
                        data.order_no,
                        data.email,
                        phone,
                        data.currency_code,
                        (STY_NumberUtils.piceDouble(data.total) * 100).roundToInt()
                    )
                )

                // add_payment_info is logged only when ResultActivity.skus is set. It uses the
                // chosen coupon id and the response's payment_method, unlike the purchase event,
                // which reads both from payTraceMap.
                if (ResultActivity.skus != null) {
                    try {
                        val fireBaseDealWithData = STY_FireBaseDealWithData()
                        fireBaseDealWithData.currency = data.currency_code
                        fireBaseDealWithData.value = STY_NumberUtils.piceDouble(data.total)
                        fireBaseDealWithData.payment_type = data.payment_method
                        fireBaseDealWithData.coupon = couponId
                        val itemList = checkout.payTraceMap.map?.get("products")
                        val list = STY_JsonUtils.JsonStringToList(
                            STY_JsonUtils.ObjectToJsonStr(itemList),
                            ProductItem::class.java
                        )

                        if (list?.size != null && list.size > 0) {
                            //firbase
                            val firebaseupload = FireBaseDataSerializer()
                            AnalyticsLogger().logEvent(
                                "add_payment_info",
                                firebaseupload.toJson(
                                    FireBaseDataBuilder().buildPurchaseData(fireBaseDealWithData, list)
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }

        }
    }

    /**
     * Builds the card payment request from the preferences cleared by clearStripeCardInfo, so they
     * must hold the card before this is called. With pageType 2 the caller's map replaces
     * payTraceMap and is merged into traceParams, as startCheckout does. pageType 1 relies on what
     * startCheckout already stored.
     */
    fun submitStripePayment(
        paymentMethod: String,
        id: String,
        paymentChannel: String,
        activity: Activity,
        context: Context,
        fragmentManager: FragmentManager,
        map: MutableMap<String, Any>,
        pageType: Int,
        isReal: String,
        walletAmount: String,
    ) {
        if (pageType == 2) {
            payTraceMap.map = map
            traceParams.putAll(map)
        }

        val requestMap = hashMapOf<String, String>()
        requestMap["gateway"] = paymentMethod
        // The 3DS return address comes from STY_Stripe3DS2lResultUtils, the same class that
        // handles the redirect in handlePayResult.
        requestMap["returnUrl"] = STY_Stripe3DS2lResultUtils.RETURN_URL
        requestMap["order_id"] = id
        requestMap["channel"] = paymentChannel
        val mUtils = STY_RESEnCodeUtils()

        val sUtils =
            STY_StringReplaceAllUtils()
                .stringReplace(
                    STY_UserSPUtils.getInstance().getString("StripeCardNumberString")
                )
        // The card number goes through stringReplace and then rsaEncode before it is sent; the
        // other card fields are not encoded.
        val cardNumber = mUtils.rsaEncode(sUtils)
        requestMap["cardNumber"] = cardNumber
        // 信用卡 month
        val stripeMMMM =
            STY_UserSPUtils.getInstance().getString("StripeMMYYString").substring(0, 2)
        // 2024 == 24
        val stripeYYYY =
            STY_UserSPUtils.getInstance().getString("StripeMMYYString").substring(3, 5)

        // 信用卡 year
        val sYUtils =
            STY_StringReplaceAllUtils()
                .stringReplace(stripeYYYY)

        // Month and year are cut from StripeMMYYString by position, so the value must be at least
        // five characters with the month first. For example, "07/27" gives month "07" and year
        // "27". A shorter string makes substring throw.
        requestMap["expiryYear"] = sYUtils
        // 信用卡 mm
        val sMUtils =
            STY_StringReplaceAllUtils()
                .stringReplace(stripeMMMM)

        requestMap["expiryMonth"] = sMUtils
        // 信用卡 cvv
        val stripeCvv = STY_UserSPUtils.getInstance().getString("StripeCVCString")
        // The CVC and holder name are sent exactly as stored, with no stringReplace or encoding.
        requestMap["expiryCvv"] = stripeCvv
        // 信用卡 name
        val stripeName = STY_UserSPUtils.getInstance().getString("StripeNameString")
        requestMap["holderName"] = stripeName

        // balance
        if (!TextUtils.isEmpty(walletAmount)) {
            // balance is added only for a non-empty walletAmount, so an empty wallet amount leaves
            // the key out of the request.
            requestMap["balance"] = walletAmount
        }

        // id is passed on as the callback's orderId. It is used for the failure navigation and for
        // 3DS.
        STY_BaseApi.post(
            STY_Api.stripe_payment,
            requestMap,
            StripePaymentCallback(
                activity, context, isReal, pageType,
                id, this, paymentMethod, fragmentManager
            ),
            null
        )
    }

    /**
     * Handles the stripe_payment response. A non-zero code is a failure handled here. A zero code
     * is passed on to handlePayResult, where order_status decides the outcome.
     */
    class StripePaymentCallback(
        activity: Activity,
        context: Context,
        private val isReal: String,
        private val pageType: Int,
        private val orderId: String,
        private val checkout: CheckoutPayment,
        private val paymentMethod: String,
        private val fragmentManager: FragmentManager,
    ) :
        STY_StringSuccessDialogCallback(activity, context) {

        override val activity = activity

        /**
         * Only when isReal is "1" does the request get the x-recall and site-domain headers.
         * CheckoutAbandonCallback always passes "0".
         */
        override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
            super.onStart(request)
            if (isReal == "1") {
                request?.headers("x-recall", "1")
                request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
            }
        }

        override fun successFul(s: String?) {
            // An empty or null body is ignored completely, even with a non-zero code, so no toast
            // is shown.
            if (TextUtils.isEmpty(s)) return
            val responseStr = s ?: return

            if (code != 0) {
                ToastUtils.showShort(msg)

                // Unlike handlePayResult, this failure path uses the orderId given to the
                // constructor and also clears the saved card fields.
                if (pageType == 1) {
                    //跳转到订单详情-付款失败
                    val map = HashMap<String, Any>()
                    map["OrderId"] = orderId
                    if (!STY_GlobalFunc.hasLogin()) {
                        map["Email"] = STY_UserSPUtils.getInstance().getString("orderEmail")
                    }

                    checkout.traceParams["status"] = "f"
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK,
                        TraceEvent.CHECK_OUT_PAYMENT,
                        checkout.traceParams,
                        TraceDpType.SETTLEMENT_PAGE,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.checkout.value,
                            "page_id" to "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "payment_result",
                        )
                    )

                    checkout.clearStripeCardInfo()

                    STY_ARouterUtil.schemeUrlActivityWithArgs(
                        "/order/orderDetails".toUri(),
                        map
                    )
                    this.activity.finish()
                }
                return
            }

            // Checkout 成功
            checkout.clearStripeCardInfo()
            // A zero code here does not mean the order is paid; handlePayResult decides from
            // order_status.
            checkout.handlePayResult(
                responseStr,
                orderId,
                activity,
                context,
                paymentMethod,
                fragmentManager,
                isReal,
                pageType,
                msg,
            )
        }
    }

}
