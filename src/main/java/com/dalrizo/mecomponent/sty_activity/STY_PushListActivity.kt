/*
 * Shows the user's push messages in a paged recycler view with two tabs, and only the first tab
 * ever holds data. fetchPushes requests a page from STY_NetPushList and stores the response, whose
 * pagination drives paging. It then fills pushList and calls onPushesLoaded, which merges the page
 * into displayList, hands it to the multi-type adapter and updates the footer and empty tips.
 * Pull-to-refresh and the footer's load-more listener both go through fetchPushes, but only while
 * tab 0 is selected. Tapping a row marks it read, then routes its deep link by kind. onCreate must
 * set binding, fragmentActivity and footLoadMore before init runs.
 */
package com.dalrizo.mecomponent.sty_activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzy.okgo.request.base.Request
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_commonView.STY_CommonBaseViewFootLoadMore
import com.dalrizo.commonbase.sty_extension.containsTag
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.isTextOverflowingTriple
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setRtlDirection
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_listener.STY_TabsWrap
import com.dalrizo.commonbase.sty_model.STY_ResponsePush
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_ui.MyCheckBox
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_MultiTypeAdapter
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UriParams
import com.dalrizo.commonbase.R as CommonR
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityPushlistBinding
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_MyOrdersActivity
import com.dalrizo.mecomponent.sty_net.STY_NetPushList

/**
 * Registered with ARouter under "/me/push", so other modules open this screen by that path.
 */
@Route(path = "/me/push")
class STY_PushListActivity : STY_BaseAppActivity() {

    /**
     * Assigned inside init while the recycler view is set up; every method that touches it must
     * run after that.
     */
    private lateinit var recordsAdapter: STY_MultiTypeAdapter
    /**
     * Each constant's ordinal is used as a view type and list slot in recordsAdapter, and
     * values().size gives the adapter its slot count (four here).
     */
    enum class MultiTypeAdapterItemType {
        EmptyTips,
        ListItems,
        LoadMoreText,
        BottomAdPage
    }

    /**
     * Mirrors whether the empty-tips slot holds an entry; the binder reads it to show the tips
     * layout and to hide the load-more footer while tips are visible.
     */
    private var emptyTipsVisible: Boolean = false

    /**
     * Stores the flag and gives the empty-tips slot either one placeholder entry, so exactly one
     * row is bound, or an empty list, so no row appears.
     */
    private fun setEmptyTipsVisible(visible: Boolean) {
        emptyTipsVisible = visible
        recordsAdapter.setListWithType(STY_MyOrdersActivity.MultiTypeAdapterItemType.EmptyTips.ordinal, if (visible) mutableListOf("") else arrayListOf())
    }

    /**
     * Set to this activity in onCreate and used as the context for the layout manager and the
     * footer view.
     */
    private lateinit var fragmentActivity: FragmentActivity
    private lateinit var footLoadMore: STY_CommonBaseViewFootLoadMore

    private var pushId: String? = null
    /**
     * Last page response received; its pagination meta feeds currentPage and totalPages, so it
     * must be replaced before onPushesLoaded reads them.
     */
    private var pushResponse: STY_ResponsePush? = null

    /**
     * Falls back to page 1 before any response or when the meta lacks a page number.
     */
    private val currentPage get() = pushResponse?.meta?.pagination?.current_page ?: 1
    /**
     * A missing or zero total counts as one page, e.g. total_pages 0 gives 1, so currentPage <
     * totalPages stays false and no further page is requested.
     */
    private val totalPages get() = pushResponse?.meta?.pagination?.total_pages?.toInt()?.takeIf { it != 0 } ?: 1
    private val currentTabIndex get() = tabs.curIndex

    private lateinit var binding: StyMecomponentActivityPushlistBinding

    /**
     * Holds the tab views and the current index; the listener added in init repaints the tabs and
     * swaps the list content when the selection changes.
     */
    private val tabs = STY_TabsWrap<View>()

    /**
     * pushList holds only the latest fetched page because fetchPushes clears it; displayList
     * accumulates every page shown in the first tab.
     */
    private val pushList = arrayListOf<Any?>()
    private var displayList = mutableListOf<Any?>()

