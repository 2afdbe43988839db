/*
 * Requests invite data with GET calls and passes each parsed result, or null when the response
 * code is not zero, to the optional callback through STY_Tools.responseWrapper.
 */
package com.dalrizo.merchandise.sty_net

import android.content.Context
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_InviteModul
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_InvitedModul

object STY_NetInviteActivity {
    fun  netInviteAd(id:String?, with:String, context: Context?,page:Int,limit:Int, function:((STY_InviteModul?, msg:String?)->Unit)?){

        // The id, limit, page and with values are sent together as one parameter map for each page
        // of results.
        STY_NewBaseApi.get( STY_Api.invite, mapOf("id" to id,  "limit" to limit, "page" to page, "with" to with) as Map<String, Any>, STY_Tools.responseWrapper<STY_InviteModul?>(context,function) { resp, str ->
            if (resp.code == 0) {
                // Only a code of zero leads to parsing the raw string.
                STY_JsonUtils.StringToObject(str, STY_InviteModul::class.java)
            } else {
                null
            }
        })
    }


    fun netInviteCode(context: Context?, function:((STY_InvitedModul?, msg:String?)->Unit)?){
        // An empty map is passed, so no parameters are sent.
        STY_NewBaseApi.get(STY_Api.inviteCode, mapOf(), STY_Tools.responseWrapper<STY_InvitedModul?>(context,function) { resp, str ->
            if (resp.code == 0) {
                STY_JsonUtils.StringToObject(str, STY_InvitedModul::class.java)
            } else {
                null
            }
        })
    }
}
