/*
 * Shows the product list for one piece-sale id, loading it from "piece_sale/products" 20 items per
 * page. initViews reads the arguments set by newInstance, and normalListType then picks one of two
 * setups: STY_GoodListAdapter over adapterData, or a three-column STY_NANYuanAdapter over
 * goodsList. Both setups share the page counter. Pull-to-refresh resets it to 1 and load-more
 * increments it before each request. ProductsCallback reads page when the response arrives to
 * decide whether to replace or append. Back-to-top clicks and product impressions are sent to
 * trace logging.
 */
package com.dalrizo.merchandise.sty_ui.sty_fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.dalrizo.commonbase.sty_base.STY_BaseFragment
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_NANYuanAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_utils.GoodsListOrganizer
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

class STY_NANYuanFragment : STY_BaseFragment() {
    /**
     * Filled from the arguments in initViews and sent as the "id" query parameter.
     */
    var pieceSaleId: String = ""
    /**
     * Chooses the adapter setup, enables pull-to-refresh, and selects the branch taken in
     * ProductsCallback.
     */
    var normalListType: Boolean = false
    /**
     * One-based page index; a response that arrives while it is 1 replaces the list instead of
     * appending to it.
     */
    var page = 1
    private var nanYuanAdapter: STY_NANYuanAdapter? = null
    var goodListAdapter: STY_GoodListAdapter? = null

