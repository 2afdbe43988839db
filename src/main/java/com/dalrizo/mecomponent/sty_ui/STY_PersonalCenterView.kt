/*
 * Renders the user-centre screen as a header on top of a paged, staggered list of recommended
 * goods. When the view attaches, initUI registers for EventBus and calls listRecommendedDate,
 * which builds the goods adapter and calls getHeaderView. getHeaderView inflates the header, runs
 * init to wire the order, wallet, coupon and service rows, and loads page 1 through
 * goodsDetailsRefresh. Shared NetUser, NetOrders and STY_NetMyCoupon providers feed the badge
 * counts into the views that uiSetItemData stored on the ItemType constants; those listeners are
 * added on attach and removed on detach. fragmentSty must be assigned before attach, because the
 * activity lookups, string lookups and login-gated clicks read it. Each time the view becomes
 * visible, uiUpdate refreshes the login state, the push dot and the network counts.
 */
package com.dalrizo.mecomponent.sty_ui

import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseFragment
import com.dalrizo.commonbase.sty_extension.setFakeBold
import com.dalrizo.commonbase.sty_extension.setOnNoDoubleClick
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_nicedialog.sty_login.STY_CustomerLevelDialog
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_ContactWaySelectorDialog
import com.dalrizo.commonbase.sty_utils.STY_CustomerServiceEntranceUtils
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_HomeCouponsUtils
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse
import com.dalrizo.commonbase.sty_utils.STY_MultiTypeAdapter
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_StatusNavUtils
import com.dalrizo.commonbase.sty_utils.STY_StringUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_net.NetOrders
import com.dalrizo.mecomponent.sty_net.STY_NetMyCoupon
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils
import com.dalrizo.merchandise.sty_utils.RecommendedGoodsLoader
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import events.ChangePasswordEvent
import events.CouponsStateEvent
import events.LoginExpireEvent
import events.LoginStateEvent
import events.RefreshEvent
import app.settings.cache.ResponseSettingsCache
import app.model.collection.CollectionGoodsItem

/**
 * The primary constructor passes all four style arguments to LinearLayout. The secondary
 * constructors fill the missing style arguments with 0, so the view can be inflated from XML or
 * created in code.
 */
