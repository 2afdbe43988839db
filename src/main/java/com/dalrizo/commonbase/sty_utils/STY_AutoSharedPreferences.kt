/*
 * Holds one string preference under saveKey, read lazily from shared preferences on first access
 * and saved on an IO coroutine whenever it is set.
 */
package com.dalrizo.commonbase.sty_utils

class STY_AutoSharedPreferences(val saveKey: String, val initializeValue: String? = null) {

    /** 是否首次读取标识 */
    private var isFirstGet = true

    /** 变量在sp里面实际的值 */
    var value: String? = null
        get() {
            // Only the first read touches storage; later null reads return null without reloading.
            if (field == null && isFirstGet) {
                isFirstGet = false
                // Falls back to initializeValue when no preferences object or stored value is
                // available.
                field = STY_GlobalFunc.sharedPreferences?.getString(saveKey, initializeValue) ?: initializeValue
            }
            return field
        }
        set(newValue) {
            field = newValue
            try {
                STY_MyCoroutineScope().runWithIO {
                    STY_GlobalFunc.sharedPreferencesEdit?.also { editor ->
                        editor.putString(saveKey, field)
                        editor.commit()
                    }
                }
            } catch (e: Exception) {
            }
        }
}
