/*
 * Shows the user's wallet: a horizontal pager of per-currency balances, a paged list of balance
 * records with expandable details, and an ad image, all as rows of one RecyclerView. onCreate
 * inflates the binding and calls init. init wires the multi-type records adapter, the balance
 * pager, pull-to-refresh and the footer load-more listener, seeds one entry for each fixed
 * section, then starts the balance, first-page and ad requests. Each records response is kept in
 * balanceRecord, whose pagination meta drives getCurrentPage3 and getTotalPages. updateRecordList
 * then replaces the list on page 1 or appends on later pages, and sets the footer state.
 */
package com.dalrizo.mecomponent.sty_activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_commonView.STY_CommonBaseViewFootLoadMore
import com.dalrizo.commonbase.sty_extension.containsTag
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getDimenRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrizo.commonbase.sty_ui.MyCheckBox
import com.dalrizo.commonbase.sty_utils.STY_CommonAdapter
import com.dalrizo.commonbase.sty_utils.STY_MultiTypeAdapter
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_PageQueueUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityMywalletBinding
import com.dalrizo.mecomponent.sty_net.STY_NetMyWallet
import com.dalrizo.mecomponent.sty_net.STY_NetMyWallet.ResponseWalletBalance.BalanceListDTO
import com.dalrizo.mecomponent.sty_net.STY_NetMyWallet.ResponseWalletBalanceRecord
import com.dalrizo.mecomponent.sty_ui.STY_MyWalletQuestionDialog
import com.zhpan.indicator.IndicatorView

/**
 * Registers the activity with ARouter under this path, so other code opens it by route string
 * rather than by naming the class in an Intent.
 */
@Route(path = "/me/myWallet")
class STY_MyWalletActivity : STY_BaseAppActivity() {

    /**
     * Holds this same activity; it is set first in onCreate because the footer view and init's
     * help dialog are both built with it.
     */
    private lateinit var activity: STY_BaseAppActivity
    /**
     * Nullable only until onCreate inflates it; onCreate and setupIndicator unwrap it with !!, so
     * setupIndicator must not run before onCreate.
     */
    private var binding: StyMecomponentActivityMywalletBinding? = null

    //交易记录列表数据
    private var records = mutableListOf<Any>()
    /**
     * Built in init; this one adapter holds all four row kinds, each keyed by the ordinal of a
     * MultiTypeAdapterItemType constant.
     */
    private lateinit var recordsAdapter: STY_MultiTypeAdapter

    //加载更多
    private lateinit var loadMoreView: STY_CommonBaseViewFootLoadMore

    //钱包余额
    private lateinit var viewPagerAdapter: STY_CommonAdapter<Any>

    /**
     * The most recent records response, from whatever page it came; its pagination meta is the
     * only source for the current and total page numbers.
     */
    private var balanceRecord: ResponseWalletBalanceRecord? = null
    /**
     * Returns the wallet page type as this page's tag, the same value onResume passes to its trace
     * call.
     */
    override fun getPageTag(): String {
        return TraceDpType.WALLET_PAGE.value
    }

    //Types of entry data
    enum class MultiTypeAdapterItemType {
        /**
         * Each constant's ordinal is a view type for the adapter and for setListWithType, and
         * values().size gives the adapter its count of types, so a new constant also needs its own
         * branch in the binder.
         */
        ViewPage,
        ListTitle,
        ListItems,
        LoadMoreText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        // The binding must exist before init, which reaches every view through it.
        binding = StyMecomponentActivityMywalletBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setAppBarTitleBold(this.getStringRes(R.string.sty_commonbase_pageTitle_Wallet))
        // The footer must exist before init, because both the binder and the load-more listener
        // use this single instance.
        loadMoreView = STY_CommonBaseViewFootLoadMore(activity)
        init()
        (STY_PageQueueUtils.currentPage?.originalPath ?: "").logWtf()
    }

