package com.dalrizo.cartcomponent.sty_utils

import android.view.View
import com.blankj.utilcode.util.w_2

class ViewDataPhoneValidationHandler(private val utils: STY_AddAddressDialogUtils) : (Boolean, String?) -> Unit {
    override fun invoke(isSuccess: Boolean, result: String?) {
        w_2.J("ewqewewewewwqewewq", isSuccess)
        // The flag is always updated. A failure with a null message leaves the error label
        // untouched.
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
