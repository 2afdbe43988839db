/*
 * Lists coupons under two tabs whose index maps onto CouponStatus by ordinal, paging them from
 * STY_NetMyCoupon into one STY_MultiTypeAdapter split into four sections keyed by
 * MultiTypeAdapterItemType ordinals. Tab selection and pull-to-refresh call fetchCoupons for page
 * 1, the load-more footer calls loadMoreData for the next page, and each response flows through
 * onCouponsLoaded, which fills or extends the list, sets the footer state and toggles the empty
 * tip. The last response is kept so currentPage2 and totalPages can be read from its pagination.
 * An ad or coupon module from STY_NetAd loads at start and again when an EventBus
 * CouponsStateEvent reports a change.
 */
package com.dalrizo.mecomponent.sty_activity

import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_commonView.STY_CommonBaseViewFootLoadMore
import com.dalrizo.commonbase.sty_extension.containsTag
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getIfPresent
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.isTextOverflowing
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setRtlDirection
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_listener.STY_TabsWrap
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_model.STY_SerializableMap
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.commonbase.sty_ui.MyCheckBox
import com.dalrizo.commonbase.sty_utils.STY_ARouterFunc
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_HomeCouponsUtils
import com.dalrizo.commonbase.sty_utils.STY_MultiTypeAdapter
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UriParams
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityMycouponBinding
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_MyOrdersActivity
import com.dalrizo.mecomponent.sty_net.STY_NetMyCoupon
import events.CouponsStateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的优惠券
 */
@Route(path = "/me/myCoupon")
class STY_MyCouponActivity : STY_BaseAppActivity() {

    /**
     * Set to this activity in onCreate; used as the context for the layout manager and the
     * load-more footer.
     */
    lateinit var activity: FragmentActivity

    /**
     * Inflated in onCreate before init runs, since init and every fetch read its views.
     */
    lateinit var binding: StyMecomponentActivityMycouponBinding

    /**
     * Created in onCreate before init; its root view is moved into the LoadMoreText section, and
     * onCouponsLoaded switches it between load complete and no more data.
     */
    internal lateinit var loadMoreView: STY_CommonBaseViewFootLoadMore

    /**
     * Mirrors the empty tip's state; the LoadMoreText binder hides the footer while it is true.
     */
    var emptyTipsShown = false

    /**
     * Last successful page response; currentPage2 and totalPages read its pagination, so after a
     * failed request they still describe the previous page.
     */
    var response: STY_NetMyCoupon.ResponseCoupon? = null

    /**
     * Holds the two tab views; its curIndex picks the CouponStatus, the row backgrounds and
     * whether the use button shows.
     */
    val tabs = STY_TabsWrap<View>()

    /**
     * Holds only the records of the latest page, because fetchCoupons clears it before each
     * request; onCouponsLoaded either replaces the adapter's list with it or appends it.
     */
    val items = mutableListOf<Any>()

    /**
     * Built in init once the recycler view is found; each section is addressed by an item-type
     * ordinal.
     */
    lateinit var adapterRecords: STY_MultiTypeAdapter

    /**
     * Found by id in onCreate; the BottomAdPage binder moves it into that section's holder.
     */
    var adLayout: RelativeLayout? = null

    /**
     * Ordinals serve as section keys in the adapter and values().size sets its section count, so
     * reordering or adding entries changes every key.
     */
    enum class MultiTypeAdapterItemType {
        EmptyTips, ListItems, LoadMoreText, BottomAdPage
    }

    /**
     * Runs on the main thread; a changed coupon state reloads only the ad area, not the coupon
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CouponsStateEvent?) {
        event?.apply {
            LogUtils.wTag("fsdfdfsfdss", "cfafffa")
            if (this.isChanged()) {
                loadAdPage()
            }
        }
    }

    /**
     * Stops the refresh spinner and allows load-more, then after a 100 delay asks for the page
     * after currentPage2. Example: with page 2 of 3 loaded it fetches page 3; with page 3 of 3 it
     * calls onCouponsLoaded instead, which sets the footer to no more data because currentPage2 is
     * not below totalPages.
     */
    fun loadMoreData() {
        binding.swipeLayout.isRefreshing = false
        adapterRecords.loadMoreModule.isEnableLoadMore = true
        this@STY_MyCouponActivity.getTaskScope()?.delayedWithIO(100) {
            if (currentPage2 < totalPages) {
                fetchCoupons(selectedStatus, currentPage2 + 1)
            } else {
                onCouponsLoaded()
            }
        }
    }

