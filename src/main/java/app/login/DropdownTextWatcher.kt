/*
 * Updates the icon's visibility after each edit, using the focus flag shared with
 * DropdownIconBinder: the icon shows for non-empty text only while the flag is true, and hides
 * whenever the text becomes empty.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import kotlin.jvm.internal.Ref

class DropdownTextWatcher(
    private val editText: EditText,
    private val hasFocus: Ref.BooleanRef,
    private val downImageView: ImageView
) : TextWatcher {

    /**
     * This reads the bound EditText instead of s. If the text is non-empty but the field is
     * unfocused, visibility is left unchanged.
     */
    override fun afterTextChanged(s: Editable?) {
        if (editText.text.toString().isNotEmpty()) {
            if (hasFocus.element) {
                downImageView.visibility = View.VISIBLE
            }
        } else {
            downImageView.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed here
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No action needed here
    }

}
