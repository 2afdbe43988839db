/*
 * Called with a selected country. It checks the edited text s, trimmed, against that country id,
 * and SetEditViewPhoneCheckResult records the outcome on the activity.
 */
package com.dalrizo.mecomponent.sty_activity

import com.dalrizo.commonbase.sty_utils.STY_CheckPhoneNumUtils

internal class SetEditViewPhoneCheck(
    private val activity: STY_AddAddressActivity,
    private val s: CharSequence?
) : Function2<Int, String, Unit> {
    override fun invoke(countryId: Int, countryCode: String) {
        STY_CheckPhoneNumUtils.checkWithCountryId(
            activity.mContext,
            countryId,
            s.toString().trim(),
            SetEditViewPhoneCheckResult(activity)
        )
    }
}