    /**
     * Sends a page-view trace on every resume, not only the first, so each return to this screen
     * is counted again.
     */
    override fun onResume() {
        super.onResume()
        //Upload tracking data
        STY_ChicvTraceLogManager.sendTraceData(TraceType.PAGE_VIEW, TraceEvent.NODATA,
            mapOf(),
            TraceDpType.WALLET_PAGE,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            mapOf("bussiness" to TraceBussiness.user.value, //用户
                "page_id" to "page_user_wallet",//页面ID
                "page_name" to "page_user_wallet"//页面名称
            ))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //初始化控件
    private fun init() {
        //帮助
        findViewById<ImageView>(R.id.commonbase_activity_appbar_right_icon1)?.let { ivAbRight ->
            ivAbRight.setImageResource(R.mipmap.sty_commonbase_icon_tips)
            // The shared app-bar icon is switched to the tips icon and shown; each tap builds and
            // shows a new question dialog.
            ivAbRight.setVisibilityFlag(true)
            ivAbRight.setOnNoDoubleClick {
                val hepler = STY_MyWalletQuestionDialog(activity)
                hepler.show()
            }
        }

        //列表
        binding?.let { viewBinding ->
            recordsAdapter =
                STY_MultiTypeAdapter(MultiTypeAdapterItemType.values().size) { viewType, cellContainer, data ->
                    when (viewType) {
                        // The binder runs on every bind of a row; the tag set on the added child
                        // is what containsTag checks, so a container that already holds this
                        // section's content is not filled twice.
                        MultiTypeAdapterItemType.ViewPage.ordinal -> {
                            if (!cellContainer.containsTag(viewType)) {
                                //余额分页
                                viewBinding.viewPageLayout?.let { viewPageLayout ->
                                    viewPageLayout.tag = viewType
                                    viewPageLayout.setVisibilityFlag(true)
                                    // The balance layout starts inside the activity's own layout.
                                    // Android allows a view only one parent, so it is removed from
                                    // there before it is added to the cell on the main thread.
                                    // This means only one cell can hold this single view at a
                                    // time.
                                    STY_Tools.isNotEmptyAndGo(viewPageLayout.getParent()) {
                                        (viewPageLayout.getParent() as ViewGroup).removeView(viewPageLayout)
                                        this@STY_MyWalletActivity.getTaskScope()?.runWithMain {
                                            cellContainer.addView(viewPageLayout)
                                        }
                                    }
                                }
                            }
                        }
                        // The same move as the balance section, applied to the records list title.
                        MultiTypeAdapterItemType.ListTitle.ordinal -> {
                            if (!cellContainer.containsTag(viewType)) {
                                //List title
                                viewBinding.listTitleLayout?.let { viewListTitleLayout ->
                                    viewListTitleLayout.tag = viewType
                                    viewListTitleLayout.setVisibilityFlag(true)
                                    STY_Tools.isNotEmptyAndGo(viewListTitleLayout.getParent()) {
                                        (viewListTitleLayout.getParent() as ViewGroup).removeView(viewListTitleLayout)
                                        this@STY_MyWalletActivity.getTaskScope()?.runWithMain {
                                            cellContainer.addView(viewListTitleLayout)
                                        }
                                    }
                                }
                            }
                        }
                        MultiTypeAdapterItemType.ListItems.ordinal -> {
                            if (!cellContainer.containsTag(viewType)) {
                                // Detail rows are inflated and tagged once per container; later
                                // binds only refresh their texts and listeners.
                                val rootView = LayoutInflater.from(viewBinding.recordsList.context)
                                    .inflate(R.layout.sty_mecomponent_activity_mywallet_listitem_detail,
                                        null)
                                rootView.tag = viewType
                                cellContainer.addView(rootView)
                            }

                            data?.let {
                                // Only DataDTO items are bound; an item of any other type leaves
                                // the row's views as they were.
                                if (data is ResponseWalletBalanceRecord.DataDTO) {
                                    cellContainer.findViewById<TextView>(R.id.mecomponent_title).text =
                                        data.type
                                    cellContainer.findViewById<TextView>(R.id.mecomponent_date).text =
                                        data.deal_date
                                    cellContainer.findViewById<TextView>(R.id.mecomponent_record)
                                        .apply {
                                            text = data.price_format
                                            // A "+" symbol picks one color resource; any other
                                            // symbol, including null, picks the other.
                                            if (data.symbol == "+") {
                                                setTextColor(this@STY_MyWalletActivity.getColorRes(com.dalrizo.commonbase.R.color.sty_commonbase_34B19B))
                                            } else {
                                                setTextColor(this@STY_MyWalletActivity.getColorRes(com.dalrizo.commonbase.R.color.sty_commonbase_FF4D4F))
                                            }
                                        }
                                    cellContainer.findViewById<TextView>(R.id.mecomponent_orderNoValue).text =
                                        data.order_no
                                    cellContainer.findViewById<TextView>(R.id.mecomponent_statusValue).text =
                                        data.status
                                    val mecomponentOtherPanel =
                                        cellContainer.findViewById<View>(R.id.mecomponent_otherPanel)
                                            .apply {
                                                // Expansion state lives on the data item, not on the
                                                // view, so a recycled row shows its panel open or
                                                // closed for whichever record it now binds.
                                                this.setVisibilityFlag(
                                                    data.isSelected.trueOrNull())
                                            }

                                    val myCheckBox =
                                        cellContainer.findViewById<MyCheckBox>(R.id.mecomponent_mycheckbox)
                                            .apply {
                                                this.isChecked = data.isSelected
                                                // Reads the checkbox's state at click time into the
                                                // record, then shows or hides the detail panel to
                                                // match.
                                                setOnNoDoubleClick {
                                                    data.isSelected = this.isChecked
                                                    mecomponentOtherPanel.setVisibilityFlag(
                                                        data.isSelected.trueOrNull())
                                                }
                                            }

                                    cellContainer.findViewById<View>(R.id.mecomponent_myWallet_listItem_bg)
                                        .apply {
                                            setOnNoDoubleClick {
                                                // A tap anywhere on the row background inverts the
                                                // checkbox (false becomes true), then stores the new
                                                // state and updates the panel the same way a
                                                // checkbox tap does.
                                                myCheckBox.isChecked = false == myCheckBox.isChecked
                                                data.isSelected = myCheckBox.isChecked
                                                mecomponentOtherPanel.setVisibilityFlag(
                                                    data.isSelected.trueOrNull())
                                            }
                                        }
                                }
                            }
                        }
                        // The footer is one shared view created in onCreate; unlike the two
                        // layouts above, it is added to the cell whether or not it had a parent to
                        // leave.
                        MultiTypeAdapterItemType.LoadMoreText.ordinal -> {
                            if (!cellContainer.containsTag(viewType)) {
                                loadMoreView.rootView.apply {
                                    this.tag = viewType
                                    this.setVisibilityFlag(true)
                                    STY_Tools.isNotEmptyAndGo(this.getParent()) {
                                        (this.getParent() as ViewGroup).removeView(this)
                                    }

                                    this@STY_MyWalletActivity.getTaskScope()?.runWithMain {
                                        cellContainer.addView(this@apply)
                                    }
                                }
                            }
                        }
                    }
                }

            // Every section, including the balance pager, scrolls as a row of this one vertical
            // list.
            viewBinding.recordsList.apply {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.VERTICAL
                }
                adapter = recordsAdapter
            }

            //wallet
            viewBinding.mecomponentViewpager2Money.apply {
                // The binder fills code and balance only for BalanceListDTO items; any other item
                // leaves that page's texts unset.
                viewPagerAdapter = STY_CommonAdapter(layoutId = R.layout.sty_mecomponent_activity_mywallet_listitem_money,
                    list = null) { holder, item ->
                    //钱包余额
                    item?.let {
                        if (item is BalanceListDTO) {
                            holder.getView<TextView>(R.id.mecomponent_code).text =
                                item.currency_code
                            holder.getView<TextView>(R.id.mecomponent_money).text =
                                item.balance
                        }
                    }
                }

                adapter = viewPagerAdapter
            }

            //下拉刷新
            viewBinding.refreshLayout.apply {
                // Pull-to-refresh reloads from page 1, and updateRecordList stops the spinner once
                // page 1 arrives.
                setOnRefreshListener {
                    refreshRecords()
                }
            }

            //加载更多数据
            loadMoreView.setOnLoadMoreListener {
                // Paging is driven by the footer's callback.
                loadMoreData()
            }

            //条目点击
            recordsAdapter.setOnItemClickListener { adapter, view, id ->
                onRecordItemClick(adapter, view, id)
            }

            recordsAdapter.loadMoreModule.apply {
                // The adapter's own load-more row (its text and error view) stays off, so paging
                // state is shown only by the footer row.
                isEnableLoadMore = false
            }

            //置入各个类型的空视图,以便绑定状态值
            recordsAdapter.setListWithType(MultiTypeAdapterItemType.ViewPage.ordinal, listOf(""))
            // The binder never reads these entries; each one only gives the adapter a row of that
            // type to bind. The records section is filled later by updateRecordList.
            recordsAdapter.setListWithType(MultiTypeAdapterItemType.ListTitle.ordinal, listOf(""))
            recordsAdapter.setListWithType(MultiTypeAdapterItemType.LoadMoreText.ordinal, listOf(""))

            val urls = mutableListOf<String>()
            urls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01f7a95543380c0000019ae9819de6.jpg%401280w_1l_2o_100sh.jpg&refer=http%3A%2F%2Fimg.zcool.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1630482030&t=454bb4a96149ad1683e41fe5577fcf95")
            urls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01f7a95543380c0000019ae9819de6.jpg%401280w_1l_2o_100sh.jpg&refer=http%3A%2F%2Fimg.zcool.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1630482030&t=454bb4a96149ad1683e41fe5577fcf95")
            urls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01f7a95543380c0000019ae9819de6.jpg%401280w_1l_2o_100sh.jpg&refer=http%3A%2F%2Fimg.zcool.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1630482030&t=454bb4a96149ad1683e41fe5577fcf95")
            // These strings fill the pager before any balance arrives, and the binder skips them
            // because they are not BalanceListDTO. loadWalletBalance replaces the list when a
            // response comes.
            viewPagerAdapter.setList(urls)

            //首次加载的时候
            ImageLoader.loadImage(
                app.net.HttpClient.route("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01f7a95543380c0000019ae9819de6.jpg%401280w_1l_2o_100sh.jpg&refer=http%3A%2F%2Fimg.zcool.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1630482030&t=454bb4a96149ad1683e41fe5577fcf95"),
                viewBinding.mecomponentImageviewAd,
                "")

            // Starts the three first-load requests from an IO coroutine in this order: balances,
            // records page 1, then the ad. Each request hands its result to its own callback.
            val runWithIO = STY_MyCoroutineScope().runWithIO {//首次加载的时候
                loadWalletBalance()
                loadRecords(1)
                loadAd()

            }
        }
    }

