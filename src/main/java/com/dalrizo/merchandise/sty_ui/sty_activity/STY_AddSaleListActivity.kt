/*
 * Shows the add-on sale product list for one activity. onCreate reads the activity id from the
 * intent's serializable map, wires the views and calls resetAndLoad, which fetches page 1. Each
 * response passes through loadGoodsList's callback, which updates the tips text, the collection
 * tabs and collectionId. bindGoodsList then appends the products to productItems and builds
 * per-product SKU lookup maps for the list adapter. pageNo, collectionId and productItems are
 * shared state: a tab tap or a login restarts at page 1, and load-more increments pageNo. Item
 * visibility callbacks feed impression logging, and EventBus subscribers keep the cart badge
 * current between onCreate and onDestroy.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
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
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseAddSaleGoodsListBinding
import com.dalrizo.merchandise.databinding.StyMerchandiseEmptyBinding
import com.dalrizo.merchandise.sty_adapter.STY_GoodsListTopHeardAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_AddSaleGoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListCollectionDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import events.CartCountEvent
import events.LoginStateEvent

import app.settings.cache.ResponseSettingsCache

/**
 * 活动列表页面
 */
@Route(path = "/merchandise/add_sale")
class STY_AddSaleListActivity : STY_BaseAppActivity() {
    /**
     * Inflated in onCreate before any listener or network callback reads it; emptyBinding is a
     * separate inflation whose root can replace the content view in bindGoodsList when page 1
     * comes back empty.
     */
    private lateinit var binding: StyMerchandiseAddSaleGoodsListBinding
    private lateinit var emptyBinding: StyMerchandiseEmptyBinding
    private lateinit var newEmptyView: LinearLayout
    /**
     * Created once in onCreate over productItems, so changing productItems and notifying the
     * adapter is how the grid changes.
     */
    var goodListAdapter: STY_GoodListAdapter? = null
    var topHeaderAdapter: STY_GoodsListTopHeardAdapter? = null
    var goodList: STY_GoodList? = null
    /**
     * Filled from the intent extra keyed goodListKey; onCreate dereferences it with !!, so that
     * extra is required to open this screen.
     */
    private var goodListExtras: Map<String, String>? = HashMap()
    var pictureSkuMap: Map<String, Any>? = HashMap()

    private var title: String? = "ADD SALE"
    /**
     * Sent as the id request parameter and taken from the id or activity_id entry of the extras;
     * if both keys are present, the one iterated last wins.
     */
    private var activityId: String? = "0"
    /**
     * Sent as collection_id. A tab tap replaces it with that tab's id, and every response with a
     * default collection replaces it with that collection's id.
     */
    private var collectionId: String = "0"
    /**
     * Holds the last non-empty view_name from the server; the dialog uses it when no non-empty
     * add_sale_info string is stored.
     */
    private var viewName: String = ""

    /**
     * Kept index-aligned with collectionNames, so tab n resolves to collections[n] when the tab's
     * id is looked up.
     */
    private var collections: MutableList<STY_GoodListCollectionDTO>? = ArrayList()//新的集合数据
    private val collectionNames: MutableList<String> = ArrayList()//新的集合名称

    /**
     * Accumulates the products of every loaded page and backs goodListAdapter; bindGoodsList
     * clears it only when pageNo is 1. dataItems holds just the latest page, so its size decides
     * whether load-more ends.
     */
    val productItems: MutableList<MultiItemEntity> = ArrayList()
    val dataItems: MutableList<MultiItemEntity> = ArrayList()

    var loadState: Boolean? = false
    /**
     * Becomes true on the first load-more and is not reset in this class; from then on
     * bindGoodsList stops reattaching the adapter to the RecyclerView.
     */
    var loadMore: Boolean? = false

    /**
     * A 1-based page number sent as page. pageSize stays 20, which matches the threshold
     * bindGoodsList uses to detect the last page.
     */
    var pageNo = 1
    var pageSize = 20

