package com.dalrizo.cartcomponent.sty_cartUi.sty_activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.databinding.StyCartcomponentcartOrderNewConfirmationBinding
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderCouponAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderListDataAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_ShippingMethodAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.cartcomponent.sty_cartUi.sty_view.STY_UnloginAddressBookDialog
import com.dalrizo.cartcomponent.sty_utils.AddressJsonBuilder
import com.dalrizo.cartcomponent.sty_utils.CheckoutPayment
import com.dalrizo.cartcomponent.sty_utils.STY_OrderConfirmationCouponUtils
import com.dalrizo.cartcomponent.sty_utils.STY_OrderPayNowUtils
import com.dalrizo.cartcomponent.sty_utils.STY_WallectPayNowUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_ListDataSaveUtil
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import events.CartRefreshEvent
import events.PayMethodChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * The order confirmation page (/cart/cartCheckout), opened from the cart with the checked SKUs
 * ("cartCheckoutSkus") and the gift SKU ("cartCheckoutGiftSku") in the "param" map. It opens a
 * checkout (POST abandon) and shows what the server prices: address, products, shipping methods,
 * coupon, totals and wallet. Choices are put to abandon/{mid}; Pay now pays from the wallet when
 * it is chosen and covers the total, else opens the payment-method sheet.
 */
@Route(path = "/cart/cartCheckout")
class STY_OrderConfirmationNewActivity : STY_BaseAppActivity() {
    lateinit var binding: StyCartcomponentcartOrderNewConfirmationBinding
    var couponCode = ""
    private var couponApplied = false
    var giftSku: String? = null
    var abandon: STY_Abandon? = null
    var mid = ""
    var currencyCode = ""
    var shipping: STY_Abandon.PrepareDataDTO.ShippingDTO? = null
    var payWithWallet = false

    fun setCouponApplied(applied: Boolean) {
        couponApplied = applied
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyCartcomponentcartOrderNewConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        instance = this
        @Suppress("UNCHECKED_CAST")
        val param = intent.getSerializableExtra("param") as? Map<String, Any?>
        skus = param?.get("cartCheckoutSkus") as? List<STY_Cart.SkusDTO>
        giftSku = param?.get("cartCheckoutGiftSku") as? String
        STY_UserSPUtils.getInstance().put("cartSelectedCoupon", "")
        // a new checkout has no order yet: the PayPal and Klarna sheets take a stored order_id as this checkout's order
        STY_UserSPUtils.getInstance().put("order_id", "")
        STY_EventBusUtil.register(this)
        binding.orderAddressRl.setOnClickListener { chooseAddress() }
        binding.orderNewAddressRl.setOnClickListener { chooseAddress() }
        binding.orderCouponRl.setOnClickListener { chooseCoupon() }
        binding.orderConfirmationWalletLL.setOnClickListener {
            payWithWallet = !payWithWallet
            binding.orderConfirmationWalletIv.isSelected = payWithWallet
        }
        binding.contactUsInclude.orderContactUsText.setText(R.string.sty_checkout_contact_us)
        binding.contactUsInclude.orderContactUsText.setOnClickListener(LiveChatClickListener(binding.contactUsInclude.orderContactUsCloseIcon, this))
        binding.orderTotalPayNow.setOnClickListener { payNow() }
        openCheckout(OrderPaymentCallback(this, mContext))
    }

    /** POST abandon: the signed-in user's checked cart (and the mid of a checkout already open), or a guest's lines. */
    fun openCheckout(callback: app.callback.ResponseCallback<String>) {
        val body = JSONObject()
        if (STY_GlobalFunc.hasLogin()) {
            body.put("from_cart", "1")
            val orderMid = STY_UserSPUtils.getInstance().getString("orderMid")
            if (!TextUtils.isEmpty(orderMid)) body.put("mid", orderMid)
        } else {
            val lines = JSONArray()
            skus?.forEach {
                lines.put(JSONObject().put("sku_id", it.id).put("quantity", it.quantity).put("check_status", if (it.check_status == 1) "1" else "0"))
            }
            body.put("skus", lines).put("from_cart", "0")
            // a guest's address book is kept on the device: the checkout ships to its default address
            if (STY_ListDataSaveUtil(this, "listDataSave").getDataList<STY_AddressDTO>("listDataSaveData").isNotEmpty()) {
                body.put("address", AddressJsonBuilder().buildDefaultAddressJson(this))
            }
        }
        if (!TextUtils.isEmpty(giftSku)) body.put("gift_sku", giftSku)
        STY_BaseApi.postList(STY_Api.cartAbandon, body, callback, null)
    }

