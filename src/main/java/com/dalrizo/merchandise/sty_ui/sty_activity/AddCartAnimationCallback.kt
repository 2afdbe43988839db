package com.dalrizo.merchandise.sty_ui.sty_activity

import com.dalrizo.commonbase.sty_utils.STY_AddCartAnimationUtils
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable

/**
 * Plays the add-to-cart animation when the status is "s" or "0"
 */
class AddCartAnimationCallback(private val activity: STY_GoodsDetailsActivity) : (String) -> Unit {
    override fun invoke(str: String) {
        // Only the statuses "s" and "0" play the animation. Any other status does nothing.
        if (str == "s" || str == "0") {
            val addCartAnimationUtils = STY_AddCartAnimationUtils()
            // The image URL is the urlHeard prefix joined to imagePath.
            addCartAnimationUtils.addCartAnimation(
                1,
                activity.activityContext,
                STY_GlobalVariable.urlHeard + activity.imagePath,
                null,
                0,
                activity.detailBinding.merchandiseCustomerLl,
                activity.cartAnimationX,
                activity.cartAnimationY,
                activity.detailBinding.container
            )
        }
    }
}
