/*
 * Opens the order details route for one order-list item when invoked, passing its order id and
 * is_recall flag.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.view.View
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.mecomponent.sty_net.NetOrders

/**
 * The clicked view is never read, so a null view is accepted; the item is fixed at construction.
 */
class OrderDetailsOpener(private val item: Any) : Function1<View?, Unit> {
    /**
     * item must be an order-list DataDTO or the cast throws. OrderId carries order_id here, not an
     * after-sale id.
     */
    override fun invoke(view: View?) {
        // 跳转详情
        STY_ARouterUtil.schemeUrlActivityWithArgs(
            "/order/orderDetails".toUri(), mapOf(
                "OrderId" to (item as NetOrders.ResponseStyOrderList.DataDTO).order_id,
                "is_recall" to item.is_recall
            )
        )
    }
}
