/*
 * Posts either a new cash-on-delivery checkout or a COD repayment of an existing order, then
 * reports the result and opens the payment page. The type argument picks the endpoint and request
 * fields. PayParams is copied into a map that both callbacks fill in and send as the trace
 * payload. On success the code stores the order email, sends a trace with status "s", logs
 * AppsFlyer "af_purchase" and Firebase "purchase" events, resets stored state, and routes to
 * "/cartComponent/pay/code". On error it sends only a trace with status "f".
 */
package com.dalrizo.cartcomponent.sty_utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.commonbase.sty_extension.getIfPresent
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.ChicvCKOPayManager
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData
import com.lzy.okgo.model.Response

class STY_CodPayNowUtils {
    // 上传后台Cod/Prepay付款订单
    fun codPayNowData(
        activity: Activity,
        context: Context,
        type: Int,
        midString: String,
        emailString: String,
        PayParams: Map<String, Any>,
        codeHeardData: String,
        phoneString: String = ""
    ) {
        // For type 1, params is not posted directly. The request carries whatever
        // ChicvCKOPayManager.generateKolParams builds from it, so a null result leaves baseParams
        // empty.
        val params: MutableMap<String, String> = HashMap()
        val baseParams: MutableMap<String, String> = HashMap()

        var handleResult = ""
        // Type 1 checks out a new order by mid, with "clear_cart" set to "1". Any other value is
        // treated as a repayment, and midString is then sent as the order_id.
        if (type == 1) {
            //支付订单
            params["mid"] = midString
            params["phone"] = phoneString
            params["_last"] = "0"
            params["clear_cart"] = "1"
            handleResult = STY_Api.checkoutCod
            val handleGroupbuyParam = ChicvCKOPayManager.generateKolParams(params)
            handleGroupbuyParam?.let { baseParams.putAll(it) };
            LogUtils.aTag("walletPayNow", baseParams.toString())
        } else {
            params["order_id"] = midString
            params["type"] = "cod"
            // A logged-in user's account email takes precedence over the emailString argument.
            params["email"] = if (STY_GlobalFunc.hasLogin()) "${STY_GlobalFunc.getAccountEmail()}" else emailString
            handleResult = STY_Api.codRepayment
            baseParams.putAll(params)
        }
        // base is a separate HashMap built from PayParams, so the status and transaction entries
        // added by the callbacks stay in this copy. Its "currency_type", "transaction_coupon_code"
        // and "products" entries, read later, therefore have to come from PayParams.
        val base = HashMap(PayParams)
        STY_BaseApi.post(
            handleResult,
            baseParams, object : STY_StringSuccessDialogCallback(
                activity,
                context
            ) {
                override fun successFul(data: String?) {
                    val data =
                        STY_JsonUtils.StringToObject(data, STY_CheckoutAbandon::class.java)
                    // A response without an id stops here. No events are sent, nothing is
                    // navigated to, and "orderMid" is not cleared.
                    if (data.id == null) return
                    STY_UserSPUtils.getInstance().put("orderEmail", data.email)
                    // --------------------------  Code Pay Event ---------------------------------
                    base["status"] = "s"
                    // A missing order number or exchanged total is recorded as "" so the trace map
                    // never holds null for these keys.
                    base["transaction_id"] = data.order_no ?: ""
                    base["transaction_revenue"] = data.total_in_exchange ?: ""
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK, TraceEvent.CHECK_OUT_PAYMENT, base,
                        TraceDpType.SETTLEMENT_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.checkout.value,
                            "page_id" to "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "payment_result"
                        ))

                     //  --------------------------  AppsFlyer  -----------------------------
                    val purchaseContentIds = ArrayList<String>()
                    val purchaseContentType = ArrayList<String>()
                    val purchaseQuantity = ArrayList<String>()
                    val purchasePrice = ArrayList<String>()
                    var purchaseNumber = 0
                    // Each entry of the "products" list that is a Map contributes its id,
                    // category, quantity and price. Quantities are also summed, so entries with
                    // "2" and "3" give af_quantity "5". Entries that are not maps are skipped.
                    PayParams.getIfPresent("products") { value: Any? ->
                        if (value != null && value is ArrayList<*>) {
                            val allSkus = value
                            for (item in allSkus) {
                                if (item !is Map<*, *>) continue
                                item.getIfPresent("product_id") { id: String -> purchaseContentIds.add(id.toString()) }
                                item.getIfPresent("category") { category: String ->
                                    purchaseContentType.add(category.toString())
                                }
                                item.getIfPresent("quantity") { quantity: String ->
                                    purchaseQuantity.add(quantity.toString())
                                    purchaseNumber += quantity.toInt()
                                }
                                item.getIfPresent("price") { price: String ->
                                    purchasePrice.add(price.toString())
                                }
                            }
                        }
                    }
                    // af_revenue parses total_in_exchange, falling back to 0.0 when it is null.
                    // codeHeardData is reported as the currency.
                    STY_AppsFlyerPlugin.logEvent(
                        "af_purchase", mapOf(
                            "af_revenue" to (data.total_in_exchange ?: "0.0").toDouble(),
                            "af_content_id" to purchaseContentIds,
                            "af_content_type" to purchaseContentType,
                            "af_currency" to codeHeardData,
                            "af_quantity" to "${purchaseNumber}",
                            "af_quantity_list" to purchaseQuantity,
                            "af_price" to purchasePrice,
                            "af_order_id" to (data.order_no ?: ""),
                            "app_stty" to STY_UserSPUtils.getInstance().getString("APP_SITE"),
                            "app_ccty" to STY_UserSPUtils.getInstance().getString("APP_Country")
                        )
                    )
                    // -----------------------------------------------------------------------------
                    //购买成功后case系统id
                    if (type == 1) {
                        // Only the type 1 checkout built its request from the KOL params, so only
                        // that path clears them.
                        ChicvCKOPayManager.cleanKolParams()
                    }
                    // The stored order mid is reset once an order succeeds.
                    STY_UserSPUtils.getInstance().put("orderMid", "")
                    // --------------------------  FireBase Collect  -----------------------------
                    try {
                        val fireBaseDealWithData = STY_FireBaseDealWithData()
                        // String templates turn a missing map entry into the text "null", so an
                        // absent currency_type becomes currency "null".
                        fireBaseDealWithData.currency = "${base["currency_type"]}"
                        // transaction_revenue was set above from total_in_exchange, so the value
                        // follows the server's total rather than PayParams.
                        fireBaseDealWithData.value =
                            STY_NumberUtils.piceDouble("${base["transaction_revenue"]}")
                        fireBaseDealWithData.coupon = "${base["transaction_coupon_code"]}"
                        fireBaseDealWithData.transaction_id = data.order_no
                        // The raw products object is round-tripped through JSON to get typed
                        // ProductItem entries. A null or empty result skips the purchase event.
                        val skus = STY_JsonUtils.JsonStringToList(
                            STY_JsonUtils.ObjectToJsonStr(base["products"]),
                            ProductItem::class.java)
                        if (skus != null && skus.size > 0) {
                            AnalyticsLogger().logEvent("purchase",
                                FireBaseDataSerializer().toJson(FireBaseDataBuilder().buildPurchaseData(fireBaseDealWithData, skus)))
                        }
                    } catch (e: Exception) { }
                    // -----------------------------------------------------------------------------
                    // goto come on ok page
                    val bundle = Bundle()
                    // The order's coupon data is passed to the result page as a JSON string, next
                    // to the order id and the "cod" identifiers in the route.
                    bundle.putString(
                        "order_coupon",
                        STY_JsonUtils.ObjectToJsonStr(data.order_coupon)
                    )
                    STY_ARouterUtil.schemeActivity(
                        "/cartComponent/pay/code", bundle,
                        "order_code_id", data.id,
                        "PayNoWTypeCode", "cod",
                        "PayTypeName", "Cod")
                }

                // The superclass error handling runs first. base then has no transaction fields,
                // only status "f", and no AppsFlyer, Firebase or navigation follows.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    base["status"] = "f"
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK, TraceEvent.CHECK_OUT_PAYMENT, base,
                        TraceDpType.SETTLEMENT_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.checkout.value,
                            "page_id" to "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "payment_result"
                        ))
                }
            },
            null
        )
    }

}