    private fun loadAd() {
        // Hides the ad image before the request, so it stays out of view unless the response holds
        // an ad with can_show true.
        binding?.mecomponentImageviewAd?.let { adImage -> adImage.setVisibilityFlag(null) }


        STY_NetAd.netAdPage(STY_NetAd.AdPageType.User_Center, null
        ) { ad, _ ->
            ad?.let { res ->
                res.data?.filter { true == it.can_show }?.let { adList ->
                    if (adList.isNotEmpty()) {
                        // Only the first showable ad is used; an ad whose can_show is null or
                        // false is dropped, and an empty result leaves the image hidden.
                        var ad = adList[0]

                        binding?.mecomponentImageviewAd?.parsingData(ad, "")

                        //显示Layout
                        binding?.mecomponentImageviewAd?.setVisibilityFlag(true)
                    }
                }
            }
        }
    }

    /////////////////////////////Adapter/////////////////////////////
    private fun refreshRecords() {
        //清理所有数据
        records.clear()
        // Load-more stays off during a refresh; loadRecords(1) then reaches the page-1 branch of
        // updateRecordList, which replaces the rows instead of appending.
        recordsAdapter.loadMoreModule.isEnableLoadMore = false
        loadRecords(1)
    }

    private fun onRecordItemClick(adapter: BaseQuickAdapter<*, *>, view: View, id: Int) {
        var itemCount = adapter.itemCount
        "test".logWtf()
    }


