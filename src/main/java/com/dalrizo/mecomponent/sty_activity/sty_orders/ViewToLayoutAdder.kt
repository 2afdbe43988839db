/*
 * Appends a fixed view to the end of a LinearLayout when run as a coroutine-scope callback.
 * Running a detach step first keeps addView from rejecting a view that still has a parent.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.view.View
import android.widget.LinearLayout
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope

class ViewToLayoutAdder(private val layout: LinearLayout, private val view: View) : Function1<STY_MyCoroutineScope, Unit> {
    /**
     * The scope argument is not read. view must have no parent, or addView throws.
     */
    override fun invoke(it: STY_MyCoroutineScope) {
        layout.addView(view)
    }
}
