/*
 * Responds to a notifier map whose "Result" is true. It optionally toasts a success message and
 * then reloads the list.
 */
package com.dalrizo.merchandise.sty_ui.sty_fragment

import android.text.TextUtils
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getWithResult
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.merchandise.R

class GoodsListResultNotifier(
    private val fragment: STY_GoodsListFragment
) : STY_ResultNotifier {

    override fun notifyResult(mapArgs: Map<String, Any?>) {
        mapArgs.getWithResult("Result") { _, result ->
            if (result != true) {
                return@getWithResult
            }
            // Defaults to true, so a missing or empty "showTips" still shows the toast.
            var showTips = true
            mapArgs.getWithResult("showTips") { exists, value ->
                if (exists && STY_Tools.isNotEmpty(value)) {
                    // Casts without a check, so a non-Boolean value here throws
                    // ClassCastException.
                    showTips = value as Boolean
                }
            }
            if (showTips) {
                (fragment.mContext.getStringRes(R.string.sty_commonbase_other_tips_Received_Successfully)).toastLong()
            }
            // Without a collection handle, an empty activity type reloads goods with true and a
            // set one reloads the activity list. With a handle, goods reload with false.
            if (TextUtils.isEmpty(fragment.getCollectionHandle())) {
                if (TextUtils.isEmpty(fragment.getActivityType())) {
                    fragment.loadGoodsWithFlag(true)
                } else {
                    fragment.reloadActivityList()
                }
            } else {
                fragment.loadGoodsWithFlag(false)
            }
        }
    }
}
