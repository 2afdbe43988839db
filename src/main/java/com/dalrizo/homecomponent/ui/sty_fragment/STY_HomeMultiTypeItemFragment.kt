/*
 * Shows one home-page module as a paged, staggered grid of product and advert rows, kept in the
 * shared items list that the list adapter draws from. initViews builds the grid and adapter first.
 * On the first load at position 0 it replays JSON cached in user preferences; otherwise it
 * requests data, and link_type picks between loadData's endpoints and requestActivityList.
 * Responses reach handleGoodList or handleHomeGoodList, which append rows, fill per-product SKU,
 * option and image maps, and tell the load-more module whether more pages exist. The page field
 * drives all of this, and EventBus wish events and visibility callbacks update flags and send
 * impression traces.
 */
package com.dalrizo.homecomponent.ui.sty_fragment

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.model.HttpParams
import com.dalrizo.commonbase.sty_base.STY_BaseFragment
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType.ListDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.homecomponent.R
import com.dalrizo.homecomponent.ui.sty_model.STY_HomeGoodList
import com.dalrizo.homecomponent.ui.sty_utils.STY_HomeStaggeredGridLayoutUtils
import com.dalrizo.homecomponent.ui.sty_view.sty_recyclerView.STY_ChildRecyclerViewSty
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListProductsDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData
import app.model.collection.CollectionGoodsItem
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The empty primary constructor leaves every module field at its default; only the secondary
 * constructor fills refreshLayout, listData, moduleType, moduleRank, position and tabName.
 */
class STY_HomeMultiTypeItemFragment() : STY_BaseFragment() {
    /**
     * Created in initViews; onWishChanged and both handle methods dereference it with !!, so none
     * of them may run before initViews.
     */
    var adapter: STY_GoodListAdapter? = null
    /**
     * Set only for responses that are not recommend_products, from its own parse of the response
     * text.
     */
    var goodList: STY_GoodList? = null //商品列表详情
    private var cachedMethod: Method? = null
    /**
     * The fragment's root view itself, cast in initViews; the layout's root must be this view
     * type.
     */
    private  var recyclerView: STY_ChildRecyclerViewSty? = null

    //数据
    private var names: MutableList<String> = mutableListOf()
    // 商品存放
    val items: MutableList<MultiItemEntity> = mutableListOf()
    // 新商品存放
    val newItems: MutableList<MultiItemEntity> = mutableListOf()

    /**
     * 1-based page number; both handle methods clear items when it is 1 and append otherwise, and
     * the load-more listener increments it before each request.
     */
    var page = 1
    /**
     * Sent as the limit parameter; the load-more listener sets it back to 20 before loadData,
     * matching the 20-row threshold in the handle methods.
     */
    var pageSize = 20
    /**
     * Sent as collection_handle by loadData's collection branch; filled from link_detail.handle in
     * initViews or from the first collection of an activity response.
     */
    var collectionHandle: String = ""

    /**
     * Its keys are compared with SKU images in both handle methods; while it is empty, SKUs that
     * already have a goodsItemPicture are left untouched.
     */
    var extraParams: MutableMap<String, Any>? = HashMap()

    /**
     * Cache replay in initViews happens only while this is true; it becomes false after a replay,
     * and the network path leaves it unchanged.
     */
    var firstLoad: Boolean? = true

    var tabName = ""

    /**
     * Supplied by the parent; its spinner is stopped when page 1 arrives or when load-more starts.
     */
    var refreshLayout: STY_SwipeRefreshLayout? = null

    /**
     * link_type selects the endpoint and the parsing path; link_detail supplies the handle and the
     * id used in requests.
     */
    var listData: ListDTO? = null

    /**
     * A value of 1 turns load-more off in initViews, though handling page 1 turns it back on.
     */
    var moduleType: Int = 0
    /**
     * Reported as module_rank in both impression traces.
     */
    var moduleRank: Int = 0
    /**
     * Only position 0 may replay the cached home data.
     */
    var position: Int = 0

    /**
     * Only stores the arguments; nothing is requested until initViews.
     */
    constructor(goodsListSwipeLayout: STY_SwipeRefreshLayout,listDTOData: ListDTO,moduleTypeData: Int,moduleRankData: Int,positionData: Int,tab_name: String) : this() {
        //数据存储
        refreshLayout = goodsListSwipeLayout
        listData = listDTOData
        moduleType = moduleTypeData
        moduleRank = moduleRankData
        position = positionData
        tabName = tab_name

    }

