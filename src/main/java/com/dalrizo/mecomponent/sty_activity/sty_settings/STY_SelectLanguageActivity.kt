/*
 * Fetches the site's languages and builds one row per language into a list that reuses the
 * currency selection layouts. The row whose code equals the saved PREF_LANGUAGE is marked. Tapping
 * a row calls select: a logged-in user's choice is posted and the switch waits for the reply,
 * while a guest switches at once. Either way the screen finishes right away.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R

/**
 * The site's languages (GET language), the current one marked. Picking one posts it when logged in
 * (POST language) and switches the app to it.
 */
@Route(path = "/me/selectLanguage")
class STY_SelectLanguageActivity : STY_BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sty_mecomponent_activity_selectcurrency)
        setAppBarTitleBold(getString(R.string.sty_commonbase_settings_Language))
        // A null reply or null data shows nothing, and the list stays empty.
        STY_NetSettings.netLanguage(this) { languages, _ -> languages?.data?.let { show(it) } }
    }

    private fun show(list: List<STY_NetSettings.ResponseLanguage.DataDTO>) {
        // Returns without rows when the layout has no list view.
        val listLayout = findViewById<LinearLayout>(R.id.mecomponent_activity_scrollview_list) ?: return
        // Cleared first, so a second call does not duplicate rows.
        listLayout.removeAllViews()
        val current = STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE")
        list.forEach { language ->
            val item = LayoutInflater.from(this).inflate(R.layout.sty_mecomponent_activity_selectcurrency_item_data, listLayout, false)
            item.findViewById<TextView>(R.id.mecomponent_item_data_text)?.text = language.name
            item.findViewById<View>(R.id.mecomponent_item_data_image)?.visibility =
                if (language.code == current) View.VISIBLE else View.GONE
            item.findViewById<View>(R.id.mecomponent_item_data_bg)?.setOnClickListener { select(language) }
            listLayout.addView(item)
        }
    }

    private fun select(language: STY_NetSettings.ResponseLanguage.DataDTO) {
        // A language without a code cannot be switched to, so the tap does nothing and the screen
        // stays open.
        val code = language.code ?: return
        if (STY_GlobalFunc.hasLogin()) {
            // The switch runs in the reply callback whatever the reply is. A null id is sent as an
            // empty string.
            STY_NetSettings.netSetLanguage(code, language.id?.toString() ?: "", this) { _, _ -> STY_GlobalFunc.switchLanguage(code) }
        } else {
            STY_GlobalFunc.switchLanguage(code)
        }
        // Runs before the logged-in request replies, so in that case the switch happens after this
        // screen has finished.
        finish()
    }
}
