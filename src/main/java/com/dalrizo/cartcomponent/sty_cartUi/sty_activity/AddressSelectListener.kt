/*
 * Passes a picked address id to refreshAddressFrom, ignoring the success flag, so the refresh runs
 * whether it is true or false.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_activity

internal class AddressSelectListener(
    private val activity: STY_OrderConfirmationNewActivity
) : Function2<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, addressId: Int) {
        refreshAddressFrom(activity, addressId)
    }
}
