/*
 * Sends one page request for an order tab when invoked, and picks the order list or the after-sale
 * list by the tab's type. The limit object argument is not read. Replies reach screens through the
 * providers those network calls notify, so the callbacks here do nothing or only log.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales
import com.dalrizo.mecomponent.sty_net.NetOrders

class OrderListRequest(private val type: STY_GlobalVariable.OrderType, private val page: Int) : Function1<STY_LimitResponse.LimitObj, Unit> {
    override fun invoke(it: STY_LimitResponse.LimitObj) {
        // Returns goes to the after-sale list, which takes only the page. Every other type goes to
        // the order list with type.
        if (type != STY_GlobalVariable.OrderType.Returns) {
            // The reply callback is empty because the parsed page is also pushed to
            // NetOrders.providerOrderList, tagged with type.
            NetOrders.netOrderList(type, page, null) { _: NetOrders.ResponseStyOrderList?, _: String? ->
            }
        } else {
            // Only the response hash is logged. A null response logs the text "null".
            NetOrderAfterSales.netAfterSaleList(page, null) { sty: NetOrderAfterSales.ResponseAfterSaleListSty?, _: String? ->
                sty?.hashCode().toString().logWtf()
            }
        }
    }
}
