/*
 * Links a STY_AddressSelectDialog view to the dialog that hosts it. When the dialog's views are
 * set up, it finds the view with id mecomponent_dialog and stores niceDialog in that view's
 * _dialogFragment.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder

class ShowNiceDialogConvertListener(private val niceDialog: STY_KtNiceDialog?) :
    STY_ViewConvertListener() {
    override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
        val interactiveLayout = holder?.getView<STY_AddressSelectDialog>(R.id.mecomponent_dialog)
        // If holder is null or no view comes back, nothing is assigned.
        interactiveLayout?._dialogFragment = niceDialog
    }
}