    /**
     * Chooses the empty-state variant in bindGoodsList: 0 shows the failure image with a refresh
     * label, and 1 shows the no-results image. Each load-more sets it back to 0.
     */
    var emptyStatus: Int? = 0

    // 统一的点击监听器
    private val clickListener = View.OnClickListener { view ->
        when (view) {
            // Cart entry: opens the cart directly when the cached settings report cart_need_login
            // as "0". Otherwise it opens the cart only after STY_GlobalFunc.isLoginAndGo reports a
            // logged-in user. The cached settings value must already be loaded, because !! throws
            // on null.
            binding.addSaleListMerchandiseCustomer -> {
                if (ResponseSettingsCache.responseSettingsProvider.value!!.cart_need_login == "0") {
                    //界面跳转
                    STY_DeepPathLinkUtil.deepPathHome(this, STY_DeepPath.cart, "cart", "", null, "")
                } else {
                    STY_GlobalFunc.isLoginAndGo(mContext, { isLogin ->
                        if (isLogin) {
                            //界面跳转
                            STY_DeepPathLinkUtil.deepPathHome(this, STY_DeepPath.cart, "cart", "", null, "")
                        }
                    })
                }
            }

            // Return-to-top jumps to the first item and hides itself. The scroll listener set in
            // onCreate shows it again once the offset passes two screen heights.
            binding.goodsListAddSaleReturRl -> {
                binding.goodsListAddSaleRecyclerView.scrollToPosition(0)
                binding.goodsListAddSaleReturRl.visibility = View.INVISIBLE
            }

            // Opens the add-on dialog for the current activityId and collectionId; nothing happens
            // while activityId is null.
            binding.addSaleViewGoodsButton -> {
                activityId?.let { activityId ->
                    var viewNameCache =
                        STY_UserSPUtils.getInstance().getString("add_sale_info")
                    val infoMark = STY_UserSPUtils.getInstance().getBoolean("add_sale_info_ok")
                    // A non-empty stored add_sale_info string takes priority over the server's
                    // view_name.
                    if (viewNameCache.isNullOrEmpty()) {
                        viewNameCache = viewName
                    }
                    val dialog = STY_ActivityListDialog()
                    // infoMark, read from add_sale_info_ok, is passed as both of the last two
                    // arguments.
                    dialog.showListDialog(
                        this,
                        mContext,
                        activityId,
                        "add_sale",
                        supportFragmentManager,
                        mContext.getString(R.string.sty_commonbase_add_sale_content_add_on_title),
                        viewNameCache,
                        STY_ActivityPageType.ISLAYOUTTYPE,
                        false,
                        "add_sale",
                        collectionId,
                        infoMark,
                        infoMark
                    )
                }
            }

            emptyBinding.emptyTv -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The main binding must be inflated and set as content first, because new_emptyView is
        // looked up inside that layout.
        binding = StyMerchandiseAddSaleGoodsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        emptyBinding = StyMerchandiseEmptyBinding.inflate(layoutInflater)
        newEmptyView = findViewById(R.id.new_emptyView)
        // 获取 Intent 中的数据
        @Suppress("UNCHECKED_CAST")
        goodListExtras = intent.getSerializableExtra("goodListKey") as Map<String, String>?


        // 遍历 Map 并提取数据
        for ((key, value) in goodListExtras!!) {
            // Every id or activity_id key also sends one page-view trace carrying the id just
            // assigned; other keys are ignored except the name keys.
            when (key) {
                "id", "activity_id" -> {
                    // 处理 id
                    activityId = value
                    // 统计活动页进入
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.PAGE_VIEW,
                        TraceEvent.NODATA,
                        emptyMap(),
                        TraceDpType.ACTIVITY_PAGE,
                        TraceLogType.EVENT,
                        TraceEventType.PAGE,
                        mapOf(
                            "bussiness" to TraceBussiness.activity.value,
                            "page_id" to "page_activity_product_list",
                            "page_name" to "page_activity_product_list",
                            "object_type" to "activity",
                            "object_id" to "activityId=$activityId"
                        )
                    )
                }

                "name", "activity_name" -> {
                    title = value
                }
            }
        }
        // Whatever the name keys set is replaced by this string resource, so the app bar and the
        // page_list_title field of every impression carry the localized text.
        title = mContext.getString(R.string.sty_commonbase_add_sale_content_add_sale)//修改成用户侧的语言
        setAppBarTitleBold(title)

        // Registered here and unregistered in onDestroy, so the cart and login subscribers run
        // only during the activity's lifetime.
        STY_EventBusUtil.register(this)

        // 设置点击监听器
        binding.addSaleListMerchandiseCustomer.setOnClickListener(clickListener)

        binding.goodsListAddSaleReturRl.setOnClickListener(clickListener)

        binding.addSaleViewGoodsButton.setOnClickListener(clickListener)
        emptyBinding.emptyTv.setOnClickListener(clickListener)

        //购物车数量显示
        val cartNum =
            STY_UserSPUtils.getInstance().getString("cartNum")
        // The badge appears only for a positive stored count, formatted by change99. A missing or
        // zero count leaves the badge as the layout defines it.
        if (!TextUtils.isEmpty(cartNum) && STY_NumberUtils.piceInt(cartNum) > 0) {
            binding.ListCommonbaseNumBg.visibility = View.VISIBLE
            binding.ListCommonBaseNum.text = STY_Tools.change99(cartNum)
        }


        // 监听滚动事件，控制 `goodsListAddSaleReturRl` 的显示
        binding.goodsListAddSaleRecyclerView.viewTreeObserver.addOnScrollChangedListener {
            // This listener fires on any scroll in the view tree. The return-to-top control shows
            // only past twice ScreenUtils.getScreenHeight() of vertical offset.
            if (binding.goodsListAddSaleRecyclerView.computeVerticalScrollOffset() > ScreenUtils.getScreenHeight() * 2) {
                binding.goodsListAddSaleReturRl.visibility = View.VISIBLE
            } else {
                binding.goodsListAddSaleReturRl.visibility = View.INVISIBLE
            }
        }

        // 设置布局管理器
        STY_StaggeredGridLayoutUtils().staggeredGridLayout(
            mContext,
            binding.goodsListAddSaleRecyclerView,
            0
        )

        //禁用下拉刷新
        binding.goodsListAddSaleSwipeLayout.isEnabled =false

        goodListAdapter = STY_GoodListAdapter(
            this,
            mContext,
            productItems,
            supportFragmentManager,
            "2",
            "5",
            STY_ActivityPageType.GOODSLIST,
            "",
            "",
            true,

        )

        // 设置 RecyclerView 的曝光监听器
        goodListAdapter?.setVisibilityListener { isVisible, position ->
            onItemExposed(isVisible, position)
        }

        //顶部分类筛选器
        // 初始化 RecyclerView 的 LayoutManager，默认横向排列
        val layoutManager = LinearLayoutManager(mContext)
        // Horizontal strip of collection tabs. It starts empty, because collectionNames is filled
        // only from responses.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.addSaleTopRecyclerView!!.layoutManager = layoutManager
        topHeaderAdapter =
            STY_GoodsListTopHeardAdapter(
                collectionNames.size,
                STY_ActivityPageType.GOODSLIST,
                R.layout.sty_merchandise_include_goods_list_heard_item
            )
        binding.addSaleTopRecyclerView!!.adapter = topHeaderAdapter
        topHeaderAdapter?.apply {
            setList(collectionNames)
            setSelectedIndex(0)
            // A tap takes that tab's collection id when collections is non-null, highlights the
            // tab and reloads from page 1 with the dialog.
            setOnItemClickListener { _, _, position ->
                if (collections != null) {
                    if (collections?.get(position) != null) {
                        collectionId = collections?.get(position)?.id.toString()
                    }
                }
                setSelectedIndex(position)
                resetAndLoad()
                goodListAdapter?.notifyDataSetChanged()
            }
        }

        // The initial fetch, shown with the loading dialog because resetAndLoad passes true.
        resetAndLoad()
    }


