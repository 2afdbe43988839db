/*
 * Completes a Google Pay payment through the Worldpay gateway after a device data collection step.
 * onCreate reads the checkout extras and, when a jwt is passed, loads a bundled HTML page in the
 * WebView with the jwt and the Cardinal Collect URL as query parameters. The page reports back
 * through setMessage on the "local_android" bridge. setMessage stores the session id, then either
 * submits the checkout through submitCheckoutAbandon (payTypeList "1") or goes straight to
 * scheduleDelayedRequest; both paths lead to requestPaymentData, which asks the wallet for the
 * order amount. The token from handlePaymentData is posted by postWorldpayPayment, and the
 * response callbacks write the order into payTraceMap, payParams and the shared preferences, trim
 * the guest cart and finish the activity.
 */
package com.talrenor.DalrizoFashion.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.graphics.Bitmap
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.PaymentData
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.databinding.StyCartcomponentcartOrderPaypalBinding
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_GooglePAy
import com.dalrizo.cartcomponent.sty_utils.FireBaseDataBuilder
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.logWtf
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_model.STY_LoginSkuKey
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.Chicv3DsPayData
import com.dalrizo.commonbase.sty_utils.ChicvCKOPayManager
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_PrograssbarUtilis
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData
import com.dalrizo.viewmodel.CheckoutViewModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.android.gms.tasks.Task

/**
 * Routed through ARouter at "/wp/googlePay/code"; the fields below are set from intent extras in
 * onCreate, then read and updated by the request callbacks.
 */
@Route(path = "/wp/googlePay/code")
class WpGooglePayResultActivity : STY_BaseAppActivity() {

    /**
     * With "1", setMessage submits the checkout through submitCheckoutAbandon, and failed
     * responses open the order-details page. Any other value goes straight to the Google Pay
     * request; that includes the text "null" left by a missing extra.
     */
    lateinit var payTypeList: String

    var progressBarUtil: STY_PrograssbarUtilis? = null // 进度条控制器

    private lateinit var binding: StyCartcomponentcartOrderPaypalBinding
    val checkoutViewModel: CheckoutViewModel by viewModels()

    /**
     * Trace data from the "payTraceMap" extra. Its "products" entry feeds the add_payment_info
     * event, its "transaction_revenue" is the fallback amount in requestPaymentData, and the
     * callbacks write "transaction_id" into it.
     */
    var payTraceMap= STY_SerializableMap()

    lateinit var paymentChannel: String
    lateinit var paymentMethod: String

    /**
     * Holds "codeHeard", "transaction_id" and "transaction_revenue". postWorldpayPayment also
     * merges payTraceMap into this same map, and requestPaymentData reads the revenue here first.
     */
    var payParams: MutableMap<String, Any> = HashMap()
    var extraParams: MutableMap<String, Any> = HashMap()

    /**
     * Empty when the extra is missing; sent as the coupon of the add_payment_info event.
     */
    lateinit var chooseCouponId: String
    lateinit var codeHeard: String
    lateinit var checkoutAbandon: STY_CheckoutAbandon

    lateinit var payNameMid: String


    /**
     * Set from the "is_reall" extra; "1" adds the x-recall and site-domain headers to the checkout
     * request.
     */
    var isReal="0"

    /**
     * Sent as "balance" with the Worldpay payment only when not empty.
     */
    var  walletAmount=""

    /**
     * Token for the device data page. onCreate strips its first and last characters and skips the
     * page when the result is empty.
     */
    var jwt=""

    /**
     * Set by setMessage from the page's result, or empty when the page reports a non-zero code. It
     * is sent as "dfReferenceId" with the payment and as "session_id" with the challenge request.
     */
    var  sessionId=""

    var  referenceNo=""
    /**
     * Sent as "md" with the challenge request, as cookie below is sent as "cookie".
     */
    var md=""
    var  cookie=""


