/*
 * Reacts to a receive result: when the "Result" entry is true, it shows a success toast unless a
 * non-empty "showTips" entry turns it off, then marks the details activity as received through
 * updateReceivedState(true). Any other Result value does nothing.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getWithResult
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_utils.STY_Tools

class STY_GoodsDetailsResultNotifier(private val detailsActivity: STY_GoodsDetailsActivity) : STY_ResultNotifier {

    override fun notifyResult(mapArgs: Map<String, Any?>) {
        mapArgs.getWithResult("Result") { _, data ->
            if (data == true) {
                var isShowTip = true
                // The tip is shown by default; a present, non-empty showTips value is cast to
                // Boolean and replaces that default.
                mapArgs.getWithResult("showTips") { exists, showTips ->
                    if (exists && STY_Tools.isNotEmpty(showTips)) {
                        isShowTip = showTips!! as Boolean
                    }
                }
                if (isShowTip) {
                    (detailsActivity.activity.getStringRes(com.dalrizo.commonbase.R.string.sty_commonbase_other_tips_Received_Successfully)).toastLong()
                }
                detailsActivity.updateReceivedState(true)
            }
        }
    }

}
