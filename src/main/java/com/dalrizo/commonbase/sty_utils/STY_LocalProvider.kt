/*
 * Persists one value of type T under saveKey, either in shared preferences or in a file under the
 * provider directory, always addressed by saveKey.toMd5Sha(). Reading value loads it lazily
 * through getT and the subclass's jsonStringToObject. Assigning a different value writes it at
 * once through putT, which serializes with objectToJsonString (Gson unless overridden). put()
 * rewrites the current value on demand.
 */
package com.dalrizo.commonbase.sty_utils

import com.google.gson.Gson
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.toMd5Sha

/**
 * 本地存储工具类，不允许直接使用，必须继承并实现其所需功能。
 * 继承的类可实现对对象存储的功能。
 */
// 抽象类
abstract class STY_LocalProvider<T>(value: T? = null) {
    enum class Type {
        SharedPreferences, File
    }
    open val saveType = Type.SharedPreferences

// 存储键
    abstract val saveKey: String

    // 对象赋值
    var value : T? = value
        get() {
            // A null cached value triggers a fresh load on every read, so an entry that parses to
            // null is read again each time.
            if (field == null) {
                field = getT()
            }
            return field
        }
        set(value) {
            // The comparison uses equals, so assigning an equal object writes nothing; after
            // changing an object in place, call put() to persist it.
            if (field != value) {
                field = value
                putT(value) // 改变存储内容
            }
        }

    private val defaultObjStr: String = "{}"

    // json字符串转对象
    abstract fun jsonStringToObject(jsonString: String): T?

    private fun getT() :T?{
        var obj: T? = null
        when (saveType) {
            Type.SharedPreferences -> {
                val sp = STY_GlobalFunc.sharedPreferences
                // A missing key yields "{}", which is passed to the subclass parser, so a first
                // read gets whatever that parser builds from an empty object.
                val objString = sp?.getString(saveKey.toMd5Sha(), defaultObjStr)
                if (objString != null) {
                    obj = jsonStringToObject(objString)
                }
            }

            Type.File -> {
                try {
                    var objString = STY_FileUtil.readFile("${STY_GlobalVariable.localProviderPath}/${saveKey.toMd5Sha()}")
                    // An empty file is treated like a missing one and parsed as "{}"; read or
                    // parse exceptions are logged and leave the result null.
                    if (STY_Tools.isEmpty(objString)) {
                        objString = defaultObjStr
                    }
                    obj = jsonStringToObject(objString)
                } catch (e: Exception) {
                    "$e".logWtf()
                }
            }
        }
        return obj
    }
    private fun putT(obj: T?) {
        val key = saveKey
        when (saveType) {
            Type.SharedPreferences -> {
                val spEdit = STY_GlobalFunc.sharedPreferencesEdit
                if (obj != null) {
                    spEdit?.putString(key.toMd5Sha(),objectToJsonString(obj))
                    spEdit?.commit()
                } else {
                    spEdit?.remove(key.toMd5Sha())
                    spEdit?.commit()
                }
            }

            Type.File -> {
                try {
                    // For file storage a null value writes nothing and leaves the existing file
                    // untouched.
                    if (obj != null) {
                        val objStr = objectToJsonString(obj) ?: ""
                        STY_FileUtil.writeFile("${STY_GlobalVariable.localProviderPath}/${key.toMd5Sha()}", objStr)
                    }
                } catch (e: Exception) {
                    "$e".logWtf()
                }
            }
        }
    }

    open fun objectToJsonString(obj: T?): String? {
        return try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            // If serialization throws, "{}" is stored instead of the error propagating.
            defaultObjStr
        }
    }

    /** 手动存储 */
    fun put() {
        putT(value)
    }
}
