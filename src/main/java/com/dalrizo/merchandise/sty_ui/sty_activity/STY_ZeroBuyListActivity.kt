/*
 * Shows a paged list of products for one zero-price activity, whose id comes from an intent map.
 * onCreate reads the extras, builds the list, adapter and listeners, then calls refreshList to
 * fetch page 1 with a loading dialog. requestGoodsList sends the id, page and limit; on success it
 * stores the name and rules and passes the products to bindGoodsList. bindGoodsList appends them
 * to the shared items list and fills per-product SKU, option and image maps. Load-more, zero-buy
 * events and login events call requestGoodsList again without a dialog; cart-count events only
 * update the badge.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import app.model.collection.ZeroBuyEvent
import app.settings.cache.ResponseSettingsCache
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lzy.okgo.model.HttpParams
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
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
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseEmptyBinding
import com.dalrizo.merchandise.databinding.StyMerchandiseIncludeZeroBuyHeaderBinding
import com.dalrizo.merchandise.databinding.StyMerchandiseZeroBuyGoodsListBinding
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_ZeroBuyListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils
import com.dalrizo.merchandise.sty_utils.STY_ZeroBuyCartDialogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Consumer
import events.CartCountEvent
import events.LoginStateEvent

/**
 * 0元购细节页面
 */
@Route(path = "/merchandise/zero_buy")
class STY_ZeroBuyListActivity : STY_BaseAppActivity() {
    private lateinit var binding: StyMerchandiseZeroBuyGoodsListBinding
    private lateinit var headerBinding: StyMerchandiseIncludeZeroBuyHeaderBinding
    /**
     * Inflated separately from the main layout; its root becomes the content view only when page 1
     * comes back empty and emptyType is 0.
     */
    private lateinit var emptyBinding: StyMerchandiseEmptyBinding
    /**
     * Created in onCreate over items; every adapter!! use assumes onCreate has already run.
     */
    var adapter: STY_ZeroBuyListAdapter? = null
    /**
     * Read from the "id" extra; sent as zero_buy_id on every request and passed to the adapter.
     */
    private var zeroBuyId: String? = null
    var goodList: STY_GoodList? = null
    private lateinit var newEmptyView: LinearLayout
    /**
     * Replaced in onCreate by the "goodListKey" extra; the loop there uses !!, so a missing extra
     * throws.
     */
    private var extras: Map<String, String?>? = HashMap()
    /**
     * Read only in bindGoodsList, where a key equal to a SKU's image puts that SKU into its
     * picture group.
     */
    var pictureMap: Map<String, Any?>? = HashMap()
    private val productIds: MutableList<String> = ArrayList()
    /**
     * Holds products from all pages loaded so far and is the list passed to the adapter;
     * bindGoodsList clears it only when pageNum is 1.
     */
    val items: MutableList<MultiItemEntity> = ArrayList()
    /**
     * Holds only the latest response's products; its size decides whether paging ends.
     */
    val pageItems: MutableList<MultiItemEntity> = ArrayList()
    /**
     * HTML text from the response's rule field; shown in the rules dialog and decides whether the
     * header's rules link shows.
     */
    private var rules: String? = null
    var isRefresh: Boolean? = false
    /**
     * Once onLoadMore sets this to true, nothing in this class resets it, so later binds, page-1
     * reloads included, skip setting the adapter on the RecyclerView.
     */
    var isLoadingMore: Boolean? = false
    /**
     * A 1-based page number sent as "page"; the value 1 makes bindGoodsList reset the accumulated
     * lists.
     */
    var pageNum = 1
    var pageSize = 20
    /**
     * 0 selects the failed-to-load empty state and 1 the no-products state; this class only ever
     * assigns 0.
     */
    var emptyType: Int? = 0
    private var activityName: String? = null
    /**
     * One listener shared by the cart button, the back-to-top button and the empty-state button;
     * onViewClick tells them apart by view identity.
     */
    private val _viewOnClickListener: View.OnClickListener = View.OnClickListener { v ->
        onViewClick(
            v
        )
    }