class STY_PersonalCenterView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * attrs defaults to null, so `STY_PersonalCenterView(context)` also works.
     */
    constructor(context: Context?, attrs: AttributeSet? = null) : this(context, attrs, 0)

    private val _self = this

    /**
     * Resolved through fragmentSty on every read, so it is null until fragmentSty is assigned and
     * whenever the fragment has no activity.
     */
    private val _activity: FragmentActivity?
        get() = fragmentSty?.activity

    /**
     * This is a getter, so each read builds a new STY_MyCoroutineScope rather than returning a
     * stored instance.
     */
    private val _taskScope: STY_MyCoroutineScope
        get() = STY_MyCoroutineScope()

    /**
     * Returns without effect when no activity is reachable; otherwise forwards the flag to
     * STY_Tools.
     */
    private fun _setImmersiveStatusBar(on: Boolean) {
        val activity = _activity ?: return
        STY_Tools.setImmersivestatusBar(activity, on)

    }

    /**
     * Binds the inflated header, so rootHeaderView must already be set (getHeaderView does this);
     * without it the call returns at once. The opening block re-evaluates three visibilities: the
     * flip background, the wallet row and the Contact Us row.
     */
    internal fun init() {
        val headerView = rootHeaderView ?: return
        val panelBg = headerView.findViewById<ImageView>(R.id.mecomponent_panel_bg)
        if (STY_Tools.isNeedFlip()) {
            panelBg.visibility = View.VISIBLE
        } else {
            panelBg.visibility = View.GONE
        }
        // The wallet row is shown only to a logged-in user whose stored walletStatus is exactly
        // "0" or "1". Any other value, including a missing one, hides the row.
        if (STY_GlobalFunc.hasLogin()) {
            if (STY_UserSPUtils.getInstance().getString("walletStatus") == "0" || STY_UserSPUtils.getInstance().getString("walletStatus") == "1") {
                headerView.findViewById<ViewGroup>(R.id.mecomponent_personalcenter_text_Wallet).visibility = View.VISIBLE
            } else {
                headerView.findViewById<ViewGroup>(R.id.mecomponent_personalcenter_text_Wallet).visibility = View.GONE
            }
        } else {
            headerView.findViewById<ViewGroup>(R.id.mecomponent_personalcenter_text_Wallet).visibility = View.GONE
        }

        // The logic is inverted: when customerService returns true for "user_center_page", the
        // Contact Us row is hidden, and it is shown otherwise.
        if (STY_CustomerServiceEntranceUtils().customerService("user_center_page")) {
            headerView.findViewById<View>(R.id.mecomponent_personalcenter_text_Contact_Us).visibility = View.GONE
        } else {
            headerView.findViewById<View>(R.id.mecomponent_personalcenter_text_Contact_Us).visibility = View.VISIBLE
        }
        // The visibility updates above run on every call, including re-runs from
        // walletStatusEvent. Everything below runs once per header, because it attaches click
        // listeners and adds to margins.
        if (_isInit) return

        _isInit = true

        // Shifts the top panel below the status bar by adding the status bar height to its
        // topMargin, and only when its params are RelativeLayout params. For example, a 24 px
        // status bar and a 10 px margin give 34 px.
        _activity?.also {
            headerView.findViewById<LinearLayout>(R.id.mecomponent_panel_top)?.run {
                val statusBarHeight = STY_StatusNavUtils.getStatusBarHeight(it)
                val p = this.layoutParams
                if (p is RelativeLayout.LayoutParams) {
                    p.topMargin += statusBarHeight
                }
            }
        }

        headerView.findViewById<View>(R.id.mecomponent_personalcenter_panel_name)?.let {
            it.setOnNoDoubleClick { uiBtnName() }
        }

        // These cached views are read again later by uiUpdateLoginState.
        _viewTextName = headerView.findViewById(R.id.mecomponent_personalcenter_text_name)
        _viewTextDesc = headerView.findViewById(R.id.mecomponent_personalcenter_text_desc)
        // trueOrNull passes true when logged in and null otherwise, which is the same null value
        // uiUpdateLoginState uses for the logged-out state.
        _viewTextDesc?.setVisibilityFlag(STY_GlobalFunc.hasLogin().trueOrNull())

        // replaceMessage fills the welcome template, substituting the app name under the key
        // "appname".
        val map = HashMap<String, String>()
        map["appname"] = resToString(R.string.app_name)
        _viewTextDesc?.text = STY_StringUtils.replaceMessage(
            resToString(R.string.sty_commonbase_personalcenter_Welcome_to),
            map
        )
        // The level icon and the level view both open the same customer-level bottom dialog. Its
        // peekHeight is set to the full screen height from the system display metrics, so the
        // collapsed state already spans the whole screen.
        _viewTextLevel = headerView.findViewById<ImageView>(R.id.mecomponent_personalcenter_level_img)?.apply {
            setOnClickListener {
                val sty_CustomerLevelDialog = STY_CustomerLevelDialog(context)
                val peekHeight: Int = Resources.getSystem().displayMetrics.heightPixels
                sty_CustomerLevelDialog.behavior?.peekHeight = peekHeight
                sty_CustomerLevelDialog.show()
            }
        }
        // This is the same view tree as headerView. uiUpdateLoginState later casts this frame's
        // params to RelativeLayout.LayoutParams, so the frame's parent must be a RelativeLayout.
        _viewFrameLevel = rootHeaderView?.findViewById<FrameLayout>(R.id.mecomponent_personalcenter_customer_level)
        headerView.findViewById<View>(R.id.mecomponent_personalcenter_level_view)?.apply {
            setOnClickListener {
                val sty_CustomerLevelDialog = STY_CustomerLevelDialog(context)
                val peekHeight: Int = Resources.getSystem().displayMetrics.heightPixels
                sty_CustomerLevelDialog.behavior?.peekHeight = peekHeight
                sty_CustomerLevelDialog.show()
            }
        }

        // The login gate uses fragmentSty's activity. fragmentSty must be non-null when the row is
        // tapped, or the `!!` throws.
        headerView.findViewById<View>(R.id.mecomponent_personalcenter_text_all)
            ?.setOnNoDoubleClick {
                STY_GlobalFunc.isLoginAndGo(fragmentSty!!.requireActivity()) { uiBtnAll() }
            }

        headerView.findViewById<TextView>(R.id.mecomponent_text_title_myOrders)?.setFakeBold(true)
        headerView.findViewById<TextView>(R.id.mecomponent_text_title_services)?.setFakeBold(true)

        // Each row gets its icon, title and badge views bound into its ItemType. The order rows,
        // wallet and coupon pass through isLoginAndGo, while Contact Us, Tracking Order, Wishlist
        // and Track navigate directly.
        uiSetItemData(R.id.mecomponent_personalcenter_text_Unpaid, R.mipmap.sty_mecomponent_icon_unpaid, resToString(R.string.sty_commonbase_personalcenter_Unpaid), ItemType.Unpaid) {
            STY_GlobalFunc.isLoginAndGo(fragmentSty!!.requireActivity()) { uiBtnUnpaid() }
        }
        uiSetItemData(R.id.mecomponent_personalcenter_text_Processing, R.mipmap.sty_mecomponent_icon_processing, resToString(R.string.sty_commonbase_personalcenter_Processing), ItemType.Processing) {
            STY_GlobalFunc.isLoginAndGo(fragmentSty!!.requireActivity()) { uiBtnProcessing() }
        }
        uiSetItemData(R.id.mecomponent_personalcenter_text_Shipped, R.mipmap.sty_mecomponent_icon_shipped, resToString(R.string.sty_commonbase_personalcenter_Shipped), ItemType.Shipped) {
            STY_GlobalFunc.isLoginAndGo(fragmentSty!!.requireActivity()) { uiBtnShipped() }
        }
        uiSetItemData(R.id.mecomponent_personalcenter_text_Returns, R.mipmap.sty_mecomponent_icon_returns, resToString(R.string.sty_commonbase_personalcenter_Returns), ItemType.Returns) {
            STY_GlobalFunc.isLoginAndGo(fragmentSty!!.requireActivity()) { uiBtnReturns() }
        }

        uiSetItemData(R.id.mecomponent_personalcenter_text_Wallet, R.mipmap.sty_mecomponent_icon_wallet, resToString(R.string.sty_commonbase_personalcenter_Wallet), ItemType.Wallet) {
            STY_GlobalFunc.isLoginAndGo(fragmentSty!!.requireActivity()) { uiBtnWallet() }
        }

        //优惠券
        val mecomponent_icon_my_coupon = R.mipmap.sty_mecomponent_icon_coupon_au
        uiSetItemData(R.id.mecomponent_personalcenter_text_Coupon, mecomponent_icon_my_coupon, resToString(R.string.sty_commonbase_personalcenter_Coupon), ItemType.Coupon) {
            STY_GlobalFunc.isLoginAndGo(fragmentSty!!.requireActivity()) { uiBtnCoupon() }
        }

        uiSetItemData(R.id.mecomponent_personalcenter_text_Contact_Us, R.mipmap.sty_mecomponent_icon_contact_au, resToString(R.string.sty_commonbase_personalcenter_ContactUs), ItemType.ContactUs) {
            uiBtnContactUs()
        }
        uiSetItemData(R.id.mecomponent_personalcenter_text_Tracking_Order ,R.mipmap.sty_mecomponent_icon_tracking_order_au,resToString(R.string.sty_commonbase_personalcenter_Tracking_Order), ItemType.TrackingOrder) {
            uiBtnTrackingOrder()
        }

        // Wishlist and Track open in-app routes through schemeUrlActivity without any login gate.
        uiSetItemData(R.id.mecomponent_personalcenter_text_collection, R.mipmap.sty_commonbase_icon_wishlist, resToString(R.string.sty_commonbase_collection_Wishlist), ItemType.Wishlist) {
            STY_ARouterUtil.schemeUrlActivity("/me/app_internal_wishlist".toUri())
        }
        uiSetItemData(R.id.mecomponent_personalcenter_text_track, R.mipmap.sty_mecomponent_icon_track, resToString(R.string.sty_commonbase_collection_Track), ItemType.Track) {
            STY_ARouterUtil.schemeUrlActivity("/me/app_internal_track".toUri())
        }

        // The header's inner list uses a vertical LinearLayoutManager and a multi-type adapter
        // with one view type per MultiTypeAdapterItemType entry, which gives two.
        val recview = headerView.findViewById<RecyclerView>(R.id.mecomponent_recyclerView)

        recview?.apply {
            layoutManager =
                LinearLayoutManager(this@STY_PersonalCenterView.fragmentSty!!.activity).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            _adapterRecords = STY_MultiTypeAdapter(MultiTypeAdapterItemType.values().size, AdapterItemConverter)
            adapter = _adapterRecords
        }

        // This lookup has no null check, so the header layout must contain this id.
        val swipeLayout = headerView.findViewById<SwipeRefreshLayout>(R.id.mecomponent_swipeLayout)
        swipeLayout.isEnabled = false


        // Fills the BottomAdPage section with one placeholder entry. _adapterRecords is lateinit
        // and is assigned only inside the recview block above, so the header must contain
        // mecomponent_recyclerView.
        _adapterRecords.setListWithType(MultiTypeAdapterItemType.BottomAdPage.ordinal, listOf(""))

        // Starts with cleared badges, then requests the ad page and the register poster; the empty
        // callback discards the poster result.
        uiClearRedPoint()
        netAdPage()
        netRegisterAd(null) { _, _ -> }
    }

    /**
     * Requests User_Center ads, keeps only entries with can_show == true and uses the first one.
     * For example, [A(can_show=false), B(can_show=true, link_type="coupon_module")] selects B and
     * renders a coupon block. Any other link_type is drawn into the ad image view instead.
     */
    private fun netAdPage() {
        LogUtils.wTag("sasssssassas","sasssssassas")
        STY_NetAd.netAdPage(STY_NetAd.AdPageType.User_Center, null) { adData, message ->
            adData?.let {
                val mVm = it.data?.filter { r -> r.can_show == true }
                if (!mVm.isNullOrEmpty()) {
                    mVm[0].let { dataBean ->
                        if (dataBean.link_type == "coupon_module") {
                            val frameLayout = rootHeaderView?.findViewById<LinearLayout>(
                                R.id.separateCouponRedemptionAllAllLL
                            )
                            if (frameLayout != null) {
                                LogUtils.wTag("dasdsadsdsdsadssddsadsa",frameLayout)
                                frameLayout.setVisibilityFlag(true)

                                // The block descriptor carries the ad's settings (null when
                                // absent) and its id as a string; "2" and PERSON_PAGE are passed
                                // to couponsDataView unchanged.
                                var homeMultiType = STY_HomeMultiType()
                                if (dataBean?.link_detail?.settings != null) {
                                    homeMultiType.settings = dataBean?.link_detail?.settings
                                } else {
                                    homeMultiType.settings = null
                                }
                                homeMultiType.id = dataBean.id.toString()
                                // The coupon block is built only while an activity is reachable,
                                // because it needs that activity's supportFragmentManager.
                                _activity?.let {
                                    val sty_homeUtilsSty: STY_HomeCouponsUtils = STY_HomeCouponsUtils()
                                    sty_homeUtilsSty.couponsDataView(_activity!!, it.supportFragmentManager, frameLayout, homeMultiType, "2",TraceDpType.PERSON_PAGE)
                                }
                            }
                        } else {
                            // For non-coupon ads, the image view binds the ad data and is then
                            // made visible.
                            val imageView = rootHeaderView?.findViewById<STY_RadiusImageView>(R.id.mecomponent_imageview_ad)
                            imageView?.parsingData(dataBean,"")
                            imageView?.setVisibilityFlag(true)
                        }

                    }
                }
            }
        }
    }

    /**
     * Does nothing when logged out. The callback ignores the response.
     */
    private fun netAuthMe() {
        if (!STY_GlobalFunc.hasLogin()) return
        NetUser.netAuthMe(null) { _, _ -> }
    }

    /**
     * When logged in, requests page 1 of unused coupons; the empty callback ignores the response,
     * so the coupon badge changes only through the _providerCoupon listener registered in
     * onAttachedToWindow. When logged out, clears all badges.
     */
    private fun netCoupon() {
        if (STY_GlobalFunc.hasLogin()) {
            STY_NetMyCoupon.netCoupon(STY_NetMyCoupon.CouponStatus.Unused, 1, null) { _, _ -> }
        } else {
            uiClearRedPoint()
        }
    }

    /**
     * Follows the same pattern as netCoupon: order counts reach the badges only through the
     * _providerOrderStatusCount listener, and logging out clears them.
     */
    private fun netOrderStatusCount() {
        if (STY_GlobalFunc.hasLogin()) {
            NetOrders.netOrderStatusCount(null) { _, _ -> }
        } else {
            uiClearRedPoint()
        }
    }

    /**
     * Sends a GET to the poster endpoint with key=register. The body is parsed as a list of
     * DataDTO and wrapped in ResponseRegisterAd, and responseWrapper hands the result or message
     * to function.
     */
    private fun netRegisterAd(context: Context?, function: (STY_NetAd.ResponseRegisterAd?, String?) -> Unit) {
        val url = STY_Api.adPagePoster
        STY_NewBaseApi.get(url, mapOf("key" to "register"), STY_Tools.responseWrapper(context, function) { _, s -> STY_NetAd.ResponseRegisterAd(com.dalrizo.commonbase.sty_utils.STY_JsonUtils.JsonStringToList(s, STY_NetAd.ResponseRegisterAd.DataDTO::class.java)) })
    }

    /**
     * Requires a reachable activity that is an AppCompatActivity; otherwise the `!!` or the cast
     * throws.
     */
    private fun uiBtnContactUs() {
        STY_ContactWaySelectorDialog(_activity!! as AppCompatActivity, "page_user_centre", "", "tabbar_index?type=me").show()
    }

    /**
     * Logs a CLICK trace on the person page before routing to settings.
     */
    private fun uiBtnSetting() {
        STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK, TraceEvent.settings, emptyMap(), TraceDpType.PERSON_PAGE, TraceLogType.EVENT, TraceEventType.BEHAVIOR,emptyMap())
        
        val url = "/me/mySettings".toUri()
        STY_ARouterUtil.schemeUrlActivity(url)
    }

    private fun uiBtnTrackingOrder() {
        val url="/me/myTrackingOrder".toUri()
        STY_ARouterUtil.schemeActivity(url,"trackingOrder","tracking_order")
    }


    /**
     * Logs the wallet click under the pay business on the wallet page, then opens the wallet
     * route.
     */
    internal fun uiBtnWallet() {

        val logMap = mapOf(
            "bussiness" to TraceBussiness.pay.value,
            "page_id" to "page_user_centre",
            "event_id" to "click_wallet"
        )
        STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK, TraceEvent.NODATA, emptyMap(), TraceDpType.WALLET_PAGE,TraceLogType.EVENT, TraceEventType.BEHAVIOR,logMap)

        val url="/me/wallet".toUri()
        STY_ARouterUtil.schemeUrlActivity(url)
    }

    /**
     * Each order-status button goes through STY_LimitResponse with the same route key and 800L.
     * Only the Action argument differs: All, Processing, Returns, Shipped or Unpaid.
     */
    internal fun uiBtnAll() {
        STY_LimitResponse("/order/myOrders", 800L).go {
            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/myOrders".toUri(), mapOf("Action" to STY_GlobalVariable.OrderType.All))
        }
    }

    internal fun uiBtnCoupon() {
        STY_ARouterUtil.schemeUrlActivity("/me/myCoupon".toUri())
    }

    /**
     * The block is empty, so tapping the name only runs the login gate.
     */
    private fun uiBtnName() {
        STY_GlobalFunc.isLoginAndGo(_activity!!) { }
    }

    internal fun uiBtnProcessing() {
        STY_LimitResponse("/order/myOrders", 800L).go {
            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/myOrders".toUri(), mapOf("Action" to STY_GlobalVariable.OrderType.Processing))
        }
    }

    private fun uiBtnPush() {
        STY_ARouterUtil.schemeUrlActivity("/me/push".toUri())
    }

    internal fun uiBtnReturns() {
        STY_LimitResponse("/order/myOrders", 800L).go {
            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/myOrders".toUri(), mapOf("Action" to STY_GlobalVariable.OrderType.Returns))
        }
    }

    internal fun uiBtnShipped() {
        STY_LimitResponse("/order/myOrders", 800L).go {
            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/myOrders".toUri(), mapOf("Action" to STY_GlobalVariable.OrderType.Shipped))
        }
    }

    internal fun uiBtnUnpaid() {
        STY_LimitResponse("/order/myOrders", 800L).go {
            STY_ARouterUtil.schemeUrlActivityWithArgs("/order/myOrders".toUri(), mapOf("Action" to STY_GlobalVariable.OrderType.Unpaid))
        }
    }

    /**
     * Guards the one-time part of init. getHeaderView resets it to false before running init on a
     * newly inflated header.
     */
    private var _isInit = false
    private var _viewTextName: TextView? = null
    private var _viewTextLevel: ImageView? = null
    private var _viewFrameLevel: FrameLayout? = null
    private var _viewTextDesc: TextView? = null
    /**
     * Either inflated by getHeaderView or recovered from the adapter's header layout; every header
     * lookup in this class goes through it.
     */
    var rootHeaderView: View? = null

    /**
     * Assigned by the host. _activity, resToString and the login-gated clicks all depend on it.
     */
    var fragmentSty: STY_BaseFragment? = null
    private lateinit var _adapterRecords: STY_MultiTypeAdapter
    /**
     * These are shared providers. This view registers listeners on them, keyed by itself, in
     * onAttachedToWindow and removes them in onDetachedFromWindow.
     */
    private val _providerUserTokenData = NetUser.providerUserTokenData
    private val _providerAuthMe = NetUser.providerAuthMe
    private val _providerOrderStatusCount = NetOrders.providerOrderStatusCount
    private val _providerCoupon = STY_NetMyCoupon.providerCoupon

    /**
     * Falls back to an empty string when fragmentSty or its activity is null, so titles set during
     * init are blank if fragmentSty is not yet assigned.
     */
    private fun resToString(@StringRes id: Int): String = fragmentSty?.activity?.resources?.getString(id) ?: ""

    /**
     * Pushes null into both providers. Their listeners turn null into 0, which hides every order
     * badge and the coupon badge.
     */
    private fun uiClearRedPoint() {
        _providerOrderStatusCount.notifyListeners(null)
        _providerCoupon.notifyListeners(null)
    }


    /**
     * Finds the row by id inside the header, sets the icon as the background and the title, hides
     * the badge and sets its count to "0". It then stores the badge views on the ItemType constant
     * so uiUpdateRedPoint can reach them. Enum constants are process-wide, so a newer header
     * overwrites these references, and a row missing from the header leaves the old ones in place.
     */
    private fun uiSetItemData(@IdRes id: Int, @DrawableRes drawable: Int, s: String, type: ItemType, onClick: (View) -> Unit) {
        rootHeaderView?.findViewById<View>(id)?.run {
            findViewById<ImageView>(R.id.mecomponent_icon).setBackgroundResource(drawable)
            findViewById<TextView>(R.id.mecomponent_title).text = s

            type.viewNumBg = findViewById<View>(R.id.sty_commonbase_num_bg)?.apply { setVisibilityFlag(false) }
            type.viewNum = findViewById<TextView>(R.id.sty_commonbase_num)?.apply { text = "0" }

            setOnNoDoubleClick { onClick(it!!) }
        }
    }

    /**
     * Switches the header between the logged-in and logged-out states and moves the level frame
     * accordingly. It also applies the member-label switch from the cached settings.
     */
    private fun uiUpdateLoginState() {

        if (STY_GlobalFunc.hasLogin()) {
            // "Nameless One" is used only when getString returns null.
            _viewTextName?.text = STY_UserSPUtils.getInstance().getString("USER_NAME") ?: "Nameless One"
            _viewTextDesc?.setVisibilityFlag(true)
            rootHeaderView?.findViewById<TextView>(R.id.mecomponent_personalcenter_text_name_tip)?.visibility = View.GONE

            // The level icon comes from the first check that matches: S1, then S2, then S3, then
            // the zero icon. For example, "S2,S3" shows level two, because S2 is tested first.
            val userTag = STY_UserSPUtils.getInstance().getString("USER_TAGE")
            when {
                userTag.contains("S1") -> {
                    _viewTextLevel?.setBackgroundResource(R.mipmap.sty_mecomponent_icon_level_one)
                }
                userTag.contains("S2") -> {
                    _viewTextLevel?.setBackgroundResource(R.mipmap.sty_mecomponent_icon_level_two)
                }
                userTag.contains("S3") -> {
                    _viewTextLevel?.setBackgroundResource(R.mipmap.sty_mecomponent_icon_level_three)
                }
                else -> {
                    _viewTextLevel?.setBackgroundResource(R.mipmap.sty_mecomponent_icon_level_zero)
                }

            }
            // 获取布局参数
            val params= _viewFrameLevel?.layoutParams as RelativeLayout.LayoutParams
            // 移除之前设置的靠右对齐规则
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            // 添加到某个控件的右边的规则，这里参数是控件的ID
            params.addRule(RelativeLayout.RIGHT_OF, R.id.mecomponent_personalcenter_text_name)
            // 设置与左边控件的间距
            params.leftMargin =10
            // 应用新的布局参数
            _viewFrameLevel?.layoutParams = params

        } else {

            // In the logged-out state, the level frame is re-anchored to the parent's right edge
            // instead of next to the name.
            _viewTextName?.text = resToString(R.string.sty_commonbase_personalcenter_Sign_In_Register)
            _viewTextDesc?.setVisibilityFlag(null)
            rootHeaderView?.findViewById<TextView>(R.id.mecomponent_personalcenter_text_name_tip)?.visibility = View.VISIBLE
            _viewTextLevel?.setBackgroundResource(R.mipmap.sty_mecomponent_icon_level_zero)
            // 获取布局参数
            val params= _viewFrameLevel?.layoutParams as RelativeLayout.LayoutParams
            // 移除位于名字右边的规则
            params.removeRule(RelativeLayout.RIGHT_OF)
            // 靠父布局右对齐
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            // 设置边距
            params.leftMargin =0
            params.rightMargin =20
            // 应用新的布局参数
            _viewFrameLevel?.layoutParams = params

        }

        // The member label frame is shown only when the cached settings have member_label_switch
        // equal to "1"; an empty cache hides it.
        var response: STY_ResponseSettingsDataNew? = ResponseSettingsCache.responseSettingsProvider.value

        if ("1" == response?.member_label_switch){
            rootHeaderView?.findViewById<FrameLayout>(R.id.mecomponent_personalcenter_customer_level)?.visibility = View.VISIBLE
        }else{
            rootHeaderView?.findViewById<FrameLayout>(R.id.mecomponent_personalcenter_customer_level)?.visibility = View.GONE
        }
    }

    /**
     * The badge background is visible only for num > 0. The text is formatted by
     * STY_Tools.change99.
     */
    private fun uiUpdateRedPoint(type: ItemType, num: Int) {
        type.viewNumBg?.run { setVisibilityFlag(num > 0) }
        type.viewNum?.text = STY_Tools.change99(num)
    }

    /**
     * Reloads the ad page only when the event reports a change, because the coupon block comes
     * from that request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addCouponsStateEvent(event: CouponsStateEvent?) {
        event?.apply {
            if (this.isChanged())
                netAdPage()
        }

    }


    /**
     * goodsAllListData is passed to the adapter's constructor, and the refresh and collection
     * handlers mutate it in place before notifying the adapter.
     */
    var goodsDetailsAdapterSty: STY_GoodListAdapter? = null
    var goodsAllListData: MutableList<MultiItemEntity> = mutableListOf<MultiItemEntity>()
    /**
     * page is the 1-based page number for the goods request; load-more increments it, and
     * getHeaderView and login reset it to 1.
     */
    public var page:Int=1
    public var limit:Int=20


    /**
     * Page 1 replaces the list, and later pages append to it. A batch of fewer than 20 ends
     * load-more, while 20 or more marks it complete. When type is true and page > 1, only the new
     * range is notified, offset by the header count. For example, with 1 header, 20 existing items
     * and 20 new ones, the insert starts at 1 + 40 - 20 = 21 and covers 20 items.
     */
    fun goodsDetailsRefresh(token: String, type: Boolean) {
        RecommendedGoodsLoader().loadRecommendedGoods(token, type, page, "user-center") { goodsAllList:List<MultiItemEntity> ->
            if (page == 1) {
                goodsAllListData.clear()
            }
            goodsAllListData.addAll( goodsAllList )
            // The section tip is visible only while the list has items.
            this.rootHeaderView?.findViewById<LinearLayout>(R.id.mecomponent_recyclerView_all_tip)?.let {
                if (goodsAllListData.isEmpty()) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            }
            if (goodsAllList.size < 20) {
                goodsDetailsAdapterSty!!.loadMoreModule.loadMoreEnd()
            } else {
                goodsDetailsAdapterSty!!.loadMoreModule.loadMoreComplete()
            }
            if (type && page > 1){
                goodsDetailsAdapterSty!!.notifyItemRangeInserted(goodsDetailsAdapterSty!!.headerLayoutCount + goodsAllListData.size - goodsAllList.size, goodsAllList.size)
            }else{
                goodsDetailsAdapterSty!!.notifyDataSetChanged()
            }
        }// end of loadRecommendedGoods
    }

    /**
     * Sets up the outer goods list as a staggered grid and disables its swipe layout. It creates
     * the adapter over goodsAllListData and configures load-more, then builds the header through
     * getHeaderView.
     */
    fun listRecommendedDate() {
        STY_StaggeredGridLayoutUtils().configureStaggeredGrid(
            context,
            findViewById<RecyclerView>(R.id.mecomponent_recyclerView_all),
            1
        )
        findViewById<View>(R.id.mecomponent_swipeLayout_all).isEnabled = false

        goodsDetailsAdapterSty = STY_GoodListAdapter(_activity,context, goodsAllListData,_activity?.supportFragmentManager,"4","11",STY_ActivityPageType.GOODSDETAILS,"","",true)

        findViewById<RecyclerView>(R.id.mecomponent_recyclerView_all).adapter = goodsDetailsAdapterSty
        // Adapter position 0 is the header, so exposure events at position 0 are skipped. For
        // example, position 3 maps to list index 2 and is reported as rank 3. itemType 1 is a
        // goods item and itemType 2 is an ad.
        goodsDetailsAdapterSty!!.setVisibilityListener { isExposure, position ->
            if (goodsAllListData.isNotEmpty() && position > 0) {
                val relativePosition = position - 1  // Adjusted position to account for the header view
                if (relativePosition < goodsAllListData.size) {
                    val exposureType = if (isExposure) ExposeType.ADD.value else ExposeType.DELETE.value
                    if (goodsAllListData[relativePosition].itemType == 1) {
                        val item = goodsAllListData[relativePosition] as STY_GoodListDataDTO
                        exposureTraceData(item, relativePosition, "GoodsListActivity_pro_" + item.id, exposureType)
                    }else if (goodsAllListData[relativePosition].itemType == 2) {
                        val item = goodsAllListData[relativePosition] as STY_GoodsListAdvertisingData
                        exposureTraceDataAds(item, relativePosition, "GoodsListActivity_ads_" + item.id, exposureType)
                    }
                }
            }
        }


        // Each load-more call increments page and fetches with type true, so goodsDetailsRefresh
        // notifies only the inserted range.
        goodsDetailsAdapterSty!!.loadMoreModule.setOnLoadMoreListener {
            page ++
            limit =20
            goodsDetailsRefresh("",true)
        }
        goodsDetailsAdapterSty!!.loadMoreModule.isEnableLoadMore = true
        goodsDetailsAdapterSty!!.loadMoreModule.isAutoLoadMore = true
        // With this set to false, BaseRecyclerViewAdapterHelper does not trigger load-more when
        // the first page does not fill the screen.
        goodsDetailsAdapterSty!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Besides attaching the header, this call also resets page to 1 and loads the first batch.
        getHeaderView()
    }




    /**
     * When the adapter has no header yet, inflates a new one, resets _isInit so init runs its
     * one-time part, and attaches the header. Removing before adding keeps a single copy.
     * Otherwise it recovers rootHeaderView from the first child of headerLayout. In both cases it
     * resets page to 1 and loads.
     */
    fun getHeaderView() {
        goodsDetailsAdapterSty?.let { mAdapterThisSty ->
            if (mAdapterThisSty.headerLayoutCount <= 0) {
                rootHeaderView = View.inflate(
                    mAdapterThisSty.context,
                    R.layout.sty_mecomponent_activity_personalcenter_header,null
                )

                _isInit = false
                init()

                mAdapterThisSty.removeHeaderView(rootHeaderView!!)
                mAdapterThisSty.addHeaderView(rootHeaderView!!)
            } else {
                rootHeaderView = mAdapterThisSty.headerLayout?.getChildAt(0)
            }
        }
        page = 1
        goodsDetailsRefresh("",true)
    }//end of getHeaderView

    /**
     * Prices and sku come from the first SKU only and stay empty strings when skus is null or
     * empty. rank is 1-based, so position 0 is reported as 1. traceType is ExposeType ADD or
     * DELETE, and exposeKey identifies the item to the exposure logger.
     */
    fun exposureTraceData(dataSty: STY_GoodListDataDTO, position: Int, exposeKey: String, traceType: String) {
        // Ensure skus list is not null and has at least one element
        val skusNotEmpty = dataSty.skus?.isNotEmpty() ?: false

        // Variables to hold the SKU-related values, defaulting to empty strings if skus list is empty
        var origin_price: String = ""
        var special_price: String = ""
        var sku: String = ""

        if (skusNotEmpty) {
            origin_price = dataSty.skus?.get(0)?.origin_price ?: ""
            special_price = dataSty.skus?.get(0)?.special_price ?: ""
            sku = dataSty.skus?.get(0)?.sku ?: ""
        }

        // Create data map
        val dataMap = mapOf(
            "product" to (dataSty.id ?: ""),
            "sku" to sku,
            "category" to dataSty.product_basic_category.toString(),
            "brand" to "ACMEBRAND",
            "original_price" to origin_price,
            "price" to special_price,
            "rank" to position + 1
        )


        val logMap = mapOf(
            "bussiness" to TraceBussiness.product.value,
            "page_id" to "page_user_centre",
            "page_name" to "page_user_centre",
            "page_module" to "recommend",
            "event_id" to "impression_product"
        )

        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION,
            TraceEvent.product_list_product_impression,
            dataMap,
            TraceDpType.PERSON_PAGE,
            TraceLogType.EVENT,
            TraceEventType.IMPRESSION,
            logMap,
            exposeKey,
            traceType
        )

    }

    /**
     * An ad of type "10" is logged with module "picture"; every other type is logged as "keyword".
     * rank is 1-based, as in exposureTraceData.
     */
    fun exposureTraceDataAds(dataSty: STY_GoodsListAdvertisingData, position: Int, exposeKey: String, traceType: String) {
        val recouComType= if (dataSty.type=="10"){
            "picture"
        }else{
            "keyword"
        }
        val dataMap = mapOf(
            "adv" to (dataSty.id ?: ""),
            "rank" to position + 1,
            "url" to (dataSty.deep_path ?: ""),
            "image_link" to (dataSty.image_path ?: ""),
            "module_rank" to ""

        )

        val logMap = mapOf(
            "bussiness" to TraceBussiness.adv.value,
            "page_id" to "page_user_centre",
            "page_name" to "page_user_centre",
            "page_module" to recouComType,
            "event_id" to "impression_advertise"
        )
        STY_ChicvTraceLogExpose.sendTraceData(
            TraceType.IMPRESSION,
            TraceEvent.ADVERTISE,
            dataMap,
            TraceDpType.PERSON_PAGE,
            TraceLogType.EVENT,
            TraceEventType.IMPRESSION,
            logMap,
            exposeKey,
            traceType
        )
    }

    /**
     * Sets in_wish to isChecked on every goods item whose id equals any id in the list after
     * toInt().toString(), so "007" matches "7" and a non-numeric id throws NumberFormatException.
     * position keeps the last matching index and stays 0 when nothing matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goodCollectionEvent(b: CollectionGoodsItem?) {
        if (b == null) return
        var position = 0
        for (i in goodsAllListData.indices) {
            if (goodsAllListData[i].itemType == 1) {
                val datum = goodsAllListData[i] as STY_GoodListDataDTO
                for (j in 0 until b.cancelCollectionList.size) {
                    if (datum.id == b.cancelCollectionList[j].toInt().toString()) {
                        datum.in_wish = b.isChecked
                        position = i
                    }
                }
            }
        }
        // A single-id event refreshes one row, shifted by one for the header; larger lists refresh
        // the whole adapter.
        if (b.cancelCollectionList.size == 1) {
            // Position is offset by one for the header view
            goodsDetailsAdapterSty?.notifyItemChanged(position + 1)
        } else {
            goodsDetailsAdapterSty!!.notifyDataSetChanged()
        }
    }


    /**
     * On login, reloads page 1 with type false, which makes goodsDetailsRefresh call
     * notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccessEvent(m: LoginStateEvent?) {
        if (m == null) return

        LogUtils.wTag("fsdfdfsfdss",m.isLogin)
        if (m.isLogin) {
            page = 1
            goodsDetailsRefresh("",false)
        }
    }


    /**
     * Runs on every attach. The EventBus registration here pairs with the unregister in
     * onDetachedFromWindow. The settings and push icons are tinted with the same colour.
     */
    private fun initUI() {
        findViewById<View>(R.id.mecomponent_personalcenter_btn_setting)?.setOnNoDoubleClick {
            uiBtnSetting()
        }
        findViewById<View>(R.id.mecomponent_personalcenter_btn_push)?.setOnNoDoubleClick {
            uiBtnPush()
        }
        findViewById<ImageView>(R.id.mecomponent_personalcenter_img_setting).let {
            it.setColorFilter(resources.getColor(R.color.sty_commonbase_FF141414))
        }
        findViewById<ImageView>(R.id.mecomponent_personalcenter_img_push).let {
            it.setColorFilter(resources.getColor(R.color.sty_commonbase_FF141414))
        }
        STY_EventBusUtil.register(this)
        listRecommendedDate()
    }

    /**
     * Builds the list and header through initUI, then subscribes to the shared providers, keyed by
     * this view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        initUI()

        // Whenever token data carries an access_token, fetches authMe and forwards the result to
        // _providerAuthMe listeners.
        _providerUserTokenData.addListener (this) {
            "token数据来了".logWtf()
            if (it?.access_token!= null) {
                STY_NewBaseApi.get(STY_Api.authMe, STY_Tools.responseWrapper(context, { data: NetUser.ResponseAuthMe?, _: String ->
                    _providerAuthMe.notifyListeners(data)
                }, UserAuthMeCallback(this)))
            }
        }

        _providerAuthMe.addListener (this) { }

        // Maps the order counts onto the four order badges; a null payload clears all four. The
        // Returns badge reads the returnX field.
        _providerOrderStatusCount.addListener (this) {
            "订单数量数据来了".logWtf()

            uiUpdateRedPoint(ItemType.Unpaid, it?.unpaid ?: 0)
            uiUpdateRedPoint(ItemType.Processing, it?.processing ?: 0)
            uiUpdateRedPoint(ItemType.Shipped, it?.shipped ?: 0)
            uiUpdateRedPoint(ItemType.Returns, it?.returnX ?: 0)
        }

        // The coupon badge shows the unused total from the response meta, or 0 when any part of
        // that path is null.
        _providerCoupon.addListener (this) {
            "优惠券数据来了".logWtf()
            uiUpdateRedPoint(ItemType.Coupon, it?.meta?.extend?.unused_total ?: 0)
        }
    }

    /**
     * Reverses what onAttachedToWindow set up: the EventBus registration and the four provider
     * listeners.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        STY_EventBusUtil.unregister(this)
        _taskScope.close()
        _providerUserTokenData.removeFromObj(this)
        _providerAuthMe.removeFromObj(this)
        _providerOrderStatusCount.removeFromObj(this)
        _providerCoupon.removeFromObj(this)
    }

    /**
     * Each time the view becomes visible, the refresh goes through STY_LimitResponse keyed by this
     * view.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility == View.VISIBLE) {
            STY_LimitResponse(this).go { uiUpdate() }
        }

    }

    /**
     * Sizes topView to the status bar height and the full screen width, then shows it.
     */
    fun setTopViewToStatusBar(topView: View) {
        val params = topView.layoutParams
        params.height = STY_StatusNavUtils.getStatusBarHeight(context)
        params.width = ScreenUtils.getScreenWidth()
        topView.visibility = View.VISIBLE
        topView.layoutParams = params
    }

    /**
     * Updates the login state and push dot right away, then issues the order-count, coupon and ad
     * requests inside runWithIO.
     */
    fun uiUpdate() {
        uiUpdateLoginState()
        setPushIconUI()
        _taskScope.runWithIO {
            netOrderStatusCount()
            netCoupon()
            netAdPage()

        }

    }

    /**
     * The ordinal serves as the view type in _adapterRecords, and values().size gives the number
     * of types.
     */
    enum class MultiTypeAdapterItemType {
        ListItems,
        BottomAdPage,
    }

    /**
     * Each constant holds the badge views of its row once uiSetItemData has bound them; until then
     * both are null, and uiUpdateRedPoint leaves the row untouched.
     */
    enum class ItemType {
        Unpaid,
        Processing,
        Shipped,
        Returns,
        Wallet,
        Coupon,
        ContactUs,
        TrackingOrder,
        Wishlist,
        Track

    ;
        var viewNumBg: View? = null
        var viewNum: TextView? = null

    }

    /**
     * Refreshes the whole header state when the login expires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginExpireEvent(k: LoginExpireEvent?) {
        if (k == null) return
        uiUpdate()
    }

    /**
     * Requires a reachable activity; the empty block means only the login gate runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePasswordEvent(a: ChangePasswordEvent?) {
        if (a == null) return
        val fAc = _activity!!
        STY_GlobalFunc.isLoginAndGo(fAc) { }
    }


    /**
     * Re-runs init. Once _isInit is true, only the visibility checks at its start take effect, so
     * the wallet row tracks the latest walletStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun walletStatusEvent(x: RefreshEvent?) {
        if (x == null) return
        init()
    }

    /**
     * The push red dot is visible only when the push-count response contains at least one entry.
     */
    private fun setPushIconUI() {
        STY_GlobalFunc.getPushListCount(null) { data, message ->

            if (data != null && data.data != null && data.data!!.size > 0) {
                findViewById<View>(R.id.mecomponent_push_listitem_redpoint).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.mecomponent_push_listitem_redpoint).visibility = View.GONE
            }
        }
    }



}
