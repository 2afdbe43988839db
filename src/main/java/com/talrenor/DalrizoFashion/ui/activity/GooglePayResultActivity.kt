/*
 * Runs a Google Pay checkout step on top of the Adyen GooglePayComponent. onCreate reads the
 * payment setup from intent extras, builds the component and opens the Google Pay sheet with
 * request code 1000, and onActivityResult passes the sheet's result back so the component's state
 * reaches handleComponentState. When payTypeList is "1", requestCheckoutAbandon first creates the
 * order, saves its id in STY_UserSPUtils and then calls payAdyenPayment; otherwise payAdyenPayment
 * runs at once against the order id already saved there. buildPaymentJson turns the component data
 * into the request body, and the payment response chooses between the order details screen, the
 * result screen with success or pending arguments, and closing. payParams, payTraceMap and
 * traceParams are shared by these steps and carry tracking values from the intent to the final
 * events.
 */
package com.talrenor.DalrizoFashion.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentComponentData
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.request.base.Request
import app.session.SdkUtils
import app.stream.StreamSdk
import app.tracking.CheckoutCompleteEvent
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_CheckoutAbandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PayAction
import com.dalrizo.cartcomponent.sty_utils.FireBaseDataBuilder
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getIfPresent
import com.dalrizo.commonbase.sty_extension.logWtf
import androidx.core.net.toUri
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
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.lzy.okgo.model.Response
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.roundToInt

/**
 * Reached through the ARouter path in the annotation; the caller must supply the extras read in
 * onCreate, because several of them fill lateinit fields that later methods read without checks.
 */
@Route(path = "/googlePay/code")
class GooglePayResultActivity : STY_BaseAppActivity() {
    /**
     * Created in onCreate before startGooglePayScreen, so it is initialised by the time
     * onActivityResult uses it.
     */
    lateinit var googlePayComponent: GooglePayComponent
    /**
     * Customer phone from the intent, empty when absent; it is sent only with the StreamSdk order
     * report.
     */
    var phone = ""


    /**
     * Only request code 1000, the code passed to startGooglePayScreen, is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            // handleComponentState is registered as the observer before handleActivityResult
            // passes the sheet's data in, so the state produced from that data is delivered to it.
            googlePayComponent!!.observe(this){handleComponentState(it)}
            // finish() only schedules the close and does not return from this method, so
            // handleActivityResult below still runs with the same resultCode and data.
            if (data == null || resultCode == RESULT_CANCELED){
                finish()
            }
            googlePayComponent!!.handleActivityResult(resultCode, data)

        }
    }

    /**
     * payTypeList "1" creates the order with the checkout call and pays only after that succeeds,
     * passing the raw component data along; any other value builds the payment body now and pays
     * against the order id already saved under order_id.
     */
    private fun handleComponentState(state: GooglePayComponentState) {
        if (payTypeList=="1"){
            requestCheckoutAbandon(state.data)

        }else{
            payAdyenPayment(buildPaymentJson(state.data))
        }
    }

    /**
     * Payment trace parameters: they start with codeHeard from onCreate, and payAdyenPayment adds
     * every entry of payTraceMap. requestCheckoutAbandon adds transaction_id and
     * transaction_revenue.
     */
    var payParams: MutableMap<String,Any> = HashMap()
    /**
     * Tracking map handed in by the previous screen. It stays empty if the extra is missing or of
     * another type, and it is forwarded to the result screen on success.
     */
    var payTraceMap: STY_SerializableMap = STY_SerializableMap()
    /**
     * Copy of payParams plus a status of s or f; it is sent with each payment result trace.
     */
    var traceParams: MutableMap<String,Any> = HashMap()
    lateinit var payNameMid:String
    lateinit var payment_channel:String
    lateinit var payment_method:String
    lateinit var chooseCouponId:String
    /**
     * Defaults to "0" and is replaced only when the is_reall extra is present; "1" makes the
     * payment request carry the two extra headers set in onStart.
     */
    var isReall:String="0"