    /**
     * Colour resources for unread title and detail text, and the grey used for both once a message
     * is read.
     */
    private val titleColor = R.color.sty_commonbase_222222
    private val detailColor = R.color.sty_commonbase_66696F
    private val grayColor = R.color.sty_commonbase_BBBDC3

    /**
     * Clears pushList first so it holds only the new page. With data, pushResponse is replaced
     * before onPushesLoaded so currentPage reflects the page just loaded. With no data or no list,
     * the spinner stops and the footer returns to load-complete so loading can be retried. Every
     * call in this class passes a null status.
     */
    private fun fetchPushes(pushStatus: STY_NetPushList.PushStatus?, page: Int = 1) {
        pushList.clear()
        STY_NetPushList.netPush(pushStatus, page, null) { data, msg ->
            data?.let {
                pushResponse = it
                it.data?.let {
                    pushList.addAll(it.toList())
                    onPushesLoaded()
                }
            }
            if (data?.data == null) {
                binding.swipeRefresh.isRefreshing = false
                footLoadMore.showLoadComplete()
            }
        }
    }

    /**
     * Stops the spinner, then in a delayed IO task checks stored pagination: current_page 2 of
     * total_pages 5 fetches page 3, while page 5 of 5 switches the footer to no-more-data on the
     * main thread.
     */
    private fun loadMore() {
        binding.swipeRefresh.isRefreshing = false
        recordsAdapter.loadMoreModule.isEnableLoadMore = true
        this.getTaskScope()?.delayedWithIO(100) {
            if (currentPage < totalPages) {
                fetchPushes(null, currentPage + 1)
            } else {
                this@STY_PushListActivity.getTaskScope()?.runWithMain {
                    footLoadMore.showNoMoreData()
                }
            }
        }
    }

