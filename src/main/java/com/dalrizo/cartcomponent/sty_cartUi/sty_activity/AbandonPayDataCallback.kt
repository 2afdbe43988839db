/*
 * Parses a successful checkout response into STY_Abandon and passes it to bindAbandon with an
 * empty string. When parsing throws, the exception is logged under a fixed tag and nothing is
 * bound, so the screen keeps its previous state.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_activity

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils

internal class AbandonPayDataCallback(
    override val activity: STY_OrderConfirmationNewActivity,
    context: Context?
) : STY_StringSuccessDialogCallback(activity, context) {
    override fun successFul(responseStr: String) {
        var data: STY_Abandon? = null
        try {
            data =
                STY_JsonUtils.StringToObject(responseStr, STY_Abandon::class.java)
        } catch (e: Exception) {
            LogUtils.wTag("dsdsdsfdfdfdsfds", e)
        }
        if (null != data) {
            bindAbandon(activity, data, "")
        }
    }
}
