/*
 * Requests user tags using the app cid and a stored user id, then saves the returned array locally
 * and sends the entries to OneSignal as indexed tags.
 */
package com.dalrizo.commonbase.sty_utils

import com.blankj.utilcode.util.LogUtils
import com.onesignal.OneSignal
import com.dalrizo.commonbase.sty_logevent.service.userAgent.STY_ChicvUserAgentDataManager
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import org.json.JSONArray
import org.json.JSONObject

class STY_UserTagUtils {
	fun userTagData() {
		val sspMap: MutableMap<String, String> =
			mutableMapOf(
				"cid" to STY_ChicvUserAgentDataManager.getAppCid(),
				"xid" to STY_UserSPUtils.getInstance().getString("USER_TAG_SSP_USER_ID")
			)

		STY_BaseApi.get(STY_Api.userTag, sspMap, object : STY_StringSuccessCallback() {
			override fun successFul(responseStr: String) {
				LogUtils.wTag("sdsdssdsdsdsadsa", responseStr)
				// Example: ["a","b"] is stored as that array and sent as
				// {"user_tag_0":"a","user_tag_1":"b"}; an empty list stores [] and sends no tags.
				val list = STY_JsonUtils.stringToJsonArrays(responseStr)
				val jsonArray = JSONArray()
				val json = JSONObject()
				list.size.let {
					for (i in 0 until it) {
						jsonArray.put(list[i])
						json.put("user_tag_$i", list[i])
					}
				}
				// Readers must use the same spelling, "USER_TAGE".
				STY_UserSPUtils.getInstance().put("USER_TAGE", jsonArray.toString())
				OneSignal.sendTags(json)

				LogUtils.wTag("dddddddddd", "")
			}
		}, null)

	}


}
