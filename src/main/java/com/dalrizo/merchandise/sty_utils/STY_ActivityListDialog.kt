/*
 * Shows a bottom dialog that lists a promotion's or collection's products page by page, with
 * optional collection tabs, advertising entries and exposure tracking. showListDialog builds the
 * dialog and binds its views into fields in convertView. It then starts either requestActivityList
 * or loadGoods, depending on the page type. The network callbacks are given this instance. The
 * parsing methods handleActivityGoods and handleGoodList then fill itemList and notify the
 * adapter. Paging state (page, pageSize), the selected collectionHandle and the view fields are
 * shared by every method, so convertView must run before any loader or handler touches them.
 */
package com.dalrizo.merchandise.sty_utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.model.collection.CollectionGoodsItem
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.model.HttpParams
import com.dalrizo.commonbase.sty_base.STY_BaseApplication
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout
import com.dalrizo.commonbase.sty_extension.getStringRes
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
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_adapter.STY_GoodsListTopHeardAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityGoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListCollectionDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 商品列表页面弹窗
 */
class STY_ActivityListDialog {

    /**
     * Products (itemType 1) and advertising entries (itemType 2), passed to the adapter's
     * constructor. The handlers clear it on page 1, append on later pages and then notify the
     * adapter. The visibility listener also indexes into it.
     */
    val itemList: MutableList<MultiItemEntity> = ArrayList()
    val allItems: MutableList<MultiItemEntity> = ArrayList()

    // Items shown in the list (products and advertising) of the current load
    val visibleItems: MutableList<MultiItemEntity> = ArrayList()
    /**
     * Created in convertView. Most methods dereference it with !!, so calling a loader or handler
     * before the dialog view is built throws.
     */
    var adapter: STY_GoodListAdapter? = null
    /**
     * One-based page number sent as "page". Load-more increments it and a tab switch resets it to
     * 1. Both handlers treat page 1 as "replace the list" and any other page as "append".
     */
    var page = 1
    /**
     * Sent as "limit". Every place that writes it sets 20, and the handlers' end-of-list checks
     * are also written against 20.
     */
    var pageSize = 20
    /**
     * Set only by requestActivityList. loadGoods compares it with "add_sale" to pick the endpoint
     * for every later page.
     */
    var activityId = ""
    var activityType = ""
    var goodList: STY_GoodList? = null
    /**
     * Only its keys are read, when a SKU that already has a goodsItemPicture is compared against
     * them.
     */
    var itemImageData: MutableMap<String, Any>? = HashMap()

    // Whether an advertising item was placed at the current position
    var advertisingMatched: Boolean? = false
    /**
     * Handle of the collection currently loaded. Load-more passes it back to loadGoods so the next
     * page comes from the same collection.
     */
    var collectionHandle = ""
    var refresh: STY_SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var listEmptyView: ViewGroup? = null
    var emptyTextView: TextView? = null
    var emptyTv: TextView? = null
    var emptyView: ImageView? = null
    /**
     * lateinit views are bound in convertView. Reading them earlier, for example from
     * updateActivityHeader, throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogActivityName: TextView
    private var dialogProductsFreeShipping: TextView? = null
    private lateinit var dialogActivityImage: ImageView
    var activityTitle = ""
    var conditionTips = ""
    /**
     * Tab labels for the collection row. setupCollectionHeader fills it, and load-more and the
     * page-1 branch of both handlers clear it.
     */
    private val collectionNames: MutableList<String> = ArrayList()
    private var topHeaderAdapter: STY_GoodsListTopHeardAdapter? = null
    /**
     * Set in convertView from the showListDialog argument. loadGoods, setupCollectionHeader and
     * the handlers branch on it.
     */
    private lateinit var activityPageType: STY_ActivityPageType
    /**
     * Number of collections from requestPosterAutoDiscount, 0 when none. Above 1, handleGoodList
     * adds a header view and updateActivityHeader stops rewriting the dialog title.
     */
    var collectionCount = 0
    /**
     * Keeps the header view from being added more than once per instance, since handleGoodList
     * runs for every page and every tab.
     */
    private var headerAdded = false
    /**
     * Holds the activity_type argument when the page type is ISLAYOUTTYPEHEARD. loadGoods sends it
     * as "price_diff".
     */
    private var priceDiff = ""
    private var showActivityImage = false
    private var headerActivityImage: ImageView? = null
    private var headerActivityName: TextView? = null
    private lateinit var dialogProductsFreeShippingRl: RelativeLayout
    var proMoId = "0"
    var dpType = ""
    /**
     * Sent as "collection_id" only on add_sale requests; stays "0" unless showListDialog passes
     * another value.
     */
    var collectionId = "0"
    var loadClickFlag = true
    /**
     * Copied from isShowType. In handleActivityGoods it decides whether add_sale products keep
     * their type name or get an empty one.
     */
    var showTypeName = false
    private var dialogCodChargeRl: TextView? = null
    /**
     * codChargeTv and codChargeArea are read once in convertView for the cod_charge label.
     * setCodCharge must therefore run before the dialog is shown; later changes go through
     * updateCodChargeRl.
     */
    var codChargeTv = ""
    var codChargeArea = ""
    /**
     * True until the first load-more. Passed to both goods callbacks, so they can tell the initial
     * load from user-triggered paging.
     */
    private var loadAuto = true

