/*
 * Shows the payment step for an existing order. It reads the order total, currency, order id,
 * preselected method name, a JSON list of methods, a trace map and optional wallet info from the
 * launching intent, then lists the methods through STY_OrderPayNowAdapter. posCount,
 * paymentMethod, checkoutMethod, payNameType and combinePay hold the current choice.
 * initPaymentMethods seeds them from the intent's method name, and each click on an enabled row
 * overwrites them. onCheckoutClick reads that state, sends trace events and hands off to the
 * wallet, cash-on-delivery, PayPal, Klarna, Google Pay, Afterpay, Stripe or generic routed flow.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_activity

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.databinding.StyCartcomponentcartOrderDetailPaymentBinding
import com.dalrizo.cartcomponent.databinding.StyCartcomponentcartOrderDetailPaymentItemBinding
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderPayNowAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PaymentMethodsPayDTO
import com.dalrizo.cartcomponent.sty_utils.AfterPayUtils
import com.dalrizo.cartcomponent.sty_utils.CheckoutPayment
import com.dalrizo.cartcomponent.sty_utils.PaymentNavigator
import com.dalrizo.cartcomponent.sty_utils.STY_KlarnaUtils
import com.dalrizo.cartcomponent.sty_utils.STY_OrderPayNowUtils
import com.dalrizo.cartcomponent.sty_utils.STY_PaypalResultUtils
import com.dalrizo.cartcomponent.sty_utils.STY_WallectPayNowUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_utils.Chicv3DsPayData
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_ContactWaySelectorDialog
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils

import app.image.ImageLoader

class STY_OrderPaymentActivity : STY_BaseAppActivity() {

    private lateinit var binding: StyCartcomponentcartOrderDetailPaymentBinding
    private lateinit var itemBinding: StyCartcomponentcartOrderDetailPaymentItemBinding
    private lateinit var orderDetailPaymentInclude: RelativeLayout
    private lateinit var detailPaymentItemInclude: LinearLayout

    /**
     * Index of the selected method. It is shared by paymentMethods and styPaymentMethodsList,
     * which hold the same items in the same order, so one index serves both. It stays 0 when no
     * method name matches, so the first row is selected by default.
     */
    var posCount: Int = 0

    var payNowAdapter: STY_OrderPayNowAdapter? = null

    var label: String = ""
    var orderId: String = ""
    /**
     * paymentMethodsList holds the parsed JSON, and paymentMethods is an element-by-element copy
     * of it. Checkout indexes paymentMethods with posCount, while the adapter shows
     * styPaymentMethodsList.
     */
    var paymentMethods: ArrayList<STY_PaymentMethodsPayDTO> = ArrayList()
    var paymentMethodsList: ArrayList<STY_PaymentMethodsPayDTO> = ArrayList()
    var paymentMethodName: String = ""
    var currencyCode: String = ""
    var paymentMethod: String = ""
    var checkoutMethod: String = ""
    /**
     * Set to "scheme" for creditcard and Mada, to the method name for other non-cod methods, and
     * left unchanged for cod. It is passed to the next payment page.
     */
    var payNameType: String = ""
    var walletInfo : STY_Abandon.WalletInfo? =null

    var styPaymentMethodsList: MutableList<STY_PaymentMethodsPayDTO>? = ArrayList()
    /**
     * Starts as the intent's PaymentMethodsPayTraceMap. At checkout it gains checkout_method,
     * payment_method and, for wallet-combined payments, combinepay, and it is handed to whichever
     * payment flow runs.
     */
    var payTraceMap: MutableMap<String, Any> = HashMap()
    /**
     * Receives a copy of payTraceMap plus codeHeard = currency code on each checkout, and this
     * class never clears it. Only the generic routed branch reads it, writing every entry into
     * Chicv3DsPayData.
     */
    var paymentExtras: MutableMap<String, Any> = HashMap()
    /**
     * Forwarded to every payment flow. It defaults to "0" and is replaced only by a non-empty
     * is_recall extra.
     */
    var isRecall: String = "0"
    var tag: String = ""
    var phone: String = ""
    var availableBalance: String = ""
    var combinePay: String = "" //支付方式为钱包余额  为空则是其他支付方式

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyCartcomponentcartOrderDetailPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        itemBinding = binding.detailPaymentItemInclude
        orderDetailPaymentInclude = findViewById(R.id.orderDetailPaymentInclude)
        detailPaymentItemInclude = findViewById(R.id.detail_payment_item_include)
        itemBinding.orderDetailPayPaymentMethod.text =
            "───── ${resources.getString(R.string.sty_commonbase_orderDetail_Payment_Method)} ─────"
        intent.getStringExtra("is_recall")?.let {
            if (!TextUtils.isEmpty(it)) {
                isRecall = it
            }
        }

        // toString() on a missing extra yields the text "null". That matches no method name, so
        // initPaymentMethods then keeps posCount at 0.
        paymentMethodName = (intent.getStringExtra("PaymentMethodsPaymentMethod")).toString()
        phone = (intent.getStringExtra("phone")).toString()
        // Wallet info is optional. When it is absent, the wallet block stays unfilled and
        // combinePay can never become "wallet".
        if (intent.getSerializableExtra("wallet_info") !=null) {
            walletInfo = intent.getSerializableExtra("wallet_info") as STY_Abandon.WalletInfo
        }
        val orderTotal = intent.getStringExtra("orderTotal")
        val orderNo=intent.getStringExtra("orderNo")
        orderId = (intent.getStringExtra("PaymentMethodsOrderId")).toString()
        currencyCode = (intent.getStringExtra("PaymentMethodsCurrencyCode")).toString()
        paymentMethodName = (intent.getStringExtra("PaymentMethodsPaymentMethod")).toString()
        // The launching intent must supply this extra. The non-null cast throws if it is absent.
        val intentMap: STY_SerializableMap =
            intent.extras?.getSerializable("PaymentMethodsPayTraceMap") as STY_SerializableMap
        payTraceMap.putAll(intentMap.map)
        itemBinding.orderDetailPayPrice.text = orderTotal//订单总金额
        // When all_balance is true, the wallet block replaces the method list and an impression
        // event is sent once on open. A null walletInfo or a false flag shows the list instead.
        if(walletInfo?.value?.all_balance==true){
            binding.orderConfirmationWalletLL.visibility = View.VISIBLE
            binding.orderDetailPayRecyclerView.visibility = View.GONE
            walletInfo?.let {wallet->
                val traceMap = HashMap<String, Any>()
                traceMap["payment_method"] = wallet.name.toString()
                wallet.channel?.let {
                    traceMap["checkout_method"] = it
                }
                STY_ChicvTraceLogManager.sendTraceData(TraceType.IMPRESSION,
                    TraceEvent.CHECK_OUT_PAYMENT_CLICK,
                    traceMap,
                    TraceDpType.SETTLEMENT_PAGE, TraceLogType.EVENT,
                    TraceEventType.IMPRESSION, kotlin.collections.mapOf(
                        "bussiness" to TraceBussiness.checkout.value,
                        "page_id" to "page_checkout",
                        "page_name" to "page_checkout",
                        "page_module" to "payment_type",
                        "event_id" to "impression_payment_method"
                    )
                )

            }
        }else{
            binding.orderConfirmationWalletLL.visibility = View.GONE
            binding.orderDetailPayRecyclerView.visibility = View.VISIBLE
        }
        // At least one icon is required, because icons[0] is read without a size check.
        if (walletInfo!=null) {
          binding.orderConfirmationWalletTv.text =  walletInfo?.name
          binding.orderConfirmationWalletRightTv.text=  walletInfo?.name
          val img=  walletInfo!!.icons[0].image.path
          // The same wallet name fills both the left and right labels. The icon path is loaded
          // into the wallet image view with FIT_CENTER scaling.
          ImageLoader.loadImageWithUrlHeader(img,binding.orderConfirmationWalletIv,false,"",ImageView.ScaleType.FIT_CENTER)
          binding.orderConfirmationWalletTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
          val textA = resources.getString(R.string.sty_commonbase_wallet_total_account_balance)
          binding.orderPaymentWalletDescriptionTv.text =textA+": "+walletInfo!!.value.balance_format
        }
        //初始化标题栏
        orderDetailPaymentInclude.findViewById<TextView>(R.id.commonbase_activity_appbar_title)!!.text=
            this.getStringRes(R.string.sty_commonbase_confirmation_cart_payment)

        // The right app-bar icon is made visible here and opens the contact-way dialog.
        val appbarIcon= orderDetailPaymentInclude.findViewById<ImageView>(R.id.commonbase_activity_appbar_right_icon1)
        orderDetailPaymentInclude.findViewById<ImageView>(R.id.commonbase_activity_appbar_left)!!.setOnClickListener(this::onBackClick)
        appbarIcon!!.visibility=View.VISIBLE
        appbarIcon!!.setImageResource(R.mipmap.sty_cartcomponenticoncart_icon_union)
        // The dialog needs the order number, so without an orderNo extra tapping the icon does
        // nothing.
        appbarIcon!!.setOnClickListener {
            orderNo?.let {
                STY_ContactWaySelectorDialog(
                    this@STY_OrderPaymentActivity, "page_user_centre",
                    it, "order_detail"
                ).show()
            }

        }
        // Must run before any pay click, because onCheckoutClick indexes paymentMethods with
        // posCount.
        initPaymentMethods(walletInfo)
        //支付按钮设置点击事件
        binding.orderDetailPaymentPayNow.setOnClickListener(this::onCheckoutClick)
    }

    private fun onBackClick(view: View?) {
        finish()
    }
    /**
     * Parses the method list from the intent, picks the preselected row, and builds the adapter
     * with the wallet info so rows can show wallet-related state. It also installs the row click
     * handler that keeps the selection fields in sync.
     */
    fun initPaymentMethods(info:STY_Abandon.WalletInfo?) {
        val stringMethods = intent.getStringExtra("PaymentMethodsList")
        paymentMethodsList.addAll(STY_JsonUtils.JsonStringToList(stringMethods, STY_PaymentMethodsPayDTO::class.java))
        for (i in paymentMethodsList.indices) {
            paymentMethods.add(paymentMethodsList[i])
        }
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.orderDetailPayRecyclerView.layoutManager = linearLayoutManager

        // If several methods share the name, the last match wins. Example: for methods [paypal,
        // creditcard, cod] and name "creditcard", posCount is 1, checkoutMethod is item 1's
        // channel, and the block below turns payNameType into "scheme".
        for (i in paymentMethods.indices) {
            if (paymentMethods[i].name == paymentMethodName) {
                posCount = i
                paymentMethod = paymentMethodName
                checkoutMethod = paymentMethods[i].channel
                payNameType = paymentMethods[i].name
            }
        }

        // 拼装下页用
        if (("creditcard" == paymentMethod) || ("Mada" == paymentMethod)) {
            payNameType = "scheme"
        } else if (paymentMethod != "cod") {
            // With no match, paymentMethod is still "" and not "cod", so this reads item 0. An
            // empty method list would throw here.
            payNameType = paymentMethods[posCount].name
        }

        // This third copy is the list the adapter renders. Click positions are read against it
        // first and then applied to paymentMethods at the same index.
        styPaymentMethodsList!!.addAll(paymentMethods)
        payNowAdapter = STY_OrderPayNowAdapter(
            mContext,
            R.layout.sty_cartcomponentcart_order_payment_item,
            styPaymentMethodsList,
            supportFragmentManager,
            info
        )
        binding.orderDetailPayRecyclerView.adapter = payNowAdapter
        LogUtils.w("SDssdddsdds")
        // Highlights the preselected row before the user touches anything.
        payNowAdapter!!.selectedPosition = posCount
        // Clicks on rows whose enable flag is false are ignored entirely, leaving the previous
        // selection and trace state intact.
        payNowAdapter?.setOnItemClickListener { adapter, view, position ->
            if (styPaymentMethodsList!![position].enable) {
                val traceMap = HashMap<String, Any>()
                traceMap["payment_method"] = styPaymentMethodsList!![position].name
                posCount = position
                checkoutMethod = paymentMethods[position].channel
                paymentMethod = paymentMethods[position].name
                val traceMapelse = HashMap<String, Any>()
                // combinePay becomes "wallet" only when wallet info exists, the row's value map
                // has is_wallet whose text is "true", and info is non-null. Every other case
                // resets it to "", so a wallet flag from an earlier row does not leak into the
                // next checkout.
                if (walletInfo != null) {
                    if (styPaymentMethodsList!![position].value.get("is_wallet") != null && styPaymentMethodsList!![position].value.get("is_wallet")
                            .toString() == "true" && info != null
                    ) {
                        traceMapelse["combinepay"] = "wallet"
                        combinePay = "wallet"
                    }else{
                        combinePay = ""
                    }
                }else{
                    combinePay = ""
                }
                traceMapelse["payment_method"] = paymentMethod.toString()
                traceMapelse["checkout_method"] = checkoutMethod.toString()
                //埋点
                STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.CLICK,
                    TraceEvent.CHECK_OUT_CHANGE_PAYMENT,
                    traceMapelse,
                    TraceDpType.SETTLEMENT_PAGE, TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR, kotlin.collections.mapOf(
                        "bussiness" to TraceBussiness.checkout.value,
                        "page_id" to "page_checkout",
                        "page_name" to "page_checkout",
                        "event_id" to "click_change-pay-method"
                    )
                )
                // 拼装下页用
                if (("creditcard" == paymentMethod) || ("Mada" == paymentMethod)) {
                    payNameType = "scheme"
                } else if (paymentMethod != "cod") {
                    payNameType = paymentMethods[position].name
                }
                payNowAdapter!!.selectedPosition = posCount
                payNowAdapter!!.combinePayMode = 2
                // A full refresh redraws both the previously selected row and the new one, so only
                // one appears selected.
                payNowAdapter!!.notifyDataSetChanged()
                LogUtils.wTag("DSsdsddssda", posCount)

            }

        }

    }
    /**
     * Sends the checkout click trace, fills payTraceMap and paymentExtras, then picks a payment
     * flow. The wallet full-balance check comes first, then cod, then a match on paymentMethod,
     * then checkoutMethod "stripe", then the generic route.
     */
    private fun onCheckoutClick(view: View?) {
        val traceMap = HashMap<String, Any>()
        // The click event carries combinepay only when the current row is wallet-combined,
        // mirroring the row-click logic.
        if (!TextUtils.isEmpty(combinePay)){
            traceMap["combinepay"] = "wallet"
        }
        traceMap["payment_method"] = paymentMethod.toString()
        traceMap["checkout_method"] = checkoutMethod
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK,
            TraceEvent.CHECK_OUT_PAYMENT_CLICK,
            traceMap,
            TraceDpType.SETTLEMENT_PAGE, TraceLogType.EVENT,
            TraceEventType.BEHAVIOR, kotlin.collections.mapOf(
                "bussiness" to TraceBussiness.checkout.value,
                "page_id" to "page_checkout",
                "page_name" to "page_checkout",
                "event_id" to "click_checkout_payment"
            )
        )
        STY_ForterSDK_Track.payment_info()
        payTraceMap["checkout_method"] = checkoutMethod
        payTraceMap["payment_method"] = paymentMethod
        if (!TextUtils.isEmpty(combinePay)) {
            payTraceMap["combinepay"] = "wallet"
        }
        LogUtils.wTag("adsdssddsdsdsadsa", "$checkoutMethod------$paymentMethod")

        paymentExtras.putAll(payTraceMap)
        paymentExtras["codeHeard"] = currencyCode
        // In the full-balance wallet path, the order id is stored before the wallet checkout runs.
        // If the wallet has no channel, the tap stores the id and starts nothing.
        if (walletInfo?.value?.all_balance == true){
            STY_UserSPUtils.getInstance().put("order_id",orderId)
            walletInfo?.channel?.let {
                STY_WallectPayNowUtils().checkoutWalletBalance(
                    this@STY_OrderPaymentActivity,
                    mContext, isRecall, it, "",
                    payTraceMap, currencyCode,2
                )
            }
        }else {
            // Cash on delivery skips storing order_id and the method-specific setup below.
            if (paymentMethod == "cod") {
                STY_OrderPayNowUtils().payNowCod(this@STY_OrderPaymentActivity, mContext)
            } else {
                STY_UserSPUtils.getInstance().put("order_id",orderId)
                // A clientKey in the method's value map is saved as appPayKey for the payment flow
                // to read.
                if (paymentMethods[posCount].value != null){
                    if (paymentMethods[posCount].value.get("clientKey") != null){
                        STY_UserSPUtils.getInstance().put("appPayKey",paymentMethods[posCount].value.get("clientKey").toString())
                    }

                }
                // Only the generic routed branch below consumes this bundle. The named flows
                // receive the same values as direct arguments instead.
                val bundle = Bundle()
                bundle.putString("gateway", paymentMethod)
                bundle.putString("payNameChannel", checkoutMethod)
                bundle.putString("payNameType", payNameType)
                bundle.putString("payNameMid", orderId)
                bundle.putString("payType", "2")
                bundle.putString("phone",phone)
                // Reset on every checkout, so a balance from an earlier wallet-combined choice is
                // not reused.
                availableBalance = ""
                if (paymentMethods[posCount].value!= null){
                    // appPayCode is the JSON form of the method's extra entry.
                    bundle.putString("appPayCode", STY_JsonUtils.ObjectToJsonStr(paymentMethods[posCount].value.get("extra")))
                    // availableBalance is only filled for a wallet-combined method with a known
                    // available balance. Otherwise it stays "".
                    if (paymentMethods[posCount].value.get("is_wallet")!=null&&paymentMethods[posCount].value.get("is_wallet").toString() == "true"){
                        if (walletInfo!=null) {
                            if (walletInfo?.value?.available_balance !=null){
                                availableBalance = walletInfo?.value?.available_balance?:""
                            }

                        }
                    }
                }
                // Dispatch is by paymentMethod name for paypal, klarna, paywithgoogle and
                // afterpay. Stripe is matched on checkoutMethod instead, so a method with an
                // unlisted name but a stripe channel still reaches card validation.
                if (paymentMethod=="paypal"){
                    STY_PaypalResultUtils().showPaypalDialog(
                        this@STY_OrderPaymentActivity, mContext, paymentMethod,
                        checkoutMethod, payNameType, orderId, 2,
                        supportFragmentManager, payTraceMap, "", isRecall,phone,availableBalance,false
                    )
                }else if (paymentMethod=="klarna"){
                    STY_KlarnaUtils().startPayment(
                        this@STY_OrderPaymentActivity, mContext, paymentMethod,
                        checkoutMethod, payNameType, orderId, 2,
                        supportFragmentManager, payTraceMap, "", isRecall,phone,availableBalance,false
                    )
                }else if (paymentMethod=="paywithgoogle"){
                    PaymentNavigator().startPayment(
                        this@STY_OrderPaymentActivity, mContext, paymentMethod,
                        checkoutMethod, payNameType, orderId, 2,currencyCode,
                        payTraceMap, paymentMethods[posCount].value,  "", isRecall,phone,availableBalance
                    )
                }
                else if (paymentMethod =="afterpay"){
                    AfterPayUtils().startPayment(this@STY_OrderPaymentActivity,
                        mContext,paymentMethod,
                        checkoutMethod,
                        payNameType,
                        orderId,
                        2,paymentMethods[posCount].value,
                        payTraceMap,
                        "",
                        isRecall,
                        phone,
                        availableBalance,
                        false)
                } else if (checkoutMethod == "stripe") {
                    // Runs validateInputs, then checks the card number, expiry, CVC and name in
                    // that order. On the first failure it scrolls the container down by the
                    // measured height of the payment item include and returns without submitting.
                    // With no adapter, validation is skipped.
                    payNowAdapter?.let {
                        it.validateInputs()
                        if (!it.cardNumberValid){
                            binding.orderDetailPaymentPayNowNS.scrollTo(0,detailPaymentItemInclude.measuredHeight)
                            return
                        }
                        if (!it.expiryValid){
                            binding.orderDetailPaymentPayNowNS.scrollTo(0,detailPaymentItemInclude.measuredHeight)
                            return
                        }
                        if (!it.cvcValid){
                            binding.orderDetailPaymentPayNowNS.scrollTo(0,detailPaymentItemInclude.measuredHeight)
                            return
                        }
                        if (!it.nameValid){
                            binding.orderDetailPaymentPayNowNS.scrollTo(0,detailPaymentItemInclude.measuredHeight)
                            return
                        }
                    }
                    CheckoutPayment().submitStripePayment(paymentMethod,orderId, checkoutMethod,this@STY_OrderPaymentActivity,
                        mContext,supportFragmentManager,payTraceMap,2,isRecall,availableBalance)
                } else {
                    // Overwritten here as well, so the serialized trace map carries the current
                    // method.
                    payTraceMap["payment_method"] = paymentMethod
                    // Handler() binds to the calling thread's looper, the UI thread for a click.
                    // After 50 ms the runnable routes to /pay/code with the bundle and currency,
                    // then copies paymentExtras into Chicv3DsPayData.
                    val handler = Handler()
                    handler.postDelayed({
                        val map = STY_SerializableMap()
                        map.map = payTraceMap
                        bundle.putSerializable("payTraceMap", map)
                        // The bundle key is spelled "is_reall", unlike the "is_recall" extra read
                        // in onCreate, so the receiving page has to use this exact spelling.
                        bundle.putString("is_reall", isRecall)
                        STY_ARouterUtil.schemeActivity(
                            "/pay/code",
                            bundle, "codeHeard", currencyCode)
                        for (item in paymentExtras.entries) {
                            if (item.key is String && item.value != null) {
                                // The products entry is stored as JSON. Every other entry is
                                // stored as its toString() text.
                                if (item!!.key == "products") {
                                    Chicv3DsPayData.put3DsPayData(item.key, STY_JsonUtils.ObjectToJsonStr(item.value))
                                } else {
                                    Chicv3DsPayData.put3DsPayData(item.key, item.value.toString())
                                }
                            }
                        }
                    }, 50)
                }


            }

        }

    }

    /**
     * Resets the four stored Stripe card strings to empty when the screen is destroyed, so card
     * input kept in user prefs does not outlive the page. It then unregisters from the event bus.
     */
    override fun onDestroy() {
        super.onDestroy()
        STY_UserSPUtils.getInstance().put("StripeCardNumberString", "")
        STY_UserSPUtils.getInstance().put("StripeMMYYString", "")
        STY_UserSPUtils.getInstance().put("StripeCVCString", "")
        STY_UserSPUtils.getInstance().put("StripeNameString", "")
        STY_EventBusUtil.unregister(this)
    }

}