    /**
     * The signed-in user's address book, in select mode; the chosen address comes back as CartRefreshEvent type 4.
     * A guest's address book on the device, where the guest also adds one; the chosen one comes back to AddressSelectListener.
     */
    private fun chooseAddress() {
        if (STY_GlobalFunc.hasLogin()) {
            STY_ARouterUtil.schemeUrlActivityWithArgs("/me/addressBook".toUri(), mapOf<String, Any>("Action" to 1, "ChooseId" to (shipping?.id ?: "")))
        } else {
            STY_UnloginAddressBookDialog().apply { resultNotifier = AddressSelectListener(this@STY_OrderConfirmationNewActivity) }
                .show2(this, supportFragmentManager, this)
        }
    }

    private fun chooseCoupon() {
        val data = abandon ?: return
        STY_OrderConfirmationCouponUtils().withDialogListener(CouponSelectListener(this)).showCouponDialog(
            this, mContext, supportFragmentManager, couponCode, currencyCode, data.checkout_data?.shop_use_coupons, 3
        )
    }

    private fun payNow() {
        val data = abandon ?: return
        if (shipping == null || data.prepare_data?.address_valid != true) {
            STY_AppToastUtils.showShort(R.string.sty_cartcomponentcart_payment_address_valid)
            return
        }
        val wallet = data.wallet_info
        if (payWithWallet && wallet?.value?.all_balance == true) {
            STY_WallectPayNowUtils().submitCheckoutAbandon(this, mContext, couponCode, mid, "0", wallet.channel, currencyCode, payTraceMap(), false)
            return
        }
        val payNow = STY_OrderPayNowUtils()
        payNow.phone = shipping?.phone ?: ""
        payNow.orderPayNow(
            this, mContext, data.prepare_data?.email ?: "", mid, data.payment_methods ?: ArrayList(), data.default_payment_method ?: "",
            supportFragmentManager, 1, payTraceMap(), currencyCode, "0", false
        )
    }