    /**
     * Restarts paging at page 1 with the dialog shown; because pageNo is 1, bindGoodsList clears
     * productItems before adding the new page.
     */
    fun resetAndLoad() {
        pageNo = 1
        loadState = false
        pageSize = 20
        loadGoodsList(true)
    }


    /**
     * 商品列表
     */
    fun loadGoodsList(isLoading: Boolean) {

        //配置参数
        val httpParams = HttpParams()
        // The request asks for add_sale items of activityId within collectionId, limited to one
        // page of pageSize rows, with get_trade set to 0.
        httpParams.put("id", activityId)
        httpParams.put("activity_type", "add_sale")
        httpParams.put("get_trade", 0)
        httpParams.put("collection_id", collectionId)   //分类商品标记
        httpParams.put("page", pageNo)
        httpParams.put("limit", pageSize)
        STY_BaseApi.get(
            STY_Api.goodsDetailsActivityList,
            httpParams,
            object : STY_StringSuccessIsDialogCallback(this, this, isLoading) {
                override fun successFul(responseStr: String) {
                    // An empty body returns before binding, so load-more is marked neither
                    // complete nor ended for that request.
                    if (responseStr.isEmpty()) {
                        return
                    }

                    val goodList: STY_AddSaleGoodList =
                        STY_JsonUtils.StringToObject(
                            responseStr,
                            STY_AddSaleGoodList::class.java
                        )
                    //判断 collection 是否为空
                    if (goodList.collection == null) {
                        // 如果 collection 为 null，禁用按钮
                        binding.addSaleViewGoodsButton.isClickable = false
                    } else {
                        // 如果 collection 存在，启动按钮
                        binding.addSaleViewGoodsButton.isClickable = true
                    }

                    // 更新 tips 内容，使用 goodList.view_name
                    if (goodList.view_name != null && goodList.view_name != "") {
                        binding.addSaleTips.text = goodList.view_name
                        viewName = goodList.view_name
                    }
                    // 赋值默认的 collection
                    if (goodList.collection != null) {
                        // The response's default collection overrides collectionId, so later page
                        // requests use this id rather than the tapped tab's id.
                        collectionId = goodList.collection.id
                    }
                    // 清空原有分类名称列表，准备填充新的分类名称
                    if (goodList.collections != null) {
                        // Tabs are rebuilt only when collections is present. A non-empty list
                        // replaces both collections and the names, while an empty list leaves a
                        // single tab for the default collection, or no tab if there is none.
                        collectionNames.clear()
                        // 判断新集合是否为空
                        if (goodList.collections.isEmpty()) {
                            collections?.clear()
                            if (goodList.collection != null) {
                                collectionNames.add(goodList.collection.name)
                                collections?.add(goodList.collection)
                            }
                        } else {
                            // collections now refers to the response's list, which keeps its
                            // indexes aligned with collectionNames for tab taps.
                            collections = goodList.collections
                            // 遍历后端返回的新分类，将分类名称逐一添加到 collectionNames
                            for (collection in goodList.collections) {
                                collectionNames.add(collection.name)
                            }

                        }
                        // 更新适配器中的数据
                        topHeaderAdapter?.replaceList(collectionNames)
                    }
                    //更新列表是否显示

                    if (collectionNames.size == 0) {
                        // With no names, for example an empty collections list and a null default
                        // collection, the strip is hidden.
                        binding.addSaleTopRecyclerView!!.visibility = View.GONE
                    } else {
                        binding.addSaleTopRecyclerView!!.visibility = View.VISIBLE
                    }

                    // A response with no products is bound too, so page 1 shows the empty view and
                    // a later page ends load-more.
                    bindGoodsList(goodList, 1)
                }
            }, null
        )
    }


