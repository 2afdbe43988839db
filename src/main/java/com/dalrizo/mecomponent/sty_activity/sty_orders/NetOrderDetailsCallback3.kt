/*
 * Supplies a named order-details result callback that can be passed as a two-argument function;
 * neither the details nor the error text is read.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import com.dalrizo.mecomponent.sty_net.NetOrders

object NetOrderDetailsCallback3 : (NetOrders.ResponseOrderDetails?, String?) -> Unit {
    override fun invoke(details: NetOrders.ResponseOrderDetails?, error: String?) = onDetailsResult(details, error)

    fun onDetailsResult(details: NetOrders.ResponseOrderDetails?, error: String?) {
        // No-op: the result is ignored.
    }
}
