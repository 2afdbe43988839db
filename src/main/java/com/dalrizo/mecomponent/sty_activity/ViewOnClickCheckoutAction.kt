/*
 * Handles the result of a check started by a click. It first shows eightInclude only for
 * logged-out users. On success it opens cart checkout with the non-empty cart and gift SKU lists,
 * the no-landing flag and page flag 1.
 */
package com.dalrizo.mecomponent.sty_activity

import android.view.View
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc

internal class ViewOnClickCheckoutAction(
    private val activity: STY_AddAddressActivity
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // This visibility update runs whether or not the check passed.
        activity.eightInclude?.visibility =
            if (STY_GlobalFunc.hasLogin()) View.GONE else View.VISIBLE

        if (success) {
            val param = HashMap<String, Any>()

            activity.cartSkus?.takeIf { it.isNotEmpty() }?.let {
                param["cartCheckoutSkus"] = activity.cartSkus!!
            }

            activity.giftSku?.takeIf { it.isNotEmpty() }?.let {
                param["cartCheckoutGiftSku"] = activity.giftSku!!
            }

            // No address id is sent here; isNoLandingKey "1" is passed instead.
            STY_ARouterUtil.schemeActivity(
                STY_ARouterUriConversion.conversion("/cart/cartCheckout"),
                "param",
                param,
                "isNoLandingKey", "1",
                "isFaschPage", "1"
            )
        }
    }
}
