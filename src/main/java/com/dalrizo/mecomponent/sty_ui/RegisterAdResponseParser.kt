/*
 * Turns raw JSON into a register-ad response by parsing it as a list of data entries. The callback
 * argument is not read.
 */
package com.dalrizo.mecomponent.sty_ui

import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils

object RegisterAdResponseParser : Function2< STY_StringSuccessCallback,String?,STY_NetAd.ResponseRegisterAd?> {
    override fun invoke(resp: STY_StringSuccessCallback, json: String?): STY_NetAd.ResponseRegisterAd? {
        // A new response object is always built here, so the result is never null.
        return  STY_NetAd.ResponseRegisterAd(STY_JsonUtils.JsonStringToList(json,
            STY_NetAd.ResponseRegisterAd.DataDTO::class.java))
    }
}
