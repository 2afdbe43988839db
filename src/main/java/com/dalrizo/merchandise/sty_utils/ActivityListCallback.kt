/*
 * Handles the reply that lists an activity's goods and feeds it into STY_ActivityListDialog,
 * choosing the parse model by activityType. Flash sales go straight to handleGoodList. Other
 * activities show their goods directly when product_type is "3"; otherwise they take the first
 * collection's handle, build the collection header and call loadGoods with that handle. The
 * dialog's collectionHandle, collectionCount and recyclerView are the state written here.
 */
package com.dalrizo.merchandise.sty_utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityGoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList

internal class ActivityListCallback(
    private val activityType: String,
    private val dialog: STY_ActivityListDialog,
    private val context: Context,
    private val activity: Activity,
    private val pageType: STY_ActivityPageType,
) : STY_StringSuccessCallback() {

    override fun successFul(responseStr: String) {
        if (TextUtils.isEmpty(responseStr)) return
        if ("flash_sale" == activityType) {
            val goodsList = STY_JsonUtils.StringToObject(responseStr, STY_GoodList::class.java)
            dialog.goodList = STY_JsonUtils.StringToObject(responseStr, STY_GoodList::class.java)
            dialog.handleGoodList(goodsList, context)
        } else {
            val goodsList =
                STY_JsonUtils.StringToObject(responseStr, STY_ActivityGoodList::class.java)
            // Product type "3" hides the dialog's recyclerView and skips loadGoods.
            if ("3" == goodsList.product_type) {
                val recyclerView: View? = dialog.recyclerView
                recyclerView?.setVisibility(View.GONE)
                dialog.handleActivityGoods(goodsList, activityType)
            } else {
                if (goodsList.collection != null && goodsList.collection.size > 0) {
                    // Only the first collection's handle is kept, while collectionCount records
                    // how many there were: three collections give a count of 3 and the handle at
                    // index 0.
                    val handle = goodsList.collection!![0]!!.handle
                    dialog.collectionHandle = handle
                    dialog.collectionCount =
                        goodsList.collection.size
                    dialog.setupCollectionHeader(
                        activity,
                        context,
                        goodsList.collection,
                        pageType
                    )
                } else {
                    // With no collections the handle becomes empty, and loadGoods below still runs
                    // with it.
                    dialog.collectionHandle = ""
                    val recyclerView: View? = dialog.recyclerView
                    recyclerView?.setVisibility(View.GONE)
                }
                dialog.loadGoods(
                    activity,
                    dialog.collectionHandle,
                    context
                )
            }
        }
    }
}