    /**
     * initViews casts this layout's root to STY_ChildRecyclerViewSty, so the two must agree.
     */
    override fun getLayoutId(): Int {
        return R.layout.sty_homecomponent_home_multi_item_fragment
    }

    override fun isNeedAdd(): Boolean {
        return false
    }

    /**
     * eventbus注册收藏数据同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishChanged(collectionItem: CollectionGoodsItem?) {
        // A null event is ignored; otherwise every product row whose id matches an entry of
        // cancelCollectionList gets in_wish set to isChecked.
        if (null == collectionItem) {
            return
        }
        if (null != items) {
            var index = 0
            val size = items.size
            // Only itemType 1 rows are cast to STY_GoodListDataDTO and compared; each
            // cancelCollectionList entry is compared by its string form, and index keeps the last
            // matching row, or 0 if none matched.
            for (i in 0 until size) {
                if (items[i].itemType == 1) {
                    val data = items[i] as STY_GoodListDataDTO
                    var j = 0
                    val k = collectionItem.cancelCollectionList.size
                    while (j < k) {
                        if (data.id == collectionItem.cancelCollectionList[j].toString()) {
                            data.in_wish = collectionItem.isChecked
                            index = i
                        }
                        j++
                    }
                }
            }
            // A negative event position redraws every row; otherwise only the recorded row is
            // redrawn. Example: matches at rows 3 and 7 with position 2 notify only row 7.
            if (collectionItem.position < 0) {
                adapter!!.notifyItemRangeChanged(0, items.size)
            } else {
                adapter!!.notifyItemChanged(index)
            }
        }
    }

    /**
     * Builds page and limit, then adds parameters and picks the URL by link_type:
     * recommend_products adds module=home, flash_sale adds flash_sale_id, and anything else sends
     * the collection handle with the filter, aggregation and relation fields.
     */
    fun loadData(showDialog: Boolean) {
        val params = HttpParams()
        params.put("page", page);
        params.put("limit", pageSize);

        // Each branch adds its parameters as a side effect, and its last expression becomes the
        // URL.
        val url: String =
        if ("recommend_products" == listData?.link_type) {
            params.put("module", "home")
            STY_Api.goodsDetailsRecommend
        } else {
            if ("flash_sale" == listData?.link_type) {
                params.put("flash_sale_id",listData?.link_detail?.id);
            } else {
                params.put("collection_handle",collectionHandle);
                params.put("return-filter","1");
                params.put("show_data","1");
                params.put("aggs","options,price");
                params.put("sorts","");
                params.put("adp","");
                params.put("with","images,skus,bindSkuImage,categories,automatic_discount,buy_gift,defaultSku,pre_sale,flash_sale,custom_field,custom_field_to_size,zero_buy");
            }
            if ("flash_sale" == listData?.link_type) {
                STY_Api.flashSale
            } else {
                STY_Api.simpleProdidx
            }
        }

       // Nothing is requested when the fragment is not attached to an activity, so no handle
       // method runs and the list stays as it is.
       activity?.let {
            STY_BaseApi.get(
                url,
                params,
               GoodListResponseCallback(it, showDialog, this, mContext),
                null
            )
        }
    }

    /**
     * Parses a product-list response for the given fragment and passes it to handleGoodList;
     * isDialog is handed to the base callback.
     */
    class GoodListResponseCallback(activity:FragmentActivity,isDialog:Boolean,private val fragment: STY_HomeMultiTypeItemFragment,context: Context): STY_StringSuccessIsDialogCallback(activity,context,isDialog) {
        override fun successFul(responseStr: String) {
            // An empty body is ignored, so neither the adapter nor the refresh spinner is updated.
            if (responseStr.isEmpty()) {
                return
            }
            // A recommend_products response carries products and advertising at its top level;
            // they are wrapped into an STY_GoodList so that handleGoodList reads products.data the
            // same way for every type.
            val goodList: STY_GoodList = if ("recommend_products" == fragment.listData?.link_type) {
                var goodList = STY_JsonUtils.StringToObject(responseStr, STY_GoodListProductsDTO::class.java)
                var goodListProductsDTO = STY_GoodListProductsDTO()
                goodListProductsDTO.data = goodList.products
                var goodListAdvertising = STY_GoodList()
                goodListAdvertising.advertising = goodList.advertising
                goodListAdvertising.products = goodListProductsDTO
                goodListAdvertising
            } else {
                // fragment.goodList and the value passed on come from two separate parses, so
                // changes handleGoodList makes to its argument do not reach fragment.goodList.
                fragment.goodList = STY_JsonUtils.StringToObject(
                    responseStr,
                    STY_GoodList::class.java
                )
                STY_JsonUtils.StringToObject(responseStr, STY_GoodList::class.java)
            }

            fragment.handleGoodList(goodList)
        }
    }

