/*
 * Fetches settings lists (sites, currencies, countries, languages, bottom navigation, terms) from
 * the server and posts the user's currency and language choices, turning each JSON body into a
 * typed wrapper class declared below. Each request goes through STY_NewBaseApi.get or post wrapped
 * by STY_Tools.responseWrapper, whose lambda receives the response and body string and returns a
 * value of the type the caller's function expects. Several results are also broadcast through
 * STY_Provider objects shared by the whole app. The set-currency and set-language providers
 * register one listener when this object is initialised, and that listener copies the chosen codes
 * into STY_CommonSettingsData and SettingsCaches and persists them with put(). The home menu
 * instead uses a cache-aware callback gated by a shared-preferences flag.
 */
package com.dalrizo.commonbase.sty_net

import android.app.Activity
import android.content.Context
import app.settings.cache.SettingsCaches
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_JsonToListCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import java.io.Serializable
import com.lzy.okgo.model.Response
import com.google.gson.annotations.SerializedName

/**
 * 设置管理类
 */
object STY_NetSettings {


    /**获取子域名*/
    fun getSubdomain(context: Context?, function: ((ResponseAppSite?, String?) -> Unit)?) {
        // Each successful parse also clears the "app_adPagePoster" preference to an empty string,
        // before the result object is built.
        STY_NewBaseApi.get(STY_Api.subdomain,
            STY_Tools.responseWrapper(context, function) { response, s ->
                STY_UserSPUtils.getInstance().put("app_adPagePoster", "")
                // The body string is parsed as a JSON array of AppSiteList, and that list becomes
                // the wrapper's data.
                ResponseAppSite(
                    STY_JsonUtils.JsonStringToList(
                        s,
                        ResponseAppSite.AppSiteList::class.java
                    )
                )
            })
    }


    /**货币列表*/
    fun netCurrency(
        context: Context?,
        function: ((ResponseCurrency?, String?) -> Unit)?
    ) {
        STY_NewBaseApi.get(STY_Api.getCurrency,
            STY_Tools.responseWrapper(context, function) { response, s ->
                val result = ResponseCurrency(
                    STY_JsonUtils.JsonStringToList(
                        s,
                        ResponseCurrency.DataDTO::class.java
                    )
                )
                // Listeners of providerCurrency receive the same object that the lambda then
                // returns to the caller. No listener is added to this provider in this file.
                providerCurrency.notifyListeners(result)
                result
            })
    }


    /**国家列表*/
    fun netCurrencyCountry(
        context: Context?,
        function: ((ResponseCurrencyCountry?, String?) -> Unit)?
    ) {
        STY_NewBaseApi.get(STY_Api.getCountry,
            STY_Tools.responseWrapper(context, function) { response, s ->
                val result = ResponseCurrencyCountry(
                    STY_JsonUtils.JsonStringToList(
                        s,
                        ResponseCurrencyCountry.DataDTO::class.java
                    )
                )
                providerCurrencyCountry.notifyListeners(result)
                // The parsed country list also replaces the value held in SettingsCaches, so the
                // cached copy is refreshed on every successful parse.
                SettingsCaches.responseCurrencyCountryProvider.value = result
                result
            })
    }


    /**语言列表*/
    fun netLanguage(
        context: Context?,
        function: ((ResponseLanguage?, String?) -> Unit)?
    ) {
        STY_NewBaseApi.get(STY_Api.getLanguage,
            STY_Tools.responseWrapper(context, function) { response, s ->
                val result = ResponseLanguage(
                    STY_JsonUtils.JsonStringToList(
                        s,
                        ResponseLanguage.DataDTO::class.java
                    )
                )
                providerLanguage.notifyListeners(result)
                SettingsCaches.responseLanguageProvider.value = result
                result
            })
    }

    /**tab列表*/
    fun netNavigation(
        context: Context?,
        function: ((ResponseNavigation?, String?) -> Unit)?
    ) {
        // The path is a literal with its own query string rather than an STY_Api constant. Nested
        // menus arrive through the recursive child list of each ChildDTO.
        STY_NewBaseApi.get("simple/nav?type=bottom",
            STY_Tools.responseWrapper(context, function) { response, s ->
                val result = ResponseNavigation(
                    STY_JsonUtils.JsonStringToList(
                        s,
                        ResponseNavigation.ChildDTO::class.java
                    )
                )
                result

            })
    }

