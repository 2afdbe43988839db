/*
 * Opens the /order/myOrders route through STY_ARouterUtil with "Action" set to
 * OrderType.Processing; it differs from the Unpaid, Shipped and Returns actions only in that
 * value.
 */
package com.dalrizo.mecomponent.sty_ui

import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse

//处理中
private object UiBtnProcessingAction : (STY_LimitResponse.LimitObj) -> Unit {
    override fun invoke(it: STY_LimitResponse.LimitObj) {
        STY_ARouterUtil.schemeUrlActivityWithArgs(
            "/order/myOrders".toUri(),
            mapOf("Action" to STY_GlobalVariable.OrderType.Processing)
        )
    }
}