    /**
     * Builds and shows the dialog. Most arguments are only copied into fields inside convertView,
     * so they take effect when the dialog view is created, not at call time. id and activity_type
     * mean an activity id and type, except for ISLAYOUTTYPEHEARD, where they are a collection
     * handle and a price difference.
     */
    fun showListDialog(
        activity: Activity, context: Context, id: String,
        activity_type: String,
        fragmentManager: FragmentManager, word: String, conditionTips: String,
        activityPageType: STY_ActivityPageType, isShowActivityImage: Boolean,
        page_module: String, collectionId: String,
        isShowBuy: Boolean, isShowType: Boolean
    ) {

        // The convert listener, dim amount and bottom gravity are configured before show, which
        // attaches the dialog through fragmentManager.
        STY_NiceDialog.init()
            .setLayoutId(R.layout.sty_merchandise_activity_dialog_list)     //设置dialog布局文件
            .setConvertListener(object : STY_ViewConvertListener() {


                // Runs when the dialog's view is created. The views are looked up first because
                // every later step and every network handler writes to them through the fields.
                override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
                    dpType = page_module
                    refresh = holder.getView<STY_SwipeRefreshLayout>(R.id.dialogActivityListRefreshLayout)
                    listEmptyView = holder.getView(R.id.listActivityEmptyView)
                    recyclerView = holder.getView(R.id.dialogActivityHeard)
                    dialogCodChargeRl =
                        holder.getView<TextView>(R.id.dialogCodChargeRl)
                    // The empty-state children are found inside listEmptyView, so the layout must
                    // contain listActivityEmptyView or the !! throws here.
                    emptyTextView = listEmptyView!!.findViewById(R.id.emptyContextTv)
                    emptyTv = listEmptyView!!.findViewById(R.id.emptyTv)
                    emptyView = listEmptyView!!.findViewById(R.id.emptyIv)
                    dialogActivityName = holder.getView<TextView>(R.id.dialogActivityName)
                    dialogProductsFreeShipping =
                        holder.getView<TextView>(R.id.dialogProductsFreeShipping)
                    dialogActivityImage =
                        holder.getView<ImageView>(R.id.dialogActivityImage)
                    dialogProductsFreeShippingRl =
                        holder.getView<RelativeLayout>(R.id.dialogProductsFreeShippingRl)

                    // A scaleX of -1 mirrors the icon horizontally when STY_Tools.isNeedFlip()
                    // returns true.
                    if (STY_Tools.isNeedFlip()) {
                        (holder.getView<ImageView>(R.id.dialogProductsFreeShippingIv)).scaleX = -1f
                    }

                    holder.getView<View>(R.id.dialogActivityClean).setOnClickListener {
                        // Maps dpType to the tracked module for the close click. Both "" and
                        // "pop_promotion" give "pop_promotion", the three named modules map to
                        // themselves, and anything else gives "". For example, "cod_charge" is
                        // tracked as "cod_charge".
                        var trackE = when (dpType) {
                            "free_shipping" -> "free_shipping"
                            "cod_charge" -> "cod_charge"
                            "automatic" -> "automatic"
                            "" -> "pop_promotion"
                            "pop_promotion" -> "pop_promotion"
                            else -> ""
                        }
                        traceDeleteClick(trackE)
                        dialog.dismiss()
                    }

                    // Configures the product RecyclerView through the shared staggered-grid helper
                    // before the adapter is attached.
                    val gridStaggeredSty = STY_StaggeredGridLayoutUtils()
                    gridStaggeredSty.staggeredGridLayout(
                        context,
                        holder.getView<RecyclerView>(R.id.dialogActivityList),
                        0
                    )
                    // this@ qualifiers are needed because the outer function's parameters have the
                    // same names as these fields and would otherwise shadow them.
                    activityTitle = word
                    this@STY_ActivityListDialog.conditionTips = conditionTips
                    this@STY_ActivityListDialog.activityPageType = activityPageType
                    showActivityImage = isShowActivityImage
                    this@STY_ActivityListDialog.collectionId = collectionId
                    loadClickFlag = isShowBuy
                    showTypeName = isShowType

                    // Pull-to-refresh is switched off. The layout is kept only for its visibility
                    // and refreshing flag, which the handlers reset.
                    refresh!!.isEnabled = false
                    // The value passed to the adapter defaults to "5" and is replaced for
                    // cod_charge, free_shipping and automatic. Only those three modules also send
                    // a page view.
                    var trackDpTp = "5"
                    when (dpType) {
                        "cod_charge" -> {
                            tracePageView()
                            trackDpTp = "10"
                        }

                        "free_shipping" -> {
                            tracePageView()
                            trackDpTp = "8"
                        }

                        "automatic" -> {
                            tracePageView()
                            trackDpTp = "9"
                        }
                    }

                    //初始化 Adapter，传递必要参数
                    adapter = STY_GoodListAdapter(
                        activity, context, itemList, fragmentManager, "3",
                        trackDpTp, activityPageType, "", "", isShowBuy
                    )
                    holder.getView<RecyclerView>(R.id.dialogActivityList).adapter =
                        adapter
                    // Load-more always goes through loadGoods, never requestActivityList;
                    // loadGoods picks the endpoint from activityType. page goes from 1 to 2 on the
                    // first trigger, and collectionHandle keeps the same tab.
                    adapter!!.loadMoreModule.setOnLoadMoreListener { //加载更多
                        refresh!!.setRefreshing(false)
                        adapter!!.loadMoreModule.isEnableLoadMore = true
                        loadAuto = false
                        collectionNames.clear()
                        page += 1
                        pageSize = 20
                        loadGoods(activity, collectionHandle, context)
                    }
                    // Loads the next page automatically on reaching the end. A first page too
                    // short to fill the screen does not trigger another load.
                    adapter!!.loadMoreModule.isAutoLoadMore = true
                    adapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

                    // 处理 pageType，设置 condition 相关视图
                    if (conditionTips.isNotEmpty()) {
                        holder.getView<View>(R.id.dialogActivityConditonLayout).visibility = View.VISIBLE
                        (holder.getView<TextView>(R.id.dialogActivityConditonName)).text = conditionTips

                    } else {
                        holder.getView<View>(R.id.dialogActivityConditonLayout).visibility = View.GONE
                    }
                    when (activityPageType) {
                        // ISLAYOUTTYPE loads by activity id and shows the title. ISLAYOUTTYPEHEARD
                        // skips the activity request, loads goods directly by handle and hides the
                        // tab row.
                        STY_ActivityPageType.ISLAYOUTTYPE, STY_ActivityPageType.ISLAYOUTTYPEHEARD -> {
                            if (activityPageType == STY_ActivityPageType.ISLAYOUTTYPE) {
                                requestActivityList(
                                    activity, context, id,
                                    activity_type, activityPageType, word
                                )
                                (holder.getView<TextView>(R.id.dialogActivityName)).text = word
                            } else if (activityPageType == STY_ActivityPageType.ISLAYOUTTYPEHEARD) {
                                // The HEARD branch must set priceDiff and collectionHandle before
                                // loadGoods, because loadGoods reads priceDiff and load-more
                                // reuses collectionHandle.
                                this@STY_ActivityListDialog.priceDiff = activity_type
                                this@STY_ActivityListDialog.collectionHandle = id
                                loadGoods(activity, id, context)
                                (holder.getView<RelativeLayout>(R.id.dialogProductsFreeShippingRl)).visibility =
                                    View.VISIBLE
                                (holder.getView<RecyclerView>(R.id.dialogActivityHeard)).visibility =
                                    View.GONE
                                (holder.getView<TextView>(R.id.dialogActivityName)).text =
                                    context.resources.getString(R.string.sty_commonbase_cart_add_item)
                                (holder.getView<TextView>(R.id.dialogProductsFreeShipping)).text =
                                    word
                            }
                        }

                        else -> {
                            requestActivityList(
                                activity, context, id,
                                activity_type, activityPageType, word
                            )
                            (holder.getView<TextView>(R.id.dialogActivityName)).text = word
                            // The cod_charge label is shown and coloured only for that page type.
                            // Its text comes from the fields that setCodCharge filled.
                            if (activityPageType == STY_ActivityPageType.cod_charge && dialogCodChargeRl != null) {
                                dialogCodChargeRl?.visibility = View.VISIBLE
                                // Picks the label font size from the stored "size_font"
                                // preference: exactly 12f gives 12, exactly 16f gives 16, and
                                // anything else, such as 13f, gives 14.
                                when (true) {
                                    (STY_UserSPUtils.getInstance()
                                        .getFloat("size_font") == 12f) -> 12

                                    (STY_UserSPUtils.getInstance()
                                        .getFloat("size_font") == 16f) -> 16
                                    else -> 14
                                }.let { sizeFont ->
                                    STY_Tools.setTextViewUIColor(
                                        dialogCodChargeRl!!, codChargeTv, codChargeArea,
                                        context.resources.getColor(R.color.sty_commonbase_9999A4),
                                        context.resources.getColor(R.color.sty_commonbase_EF4444),
                                        sizeFont, { }
                                    )
                                }
                            }
                        }
                    }

                    // The adapter position is one ahead of itemList, so position 0 is never
                    // traced. For example, position 3 maps to itemList[2] and is reported with
                    // rank 3. Visible sends ExposeType.ADD and hidden sends ExposeType.DELETE.
                    adapter!!.setVisibilityListener { visible, position ->

                        if (itemList.size > 0 && position > 0 && position - 1 < itemList.size) {

                            val eShow = ExposeType.ADD.value
                            val eHide = ExposeType.DELETE.value
                            val expoEventType = if (visible) eShow else eHide

                            // The casts rely on itemType: 1 is always a product DTO and 2 an
                            // advertising entry. Other types are ignored.
                            if (itemList[position - 1].itemType == 1) {
                                val mdatasty = (itemList[position - 1]) as STY_GoodListDataDTO
                                traceProductImpression(
                                    mdatasty,
                                    position - 1,
                                    "ActivityListDialog_pro_" + mdatasty.id,
                                    expoEventType
                                )
                            } else if (itemList[position - 1].itemType == 2) {
                                val mdatasty = (itemList[position - 1]) as STY_GoodsListAdvertisingData
                                traceAdvImpression(
                                    mdatasty, position - 1,
                                    "ActivityListDialog_ads_" + mdatasty.id,
                                    expoEventType
                                )
                            }
                        }
                    }
                }
            })
            .setDimAmount(0.3f)
            .setGravity(Gravity.BOTTOM)
            .show(fragmentManager)
    }

    /**
     * Requests one page of goods. For add_sale it calls the activity-list endpoint with the stored
     * activityId and ignores the id argument. Otherwise it queries the product index by collection
     * handle. page and pageSize must already be set by the caller.
     */
    fun loadGoods(fragmentAct: Activity, id: String, fragmentContext: Context) {
        val params = HttpParams()
        // The add_sale branch mirrors requestActivityList's parameters, so later pages match the
        // first one.
        if ("add_sale" == activityType) {
            params.put("activity_type", activityType)
            params.put("id", activityId)
            params.put("limit", pageSize.toString())
            params.put("page", page.toString())
            params.put("get_trade", "1")
            params.put("collection_id", collectionId)
            LogUtils.wTag("dsadsadsadas", params)
            STY_BaseApi.get(
                STY_Api.goodsDetailsActivityList,
                params,
                GoodListDialogCallback(fragmentAct, fragmentContext, this, loadAuto), null
            )
        } else {
            // price_diff is sent only for ISLAYOUTTYPEHEARD, whose priceDiff was taken from
            // activity_type in convertView.
            if (activityPageType == STY_ActivityPageType.ISLAYOUTTYPEHEARD) {
                params.put("price_diff", priceDiff)
            }
            // Universal parameters
            params.put("collection_handle", id)
            params.put("show_data", "1")
            params.put("aggs", "options,price")
            // Here page and limit go in as Int values, while the add_sale branch sends them as
            // strings.
            params.put("page", page)
            params.put("limit", pageSize)
            params.put("sorts", "")
            params.put("adp", "")
            params.put("filters[must]", "")
            params.put("return-filter", "1")
            // Asks the index to embed these related records. handleGoodList reads skus and their
            // options from the embedded data.
            params.put(
                "with",
                "images,skus,bindSkuImage,categories,automatic_discount,buy_gift,defaultSku,pre_sale,flash_sale,custom_field,custom_field_to_size,zero_buy,piece_sale,cod_activity"
            )
            LogUtils.wTag("dsadsadsadas", params)
            STY_BaseApi.get(
                STY_Api.simpleProdidx,
                params,
                GoodListDialogAltCallback(fragmentAct, fragmentContext, this, loadAuto), null
            )

        }
    }

    /**
     * Loads the first activity page and records the type and id. Later loadGoods calls for
     * add_sale reuse them, so this must run before any load-more on that path.
     */
    fun requestActivityList(
        activity: Activity, context: Context, id: String,
        activity_type:
        String, activityPageType: STY_ActivityPageType, word: String
    ) {
        activityType = activity_type
        activityId = id
        val params = HashMap<String, String>()
        params["activity_type"] = activity_type
        params["id"] = id
        params["limit"] = pageSize.toString()
        params["page"] = page.toString()

        // Only add_sale requests carry trade data and the collection id.
        if ("add_sale" == activity_type) {
            params["get_trade"] = "1"
            params["collection_id"] = collectionId
        }
        STY_BaseApi.get(
            STY_Api.goodsDetailsActivityList,
            params,
            ActivityListCallback(
                activity_type,
                this,
                context,
                activity,
                activityPageType
            ), null
        )
    }

    /**
     * Loads a poster's automatic-discount goods. Product type "3" goes straight to
     * handleActivityGoods with an empty type name, so no type_name is assigned. Otherwise the
     * first collection is loaded and the tab row is built. An empty response body returns without
     * changing anything.
     */
    fun requestPosterAutoDiscount(
        activity: Activity,
        context: Context,
        id: String,
        pageType: STY_ActivityPageType
    ) {
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["limit"] = pageSize.toString()
        STY_BaseApi.get(STY_Api.posterAutoDiscount + "/" + id, params, object : STY_StringSuccessCallback() {
            override fun successFul(s: String?) {
                if (TextUtils.isEmpty(s)) {
                    return
                }
                val goodsList = STY_JsonUtils.StringToObject(s, STY_ActivityGoodList::class.java)
                if ("3" == goodsList.product_type) {
                    handleActivityGoods(goodsList, "")
                } else {
                    val collection = goodsList.collection
                    if (collection != null && collection.size > 0) {
                        // Only the first collection is loaded, which matches setupCollectionHeader
                        // selecting index 0.
                        collectionHandle = goodsList.collection[0].handle
                        loadGoods(activity, collectionHandle, context)
                    }
                    // A null collection list counts as 0, so the tab row is hidden and no header
                    // view is added later.
                    collectionCount = collection?.size ?: 0
                    setupCollectionHeader(activity, context, collection ?: emptyList(), pageType)
                }
            }
        }, null)
    }

    /**
     * Fills the tab labels and attaches a horizontal tab adapter to recyclerView. The row is shown
     * only with two or more names. With zero or one name the row and the free-shipping bar are
     * hidden, the row height becomes 18dp, and ISLAYOUTTYPE shows the plain title instead.
     */
    fun setupCollectionHeader(
        act: Activity,
        fragmentContext: Context,
        collectionList: List<STY_GoodListCollectionDTO>,
        pageType: STY_ActivityPageType
    ) {
        collectionNames.clear()
        LogUtils.wTag("111111111111232eewewewew", "dsdssddsdsds---")
        for (i in collectionList.indices) {
            collectionNames.add(collectionList[i].name)
        }

        val layoutManager = LinearLayoutManager(fragmentContext)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView!!.layoutManager = layoutManager

        if (collectionNames.size > 1) {
            recyclerView!!.visibility = View.VISIBLE
            if (pageType == STY_ActivityPageType.ISLAYOUTTYPE) {
                dialogActivityName.visibility = View.GONE
            }
        } else {
            recyclerView!!.visibility = View.GONE
            dialogProductsFreeShippingRl.visibility = View.GONE
            recyclerView!!.layoutParams.height = SizeUtils.dp2px(18f)
            if (pageType == STY_ActivityPageType.ISLAYOUTTYPE) {
                dialogActivityName.visibility = View.VISIBLE
                dialogActivityImage.visibility =
                    if (showActivityImage) View.VISIBLE else View.GONE
            }
        }

        // Unlike the close-button mapping, "cod_charge" is not listed here, so it yields "" for
        // the tab click module.
        val track =
            when (dpType) {
                "" -> "pop_promotion"
                "pop_promotion" -> "pop_promotion"
                "automatic" -> "automatic"
                "free_shipping" -> "free_shipping"
                else -> ""
            }
        val adapter =
            STY_GoodsListTopHeardAdapter(
                collectionNames.size,
                pageType,
                R.layout.sty_merchandise_include_goods_list_heard_item
            )
        topHeaderAdapter = adapter
        recyclerView!!.adapter = adapter
        adapter.setList(collectionNames)
        // Index 0 is selected because requestPosterAutoDiscount loads collection 0 first.
        adapter.setSelectedIndex(0)
        adapter.setOnItemClickListener { _, _, position ->
            onCollectionClick(
                track,
                adapter,
                collectionList,
                act,
                fragmentContext,
                position
            )
        }
    }

    /**
     * The click is tracked even when the user taps the tab that is already selected. Only a
     * different tab reloads. page is reset to 1 so the handler replaces the list instead of
     * appending.
     */
    private fun onCollectionClick(
        pageModuleStr: String,
        thisApply: STY_GoodsListTopHeardAdapter,
        collectionSty: List<STY_GoodListCollectionDTO>,
        act: Activity,
        fragmentContext: Context,
        position: Int
    ) {
        traceCategoryClick(pageModuleStr)
        if (thisApply.getSelectedPosition() == position) return
        thisApply.setSelectedIndex(position)
        page = 1
        pageSize = 20
        advertisingMatched = false
        thisApply.notifyDataSetChanged()

        // collectionHandle is updated before loading so that a later load-more stays on the new
        // tab.
        collectionHandle = collectionSty[position].handle
        loadGoods(act, collectionSty[position].handle, fragmentContext)
    }


    /**
     * Rewrites the cod_charge label only when it is visible, which convertView arranges just for
     * the cod_charge page type. This path always uses font size 14, not the preference-based size.
     */
    fun updateCodChargeRl(context: Context, str: String, key: String) {
        dialogCodChargeRl?.let { tv ->
            if (tv.visibility == View.VISIBLE) {
                STY_Tools.setTextViewUIColor(
                    tv, str, key,
                    context.resources.getColor(R.color.sty_commonbase_9999A4),
                    context.resources.getColor(R.color.sty_commonbase_EF4444),
                    14, { }
                )
            }
        }
    }

    /**
     * Only stores the values, with no view update. They appear only if set before convertView
     * runs.
     */
    fun setCodCharge(str: String, key: String) {
        this.codChargeTv = str
        this.codChargeArea = key
    }


    /**
     * Parses an activity page into itemList. typeName handling: null or "" leaves each product's
     * type_name unchanged. "add_sale" sets it to typeName when showTypeName is true and to ""
     * otherwise. Any other value is copied. For example, "add_sale" with showTypeName false gives
     * "".
     */
    fun handleActivityGoods(
        activity: STY_ActivityGoodList,
        typeName: String?
    ) {
        // Page 1 replaces the previous list and re-enables load-more, which an earlier loadMoreEnd
        // may have disabled.
        if (page == 1) {
            itemList.clear()
            collectionNames.clear()
            refresh!!.isRefreshing = false
            adapter!!.loadMoreModule.isEnableLoadMore = true
        }

        // One list is created per call and the same instance is stored under every image key, for
        // every product on this page.
        val skusSku = CopyOnWriteArrayList<STY_GoodListSkusDTO>()

        // Main data processing loop for all products
        for ((_, data) in activity.products.data.withIndex()) {
            if (typeName != null && typeName != "") {
                if ("add_sale" == typeName) {
                    if (showTypeName) data.type_name = typeName else data.type_name = ""
                } else {
                    data.type_name = typeName
                }
            }
            itemList.add(data)

            // Handle SKUs for each product
            val skusLength = data.skus.size
            for (index in 0 until skusLength) {
                val skuDTO = data.skus[index]
                // SKUs with stock above 0 are collected per product, separately from the option
                // parsing below.
                if (skuDTO.inventory > 0) {
                    data.optionsInventoryMap.add(skuDTO)
                }
                // Each option value is parsed into a DTO. It is stored on the product by option
                // key, so a later SKU with the same key replaces it, and it is appended to the
                // SKU's own list.
                val options = skuDTO.options
                val optionKeys = options.keySet()
                for (optionKey in optionKeys) {
                    val optionData = options.get(optionKey)

                    // Convert JSON to STY_GoodListSkusOptionsDTO
                    val skusOptionsDTO = STY_JsonUtils.StringToObject(
                        optionData.toString(),
                        STY_GoodListSkusOptionsDTO::class.java
                    )
                    data.optionsMap[optionKey] = skusOptionsDTO
                    skuDTO.skuOptionsList.add(skusOptionsDTO)
                }
                // A SKU without a picture gets its own image as the picture and joins the shared
                // list. Otherwise each itemImageData key is compared with the SKU's image.
                if (TextUtils.isEmpty(skuDTO.goodsItemPicture)) {
                    skusSku.add(skuDTO)
                    skuDTO.goodsItemPicture = skuDTO.image
                    data.goodsPictureItemList[skuDTO.image] = skusSku
                } else {
                    val entries = itemImageData!!.entries
                    for ((key) in entries) {
                        if (key == skuDTO.image) {
                            skusSku.add(skuDTO)
                            data.goodsPictureItemList[skuDTO.image] = skusSku
                        } else {
                            skuDTO.goodsItemPicture = skuDTO.image
                            data.goodsPictureItemList[skuDTO.image] = skusSku
                        }
                    }
                }
            }
        }
        // Second pass. For each option child image, this collects the in-stock SKUs with the same
        // image. Only non-empty groups are recorded. For example, child image A with SKUs (A, 2 in
        // stock), (A, 0) and (B, 5) gives [first SKU], and A is added to listItemImageData.
        for (i in 0 until activity.products.data.size) {
            val data = activity.products.data[i]
            val optionMap = data.optionMap
            optionMap.forEach {
                val invM = HashMap<String, Any>()
                val list = it.child
                for (listIndex in list.indices) {
                    val values: MutableList<STY_GoodListSkusDTO> = ArrayList()
                    val image = list[listIndex].image
                    val skus = data.skus
                    for (skuIndex in skus.indices) {
                        if (skus[skuIndex].inventory > 0) {
                            if (image == skus[skuIndex].image) {
                                values.add(skus[skuIndex])
                            }
                        }
                    }
                    if (values.size > 0) {
                        data.inventorySkuMap[list[listIndex].image] = values
                        data.listItemImageData.add(list[listIndex].image)
                        LogUtils.wTag("adsddsdsaadas666777", values.size)
                    }
                }
            }
        }

        // Check if the product list is empty and update the view accordingly
        if (itemList.size <= 0 && page == 1) {
            refresh!!.visibility = View.GONE
            emptyTextView!!.visibility = View.VISIBLE
            emptyTv!!.visibility = View.GONE
            emptyTv!!.setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
            emptyTextView!!.text =
                STY_BaseApplication.getInstance().getStringRes(R.string.sty_merchandisesty_goods_No_products)
        } else {
            refresh!!.visibility = View.VISIBLE
            listEmptyView!!.visibility = View.GONE
            LogUtils.wTag("111e3eeweewrewrewrwerwe", itemList.size)
            // This compares the size of this page, not the accumulated itemList.
            if (activity.products.data.size < 20) {
                // For example, a page of 12 products ends paging, while exactly 20 leaves
                // load-more enabled.
                adapter!!.loadMoreModule.loadMoreEnd()
            } else {
                adapter!!.loadMoreModule.loadMoreComplete()
            }
        }
        if (page == 1) {
            adapter!!.notifyDataSetChanged()
        } else {
            // The start position is where the new rows begin, shifted by any header views. With 40
            // items after appending 20 and one header, 20 rows are inserted from position 21.
            adapter!!.notifyItemRangeInserted(itemList.size - activity.products.data.size + adapter!!.headerLayoutCount, activity.products.data.size)
        }
    }

    /**
     * Syncs wish-list flags after a collection change elsewhere. Each cancel-list entry must be a
     * Number and is compared with the product id as an integer string, so 123.0 matches id "123".
     * Advertising entries are skipped, and the whole list is redrawn afterwards.
     */
    fun updateWishState(event: CollectionGoodsItem) {
        // Update the wish state of the products in the list
        for (index in itemList.indices) {
            if (itemList[index].itemType == 1) {
                val data = itemList[index] as STY_GoodListDataDTO
                val cancelList = event.cancelCollectionList

                // Update wish status for affected products
                for (i in cancelList.indices) {
                    if (data.id == (event.cancelCollectionList[i] as Number).toInt().toString()) {
                        data.in_wish = event.isChecked
                    }
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Parses a product-index page. When advertising is present, ads are merged with products by
     * position; otherwise products are appended as they are. visibleItems is cleared first, so it
     * counts only this load, while itemList keeps earlier pages.
     */
    fun handleGoodList(goods: STY_GoodList, fragmentContext: Context) {

        if (page == 1) {
            itemList.clear()
            collectionNames.clear()
            refresh!!.isRefreshing = false
            adapter!!.loadMoreModule.isEnableLoadMore = true
        }
        visibleItems.clear()
        val skusSku = CopyOnWriteArrayList<STY_GoodListSkusDTO>()
        // Determine if the current product list has advertising (advertising is not empty)
        if (goods.advertising?.toString() != "[]" && goods.advertising != null) {
            val adKeys = ArrayList<String>()
            var positionIndex: Int? = 0
            val advertisings = goods.advertising.toString()
            // The parsed map is keyed by position strings, and adKeys keeps the map's iteration
            // order. A null parse result throws here.
            val advertisingData = AdvertisingDataUtils.parseAdvertisingData(advertisings)!!
            for ((key) in advertisingData) adKeys.add(key)
            val size1 = goods.products.data.size + adKeys.size
            LogUtils.wTag("fdfddffgfgfgd", size1)
            // There is one slot per product and per ad. positionIndex counts ads placed, so i -
            // positionIndex is the next product index. With three products and key "1", the order
            // is P0, ad, P1, P2. With key "10", no slot reaches 10, so the ad is placed once all
            // three products are used, at i = 3.
            for (i in 0 until goods.products.data.size + adKeys.size) {
                advertisingMatched = false
                // Going through each item determines if advertising should be inserted into this
                // position; once the products are used up, the ads not yet placed fill the rest
                for (keyIndex in adKeys.indices) {
                    // The contains check keeps an ad from being placed twice once its position has
                    // passed.
                    if ((i == STY_NumberUtils.piceInt(adKeys[keyIndex]) || i - positionIndex!! == goods.products.data.size) && !visibleItems.contains(advertisingData[adKeys[keyIndex]]!!)) {
                        itemList.add(advertisingData[adKeys[keyIndex]]!!)
                        visibleItems.add(advertisingData[adKeys[keyIndex]]!!)
                        positionIndex = positionIndex?.plus(1)
                        advertisingMatched = true
                        break
                    } else {
                        advertisingMatched = false
                    }
                }
                // The size check keeps an ad-only page from indexing an empty product list; such
                // pages place only ads.
                if (advertisingMatched != true && goods.products.data.size > 0) {
                    itemList.add(goods.products.data[i - positionIndex!!])
                    visibleItems.add(goods.products.data[i - positionIndex])
                }
            }
            for (i in 0 until goods.products.data.size) {
                val data = goods.products.data[i]
                val skusLength = data.skus.size
                for (index in 0 until skusLength) {
                    val skuDTO = data.skus[index]
                    if (skuDTO.inventory > 0) {
                        data.optionsInventoryMap.add(skuDTO)
                    }
                    val options = skuDTO.options
                    val optionKeys = options.keySet()
                    for (optionKey in optionKeys) {
                        val optionData = options.get(optionKey)

                        // Convert JSON to STY_GoodListSkusOptionsDTO
                        val skusOptionsDTO = STY_JsonUtils.StringToObject(
                            optionData.toString(),
                            STY_GoodListSkusOptionsDTO::class.java
                        )
                        LogUtils.wTag("sxcsdscddsfdsfdfsdfs", skusOptionsDTO.name)
                        data.optionsMap[optionKey] = skusOptionsDTO
                        skuDTO.skuOptionsList.add(skusOptionsDTO)
                    }
                    if (TextUtils.isEmpty(skuDTO.goodsItemPicture)) {
                        skusSku.add(skuDTO)
                        skuDTO.goodsItemPicture = skuDTO.image
                        data.goodsPictureItemList[skuDTO.image] = skusSku
                    } else {
                        val entries = itemImageData!!.entries
                        for ((key) in entries) {
                            if (key == skuDTO.image) {
                                skusSku.add(skuDTO)
                                data.goodsPictureItemList[skuDTO.image] = skusSku
                            } else {
                                skuDTO.goodsItemPicture = skuDTO.image
                                data.goodsPictureItemList[skuDTO.image] = skusSku
                            }
                        }
                    }
                }
            }
            for (i in 0 until goods.products.data.size) {
                val data = goods.products.data[i]
                val optionMap = data.optionMap
                optionMap.forEach {
                    val invM = HashMap<String, Any>()
                    val list = it.child
                    for (listIndex in list.indices) {
                        val values: MutableList<STY_GoodListSkusDTO> = ArrayList()
                        val image = list[listIndex].image
                        val skus = data.skus
                        for (skuIndex in skus.indices) {
                            if (skus[skuIndex].inventory > 0) {
                                if (image == skus[skuIndex].image) {
                                    values.add(skus[skuIndex])
                                }
                            }
                        }
                        if (values.size > 0) {
                            data.inventorySkuMap[list[listIndex].image] = values
                            data.listItemImageData.add(list[listIndex].image)
                            LogUtils.wTag("adsddsdsaadas666777", values.size)
                        }
                    }
                }
            }
            LogUtils.wTag("qwwwwdsdddsds", itemList.size)
            LogUtils.wTag("dsdsdsdsdfddsffds", itemList.size)
            // Check if the product list is empty and update the view accordingly
            if (visibleItems.size <= 0 && page == 1) {
                refresh!!.visibility = View.GONE
                listEmptyView!!.visibility = View.VISIBLE
                emptyTv!!.visibility = View.GONE
                emptyView!!.setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
                emptyTextView!!.text = STY_BaseApplication.getInstance().getStringRes(R.string.sty_merchandisesty_goods_No_products)
            } else {
                refresh!!.visibility = View.VISIBLE
                listEmptyView!!.visibility = View.GONE
                LogUtils.wTag("12213344434334err", visibleItems.size)
                // Ads count toward the threshold. Two ads plus 20 products (22 entries) keep
                // paging on, while two ads plus 15 products (17 < 22) end it.
                if (visibleItems.size < adKeys.size + 20) {
                    adapter!!.loadMoreModule.loadMoreEnd()
                } else {
                    adapter!!.loadMoreModule.loadMoreComplete()
                }
            }
            if (page == 1) {
                adapter!!.notifyDataSetChanged()
            } else {
                // The inserted count includes this load's ads, because visibleItems holds both
                // kinds.
                adapter!!.notifyItemRangeInserted(itemList.size - visibleItems.size + adapter!!.headerLayoutCount, visibleItems.size)
            }

            LogUtils.wTag("sdffssfffdsfds", collectionNames.size)

            // For multi-collection cases, add a header item
            if (activityPageType == STY_ActivityPageType.ISLAYOUTTYPE &&
                collectionCount > 1 && !headerAdded
            ) {

                val headerView =
                    View.inflate(
                        fragmentContext, R.layout
                            .sty_merchandise_activity_dialog_list_heard_view, null
                    )
                adapter!!.addHeaderView(headerView)
                headerActivityName =
                    headerView.findViewById(R.id.dialogHeardViewActivityName)
                headerActivityImage =
                    headerView.findViewById(R.id.dialogHeardViewActivityImage)
                headerActivityName?.text = activityTitle
                // INVISIBLE, unlike GONE, keeps the image's space in the header.
                if (showActivityImage) {
                    headerActivityImage?.visibility = View.VISIBLE
                } else {
                    headerActivityImage?.visibility = View.INVISIBLE
                }
                headerAdded = true
            }
        } else {
            // No ads on this page: products are appended in server order, and the same SKU and
            // option processing follows.
            for (i in 0 until goods.products.data.size) {
                val data = goods.products.data[i]
                itemList.add(data)
                visibleItems.add(data)
                val skusLength = data.skus.size
                for (index in 0 until skusLength) {
                    val skuDTO = data.skus[index]
                    if (skuDTO.inventory > 0) {
                        data.optionsInventoryMap.add(skuDTO)
                    }
                    val options = skuDTO.options
                    val optionKeys = options.keySet()
                    for (optionKey in optionKeys) {
                        val optionData = options.get(optionKey)

                        // Convert JSON to STY_GoodListSkusOptionsDTO
                        val skusOptionsDTO = STY_JsonUtils.StringToObject(
                            optionData.toString(),
                            STY_GoodListSkusOptionsDTO::class.java
                        )
                        data.optionsMap[optionKey] = skusOptionsDTO
                        skuDTO.skuOptionsList.add(skusOptionsDTO)
                    }
                    if (TextUtils.isEmpty(skuDTO.goodsItemPicture)) {
                        skusSku.add(skuDTO)
                        skuDTO.goodsItemPicture = skuDTO.image
                        data.goodsPictureItemList[skuDTO.image] = skusSku
                    } else {
                        val entries = itemImageData!!.entries
                        for ((key) in entries) {
                            if (key == skuDTO.image) {
                                skusSku.add(skuDTO)
                                data.goodsPictureItemList[skuDTO.image] = skusSku
                            } else {
                                skuDTO.goodsItemPicture = skuDTO.image
                                data.goodsPictureItemList[skuDTO.image] = skusSku
                            }
                        }
                    }
                }
            }
            for (i in 0 until goods.products.data.size) {
                val data = goods.products.data[i]
                val optionMap = data.optionMap
                optionMap.forEach {
                    val invM = HashMap<String, Any>()
                    val list = it.child
                    for (listIndex in list.indices) {
                        val values: MutableList<STY_GoodListSkusDTO> = ArrayList()
                        val image = list[listIndex].image
                        val skus = data.skus
                        for (skuIndex in skus.indices) {
                            if (skus[skuIndex].inventory > 0) {
                                if (image == skus[skuIndex].image) {
                                    values.add(skus[skuIndex])
                                }
                            }
                        }
                        if (values.size > 0) {
                            data.inventorySkuMap[list[listIndex].image] = values
                            data.listItemImageData.add(list[listIndex].image)
                            LogUtils.wTag("adsddsdsaadas666777", values.size)
                        }
                    }
                }
            }
            // Check if the product list is empty and update the view accordingly
            if (itemList.size <= 0 && page == 1) {
                refresh!!.visibility = View.GONE
                listEmptyView!!.visibility = View.VISIBLE
                emptyTv!!.visibility = View.GONE
                emptyView!!.setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
                emptyTextView!!.text = STY_BaseApplication.getInstance().getStringRes(R.string.sty_merchandisesty_goods_No_products)
            } else {
                refresh!!.visibility = View.VISIBLE
                listEmptyView!!.visibility = View.GONE
                LogUtils.wTag("12213344434334err", visibleItems.size)
                // Like handleActivityGoods, this counts only the current load, because
                // visibleItems is cleared on every call while itemList keeps earlier pages.
                if (visibleItems.size < 20) {
                    adapter!!.loadMoreModule.loadMoreEnd()
                } else {
                    adapter!!.loadMoreModule.loadMoreComplete()
                }
            }
            if (page == 1) {
                adapter!!.notifyDataSetChanged()
            } else {
                // Here visibleItems holds only products, so the count equals the page size.
                adapter!!.notifyItemRangeInserted(itemList.size - visibleItems.size + adapter!!.headerLayoutCount, visibleItems.size)
            }
        }
    }

    /**
     * Track product exposure event
     */
    fun traceProductImpression(
        dataSty: STY_GoodListDataDTO,
        i: Int,
        exposeKey: String,
        traceType: String
    ) {
        // Prices and SKU come from the first SKU, or empty strings when the product has none. The
        // module falls back to "pop_promotion" when dpType is empty. rank is one-based, so list
        // index 0 is reported as 1.
        val hasSkusData = dataSty.skus != null && dataSty.skus!!.isNotEmpty()
        val original_price = if (hasSkusData) (dataSty.skus?.get(0)?.origin_price ?: "") else ""
        val special_price = if (hasSkusData) (dataSty.skus?.get(0)?.special_price ?: "") else ""
        val sku = if (hasSkusData) (dataSty.skus?.get(0)?.sku ?: "") else ""
        val module: String = if (dpType.isNotEmpty()) dpType else "pop_promotion"
        val params = mapOf(
            "product" to (dataSty.id ?: ""),
            "sku" to sku,
            "category" to dataSty.product_basic_category.toString(),
            "brand" to "DALRIZO",
            "original_price" to original_price,
            "price" to special_price,
            "rank" to i + 1
        )
        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION, TraceEvent.product_list_product_impression,
            params,
            TraceDpType.PRODUCT_PAGE, TraceLogType.EVENT, TraceEventType.IMPRESSION,
            mapOf(
                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_product_detail",
                "page_name" to "page_product_detail",
                "page_module" to module,
                "event_id" to "impression_product"
            ),
            exposeKey, traceType
        )

    }

    /**
     * Track advertising exposure event
     */
    fun traceAdvImpression(
        dataSty: STY_GoodsListAdvertisingData,
        i: Int,
        exposeKey: String,
        traceType: String
    ) {
        // Type "10" is reported as "picture" and any other type as "keyword". Missing id, link or
        // image become empty strings.
        val module: String = if (dataSty.type == "10") "picture" else "keyword"
        val params = mapOf(
            "adv" to (dataSty.id ?: ""),
            "rank" to i + 1,
            "url" to (dataSty.deep_path ?: ""),
            "image_link" to (dataSty.image_path ?: "")
        )
        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION, TraceEvent.ADVERTISE,
            params,
            TraceDpType.PRODUCT_PAGE, TraceLogType.EVENT, TraceEventType.IMPRESSION,
            mapOf(
                "bussiness" to TraceBussiness.adv.value,
                "page_id" to "page_product_detail",
                "page_name" to "page_product_detail",
                "page_module" to module,
                "event_id" to "impression_advertise"
            ),
            exposeKey, traceType
        )
    }


    /**
     * Sent from convertView only for the cod_charge, free_shipping and automatic modules.
     */
    fun tracePageView() {
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW, TraceEvent.NODATA,
            emptyMap(),
            TraceDpType.page_cart_makeup, TraceLogType.EVENT, TraceEventType.PAGE,
            mapOf(
                "bussiness" to TraceBussiness.cart.value,
                "page_id" to "page_cart_makeup",
                "page_name" to "page_cart_makeup"
            )
        )
    }

    /**
     * Called from the close button with the module mapped from dpType, before the dialog is
     * dismissed.
     */
    fun traceDeleteClick(page_module: String) {
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK, TraceEvent.NODATA,
            emptyMap(),
            TraceDpType.page_cart_makeup, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
            mapOf(
                "bussiness" to TraceBussiness.cart.value,
                "page_id" to "page_cart_makeup",
                "page_name" to "page_cart_makeup",
                "page_module" to page_module,
                "event_id" to "click_delete_btn"
            )
        )
    }

    /**
     * Called from onCollectionClick before the same-tab check, so repeated taps are also reported.
     */
    fun traceCategoryClick(page_module: String) {
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK, TraceEvent.NODATA,
            emptyMap(),
            TraceDpType.page_cart_makeup, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
            mapOf(
                "bussiness" to TraceBussiness.cart.value,
                "page_id" to "page_cart_makeup",
                "page_name" to "page_cart_makeup",
                "page_module" to page_module,
                "event_id" to "click_category_tab"
            )
        )
    }


    /**
     * Updates the promotion text in the free-shipping bar and the header, if a header exists. With
     * at most one collection on ISLAYOUTTYPE, it also updates the dialog title and shows its image
     * only when free_status is "0". For example, "1" hides the dialog image (GONE) and the header
     * image (INVISIBLE).
     */
    fun updateActivityHeader(
        event: String,
        free_status: String
    ) {
        LogUtils.wTag("sdddssdfsdffds", free_status)
        dialogProductsFreeShipping?.text = event
        headerActivityName?.text = event
        if (collectionCount <= 1) {
            if (activityPageType == STY_ActivityPageType.ISLAYOUTTYPE) {
                dialogActivityName.text = event
                dialogActivityImage.visibility = if ("0" == free_status) View.VISIBLE else View.GONE
            }
        }
        // headerActivityImage exists only after handleGoodList has added the multi-collection
        // header.
        if (headerActivityImage != null) {
            if ("0" == free_status) {
                setHeaderImageVisible(true)
            } else {
                setHeaderImageVisible(false)
            }
        }
    }



    /**
     * Hiding uses INVISIBLE, not GONE, so the header layout keeps its size either way.
     */
    fun setHeaderImageVisible(flag: Boolean) {
        if (flag) {
            headerActivityImage?.visibility = View.VISIBLE
        } else {
            headerActivityImage?.visibility = View.INVISIBLE
        }
    }

}
