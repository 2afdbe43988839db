/*
 * Clears and reads the utm_ campaign fields and source_list kept in the preference store behind
 * STY_UserSPUtils, and copies the non-empty ones into a caller's parameter map.
 */
package com.dalrizo.commonbase.sty_utils

/**
 * desc   : CKO支付数据数据
 */
object ChicvCKOPayManager {
    /**
     * Writes empty strings, which generateKolParams then skips, so after this call it adds
     * nothing.
     */
    fun cleanKolParams(){
        STY_UserSPUtils.getInstance().put("utm_source", "")
        STY_UserSPUtils.getInstance().put("utm_medium", "")
        STY_UserSPUtils.getInstance().put("utm_campaign", "")
        STY_UserSPUtils.getInstance().put("utm_term", "")
        STY_UserSPUtils.getInstance().put("utm_content", "")
        STY_UserSPUtils.getInstance().put("source_list", "")
    }
    /**
     * Adds each non-empty stored value to signUp, overwriting any entry with the same key, and
     * returns that same map. A null signUp gets nothing added, and null is returned.
     */
    fun generateKolParams(signUp: MutableMap<String, String>?):MutableMap<String, String>?{

        val utm_source = STY_UserSPUtils.getInstance().getString("utm_source", "")
        val utm_medium = STY_UserSPUtils.getInstance().getString("utm_medium", "")
        val utm_campaign = STY_UserSPUtils.getInstance().getString("utm_campaign", "")
        val utm_term = STY_UserSPUtils.getInstance().getString("utm_term", "")
        val utm_content = STY_UserSPUtils.getInstance().getString("utm_content", "")
        val source_list = STY_UserSPUtils.getInstance().getString("source_list", "")
        if (utm_source.length>0) signUp?.put("utm_source", utm_source)
        if (utm_medium.length>0) signUp?.put("utm_medium", utm_medium)
        if (utm_campaign.length>0) signUp?.put("utm_campaign", utm_campaign)
        if (utm_term.length>0) signUp?.put("utm_term", utm_term)
        if (utm_content.length>0) signUp?.put("utm_content", utm_content)
        if (source_list.length>0) signUp?.put("source_list", source_list)
        return signUp
    }
}
