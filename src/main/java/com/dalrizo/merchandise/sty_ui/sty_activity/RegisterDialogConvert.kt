/*
 * Fills the nice-dialog layout for the rewarded case: it sets the invite text from a string
 * resource and wires up the close icon.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.merchandise.R

/**
 * The invited page's dialog after a registration whose invite counted: the reward message and a close button.
 */
class RegisterDialogConvert(private val context: Context) : STY_ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
        holder.getView<TextView>(R.id.invitedText).text = context.getString(R.string.sty_merchandise_invited_register_rewarded)
        // Closing only dismisses the dialog; unlike RegisteredDialogConvert, it does not reload
        // the page.
        holder.getView<ImageView>(R.id.inviteIconCloseIm).setOnClickListener { dialog.dismiss() }
    }
}
