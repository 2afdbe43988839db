/*
 * Called when a coupon is applied in the coupon dialog. It marks the activity as having a coupon
 * applied, then submits a checkout update of type 3 carrying the code, the dialog and its message
 * and error views.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_activity

import android.widget.TextView
import com.dalrizo.cartcomponent.sty_utils.STY_OrderConfirmationCouponUtils
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog

internal class CouponSelectListener(
    private val activity: STY_OrderConfirmationNewActivity
) : STY_OrderConfirmationCouponUtils.CouponDialogListener {
    override fun onApply(
        messageValue: TextView?,
        couponCode: String?,
        niceDialog: STY_BaseNiceDialog,
        errorValue: TextView?
    ) {
        activity.setCouponApplied(true)
        // couponCode!! throws NullPointerException on a null code, after setCouponApplied(true)
        // has already run.
        submitCheckoutUpdateFrom(activity, 3, couponCode!!, messageValue, niceDialog, errorValue)
    }
}
