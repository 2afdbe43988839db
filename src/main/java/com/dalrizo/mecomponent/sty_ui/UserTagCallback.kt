/*
 * When a user tag request succeeds, parses the response string into a list and saves the whole
 * list as a JSON array under USER_TAGE. Each entry is sent to OneSignal as its own tag. The
 * personal center is then refreshed with uiUpdate, followed by init.
 */
package com.dalrizo.mecomponent.sty_ui

import com.onesignal.OneSignal
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import org.json.JSONArray
import org.json.JSONObject

class UserTagCallback(private val personalCenter: STY_PersonalCenterView):STY_StringSuccessCallback() {
    override fun successFul( responseStr: String) {
        val list = STY_JsonUtils.stringToJsonArrays(responseStr)
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        for (i in list.indices) {
            jsonArray.put(list[i])
            // Keys come from list positions, so entries a and b become user_tag_0=a and
            // user_tag_1=b.
            jsonObject.put("user_tag_$i", list[i])
        }
        STY_UserSPUtils.getInstance().put("USER_TAGE", jsonArray.toString())
        OneSignal.sendTags(jsonObject)
        personalCenter.uiUpdate()
        personalCenter.init()
    }
}
