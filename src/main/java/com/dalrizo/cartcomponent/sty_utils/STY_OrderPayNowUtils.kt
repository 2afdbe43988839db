/*
 * Drives the order pay-now bottom sheet. orderPayNow shows a dialog whose OrderPayNowListener
 * seeds this object's selection fields and wires row and button clicks; the click handlers and
 * HTTP callbacks then read and overwrite those same fields (mid, flowType, paymentMethod,
 * paymentChannel, payNameType, posCount, payTraceMap, payParams). A row tap either updates the
 * selection locally or, when flowType is 1, asks the server for the cart under the new method and
 * refills the list from the reply. Pay Now sends "cod" to payNowCod and hands flowType 1 "stripe"
 * or listed methods to PaymentRouter. Other flowType 1 methods create the order through
 * checkoutAbandon; the rest start a per-method utility or the "/pay/code" route, whose two
 * launchPayCode helpers copy payParams into Chicv3DsPayData.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import events.PayMethodChangedEvent
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderPayNowAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PaymentMethodsPayDTO
import com.dalrizo.commonbase.sty_extension.getIfPresent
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
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrizo.commonbase.sty_utils.Chicv3DsPayData
import com.dalrizo.commonbase.sty_utils.ChicvCKOPayManager
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData
import com.lzy.okgo.model.Response

/**
 * One instance holds the state of one pay-now dialog. The listener and every callback keep a
 * reference to it and mutate its fields, so reusing an instance carries over the previous
 * selection and payParams entries.
 */
class STY_OrderPayNowUtils {
    private var adapter: STY_OrderPayNowAdapter? = null
    /**
     * Index of the row whose name equals the default method name, set in convertView. It keeps its
     * earlier value (0 for a new instance) when no row matches.
     */
    private var position = 0
    /**
     * Index of the currently selected row. Every lookup of value, clientKey, extra and is_wallet
     * uses it; it starts as position and moves on each committed row tap.
     */
    private var posCount = 0

    /**
     * Backing list of the dialog's adapter. convertView appends the caller's methods, and
     * CartAbandonCallback clears it and refills it from the server reply.
     */
    private var paymentMethodsList: MutableList<STY_PaymentMethodsPayDTO>? = ArrayList()

    val paymentMethodsLiveData: MutableLiveData<PaymentMethodsApiResponse> = MutableLiveData()

    var paymentChannel = ""
    var paymentMethod = ""
    var mid = ""
    var email = ""
    var phone = ""
    var payNameType = ""
    /**
     * 1 means the order is still to be created from the cart, with mid sent to cartAbandon,
     * checkoutCod and checkoutAbandon. Any other value treats mid as an existing order id, sent as
     * order_id.
     */
    var flowType = -1
    /**
     * Set by payNowCod to the COD endpoint of the current flow just before posting.
     */
    var requestUrl = ""

    var paymentTag = ""
    /**
     * Extra pay data gathered across the flow: codeHeard from orderPayNow, then every payTraceMap
     * entry and payment_method on Pay Now. launchPayCode copies it into Chicv3DsPayData, and
     * payNowCod sends a copy of it as trace data.
     */
    var payParams: MutableMap<String, Any> = HashMap()
    /**
     * Passed to the pay-code route as the "codeHeard" extra and to PaymentRouter and
     * PaymentNavigator. It is also sent as af_currency in the COD purchase event.
     */
    private var codeHeard = ""
    /**
     * convertView replaces this with the map the caller passed to orderPayNow. The checkout_method
     * and payment_method keys written on Pay Now therefore land in the caller's map as well.
     */
    var payTraceMap: MutableMap<String, Any> = HashMap()
    /**
     * Creates the order for flowType 1 with the selected mid, channel and method. The posted body
     * is only what generateKolParams returns for these fields, so a null result posts an empty
     * map. CheckoutAbandonCallback handles the reply and then opens the pay-code route.
     */
    fun checkoutAbandon(activity: Activity, context: Context, styPaymentMethodsDTO: List<STY_PaymentMethodsPayDTO>) {
        val checkoutAbandonParams: MutableMap<String, String> = HashMap()
        checkoutAbandonParams["mid"] = mid
        checkoutAbandonParams["payment_channel"] = paymentChannel
        checkoutAbandonParams["clear_cart"] = "1"
        checkoutAbandonParams["_last"] = "0"
        checkoutAbandonParams["payment_method"] = paymentMethod
        val params: MutableMap<String, String> = HashMap()
        val kolParams = ChicvCKOPayManager.generateKolParams(checkoutAbandonParams)
        kolParams?.let {
            params.putAll(it)
        }
        LogUtils.aTag("walletPayNow", params.toString())
        STY_BaseApi.post(STY_Api.checkoutAbandon, params, CheckoutAbandonCallback(activity, context, this, styPaymentMethodsDTO), null)
    }

