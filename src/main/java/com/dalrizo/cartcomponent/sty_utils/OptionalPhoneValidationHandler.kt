/*
 * Receives the alternate phone check result, records it in utils, and shows the returned message
 * or hides the alternate phone error.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.view.View
import com.blankj.utilcode.util.LogUtils

class OptionalPhoneValidationHandler(private val utils: STY_AddAddressDialogUtils) : (Boolean, String?) -> Unit {
    override fun invoke(isPhoneValid: Boolean, checkResult: String?) {
        LogUtils.wTag("ewqewewewewwqewewq9999", isPhoneValid)
        utils.setAltPhoneValid(isPhoneValid)
        if (!isPhoneValid) {
            // With no message, a failure only updates the flag and leaves the error view
            // untouched.
            checkResult?.let {
                LogUtils.wTag("ewqewewewewwqewewq9999", it)
                utils.altPhoneErrorTv?.visibility = View.VISIBLE
                utils.altPhoneErrorTv?.text = it
            }
        } else {
            utils.altPhoneErrorTv?.visibility = View.GONE
        }
    }
}
