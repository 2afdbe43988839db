package com.dalrizo.commonbase.sty_extension

import android.widget.ImageView
import com.dalrizo.commonbase.sty_utils.STY_Tools

fun ImageView.flipIfNeeded() {
    // Mirrors only when the layout needs flipping; otherwise scaleX is left unchanged.
    if (STY_Tools.isNeedFlip()) mirrorHorizontally(true)
}
// Always mirrors; the flag is not used.
fun ImageView.mirrorHorizontally(mirror: Boolean) {
    scaleX = -1f
}
