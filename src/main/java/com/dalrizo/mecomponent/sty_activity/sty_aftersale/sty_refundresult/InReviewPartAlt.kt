/*
 * Shows the in-review refund result by passing the activity and the in-review child layout to
 * AfterSalePart; attaching and detaching do nothing further.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult

import android.os.Bundle
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleRefundResultActivity

/**
 * 审核中
 * */
class InReviewPartAlt(
    activity: STY_AfterSaleRefundResultActivity
) : STY_AfterSaleRefundResultActivity.AfterSalePart(
    activity,
    R.layout.sty_mecomponent_activity_refundresult_child_inthereview
) {
    override fun onAttached(arguments: Bundle?) {

    }

    override fun onDetached() {

    }
}