    /**
     * Merges one page into productItems, derives per-product SKU lookups, then either shows the
     * empty state or updates load-more. Example: 20 items on page 1 refill the list and load-more
     * completes; 7 items on page 3 are appended and load-more ends.
     */
    private fun bindGoodsList(bean: STY_AddSaleGoodList, pages: Int) {

        //加载更多监听
        goodListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            goodListAdapter!!.loadMoreModule.isEnableLoadMore = true
            pageNo++
            pageSize = 20
            emptyStatus = 0
            loadMore = true
            loadGoodsList(false)
        }


        // The adapter is attached only until the first load-more, so appended pages do not
        // reattach it.
        if (loadMore == false) {
            binding.goodsListAddSaleRecyclerView.adapter = goodListAdapter
        }
        goodListAdapter!!.loadMoreModule.isAutoLoadMore = true
        // Load-more stays off when page 1 does not fill the screen.
        goodListAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Page 1 replaces the accumulated list; later pages only append.
        if (pageNo == 1) {
            productItems.clear()
            binding.goodsListAddSaleSwipeLayout.isRefreshing = false
            //当数据第一次加载时，需要调用此方法才能显示加载更多
            goodListAdapter!!.loadMoreModule.isEnableLoadMore = true
        }
        dataItems.clear()
        // 处理数据
        dataItems.addAll(bean.products.data)