    /**
     * Posts the Google Pay token to the Worldpay endpoint for the order id held in preferences;
     * the response is handled by WorldpayCallback.
     */
    fun postWorldpayPayment(token: String) {
        // also returns the receiver itself, so payTraceMap's entries are merged into the payParams
        // field, not into a copy; keys present in both take the trace-map value.
        val  payParams= payParams.also {
            it.putAll(payTraceMap.map)
        }


        extraParams.putAll(payParams)
        // The stored order id is both the path suffix and the "order_id" field; the callbacks in
        // this class overwrite it whenever a response carries an order.
        val  path=STY_Api.worldpay+"/"+ STY_UserSPUtils.getInstance().getString("order_id")
        val map: HashMap<String, String> = HashMap()
        map["order_id"] = STY_UserSPUtils.getInstance().getString("order_id") // 订单号
        // This returnUrl is the prefix PaymentViewClient watches for. Failure, cancel and back all
        // share a single URL.
        map["returnUrl"]="https://shop.example/wp/returnUrl"
        map["failureUrl"]="https://shop.example/wp/failureUrl"
        map["cancelUrl"]="https://shop.example/wp/failureUrl"
        map["backUrl"]="https://shop.example/wp/failureUrl"
        map["gateway"]=paymentMethod
        map["channel"]=paymentChannel
        map["paywithgoogleToken"]=token
        // balance is only sent when a wallet amount was passed, and dfReferenceId only when device
        // data collection produced a session id.
        if (  !TextUtils.isEmpty( walletAmount)){
            map["balance"]= walletAmount
        }
        if (  !TextUtils.isEmpty( sessionId)){
            map["dfReferenceId"]= sessionId
        }
        STY_BaseApi.post(path, map,WorldpayCallback(this,activityContext),null)
    }

    /**
     * Handles a Worldpay payment response. A non-zero code shows the message and, for payTypeList
     * "1", opens the order details; otherwise it records the returned order and closes the
     * activity.
     */
    inner class WorldpayPostCallback(private val  activity: WpGooglePayResultActivity, context: Context) : STY_StringSuccessCallback() {

        override fun successFul(responseStr: String) {
            // code and msg come from the base callback; any non-zero code ends the flow in this
            // branch.
            if (code != 0) {
                progressBarUtil?.dismissProgressDialog()
                ToastUtils.showShort(msg)

                // The order-details route gets the stored order id, plus the stored order email
                // when the user is not logged in.
                if (activity.payTypeList=="1"){
                    val  map1: MutableMap<String, Any> = HashMap()
                    map1["OrderId"]=STY_UserSPUtils.getInstance().getString("order_id")
                    val   isLogin: Boolean = STY_GlobalFunc.hasLogin()
                    if (!isLogin) {
                        map1["Email"]=STY_UserSPUtils.getInstance().getString("orderEmail")
                    }

                    STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), map1)
                    activity.finish()

                }

                return
            }
            val   responseData = responseStr


            // A parse failure is logged and yields null. That skips the analytics and preference
            // updates below, but the activity still finishes.
            var  checkoutOrderDetail = try {
                STY_JsonUtils.StringToObject(responseData, STY_CheckoutAbandon::class.java) as STY_CheckoutAbandon?
            } catch (e: Exception) {
                logWtf(e.toString())
                null
            }

            if ( checkoutOrderDetail!=null){
                activity.checkoutAbandon=checkoutOrderDetail
                // 尝试获取 cartArraySkusBeans
                if (STY_OrderConfirmationNewActivity.cartArraySkusBeans != null) {
                    // The add_payment_info event is only logged while the cart snapshot is still
                    // set. Any exception inside is caught and dropped, so finishing the order
                    // continues.
                    try {
                        val   fireBaseDataBuilder = FireBaseDataBuilder()
                        val   logger = AnalyticsLogger()

                        val   orderInfo = STY_FireBaseDealWithData()


                        orderInfo.currency =activity. checkoutAbandon.currency_code


                        // The event value is the order total converted by piceDouble, with the
                        // currency and payment method taken from the same response.
                        orderInfo.value=STY_NumberUtils.piceDouble( activity. checkoutAbandon.total)


                        orderInfo.payment_type=activity. checkoutAbandon.payment_method

                        orderInfo.coupon = activity.chooseCouponId  // 设置 coupon，如果有的话

                        val  payPramc=activity.payTraceMap.map

                        // Round-trips the untyped "products" entry through JSON so it can be read
                        // back as ProductItem objects; an empty or null list logs nothing.
                        val  strOb=STY_JsonUtils. ObjectToJsonStr(payPramc?.get("products"))


                        val  skuList= STY_JsonUtils. JsonStringToList(strOb, ProductItem::class.java) as List<ProductItem>?


                        if (skuList != null && skuList.isNotEmpty()) {

                            logger.logEvent("add_payment_info", FireBaseDataSerializer().toJson(fireBaseDataBuilder.buildPurchaseData(orderInfo, skuList)))
                        }

                    } catch (e: Exception) {
                    }

                }
            }