    /////////////////////////////加载钱包列表/////////////////////////////
    private fun loadMoreData() {
        //清理所有数据
        records.clear()

        // Footer paging and pull-to-refresh both feed the same list, so the refresh spinner is
        // cleared before a footer load.
        binding?.refreshLayout?.isRefreshing = false
        recordsAdapter.loadMoreModule.isEnableLoadMore = true
        // After 100 ms the last response decides: current_page 2 of total_pages 5 loads page 3.
        // With no more pages, the list is left as it is and the footer shows no more data.
        val s = this.getTaskScope()?.delayedWithIO(100) {
            if (getCurrentPage3() < getTotalPages()) {
                loadRecords(getCurrentPage3() + 1)
            } else {
                //修改LoadMore状态
                this@STY_MyWalletActivity.getTaskScope()?.runWithMain {
                    loadMoreView.showNoMoreData()
                }
            }
        }
    }

    /////////////////////////////加载钱包余额/////////////////////////////
    private fun loadWalletBalance() {
        // Balances reach the pager only when balance_list is present, and each arrival also binds
        // the indicator to the pager again.
        STY_NetMyWallet.netWalletBalance(null
        ) { res, _ ->
            res?.let {
                it.balance_list?.let { balanceList ->
                    viewPagerAdapter.setList(balanceList)

                    //显示indicator
                    setupIndicator()
                }
            }
        }
    }