    /**a设置货币*/
    fun netSetCurrency(
        currency_code: String, currencyCountry_id: Int, context: Context?,
        function: ((Boolean?, String?) -> Unit)?
    ) {
        // The post goes to the same STY_Api.getCurrency path used for the list, and only the code
        // is sent. The result is true only when response.code is 0.
        STY_NewBaseApi.post(STY_Api.getCurrency, mapOf("code" to currency_code),
            STY_Tools.responseWrapper(context, function) { response, s ->
                val result = response.code == 0
                // Listeners are notified in the same step with the code and id passed in, not
                // values read from the response. currencyCountry_id reaches only these listeners.
                providerSetCurrency.notifyListeners(
                    ResponseSetCurrency(
                        currency_code,
                        currencyCountry_id
                    )
                )
                result

            })
    }

    /**设置语言*/
    fun netSetLanguage(
        code: String, id: String, context: Context?,
        function: ((Boolean?, String?) -> Unit)?
    ) {
        // Same pattern as netSetCurrency: the code is posted to the language-list path, and
        // success means response.code == 0.
        STY_NewBaseApi.post(STY_Api.getLanguage, mapOf("code" to code),
            STY_Tools.responseWrapper(context, function) { response, s ->
                val result = response.code == 0
                // The id goes only to providerSetLanguage's listener, which stores it; the server
                // receives just the code.
                providerSetLanguage.notifyListeners(
                    ResponseSetLanguage(
                        code, id
                    )
                )
                result

            })
    }

    /**条款列表*/
    fun netTermServices(context: Context?, function: ((ResponseTermServices?, String?) -> Unit)?) {
        STY_NewBaseApi.get(STY_Api.termServices,
            STY_Tools.responseWrapper(context, function) { response, s ->
                val result = ResponseTermServices(
                    STY_JsonUtils.JsonStringToList(
                        s,
                        ResponseTermServices.DataDTO::class.java
                    )
                )
                result

            })
    }


    /**详情*/
    fun netTermServicesDetail(
        id: String, context: Context?,
        function: ((ResponseTermServicesDetail?, String?) -> Unit)?
    ) {
        // The detail URL is the list path plus "/" and the id, so id "12" requests termServices
        // followed by "/12". The body is parsed as a single object, not a list.
        STY_NewBaseApi.get(STY_Api.termServices+"/"+id,
            STY_Tools.responseWrapper(context, function) { response, s ->
                STY_JsonUtils.StringToObject(
                    s,
                    ResponseTermServicesDetail::class.java
                )
            })
    }

    /**
     * APP新首页配置接口
     */
    fun getAppNewMenu(
        context: Context?,
        activity: Activity,
        cacheMode: Int,
        callBack: (ResponseAppNewMenu?, String?) -> Unit
    ) {
        // Reads through the cache key "posterKeyHomeMenu" with the caller's cacheMode. Deliveries
        // to callBack carry "1" as the string argument on success and null on error.
        STY_BaseApi.getCacheKey(
            STY_Api.posterKeyHomeMenu,
            object : STY_JsonToListCallback<ResponseAppNewMenu.AppNewMenu>(ResponseAppNewMenu.AppNewMenu::class.java) {
                // A cached menu is delivered at most once: the flag "app_adPagePosterNewMenu" is
                // checked, and after notifying and calling back it is set to true. This is the
                // only place in this file that sets the flag.
                override fun onCacheSuccess(response: Response<MutableList<ResponseAppNewMenu.AppNewMenu>>?) {
                    super.onCacheSuccess(response)
                    val result=ResponseAppNewMenu(response?.body())
                    if(!STY_UserSPUtils.getInstance().getBoolean("app_adPagePosterNewMenu")){
                        LogUtils.wTag("cdsdssssdsd","的撒的是谁的飒飒的")
                        providerAppNewMenu.notifyListeners(result)
                        callBack(result,"1")
                        STY_UserSPUtils.getInstance().put("app_adPagePosterNewMenu",true)
                    }

                }

                // The network list is delivered only while the flag is still false. Unlike the
                // cache path, it does not set the flag, so once a cached menu has been delivered,
                // network results reach neither the provider nor callBack.
                override fun successFul(list: MutableList<ResponseAppNewMenu.AppNewMenu>?) {
                    val result=ResponseAppNewMenu(list)
                    if(!STY_UserSPUtils.getInstance().getBoolean("app_adPagePosterNewMenu")){
                        providerAppNewMenu.notifyListeners(result)
                        callBack(result,"1")
                    }
                }

                override fun onError(response: Response<MutableList<ResponseAppNewMenu.AppNewMenu>>?) {
                    super.onError(response)
                    // A failed request hands back null, unless a cached menu was delivered already.
                    if(!STY_UserSPUtils.getInstance().getBoolean("app_adPagePosterNewMenu")){
                        callBack(null, null)
                    }
                }
            }, "posterKeyHomeMenu", cacheMode, null
        )
    }