    /**
     * Rows for nanYuanAdapter, used only when normalListType is false; the callback changes it and
     * then calls notifyDataSetChanged.
     */
    private val goodsList: MutableList<STY_GoodListDataDTO> = mutableListOf()
    /**
     * Rows for goodListAdapter in normal mode, filled by GoodsListOrganizer from each response.
     */
    var adapterData: MutableList<MultiItemEntity> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.sty_merchandise_piece_sale_products
    }

    /**
     * The keys put here must match the ones read in initViews.
     */
    fun newInstance(pieceSaleId: String, normalListType: Boolean): STY_NANYuanFragment {
        val fragment = STY_NANYuanFragment()
        val args = Bundle()
        args.putString("pieceSaleId", pieceSaleId)
        args.putBoolean("normalListType", normalListType)
        fragment.arguments = args
        return fragment
    }

    override fun initViews() {
        // requireArguments throws when no bundle is set, and a missing key becomes the text "null"
        // through toString.
        pieceSaleId = requireArguments().getString("pieceSaleId").toString()
        normalListType = requireArguments().getBoolean("normalListType")
        // Pull-to-refresh works only in normal mode.
        rootView.findViewById<STY_SwipeRefreshLayout>(R.id.pieceSaleProductsSwipeLayout).isEnabled =
            normalListType
        // setupAdapter also sends the first page request.
        setupAdapter()

        // The back-to-top button is shown only after scrolling far enough down
        rootView.findViewById<RecyclerView>(R.id.pieceSaleProductsRecyclerView).viewTreeObserver.addOnScrollChangedListener {
            // Shows the button once the list is scrolled past two screen heights, for example past
            // 4000 px on a 2000 px screen.
            if (rootView.findViewById<RecyclerView>(R.id.pieceSaleProductsRecyclerView)
                    .computeVerticalScrollOffset() > ScreenUtils.getScreenHeight() * 2
            ) {
                rootView.findViewById<RelativeLayout>(R.id.pieceSaleProductsRetRl).visibility =
                    View.VISIBLE
            } else {
                rootView.findViewById<RelativeLayout>(R.id.pieceSaleProductsRetRl).visibility =
                    View.INVISIBLE
            }
        }

        rootView.findViewById<RelativeLayout>(R.id.pieceSaleProductsRetRl).setOnClickListener {
            rootView.findViewById<RecyclerView>(R.id.pieceSaleProductsRecyclerView).scrollToPosition(0)
            // Hidden at once, without waiting for the scroll listener to run again.
            rootView.findViewById<RelativeLayout>(R.id.pieceSaleProductsRetRl).visibility =
                View.INVISIBLE
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK,
                TraceEvent.PROMOTE_PRODUCT_LIST,
                mapOf(),
                TraceDpType.page_promote_product_list,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf(
                    "bussiness" to TraceBussiness.activity,
                    "page_id" to "page_promote_product_list",
                    "page_name" to "page_promote_product_list",
                    "event_id" to "click_modal_back_to_top"
                )
            )
        }

        rootView.findViewById<STY_SwipeRefreshLayout>(R.id.pieceSaleProductsSwipeLayout)
            .setOnRefreshListener {
                // Resetting first makes the callback clear old rows and stop the refresh spinner.
                page = 1
                requestProducts(isDialog = false)
            }
    }

    fun setupAdapter() {
        if (normalListType) {
            //初始化RecycleView
            STY_StaggeredGridLayoutUtils().staggeredGridLayout(
                mContext,
                rootView.findViewById<RecyclerView>(
                    R.id.pieceSaleProductsRecyclerView
                ), 0
            )

            // adapterData is passed here, so later changes to it reach the screen through
            // notifyDataSetChanged.
            goodListAdapter = STY_GoodListAdapter(
                activity, mContext,
                adapterData, activity?.supportFragmentManager,
                "4", "6", STY_ActivityPageType.GOODSDETAILS,
                "", "", true
            )
            rootView.findViewById<RecyclerView>(R.id.pieceSaleProductsRecyclerView).adapter =
                goodListAdapter

            // Only this first load passes isDialog = true; refresh and load-more pass false.
            requestProducts(true)

            goodListAdapter?.loadMoreModule?.setOnLoadMoreListener {
                goodListAdapter?.loadMoreModule?.isEnableLoadMore = true
                // The page is incremented before the request, so the callback sees the new page
                // number.
                page++
                requestProducts(isDialog = false)
            }
            goodListAdapter?.loadMoreModule?.isAutoLoadMore = true
            // Load-more does not fire while the rows do not fill the screen, so a short first page
            // stays a single request.
            goodListAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        } else {
            //初始化RecycleView
            rootView.findViewById<RecyclerView>(R.id.pieceSaleProductsRecyclerView).layoutManager =
                StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

            // The lambda gets an exposure flag and an adapter position for each item that enters
            // or leaves view.
            nanYuanAdapter = STY_NANYuanAdapter(
                R.layout.sty_merchandise_item_n_a, goodsList,
                requireActivity()
            ) { isExposed, position ->
                if (goodsList.isNotEmpty()) {
                    // Position 0 is skipped and position n maps to goodsList[n - 1]; for example,
                    // position 3 reports goodsList[2] with rank 2.
                    if (position > 0 && position - 1 < goodsList.size) {
                        val itemType = if (isExposed) {
                            ExposeType.ADD.value
                        } else {
                            ExposeType.DELETE.value
                        }
                        val dataSty = goodsList[position - 1]
                        // The key depends only on the product id, so a product's ADD and DELETE
                        // events share it.
                        val exposeKey = "FlashSalesFragment_pro_${dataSty.id}"
                        trackProductImpression(dataSty, position - 1, exposeKey, itemType)
                    }
                }
            }
            rootView.findViewById<RecyclerView>(R.id.pieceSaleProductsRecyclerView).adapter =
                nanYuanAdapter

            requestProducts(true)

            nanYuanAdapter?.loadMoreModule?.setOnLoadMoreListener {
                nanYuanAdapter?.loadMoreModule?.isEnableLoadMore = true
                page++
                requestProducts(isDialog = false)
            }
            nanYuanAdapter?.loadMoreModule?.isAutoLoadMore = true
            nanYuanAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        }
    }

    /**
     * The limit of 20 is the page size that ProductsCallback compares against to detect the last
     * page.
     */
    fun requestProducts(isDialog: Boolean) {
        val params: MutableMap<String, String> = HashMap()
        params["id"] = pieceSaleId
        params["limit"] = "20"
        params["page"] = page.toString()
        STY_BaseApi.get(
            "piece_sale/products",
            params,
            ProductsCallback(isDialog, this, requireActivity(), mContext),
            null
        )
    }

    /**
     * Keeps a reference to the fragment so it can update the fragment's lists and adapters once
     * the response arrives.
     */
    private class ProductsCallback(
        isDialog: Boolean,
        private val fragment: STY_NANYuanFragment,
        activity: FragmentActivity,
        context: Context
    ) : STY_StringSuccessIsDialogCallback(activity, context, isDialog) {
        override fun successFul(responseStr: String?) {
            // A null body leaves the rows and the load-more state unchanged.
            if (responseStr != null) {
                val stGoodList = STY_JsonUtils.StringToObject(
                    responseStr,
                    STY_GoodList::class.java
                )
                if (fragment.normalListType) {
                    // On the first page, the old rows are cleared and the refresh spinner stops
                    // before the new rows are added.
                    if (fragment.page == 1) {
                        fragment.adapterData.clear()
                        fragment.rootView.findViewById<STY_SwipeRefreshLayout>(R.id.pieceSaleProductsSwipeLayout).isRefreshing =
                            false
                    }
                    GoodsListOrganizer().organizeGoodsList(stGoodList, fragment.adapterData)

                    // A short page ends paging. For example, 13 items calls loadMoreEnd, while
                    // exactly 20 calls loadMoreComplete and allows a request for the next page.
                    if (stGoodList.products.data.size < 20) {
                        fragment.goodListAdapter?.loadMoreModule?.let {
                            it.loadMoreEnd()
                        }
                    } else {
                        fragment.goodListAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                    fragment.goodListAdapter?.notifyDataSetChanged()
                    // Load-more is enabled again after each response in this mode.
                    fragment.goodListAdapter?.loadMoreModule?.isEnableLoadMore = true
                } else {
                    // A first page replaces goodsList, and later pages are appended to it.
                    if (fragment.page == 1) {
                        fragment.goodsList.clear()
                        if (stGoodList.products != null) {
                            if (stGoodList.products.data.size > 0) {
                                fragment.goodsList.addAll(stGoodList.products.data)
                            }
                        }
                    } else {
                        if (stGoodList.products != null) {
                            if (stGoodList.products.data.size > 0) {
                                fragment.goodsList.addAll(stGoodList.products.data)
                            }
                        }
                    }
                    // A null products block counts as zero items, so paging ends.
                    if ((stGoodList.products?.data?.size ?: 0) < 20) {
                        fragment.nanYuanAdapter?.loadMoreModule?.let {
                            it.loadMoreEnd()
                        }
                    } else {
                        fragment.nanYuanAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                    // The refresh spinner is not touched here because pull-to-refresh is disabled
                    // in this mode.
                    fragment.nanYuanAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sends one impression or exposure-removal event for a product; rank is its index in
     * goodsList.
     */
    fun trackProductImpression(
        dataSty: STY_GoodListDataDTO,
        rank: Int,
        exposeKey: String,
        traceType: String
    ) {
        var sky = ""
        var price = ""
        var specialPrice = ""
        // Takes the sku and prices from defaultSku when present, otherwise from the first entry of
        // skus.
        dataSty.defaultSku?.let {
            sky = it.sku ?: ""
            // The price is used only when it is a String; any other type gives an empty string.
            price = if (it.price is String) it.price as String else ""
            specialPrice = it.flash_sale_sku?.price?.price ?: ""
        } ?: run {
            // With no defaultSku and no skus, the sku and both prices are sent as empty strings.
            if (!dataSty.skus.isNullOrEmpty()) {
                price = dataSty.skus[0]?.origin_price ?: ""
                specialPrice = dataSty.skus[0]?.special_price ?: ""
                sky = dataSty.skus[0]?.sku ?: ""
            }
        }
        // exposeKey and traceType (the ADD or DELETE value) go to the exposure logger together
        // with the product fields.
        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION,
            TraceEvent.product_list_product_impression,
            mapOf(
                "product" to (dataSty.id ?: ""),
                "sku" to sky,
                "category" to dataSty.product_basic_category.toString(),
                "brand" to "DALRIZO",
                "original_price" to price,
                "price" to specialPrice,
                "rank" to rank,
            ),
            TraceDpType.page_promote_product_list,
            TraceLogType.EVENT,
            TraceEventType.IMPRESSION,
            mapOf(
                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_promote_product_list",
                "page_name" to "page_promote_product_list",
                "page_module" to "promote",
                "event_id" to "impression_product",
            ),
            exposeKey,
            traceType
        )
    }
}
