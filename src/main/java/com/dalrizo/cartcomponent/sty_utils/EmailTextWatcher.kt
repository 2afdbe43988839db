/*
 * Revalidates the email on every keystroke and keeps the error view and the utils' email-valid
 * flag in step.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.text.Editable
import android.view.View
import textwatcher.SimpleTextWatcher
import app.login.InputValidator

class EmailTextWatcher(private val utils: STY_AddAddressDialogUtils) : SimpleTextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the email field itself rather than the text argument; an empty or malformed
        // address counts as invalid.
        if (InputValidator.isNonEmptyValidEmail(utils.emailEditText?.text.toString().trim())) {
            utils.emailErrorTv?.visibility = View.GONE
            utils.setEmailValid(true)
        } else {
            utils.emailErrorTv?.visibility = View.VISIBLE
            utils.setEmailValid(false)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
