/*
 * Sends the two piece-sale requests and routes their JSON replies: one puts a matching message
 * into a given TextView, the other publishes the whole list through GoodsLiveData.goodsListEvent.
 * Each public method only builds parameters and starts a request through STY_BaseApi. The nested
 * callbacks do all parsing when the reply arrives, so results show up asynchronously and nothing
 * is returned to the caller.
 */
package com.dalrizo.merchandise.sty_ui.sty_viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_utils.GoodsLiveData

class STY_NANYuanViewModel : ViewModel() {

    /**
     * Posts the id as piece_sale_id. The callback holds the TextView and changes it only if the
     * reply has an entry with that same id.
     */
    fun loadListMessage(listMessageId: String, nAndNTitleTv: TextView) {
        val params = HashMap<String, String>()
        params["piece_sale_id"] = listMessageId
        STY_BaseApi.post(
            "piece_sale/list_message",
            params,
            PieceSaleMessageCallback(listMessageId, nAndNTitleTv),
            null
        )
    }


    fun loadPieceSaleList(activity: Activity, mContext: Context) {
        STY_BaseApi.get("piece_sale", PieceSaleListCallback(activity, mContext), null)
    }

    @SuppressLint("SetTextI18n")
    private class PieceSaleMessageCallback(
        val listMessageId: String,
        val nAndNTitleTv: TextView
    ) : STY_StringSuccessCallback() {
        override fun successFul(s: String?) {
            if (s == null) return
            val List =
                STY_JsonUtils.JsonStringToList(s, STY_GoodList::class.java) as MutableList<STY_GoodList>
            // Show the message belonging to the requested piece sale
            for (i in List.indices) {
                // When several entries carry the id, each one overwrites the text, so the last
                // match is shown; with no match the TextView keeps its current text.
                if (listMessageId == List[i].piece_sale_id) {
                    nAndNTitleTv.text = List[i].msg
                }
            }
        }

    }

    private class PieceSaleListCallback(
        activity: Activity,
        mContext: Context
    ) : STY_StringSuccessDialogCallback(activity, mContext) {
        override fun successFul(s: String?) {
            if (s == null) return
            val goodLists = STY_JsonUtils.JsonStringToList(
                s,
                STY_GoodList::class.java
            ) as MutableList<STY_GoodList>
            GoodsLiveData.goodsListEvent.setValue(goodLists)
        }
    }
}
