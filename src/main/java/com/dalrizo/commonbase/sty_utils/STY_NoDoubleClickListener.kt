/*
 * Debounces clicks per listener instance, by wall-clock time.
 */
package com.dalrizo.commonbase.sty_utils

import android.view.View

/** A click listener that lets through one click in MIN_CLICK_DELAY_TIME ms. */
abstract class STY_NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // The comparison is strict: a click exactly 1000 ms after the last one is dropped. The
        // first click always passes, since lastClickTime starts at 0.
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now
            onNoDoubleClick(v)
        }
    }

    abstract fun onNoDoubleClick(view: View?)

    companion object {
        const val MIN_CLICK_DELAY_TIME = 1000
    }
}
