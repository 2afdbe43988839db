/*
 * Attaches a text watcher to a TextInputEditText. All of the watcher's callbacks are empty, so
 * typing has no effect and the errorText view is never touched.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.text.Editable
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import textwatcher.SimpleTextWatcher

class InputErrorWatcher {

    fun attachErrorWatcher(baseTextInputEditText: TextInputEditText, errorText: TextView) {
        // Each call adds another listener, and earlier ones stay attached.
        baseTextInputEditText.addTextChangedListener(EmptyTextWatcher())
    }

    /**
     * 输入框的空白监听
     *
     */
    internal class EmptyTextWatcher : SimpleTextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
        }

    }

}
