/*
 * Reports whether a page key is in the live-chat hide list of the settings cached in
 * ResponseSettingsCache, which is read fresh on each call.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew
import app.settings.cache.ResponseSettingsCache

class STY_CustomerServiceEntranceUtils {
    fun customerService(listString: String): Boolean {
        val mData: STY_ResponseSettingsDataNew? =
            ResponseSettingsCache.responseSettingsProvider.value
        // A missing cached value, config or list gives false, and a match needs exact string
        // equality.
        if (mData?.live_chat_config?.hide_pages != null) {
            for (i in mData!!.live_chat_config?.hide_pages!!.indices) {
                if (listString == mData!!.live_chat_config?.hide_pages!![i]) {
                    return true
                }
            }
        }
        return false
    }
}
