/*
 * Runs the Adyen payment step for an order already created elsewhere. onCreate reads the order and
 * routing extras from the launching intent and builds a redirect component from the stored
 * "appPayKey". It then either shows a card form (creditcard, Mada), posts a redirect-style payment
 * (knet or benefit when payType is not "1"), or reports an abandoned checkout. Card and redirect
 * payments both go through payAdyenPayment to "adyen/payment". Results returning by deep link pass
 * through onNewIntent, handleRedirectIntent and the redirect observer to pay3Ds2, which posts to
 * "adyen/back". redirectComponent must exist before handleRedirectIntent or handleAction runs,
 * because both dereference it with !!.
 */
package com.talrenor.DalrizoFashion.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentComponentData
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.redirect.RedirectComponent
import com.adyen.checkout.redirect.RedirectConfiguration
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.databinding.StyCartcomponentcartCartComponentsPayBinding
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getIfPresent
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_model.STY_LoginSkuKey
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_utils.Chicv3DsPayData
import com.dalrizo.commonbase.sty_utils.ChicvCKOPayManager
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import app.session.SdkUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Registers the screen with ARouter under "/pay/code".
 */
@Route(path = "/pay/code")
class ResultActivity : STY_BaseAppActivity() {
    /**
     * Holds the serialized card PaymentComponentData from the card observer's last valid state.
     * submitCardPayment sends it as "data".
     */
    var paymentDataJson: JSONObject? = null
    var redirectComponent: RedirectComponent? = null
    /**
     * True only while the card observer's latest state was valid and carried an encrypted security
     * code, expiry year and expiry month.
     */
    var cardValid = false
    private lateinit var binding: StyCartcomponentcartCartComponentsPayBinding
    var holderName = ""
    var gateway = ""
    var payChannel = ""
    var payNameType = ""
    var merchantId = ""
    var payType = ""
    /**
     * Starts with codeHeard and the traced checkout values. It gains the 3DS data before each
     * payment or 3DS request and is then merged into combinedParams.
     */
    var payParams: MutableMap<String, Any> = HashMap()
    var combinedParams: MutableMap<String, Any> = HashMap()
    var codeHeard = ""
    var chooseCouponId = ""
    /**
     * Starts empty and is replaced only when the intent carries a "payTraceMap" extra of this
     * type.
     */
    var payTraceMap = STY_SerializableMap().also { it.map = HashMap() }
    /**
     * Stays "0" unless the intent has an "is_reall" extra.
     */
    var isReal = "0"
    var phone = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyCartcomponentcartCartComponentsPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAppBarTitleBold(this.getStringRes(R.string.sty_cartcomponentcart_confirmation_payment))
        // Copies the confirmation screen's static sku list into this class's companion field,
        // which syncLoginSkus reads.
        skus = STY_OrderConfirmationNewActivity.skus
        LogUtils.wTag(
            "DSasdadsddsadas",
            skus
        )
        var string = getIntent().getStringExtra("is_reall")
        if (string != null) {
            isReal = string
        }
        // Each optional string extra falls back to "" when absent, so codeHeard, chooseCouponId
        // and phone are never null.
        string = getIntent().getStringExtra("codeHeard")
        if (string == null) {
            string = ""
        }
        codeHeard = string
        string = getIntent().getStringExtra("chooseCouponId")
        if (string == null) {
            string = ""
        }
        chooseCouponId = string
        string = getIntent().getStringExtra("phone")
        if (string == null) {
            string = ""
        }
        phone = string
        val any =
            getIntent().getSerializableExtra("payTraceMap")
        // A missing extra or one of another type keeps the empty default map.
        if (any is STY_SerializableMap) {
            payTraceMap = any
        }
        payParams["codeHeard"] = codeHeard
        // The lambda stores the traced "payment_method" value in payParams under the same key. The
        // next block does the same for "checkout_method".
        var function1: Function1<Any, Unit> =
            { `object`: Any -> payParams["payment_method"] = `object` }
        payTraceMap.map.getIfPresent(
            "payment_method",
            function1
        )
        val function12: Function1<Any, Unit> =
            { `object`: Any -> payParams["checkout_method"] = `object` }
        payTraceMap.map.getIfPresent(
            "checkout_method",
            function12
        )
        string = STY_UserSPUtils.getInstance().getString("appPayKey")
        // All payment setup depends on a stored pay key. Without one, redirectComponent stays null
        // and no card form, payment or abandon request starts.
        if (!TextUtils.isEmpty(string)) {
            // The stored key is wrapped in one character on each side.
            val string2 = STY_UserSPUtils.getInstance().getString("appPayKey")
            val configuration = RedirectConfiguration.Builder(
                activityContext,
                string2!!.substring(1, string2.length - 1)
            )
                .setEnvironment(Environment.EUROPE)
                .build()
            redirectComponent = RedirectComponent.PROVIDER.get(
                this,
                getApplication(),
                configuration
            )
            handleRedirectIntent(intent)
            redirectComponent!!.observe(
                this,
                Observer { actionComponentData: ActionComponentData ->
                    if (TextUtils.isEmpty(actionComponentData.paymentData)) {
                        pay3Ds2(actionComponentData.details!!, "")
                    } else {
                        pay3Ds2(actionComponentData.details!!, actionComponentData.paymentData!!)
                    }
                })
            // Routing runs only when "appPayCode" is non-empty. The five extras read next are then
            // required, and !! throws if any is missing.
            if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("appPayCode"))) {
                payNameType = getIntent().getStringExtra("payNameType")!!
                gateway = getIntent().getStringExtra("gateway")!!
                merchantId = getIntent().getStringExtra("payNameMid")!!
                payChannel = getIntent().getStringExtra("payNameChannel")!!
                payType = getIntent().getStringExtra("payType")!!
                // For example, gateway "knet" with payType "2" posts buildPaymentParams() with
                // jsonType "1". With payType "1" it abandons the checkout instead, as any unlisted
                // gateway does.
                if (gateway == "creditcard" || gateway == "Mada") {
                    initCardComponent(getIntent().getStringExtra("appPayCode")!!)
                    binding.componentsPayTv.setVisibility(View.VISIBLE)
                } else if (gateway == "knet" || gateway == "benefit") {
                    if (payType == "1") {
                        abandonCheckout(1)
                    } else {
                        payAdyenPayment(buildPaymentParams(), "1")
                    }
                } else {
                    abandonCheckout(1)
                }
            }
        }
    }

    /**
     * Parses paymentInfo as a JSON payment method and replaces its type with the "payNameType"
     * extra. It then builds a card component with the stored key, holder name required and the
     * store-card field hidden, and binds it to the layout.
     */
    fun initCardComponent(paymentInfo: String) {
        // The stored key is wrapped in one character on each side.
        val string2 = STY_UserSPUtils.getInstance().getString("appPayKey")
        val cardConfiguration = CardConfiguration.Builder(
            this,
            string2!!.substring(1, string2.length - 1)
        )
            .setEnvironment(Environment.EUROPE)
            .setHolderNameRequired(true)
            .setShowStorePaymentField(false)
            .build()
        LogUtils.wTag(
            "dsadssdadssadsas",
            getIntent().getStringExtra("payNameType")!!
        )
        val paymentMethodObject = JSONObject(paymentInfo)
        var cardPaymentMethod = PaymentMethod.SERIALIZER.deserialize(paymentMethodObject)
        cardPaymentMethod.setType(getIntent().getStringExtra("payNameType")!!)
        val cardComponent =
            cardPaymentMethod.let {
                CardComponent.PROVIDER
                    .get(this, it, cardConfiguration)
            }

        // Attaches the card view to the card component.
        binding.componentsPayCardView.attach(cardComponent, this);

        // Observes the state of the card component.
        cardComponent.observe(
            this
        ) { cardComponentState: com.adyen.checkout.card.CardComponentState? ->
            // Checks the state of the card component.
            if (cardComponentState != null) {
                // The component's own validity is not enough: the security code and both expiry
                // fields must also be present in encrypted form.
                if (cardComponentState.isValid && (cardComponentState.data.paymentMethod as CardPaymentMethod?)?.encryptedSecurityCode != null
                    && (cardComponentState.data.paymentMethod as CardPaymentMethod?)?.encryptedExpiryYear != null
                    && (cardComponentState.data.paymentMethod as CardPaymentMethod?)?.encryptedExpiryMonth != null
                ) {
                    cardValid = true
                    binding.componentsPayTv.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp)
                    // Creates the payment data.
                    paymentDataJson = PaymentComponentData.SERIALIZER.serialize(cardComponentState.data)
                    // holderName is kept apart so submitCardPayment can also send it as
                    // "holder_name".
                    holderName = paymentDataJson!!.getJSONObject("paymentMethod").get("holderName").toString()
                } else {
                    // The card details are incomplete, so the pay button keeps its inactive look.
                    binding.componentsPayTv.setBackgroundResource(R.drawable.sty_commonbase_70ff8600_4dp)
                    cardValid = false
                }
            } else {
                // No card state yet, so the pay button keeps its inactive look.
                binding.componentsPayTv.setBackgroundResource(R.drawable.sty_commonbase_70ff8600_4dp)
                cardValid = false
            }
            // A new ProceedClickListener is installed on every state emission, valid or not. Any
            // check of cardValid happens inside that listener.
            binding.componentsPayTv.setOnClickListener(
                ProceedClickListener(
                    this
                )
            )
        }
    }

    /**
     * Runs only when the user is logged out. It rewrites "cartLoginSkuJson" so that it keeps only
     * entries whose sku_id matches no id in skus. Example: stored [A, B] and skus [B]. For A, j
     * reaches size-1 with no match, so A is kept; B breaks at j=0 and is dropped; the result is
     * [A]. If skus is empty, the inner loop never runs and "[]" is stored. If skus is null,
     * nothing is written.
     */
    fun syncLoginSkus() {
        /**
         * 同步到登录购物车数据
         */
        if (!STY_GlobalFunc.loginStatus!!) {
            val skusDTOS: MutableList<STY_Cart.SkusDTO> = ArrayList()
            var skus2: List<STY_LoginSkuKey?> = ArrayList()
            LogUtils.wTag("DSdssadsdsa", skus)
            val loginCartArray = JSONArray()
            if (!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                skus2 = STY_JsonUtils.JsonStringToList<STY_LoginSkuKey>(
                    STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"),
                    STY_LoginSkuKey::class.java
                )
                if (skus != null) {
                    run {
                        var i = 0
                        val length = skus2.size
                        while (i < length) {
                            val jsonObject = JSONObject()
                            // list里去除重复的skuId
                            run {
                                var j = 0
                                val length = skus!!.size
                                while (j < length) {
                                    if (skus!![j].id == skus2[i]!!.sku_id) {
                                        break
                                    }
                                    // 遍历完成还没有重复的添加到loginCartArray
                                    if (j == skus!!.size - 1) {
                                        jsonObject.put("sku_id", skus2[i]!!.sku_id)
                                        jsonObject.put("quantity", skus2[i]!!.quantity)
                                        jsonObject.put("check_status", skus2[i]!!.check_status)
                                        loginCartArray.put(jsonObject)
                                    }
                                    j++
                                }
                            }
                            i++
                        }
                    }
                    // The stored JSON is replaced as a whole and keeps only sku_id, quantity and
                    // check_status.
                    STY_UserSPUtils.getInstance().put("cartLoginSkuJson", loginCartArray.toString())
                }
            }
        }
    }

    /**
     * A redirect result that comes back while this screen is still alive arrives here, not in
     * onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleRedirectIntent(intent)
    }

    fun handleRedirectIntent(intent: Intent?) {
        if (intent!!.action != null && intent.action == Intent.ACTION_VIEW) {
            if (intent.data != null && intent.data.toString()
                    .startsWith("adyencheckout://")
            ) {
                redirectComponent!!.handleIntent(intent)
            } else {
                LogUtils.wTag(
                    "ewweweweweq",
                    "Unexpected response from ACTION_VIEW - " + intent.data
                )
            }
        } else {
            LogUtils.wTag("ewweweweweq", "Unable to find action")
        }
    }

    /**
     * Merges the stored 3DS data into payParams, then posts the redirect details and paymentData
     * with the prefs order_id to "adyen/back". Pay3Ds2Callback handles the response. gateway is
     * sent as "creditcard" whatever the current gateway.
     */
    fun pay3Ds2(detailsData: JSONObject, paymentData: String) {
        val threeDS = Chicv3DsPayData.get3DsPayData()
        if (threeDS != null) {
            payParams.putAll(threeDS)
        }

        combinedParams.putAll(payParams)
        val paramObj = JSONObject()
        paramObj.put("paymentData", paymentData)
        paramObj.put("order_id", STY_UserSPUtils.getInstance().getString("order_id"))
        paramObj.put("gateway", "creditcard")
        paramObj.put("details", detailsData)
        // If the SDK identifier lookup throws, both device fields are left out and the request is
        // still sent.
        try {
            paramObj.put("forter_mobile_id", SdkUtils.getSdkIdentifier(this))
            paramObj.put("forter_mobile_type", "ANDROID")
        } catch (e: Exception) {
        }
        STY_BaseApi.postList(
            "adyen/back",
            paramObj,
            Pay3Ds2Callback(this, activityContext),
            null
        )
    }

    /**
     * Parses json into an Action and lets the redirect component perform it. With type "1" the
     * activity then finishes.
     */
    fun handleAction(jsonObject: JSONObject, json: String, type: String) {
        // Parses as an Action object.
        val deserialize =
            Action.SERIALIZER.deserialize(JSONObject(json))
        redirectComponent!!.handleAction(
            this,
            deserialize
        )
        if (type == "1") {
            finish()
        }
    }

    fun submitCardPayment() {
        LogUtils.wTag("sadsdsadsa", paymentDataJson)
        val paramObj = JSONObject()
        paramObj.put("order_id", STY_UserSPUtils.getInstance().getString("order_id"))
        // Mada is sent under gateway "creditcard" with type "scheme". Every other card gateway
        // goes under its own name with type "creditcard".
        if (gateway == "Mada") {
            paramObj.put("data", paymentDataJson)
            paramObj.put("gateway", "creditcard")
            paramObj.put("type", "scheme")
        } else {
            paramObj.put("data", paymentDataJson)
            paramObj.put("gateway", gateway)
            paramObj.put("type", "creditcard")
        }
        paramObj.put("holder_name", holderName)
        paramObj.put(
            "return_url",
            "adyencheckout://com.talrenor.DalrizoFashion"
        )
        payAdyenPayment(paramObj, "0")
    }

    /**
     * Builds the request for redirect-style methods: payNameType fills "type" and both fields of
     * data.paymentMethod. return_url and failure_url are the package name with no scheme, and
     * holderName is still "" unless the card observer set it.
     */
    fun buildPaymentParams(): JSONObject {
        val paramObj = JSONObject()
        val cardPaymentMethodObj = JSONObject()
        val rootJsonObj = JSONObject()

        paramObj.put("order_id", STY_UserSPUtils.getInstance().getString("order_id"))
        paramObj.put("gateway", gateway)
        paramObj.put("type", payNameType)
        paramObj.put("failure_url", "com.talrenor.DalrizoFashion")

        cardPaymentMethodObj.put("name", payNameType)
        cardPaymentMethodObj.put("type", payNameType)
        rootJsonObj.put("paymentMethod", cardPaymentMethodObj)

        paramObj.put("data", rootJsonObj)
        paramObj.put("holder_name", holderName)
        paramObj.put(
            "return_url",
            "com.talrenor.DalrizoFashion"
        )
        return paramObj
    }

    /**
     * jsonType is passed untouched to PayAdyenPaymentCallback: "0" from card submission and "1"
     * from the knet/benefit path in onCreate.
     */
    fun payAdyenPayment(paramObj: JSONObject, jsonType: String) {
        val threeDS = Chicv3DsPayData.get3DsPayData()
        if (threeDS != null) {
            payParams.putAll(threeDS)
        }

        combinedParams.putAll(payParams)

        try {
            paramObj.put("forter_mobile_id", SdkUtils.getSdkIdentifier(this))
            paramObj.put("forter_mobile_type", "ANDROID")
        } catch (e: Exception) {
        }
        STY_BaseApi.postList(
            "adyen/payment",
            paramObj,
            PayAdyenPaymentCallback(this, paramObj, jsonType, activityContext),
            null
        )
    }

    /**
     * The fixed fields clear_cart "1" and _last "0" go with merchant, channel and gateway into
     * generateKolParams. Only its result is posted, and a null result posts an empty map. This
     * local combinedParams hides the field of the same name.
     */
    fun abandonCheckout(type: Int) {
        val paramsMap: MutableMap<String, String> = HashMap()
        paramsMap["mid"] = merchantId
        paramsMap["payment_channel"] = payChannel
        paramsMap["clear_cart"] = "1"
        paramsMap["_last"] = "0"
        paramsMap["payment_method"] = gateway
        val combinedParams: MutableMap<String, String> = HashMap()
        val kolParams = ChicvCKOPayManager.generateKolParams(paramsMap)
        if (kolParams != null) {
            combinedParams.putAll(kolParams)
        }

        STY_BaseApi.post(
            STY_Api.checkoutAbandon,
            combinedParams,
            CheckoutAbandonCallback(this, type, activityContext),
            null
        )
    }

    /**
     * Process-wide list set in onCreate from the confirmation screen. It outlives any single
     * instance of this screen.
     */
    companion object {
        var skus: List<STY_Cart.SkusDTO>? = null
    }
}
