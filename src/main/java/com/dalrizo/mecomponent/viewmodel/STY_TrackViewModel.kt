/*
 * Requests one page of browse history for the current app user and publishes the parsed product
 * list to the shared TrackProductsHolder.liveData. loadBrowseHistory builds the request parameters
 * and hands a BrowseHistoryCallback to STY_BaseApi.get. On success the callback stops the refresh
 * indicator when refreshing and tags the result, so observers can tell page 1 from later pages.
 */
package com.dalrizo.mecomponent.viewmodel

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.ViewModel

import com.lzy.okgo.model.HttpParams
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout
import com.dalrizo.commonbase.sty_logevent.service.userAgent.STY_ChicvUserAgentDataManager
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListProductsDTO
import com.dalrizo.merchandise.utils.TrackProductsHolder

class STY_TrackViewModel : ViewModel() {


    /**
     * 获取浏览历史
     */
    fun loadBrowseHistory(activity: Activity, mContext: Context, page: Int,isRefresh:Boolean,isDialog:Boolean,swipe_toload_layout: STY_SwipeRefreshLayout) {
        val params = HttpParams()
        params.put("page",page)
        // Each request asks for a fixed page size of 20.
        params.put("limit", "20")
        params.put("customer_id", STY_ChicvUserAgentDataManager.getAppUid())
        STY_BaseApi.get("browse_history", params, BrowseHistoryCallback(activity, mContext,isDialog,isRefresh,swipe_toload_layout,page), null)
    }

    class BrowseHistoryCallback(
        activity: Activity,
        context: Context?,
        loading: Boolean,
        val isRefresh: Boolean,
        val swipe_toload_layout:STY_SwipeRefreshLayout,
    val page: Int
    ) :STY_StringSuccessIsDialogCallback(
        activity, context, loading
    ) {
        override fun successFul(responseStr: String) {
            // An empty body publishes nothing and returns before the refresh indicator is stopped.
            if (TextUtils.isEmpty(responseStr)) return
            var bean = STY_JsonUtils.StringToObject(
                responseStr,
                STY_GoodListProductsDTO::class.java
            )

            if (isRefresh){
                swipe_toload_layout.isRefreshing = false
            }

            // Page 1 is tagged "1", every later page "2".
            if (page == 1) {
                bean.isTrackString = "1"
            }else{
                bean.isTrackString = "2"
            }

            TrackProductsHolder.liveData.value =  bean
        }
    }
}
