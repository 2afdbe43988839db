/*
 * Shows a paged grid of products for a collection handle, a search keyword or an activity. A
 * header row holds the sort buttons, and a right-side drawer holds the option and price filter.
 * initViews reads the route parameters, builds the adapter and calls reloadGoods, which resets to
 * page 1 and sends either requestGoodsList or requestActivityList. applyGoodList or
 * applyActivityList then enrich each product's SKU maps, append to dataItems and notify the
 * adapter. Sort taps, the drawer's Done and Reset, tab taps, pull-to-refresh and load-more all
 * change the shared fields pageNumber, sortType, filterQuery and collectionHandle, then go through
 * the same request routing. EventBus subscriptions registered in initViews keep the cart badge and
 * wish flags current and reload after login, while the adapter's visibility callback feeds
 * impression reports.
 */
package com.dalrizo.merchandise.sty_ui.sty_fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.JsonElement
import com.lzy.okgo.model.HttpParams
import com.dalrizo.commonbase.sty_base.STY_BaseApplication
import com.dalrizo.commonbase.sty_base.STY_BaseFragment
import com.dalrizo.commonbase.sty_commonView.STY_MyDrawerLayout
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_AddCartAnimationUtils
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_HomeCouponsUtils
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UriParams
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_adapter.STY_GoodsListTopHeardAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_ScreeningAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityGoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListCollectionDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListFilterDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetailsRecommended
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListBottom
import com.dalrizo.merchandise.sty_ui.sty_seekbar.STY_RangeSeekBar
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils
import com.dalrizo.merchandise.sty_utils.STY_ZeroBuyCartDialogUtils
import com.dalrizo.merchandise.sty_utils.GoodListOptionsBuilder
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.merchandise.sty_utils.GoodsListAdsUtils
import com.dalrizo.merchandise.sty_utils.FireBaseDataUtils
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.chad.library.adapter.base.entity.MultiItemEntity
import events.AddCartAnimationEvent
import events.CartCountEvent
import events.LoginStateEvent
import app.model.collection.CollectionGoodsItem
import app.model.collection.ZeroBuyEvent
import app.image.ImageLoader
import seekbar.RangeChangedListener
import app.settings.cache.ResponseSettingsCache
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * rootView and mContext are not declared in this class. Every view is looked up by id through
 * rootView each time it is needed, so the layout from getLayoutId must contain all of those ids,
 * including the ones inside the included header, search and empty-state layouts.
 */
class STY_GoodsListFragment : STY_BaseFragment() {
    /**
     * Raw filter block from the most recent response of either request path. The drawer listener
     * parses it into filterOptions only on the first opening after it becomes non-null.
     */
    var filterJson: JsonElement? = null
    /**
     * Position of the highlighted tab in the collection strip. A tab tap updates it, and
     * applyCollectionList reapplies it whenever the strip is rebuilt.
     */
    var selectedCollectionIndex: Int = 0
    /**
     * Read from the fragment arguments in initViews. A value of 1 hides the title bar and the cart
     * entry and takes the route parameters from the menu. A value of 2 is the only one for which
     * the add-to-cart animation runs.
     */
    var sourceType: Int = 0
    private var listTitle: String? = null // 列表标题
    /**
     * When non-empty, every reload goes through requestGoodsList with this handle. When empty,
     * activityType decides between the activity request and the plain list request.
     */
    private var collectionHandle: String? = null
    /**
     * When set, list requests send it as keywords instead of collection_handle, and an empty first
     * page adds a no-results header and loads recommendations.
     */
    private var searchKeyword: String? = null
    private var topHeaderAdapter: STY_GoodsListTopHeardAdapter? = null
    var goodsAdapter: STY_GoodListAdapter? = null
    private var staggeredLayoutManager: StaggeredGridLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null
    var screeningAdapter: STY_ScreeningAdapter? = null
    /**
     * Route parameters. When sourceType is 1 they come from the first menu tab's deep link,
     * otherwise from the intent extra goodListKey; initViews walks them once.
     */
    private var goodListParams: Map<String, String>? = HashMap()
    /**
     * Image keys compared against sku.image for SKUs that already carry goodsItemPicture. It
     * starts empty, and then those comparison loops do nothing.
     */
    var pictureMap: Map<String, Any>? = HashMap()
    private var activityType: String = ""
    /**
     * Titles shown in the horizontal collection strip. Every first page and each load-more request
     * clear it before it is rebuilt from a collection list.
     */
    private val collectionTitles: MutableList<String> = ArrayList()
    private var navigationTitles: MutableList<String> = ArrayList()
    /**
     * Rows handed to STY_GoodListAdapter: products have itemType 1 and advertising entries
     * itemType 2. Page 1 clears it and later pages append to it, and reportItemExposure maps
     * adapter positions onto it by subtracting one.
     */
    val dataItems: MutableList<MultiItemEntity> = ArrayList()
    /**
     * Drives the price button cycle. A price tap moves it from 0 to 1 to 2 and back to 0, while
     * choosing new or best-selling forces it to 0, so the next price tap starts at ascending.
     */
    var priceSortState: String? = "0"  //0默认，//1升序。//2降序。
    /**
     * Option and price clauses built by the drawer's Done button and sent as filters[must],
     * followed by statusQuery. For example, group 5 with values 12 and 13, group 7 with value 30
     * and a price range of 10 to 90 produce options_5=12,13|options_7=30|price=[10:90]|.
     */
    var filterQuery: String? = ""
    /**
     * Read only while Done builds filterQuery, as a marker of whether the current group has taken
     * its first value yet. It is cleared at the start of each group after the first, so a group's
     * first value is joined with = and the rest with commas.
     */
    var priceFilterQuery: String? = ""
    var attrFilterQuery: String? = ""
    var needReload: Boolean? = false
    /**
     * True until the drawer opens with a non-null filterJson. The open handler then builds the
     * drawer once and sets this false, so later responses do not rebuild the drawer content.
     */
    var drawerEnabled: Boolean? = true
    var loadMoreEnabled: Boolean? = true
    /**
     * Price bounds, as strings, sent in the price clause of filterQuery. They are seeded from the
     * price DTO when the drawer is built and rewritten on every slider change.
     */
    var minPrice: String = ""
    var maxPrice: String = ""
    var activityId: String = ""
    /**
     * One-based page index sent with every list request. reloadGoods, pullRefresh, the price
     * button and tab taps reset it to 1, and loadMoreRequested increments it. The apply methods
     * clear dataItems only when it is 1.
     */
    var pageNumber: Int = 1
    /**
     * Every reload path resets this to 20. The apply methods compare the number of received
     * products with the literal 20, so changing this field alone does not change where paging
     * stops.
     */
    var pageSize: Int = 20
    var selectedFilterName: String? = ""
    var selectedFilterId: String? = "-1"
    val skuOptionList: ArrayList<STY_GoodListSkusOptionsDTO> = ArrayList()
    val filteredItems: MutableList<MultiItemEntity> = ArrayList()
    /**
     * Only requestInventoryCount appends this after filterQuery. With an empty filterQuery the
     * clause sent is |status=1.
     */
    var filterDefault: String? = "|status=1"
    /**
     * The list and activity requests append this after filterQuery. Done and Reset both leave
     * filterQuery ending in a bar, so the status term is sent as its own clause, for example
     * |status=1 right after a Reset.
     */
    var statusQuery: String? = "status=1"
    /**
     * requestGoodsList maps this to the sorts parameter: 1 sends -released_at, 2 sends +price, 3
     * sends -price and 4 sends -statistic.season_sold. A value of 0, or anything else, sends an
     * empty sort.
     */
    var sortType: String? = "" // 1 新品，2 价格从低到高，3 价格从高到低，4 最好卖
    /**
     * Picks the empty-state text in the ad-free path of applyGoodList: 0 shows the load-failed
     * image with a visible button, and 1 shows the no-products image without one. Done sets 1;
     * Reset, refresh, load more and tab taps set 0.
     */
    var filterMode: Int? = 0 // 0表示默认，1表示筛选状态
    /**
     * Set once a collection tab is tapped. After that, an activity response no longer replaces
     * collectionHandle with its first collection or rebuilds the strip.
     */
    var collectionSelected: Boolean? = false //会场是否有选中的专辑
    /**
     * Parsed from the handles route parameter. Its first entry supplies the initial handle and
     * title.
     */
    var collectionList: List<STY_GoodListCollectionDTO> = ArrayList()
    /**
     * Source page code read from the intent extra tracePageFrom, defaulting to 7, and refined in
     * initViews from the route keys. It is passed to the adapter, chooses page_id in the
     * impression reports and picks the page-view variant in onResume.
     */
    var tracePageType: String = "7" //跳转来源类型
    /**
     * Extra parameters from the intent. They are sent with the page view only when tracePageType
     * is 2.
     */
    var traceParams: Map<String, String> = HashMap() //跳转参数信息
    var adpParam: String = ""
    // 保存最后一个参数
    var lastParamKey: String = ""
    var lastParamValue: String = ""
    /**
     * Filled from the menu tabs whose tab_type is new when sourceType is 1. Only the first entry's
     * deep link is used, to obtain goodListParams.
     */
    var navigationList: MutableList<STY_GoodListCollectionDTO> = ArrayList()
    /**
     * Filter groups parsed from filterJson. On each value, type is the checkbox shown in the
     * drawer and doneType tracks commitment: 0 is unselected, 1 is tapped since the last Done, 2
     * is committed by Done. Closing the drawer resets type to doneType == 2, so uncommitted taps
     * are dropped.
     */
    var filterOptions: List<STY_GoodListFilterDTO.OptionsDTO> = ArrayList()