        // 处理数据
        for (i in 0 until bean.products.data.size) {
            // Products are appended as the same objects that the loops below mutate, so the
            // adapter sees the derived fields.
            productItems.add(bean.products.data[i])
            //添加到商品数据集合里
            val listSkus: MutableList<STY_GoodListSkusDTO> = CopyOnWriteArrayList<STY_GoodListSkusDTO>()
            for (j in 0 until bean.products.data[i].skus.size) {
                //判断商品总库存才显示
                if (bean.products.data[i].skus[j].inventory > 0) {
                    bean.products.data[i].optionsInventoryMap.add(bean.products.data[i].skus[j])
                }
                // 遍历 options 的键值对
                val keysIterator = bean.products.data[i].skus[j].options.keySet()
                for (key in keysIterator) {
                    val value = bean.products.data[i].skus[j].options.get(key)
                    // 转换为 STY_GoodListSkusOptionsDTO 对象
                    val skusDTO: STY_GoodListSkusOptionsDTO =
                        STY_JsonUtils.StringToObject(
                            value.toString(),
                            STY_GoodListSkusOptionsDTO::class.java
                        )
                    bean.products.data[i].optionsMap[key] = skusDTO
                    // 将 SkusDTO 对象添加到 skuOptionsList
                    bean.products.data[i].skus[j].skuOptionsList.add(skusDTO)
                }
                // listSkus is one list per product. Every goodsPictureItemList entry set here for
                // that product points to that list, which keeps gaining SKUs from that product.
                if (TextUtils.isEmpty(bean.products.data[i].skus[j].goodsItemPicture)) {
                    //添加数据
                    listSkus.add(bean.products.data[i].skus[j])
                    // A SKU without goodsItemPicture takes its image as that picture and stores
                    // the shared listSkus under its image key in goodsPictureItemList.
                    bean.products.data[i].skus[j].goodsItemPicture =
                        bean.products.data[i].skus[j].image
                    bean.products.data[i].goodsPictureItemList[bean.products.data[i].skus[j].image] =
                        listSkus
                } else {
                    // For a SKU that already has goodsItemPicture, each pictureSkuMap key is
                    // compared with the SKU image. A match adds the SKU to listSkus; a mismatch
                    // sets goodsItemPicture to the image. In both cases listSkus is stored under
                    // the image.
                    for ((key, value) in pictureSkuMap!!) {
                        val k = "key= $key and value= $value"
                        println(k)
                        if (key == bean.products.data[i].skus[j].image) {
                            //添加数据
                            listSkus.add(bean.products.data[i].skus[j])
                            bean.products.data[i].goodsPictureItemList[bean.products.data[i].skus[j].image] =
                                listSkus

                        } else {
                            bean.products.data[i].skus[j].goodsItemPicture =
                                bean.products.data[i].skus[j].image
                            //为子商品合集赋值
                            bean.products.data[i].goodsPictureItemList[bean.products.data[i].skus[j].image] =
                                listSkus
                        }
                        val k2 = "key= $key and value= " + pictureSkuMap!![key]
                        println(k2)


                    }
                }

            }

        }


