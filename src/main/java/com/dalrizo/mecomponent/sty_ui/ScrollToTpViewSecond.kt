/*
 * Scrolls the dialog's scroll view so tpView's top lands one view-height below the viewport's top
 * edge.
 */
package com.dalrizo.mecomponent.sty_ui

import android.view.View
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope

class ScrollToTpViewSecond(private val tpView: View,private val dialog: STY_AddressSelectDialog): ((STY_MyCoroutineScope)->Unit) {
    override operator fun invoke(scope: STY_MyCoroutineScope){
        // For example, top 300 and height 60 scroll to y 240; if top is not above height, it
        // resets to 0.
        if(tpView.top>tpView.height)
        {
            dialog._scrollView?.run { scrollTo(0,tpView.top-tpView.height) }
        }else
        {
            dialog._scrollView?.run { scrollTo(0,0) }
        }
    }
}
