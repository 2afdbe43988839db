/*
 * Shows only the first total's price in the view; an empty list or a null value leaves the text
 * unchanged.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.widget.TextView
import com.dalrizo.commonbase.sty_model.STY_TotalsDTO

class TotalPriceSetter(private val view: TextView) : (List<STY_TotalsDTO>) -> Unit {
    override fun invoke(totals: List<STY_TotalsDTO>) {
        totals.firstOrNull()?.value?.apply {
            view.text = price
        }
    }
}
