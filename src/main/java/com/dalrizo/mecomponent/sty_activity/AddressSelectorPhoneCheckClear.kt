/*
 * Applies a phone check result to the activity. It stores the pass or fail in isPhoneValid, then
 * shows phoneError with the message or hides it.
 */
package com.dalrizo.mecomponent.sty_activity

import android.view.View
import com.blankj.utilcode.util.LogUtils

internal class AddressSelectorPhoneCheckClear(private val activity: STY_AddAddressActivity) :
    Function2<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, error: String?) {
        LogUtils.wTag("ewqewewewewwqewewq",success)

        // The flag is set before the view changes, so it is recorded even when a failure has no
        // message.
        activity.isPhoneValid = success
        if (!success) {
            // A failure with a null message leaves phoneError's visibility and text as they were.
            error?.let {
                activity.phoneError?.visibility = View.VISIBLE
                activity.phoneError?.text = it // 设置提示文本
            }
        } else {
            activity.phoneError?.visibility = View.GONE
        }
    }

}
