/*
 * Wraps a View callback as a function object, forwarding each call, null included, unchanged.
 */
package com.dalrizo.mecomponent.sty_ui

import android.view.View

private class UiSetItemDataWrapper(val func:(View?) -> Unit) : (View?) -> Unit {
    override fun invoke(view: View?) {
        func.invoke(view)
    }
}
