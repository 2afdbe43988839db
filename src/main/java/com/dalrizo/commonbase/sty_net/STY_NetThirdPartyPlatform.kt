/*
 * A single POST sends the id under "one_signal_id", and the answer text is parsed into
 * ResponseAddOneSignalId.
 */
package com.dalrizo.commonbase.sty_net

import android.content.Context
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools

/**
 * 第三方平台接口: ties the device's OneSignal id to the logged-in account.
 */
object STY_NetThirdPartyPlatform {

    /** 上传OneSignal id */
    fun netAddOneSignalId(id: String, context: Context?, function: ((ResponseAddOneSignalId?, String?) -> Unit)?) {
        STY_NewBaseApi.post(STY_Api.third_OneSignal, mapOf("one_signal_id" to id),
            STY_Tools.responseWrapper(context, function) { response, s ->
                STY_JsonUtils.StringToObject(s, ResponseAddOneSignalId::class.java)
            })
    }

    class ResponseAddOneSignalId {
        /**
         * Stays false when the answer holds no result, or when it cannot be parsed into this
         * object.
         */
        var result: Boolean = false
    }
}
