/*
 * Handles the goods-list network response for STY_GoodsListFragment. It toggles the customer
 * container by source type and parses the JSON into STY_GoodList. It passes the filter, the total
 * count, the collection banner and the products back to the fragment. When a search keyword yields
 * no products, it disables pull-to-refresh and loads recommendations instead.
 */
package com.dalrizo.merchandise.sty_ui.sty_fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList

class GoodsListCallback(
    activity: FragmentActivity,
    showDialog: Boolean,
    private val fragment: STY_GoodsListFragment,
    context: Context
) : STY_StringSuccessIsDialogCallback(activity, context, showDialog) {

    override fun successFul(responseStr: String) {
        // An empty body returns before any view or fragment state is touched.
        if (responseStr.isEmpty()) {
            return
        }
        val visibleContainer = fragment.rootView.findViewById<View>(R.id.listMerchandiseCustomerRl)
        if (visibleContainer != null) {
            // Source type 1 hides the container, and any other value shows it.
            if (fragment.getSourceType() == 1) {
                visibleContainer.visibility = View.GONE
            } else {
                visibleContainer.visibility = View.VISIBLE
            }
        }
        // The parse can yield null, so the filter and inventory steps are guarded, and the later
        // steps are skipped.
        val response: STY_GoodList? = STY_JsonUtils.StringToObject(
            responseStr,
            STY_GoodList::class.java
        ) as STY_GoodList?
        if (response != null) {
            fragment.setFilterJson(response.filter)
            // Both meta and the inventoryTv view must exist before pagination.total is written.
            if (response.products.meta != null &&
                fragment.rootView.findViewById<View?>(R.id.inventoryTv) != null
            ) {
                fragment.rootView.findViewById<TextView>(R.id.inventoryTv).text =
                    response.products.meta!!.pagination.total
            }
        }
        if (response == null) {
            return
        }
        if (response.collection != null) {
            fragment.setupHeaderBanner(response.collection!!)
        }
        // With no keyword, results are applied even when empty. With a keyword, results are
        // applied only when at least one product came back.
        if (TextUtils.isEmpty(fragment.getSearchKeyword())) {
            fragment.applyGoodsListResponse(response)
        } else if (response.products.data.size > 0) {
            fragment.applyGoodsListResponse(response)
        } else {
            val refreshLayout = fragment.rootView.findViewById<STY_SwipeRefreshLayout>(R.id.goodsListSwipeLayout)
            refreshLayout?.isEnabled = false

            fragment.loadRecommendGoods()

            // Load-more is turned off and the search header shown only once, while load-more is
            // still enabled.
            if (fragment.isLoadMoreEnabled() == true) {
                fragment.setLoadMoreEnabled(false)
                fragment.showSearchHeader()
            }
        }
    }
}
