/*
 * Builds an image path by placing the given string between urlCacheHeard and "/image/".
 */
package com.dalrizo.commonbase.sty_utils

object STY_DealWithUrlUtils {
    fun returnUrlHeard(returnUrlString: String): String {
        return STY_GlobalVariable.urlCacheHeard + returnUrlString + "/image/"
    }

}
