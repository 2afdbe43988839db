/*
 * After a successful cart action, navigates the fragment's activity to the cart deep path, and it
 * does nothing on failure.
 */
package com.dalrizo.merchandise.sty_ui.sty_fragment

import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil

internal class GoodsListCartCallback(
    private val fragment: STY_GoodsListFragment
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            STY_DeepPathLinkUtil.deepPathHome(
                fragment.activity,
                STY_DeepPath.cart,
                "cart",
                "",
                null,
                ""
            )
        }
    }
}
