/*
 * Extends STY_NiceDialog with a no-argument factory, a per-instance map for arbitrary caller data,
 * and string-resource lookup.
 */
package com.dalrizo.commonbase.sty_nicedialog

import androidx.annotation.StringRes

open class STY_KtNiceDialog : STY_NiceDialog() {

    companion object {
        fun newInstance(): STY_KtNiceDialog {
            return STY_KtNiceDialog()
        }
    }

    val mapUserData: MutableMap<String, Any?> = mutableMapOf()

    fun resToString(@StringRes id: Int): String {
        return resources.getString(id)
    }
}
