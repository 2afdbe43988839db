/*
 * Wraps an inflated input row and switches it between a normal look and an error look. The row
 * consists of a title, an edit text, start and end containers, a tips text and an underline. Each
 * accessor looks its child up by id on every call and asserts it exists, so children with those
 * ids must be present before any accessor or updateTips runs. updateTips colours the underline red
 * and shows the message when tips is non-empty. Otherwise it restores the neutral line colour and
 * calls setVisibilityFlag(null) on the tips. Each attach to a window resets the row to the neutral
 * state.
 */
package com.dalrizo.commonbase.sty_ui

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_extension.flipLayoutDirection
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_utils.STY_Tools

class STY_CommonBaseViewInputTips @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /** 输入框提示 */
    fun updateTips(tips: String?) {
        val colorError = this.context.getColorRes(R.color.sty_commonbase_F5222D)
        val lineView = getText_line()
        val tipsTextView = getText_tips()
        val colorLine = this.context.getColorRes(R.color.sty_commonbase_15000000)
        if (STY_Tools.isNotEmpty(tips)) {
            lineView.setBackgroundColor(colorError)
            tipsTextView.setVisibilityFlag(true)
            // The else branch leaves this text as it was and changes only the tips view's
            // visibility and the line colour.
            tipsTextView.text = tips
            tipsTextView.setTextColor(colorError)
        } else {
            lineView.setBackgroundColor(colorLine)
            tipsTextView.setVisibilityFlag(null)
        }
    }

    /**
     * Every read calls flipLayoutDirection again, so it is applied on each access, not once.
     */
    val editText_content: EditText get() {
        val editText = findViewById<EditText>(R.id.sty_commonbase_editText_content)!!
        editText.flipLayoutDirection()
        return editText
    }
    fun getEditTextStartLinearLayout(): LinearLayout {
        return findViewById<LinearLayout>(R.id.sty_commonbase_editTextContentStartLinearLayout)!!
    }

    val editTextEndLinearLayout: LinearLayout get() {
        return findViewById<LinearLayout>(R.id.sty_commonbase_editTextContentEndLinearLayout)!!
    }


    fun getText_tips(): TextView {
        return findViewById<TextView>(R.id.sty_commonbase_text_tips)!!
    }

    val text_title: TextView get() {
        return findViewById<TextView>(R.id.sty_commonbase_text_title)!!
    }

    fun getText_line(): TextView {
        return findViewById<TextView>(R.id.sty_commonbase_text_line)!!
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A tip set before the view is attached or re-attached is dropped here, since attaching
        // always restores the non-error look.
        updateTips(null)
    }

    fun setTitle(str: String) {
        text_title.text = str
    }
}
