/*
 * Runs an Afterpay payment for an order: it either reuses the order id saved in user preferences
 * or first creates the order through the checkout-abandon endpoint, then asks the server for an
 * Afterpay checkout token and opens the Afterpay screen with it. startPayment must be called first
 * because it stores walletAmount and payTraceMap, which both request callbacks read later. For
 * payType 1 with no saved order, postCheckoutAbandon saves the new order id and email, then chains
 * into createAfterPayOrder. A refused Afterpay create call shows the server message as a toast
 * and, for payType 1, opens the order details screen.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.dortalor.android.AfterpayEnvironment
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_CommonCallback
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.ChicvCKOPayManager
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.commonbase.sty_extension.logWtf
import androidx.core.net.toUri
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData
import app.stream.StreamSdk
import app.tracking.CheckoutCompleteEvent
import afterpay.AfterpayInitializer
import kotlin.math.roundToInt
import org.json.JSONObject
import java.util.Locale

class AfterPayUtils {
    /**
     * Tracking parameters from the caller; passed to the Afterpay screen in its bundle and given a
     * transaction_id once an order is created.
     */
    var payTraceMap: STY_SerializableMap = STY_SerializableMap()
    /**
     * Wallet balance to apply; sent as balance only when non-empty.
     */
    var walletAmount: String = ""

    fun startPayment(
        activity: Activity,
        content: Context,
        payTypeChannel: String,
        payChannel: String,
        payNameType: String,
        payNameMid: String,
        payType: Int,
        afterPayValue: JsonObject,
        PayParams: Map<String, Any>,
        chooseCouponId: String,
        is_reall: String,
        phone: String,
        walletAmounts: String,
        clearCart: Boolean
    ) {
        // These fields must be set before any request starts, since the asynchronous callbacks
        // below read them rather than taking parameters.
        walletAmount = walletAmounts
        payTraceMap.map = PayParams
        // With payType 1 the order is created here when no order_id is saved yet; any other
        // payType relies on an order_id stored by an earlier step.
        if (payType == 1) {
            val orderId = STY_UserSPUtils.getInstance().getString("order_id")
            if (orderId.isNotEmpty()) {
                val orderIdA = STY_UserSPUtils.getInstance().getString("order_id")
                createAfterPayOrder(activity, content, orderIdA, afterPayValue, payType, is_reall)
            } else {
                postCheckoutAbandon(
                    activity, content, payNameMid, payChannel,
                    payTypeChannel, afterPayValue, payType, chooseCouponId, is_reall, phone, clearCart
                )
            }
        } else {
            val orderIdB = STY_UserSPUtils.getInstance().getString("order_id")
            createAfterPayOrder(activity, content, orderIdB, afterPayValue, payType, is_reall)
        }
    }

    /**
     * Posts order_id, plus balance when a wallet amount is set, to the Afterpay create endpoint.
     * On a zero response code it configures the Afterpay SDK from afterPayValue and routes to the
     * Afterpay screen with the returned token and redirect URL.
     */
    private fun createAfterPayOrder(
        activity: Activity,
        context: Context,
        orderId: String,
        afterPayValue: JsonObject,
        payType: Int,
        isReall: String
    ) {
        val httpParams: MutableMap<String, String> = HashMap()
        httpParams["order_id"] = orderId
        if (!TextUtils.isEmpty(walletAmount))
            httpParams["balance"] = walletAmount
        STY_BaseApi.post(
            STY_Api.afterpay_create,
            httpParams,
            object : STY_StringSuccessDialogCallback(activity, context) {
                // When isReall is "1", the request carries x-recall and the configured recall site
                // domain as headers.
                override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                    super.onStart(request)
                    if (isReall.equals("1")) {
                        request?.headers("x-recall", "1")
                        request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                    }
                }

                override fun successFul(responseStr: String) {
                    // A nonzero code means the server refused. For payType 1 the order already
                    // exists, so the user is sent to its details; guests, who have no login, also
                    // get the saved email added.
                    if (0 != code) {
                        if (payType == 1) {
                            val sendCountry = HashMap<String, Any>()
                            val orderId = STY_UserSPUtils.getInstance().getString("order_id")
                            sendCountry["OrderId"] = orderId
                            if (!STY_GlobalFunc.hasLogin()) {
                                val email = STY_UserSPUtils.getInstance().getString("orderEmail")
                                sendCountry["Email"] = email
                            }

                            STY_ARouterUtil.schemeUrlActivityWithArgs(
                                "/order/orderDetails".toUri(),
                                sendCountry
                            )
                        }
                        STY_AppToastUtils.showShort(STY_CommonCallback.getStringMas(JSONObject(responseStr)))
                        return
                    }
                    val afterPayCreate = STY_JsonUtils.StringToObject(
                        responseStr,
                        STY_CheckoutAbandon::class.java
                    )
                    // get(...).toString() on a Gson string value keeps the surrounding JSON double
                    // quotes, so replace strips them to leave the bare amount or currency code.
                    val minPrice =
                        afterPayValue.get("min_price").toString()
                            .replace("\"", "").replace("\"", "")
                    val maxPrice =
                        afterPayValue.get("max_price").toString()
                            .replace("\"", "").replace("\"", "")
                    val currencyCode =
                        afterPayValue.get("currency_code").toString()
                            .replace("\"", "").replace("\"", "")
                    LogUtils.wTag("dssddsdsdsdsa", minPrice)
                    LogUtils.wTag("dssddsdsdsdsa1", maxPrice)
                    LogUtils.wTag("dssddsdsdsdsa2", currencyCode)
                    // The price limits and currency come from afterPayValue, while the locale is
                    // fixed to Locale.US.
                    AfterpayInitializer.configure(
                        minPrice,
                        maxPrice,
                        currencyCode,
                        Locale.US,
                        AfterpayEnvironment.SANDBOX
                    )
                    // The Afterpay screen receives the order id, token, redirect URL, trace map,
                    // recall flag, payType as a string and the wallet amount.
                    val bundle = Bundle()
                    bundle.putString("order_id", orderId)
                    bundle.putString("orderToken", afterPayCreate.token)
                    bundle.putString("redirectCheckoutUrl", afterPayCreate.redirectCheckoutUrl)
                    bundle.putSerializable("payTraceMap", payTraceMap)
                    bundle.putString("is_reall", isReall)
                    bundle.putString("payTypeList", payType.toString())
                    bundle.putString("walletAmount", walletAmount)
                    STY_ARouterUtil.schemeActivity("/afterpay/code", bundle)
                }
            },

            null
        )
    }

    /**
     * Creates the order through the checkout-abandon endpoint, then records analytics, saves the
     * new order id and email, and starts the Afterpay create step with that id.
     */
    fun postCheckoutAbandon(
        activity: Activity,
        mContext: Context,
        payNameMid: String,
        payChannel: String,
        payTypeChannel: String,
        afterPayValue: JsonObject,
        payType: Int,
        chooseCouponId: String,
        is_reall: String,
        phone: String,
        clearCart: Boolean
    ) {
        // These fields are not posted directly: generateKolParams turns them into the request
        // body, and if it returns null the post goes out with an empty map.
        val httpParams: MutableMap<String, String> = HashMap()
        httpParams["mid"] = payNameMid
        httpParams["payment_channel"] = payChannel
        httpParams["clear_cart"] = "1"
        httpParams["_last"] = "0"
        httpParams["payment_method"] = payTypeChannel
        LogUtils.wTag("112eweeefeerwrewrere", httpParams)
        val extraParams: MutableMap<String, String> = HashMap()
        val kountParams: Map<String, String>? = ChicvCKOPayManager.generateKolParams(httpParams)
        if (kountParams != null) {
            extraParams.putAll(kountParams)
        }
        STY_BaseApi.post(
            STY_Api.checkoutAbandon,
            extraParams,
            object : STY_StringSuccessDialogCallback(activity, mContext) {
                override fun successFul(responseStr: String) {
                    if (0 != code) {
                        STY_AppToastUtils.showShort(msg)
                        return
                    }
                    // A parse failure is only logged and leaves afterPayCreate null; in that case
                    // no order is saved, no Afterpay request follows and transaction_id becomes
                    // empty.
                    var afterPayCreate: STY_CheckoutAbandon? = null
                    try {
                        afterPayCreate = STY_JsonUtils.StringToObject(
                            responseStr,
                            STY_CheckoutAbandon::class.java
                        )
                    } catch (e: Exception) {
                        e.toString().logWtf()
                    }
                    // The cart is cleared on any zero-code response, even when parsing failed.
                    if (clearCart) {
                        STY_UserSPUtils.getInstance().remove("cartAddSaleSkuJson")
                    }
                    if (afterPayCreate != null) {
                        // The add_payment_info event is sent only while the order confirmation
                        // screen instance exists and payTraceMap holds a non-empty products list.
                        // Any exception here is swallowed, so analytics cannot stop the payment.
                        if (STY_OrderConfirmationNewActivity.getInstance() != null) {
                            try {
                                val dealWithData: STY_FireBaseDealWithData =
                                    STY_FireBaseDealWithData()
                                dealWithData.currency = afterPayCreate.currency_code
                                dealWithData.value =
                                    STY_NumberUtils.piceDouble(afterPayCreate.total)

                                dealWithData.payment_type = afterPayCreate.payment_method
                                dealWithData.coupon = chooseCouponId
                                val payMap = payTraceMap.map
                                // products is round-tripped through JSON to turn whatever the
                                // caller stored into ProductItem objects.
                                val productsList = STY_JsonUtils.JsonStringToList(
                                    STY_JsonUtils.ObjectToJsonStr(
                                        payMap?.get("products")
                                    ),
                                    ProductItem::class.java
                                )
                                if (productsList != null && productsList.size > 0) {
                                    AnalyticsLogger()
                                        .logEvent(
                                            "add_payment_info",
                                            FireBaseDataSerializer().toJson(
                                                FireBaseDataBuilder().buildPurchaseData(
                                                    dealWithData,
                                                    productsList
                                                )
                                            )
                                        )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    val payMap1 = payTraceMap.map
                    payMap1["transaction_id"] = afterPayCreate?.order_no ?: ""
                    if (afterPayCreate != null) {
                        // order_id must be saved before createAfterPayOrder, because that method's
                        // refusal branch reads it back from preferences to open the order details.
                        STY_UserSPUtils.getInstance().put("order_id", afterPayCreate.id)
                        STY_UserSPUtils.getInstance()
                            .put("orderEmail", afterPayCreate.email)
                        createAfterPayOrder(
                            activity,
                            mContext,
                            afterPayCreate.id,
                            afterPayValue,
                            payType,
                            is_reall
                        )
                        // The total is reported in minor units: a total of 19.99 is multiplied by
                        // 100 and rounded to 1999, and the rounding absorbs floating-point error
                        // such as 1998.9999.
                        StreamSdk.reportOrder(
                            CheckoutCompleteEvent(
                                afterPayCreate.order_no,
                                afterPayCreate.email,
                                phone,
                                afterPayCreate.currency_code,
                                (STY_NumberUtils.piceDouble(
                                    afterPayCreate.total
                                ) * 100).roundToInt()
                            )
                        )
                    }
                }
            },

            null
        )
    }
}
