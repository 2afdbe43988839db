/*
 * Runs a wallet checkout in two requests and records the result. submitCheckoutAbandon posts the
 * order to STY_Api.checkoutAbandon and stores the returned order id and email in user preferences.
 * It writes the order number and revenue back into the caller's PayParams, then calls
 * checkoutWalletBalance. checkoutWalletBalance reads that stored order id, posts to
 * STY_Api.checkoutBalance and sends trace, AppsFlyer and Firebase events. On success it trims the
 * guest cart through syncCartLoginSku and opens the pay-code screen; on failure it shows the
 * server message and opens the order details. Both requests add recall headers when is_reall is
 * "1".
 */
package com.dalrizo.cartcomponent.sty_utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.talrenor.DalrizoFashion.ui.activity.ResultActivity
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_LoginSkuKey
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_extension.getIfPresent
import com.dalrizo.commonbase.sty_extension.logWtf
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_utils.Chicv3DsPayData
import com.dalrizo.commonbase.sty_utils.ChicvCKOPayManager
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_ActivityMultipleManager
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin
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
import org.json.JSONArray
import org.json.JSONObject

class STY_WallectPayNowUtils {

    /**
     * Set to the payment data of the last successful wallet payment and put into the pay-code
     * screen's Bundle. It lives on the instance, so it keeps the previous payment's data until the
     * next success overwrites it.
     */
    var payTraceMap: STY_SerializableMap = STY_SerializableMap()

    // Keeps only the stored guest cart SKUs that are not part of this order
    fun syncCartLoginSku() {
        // Runs only for guests. The !! throws if loginStatus is null, and nothing changes when the
        // cart list is null or no "cartLoginSkuJson" is stored.
        if (!STY_GlobalFunc.loginStatus!!) {
            var cartLoginCheckSkuIds = ArrayList<Int>()
            var cartLoginUnCheckSkuIds = ArrayList<Int>()
            LogUtils.wTag("DSdssadsdsa",ResultActivity.skus)
            var mListSku = STY_OrderConfirmationNewActivity.getCartSkus()
            mListSku?.let {
                var mJSONArray = JSONArray()
                if (!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                    var mLoginSkus: MutableList<STY_LoginSkuKey>? =
                        STY_JsonUtils.JsonStringToList(
                            STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"),
                            STY_LoginSkuKey::class.java
                        )
                    // The inner scan adds a stored SKU only when it reaches the last cart index
                    // without a match. With stored ids [5, 7, 9] and cart ids [7], 5 and 9 are
                    // kept and 7 is dropped. An empty cart list runs no inner loop, so nothing is
                    // kept. A null parse result throws at the !!.
                    for (i in 0 until mLoginSkus!!.size) {
                        var mJSONObject = JSONObject()
                        for (j in 0 until it.size) {
                            if (it[j].id == mLoginSkus[i].sku_id) {
                                break
                            }
                            // Only sku_id, quantity and check_status are copied into the rewritten
                            // entry; other fields of STY_LoginSkuKey are not saved.
                            if (j == it.size - 1) {
                                mJSONObject.put("sku_id", mLoginSkus[i].sku_id)
                                mJSONObject.put("quantity", mLoginSkus[i].quantity)
                                mJSONObject.put("check_status", mLoginSkus[i].check_status)
                                mJSONArray.put(mJSONObject)
                            }
                        }
                    }
                    // Overwrites the stored guest cart with the kept entries, which can be "[]".
                    STY_UserSPUtils.getInstance().put("cartLoginSkuJson", mJSONArray.toString())
                }
            }
        }
    }

