/*
 * Called with a selected country. It checks the activity's current phone input, trimmed, against
 * that country id. An AddressSelectorPhoneCheckResult then updates the error views.
 */
package com.dalrizo.mecomponent.sty_activity

import com.dalrizo.commonbase.sty_utils.STY_CheckPhoneNumUtils

internal class AddressSelectorPhoneCheck(
    private val activity: STY_AddAddressActivity
) : Function2<Int, String, Unit> {
    override fun invoke(countryId: Int, countryCode: String) {
        STY_CheckPhoneNumUtils.checkWithCountryId(
            activity.mContext,               // 使用当前Activity的Context
            countryId,                  // 国家ID
            activity.phoneInput?.text.toString().trim(),    // 手机号输入值
            AddressSelectorPhoneCheckResult(activity) // 回调处理类
        )
    }
}
