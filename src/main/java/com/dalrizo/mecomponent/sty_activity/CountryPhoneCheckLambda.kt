/*
 * Checks the activity's trimmed phone text against the given country id, passing the outcome to
 * SetViewDataPhoneCheckResult.
 */
package com.dalrizo.mecomponent.sty_activity

import com.dalrizo.commonbase.sty_utils.STY_CheckPhoneNumUtils

internal class CountryPhoneCheckLambda(
    private val activity: STY_AddAddressActivity
) : (Int, String) -> Unit {

    override fun invoke(countryId: Int, name: String) {
        STY_CheckPhoneNumUtils.checkWithCountryId(activity.mContext, countryId,
            activity.phoneInput?.text.toString().trim(), SetViewDataPhoneCheckResult(activity)
        )
    }
}