    /**
     * Requests one page for a status and hands the result to onCouponsLoaded; the tab counts then
     * update from meta.extend using the page number of the response just stored.
     */
    fun fetchCoupons(status: STY_NetMyCoupon.CouponStatus, page: Int = 1) {
        // Cleared before the request so items carries only this page when onCouponsLoaded appends
        // it.
        items.clear()
        STY_NetMyCoupon.netCoupon(status, page, null) { response, _ ->
            response?.apply {
                // Storing the response first means currentPage2 inside onCouponsLoaded already
                // reflects this page.
                this@STY_MyCouponActivity.response = this
                // When data is null, onCouponsLoaded is not called, so the list and footer keep
                // their previous state.
                data?.toList()?.apply {
                    items.addAll(this)
                    onCouponsLoaded()
                }
                // Counts change only for page 1 (see updateTabCounts), so later pages leave the
                // tab labels as they are.
                updateTabCounts(meta?.extend, currentPage2)
            } ?: run {
                // A failed request still stops the spinner. A failed first page shows the empty tip.
                binding.swipeLayout.isRefreshing = false
                if (page == 1) {
                    adapterRecords.clearWithType(MultiTypeAdapterItemType.ListItems.ordinal)
                    setEmptyTips(true)
                }
            }
        }
    }

    /**
     * Records the state for the footer binder, then gives the EmptyTips section one placeholder
     * item to show the tip or an empty list to remove it. The key is the EmptyTips ordinal of
     * STY_MyOrdersActivity's enum, which the binder in init also matches.
     */
    fun setEmptyTipsVisible(visible: Boolean) {
        emptyTipsShown = visible
        adapterRecords.setListWithType(STY_MyOrdersActivity.MultiTypeAdapterItemType.EmptyTips.ordinal, if (visible) listOf("") else mutableListOf())
    }

    /**
     * Casts the view to TextView, so only TextViews may be registered as tabs; the selected tab
     * gets sty_commonbase_141414 and the others sty_commonbase_595959.
     */
    fun setTabTextColor(view: View?, isSelected: Boolean) {
        when (isSelected) {
            true -> {
                (view as TextView).setTextColor(this@STY_MyCouponActivity.getColorRes(R.color.sty_commonbase_141414))
            }
            false, null -> {
                (view as TextView).setTextColor(this@STY_MyCouponActivity.getColorRes(R.color.sty_commonbase_595959))
            }
        }
    }

