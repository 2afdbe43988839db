/*
 * Parses a successful string response into an STY_Abandon and passes it to the address activity's
 * bindCheckoutData with an empty second argument. The activity and context are also given to the
 * base dialog callback.
 */
package com.dalrizo.mecomponent.sty_activity

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils

class AbandonCallback(val addressActivity: STY_AddAddressActivity, context:Context) : STY_StringSuccessDialogCallback(addressActivity,context) {
    override fun successFul(responseStr: String) {
        LogUtils.wTag("dsdsdsfdfdfdsfds",responseStr)
        val stringToObject = STY_JsonUtils.StringToObject(responseStr, STY_Abandon::class.java)
        // The parsed object goes on unchecked; this callback does not look at its contents.
        addressActivity.bindCheckoutData(stringToObject,"")
    }

    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
        super.onStart(request)
    }
}
