/*
 * Talks to the push endpoint: netPush reads one page of the inbox and netPushClick posts a click
 * to the same path plus "/click". Both pass their request through STY_Tools.responseWrapper. They
 * hand it the caller's callback and a lambda that turns the reply into the result. A null callback
 * is allowed, because it is invoked with a safe call.
 */
package com.dalrizo.mecomponent.sty_net

import android.content.Context
import com.dalrizo.commonbase.sty_model.STY_ResponsePush
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools

/** The notification inbox: pages of pushes sent to this user, and marking one as opened. */
object STY_NetPushList {

    /** status is the value a push carries: 0 unread, 1 read. */
    enum class PushStatus(val status: Int) {
        Unread(0),
        Read(1),
    }

    /** One page of 20 pushes, of one status or (null) all. */
    fun netPush(pushStatus: PushStatus?, page: Int, context: Context?, function: ((STY_ResponsePush?, String?) -> Unit)?) {
        val params = mutableMapOf<String, Any>("page" to page, "limit" to 20)
        // With pushStatus null, no status key is sent, so the page holds pushes of every status;
        // Unread adds status=0.
        pushStatus?.let { params["status"] = it.status }
        STY_NewBaseApi.get(STY_Api.push, params,
            STY_Tools.responseWrapper<STY_ResponsePush?>(context, { r, m -> function?.invoke(r, m) }) { env, msg ->
                if (env.code != 0) null else STY_JsonUtils.StringToObject(msg, STY_ResponsePush::class.java)
            })
    }

    /** Marks the push as opened; the answer is true when the server took it. */
    fun netPushClick(id: String?, context: Context?, function: ((Boolean?, String?) -> Unit)?) {
        // A null id is sent as an empty string. The result is false, not null, when the envelope
        // code is anything but 0.
        STY_NewBaseApi.post(STY_Api.push + "/click", mapOf("id" to (id ?: "")),
            STY_Tools.responseWrapper<Boolean?>(context, { r, m -> function?.invoke(r, m) }) { env, _ -> env.code == 0 })
    }
}
