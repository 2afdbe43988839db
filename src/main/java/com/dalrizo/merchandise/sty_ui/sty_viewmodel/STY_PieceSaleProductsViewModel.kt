/*
 * Drives a paged, three-column staggered product grid for one piece sale. initRecyclerView must
 * run after nANYuanAdapter is assigned; it wires the adapter's load-more module so each scroll to
 * the end raises page and calls loadProducts. ProductsCallback then merges the reply into
 * productList and tells the module whether more pages exist. page is the shared cursor between the
 * listener, the request parameters and the callback.
 */
package com.dalrizo.merchandise.sty_ui.sty_viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_NANYuanAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.chad.library.adapter.base.module.BaseLoadMoreModule

class STY_PieceSaleProductsViewModel : ViewModel() {

    /**
     * Page number sent with the next request; a value of 1 makes the callback clear productList
     * before adding.
     */
    var page = 1;
    /**
     * Must be set by the owner before initRecyclerView, or the lateinit access throws.
     */
    lateinit var nANYuanAdapter: STY_NANYuanAdapter
    private var productList: MutableList<STY_GoodListDataDTO> = ArrayList()


    fun initRecyclerView(
        activity: Activity, mContext: Context, pieceSaleId: String, recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = nANYuanAdapter
        nANYuanAdapter.loadMoreModule.setOnLoadMoreListener {
            nANYuanAdapter.loadMoreModule.isEnableLoadMore = true
            // page is raised before the request, so it already names the page being fetched when
            // the callback reads it.
            page += 1
            loadProducts(activity, mContext, pieceSaleId, recyclerView)
        }
        nANYuanAdapter.loadMoreModule.isAutoLoadMore = true
        nANYuanAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }


    fun loadProducts(
        activity: Activity, mContext: Context, pieceSaleId: String, recyclerView: RecyclerView
    ) {
        val parames: MutableMap<String, String> = HashMap()
        parames["id"] = pieceSaleId
        // The page size of 20 matches the threshold in ProductsCallback that decides whether
        // loading ends.
        parames["limit"] = "20"
        parames["page"] = page.toString()
        STY_BaseApi.get("piece_sale/products", parames, ProductsCallback(activity, mContext, this), null)
    }


    @SuppressLint("NotifyDataSetChanged")
    private class ProductsCallback(activity: Activity, mContext: Context,val viewModel: STY_PieceSaleProductsViewModel) :
        STY_StringSuccessDialogCallback(
            activity, mContext
        ) {
        override fun successFul(s: String?) {
            if (s == null) return
            val goodsListCallback = STY_JsonUtils.StringToObject(s, STY_GoodList::class.java)
            if (viewModel.page == 1) {
                viewModel.productList.clear()
                if (goodsListCallback.products != null && goodsListCallback.products!!.data.size >0) {
                    viewModel.productList.addAll(goodsListCallback.products!!.data)
                }
            } else {
                if (goodsListCallback.products != null && goodsListCallback.products!!.data.size >0) {
                    viewModel.productList.addAll(goodsListCallback.products!!.data)
                }
            }
            // Less than a full page means there is nothing more to load
            if (goodsListCallback.products == null || goodsListCallback.products!!.data.size < 20) {
                // For example, a reply with 12 items ends loading, while exactly 20 calls
                // loadMoreComplete so the next scroll fetches the following page.
                viewModel.nANYuanAdapter.loadMoreModule.loadMoreEnd()
            } else {
                viewModel.nANYuanAdapter.loadMoreModule.loadMoreComplete()
            }
            viewModel.nANYuanAdapter.notifyDataSetChanged()
        }

    }
}
