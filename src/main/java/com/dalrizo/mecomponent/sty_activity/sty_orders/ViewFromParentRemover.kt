/*
 * Detaches one fixed view from the parent it is handed, for use as a callback that receives that
 * view's parent.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

class ViewFromParentRemover(private val view: View) : Function1<ViewParent, Unit> {
    /**
     * The cast throws if the parent is not a ViewGroup.
     */
    override fun invoke(pView: ViewParent) {
        (pView as ViewGroup).removeView(view)
    }
}
