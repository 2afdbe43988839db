/*
 * When invoked with true, routes to the cart screen through the home deep-path helper, passing the
 * cart path and the "cart" label. A false argument does nothing.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil

class DeepPathCartCallback(val sugarPayActivity: STY_GoodsDetailsActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            STY_DeepPathLinkUtil.deepPathHome(
                sugarPayActivity,
                STY_DeepPath.cart,
                "cart",
                "",
                null,
                ""
            )
        }
    }
}
