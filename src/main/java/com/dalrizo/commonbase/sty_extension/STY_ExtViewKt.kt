/*
 * View helpers for visibility as a nullable Boolean, RTL layout when STY_Tools.isNeedFlip is true,
 * clicks through STY_NoDoubleClickListener, and a focus request followed by a clear.
 */
package com.dalrizo.commonbase.sty_extension

import android.view.View
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_NoDoubleClickListener
import com.dalrizo.commonbase.sty_utils.STY_Tools

/**
 * GONE maps to null, so this and setVisibilityFlag round-trip all three states.
 */
fun View.getVisibilityFlag() =
    when (this.visibility) {
        View.VISIBLE -> true
        View.INVISIBLE -> false
        else -> null
    }

fun View.setVisibilityFlag(v: Boolean?) {
    this.visibility = when (v) {
        true -> View.VISIBLE
        false -> View.INVISIBLE
        else -> View.GONE
    }
}
fun View.flipLayoutDirection() {
    if(STY_Tools.isNeedFlip()) layoutDirection = View.LAYOUT_DIRECTION_RTL
}

inline fun View.setOnNoDoubleClick(crossinline listener: (view: View?) -> Unit) {
    setOnClickListener(object : STY_NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View?) {
            listener(view)
        }
    })
}

fun View.requestAndLoseFocus() {
    this.requestFocusFromTouch()
    // The clear goes through runWithMain of a new STY_MyCoroutineScope, not inline.
    STY_MyCoroutineScope().runWithMain {
        this@requestAndLoseFocus.clearFocus()
    }
}
