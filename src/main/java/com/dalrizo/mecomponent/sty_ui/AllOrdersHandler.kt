/*
 * When invoked, opens the my-orders route through the router utility with the Action argument set
 * to the All order type. The limit object passed in is not read.
 */
package com.dalrizo.mecomponent.sty_ui

import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse

object AllOrdersHandler : Function1<STY_LimitResponse.LimitObj,Unit>{
    override fun invoke(limit: STY_LimitResponse.LimitObj) {
        STY_ARouterUtil.schemeUrlActivityWithArgs(
            "/order/myOrders".toUri(),
            mapOf("Action" to STY_GlobalVariable.OrderType.All)
        )
    }
}
