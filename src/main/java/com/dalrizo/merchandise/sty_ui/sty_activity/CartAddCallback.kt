/*
 * Handles the boolean result of a cart step: true continues the purchase on the activity, while
 * false shows the zero-buy login hint only when reviewed is exactly true.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.merchandise.R

/**
 * Continues the purchase on success, otherwise shows the zero-buy login hint
 */
class CartAddCallback(private val activity: STY_GoodsDetailsActivity) : (Boolean) -> Unit {
    override fun invoke(isZero: Boolean) {
        if (isZero) {
            activity.continuePurchase()
        } else if (activity.reviewed == true) {
            // A false or null reviewed value skips the toast, so nothing visible happens.
            STY_AppToastUtils.showShort(activity.activityContext.getText(R.string.sty_merchandisesty_zero_buy_login_purchase))
        }
    }
}