    /**
     * Handles the order-creation reply. It relies on utils.posCount still pointing at the row
     * chosen when Pay Now was pressed, because it reads that row's clientKey and extra from
     * paymentMethods.
     */
    private class CheckoutAbandonCallback(
        activity: Activity,
        context: Context,
        private val utils: STY_OrderPayNowUtils,
        private val paymentMethods: List<STY_PaymentMethodsPayDTO>
    ) : STY_StringSuccessDialogCallback(activity, context) {
        override fun successFul(s: String) {
            // A non-zero code stops here, so nothing is stored and no route opens.
            if (this.code != 0) {
                return
            }
            val checkoutAbandon: STY_CheckoutAbandon? = STY_JsonUtils.StringToObject(s, STY_CheckoutAbandon::class.java)
            // A copy, so transaction_id and transaction_revenue reach Chicv3DsPayData without
            // being written into utils.payParams.
            val payParams = HashMap<String, Any>(utils.payParams)
            payParams["transaction_id"] = checkoutAbandon?.order_no ?: ""
            // total_in_exchange is parsed as Double: "29.90" gives 29.9, and a missing value falls
            // back to "0.0", giving 0.0. A non-numeric string throws here.
            payParams["transaction_revenue"] = (checkoutAbandon?.total_in_exchange ?: "0.0").toDouble()
            // orderMid is cleared and the new order id is stored before navigating.
            STY_UserSPUtils.getInstance().put("orderMid", "")
            STY_UserSPUtils.getInstance().put("order_id", checkoutAbandon!!.id)
            // appPayKey is written only when the selected row carries a clientKey; otherwise it is
            // left untouched here.
            if (paymentMethods[utils.posCount].value != null && paymentMethods[utils.posCount].value?.get("clientKey") != null) {
                STY_UserSPUtils.getInstance().put("appPayKey", paymentMethods[utils.posCount].value?.get("clientKey").toString())
            }
            // Extras for the pay-code route: gateway is the method name, payNameChannel the
            // channel, payNameMid the mid, and appPayCode the selected row's extra value as JSON.
            val bundle = Bundle()
            bundle.putString("gateway", utils.paymentMethod)
            bundle.putString("payNameChannel", utils.paymentChannel)
            bundle.putString("payNameType", utils.payNameType)
            bundle.putString("payNameMid", utils.mid)
            bundle.putString("payType", "2")
            if (paymentMethods[utils.posCount].value != null) {
                bundle.putString(
                    "appPayCode",
                    STY_JsonUtils.ObjectToJsonStr(paymentMethods[utils.posCount].value.get("extra")))
            }
            // The kol params are cleared once the order exists. payNowCod does the same, but only
            // in its flowType 1 branch.
            ChicvCKOPayManager.cleanKolParams()
            // The route opens 50 ms later on the looper of the thread that runs this callback.
            Handler().postDelayed({ launchPayCode(bundle, utils, payParams) }, 50)
        }

        companion object {
            /**
             * Opens "/pay/code" with codeHeard, then copies each non-null payParams entry into
             * Chicv3DsPayData. "products" is stored as JSON and every other value through
             * toString(), so transaction_revenue 29.9 is stored as "29.9".
             */
            fun launchPayCode(bundle: Bundle, utils: STY_OrderPayNowUtils, payParams: Map<String, Any>?) {
                STY_ARouterUtil.schemeActivity("/pay/code", bundle, "codeHeard", utils.codeHeard)
                payParams?.let {
                    for (item in it.entries) {
                        if (item.key is String && item.value != null) {
                            if (item.key == "products") {
                                (Chicv3DsPayData.put3DsPayData(item.key, STY_JsonUtils.ObjectToJsonStr(item.value)))
                            } else {
                                (Chicv3DsPayData.put3DsPayData(item.key, item.value.toString()))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the COD payment. For flowType 1 it creates the order through checkoutCod with mid and
     * phone, passing the fields through generateKolParams. Otherwise it repays the existing order
     * mid through codRepayment and sends the fields unchanged.
     */
    fun payNowCod(activity: Activity, context: Context) {
        val payNowCodParams: MutableMap<String, String> = HashMap()
        val params: MutableMap<String, String> = HashMap()
        if (flowType == 1) {
            payNowCodParams["mid"] = mid
            payNowCodParams["phone"] = phone
            payNowCodParams["_last"] = "0"
            payNowCodParams["clear_cart"] = "1"
            requestUrl = STY_Api.checkoutCod
            val kolParams = ChicvCKOPayManager.generateKolParams(payNowCodParams)
            kolParams?.let {
                params.putAll(it)
            }
            LogUtils.aTag("walletPayNow", params.toString())
        } else {
            payNowCodParams["order_id"] = mid
            payNowCodParams["type"] = "cod"
            payNowCodParams["_last"] = "0"
            payNowCodParams["clear_cart"] = "1"
            // A logged-in user's account email takes precedence over the email field.
            payNowCodParams["email"] = if (STY_GlobalFunc.hasLogin()) "${STY_GlobalFunc.getAccountEmail()}" else email
            requestUrl = STY_Api.codRepayment
            params.putAll(payNowCodParams)
        }
        // A new map built from payParams, so the status and transaction fields the callback adds
        // stay out of payParams.
        val traceParams: MutableMap<String, Any> = HashMap(payParams)
        STY_BaseApi.post(requestUrl, params, CodPayNowCallback(activity, context, traceParams, this), null)
    }

    /**
     * Reports the COD result as a payment_result trace with status "f" or "s". On success it also
     * logs purchase events and opens the COD pay-code route.
     */
    private class CodPayNowCallback(
        activity: Activity,
        context: Context,
        private val payTraceMap: MutableMap<String, Any>,
        private val utils: STY_OrderPayNowUtils
    ) : STY_StringSuccessDialogCallback(activity, context) {
        override fun onError(response: Response<String>?) {
            super.onError(response)
            // A failure is traced with status "f" after the base class has handled the error; no
            // navigation follows.
            payTraceMap["status"] = "f"
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK,
                TraceEvent.CHECK_OUT_PAYMENT,
                payTraceMap,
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
        }

        override fun successFul(s: String?) {
            STY_UserSPUtils.getInstance().put("orderMid", "")
            val checkoutAbandon: STY_CheckoutAbandon? = STY_JsonUtils.StringToObject(s, STY_CheckoutAbandon::class.java)
            // 交易结果
            payTraceMap["status"] = "s"
            // A missing order_no gives an empty transaction_id. transaction_revenue keeps the
            // server string as is, unlike the Double used for af_revenue below.
            payTraceMap["transaction_id"] = checkoutAbandon?.order_no ?: ""
            payTraceMap["transaction_revenue"] = checkoutAbandon?.total_in_exchange ?: ""
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK,
                TraceEvent.CHECK_OUT_PAYMENT,
                payTraceMap,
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

            // Per-product values for the purchase event are read from utils.payTraceMap, not from
            // this callback's copied trace map.
            val a_productIds = arrayListOf<String>()
            val a_productList = arrayListOf<String>()
            val a_quantityList = arrayListOf<String>()
            val a_priceStrList = arrayListOf<String>()
            var a_totalQuantity = 0

            // Only an ArrayList of maps is walked. Any other shape leaves every list empty and the
            // total quantity at 0.
            utils.payTraceMap.getIfPresent("products") { it1: Any? ->
                if (it1 is ArrayList<*>) {
                    it1.forEach { product ->
                        if (product is Map<*, *>) {
                            product.getIfPresent("product_id") { it: String -> a_productIds.add(it.toString()) }
                            product.getIfPresent("category") { it: String -> a_productList.add(it.toString()) }
                            product.getIfPresent("quantity") { it: String ->
                                a_quantityList.add(it.toString())
                                // Quantities are summed as integers: products with quantity "2"
                                // and "3" give a_quantityList ["2","3"] and af_quantity "5". A
                                // non-numeric quantity throws.
                                a_totalQuantity += it.toInt()
                            }
                            product.getIfPresent("price") { it: String -> a_priceStrList.add(it.toString()) }
                        }
                    }
                }
            }
            // af_revenue parses total_in_exchange as Double with "0.0" as the default, and
            // af_currency is codeHeard.
            STY_AppsFlyerPlugin.logEvent(
                "af_purchase", mapOf(
                    "af_revenue" to (checkoutAbandon?.total_in_exchange ?: "0.0").toDouble(),
                    "af_content_id" to a_productIds,
                    "af_content_type" to a_productList,
                    "af_currency" to utils.codeHeard,
                    "af_quantity" to a_totalQuantity.toString(),
                    "af_quantity_list" to a_quantityList,
                    "af_price" to a_priceStrList,
                    "af_order_id" to (checkoutAbandon?.order_no ?: ""),
                    "app_stty" to STY_UserSPUtils.getInstance().getString("APP_SITE"),
                    "app_ccty" to STY_UserSPUtils.getInstance().getString("APP_Country")
                )
            )

            // Kol params are generated only in the flowType 1 branch of payNowCod, so only that
            // branch clears them.
            if (utils.flowType == 1) {
                ChicvCKOPayManager.cleanKolParams()
            }
            val bundle = Bundle()
            // order_coupon from the reply is passed to the route as JSON.
            bundle.putString("order_coupon", STY_JsonUtils.ObjectToJsonStr(checkoutAbandon!!.order_coupon))
            // The Firebase purchase event is best effort. Any exception while building or logging
            // it is swallowed, so the route below still opens.
            try {
                val fireBaseDealWithData = STY_FireBaseDealWithData()
                // Values come from this callback's trace map; a missing key becomes the text
                // "null" through the string template.
                fireBaseDealWithData.currency = "${payTraceMap["currency_type"]}"
                fireBaseDealWithData.value = STY_NumberUtils.piceDouble("${payTraceMap["transaction_revenue"]}")
                fireBaseDealWithData.coupon = "${payTraceMap["transaction_coupon_code"]}"
                fireBaseDealWithData.transaction_id = checkoutAbandon.order_no
                // products is round-tripped through JSON to get typed ProductItem objects. A null
                // or empty list skips the event.
                val productJson: String = STY_JsonUtils.ObjectToJsonStr(payTraceMap["products"])
                val productList: MutableList<ProductItem>? = STY_JsonUtils.JsonStringToList(productJson, ProductItem::class.java)
                if (productList != null && productList.size > 0) {
                    val logger = AnalyticsLogger()
                    val serializer = FireBaseDataSerializer()
                    val dataBuilder = FireBaseDataBuilder()
                    val dataMap = dataBuilder.buildPurchaseData(fireBaseDealWithData, productList)
                    logger.logEvent("purchase", serializer.toJson(dataMap))
                }
            } catch (_: Exception) {

            }

            // Opens the COD pay-code route with the new order id and fixed cod type names.
            STY_ARouterUtil.schemeActivity(
                "/cartComponent/pay/code",
                bundle,
                "order_code_id",
                checkoutAbandon.id,
                "PayNoWTypeCode",
                "cod",
                "PayTypeName",
                "Cod"
            )
        }
    }

    /**
     * Shows the payment-method sheet at the bottom of the screen with a 0.3 dim. Only codeHeard is
     * stored right away. mid, email, flowType and payTraceMap reach this object only when the
     * listener converts the dialog view, so the other methods depend on the dialog having been
     * shown.
     */
    fun orderPayNow(
        activity: AppCompatActivity,
        context: Context,
        email: String,
        mid: String,
        styPaymentMethodsDTO: List<STY_PaymentMethodsPayDTO>,
        default_payment_method: String,
        fragmentManager: FragmentManager,
        flowType: Int,
        payTraceMap: MutableMap<String, Any>,
        codeHeardData: String,
        is_reall: String,
        flag: Boolean
    ) {
        // Also copied into payParams, so launchPayCode forwards it to Chicv3DsPayData.
        codeHeard = codeHeardData
        payParams["codeHeard"] = codeHeardData
        STY_NiceDialog.init().also { dialog ->
            dialog.setPageTag(TraceDpType.SETTLEMENT_PAGE_PAY_DIALOG.value)
        }
            .setLayoutId(R.layout.sty_cartcomponentcart_order_payment)
            .setConvertListener(OrderPayNowListener(context, styPaymentMethodsDTO, default_payment_method, this, mid, email, flowType,payTraceMap,fragmentManager,activity,is_reall,flag))
            .setDimAmount(0.3f)
            .setGravity(Gravity.BOTTOM)
            .show(fragmentManager)
    }

    /**
     * Carries the arguments of orderPayNow into the dialog. convertView copies them into utils and
     * binds the close button, the list and the Pay Now button.
     */
    private class OrderPayNowListener(
        private val context: Context,
        private val paymentMethodsDTO: List<STY_PaymentMethodsPayDTO>,
        private val paymentMethodName: String,
        private val utils: STY_OrderPayNowUtils,
        private val mid: String,
        private val email: String,
        private val flowType: Int,
        private val payTraceMap: MutableMap<String, Any>,
        private val  fragmentManager: FragmentManager,
        private val activity: AppCompatActivity,
        private val isReall:String,
        private val flag: Boolean
    ) : STY_ViewConvertListener() {
        override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
            (holder.getView(R.id.orderPaymentCloseIv) as ImageView).setOnClickListener { dialog.dismiss() }
            val orderPaymentRecyclerView = holder.getView(R.id.orderPaymentRecyclerView) as RecyclerView
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            orderPaymentRecyclerView.layoutManager = layoutManager
            // The row whose name equals the default method becomes the selection. If several rows
            // match, the last one wins; if none match, paymentMethod, paymentChannel and position
            // keep their earlier values.
            for (i in paymentMethodsDTO.indices) {
                if (paymentMethodsDTO[i].name == paymentMethodName) {
                    utils.position = i
                    utils.paymentMethod = paymentMethodName
                    utils.paymentChannel = paymentMethodsDTO[i].channel
                    utils.payNameType = paymentMethodsDTO[i].name
                }
            }
            utils.mid = mid
            utils.email = email
            utils.flowType = flowType
            utils.payTraceMap = payTraceMap
            // posCount starts from the default row found above.
            utils.posCount = utils.position
            // This payNameType rule is shared with the click handlers. "creditcard" and "Mada" map
            // to "scheme", "cod" keeps the earlier value, and any other method uses the row's
            // name. For example, "Mada" gives "scheme", while a row named "bank" gives "bank".
            if ("creditcard" == utils.paymentMethod || "Mada" == utils.paymentMethod) {
                utils.payNameType = "scheme"
            } else if ("cod" != utils.paymentMethod) {
                utils.payNameType = paymentMethodsDTO[utils.posCount].name
            }
            // The caller's methods are appended to the adapter's list.
            utils.paymentMethodsList!!.addAll(paymentMethodsDTO)
            utils.adapter = STY_OrderPayNowAdapter(
                context,
                R.layout.sty_cartcomponentcart_order_payment_item,
                utils.paymentMethodsList,
                fragmentManager,null,
            )
            orderPaymentRecyclerView.adapter = utils.adapter
            // The adapter highlights the default row.
            utils.adapter!!.selectedPosition = utils.position
            // Row taps go to onPaymentItemClick with the row index.
            utils.adapter!!.setOnItemClickListener { adapter, view, i ->
                onPaymentItemClick(utils, mid, paymentMethodsDTO, activity, context, adapter, view, i)
            }

            (holder.getView(R.id.orderPaymentPayNow) as TextView).setOnClickListener {
                // Pay Now runs onPayNowClick against the current state of utils.
                onPayNowClick(utils, activity, context, paymentMethodsDTO, fragmentManager, isReall, flag, it)
            }
        }

        /**
         * Handles the cart reply after a row tap in flowType 1. It commits the tapped row as the
         * selection, traces the change, posts PayMethodChangedEvent and replaces the list with the
         * methods in the reply.
         */
        private class CartAbandonCallback(
            activity: AppCompatActivity,
            context: Context,
            private val utils: STY_OrderPayNowUtils,
            private val position: Int,
            private val paymentMethods: List<STY_PaymentMethodsPayDTO>
        ) : STY_StringSuccessDialogCallback(activity, context) {
            override fun successFul(response: String) {
                LogUtils.wTag("dsdsdsfdfdfdsfds", response)
                // A reply that fails to parse is logged and treated as null, so the event carries
                // null and the list ends up empty.
                val abandon = try {
                    STY_JsonUtils.StringToObject<STY_Abandon>(response, STY_Abandon::class.java)
                } catch (e: Exception) {
                    LogUtils.wTag("dsdsdsfdfdfdsfds", e)
                    null
                }
                // The tapped row is read before the list is cleared below.
                val selected = utils.paymentMethodsList!![position]
                utils.posCount = position
                utils.paymentChannel = selected.channel
                utils.paymentMethod = selected.name

                val params = HashMap<String, String>().also { param ->
                    utils.paymentMethodsList!!.let {
                        // combinepay "wallet" is added only when the row's is_wallet value prints
                        // as "true".
                        if (it[utils.posCount].value.get("is_wallet") != null) {
                            if (it[utils.posCount].value.get("is_wallet").toString() == "true") {
                                param["combinepay"] = "wallet"
                            }
                        }
                    }
                    param["payment_method"] = utils.paymentMethod
                    param["checkout_method"] = utils.paymentChannel
                }

                params?.let {
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK,
                        TraceEvent.CHECK_OUT_CHANGE_PAYMENT,
                        it,
                        TraceDpType.SETTLEMENT_PAGE,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.checkout.value,
                            "page_id" to "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "click_change-pay-method"
                        )
                    )
                }

                if ("creditcard" == utils.paymentMethod || "Mada" == utils.paymentMethod) {
                    utils.payNameType = "scheme"
                } else if ("cod" != utils.paymentMethod) {
                    utils.payNameType = selected.name
                }
                // Subscribers receive the parsed cart, or null, along with the new method name.
                STY_EventBusUtil.post(PayMethodChangedEvent(abandon, utils.paymentMethod))
                utils.adapter!!.selectedPosition = position
                // The list is emptied and refilled from abandon.payment_methods; position still
                // selects the tapped index in the new list.
                utils.paymentMethodsList!!.let { methods ->
                    methods.clear()
                    abandon?.let { methods.addAll(it.payment_methods) }
                }
                utils.adapter!!.notifyDataSetChanged()
            }
        }

        companion object {
            /**
             * Rows with enable false are ignored, while a null enable counts as enabled. In
             * flowType 1 the selection changes only when the cartAbandon reply arrives. Otherwise
             * it changes at once, with the same trace and payNameType rule as CartAbandonCallback.
             */
            fun onPaymentItemClick(
                utils: STY_OrderPayNowUtils,
                mid: String,
                paymentMethodsDTO: List<STY_PaymentMethodsPayDTO>,
                activity: AppCompatActivity,
                context: Context,
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                if (utils.paymentMethodsList!![i].enable == false) {
                    return
                }

                if (utils.flowType == 1) {
                    // GET to cartAbandon/<mid> with the tapped row's name as payment_method.
                    STY_BaseApi.get(
                        STY_Api.cartAbandon + "/" + mid,
                        HashMap<String, String>()
                            .also {
                                it["payment_method"] = utils.paymentMethodsList!![i].name
                            },
                        CartAbandonCallback(activity, context, utils, i, paymentMethodsDTO),
                        null
                    )
                } else {
                    // Channel and name come from the caller's list, while is_wallet below is read
                    // from paymentMethodsList at the same index.
                    utils.posCount = i
                    utils.paymentChannel = paymentMethodsDTO[i].channel
                    utils.paymentMethod = paymentMethodsDTO[i].name

                    val params = HashMap<String, String>().also { param ->
                        utils.paymentMethodsList!!.let {
                            if (it[utils.posCount].value.get("is_wallet") != null) {
                                if (it[utils.posCount].value.get("is_wallet").toString() == "true") {
                                    param["combinepay"] = "wallet"
                                }
                            }
                        }
                        param["payment_method"] = utils.paymentMethod
                        param["checkout_method"] = utils.paymentChannel
                    }

                    params?.let {
                        STY_ChicvTraceLogManager.sendTraceData(
                            TraceType.CLICK,
                            TraceEvent.CHECK_OUT_CHANGE_PAYMENT,
                            it,
                            TraceDpType.SETTLEMENT_PAGE,
                            TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR,
                            mapOf(
                                "bussiness" to TraceBussiness.checkout.value,
                                "page_id" to "page_checkout",
                                "page_name" to "page_checkout",
                                "event_id" to "click_change-pay-method"
                            )
                        )
                    }

                    if ("creditcard" == utils.paymentMethod || "Mada" == utils.paymentMethod) {
                        utils.payNameType = "scheme"
                    } else if ("cod" != utils.paymentMethod) {
                        utils.payNameType = paymentMethodsDTO[i].name
                    }

                    // The adapter moves its highlight to the tapped row and redraws.
                    utils.adapter!!.selectedPosition = i
                    utils.adapter!!.notifyDataSetChanged()
                }
            }

            /**
             * Traces the click, merges payTraceMap into payParams and sets payment_method, then
             * picks a path. "cod" is checked first, then the "stripe" card check, then flowType
             * and method. Every path after the card check reads the row at posCount, so the
             * selection must already be committed.
             */
            fun onPayNowClick(
                utils: STY_OrderPayNowUtils,
                activity: AppCompatActivity,
                context: Context,
                paymentMethodsDTO: List<STY_PaymentMethodsPayDTO>,
                fragmentManager: FragmentManager,
                isReall: String,
                flag: Boolean,
                it: View?
            ) {
                STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.CLICK,
                    TraceEvent.CHECK_OUT_PAYMENT_CLICK,
                    emptyMap(),
                    TraceDpType.SETTLEMENT_PAGE,
                    TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR,
                    mapOf(
                        "bussiness" to TraceBussiness.checkout.value,
                        "page_id" to "page_checkout",
                        "page_name" to "page_checkout",
                        "event_id" to "click_checkout_payment"
                    )
                )

                STY_ForterSDK_Track.payment_info()
                // payParams takes the trace fields before payment_method is set, so the selected
                // method overrides any payment_method from payTraceMap.
                utils.payParams.putAll(utils.payTraceMap)
                utils.payParams["payment_method"] = utils.paymentMethod
                utils.payTraceMap["checkout_method"] = utils.paymentMethod
                // COD returns before the card check, so "cod" never validates card inputs.
                if ("cod" == utils.paymentMethod) {
                    utils.payTraceMap["checkout_method"] = "cod"
                    utils.payNowCod(activity, context)
                    return
                }
                // The Stripe card form is checked first, as on the order's pay screen: an invalid
                // field keeps its error line and nothing is sent.
                if (utils.paymentChannel == "stripe") {
                    // apply runs validateInputs on the adapter and returns the adapter, whose four
                    // flags must all be true to continue. A single false flag ends the click with
                    // nothing sent.
                    val form = utils.adapter!!.apply { validateInputs() }
                    if (!form.cardNumberValid || !form.expiryValid || !form.cvcValid || !form.nameValid) return
                }


                // flowType 1 must create the order first: PayPal, Klarna, Afterpay, Google Pay and
                // Stripe create it in their own flows (PaymentRouter); for the rest the pay-code
                // route opens from CheckoutAbandonCallback.
                if (utils.flowType == 1 && (utils.paymentChannel == "stripe" || utils.paymentMethod in listOf("klarna", "paypal", "afterpay", "paywithgoogle"))) {
                    // PaymentRouter gets the coupon from transaction_coupon_code, or an empty
                    // string when it is absent, together with phone and flag.
                    PaymentRouter().routePayment(activity, context, utils.mid, utils.paymentChannel, utils.paymentMethod, utils.payNameType, utils.posCount,
                        paymentMethodsDTO.toMutableList(), utils.codeHeard, utils.payParams, fragmentManager, "${utils.payTraceMap["transaction_coupon_code"] ?: ""}", utils.phone, "", flag)
                } else if (utils.flowType == 1) {
                    // Other flowType 1 methods create the order first; the route opens from its
                    // callback.
                    utils.checkoutAbandon(activity, context, paymentMethodsDTO)
                } else {
                    // Outside flowType 1, mid is already the order id and is stored as order_id.
                    STY_UserSPUtils.getInstance().put("order_id", utils.mid)
                    if (paymentMethodsDTO[utils.posCount].value != null) {
                        if (paymentMethodsDTO[utils.posCount].value?.get("clientKey") != null) {
                            STY_UserSPUtils.getInstance()
                                .put("appPayKey", paymentMethodsDTO[utils.posCount].value?.get("clientKey").toString())
                        }
                    }

                    // This bundle is read only by the last branch below, which opens the pay-code
                    // route.
                    val bundle = Bundle()
                    bundle.putString("gateway", utils.paymentMethod)
                    bundle.putString("payNameChannel", utils.paymentChannel)
                    bundle.putString("payNameType", utils.payNameType)
                    bundle.putString("payNameMid", utils.mid)
                    bundle.putString("payType", "2")
                    if (paymentMethodsDTO[utils.posCount].value != null) {
                        bundle.putString(
                            "appPayCode",
                            STY_JsonUtils.ObjectToJsonStr(paymentMethodsDTO[utils.posCount].value.get("extra")))
                    }

                    // The named methods go to their own utilities with payType 2 and a trace map
                    // tagged with the method. "paywithgoogle" also sets checkout_method to
                    // "adyen".
                    if ("paypal" == utils.paymentMethod) {
                        utils.payTraceMap["payment_method"] = "paypal"
                        STY_PaypalResultUtils().showPaypalDialog(
                            activity,
                            context,
                            utils.paymentMethod,
                            utils.paymentChannel,
                            utils.payNameType,
                            utils.mid,
                            2,
                            fragmentManager,
                            utils.payTraceMap,
                            "",
                            isReall,
                            "",
                            "",
                            flag
                        )
                    } else if ("klarna" == utils.paymentMethod) {
                        utils.payTraceMap["payment_method"] = "klarna"
                        STY_KlarnaUtils().startPayment(
                            activity,
                            context,
                            utils.paymentMethod,
                            utils.paymentChannel,
                            utils.payNameType,
                            utils.mid,
                            2,
                            fragmentManager,
                            utils.payTraceMap,
                            "",
                            isReall,
                            "",
                            "",
                            flag
                        )
                    } else if ("paywithgoogle" == utils.paymentMethod) {
                        utils.payTraceMap["checkout_method"] = "adyen"
                        utils.payTraceMap["payment_method"] = "paywithgoogle"
                        PaymentNavigator().startPayment(
                            activity, context, utils.paymentMethod, utils.paymentChannel, utils.payNameType, utils.mid, 2,
                            utils.codeHeard, utils.payTraceMap, paymentMethodsDTO[utils.posCount].value, "", isReall, "", ""
                        )
                    } else if ("afterpay" == utils.paymentMethod) {
                        utils.payTraceMap["payment_method"] = "afterpay"
                        AfterPayUtils().startPayment(
                            activity,
                            context,
                            utils.paymentMethod,
                            utils.paymentChannel,
                            utils.payNameType,
                            utils.mid,
                            2,
                            paymentMethodsDTO[utils.posCount].value,
                            utils.payTraceMap,
                            "",
                            isReall,
                            "",
                            "",
                            flag
                        )
                    } else {
                        // Any other method is traced under checkout_method "adyen" and opens the
                        // pay-code route 50 ms later.
                        utils.payTraceMap["payment_method"] = utils.paymentMethod
                        utils.payTraceMap["checkout_method"] = "adyen"
                        Handler().postDelayed({ launchPayCode(utils, bundle) }, 50)
                    }
                }
            }

            /**
             * Puts payTraceMap into the bundle wrapped in STY_SerializableMap and opens
             * "/pay/code" with codeHeard. It then copies payParams into Chicv3DsPayData by the
             * same rule as the CheckoutAbandonCallback helper.
             */
            fun launchPayCode(utils: STY_OrderPayNowUtils, bundle: Bundle) {
                val traceMap = STY_SerializableMap()
                traceMap.map = utils.payTraceMap
                bundle.putSerializable("payTraceMap", traceMap)
                STY_ARouterUtil.schemeActivity("/pay/code", bundle, "codeHeard", utils.codeHeard)
                for (item in utils.payParams.entries) {
                    if (item.key is String && item.value != null) {
                        if (item.key == "products") {
                            Chicv3DsPayData.put3DsPayData(item.key, STY_JsonUtils.ObjectToJsonStr(item.value))
                        } else {
                            Chicv3DsPayData.put3DsPayData(item.key, item.value.toString())
                        }
                    }
                }
            }
        }
    }
}
