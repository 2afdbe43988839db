/*
 * Serves as a country-selection callback: given a country id, it validates the phone text captured
 * at construction and pushes the result into STY_AddAddressDialogUtils.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_utils.STY_CheckPhoneNumUtils

/**
 * Checks the entered phone number against the given country id and shows or hides the phone error.
 */
class CountryPhoneCheckHandler(
    private val context: Context,
    private val text: CharSequence?,
    private val utils: STY_AddAddressDialogUtils,
) : (Int, String) -> Unit {
    override fun invoke(countryId: Int, dialCode: String) {
        STY_CheckPhoneNumUtils.checkWithCountryId(
            context, countryId, text.toString().trim()
        ) { isPhoneValid, checkResult ->
            LogUtils.wTag("ewqewewewewwqewewq", isPhoneValid)
            utils.setPhoneValid(isPhoneValid)
            // A failed check with a null message still marks the phone invalid but leaves the
            // error view's visibility and text as they were.
            if (!isPhoneValid) {
                if (checkResult != null) {
                    utils.phoneErrorTv?.visibility = View.VISIBLE
                    utils.phoneErrorTv?.text = checkResult
                }
            } else {
                utils.phoneErrorTv?.visibility = View.GONE
            }
        }
    }
}