        // 遍历所有产品
        for (i in 0 until bean.products.data.size) {
            // 获取当前产品的 optionMap
            val optionList: MutableList<STY_GoodListOptionMapDTO> =
                bean.products.data[i].optionMap

            // 遍历 optionMap 列表
            for (option in optionList) {
                val inventoryMap: MutableMap<String, MutableList<*>> = HashMap()

                // 遍历每个选项的 childer 列表
                for (optionChild in option.child) {
                    // For each option child, skuList collects the in-stock SKUs whose image equals
                    // the child's image. For example, child image A with SKUs (A, 2), (A, 0) and
                    // (B, 4) gives one SKU.
                    val skuList: MutableList<STY_GoodListSkusDTO?> = ArrayList()

                    // 遍历当前产品的 SKU 列表
                    for (sku in bean.products.data[i].skus) {
                        // 检查库存并匹配 sku 和 optionChild
                        if (sku.inventory > 0 && optionChild.image == sku.image) {
                            skuList.add(sku)
                        }
                    }

                    // 将库存大于 0 的 SKU 添加到 inventorySkuMap
                    if (skuList.size > 0) {
                        // An image is recorded only when at least one in-stock SKU uses it, both
                        // as an inventorySkuMap key and in listItemImageData.
                        bean.products.data[i].inventorySkuMap[optionChild.image] = skuList
                        bean.products.data[i].listItemImageData.add(optionChild.image)
                    }
                }
            }
        }

