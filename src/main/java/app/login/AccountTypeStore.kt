/*
 * Keeps one account type string in companion state and attaches focus listeners to an email field
 * and a password field, each paired with a message label and an icon. When a field gains focus,
 * the icon is shown only if the field already has text. When it loses focus, the icon is hidden
 * and the text is checked with InputValidator, with a red message written into the label on
 * failure. The password check reads the shared account type and runs only when it equals "2", so
 * the type must be set before the password field loses focus for that check to apply.
 */
package app.login

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dalrizo.commonbase.R

class AccountTypeStore {
    companion object {
        /**
         * Starts as "1", which skips password validation; being companion state, one value is
         * shared by every caller until it is set again.
         */
        private var accountType: String = "1"

        fun setAccountType(type: String) {
            accountType = type
        }

        fun getAccountType(): String {
            return accountType
        }

        /**
         * Has exactly the same effect as setAccountType.
         */
        fun selectAccountType(selectedType: String) {
            setAccountType(selectedType)
        }

        fun bindEmailFocus(
            context: Context,
            editText: EditText,
            textView: TextView,
            downImageView: ImageView
        ) {
            // Assigning onFocusChangeListener replaces any listener already on this EditText, so
            // binding a second helper to the same field leaves only the last one active.
            editText.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
                onEmailFocusChanged(
                    textView,
                    editText,
                    downImageView,
                    context,
                    view,
                    isFocus
                )
            }

        }

        private fun onEmailFocusChanged(
            textView: TextView,
            editText: EditText,
            downImageView: ImageView,
            context: Context,
            view: View?,
            isFocus: Boolean
        ) {
            // On focus gain the label is made INVISIBLE rather than GONE, so it keeps its layout
            // space and the form does not shift.
            if (isFocus) {
                textView.visibility = View.INVISIBLE
                // For example, an empty field gives length 0, so the icon is set to GONE; any
                // typed character makes it VISIBLE.
                if (editText.text.toString().length > 0) {
                    downImageView.visibility = View.VISIBLE
                } else {
                    downImageView.visibility = View.GONE
                }
            } else if (!isFocus) {
                // On focus loss there are three outcomes: an empty field gets the prompt message,
                // text that fails the email pattern gets the validity message, and a match hides
                // the label.
                downImageView.visibility = View.GONE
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
            downImageView: ImageView,
        ) {
            editText.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
                onPasswordFocusChanged(
                    editText,
                    downImageView,
                    textView,
                    context,
                    view,
                    isFocus
                )
            }
        }

        private fun onPasswordFocusChanged(
            editText: EditText,
            downImageView: ImageView,
            textView: TextView,
            context: Context,
            view: View?,
            isFocus: Boolean
        ) {
            if (isFocus) {
                if (editText.text.toString().length > 0) {
                    downImageView.visibility = View.VISIBLE
                } else {
                    downImageView.visibility = View.GONE
                }
            } else if (!isFocus) {
                // Password validation runs only when the account type is "2". For any other value,
                // including the default "1", the label keeps whatever state it had before.
                downImageView.visibility = View.GONE
                // Form Validation
                if (getAccountType() == "2") {
                    if (editText.text.toString().isEmpty()) {
                        textView.visibility = View.VISIBLE
                        textView.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                        textView.text =
                            context.getString(R.string.sty_commonbase_login_cannot_be_empty)
                    } else {
                        if (InputValidator.isValidPassword(editText.text.toString())) {
                            // A valid password collapses the label with GONE, which differs from
                            // the INVISIBLE used in the email path.
                            textView.visibility = View.GONE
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
    }
}
