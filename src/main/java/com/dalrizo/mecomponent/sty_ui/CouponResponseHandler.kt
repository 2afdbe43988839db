/*
 * Accepts a coupon response and its raw JSON, and does nothing with either, including null.
 */
package com.dalrizo.mecomponent.sty_ui

import com.dalrizo.mecomponent.sty_net.STY_NetMyCoupon

object CouponResponseHandler : Function2<STY_NetMyCoupon.ResponseCoupon?,String?,Unit> {
    override fun invoke(response: STY_NetMyCoupon.ResponseCoupon?, json: String?) {
    }
}
