/*
 * When the nice-dialog converts its view, hands the STY_KtNiceDialog given at construction to the
 * STY_AddressSelectDialog view with id mecomponent_dialog.
 */
package com.dalrizo.mecomponent.sty_ui

import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.mecomponent.R

class ShowConvertListener(nice:STY_KtNiceDialog): STY_ViewConvertListener() {
    private val niceDialog = nice
    override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
        // A null holder or view assigns nothing, and a view of another type throws
        // ClassCastException at the cast.
        holder?.let { vh->
            (vh.getView(R.id.mecomponent_dialog) as STY_AddressSelectDialog?)?.let {
                it._dialogFragment = niceDialog
            }
        }
    }
}
