/*
 * Parses the auth-me JSON and returns it, or null when parsing yields nothing. When the result has
 * an ssp_user_id, the id is saved under two preference keys, and a goods tracking call fires if a
 * non-empty appTrack value is stored. A user tag request is then sent with the app cid and the id,
 * and its reply goes to a UserTagCallback for the same personal center.
 */
package com.dalrizo.mecomponent.sty_ui

import android.text.TextUtils
import com.dalrizo.commonbase.sty_logevent.service.userAgent.STY_ChicvUserAgentDataManager
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import lc.GoodsTracker

class UserAuthMeCallback(private val personalCenter: STY_PersonalCenterView) :
    Function2<STY_Tools.ResponseEnvelope,String,NetUser.ResponseAuthMe?> {
    override fun invoke(
        resp: STY_Tools.ResponseEnvelope,
        json: String
    ): NetUser.ResponseAuthMe? {
        val authMe = STY_JsonUtils.StringToObject(
            json,
            NetUser.ResponseAuthMe::class.java
        )
        authMe?.ssp_user_id?.let {
            val ssp_user_id = it
            STY_UserSPUtils.getInstance().put("USER_SSP_USER_ID", ssp_user_id)
            STY_UserSPUtils.getInstance().put("USER_TAG_SSP_USER_ID", ssp_user_id)
            if (!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("appTrack"))){
                GoodsTracker().track("", 2)
            }
            val params: MutableMap<String, String?> = HashMap()
            params["cid"] = STY_ChicvUserAgentDataManager.getAppCid()
            // Reads back the key written just above, so in this call xid equals the ssp_user_id.
            params["xid"] = STY_UserSPUtils.getInstance().getString("USER_TAG_SSP_USER_ID")
            STY_BaseApi.get(
                STY_Api.userTag, params,
                UserTagCallback(personalCenter), null
            )
        }
        return authMe
    }
}
