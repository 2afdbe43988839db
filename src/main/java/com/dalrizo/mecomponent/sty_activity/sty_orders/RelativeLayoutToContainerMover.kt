/*
 * Moves a RelativeLayout from its current parent into a given LinearLayout. Invoked with that
 * parent, it detaches the view at once and reattaches it later on the activity's main thread.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dalrizo.commonbase.sty_extension.getTaskScope

class RelativeLayoutToContainerMover(private val view: RelativeLayout, private val activity: STY_MyOrdersActivity, private val container: LinearLayout) :
    Function1<ViewParent, Unit> {
    override fun invoke(pView: ViewParent) {
        // 从原父布局移除后，在主线程添加到容器
        (pView as ViewGroup).removeView(view)
        // A null task scope leaves view detached. It is removed first because addView rejects a
        // view that still has a parent.
        activity.getTaskScope()?.runWithMain {
            // The view goes to the end of container's children.
            container.addView(view)
        }
    }
}