    lateinit var codeHeard:String
    /**
     * Assigned only when the checkout response parses; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkoutAbandon:STY_CheckoutAbandon
    /**
     * Compared with "1" to choose between creating the order first and paying straight away, and
     * again to choose how the screen closes after a failure.
     */
    lateinit var payTypeList:String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A string template turns a missing extra into the text null, so these fields are never
        // null; an absent extra is stored as that four-letter text instead of failing.
        val clientKey = "${intent.getStringExtra("clientKey")}"
        // Drops the first and last characters, so a five-character value keeps its middle three. A
        // one-character value makes substring throw, and an absent extra, read as the text null,
        // becomes ul.
        val newClientKey = clientKey.substring(1, clientKey.length-1)
        val merchantcode = "${intent.getStringExtra("merchantcode")}"
        val newMerchantCode = merchantcode.substring(1, merchantcode.length-1)
        payTypeList = "${intent.getStringExtra("payTypeList")}"
        payNameMid = "${intent.getStringExtra("payNameMid")}"
        payment_channel = "${intent.getStringExtra("payment_channel")}"
        payment_method = "${intent.getStringExtra("payment_method")}"
        // The elvis is needed because the template alone would turn null into text; with it, an
        // absent coupon id becomes empty.
        chooseCouponId = "${intent.getStringExtra("chooseCouponId")?:""}"
        phone = "${intent.getStringExtra("phone")?:""}"
       val isReall2= intent.getStringExtra("is_reall")
        if (isReall2!=null){
            isReall = isReall2
        }

        LogUtils.wTag("Dsadsadsdsa",newMerchantCode)

        codeHeard = "${intent.getStringExtra("codeHeard")?:""}"
        // getSerializableExtra returns a nullable Serializable, so the type check keeps the empty
        // default when the extra is missing or of another class.
        val payTraceExtra = intent.getSerializableExtra("payTraceMap")
        if (payTraceExtra is STY_SerializableMap) {
            payTraceMap = payTraceExtra
        }

        // Set before any payment call, so the merge in payAdyenPayment copies it into traceParams.
        payParams["codeHeard"] = codeHeard


        // Must hold the JSON of one payment method object; JSONObject throws on null or malformed
        // text, and the component is built from the deserialized method.
        val paymentMethods = intent.getStringExtra("paymentMethods")
        LogUtils.wTag("dsadsaddsadsa",paymentMethods)
        // The Adyen environment and the integer passed to setGooglePayEnvironment are fixed here;
        // the client key and merchant account are the trimmed values from above.
        val configuration: GooglePayConfiguration = GooglePayConfiguration.Builder(
            mContext, newClientKey)
            .setMerchantAccount(newMerchantCode)
            .setEnvironment(Environment.EUROPE)
            .setGooglePayEnvironment(1)
            .build()

