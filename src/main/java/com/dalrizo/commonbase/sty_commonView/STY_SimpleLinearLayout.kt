/*
 * A LinearLayout that sets its orientation and layout params in code when it is built. By default
 * it is vertical, with match_parent width and wrap_content height.
 */
package com.dalrizo.commonbase.sty_commonView

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IntRange

/** 简单的Linearlayout
 * */
open class STY_SimpleLinearLayout constructor(
    context: Context,
    @IntRange(0,1) orientation : Int = LinearLayout.VERTICAL,
    srcLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ),
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * This runs after the LinearLayout constructor has read attrs, so these values replace any
     * orientation given there.
     */
    init {
        this.orientation = orientation
        layoutParams = srcLayoutParams
    }
}
