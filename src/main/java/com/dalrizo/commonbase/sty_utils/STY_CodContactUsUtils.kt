/*
 * Shows a bottom-anchored contact-us dialog over a dimmed background using the STY_NiceDialog
 * builder. Its close icon dismisses the dialog, and its contact text opens
 * STY_ContactWaySelectorDialog on top.
 */
package com.dalrizo.commonbase.sty_utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder

/**
 * @Description: 联系我们弹窗
 */
class STY_CodContactUsUtils {

    fun codContactUs(fragmentManager: FragmentManager, activity: Activity) {
        STY_NiceDialog.init()
            .setLayoutId(R.layout.sty_commonbase_cod_contact_us)
            .setConvertListener(object : STY_ViewConvertListener() {
                // Runs when the dialog's view is bound; the listeners set here capture the dialog
                // and the activity passed to codContactUs.
                override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
                    holder.getView<ImageView>(R.id.orderContactUsClose).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.orderContactUsClose)
                        .setOnClickListener {
                            dialog.dismiss()
                        }
                    val contactUs = holder.getView<TextView>(R.id.orderContactUs)
                    contactUs.apply {
                        setOnClickListener {
                            // The activity is cast on each tap, so the activity passed to
                            // codContactUs must be an AppCompatActivity or the tap throws. The
                            // selector gets an empty order ID and "side_drawer" as its url.
                            STY_ContactWaySelectorDialog(
                                activity as AppCompatActivity,
                                "page_checkout",
                                "",
                                "side_drawer"
                            ).show()
                        }
                    }
                }
            })
            .setDimAmount(0.3f)
            .setGravity(Gravity.BOTTOM)
            .show(fragmentManager)
    }
}
