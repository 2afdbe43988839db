/*
 * Receives an order status count response and its raw JSON string, and does nothing with either.
 */
package com.dalrizo.mecomponent.sty_ui

import com.dalrizo.mecomponent.sty_net.NetOrders

object OrderStatusCountHandler : Function2<NetOrders.ResponseOrderStatusCount?,String?,Unit> {
    override fun invoke(response: NetOrders.ResponseOrderStatusCount?, json: String?) {
    }
}