            // The order coupon is kept as JSON in Chicv3DsPayData under "order_coupon".
            if (checkoutOrderDetail?.order_coupon!=null){
         val  ordercouponStr=   STY_JsonUtils.ObjectToJsonStr(checkoutOrderDetail?.order_coupon)
                Chicv3DsPayData.put3DsOrderCoupon("order_coupon", ordercouponStr)
            }

            // With no order, transaction_id becomes an empty string and transaction_revenue 0.0.
            activity. payTraceMap.map.put("transaction_id", checkoutOrderDetail?.order_no?:"")

            activity.    payParams.put("transaction_id", checkoutOrderDetail?.order_no?:"")
            activity.     payParams.put("transaction_revenue", (checkoutOrderDetail?.total_in_exchange?:"0.0").toDouble())

            if (checkoutOrderDetail != null) {
                // The server's order id and email replace the stored ones, which the order-details
                // route and later requests read.
                STY_UserSPUtils.getInstance().put("order_id", checkoutOrderDetail.id)
                STY_UserSPUtils.getInstance().put("orderEmail",  checkoutOrderDetail.email)
            }

            progressBarUtil?.dismissProgressDialog()
            // Order matters: syncLoginCartSkus reads cartArraySkusBeans, so the snapshot is
            // cleared only after the guest cart is trimmed.
            activity.syncLoginCartSkus()
            ResultActivity.skus = null
            STY_OrderConfirmationNewActivity.cartArraySkusBeans =null
            activity.finish()


        }

    }


    /**
     * Submits the checkout with the payment method and channel, clear_cart "1" and _last "0",
     * after passing the map through ChicvCKOPayManager.generateKolParams. A null result from that
     * call posts an empty map. On success it schedules the Google Pay request.
     */
    fun submitCheckoutAbandon() {


        val map = HashMap<String, String>()
        map["mid"] = payNameMid

        map["payment_channel"]=paymentChannel
        map["clear_cart"]="1"
        map["_last"] = "0"
        map["payment_method"] = paymentMethod


        val map2 = ChicvCKOPayManager.generateKolParams(map)

        val  rmap=HashMap<String, String>()
        if (map2!=null){
            rmap.putAll(map2)
        }
        STY_BaseApi.post(STY_Api.checkoutAbandon,rmap ,object: STY_StringSuccessCallback(){
            // With isReal "1", the request carries the x-recall header and the configured site
            // domain.
            override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                super.onStart(request)
                if (isReal =="1"){
                    request?.headers("x-recall","1")
                    request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                }
            }

            // The progress dialog closes when the request finishes, before any delayed Google Pay
            // request runs.
            override fun onFinish() {
                super.onFinish()
                progressBarUtil?.dismissProgressDialog()
            }
            override fun successFul(responseStr: String) {
                if (code==0){
                    var  checkoutAbandon = try {
                        STY_JsonUtils.StringToObject(responseStr, STY_CheckoutAbandon::class.java) as STY_CheckoutAbandon?
                    } catch (e: Exception) {
                        logWtf(e.toString())
                        null
                    }

                    if ( checkoutAbandon!=null){
                        // The this@ label is needed because plain this inside the object
                        // expression is the callback.
                        this@WpGooglePayResultActivity.checkoutAbandon=checkoutAbandon
                        // 尝试获取 cartArraySkusBeans
                        if (STY_OrderConfirmationNewActivity.cartArraySkusBeans != null) {
                            try {
                                val   fireBaseDataBuilder = FireBaseDataBuilder()
                                val   logger = AnalyticsLogger()

                                val   orderInfo = STY_FireBaseDealWithData()


                                orderInfo.currency =this@WpGooglePayResultActivity. checkoutAbandon.currency_code


                                orderInfo.value=STY_NumberUtils.piceDouble( this@WpGooglePayResultActivity. checkoutAbandon.total)


                                orderInfo.payment_type= checkoutAbandon. payment_method

                                orderInfo.coupon = chooseCouponId  // 设置 coupon，如果有的话

                                val  payPramc=payTraceMap.map

                                val  strOb=STY_JsonUtils. ObjectToJsonStr(payPramc?.get("products"))


                                val  skuList= STY_JsonUtils. JsonStringToList(strOb, ProductItem::class.java) as List<ProductItem>?


                                if (skuList != null && skuList.isNotEmpty()) {

                                    logger.logEvent("add_payment_info", FireBaseDataSerializer().toJson(fireBaseDataBuilder.buildPurchaseData(orderInfo, skuList)))
                                }

                            } catch (e: Exception) {
                            }

                        }
                    }

                    if (checkoutAbandon?.order_coupon!=null){
                        val   ordercouponStr=  STY_JsonUtils.ObjectToJsonStr(checkoutAbandon?.order_coupon)
                        Chicv3DsPayData.put3DsOrderCoupon("order_coupon", ordercouponStr)
                    }


                    // Same bookkeeping as the payment callback. Here the revenue in payParams
                    // becomes the amount requestPaymentData charges.
                    payTraceMap.map.put("transaction_id", checkoutAbandon?.order_no?:"")

                    payParams.put("transaction_id", checkoutAbandon?.order_no?:"")
                    payParams.put("transaction_revenue", (checkoutAbandon?.total_in_exchange?:"0.0").toDouble())

                    if (checkoutAbandon != null) {
                        STY_UserSPUtils.getInstance().put("order_id", checkoutAbandon.id)
                        STY_UserSPUtils.getInstance().put("orderEmail",  checkoutAbandon.email)
                    }

                    // A response that could not be parsed closes the activity instead of asking
                    // for payment.
                    if (checkoutAbandon == null) {
                        finish()
                        return
                    }

                    scheduleDelayedRequest()


                }else{
                    // Failure path: the server message is shown, and with payTypeList "1" the
                    // order details open before the activity closes.
                    ToastUtils.showShort(msg)
                    if (payTypeList == "1") {
                        val  map1:  HashMap<String, Any> = HashMap()
                        map1["OrderId"]=STY_UserSPUtils.getInstance().getString("order_id")
                        val   isLogin: Boolean = STY_GlobalFunc.hasLogin()
                        if (!isLogin) {
                            map1["Email"]=STY_UserSPUtils.getInstance().getString("orderEmail")
                        }

                        STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), map1)
                        finish()
                    }

                  
                }


            }


        },null)



    }

    /**
     * For a guest, removes the just-ordered items from the cart stored under "cartLoginSkuJson". A
     * stored key is kept only if its sku_id matches no item in cartArraySkusBeans. Stored A, B, C
     * with cart items B saves A and C. Logged-in users, a null snapshot or an empty stored list
     * leave preferences unchanged.
     */
    fun syncLoginCartSkus() {

        // loginStatus is asserted non-null, so a null value throws here.
        val isLogin: Boolean = STY_GlobalFunc.loginStatus!!
        if (!isLogin) {

            val cartLoginSkuKeys: ArrayList<STY_LoginSkuKey> = ArrayList()
            val newcartLoginSkuKeys: ArrayList<STY_LoginSkuKey> = ArrayList()
           LogUtils.wTag("DSdssadsdsa", ResultActivity.skus)
            val cartArraySkuItems = STY_OrderConfirmationNewActivity.cartArraySkusBeans
            if (cartArraySkuItems != null) {
                val jsonArray = JSONArray()
                if (!TextUtils.isEmpty(
                        STY_UserSPUtils.getInstance().getString("cartLoginSkuJson")
                    )
                ) {
                    val cartLoginSKuKeyList = STY_JsonUtils.JsonStringToList(
                        STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"),
                        STY_LoginSkuKey::class.java
                    ) as List<STY_LoginSkuKey>

                    for (skuKey in cartLoginSKuKeyList.indices) {
                        val itemObject = JSONObject()
                        // The scan breaks on a match, and reaching the last index without one
                        // keeps the key. With an empty cart list the loop body never runs, so
                        // every key is dropped and "[]" is saved.
                        for (item in cartArraySkuItems.indices) {
                            if (cartArraySkuItems[item].id == cartLoginSKuKeyList[skuKey].sku_id) {
                                break
                            }
                            if (item == cartArraySkuItems.size - 1) {
                                itemObject.put("sku_id", cartLoginSKuKeyList[skuKey].sku_id)
                                itemObject.put(
                                    "quantity",
                                    cartLoginSKuKeyList[skuKey].quantity
                                )
                                itemObject.put(
                                    "check_status",
                                    cartLoginSKuKeyList[skuKey].check_status
                                )
                                jsonArray.put(itemObject)
                            }
                        }
                    }
                    STY_UserSPUtils.getInstance().put("cartLoginSkuJson", jsonArray.toString())
                }

            }

        }
    }



    /**
     * Configures the WebView and loads pageUrl. challengeFlag 2 makes PaymentViewClient intercept
     * the returnUrl; other values leave navigation alone.
     */
    @SuppressLint("SetJavaScriptEnabled", "MissingInflatedId", "JavascriptInterface")
    fun loadPaymentPage(
        orderNo: String,
        orderCoupon: String,
        pageUrl: String,
        challengeFlag: Int,
    ) {
        // INVISIBLE keeps the page laid out and loading while nothing is shown.
        binding.orderPayPalWebView.visibility = View.INVISIBLE

        binding.orderPayPalWebView.isVerticalScrollBarEnabled = false
        val webViewSettings = binding.orderPayPalWebView.settings
        webViewSettings.allowFileAccess = true
        webViewSettings.loadWithOverviewMode = true
        webViewSettings.builtInZoomControls = true
        webViewSettings.displayZoomControls = false
        webViewSettings.useWideViewPort = true
        // JavaScript must be on for the page to call back through the bridge.
        webViewSettings.javaScriptEnabled = true
        webViewSettings.blockNetworkImage = false
        webViewSettings.loadsImagesAutomatically = true

        // Clients are set before loadUrl, so the first page start reaches PaymentViewClient.
        setupWebClients(orderNo, orderCoupon, challengeFlag)

        // Exposes this activity to the page as window.local_android. From API 17, only methods
        // annotated with @JavascriptInterface, here setMessage, are callable from JavaScript.
        binding.orderPayPalWebView.addJavascriptInterface(this, "local_android")
        binding.orderPayPalWebView.loadUrl(pageUrl)
    }

    fun setupWebClients(orderNo: String, orderCoupon: String, challengeFlag: Int) {
        val webViewClient = PaymentViewClient(challengeFlag, this)
        val webChromeClient = PaymentChromeClient()

        binding.orderPayPalWebView.webChromeClient =webChromeClient
        binding.orderPayPalWebView.webViewClient = webViewClient
    }

    /**
     * The stop-and-request step runs only with challengeFlag 2; onCreate passes 1, which leaves
     * every navigation to the default handling.
     */
    class PaymentViewClient(
        private val challengeFlag: Int,
        private val activity: WpGooglePayResultActivity
    ) : WebViewClient() {
        // The 3DS challenge page ends on the returnUrl sent with the payment: the challenge result is then asked for.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (challengeFlag == 2 && url?.startsWith("https://shop.example/wp/returnUrl") == true) {
                view?.stopLoading()
                activity.requestWorldpayChallenge()
            }
        }
    }

    /**
     * Adds nothing to WebChromeClient's default behaviour.
     */
    class PaymentChromeClient : WebChromeClient() {

    }


    /**
     * Handles the challenge result. With code 0 it records the returned order like the payment
     * callback, trims the guest cart, clears both cart snapshots and finishes. A non-zero code
     * only closes the progress dialog.
     */
    class WorldpayChallengeCallback(private val activity: WpGooglePayResultActivity, context: Context) : STY_StringSuccessCallback() {

        override fun successFul(responseStr: String) {
            if(activity.progressBarUtil != null){
                activity. progressBarUtil?.dismissProgressDialog()
            }
            if (code == 0) {
                val worldpayDataResult: STY_CheckoutAbandon? =
                    STY_JsonUtils.StringToObject(
                        responseStr,
                        STY_CheckoutAbandon::class.java
                    )


                if ( worldpayDataResult!=null){

                    if (worldpayDataResult?.order_coupon!=null){
                        val ordercouponStr = STY_JsonUtils.ObjectToJsonStr(worldpayDataResult?.order_coupon)
                        Chicv3DsPayData.put3DsOrderCoupon("order_coupon", ordercouponStr)
                    }

                    activity. payTraceMap.map.put("transaction_id", worldpayDataResult.order_no?:"")

                    activity.  payParams.put("transaction_id", worldpayDataResult?.order_no?:"")
                    activity.   payParams.put("transaction_revenue", (worldpayDataResult?.total_in_exchange?:"0.0").toDouble())

                    STY_UserSPUtils.getInstance().put("order_id", worldpayDataResult.id)
                    STY_UserSPUtils.getInstance().put("orderEmail",  worldpayDataResult.email)


                }

                // Runs even when parsing returned null, so any code-0 response finishes the
                // activity.
                activity.syncLoginCartSkus()
                ResultActivity.skus = null
                STY_OrderConfirmationNewActivity.cartArraySkusBeans =null

                activity.finish()

            }

        }
    }

    /**
     * Reads the checkout extras, shows the progress dialog and, when a jwt is present, starts
     * device data collection. With an empty jwt, no request is started and the dialog stays up.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyCartcomponentcartOrderPaypalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.orderPayPalTitleRl.visibility = View.GONE
        binding.orderPayPalWebView.visibility = View.GONE
        // toString turns a missing extra into the text "null", unlike the ?: "" used for the
        // coupon and wallet amount.
        payTypeList = intent.getStringExtra("payTypeList").toString()
        payNameMid = intent.getStringExtra("payNameMid").toString()
        paymentChannel=intent.getStringExtra("payment_channel").toString()
        paymentMethod= intent.getStringExtra("payment_method").toString()
        chooseCouponId= intent.getStringExtra("chooseCouponId")?:""


        walletAmount=intent.getStringExtra("walletAmount")?:""

       // Drops the first and last characters, so a value of "abc" wrapped in quotes becomes abc.
       jwt=intent.getStringExtra("jwt").toString().substring( 1, intent.getStringExtra("jwt").toString().length-1)


        val s= intent.getStringExtra("is_reall")
        if (s!=null){
            isReal=s
        }

        codeHeard = intent.getStringExtra("codeHeard") ?: ""
        (intent.getSerializableExtra("payTraceMap") as? STY_SerializableMap)?.let {
            payTraceMap = (it as? STY_SerializableMap)!!
        }
        payParams.put("codeHeard", codeHeard)
        // 初始化进度条工具类
        progressBarUtil = STY_PrograssbarUtilis()
        progressBarUtil?.showProgressDialog(activityContext)




        if (!TextUtils.isEmpty(jwt)){
            // challengeFlag 1 loads the Collect page without returnUrl interception; the page's
            // answer arrives in setMessage.
            loadPaymentPage("","","file:///android_asset/dfReferenceId.html" +"?jwt=${jwt}&url=${getCentinelUrl(1)}&debug=0",1)
        }

    }

    /**
     * Called from the page's JavaScript with the device data collection result.
     */
    @JavascriptInterface
    fun setMessage(msg: String) {


        // msg is JSON read as STY_GooglePAy, and only code "0" yields a session id. Other codes
        // continue with an empty one, so the payment is still attempted, just without
        // dfReferenceId. As a bridge method this runs on a WebView background thread, so the calls
        // below start from that thread.
        val  googleO3dModel = STY_JsonUtils.StringToObject( msg, STY_GooglePAy::class.java)
        if (googleO3dModel.code=="0"){

            sessionId = googleO3dModel.data?.sessionid.toString()

          LogUtils.wTag("adssddsdsdssaddssdadsa",googleO3dModel?.data?.sessionid.toString())


        }else{
            this. sessionId=""
          LogUtils.wTag("adssddsdsdssaddssdadsa","kjhgfds")

        }


        // Only the payTypeList "1" flow submits the checkout first. The other flow charges the
        // revenue already in payTraceMap.
        if (payTypeList=="1"){
           submitCheckoutAbandon()
        }else{
            progressBarUtil?.dismissProgressDialog()
            scheduleDelayedRequest()
        }
  
    }

    /**
     * 1 selects the Collect URL used for device data collection; any other value selects the v2
     * stepUp URL.
     */
    fun getCentinelUrl(statusCode: Int): String {
        return if (statusCode == 1) {
            "https://centinelapi.cardinalcommerce.com/V1/Cruise/Collect"
        } else {
            "https://centinelapi.cardinalcommerce.com/v2/Cruise/stepUp"
        }
    }

    /**
     * Asks the server for the challenge outcome of the stored order, sending the session id, md
     * and cookie. WorldpayChallengeCallback handles the answer.
     */
    fun requestWorldpayChallenge() {
        val map: HashMap<String, String> = HashMap()
        map["order_id"] = STY_UserSPUtils.getInstance().getString("order_id")
        map["gateway"]=paymentMethod
        map["session_id"]=sessionId
        map["md"]= md
        map["cookie"]=cookie

        STY_BaseApi.post(STY_Api.worldpayChallenge, map,WorldpayChallengeCallback(this,activityContext),null)
    }
    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires; results go to onGooglePayResult.
     */
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            onGooglePayResult(it)
        }

    /**
     * The amount goes through piceDouble, is multiplied by 100 and then passed to Math.round. When
     * it parses to 19.99, the product is 1998.9999999999998, which rounds to 1999; a truncating
     * conversion would give 1998. The returned Task reports to onPaymentTaskCompleted.
     */
    fun requestPaymentData() {
        // The wallet is asked for the order's revenue (the checkout's, or the order details' trace), in cents.
        checkoutViewModel.loadPaymentData(Math.round(STY_NumberUtils.piceDouble((payParams["transaction_revenue"] ?: payTraceMap.map["transaction_revenue"]).toString()) * 100))
            .addOnCompleteListener { task ->
                onPaymentTaskCompleted(task)
            }
    }

    /**
     * A ResolvableApiException carries the Google Pay sheet to show, and launching it returns
     * through paymentLauncher to onGooglePayResult. Other exceptions go to showError with their
     * status code, or with 8 for non-API ones.
     */
    private fun onPaymentTaskCompleted(task: Task<PaymentData>){
        if (task.isSuccessful) {
            val paymentData: PaymentData = task.result
            handlePaymentData(paymentData)
        } else {
            when (val exception = task.exception) {
                is ResolvableApiException -> {
                   paymentLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
                }

                is ApiException -> {
                    showError(exception.statusCode, exception.message)
                }

                else -> {
                    showError(
                        8,
                        "Unexpected non API exception when trying to deliver the task result to an activity!"
                    )
                }
            }
        }
    }

    /**
     * RESULT_OK continues to handlePaymentData when the intent carries payment data.
     * RESULT_CANCELED closes the activity, and other codes have no branch.
     */
    private fun onGooglePayResult(result: ActivityResult){
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                result.data?.let { intent ->
                    PaymentData.getFromIntent(intent)?.let { handlePaymentData(it) }
                }
            }
            Activity.RESULT_CANCELED ->{
                this.finish()
            }
        }
    }
    /**
     * The token sits at paymentMethodData.tokenizationData.token in the PaymentData JSON. A
     * missing key throws JSONException, which is caught here, so nothing is posted.
     */
    fun handlePaymentData(paymentData: PaymentData) {
        val paymentInfo = paymentData.toJson()
        try {
            val paymentMethodData = JSONObject(paymentInfo).getJSONObject("paymentMethodData")
            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
            val token = tokenizationData.getString("token")
            postWorldpayPayment(token)

        } catch (error: JSONException) {
            "Error: $error"
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so requestPaymentData runs on that thread 10
     * ms later.
     */
    fun scheduleDelayedRequest() {
        Handler().postDelayed({
            requestPaymentData()
        }, 10)
    }

    /**
     * Combines the code and message into one description string.
     */
    fun showError(errorCode: Int, errorMessage: String?) {
        val errorDetails = "Error code: $errorCode, Message: $errorMessage"

    }

}