    // 点击事件处理
    private val clickListener = View.OnClickListener { view: View? ->
        when (view) {
            // One listener serves the header, cart, back-to-top and empty-state views; the when
            // compares the clicked view with each view fetched by id. The new button toggles: if
            // it is already the active sort, sortType becomes 0 and all three labels go grey and
            // plain. Otherwise sortType becomes 1, the new label goes black and bold, and the
            // price arrow and priceSortState reset. Either way reloadGoods refetches page 1.
            rootView.findViewById<TextView>(R.id.goodsListNewTV) -> {
                if (sortType == "1") {
                    sortType = "0"
                    rootView.findViewById<ImageView>(R.id.goodsListPriceIv).apply {
                        setBackgroundResource(R.mipmap.sty_merchandise_icon_nor)
                    }
                    rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                        setTypeface(null, Typeface.NORMAL)
                        invalidate()
                    }
                    rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                        setTypeface(null, Typeface.NORMAL)
                        invalidate()
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                        setTypeface(null, Typeface.NORMAL)
                        invalidate()
                    }
                } else {
                    rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_000000))
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewTV).typeface = Typeface.DEFAULT_BOLD
                    priceSortState = "0"
                    rootView.findViewById<ImageView>(R.id.goodsListPriceIv).apply {
                        setBackgroundResource(R.mipmap.sty_merchandise_icon_nor)
                    }
                    rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                    }
                    sortType = "1"
                    rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                        setTypeface(null, Typeface.NORMAL)
                        invalidate()
                    }
                    rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                        setTypeface(null, Typeface.NORMAL)
                        invalidate()
                    }
                }
                reloadGoods()
            }
            // Reads the cached settings response. When cart_need_login is 0 the cart opens at
            // once; otherwise the jump is handed to isLoginAndGo to run after the login check.
            rootView.findViewById<RelativeLayout>(R.id.listMerchandiseCustomerRl) -> {
                val bean = ResponseSettingsCache.responseSettingsProvider.value as STY_ResponseSettingsDataNew?
                if (bean!!.cart_need_login == "0") {
                    STY_DeepPathLinkUtil.deepPathHome(activity, STY_DeepPath.cart, "cart", "", null, "")
                } else {
                    STY_GlobalFunc.isLoginAndGo(mContext) {
                        STY_DeepPathLinkUtil.deepPathHome(activity, STY_DeepPath.cart, "cart", "", null, "")
                    }
                }
            }
            // Jumps to the top and hides the button. The scroll listener in initViews shows it
            // again once the offset passes ten screen heights.
            rootView.findViewById<RelativeLayout>(R.id.goodsListReturRl) -> {
                rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView).scrollToPosition(0)
                rootView.findViewById<View>(R.id.goodsListReturRl).visibility = View.INVISIBLE
            }
            // Best-selling mirrors the new button with sortType 4. A second tap clears the sort to
            // 0; a first tap makes it the only black, bold label and resets the price arrow and
            // priceSortState.
            rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv) -> {
                if (sortType == "4") {
                    sortType = "0"
                    rootView.findViewById<ImageView>(R.id.goodsListPriceIv).apply {
                        setBackgroundResource(R.mipmap.sty_merchandise_icon_nor)
                    }
                    rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                    }
                    rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                        setTypeface(null, Typeface.NORMAL)
                        invalidate()
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                        setTypeface(null, Typeface.NORMAL)
                        invalidate()
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                        setTypeface(null, Typeface.NORMAL)
                        invalidate()
                    }
                } else {
                    rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_000000))
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                    }
                    rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).typeface = Typeface.DEFAULT_BOLD
                    priceSortState = "0"
                    rootView.findViewById<ImageView>(R.id.goodsListPriceIv).apply {
                        setBackgroundResource(R.mipmap.sty_merchandise_icon_nor)
                    }
                    rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                        setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                    }
                    sortType = "4"
                    rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                        setTypeface(null, Typeface.NORMAL)
                        invalidate()
                    }
                    rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                        setTypeface(null, Typeface.NORMAL)
                        invalidate()
                    }
                }
                reloadGoods()
            }
            // Each price tap advances priceSortState and sets the matching sort. From 0 it moves
            // to 1 with the up arrow and sortType 2, from 1 to 2 with the down arrow and sortType
            // 3, and otherwise back to 0 with sortType 0 and all labels grey.
            rootView.findViewById<RelativeLayout>(R.id.goodsListPriceRl) -> {
                when (priceSortState) {
                    "0" -> {
                        priceSortState = "1"
                        rootView.findViewById<ImageView>(R.id.goodsListPriceIv).apply {
                            setBackgroundResource(R.mipmap.sty_merchandise_icon_up)
                        }
                        rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                            setTextColor(mContext.resources.getColor(R.color.sty_commonbase_000000))
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                            setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                            setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                        }
                        rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                            setTypeface(Typeface.DEFAULT_BOLD)
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                            setTypeface(null, Typeface.NORMAL)
                            invalidate()
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                            setTypeface(null, Typeface.NORMAL)
                            invalidate()
                        }
                        sortType = "2"
                    }
                    "1" -> {
                        priceSortState = "2"
                        rootView.findViewById<ImageView>(R.id.goodsListPriceIv).apply {
                            setBackgroundResource(R.mipmap.sty_merchandise_icon_down)
                        }
                        rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                            setTextColor(mContext.resources.getColor(R.color.sty_commonbase_000000))
                            setTypeface(Typeface.DEFAULT_BOLD)
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                            setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                            setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                            setTypeface(null, Typeface.NORMAL)
                            invalidate()
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                            setTypeface(null, Typeface.NORMAL)
                            invalidate()
                        }
                        sortType = "3"
                    }
                    else -> {
                        priceSortState = "0"
                        rootView.findViewById<ImageView>(R.id.goodsListPriceIv).apply {
                            setBackgroundResource(R.mipmap.sty_merchandise_icon_nor)
                        }
                        rootView.findViewById<TextView>(R.id.goodsListPriceTv).apply {
                            setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                            setTypeface(null, Typeface.NORMAL)
                            invalidate()
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                            setTypeface(null, Typeface.NORMAL)
                            invalidate()
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                            setTypeface(null, Typeface.NORMAL)
                            invalidate()
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
                            setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                        }
                        rootView.findViewById<TextView>(R.id.goodsListNewTV).apply {
                            setTextColor(mContext.resources.getColor(R.color.sty_commonbase_595959))
                        }
                        sortType = "0"
                    }
                }
                // Same routing as reloadGoods, but pageSize and needReload are not reset. The list
                // is then scrolled to the top so the new first page is what the user sees.
                pageNumber = 1
                if (TextUtils.isEmpty(collectionHandle)) {
                    if (TextUtils.isEmpty(activityType)) {
                        requestGoodsList(true)
                    } else {
                        requestActivityList()
                    }
                } else {
                    requestGoodsList(true)
                }
                rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView).scrollToPosition(0)
            }
            // The drawer lock is lifted before opening. The empty-state button below does the
            // same, so both open the filter drawer from the end edge.
            rootView.findViewById<RelativeLayout>(R.id.goodsListFilterRl) -> {
                rootView.findViewById<STY_MyDrawerLayout>(R.id.merchandiseDrawerLayout)
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                rootView.findViewById<STY_MyDrawerLayout>(R.id.merchandiseDrawerLayout).openDrawer(Gravity.END)
            }
            rootView.findViewById<TextView>(R.id.emptyTv) -> {
                rootView.findViewById<STY_MyDrawerLayout>(R.id.merchandiseDrawerLayout)
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                rootView.findViewById<STY_MyDrawerLayout>(R.id.merchandiseDrawerLayout).openDrawer(Gravity.END)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.sty_merchandise_goods_list
    }

    override fun getPageTag(): String = TraceDpType.PRODUCT_LIST_PAGE.value

    /**
     * Called on an existing instance but returns a fresh fragment carrying only sourceType in its
     * arguments. initViews reads that value with requireArguments, which throws when no arguments
     * are set.
     */
    fun newInstance(sourceType: Int): STY_GoodsListFragment {
        val fragment = STY_GoodsListFragment()
        val bundle = Bundle()
        bundle.putInt("sourceType", sourceType)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The order of steps matters. The route parameters must be read before the adapter is built,
     * because activityProductType, tracePageType, collectionHandle and listTitle go to its
     * constructor, and the adapter must exist before reloadGoods sends the first request.
     */
    override fun initViews() {
        sourceType = requireArguments().getInt("sourceType")

        // 根据 sourceType 控制标题栏可见性
        if (sourceType == 1) {
            // For sourceType 1 the route comes from the menu rather than the intent. Every link
            // under each tab of type new becomes a navigation entry, and the first entry's deep
            // link is split into parameters.
            rootView.findViewById<ViewGroup>(R.id.activityTitleInclude).visibility = View.GONE
            val menu = STY_NetSettings.providerAppNewMenu.value as STY_NetSettings.ResponseAppNewMenu?
            val data = menu?.data
            if (data != null && data.size > 0) {
                for (i in data.indices) {
                    if (data[i].tab_type == "new") {
                        val linkDetails = data[i].link_detail
                        if (linkDetails != null) {
                            for (j in linkDetails.indices) {
                                val categoryBean = STY_GoodListCollectionDTO()
                                categoryBean.name = linkDetails[j].tabs_name
                                val linkDetail = linkDetails[j].link_detail
                                categoryBean.handle = linkDetail?.handle
                                categoryBean.app_deep_link = linkDetails[j].deep_path
                                navigationList.add(categoryBean)
                            }
                        }
                    }
                }
            }
            if (navigationList.size > 0) {
                goodListParams = STY_UriParams.getUriParams(navigationList[0].app_deep_link)
            }
        } else {
            rootView.findViewById<ViewGroup>(R.id.activityTitleInclude).visibility = View.VISIBLE
            goodListParams = activity?.intent?.getSerializableExtra("goodListKey") as Map<String, String>?
        }

        // Route entries are applied in the map's iteration order, so when both handle and handles
        // appear, whichever comes later sets collectionHandle. activityProductType becomes 2 when
        // an activity key appears and is handed to the adapter.
        val iterator = goodListParams?.entries?.iterator()
        var activityProductType = "1"
        while (iterator != null && iterator.hasNext()) {
            val entry = iterator.next()
            lastParamKey = entry.key
            lastParamValue = entry.value
            if (entry.key == "adp") {
                adpParam = entry.value
            }
            when (entry.key) {
                "name", "activity_name" -> {
                    listTitle = entry.value
                }
                "handles", "handle" -> {
                    if (entry.key == "handle") {
                        collectionHandle = entry.value
                    } else {
                        // The handles value is a JSON array of collections. An empty array leaves
                        // collectionHandle and listTitle as they were.
                        collectionList = STY_JsonUtils.JsonStringToList(entry.value,
                            STY_GoodListCollectionDTO::class.java)
                        if (collectionList.size > 0) {
                            collectionHandle = collectionList[0].handle
                            listTitle = collectionList[0].name
                        }
                    }
                }
                "product_type" -> {}
                "activity_type" -> {
                    activityType = entry.value
                    activityProductType = "2"
                }
                "activity_id" -> {
                    activityId = entry.value
                    activityProductType = "2"
                }
                "ncAppKeywords", "keywords" -> {
                    // A search route swaps the title bar for the search bar. Both the back arrow
                    // and the search field finish the host activity rather than editing the query
                    // in place.
                    rootView.findViewById<ViewGroup>(R.id.searchListInclude).visibility = View.VISIBLE
                    rootView.findViewById<ViewGroup>(R.id.activityTitleInclude).visibility = View.GONE
                    searchKeyword = entry.value
                    // 搜索栏
                    rootView.findViewById<ViewGroup>(R.id.searchListInclude)
                        .findViewById<ImageView>(R.id.merchandiseSearchLeft).apply {
                            setOnClickListener { activity?.finish() }
                            flipIfNeeded()
                        }
                    rootView.findViewById<ViewGroup>(R.id.searchListInclude)
                        .findViewById<RelativeLayout>(R.id.merchandiseSearchRelativeLayout).apply {
                            setOnClickListener { activity?.finish() }
                        }
                    rootView.findViewById<ViewGroup>(R.id.searchListInclude)
                        .findViewById<TextView>(R.id.merchandiseSearchTv).apply {
                            text = entry.value
                        }
                }
            }
            // This event and the trace reads below run inside the loop, once per route entry.
            STY_AppsFlyerPlugin.logEvent("af_list_view", mapOf(
                "app_stty" to STY_UserSPUtils.getInstance().getString("APP_SITE"),
                "app_ccty" to STY_UserSPUtils.getInstance().getString("APP_Country"))
            )

            //初始化埋点数据
            tracePageType = (activity?.intent?.getSerializableExtra("tracePageFrom") ?: "7").toString()
            // The trace source is reread from the intent on every pass, so the refinement below
            // depends only on the current entry and the final value comes from the last entry.
            // With no tracePageFrom extra, a last key of activity_id gives 5, keywords gives 3,
            // and name gives 7.
            traceParams = (activity?.intent?.getSerializableExtra("tracePageParams")
                ?: HashMap<String, String>()) as MutableMap<String, String>

            // The key-based refinement applies only while the intent left the default 7. An
            // explicit source from the intent is kept as given.
            if (tracePageType == "7") {
                if (entry.key == "activity_id") {
                    tracePageType = "5"
                } else if (entry.key == "ncAppKeywords" || entry.key == "keywords") {
                    tracePageType = "3"
                } else if (entry.key == "final_sale" || entry.key == "automatic_discount") {
                    tracePageType = "5"
                } else {
                    tracePageType = "7"
                }
            }
        }

        setupTitleBar(listTitle, activity)

        LogUtils.wTag("wwwwwwwwwww", activity?.intent?.getSerializableExtra("goodListKey"))
        // Pairs with the unregister calls in onDestroyView and onDestroy. The subscriber methods
        // below only receive events after this point.
        STY_EventBusUtil.register(this)
        val heardTop = rootView.findViewById<ViewGroup>(R.id.goodsListHeardTopInclude)
        heardTop.findViewById<TextView>(R.id.goodsListNewTV).apply {
            setOnClickListener(clickListener)
        }
        heardTop.findViewById<TextView>(R.id.goodsListNewBestSellingTv).apply {
            setOnClickListener(clickListener)
        }
        heardTop.findViewById<RelativeLayout>(R.id.goodsListPriceRl).apply {
            setOnClickListener(clickListener)
        }
        heardTop.findViewById<RelativeLayout>(R.id.goodsListFilterRl).apply {
            setOnClickListener(clickListener)
        }

        rootView.findViewById<RelativeLayout>(R.id.listMerchandiseCustomerRl).apply {
            setOnClickListener(clickListener)
        }

        rootView.findViewById<RelativeLayout>(R.id.goodsListReturRl).apply {
            setOnClickListener(clickListener)
        }

        rootView.findViewById<ViewGroup>(R.id.new_emptyView).findViewById<TextView>(R.id.emptyTv).apply {
            setOnClickListener(clickListener)
        }

        // Shows the cart badge at start-up when the stored cartNum is a positive number. Later
        // updates come from onCartCountChanged.
        val string = STY_UserSPUtils.getInstance().getString("cartNum")
        if (!TextUtils.isEmpty(string) && STY_NumberUtils.piceInt(string) > 0) {
            rootView.findViewById<RelativeLayout>(R.id.Liststy_commonbase_num_bg).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.ListCommonBaseNum).text = STY_Tools.change99(string)
        }

        // The drawer panel is the screen width less 75dp; on a 1080px screen at density 3 that is
        // 1080 − 225 = 855px.
        val homeSliderFl: FrameLayout = rootView.findViewById(R.id.home_slider_fl)
        val params = homeSliderFl.layoutParams as DrawerLayout.LayoutParams
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(75f)
        rootView.findViewById<FrameLayout>(R.id.home_slider_fl).layoutParams = params

        //筛选侧滑栏
        rootView.findViewById<DrawerLayout>(R.id.merchandiseDrawerLayout).addDrawerListener(
            object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                // Builds the drawer content only while drawerEnabled is true and filterJson is
                // set. drawerEnabled turns false even when the filter is not an object or has no
                // options, so after that first attempt the content is never built again.
                override fun onDrawerOpened(drawerView: View) {
                    if (drawerEnabled == true) {
                        drawerView.isClickable = true
                        if (filterJson != null) {
                            if (filterJson!!.isJsonObject) {
                                val filterDTO = STY_JsonUtils.StringToObject(filterJson.toString(),
                                    STY_GoodListFilterDTO::class.java)
                                val options = filterDTO.options
                                if (options != null) {
                                    filterOptions = options
                                    setupFilterDrawer(filterDTO.price)
                                }
                            }
                            drawerEnabled = false
                        }
                    }
                }

                // Drops uncommitted taps: each value's type is reset to whether Done committed it
                // (doneType 2), and the adapter rows are rebuilt from filterOptions.
                override fun onDrawerClosed(drawerView: View) {
                    screeningAdapter?.data?.clear()
                    for (i1 in filterOptions.indices) {
                        for (i2 in filterOptions[i1].list.indices) {
                            filterOptions[i1].list[i2].type = filterOptions[i1].list[i2].doneType == 2
                        }
                    }
                    val list1 = GoodListOptionsBuilder().buildOptions(filterOptions)
                    screeningAdapter?.data?.addAll(list1)
                    if (screeningAdapter != null) {
                        screeningAdapter!!.notifyDataSetChanged()
                    }
                }

                override fun onDrawerStateChanged(newState: Int) {}
            })

        //返回顶部监听
        rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView).viewTreeObserver.addOnScrollChangedListener {
            // Visibility follows the vertical scroll offset measured against ten screen heights.
            // On a 2400px-tall screen the button appears after 24000px of scrolling.
            if (rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView)
                    .computeVerticalScrollOffset() > ScreenUtils.getScreenHeight() * 10) {
                rootView.findViewById<RelativeLayout>(R.id.goodsListReturRl).visibility = View.VISIBLE
            } else {
                rootView.findViewById<RelativeLayout>(R.id.goodsListReturRl).visibility = View.INVISIBLE
            }
        }

        val layoutUtils = STY_StaggeredGridLayoutUtils()
        layoutUtils.staggeredGridLayout(
            mContext,
            rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView),
            0
        )
        if (rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView).itemDecorationCount == 0) {
            layoutUtils.staggeredGridLayout(
                mContext,
                rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView),
                0
            )
        }
        // Takes values computed in the parameter loop above, so it has to stay after that loop.
        goodsAdapter = STY_GoodListAdapter(
            activity,
            mContext,
            dataItems,
            activity?.supportFragmentManager,
            activityProductType,
            tracePageType,
            STY_ActivityPageType.GOODSLIST,
            collectionHandle,
            listTitle,
            true)
        rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView).adapter = goodsAdapter
        // Each row visibility change is forwarded with its adapter position for impression
        // reporting.
        goodsAdapter!!.setVisibilityListener { isVisible, position ->
            reportItemExposure(isVisible, position)
        }

        // First fetch. Its response also supplies filterJson, so a drawer opened before any
        // response has arrived stays empty and is built on a later opening.
        reloadGoods()
        rootView.findViewById<STY_SwipeRefreshLayout>(R.id.goodsListSwipeLayout)?.setOnRefreshListener {
            pullRefresh()
        }
        // Load more fires automatically near the end of the list, but not while the first page
        // does not fill the screen. The apply methods end or complete it based on the page size
        // received.
        goodsAdapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMoreRequested()
        }
        goodsAdapter?.loadMoreModule?.isAutoLoadMore = true
        goodsAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * Builds the three-column drawer grid from filterOptions, adds the price footer and installs
     * the row tap handler. The tap handler reads rows from the list built here, not from the
     * adapter's current data.
     */
    fun setupFilterDrawer(priceDTO: STY_GoodListFilterDTO.PriceDTO) {
        filteredItems.clear()
        val list = GoodListOptionsBuilder().buildOptions(filterOptions)
        rootView.findViewById<RecyclerView>(R.id.merchandiseRecyclerView).layoutManager = GridLayoutManager(mContext, 3)
        screeningAdapter = STY_ScreeningAdapter(
            R.layout.sty_merchandise_drawer_context_item,
            R.layout.sty_merchandise_drawer_heard_item,
            list,
            mContext)
        rootView.findViewById<RecyclerView>(R.id.merchandiseRecyclerView).adapter = screeningAdapter

        // 底部价格区域
        setupPriceSlider(priceDTO, screeningAdapter!!)

        //筛选器item点击
        screeningAdapter!!.setOnItemClickListener { _, _, position ->
            val item = list[position]
            // A tap flips the value and marks it tapped but uncommitted (doneType 1) or cleared
            // (0). It copies that state to every value with the same id across groups, then
            // refreshes each group's flag and the product count.
            if (!item.isHeader) {
                val bottom = item.getObject() as STY_GoodsListBottom
                val selected = !bottom.type
                bottom.type = selected
                bottom.doneType = if (selected) 1 else 0
                screeningAdapter!!.notifyDataSetChanged()
                for (i1 in filterOptions.indices) {
                    for (i2 in filterOptions[i1].list.indices) {
                        if (filterOptions[i1].list[i2].id == bottom.id) {
                            filterOptions[i1].list[i2].type = bottom.type
                            filterOptions[i1].list[i2].doneType = bottom.doneType
                        }
                    }
                }
                // A group's type ends true when any of its values is checked: the inner loop stops
                // at the first checked value and otherwise sets false on each pass. A group with
                // no values keeps whatever type it had.
                for (i1 in filterOptions.indices) {
                    for (i2 in filterOptions[i1].list.indices) {
                        if (filterOptions[i1].list[i2].type) {
                            filterOptions[i1].type = true
                            break
                        }
                        filterOptions[i1].type = false
                    }
                }
                attrFilterQuery = ""
                // A tap keeps the applied filterQuery; Done clears and rebuilds it from
                // filterOptions.
                priceFilterQuery = ""
                requestInventoryCount()
                LogUtils.wTag("dsadssdadsad", filterOptions)
            }
        }
        screeningAdapter!!.notifyDataSetChanged()
    }

    /**
     * Asks the same product endpoint for a single product under the committed filterQuery plus
     * filterDefault, only to show pagination.total in inventoryTv. It always sends
     * collection_handle, and an empty response leaves the shown count unchanged.
     */
    fun requestInventoryCount() {
        val params = HttpParams().apply {
            put("collection_handle", collectionHandle.toString())
            put("return-filter", "1")
            put("show_data", "1")
            put("aggs", "options,price")
            put("page", pageNumber)
            put("limit", "1")
            put("sorts", "-released_at")
            put("adp", "")
            put("filters[must]", filterQuery + filterDefault)
            put("with", "images,skus,bindSkuImage,categories,automatic_discount,buy_gift,defaultSku,pre_sale,flash_sale,custom_field,custom_field_to_size,zero_buy")
        }
        LogUtils.wTag("dsadssdsda", params)

        STY_BaseApi.get(STY_Api.simpleProdidx, params, object : STY_StringSuccessCallback() {
            override fun successFul(responseStr: String) {
                if (responseStr.isEmpty()) {
                    return
                }
                val bean = STY_JsonUtils.StringToObject(responseStr, STY_GoodList::class.java)
                rootView.findViewById<TextView>(R.id.inventoryTv).text = bean!!.products.meta.pagination.total
            }
        }, null)
    }

    /**
     * Adds the price footer. Its seek bar thumbs run from 0 to 100 as percentages of the DTO's max
     * price, and this method also wires Reset and Done. The labels start from min_str and max_str,
     * and the bounds from min and max.
     */
    fun setupPriceSlider(
        priceDTO: STY_GoodListFilterDTO.PriceDTO,
        screeningAdapter: STY_ScreeningAdapter
    ) {
        val bottomView = View.inflate(mContext, R.layout.sty_merchandise_screening_bottom_item, null)
        screeningAdapter.addFooterView(bottomView)
        val startPrice = bottomView.findViewById<TextView>(R.id.startPrice)
        val endPrice = bottomView.findViewById<TextView>(R.id.endPrice)
        val rangeSeekBar = bottomView.findViewById<STY_RangeSeekBar>(R.id.merchandiseRangeSeekBar)

        rangeSeekBar?.setRange(0f, 100f)
        rangeSeekBar?.setProgress(0f, 100f)
        rangeSeekBar?.setIndicatorTextDecimalFormat("0")
        rangeSeekBar?.setTrackColor(
            resources.getColor(R.color.sty_commonbase_15000000),
            resources.getColor(R.color.sty_commonbase_000000)
        )

        startPrice.text = priceDTO.min_str
        endPrice.text = priceDTO.max_str
        minPrice = priceDTO.min
        maxPrice = priceDTO.max

        rangeSeekBar?.setOnRangeChangedListener(object : RangeChangedListener {
            override fun onRangeChanged(
                view: STY_RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // A thumb at 0 keeps the DTO bound; otherwise the value is max × percent / 100,
                // truncated. With min 5 and max 200, a left thumb at 10 gives 20. A left thumb at
                // 1 gives 2, which is below min, so it is raised to min plus one. The right thumb
                // has the same floor.
                if (leftValue == 0f) {
                    minPrice = priceDTO.min
                } else {
                    minPrice = (priceDTO.max.toFloat() * leftValue / 100).toInt().toString()
                    if (STY_NumberUtils.piceFloat(minPrice) < STY_NumberUtils.piceFloat(priceDTO.min)) {
                        minPrice = (STY_NumberUtils.piceFloat(priceDTO.min) + 1).toString()
                    }
                }

                if (rightValue == 0f) {
                    maxPrice = priceDTO.max
                } else {
                    maxPrice = (priceDTO.max.toFloat() * rightValue / 100).toInt().toString()
                    if (STY_NumberUtils.piceFloat(maxPrice) < STY_NumberUtils.piceFloat(priceDTO.min)) {
                        maxPrice = (STY_NumberUtils.piceFloat(priceDTO.min) + 1).toString()
                    }
                }
                LogUtils.wTag("dsadsdsadssddsa", minPrice)
                LogUtils.wTag("ffffdsasdsdsafff", STY_NumberUtils.piceFloat(minPrice))
                // Neither bound may fall below 1, so a DTO min of 0 with the left thumb at 0 still
                // sends 1.
                if (STY_NumberUtils.piceFloat(minPrice) <= 1f) {
                    minPrice = "1"
                }
                if (STY_NumberUtils.piceFloat(maxPrice) <= 1f) {
                    maxPrice = "1"
                }

                // For EUR the currency symbol follows the whole-number amount; every other
                // currency puts the symbol first.
                if ("EUR" == STY_CommonSettingsData.getCurrencyCode()) {   //欧元符号放在后面
                    startPrice.text =
                        STY_NumberUtils.piceFloat(minPrice).toInt().toString() + priceDTO.currency_symbol
                    endPrice.text =
                        STY_NumberUtils.piceFloat(maxPrice).toInt().toString() + priceDTO.currency_symbol
                } else {
                    startPrice.text =
                        priceDTO.currency_symbol + STY_NumberUtils.piceFloat(minPrice).toInt()
                    endPrice.text =
                        priceDTO.currency_symbol + STY_NumberUtils.piceFloat(maxPrice).toInt()
                }
            }

            override fun onStartTouch(view: STY_RangeSeekBar?, isLeft: Boolean) {}
            override fun onStopTouch(view: STY_RangeSeekBar?, isLeft: Boolean) {}
        })

        // 重置和完成按钮
        rootView.findViewById<TextView>(R.id.reset).setOnClickListener {
            // Reset clears every value's type and doneType and rebuilds the rows. It sets
            // filterQuery to a lone bar, so the next request sends |status=1, returns filterMode
            // to 0, reloads page 1, closes the drawer and greys the filter label. minPrice and
            // maxPrice keep their values.
            rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView).scrollToPosition(0)
            // 清空筛选列表
            screeningAdapter.data.clear()
            // 重置滑块
            rangeSeekBar?.setRange(0f, 100f)
            rangeSeekBar?.setProgress(0f, 100f)
            rangeSeekBar?.setIndicatorTextDecimalFormat("0")
            // 重置文本
            startPrice.text = priceDTO.min_str
            endPrice.text = priceDTO.max_str
            startPrice.text = priceDTO.min_str
            endPrice.text = priceDTO.max_str
            // 重置状态
            for (i in filterOptions.indices) {
                for (i1 in filterOptions[i].list.indices) {
                    filterOptions[i].list[i1].type = false
                    filterOptions[i].list[i1].doneType = 0
                }
            }
            val list1 = GoodListOptionsBuilder().buildOptions(filterOptions)
            filterQuery = ""
            screeningAdapter.data.addAll(list1)
            screeningAdapter.notifyDataSetChanged()
            filterQuery = filterQuery + "|"
            filterMode = 0
            reloadGoods()
            rootView.findViewById<STY_MyDrawerLayout>(R.id.merchandiseDrawerLayout)
                .closeDrawer(Gravity.END)
            rootView.findViewById<TextView>(R.id.goodsListFilterTv).setTextColor(
                mContext.resources.getColor(R.color.sty_commonbase_595959)
            )
        }

        // Done commits the drawer. Each value tapped or already committed gets doneType 2 and the
        // rest get 0. filterQuery is then rebuilt from the checked values of flagged groups plus
        // the price range, filterMode becomes 1 and page 1 is reloaded.
        rootView.findViewById<TextView>(R.id.done).setOnClickListener {
            rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView).scrollToPosition(0)
            filterQuery = ""
            priceFilterQuery = ""
            for (i in filterOptions.indices) {
                for (i1 in filterOptions[i].list.indices) {
                    LogUtils.wTag("DSaddsadsadas", filterOptions[i].list[i1].doneType)
                    if (filterOptions[i].list[i1].doneType != 1 && filterOptions[i].list[i1].doneType != 2) {
                        filterOptions[i].list[i1].doneType = 0
                    } else {
                        filterOptions[i].list[i1].doneType = 2
                    }
                }
            }
            // Groups are joined with a bar and named options_ plus the group id. Within a group
            // the first checked value follows = and the others follow commas, as in
            // options_5=12,13|options_7=30.
            for (i in filterOptions.indices) {
                if (filterOptions[i].type) {
                    if (TextUtils.isEmpty(filterQuery)) {
                        filterQuery = filterQuery + "options_" + filterOptions[i].id
                    } else {
                        filterQuery = filterQuery + "|options_" + filterOptions[i].id
                        priceFilterQuery = ""
                    }
                    for (i1 in filterOptions[i].list.indices) {
                        if (filterOptions[i].list[i1].type) {
                            LogUtils.wTag("gfggffgdfgd", priceFilterQuery)
                            if (TextUtils.isEmpty(priceFilterQuery)) {
                                priceFilterQuery = filterQuery + "=" + filterOptions[i].list[i1].id
                                filterQuery = filterQuery + "=" + filterOptions[i].list[i1].id
                            } else {
                                LogUtils.wTag("sdffdsfdsdfs", filterQuery)
                                filterQuery = filterQuery + "," + filterOptions[i].list[i1].id
                                LogUtils.wTag("dsadsdsdsfdgdffdfsdffdsfdsdsfdsadsa", filterQuery)
                            }
                        }
                    }
                }
            }

            // The price clause goes after the option clauses and ends with a bar, so statusQuery
            // forms the next clause. With nothing checked and prices 10 to 90 the result is
            // |price=[10:90]|. If a price clause is already present, it and everything after it
            // are replaced.
            if (filterQuery!!.indexOf("|price=[") == -1) {
                filterQuery = filterQuery + "|price=[" + minPrice + ":" + maxPrice + "]|"
            } else {
                filterQuery = filterQuery!!.substring(0, filterQuery!!.indexOf("|price=[")) +
                        "|price=[" + minPrice + ":" + maxPrice + "]|"
            }
            LogUtils.wTag("dsadsdsdsdsa", filterQuery)
            filterMode = 1
            reloadGoods()
            rootView.findViewById<STY_MyDrawerLayout>(R.id.merchandiseDrawerLayout)
                .closeDrawer(Gravity.END)
            rootView.findViewById<TextView>(R.id.goodsListFilterTv)
                .setTextColor(mContext.resources.getColor(R.color.sty_commonbase_000000))
            if (pageNumber == 1) {
                goodsAdapter!!.notifyDataSetChanged()
            } else {
                goodsAdapter!!.notifyItemRangeChanged(20, dataItems.size - 1)
            }
        }
    }

    // 下拉刷新
    private fun pullRefresh() {
        // Load more is switched off while refreshing. The ad-free path of applyGoodList always
        // switches it back on; the other paths do so only after a full page of 20. A collection
        // handle is fetched here without the loading indicator, unlike in reloadGoods.
        goodsAdapter?.loadMoreModule?.isEnableLoadMore = false
        pageNumber = 1
        pageSize = 20
        needReload = false
        filterMode = 0
        if (TextUtils.isEmpty(collectionHandle)) {
            if (TextUtils.isEmpty(activityType)) {
                requestGoodsList(true)
            } else {
                requestActivityList()
            }
        } else {
            requestGoodsList(false)
        }
    }

    // 加载更多处理
    private fun loadMoreRequested() {
        // Stops any refresh spinner, then asks for the next page with the same routing as a
        // refresh. Sort and filterQuery are left untouched.
        LogUtils.wTag("wqeewddsdsdssd", "dsadssafdsfdds")
        rootView.findViewById<STY_SwipeRefreshLayout>(R.id.goodsListSwipeLayout)?.isRefreshing = false
        collectionTitles.clear()
        pageNumber++
        pageSize = 20
        filterMode = 0
        if (TextUtils.isEmpty(collectionHandle)) {
            if (TextUtils.isEmpty(activityType)) {
                requestGoodsList(true)
            } else {
                requestActivityList()
            }
        } else {
            requestGoodsList(false)
        }
    }

    //请求活动列表
    private fun requestActivityList() {
        // Sends activity_type, id, page, limit and filterQuery plus statusQuery. The response
        // fills filterJson and the total. Then the products are shown directly (product_type 3),
        // or the list switches to the first collection and fetches its products. A missing
        // product_type shows the no-products state with no button.
        val parmas = HashMap<String, String?>()
        parmas["activity_type"] = activityType
        parmas["id"] = activityId
        parmas["limit"] = pageSize.toString()
        parmas["page"] = pageNumber.toString()
        parmas["filters[must]"] = filterQuery + statusQuery
        STY_BaseApi.get(STY_Api.goodsDetailsActivityList, parmas, object : STY_StringSuccessCallback() {
            override fun successFul(responseStr: String?) {
                if (TextUtils.isEmpty(responseStr)) {
                    return
                }
                rootView.findViewById<View>(R.id.listMerchandiseCustomerRl)?.apply {
                    // The cart entry is hidden when sourceType is 1 and shown otherwise, once a
                    // non-empty response has arrived.
                    visibility = if (sourceType == 1) View.GONE else View.VISIBLE
                }
                val bean = STY_JsonUtils.StringToObject(responseStr, STY_ActivityGoodList::class.java)
                if (bean != null) {
                    filterJson = bean.filter
                    val meta = bean.products.meta
                    if (meta != null) {
                        val pagination = meta.pagination
                        if (pagination != null && pagination.total != null) {
                            rootView.findViewById<TextView>(R.id.inventoryTv).text = bean.products.meta.pagination.total
                        }
                    }
                }
                if (bean != null && bean.product_type != null) {
                    rootView.findViewById<View>(R.id.goodsListSwipeLayout)?.visibility = View.VISIBLE
                    rootView.findViewById<View>(R.id.new_emptyView)?.visibility = View.GONE
                    // With product_type 3 the response carries the products itself, so they are
                    // applied and no further request is made.
                    if ("3" == bean.product_type) {
                        applyActivityList(bean)
                        return
                    }
                    //设置是否可以筛选
                    LogUtils.wTag("1122121213122112", collectionSelected)
                    val collection = bean.collection
                    // Unless a tab was chosen, the first collection becomes the handle and the
                    // strip is rebuilt. After this collectionHandle is non-empty, so later reloads
                    // go straight to requestGoodsList and the activity endpoint is not called
                    // again.
                    if (collection != null && collection.size > 0) {
                        if (!collectionSelected!!) {
                            collectionHandle = bean.collection[0].handle
                            applyCollectionList(bean.collection)
                        }
                    }
                    requestGoodsList(false)
                    return
                }
                rootView.findViewById<View>(R.id.goodsListSwipeLayout)?.visibility = View.GONE
                rootView.findViewById<View>(R.id.new_emptyView)?.visibility = View.VISIBLE
                rootView.findViewById<ImageView>(R.id.emptyIv)
                    .setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
                rootView.findViewById<TextView>(R.id.emptyContextTv).text =
                    mContext.getStringRes(R.string.sty_merchandisesty_goods_No_products)
                rootView.findViewById<TextView>(R.id.emptyTv).visibility = View.GONE
            }
        }, null)
    }

    /**
     * Page 1 starts from empty. Each product gets its in-stock SKUs in optionsInventoryMap, and
     * every parsed SKU option is keyed by option name on the product and listed on the SKU. For
     * each option image, the in-stock SKUs sharing that image go into inventorySkuMap.
     */
    private fun applyActivityList(bean: STY_ActivityGoodList) {
        // 处理第一页数据，清空旧数据
        if (pageNumber == 1) {
            dataItems.clear()
            collectionTitles.clear()
            rootView.findViewById<STY_SwipeRefreshLayout>(R.id.goodsListSwipeLayout)?.isRefreshing = false
        }

        // 临时列表用于存储当前批次数据
        val tempList = CopyOnWriteArrayList<STY_GoodListSkusDTO>()

        // 遍历商品数据，填充 dataItems 并构建图片映射
        for (item in bean.products.data) {
            dataItems.add(item)
            for (sku in item.skus) {
                if (sku.inventory > 0) {
                    item.optionsInventoryMap.add(sku)
                }
                for (skuIndex in sku.options.keySet()) {
                    val skuBean = STY_JsonUtils.StringToObject(sku.options.get(skuIndex).toString(),
                        STY_GoodListSkusOptionsDTO::class.java)
                    LogUtils.wTag("sxcsdscddsfdsfdfsdfs", skuBean.name)
                    item.optionsMap[skuIndex] = skuBean
                    sku.skuOptionsList.add(skuBean)
                }
                LogUtils.wTag("dsdsdsadddsa", sku.skuOptionsList.size)

                // A SKU with no goodsItemPicture takes its own image and is appended to tempList.
                // One list serves every product of this response, and each goodsPictureItemList
                // entry points at it. A SKU that already has a picture is compared with each
                // pictureMap key, which changes nothing while pictureMap is empty.
                if (TextUtils.isEmpty(sku.goodsItemPicture)) {
                    tempList.add(sku)
                    sku.goodsItemPicture = sku.image
                    item.goodsPictureItemList[sku.image] = tempList
                } else {
                    for ((key, value) in pictureMap!!) {
                        println("key= $key and value= $value")
                        if (key == sku.image) {
                            tempList.add(sku)
                            item.goodsPictureItemList[sku.image] = tempList
                        } else {
                            sku.goodsItemPicture = sku.image
                            item.goodsPictureItemList[sku.image] = tempList
                        }
                        println("key= $key and value= ${pictureMap!![key]}")
                    }
                }
            }
        }

        // Second pass: for each child option image, collects the SKUs that have stock and the same
        // image. Only images with at least one such SKU are added to listItemImageData, so images
        // without stock are left out.
        for (item in bean.products.data) {
            for (optionMap in item.optionMap) {
                for (option in optionMap.child) {
                    val matchingSkus = ArrayList<STY_GoodListSkusDTO>()
                    for (sku in item.skus) {
                        if (sku.inventory > 0 && option.image == sku.image) {
                            matchingSkus.add(sku)
                        }
                    }
                    if (matchingSkus.size > 0) {
                        item.inventorySkuMap[option.image] = matchingSkus
                        item.listItemImageData.add(option.image)
                        LogUtils.wTag("adsddsdsaadas666777", matchingSkus.size)
                    }
                }
            }
        }

        // Only an empty first page shows the empty state, here always the no-products image
        // without a button. An empty later page just ends paging.
        if (dataItems.size <= 0 && pageNumber == 1) {
            rootView.findViewById<View>(R.id.goodsListSwipeLayout)?.visibility = View.GONE
            rootView.findViewById<View>(R.id.new_emptyView)?.visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.emptyTv).visibility = View.GONE
            rootView.findViewById<ImageView>(R.id.emptyIv)
                .setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
            rootView.findViewById<TextView>(R.id.emptyContextTv).text =
                mContext.getStringRes(R.string.sty_merchandisesty_goods_No_products)
        } else {
            rootView.findViewById<View>(R.id.goodsListSwipeLayout)?.visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.new_emptyView)?.visibility = View.GONE
            // Here the end of paging is judged on the page just received. Fewer than 20 items
            // ends paging; 20 or more re-enables load more.
            if (bean.products.data.size < 20) {
                goodsAdapter?.loadMoreModule?.loadMoreEnd()
            } else {
                goodsAdapter?.loadMoreModule?.loadMoreComplete()
                goodsAdapter?.loadMoreModule?.isEnableLoadMore = true
            }
        }

        // Reports the received page to analytics as view_item_list, named by the keyword when
        // searching and by the handle otherwise. Any exception is caught, so the adapter refresh
        // below still runs.
        try {
            val proItemList = ArrayList<ProductItem>()
            for (item in bean.products.data) {
                val proItem = ProductItem()
                proItem.itemId = item.id
                proItem.itemName = item.name
                proItem.price = item.price.price_value
                proItemList.add(proItem)
            }
            val itemListId = JSONObject().apply {
                if (!TextUtils.isEmpty(searchKeyword)) {
                    put("item_list_id", searchKeyword)
                } else {
                    put("item_list_id", collectionHandle.toString())
                }
                put("item_list_name", listTitle)
            }
            AnalyticsLogger().logEvent("view_item_list",
                FireBaseDataSerializer().toJson(FireBaseDataUtils().buildItemListEvent(itemListId, proItemList)))
        } catch (e: Exception) {
        }

        // 刷新适配器
        if (pageNumber == 1) {
            // Page 1 redraws everything. Later pages insert after the header: with one header and
            // 40 items after appending 20, the range starts at 40 − 20 + 1 = 21 and covers 20
            // rows.
            goodsAdapter!!.notifyDataSetChanged()
        } else {
            // Later pages notify only the rows appended from this response.
            goodsAdapter!!.notifyItemRangeInserted(
                dataItems.size - bean.products.data.size + goodsAdapter!!.headerLayoutCount,
                bean.products.data.size)
        }
    }

    /**
     * Same enrichment as applyActivityList, but split on the advertising field. When it serializes
     * to [] the plain path runs; anything else builds the page through GoodsListAdsUtils so
     * advertising rows are mixed in. Both paths end with the same analytics event.
     */
    private fun applyGoodList(bean: STY_GoodList) {
        if (pageNumber == 1) {
            dataItems.clear()
            collectionTitles.clear()
            rootView.findViewById<STY_SwipeRefreshLayout>(R.id.goodsListSwipeLayout)?.isRefreshing = false
        }
        val tempList = CopyOnWriteArrayList<STY_GoodListSkusDTO>()
        // An advertising field whose text is exactly [] selects the ad-free path.
        if (bean.advertising.toString() == "[]") {
            // 无广告位
            for (item in bean.products.data) {
                dataItems.add(item)
                for (sku in item.skus) {
                    if (sku.inventory > 0) {
                        item.optionsInventoryMap.add(sku)
                    }
                    for (skuIndex in sku.options.keySet()) {
                        val skuBean = STY_JsonUtils.StringToObject(sku.options.get(skuIndex).toString(),
                            STY_GoodListSkusOptionsDTO::class.java)
                        item.optionsMap[skuIndex] = skuBean
                        sku.skuOptionsList.add(skuBean)
                    }
                    LogUtils.wTag("dsdsdsadddsa", sku.skuOptionsList.size)
                    if (TextUtils.isEmpty(sku.goodsItemPicture)) {
                        tempList.add(sku)
                        sku.goodsItemPicture = sku.image
                        item.goodsPictureItemList[sku.image] = tempList
                    } else {
                        for ((key, value) in pictureMap!!) {
                            println("key= $key and value= $value")
                            if (key == sku.image) {
                                tempList.add(sku)
                                item.goodsPictureItemList[sku.image] = tempList
                            } else {
                                sku.goodsItemPicture = sku.image
                                item.goodsPictureItemList[sku.image] = tempList
                            }
                            println("key= $key and value= ${pictureMap!![key]}")
                        }
                    }
                }
            }

            for (item in bean.products.data) {
                for (optionMap in item.optionMap) {
                    for (option in optionMap.child) {
                        val matchingSkus = ArrayList<STY_GoodListSkusDTO>()
                        for (sku in item.skus) {
                            if (sku.inventory > 0 && option.image == sku.image) {
                                matchingSkus.add(sku)
                            }
                        }
                        if (matchingSkus.size > 0) {
                            item.inventorySkuMap[option.image] = matchingSkus
                            item.listItemImageData.add(option.image)
                            LogUtils.wTag("adsddsdsaadas666777", matchingSkus.size)
                        }
                    }
                }
            }

            if (dataItems.size <= 0 && pageNumber == 1) {
                rootView.findViewById<View>(R.id.goodsListSwipeLayout)?.visibility = View.GONE
                rootView.findViewById<View>(R.id.new_emptyView)?.visibility = View.VISIBLE
                // The empty state depends on how the list was reached. With filterMode 0 it shows
                // the load-failed image and a button labelled REFRESH; with filterMode 1 it shows
                // the no-products image without a button.
                if (filterMode == 0) {
                    rootView.findViewById<TextView>(R.id.emptyTv).visibility = View.VISIBLE
                    rootView.findViewById<ImageView>(R.id.emptyIv)
                        .setBackgroundResource(R.mipmap.sty_merchandise_img_failed)
                    rootView.findViewById<TextView>(R.id.emptyContextTv).text =
                        mContext.getStringRes(R.string.sty_merchandisesty_goods_Sorry_the_page_failed_to_load)
                    rootView.findViewById<TextView>(R.id.emptyTv).text =
                        mContext.getStringRes(R.string.sty_merchandisesty_goods_REFRESH)
                } else if (filterMode == 1) {
                    rootView.findViewById<ImageView>(R.id.emptyIv)
                        .setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
                    rootView.findViewById<TextView>(R.id.emptyContextTv).text =
                        mContext.getStringRes(R.string.sty_merchandisesty_goods_No_products)
                    rootView.findViewById<TextView>(R.id.emptyTv).visibility = View.GONE
                }
            } else {
                rootView.findViewById<View>(R.id.goodsListSwipeLayout)?.visibility = View.VISIBLE
                rootView.findViewById<View>(R.id.new_emptyView)?.visibility = View.GONE
                // As in applyActivityList, fewer than 20 products on this page ends paging.
                if (bean.products.data.size < 20) {
                    goodsAdapter?.loadMoreModule?.loadMoreEnd()
                } else {
                    goodsAdapter?.loadMoreModule?.loadMoreComplete()
                }
            }
            // 刷新适配器
            if (pageNumber == 1) {
                goodsAdapter!!.notifyDataSetChanged()
            } else {
                goodsAdapter!!.notifyItemRangeInserted(
                    dataItems.size - bean.products.data.size + goodsAdapter!!.headerLayoutCount,
                    bean.products.data.size)
            }
            // Load more is switched on after every ad-free page, which undoes the switch-off done
            // by pullRefresh.
            goodsAdapter?.loadMoreModule?.isEnableLoadMore = true
        } else {
            // 带广告位的商品列表
            val insertStart = dataItems.size
            // Captured before appending because GoodsListAdsUtils returns rows whose count need
            // not match the product count, so the insert range is measured on dataItems. With 20
            // rows before, one header and 23 rows added, positions 21 to 43 are inserted.
            if (bean.products.data.size > 0) {
                val itemsWithAds = GoodsListAdsUtils.buildGoodsListWithAds(bean)
                dataItems.addAll(itemsWithAds)
            }
            for (item in bean.products.data) {
                for (sku in item.skus) {
                    if (sku.inventory > 0) {
                        item.optionsInventoryMap.add(sku)
                    }
                    for (skuIndex in sku.options.keySet()) {
                        val skuBean = STY_JsonUtils.StringToObject(sku.options.get(skuIndex).toString(),
                            STY_GoodListSkusOptionsDTO::class.java)
                        LogUtils.wTag("sxcsdscddsfdsfdfsdfs", skuBean.name)
                        item.optionsMap[skuIndex] = skuBean
                        sku.skuOptionsList.add(skuBean)
                    }
                    LogUtils.wTag("dsdsdsadddsa", sku.skuOptionsList.size)
                    if (TextUtils.isEmpty(sku.goodsItemPicture)) {
                        tempList.add(sku)
                        sku.goodsItemPicture = sku.image
                        item.goodsPictureItemList[sku.image] = tempList
                    } else {
                        for ((key, value) in pictureMap!!) {
                            println("key= $key and value= $value")
                            if (key == sku.image) {
                                tempList.add(sku)
                                item.goodsPictureItemList[sku.image] = tempList
                            } else {
                                sku.goodsItemPicture = sku.image
                                item.goodsPictureItemList[sku.image] = tempList
                            }
                            println("key= $key and value= ${pictureMap!![key]}")
                        }
                    }
                }
            }

            for (item in bean.products.data) {
                for (optionMap in item.optionMap) {
                    for (option in optionMap.child) {
                        val matchingSkus = ArrayList<STY_GoodListSkusDTO>()
                        for (sku in item.skus) {
                            if (sku.inventory > 0 && option.image == sku.image) {
                                matchingSkus.add(sku)
                            }
                        }
                        if (matchingSkus.size > 0) {
                            item.inventorySkuMap[option.image] = matchingSkus
                            item.listItemImageData.add(option.image)
                        }
                    }
                }
            }

            // In this path the empty state follows the product count of the response. An empty
            // first page gets the no-products image whatever filterMode is.
            if (bean.products.data.size <= 0 && pageNumber == 1) {
                rootView.findViewById<View>(R.id.goodsListSwipeLayout)?.visibility = View.GONE
                rootView.findViewById<View>(R.id.new_emptyView)?.visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.emptyTv).visibility = View.GONE
                rootView.findViewById<ImageView>(R.id.emptyIv)
                    .setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
                rootView.findViewById<TextView>(R.id.emptyContextTv).text =
                    mContext.getStringRes(R.string.sty_merchandisesty_goods_No_products)
            } else {
                rootView.findViewById<View>(R.id.goodsListSwipeLayout)?.visibility = View.VISIBLE
                rootView.findViewById<View>(R.id.new_emptyView)?.visibility = View.GONE
                if (bean.products.data.size < 20) {
                    goodsAdapter?.loadMoreModule?.loadMoreEnd()
                } else {
                    goodsAdapter?.loadMoreModule?.loadMoreComplete()
                    goodsAdapter?.loadMoreModule?.isEnableLoadMore = true
                }
            }
            // 刷新适配器
            if (pageNumber == 1) {
                goodsAdapter!!.notifyDataSetChanged()
            } else {
                goodsAdapter!!.notifyItemRangeInserted(
                    insertStart + goodsAdapter!!.headerLayoutCount, dataItems.size - insertStart)
            }
        }

        try {
            val proItemList = ArrayList<ProductItem>()
            for (item in bean.products.data) {
                val proItem = ProductItem()
                proItem.itemId = item.id
                proItem.itemName = item.name
                proItem.price = item.price.price_value
                proItemList.add(proItem)
            }
            val itemListId = JSONObject().apply {
                if (!TextUtils.isEmpty(searchKeyword)) {
                    put("item_list_id", searchKeyword)
                } else {
                    put("item_list_id", collectionHandle.toString())
                }
                put("item_list_name", listTitle)
            }
            AnalyticsLogger().logEvent("view_item_list",
                FireBaseDataSerializer().toJson(FireBaseDataUtils().buildItemListEvent(itemListId, proItemList)))
        } catch (e: Exception) {
        }
    }

    // 搜索无结果时的头部提示
    private fun addSearchEmptyHeader() {
        // Adds a header saying there are no results for the quoted keyword. The extra header
        // raises headerLayoutCount, which later insert positions add in.
        val adapter = goodsAdapter
        if (adapter != null) {
            val headerView = View.inflate(mContext, R.layout.sty_merchandise_search_heard_empty, null)
            headerView.findViewById<TextView>(R.id.searchHeardEmptyContextTv).text =
                mContext.getStringRes(R.string.sty_merchandisesty_goods_details_laundry_results_for) +
                        " \"" + searchKeyword + "\""
            adapter.addHeaderView(headerView)
        }
    }

    // 推荐商品
    private fun requestRecommendGoods() {
        // Called after an empty first search page, so pageNumber is 1 at that point. Rows are
        // appended to dataItems without clearing. A later load more goes through
        // loadMoreRequested, which asks the keyword search again, not this endpoint.
        val params = HttpParams()
        params.put("page", pageNumber)
        params.put("limit", pageSize)
        STY_BaseApi.get(STY_Api.goodsDetailsRecommend, params, object : STY_StringSuccessCallback() {
            override fun successFul(responseStr: String?) {
                if (TextUtils.isEmpty(responseStr)) {
                    return
                }
                val bean = STY_JsonUtils.StringToObject(responseStr, STY_GoodsDetailsRecommended::class.java)
                val tempList = CopyOnWriteArrayList<STY_GoodListSkusDTO>()
                rootView.findViewById<STY_SwipeRefreshLayout>(R.id.goodsListSwipeLayout)?.isRefreshing = false
                if (bean.advertising.toString() == "[]") {
                    for (item in bean.products) {
                        dataItems.add(item)
                        for (sku in item.skus) {
                            if (sku.inventory > 0) {
                                item.optionsInventoryMap.add(sku)
                            }
                            for (skuIndex in sku.options.keySet()) {
                                val skuBean = STY_JsonUtils.StringToObject(sku.options.get(skuIndex).toString(),
                                    STY_GoodListSkusOptionsDTO::class.java)
                                item.optionsMap[skuIndex] = skuBean
                                sku.skuOptionsList.add(skuBean)
                            }
                            if (TextUtils.isEmpty(sku.goodsItemPicture)) {
                                tempList.add(sku)
                                sku.goodsItemPicture = sku.image
                                item.goodsPictureItemList[sku.image] = tempList
                            } else {
                                for (key in pictureMap!!.keys) {
                                    if (key == sku.image) {
                                        tempList.add(sku)
                                        item.goodsPictureItemList[sku.image] = tempList
                                    } else {
                                        sku.goodsItemPicture = sku.image
                                        item.goodsPictureItemList[sku.image] = tempList
                                    }
                                    println("key= $key and value= ${pictureMap!![key]}")
                                }
                            }
                        }
                    }
                    for (item in bean.products) {
                        for (optionMap in item.optionMap) {
                            for (option in optionMap.child) {
                                val matchingSkus = ArrayList<STY_GoodListSkusDTO>()
                                for (sku in item.skus) {
                                    if (sku.inventory > 0 && option.image == sku.image) {
                                        matchingSkus.add(sku)
                                    }
                                }
                                if (matchingSkus.size > 0) {
                                    item.inventorySkuMap[option.image] = matchingSkus
                                    item.listItemImageData.add(option.image)
                                    LogUtils.wTag("adsddsdsaadas666777", matchingSkus.size)
                                }
                            }
                        }
                    }
                } else {
                    if (bean.products.size > 0) {
                        dataItems.addAll(GoodsListAdsUtils.buildRecommendedWithAds(bean))
                    }
                    for (item in bean.products) {
                        for (sku in item.skus) {
                            if (sku.inventory > 0) {
                                item.optionsInventoryMap.add(sku)
                            }
                            for (skuIndex in sku.options.keySet()) {
                                val skuBean = STY_JsonUtils.StringToObject(sku.options.get(skuIndex).toString(),
                                    STY_GoodListSkusOptionsDTO::class.java)
                                item.optionsMap[skuIndex] = skuBean
                                sku.skuOptionsList.add(skuBean)
                            }
                            if (TextUtils.isEmpty(sku.goodsItemPicture)) {
                                tempList.add(sku)
                                sku.goodsItemPicture = sku.image
                                item.goodsPictureItemList[sku.image] = tempList
                            } else {
                                for (key in pictureMap!!.keys) {
                                    if (key == sku.image) {
                                        tempList.add(sku)
                                        item.goodsPictureItemList[sku.image] = tempList
                                    } else {
                                        sku.goodsItemPicture = sku.image
                                        item.goodsPictureItemList[sku.image] = tempList
                                    }
                                }
                            }
                        }
                    }
                    for (item in bean.products) {
                        for (optionMap in item.optionMap) {
                            for (option in optionMap.child) {
                                val matchingSkus = ArrayList<STY_GoodListSkusDTO>()
                                for (sku in item.skus) {
                                    if (sku.inventory > 0 && option.image == sku.image) {
                                        matchingSkus.add(sku)
                                    }
                                }
                                if (matchingSkus.size > 0) {
                                    item.inventorySkuMap[option.image] = matchingSkus
                                    item.listItemImageData.add(option.image)
                                }
                            }
                        }
                    }
                }
                // The 20-row threshold is checked against all of dataItems, not against the size
                // of this response.
                if (dataItems.size < 20) {
                    goodsAdapter?.loadMoreModule?.loadMoreEnd()
                } else {
                    goodsAdapter?.loadMoreModule?.loadMoreComplete()
                }
                if (pageNumber == 1) {
                    goodsAdapter!!.notifyDataSetChanged()
                } else {
                    goodsAdapter!!.notifyItemRangeChanged(20, dataItems.size - 1)
                }
            }
        }, null)
    }

    private fun applyCollectionList(list: List<STY_GoodListCollectionDTO>) {
        // Titles come only from collections with a name, and the strip shows only with two or more
        // titles. A tab tap makes its collection the handle and marks the choice so activity
        // responses keep it. It also resets paging and filter mode and fetches page 1 with the
        // loading indicator.
        collectionTitles.clear()
        LogUtils.wTag("111111111111232eewewewew", "dsdssddsdsds---")
        for (item in list) {
            if (!item.name.isNullOrEmpty()) {
                collectionTitles.add(item.name ?: "")
            }
        }

        if (rootView.findViewById<RecyclerView>(R.id.goodsListTopRecyclerView) != null) {
            val manager = LinearLayoutManager(mContext)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            rootView.findViewById<RecyclerView>(R.id.goodsListTopRecyclerView).layoutManager = manager
            rootView.findViewById<RecyclerView>(R.id.goodsListTopRecyclerView).visibility =
                if (collectionTitles.size > 1) View.VISIBLE else View.GONE
            topHeaderAdapter = STY_GoodsListTopHeardAdapter(
                0,
                STY_ActivityPageType.GOODSLIST,
                R.layout.sty_merchandise_include_goods_list_heard_item)
            rootView.findViewById<RecyclerView>(R.id.goodsListTopRecyclerView).adapter = topHeaderAdapter
            topHeaderAdapter?.setList(collectionTitles)
            topHeaderAdapter?.setSelectedIndex(selectedCollectionIndex)
        }

        // 设置 TopHeaderAdapter 的点击事件
        topHeaderAdapter?.setOnItemClickListener { _, _, index ->
            collectionSelected = true
            selectedCollectionIndex = index
            collectionHandle = list[index].handle
            topHeaderAdapter!!.setSelectedIndex(selectedCollectionIndex)
            pageNumber = 1
            pageSize = 20
            needReload = false
            filterMode = 0
            rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView).scrollToPosition(0)
            topHeaderAdapter?.notifyDataSetChanged()
            // 重新加载数据
            requestGoodsList(true)
        }
    }

    fun applyNavigationList(collection: STY_GoodListCollectionDTO) {
        // Fills the strip from the category list, or from navigations when the category list is
        // empty, and returns at once when category is null. Unlike applyCollectionList, a tab tap
        // opens that entry's deep path instead of reloading this list, and the strip shows even
        // with a single title.
        collectionTitles.clear()
        var deepPath = ""
        val category = collection.category ?: return
        if (category.size > 0) {
            for (i in collection.category!!.indices) {
                collectionTitles.add(collection.category!![i].name!!)
            }
        } else {
            for (i in collection.navigations!!.indices) {
                collectionTitles.add(collection.navigations!![i].name!!)
            }
        }

        if (rootView.findViewById<RecyclerView>(R.id.goodsListTopRecyclerView) != null) {
            val manager = LinearLayoutManager(mContext)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            rootView.findViewById<RecyclerView>(R.id.goodsListTopRecyclerView).layoutManager = manager
            rootView.findViewById<RecyclerView>(R.id.goodsListTopRecyclerView).visibility =
                if (collectionTitles.size > 0) View.VISIBLE else View.GONE
            topHeaderAdapter = STY_GoodsListTopHeardAdapter(
                0,
                STY_ActivityPageType.GOODSLIST,
                R.layout.sty_merchandise_include_goods_list_heard_item)
            rootView.findViewById<RecyclerView>(R.id.goodsListTopRecyclerView).adapter = topHeaderAdapter
            topHeaderAdapter?.setList(collectionTitles)
        }

        topHeaderAdapter?.setOnItemClickListener { _, _, position ->
            collectionSelected = true
            // Picks the same list the titles were built from, so the tapped position indexes the
            // matching entry.
            if (collection.category?.size!! > 0) {
                deepPath = collection.category[position].deep_path
            } else {
                deepPath = collection.navigations[position].deep_path
            }
            val uriParams = STY_UriParams.getUriParams(deepPath)
            STY_DeepPathLinkUtil.deepPathHome(activity, deepPath, null, null, uriParams, null)
        }
    }

    //获取商品列表
    private fun requestGoodsList(showLoading: Boolean) {
        // Builds the product query. A keyword search replaces the collection handle, while paging,
        // sort, adp and filterQuery plus statusQuery are always sent. Nothing is sent once the
        // fragment has no activity. The request carries the same tag string that onDestroyView
        // passes to cancelHttp.
        val params = HttpParams()
        if (!TextUtils.isEmpty(searchKeyword)) {
            params.put("keywords", searchKeyword)
        } else {
            params.put("collection_handle", collectionHandle.toString())
        }
        params.put("return-filter", "1")
        params.put("show_data", "1")
        params.put("aggs", "options,price")
        params.put("page", pageNumber)
        params.put("limit", pageSize)
        if (sortType == "0") {
            params.put("sorts", "")
        } else if (sortType == "1") {
            params.put("sorts", "-released_at")
        } else if (sortType == "2") {
            params.put("sorts", "+price")
        } else if (sortType == "3") {
            params.put("sorts", "-price")
        } else if (sortType == "4") {
            params.put("sorts", "-statistic.season_sold")
        } else {
            params.put("sorts", "")
        }
        params.put("adp", adpParam)
        params.put("filters[must]", filterQuery + statusQuery)
        params.put("with", "images,skus,bindSkuImage,categories,automatic_discount,buy_gift,defaultSku,pre_sale,flash_sale,custom_field,custom_field_to_size,zero_buy")
        val hostActivity = activity
        if (hostActivity != null) {
            STY_BaseApi.getCacheKey(STY_Api.simpleProdidx, params,
                GoodsListCallback(hostActivity, showLoading, this, mContext),
                "STY_GoodsListFragment", 1, null)
        }
    }

    /**
     * Resets paging and picks the endpoint. A handle always means the product list. With no
     * handle, an activity type means the activity request; with neither, the product list is
     * requested, by keyword when one is set.
     */
    fun reloadGoods() {
        pageNumber = 1
        needReload = false
        pageSize = 20
        if (TextUtils.isEmpty(collectionHandle)) {
            if (TextUtils.isEmpty(activityType)) {
                requestGoodsList(true)
            } else {
                requestActivityList()
            }
        } else {
            requestGoodsList(true)
        }
    }

    /**
     * Fetches again only when nothing is loaded; otherwise it only redraws the current rows.
     */
    fun refreshData() {
        if (rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView) != null && goodsAdapter != null) {
            if (dataItems.size <= 0) {
                reloadGoods()
            }
            goodsAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        STY_EventBusUtil.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        STY_BaseApi.cancelHttp { "STY_GoodsListFragment" }
        STY_EventBusUtil.unregister(this)
    }

    /**
     * Sends one page view per resume, chosen by the last route key. activity_id reports the
     * activity page, and a keyword key reports the search page with the keyword as the object. Any
     * other key reports the navigation page with traceParams when tracePageType is 2, and the
     * normal list page otherwise.
     */
    override fun onResume() {
        super.onResume()
        if (lastParamKey == "activity_id") {
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.PAGE_VIEW,
                TraceEvent.NODATA,
                emptyMap(),
                TraceDpType.ACTIVITY_PAGE,
                TraceLogType.EVENT,
                TraceEventType.PAGE,
                mapOf("bussiness" to TraceBussiness.activity.value,
                    "page_id" to "page_activity_product_list",
                    "page_name" to "page_activity_product_list",
                    "object_type" to "activity",
                    "object_id" to "activityId=$activityId",
                    "page_list_handle" to collectionHandle,
                    "page_list_title" to listTitle)
            )
        } else if (lastParamKey != "ncAppKeywords" && lastParamKey != "keywords") {
            if (tracePageType == "2") {
                STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.PAGE_VIEW,
                    TraceEvent.NODATA,
                    traceParams,
                    TraceDpType.NAVIGATION_DP,
                    TraceLogType.EVENT,
                    TraceEventType.PAGE,
                    mapOf("bussiness" to TraceBussiness.category.value,
                        "page_id" to "page_category_product_list",
                        "page_name" to "page_category_product_list",
                        "page_list_handle" to collectionHandle,
                        "page_list_title" to listTitle)
                )
            } else {
                STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.PAGE_VIEW,
                    TraceEvent.NODATA,
                    emptyMap(),
                    TraceDpType.PRODUCT_LIST_PAGE,
                    TraceLogType.EVENT,
                    TraceEventType.PAGE,
                    mapOf("bussiness" to TraceBussiness.category.value,
                        "page_id" to "page_normal_product_list",
                        "page_name" to "page_normal_product_list",
                        "page_list_handle" to collectionHandle,
                        "page_list_title" to listTitle)
                )
            }
        } else {
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.PAGE_VIEW,
                TraceEvent.NODATA,
                emptyMap(),
                TraceDpType.SEARCH_RESULTS_PAGE,
                TraceLogType.EVENT,
                TraceEventType.PAGE,
                mapOf("bussiness" to TraceBussiness.search.value,
                    "page_id" to "page_search_product_list",
                    "page_name" to "page_search_product_list",
                    "object_type" to "keyword",
                    "object_id" to lastParamValue,
                    "page_list_handle" to collectionHandle,
                    "page_list_title" to listTitle)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Redraws every row each time the fragment starts, provided the list view exists.
        if (rootView.findViewById<RecyclerView>(R.id.goodsListRecyclerView) != null) {
            goodsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 更新 Header Banner 的显示状态（优惠券/图片）
     */
    fun setupHeaderBanner(appLinkDetail: STY_GoodListCollectionDTO) {
        // Keeps a single banner header. When the adapter has no header, the banner layout is
        // inflated and added; otherwise the first child of the existing header layout is treated
        // as the banner.
        val adapter = goodsAdapter
        val headerView: View?

        //添加和刷新 Header 视图
        if (adapter != null) {
            if (adapter.headerLayoutCount <= 0) {
                headerView = View.inflate(mContext, R.layout.sty_commonbase_coupon_redemption_stamps_image, null)
                adapter.removeHeaderView(headerView!!)
                adapter.addHeaderView(headerView)
            } else {
                headerView = adapter.headerLayout?.getChildAt(0)
            }
        } else {
            headerView = null
        }
        //数据处理
        if (headerView != null) {
            val couponLinearLayout = headerView.findViewById<LinearLayout>(R.id.separateCouponRedemptionAllAllLL)
            val imageView = headerView.findViewById<ImageView>(R.id.coupon_redemption_stamps_image_view)
            // A coupon_module link shows the coupon row built from the link settings and hides the
            // image. Any other link type hides the coupon row and uses the image instead.
            if ("coupon_module" == appLinkDetail.app_link_type) {
                couponLinearLayout.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                val homeMultiType = STY_HomeMultiType()
                homeMultiType.settings = appLinkDetail.app_link_detail.settings
                homeMultiType.id = appLinkDetail.id
                activity?.let {
                    STY_HomeCouponsUtils().couponsDataView(it, it.supportFragmentManager,
                        couponLinearLayout, homeMultiType,
                        "2", TraceDpType.PRODUCT_LIST_PAGE)
                }
            } else {
                couponLinearLayout.visibility = View.GONE
                imageView.setImageDrawable(null)
                // 设置广告图尺寸和可见性
                if (appLinkDetail.app_image_width > 0 && appLinkDetail.app_image_height > 0) {
                    // Scales the image to the screen width less 20dp, keeping the aspect ratio
                    // with integer division. A 750×300 image on a 1080px screen at density 3 gets
                    // width 1020 and height 300 × 1020 / 750 = 408.
                    val screenWidth = STY_BaseApplication.getAppResources().displayMetrics.widthPixels - SizeUtils.dp2px(20f)
                    val calculatedHeight = appLinkDetail.app_image_height * screenWidth / appLinkDetail.app_image_width
                    imageView.layoutParams.width = screenWidth
                    imageView.layoutParams.height = calculatedHeight
                }

                // The image shows only for a non-empty path, and it is loaded from urlHeard plus
                // the path with no disk caching. A null path leaves visibility and the image
                // unchanged.
                if (appLinkDetail.app_image != null) {
                    if (appLinkDetail.app_image.length > 0) {
                        imageView.visibility = View.VISIBLE
                    } else {
                        imageView.visibility = View.GONE
                    }
                    // 加载广告图片
                    ImageLoader.loadImageWithOptions(
                        STY_GlobalVariable.urlHeard + appLinkDetail.app_image,
                        imageView, "", DiskCacheStrategy.NONE
                    )
                }

                // 设置点击事件
                imageView.setOnClickListener { onAppLinkClick(appLinkDetail) }
            }
        }
    }

    // 点击事件处理
    private fun onAppLinkClick(appLinkDetail: STY_GoodListCollectionDTO) {
        // Link parameters come from the string form of app_link_detail, with null passed to
        // tryCatch as the fallback value.
        val uriParams = STY_Tools.tryCatch<Map<String, String>?>({
            appLinkDetail.app_link_detail?.let {
                STY_UriParams.getUriParams(it.toString())
            }
        }, null)

        // collection and automatic_discount open the goods list and product opens the goods
        // detail. code passes a callback that finishes the host activity. Any other type is passed
        // on as the deep path itself.
        when (appLinkDetail.app_link_type) {
            "collection" -> {
                STY_DeepPathLinkUtil.deepPathHome(activity, STY_DeepPath.goods_list, appLinkDetail.app_link_type,
                    null, uriParams, appLinkDetail.app_deep_link)
                return
            }
            "product" -> {
                STY_DeepPathLinkUtil.deepPathHome(activity, STY_DeepPath.goods_detail, appLinkDetail.app_link_type,
                    null, null, appLinkDetail.app_deep_link)
                return
            }
            "code" -> {
                STY_DeepPathLinkUtil.deepPathHome(activity, null, appLinkDetail.app_link_type,
                    appLinkDetail.app_link_id, uriParams, appLinkDetail.app_deep_link) { onAppLinkCode() }
                return
            }
            "automatic_discount" -> {
                STY_DeepPathLinkUtil.deepPathHome(activity, STY_DeepPath.goods_list, appLinkDetail.app_link_type,
                    null, uriParams, appLinkDetail.app_deep_link)
                return
            }
        }
        STY_DeepPathLinkUtil.deepPathHome(activity, appLinkDetail.app_link_type, null,
            appLinkDetail.app_link_id, uriParams, appLinkDetail.app_deep_link)
    }

    private fun onAppLinkCode() {
        activity?.finish()
    }

    private fun reportItemExposure(
        adapterType: Boolean,
        position: Int
    ) {
        // Subtracts one for the leading row, so adapter position 3 reports dataItems[2] with rank
        // 3. Position 0, out-of-range positions and rows other than products (1) and ads (2) are
        // ignored. The visibility flag chooses between an add and a delete exposure.
        if (dataItems.isEmpty() || position <= 0 || position - 1 >= dataItems.size) return
        val actionType = if (adapterType) ExposeType.ADD.value else ExposeType.DELETE.value
        if (dataItems[position - 1].itemType == 1) {
            val item = dataItems[position - 1] as STY_GoodListDataDTO
            val key = "GoodsListActivity_pro_${item.id}"
            reportProductExpose(item, position - 1, key, actionType)
        } else if (dataItems[position - 1].itemType == 2) {
            val item = dataItems[position - 1] as STY_GoodsListAdvertisingData
            val key = "GoodsListActivity_ads_${item.id}"
            reportAdExpose(item, position - 1, key, actionType)
        }
    }

    fun reportProductExpose(
        dataSty: STY_GoodListDataDTO,
        position: Int,
        exposeKey: String,
        traceType: String
    ) {
        // tracePageType sets page_id: 1 is home, 3 search, 4 flash, 5 activity, and 6 product
        // detail with the recommend module. 2 and 7 keep the category list tag, and any other
        // value sends an empty tag.
        var pageTag = "page_category_product_list"
        var pageModule = "collection"
        when (tracePageType) {
            "1" -> pageTag = "page_home"
            "2" -> {}
            "3" -> pageTag = "page_search_product_list"
            "4" -> pageTag = "page_flash_product_list"
            "5" -> pageTag = "page_activity_product_list"
            "6" -> {
                pageTag = "page_product_detail"
                pageModule = "recommend"
            }
            "7" -> {}
            else -> pageTag = ""
        }

        val sku: String
        val originPrice: String
        val specialPrice: String
        // Prices and SKU come from the first SKU only; a product without SKUs reports all three as
        // empty strings.
        if (dataSty.skus != null && !dataSty.skus.isEmpty()) {
            originPrice = dataSty.skus?.get(0)?.origin_price ?: ""
            specialPrice = dataSty.skus?.get(0)?.special_price ?: ""
            sku = dataSty.skus?.get(0)?.sku ?: ""
        } else {
            originPrice = ""
            sku = ""
            specialPrice = ""
        }

        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION,
            TraceEvent.product_list_product_impression,
            mapOf("product" to (dataSty.id ?: ""),
                "sku" to sku,
                "category" to dataSty.product_basic_category.toString(),
                "brand" to "DALRIZO",
                "original_price" to originPrice,
                "price" to specialPrice,
                "rank" to position + 1),
            TraceDpType.PRODUCT_LIST_PAGE,
            TraceLogType.EVENT,
            TraceEventType.IMPRESSION,
            mapOf("bussiness" to TraceBussiness.product.value,
                "page_id" to pageTag,
                "page_name" to pageTag,
                "page_module" to pageModule,
                "event_id" to "impression_product",
                "page_list_handle" to collectionHandle,
                "page_list_title" to listTitle),
            exposeKey,
            traceType
        )
    }

    fun reportAdExpose(
        dataSty: STY_GoodsListAdvertisingData,
        position: Int,
        exposeKey: String,
        traceType: String
    ) {
        // An ad of type 10 is reported as picture and any other type as keyword. The page tag
        // follows the same mapping as product impressions, without the module change for source 6.
        val module = if ("10" == dataSty.type) "picture" else "keyword"

        var pageTag = "page_category_product_list"
        when (tracePageType) {
            "1" -> pageTag = "page_home"
            "2" -> {}
            "3" -> pageTag = "page_search_product_list"
            "4" -> pageTag = "page_flash_product_list"
            "5" -> pageTag = "page_activity_product_list"
            "6" -> pageTag = "page_product_detail"
            "7" -> {}
            else -> pageTag = ""
        }

        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION,
            TraceEvent.ADVERTISE,
            mapOf("adv" to (dataSty.id ?: ""),
                "rank" to position + 1,
                "module_rank" to "",
                "url" to (dataSty.deep_path ?: ""),
                "image_link" to (dataSty.image_path ?: "")),
            TraceDpType.PRODUCT_LIST_PAGE,
            TraceLogType.EVENT,
            TraceEventType.IMPRESSION,
            mapOf("bussiness" to TraceBussiness.adv.value,
                "page_id" to pageTag,
                "page_name" to pageTag,
                "page_module" to module,
                "event_id" to "impression_advertise",
                "page_list_handle" to collectionHandle,
                "page_list_title" to listTitle),
            exposeKey,
            traceType
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCartAnimation(event: AddCartAnimationEvent?) {
        if (event == null) {
            return
        }
        // The image animation toward the cart runs only when sourceType is 2.
        if (sourceType == 2) {
            STY_AddCartAnimationUtils().addCartAnimation(2, mContext, event.imageUrl, event.imageView,
                event.locationX, rootView.findViewById<LinearLayout>(R.id.listMerchandiseCustomerLl),
                event.locationY, event.imageHeight, rootView.findViewById<RelativeLayout>(R.id.goodListRl))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChanged(event: LoginStateEvent?) {
        // Only a login, not a logout, refetches page 1.
        if (event != null) {
            LogUtils.wTag("fsdfdfsfdss", event.isLogin)
            if (event.isLogin) {
                reloadGoods()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartCountChanged(event: CartCountEvent?) {
        if (event == null) {
            return
        }
        // The badge shows only for a positive count and is hidden otherwise.
        rootView.findViewById<View>(R.id.Liststy_commonbase_num_bg).setVisibilityFlag(event.count > 0)
        rootView.findViewById<TextView>(R.id.ListCommonBaseNum).text = STY_Tools.change99(event.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishChanged(event: CollectionGoodsItem?) {
        if (event == null) {
            return
        }
        // Every product whose id appears in the event's list, compared as strings, takes the
        // event's checked state. The whole list is redrawn afterwards.
        for (i in dataItems.indices) {
            if (dataItems[i].itemType == 1) {
                val bean = dataItems[i] as STY_GoodListDataDTO
                for (j in event.cancelCollectionList.indices) {
                    if (bean.id == event.cancelCollectionList[j].toString()) {
                        bean.in_wish = event.isChecked
                    }
                }
            }
        }
        goodsAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goodZeroBuyEvent(event: ZeroBuyEvent?) {
        if (event == null) {
            return
        }
        // Shown only for an event that is not a taken zero-buy, and only for events from this list type, so zero-buy
        // events from other lists are ignored.
        if (!event.isZeroBuy && event.pageType == STY_ActivityPageType.GOODSLIST) {
            val dialogUtils = STY_ZeroBuyCartDialogUtils()
            activity?.let {
                dialogUtils.showZeroBuyCartDialog(it, it.supportFragmentManager, event.item, event.dialog) {}
            }
        }
    }

    // 商品列表请求回调
    private class GoodsListCallback(
        private val hostActivity: FragmentActivity,
        showLoading: Boolean,
        private val fragment: STY_GoodsListFragment,
        hostContext: Context?
    ) : STY_StringSuccessCallback() {
        /**
         * Ignores empty responses and finishing activities. filterJson is set before the page is
         * applied, so the drawer sees the filter of the latest response. An empty first page of a
         * search then adds the no-results header and asks for recommendations.
         */
        override fun successFul(responseStr: String?) {
            if (TextUtils.isEmpty(responseStr) || hostActivity.isFinishing) {
                return
            }
            val bean = STY_JsonUtils.StringToObject(responseStr, STY_GoodList::class.java) ?: return
            fragment.filterJson = bean.filter
            fragment.applyGoodList(bean)
            if (fragment.pageNumber == 1 && bean.products.data.isEmpty()
                && !TextUtils.isEmpty(fragment.searchKeyword)) {
                fragment.addSearchEmptyHeader()
                fragment.requestRecommendGoods()
            }
        }
    }
}
