/*
 * Shows the signed-in user's wishlist as a staggered grid with pages of recommended goods below
 * it, or only recommended goods when no user is signed in. viewData sets up the swipe menu and
 * adapter and starts the first load. loadData and loadNoLoginData then fill the shared items list,
 * and the load-more listener uses dataSource, pageNumber and noLoginPage to choose between
 * wishlist paging and recommendation paging. EventBus handlers keep the list in step with wishlist
 * toggles, login changes, cart count and cart animations: they add or remove rows in place, or
 * reload from page 1 when needRefresh is set. Edit mode, entered from the app bar, lets several
 * rows be selected and removed through STY_CollectionOperationUtils.
 */
package com.dalrizo.mecomponent.sty_activity.sty_collection

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_utils.STY_ARouterFunc
import com.dalrizo.commonbase.sty_utils.STY_AddCartAnimationUtils
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityCollectionBinding
import com.dalrizo.mecomponent.sty_adapter.STY_CollectionAdapter
import com.dalrizo.mecomponent.sty_ui.STY_CollectionUtlis
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_utils.GoodListDataConverter
import com.dalrizo.merchandise.sty_utils.RecommendedGoodsLoader
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils
import com.dalrizo.merchandise.utils.STY_CollectionOperationUtils

import com.chad.library.adapter.base.entity.MultiItemEntity

import app.model.collection.CollectionGoodsItem
import events.LoginStateEvent

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem

import events.AddCartAnimationEvent
import events.CartCountEvent
import events.ScrollToTopEvent

/**
 * Opened through ARouter by the path given here.
 */
@Route(path = "/me/app_internal_wishlist")
class STY_CollectionActivity : STY_BaseAppActivity() {
    /**
     * Inflated in onCreate before viewData runs; every listener, event handler and load callback
     * below reaches the views through it.
     */
    private lateinit var binding: StyMecomponentActivityCollectionBinding
    var itemCount = 0

    var collectionAdapter: STY_CollectionAdapter? = null
    /**
     * Number of wishlist rows at the head of items. The swipe menu creator gives a delete item
     * only to positions 0 to goodsCount - 1, so the marker row and recommended goods at the tail
     * cannot be swiped.
     */
    var goodsCount = 0

    // 页码
    var pageNumber = 1

    // 未登录的页码
    var noLoginPage = 1

    /**
     * Set true in onWishChanged when no itemType 1 row matched the event, so position stayed 0,
     * and reset to false on every loadData page.
     */
    var firstItemNew = false
    /**
     * Kept as the count string from the server. onWishChanged parses it with
     * STY_NumberUtils.piceInt to adjust it, so "5" with two rows removed becomes "3". A value of
     * zero hides the edit button.
     */
    var wishCount = "0" //收藏的数量

    /**
     * Data list for goodListAdapter, holding wishlist rows first, then an itemType 4 marker row
     * when the last wishlist page was short, then recommended goods. Every index passed to the
     * notify calls here is computed against this list.
     */
    var items: MutableList<MultiItemEntity> = ArrayList() //加载出来的详情
    var goodListAdapter: STY_GoodListAdapter? = null
    /**
     * Rebuilt on each unchecked wish event to hold the matching itemType 3 rows that are about to
     * be removed.
     */
    var selectedItems: MutableList<MultiItemEntity> = ArrayList()
    /**
     * Set to false when the editor bar's delete starts. The unchecked branch of onWishChanged sees
     * this, closes the bar and sets it back to true.
     */
    var normalMode: Boolean = true
    /**
     * While true, the swipe creator adds no delete item and the adapter stays in select mode.
     */
    var editMode: Boolean = false //是否为编辑模式
    /**
     * Set by login and scroll-to-top events. While set, the next checked wish event reloads from
     * page 1 instead of inserting a row. loadNoLoginData and that reload path clear it.
     */
    var needRefresh = false
    /**
     * Becomes 1 only inside the recommendation callbacks. Load-more reads it to decide which
     * source supplies the next page.
     */
    var dataSource = 0 // 数据来源 0:收藏列表 1:推荐商品
    var editButton: ImageView? = null
    /**
     * Replaced by each loadData page. Load-more asks for another wishlist page only while this
     * holds at least 20 rows, so a short page ends wishlist paging.
     */
    var cachedItems: MutableList<MultiItemEntity> = ArrayList() //登录之后最近一页的数据