    /**
     * 点击事件
     * @param v View
     */
    private fun onViewClick(v: View) {
        if (v == binding.zeroBuyListMerchandiseCustomer) {
            // Throws if the settings value is null. "0" means the cart opens directly; any other
            // value goes through the login check.
            if (ResponseSettingsCache.responseSettingsProvider.value!!.cart_need_login == "0"
            ) {
                STY_DeepPathLinkUtil.deepPathHome(
                    this,
                    STY_DeepPath.cart,
                    "cart",
                    "",
                    null,
                    ""
                )
            } else {
                // The callback receives the login result and opens the cart only when it is true.
                STY_GlobalFunc.isLoginAndGo(
                    mContext
                ) { isLogin ->
                    if (isLogin) {
                        STY_DeepPathLinkUtil.deepPathHome(
                            this,
                            STY_DeepPath.cart,
                            "cart",
                            "",
                            null,
                            ""
                        )
                    }
                }
            }
        } else if (v == binding.goodsListZeroBuyReturRl) {
            // Jumps straight to the first position and hides the button at once; onScrollChanged
            // shows it again after a long scroll.
            binding.goodsListZeroBuyRecyclerView.scrollToPosition(0)
            binding.goodsListZeroBuyReturRl.setVisibility(View.INVISIBLE)
        } else if (v == emptyBinding.emptyTv) {
        }
    }

    /**
     * 加载更多
     */
    private fun onLoadMore() {
        // 开启上拉加载的功能
        adapter!!.loadMoreModule.isEnableLoadMore = true
        productIds.clear()
        // Incremented before the request so the call asks for the next page, e.g. page 2 after the
        // first load.
        pageNum++
        pageSize = 20
        emptyType = 0
        // Keeps bindGoodsList from setting the adapter again while a further page is appended.
        isLoadingMore = true
        requestGoodsList(false)
    }

    /**
     * 列表滚动时触发的事件 显示回到顶部按钮
     */
    private fun onScrollChanged() {
        // With a 2000 px screen, the button appears once the scroll offset passes 4000 px and
        // hides below that.
        if (binding.goodsListZeroBuyRecyclerView.computeVerticalScrollOffset() > ScreenUtils.getScreenHeight() * 2) {
            binding.goodsListZeroBuyReturRl.setVisibility(View.VISIBLE)
        } else {
            binding.goodsListZeroBuyReturRl.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * item曝光事件
     * @param isVisibleToUser Boolean
     * @param position Int 位置
     */
    private fun onItemExposed(isVisibleToUser: Boolean, position: Int) {
        if (items.isEmpty()) {
            return
        }
        // Adapter position 0 is treated as the header, and position p maps to items[p-1]. For
        // example, position 3 reports items[2] with rank 3 in the trace.
        if (position > 0 && position - 1 < items.size) {
            val evtAction: String = if (isVisibleToUser) {
                // Visible rows are reported as ADD and rows leaving view as DELETE, under the same
                // key per product.
                ExposeType.ADD.value
            } else {
                ExposeType.DELETE.value
            }
            // Only items of type 1 are cast to STY_GoodListDataDTO and traced; other types are
            // skipped.
            if (items[position - 1].itemType == 1) {
                val bean: STY_GoodListDataDTO = items[position - 1] as STY_GoodListDataDTO
                traceGoodsExpose(
                    bean,
                    position - 1, "GoodsListActivity_pro_" + bean.id, evtAction
                )
            }
        }
    }

    /**
     * 显示规则
     */
    private fun showRulesDialog(view: View) {
        // A bottom dialog dimmed to 0.5; taps outside do not close it, so the close icon's dismiss
        // is the way out.
        STY_NiceDialog.init()
            .setLayoutId(R.layout.sty_merchandise_zero_buy_activity_rules)
            .setConvertListener(object : STY_ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
                    val activityPendantClose = holder.getView<AppCompatImageView>(
                        R.id.merchandiseActivityRulesIv
                    )
                    activityPendantClose.setOnClickListener {
                        dialog.dismiss()
                    }
                    // The rules are parsed as HTML only when non-empty; otherwise the layout's own
                    // text stays.
                    if (!TextUtils.isEmpty(rules)) {
                        val textView = holder.getView<TextView>(R.id.merchandiseActivityRulesTextView)
                        textView.text = Html.fromHtml(rules)
                    }
                }
            }).setDimAmount(0.5f)
            .setOutCancel(false)
            .setGravity(Gravity.BOTTOM)
            .show(supportFragmentManager)
    }

