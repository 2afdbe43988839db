/*
 * A shared no-op reply callback for the order status count request. The parsed counts still reach
 * NetOrders.providerOrderStatusCount.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import com.dalrizo.mecomponent.sty_net.NetOrders

object OrderStatusCountIgnorer : Function2<NetOrders.ResponseOrderStatusCount?, String?, Unit> {
    /**
     * The count and the message are not read by this callback.
     */
    override fun invoke(count: NetOrders.ResponseOrderStatusCount?, s: String?) {
    }
}
