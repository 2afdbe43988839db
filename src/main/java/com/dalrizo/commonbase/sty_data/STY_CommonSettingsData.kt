/*
 * Resolves the user's currency country, currency code, language, PayPal client id and size unit by
 * trying sources in a fixed order. Values set through the setters come first, then the cached
 * settings providers, then hard-coded defaults. Each getter is an Elvis chain, so a setter's value
 * beats every cache until it is reset to null. Currency-country lookups match an uppercased
 * two-letter ISO code against the provider's currency-country list. The size unit is written to
 * user preferences on its first read.
 */
package com.dalrizo.commonbase.sty_data

import android.text.TextUtils
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_utils.STY_AutoSharedPreferences
import com.dalrizo.commonbase.sty_utils.STY_PhoneMessageUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import java.util.Locale
import app.settings.cache.ResponseSettingsCache
import app.settings.cache.SettingsCaches

/**
 * The private overrides below are held only in memory on this single process-wide object.
 */
object STY_CommonSettingsData {

    /**
     * Falls back from the chosen currency to the device locale country,
     * then the network/SIM country, then the app domain, and finally 223.
     */
    fun getCurrencyCountryId(): Int? = currencyCountryId ?: SettingsCaches.responseSetCurrencyProvider.value?.currencyCountry_id ?:
    runCatching { var countryId: Int? = null
        // runCatching turns any exception into null, and so does a missing list or no matching
        // iso_code_2, so the chain moves on to the telephony country. When several entries match,
        // the first one's id is taken.
        STY_Tools.isNotEmptyAndGo(Locale.getDefault().country) { lang ->
            val countryIso2: String? = lang.uppercase()
            STY_NetSettings.providerCurrencyCountry.value?.run {
                data?.filter { f -> f.iso_code_2 == countryIso2 }?.run{
                    if(isNotEmpty())  countryId = first().id
                }
            }
        }
        countryId
    }.getOrNull() ?: runCatching {var countryId: Int? = null
        // The network country is preferred over the SIM country, and each one is read twice: once
        // to test it and once to use it.
        var countryIso2: String? = if(STY_Tools.isNotEmpty(STY_PhoneMessageUtils.getNetworkCountryIso())) STY_PhoneMessageUtils.getNetworkCountryIso()
        else if(STY_Tools.isNotEmpty(STY_PhoneMessageUtils.getSimCountryIso())) STY_PhoneMessageUtils.getSimCountryIso() else null
        STY_Tools.isNotEmptyAndGo(countryIso2){
            // The comparison with iso_code_2 is case-sensitive, so the code is uppercased the same
            // way as in the locale path.
            countryIso2 = countryIso2!!.uppercase()
            val value =  STY_NetSettings.providerCurrencyCountry.value
            value?.run {
                data?.filter { f -> f.iso_code_2 == countryIso2 }?.run {
                    if (isNotEmpty()){
                        first().run {
                            countryId = id
                        }
                    }
                }
            }
        }
        countryId

    }.getOrNull() ?: (SettingsCaches.appDomainProvider.value?.id?: 223)


    /**
     * 帮用户选择默认货币CODE
     */
    fun getCurrencyCode(): String? = currencyCode ?: SettingsCaches.responseSetCurrencyProvider.value?.currency_code ?:
    ResponseSettingsCache.responseSettingsProvider.value?.currency_code ?: SettingsCaches.appDomainProvider.value?.currency_code ?: ""

    /**
     * 获取用户选择语言CODE
     */
    fun getLanguageCode(): String? = languageCode ?: SettingsCaches.responseSetLanguageProvider.value?.language_code ?:
    ResponseSettingsCache.responseSettingsProvider.value?.user_country?.language_code ?: SettingsCaches.appDomainProvider.value?.language_code?: "en"

    /**
     * 获取用户选语言ID
     */
    fun getLanguageId(): String? = languageId ?: SettingsCaches.responseSetLanguageProvider.value?.language_id ?:
    ResponseSettingsCache.responseSettingsProvider.value?.language_id ?: "10"

    /**
     * 获取用户选择语言名称
     */
    fun getLanguageName(): String {
        // This can be null only when a setter stored null and no later source has a value, because
        // the chain ends in "en"; a null then matches no entry.
        val languageCode = getLanguageCode()
        var languageName = ""
        SettingsCaches.responseLanguageProvider.value?.run {
            data?.forEach {
                // Every entry is checked and none is skipped, so if two entries share a code, the
                // last one's name wins. With no data or no match the result is "".
                if (it.code == languageCode) {
                    languageName = it.name?: ""
                }
            }
        }
        return languageName
    }

    /**
     * 获取默认 paypalClientId
     */
    fun getPaypalClientId(): String? =paypalClientId ?: ResponseSettingsCache.responseSettingsProvider.value?.run{
        // When neither the setter nor the settings cache gives a value, the placeholder string
        // below is returned.
        this.paypal_client_id
    } ?: "YOUR_PAYPAL_CLIENT_ID"

    /**
     * 获取商品信息 产品尺码 单位
     */
    fun getGoodsDetailsSizeChar(): String {
        // The preference is read again at the end, so the result always comes from storage. Once a
        // value is stored, later changes to size_standard_code are not picked up.
        val string = STY_UserSPUtils.getInstance().getString("GOODS_DETAILS_SIZE_CHAR")
        if (TextUtils.isEmpty(string)) {
            val value = ResponseSettingsCache.responseSettingsProvider.value
            // An empty or missing size_standard_code falls back to storing "US".
            if(!TextUtils.isEmpty(value?.size_standard_code))ResponseSettingsCache.responseSettingsProvider.value?.size_standard_code?.let { it1 ->
                STY_UserSPUtils.getInstance().put(
                    "GOODS_DETAILS_SIZE_CHAR",
                    it1
                )
            }
            else STY_UserSPUtils.getInstance().put("GOODS_DETAILS_SIZE_CHAR", "US")
        }
        return STY_UserSPUtils.getInstance().getString("GOODS_DETAILS_SIZE_CHAR")
    }

    /**
     *  设置全局 未读订单数()
     */
    val allOrderNum: STY_AutoSharedPreferences = STY_AutoSharedPreferences("${STY_CommonSettingsData::class.java.simpleName}.allOrderNum", "0")

    /**
     * 活动-店铺-內容相关
     */
    var storeId: String? = null
        get() = field ?: "1"


    /**
     * 选择的国家
     */
    val isClickSelectCountryItem: STY_AutoSharedPreferences =STY_AutoSharedPreferences("${STY_CommonSettingsData::class.java.simpleName}.isClickSelectCountryItem", "0")

    /**
     * Each setter overrides every cache source for its getter. Passing null brings the fallback
     * chain back.
     */
    fun setCurrencyCountryId(v: Int?){ this.currencyCountryId = v}
    private var currencyCountryId: Int? = null

    fun setCurrencyCode(v: String?){ this.currencyCode = v}
    private var currencyCode: String? = null

    fun setLanguageCode(v: String?){ this.languageCode = v}
    private var languageCode: String? = null

    fun setLanguageId(v: String?){ this.languageId = v}
    private var languageId: String? = null

    fun setPaypalClientId(v: String?){ this.paypalClientId = v}
    private var paypalClientId: String? = null

    var defaultTag: String = ""
        set(v) { field = v }

}
