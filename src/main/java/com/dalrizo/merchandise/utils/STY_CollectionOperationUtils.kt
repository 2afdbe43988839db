/*
 * Keeps browsing history and wish-list state in step with the server and the screen. A history
 * deletion sends the chosen ids. On success, updateTrackList removes the matching items from the
 * caller's list and publishes what remains through TrackProductsHolder.liveData. For a logged-out
 * user it also saves that remainder under "appTrack", and syncTrackList runs the stored copy
 * through the same update. toggleCollection adds or cancels wish-list entries; on success it
 * updates the item, calls back and posts a CollectionGoodsItem event.
 */
package com.dalrizo.merchandise.utils

import android.app.Activity
import android.content.Context
import app.model.collection.CollectionGoodsItem
import com.dalrizo.commonbase.sty_logevent.service.userAgent.STY_ChicvUserAgentDataManager
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListProductsDTO
import org.json.JSONArray
import org.json.JSONObject

class STY_CollectionOperationUtils {
    /**
     * 删除浏览记录
     */
    fun deleteBrowseHistory(
        activity: Activity,
        mContext: Context,
        trackString: String,
        trackViewStyGoodList: List<String>,
        trackViewStyGoodListDataDTO: MutableList<STY_GoodListDataDTO>,
        dialog: STY_BaseNiceDialog
    ) {
        val productIdsArray = JSONArray().apply {
            for (i in 0 until trackViewStyGoodList.size) {
                put(trackViewStyGoodList[i])
            }
        }

        val param = JSONObject().apply {
            // customer_id is added only when the login flag is set, while product_ids (taken from
            // trackString) and all set to "0" are always sent.
            if (STY_GlobalFunc.loginStatus!!) put(
                "customer_id",
                STY_ChicvUserAgentDataManager.getAppUid()
            )
            put("product_ids", trackString)
            put("all", "0")
        }

        // updateTrackList runs only from successFul, so the local list and the dialog are touched
        // only after a successful response.
        STY_BaseApi.deleteList(
            "browse_history/destroy",
            param,
            object : STY_StringSuccessDialogCallback(activity,mContext) {
                override fun successFul(response: String?) {
                    updateTrackList(trackViewStyGoodList, trackViewStyGoodListDataDTO, dialog)
                }
            },
            null
        )
    }
    /**
     * 更新轨迹列表
     */
    fun updateTrackList(
        trackViewStyGoodList: List<String>,
        trackViewStyGoodListDataDTO: MutableList<STY_GoodListDataDTO>,
        dialog: STY_BaseNiceDialog
    ) {
        val data = STY_GoodListProductsDTO()
        val removeTrack = ArrayList<STY_GoodListDataDTO>()
        val wishListData = ArrayList<Any>()

        // 找出需要移除的轨迹
        for (i in 0 until trackViewStyGoodListDataDTO.size) {
            // Items are matched by id: each stored item whose id equals any id in
            // trackViewStyGoodList is collected. For example, stored ids a, b, c with list b leave
            // a, c after removeAll.
            for (j in 0 until trackViewStyGoodList.size) {
                if (trackViewStyGoodListDataDTO[i].id == trackViewStyGoodList[j]) {
                    removeTrack.add(trackViewStyGoodListDataDTO[i])
                }
            }
        }

        data.isTrackString = "1"
        // removeAll shortens the caller's list in place, and that same list object becomes
        // data.products, so the caller sees the change as well.
        trackViewStyGoodListDataDTO.removeAll(removeTrack)
        data.products = trackViewStyGoodListDataDTO
        // Every observer of the shared holder receives this value, and LiveData requires this
        // assignment to happen on the main thread.
        TrackProductsHolder.liveData.value=data
        // Only the logged-out path saves the remaining history as JSON under "appTrack", the key
        // syncTrackList reads back; logged-in users keep no local copy.
        if (!STY_GlobalFunc.loginStatus!!){
            STY_UserSPUtils.getInstance().put("appTrack", STY_JsonUtils.ObjectToJsonStr(data))
        }

        dialog.dismiss()
    }
    /**
     * 同步轨迹列表
     */
    fun syncTrackList(
        trackViewStyGoodList: List<String>,
        dialog: STY_BaseNiceDialog
    ) {
        // The stored copy written by updateTrackList supplies the list to filter, so a logged-out
        // session writes the filtered result back under the same key.
        val data = STY_JsonUtils.StringToObject(
            STY_UserSPUtils.getInstance().getString("appTrack"),
            STY_GoodListProductsDTO::class.java
        )
        updateTrackList(trackViewStyGoodList, data.products, dialog)
    }

    /**
     * 收藏/取消收藏操作
     */
    fun toggleCollection(
        activity: Activity,
        mContext: Context,
        inWish:Boolean,
        cancelCollectionList:List<Int>,
        position:Int,
        dto: STY_GoodListDataDTO?,
        onEvent: (newWishState: Boolean) -> Unit
    ) {

        STY_GlobalFunc.isLoginAndGo(mContext){
                val cancelCollectionArray = JSONArray().apply {
                    for (i in 0 until cancelCollectionList.size) {
                        put(cancelCollectionList[i])
                    }
                }
                val cancelParam = JSONObject().apply {
                    put("product_ids", cancelCollectionArray)
                }
                // inWish is the target state: true posts to the add endpoint and false to the
                // cancel one, with every id sent in product_ids.
                STY_BaseApi.postList(
                    if(inWish) "wish/add" else "wish/cancle",
                    cancelParam,
                    object : STY_StringSuccessCallback() {
                        override fun successFul(response: String?) {
                            dto?.let { it.in_wish = inWish }
                            onEvent(inWish)
                            // The event carries the first id as a string, so cancelCollectionList
                            // must hold at least one id.
                            STY_EventBusUtil.post(CollectionGoodsItem(cancelCollectionList[0].toString(), inWish,position,dto,cancelCollectionList))
                        }
                    },
                    null
                )

        }
    }
}
