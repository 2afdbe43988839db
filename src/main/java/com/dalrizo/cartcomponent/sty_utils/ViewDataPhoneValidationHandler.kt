/*
 * Applies a phone check result to the main phone field: stores validity in utils, shows the
 * returned message on failure, and hides the error on success.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.view.View
import com.blankj.utilcode.util.LogUtils

class ViewDataPhoneValidationHandler(private val utils: STY_AddAddressDialogUtils) : (Boolean, String?) -> Unit {
    override fun invoke(isSuccess: Boolean, result: String?) {
        LogUtils.wTag("ewqewewewewwqewewq", isSuccess)
        utils.setPhoneValid(isSuccess)
        if (!isSuccess) {
            result?.let {
                utils.phoneErrorTv?.visibility = View.VISIBLE
                utils.phoneErrorTv?.text = it
            }
        } else {
            utils.phoneErrorTv?.visibility = View.GONE
        }
    }
}