    /**
     * On page 1 it clears items, stops the refresh spinner and turns load-more back on. It then
     * appends each product to items and newItems and precomputes, on each product, the in-stock
     * SKUs, parsed options, picture groups and in-stock SKUs per option image before notifying the
     * adapter.
     */
    fun handleGoodList(goodList: STY_GoodList) {
        if (page == 1) {
            items.clear()

            if (null != refreshLayout) {
                refreshLayout!!.isRefreshing = false
            }

            adapter!!.loadMoreModule.isEnableLoadMore = true
        }
        // One list is created per call and shared by every product and SKU of this page; each
        // goodsPictureItemList entry points to this same list, so it collects the SKUs of all
        // products handled here.
        var inGoodsOptionsSkuList: MutableList<STY_GoodListSkusDTO?> =
            CopyOnWriteArrayList<STY_GoodListSkusDTO?>()
        newItems.clear()

        for (number in 0 until goodList.products.data.size) {
            items.add(goodList.products.data[number])
            newItems.add(goodList.products.data[number])

            // Each SKU with inventory above 0 is added to the product's optionsInventoryMap.
            for (i in 0 until goodList.products.data[number].skus.size) {
                //查询库存是否大于0 大于0 放入可操作列表
                if (0 < goodList.products.data[number].skus[i].inventory) {
                    goodList.products.data[number].optionsInventoryMap.add(goodList.products.data[number].skus[i])
                }
                // Each option value is turned back into text and parsed into
                // STY_GoodListSkusOptionsDTO; optionsMap keeps one value per key, so a later SKU
                // overwrites an earlier SKU's option under the same key, while skuOptionsList
                // keeps every parsed option of that SKU.
                for (optionKey in goodList.products.data[number].skus[i].options.keySet()) {
                    var skuOptionTemp: STY_GoodListSkusOptionsDTO? =
                        STY_JsonUtils.StringToObject(
                            goodList!!.products.data[number].skus[i].options.get(
                                optionKey
                            ).toString(),
                            STY_GoodListSkusOptionsDTO::class.java
                        )

                    goodList!!.products.data[number].optionsMap.put(optionKey, skuOptionTemp)
                    goodList!!.products.data[number].skus[i].skuOptionsList.add(skuOptionTemp)
                }

                // A SKU with no goodsItemPicture joins the shared list, takes its image as its
                // picture, and its image is mapped to the shared list.
                if (TextUtils.isEmpty(goodList.products.data[number].skus[i].goodsItemPicture)) {
                    inGoodsOptionsSkuList.add(goodList.products.data[number].skus[i])
                    goodList.products.data[number].skus[i].goodsItemPicture = goodList.products.data[number].skus[i].image
                    goodList.products.data[number].goodsPictureItemList.put(
                        goodList.products.data[number].skus[i].image,
                        inGoodsOptionsSkuList
                    )
                } else {
                    // For each extraParams entry, a key equal to the SKU image adds the SKU to the
                    // shared list; any other key copies the image into goodsItemPicture. Both
                    // cases map the image to the shared list, and an empty map skips all of this.
                    for ((kk, vv) in extraParams!!) {
                        if (kk == goodList.products.data[number].skus[i].image) {
                            inGoodsOptionsSkuList.add(goodList.products.data[number].skus[i])
                            goodList.products.data[number].goodsPictureItemList.put(
                                goodList.products.data[number].skus[i].image,
                                inGoodsOptionsSkuList
                            )
                        } else {
                            goodList.products.data[number].skus[i].goodsItemPicture = goodList.products.data[number].skus[i].image
                            goodList.products.data[number].goodsPictureItemList.put(
                                goodList.products.data[number].skus[i].image,
                                inGoodsOptionsSkuList
                            )
                        }
                    }
                }
            }
        }

        // Second pass: for each option group's child, gathers the in-stock SKUs showing that
        // child's image. Example: child image A with SKUs (A, 2 in stock), (A, 0), (B, 5) gives
        // [first SKU], so A is mapped to it and added to listItemImageData.
        for (number in 0 until goodList.products.data.size) {
            for (goodSize in goodList.products.data[number].optionMap) {
                var optionPicSize: MutableMap<String?, Any?> = HashMap()
                for (i in 0 until goodSize.child.size) {
                    val sizeDTO = goodSize.child[i]
                    var optionSkuList: MutableList<STY_GoodListSkusDTO?> = ArrayList<STY_GoodListSkusDTO?>()
                    for (k in 0 until goodList.products.data[number].skus.size) {
                        if (goodList.products.data[number].skus[k].inventory > 0 && sizeDTO.image == goodList.products.data[number].skus[k].image) {
                            optionSkuList.add(goodList.products.data[number].skus[k])
                        }
                    }

                    if (optionSkuList.size > 0) {
                        // 同款下有库存的 sku 列表按图片缓存到 inventorySkuMap
                        goodList.products.data[number].inventorySkuMap.put(sizeDTO.image,optionSkuList)
                        goodList.products.data[number].listItemImageData.add(sizeDTO.image)
                    }
                }
            }
        }

        // items holds every page, so this stays open once 20 rows are loaded as long as the latest
        // page brought rows. Example: a first page of 12 ends load-more, as does a later page that
        // brings none.
        if (items.size >= 20 && newItems.size > 0) {
            adapter!!.loadMoreModule.loadMoreComplete()
        } else {
            adapter!!.loadMoreModule.loadMoreEnd()
        }

        // For later pages the newly added rows are reported as inserted after the existing rows.
        // For example, with 40 items of which 20 are new, rows 20 to 39 are inserted.
        if (page > 1) {
            adapter!!.notifyItemRangeInserted(items.size - newItems.size, newItems.size)
        } else {
            // On page 1 items was cleared above, so the whole list is redrawn rather than inserted
            // into.
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Runs the same steps as handleGoodList on an STY_HomeGoodList and shares its rules on page,
     * items, newItems and load-more.
     */
    fun handleHomeGoodList(goodList: STY_HomeGoodList) {
        if (page == 1) {
            items.clear()
            if (null != refreshLayout) {
                refreshLayout!!.isRefreshing = false
            }
            adapter!!.loadMoreModule.isEnableLoadMore = true
        }
        // As in handleGoodList, one list is shared by every product and SKU handled in this call.
        var inGoodsOptionsSkuList: MutableList<STY_GoodListSkusDTO?> =
            CopyOnWriteArrayList<STY_GoodListSkusDTO?>()
        newItems.clear()
        for (number in 0 until goodList.products.data.size) {
            items.add(goodList.products.data[number])
            newItems.add(goodList.products.data[number])

            for (i in 0 until goodList.products.data[number].skus.size) {
                //查询库存是否大于0 大于0 放入可操作列表
                if (0 < goodList.products.data[number].skus[i].inventory) {
                    goodList.products.data[number].optionsInventoryMap.add(goodList.products.data[number].skus[i])
                }
                for (optionKey in goodList.products.data[number].skus[i].options.keySet()) {
                    var skuOptionTemp: STY_GoodListSkusOptionsDTO? =
                        STY_JsonUtils.StringToObject(
                            goodList!!.products.data[number].skus[i].options.get(
                                optionKey
                            ).toString(),
                            STY_GoodListSkusOptionsDTO::class.java
                        )
                    goodList!!.products.data[number].optionsMap.put(optionKey, skuOptionTemp)
                    goodList!!.products.data[number].skus[i].skuOptionsList.add(skuOptionTemp)
                }
                if (TextUtils.isEmpty(goodList.products.data[number].skus[i].goodsItemPicture)) {
                    inGoodsOptionsSkuList.add(goodList.products.data[number].skus[i])
                    goodList.products.data[number].skus[i].goodsItemPicture = goodList.products.data[number].skus[i].image
                    goodList.products.data[number].goodsPictureItemList.put(
                        goodList.products.data[number].skus[i].image,
                        inGoodsOptionsSkuList
                    )
                } else {
                    for ((kk, vv) in extraParams!!) {
                        if (kk == goodList.products.data[number].skus[i].image) {
                            inGoodsOptionsSkuList.add(goodList.products.data[number].skus[i])
                            goodList.products.data[number].goodsPictureItemList.put(
                                goodList.products.data[number].skus[i].image,
                                inGoodsOptionsSkuList
                            )
                        } else {
                            goodList.products.data[number].skus[i].goodsItemPicture = goodList.products.data[number].skus[i].image
                            goodList.products.data[number].goodsPictureItemList.put(
                                goodList.products.data[number].skus[i].image,
                                inGoodsOptionsSkuList
                            )
                        }
                    }
                }
            }
        }

        // Maps each option image to its in-stock SKUs, as in handleGoodList's second pass.
        for (number in 0 until goodList.products.data.size) {
            for (goodSize in goodList.products.data[number].optionMap) {
                var optionPicSize: MutableMap<String?, Any?> = HashMap()
                for (i in 0 until goodSize.child.size) {
                    val sizeDTO = goodSize.child[i]
                    var optionSkuList: MutableList<STY_GoodListSkusDTO?> = ArrayList<STY_GoodListSkusDTO?>()
                    for (k in 0 until goodList.products.data[number].skus.size) {
                        if (goodList.products.data[number].skus[k].inventory > 0 && sizeDTO.image == goodList.products.data[number].skus[k].image) {
                            optionSkuList.add(goodList.products.data[number].skus[k])
                        }
                    }

                    if (optionSkuList.size > 0) {
                        // 同款下有库存的 sku 列表按图片缓存到 inventorySkuMap
                        goodList.products.data[number].inventorySkuMap.put(sizeDTO.image,optionSkuList)
                        goodList.products.data[number].listItemImageData.add(sizeDTO.image)
                    }
                }
            }
        }

        // Same load-more rule as handleGoodList: complete at 20 or more total rows with new rows,
        // otherwise end.
        if (items.size >= 20 && newItems.size > 0) {
            adapter!!.loadMoreModule.loadMoreComplete()
        } else {
            adapter!!.loadMoreModule.loadMoreEnd()
        }

        // Later pages insert only the new tail rows; page 1 redraws everything.
        if (page > 1) {
            adapter!!.notifyItemRangeInserted(items.size - newItems.size, newItems.size)
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Order matters: the view, the EventBus registration and the adapter are set up before any
     * cached or fetched data is handled, because both handle methods use the adapter.
     */
    override fun initViews() {
        recyclerView = rootView as STY_ChildRecyclerViewSty

        // Paired with the unregister in onDestroy so onWishChanged only receives events during the
        // fragment's life.
        STY_EventBusUtil.register(this)

        LogUtils.wTag("Asddsdsdsdsdsad",position);

        // 设置瀑布流
        var gridLayUtil: STY_HomeStaggeredGridLayoutUtils = STY_HomeStaggeredGridLayoutUtils()
        gridLayUtil.staggeredGridLayout(mContext, recyclerView!!, 0);

        (recyclerView!!.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (recyclerView!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are off and their duration is zero, so single-row updates such as a
        // wish toggle redraw without a change animation.
        recyclerView!!.itemAnimator!!.changeDuration = 0

        // The adapter is given the items list itself, so adding to or clearing items together with
        // the notify calls is what changes the display.
        adapter = STY_GoodListAdapter(
            activity,
            mContext,
            items,
            requireActivity().getSupportFragmentManager(),
            "4",
            "1",
            STY_ActivityPageType.HOMEPAGETYPE,
            "",
            "",
            true)

        recyclerView!!.adapter = adapter

        // The detail's handle, when present, becomes the default collection_handle for loadData.
        if (listData?.link_detail?.handle!=null){
            collectionHandle = listData?.link_detail!!.handle
        }

        if (moduleType==1){
            adapter!!.loadMoreModule.isEnableLoadMore = false;
            page = 1;
        }

        // Cache is used only on the first load of the position-0 module and only when
        // HomeCacheData is non-empty.
        if (firstLoad == true && position == 0 && !TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("HomeCacheData"))) {
            val cacheData = STY_UserSPUtils.getInstance().getString("HomeCacheData")

            var goodListCache = STY_GoodList()

            // For collection, flash_sale and recommend_products, the cache is parsed like a
            // network response, and recommend data is wrapped into an STY_GoodList as in the
            // callback.
            if ("collection"==listData?.link_type||"flash_sale"==listData?.link_type||"recommend_products"==listData?.link_type) {

                if ("recommend_products" == listData?.link_type) {
                    var goodList = STY_JsonUtils.StringToObject(cacheData, STY_GoodListProductsDTO::class.java)
                    var goodListProductsDTO = STY_GoodListProductsDTO()
                    goodListProductsDTO.data = goodList.products
                    var goodListAdvertising = STY_GoodList()
                    goodListAdvertising.advertising = goodList.advertising
                    goodListAdvertising.products = goodListProductsDTO
                    goodListCache = goodListAdvertising
                } else {
                    goodListCache = STY_JsonUtils.StringToObject(cacheData, STY_GoodList::class.java)
                }

                handleGoodList(goodListCache)

            } else {
                // For other link types, HomeCacheDataType "0" marks cache in STY_GoodList form;
                // any other value is parsed as STY_HomeGoodList.
                if ("0"==STY_UserSPUtils.getInstance().getString("HomeCacheDataType")) {
                    goodListCache = STY_JsonUtils.StringToObject(cacheData, STY_GoodList::class.java)
                    handleGoodList(goodListCache)
                } else {
                    val homeGoodListCache = STY_JsonUtils.StringToObject(cacheData, STY_HomeGoodList::class.java)
                    handleHomeGoodList(homeGoodListCache)
                }
            }
            // Later calls of initViews on this instance skip the cache.
            firstLoad = false
        } else {
            // Both cache keys are emptied, so a later position-0 module finds no cache and fetches
            // from the network.
            STY_UserSPUtils.getInstance().put("HomeCacheData", "");
            STY_UserSPUtils.getInstance().put("HomeCacheDataType", "");
            // Collection, flash_sale and recommend_products load page 1 through loadData; every
            // other type goes through requestActivityList with the current page.
            if ("collection"==listData?.link_type||"flash_sale"==listData?.link_type) {
                page = 1;
                loadData(false);
            }  else if ("recommend_products"==listData?.link_type) {
                page = 1;
                loadData(false);
            } else {
                requestActivityList()
            }
        }

        // On load-more the spinner is stopped, page is incremented, and the request takes the same
        // route as the first load for this link_type.
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            LogUtils.wTag("wqeewddsdsdssd", "dsadssafdsfdds")
            refreshLayout?.isRefreshing = false
            adapter!!.loadMoreModule.isEnableLoadMore = true
            page++;
            if ("collection"==listData?.link_type||"flash_sale"==listData?.link_type||"recommend_products"==listData?.link_type) {
                pageSize = 20;
                loadData(false);
            }  else {
                requestActivityList()
            }
        }
        // Load-more triggers itself near the end of the list, but not when the first page does not
        // fill the screen.
        adapter!!.loadMoreModule.isAutoLoadMore = true
        adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        /**
         * 商品曝光
         */
        adapter!!.setVisibilityListener { isVisible, position ->
            if (items.isNotEmpty() && position >= 0 && position < items.size) {
                // Rows outside items were skipped by the check above; becoming visible sends ADD
                // and leaving sends DELETE, both under one key made from the row kind and id.
                val type =  if(isVisible) ExposeType.ADD.value else ExposeType.DELETE.value

                // itemType 1 rows are traced as products and 2 as adverts; rows of any other type
                // send nothing.
                if (items[position].itemType == 1) {
                    items[position].let {
                        val data = it as STY_GoodListDataDTO
                        trackProductExpose(data, position, "HomeMultiTypeItemFragment_pro_" + data.id, type)
                    }

                    // 商品埋点
                } else if (items[position].itemType == 2) {
                    items[position].let {
                        val data = it as STY_GoodsListAdvertisingData
                        trackAdvertiseExpose(data, position, "HomeMultiTypeItemFragment_ads_" + data.id, type)
                    }

                    // 广告
                }
            }
        }
    }

    /**
     * Stops EventBus delivery to this fragment once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        STY_EventBusUtil.unregister(this)
    }

    /**
     * auto_discount appends the detail id to its URL and sends only page and limit; other types
     * send activity_type and id when present. A response with product_type "3" is shown directly;
     * any other stores the first collection's handle and fetches products through loadData.
     */
    fun requestActivityList() {
        var activityUrl = if ("auto_discount" == listData?.link_type) STY_Api.posterAutoDiscount + "/" + listData?.link_detail?.id else STY_Api.goodsDetailsActivityList

        var map: MutableMap<String, String> = HashMap()
        map.put("page",page.toString())
        map.put("limit",pageSize.toString())
        if ("auto_discount" != listData?.link_type) {
            listData?.let {
                it.link_type?.let { it1 -> map.put("activity_type", it1) }
                it.link_detail?.let { it1 ->
                    it1.id?.let { it2 -> map.put("id", it2) }
                }
            }
        }

        STY_BaseApi.get(activityUrl, map, object: STY_StringSuccessCallback() {
            override fun successFul(s: String?) {
                // An empty response is ignored, leaving the list and spinner unchanged.
                if (TextUtils.isEmpty(s)) {
                    return
                }
                val result = STY_JsonUtils.StringToObject(s, STY_HomeGoodList::class.java)
                if ("3"==result.product_type) {
                    handleHomeGoodList(result)
                } else {
                    // With no collections, the previous collectionHandle is kept for loadData.
                    if(result.collection != null&&result.collection.size>0){
                        collectionHandle = result.collection[0].handle
                    }
                    loadData(false)
                }
            }
        }, null);
    }

    /**
     * Prices and the SKU code come from the first SKU, or are empty when there are no SKUs; rank
     * is the 1-based row, so row 0 reports rank 1.
     */
    fun trackProductExpose(dataSty: STY_GoodListDataDTO, index: Int, exposeKey: String, traceType: String) {
        val originPrice = if (dataSty.skus?.isNotEmpty() == true) {
            dataSty.skus?.get(0)?.origin_price ?: ""
        } else {
            ""
        }
        val specialPrice = if (dataSty.skus?.isNotEmpty() == true) {
            dataSty.skus?.get(0)?.special_price ?: ""
        } else {
            ""
        }

        val goodsNum = if (dataSty.skus?.isNotEmpty() == true) {
            dataSty.skus?.get(0)?.sku ?: ""
        } else {
            ""
        }

        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION,
            TraceEvent.product_list_product_impression,
            hashMapOf(
                "product" to (dataSty.id ?: ""),
                "sku" to goodsNum,
                "category" to dataSty.product_basic_category.toString(),
                "brand" to "DALRIZO",
                "original_price" to originPrice,
                "price" to specialPrice,
                "rank" to (index + 1),
                "module_rank" to moduleRank,
                "tab" to tabName,
            ),
            TraceDpType.HOME_PAGE,
            TraceLogType.EVENT,
            TraceEventType.IMPRESSION,
            hashMapOf(
                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_home",
                "page_name" to "page_home",
                "page_module" to "recommend",
                "event_id" to "impression_product",
            ),
            exposeKey, traceType

        )
    }

    /**
     * Sends an advert impression; a missing id, deep_path or image_path is sent as an empty
     * string, and rank is the row plus 1.
     */
    fun trackAdvertiseExpose(dataSty: STY_GoodsListAdvertisingData, index: Int, exposeKey: String, traceType: String) {
        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION,
            TraceEvent.ADVERTISE,
            hashMapOf(
                "adv" to (dataSty.id ?: ""),
                "rank" to (index + 1),
                "module_rank" to moduleRank,
                "url" to (dataSty.deep_path ?: ""),
                "image_link" to (dataSty.image_path ?: ""),
            ),
            TraceDpType.HOME_PAGE,
            TraceLogType.EVENT,
            TraceEventType.IMPRESSION,
            hashMapOf(
                "bussiness" to TraceBussiness.adv.value,
                "page_id" to "page_home",
                "page_name" to "page_home",
                "page_module" to "recommend",
                "event_id" to "impression_advertise",
            ),
            exposeKey, traceType
        )
    }

}
