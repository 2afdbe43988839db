/*
 * Runs once an address has been added. In checkout mode (addressType 1) it reopens cart checkout
 * with the cart and gift SKUs, the new address id and a page flag, then finishes activities
 * through the multiple-activity manager. Otherwise it posts refresh events for the address book
 * and the cart and closes this screen.
 */
package com.dalrizo.mecomponent.sty_activity

import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_ActivityMultipleManager
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import events.CartRefreshEvent
import events.RefreshEvent

internal class NetAddAddressAction (val activity: STY_AddAddressActivity,private val dto: STY_AddressDTO?) : Function1<STY_MyCoroutineScope, Unit> {
    override fun invoke(it: STY_MyCoroutineScope) {
        if (activity?.addressType == 1) {
            val param = HashMap<String, Any>()

            // Each SKU key is added only for a non-empty list, so checkout finds the key missing
            // rather than holding an empty list.
            activity.cartSkus?.takeIf { it.isNotEmpty() }?.let {
                param["cartCheckoutSkus"] = activity.cartSkus!!
            }

            activity.giftSku?.takeIf { it.isNotEmpty() }?.let {
                param["cartCheckoutGiftSku"] = activity.giftSku!!
            }

            if (STY_GlobalFunc.hasLogin()) {
                // When logged in, an addressError extra other than "1" gets page value 2. Logged-out users
                // always get 1.
                if (activity.addressError == "1") {
                    // A null dto is allowed on this branch; dto?.id then sends a null addressKey.
                    STY_ARouterUtil.schemeActivity(
                        STY_ARouterUriConversion.conversion("/cart/cartCheckout"),
                        "param", param,
                        "addressKey",
                        dto?.id, "isFaschPage", "1"
                    )
                    // The count given to finishActivity always matches the isFaschPage value sent:
                    // "1" goes with 1, "2" goes with 2.
                    STY_ActivityMultipleManager.finishActivity(1)
                } else {
                    STY_ARouterUtil.schemeActivity(
                        STY_ARouterUriConversion.conversion("/cart/cartCheckout"),
                        "param", param,
                        "addressKey",
                        dto?.id, "isFaschPage", "2"
                    )
                    STY_ActivityMultipleManager.finishActivity(2)
                }
            } else {
                STY_ARouterUtil.schemeActivity(
                    STY_ARouterUriConversion.conversion("/cart/cartCheckout"),
                    "param", param,
                    "addressKey",
                    dto?.id, "isFaschPage", "1"
                )
                STY_ActivityMultipleManager.finishActivity(1)
            }
        } else {
            // The address book refresh (value 1) is posted before the cart refresh.
            STY_EventBusUtil.post(RefreshEvent("AddressBook", 1))
            STY_EventBusUtil.post(
                CartRefreshEvent(
                    dto!!.id.toString().trim(),
                    5
                )
            )
            activity.finish()
        }
    }

}
