package com.dalrizo.cartcomponent.sty_cartUi.sty_activity

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.cartcomponent.databinding.StyCartcomponentcartOrderNewConfirmationBinding
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog

/**
 * The order confirmation page (/cart/cartCheckout), opened from the cart with the checked SKUs
 * ("cartCheckoutSkus") and the gift SKU ("cartCheckoutGiftSku") in the "param" map.
 */
@Route(path = "/cart/cartCheckout")
class STY_OrderConfirmationNewActivity : STY_BaseAppActivity() {
    lateinit var binding: StyCartcomponentcartOrderNewConfirmationBinding
    var couponCode = ""
    private var couponApplied = false

    fun setCouponApplied(applied: Boolean) {
        couponApplied = applied
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyCartcomponentcartOrderNewConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        instance = this
    }

    override fun onDestroy() {
        super.onDestroy()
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

internal fun bindAbandon(activity: STY_OrderConfirmationNewActivity, data: STY_Abandon, from: String) {
}

internal fun setCouponCodeFrom(activity: STY_OrderConfirmationNewActivity, couponCode: String) {
    activity.couponCode = couponCode
}

internal fun refreshAddressFrom(activity: STY_OrderConfirmationNewActivity, addressId: Int) {
}

internal fun submitCheckoutUpdateFrom(
    activity: STY_OrderConfirmationNewActivity, type: Int, couponCode: String,
    messageView: TextView?, dialog: STY_BaseNiceDialog?, errorView: TextView?
) {
}

internal fun handleAbandonResponseFrom(activity: STY_OrderConfirmationNewActivity, responseStr: String) {
}
