/*
 * Fills the nice-dialog layout for the case where the account was made but the invite brought no
 * reward. It uses the same view ids as RegisterDialogConvert.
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
 * The invited page's dialog after a registration whose invite did not count: the account is made, so closing it
 * reloads the page for the signed-in user.
 */
class RegisteredDialogConvert(private val context: Context, private val activity: STY_InvitedActivity) : STY_ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
        holder.getView<TextView>(R.id.invitedText).text = context.getString(R.string.sty_merchandise_invited_registered)
        holder.getView<ImageView>(R.id.inviteIconCloseIm).setOnClickListener {
            dialog.dismiss()
            // dismiss runs before loadData(true), so the reload starts with the dialog already
            // gone.
            activity.loadData(true)
        }
    }
}
