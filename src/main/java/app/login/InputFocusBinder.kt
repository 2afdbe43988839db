/*
 * A singleton that attaches email and password focus listeners, each pairing a message label with
 * a clear icon. Focus gain hides the label and shows the icon only when text is present. Focus
 * loss hides the icon and validates the text through InputValidator, showing red messages on
 * failure. Unlike AccountTypeStore, the password check here runs on every focus loss regardless of
 * account type, and a valid password hides its label with INVISIBLE.
 */
package app.login

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dalrizo.commonbase.R

object InputFocusBinder {

    fun bindEmailFocus(
        context: Context,
        editText: EditText,
        textView: TextView,
        clearImageView: ImageView
    ) {
        // This replaces any existing focus listener on the EditText, including one set by another
        // binder.
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
            onEmailFocusChanged(
                textView,
                editText,
                clearImageView,
                context,
                view,
                isFocus
            )
        }
    }

    private fun onEmailFocusChanged(
        textView: TextView,
        editText: EditText,
        clearImageView: ImageView,
        context: Context,
        view: View?,
        isFocus: Boolean
    ) {
        // The label is cleared on focus gain so a stale error is not shown while the user edits.
        if (isFocus) {
            textView.visibility = View.INVISIBLE
            val inputEmail = editText.text.toString()
            if (inputEmail.length > 0) {
                clearImageView.visibility = View.VISIBLE
            } else {
                clearImageView.visibility = View.GONE
            }
        } else if (!isFocus) {
            // Empty text shows the prompt message, text failing the email regex shows the validity
            // message, and a match hides the label while keeping its space.
            clearImageView.visibility = View.GONE

            // Form Validation
            if (editText.text.toString().isEmpty()) {
                textView.visibility = View.VISIBLE
                textView.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                textView.text =
                    context.getString(R.string.sty_commonbase_login_your_email_address)
            } else {
                if (InputValidator.isValidEmail(editText.text.toString())) {
                    textView.visibility = View.INVISIBLE
                } else {
                    textView.visibility = View.VISIBLE
                    textView.text =
                        context.getString(R.string.sty_commonbase_login_valid_email_address)
                    textView.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                }
            }
        }
    }

    fun bindPasswordFocus(
        context: Context,
        editText: EditText,
        textView: TextView,
        clearImageView: ImageView
    ) {
        // Like the email binding, this overwrites the field's current focus listener.
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
            onPasswordFocusChanged(
                textView,
                editText,
                clearImageView,
                context,
                view,
                isFocus
            )
        }
    }

    private fun onPasswordFocusChanged(
        textView: TextView,
        editText: EditText,
        clearImageView: ImageView,
        context: Context,
        view: View?,
        isFocus: Boolean
    ) {
        if (isFocus) {
            // The password label is hidden on focus gain in the same way as the email label.
            textView.visibility = View.INVISIBLE
            val inputEmail = editText.text.toString()
            if (inputEmail.length > 0) {
                clearImageView.visibility = View.VISIBLE
            } else {
                clearImageView.visibility = View.GONE
            }
        } else if (!isFocus) {
            // For example, "" shows the cannot-be-empty message, "abcdef" fails the digit
            // requirement and shows the including-at-least message, and "abc123" hides the label.
            clearImageView.visibility = View.GONE

            // Form Validation
            if (editText.text.toString().isEmpty()) {
                textView.visibility = View.VISIBLE
                textView.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                textView.text = context.getString(R.string.sty_commonbase_login_cannot_be_empty)
            } else {
                if (InputValidator.isValidPassword(editText.text.toString())) {
                    textView.visibility = View.INVISIBLE
                } else {
                    textView.visibility = View.VISIBLE
                    textView.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                    textView.text =
                        context.getString(R.string.sty_commonbase_login_including_at_least)
                }
            }
        }
    }
}
