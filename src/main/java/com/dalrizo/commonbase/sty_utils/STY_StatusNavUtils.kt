/*
 * Looks up the platform's status_bar_height dimension by name at run time and converts it to
 * pixels with getDimensionPixelSize.
 */
package com.dalrizo.commonbase.sty_utils

import android.content.Context

/**
 * Status bar / navigation bar sizes.
 */
object STY_StatusNavUtils {

    /** The system status bar height in px; 0 when the context is missing or the system names none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the name was not found.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
