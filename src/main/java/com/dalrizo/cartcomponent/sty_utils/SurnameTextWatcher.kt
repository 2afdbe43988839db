/*
 * Validates the last name while typing and mirrors the result into the last-name error view and
 * the utils' last-name flag.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.text.Editable
import android.view.View
import com.dalrizo.commonbase.sty_extension.isLengthInRange
import textwatcher.SimpleTextWatcher

class SurnameTextWatcher(private val utils: STY_AddAddressDialogUtils) : SimpleTextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // The trimmed text must have a length in the 2 to 50 range checked by isLengthInRange, so
        // a single letter such as "A" or whitespace-only input fails.
        if (text.toString().trim().isLengthInRange(2, 50)) {
            utils.lastNameErrorTv?.visibility = View.GONE
            utils.setLastNameValid(true)
        } else {
            utils.lastNameErrorTv?.visibility = View.VISIBLE
            utils.setLastNameValid(false)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
