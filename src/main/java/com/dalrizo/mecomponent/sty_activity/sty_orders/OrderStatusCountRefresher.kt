/*
 * Adapts a coroutine-scope callback to the orders activity, so running it in a scope just reloads
 * that activity's status counts.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope

class OrderStatusCountRefresher(private val activity: STY_MyOrdersActivity) : Function1<STY_MyCoroutineScope, Unit> {
    /**
     * The scope argument is not read. Only the activity's refresh runs.
     */
    override fun invoke(it: STY_MyCoroutineScope) {
        activity.loadOrderStatusCount()
    }
}
