/*
 * Java-static aliases of the same extension; MD5 and getMD5 return identical results.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_extension.toMd5Sha

/**
 * Lowercase hex MD5 of a string (see String.toMd5Sha).
 */
object STY_MD5Util {
    @JvmStatic
    fun MD5(text: String): String = text.toMd5Sha()

    @JvmStatic
    fun getMD5(text: String): String = text.toMd5Sha()
}