        // The empty state applies only on page 1 with nothing accumulated. An empty later page
        // goes to the else branch, where 0 < 20 ends load-more.
        if (productItems.size <= 0 && pageNo == 1) {
            //没有商品
            binding.goodsListAddSaleSwipeLayout.visibility = View.GONE
            newEmptyView!!.visibility = View.VISIBLE
            if (emptyStatus != null && emptyStatus == 0
            ) {
                // With emptyStatus 0, the separate empty layout becomes the whole content view and
                // shows the failure image and the refresh label.
                setContentView(emptyBinding.root)
                emptyBinding.emptyTv.visibility = View.VISIBLE
                emptyBinding.emptyIv.setBackgroundResource(R.mipmap.sty_merchandise_img_failed)
                emptyBinding.emptyContextTv.text =
                    this.getStringRes(R.string.sty_merchandisesty_goods_Sorry_the_page_failed_to_load)
                emptyBinding.emptyTv.text =
                    this.getStringRes(R.string.sty_merchandisesty_goods_REFRESH)
            } else if (emptyStatus != null && emptyStatus == 1
            ) {
                // With emptyStatus 1, only the empty layout's views are updated; it is not set as
                // the content view here.
                emptyBinding.emptyIv.setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
                emptyBinding.emptyContextTv.text =
                    this.getStringRes(R.string.sty_merchandisesty_goods_No_products)
                emptyBinding.emptyTv.visibility = View.GONE
            }

        } else {
            newEmptyView!!.visibility = View.GONE
            // A short page, such as 13 items against the limit of 20, counts as the last page.
            // Exactly 20 items keep load-more open even when no more items follow.
            if (dataItems.size < 20) { //不够一页时结束加载更多
                goodListAdapter!!.loadMoreModule.loadMoreEnd()
            } else { //不是最后一页时
                goodListAdapter!!.loadMoreModule.loadMoreComplete()
            }
        }

    }

    /**
     * 商品列表页面的商品曝光
     */
    private fun onItemExposed(isVisible: Boolean, position: Int) {
        // Adapter position p maps to productItems[p - 1], so position 1 is productItems[0].
        // Position 0 and positions past the list are ignored.
        if (productItems.isEmpty() || position <= 0 || (position - 1) >= productItems.size) {
            return
        }
        // A visible item is reported as an ADD exposure, and an item leaving view as a DELETE
        // exposure, under the same exposeKey built from the product id.
        var traceType = ExposeType.ADD.value
        if (!isVisible) {
            traceType = ExposeType.DELETE.value
        }


        // Only items whose itemType is 1 are cast to STY_GoodListDataDTO and logged.
        if (productItems[position - 1].itemType == 1) {
            val wallData: STY_GoodListDataDTO =
                productItems[position - 1] as STY_GoodListDataDTO
            /**
             * 商品列表页面中商品曝光
             */
            sendProductExpose(
                wallData,
                position - 1,
                "GoodsListActivity_pro_" + wallData.id,
                traceType
            )
        }
    }

    /**
     * Builds one impression event from the first SKU's prices and sku code, using empty strings
     * when there are no SKUs, and sends it with the zero-buy page parameters and this screen's
     * title. rank is 1-based: productItems index 4 is sent as rank 5.
     */
    fun sendProductExpose(
        dataSty: STY_GoodListDataDTO,
        position: Int,
        exposeKey: String,
        traceType: String
    ) {
        val sku: String
        val listPrice: String
        val price: String
        if (dataSty.skus != null && dataSty.skus.isNotEmpty()) {
            listPrice = dataSty.skus?.get(0)?.origin_price ?: ""
            price = dataSty.skus?.get(0)?.special_price ?: ""
            sku = dataSty.skus?.get(0)?.sku ?: ""
        } else {
            listPrice = ""
            price = ""
            sku = ""
        }
        val event = mapOf(
            "product" to (dataSty.id ?: ""),
            "sku" to sku,
            "category" to dataSty.product_basic_category.toString(),
            "brand" to "DALRIZO",
            "original_price" to listPrice,
            "price" to price,
            "rank" to position + 1
        )

        val pageParams = mapOf(
            "bussiness" to TraceBussiness.product.value,
            "page_id" to "page_zerobuy_product_list",
            "page_name" to "page_zerobuy_product_list",
            "page_module" to "zerobuy",
            "event_id" to "impression_product",
            "page_list_handle" to "",
            "page_list_title" to title
        )
        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION,
            TraceEvent.product_list_product_impression,
            event,
            TraceDpType.ZERO_BUY,
            TraceLogType.EVENT,
            TraceEventType.IMPRESSION,
            pageParams,
            exposeKey,
            traceType
        )
    }

    /**
     * Reports the add-sale list page value of TraceDpType as this screen's tag.
     */
    override fun getPageTag(): String {
        return TraceDpType.ADD_SALE_LIST_PAGE.value
    }

    /**
     * 购物车数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartCountEvent(event: CartCountEvent?) {
        // Null events are ignored. A count of 0 hides the badge, and the text is still updated
        // through change99.
        if (event == null) {
            return
        }
        binding.ListCommonbaseNumBg.setVisibilityFlag(event.count > 0)
        binding.ListCommonBaseNum.text =
            STY_Tools.change99(event.count)
    }

    /**
     * 登录回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginStateEvent?) {
        // Null events are ignored, and an event whose isLogin is false triggers no reload.
        if (event == null) {
            return
        }
        // A login reloads from page 1 without the dialog, replacing the existing items.
        if (event.isLogin()) {
            pageNo = 1
            loadGoodsList(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so after destruction the cart and login
        // subscribers stop receiving events.
        STY_EventBusUtil.unregister(this)
    }
}
