/*
 * Turns the OpenType tnum feature on or off for a TextView's digits.
 */
package com.dalrizo.commonbase.sty_extension

import android.widget.TextView

/** Digits of equal width (the font's tabular figures), so dates and counts line up from row to row. */
fun TextView.setNumberTypeface(isNumberTypeface: Boolean) {
    // null clears every feature setting on the view, not only tnum.
    fontFeatureSettings = if (isNumberTypeface) "tnum" else null
}