    /**
     * Holds the parsed list of sites. Every field is nullable and defaults to null, so JSON keys
     * missing from the body simply stay null.
     */
    class ResponseAppSite(var data: List<AppSiteList>? = null) {
        class AppSiteList {
            var id: Int? = null
            var domain: String? = null
            var name: String? = null
            var icon: String? = null
            var middle_east: Boolean? = null
            /**
             * Each site carries its own list of countries, each with its currency and language
             * codes.
             */
            var countries: List<CountriesDTO>? = null

            class CountriesDTO {
                var id: Int? = null
                var iso_code_2: String? = null
                var iso_code_3: String? = null
                var phone_code: String? = null
                var name: String? = null
                var currency_code: String? = null
                var language_code: String? = null
                var type: String? = null
                var status: Int? = null
            }
        }
    }

    class ResponseCurrency(var data: List<DataDTO>? = null) {
        class DataDTO {
            var id: Int? = null
            var title: String? = null
            var code: String? = null

            /**
             * Maps the JSON key "char" onto the Kotlin property charX.
             */
            @SerializedName("char")
            var charX: String? = null
            var value: Double? = null
            var is_default: Double? = null
            var left: Double? = null
        }
    }

    class ResponseCurrencyCountry(var data: List<DataDTO>? = null) {
        class DataDTO {
            var id: Int? = null
            var iso_code_2: String? = null
            var iso_code_3: String? = null
            var phone_code: String? = null
            var sa_name: String? = null
            var name: String? = null
            var currency_code: String? = null
            var language_code: String? = null
            var type: String? = null


            /**
             * Joins the two names with a slash. When STY_Tools.isNotEmpty accepts both, for
             * example name "A" and sa_name "B", the result is "A/B". When it rejects sa_name, name
             * is returned unchanged.
             */
            fun getFullName(): String? {
                var fullName = name
                if (STY_Tools.isNotEmpty(sa_name)) {
                    if (STY_Tools.isNotEmpty(fullName)) {
                        fullName += "/"
                    }
                    fullName += sa_name
                }
                return fullName
            }
        }
    }

    class ResponseLanguage(var data: List<DataDTO>? = null) {
        class DataDTO {
            var id: Int? = null
            var name: String? = null
            var code: String? = null
            var sort: Int? = null
            var image: String? = null
        }
    }

    class ResponseNavigation(var data: List<ChildDTO>? = null) {
        /**
         * Serializable, as is the nested LinkDetailDTO it references, so a whole tree of child
         * entries can go through Java serialization.
         */
        class ChildDTO: Serializable {
            var id: Int? = null
            var name: String? = null
            var label: String? = null
            var value: Int? = null
            var type: String? = null
            var parent_id: Int? = null
            var image_path: String? = null
            var link_id: Int? = null
            var link_detail: LinkDetailDTO? = null
            var link_type: String? = null
            var sort: Int? = null
            var deep_path: String? = null
            var country_id: Int? = null
            var hot: Int? = null
            var stress: Int? = null
            var child: List<ChildDTO>? = null
            var advertises: List<*>? = null

            class LinkDetailDTO: Serializable {
                var id: Int? = null
                var title: String? = null
                var seo_title: String? = null
                var seo_desc: String? = null
                var seo_keywords: String? = null
                var status: Int? = null
            }
        }
    }

    /**
     * Carries the requested currency code and country id from netSetCurrency to
     * providerSetCurrency's listener.
     */
    class ResponseSetCurrency(
        var currency_code: String? = null,
        var currencyCountry_id: Int? = null
    ) {}

