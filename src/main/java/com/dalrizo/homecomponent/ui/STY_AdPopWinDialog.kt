/*
 * Keeps at most one pop-up ad in the shared adData field, fetched from the poster endpoint under
 * key pop_win. showAdPopWin and refreshAdPopWin announce a ready ad through popWinManager. show
 * displays the ad as a dialog and clears adData, so after one display the next showAdPopWin
 * fetches again.
 */
package com.dalrizo.homecomponent.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.image.ImageLoader
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_UriParams
import com.dalrizo.homecomponent.databinding.StyHomecomponentDialogPopwinadBinding
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools

/**
 * 首页广告弹窗: the pop-up ad shown over the main page. The start page loads its poster early;
 * the main page listens on popWinManager and shows the pop-up when told "popWinDialog".
 */
object STY_AdPopWinDialog {

    /** Carries "popWinDialog" to the main page once an ad is ready to show. */
    val popWinManager: STY_Provider<String> = STY_Provider()

    /** The first showable pop-up ad of the current site, or null when it has none. */
    var adData: STY_NetAd.ResponseAdPage.DataDTO? = null

    /** Loads the pop-up poster; the callback says whether there is an ad to show. */
    fun loadAdPopData(callback: (Boolean) -> Unit) {
        // The trailing lambda reads the given string as a JSON list of DataDTO and wraps it in a
        // ResponseAdPage. The first entry with can_show exactly true wins, so null counts as
        // hidden. When no such entry exists, adData stays null and the callback gets false.
        STY_NewBaseApi.get(STY_Api.adPagePoster, mapOf("key" to "pop_win"),
            STY_Tools.responseWrapper(null, { page: STY_NetAd.ResponseAdPage?, _: String? ->
                adData = page?.data?.firstOrNull { it.can_show == true }
                callback(adData != null)
            }) { _, s ->
                STY_NetAd.ResponseAdPage(STY_JsonUtils.JsonStringToList(s, STY_NetAd.ResponseAdPage.DataDTO::class.java))
            })
    }

    /** Tells the main page to show the pop-up, loading it first when the start page has not. */
    fun showAdPopWin(callback: (Boolean) -> Unit) {
        // A loaded ad skips the network: the notification and callback(true) both happen
        // synchronously.
        if (adData != null) {
            popWinManager.notifyListeners("popWinDialog")
            callback(true)
            return
        }
        // Otherwise the ad is fetched first. popWinManager is told only when a showable ad
        // arrived, and the callback gets the same flag.
        loadAdPopData { ready ->
            if (ready) popWinManager.notifyListeners("popWinDialog")
            callback(ready)
        }
    }

    /** The site changed: the old site's ad is dropped and the new site's one shown. */
    fun refreshAdPopWin(callback: (Boolean) -> Unit) {
        // Clearing first forces showAdPopWin onto the loading branch, so the ad shown is the one
        // fetched now.
        adData = null
        showAdPopWin(callback)
    }

    /**
     * Shows the loaded ad over the activity, once: the image follows the ad's link, the close
     * button only closes. Nothing shows when no ad is loaded or the activity is finishing.
     */
    fun show(activity: Activity) {
        val ad = adData ?: return
        if (activity.isFinishing) return
        // Cleared before the dialog is built, so a repeat call returns at the first check and the
        // ad shows once. A finishing activity returns earlier and leaves adData in place for a
        // later call.
        adData = null
        val binding = StyHomecomponentDialogPopwinadBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        ImageLoader.loadImage(ad.image_path, binding.homecomponentImageAd, "")
        binding.homecomponentImageAd.setOnClickListener {
            dialog.dismiss()
            // A null deep_path becomes "", and that value goes both as the path and into
            // getUriParams.
            val path = ad.deep_path ?: ""
            STY_DeepPathLinkUtil.deepPathHome(activity, path, ad.link_type, ad.link_detail?.id,
                STY_UriParams.getUriParams(path), ad.link_detail?.handle)
        }
        binding.homecomponentBtnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
