/*
 * Moves a LinearLayout out of the parent it is called with and into a target container, deferring
 * the add to the activity's task scope.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import com.dalrizo.commonbase.sty_extension.getTaskScope

class LayoutToContainerMover(private val layout: LinearLayout, private val activity: STY_MyOrdersActivity, private val container: LinearLayout) :
    Function1<ViewParent, Unit> {
    /**
     * pView must be a ViewGroup or the cast throws.
     */
    override fun invoke(pView: ViewParent) {
        // 从原父布局移除后，在主线程添加到容器
        (pView as ViewGroup).removeView(layout)
        // Without a task scope the layout stays detached. It is removed first because addView
        // throws if the view still has a parent.
        activity.getTaskScope()?.runWithMain {
            container.addView(layout)
        }
    }
}
