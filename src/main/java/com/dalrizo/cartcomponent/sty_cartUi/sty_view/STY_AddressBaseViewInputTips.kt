/*
 * Error-tip wrapper around a TextInputLayout (input_one) and its EditText, both found among this
 * layout's children by id on every access. showError switches the error text on or off, and
 * attaching to a window clears it.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.RelativeLayout
import com.google.android.material.textfield.TextInputLayout
import com.dalrizo.cartcomponent.R
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.setRtlDirection
import com.dalrizo.commonbase.sty_utils.STY_Tools

/***********
 * 输入框错误提示
 */
class STY_AddressBaseViewInputTips : RelativeLayout {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The shorter constructors chain down to the four-argument one, passing 0 for each missing
     * style.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context?, attrs: AttributeSet? = null) : this(context, attrs, 0)

    fun showError(msg: String?) {
        context.getColorRes(R.color.sty_commonbase_F5222D)
        context.getColorRes(R.color.sty_commonbase_15000000)
        // A null or empty message disables the error display. Any other message is shown as the
        // error text.
        if (!STY_Tools.isNotEmpty(msg)) {
            textinput_layout.isErrorEnabled = false
        } else {
            textinput_layout.error = msg
        }
    }

    /**
     * Re-runs findViewById and reapplies RTL direction on every read.
     */
    val editText_content: EditText
        get() = findViewById<EditText>(R.id.textinput_layout_edittext).apply {
            setRtlDirection()
        }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any error set before attachment is wiped here.
        showError(null)
    }

    fun setHint2(hint: String) {
        textinput_layout.hint = hint
    }

    /**
     * Throws if no child has this id, since the type is non-null.
     */
    val textinput_layout: TextInputLayout
        get() = findViewById(R.id.input_one)
}
