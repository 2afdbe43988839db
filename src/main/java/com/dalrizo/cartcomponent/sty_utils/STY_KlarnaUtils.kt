/*
 * Runs a checkout payment through a hosted payment page shown in a WebView dialog, calling the
 * backend over STY_BaseApi and reacting in nested callback classes. startPayment either reuses the
 * order id saved in STY_UserSPUtils or first turns the checkout into an order through
 * CheckoutAbandonCallback; both paths end in createOrder, whose CreateOrderCallback opens the page
 * with showHppDialog. executeKlarnaPayment sends the authorization token, and
 * ExecutePaymentCallback stores the coupon, reports tracing and analytics, and routes to the
 * result or order-details screen. One STY_KlarnaUtils instance is shared by all callbacks, which
 * read and write its fields, so startPayment must run before the later steps.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PayAction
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
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.Chicv3DsPayData
import com.dalrizo.commonbase.sty_utils.ChicvCKOPayManager
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import kotlin.math.roundToInt
import app.tracking.CheckoutCompleteEvent
import app.stream.StreamSdk
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData
import com.lzy.okgo.model.Response

/**
 * Holds the state of one payment attempt; the callbacks get this instance and mutate its fields.
 */
class STY_KlarnaUtils {

    /**
     * Filled by CheckoutAbandonCallback from the created order's order_no, or "" when that is
     * null.
     */
    var orderNo: String = ""
    /**
     * Set by startPayment; a value of 1 also makes a failed execute open the order-details screen.
     */
    var payFlowType: Int = 0
    /**
     * When this equals "1", both CreateOrderCallback and ExecutePaymentCallback add the x-recall
     * and site-domain headers to their requests.
     */
    var realFlag: String = "0"
    /**
     * Sent as "balance" to both the create and execute calls, but only when not empty; the initial
     * "" omits it.
     */
    var walletAmount = ""
    /**
     * Bundled into the result screen and read for the purchase analytics event (currency_type,
     * transaction_revenue, transaction_coupon_code, products).
     */
    var payTraceMap = STY_SerializableMap()
    /**
     * Tracing payload; each result overwrites its "status" key with "s" or "f".
     */
    var payParams: MutableMap<String, Any> = HashMap()


    /**
     * Entry point: flowType 1 may create an order from the checkout first, any other flowType goes
     * straight to createOrder with the saved order id.
     */
    fun startPayment(
        activity: Activity,
        content: Context,
        payTypeChannel: String,
        payChannel: String,
        payNameType: String,
        payNameMid: String,
        flowType: Int,
        fragmentManager: FragmentManager,
        PayParams: Map<String, Any>,
        chooseCouponId: String,
        is_reall_str: String,
        phone: String,
        walletAmountS: String,
        checkFlag: Boolean,
    ){
        realFlag = is_reall_str
        payFlowType = flowType
        orderNo = orderNo
        walletAmount = walletAmountS.toString()
        payTraceMap.map = PayParams
        // putAll keeps keys from an earlier call on the same instance unless the new map
        // overwrites them.
        this.payParams.putAll(PayParams)

        // In flowType 1 an already saved order_id skips the checkoutAbandon request, so a repeated
        // attempt reuses the same order.
        if (flowType == 1) {
            if (STY_UserSPUtils.getInstance()
                    .getString("order_id").isNotEmpty()
            ) {
                createOrder(
                    activity,
                    content,
                    STY_UserSPUtils.getInstance()
                        .getString("order_id"),
                    fragmentManager
                )
            } else {
                // The plain parameters are not posted directly; generateKolParams builds the map
                // that is actually sent.
                var params: MutableMap<String, String> = HashMap()
                params["mid"] = payNameMid
                params["payment_channel"] = payChannel
                params["clear_cart"] = "1"
                params["_last"] = "0"
                params["payment_method"] = payTypeChannel
                var myParams: MutableMap<String, String?> = HashMap()
                // If generateKolParams returns null, myParams stays empty and the request is
                // posted with no parameters.
                val ksign = ChicvCKOPayManager.generateKolParams(params)
                ksign?.let { myParams.putAll(it) }
                STY_BaseApi.post(
                    STY_Api.checkoutAbandon,
                    myParams,
                    CheckoutAbandonCallback(
                        activity, content, checkFlag, this, chooseCouponId, fragmentManager, phone
                    ),
                    null
                )
            }
        } else {
            // Outside flowType 1 the saved order_id is used as is, even when it is empty.
            var orderId = STY_UserSPUtils.getInstance().getString("order_id")
            createOrder(activity, content, orderId, fragmentManager)
        }
    }


