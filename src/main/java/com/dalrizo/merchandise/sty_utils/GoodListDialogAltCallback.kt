/*
 * Parses a successful response into STY_GoodList, stores it as the dialog's goodList and passes
 * the parsed list to handleGoodList along with the context. Empty responses return early and leave
 * the dialog unchanged. isDialog is only forwarded to the base callback.
 */
package com.dalrizo.merchandise.sty_utils

import android.app.Activity
import android.content.Context
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList

internal class GoodListDialogAltCallback(
    activity: Activity,
    context: Context,
    private val dialog: STY_ActivityListDialog,
    isDialog: Boolean,
) : STY_StringSuccessIsDialogCallback(activity, context, isDialog) {
    override fun successFul(responseStr: String) {
        if (responseStr.isEmpty()) return
        val goodsList = STY_JsonUtils.StringToObject(responseStr, STY_GoodList::class.java)
        dialog.goodList = STY_JsonUtils.StringToObject(responseStr, STY_GoodList::class.java)
        dialog.handleGoodList(goodsList, context)
    }
}