    /////////////////////////////加载钱包记录/////////////////////////////
    private fun loadRecords(pageIndex: Int) {
        // The whole response is stored before the list update, so getCurrentPage3 inside
        // updateRecordList already reads this page's number.
        STY_NetMyWallet.netWalletBalanceRecord(pageIndex, null
        ) { res, _ ->
            res?.let {
                balanceRecord = it

                // records is replaced with only this page's items; updateRecordList decides
                // whether they replace or extend the adapter's rows.
                it.data?.let { data ->
                    records = data.map { temp -> temp }.toMutableList<Any>()

                    //修改LoadMore状态
                    updateRecordList()
                }
            }
        }
    }

    private fun updateRecordList() {
        // Page 1, which is also the value when no pagination is known, replaces the section's rows
        // and ends the refresh; any later page appends.
        if (getCurrentPage3() == 1) {
            //init
            recordsAdapter.setListWithType(MultiTypeAdapterItemType.ListItems.ordinal, records)

            binding?.refreshLayout?.isRefreshing = false
        } else {
            recordsAdapter.addListWithType(MultiTypeAdapterItemType.ListItems.ordinal, records)
        }
        // A page with fewer than 20 items is read as the last one: 12 items show no more data,
        // while exactly 20 mark the load complete, and the next load attempt then checks
        // total_pages.
        if (records.size < 20) {
            loadMoreView.showNoMoreData()
        } else {
            loadMoreView.showLoadComplete()
        }
    }


    ///////////////////分页///////////////////////
    fun getCurrentPage3(): Int {
        // Falls back to 1 when there is no response, meta or pagination, which sends
        // updateRecordList to its first-page branch.
        return balanceRecord?.meta?.pagination?.current_page ?: 1
    }

    fun getTotalPages(): Int {
        // Also defaults to 1, so with no pagination known the check current 1 < total 1 fails and
        // loadMoreData shows no more data.
        return balanceRecord?.meta?.pagination?.total_pages ?: 1
    }


    ///////////////////Indicator///////////////////////
    private fun setupIndicator() {
        // Styled again from resources on each balance response; setSlideMode and setIndicatorStyle
        // take the indicator library's integer constants.
        findViewById<IndicatorView>(R.id.mecomponent_viewpager2_money_indicator).apply {
            setSliderColor(this@STY_MyWalletActivity.getColorRes(R.color.sty_commonbase_50FFFFFF),
                this@STY_MyWalletActivity.getColorRes(R.color.sty_commonbase_FFFFFF))
            setSliderWidth(this@STY_MyWalletActivity.getDimenRes(R.dimen.sty_commonbase_dp8))
            setSliderGap(this@STY_MyWalletActivity.getDimenRes(R.dimen.sty_commonbase_dp4))
            setSlideMode(3)
            setIndicatorStyle(0)

            // Binding to the pager lets the indicator follow its pages as the user swipes; the !!
            // needs onCreate to have run.
            setupWithViewPager(binding!!.mecomponentViewpager2Money)
        }
    }

}