    /**
     * Only the first tab reloads: load-more is switched off during the reload and page 1 is
     * fetched. The second tab has no data, so the spinner is just stopped.
     */
    private fun onPullRefresh() {
        if (currentTabIndex == 0) {
            recordsAdapter.loadMoreModule.isEnableLoadMore = false
            fetchPushes(null)
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun onDetailClick(view: View) {
        // 详情文本点击不做处理
    }

    /**
     * Checked lets the detail text grow to 100 lines; unchecked returns it to the 3-line limit set
     * when the row is bound.
     */
    private fun onCheckBoxToggle(checkBox: MyCheckBox, detailTextView: TextView?, view: View) {
        if (checkBox.isChecked) {
            detailTextView?.setMaxLines(100)
        } else {
            detailTextView?.setMaxLines(3)
        }
    }

    /**
     * Status 0 means unread. The click reports the read to the server, sets status to 1 on the
     * model so a rebind shows it read, hides the red dot and greys the row. isUnread is captured
     * before the change, so !isUnread is false here: the dot is hidden and applyReadStyle takes
     * its grey branch.
     */
    private fun onPushItemClick(data: Any?, activity: STY_PushListActivity, itemView: LinearLayout, listItemView: View, v: View) {
        val m = data as STY_ResponsePush.DataDTO
        val isUnread = m.status == 0
        if (isUnread) {
            activity.clickPush(m.id)
            m.status = 1
            val redPoint = itemView.findViewById<ImageView>(R.id.mecomponent_push_listitem_redpoint)
            redPoint.setVisibilityFlag(!isUnread)

            activity.applyReadStyle(itemView, !isUnread)
        }

        // Query parameters of the deep link; used for the mid check and the intercept_type checks
        // below.
        val uriParams = STY_UriParams.getUriParams(m.deep_link)

        // 在推送点击跳转购物车链接时，需要使用抛弃购物车(Mid:#) 接口
        if (m.deep_link.isNullOrEmpty().not() && m.deep_link!!.contains(STY_DeepPath.createOrder) && uriParams?.isNotEmpty() == true && uriParams.containsKey("mid") && uriParams.get("mid")!!.length > 0) {
            // Cart links with a non-empty mid go through requestCartAbandon, whose callback picks
            // the destination, and the return skips the other deep-link handling.
            uriParams["mid"]?.let { mid ->
                m.deep_link?.let { deep_link ->
                    activity.requestCartAbandon(mid, deep_link)
                }
            }
            return
        }

        //跳转订单列表
        if (m.deep_link.isNullOrEmpty().not() && m.deep_link!!.contains(STY_DeepPath.my_order)) {
            // When intercept_type is present and the user is not logged in, the order list opens
            // only if intercept_type is "5" and isLogin(context) returns true; every other
            // not-logged-in case returns without navigating. Otherwise the order list opens with
            // OrderType.All.
            if (uriParams.containsKey("intercept_type")) {
                if (!STY_GlobalFunc.hasLogin()) {
                    if (uriParams["intercept_type"] == "5") {
                        if (STY_GlobalFunc.isLogin(listItemView.context) == true) {
                            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/myOrders".toUri(), mapOf("Action" to STY_GlobalVariable.OrderType.All))
                            return
                        }
                    }
                    //不登陆的情况
                    return
                }
            }
            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/myOrders".toUri(), mapOf("Action" to STY_GlobalVariable.OrderType.All))
            return
        }
        //跳转优惠券列表
        if (m.deep_link.isNullOrEmpty().not() && m.deep_link!!.contains(STY_DeepPath.coupon_index)) {
            // Same login gating as the order branch, but the target is the coupon page path
            // converted by STY_ARouterUriConversion.
            if (uriParams.containsKey("intercept_type")) {
                if (!STY_GlobalFunc.hasLogin()) {
                    if (uriParams["intercept_type"] == "5") {
                        if (STY_GlobalFunc.isLogin(listItemView.context) == true) {
                            STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/me/myCoupon"))
                            return
                        }
                    }
                    return
                }
            }
            STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/me/myCoupon"))
            return
        }

        // Any other link, including a null or empty one since all checks above fail for it, goes
        // to the shared deep-link router with the parsed params.
        STY_DeepPathLinkUtil.deepPathHome(listItemView.context, m.deep_link, null, null, uriParams, null)
    }

    /**
     * Builds STY_Api.cartAbandon plus "/" plus mid, e.g. mid "abc" gives ".../abc", and issues a
     * GET; the callback does the navigation with the saved deep link.
     */
    private fun requestCartAbandon(mid: String, deep_link: String) {
        val url = STY_Api.cartAbandon + "/" + mid
        STY_BaseApi.get(url, CartAbandonCallback(this, deep_link, mContext), null)
    }

    /**
     * The empty callback ignores both result and message, so the local read state set by the
     * caller stays as it is whatever the server answers.
     */
    private fun clickPush(id: String?) {
        // 不需要关注结果
        STY_NetPushList.netPushClick(id, null) { data, msg ->
        }
    }

    /**
     * On success parses the body as STY_Abandon. A nested original with code -300 and data opens
     * order details with that order id and email; any other response opens the saved deep link,
     * passing the raw response under "Data".
     */
    private class CartAbandonCallback(activity: STY_PushListActivity, private val deepLink: String, context: Context) : STY_StringSuccessDialogCallback(activity, context) {
        override fun successFul(responseStr: String) {
            val abandon = STY_JsonUtils.StringToObject(responseStr, STY_Abandon::class.java)

            val original = abandon.original
            if (original != null && original.code == -300 && original.data != null) {
                STY_ARouterUtil.schemeUrlActivityWithArgs("/order/orderDetails".toUri(), hashMapOf<String, Any>("OrderId" to abandon.original.data.order_id.toString(), "Email" to abandon.original.data.email))
            } else {
                STY_DeepPathLinkUtil.deepPathHome(context, deepLink, null, null, mapOf("Data" to responseStr), null)
            }
        }

        override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
            super.onStart(request)
        }
    }

    /**
     * The flag is true for unread rows: normal arrow icon with dark title and detail colours;
     * false gives the grey arrow and greys both texts. The binder passes status == 0 and the click
     * handler passes false.
     */
    private fun applyReadStyle(itemView: LinearLayout, isUnread: Boolean) {
        if (isUnread) {
            itemView.findViewById<ImageView>(R.id.mecomponent_icon_left).setImageResource(R.mipmap.sty_commonbase_icon_left)
            itemView.findViewById<TextView>(R.id.mecomponent_push_listitem_title).setTextColor(mContext.resources.getColor(titleColor))
            itemView.findViewById<TextView>(R.id.mecomponent_push_listitem_detail).setTextColor(mContext.resources.getColor(detailColor))
        } else {
            itemView.findViewById<ImageView>(R.id.mecomponent_icon_left).setImageResource(R.mipmap.sty_commonbase_icon_left_gray)
            itemView.findViewById<TextView>(R.id.mecomponent_push_listitem_title).setTextColor(mContext.resources.getColor(grayColor))
            itemView.findViewById<TextView>(R.id.mecomponent_push_listitem_detail).setTextColor(mContext.resources.getColor(grayColor))
        }
    }

    /**
     * Tab views are cast to TextView, so each tab passed to setTabs must be a TextView; the
     * current tab gets the darker colour.
     */
    private fun applyTabTextColor(tabView: View, isCurrent: Boolean) {
        if (isCurrent) {
            (tabView as TextView).setTextColor(this.getColorRes(R.color.sty_commonbase_141414))
        } else if (!isCurrent) {
            (tabView as TextView).setTextColor(this.getColorRes(R.color.sty_commonbase_595959))
        }
    }

    /**
     * 更新空白提示框的显示状态
     * @param visible 是否显示空提示
     */
    private fun updateEmptyTips(visible: Boolean) {
        setEmptyTipsVisible(visible)
    }

    /**
     * Requests the first page, then wires the tabs, builds the recycler view and its adapter,
     * hooks refresh and load-more, and finally seeds the empty-tips and footer slots.
     */
    private fun init() {
        fetchPushes(null)

        // 在这里设置tabs的相关逻辑
        tabs.addListener { result ->
            // 重置颜色
            result.getCurTab()?.let { applyTabTextColor(it, true) }
            for (tab in result.getOtherTabs()) {
                applyTabTextColor(tab, false)
            }

            // Tab 0 restores the accumulated displayList with its empty state and shows the
            // footer; tab 1 clears the list slot, forces the empty tips with its own text, and
            // disables and hides load-more.
            this.getTaskScope()?.runWithMain {
                binding.pushActTabFirstView.setVisibilityFlag(result.curIndex == 0)
                binding.pushActTabSecondView.setVisibilityFlag(result.curIndex == 1)

                // 设置对应的数据
                if (result.curIndex == 0) {
                    // 进入第一个
                    recordsAdapter.setListWithType(MultiTypeAdapterItemType.ListItems.ordinal, displayList)
                    // Tips show only when nothing has been loaded into the first tab yet.
                    updateEmptyTips(displayList.isEmpty())

                    footLoadMore.rootView.setVisibilityFlag(true)
                    binding.emptyTipsText.setText(R.string.sty_commonbase_Push_It_is_empty_here)


                } else {
                    recordsAdapter.setListWithType(STY_MyOrdersActivity.MultiTypeAdapterItemType.ListItems.ordinal, arrayListOf<Any>())
                    updateEmptyTips(true)
                    recordsAdapter.loadMoreModule.isEnableLoadMore = false
                    footLoadMore.rootView.setVisibilityFlag(false)
                    binding.emptyTipsText.setText(R.string.sty_commonbase_Push_Tab_Empty_Tips)
                    // 进入第二个
                }
            }
        }

        // The order of this list defines the tab indices: news is 0, the data tab, and welfare is
        // 1.
        val tabList = mutableListOf<View>(
                binding.mecomponentTabNews,
                binding.mecomponentTabWelfare
        )

        tabs.setTabs(tabList)

        val tabViews = tabs.tabs
        // Each click selects the tab at its position in tabs.tabs, so indices follow the order
        // given to setTabs.
        for (i in tabViews) {
            i.setOnClickListener {
                // index 是所有的tab view 中的位置
                tabs.selectIndex(tabViews.indexOf(it))
            }
        }

        binding.recyclerView?.apply {
            val _layoutManager = LinearLayoutManager(fragmentActivity)
            _layoutManager.orientation = RecyclerView.VERTICAL
            layoutManager = _layoutManager

            // One adapter slot per enum constant.
            val typeLength = MultiTypeAdapterItemType.values().size

            // Called per row with its view type, a holder container and the data. Each branch adds
            // its content view to the holder only once, using a view tag equal to the type as the
            // marker, and refreshes state on every bind.
            recordsAdapter = STY_MultiTypeAdapter(typeLength) { itemViewType, holder, data ->
                if (itemViewType == STY_MyOrdersActivity.MultiTypeAdapterItemType.EmptyTips.ordinal) {
                    if (!holder.containsTag(itemViewType)) {
                        // The empty-tips layout belongs to the activity layout; it is detached
                        // from its current parent and re-added inside the holder on the main
                        // thread.
                        binding.emptyTipsLayout?.let { itemView ->
                            itemView.tag = itemViewType

                            STY_Tools.isNotEmptyAndGo(itemView.parent) { pView ->
                                (pView as ViewGroup).removeView(itemView)
                                this@STY_PushListActivity.getTaskScope()?.runWithMain {
                                    holder.addView(itemView)
                                }
                            }
                        }
                    }

                    // Refreshed on every bind, so later changes to emptyTipsVisible take effect
                    // after the slot is reset.
                    binding.emptyTipsLayout?.let { itemView ->
                        itemView.setVisibilityFlag(emptyTipsVisible.trueOrNull())
                    }
                } else if (itemViewType == MultiTypeAdapterItemType.ListItems.ordinal) {
                    if (!holder.containsTag(itemViewType)) {
                        // Inflated with no parent; the tag marks this holder as already populated
                        // so rebinding reuses the same view.
                        val con = LayoutInflater.from(this.context).inflate(R.layout.sty_mecomponent_activity_pushlist_listitem, null)
                        con.tag = itemViewType
                        holder.addView(con)
                    }

                    if (data is STY_ResponsePush.DataDTO) {
                        val detailText = holder.findViewById<TextView>(R.id.mecomponent_push_listitem_detail)
                        detailText?.apply {
                            text = data.content

                            setRtlDirection()

                            // 展开点击事件
                            setOnClickListener {
                                onDetailClick(it)
                            }
                        }

                        // The expand box starts unchecked. With content, overflow is measured in a
                        // delayed main-thread task, which runs after maxLines is set to 3 below;
                        // empty content hides the box.
                        holder.findViewById<MyCheckBox>(R.id.mecomponent_mycheckbox).apply {
                            isChecked = false
                            if (STY_Tools.isNotEmpty(data.content)) {
                                this@STY_PushListActivity.getTaskScope()?.delayedWithMain(100) {
                                    val overflowing = detailText?.isTextOverflowingTriple()?.trueOrNull()
                                    this@apply.setVisibilityFlag(overflowing)
                                }
                            } else {
                                this.setVisibilityFlag(false)
                            }
                            // Every rebind collapses the text to three lines, matching the
                            // unchecked box above.
                            detailText?.maxLines = 3
                            setOnClickListener { v ->
                                onCheckBoxToggle(this, detailText, v)
                            }
                        }

                        holder.findViewById<TextView>(R.id.mecomponent_push_listitem_title).apply {
                            text = data.heading
                            setRtlDirection()
                        }

                        holder.findViewById<TextView>(R.id.mecomponent_push_listitem_time).apply {
                            text = data.date
                            setRtlDirection()
                        }

                        holder.findViewById<ImageView>(R.id.mecomponent_icon_left).apply {
                            flipIfNeeded()
                        }

                        // The red dot is shown only for unread rows, status 0.
                        holder.findViewById<ImageView>(R.id.mecomponent_push_listitem_redpoint).apply {
                            this.setVisibilityFlag(data.status == 0)
                        }

                        val item = holder.findViewById<View>(R.id.mecomponent_push_listItem)

                        // 初始化重置的状态(对应 Item 的样式重置)
                        item?.apply {
                            // Rows are reused, so the read or unread style is reapplied on each
                            // bind from status, with the holder as the layout the style lookups
                            // search.
                            applyReadStyle(holder, data.status == 0)

                            // item 点击事件
                            setOnClickListener { v ->
                                onPushItemClick(data, this@STY_PushListActivity, holder, this, v)
                            }
                        }
                    }
                } else if (itemViewType == MultiTypeAdapterItemType.LoadMoreText.ordinal) {
                    // The single footer view is shared: it is detached from any parent and added
                    // to this holder once, marked by its tag.
                    if (!holder.containsTag(itemViewType)) {
                        val itemView = footLoadMore.rootView
                        itemView.apply {
                            this.tag = itemViewType
                            this.setVisibilityFlag(true)
                        }

                        STY_Tools.isNotEmptyAndGo(itemView.parent) { pView ->
                            (pView as ViewGroup).removeView(itemView)
                        }

                        this@STY_PushListActivity.getTaskScope()?.runWithMain {
                            holder.addView(itemView)
                        }
                    }

                    // The footer is hidden whenever the empty tips are showing.
                    footLoadMore.rootView.setVisibilityFlag((!emptyTipsVisible).trueOrNull())
                }
            }

            adapter = recordsAdapter
        }

        // 设置下拉刷新监听器
        binding.swipeRefresh.setOnRefreshListener {
            onPullRefresh()
        }

        // Footer load-more pages only the first tab; on the second it just stops the spinner.
        footLoadMore.setOnLoadMoreListener {
            if (currentTabIndex == 0) {
                loadMore()
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }

        recordsAdapter.setOnItemClickListener { adapter, view, position ->
            adapter.itemCount
            "test".logWtf()
        }

        // Automatic and not-full-page load-more are turned off, leaving paging to the footer
        // listener.
        recordsAdapter.loadMoreModule.isAutoLoadMore = false
        recordsAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // One placeholder each for the empty-tips and load-more slots gives each a row; the tips
        // stay marked visible until data arrives.
        recordsAdapter.setListWithType(STY_MyOrdersActivity.MultiTypeAdapterItemType.EmptyTips.ordinal, mutableListOf(""))
        recordsAdapter.setListWithType(MultiTypeAdapterItemType.LoadMoreText.ordinal, mutableListOf(""))

        updateEmptyTips(true)
    }

    /**
     * Page 1 replaces the accumulated list and ends the spinner; later pages append. E.g. page 1
     * of 3 with 20 items clears displayList, adds 20 and leaves the footer at load-complete; a
     * 12-item page, or page 3 of 3, shows no-more-data with the end text.
     */
    private fun onPushesLoaded() {
        if (currentPage == 1) {
            displayList.clear()
            binding.swipeRefresh.isRefreshing = false
        }
        displayList.addAll(pushList.toList())
        recordsAdapter.setListWithType(MultiTypeAdapterItemType.ListItems.ordinal, displayList)

        // 实际的数量是pushList.size 是系统默认加载的 20
        if (pushList.size < 20 || currentPage >= totalPages) {
            footLoadMore.showNoMoreData()
            footLoadMore.titleText.setText(mContext.getStringRes(CommonR.string.sty_commonbase_brvah_load_end_No_More))
            "setStatusNoMoreData1111".logWtf()
        } else {
            footLoadMore.showLoadComplete()
            "setStatusNoMoreData1111>>>".logWtf()
        }

        // Tips show only when the first page came back empty; an empty later page keeps the
        // earlier items visible.
        updateEmptyTips(currentPage == 1 && pushList.isEmpty())

        footLoadMore.rootView.setVisibilityFlag((!emptyTipsVisible).trueOrNull())
    }

    /**
     * binding, fragmentActivity and footLoadMore are all used by init, so they are assigned before
     * it is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentActivity = this

        binding = StyMecomponentActivityPushlistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setAppBarTitleBold(getStringRes(R.string.sty_commonbase_pageTitle_Push))

        footLoadMore = STY_CommonBaseViewFootLoadMore(fragmentActivity)

        init()
    }
}
