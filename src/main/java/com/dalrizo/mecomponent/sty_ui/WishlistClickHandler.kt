/*
 * On a click, opens the wishlist deep path using the anchor view's context, and the clicked view
 * argument is not read.
 */
package com.dalrizo.mecomponent.sty_ui

import android.view.View
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil

class WishlistClickHandler(private val anchor: View) : Function1<View?,Unit> {
    override fun invoke(view: View?) {
        STY_DeepPathLinkUtil.deepPathHome(anchor.context, STY_DeepPath.wishlist, "", "", null, STY_DeepPath.wishlist)
    }
}
