/*
 * Applies the result of an optional phone-number check to nineError. A failure with a message
 * shows that message, and a pass hides the view. It also writes isCityValid on the activity.
 */
package com.dalrizo.mecomponent.sty_activity

import android.view.View
import com.blankj.utilcode.util.LogUtils

internal class CheckOptionalPhoneNumberResult(
    private val activity: STY_AddAddressActivity
) : Function2<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, message: String?) {
        LogUtils.wTag("ewqewewewewwqewewq",success)
        activity.isCityValid = !success
        if (!success) {
            message?.let {
                activity.nineError?.visibility = View.VISIBLE
                activity.nineError?.text = it // 设置提示文本
            }
        } else {
            activity.nineError?.visibility = View.GONE
        }
    }
}
