/*
 * A click listener that forwards each click, with the clicked view, to
 * `STY_OrderConfirmationCouponUtils$couponData$1`.refreshCouponList, passing along everything
 * captured at construction.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.content.Context
import android.view.View
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import kotlin.jvm.internal.Ref

class CouponClickListener(
    private val couponUtils: STY_OrderConfirmationCouponUtils,
    private val context: Context,
    private val couponRef: Ref.ObjectRef<*>,
    private val discountRef: Ref.ObjectRef<*>,
    private val dialog: STY_BaseNiceDialog,
    private val totalRef: Ref.ObjectRef<*>,
    private val couponId: String,
    private val coupons: List<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        `STY_OrderConfirmationCouponUtils$couponData$1`.refreshCouponList(couponUtils, context, couponRef, discountRef, dialog, totalRef, couponId, coupons, v)
    }
}
