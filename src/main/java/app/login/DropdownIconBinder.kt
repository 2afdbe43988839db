/*
 * Links an EditText's focus state and its text so that the icon is visible only while the field
 * has focus and contains text. A focus listener writes a shared Ref.BooleanRef flag, and a
 * DropdownTextWatcher reads that flag on every edit.
 */
package app.login

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import kotlin.jvm.internal.Ref

class DropdownIconBinder {
    fun bindDropdown(
        context: Context,
        editText: EditText,
        type: String,
        downImageView: ImageView,
        watchImageView: ImageView,
        isHasFocus: Boolean
    ) {

        // This is a mutable box captured by both the focus lambda and the watcher. It starts
        // false, so text set before the first focus event does not show the icon.
        val hasFocus = Ref.BooleanRef()

        editText.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
            onDropdownFocusChanged(hasFocus, editText, downImageView, view, isFocus)
        }

        // addTextChangedListener adds a watcher rather than replacing one, so calling bindDropdown
        // again on the same field stacks watchers.
        editText.addTextChangedListener(DropdownTextWatcher(editText, hasFocus, downImageView))
    }

    private fun onDropdownFocusChanged(
        isHasFocus: Ref.BooleanRef,
        editText: EditText,
        downImageView: ImageView,
        view: View?,
        isFocus: Boolean
    ) {
        if (isFocus) {
            isHasFocus.element = true

            if (editText.text.toString().length > 0) {
                downImageView.visibility = View.VISIBLE
            } else {
                downImageView.visibility = View.GONE
            }

        } else if (!isFocus) {
            downImageView.visibility = View.GONE
            isHasFocus.element = false
        }
    }

}
