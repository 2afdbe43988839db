/*
 * Applies a phone check result to the activity's error views. It does not touch isPhoneValid.
 */
package com.dalrizo.mecomponent.sty_activity

import android.view.View
import com.blankj.utilcode.util.LogUtils

internal class AddressSelectorPhoneCheckResult(
    private val activity: STY_AddAddressActivity
) : Function2<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, error: String?) {
        LogUtils.wTag("ewqewewewewwqewewq1111",success)
        if (!success) {
            error?.let {
                activity.phoneError?.visibility = View.VISIBLE
                activity.phoneError?.text = it
                // nineError gets the same message text, but only phoneError is made visible here;
                // nineError's visibility is left as it was.
                activity.nineError?.text = it
            }
        } else {
            activity.phoneError?.visibility = View.GONE
        }
    }
}
