/*
 * Calls the personal center's uiBtnCoupon only when invoked with true.
 */
package com.dalrizo.mecomponent.sty_ui

class CouponToggle(private val personalCenter: STY_PersonalCenterView) : Function1<Boolean,Unit> {
    override fun invoke(allowed: Boolean) {
        if (allowed) personalCenter.uiBtnCoupon()
    }
}
