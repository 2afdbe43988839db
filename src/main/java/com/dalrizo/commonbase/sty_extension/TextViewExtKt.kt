/*
 * TextView helpers that compare measured text width with the padded content width. Others set px
 * size, fake bold and underline, and set RTL text direction or end gravity when
 * STY_Tools.isNeedFlip is true.
 */
package com.dalrizo.commonbase.sty_extension

import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.dalrizo.commonbase.sty_utils.STY_Tools

/**
 * Measures the text as one unbroken line.
 */
fun TextView.isTextOverflowing(): Boolean {
    return paint.measureText(text.toString()) > getContentWidth()
}

fun TextView.isTextOverflowingTriple(): Boolean {
    // The threshold is three content widths: width 200 with 10px padding on each side gives 180,
    // so overflow means over 540px.
    return paint.measureText(text.toString()) > getContentWidth() * 3
}

fun TextView.setTextSizePx(sizePx: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
}
fun TextView.setFakeBold(isFakeBold: Boolean) {
    paint.isFakeBoldText = isFakeBold
}
fun TextView.setUnderlined(isUnderlined: Boolean) {
    paint.isUnderlineText = isUnderlined
}
fun TextView.setRtlDirection() {
    if (STY_Tools.isNeedFlip()) textDirection = TextView.TEXT_DIRECTION_RTL
}
fun TextView.alignEndIfFlipped() {
    if (STY_Tools.isNeedFlip()) gravity = Gravity.END
}
/**
 * Before layout the width is 0, so the result can be negative.
 */
fun TextView.getContentWidth(): Int {
    return width - paddingLeft - paddingRight
}