        googlePayComponent = GooglePayComponent.PROVIDER.get(
            this, PaymentMethod.SERIALIZER.deserialize(JSONObject(paymentMethods)), configuration)
        // The same request code, 1000, is checked in onActivityResult, where the sheet's outcome
        // arrives.
        googlePayComponent.startGooglePayScreen(this, 1000)
    }

    //Modify cart login Sku data
    fun syncCartLoginSkus() {
        // Works for a guest only. It rewrites the saved cart JSON so it keeps just the stored SKUs
        // that are not in the order from STY_OrderConfirmationNewActivity. loginStatus is forced
        // non-null, so a null status throws.
        if (!STY_GlobalFunc.loginStatus!!) {
            val infoList = ArrayList<STY_Cart.SkusDTO>()
            val quantityList = ArrayList<Int>()
            LogUtils.wTag(
                "DSdssadsdsa",
                ResultActivity.skus)
            // Forced non-null in the loop below, so a null list throws whenever the stored JSON is
            // not empty.
            val orderSkuList = STY_OrderConfirmationNewActivity.getSkusDTOList()
            val jsonArray = JSONArray()
            if (!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                val skuList = STY_JsonUtils.JsonStringToList(
                    STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"),
                    STY_LoginSkuKey::class.java)
                // For each stored SKU, the inner loop stops at the first order SKU with the same
                // id; only a SKU that reaches the last index without a match is written back.
                // Example: stored A, B, C with B ordered gives A and C. An empty order list runs
                // no inner loop, so every stored SKU is dropped.
                for (i in skuList.indices) {
                    val jsonInfo = JSONObject()
                    for (j in orderSkuList!!.indices) {
                        if (orderSkuList[j].id == skuList[i]!!.sku_id) {
                            break
                        }
                        if (j == orderSkuList.size - 1) {
                            jsonInfo.put("sku_id", skuList[i]!!.sku_id)
                            jsonInfo.put("quantity", skuList[i]!!.quantity)
                            jsonInfo.put("check_status", skuList[i]!!.check_status)
                            jsonArray.put(jsonInfo)
                        }
                    }
                }
                // Written back only when something was stored, replacing the old value; each kept
                // entry holds sku_id, quantity and check_status.
                STY_UserSPUtils.getInstance().put("cartLoginSkuJson", jsonArray.toString())
            }
        }
    }




    /**
     * payment GooglePay
     * @param jsonObject Request parameters
     */
    fun payAdyenPayment(jsonObject: JSONObject) {
        Chicv3DsPayData.get3DsPayData()
        // Merge order matters: payTraceMap entries overwrite same-named keys already in payParams,
        // such as transaction_revenue stored by requestCheckoutAbandon. traceParams then takes the
        // merged result.
        payParams.putAll(payTraceMap.map)
        traceParams.putAll(payParams)

        // The two forter fields are added on a best-effort basis; any exception leaves the body
        // without them, and the payment still goes ahead.
        try {//forter
            jsonObject.put("forter_mobile_id",SdkUtils.getSdkIdentifier(this))
            jsonObject.put("forter_mobile_type","ANDROID")
        }catch (e:Exception){

        }
        // Posts the body to adyen/payment; the callback branches first on code, then on
        // order_status parsed from the response.
        STY_BaseApi.postList(
            "adyen/payment",
            jsonObject,
            object : STY_StringSuccessDialogCallback(
                this@GooglePayResultActivity,
                mContext
            ) {
                override fun successFul(responseStr: String?) {
                    // A non-zero code counts as a failure. The code sends a trace with status f
                    // and opens order details with the saved order id, plus the saved email for a
                    // guest. It then clears the 3DS data and closes.
                    if (code != 0) {//fail
                        traceParams["status"] = "f"
                        STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                            TraceEvent.CHECK_OUT_PAYMENT, traceParams, TraceDpType.SETTLEMENT_PAGE,
                            TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                            mapOf(
                                "bussiness" to TraceBussiness.checkout.value,
                                "page_id" to "page_checkout",
                                "page_name" to "page_checkout",
                                "event_id" to "payment_result"
                            )
                        )

                        val objectMap = java.util.HashMap<String, Any>()
                        val orderID= STY_UserSPUtils.getInstance().getString("order_id")
                        objectMap["OrderId"] = orderID
                        if (!STY_GlobalFunc.hasLogin()) {
                            val email= STY_UserSPUtils.getInstance().getString("orderEmail")
                            objectMap["Email"] = email
                        }
                        STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), objectMap)
                        Chicv3DsPayData.clean3DsPayData()
                        // With payTypeList "1" only this screen closes; otherwise closing is
                        // handed to STY_ActivityMultipleManager.finishActivity with 2.
                        if (payTypeList == "1") {
                            finish()
                        } else {
                            STY_ActivityMultipleManager.finishActivity(2)
                        }
                    } else {
                        LogUtils.wTag("DSadsdsdadsadsa", STY_UserSPUtils.getInstance().getString("order_id"))
                        var payAction :STY_PayAction?=null
                        try {
                            // A parse failure is only logged and leaves payAction null, so
                            // order_status reads as empty and none of the branches below runs.
                            payAction = STY_JsonUtils.StringToObject(
                                responseStr,
                                STY_PayAction::class.java
                            )
                        } catch (e: Exception) {
                            e.toString().logWtf()
                        }
                        // Status 12 takes the same route as a non-zero code. Statuses other than
                        // 12, 5 and 4 run no branch, so the screen stays open without navigating.
                        if ((payAction?.order_status ?: "") == "12") {//fail
                            traceParams["status"] = "f"
                            STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                                TraceEvent.CHECK_OUT_PAYMENT, traceParams, TraceDpType.SETTLEMENT_PAGE,
                                TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                                mapOf(
                                    "bussiness" to TraceBussiness.checkout.value,
                                    "page_id" to "page_checkout",
                                    "page_name" to "page_checkout",
                                    "event_id" to "payment_result"
                                )
                            )
                            val objectMap = java.util.HashMap<String, Any>()
                            val orderID= STY_UserSPUtils.getInstance().getString("order_id")
                            objectMap["OrderId"] = orderID
                            if (!STY_GlobalFunc.hasLogin()) {
                                val email= STY_UserSPUtils.getInstance().getString("orderEmail")
                                objectMap["Email"] = email
                            }
                            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), objectMap)
                            Chicv3DsPayData.clean3DsPayData()
                            if (payTypeList == "1") {
                                finish()
                            } else {
                                STY_ActivityMultipleManager.finishActivity(2)
                            }
                        } else if ((payAction?.order_status ?: "") == "5") {//success pay

                            // The coupon is put into Chicv3DsPayData so get3DsOrderCoupon can add
                            // it to the result screen's arguments below, before the data is
                            // cleared.
                            if (payAction?.order_coupon != null) {
                                Chicv3DsPayData.put3DsOrderCoupon("order_coupon", STY_JsonUtils.ObjectToJsonStr(payAction.order_coupon))
                            }
                            traceParams["status"] = "s"
                            STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                                TraceEvent.CHECK_OUT_PAYMENT, traceParams, TraceDpType.SETTLEMENT_PAGE,
                                TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                                mapOf(
                                    "bussiness" to TraceBussiness.checkout.value,
                                    "page_id" to "page_checkout",
                                    "page_name" to "page_checkout",
                                    "event_id" to "payment_result"
                                )
                            )

                            val productArrayList = ArrayList<String>()
                            val productQuantities = ArrayList<Int>()
                            val productIdArrayList = ArrayList<Int>()
                            val productPrice = ArrayList<Double>()
                            var revenuePrice = 0.00
                            // Collects product_id from each map in the products list; entries that
                            // are not maps, or a products value that is not an ArrayList, add
                            // nothing.
                            payParams.getIfPresent("products"){ products: Any? ->
                                if (products is ArrayList<*>){
                                    for (product in products){
                                        if (product is Map<*, *>){
                                            product.getIfPresent("product_id") { item: String ->
                                                productArrayList.add(item.toString())
                                            }
                                        }
                                    }
                                }
                            }

                            // Only a Double is taken; any other type leaves revenuePrice at 0.0.
                            payParams.getIfPresent("transaction_revenue"){ revenue: Any? ->
                                if (revenue is Double){
                                    revenuePrice = revenue
                                }
                            }
                            // Runs before navigation, so a guest's saved cart loses the ordered
                            // SKUs.
                            syncCartLoginSkus()

                            // Clears the saved order mid once the order is paid.
                            STY_UserSPUtils.getInstance().put("orderMid", "")
                            val args = Bundle()
                            args.putString("order_coupon", Chicv3DsPayData.get3DsOrderCoupon())
                            // Passes the list's text form, so ids 12 and 34 arrive as "[12, 34]".
                            args.putString("transaction_id", productArrayList.toString())
                            args.putString("transaction_revenue", revenuePrice.toString())
                            args.putSerializable("payTraceMap", payTraceMap)

                            // Opens the result screen with the order number and fixed type values;
                            // PayTypeName is creditCard on this route as well.
                            STY_ARouterUtil.schemeActivity("/cartComponent/pay/code", args,
                                "order_code_id", payAction?.order_no,
                                "PayNoWTypeCode", "result",
                                "PayTypeName", "creditCard"
                            )

                            // Purchase analytics is best effort: any exception, including a
                            // products value that does not parse as ProductItem, is swallowed.
                            // Nothing is logged when the parsed list is null or empty.
                            try {
                                val fireBaseDealWithBundle = STY_FireBaseDealWithData()
                                // A missing currency_type gives the text null, because the
                                // template turns null into text.
                                fireBaseDealWithBundle.currency = "${payTraceMap.map?.get("currency_type")}"
                                fireBaseDealWithBundle.value =
                                    STY_NumberUtils.piceDouble("${payTraceMap.map?.get("transaction_revenue")}")
                                fireBaseDealWithBundle.coupon =chooseCouponId
                                fireBaseDealWithBundle.transaction_id = payAction?.order_no
                                val arrays = STY_JsonUtils.JsonStringToList(
                                    STY_JsonUtils.ObjectToJsonStr(payTraceMap.map?.get("products")),
                                    ProductItem::class.java)
                                if (arrays != null && arrays.size > 0) {
                                    val firebaseSerializer: FireBaseDataSerializer = FireBaseDataSerializer()
                                    AnalyticsLogger().logEvent("purchase",
                                        firebaseSerializer.toJson(
                                            FireBaseDataBuilder().buildPurchaseData(
                                                fireBaseDealWithBundle,
                                                arrays)))
                                }
                            } catch (e: Exception) {
                            }

                            // Cleared only after the coupon has been read into args.
                            Chicv3DsPayData.clean3DsPayData()
                            finish()
                        } else if ((payAction?.order_status ?: "") == "4") {//pending
                            // Pending also clears the order mid and opens the result screen, with
                            // order_pending set to yes and no trace sent.
                            STY_UserSPUtils.getInstance().put("orderMid", "")
                            val args = Bundle()
                            args.putString("order_pending", "yes")
                            STY_ARouterUtil.schemeActivity("/cartComponent/pay/code", args,
                                "order_code_id", payAction?.order_no,
                                "PayNoWTypeCode", "result",
                                "PayTypeName", "creditCard")
                            Chicv3DsPayData.clean3DsPayData()
                            finish()
                        }
                    }
                }

                // Runs before the request is sent, so the headers added here go with the payment
                // request only when isReall is "1".
                override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                    super.onStart(request)
                    if (isReall=="1"){
                        request?.headers("x-recall", "1")
                        request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                    }
                }

                // A transport error is handled like a non-zero code: failure trace, order details
                // screen, clearing the 3DS data and closing according to payTypeList.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    traceParams["status"] = "f"
                    STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK,
                        TraceEvent.CHECK_OUT_PAYMENT, traceParams, TraceDpType.SETTLEMENT_PAGE,
                        TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                        mapOf(
                            "bussiness" to TraceBussiness.checkout.value,
                            "page_id" to "page_checkout",
                            "page_name" to "page_checkout",
                            "event_id" to "payment_result"
                        )
                    )

                    val objectMap = java.util.HashMap<String, Any>()
                    val orderID= STY_UserSPUtils.getInstance().getString("order_id")
                    objectMap["OrderId"] = orderID
                    if (!STY_GlobalFunc.hasLogin()) {
                        val email= STY_UserSPUtils.getInstance().getString("orderEmail")
                        objectMap["Email"] = email
                    }
                    STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), objectMap)
                    Chicv3DsPayData.clean3DsPayData()
                    if (payTypeList == "1") {
                        finish()
                    } else {
                        STY_ActivityMultipleManager.finishActivity(2)
                    }
                }
            }, null
        )
    }



    /**
     * Creates the order before charging; the payment step runs only after this request returns
     * code 0 with a body that parses, and it receives paymentData unchanged.
     */
    fun requestCheckoutAbandon(paymentData: PaymentComponentData<GooglePayPaymentMethod?>) {
        val checkoutParamMap = HashMap<String,String>()
        checkoutParamMap["mid"] = payNameMid
        checkoutParamMap["payment_channel"] = payment_channel
        checkoutParamMap["clear_cart"] = "1"
        checkoutParamMap["_last"] = "0"
        checkoutParamMap["payment_method"] = payment_method

        val checkoutParamsHeaderMap = HashMap<String, String>()
        // Only the map returned by generateKolParams is posted; when it returns null, the request
        // goes out with an empty map.
        val checkoutParamsMap = ChicvCKOPayManager.generateKolParams(checkoutParamMap)
        if (checkoutParamsMap != null) {
            checkoutParamsHeaderMap.putAll(checkoutParamsMap)
        }

        val url: String = STY_Api.checkoutAbandon
        STY_BaseApi.post(
            url, checkoutParamsHeaderMap,
            object : STY_StringSuccessDialogCallback(this, mContext) {
                override fun successFul(responseStr: String) {
                    // On a non-zero code no payment is attempted. The order details screen opens
                    // with whatever order id was saved before, since this request has not stored a
                    // new one, and the return skips everything below.
                    if (code != 0) {//fail
                        val objectMap = java.util.HashMap<String, Any>()
                        val orderID= STY_UserSPUtils.getInstance().getString("order_id")
                        objectMap["OrderId"] = orderID
                        if (!STY_GlobalFunc.hasLogin()) {
                            val email= STY_UserSPUtils.getInstance().getString("orderEmail")
                            objectMap["Email"] = email
                        }
                        STY_ARouterUtil.schemeUrlActivityWithArgs(
                            "/order/orderDetails".toUri(),
                            objectMap)
                        if (payTypeList == "1") {
                            finish()
                        } else {
                            STY_ActivityMultipleManager.finishActivity(2)
                        }
                        return
                    }
                    // A parse failure is only logged. A null result skips analytics and storage,
                    // and the method closes the screen further down without paying.
                    var styCheckoutAbandon: STY_CheckoutAbandon? = null
                    try {
                        styCheckoutAbandon =
                            STY_JsonUtils.StringToObject(
                                responseStr,
                                STY_CheckoutAbandon::class.java)
                    } catch (e: Exception) {
                        e.toString().logWtf()
                    }

                    if (styCheckoutAbandon != null) {
                        checkoutAbandon = styCheckoutAbandon
                        // add_payment_info is logged only when the confirmation screen's SKU list
                        // is not null and the products from payTraceMap form a non-empty list; any
                        // exception there is swallowed.
                        if (STY_OrderConfirmationNewActivity.getSkusDTOList() != null) {
                            try {
                                val fireBaseDealWithBundle = STY_FireBaseDealWithData()
                                fireBaseDealWithBundle.currency = checkoutAbandon.currency_code
                                fireBaseDealWithBundle.value =
                                    STY_NumberUtils.piceDouble(checkoutAbandon.total)
                                fireBaseDealWithBundle.payment_type = checkoutAbandon.payment_method
                                fireBaseDealWithBundle.coupon =chooseCouponId
                                val arrays = STY_JsonUtils.JsonStringToList(
                                    STY_JsonUtils.ObjectToJsonStr(
                                        payTraceMap.map?.get("products")),
                                    ProductItem::class.java)
                                if (arrays != null && arrays.size > 0) {
                                    val firebaseSerializer: FireBaseDataSerializer =
                                        FireBaseDataSerializer()
                                    AnalyticsLogger().logEvent(
                                        "add_payment_info",
                                        firebaseSerializer.toJson(
                                            FireBaseDataBuilder().buildPurchaseData(
                                                fireBaseDealWithBundle,
                                                arrays)))
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    if (styCheckoutAbandon?.order_coupon != null) {
                        Chicv3DsPayData.put3DsOrderCoupon(
                            "order_coupon",
                            STY_JsonUtils.ObjectToJsonStr(
                                styCheckoutAbandon.order_coupon))
                    }

                    // These values must be in place before payAdyenPayment, which merges
                    // payTraceMap into payParams and then traces them.
                    payTraceMap.map["transaction_id"] = styCheckoutAbandon?.order_no ?: ""
                    payParams["transaction_id"] = styCheckoutAbandon?.order_no ?: ""
                    // total_in_exchange must be numeric text. A missing value gives 0.0, and text
                    // that does not parse throws NumberFormatException here.
                    payParams["transaction_revenue"] =
                        (styCheckoutAbandon?.total_in_exchange ?: "0.0").toDouble()
                    // Stores the new order and reports it to StreamSdk with the amount in minor
                    // units: a total that piceDouble reads as 19.99 becomes 1999 after multiplying
                    // by 100 and rounding.
                    if (styCheckoutAbandon != null) {
                        // buildPaymentJson reads order_id from here, so it is saved before the
                        // payment body is built below; the failure paths pass the saved email for
                        // a guest.
                        STY_UserSPUtils.getInstance().put("order_id", styCheckoutAbandon.id)
                        STY_UserSPUtils.getInstance().put("orderEmail", styCheckoutAbandon.email)

                        // StreamSdk
                        StreamSdk.reportOrder(CheckoutCompleteEvent(
                            styCheckoutAbandon.order_no,
                            styCheckoutAbandon.email,
                            phone,
                            styCheckoutAbandon.currency_code,
                            (STY_NumberUtils.piceDouble(styCheckoutAbandon.total) * 100).roundToInt()))
                    }


                    // Without a parsed order there is nothing to pay, so the screen closes here.
                    if (styCheckoutAbandon == null) {
                        finish()
                        return
                    }

                    // payment
                    payAdyenPayment(buildPaymentJson(paymentData))
                }
            }, null
        )
    }

    /**
     * Builds the adyen/payment body. gateway comes from payment_method and type from
     * payment_channel, and the failure and return URLs are fixed. The network, token and type from
     * the component go under data.paymentMethod. A null paymentMethod leaves those three keys out,
     * because JSONObject.put with a null value removes the name.
     */
    private fun buildPaymentJson(data: PaymentComponentData<GooglePayPaymentMethod?>): JSONObject {
        val parameterMaps = JSONObject()
        val dataMap = JSONObject()
        val paymentMethodMap = JSONObject()
        // On the payTypeList "1" route this is the id requestCheckoutAbandon has just saved; on
        // the other route it is whatever was saved before this screen opened.
        parameterMaps.put("order_id", STY_UserSPUtils.getInstance().getString("order_id"))
        parameterMaps.put("gateway", payment_method)
        parameterMaps.put("type", payment_channel)
        parameterMaps.put("failure_url", "https://shop.example/googlepay_cancel")
        paymentMethodMap.put("googlePayCardNetwork", data.paymentMethod?.googlePayCardNetwork)
        paymentMethodMap.put("googlePayToken", data.paymentMethod?.googlePayToken)
        paymentMethodMap.put("type", data.paymentMethod?.type)
        dataMap.put("paymentMethod", paymentMethodMap)
        parameterMaps.put("data", dataMap)
        parameterMaps.put("return_url", "https://shop.example/googlepay_return")
        return parameterMaps
    }
}
