/*
 * Sets up STY_LocalProvider storage for the search screen's RecentSearchWords: the key is that
 * class's fully qualified name, the type is SharedPreferences, and stored JSON is parsed back with
 * STY_JsonUtils.
 */
package com.dalrizo.merchandise.sty_ui

import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_LocalProvider

class RecentSearchStore : STY_LocalProvider<STY_SearchActivity.RecentSearchWords>() {

    override val saveKey: String
        get() = STY_SearchActivity.RecentSearchWords::class.java.name
    override val saveType: STY_LocalProvider.Type
        get() = Type.SharedPreferences

    override fun jsonStringToObject(str: String): STY_SearchActivity.RecentSearchWords? {
        return STY_JsonUtils.StringToObject(str, STY_SearchActivity.RecentSearchWords::class.java)
    }
}
