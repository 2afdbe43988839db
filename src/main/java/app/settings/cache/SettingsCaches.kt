/*
 * Groups five STY_LocalProvider singletons, one for each settings response type, and builds every
 * one the same way. Each parses JSON into its own class through STY_JsonUtils, uses that class's
 * fully qualified name as the save key, and selects the SharedPreferences type. Because the keys
 * come from distinct classes, no two providers share a key. Adding a provider means repeating the
 * same three overrides with a new type.
 */
package app.settings.cache

import com.dalrizo.commonbase.sty_net.STY_NetAppSettings
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_LocalProvider

object SettingsCaches {
    val appDomainProvider = object :
        STY_LocalProvider<STY_NetAppSettings.AppDomain>() {
        override fun jsonStringToObject(json: String): STY_NetAppSettings.AppDomain? {
            return STY_JsonUtils.StringToObject(
                json,
                STY_NetAppSettings.AppDomain::class.java
            )
        }

        // This value is computed once, when the object is created. For a nested class,
        // Class.getName joins the outer and inner names with a dollar sign.
        override val saveKey: String = STY_NetAppSettings.AppDomain::class.java.name

        override val saveType = Type.SharedPreferences
    }

    /**
     * The two language providers keep the read-language and set-language responses apart, each
     * under its own class-named key.
     */
    val responseLanguageProvider =
        object : STY_LocalProvider<STY_NetSettings.ResponseLanguage>() {
            override fun jsonStringToObject(json: String): STY_NetSettings.ResponseLanguage? {
                return STY_JsonUtils.StringToObject(
                    json,
                    STY_NetSettings.ResponseLanguage::class.java
                )
            }

            override val saveKey: String = STY_NetSettings.ResponseLanguage::class.java.name

            override val saveType = Type.SharedPreferences
        }
    val responseSetLanguageProvider =
        object :
            STY_LocalProvider<STY_NetSettings.ResponseSetLanguage>() {
            override fun jsonStringToObject(json: String): STY_NetSettings.ResponseSetLanguage? {
                return STY_JsonUtils.StringToObject(
                    json,
                    STY_NetSettings.ResponseSetLanguage::class.java
                )
            }

            override val saveKey: String = STY_NetSettings.ResponseSetLanguage::class.java.name

            override val saveType = Type.SharedPreferences
        }
    /**
     * The currency responses likewise get separate providers, one for setting the currency and one
     * for currency-country data.
     */
    val responseSetCurrencyProvider =
        object :
            STY_LocalProvider<STY_NetSettings.ResponseSetCurrency>() {
            override fun jsonStringToObject(json: String): STY_NetSettings.ResponseSetCurrency? {
                return STY_JsonUtils.StringToObject(
                    json,
                    STY_NetSettings.ResponseSetCurrency::class.java
                )
            }

            override val saveKey: String = STY_NetSettings.ResponseSetCurrency::class.java.name

            override val saveType = Type.SharedPreferences
        }
    val responseCurrencyCountryProvider =
        object :
            STY_LocalProvider<STY_NetSettings.ResponseCurrencyCountry>() {
            override fun jsonStringToObject(json: String): STY_NetSettings.ResponseCurrencyCountry? {
                return STY_JsonUtils.StringToObject(
                    json,
                    STY_NetSettings.ResponseCurrencyCountry::class.java
                )
            }

            override val saveKey: String = STY_NetSettings.ResponseCurrencyCountry::class.java.name

            override val saveType = Type.SharedPreferences
        }


}
