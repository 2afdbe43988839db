/*
 * Exposes one STY_LocalProvider for STY_ResponseSettingsDataNew that parses stored JSON with
 * STY_JsonUtils and selects the SharedPreferences save type.
 */
package app.settings.cache

import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_LocalProvider

object ResponseSettingsCache {
    val responseSettingsProvider = object :
        STY_LocalProvider<STY_ResponseSettingsDataNew>() {
        override fun jsonStringToObject(json: String): STY_ResponseSettingsDataNew? {
            return STY_JsonUtils.StringToObject(
                json,
                STY_ResponseSettingsDataNew::class.java
            )
        }

        // The key is the class's fully qualified name, so renaming or moving the class changes the
        // key.
        override val saveKey: String = STY_ResponseSettingsDataNew::class.java.name

        override val saveType = Type.SharedPreferences
    }

}
