/*
 * Asks the chat service to close the current visitor's session and, once it replies successfully,
 * blanks the stored live chat details.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_logevent.service.userAgent.STY_ChicvUserAgentDataManager
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringCallback

class STY_BackLiveChatUtils {
    companion object {
        /** The chat service's host, a setting: the close of a stale chat session goes there. */
        @JvmField
        var host = "https://support.example"
    }

    fun backLiveChat() {
        // Logged-in users are identified by app uid, guests by app cid.
        val visitorId = if (STY_GlobalFunc.hasLogin()) {
            STY_ChicvUserAgentDataManager.getAppUid()
        } else {
            STY_ChicvUserAgentDataManager.getAppCid()
        }
        val params = HashMap<String, String>()
        params["visitorId"] = visitorId

        // The path is appended straight to host, so a trailing slash there would produce a double
        // slash.
        STY_BaseApi.postCloseSession("$host/css/myapi/chat/wsService/api/closeSession",
            params,
            object : STY_StringCallback() {
                override fun successFul(responseStr: String) {
                    // These six keys are reset to empty strings only here, so they stay stored if
                    // success is never reported.
                    STY_UserSPUtils.getInstance().put("liveChatUrl", "")
                    STY_UserSPUtils.getInstance().put("liveChatName", "")
                    STY_UserSPUtils.getInstance().put("liveChatEMail", "")
                    STY_UserSPUtils.getInstance().put("liveChatOrderNumber", "")
                    STY_UserSPUtils.getInstance().put("liveChatQuestionType", "")
                    STY_UserSPUtils.getInstance().put("liveChatQuestion", "")
                }

            },
            null)

    }
}
