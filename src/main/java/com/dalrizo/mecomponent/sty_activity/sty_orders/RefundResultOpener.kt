/*
 * Click handler for an after-sale row. It opens the refund result screen through a router scheme
 * URL and passes the request's id, recall flag and site id as arguments.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.view.View
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales

/**
 * item is kept as Any, and its type is checked only when the click arrives.
 */
class RefundResultOpener(private val item: Any) : Function1<View?, Unit> {
    /**
     * item must be an after-sale DataDTO or the cast throws. After the cast, item is smart-cast
     * for is_recall and site_id.
     */
    override fun invoke(view: View?) {
        // 跳转退款结果
        STY_ARouterUtil.schemeUrlActivityWithArgs(
            "/afterSale/refundResult".toUri(), mapOf(
                "OrderId" to (item as NetOrderAfterSales.ResponseAfterSaleListSty.DataDTO).id,
                "is_recall" to item.is_recall, "site_id" to item.site_id
            )
        )
    }
}
