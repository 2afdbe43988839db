/*
 * Shows one flash sale's products in a vertical paged list, loads each page from the flash sale
 * API, and reports product impressions. initViews builds the adapter, sends the first request, and
 * wires pull-to-refresh, the empty-view tap and load-more; each of these sets page and then calls
 * requestFlashSales. FlashSalesCallback takes the response, clears goods on page 1, and passes the
 * parsed list to handleGoodList. handleGoodList appends products, fills each product's sku lookup
 * maps, and sets the empty view and load-more state. The adapter holds the same goods list, so the
 * list is changed in place and the adapter is then notified.
 */
package com.dalrizo.homecomponent.ui.sty_fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseFragment
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayoutViewPager2
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.homecomponent.R
import com.dalrizo.homecomponent.ui.sty_adapter.STY_FlashSalesItemAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class STY_FlashSalesFragment() : STY_BaseFragment(){

    /**
     * The sale's values go into the arguments, which the system hands back to a fragment it
     * recreates through the no-arg constructor; the activity and its refresh layout are the host's.
     */
    constructor(flashSaleId: String, isLoading: Boolean, countdownSecond: Long) : this() {
        // The deadline is fixed once, here. For example, with countdownSecond 600 at time T it is
        // T + 600000 ms, so a recreated fragment keeps the first deadline and does not count again
        // from its creation time.
        arguments = bundleOf("flashSaleId" to flashSaleId, "isLoading" to isLoading, "countdownSecond" to countdownSecond,
            "endTimeMillis" to countdownSecond * 1000 + STY_Tools.currentTimeMillis())
    }

    /**
     * Every read goes back to the arguments, so it throws if the fragment was built without them
     * or the id is absent.
     */
    private val flashSaleId get() = requireArguments().getString("flashSaleId")!!
    /**
     * It is looked up in the activity's views during initViews. The callback uses it on page 1,
     * which is safe only because requests start after that assignment.
     */
    lateinit var flashSalesRefreshLayout: STY_SwipeRefreshLayoutViewPager2
    val isLoading get() = requireArguments().getBoolean("isLoading")
    val countdownSecond get() = requireArguments().getLong("countdownSecond")

    /**
     * It is assigned in initViews, and the later non-null assertions rely on that having happened
     * first.
     */
    private var adapter: STY_FlashSalesItemAdapter? = null

    private val delayLog = mutableListOf<String>()
    /**
     * The page number is 1-based and sent as the "page" parameter. Every caller sets it before
     * requesting, and handleGoodList lowers it again when a later page comes back without data.
     */
    var page = 1
    var limit = 20
    /**
     * The adapter is handed this same instance, so it is only cleared or appended to, never
     * replaced.
     */
    val goods = mutableListOf<STY_GoodListDataDTO>()
    /**
     * Only its keys are read, in handleGoodList, where they are compared with each sku's image.
     */
    var pictureMap: Map<String, Any>? = HashMap()

    /**
     * The delayed list redraws run on this scope, which is closed in onDestroy.
     */
    private var scope: STY_MyCoroutineScope = STY_MyCoroutineScope()

    val endTimeMillis get() = requireArguments().getLong("endTimeMillis")

    override fun getLayoutId(): Int = R.layout.sty_homecomponent_fragment_flash
    override fun isNeedAdd() = false
    override fun initViews() {
        // It is searched in the host activity, not in rootView, so the activity's layout must
        // contain it.
        flashSalesRefreshLayout = requireActivity().findViewById(R.id.flashSalesRefreshLayout)
        val flashRecycle = rootView.findViewById<RecyclerView>(R.id.flashSalesFragmentRecyclerView)
        val mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        flashRecycle.layoutManager = mLayoutManager
        adapter = STY_FlashSalesItemAdapter(
            requireActivity(),
            mContext,
            parentFragmentManager,
            R.layout.sty_homecomponent_flash_sales_item,
            flashSaleId,
            goods,isLoading,countdownSecond,endTimeMillis
        )
        flashRecycle.adapter = adapter
        // Only this first request passes true, which asks the callback to show its dialog;
        // refresh, retry and load-more pass false.
        requestFlashSales(true)
        flashSalesRefreshLayout.setOnRefreshListener {
            // Load-more is switched off while page 1 reloads, and handleGoodList switches it back
            // on only when a full page arrives.
            adapter!!.loadMoreModule.isEnableLoadMore = false
            page = 1
            requestFlashSales(false)
        }

        adapter!!.setOnItemExposeListener(object : STY_FlashSalesItemAdapter.OnItemExposeListener {
            override fun onItemExpose(isVisibleToUser: Boolean, position: Int) {
                if (isVisibleToUser) {
                    if (goods.isEmpty()) return
                    // Adapter position p maps to goods[p - 1], so position 0 and positions past
                    // the list are dropped. For example, position 3 reports goods[2] with rank 2.
                    if (position <= 0 || position-1 >= goods.size) return
                    val type = if (isVisibleToUser) ExposeType.ADD.value else ExposeType.DELETE.value
                    val product = goods[position-1]
                    // The key is built per product id, so the ADD and DELETE events for the same
                    // product share one key.
                    val tagType = "FlashSalesFragment_pro_${product.id}"
                    trackExposure(product, position-1, tagType, type)
                } else {
                    if (goods.isEmpty()) return
                    if (position <= 0 || position-1 >= goods.size) return
                    val type = if (isVisibleToUser) ExposeType.ADD.value else ExposeType.DELETE.value
                    val product = goods[position-1]
                    val tagType = "FlashSalesFragment_pro_${product.id}"
                    trackExposure(product, position-1, tagType, type)
                }
            }
        })

        // Tapping the empty text retries from page 1. On the no-data path handleGoodList hides
        // this text, so no retry is offered there.
        rootView.findViewById<View>(R.id.flashSalesEmptyView).findViewById<TextView>(R.id.emptyTv).setOnClickListener {
            page = 1
            requestFlashSales(false)
        }

        adapter!!.loadMoreModule.setOnLoadMoreListener {
            LogUtils.wTag("wqeewddsdsdssd", "dsadssafdsfdds")
            // The refresh spinner is stopped here for later pages, because the callback stops it
            // only on page 1.
            flashSalesRefreshLayout.isRefreshing = false
            // The page is raised before the request; a page with no data lowers it back, so the
            // next load-more asks for the same page again.
            page += 1
            requestFlashSales(false)
        }
        adapter!!.loadMoreModule.isAutoLoadMore = true
        // Loading starts by itself when the list end is reached, but not when the first page does
        // not fill the screen.
        adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        scheduleDelayNotices()
    }

    /**
     * It keeps a reference to the fragment so it can write goods and page state. showDialog is
     * passed through to the base callback.
     */
    private class FlashSalesCallback internal constructor(
        activity: FragmentActivity, showDialog: Boolean,
        private val fragment: STY_FlashSalesFragment, context: Context
    ) : STY_StringSuccessIsDialogCallback(activity, context, showDialog) {
        override fun successFul(t: String?) {
            // An empty body changes nothing: the list stays, the spinner keeps turning and the
            // load-more state is left as it was.
            if (TextUtils.isEmpty(t)) {
                return
            }
            val goodList = STY_JsonUtils.StringToObject(t, STY_GoodList::class.java)
            // On page 1 the old list is cleared before appending, so a refresh replaces it rather
            // than adding to it.
            if (fragment.page == 1) {
                fragment.goods.clear()
                fragment.flashSalesRefreshLayout.isRefreshing = false
            }
            fragment.handleGoodList(goodList)
        }
    }
    override fun onDestroy() {
        scope.close()
        super.onDestroy()
    }

    /**
     * Both delays count from when this runs, not from endTimeMillis. For example, countdownSecond
     * 1800 gives redraws after 1500 s and after 300 s. A delay of zero or less is skipped, so a
     * countdown of 300 or less schedules none.
     */
    fun scheduleDelayNotices() {
        // 倒计时剩余300秒和1500秒时刷新列表
        val delayA = countdownSecond - 300
        fun create(delay: Long) {
            if (delay > 0) {
                // The delay is given in seconds and converted to milliseconds.
                scope.delayedWithMain(delay *1000) {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        create(delayA)
        val delayC = countdownSecond - 1500
        create(delayC)
    }

    /**
     * Prices and sku come from the default sku when there is one, otherwise from the first sku.
     * Any value not found stays an empty string, and position is sent as the 0-based rank.
     */
    fun trackExposure(dataSty: STY_GoodListDataDTO, position: Int, exposeKey: String, traceType: String) {
        var sku = ""
        var originPrice = ""
        var specialPrice = ""
        val defaultSku = dataSty.defaultSku
        if (defaultSku != null) {
            sku = defaultSku.sku ?: ""
            // A price that is not a String is sent as empty.
            originPrice = defaultSku.price as? String ?: ""
            specialPrice = dataSty.defaultSku?.flash_sale_sku?.price?.price ?: ""
        } else {
            if (dataSty.skus != null && dataSty.skus.isNotEmpty()) {
                val safeSku = dataSty.skus[0]
                originPrice = safeSku?.origin_price ?: ""
                specialPrice = safeSku?.special_price ?: ""
                sku = safeSku?.sku ?: ""
            }
        }
        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION,
            TraceEvent.product_list_product_impression,
            mapOf(
                "product" to (dataSty.id ?: ""),
                "sku" to sku,
                "category" to dataSty.product_basic_category.toString(),
                "brand" to "EXAMPLEBRAND",
                "original_price" to originPrice,
                "price" to specialPrice,
                "rank" to position
            ),
            TraceDpType.ZERO_BUY_LIST_PAGE,
            TraceLogType.EVENT,
            TraceEventType.IMPRESSION,
            mapOf(
                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_flash_product_list",
                "page_name" to "page_flash_product_list",
                "page_module" to "flash",
                "event_id" to "impression_product"
            ),
            exposeKey,
            traceType
        )
    }

    /**
     * The product DTOs are changed in place, and goods keeps references to them for the adapter.
     */
    private fun handleGoodList(goodList: STY_GoodList) {
        // A new list is made on each call and stored by reference under every image key written
        // below, so all those entries share one set of contents.
        val skuArrayList: MutableList<STY_GoodListSkusDTO> = CopyOnWriteArrayList()
        // With no product data, a later page ends in a load-more failure and keeps the list; the
        // first page shows the empty view with its text hidden.
        if (goodList.products == null || goodList.products.data == null) {
            if (page > 1) {
                // Lowering the page keeps the counter on the last page that loaded, and
                // loadMoreFail leaves the current list shown.
                page -= 1
                adapter!!.loadMoreModule.loadMoreFail()
                return
            }
            rootView.findViewById<View>(R.id.flashSalesFragmentRecyclerView).visibility = View.GONE
            rootView.findViewById<View>(R.id.flashSalesEmptyView).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.flashSalesEmptyView).findViewById<TextView>(R.id.emptyTv).visibility = View.GONE
            return
        }
        // The first pass appends each product and then works through its skus, collecting in-stock
        // ones, parsed options and picture groupings.
        for (i in 0 until goodList.products.data.size) {
            goods.add(goodList.products.data[i])
            for (s in 0 until goodList.products.data[i].skus.size) {
                val inventory = goodList.products.data[i].skus[s].inventory
                if (inventory > 0) {
                    // 有库存的商品
                    goodList.products.data[i].optionsInventoryMap.add(goodList.products.data[i].skus[s])
                }
                // Each option value is turned back into a string and parsed into an options DTO.
                // It is stored on the product by option key, where a later sku overwrites an
                // earlier one, and it is also appended to the sku's own list.
                for (options in goodList.products.data[i].skus[s].options.keySet()) {
                    val skuOptionList = STY_JsonUtils.StringToObject(
                        goodList.products.data[i].skus[s].options.get(options).toString(),
                        STY_GoodListSkusOptionsDTO::class.java
                    )
                    LogUtils.wTag("sxcsdscddsfdsfdfsdfs", skuOptionList.name)
                    goodList.products.data[i].optionsMap[options] = skuOptionList
                    goodList.products.data[i].skus[s].skuOptionsList.add(skuOptionList)
                }
                // A sku with no picture takes its image as the picture and is grouped under that
                // image.
                if (TextUtils.isEmpty(goodList.products.data[i].skus[s].goodsItemPicture)) {
                    skuArrayList.add(goodList.products.data[i].skus[s])
                    goodList.products.data[i].skus[s].goodsItemPicture =goodList.products.data[i].skus[s].image
                    goodList.products.data[i].goodsPictureItemList[goodList.products.data[i].skus[s].image] = skuArrayList
                } else {
                    pictureMap!!.forEach { (k, v) ->
                        if (k == goodList.products.data[i].skus[s].image) {
                            skuArrayList.add(goodList.products.data[i].skus[s])
                            goodList.products.data[i].goodsPictureItemList[goodList.products.data[i].skus[s].image] =skuArrayList
                        } else {
                            goodList.products.data[i].skus[s].goodsItemPicture =goodList.products.data[i].skus[s].image
                            goodList.products.data[i].goodsPictureItemList[goodList.products.data[i].skus[s].image] =skuArrayList
                        }
                    }
                }
            }
        }

        // The second pass, for each option child, gathers the in-stock skus whose image equals the
        // child's image. For example, skus with image a (stock 2), a (stock 0) and b (stock 5)
        // give a one-sku list for child a. Only a non-empty result is recorded, and only then is
        // the image added.
        for (i in goodList.products.data.indices) {
            for (optionMap in goodList.products.data[i].optionMap) {
                val infoData = HashMap<Any, Any?>()
                val itemList: MutableList<STY_GoodListOptionMapDTO.ChildDTO> = optionMap.child
                for (itemInfo in itemList) {
                    val skuGoodsForImage: MutableList<STY_GoodListSkusDTO> = ArrayList()
                    for (skuItemInfo in goodList.products.data[i].skus) {
                        // 有库存且图片相同的sku
                        if (skuItemInfo.inventory > 0) {
                            if (itemInfo.image == skuItemInfo.image) {
                                skuGoodsForImage.add(skuItemInfo)
                            }
                        }
                    }
                    if (skuGoodsForImage.size > 0) {
                        goodList.products.data[i].inventorySkuMap[itemInfo.image] = skuGoodsForImage
                        goodList.products.data[i].listItemImageData.add(itemInfo.image)
                    }
                }
            }
        }

        // An empty first page shows the empty view, and the empty text keeps whatever visibility
        // it already had.
        if (goods.size <= 0 && page == 1) {
            rootView.findViewById<View>(R.id.flashSalesFragmentRecyclerView).visibility = View.GONE
            rootView.findViewById<View>(R.id.flashSalesEmptyView).visibility = View.VISIBLE
        } else {
            rootView.findViewById<View>(R.id.flashSalesFragmentRecyclerView).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.flashSalesEmptyView).visibility = View.GONE
            // This compares the size of this page against 20.
            if (goodList.products.data.size < 20) {
                // A short page ends paging. For example, 12 items calls loadMoreEnd, while 20
                // items completes the load and switches load-more back on after a refresh had
                // switched it off.
                adapter!!.loadMoreModule.loadMoreEnd()
            } else {
                adapter!!.loadMoreModule.loadMoreComplete()
                adapter!!.loadMoreModule.isEnableLoadMore = true
            }
        }
        // A full notify is used because goods changed in place and may also have been cleared.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * The parameter only controls the dialog and shadows the property of the same name. The
     * current page and limit are sent with the sale id.
     */
    fun requestFlashSales(isLoading: Boolean) {
        val params = HashMap<String, String?>()
        params["flash_sale_id"] = flashSaleId
        params["page"] = page.toString()
        params["limit"] = limit.toString()
        val activity = getActivity()
        // Nothing is sent while the fragment is not attached to an activity.
        if (activity != null) {
            STY_BaseApi.get(
                STY_Api.flashSale,
                params,
                FlashSalesCallback(activity,isLoading,this,mContext),
                null
            )
        }
    }


}