    /**
     * Asks the backend to create the payment order; CreateOrderCallback then receives the hosted
     * page URL and order number.
     */
    fun createOrder(activity: Activity, content: Context, orderId: String, fragmentManager: FragmentManager){
        var params: MutableMap<String, String?> = HashMap()
        params["order_id"] = orderId
        if(!TextUtils.isEmpty(walletAmount)){
            params["balance"] = walletAmount
        }
        STY_BaseApi.post(STY_Api.klarna_create, params, CreateOrderCallback(activity, content,  this, orderId, fragmentManager), null)
    }



    /**
     * Shows the hosted payment page in a bottom dialog. Tapping outside cancels it, and its height
     * is ScreenUtils.getScreenHeight() minus 180, both passed through SizeUtils.px2dp.
     */
    fun showHppDialog(activity: Activity, content: Context, hpp_url: String, orderId: String, order_no: String, fragmentManager: FragmentManager){
        STY_NiceDialog.init()
            .setLayoutId(R.layout.sty_cartcomponentcart_order_paypal)
            .setConvertListener(object: STY_ViewConvertListener() {
                override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
                    // The layout's title bar is hidden and its WebView shown, so only the payment
                    // page fills the dialog.
                    var title: RelativeLayout? = holder?.getView(R.id.orderPayPalTitleRl)
                    title?.visibility = View.GONE
                    var webView: WebView? = holder?.getView(R.id.orderPayPalWebView)
                    webView?.visibility = View.VISIBLE
                    webView?.isVerticalScrollBarEnabled = false
                    val webViewSettings = webView?.settings
                    webViewSettings?.allowFileAccess = true
                    webViewSettings?.loadWithOverviewMode = true
                    webViewSettings?.builtInZoomControls = true
                    webViewSettings?.displayZoomControls = false
                    webViewSettings?.useWideViewPort = true
                    webViewSettings?.javaScriptEnabled = true
                    webViewSettings?.blockNetworkImage = false
                    webViewSettings?.loadsImagesAutomatically = true
                    // Clients are set before loadUrl so the first page load already goes through
                    // them.
                    setWebClients(activity, content, orderId,  order_no, webView, dialog)
                    webView?.loadUrl(hpp_url)
                    webView?.setOnKeyListener(WebViewKeyListener(webView))
                }
            })
            .setDimAmount(0.3f)
            .setOutCancel(true)
            .setHeight(SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()) - SizeUtils.px2dp(180.0F))
            .setGravity(Gravity.BOTTOM)
            .show(fragmentManager)
    }

    /**
     * The web view client gets the dialog, this instance and both order ids, so it can act on the
     * payment from inside the page.
     */
    fun setWebClients(activity: Activity, content: Context, orderId: String,  order_no: String, webView: WebView?, holder: STY_BaseNiceDialog?) {
        val chromeClient = KlarnaWebChromeClient()
        val webViewClient = KlarnaWebViewClient(holder, this, activity, content, orderId, order_no)
        webView?.webChromeClient = chromeClient
        webView?.webViewClient = webViewClient
    }



    /**
     * Handles the create response: on code 0 it parses STY_CheckoutAbandon and opens the payment
     * dialog with its hpp_url and order_no.
     */
    class CreateOrderCallback(
        override val activity: Activity,
        override val context: Context,
        private val utils: STY_KlarnaUtils,
        private val orderId: String,
        private val fragmentManager: FragmentManager
    ): STY_StringSuccessDialogCallback(activity, context){
        /**
         * Headers are added in onStart, before the request is sent.
         */
        override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
            super.onStart(request)
            if (utils.realFlag == "1") {
                request?.headers("x-recall","1")
                request?.headers("site-domain",STY_Tools.settingsRecallSite_domain)
            }
        }
        override fun successFul(responseStr: String) {
            if (code == 0) {
                val response = STY_JsonUtils.StringToObject(responseStr, STY_CheckoutAbandon::class.java)
                // A response that fails to parse shows nothing: no dialog and no toast.
                if (response != null) {
                    val hpp_url = response.hpp_url
                    val order_no = response.order_no
                    utils.showHppDialog(activity, context, hpp_url, orderId, order_no, fragmentManager)
                }
            } else {
                STY_AppToastUtils.showShort(msg)
            }
        }
    }


    /**
     * Handles the execute response; orderNo is the order number passed on to the result screen and
     * dialog is dismissed on success.
     */
    class ExecutePaymentCallback(
        activity: Activity,
        context: Context,
        private val utils: STY_KlarnaUtils,
        private val orderNo: String?,
        private val dialog: STY_BaseNiceDialog?
    ): STY_StringSuccessDialogCallback(activity, context){

        /**
         * A transport-level failure is traced with status "f", the same as a non-zero code.
         */
        override fun onError(response: Response<String>?) {
            super.onError(response)
            utils.payParams["status"] = "f"
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK, //请求类型
                TraceEvent.CHECK_OUT_PAYMENT,// 事件
                utils.payParams,//参数custom key
                TraceDpType.SETTLEMENT_PAGE,// 页面dpType
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf(
                    "bussiness" to TraceBussiness.checkout.value,//业务类型，参考TraceBussiness枚举
                    "page_id" to "page_checkout",
                    "page_name" to "page_checkout",
                    "event_id" to "payment_result",//事件id
                )
            )
        }

        override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
            super.onStart(request)
            if (utils.realFlag == "1") {
                request?.headers("x-recall","1")
                request?.headers("site-domain",STY_Tools.settingsRecallSite_domain)
            }
        }

        override fun successFul(responseStr: String) {
            if (code == 0) {
                val response = STY_JsonUtils.StringToObject(responseStr, STY_PayAction::class.java)
                val order_coupon = response?.order_coupon
                // A returned coupon is saved as JSON through Chicv3DsPayData; with no coupon, the
                // pay3Ds_order_coupon preference is emptied instead.
                if (order_coupon != null) {
                    val jsonStr = STY_JsonUtils.ObjectToJsonStr(order_coupon)
                    Chicv3DsPayData.put3DsOrderCoupon("order_coupon", jsonStr)
                } else {
                    STY_UserSPUtils.getInstance().put("pay3Ds_order_coupon","")
                }
                utils.payParams["status"] = "s"
                STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.CLICK, //请求类型
                    TraceEvent.CHECK_OUT_PAYMENT,// 事件
                    utils.payParams,//参数custom key
                    TraceDpType.SETTLEMENT_PAGE,// 页面dpType
                    TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR,
                    mapOf(
                        "bussiness" to TraceBussiness.checkout.value,//业务类型，参考TraceBussiness枚举
                        "page_id" to "page_checkout",
                        "page_name" to "page_checkout",
                        "event_id" to "payment_result",//事件id
                    )
                )
                // The saved orderMid is emptied once payment succeeds.
                STY_UserSPUtils.getInstance().put("orderMid", "")
                val bundle = Bundle()
                bundle.putString("order_coupon", Chicv3DsPayData.get3DsOrderCoupon())
                bundle.putSerializable("payTraceMap", utils.payTraceMap)
                // Opens the payment result route with the order number and the key/value pairs
                // PayNoWTypeCode=result and PayTypeName=klarna.
                STY_ARouterUtil.schemeActivity("/cartComponent/pay/code",
                    bundle,
                    "order_code_id", orderNo,
                    "PayNoWTypeCode",
                    "result",
                    "PayTypeName",
                    "klarna")
                // Refreshes the cart count after payment.
                STY_CartNumGetUtils.cartNumGet(2, true)
                // Analytics is wrapped so any exception here, including the `!!` on a null parsed
                // response, only skips the purchase event and still lets the dialog close.
                try {
                    val fireBaseData = STY_FireBaseDealWithData()
                    // String templates turn a missing key into the text "null", e.g. no
                    // currency_type gives currency "null".
                    fireBaseData.currency = "${utils.payTraceMap.map?.get("currency_type")}"
                    fireBaseData.value = STY_NumberUtils.piceDouble("${utils.payTraceMap.map?.get("transaction_revenue")}")
                    fireBaseData.coupon = "${utils.payTraceMap.map?.get("transaction_coupon_code")}"
                    fireBaseData.transaction_id = response!!.order_no
                    val productList = STY_JsonUtils.JsonStringToList(STY_JsonUtils.ObjectToJsonStr(utils.payTraceMap.map?.get("products")),
                        ProductItem::class.java
                    )

                    // The purchase event is logged only when at least one product can be read from
                    // payTraceMap.
                    if(productList!=null&& productList.size>0){
                        val serializer = FireBaseDataSerializer()
                        val firebaseAnalytics = AnalyticsLogger()
                        firebaseAnalytics.logEvent("purchase",serializer.toJson(
                            FireBaseDataBuilder().buildPurchaseData(
                                fireBaseData, productList
                            )
                        ))

                    }

                }catch (e: Exception) { }
                dialog?.dismiss()
            } else {
                // On a non-zero code in flowType 1 the user is sent to order details with the
                // saved OrderId, plus the saved Email for guests, and the dialog is closed; other
                // flows keep it open.
                if (utils.payFlowType == 1) {
                    val map: MutableMap<String, Any> = HashMap()
                    val orderId = STY_UserSPUtils.getInstance().getString("order_id")
                    map["OrderId"] = orderId
                    if(!STY_GlobalFunc.hasLogin()){
                        val orderEmail = STY_UserSPUtils.getInstance().getString("orderEmail")
                        map["Email"] = orderEmail
                    }
                    STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), map)
                    dialog?.dismiss()
                }
                // The server message is shown in every failure case, after any navigation.
                ToastUtils.showLong(msg)

                utils.payParams["status"] = "f"
                STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.CLICK, //请求类型
                    TraceEvent.CHECK_OUT_PAYMENT,// 事件
                    utils.payParams,//参数custom key
                    TraceDpType.SETTLEMENT_PAGE,// 页面dpType
                    TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR,
                    mapOf(
                        "bussiness" to TraceBussiness.checkout.value,//业务类型，参考TraceBussiness枚举
                        "page_id" to "page_checkout",
                        "page_name" to "page_checkout",
                        "event_id" to "payment_result",//事件id
                    )
                )
            }
        }

    }


    /**
     * The order created from the checkout (abandon-to-order) is stored and reported, then Klarna's own order is
     * created for it.
     */
    class CheckoutAbandonCallback(
        activity: Activity,
        context: Context,
        private val clearCart: Boolean,
        private val utils: STY_KlarnaUtils,
        private val couponId: String,
        private val fragmentManager: FragmentManager,
        private val phone: String
    ) : STY_StringSuccessDialogCallback(activity, context) {
        /**
         * Runs only in flowType 1 when no order_id was saved yet.
         */
        override fun successFul(responseStr: String) {
            // A non-zero code stops the flow after a toast; no payment order is created.
            if (code != 0) {
                STY_AppToastUtils.showShort(msg)
                return
            }
            // If the body doesn't parse, the method returns silently and no payment order is
            // created.
            val data = STY_JsonUtils.StringToObject(responseStr, STY_CheckoutAbandon::class.java) ?: return
            // clearCart comes from startPayment's checkFlag; when true, the saved cart sale SKU
            // JSON is removed.
            if (clearCart) {
                STY_UserSPUtils.getInstance().remove("cartAddSaleSkuJson")
            }
            // Saving order_id lets a later startPayment skip this step and lets a failed execute
            // open this order's details.
            STY_UserSPUtils.getInstance().put("order_id", data.id)
            STY_UserSPUtils.getInstance().put("orderEmail", data.email)
            utils.orderNo = data.order_no ?: ""
            utils.payTraceMap.map["transaction_id"] = utils.orderNo
            StreamSdk.reportOrder(CheckoutCompleteEvent(data.order_no, data.email, phone, data.currency_code,
                (STY_NumberUtils.piceDouble(data.total) * 100).roundToInt()))
            // Continues with the same flow as when an order_id was already saved.
            utils.createOrder(activity, context, data.id, fragmentManager)
        }
    }

    /**
     * Executes the payment with the token obtained in the hosted page; empty order id, token or
     * balance are left out of the request.
     */
    fun executeKlarnaPayment(
        activity: Activity,
        content: Context,
        orderId: String,
        authorization_token: String,
        order_no: String,
        dialog: STY_BaseNiceDialog?
    ) {
        var params: MutableMap<String, String?> = HashMap()
        if (! TextUtils.isEmpty(orderId)) {
            params["order_id"] = orderId
        }
        if (! TextUtils.isEmpty(authorization_token)) {
            params["token"] = authorization_token
        }
        if(!TextUtils.isEmpty(walletAmount)){
            params["balance"] = walletAmount
        }
        // order_no and the dialog are handed to ExecutePaymentCallback for the result route and
        // for dismissing the page.
        STY_BaseApi.post(STY_Api.klarna_execute, params, ExecutePaymentCallback(activity,content,this,order_no,dialog), null)
    }
}
