/*
 * Handles the proceed tap and does nothing unless the card is valid. Pay type "1" first calls
 * abandonCheckout(2); any other pay type submits the card payment directly.
 */
package com.talrenor.DalrizoFashion.ui.activity

import android.view.View
import com.dalrizo.commonbase.sty_utils.STY_NoDoubleClickListener

internal class ProceedClickListener(private val activity: ResultActivity): STY_NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        if (activity.cardValid) {
            if (activity.payType != "1") {
                activity.submitCardPayment()
            } else {
                activity.abandonCheckout(2)
            }
        }
    }

}
