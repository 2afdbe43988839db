/*
 * Handles a register-ad response by copying the first data entry's activity_text into the name-tip
 * TextView found under the anchor view. A null response, a null or empty data list, or empty text
 * leaves the tip unchanged.
 */
package com.dalrizo.mecomponent.sty_ui

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.mecomponent.R

class AdTextUpdater(private val anchor: View) : Function2<STY_NetAd.ResponseRegisterAd?,String?,Unit> {
    override fun invoke(response: STY_NetAd.ResponseRegisterAd?, json: String?) {
        val registerAd = response ?: return
        registerAd.data?.let {
            if (it.isNotEmpty()) {
                // Only the first entry is read, and any later entries are ignored.
                val activityText: String? = it[0].activity_text
                // The tip is replaced only when StringUtils.isEmpty returns false for the text.
                if (!StringUtils.isEmpty(activityText)) {
                    anchor.findViewById<TextView>(R.id.mecomponent_personalcenter_text_name_tip).text =
                        activityText
                }
            }
        }
    }
}
