/*
 * Matches the given item type against the ListItems and BottomAdPage item types, and neither match
 * binds anything.
 */
package com.dalrizo.mecomponent.sty_ui

import android.widget.LinearLayout
import ig.ViewConvertFunction

object AdapterItemConverter : ViewConvertFunction<Int, LinearLayout, Any?, Unit> {
    override fun invoke(helperType: Int, liContent: LinearLayout, viewHodler: Any?) {
        // Neither item type needs extra binding here
        if (helperType == STY_PersonalCenterView.MultiTypeAdapterItemType.ListItems.ordinal) {

        } else if (helperType == STY_PersonalCenterView.MultiTypeAdapterItemType.BottomAdPage.ordinal) {

        }
    }
}