    /**
     * Carries the requested language code and id from netSetLanguage to providerSetLanguage's
     * listener.
     */
    class ResponseSetLanguage(var language_code: String? = null, var language_id: String? = null) {}

    val providerCurrency: STY_Provider<ResponseCurrency> = STY_Provider()

    /**
     * The listener is attached inside apply, with the provider itself passed as the owner, so it
     * is in place before any netSetCurrency call can notify.
     */
    val providerSetCurrency: STY_Provider<ResponseSetCurrency> = STY_Provider<ResponseSetCurrency>().apply {
        addListener(this
            , { value ->
                if (STY_Tools.isNotEmpty(value?.currency_code)) {
                    STY_CommonSettingsData.setCurrencyCode(value?.currency_code!!)
                    SettingsCaches.responseSetCurrencyProvider.value?.currency_code = value?.currency_code
                }
                // The country id goes only into the SettingsCaches value, not into
                // STY_CommonSettingsData.
                if (STY_Tools.isNotEmpty(value?.currencyCountry_id)) {
                    SettingsCaches.responseSetCurrencyProvider.value?.currencyCountry_id=value?.currencyCountry_id
                }
                SettingsCaches.responseSetCurrencyProvider.put()

            })
    }


    val providerCurrencyCountry: STY_Provider<ResponseCurrencyCountry> = STY_Provider()

    val providerLanguage: STY_Provider<ResponseLanguage> = STY_Provider()

    /**
     * data is a MutableList because it is built straight from the list handed to the cache and
     * network callbacks.
     */
    class ResponseAppNewMenu(var data: MutableList<AppNewMenu>?=null) {
        class AppNewMenu: Serializable {
            var id: Int? = null
            var type: Int? = null
            var title: String? = null
            var image_id: Int? = null
            var image_width: Int? = null
            var image_height: Int? = null
            var image_path: String? = null
            var image_after_width: Int? = null
            var image_after_height: Int? = null
            var image_after_path: String? = null
            var group_id: Int? = null
            var tab_type: String? = null
            var can_show: Boolean? = null
            var sort: Int? = null
            var child_sort: Int? = null
            var date_start: String? = null
            var link_detail: List<LinkDetailDTO>? = null
            var multiple_entrances: List<*>? = null

            class LinkDetailDTO: Serializable {
                var link_id: Int? = null
                var link_path: String? = null
                var deep_path: String? = null
                var tabs_name: String? = null
                var link_detail: LinkDetailDTOA? = null
                var link_type: String? = null

                class LinkDetailDTOA: Serializable {
                    var id: Int? = null
                    var name: String? = null
                    var handle: String? = null
                }
            }
        }
    }

    val providerAppNewMenu: STY_Provider<ResponseAppNewMenu> = STY_Provider()

    /**
     * Registered at initialisation, like providerSetCurrency, but here both the code and the id
     * are also written to STY_CommonSettingsData.
     */
    val providerSetLanguage: STY_Provider<ResponseSetLanguage> = STY_Provider<ResponseSetLanguage>().apply {
        addListener(this
            , { value ->
                if (STY_Tools.isNotEmpty(value?.language_code)) {
                    STY_CommonSettingsData.setLanguageCode(value!!.language_code)
                    SettingsCaches.responseSetLanguageProvider.value?.language_code = value.language_code
                }
                if (STY_Tools.isNotEmpty(value?.language_id)) {
                    STY_CommonSettingsData.setLanguageId(value!!.language_id)
                    SettingsCaches.responseSetLanguageProvider.value?.language_id = value.language_id
                }
                SettingsCaches.responseSetLanguageProvider.put()

            })
    }


    /**
     * Entries of the terms list. Its fields are vals initialised to null, so only the JSON parser
     * fills them.
     */
    class ResponseTermServices(var data: List<DataDTO>? = null) {
        class DataDTO {
            val id: Int? = null
            val title: String? = null
            val show_in_checkout: Int? = null
        }
    }


    /**
     * Built directly from the whole response body by STY_JsonUtils.StringToObject in
     * netTermServicesDetail.
     */
    class ResponseTermServicesDetail {
        var id: Int? = null
        var title: String? = null
        var seo_title: String? = null
        var seo_desc: String? = null
        var seo_keywords: String? = null
        var show_in_checkout: Int? = null
        var content: String? = null
        var status: Int? = null
        var created_at: String? = null
        var updated_at: String? = null
    }


}
