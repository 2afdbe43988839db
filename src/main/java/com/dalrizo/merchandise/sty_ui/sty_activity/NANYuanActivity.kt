/*
 * Shows a promotion's product groups as tabs over a pager of fragments, or an empty page when
 * there are none. onCreate inflates the layout, asks the view model to load the list and observes
 * the shared GoodsLiveData; each non-empty list it emits rebuilds the fragments, adapter, tab
 * mediator and header from its first entry. Tab selection, onResume, the rules dialog and the back
 * and cart clicks read the fields the observer fills (goodList, rule, selectedId, couponId) and
 * send trace events. LiveData delivers nothing before the activity is started, so the tab listener
 * added later in onCreate is already in place when the first list builds the tabs.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseNANyuanBinding
import com.dalrizo.merchandise.sty_adapter.STY_TabLayoutBaseAdapter
import com.dalrizo.merchandise.sty_ui.sty_fragment.STY_NANYuanFragment
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_ui.sty_viewmodel.STY_NANYuanViewModel
import com.dalrizo.merchandise.sty_utils.GoodsLiveData
import com.dalrizo.merchandise.sty_utils.WebViewUtils
import app.image.ImageLoader
import java.util.ArrayList

/**
 * Registers this activity with ARouter under this path, so other pages open it by path rather than
 * by class.
 */
@Route(path = "/merchandise/piece_sale")
class NANYuanActivity : STY_BaseAppActivity() {

    private lateinit var binding: StyMerchandiseNANyuanBinding
    private lateinit var viewModel: STY_NANYuanViewModel
    private lateinit var titleInclude: RelativeLayout
    /**
     * Holds the last non-empty list from the observer; the tab listener indexes it by tab
     * position, and it stays empty until the first delivery, which its size check guards.
     */
    private var goodList: List<STY_GoodList> = arrayListOf()
    /**
     * Page to open first: the index of the entry whose id equals couponId, or 0 when none matches;
     * with several matches the last one wins.
     */
    private var selectedIndex = 0
    /**
     * Id of the tab last selected; empty until a tab is selected, which makes onResume skip its
     * reload.
     */
    private var selectedId = ""
    /**
     * Rules HTML from the first entry only, whichever tab is selected; empty until a list arrives.
     */
    private var rule = ""
    private var couponId = ""
    /**
     * Never reset, so on a second non-empty delivery the selections made while rebuilding are
     * reported as clicks.
     */
    private var tabInitialized = false //判断是否初始化完成

    private var activityName = ""//活动名称
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyMerchandiseNANyuanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleInclude = findViewById(R.id.nAndNTitleInclude)
        // With no extra the literal text "null" is stored, so no real id matches it, and that same
        // text is sent as object_id in onResume.
        couponId = intent.getStringExtra("coupon_id") ?: "null"

        viewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        )[STY_NANYuanViewModel::class.java]
        // This call's results are handled only through the GoodsLiveData observer below; nothing
        // is read back here.
        viewModel.loadPieceSaleList(this, mContext)
        // 监听注册
        GoodsLiveData.goodsListEvent.observe(this) { it ->
            if (it.size > 0) {
                binding.noneEmptyLL.visibility = View.GONE
                binding.pieceSaleProductsLL.visibility = View.VISIBLE
                titleInclude.findViewById<TextView>(R.id.commonbase_activity_appbar_title_right).visibility = View.VISIBLE
                // The title and rule come from the first entry even when several tabs exist.
                titleInclude.findViewById<TextView>(R.id.commonbase_activity_appbar_title).text = it[0].title_name
                rule = it[0].rule
                // A normal_list first entry switches to a plain list: no rules button and no
                // piece-sale area, whatever the other entries hold.
                if (it[0].normal_list) {
                    titleInclude.findViewById<TextView>(R.id.commonbase_activity_appbar_title_right).visibility = View.GONE
                    binding.pieceSaleProductsLL.visibility = View.GONE
                }
                // Three cases: one promotion entry shows its name as a fixed label; a normal_list
                // entry shows neither label nor tabs; two or more promotion entries show the tab
                // bar.
                if (it.size == 1 || it[0].normal_list) {
                    if (!it[0].normal_list) {
                        binding.nAndTabLayoutTv.visibility = View.VISIBLE
                        binding.nAndTabLayoutTv.text = it[0].name
                    } else {
                        binding.nAndTabLayoutTv.visibility = View.GONE
                    }
                    binding.nAndTabLayout.visibility = View.GONE

                } else {
                    binding.nAndTabLayout.visibility = View.VISIBLE

                }
                goodList = it
                // The banner appears only for a promotion with a non-empty image path.
                if (!TextUtils.isEmpty(it[0].image_path) && !it[0].normal_list) {
                    binding.nAndContentIv.visibility = View.VISIBLE
                    ImageLoader.loadImageWithUrlHeader(it[0].image_path, binding.nAndContentIv, false, "", null)
                } else {
                    binding.nAndContentIv.visibility = View.GONE

                }
                // 动态设置 模式
                if (it.size <= 3) {
                    binding.nAndTabLayout.tabMode = TabLayout.MODE_FIXED
                } else {
                    binding.nAndTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                }

                // Cleared first so a repeated delivery replaces the pages instead of appending to
                // them.
                fragments.clear()
                if (it[0].normal_list) {
                    // A normal_list entry yields one fragment for the first entry only, so
                    // selectedIndex is not updated and keeps its last value.
                    fragments.add(STY_NANYuanFragment().newInstance(it[0].id, it[0].normal_list))
                } else {
                    for (i in it.indices) {
                        fragments.add(STY_NANYuanFragment().newInstance(it[i].id, it[i].normal_list))
                        if (it[i].id == couponId) {
                            selectedIndex = i
                        }
                    }
                }
                binding.nAndViewPager.adapter = STY_TabLayoutBaseAdapter(this, fragments)

                // A new mediator is built on each delivery; tab titles come from the entry at the
                // same position, matching the fragment order built above.
                tabLayoutMediator = TabLayoutMediator(binding.nAndTabLayout, binding.nAndViewPager) { tab, position ->
                    tab.text = it[position].name
                }
                tabLayoutMediator!!.attach()
                // Must follow attach so the tab bar follows the pager to the start page.
                binding.nAndViewPager.currentItem = selectedIndex
                binding.nAndViewPager.offscreenPageLimit = 1
                // Set only after the tabs are attached and the start page chosen, so the
                // selections made during that setup skip the click trace below.
                tabInitialized = true
            } else {
                // Empty result: the empty view is shown with its own text and image, and the
                // piece-sale area and rules button are hidden.
                binding.noneEmptyLL.visibility = View.VISIBLE
                binding.nAndEmptyView.emptyTv.visibility = View.GONE
                binding.noneEmptyLL.findViewById<TextView>(R.id.emptyContextTv).text = resources.getString(R.string.sty_merchandisesty_goods_sorry_activity)
                binding.pieceSaleProductsLL.visibility = View.GONE
                binding.nAndEmptyView.emptyIv.setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
                titleInclude.findViewById<TextView>(R.id.commonbase_activity_appbar_title_right).visibility = View.GONE
                // The title falls back to the fixed text both when the activity_name extra is
                // missing and when it is empty.
                if (intent.getStringExtra("activity_name") != null) {
                    activityName = intent.getStringExtra("activity_name").toString()
                    if (!TextUtils.isEmpty(activityName)) {
                        titleInclude.findViewById<TextView>(R.id.commonbase_activity_appbar_title).text = activityName
                    } else {
                        titleInclude.findViewById<TextView>(R.id.commonbase_activity_appbar_title).text = "N件N元"
                    }
                } else {
                    titleInclude.findViewById<TextView>(R.id.commonbase_activity_appbar_title).text = "N件N元"
                }
            }
        }

        binding.nAndTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                LogUtils.wTag("Dssadadsdsdsdas", tabInitialized)
                // Loads the header message for the chosen group into nAndNTitleTv and remembers
                // its id for onResume and the rules trace; skipped until a list has arrived.
                if (goodList.size > 0 && tab != null) {
                    viewModel.loadListMessage(goodList[tab.position].id, binding.nAndNTitleTv)
                    selectedId = goodList[tab.position].id
                }
                // Only selections after setup are reported, so the automatic first selection is
                // not counted as a tab switch.
                if (tabInitialized) {
                    //埋点上报
                    STY_ChicvTraceLogManager.sendTraceData(
                        TraceType.CLICK,
                        TraceEvent.PROMOTE_PRODUCT_LIST,
                        mapOf(), TraceDpType.page_promote_product_list,
                        TraceLogType.EVENT,
                        TraceEventType.BEHAVIOR,
                        hashMapOf(
                            "bussiness" to TraceBussiness.activity,
                            "page_id" to "page_promote_product_list",
                            "page_name" to "page_promote_product_list",
                            "event_id" to "click_switch_tab"
                        )
                    )
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The rules button starts visible with this text; the observer hides it for empty or
        // normal_list results.
        titleInclude.findViewById<TextView>(R.id.commonbase_activity_appbar_title_right).text = resources.getString(R.string.sty_merchandisesty_rules)
        titleInclude.findViewById<TextView>(R.id.commonbase_activity_appbar_title_right).setOnClickListener { onRulesClick(it) }
        titleInclude.findViewById<ImageView>(R.id.commonbase_activity_appbar_left).setOnClickListener { onBackClick(it) }
        binding.nAndNTitleTvCart.setOnClickListener { onCartClick(it) }
    }

    /**
     * Initialized while the activity is constructed, before onCreate runs, so the observer can use
     * it though it is declared further down.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Nullable because it exists only after the first non-empty delivery; the observer replaces it
     * each time.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onDestroy() {
        super.onDestroy()
        // A list not yet handed out is dropped, so a later observer of the shared GoodsLiveData
        // does not receive it; the list itself is left whole, as other pages may hold it.
        GoodsLiveData.goodsListEvent.pending.set(false)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the header message on every return to the page, but only once a tab has been
        // selected.
        if (!TextUtils.isEmpty(selectedId)) {
            if (null != binding.nAndNTitleTv) {
                viewModel.loadListMessage(selectedId, binding.nAndNTitleTv)
            }
        }
        //埋点上报
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW,
            TraceEvent.NODATA,
            mapOf("object_type" to "activity"), TraceDpType.page_cart_makeup,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            hashMapOf(
                "bussiness" to TraceBussiness.activity.value,
                "page_id" to "page_promote_product_list",
                "page_name" to "page_promote_product_list",
                "object_id" to couponId
            )
        )

    }

    /**
     * 活动规则点击
     */
    private fun onRulesClick(view: View) {
        // Opens the rules as a bottom sheet dimmed to half; the close icon dismisses it, and the
        // web view shows the current rule after a fixed HTML header with a viewport and image-size
        // limits.
        STY_NiceDialog.init().setLayoutId(R.layout.sty_merchandise_n_activity_rules).setConvertListener(object : STY_ViewConvertListener() {
            override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
                holder.getView<AppCompatImageView>(R.id.activityRulesIv).setOnClickListener {
                    dialog.dismiss()
                }
                WebViewUtils.loadRichText(
                    holder.getView<WebView>(R.id.activityRulesWebView), "<!DOCTYPE html><html><head><meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;' name='viewport' /><style type='text/css'>*{padding:0;}img{max-width: 100%;max-height: 100%}</style><title></title></head><body style='padding-left:10px;padding-right:10px;padding-top:0px;padding-bottom:0px;position:relative;'>" + rule, true
                )
            }
        }).setDimAmount(0.5f).setGravity(Gravity.BOTTOM).show(supportFragmentManager)
        //埋点上报
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK,
            TraceEvent.PROMOTE_PRODUCT_LIST,
            mapOf(), TraceDpType.page_promote_product_list,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,
            hashMapOf(
                "bussiness" to TraceBussiness.activity,
                "page_id" to "page_promote_product_list",
                "page_name" to "page_promote_product_list",
                "event_id" to "click_rules",
                "object_type" to "activity",
                "object_id" to selectedId
            )
        )

    }

    private fun onBackClick(view: View) {
        // finish only asks the activity to close, so the trace below is still sent.
        finish()
        //埋点上报
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK,
            TraceEvent.PROMOTE_PRODUCT_LIST,
            mapOf(), TraceDpType.page_promote_product_list,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,
            hashMapOf(
                "bussiness" to TraceBussiness.activity,
                "page_id" to "page_promote_product_list",
                "page_name" to "page_promote_product_list",
                "event_id" to "click_btn_return"
            )
        )

    }

    private fun onCartClick(view: View) {
        //埋点上报
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK,
            TraceEvent.PROMOTE_PRODUCT_LIST,
            mapOf(), TraceDpType.page_promote_product_list,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,
            hashMapOf(
                "bussiness" to TraceBussiness.activity,
                "page_id" to "page_promote_product_list",
                "page_name" to "page_promote_product_list",
                "event_id" to "click_btn_cart"
            )
        )
        // The trace is sent first, then the cart page is opened through its scheme path.
        STY_ARouterUtil.schemeUrlActivity("/cartComponent/cart/home".toUri())

    }
}
