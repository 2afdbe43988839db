/*
 * Runs a PayPal checkout inside a bottom-sheet dialog. It gets an order id, either the one saved
 * under "order_id" in user preferences or one returned by the checkout-abandon request. It then
 * asks the server to create a PayPal order and loads the returned approval page into the dialog's
 * WebView, whose client receives this instance and the PayPal order id. executePaypal posts the
 * execute request, and on a zero code submitPayResult opens the result page, refreshes the cart
 * count and closes the dialog. showPaypalDialog must run first, because it fills walletAmount, the
 * trace maps and, for payType 1, the payment fields that the later requests read.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_utils.ChicvCKOPayManager
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.Chicv3DsPayData
import android.os.Bundle
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData
import app.stream.StreamSdk
import app.tracking.CheckoutCompleteEvent
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * The fields hold the state of one payment. showPaypalDialog and the network callbacks write them
 * and later requests read them, so the whole flow must use the same instance.
 */
class STY_PaypalResultUtils() {
    /**
     * paymentMethod, paymentChannel, payNameType and payNameMid are set only when payType is 1.
     * The first, second and fourth become the checkout-abandon request parameters.
     */
    var paymentMethod = ""
    var paymentChannel = ""
    public var payNameType = ""
    var payNameMid = ""
    /**
     * Set to the payType that was passed to the dialog.
     */
    var code = 0
    var orderJson:JSONObject?=null

    /**
     * Starts with PayParams and later gains transaction_id and status. payTrace wraps the
     * PayParams map and is handed to the result page.
     */
    var traceParams:MutableMap<String,Any> = HashMap()
    var payTrace = STY_SerializableMap()
    var isReallStr = "0"
    /**
     * When not empty, this is sent as "balance" with both the create and the execute request.
     */
    var walletAmount: String = ""