    /** What the payment steps report (trace, AppsFlyer and Firebase): the products, the currency and the coupon. */
    private fun payTraceMap(): MutableMap<String, Any> {
        val products = ArrayList<Map<String, String>>()
        abandon?.checkout_data?.skus?.forEach {
            products.add(mapOf("product_id" to (it.product_id ?: ""), "category" to (it.product?.product_basic_category ?: ""),
                "quantity" to (it.quantity ?: "0"), "price" to (it.price?.price_value ?: "")))
        }
        return hashMapOf("products" to products, "currency_type" to currencyCode, "transaction_coupon_code" to couponCode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartRefreshEvent(event: CartRefreshEvent) {
        when (event.type) {
            1 -> submitCheckoutUpdateFrom(this, 1, event.id, null, null, null)
            3 -> {
                setCouponApplied(true)
                submitCheckoutUpdateFrom(this, 3, event.id, null, event.dialog as? STY_BaseNiceDialog, null)
            }
            4 -> refreshAddressFrom(this, event.id.toInt())
            6 -> openCheckout(OrderSubmitCallback(this, mContext))
        }
    }

    /** The payment sheet re-priced the checkout for the chosen method. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayMethodChangedEvent(event: PayMethodChangedEvent) {
        event.abandon?.let { bindAbandon(this, it, event.paymentMethod) }
    }

    override fun onRestart() {
        super.onRestart()
        if (mid.isNotEmpty()) STY_BaseApi.get(STY_Api.cartAbandon + "/" + mid, AbandonPayDataCallback(this, mContext), null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // the card typed in the payment sheet does not outlive the page, as on the order's pay screen
        CheckoutPayment().clearStripeCardInfo()
        STY_EventBusUtil.unregister(this)
        if (instance === this) instance = null
    }

    companion object {
        /** The SKUs being ordered; the payment pages read them under several names. */
        @JvmField
        var skus: List<STY_Cart.SkusDTO>? = null
        var cartArraySkusBeans: List<STY_Cart.SkusDTO>?
            get() = skus
            set(value) { skus = value }
        @JvmStatic
        fun getSkusDTOList(): List<STY_Cart.SkusDTO>? = skus
        @JvmStatic
        fun getCartSkus(): List<STY_Cart.SkusDTO>? = skus

        /** The open confirmation page, while it lives. */
        @JvmField
        var instance: STY_OrderConfirmationNewActivity? = null
        @JvmStatic
        fun getInstance(): STY_OrderConfirmationNewActivity? = instance
        val activityRef: STY_OrderConfirmationNewActivity?
            get() = instance
    }
}

internal fun bindingFrom(activity: STY_OrderConfirmationNewActivity): StyCartcomponentcartOrderNewConfirmationBinding =
    activity.binding

/** Shows a checkout as the server priced it. */
internal fun bindAbandon(activity: STY_OrderConfirmationNewActivity, data: STY_Abandon, from: String) {
    val binding = activity.binding
    activity.abandon = data
    binding.orderConfirmationContainer.visibility = View.VISIBLE
    data.prepare_data?.let {
        activity.mid = it.mid ?: ""
        activity.currencyCode = it.currency_code ?: ""
        setCouponCodeFrom(activity, it.coupon_code ?: "")
        STY_UserSPUtils.getInstance().put("orderMid", activity.mid)
    }
    // address
    val shippingJson = data.prepare_data?.shipping
    val shipping = if (shippingJson != null && shippingJson.isJsonObject)
        STY_JsonUtils.StringToObject(shippingJson.toString(), STY_Abandon.PrepareDataDTO.ShippingDTO::class.java) else null
    activity.shipping = shipping
    binding.orderAddressRl.visibility = if (shipping != null) View.VISIBLE else View.GONE
    binding.orderNewAddressRl.visibility = if (shipping != null) View.GONE else View.VISIBLE
    if (shipping != null) {
        binding.orderAddressFirstName.text = "${shipping.firstname ?: ""} ${shipping.lastname ?: ""}".trim()
        binding.orderAddressPhoneNumber.text = shipping.phone
        binding.orderAddressDetailed.text = listOf(shipping.address_1, shipping.address_2, shipping.city, shipping.state, shipping.postcode)
            .filter { !it.isNullOrEmpty() }.joinToString(", ")
    }
    // products: the in-stock lines, the gifts and the add-ons
    val items = ArrayList<MultiItemEntity>()
    var count = 0
    data.checkout_data?.skus?.forEach {
        if ("1" == it.status && "1" == it.product?.status && (it.inventory?.toIntOrNull() ?: 0) >= (it.quantity?.toIntOrNull() ?: 0)) {
            items.add(it)
            count += it.quantity?.toIntOrNull() ?: 0
        }
    }
    data.checkout_data?.gift_sku?.forEach { items.add(it); count += it.quantity?.toIntOrNull() ?: 0 }
    if (data.checkout_data?.add_sale_info?.ok == true) data.checkout_data?.add_sale_skus?.forEach {
        it.type_name = "add_sale"
        items.add(it)
        count += it.quantity?.toIntOrNull() ?: 0
    }
    binding.addressInclude.listNumTv.text = activity.getString(R.string.sty_checkout_products, count)
    binding.addressInclude.listRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    binding.addressInclude.listRecyclerView.adapter = STY_OrderListDataAdapter(activity, items)
    // shipping methods, selectable once an address is set
    val shippingAdapter = STY_ShippingMethodAdapter(activity, shipping?.shipping_method_id ?: "",
        R.layout.sty_cartcomponentcart_item_shipping_method, data.shipping_methods?.toMutableList(), data.prepare_data?.address_valid == true)
    shippingAdapter.updateCheckoutParams(activity.currencyCode, activity.couponCode, (STY_OrderConfirmationNewActivity.skus ?: ArrayList()).toMutableList())
    binding.shippingMethodRecyclerView.layoutManager = LinearLayoutManager(activity)
    binding.shippingMethodRecyclerView.adapter = shippingAdapter
    // coupon and totals: every line but the total and payment_total is listed, the total stands on its own
    binding.orderCouponPrice.text = if (activity.couponCode.isNotEmpty()) activity.couponCode else data.coupon_count ?: ""
    val subTotals = ArrayList<STY_Abandon.CheckoutDataDTO.SubTotalDTO>()
    data.checkout_data?.totals?.entrySet()?.forEach { (_, value) ->
        val line = STY_JsonUtils.StringToObject(value.toString(), STY_Abandon.CheckoutDataDTO.SubTotalDTO::class.java)
        if ("total" == line.code) {
            binding.orderTotal.text = line.value?.price
        } else if ("payment_total" != line.code) {
            subTotals.add(line)
        }
    }
    binding.paymentRecyclerView.layoutManager = LinearLayoutManager(activity)
    binding.paymentRecyclerView.adapter = STY_OrderCouponAdapter(activity, R.layout.sty_cartcomponentcart_item_coupon, subTotals, activity.supportFragmentManager)
    binding.orderTotalPayNowRlSave.text = activity.getString(R.string.sty_cartcomponentcart_confirmation_cart_Save) + ": " + (data.checkout_data?.save_total ?: "")
    // the wallet is offered when its balance covers the whole total
    val wallet = data.wallet_info
    binding.orderConfirmationWalletLL.visibility = if (wallet?.value?.all_balance == true) View.VISIBLE else View.GONE
    if (wallet?.value?.all_balance != true) activity.payWithWallet = false
    binding.orderConfirmationWalletTv.text = wallet?.name
    binding.paymentWalletDescriptionTv.text = wallet?.value?.balance_format
    binding.orderConfirmationWalletIv.isSelected = activity.payWithWallet
}

/** The applied coupon code, kept where the coupon picker reads it. */
internal fun setCouponCodeFrom(activity: STY_OrderConfirmationNewActivity, couponCode: String) {
    activity.couponCode = couponCode
    STY_UserSPUtils.getInstance().put("cartSelectedCoupon", couponCode)
}

/** The chosen address: a signed-in user's address id is put to the checkout; a guest's checkout is opened again to it. */
internal fun refreshAddressFrom(activity: STY_OrderConfirmationNewActivity, addressId: Int) {
    if (STY_GlobalFunc.hasLogin()) {
        submitCheckoutUpdateFrom(activity, 4, addressId.toString(), null, null, null)
        return
    }
    // a guest's choice (its place in the device's address book) becomes the default the checkout is opened again with
    val book = STY_ListDataSaveUtil(activity, "listDataSave")
    val addresses = book.getDataList<STY_AddressDTO>("listDataSaveData")
    addresses.forEachIndexed { i, address -> address.default = i == addressId }
    book.setDataList("listDataSaveData", addresses)
    activity.openCheckout(OrderPaymentCallback(activity, activity.mContext))
}

/** PUT abandon/{mid}: type 1 a shipping method, 3 a coupon code ("" removes it), 4 an address. */
internal fun submitCheckoutUpdateFrom(
    activity: STY_OrderConfirmationNewActivity, type: Int, couponCode: String,
    messageView: TextView?, dialog: STY_BaseNiceDialog?, errorView: TextView?
) {
    val key = when (type) {
        1 -> "shipping_method_id"
        4 -> "address_id"
        else -> "coupon_code"
    }
    STY_BaseApi.put(STY_Api.cartAbandon + "/" + activity.mid, hashMapOf(key to couponCode),
        AbandonUpdateCallback(activity, type, couponCode, messageView, dialog, errorView, activity.mContext), null)
}

/** The answer of POST abandon: a checkout already turned into an order opens that order; any other is shown. */
internal fun handleAbandonResponseFrom(activity: STY_OrderConfirmationNewActivity, responseStr: String) {
    val data = try {
        STY_JsonUtils.StringToObject(responseStr, STY_Abandon::class.java)
    } catch (e: Exception) {
        null
    } ?: return
    val order = data.original?.data
    if (order != null && order.order_id != 0) {
        val params = HashMap<String, Any?>()
        params["OrderId"] = order.order_id.toString()
        if (!STY_GlobalFunc.hasLogin()) params["Email"] = order.email
        STY_UserSPUtils.getInstance().put("orderMid", "")
        STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), params)
        activity.finish()
        return
    }
    bindAbandon(activity, data, responseStr)
}