    /**
     * Creates the order for a wallet payment and, on success, chains into checkoutWalletBalance
     * with is_verify 1. PayParams is changed in place, so the caller sees the new transaction_id
     * and transaction_revenue.
     */
    fun submitCheckoutAbandon(
        activity: Activity,
        context: Context,
        chooseCouponId: String,
        midString: String,
        is_reall: String,
        payment_channel: String,
        codeHeardData: String,
        PayParams: MutableMap<String, Any>,
        bAddCart: Boolean
    ) {
        // These fields reach the server only through generateKolParams. If that returns null,
        // params stays empty and none of them are posted.
        var checkMap = java.util.HashMap<String, String>()
        checkMap["mid"] = midString
        checkMap["payment_channel"] = payment_channel
        checkMap["clear_cart"] = "1"
        checkMap["_last"] = "0"
        checkMap["payment_method"] = "wallet"

        // Snapshot taken before the request. The add_payment_info event below reads the caller's
        // original values, not those written into PayParams on success.
        var payData = HashMap<String, Any?>()
        payData.putAll(PayParams)

        val params = HashMap<String, String>()
        val mDataMap = ChicvCKOPayManager.generateKolParams(checkMap)
        if (mDataMap != null) {
            params.putAll(mDataMap)
        }
        STY_BaseApi.post(STY_Api.checkoutAbandon, params, object :
            STY_StringSuccessDialogCallback(activity, context) {
            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)
                // Recall requests carry an extra marker header and the recall site domain.
                // checkoutWalletBalance repeats this rule, so keep the two in step.
                if (is_reall == "1") {
                    request?.headers("x-recall", "1")
                    request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                }
            }

            override fun successFul(
                responseStr: String,
            ) {
                // On this path nothing from the response has been saved yet. The order details
                // screen opens with the order_id and orderEmail left by an earlier call. The email
                // is sent only for guests.
                if (code != 0) {
                    // 支付异常
                    val params = HashMap<String, Any?>()
                    params["OrderId"] = STY_UserSPUtils.getInstance().getString("order_id")
                    if(!STY_GlobalFunc.hasLogin()){
                        params["Email"]= STY_UserSPUtils.getInstance().getString("orderEmail")
                    }
                    STY_ARouterUtil.schemeUrlActivityWithArgs(
                        "/order/orderDetails".toUri(),
                        params
                    )
                    return
                }
                // A parse failure is only logged and leaves this null. The steps below then fall
                // back to an empty order number and a revenue of 0.0, and they still start the
                // balance payment.
                var mCheckoutAbandon: STY_CheckoutAbandon? = null
                try {
                    mCheckoutAbandon = STY_JsonUtils.StringToObject(
                        responseStr,
                        STY_CheckoutAbandon::class.java
                    )
                } catch (e: Exception) {
                    logWtf(e.toString())
                }
                // Clears the stored added-sale SKUs only when the caller asks for it.
                if (bAddCart) {
                    STY_UserSPUtils.getInstance().remove("cartAddSaleSkuJson")
                }
                // firebase add_payment_info 统计
                try {
                    val mFireBasePushData = STY_FireBaseDealWithData()
                    // The revenue string is converted by piceDouble. A missing key is turned into
                    // the text "null" by toString.
                    mFireBasePushData.currency = payData["currency_type"].toString()
                    mFireBasePushData.value =
                        STY_NumberUtils.piceDouble(payData["transaction_revenue"].toString())
                    mFireBasePushData.payment_type = payment_channel
                    mFireBasePushData.coupon = chooseCouponId
                    var productList =
                        STY_JsonUtils.JsonStringToList(
                            STY_JsonUtils.ObjectToJsonStr(payData["products"]),
                            ProductItem::class.java
                        )
                    // The event is sent only when products parse to a non-empty list. Any
                    // exception here is swallowed, so analytics never stops the payment flow.
                    if (productList != null && productList.size > 0) {
                        val mFireBaseDataBuilder = FireBaseDataBuilder()
                        var gsonBuilder = FireBaseDataSerializer()
                        AnalyticsLogger().logEvent(
                            "add_payment_info",
                            gsonBuilder.toJson(
                                mFireBaseDataBuilder.buildPurchaseData(
                                    mFireBasePushData,
                                    productList
                                )
                            )
                        )
                    }
                } catch (e: Exception) {
                }

                // Saves the order coupon JSON under "order_coupon" for later payment steps.
                if (mCheckoutAbandon != null && mCheckoutAbandon.order_coupon != null) {
                    var mOrder_coupon =
                        STY_JsonUtils.ObjectToJsonStr(mCheckoutAbandon.order_coupon)
                    Chicv3DsPayData.put3DsOrderCoupon("order_coupon", mOrder_coupon)
                }
                PayParams.put("transaction_id", mCheckoutAbandon?.order_no ?: "")
                // Stored as a Double, defaulting to 0.0 when the response has no total.
                PayParams.put("transaction_revenue",(mCheckoutAbandon?.total_in_exchange?:"0.0").toDouble())
                // This must happen before checkoutWalletBalance, which reads "order_id" back from
                // preferences to name the order it pays.
                if (mCheckoutAbandon != null) {
                    STY_UserSPUtils.getInstance().put("order_id", mCheckoutAbandon.id)
                    STY_UserSPUtils.getInstance().put("orderEmail", mCheckoutAbandon.email)
                }

                checkoutWalletBalance(
                    activity,
                    context,
                    is_reall,
                    payment_channel,
                    chooseCouponId,
                    PayParams,
                    codeHeardData,
                    1
                )
            }
        }, null)
    }


    /**
     * Pays the order stored under "order_id" from the wallet on the given channel. Use is_verify 1
     * to also log a failure trace, open the order details and finish an activity when the server
     * rejects the payment. PayParams is only read here; a copy collects the trace fields.
     */
    fun checkoutWalletBalance(
        activity: Activity,
        context: Context,
        is_reall: String,
        channel: String,
        chooseCouponId: String,
        PayParams: Map<String, Any>,
        codeHeardData: String,
        is_verify: Int
    ) {
        var map = java.util.HashMap<String, String>()
        map["order_id"] = STY_UserSPUtils.getInstance().getString("order_id")
        map["channel"] = channel

        var params = HashMap<String, String>()
        // As in submitCheckoutAbandon, a null result from generateKolParams leaves params empty.
        val mDataMap = ChicvCKOPayManager.generateKolParams(map)
        if (mDataMap != null) {
            params.putAll(mDataMap)
        }
        LogUtils.aTag("walletPayNow", params.toString())
        var payData = HashMap<String, Any?>()
        // Copy of PayParams, which already holds the transaction_id and revenue written by
        // submitCheckoutAbandon. Fields added here, such as status, stay out of the caller's map.
        payData.putAll(PayParams)

        STY_BaseApi.post(STY_Api.checkoutBalance, params, object :
            STY_StringSuccessDialogCallback(activity, context) {
            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)
                if (is_reall == "1") {
                    request?.headers("x-recall", "1")
                    request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                }
            }

            // A transport error logs the payment result as failed ("f") with the same page fields
            // used on the success path.
            override fun onError(response: Response<String>?) {
                super.onError(response)
                payData.put("status", "f")
                STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.CLICK,
                    TraceEvent.CHECK_OUT_PAYMENT,payData,
                    TraceDpType.SETTLEMENT_PAGE,
                    TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR,
                    mapOf(
                        "bussiness" to TraceBussiness.checkout.value,
                        "page_id" to  "page_checkout",
                        "page_name" to "page_checkout",
                        "event_id" to "payment_result"
                    )
                )
            }

            override fun successFul(checkoutAbandon: String?) {
                var mCheckoutAbandon =
                    STY_JsonUtils.StringToObject(checkoutAbandon, STY_CheckoutAbandon::class.java)
                // Success here is the string "1" in the response body, unlike the callback code of
                // 0 checked in submitCheckoutAbandon.
                if (mCheckoutAbandon.code == "1") {
                    payData.put("transaction_id", mCheckoutAbandon.order_no ?: "")
                    // Unlike submitCheckoutAbandon, revenue is stored here as the raw string and
                    // falls back to an empty string.
                    payData.put("transaction_revenue", mCheckoutAbandon.total_in_exchange ?: "")
                    payData.put("status", "s")
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK,
                        TraceEvent.CHECK_OUT_PAYMENT,payData,
                        TraceDpType.SETTLEMENT_PAGE,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.checkout.value,
                            "page_id" to  "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "payment_result"
                        )
                    )
                    val valueList: MutableList<String> = ArrayList()
                    val mCategoryList: MutableList<String> = ArrayList()
                    val mQuantityList: MutableList<String> = ArrayList()
                    val mPriceList: MutableList<String> = ArrayList()
                    var mQuantity: Int = 0
                    // Expects "products" to be an ArrayList of maps. Any other shape leaves all
                    // four lists empty and the quantity at 0. Keys missing from a product are
                    // skipped, so the lists can differ in length.
                    PayParams.getIfPresent("products") {
                        if (it is ArrayList<*>) {
                            for (products in it) {
                                if (products is Map<*, *>) {
                                    products.getIfPresent("product_id") {
                                        valueList.add(it.toString())
                                    }
                                    products.getIfPresent("category") {
                                        mCategoryList.add(it.toString())
                                    }
                                    products.getIfPresent("quantity") { it: String ->
                                        mQuantityList.add(it.toString())
                                        // Quantities are parsed as doubles and truncated. Products
                                        // with "2" and "1.5" give a total of 3.
                                        mQuantity += it.toString().toDouble().toInt()
                                    }
                                    products.getIfPresent("price") {
                                        mPriceList.add(it.toString())
                                    }
                                }
                            }
                        }
                    }
                    // AppsFlyer purchase 事件
                    STY_AppsFlyerPlugin.logEvent(
                        "af_purchase", mapOf(
                            "af_revenue" to (mCheckoutAbandon.total_in_exchange ?: "0.0").toDouble(),
                            "af_content_id" to valueList,
                            "af_content_type" to mCategoryList,
                            "af_currency" to codeHeardData,
                            "af_quantity" to mQuantity.toString(),
                            "af_quantity_list" to mQuantityList,
                            "af_price" to mPriceList,
                            "af_order_id" to (mCheckoutAbandon.order_no ?: ""),
                            "app_stty" to STY_UserSPUtils.getInstance().getString("APP_SITE"),
                            "app_ccty" to STY_UserSPUtils.getInstance().getString("APP_Country")
                        )
                    )
                    // After a success, the kol params and the stored "orderMid" are reset, so a
                    // later checkout does not reuse them.
                    ChicvCKOPayManager.cleanKolParams()
                    STY_UserSPUtils.getInstance().put("orderMid", "")
                    // payData is shared by reference with the field, which is then serialized into
                    // the Bundle.
                    payTraceMap.map = payData
                    var extraDatas = Bundle()
                    extraDatas.putString(
                        "order_coupon", STY_JsonUtils.ObjectToJsonStr(
                            mCheckoutAbandon.order_coupon
                        )
                    )
                    // This holds the product id list as text, for example "[101, 202]", not the
                    // order number.
                    extraDatas.putString("transaction_id", valueList.toString())
                    extraDatas.putSerializable("payTraceMap", payTraceMap)
                    try {
                        // firebase purchase 统计
                        val mFireBasePushData = STY_FireBaseDealWithData()
                        // Unlike the add_payment_info event, this one reads the revenue string the
                        // server just returned and includes the order number. Exceptions are
                        // swallowed as before.
                        mFireBasePushData.currency = payData["currency_type"].toString()
                        mFireBasePushData.value =
                            STY_NumberUtils.piceDouble(payData["transaction_revenue"].toString())
                        mFireBasePushData.coupon = chooseCouponId
                        mFireBasePushData.transaction_id = mCheckoutAbandon.order_no
                        var productList =
                            STY_JsonUtils.JsonStringToList(
                                STY_JsonUtils.ObjectToJsonStr(payData["products"]),
                                ProductItem::class.java
                            )
                        if (productList != null && productList.size > 0) {
                            val mFireBaseDataBuilder = FireBaseDataBuilder()
                            var gsonBuilder = FireBaseDataSerializer()
                            AnalyticsLogger().logEvent(
                                "purchase",
                                gsonBuilder.toJson(
                                    mFireBaseDataBuilder.buildPurchaseData(
                                        mFireBasePushData,
                                        productList
                                     )
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }

                    // 跳转
                    syncCartLoginSku()
                    // syncCartLoginSku runs first, so the guest cart is trimmed before the
                    // pay-code screen opens with the order id and the "walletPay" type name.
                    STY_ARouterUtil.schemeActivity(
                        "/cartComponent/pay/code", extraDatas, "order_code_id",
                        mCheckoutAbandon.id, "PayTypeName", "walletPay"
                    )
                } else {
                    // Any response code other than "1" shows the server message. The steps below
                    // run only when is_verify is 1, which is the value submitCheckoutAbandon
                    // passes.
                    STY_AppToastUtils.showShort(mCheckoutAbandon.message)
                    if (is_verify == 1) {
                        payData.put("status", "f")
                        STY_ChicvTraceLogManager.sendTraceData(
                            TraceType.CLICK,
                            TraceEvent.CHECK_OUT_PAYMENT,payData,
                            TraceDpType.SETTLEMENT_PAGE,
                            TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR,
                            mapOf(
                                "bussiness" to TraceBussiness.checkout.value,
                                "page_id" to  "page_checkout",
                                "page_name" to "page_checkout",
                                "event_id" to "payment_result"
                            )
                        )
                        val params = HashMap<String, Any?>()
                        params["OrderId"] = STY_UserSPUtils.getInstance().getString("order_id")
                        if(!STY_GlobalFunc.hasLogin()){
                            params["Email"]= STY_UserSPUtils.getInstance().getString("orderEmail")
                        }
                        // Uses the order id and, for guests, the email that submitCheckoutAbandon
                        // stored for this order.
                        STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(),params)
                        STY_ActivityMultipleManager.finishActivity(1)
                    }
                }

            }
        }, null)
    }
}