    private fun bindGoodsList(goodsListSty: STY_GoodList, num: Int) {
        // The listener and the load-more flags are set again on every bind, so each page leaves
        // paging configured the same way.
        adapter!!.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        if (isLoadingMore == false) {
            binding.goodsListZeroBuyRecyclerView.setAdapter(adapter)
        }
        adapter!!.loadMoreModule.isAutoLoadMore = true
        adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // A first page clears old products, stops the refresh spinner and turns load-more back on
        // before the new products are appended.
        if (pageNum == 1) {
            items.clear()
            productIds.clear()
            binding.goodsListZeroBuySwipeLayout.setRefreshing(false)
            adapter!!.loadMoreModule.isEnableLoadMore = true
        }
        pageItems.clear()
        // Each goodsPictureItemList entry gets its own list per product and image, holding only
        // the SKUs with that image.
        val picItems: MutableMap<String?, MutableList<STY_GoodListSkusDTO>> = HashMap()
        // Each product is appended to items first; its SKUs are then processed in place, so the
        // objects the adapter shows carry the derived maps.
        pageItems.addAll(goodsListSty.products.data)
        for (i in goodsListSty.products.data.indices) {
            items.add(goodsListSty.products.data[i])
            picItems.clear()
            for (j in goodsListSty.products.data[i].skus.indices) {
                val picItem = picItems.getOrPut(goodsListSty.products.data[i].skus.get(j).image) { CopyOnWriteArrayList() }
                // Only SKUs with stock above zero are added to optionsInventoryMap.
                if (goodsListSty.products.data[i].skus.get(j).inventory > 0) {
                    goodsListSty.products.data[i].optionsInventoryMap.add(
                        goodsListSty.products.data[i].skus.get(j)
                    )
                }
                // Each option value is converted to a string and parsed into
                // STY_GoodListSkusOptionsDTO. It is stored in the product's optionsMap under its
                // key, where a later SKU with the same key overwrites it, and appended to this
                // SKU's skuOptionsList.
                goodsListSty.products.data[i].skus.get(j).options.keySet()
                    .forEach(Consumer { skuId: String ->
                        val optionsDTO: STY_GoodListSkusOptionsDTO =
                            STY_JsonUtils.StringToObject(
                                goodsListSty.products.data[i]
                                    .skus.get(j).options.get(skuId).toString(),
                                STY_GoodListSkusOptionsDTO::class.java
                            ) as STY_GoodListSkusOptionsDTO
                        goodsListSty.products.data[i].optionsMap.put(
                            skuId,
                            optionsDTO
                        )
                        goodsListSty.products.data[i].skus.get(j).skuOptionsList.add(
                            optionsDTO
                        )
                    })
                // A SKU with no goodsItemPicture joins its image group and takes its own image as
                // goodsItemPicture.
                if (TextUtils.isEmpty(
                        goodsListSty.products.data[i].skus.get(j).goodsItemPicture
                    )
                ) {
                    picItem.add(goodsListSty.products.data.get(i).skus.get(j))
                    goodsListSty.products.data[i].skus.get(j).goodsItemPicture =
                        goodsListSty.products.data.get(i).skus.get(j).image
                    goodsListSty.products.data[i].goodsPictureItemList.put(
                        goodsListSty.products.data.get(i).skus.get(j).image,
                        picItem
                    )
                } else {
                    // A SKU that already has a goodsItemPicture is handled once per pictureMap
                    // entry; with an empty pictureMap it is neither grouped nor changed.
                    for ((key, value) in pictureMap!!) {
                        System.out.println("key= $key and value= $value")
                        if (key == goodsListSty.products.data.get(i).skus.get(j).image) {
                            picItem.add(goodsListSty.products.data.get(i).skus.get(j))
                            goodsListSty.products.data[i].goodsPictureItemList.put(
                                goodsListSty.products.data.get(i).skus.get(j).image,
                                picItem
                            )
                        } else {
                            goodsListSty.products.data[i].skus.get(j).goodsItemPicture =
                                goodsListSty.products.data.get(i).skus.get(j).image
                            goodsListSty.products.data[i].goodsPictureItemList.put(
                                goodsListSty.products.data.get(i).skus.get(j).image,
                                picItem
                            )
                        }
                        println("key= $key and value= " + pictureMap!!.get(key))
                    }
                }
            }
        }
        // Second pass. For each option child, it collects the in-stock SKUs with the same image.
        // For example, SKUs with that image and stock 2 and 0 give a one-element list. Non-empty
        // lists are stored in inventorySkuMap under the image, and the image is appended to
        // listItemImageData.
        for (k in goodsListSty.products.data.indices) {
            for (childXBean: STY_GoodListOptionMapDTO in goodsListSty.products.data.get(k).optionMap) {
                val map: MutableMap<String?, Any?> = HashMap()
                for (sku: STY_GoodListOptionMapDTO.ChildDTO in childXBean.child) {
                    val skus: MutableList<STY_GoodListSkusDTO> = ArrayList()
                    for (skuList: STY_GoodListSkusDTO in goodsListSty.products.data.get(k).skus) {
                        if (skuList.inventory > 0 && sku.image == skuList.image) {
                            skus.add(skuList)
                        }
                    }
                    if (skus.size > 0) {
                        goodsListSty.products.data.get(k).inventorySkuMap.put(
                            sku.image,
                            skus
                        )
                        goodsListSty.products.data[k].listItemImageData.add(sku.image)
                    }
                }
            }
        }
        // One full refresh after all appends, because items changed without per-position
        // notifications.
        adapter!!.notifyDataSetChanged()
        // An empty first page hides the list and shows newEmptyView. Type 0 replaces the whole
        // content view with the empty layout, showing failure text and a refresh button. Type 1
        // only sets the no-products image and text and hides the button.
        if ((items.size <= 0) && (pageNum == 1)) {
            binding.goodsListZeroBuySwipeLayout.setVisibility(View.GONE)
            newEmptyView.setVisibility(View.VISIBLE)
            if (emptyType != null && emptyType == 0) {
                setContentView(emptyBinding.getRoot())
                emptyBinding.emptyTv.setVisibility(View.VISIBLE)
                emptyBinding.emptyIv.setBackgroundResource(R.mipmap.sty_merchandise_img_failed)
                emptyBinding.emptyContextTv.setText(
                    this@STY_ZeroBuyListActivity.getStringRes(R.string.sty_merchandisesty_goods_Sorry_the_page_failed_to_load)
                )
                emptyBinding.emptyTv.setText(
                    this@STY_ZeroBuyListActivity.getStringRes(R.string.sty_merchandisesty_goods_REFRESH)
                )
            } else if (emptyType != null && emptyType == 1) {
                emptyBinding.emptyIv.setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
                emptyBinding.emptyContextTv.setText(
                    this@STY_ZeroBuyListActivity.getStringRes(R.string.sty_merchandisesty_goods_No_products)
                )
                emptyBinding.emptyTv.setVisibility(View.GONE)
            }
        } else {
            newEmptyView.setVisibility(View.GONE)
            LogUtils.e("Dsadsdsadsdasas", pageItems.size)
            // Compared with the fixed page size of 20. For example, pages of 20 and then 7 items
            // allow one more load and then end paging at page 2.
            if (pageItems.size < 20) {
                adapter!!.loadMoreModule.loadMoreEnd()
            } else {
                adapter!!.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * 商品列表曝光
     * @param dataSty STY_GoodListDataDTO 商品
     * @param position Int item位置
     * @param exposeKey String
     * @param traceType String
     */
    fun traceGoodsExpose(
        dataSty: STY_GoodListDataDTO,
        position: Int,
        exposeKey: String,
        traceType: String
    ) {
        var originPrice = ""
        var specialPrice = ""
        var sku = ""
        // Prices and SKU come from the first SKU only; all three stay empty strings when there are
        // no SKUs.
        if ((dataSty.skus != null) && dataSty.skus.isNotEmpty()) {
            originPrice = dataSty.skus?.get(0)?.origin_price ?: ""
            specialPrice = dataSty.skus?.get(0)?.special_price ?: ""
            sku = dataSty.skus?.get(0)?.sku ?: ""
        }
        // The rank is 1-based; the list title is activityName, taken from the extras or the latest
        // response.
        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION, TraceEvent.product_list_product_impression, mapOf(
                "product" to (dataSty.id ?: ""),
                "sku" to sku,
                "category" to dataSty.product_basic_category.toString(),
                "brand" to "DALRIZO",
                "original_price" to originPrice,
                "price" to specialPrice,
                "rank" to position + 1
            ),
            TraceDpType.ZERO_BUY,
            TraceLogType.EVENT,
            TraceEventType.IMPRESSION,
            mapOf(
                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_zerobuy_product_list",
                "page_name" to "page_zerobuy_product_list",
                "page_module" to "zerobuy",
                "event_id" to "impression_product",
                "page_list_handle" to "",
                "page_list_title" to activityName
            ),
            exposeKey, traceType
        )
    }

    // 商品属性选择弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goodZeroBuyEvent(eventSty: ZeroBuyEvent?) {
        if (eventSty == null) {
            return
        }
        // A zero-buy event reloads from page 1 without a loading dialog.
        if (eventSty.isZeroBuy) {
            LogUtils.e("111111112wqsaddfescx", "dwasxdscdsdsdsdsa")
            pageNum = 1
            requestGoodsList(false)
        } else {
            // Events that are not zero-buy open the cart dialog only for the ZEROBYUY page type,
            // using the event's item and dialog.
            if (eventSty.pageType == STY_ActivityPageType.ZEROBYUY) {
                val zeroBuyDialogUtils = STY_ZeroBuyCartDialogUtils()
                zeroBuyDialogUtils.showZeroBuyCartDialog(
                    this,
                    supportFragmentManager,
                    eventSty.item,
                    eventSty.dialog
                ) {
                }
            }
        }
    }

    private fun requestGoodsList(isShowDialog: Boolean) {
        // The page and limit come from pageNum and pageSize, so callers set those before calling.
        val params = HttpParams()
        params.put("zero_buy_id", zeroBuyId)
        params.put("page", pageNum)
        params.put("limit", pageSize)
        STY_BaseApi.get(
            STY_Api.zero_buy_products,
            params,
            object : STY_StringSuccessIsDialogCallback(
                this@STY_ZeroBuyListActivity, this@STY_ZeroBuyListActivity, isShowDialog
            ) {
                override fun successFul(responseStr: String) {
                    // An empty body is ignored and leaves all state unchanged.
                    if (responseStr.isEmpty()) return
                    val goodsList =
                        STY_JsonUtils.StringToObject(responseStr, STY_GoodList::class.java)
                    activityName = goodsList.name
                    // Rules are stored before setAdapterHeardView runs, which reads them to decide
                    // whether the rules link shows.
                    rules = goodsList.rule
                    // A response with no products is bound so paging ends or the empty state shows.
                    // Otherwise products are bound only when status is 1 and sort is 3. Any other
                    // response updates the name and rules and leaves the list as it is.
                    if (goodsList.products.data.size > 0) {
                        "zero_buy".equals(goodsList.products.data[0].activity_current_type)
                        if ((goodsList.status != null && (goodsList.status == 1)) &&
                            (goodsList.sort != null && (goodsList.sort == 3))
                        ) {
                            // The header is added only on dialog requests, which come from
                            // refreshList; reloads from events and login pass false and add no
                            // second header.
                            if (isShowDialog) {
                                val imageDTO: STY_GoodList.ImageDTOData =
                                    goodsList.image
                                setAdapterHeardView(1, imageDTO)
                            }
                            bindGoodsList(goodsList, 1)
                        }
                    } else {
                        bindGoodsList(goodsList, 1)
                    }
                }
            },
            null
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(loginStateEvent: LoginStateEvent?) {
        if (loginStateEvent == null) {
            return
        }
        // Logout events are ignored; a login reloads page 1 without a dialog.
        if (loginStateEvent.isLogin) {
            // 登录后刷新页面
            pageNum = 1
            requestGoodsList(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartNumChanged(cartCountEvent: CartCountEvent?) {
        if (cartCountEvent == null) {
            return
        }
        // The badge shows only for a positive count; its text comes from STY_Tools.change99.
        binding.ListLlSuspend.setVisibilityFlag(cartCountEvent.count > 0)
        binding.ListCommonBaseNum.text = STY_Tools.change99(cartCountEvent.count)
    }

    /**
     * A full reload from page 1 with the loading dialog; in this class only onCreate calls it.
     */
    private fun refreshList() {
        pageNum = 1
        isRefresh = false
        pageSize = 20
        requestGoodsList(true)
    }

    /**
     * 添加头部view
     * @param type Int
     * @param data 头部图片
     */
    private fun setAdapterHeardView(type: Int, data: STY_GoodList.ImageDTOData) {
        // A new header view is inflated and added to the adapter on each call, and the rules link
        // is wired to the dialog.
        val headerView =
            View.inflate(
                mContext,
                R.layout.sty_merchandise_include_zero_buy_header, null
            )
        val topicContentIv = headerView.findViewById<ImageView>(R.id.zeroBuyContentIv1)
        val textView = headerView.findViewById<TextView>(R.id.zeroBuyRules)
        val view1 = headerView.findViewById<View>(R.id.zeroBuyRulesView)
        val view2 = headerView.findViewById<View>(R.id.zeroBuyRulesView1)
        textView.setOnClickListener { v -> showRulesDialog(v) }
        adapter!!.addHeaderView(headerView)
        if (data != null && !TextUtils.isEmpty(data.path)) {
            topicContentIv.setVisibility(View.VISIBLE)
            // If the width or height is missing or "0", the banner uses full screen width by
            // 101dp. Otherwise the height keeps the image's aspect ratio.
            if ((TextUtils.isEmpty(data.width) || data.width == "0" || data.height == "0" || TextUtils.isEmpty(
                    data.height
                ))
            ) {
                val width: Int = ScreenUtils.getScreenWidth()
                val height: Int = SizeUtils.dp2px(101F)
                val margins = RelativeLayout.LayoutParams(
                    width,
                    height
                )
                topicContentIv.layoutParams = margins
            } else {
                val width: Int = ScreenUtils.getScreenWidth()
                val i = STY_NumberUtils.piceInt(data.height)
                val i1 = STY_NumberUtils.piceInt(data.width)
                // Multiplies before dividing to keep integer precision. For example, a 750×300
                // banner on a 1080 px screen gets a height of 300*1080/750 = 432 px.
                val height: Int = i * width / i1
                val margins = RelativeLayout.LayoutParams(
                    width,
                    height
                )
                topicContentIv.layoutParams = margins
            }
            // The image URL is STY_GlobalVariable.urlHeard followed by the path.
            ImageLoader.loadImage(
                STY_GlobalVariable.urlHeard + data.path,
                topicContentIv,
                ""
            )
        } else {
            // With no banner path, the image and view1 are hidden and view2 is shown in their
            // place.
            topicContentIv.setVisibility(View.GONE)
            view1.setVisibility(View.GONE)
            view2.setVisibility(View.VISIBLE)
        }
        // The rules link is shown only when rules are non-empty; view1 is hidden in both branches.
        if ((rules == null) || rules!!.isEmpty()) {
            textView.setVisibility(View.GONE)
            view1.setVisibility(View.GONE)
        } else {
            textView.setVisibility(View.VISIBLE)
            view1.setVisibility(View.GONE)
        }
    }

    override fun getPageTag(): String {
        return TraceDpType.ZERO_BUY_LIST_PAGE.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyMerchandiseZeroBuyGoodsListBinding.inflate(
            layoutInflater
        )
        // The main layout must be the content view before findViewById so that new_emptyView is
        // found in it.
        setContentView(binding.getRoot())
        emptyBinding = StyMerchandiseEmptyBinding.inflate(
            layoutInflater
        )
        newEmptyView = findViewById(R.id.new_emptyView)
        // An unchecked cast of the serializable extra. "name" and "activity_name" both set
        // activityName, the one iterated last winning. "id" sets zeroBuyId and sends a page-view
        // trace; other keys are ignored.
        extras =
            intent.getSerializableExtra("goodListKey") as Map<String, String?>?
        for ((key, value) in extras!!) {
            if (key != "name" && key != ("activity_name")) {
                if (key == ("id")) {
                    zeroBuyId = value
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.PAGE_VIEW,
                        TraceEvent.NODATA,
                        mapOf(),
                        TraceDpType.ACTIVITY_PAGE,
                        TraceLogType.EVENT,
                        TraceEventType.PAGE, mapOf(
                            "bussiness" to TraceBussiness.activity.value,
                            "page_id" to "page_activity_product_list",
                            "page_name" to "page_activity_product_list",
                            "object_type" to "activity",
                            "object_id" to "activityId=$zeroBuyId"
                        )
                    )
                }
            } else {
                activityName = value
            }
        }
        // The title uses the name from the extras; the response's name later updates activityName
        // but not this title.
        setAppBarTitleBold(activityName)
        // Registered before the first request and unregistered in onDestroy, so the @Subscribe
        // methods run only while the activity exists.
        STY_EventBusUtil.register(this)
        binding.zeroBuyListMerchandiseCustomer.setOnClickListener(_viewOnClickListener)
        binding.goodsListZeroBuyReturRl.setOnClickListener(_viewOnClickListener)
        emptyBinding.emptyTv.setOnClickListener(_viewOnClickListener)
        // 设置购物车角标
        val cartNum = STY_UserSPUtils.getInstance().getString("cartNum")
        if ((!TextUtils.isEmpty(cartNum)) && (STY_NumberUtils.piceInt(
                cartNum
            ) > 0)
        ) {
            binding.ListLlSuspend.setVisibility(View.VISIBLE)
            binding.ListCommonBaseNum.text = STY_Tools.change99(cartNum)
        }
        binding.goodsListZeroBuyRecyclerView.getViewTreeObserver().addOnScrollChangedListener {
            onScrollChanged()
        }
        val msu = STY_StaggeredGridLayoutUtils()
        msu.staggeredGridLayout(
            mContext, binding
                .goodsListZeroBuyRecyclerView, 1
        )
        // Pull-to-refresh is turned off; reloads come only from events, login and load-more.
        binding.goodsListZeroBuySwipeLayout.setEnabled(false)
        // Built after the extras loop, so the adapter receives the zeroBuyId read from the "id"
        // key.
        adapter =
            STY_ZeroBuyListAdapter(
                this@STY_ZeroBuyListActivity,
                supportFragmentManager,
                R.layout.sty_merchandise_include_goods_list_zero_buy_item,
                items,
                zeroBuyId,
                mContext
            )
        // The adapter reports visibility changes with positions, which onItemExposed turns into
        // exposure traces.
        adapter!!.setListener { isVisibleToUser: Boolean, position: Int ->
            onItemExposed(
                isVisibleToUser,
                position
            )
        }
        // Starts the first page-1 load with a dialog, which also adds the header if the response
        // qualifies.
        refreshList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops delivery of zero-buy, login and cart events once the activity is gone.
        STY_EventBusUtil.unregister(this)
    }
}
