/*
 * Attaches lose-focus validators to card-form EditTexts. Each listener reads the field's text only
 * once focus leaves, decides whether it is valid, and hands (valid, text) to the caller's
 * callback. The expiry and generic fields paint their own state through showState. The card-number
 * field instead passes the processed digits and the same ViewGroup to CardNumberValidator, and
 * forwards only its valid flag. Each bind call replaces any earlier focus listener on that
 * EditText, so a field carries one validator at a time.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalrizo.cartcomponent.R
import com.dalrizo.commonbase.sty_utils.STY_StringReplaceAllUtils

/**
 * Checks a Stripe card-form field when it loses focus and reports (valid, text) to the adapter: the card number
 * (formatted and matched against the card rules), the expiry (MM/YY, not in the past), the CVC (type "1": 3 or 4
 * digits) and the cardholder name (type "2": not blank). An invalid field shows its error text in red.
 */
object STY_PaymentItemDescribeFocusChange {
    fun bindCardNumber(context: Context, editText: EditText, viewGroup: ViewGroup, callBack: (Boolean, String) -> Unit) {
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The callback receives this processed string, not the raw field text.
                val digits = STY_StringReplaceAllUtils().stringReplace(editText.text.toString())
                CardNumberValidator().updateCardNumberInput(context, digits, editText, viewGroup) { valid, _ ->
                    callBack(valid, digits)
                }
            }
        }
    }

    fun bindExpiry(context: Context, editText: EditText, viewGroup: ViewGroup, callBack: (Boolean, String) -> Unit) {
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val text = editText.text.toString()
                // Any exception thrown while checking the expiry counts as invalid instead of
                // escaping the focus listener.
                val valid = runCatching { CardNumberValidator().checkExpiryFromCardNumber(text, editText) }.getOrDefault(false)
                showState(context, viewGroup, valid)
                callBack(valid, text)
            }
        }
    }

    fun bindField(context: Context, editText: EditText, viewGroup: ViewGroup, type: String, callBack: (Boolean, String) -> Unit) {
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val text = editText.text.toString()
                // With type "1", "123" and "1234" pass but "12" and "12345" fail, because matches
                // needs the whole text to fit the pattern. Any other type fails only for empty or
                // whitespace-only text.
                val valid = if (type == "1") text.matches(Regex("\\d{3,4}")) else text.isNotBlank()
                showState(context, viewGroup, valid)
                callBack(valid, text)
            }
        }
    }

    private fun showState(context: Context, viewGroup: ViewGroup, valid: Boolean) {
        // Each view is looked up by id and skipped if this ViewGroup lacks it, so one helper
        // serves layouts that hold only some of the three views.
        viewGroup.findViewById<TextView>(R.id.payment_error_tv)?.visibility = if (valid) View.GONE else View.VISIBLE
        viewGroup.findViewById<TextView>(R.id.payment_cardholder_number_tv)?.setTextColor(context.resources.getColor(
            if (valid) com.dalrizo.commonbase.R.color.sty_commonbase_31353C else com.dalrizo.commonbase.R.color.sty_commonbase_DC2626))
        viewGroup.findViewById<RelativeLayout>(R.id.activityBaseEditTextBaRL)?.setBackgroundResource(
            if (valid) com.dalrizo.commonbase.R.drawable.sty_commonbase_a1a5ab_4dp else com.dalrizo.commonbase.R.drawable.sty_commonbase_dc2626_4dp)
    }
}