    fun showPaypalDialog(activity: Activity, content: Context, payTypeChannel: String, payChannel: String, payNameType: String, payNameMid: String, payType: Int, fragmentManager: FragmentManager,
                          PayParams: Map<String, Any?>,chooseCouponId:String,is_reall_str:String,phone:String,walletAmountS :String,removeCartAddSale:Boolean) {
        // An empty flag is stored as "0".
        if(is_reall_str.isEmpty()){
            this.isReallStr = "0"
        }else{
            this.isReallStr = is_reall_str
        }
        walletAmount = walletAmountS
        payTrace.map = PayParams
        traceParams.putAll(payTrace.map)
        // The sheet sits at the bottom, and its height is the screen height minus 120px, both in
        // dp. At density 3, a 2400px screen gives 800 - 40 = 760.
        STY_NiceDialog.init().setLayoutId(R.layout.sty_cartcomponentcart_order_paypal)
            .setConvertListener(object : STY_ViewConvertListener() {
                override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
                    // Runs when the dialog view is bound, so the requests start only once the
                    // WebView in the layout exists.
                    code = payType
                    if (payType==1) {
                        paymentMethod = payTypeChannel
                        paymentChannel = payChannel
                        this@STY_PaypalResultUtils.payNameType = payNameType
                        this@STY_PaypalResultUtils.payNameMid = payNameMid

                        // A saved order id is reused, and no new checkout-abandon order is
                        // created.
                        if(STY_UserSPUtils.getInstance().getString("order_id").isNotEmpty()){
                            createPaypalOrder(
                                activity,
                                STY_UserSPUtils.getInstance().getString("order_id"),
                                content,
                                holder,
                                dialog
                            )
                        }else{
                            // With no saved order, the order is created first, and its callback
                            // then calls createPaypalOrder.
                            submitCheckoutAbandon(activity,content,holder,dialog,chooseCouponId,phone,removeCartAddSale)
                        }
                    } else {
                        LogUtils.wTag("dsadssadsdsdadsads",STY_UserSPUtils.getInstance().getString("order_id"))
                        // Any payType other than 1 uses the saved order id directly, even when it
                        // is empty.
                        createPaypalOrder(activity,STY_UserSPUtils.getInstance().getString("order_id"),content,holder,dialog)
                    }
                }
            }).setDimAmount(0.3f).setOutCancel(true).setHeight(SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()) - SizeUtils.px2dp(120f))
            .setGravity(Gravity.BOTTOM).show(fragmentManager)
    }

    fun submitCheckoutAbandon(
        activity: Activity,
        content: Context,
        viewHolder: ViewHolder?,
        dialog: STY_BaseNiceDialog?,
        chooseCouponId: String,
        phone: String,
        removeCartAddSale: Boolean
    ) {
        // Builds the raw checkout parameters: clear_cart 1, _last 0, and the payment fields stored
        // by showPaypalDialog.
        val paramsMd5 = HashMap<String, String>()
        paramsMd5["mid"] = payNameMid!!
        paramsMd5["payment_channel"] = paymentChannel!!
        paramsMd5["clear_cart"] = "1"
        paramsMd5["_last"] = "0"
        paramsMd5["payment_method"] = paymentMethod!!
        LogUtils.wTag("112eweeefeerwrewrere", paramsMd5)
        val params: MutableMap<String, String> = HashMap()
        // generateKolParams turns the raw map into the posted parameters. If it returns null, the
        // request is posted with no parameters.
        ChicvCKOPayManager.generateKolParams(paramsMd5)?.let { params.putAll(it) }
        STY_BaseApi.post(STY_Api.checkoutAbandon, params, object :
            STY_StringSuccessDialogCallback(activity, content) {
            override fun successFul(responseStr: String) {
                if (code == 0) {
                    var record: STY_CheckoutAbandon? = null
                    // If parsing fails, the error is logged and record stays null, so the
                    // analytics, the saved order id and the PayPal order creation are all skipped.
                    try {
                        record = STY_JsonUtils.StringToObject(
                            responseStr,
                            STY_CheckoutAbandon::class.java
                        ) as STY_CheckoutAbandon?
                    } catch (e: Exception) {
                        logWtf(e.toString())
                    }
                    // The cart-add-sale SKU entry is removed only when the caller asked for it,
                    // and this happens even if parsing failed.
                    if(removeCartAddSale){
                        STY_UserSPUtils.getInstance().remove("cartAddSaleSkuJson")
                    }
                    val order = record;
                    val order_coupon = chooseCouponId;
                    //sty参数日志对接
                    if(order != null &&STY_OrderConfirmationNewActivity.activityRef != null) {
                        // Analytics run only while the order confirmation screen is alive. Any
                        // exception in this block is swallowed so the payment can continue.
                        try {
                            val firebaseManager = STY_FireBaseDealWithData()
                            //订单信息
                            firebaseManager.currency = order.currency_code
                            firebaseManager.value = STY_NumberUtils.piceDouble(order?.total ).toDouble()
                            firebaseManager.payment_type = order?.payment_method

                            //优惠码
                            firebaseManager.coupon = order_coupon
                            //产品信息
                            val products = payTrace.map?.get("products")
                            // The "products" entry of the trace map goes through JSON into a list
                            // of ProductItem, whatever shape it arrived in.
                            var productItemList = STY_JsonUtils.JsonStringToList(
                                STY_JsonUtils.ObjectToJsonStr(products),
                                ProductItem::class.java
                            )
                            // The add_payment_info event is logged only for a non-empty product
                            // list.
                            if (productItemList != null && productItemList.size > 0) {
                                val events = FireBaseDataBuilder()
                                    .buildPurchaseData(firebaseManager, productItemList)
                                AnalyticsLogger().logEvent("add_payment_info",
                                    FireBaseDataSerializer().toJson(events)
                                )
                            }
                        } catch (_: Exception) {
                        }
                    }

                    //构建打点参数
                    payTrace.map.put("transaction_id",order?.order_no?:"")
                    // Both trace maps get the order number, or an empty string when no record was
                    // parsed.
                    traceParams.put("transaction_id","${order?.order_no?:""}")

                    //支付需要参数
                    if (record != null) {
                        //记录订单号
                        STY_UserSPUtils.getInstance().put("order_id",record.id)
                        // The saved id and email let a reopened dialog skip the checkout-abandon
                        // request.
                        STY_UserSPUtils.getInstance().put("orderEmail",record.email)

                        //创建paypal订单
                        createPaypalOrder(activity,record.id,content,viewHolder,dialog)
                        // createPaypalOrder only posts a request, so this report is sent without
                        // waiting for the PayPal order. The amount is in hundredths: a total
                        // parsed as 19.99 is multiplied by 100 and rounded to 1999, even if the
                        // product comes out slightly below that.
                        StreamSdk.reportOrder(
                            CheckoutCompleteEvent(
                                record.order_no,
                                record.email,
                                phone,
                                record.currency_code,
                                //金额乘以100后取整
                                (STY_NumberUtils.piceDouble(record.total).times(100)).roundToInt()
                            )
                        )
                    }
                } else {
                    // A non-zero code shows the server message and closes the sheet.
                    STY_AppToastUtils.showShort(msg)
                        dialog?.dismiss()
                }
            }
        },null)
    }

    fun createPaypalOrder(activity: Activity, orderId: String, content: Context, viewHolder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
        // The return and cancel URLs from the companion object are sent along, so the approval
        // page can redirect to them.
        var params = HashMap<String, String>()
        params["order_id"] = orderId
        params["return_url"] = RETURN_URL
        params["cancel_url"] = CANCEL_URL
        // The wallet balance is added only when showPaypalDialog received a non-empty amount.
        if(!TextUtils.isEmpty(walletAmount)) params["balance"] = walletAmount

        STY_BaseApi.post(STY_Api.paypal_create,params,
            object :STY_StringSuccessDialogCallback(activity, content){
                override fun successFul(responseStr: String) {
                    if(code==0) {
                        // getString throws if paypal_order_id is missing, and the approval page is
                        // then never loaded.
                        val obj = JSONObject(responseStr)
                        //执行支付
                        setWebClients(
                            activity,
                            viewHolder?.getView<WebView>(R.id.orderPayPalWebView),
                            obj.getString("paypal_order_id"), content, viewHolder, dialog
                        )
                        // The clients are attached before this load, so the approval page and its
                        // redirects go through PaypalWebViewClient. A missing approval_url loads
                        // an empty string.
                        viewHolder?.getView<WebView>(R.id.orderPayPalWebView)?.loadUrl(obj.optString("approval_url"))
                    }else {
                        STY_AppToastUtils.showShort(msg)
                        dialog?.dismiss()
                    }
                }
            },null
        )
    }
    fun setWebClients(
        activity: Activity,
        view: WebView?,
        paypal_order_id: String,
        content: Context,
        viewHolder: ViewHolder?,
        dialog: STY_BaseNiceDialog?
    ) {
        // Both clients are created every time, but they are attached only when the layout contains
        // the WebView.
        val webChromeClient = PaypalWebChromeClient()
        val paypalWebViewClient = PaypalWebViewClient(view,this,activity,paypal_order_id,content,viewHolder,dialog)
        if (view != null) {
            view.webChromeClient = webChromeClient
        }
        if (view != null) {
            view.webViewClient = paypalWebViewClient
        }
    }

    fun executePaypal(
        activity: Activity,
        paypal_order_id: String,
        content: Context,
        viewHolder: ViewHolder?,
        dialog: STY_BaseNiceDialog?
    ) {
        // Execution needs only the PayPal order id and the optional wallet balance.
        var params = HashMap<String, String>()
        params["paypal_order_id"] = paypal_order_id
        if(!TextUtils.isEmpty(walletAmount)) params["balance"] = walletAmount

        STY_BaseApi.post(STY_Api.paypal_execute,params,
            object :STY_StringSuccessDialogCallback(activity, content){
                override fun successFul(responseStr: String) {
                    if(code==0) {
                        // On a zero code, the fields collected earlier are handed on, and a
                        // missing payTrace is replaced by an empty map.
                        submitPayResult(content,activity,payNameType,payNameMid, payTrace ?: STY_SerializableMap(), traceParams, dialog)
                    }else{
                        // On failure only the message is shown, and the dialog stays open.
                        STY_AppToastUtils.showShort(msg)
                    }
                }
            },null
        )
    }

    /** The approved order opens the success page, as the other payment methods do. */
    fun submitPayResult(content: Context, activity: Activity, payNameType: String, payNameMid: String, payTrace: STY_SerializableMap, traceParams: MutableMap<String, Any>, dialog: STY_BaseNiceDialog?) {
        // Marks the trace as a successful payment.
        traceParams["status"] = "s"
        // Clears the saved orderMid once the payment succeeds.
        STY_UserSPUtils.getInstance().put("orderMid", "")
        val bundle = Bundle()
        bundle.putString("order_coupon", Chicv3DsPayData.get3DsOrderCoupon())
        bundle.putSerializable("payTraceMap", payTrace)
        // Opens the result route for the order with the order number from payTrace, or an empty
        // string, plus the result type and "paypal" name strings.
        STY_ARouterUtil.schemeActivity("/cartComponent/pay/code", bundle, "order_code_id", "${payTrace.map?.get("transaction_id") ?: ""}",
            "PayNoWTypeCode", "result", "PayTypeName", "paypal")
        // Refreshes the cart badge after checkout.
        STY_CartNumGetUtils.cartNumGet(2, true)
        // The sheet is closed only after navigation has been requested.
        dialog?.dismiss()
    }

    companion object {
        /**
         * These are sent to the create request as return_url and cancel_url.
         */
        const val RETURN_URL = "https://shop.example/paypalpay_return"
        const val CANCEL_URL = "https://shop.example/paypalpay_cancel"
    }
}