    /**
     * Wires tabs, the adapter's binders, refresh and load-more, then seeds the fixed sections and
     * starts the ad request. No fetchCoupons call appears here; coupon pages load through the tab
     * listener or a refresh.
     */
    fun init() {
        // On every tab change, recolors the tabs, then on the main scope clears the list section
        // and fetches page 1 of the status at the new index.
        tabs.addListener { result ->
            result.getCurTab()?.apply {
                setTabTextColor(this, true)
            }
            result.getOtherTabs().forEach {
                setTabTextColor(it, false)
            }
            this@STY_MyCouponActivity.getTaskScope()?.runWithMain {
                adapterRecords.clearWithType(MultiTypeAdapterItemType.ListItems.ordinal)
                // Status is chosen by position: index 0 (unusedTab) and 1 (usedTab) map to the
                // first two CouponStatus values.
                fetchCoupons(STY_NetMyCoupon.CouponStatus.values()[result.curIndex])
            }
        }
        // Order matters: curIndex and selectedStatus index into CouponStatus by this list's order.
        tabs.setTabs(listOf(binding.unusedTab, binding.usedTab))
        val tabList = tabs.tabs
        tabList.forEach { tab ->
            tab.setOnClickListener {
                this@STY_MyCouponActivity.tabs.selectIndex(tabList.indexOf(it))
            }
        }

        binding.recyclerView?.let { view ->
            view.layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The binder runs per bound item; a holder is filled once, marked by a tag equal to
            // the view type, and later binds only refresh its data.
            adapterRecords = STY_MultiTypeAdapter(MultiTypeAdapterItemType.values().size) { viewType, holder, item ->
                when (viewType) {
                    STY_MyOrdersActivity.MultiTypeAdapterItemType.EmptyTips.ordinal -> {
                        // The shared emptyTips view is detached from its current parent and added
                        // to this holder on the main scope, so only one holder shows it at a time.
                        if (!holder.containsTag(viewType)) {
                            binding.emptyTips?.apply {
                                tag = viewType
                                STY_Tools.isNotEmptyAndGo(this.parent) { pView ->
                                    (pView as ViewGroup).removeView(this@apply)
                                    this@STY_MyCouponActivity.getTaskScope()?.runWithMain { holder.addView(this@apply) }
                                }
                            }
                        }
                    }
                    MultiTypeAdapterItemType.ListItems.ordinal -> {
                        // Inflated once per holder; recycled holders keep the row and are only
                        // rebound below.
                        if (!holder.containsTag(viewType)) {
                            val listItem =
                                LayoutInflater.from(view.context)
                                    .inflate(R.layout.sty_mecomponent_activity_mycoupon_listitem_detail, null)
                            listItem.tag = viewType
                            holder.addView(listItem)
                        }
                        when (item) {
                            is STY_NetMyCoupon.ResponseCoupon.DataDTO -> {
                                holder.apply {

                                    val content = holder.findViewById<TextView>(R.id.mecomponent_content_detail)

                                    content?.setOnClickListener { }
                                    val btn = holder.findViewById<MyCheckBox>(R.id.mecomponent_mycheckbox)
                                    // Every bind resets the checkbox and the one-line description,
                                    // since a recycled row may still be expanded.
                                    btn.isChecked = false
                                    content?.setMaxLines(1)
                                    // Checked expands the description to 100 lines, unchecked
                                    // collapses it to one.
                                    btn.setOnClickListener {
                                        if (btn.isChecked) {
                                            content?.maxLines = 100
                                        } else {
                                            content?.setMaxLines(1)
                                        }
                                    }
                                    // Tab 0 shows mecomponent_bg and tab 1 shows
                                    // mecomponent_bg_nor.
                                    holder.findViewById<View>(R.id.mecomponent_bg).setVisibilityFlag(tabs.curIndex == 0)
                                    holder.findViewById<View>(R.id.mecomponent_bg_nor).setVisibilityFlag(tabs.curIndex == 1)
                                    // Cleared first so a recycled row keeps no symbol; only
                                    // FullReduction coupons in USD get currency_symbol plus a
                                    // space before the discount.
                                    holder.findViewById<TextView>(R.id.mecomponent_content_1).text = ""
                                    when (item.couponType) {
                                        STY_NetMyCoupon.CouponType.FullReduction -> {
                                            if (item.currency_code == "USD") {
                                                holder.findViewById<TextView>(R.id.mecomponent_content_1).text = item.currency_symbol + " "
                                            }
                                            holder.findViewById<TextView>(R.id.mecomponent_content_2).text = item.discount
                                        }
                                        STY_NetMyCoupon.CouponType.Discount -> {
                                            holder.findViewById<TextView>(R.id.mecomponent_content_2).text = item.discount
                                        }
                                        STY_NetMyCoupon.CouponType.PackageMail -> {
                                            holder.findViewById<TextView>(R.id.mecomponent_content_2).text = item.discount
                                        }
                                        else -> {}
                                    }
                                    holder.findViewById<TextView>(R.id.mecomponent_condition).text = item.use_condition_txt
                                    holder.findViewById<TextView>(R.id.mecomponent_date).text = "·" + item.date_start + "~" + item.date_end
                                    holder.findViewById<TextView>(R.id.mecomponent_type).apply {
                                        text = "·" + item.objectX
                                        setRtlDirection()
                                    }

                                    val detailBg = holder.findViewById<View>(R.id.mecomponent_content_detail_bg)
                                    detailBg.setOnClickListener { }

                                    // Shows code_desc in the detail area, and after a 100 delay on
                                    // the main scope shows the expand checkbox only if the text
                                    // overflows its single line. The delayed task's controller is
                                    // kept in the description's tag so the next bind of this row
                                    // can close it before it sets the checkbox from stale text.
                                    fun bindDescription(
                                        detailBg: View,
                                        item: STY_NetMyCoupon.ResponseCoupon.DataDTO,
                                        detail_desc: TextView?,
                                        btnClick: MyCheckBox
                                    ) {
                                        // Cancel the pending overflow check left on a recycled item
                                        if (detail_desc?.tag is STY_MyCoroutineScope.Controller) {
                                            (detail_desc?.tag as STY_MyCoroutineScope.Controller).close()
                                        }
                                        if (STY_Tools.isNotEmpty(item.code_desc)) {
                                            detailBg.setVisibilityFlag(true)
                                            detail_desc?.text = "·" + item.code_desc
                                            detail_desc?.apply {
                                                this.tag = this@STY_MyCouponActivity.getTaskScope()?.delayedWithMain(100) {
                                                    btnClick.setVisibilityFlag(detail_desc?.isTextOverflowing()?.trueOrNull())
                                                }
                                            }
                                        } else {
                                            // A coupon without code_desc hides the detail
                                            // background.
                                            detailBg.setVisibilityFlag(null)
                                        }
                                    }
                                    bindDescription(detailBg, item, content, btn)
                                    holder.findViewById<View>(R.id.mecomponent_btn_use)?.let {
                                        // The use button appears only on the Unused tab;
                                        // trueOrNull passes null for false.
                                        it.setVisibilityFlag((selectedStatus == STY_NetMyCoupon.CouponStatus.Unused).trueOrNull())
                                    }
                                    holder.findViewById<View>(R.id.mecomponent_myCoupon_listItem)?.apply {
                                        // Clicks act only on the Unused tab. A usable coupon whose
                                        // deep_path STY_UriParams can parse opens the goods list
                                        // with those params; a usable coupon without parsable
                                        // params, or one whose can_use is false or null, returns
                                        // to the main page.
                                        setOnClickListener {
                                            var can_use = item.can_use ?: false
                                            val discount_code = item.code

                                            if (this@STY_MyCouponActivity.selectedStatus == STY_NetMyCoupon.CouponStatus.Unused) {
                                                if (can_use == true) {
                                                    val uriParams = STY_UriParams.getUriParams(item.deep_path)
                                                    uriParams?.let {
                                                        STY_DeepPathLinkUtil.deepPathHome(
                                                            context, STY_DeepPath.goods_list, null, null, uriParams, ""
                                                        )
                                                    } ?: run {
                                                        STY_ARouterFunc.closeAllPageAndBackToMainPage()
                                                    }
                                                } else {
                                                    STY_ARouterFunc.closeAllPageAndBackToMainPage()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    MultiTypeAdapterItemType.LoadMoreText.ordinal -> {
                        // The single loadMoreView root is moved into this holder once; it is
                        // detached from any current parent first, because a view can have only one
                        // parent.
                        if (!holder.containsTag(viewType)) {
                            loadMoreView.rootView.apply {
                                tag = viewType
                                setVisibilityFlag(true)
                                STY_Tools.isNotEmptyAndGo(this.parent) { pView ->
                                    (pView as ViewGroup).removeView(this@apply)
                                }
                                this@STY_MyCouponActivity.getTaskScope()?.runWithMain { holder.addView(this@apply) }
                            }
                        }
                        // Rechecked on every bind, so the footer hides while the empty tip is
                        // shown.
                        loadMoreView.rootView.setVisibilityFlag((!emptyTipsShown).trueOrNull())
                    }
                    MultiTypeAdapterItemType.BottomAdPage.ordinal -> {
                        if (!holder.containsTag(viewType)) {
                            // Nothing happens when adLayout is null or has no parent; otherwise it
                            // is detached and added to this holder on the main scope.
                            adLayout?.let { rl ->
                                STY_Tools.isNotEmptyAndGo(rl.parent) { pView ->
                                    LogUtils.wTag("mkkfdskfmdfmcvvcvc", adLayout)
                                    rl.tag = viewType
                                    rl.setVisibilityFlag(true)
                                    (pView as ViewGroup).removeView(rl)
                                    this@STY_MyCouponActivity.getTaskScope()?.runWithMain { holder.addView(rl) }
                                }
                            }
                        }
                    }
                }
            }
            view.adapter = adapterRecords
        }


        // Disables load-more during a refresh and reloads page 1 of the current status;
        // loadMoreData turns it back on.
        binding.swipeLayout.setOnRefreshListener {
            adapterRecords.loadMoreModule.isEnableLoadMore = false
            fetchCoupons(selectedStatus)
        }
        loadMoreView.setOnLoadMoreListener {
            loadMoreData()
        }

        adapterRecords.setOnItemClickListener { adapter, view, position ->
            adapter.itemCount
            "test".logWtf()
        }

        // Auto load and load when the page is not full are both off, so next pages are requested
        // only through the footer's listener.
        adapterRecords.loadMoreModule.isAutoLoadMore = false
        adapterRecords.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // One placeholder each keeps the footer and ad sections present from the start; their
        // binders ignore the item value.
        adapterRecords.setListWithType(MultiTypeAdapterItemType.LoadMoreText.ordinal, listOf(""))
        adapterRecords.setListWithType(MultiTypeAdapterItemType.BottomAdPage.ordinal, listOf(""))
        // With a null page number this call changes nothing; the labels are set once the first
        // page arrives.
        updateTabCounts(null, null)
        // The empty tip shows until the first page reports records.
        setEmptyTips(true)

        loadAdPage()

    }

    /**
     * Sets both tab labels to their string plus a total, only when i is 1 or below. Example:
     * unused_total 3 and used_total 0 on page 1 append "(3)" and "(0)"; a null extend shows 0 for
     * both.
     */
    fun updateTabCounts(extend: STY_NetMyCoupon.ResponseCoupon.MetaDTO.ExtendDTO?, i: Int?) {
        if (i != null && i <= 1) {
            binding.unusedTab?.let { tab ->
                tab.text = this.getStringRes(R.string.sty_commonbase_mycoupon_Unused) + "(" + (extend?.unused_total ?: 0) + ")"
            }
            binding.usedTab?.let { tab ->
                tab.text = this.getStringRes(R.string.sty_commonbase_mycoupon_Used) + "(" + (extend?.used_total ?: 0) + ")"
            }
        }
    }

    fun onCouponsLoaded() {
        // Page 1 replaces the list section and ends the refresh spinner; later pages append to it.
        if (currentPage2 == 1) {
            adapterRecords.setListWithType(MultiTypeAdapterItemType.ListItems.ordinal, items)
            binding.swipeLayout.isRefreshing = false
        } else {
            adapterRecords.addListWithType(MultiTypeAdapterItemType.ListItems.ordinal, items)
        }
        // Fewer than 10 records or reaching the last page means no more data. Example: 10 records
        // on page 2 of 3 shows load complete; 7 records on page 1 of 1 shows no more data.
        if (items.size < 10 || currentPage2 >= totalPages) {
            loadMoreView.showNoMoreData()
        } else {
            loadMoreView.showLoadComplete()
        }
        // The empty tip shows only when page 1 is empty; an empty later page leaves it hidden.
        setEmptyTips(currentPage2 == 1 && items.isEmpty())
    }

    override fun getPageTag(): String = TraceDpType.COUPON_PAGE.value

    /**
     * binding, loadMoreView and adLayout are set here before init, which reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@STY_MyCouponActivity
        binding = StyMecomponentActivityMycouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAppBarTitleBold(this@STY_MyCouponActivity.getStringRes(R.string.sty_commonbase_pageTitle_Coupon))

        loadMoreView = STY_CommonBaseViewFootLoadMore(activity)
        adLayout = findViewById(R.id.mecomponentAdRl)
        // Keeps the default instance when the extra is missing or is not an STY_SerializableMap.
        params = intent.getSerializableExtra("paramsData") as? STY_SerializableMap ?: params
        STY_EventBusUtil.register(this)
        init()
    }

    /**
     * Maps the tab index to CouponStatus by ordinal, so curIndex must stay within
     * CouponStatus.values().
     */
    val selectedStatus get() = STY_NetMyCoupon.CouponStatus.values()[tabs.curIndex]

    /**
     * Page of the last stored response, or 1 before any response arrives.
     */
    val currentPage2 get() = response?.meta?.pagination?.current_page ?: 1

    /**
     * Example: total_pages of 0 or a missing value gives 1, so a single page is assumed.
     */
    val totalPages get() = response?.meta?.pagination?.total_pages?.toInt()?.takeIf { it != 0 } ?: 1

    fun setEmptyTips(visible: Boolean) {
        setEmptyTipsVisible(visible)
    }

    var params = STY_SerializableMap()

    /**
     * After unregistering, a "backToHome" entry equal to the string "true" returns to the main
     * page with argument 1.
     */
    override fun onDestroy() {
        super.onDestroy()
        STY_EventBusUtil.unregister(this)
        params.map?.apply {
            getIfPresent("backToHome") {
                (this as? String)?.apply {
                    if (this == "true") {
                        STY_ARouterFunc.closeAllPageAndBackToMainPage(1)
                    }
                }
            }
        }
    }

    /**
     * Shows the first ad the server marks can_show: a coupon_module ad renders a coupon block
     * inside separateCouponRedemptionAllAllLL, and any other type is drawn by adImage. A null or
     * empty result shows nothing.
     */
    fun loadAdPage() {
        STY_NetAd.netAdPage(STY_NetAd.AdPageType.Coupon, null) { data, it ->
            val dataList = data?.data?.filter { it.can_show ?: false }
            dataList?.takeIf { it.isNotEmpty() }?.firstOrNull()?.apply adData@{
                if (this.link_type == "coupon_module") {
                    val separateCouponRedemptionAllAllLL = findViewById<LinearLayout>(R.id.separateCouponRedemptionAllAllLL)
                    LogUtils.wTag("dasdsadsdsdsadssddsadsa", separateCouponRedemptionAllAllLL)
                    separateCouponRedemptionAllAllLL?.apply {
                        this.setVisibilityFlag(true)
                        // The helper gets the ad's id and link settings wrapped as
                        // STY_HomeMultiType, along with this activity's fragment manager.
                        val data = STY_HomeMultiType()
                        data.settings = this@adData.link_detail?.settings
                        data.id = "${this@adData.id}"
                        val helper = STY_HomeCouponsUtils()
                        helper.couponsDataView(
                            this@STY_MyCouponActivity,
                            supportFragmentManager,
                            this,
                            data,
                            "2",
                            TraceDpType.COUPON_PAGE
                        )
                    }
                } else {
                    binding.adImage.parsingData(this@adData, "")
                    binding.adImage.setVisibilityFlag(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sends a page-view trace each time the page resumes, not only on first open.
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW,
            TraceEvent.NODATA,
            mapOf(),
            TraceDpType.COUPON_PAGE,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            mapOf(
                "bussiness" to TraceBussiness.user.value,
                "page_id" to "page_user_coupon",
                "page_name" to "page_user_coupon"
            )
        )
    }

    override fun onPause() {
        super.onPause()
    }
}
