/*
 * Reacts to a successful guest-cart post by asking STY_CartNumGetUtils for the cart count again.
 * It reads neither the reply body nor its code.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.content.Context
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils

/**
 * Answer of the invited page's guest-cart sync (the stored SKUs posted to cart after registering): the cart count
 * is fetched again so the badge shows the synced cart.
 */
class CartPostCallback(context: Context) : STY_StringSuccessCallback() {
    override fun successFul(data: String?) {
        STY_CartNumGetUtils.cartNumGet(1, true)
    }
}
