/*
 * After a result, shows the login-address layout only to logged-out users and, on success, closes
 * the dialog before notifying the selection callback.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.view.View
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc

class ViewClickResultHandler(private val utils: STY_AddAddressDialogUtils) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        utils.loginAddressLayout?.visibility = if (STY_GlobalFunc.hasLogin()) View.GONE else View.VISIBLE

        if (isSuccess) {
            utils.dialog?.dismiss()
            utils.selectionCallback?.invoke(utils.isListDataLoaded)
        }
    }
}