    /**
     * Wires the app bar, cart area and editor bar, then calls viewData. Load-more, edit, delete
     * and pull-to-refresh all feed the same items list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyMecomponentActivityCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        STY_EventBusUtil.register(this)
        editButton = findViewById(R.id.commonbase_activity_appbar_right_icon1)
        val backButton: ImageView = findViewById(R.id.commonbase_activity_appbar_right_icon2)
        editButton?.visibility = View.VISIBLE
        backButton.visibility = View.VISIBLE
        editButton?.setImageResource(R.mipmap.sty_commonbase_collection_editor_icon)
        backButton.setImageResource(R.mipmap.sty_commonbase_collection_home_icon)
        // 如果没有登录 删除按钮隐藏 否则正常显示
        if (!STY_GlobalFunc.loginStatus!!) {
            editButton?.visibility = View.GONE
        }
        findViewById<ImageView>(R.id.commonbase_activity_appbar_left).setOnClickListener {
            finish()
        }
        binding.apply {
            listMerchandiseCustomerRl.setOnClickListener {
                // Tapping the cart area opens the cart through the deep-path helper.
                STY_DeepPathLinkUtil.deepPathHome(
                    this@STY_CollectionActivity,
                    STY_DeepPath.cart, "cart", "", null, ""
                )
            }
            noLoginSignAllRL.visibility = View.GONE
            collectionSwipeRefreshLayout.visibility = View.VISIBLE
        }
        // viewData creates goodListAdapter. The load-more setup below must come after this call,
        // because before it goodListAdapter is null and the ?. calls would do nothing.
        viewData()
        // 加载更多
        goodListAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // Both branches advance pageNumber, but noLoginPage moves only once recommendations
            // are showing, so it counts recommendation pages on its own. For example, a signed-in
            // user whose first page has 20 rows gets pageNumber 2 and wishlist page 2. If that
            // page is short, recommendation page 1 follows it, and the next load-more sets
            // pageNumber to 3 and noLoginPage to 2.
            if (dataSource == 0) {
                pageNumber++
                LogUtils.wTag("kkkkkool", pageNumber)
            } else {
                pageNumber++
                noLoginPage++
            }
            LogUtils.wTag("sddsdsdsddsds", "$dataSource----$pageNumber")
            // Recommendation paging: stops the refresh spinner and appends recommendation page
            // noLoginPage to the end of items.
            if (dataSource == 1 && pageNumber != 1) {
                binding.collectionSwipeRefreshLayout.isRefreshing = false
                RecommendedGoodsLoader().loadRecommendedGoods(
                    productId = "",
                    openNearbyStatus = true,
                    noLoginPage,
                    module = "user-center"
                ) { products ->
                    dataSource = 1
                    items.addAll(products)
                    // A page of fewer than 20 products is treated as the last one and ends
                    // load-more. A full page keeps load-more enabled.
                    if (products.size < 20) {
                        goodListAdapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        goodListAdapter?.loadMoreModule?.loadMoreComplete()
                        goodListAdapter?.loadMoreModule?.isEnableLoadMore = true
                    }
                    // 只刷新新增的项，从插入位置开始刷新
                    goodListAdapter?.notifyItemRangeInserted(
                        items.size - products.size,
                        products.size
                    )
                }
            } else {
                // Another wishlist page is requested only when signed in and the previous page was
                // full, meaning cachedItems holds at least 20 rows.
                if (STY_GlobalFunc.loginStatus!! && pageNumber != 1) {
                    if (cachedItems.size >= 20) {
                        loadData(false)
                    }
                }
            }
        }
        // Pages load automatically near the end of the list, but not when the first page does not
        // fill the screen.
        goodListAdapter?.loadMoreModule?.isAutoLoadMore = true
        goodListAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false

        backButton.setOnClickListener {
            // The home icon closes all pages and returns to the main page.
            STY_ARouterFunc.closeAllPageAndBackToMainPage()
        }
        // Entering edit mode shows the bottom editor bar and hides the edit icon. It puts the
        // adapter in select mode, closes any open swipe menu so no delete item stays visible, and
        // redraws every row so each shows its selection state.
        editButton?.setOnClickListener(View.OnClickListener {
            binding.collectionEditorBottomRl.visibility = View.VISIBLE
            editButton?.visibility = View.GONE
            editMode = true
            goodListAdapter?.selectMode = editMode // 进入选择模式
            binding.goodsListCollectionRecyclerView.closeOpenSwipeMenu()
            goodListAdapter?.notifyItemRangeChanged(0, items.size)
        })
        // Sets the starting cart badge from the stored "cartNum", shown only when the value parses
        // above 0. Later changes arrive through onCartNumChanged.
        val cartNum = STY_UserSPUtils.getInstance().getString("cartNum")
        if (!TextUtils.isEmpty(cartNum)) {
            if (STY_NumberUtils.piceInt(cartNum) > 0) {
                findViewById<RelativeLayout>(R.id.Liststy_commonbase_num_bg).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ListCommonBaseNum).text = STY_Tools.change99(cartNum)
            }
        }
        // 编辑模式的取消
        binding.collectionEditorBottomUndo.setOnClickListener(View.OnClickListener {
            // Leaving edit mode clears isInWish on every STY_GoodListDataDTO. That is the flag the
            // delete button reads, so no selection carries over into the next edit session.
            binding.collectionEditorBottomRl.visibility = View.GONE
            editButton?.visibility = View.VISIBLE
            editMode = false
            if (items.size > 0) {
                for (i in items.indices) {
                    if (items[i] is STY_GoodListDataDTO) {

                        val data = items[i] as STY_GoodListDataDTO
                        data.isInWish = editMode
                    }
                }
            }
            goodListAdapter?.selectMode = editMode
            goodListAdapter?.notifyItemRangeChanged(0, items.size)
        })
        // 编辑模式的删除
        binding.collectionEditorBottomDelete.setOnClickListener(View.OnClickListener {
            // Marks this delete as coming from the editor bar, so the unchecked branch of
            // onWishChanged closes the bar afterwards.
            normalMode = false
            val chooseGoodId: MutableList<Int> =
                java.util.ArrayList<Int>()
            for (i in items.indices) {
                if (items[i] is STY_GoodListDataDTO) {
                    val data = items[i] as STY_GoodListDataDTO
                    val inWish = data.isInWish
                    if (inWish) {
                        chooseGoodId.add(STY_NumberUtils.piceInt(data.id))
                    }
                }
            }
            // Sends only the ids of rows flagged isInWish, each parsed to Int by
            // STY_NumberUtils.piceInt, and sends nothing when no row is flagged. Position -1 and
            // null data are passed in place of a single row.
            if (chooseGoodId.size > 0) {
                val goodCollectionDealData = STY_CollectionOperationUtils()
                goodCollectionDealData.toggleCollection(
                    this, mContext,
                    false,
                    chooseGoodId, -1,
                    null,
                    onEvent = {}
                )
            }
        })
        // 下拉刷新
        binding.collectionSwipeRefreshLayout.setOnRefreshListener {
            // Restarts both page counters and the data source, then reloads whichever list matches
            // the login status. On page 1, loadData clears items inside its callback.
            pageNumber = 1
            noLoginPage = 1
            dataSource = 0
            if (STY_GlobalFunc.loginStatus!!) {
                loadData(false)
            } else {
                loadNoLoginData()
            }

        }
    }

    /**
     * Balances the EventBus registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        STY_EventBusUtil.unregister(this)
    }

    /**
     * Sets the swipe delete menu and its click listener while no adapter is attached. It then
     * builds goodListAdapter over items, configures the staggered grid and starts the first load.
     */
    fun viewData() {
        // 详情列表数据
        binding.goodsListCollectionRecyclerView.adapter = null
        // Called per adapter position i. Only positions below goodsCount get a delete item, and
        // none do while editMode is on.
        binding.goodsListCollectionRecyclerView.setSwipeMenuCreator { swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, i: Int ->
            val width = SizeUtils.dp2px(112f)
            // In Arabic the delete item goes on the left swipe menu instead of the right. Width is
            // half of SizeUtils.dp2px(112f).
            if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar") {
                val leftItem: SwipeMenuItem = SwipeMenuItem(mContext)
                    .setBackground(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_delete_left)
                    .setImage(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_del)
                    .setWidth(width / 2).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                if (i < goodsCount && !editMode) {
                    swipeLeftMenu.addMenuItem(leftItem) // 添加菜单到左侧。
                }
            } else {
                LogUtils.wTag("DSadsadsadsa", goodsCount)
                LogUtils.wTag("SDadssddssaddddd", pageNumber)
                if (i < goodsCount) {
                    if (!editMode) {
                        val rightItem: SwipeMenuItem = SwipeMenuItem(mContext)
                            .setBackground(com.dalrizo.cartcomponent.R.drawable.sty_cartcomponentcart_cart_delete)
                            .setImage(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_del)
                            .setWidth(width / 2).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        swipeRightMenu.addMenuItem(rightItem) // 添加菜单到右侧。
                    }
                }
            }
        }
        // Closes the menu and casts the entry at adapterPosition to STY_GoodListDataDTO. This
        // relies on menus existing only for the wishlist rows below goodsCount. It then asks
        // STY_CollectionOperationUtils to remove that one id, passing the position and the entry.
        // items is not changed here; onWishChanged's unchecked branch is where rows are removed by
        // id.
        binding.goodsListCollectionRecyclerView.setOnItemMenuClickListener(OnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
            menuBridge.closeMenu()
            val direction = menuBridge.direction
            LogUtils.wTag("Dsadscccvdsfddfdddadsa", menuBridge.position)
            val data = items[adapterPosition] as STY_GoodListDataDTO
            val chooseGoodId: MutableList<Int> =
                java.util.ArrayList<Int>()
            chooseGoodId.add(STY_NumberUtils.piceInt(data.id))
            val goodCollectionDealData = STY_CollectionOperationUtils()
            goodCollectionDealData.toggleCollection(
                this, mContext,
                false,
                chooseGoodId, adapterPosition, data,
                onEvent = {

                })
        })
        // Receives items as its data. The loaders and event handlers here change items first and
        // then call the adapter's notify methods.
        goodListAdapter = STY_GoodListAdapter(
            this,
            mContext,
            items,
            supportFragmentManager,
            "4",
            "6",
            STY_ActivityPageType.COLLECTION,
            "",
            "",
            true
        )
        // Lays out the same RecyclerView as a staggered grid before goodListAdapter is attached to
        // it.
        val staggeredGridLayoutUtils = STY_StaggeredGridLayoutUtils()
        staggeredGridLayoutUtils.configureStaggeredGrid(
            mContext,
            binding.goodsListCollectionRecyclerView,
            decorationType = 0
        )
        binding.goodsListCollectionRecyclerView.adapter = goodListAdapter

        //禁止内嵌滑动
        binding.goodsListCollectionRecyclerView.isNestedScrollingEnabled = false
        // The first load shows a loading dialog (true). Refreshes and later pages pass false.
        if (STY_GlobalFunc.loginStatus!!) {
            loadData(true)
        } else {
            loadNoLoginData()
        }
    }

    //接受购物车动画通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCartAnimation(messageEvent: AddCartAnimationEvent?) {
        if (null == messageEvent) {
            return
        }
        // Animates the added item's image from the position and height carried by the event toward
        // the cart area in the binding.
        val addCartAnimationUtils =
            STY_AddCartAnimationUtils()
        addCartAnimationUtils.addCartAnimation(
            2,
            mContext,
            messageEvent.imageUrl,
            messageEvent.imageView,
            messageEvent.locationX,
            binding.listMerchandiseCustomerLl,
            messageEvent.locationY,
            messageEvent.imageHeight,
            binding.listMerchandiseCustomerRl
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(messageEvent: LoginStateEvent?) {
        // A login change shows the edit button, resets paging and sets needRefresh, then reloads
        // for the new status. loadData hides the button again if the first page comes back empty.
        if (messageEvent != null) {
            editButton?.visibility = View.VISIBLE
            pageNumber = 1
            noLoginPage = 1
            needRefresh = true
            dataSource = 0
            LogUtils.wTag("DSaddsadsdsdsa", "wqeweewewqewewq")
            if (STY_GlobalFunc.loginStatus!!) {
                loadData(false)
            } else {
                loadNoLoginData()
            }

        }
    }
    /*
    *收藏变化
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWishChanged(messageEvent: CollectionGoodsItem?) {
        // isChecked true means an item was added to the wishlist, false means one or more ids were
        // cancelled.
        if (messageEvent != null) {
            if (messageEvent.isChecked) { // 点击了收藏
                // Falls back to a full reload from page 1 when a refresh is pending or the event
                // carries no goods data to insert.
                if (needRefresh || null == messageEvent.goodListData) {
                    needRefresh = false
                    pageNumber = 1
                    noLoginPage = 1
                    dataSource = 0
                    if (STY_GlobalFunc.loginStatus!!) {
                        loadData(false)
                    } else {
                        loadNoLoginData()
                    }
                } else {
                    // isExit becomes true when an itemType 3 row with the same id is already
                    // listed. In that case nothing is inserted, and wishCount is only passed
                    // through piceInt, keeping its value.
                    var isExit = false
                    for (i in items.indices) {
                        if (items[i] is STY_GoodListDataDTO) {
                            val data = items[i] as STY_GoodListDataDTO
                            if (data.itemType == 3) {
                                if (messageEvent.goodListData?.id == data.id) {
                                    isExit = true
                                }
                            }
                        }
                    }
                    if (isExit) {
                        // 之前收藏过并且是取消又收藏的 不改变数据
                        wishCount = STY_NumberUtils.piceInt(wishCount).toString()

                    } else {
                        // 首次添加收藏、直接添加UI
                        val data = GoodListDataConverter().copyListData(messageEvent.goodListData)
                        // A new row is copied and placed at index 0, and wishCount goes up by 1,
                        // e.g. "4" to "5". goodsCount is raised below so the new top row also gets
                        // a swipe menu.
                        items.add(0, data)
                        wishCount = (STY_NumberUtils.piceInt(wishCount) + 1).toString()
                    }
                    // Sets in_wish on every itemType 1 row whose id appears in
                    // cancelCollectionList, and position keeps the last index matched. Inside the
                    // same id loop, the marker row is set to itemShowType 0.
                    var position = 0
                    for (i in items.indices) {
                        if (items[i] is STY_GoodListDataDTO) {
                            val data = items[i] as STY_GoodListDataDTO
                            for (j in messageEvent.cancelCollectionList.indices) {
                                if (data.id == messageEvent.cancelCollectionList[j].toString() && data.itemType == 1) {
                                    if (messageEvent.goodListData != null) {
                                        data.in_wish = true
                                        position = i
                                    }
                                }
                                if (data.itemType == 4) {
                                    data.itemShowType = 0
                                }
                            }
                        }

                    }
                    if (!isExit) goodsCount++
                    if (position == 0) {
                        firstItemNew = true
                    } else {
                        firstItemNew = false
                    }
                    // Sends an insert notification only when a row was added, then a range change
                    // over all rows so the updated in_wish flags are redrawn.
                    if (!isExit) goodListAdapter?.notifyItemInserted(0)
                    goodListAdapter?.notifyItemRangeChanged(0, items.size)
                    setAppBarTitle(getStringRes(R.string.sty_commonbase_collection_title))
                    LogUtils.wTag("adsdsadsdsdsasd", wishCount)
                    // The edit button follows editMode: hidden while editing, shown otherwise.
                    if (editMode) {
                        editButton?.visibility = View.GONE
                    } else {
                        editButton?.visibility = View.VISIBLE
                    }
                }

            } else { // 取消了收藏
                // Collects matching itemType 3 rows into selectedItems and clears in_wish on
                // matching itemType 1 rows. The collected rows are then removed, and their number
                // is subtracted from both wishCount and goodsCount. For example, wishCount "5" and
                // goodsCount 5 with two ids cancelled become "3" and 3.
                selectedItems.clear()
                for (i in items.indices) {
                    if (items[i] is STY_GoodListDataDTO) {
                        val data = items[i] as STY_GoodListDataDTO
                        for (j in messageEvent.cancelCollectionList.indices) {
                            if (data.id == messageEvent.cancelCollectionList[j].toString()) {
                                if (data.itemType == 3) {
                                    selectedItems.add(data)
                                } else if (data.itemType == 1) {
                                    data.in_wish = false
                                }
                            }
                        }
                    }
                }
                if (selectedItems.size > 0) {
                    items.removeAll(selectedItems)

                    wishCount = (STY_NumberUtils.piceInt(wishCount) - selectedItems.size).toString()
                    goodsCount -= selectedItems.size
                }
                // haveData is true when any itemType 3 row remains. The marker row switches to
                // itemShowType 1 when none remain and to 0 otherwise. Any remaining itemType 3 row
                // also switches select mode and editMode off.
                var haveData = false
                //判断是否有数据了
                for (i in items.indices) {
                    if (items[i] is STY_GoodListDataDTO) {
                        val data = items[i] as STY_GoodListDataDTO
                        if (data.itemType == 3) {
                            haveData = true
                        }
                    }
                }
                for (i in items.indices) {
                    if (items[i] is STY_GoodListDataDTO) {
                        val data = items[i] as STY_GoodListDataDTO
                        if (data.itemType == 4) {
                            if (!haveData) {
                                data.itemShowType = 1
                            } else {
                                data.itemShowType = 0
                            }
                        } else if (data.itemType == 3) {
                            goodListAdapter?.selectMode = false
                            editMode = false
                        }

                    }
                }
                // After a delete from the editor bar, hides the bar and restores the edit icon.
                if (!normalMode) {
                    binding.collectionEditorBottomRl.visibility = View.GONE
                    editButton?.visibility = View.VISIBLE
                    normalMode = true
                }
                // The edit button shows only when the count is nonzero and not editing; otherwise
                // editing is turned fully off. A full redraw follows, since rows were removed at
                // arbitrary positions.
                if (STY_NumberUtils.piceInt(wishCount) != 0 && !editMode) {
                    editButton?.visibility = View.VISIBLE
                } else {
                    editButton?.visibility = View.GONE
                    editMode = false
                    goodListAdapter?.selectMode = false
                }
                goodListAdapter?.notifyDataSetChanged()
                setAppBarTitle(getStringRes(R.string.sty_commonbase_collection_title))
            }
        }
    }

    /**
     * Requests wishlist page pageNumber from STY_CollectionUtlis. The callback receives the page's
     * rows and the total count string. Page 1 replaces the list, stops the refresh spinner and
     * resets goodsCount; later pages append.
     */
    fun loadData(loadingDialog: Boolean) {
        val goodCollectionDealData = STY_CollectionUtlis()
        goodCollectionDealData.goodCollectionDealData(
            activity = this,
            context = mContext,
            fragmentManager = supportFragmentManager,
            loadingDialog = loadingDialog,
            pageNumber = pageNumber
        ) { datas, countNumber ->
            if (pageNumber == 1) {
                items.clear()
                binding.collectionSwipeRefreshLayout.isRefreshing = false
                goodsCount = 0
            }
            dataSource = 0
            items.addAll(datas)
            cachedItems.clear()
            cachedItems.addAll(datas)
            firstItemNew = false
            wishCount = countNumber
            goodsCount += datas.size
            setAppBarTitle(getStringRes(R.string.sty_commonbase_collection_title))
            // A page of fewer than 20 rows ends wishlist paging. The marker row is added after the
            // rows: itemShowType 1 with the edit button hidden when items was empty before adding
            // it, itemShowType 0 otherwise. Recommendation page noLoginPage is then requested to
            // follow. For example, a first page of 7 leaves rows 0 to 6, the marker at index 7 and
            // recommendations from index 8, with goodsCount 7.
            if (datas.size < 20) {
                val itemData = STY_GoodListDataDTO()
                itemData.itemType = 4
                if (items.isEmpty()) {
                    itemData.itemShowType = 1
                    editButton?.visibility = View.GONE
                } else {
                    itemData.itemShowType = 0
                    if (!editMode) {
                        editButton?.visibility = View.VISIBLE
                    }
                }
                items.add(itemData)
            } else {
                // A full page keeps load-more going for the next wishlist page.
                goodListAdapter?.loadMoreModule?.loadMoreComplete()
                goodListAdapter?.loadMoreModule?.isEnableLoadMore = true
            }
            if (datas.size < STY_NumberUtils.piceInt("20")) {
                RecommendedGoodsLoader().loadRecommendedGoods(
                    productId = "",
                    openNearbyStatus = true,
                    noLoginPage,
                    module = "user-center"
                ) { products ->
                    LogUtils.wTag("sdadsddsdsadsdsa", "dsdsddsdsdsddssdadsa1111")
                    dataSource = 1
                    items.addAll(products)
                    // The insert start is computed after addAll, so 8 rows plus 20 products give
                    // start 8 and count 20.
                    goodListAdapter?.notifyItemRangeInserted(items.size - products.size, products.size)
                    if (products.size < 20) {
                        goodListAdapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        goodListAdapter?.loadMoreModule?.loadMoreComplete()
                        goodListAdapter?.loadMoreModule?.isEnableLoadMore = true
                    }
                }

            }

            // Redraws the whole list for the new wishlist page.
            goodListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Signed-out path that shows only recommendations. On the first page the list is reset to a
     * single marker row with itemShowType 1, and recommendation page noLoginPage is appended after
     * it.
     */
    fun loadNoLoginData() {
        setAppBarTitle(getStringRes(R.string.sty_commonbase_collection_title))
        if (noLoginPage == 1) {
            items.clear()
            val itemData = STY_GoodListDataDTO()
            itemData.itemType = 4
            itemData.itemShowType = 1
            items.add(itemData)
        }
//如果下次进来或者上次页面是在没有登录的元素
        needRefresh = false
        //自然流数据
        RecommendedGoodsLoader().loadRecommendedGoods(
            productId = "",
            openNearbyStatus = true,
            noLoginPage,
            module = "user-center"
        ) { products ->
            if (noLoginPage == 1) {
                // The refresh spinner is stopped only by the first page's response.
                binding.collectionSwipeRefreshLayout.isRefreshing = false
            }
            LogUtils.wTag("sdadsddsdsadsdsa", "dsdsddsdsdsddssdadsa1111")
            dataSource = 1
            items.addAll(products)
            goodListAdapter?.notifyItemRangeInserted(items.size - products.size, products.size)
            if (products.size < 20) {
                goodListAdapter?.loadMoreModule?.loadMoreEnd()
            } else {
                goodListAdapter?.loadMoreModule?.loadMoreComplete()
                goodListAdapter?.loadMoreModule?.isEnableLoadMore = true
            }
        }

        // Redraws the whole list once items has been reset.
        goodListAdapter?.notifyDataSetChanged()
    }

    //收到通知、刷新滚到顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScrollToTop(messageEvent: ScrollToTopEvent?) {
        // Jumps to position 0 and sets needRefresh, so the next checked wish event reloads from
        // page 1.
        if (messageEvent != null) {
            needRefresh = true
            binding.goodsListCollectionRecyclerView.scrollToPosition(0)
        }
    }

    //接受购物车数量通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartNumChanged(messageEvent: CartCountEvent?) {
        if (null == messageEvent) {
            return
        }
        // Shows the badge only for a positive count, with the text formatted by
        // STY_Tools.change99.
        binding.Liststy_commonbase_num_bg.setVisibilityFlag(messageEvent.count > 0)
        binding.ListCommonBaseNum.text = STY_Tools.change99(messageEvent.count)
    }
}
