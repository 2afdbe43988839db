/*
 * getAppDomain and netSettings fetch the user's site and its settings and copy them into shared
 * state: the stored APP_SITE value, SettingsCaches.appDomainProvider and
 * ResponseSettingsCache.responseSettingsProvider. netSettings goes through
 * STY_BaseApi.getCacheKey, and its callback's cache, network and error paths all end in deliver.
 */
package com.dalrizo.commonbase.sty_net

import android.content.Context
import app.settings.cache.ResponseSettingsCache
import app.settings.cache.SettingsCaches
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_JsonToCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.lzy.okgo.model.Response

/**
 * 站点与设置接口
 */
object STY_NetAppSettings {

    /**
     * 获取用户站点: the site the server assigns to this user. Its domain becomes APP_SITE, so every
     * later request goes to it, and the site is cached for the default country and currency.
     */
    fun getAppDomain(context: Context?, function: ((AppDomain?, String?) -> Unit)?) {
        // The request sends no parameters.
        STY_NewBaseApi.get(STY_Api.getAppDomain,
            STY_Tools.responseWrapper(context, function) { response, s ->
                val result = STY_JsonUtils.StringToObject(s, AppDomain::class.java)
                // A null or empty domain leaves the stored APP_SITE as it was.
                if (STY_Tools.isNotEmpty(result?.domain)) {
                    STY_UserSPUtils.getInstance().put("APP_SITE", result!!.domain!!)
                }
                // The provider gets the result even when it is null, so observers see a failed
                // parse as null.
                SettingsCaches.appDomainProvider.value = result
                result
            })
    }

    /**
     * 站点设置. cacheMode 1 delivers the cached settings first, then the network ones; any other
     * mode asks the network only. As with the new-menu poster, only the first result after the
     * "app_adPagePosterCallback" flag was cleared reaches the caller, while every result refreshes
     * the cache. A failed request hands back null and the server's message.
     */
    fun netSettings(
        context: Context?,
        cacheMode: Int,
        function: (STY_ResponseSettingsDataNew?, String?) -> Unit
    ) {
        // "getSetting" is the cache key, and cacheMode selects cache-then-network or network only.
        STY_BaseApi.getCacheKey(
            STY_Api.getSetting,
            object : STY_JsonToCallback<STY_ResponseSettingsDataNew>(STY_ResponseSettingsDataNew::class.java) {
                override fun onCacheSuccess(response: Response<STY_ResponseSettingsDataNew>?) {
                    super.onCacheSuccess(response)
                    // The cached body may be null when nothing is cached yet, and it still goes
                    // through deliver.
                    deliver(response?.body(), null)
                }

                override fun successFul(data: STY_ResponseSettingsDataNew?) {
                    deliver(data, null)
                }

                // The server's message is preferred, and the exception text is used only when
                // there is none.
                override fun onError(response: Response<STY_ResponseSettingsDataNew>?) {
                    super.onError(response)
                    deliver(null, getMsg() ?: response?.exception?.message)
                }

                // Only non-null data updates the cache, so an error never clears settings already
                // stored.
                private fun deliver(data: STY_ResponseSettingsDataNew?, message: String?) {
                    if (data != null) {
                        ResponseSettingsCache.responseSettingsProvider.value = data
                        ResponseSettingsCache.responseSettingsProvider.put()
                    }
                    // The flag is checked and set in one step. With cacheMode 1 and a cache
                    // present, the caller gets the cached settings, and the network answer only
                    // refreshes the cache. An error that arrives first uses up the flag with null.
                    if (!STY_UserSPUtils.getInstance().getBoolean("app_adPagePosterCallback")) {
                        STY_UserSPUtils.getInstance().put("app_adPagePosterCallback", true)
                        function(data, message)
                    }
                }
            }, "getSetting", cacheMode, context
        )
    }

    /**
     * The user's site: its domain, and the country, currency and language it defaults to.
     */
    class AppDomain {
        var id: Int? = null
        var domain: String? = null
        var name: String? = null
        var icon: String? = null
        var middle_east: Boolean? = null
        var currency_code: String? = null
        var language_code: String? = null
        /**
         * Countries reuse the country type of STY_NetSettings.ResponseAppSite.
         */
        var countries: List<STY_NetSettings.ResponseAppSite.AppSiteList.CountriesDTO>? = null
    }
}
