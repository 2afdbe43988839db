/*
 * Runs the "My Orders" screen: a row of order-type tabs above a paged RecyclerView whose
 * multi-type adapter holds four sections: empty tips, order rows, a load-more footer and a bottom
 * ad. loadOrderList only sends a request; the results come back through the provider listeners
 * registered in onCreate. Those listeners store the response in orderListDTO, fill listItems and
 * call updateOrderList, which pushes the rows into the adapter. currentOrderType, currentPage and
 * totalPages are all read from that last response. A separate status-count request fills the tab
 * badges, and event-bus events trigger reloads. onCreate has to assign activity, find the views
 * and register the listeners before init builds the adapter and starts the first load.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_commonView.STY_CommonBaseViewFootLoadMore
import com.dalrizo.commonbase.sty_extension.getActivityArgs
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.setNumberTypeface
import com.dalrizo.commonbase.sty_extension.containsTag
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_model.SkuDTO
import com.dalrizo.commonbase.sty_model.getSkuStatus
import com.dalrizo.commonbase.sty_model.isSoldOut
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_HomeCouponsUtils
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse
import com.dalrizo.commonbase.sty_utils.STY_MultiTypeAdapter
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityMyordersBinding
import com.dalrizo.mecomponent.sty_model.STY_OrderListBasicDTO
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales
import com.dalrizo.mecomponent.sty_net.NetOrders
import com.dalrizo.mecomponent.sty_ui.STY_ViewAdaptOrdersCommonIcon
import events.CouponsStateEvent
import events.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/order/myOrders")
class STY_MyOrdersActivity : STY_BaseAppActivity() {
    private lateinit var binding: StyMecomponentActivityMyordersBinding
    /**
     * Ad container found in the layout; the BottomAdPage binder moves it into that adapter row.
     */
    private var adLayout: RelativeLayout? = null
    private lateinit var notificationView: LinearLayout
    /**
     * Found in the layout; the EmptyTips binder moves it into that adapter row.
     */
    private var emptyTipsLayout: LinearLayout? = null
    /**
     * Last response from either the order or the after-sale provider. While it is null, the type
     * defaults to All, the page to 1 and the total pages to 1.
     */
    private var orderListDTO: STY_OrderListBasicDTO?=null
    /**
     * Footer built in onCreate from activity; its rootView is moved into the LoadMoreText adapter
     * row.
     */
    private lateinit var loadMoreView: STY_CommonBaseViewFootLoadMore
    /**
     * Mirrors the last setEmptyTips call and is read when the footer row binds, so the footer is
     * hidden while the empty tips show.
     */
    private var showEmptyTips: Boolean = false
    /**
     * Assigned in init; setEmptyTips and updateOrderList use it, so init must run before any
     * provider callback reaches them.
     */
    private lateinit var adapter: STY_MultiTypeAdapter

    /**
     * Shared provider keyed on this activity through addListener and released in onDestroy; the
     * same pattern applies to the two providers below.
     */
    private val orderListProvider =
        NetOrders.providerOrderList

    private val afterSaleProvider =
        NetOrderAfterSales.providerAfterSaleList

    private val statusCountProvider =
        NetOrders.providerOrderStatusCount

    /**
     * Name of the last requested order type, used as the key for STY_LimitResponse in
     * loadOrderList.
     */
    private var orderTypeName : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity is lateinit and is used by loadMoreView, the click handlers and the item views,
        // so it has to be set before any of them.
        activity = this

        binding = StyMecomponentActivityMyordersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAppBarTitle(this.getStringRes(R.string.sty_commonbase_pageTitle_My_Orders))

        notificationView = findViewById(R.id.mecomponent_view_notification)

        // Paired with unregister in onDestroy; the @Subscribe methods at the end receive
        // RefreshEvent and CouponsStateEvent through it.
        STY_EventBusUtil.register(this)
        adLayout = findViewById(R.id.orderComponentAdRl)
        emptyTipsLayout = findViewById(R.id.mecomponent_empty_tips)
        loadMoreView = STY_CommonBaseViewFootLoadMore(activity)

        // Handles responses for every tab except Returns.
        orderListProvider.addListener(this) { data ->
            if (data != null) {
                // Stored before currentPage() is called, so the page check below reads the
                // pagination of this response, not the previous one.
                orderListDTO = data
                // The first page starts a fresh list
                if (currentPage() <= 1) {
                    listItems.clear()
                }
                data.data?.forEach { item ->
                    listItems.add(item)
                }
                updateOrderList()
            }

            // A null or empty response counts as zero items and shows the empty tips. The refresh
            // spinner is stopped in every case.
            val orderDataSize = data?.data?.size?: 0
            setEmptyTips(orderDataSize <= 0)
            binding.swipeRefreshLayout.setRefreshing(false)
        }

        // Handles Returns responses. It works like the order listener, but it also re-highlights
        // the tab from the orderType carried in the response.
        afterSaleProvider.addListener(this) { data ->
            if (data != null) {
                orderListDTO = data
                // The first page starts a fresh list
                if (currentPage() <= 1) {
                    listItems.clear()
                }
                data.data?.forEach { item ->
                    listItems.add(item)
                }
                updateOrderList()
                updateItemTypeSelection(currentOrderType())
            }

            val afterSaleDataSize = data?.data?.size?: 0
            setEmptyTips(afterSaleDataSize <= 0)
            binding.swipeRefreshLayout.setRefreshing(false)
        }

        // Maps each count to its tab badge, with the Returns badge fed by returnX. The All tab
        // never receives a count.
        statusCountProvider.addListener(this) { data ->
            if (data != null) {
                updateItemCount(ItemType.Unpaid, data.unpaid!!)
                updateItemCount(ItemType.Processing, data.processing!!)
                updateItemCount(ItemType.Shipped, data.shipped!!)
                updateItemCount(ItemType.Received, data.received!!)
                updateItemCount(ItemType.Returns, data.returnX!!)
            }
        }

        init()
    }

    /**
     * Runs each time the screen returns to the foreground. It reloads the badge counts inside
     * tryCatch and sends a page-view trace.
     */
    override fun onResume() {
        super.onResume()
        STY_Tools.tryCatch({
            getTaskScope()?.runWithIO {
                loadOrderStatusCount()
            }
        })
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW,
            TraceEvent.NODATA, mapOf(), TraceDpType.ORDER_LIST_DP,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            mapOf(
                "bussiness" to TraceBussiness.order.value,
                "page_id" to "page_order_list",
                "page_name" to "page_order_list"
            )
        )
        STY_ForterSDK_Track.navigationTypeCheckout("orderList")
    }

    override fun onDestroy() {
        // Listeners are removed before super.onDestroy so the shared providers stop calling back
        // into this activity.
        orderListProvider.removeFromObj(this)
        afterSaleProvider.removeFromObj(this)
        statusCountProvider.removeFromObj(this)

        STY_EventBusUtil.unregister(this)
        super.onDestroy()
    }

    /**
     * Order matters here. The colors must be set before any updateSelection call dereferences
     * them, the menu items fill the ItemType views, the adapter must exist before setEmptyTips,
     * and the initial load comes last.
     */
    private fun init() {
        // ItemType is an enum, so these colors live in shared enum state and each new instance of
        // this activity overwrites them.
        ItemType.selectedColor = this.getColorRes(R.color.sty_commonbase_000000)
        ItemType.unselectedColor = this.getColorRes(R.color.sty_commonbase_595959)

        // Every tab click ignores the view and loads page 1 of the tapped order type.
        val defaultClick = {v: View?, type: STY_GlobalVariable.OrderType ->
            loadOrderList(type, 1)
        }

        addMenuItem(R.id.mecomponent_menu_item_all, this.getStringRes(R.string.sty_commonbase_myorders_All), ItemType.All, defaultClick)
        addMenuItem(R.id.mecomponent_menu_item_Unpaid, this.getStringRes(R.string.sty_commonbase_myorders_Unpaid), ItemType.Unpaid, defaultClick)
        addMenuItem(R.id.mecomponent_menu_item_Processing, this.getStringRes(R.string.sty_commonbase_myorders_Processing), ItemType.Processing, defaultClick)
        addMenuItem(R.id.mecomponent_menu_item_Shipped, this.getStringRes(R.string.sty_commonbase_myorders_Shipped), ItemType.Shipped, defaultClick)
        addMenuItem(R.id.mecomponent_menu_item_Received, this.getStringRes(R.string.sty_commonbase_myorders_Received), ItemType.Received, defaultClick)
        addMenuItem(R.id.mecomponent_menu_item_Returns, this.getStringRes(R.string.sty_commonbase_myorders_Returns), ItemType.Returns, defaultClick)

        // Both buttons hide the banner; the open button also sends the user to the system
        // settings.
        notificationView.findViewById<AppCompatButton>(R.id.sty_commonbase_btn_open)?.setOnClickListener {
            setNotificationVisible(false); STY_GlobalFunc.jumpToSystemSettings(activity)
        }
        notificationView.findViewById<View>(R.id.sty_commonbase_btn_close)?.setOnClickListener { setNotificationVisible(false) }

        // The WhatsApp entry starts hidden; its click handler below sends a click trace and then
        // opens the link.
        binding.whatsappView.setVisibility(View.GONE)
        binding.whatsappView.setOnClickListener {
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK,
                TraceEvent.WHATSAPP, mapOf(), TraceDpType.ORDER_LIST_DP,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf(
                    "bussiness" to TraceBussiness.order.value,
                    "page_id" to "page_order_list",
                    "page_name" to "page_order_list",
                    "page_module" to "whatsapp",
                    "event_id" to "click_whatsapp",
                    "object_type" to "whatsapp"
                )
            )

            STY_GlobalFunc.launchUrl(activity, "https://wa.me/message/XXXXXXXXXXXXX")
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL

        binding.recyclerView.layoutManager = layoutManager
        val recyclerView = binding.recyclerView

        // The binder receives the section ordinal as typeId, the row container and the item. Each
        // section adds its content to the container once and marks it with tag = typeId, so
        // containsTag skips re-adding when a container is rebound.
        adapter = STY_MultiTypeAdapter(MultiTypeAdapterItemType.values().size) { typeId, itemLayout, item ->
            if(typeId == MultiTypeAdapterItemType.EmptyTips.ordinal) {
                if(!itemLayout.containsTag(typeId)) {
                    emptyTipsLayout?.let{emptyTipsLayout ->
                        emptyTipsLayout.tag = typeId
                        // Move the empty tips view into this item
                        STY_Tools.isNotEmptyAndGo(emptyTipsLayout.parent) {
                            if (emptyTipsLayout.parent != itemLayout) {
                                (emptyTipsLayout.parent as? ViewGroup)?.removeView(emptyTipsLayout)
                                itemLayout.addView(emptyTipsLayout)
                            }
                        }
                    }
                }
                emptyTipsLayout?.visibility = View.VISIBLE
            }else if(typeId == MultiTypeAdapterItemType.ListItems.ordinal) {
                // Inflates the order detail layout once per container; the fields below are
                // rebound on every bind.
                if(!itemLayout.containsTag(typeId)){
                    val sty_baseItemView = LayoutInflater.from(recyclerView.context).inflate(R.layout.sty_mecomponent_activity_myorders_listitem_detail, null)
                    sty_baseItemView.tag = typeId

                    itemLayout.addView(sty_baseItemView)
                }

                // Regular order row: order number, date, status, product icons, quantity and
                // total.
                if(item is NetOrders.ResponseStyOrderList.DataDTO){
                    itemLayout.findViewById<TextView>(R.id.mecomponent_text_orderNo).apply {
                        text = item.order_no
                        // An empty order number gets the flag null. Outside test mode the line
                        // after this sets null in every case.
                        setVisibilityFlag(if (STY_Tools.isNotEmpty(item.order_no)) true else null)

                        if(!STY_GlobalVariable.isTestMode) setVisibilityFlag(null)
                    }
                    itemLayout.findViewById<TextView>(R.id.mecomponent_text_date).apply {
                        setNumberTypeface(true)
                        text = item.created_at
                    }
                    itemLayout.findViewById<LinearLayout>(R.id.mecomponent_text_state_bg).setOnNoDoubleClick(
                        {OrderDetailsOpener(item)(it)}
                    )
                    itemLayout.findViewById<TextView>(R.id.mecomponent_text_state).apply {
                        text = item.order_status
                    }

                    // Pads the goods container to five icon views before it is matched to the
                    // product count.
                    val goodsLayout = itemLayout.findViewById<LinearLayout>(R.id.mecomponent_layout_goods)
                    // Keep at least 5 goods icons in the layout
                    if (goodsLayout.childCount < 5) {
                        for (i in goodsLayout.childCount until 5) {
                            val newChild = STY_ViewAdaptOrdersCommonIcon(activity).rootView
                            goodsLayout.addView(newChild)
                        }
                    }
                    // Matches the icon count to the products. With 7 products and 5 children, 2
                    // icons are added; with 3 products and 5 children, children 3 and 4 get the
                    // flag null. Every branch yields vgGoods itself.
                    goodsLayout?.let { vgGoods ->
                        val newProducts = if ((goodsLayout.childCount) < (item.products?.size ?: 0)) {
                            for(i in goodsLayout.childCount until item.products?.size!!) {
                                vgGoods.addView(STY_ViewAdaptOrdersCommonIcon(activity).rootView)
                            }
                            vgGoods
                        }else if(goodsLayout.childCount > (item.products?.size ?: 0)) {
                            for(i in (item.products?.size ?: 0) until goodsLayout.childCount) {
                                goodsLayout.getChildAt(i).setVisibilityFlag(null)
                            }
                            vgGoods
                        }else {
                            vgGoods
                        }
                        // Records each product status the first time it is seen, with the value 1;
                        // entries that already exist are left unchanged.
                        item.products?.forEachIndexed { index, dto ->
                            if (!productStatusCounts.containsKey(dto.order_product_status)) {
                                dto.order_product_status?.let { status ->
                                    productStatusCounts[status] = 1
                                }
                            }

                            // A product without a sku is treated as Expired, so its expired hint
                            // shows.
                            val skuStatus = dto.sku?.getSkuStatus() ?: SkuDTO.SkuStatus.Expired
                            // Children are matched to products by index. A child that is not an
                            // ItemLinearLayout gets the flag false instead of being bound.
                            newProducts.getChildAt(index)?.let { childView ->
                                if (childView is STY_ViewAdaptOrdersCommonIcon.ItemLinearLayout) {
                                    // The adapter object is created once per child and reused when
                                    // the row is bound again.
                                    if (childView.styViewAdapt == null) {
                                        childView.styViewAdapt = STY_ViewAdaptOrdersCommonIcon(activity, childView)
                                    }
                                    childView.styViewAdapt?.let { view ->
                                        // Set picture
                                        view.iconUrl = dto.sku?.image.toString()
                                        dto.order_product_status
                                        // Set quantity
                                        view.num = dto.sku_count ?: 1
                                        // Set type
                                        view.typeName = dto.type_name
                                        // The sold-out hint needs PutAway together with isSoldOut,
                                        // and the expired hint needs Expired, so at most one of
                                        // them shows.
                                        view.layoutStateSoldOut?.let{hint ->
                                            hint.setVisibilityFlag(skuStatus == SkuDTO.SkuStatus.PutAway && dto.sku?.isSoldOut() == true)
                                        }
                                        view.layoutStateExpired?.let{hint ->
                                            hint.setVisibilityFlag(skuStatus == SkuDTO.SkuStatus.Expired)
                                        }
                                    }
                                    childView.setVisibilityFlag(true)
                                }else {
                                    childView.setVisibilityFlag(false)
                                }
                            }
                        }
                    }

                    // Quantity
                    itemLayout.findViewById<TextView>(R.id.mecomponent_text_QTY).text =
                        (item.products?.sumOf { it.sku_count ?: 1 } ?: 0).toString()
                    itemLayout.findViewById<TextView>(R.id.mecomponent_text_orderTotal).apply {
                        setNumberTypeface(true)
                        text = item.total?.price.toString()
                    }

                    // Rows are recycled, so the total views hidden for Returns rows are made
                    // visible again here.
                    if(currentOrderType() != STY_GlobalVariable.OrderType.Returns) {
                        itemLayout.findViewById<TextView>(R.id.mecomponent_text_orderTotal).visibility = View.VISIBLE
                        itemLayout.findViewById<TextView>(R.id.mecomponent_text_orderTotal_symbol_tip).visibility = View.VISIBLE
                    }
                }else if(item is NetOrderAfterSales.ResponseAfterSaleListSty.DataDTO) {
                    itemLayout.findViewById<TextView>(R.id.mecomponent_text_date).text = item.created_at
                    // Tapping the status area opens RefundResultOpener for this item instead of
                    // the order details.
                    itemLayout.findViewById<LinearLayout>(R.id.mecomponent_text_state_bg).setOnNoDoubleClick(
                        {RefundResultOpener(item)(it)}
                    )
                    itemLayout.findViewById<TextView>(R.id.mecomponent_text_state).apply {
                        text = item.order_status
                    }

                    // Same padding and resizing of the icon views as in the order row above.
                    val goodsLayout = itemLayout.findViewById<LinearLayout>(R.id.mecomponent_layout_goods)
                    // Keep at least 5 goods icons in the layout
                    if (goodsLayout.childCount < 5) {
                        for (i in goodsLayout.childCount until 5) {
                            val newChild = STY_ViewAdaptOrdersCommonIcon(activity).rootView
                            goodsLayout.addView(newChild)
                        }
                    }
                    goodsLayout?.let { vgGoods ->
                        val newProducts = if ((goodsLayout.childCount) < (item.products?.size ?: 0)) {
                            for(i in goodsLayout.childCount until item.products?.size!!) {
                                vgGoods.addView(STY_ViewAdaptOrdersCommonIcon(activity).rootView)
                            }
                            vgGoods
                        }else if(goodsLayout.childCount > (item.products?.size ?: 0)) {
                            for(i in (item.products?.size ?: 0) until goodsLayout.childCount) {
                                goodsLayout.getChildAt(i).setVisibilityFlag(null)
                            }
                            vgGoods
                        }else {
                            vgGoods
                        }
                        item.products?.forEachIndexed { index, dto ->
                            val skuStatus = dto.sku?.getSkuStatus() ?: SkuDTO.SkuStatus.Expired
                            newProducts.getChildAt(index)?.let { childView ->
                                if (childView is STY_ViewAdaptOrdersCommonIcon.ItemLinearLayout) {
                                    if (childView.styViewAdapt == null) {
                                        childView.styViewAdapt = STY_ViewAdaptOrdersCommonIcon(activity, childView)
                                    }
                                    childView.styViewAdapt?.let { view ->
                                        // Set picture
                                        view.iconUrl = dto.thumb!!
                                        // Set quantity
                                        view.num = dto.sku_count ?: 1
                                        // Set type
                                        view.typeName = dto.type_name
                                        view.layoutStateSoldOut?.let{hint ->
                                            hint.setVisibilityFlag(skuStatus == SkuDTO.SkuStatus.PutAway && dto.sku?.isSoldOut() == true)
                                        }
                                        view.layoutStateExpired?.let{hint ->
                                            hint.setVisibilityFlag(skuStatus == SkuDTO.SkuStatus.Expired)
                                        }
                                    }
                                    childView.setVisibilityFlag(true)
                                }else {
                                    childView.setVisibilityFlag(false)
                                }
                            }
                        }
                    }

                    // Quantity
                    itemLayout.findViewById<TextView>(R.id.mecomponent_text_QTY).text =
                        (item.products?.sumOf { it.sku_count ?: 1 } ?: 0).toString()
                    itemLayout.findViewById<TextView>(R.id.mecomponent_text_orderTotal).apply {
                        text = item.refund_total?.price_value.toString()
                    }

                    // In the Returns tab the total and its symbol are hidden; the order branch
                    // shows them again when the row is reused.
                    if(currentOrderType() == STY_GlobalVariable.OrderType.Returns) {
                        itemLayout.findViewById<TextView>(R.id.mecomponent_text_orderTotal).visibility = View.GONE
                        itemLayout.findViewById<TextView>(R.id.mecomponent_text_orderTotal_symbol_tip).visibility = View.GONE
                    }
                }
            }else if(typeId == MultiTypeAdapterItemType.LoadMoreText.ordinal){
                // The single footer view is detached from its old parent, and the add into this
                // row is posted through runWithMain.
                if(!itemLayout.containsTag(typeId)) {
                    val sty_baseItemView = loadMoreView.rootView
                    sty_baseItemView.tag = typeId
                    sty_baseItemView.setVisibilityFlag(true)

                    // Detach the footer from its old parent, then add it to this item on the main thread
                    STY_Tools.isNotEmptyAndGo(sty_baseItemView.parent) {
                        (sty_baseItemView.parent as? ViewGroup)?.removeView(sty_baseItemView)
                    }

                    getTaskScope()?.runWithMain {
                        itemLayout.addView(sty_baseItemView)
                    }
                }
                // trueOrNull gives true when the empty tips are off and null otherwise, so the
                // footer hides while the list is empty.
                loadMoreView.rootView.setVisibilityFlag((!showEmptyTips).trueOrNull())
            } else if(typeId == MultiTypeAdapterItemType.BottomAdPage.ordinal){
                if(!itemLayout.containsTag(typeId)) {
                    adLayout?.let{adLayout ->
                        adLayout.tag = typeId
                        adLayout.setVisibilityFlag(true)

                        // Move the ad view into this item
                        STY_Tools.isNotEmptyAndGo(adLayout.parent) {
                            if (adLayout.parent != itemLayout) {
                                (adLayout.parent as? ViewGroup)?.removeView(adLayout)
                                itemLayout.addView(adLayout)
                            }
                        }
                    }
                }
            }
        }.apply {
            recyclerView.setAdapter(this)
        }

        // Pull-to-refresh reloads page 1 of the current type and the badge counts.
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadOrderList(currentOrderType(), 1)
            loadOrderStatusCount()
        }

        // Paging happens only through this footer callback, since auto load-more is turned off
        // below.
        loadMoreView.setOnLoadMoreListener {
            loadMoreData()
            loadOrderStatusCount()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val itemCount = adapter.itemCount
            "test".logWtf()
        }

        // Turns off the adapter's own load-more triggers, leaving the footer callback as the only
        // way to request the next page.
        adapter.loadMoreModule.isAutoLoadMore = false
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        // Each fixed section gets one placeholder item. Their binders work from typeId and never
        // read the item itself.
        adapter.setListWithType(MultiTypeAdapterItemType.EmptyTips.ordinal, listOf(""))

        adapter.setListWithType(MultiTypeAdapterItemType.LoadMoreText.ordinal, listOf(""))
        adapter.setListWithType(MultiTypeAdapterItemType.BottomAdPage.ordinal, listOf(""))
        setEmptyTips(true)
        setNotificationVisible(!STY_GlobalFunc.isNotificationEnabled(activity))
        loadOrderStatusCount()
        loadAdPage()
        // The initial tab comes from the "Action" activity argument and falls back to All when it
        // is absent.
        val orderType = getActivityArgs()?.get("Action") as STY_GlobalVariable.OrderType? ?: STY_GlobalVariable.OrderType.All
        updateItemTypeSelection(orderType)
        loadOrderList(orderType, 1)
    }

    /**
     * Clears listItems so the next page's response, which the listener does not clear, holds only
     * the new rows that updateOrderList appends. After a 100 ms delay it requests page 3 when on
     * page 2 of 3. On the last page it calls updateOrderList with the now empty buffer, which
     * appends nothing and shows "no more data".
     */
    private fun loadMoreData() {
        listItems.clear()
        binding.swipeRefreshLayout.setRefreshing(false)
        adapter.loadMoreModule.isEnableLoadMore = true

        getTaskScope()?.delayedWithIO(100L) {
            if(this@STY_MyOrdersActivity.currentPage() < this@STY_MyOrdersActivity.totalPages()) {
                loadOrderList(currentOrderType(), currentPage() + 1)
            }else{
                this@STY_MyOrdersActivity.getTaskScope()?.runWithMain {
                    updateOrderList()
                }
            }
        }
    }

    /**
     * Returns requests go to the after-sale endpoint and every other type goes to the order list.
     * The call is wrapped in STY_LimitResponse, keyed by the type name with 1000L. Results arrive
     * only through the provider listeners.
     */
    private fun loadOrderList(orderType : STY_GlobalVariable.OrderType, page : Int) {
        orderTypeName = orderType.name
        STY_LimitResponse(orderTypeName, 1000L).go {
            if (orderType == STY_GlobalVariable.OrderType.Returns) {
                NetOrderAfterSales.netAfterSaleList(page)
            } else {
                NetOrders.netOrderList(orderType, page)
            }
        }
    }

    private fun setEmptyTips(show:Boolean) {
        showEmptyTips = show;
        // The EmptyTips section holds one placeholder when shown and no items when hidden; the
        // footer reads showEmptyTips the next time it binds.
        adapter.setListWithType(MultiTypeAdapterItemType.EmptyTips.ordinal, if (show) listOf("") else mutableListOf<Any>())
    }

    /**
     * Links each tab to its OrderType. addMenuItem fills in the tab's views, and the count and
     * title views are read by updateItemCount and updateSelection.
     */
    enum class ItemType(var orderType: STY_GlobalVariable.OrderType) {
        All(STY_GlobalVariable.OrderType.All),
        Unpaid(STY_GlobalVariable.OrderType.Unpaid),
        Processing(STY_GlobalVariable.OrderType.Processing),
        Shipped(STY_GlobalVariable.OrderType.Shipped),
        Received(STY_GlobalVariable.OrderType.Received),
        Returns(STY_GlobalVariable.OrderType.Returns);

        var itemView: View? = null
        var badgeBgView: View? = null
        var countView: TextView? = null
        var titleView: TextView? = null

        companion object {
            @ColorInt
            var selectedColor: Int? = null
            @ColorInt
            var unselectedColor: Int? = null

            /**
             * Colours the tab whose orderType matches the target and greys out the rest. It then
             * scrolls to the selected tab's left edge minus its width; for example, left 400 and
             * width 120 scroll to x = 280. Both colors must be set first, and the target's
             * itemView must be set when a scrollView is passed.
             */
            fun updateSelection(target: STY_GlobalVariable.OrderType, scrollView: HorizontalScrollView? = null) {
                values().forEach { tab ->
                    if (tab.orderType == target) {
                        tab.titleView?.setTextColor(selectedColor!!)
                        scrollView?.let { it.scrollTo(tab.itemView!!.left - tab.itemView!!.width, 0) }
                    } else {
                        tab.titleView?.setTextColor(unselectedColor!!)
                    }
                }
            }
        }
    }
    /**
     * Each entry's ordinal is the section type id the adapter uses, and values().size gives the
     * adapter its four types.
     */
    enum class MultiTypeAdapterItemType(){
        EmptyTips,
        ListItems,
        LoadMoreText,
        BottomAdPage,
    }

    /**
     * Holds only the latest response's items. The page 1 listener clears it and loadMoreData
     * clears it before a following page.
     */
    private val listItems = mutableListOf<Any>()
    /**
     * Read from the last response, so before any response arrives, and for a response without a
     * type, this is All.
     */
    private fun currentOrderType() : STY_GlobalVariable.OrderType {
        return orderListDTO?.orderType ?: STY_GlobalVariable.OrderType.All
    }
    private fun currentPage() : Int {
        return orderListDTO?.meta?.pagination?.current_page ?: 1
    }
    private fun totalPages() : Int {
        return orderListDTO?.meta?.pagination?.total_pages ?: 1
    }
    /**
     * Page 1 replaces the ListItems section, and later pages append the buffer. The footer shows
     * "no more data" when fewer than 10 items are buffered or the last page is reached. For
     * example, page 1 of 3 with 10 items shows "load complete", and page 1 with 8 items shows "no
     * more data".
     */
    private fun updateOrderList() {
        if(currentPage() == 1) {
            adapter.clearWithType(MultiTypeAdapterItemType.ListItems.ordinal)
            adapter.setListWithType(MultiTypeAdapterItemType.ListItems.ordinal, listItems)
            binding.swipeRefreshLayout.setRefreshing(false)
        }else{
            adapter.addListWithType(MultiTypeAdapterItemType.ListItems.ordinal, listItems)
        }
        if(listItems.size < 10 || currentPage() >= totalPages()) {
            loadMoreView.showNoMoreData()
        }else{
            loadMoreView.showLoadComplete()
        }
    }

    override fun getPageTag(): String {
        return TraceDpType.ORDER_LIST_DP.value
    }

    /**
     * Uses the first ad marked can_show. A coupon_module ad is rendered into the coupon container
     * by STY_HomeCouponsUtils, and any other ad goes to the image ad view. An empty result changes
     * nothing.
     */
    private fun loadAdPage() {
        STY_NetAd.netAdPage(STY_NetAd.AdPageType.Order_List, null) { element: STY_NetAd.ResponseAdPage?, error: String? ->
            val list = element?.data?.filter { it.can_show == true }
            if(list?.isNotEmpty() == true) {
                val item = list[0]
                if (item.link_type == "coupon_module") {
                    val separateCouponRedemptionAllAllLL = findViewById<LinearLayout>(R.id.separateCouponRedemptionAllAllLL)

                    LogUtils.wTag("dasdsadsdsdsadssddsadsa", separateCouponRedemptionAllAllLL)
                    if (separateCouponRedemptionAllAllLL != null) {
                        separateCouponRedemptionAllAllLL.setVisibilityFlag(true)
                        val childItem: STY_HomeMultiType = STY_HomeMultiType()
                        childItem.settings = item.link_detail?.settings
                        childItem.id = item.id.toString()

                        STY_HomeCouponsUtils().couponsDataView(
                            this@STY_MyOrdersActivity,
                            this@STY_MyOrdersActivity.supportFragmentManager,
                            separateCouponRedemptionAllAllLL,
                            childItem,
                            "2",
                            TraceDpType.ORDER_LIST_DP
                        )
                    }
                }else {
                    binding.mecomponentImageviewAd.parsingData(item, "")
                    binding.mecomponentImageviewAd.setVisibilityFlag(true)
                }
            }
        }
    }

    /**
     * The callback is empty because the counts reach the screen through the statusCountProvider
     * listener.
     */
    internal fun loadOrderStatusCount() {
        NetOrders.netOrderStatusCount(null) { _, _ -> }
    }

    private fun setNotificationVisible(show : Boolean) {
        // Uses the same true/null flag as the other hide paths on this screen.
        notificationView.setVisibilityFlag(if (show) true else null)
    }

    /**
     * The badge shows only for a positive count, and the text is capped: 150 shows "99+", while 0
     * shows "0" with the badge hidden.
     */
    private fun updateItemCount(type: ItemType, count: Int) {
        type.badgeBgView?.setVisibilityFlag(count > 0)
        type.countView?.text= if (count > 99) "99+" else count.toString()
    }

    /**
     * Does nothing when the id is not in the layout. Otherwise it stores the tab's views in the
     * enum entry, sets both title views, resets the badge and wires the click to the callback
     * followed by re-highlighting.
     */
    private fun addMenuItem(@IdRes id: Int, title: String, type: ItemType, actionCallback: (View?, STY_GlobalVariable.OrderType)->Unit) {
        findViewById<View>(id)?.let {
            type.itemView = it

            type.titleView=it.findViewById<TextView>(R.id.mecomponent_title)?.also { titleView ->
                titleView.text = title
            }

            it.findViewById<TextView>(R.id.mecomponent_title_shadow)?.also { moveTitle ->
                moveTitle.text = title;
            }

            type.badgeBgView = it.findViewById<View>(R.id.sty_commonbase_num_bg)?.also { numBg ->
                numBg.setVisibilityFlag(false)
            }
            type.countView = it.findViewById<TextView>(R.id.sty_commonbase_num)?.also {tvNum ->
                tvNum.text="0"
            }

            it.setOnClickListener { view ->
                actionCallback(view, type.orderType)
                updateItemTypeSelection(type.orderType)
            }

        }
    }

    /**
     * Passes menuScrollView so the selected tab is also scrolled into view.
     */
    private fun updateItemTypeSelection(type: STY_GlobalVariable.OrderType) {
        ItemType.updateSelection(type, binding.menuScrollView)
    }

    /**
     * Reloads the badge counts and page 1 of the current type inside runWithIO.
     */
    private fun uiUpdateCurPage() {
        getTaskScope()?.runWithIO {
            loadOrderStatusCount()
            loadOrderList(currentOrderType(), 1)
        }
    }

    /**
     * Only written by the order-row binder, which adds each new status with the value 1.
     */
    private val productStatusCounts = mutableMapOf<String, Int>()

    /**
     * Delivered on the main thread; a null event is ignored and any other event reloads the
     * current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(rEvent: RefreshEvent?) {
        if(rEvent==null) return
        uiUpdateCurPage()
    }

    /**
     * Reloads the ad slot only when the event reports a changed coupon state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponsStateEvent(rEvent: CouponsStateEvent?){
        if(rEvent != null && rEvent.isChanged()) {
            loadAdPage() // Refresh advertising position
        }
    }

    /**
     * Set to this first in onCreate and used wherever an Activity is passed.
     */
    private lateinit var activity: Activity
}
