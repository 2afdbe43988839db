/*
 * Shows a flash-sale screen: it reads a sale id and a deep path from the intent, fetches the list
 * of flash-sale sessions, and builds one tab and one fragment per session in a ViewPager linked to
 * a TabLayout. The countdown above the pager is rebuilt for whichever tab is selected. It counts
 * down to the end of a running session or to the start of an upcoming one, and when it finishes
 * initViews runs again and fetches the sessions anew. The app bar's scroll offset drives both the
 * title bar's fade from transparent to white and whether pull-to-refresh is enabled. EventBus
 * subscriptions, registered in onCreate and removed in onDestroy, keep the cart badge and the
 * add-to-cart animation in step with events posted elsewhere.
 */
package com.dalrizo.homecomponent.ui.sty_activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessIsDialogCallback
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_AddCartAnimationUtils
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_TimeHandler
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.homecomponent.R
import com.dalrizo.homecomponent.databinding.StyHomecomponentActivityFlashBinding
import com.dalrizo.homecomponent.ui.sty_adapter.STY_HomeTabLayoutAdapter
import com.dalrizo.homecomponent.ui.sty_fragment.STY_FlashSalesFragment
import com.dalrizo.homecomponent.ui.sty_model.STY_FlashSales
import com.dalrizo.merchandise.sty_utils.WebViewUtils

import app.image.ImageLoader
import app.settings.cache.ResponseSettingsCache

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.Subscribe

import kotlin.math.abs

import org.greenrobot.eventbus.ThreadMode

import events.AddCartAnimationEvent
import events.CartCountEvent

/**
 * Route path used to open this screen; callers pass the "flash_sales_id" and "flashSale_deepPath"
 * extras that onCreate reads.
 */
@Route(path = "/homeComponent/flashSales")
class STY_FlashSalesActivity : STY_BaseAppActivity() {
    private lateinit var activity: STY_BaseAppActivity
    private lateinit var binding: StyHomecomponentActivityFlashBinding

    /**
     * Container of the countdown digit views; onCreate must assign it before initViews, because
     * initViews looks up the digit views inside it.
     */
    private lateinit var includeTime: LinearLayout
    /**
     * These digit and label views are handed to every STY_TimeHandler created in updateCountdown,
     * so each new countdown writes into the same views.
     */
    var dayTextView: TextView? = null
    var hourTextView: TextView? = null
    var minuteTextView: TextView? = null
    var milliSecondTextView: TextView? = null
    var dayTextTv: TextView? = null
    var hourTextTv: TextView? = null
    var minuteTextTv: TextView? = null
    /**
     * Countdown for the selected tab; updateCountdown clears and nulls the previous one before it
     * builds a new one, and onDestroy clears whatever is left.
     */
    var timeHandler: STY_TimeHandler? = null
    private lateinit var activityFlashSalesEmptyView: LinearLayout
    var startTimeMillis: Long = 0

    /**
     * Filled in initViews from the system "status_bar_height" dimension and used as the height of
     * the statusBarView spacer.
     */
    var statusBarHeight = 0
    var displayHeight = 0
    var statusView: View? = null

    /**
     * Empty when the extra is absent; it is sent only as object_id2 in the page-view trace.
     */
    private var deepPathUrl: String = ""

    /**
     * Tab shown first; bindFlashSales sets it to the index whose id equals flashSaleId, or to 0
     * when flashSaleId is empty. When no id matches, it keeps its previous value, which starts at
     * 0.
     */
    private var selectedTabIndex = 0

    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * True when the first session has an app_image; at offset 0 it decides whether the title and
     * dark back icon sit over a banner or over an empty header.
     */
    var hasBannerImage: Boolean = false
    /**
     * Rule HTML taken from the first session; an empty value hides the rules button, and the value
     * is inserted into the dialog's WebView page.
     */
    var activityRule: String? = null

    /**
     * fragments and tabTitles are parallel lists, so index i of each belongs to session i;
     * bindFlashSales clears both before it refills them.
     */
    private val fragments = mutableListOf<Fragment>()
    private val tabTitles = mutableListOf<String>()
    /**
     * May be null when the extra is missing; the TextUtils.isEmpty check in bindFlashSales treats
     * null like empty.
     */
    private var flashSaleId: String? = ""
    /**
     * Carried over between loop passes in bindFlashSales: it changes only when a session is
     * clearly running or clearly upcoming. A session that fits neither case, for example when date
     * parsing fails, gets the previous session's value, or true for the first session.
     */
    private var isOngoing = true
    /**
     * Set to false when the fetch returns no sessions; updateRefreshOnOffset then keeps
     * pull-to-refresh off at any offset.
     */
    private var refreshEnabled = true
    /**
     * One listener shared by the three title-bar buttons; onToolbarClick tells them apart by view
     * identity.
     */
    private val clickListener = View.OnClickListener { view ->
        onToolbarClick(view)
    }
    /**
     * Handler() binds to the looper of the thread that constructs the activity.
     */
    var handler: Handler = Handler()

    /**
     * Reposts itself every 1000 ms for as long as it stays queued. Each tickTimer call starts
     * another such chain, and onDestroy drops all of them.
     */
    var timeRunnable: Runnable = object : Runnable {
        override fun run() {
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Order matters here. The binding is inflated and set as content before any findViewById, and
     * includeTime is found before initViews uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        binding = StyHomecomponentActivityFlashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        includeTime = findViewById(R.id.includeTime)
        activityFlashSalesEmptyView = findViewById(R.id.activityFlashSalesEmptyView)

        // getStringExtra returns null when the extra is absent, so flashSaleId can become null.
        flashSaleId = intent.getStringExtra("flash_sales_id")
        deepPathUrl = intent.getStringExtra("flashSale_deepPath") ?: ""

        initViews()

        // Enables onAddToCartEvent and onCartCountEvent, both delivered on the main thread;
        // onDestroy unregisters.
        STY_EventBusUtil.register(this)

        // 整个页面埋点
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW,
            TraceEvent.NODATA,
            emptyMap(),
            TraceDpType.FLASH_PAGE,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            mutableMapOf(
                "bussiness" to TraceBussiness.flash.value,
                "page_id" to "page_flash_product_list",
                "page_name" to "page_flash_product_list",
                "object_type" to "flash",   //页面唯一标识类型
                "object_id" to "flashId=${flashSaleId}",  //页面唯一标识
                "object_type2" to "url",   //页面唯一标识类型
                "object_id2" to "${deepPathUrl}"
            )
        )
        // Starts the badge from the stored "cartNum" string. Missing, empty or "0" hides it as
        // INVISIBLE, which keeps its layout space, and later changes arrive through
        // onCartCountEvent.
        val cartCount = STY_UserSPUtils.getInstance().getString("cartNum")
        if (TextUtils.isEmpty(cartCount) || "0" == cartCount) {
            binding.styCommonbaseNumBg.visibility = View.INVISIBLE
        } else {
            binding.styCommonbaseNumBg.visibility = View.VISIBLE
            binding.styCommonbaseNum.text = STY_Tools.change99(cartCount)
        }
        // With false, this sets no offset; it only makes the scroll-to-top button visible.
        resetAppBar(false)
        binding.merchandiseCustomerRl.setOnClickListener {
            onCartClick(it)
        }
        binding.goodsDetailsReturRl.setOnClickListener {
            onScrollTopClick(it)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, which includes every
        // timeRunnable chain started by tickTimer.
        handler.removeCallbacksAndMessages(null)
        handler.removeCallbacks(timeRunnable)
        if (timeHandler != null) {
            timeHandler!!.clear()
        }
        STY_EventBusUtil.unregister(this)
    }


    /**
     * Runs from onCreate and again from both countdown-finished callbacks; each run reapplies the
     * window flags, rebinds the buttons, fetches the sessions again and adds offset listeners.
     */
    private fun initViews() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // LAYOUT_FULLSCREEN lets content draw under the now-transparent status bar, and
        // LIGHT_STATUS_BAR switches the status icons to dark so they stay readable on the white
        // header.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        displayHeight = ScreenUtils.getScreenWidth()
        val resourceId: Int = resources
            .getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val statusBarView: View = findViewById(R.id.statusBarView)
        val lp = statusBarView.layoutParams
        // The spacer is given exactly the status bar height so the toolbar starts below the status
        // icons.
        lp.height = statusBarHeight

        dayTextView = includeTime.findViewById(R.id.dayTextView)
        hourTextView = includeTime.findViewById(R.id.hourTextView)
        minuteTextView = includeTime.findViewById(R.id.minuteTextView)
        milliSecondTextView = includeTime.findViewById(R.id.milliSecondTextView)
        dayTextTv = includeTime.findViewById(R.id.dayTextTv)
        hourTextTv = includeTime.findViewById(R.id.hourTextTv)
        minuteTextTv = includeTime.findViewById(R.id.minuteTextTv)
        dayTextView!!.setBackgroundResource(R.drawable.sty_commonbase_fabe32_4dp)
        hourTextView!!.setBackgroundResource(R.drawable.sty_commonbase_fabe32_4dp)
        minuteTextView!!.setBackgroundResource(R.drawable.sty_commonbase_fabe32_4dp)
        milliSecondTextView!!.setBackgroundResource(R.drawable.sty_commonbase_fabe32_4dp)

        binding.ivLeftBtn.setOnClickListener(clickListener)
        binding.ivRightBtn.setOnClickListener(clickListener)
        binding.noneivLeftBtn.setOnClickListener(clickListener)

        //获取所有闪促 日期
        STY_BaseApi.get(STY_Api.flashSaleTopDate, FlashSalesCallback(this, mContext), null)

        // Two listeners on the same app bar: this one fades the title bar, and the next one gates
        // pull-to-refresh.
        binding.flashSalesAppbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateTitleBarByOffset(appBarLayout, verticalOffset)
        }
        binding.flashSalesAppbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateRefreshOnOffset(appBarLayout, verticalOffset)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddToCartEvent(event: AddCartAnimationEvent?) {
        if (event == null) return
        STY_AddCartAnimationUtils().addCartAnimation(
            2,
            mContext,
            event.imageUrl,
            event.imageView,
            event.locationX,
            binding.listMerchandiseCustomerFlashLl,
            event.locationY,
            event.imageHeight,
            binding.flashSalesRl
        )
    }


    /**
     * Inner class so that the response handling can reach binding and the activity's fields
     * directly.
     */
    private inner class FlashSalesCallback(activity: STY_FlashSalesActivity, context: Context) :
        STY_StringSuccessIsDialogCallback(activity, context, false) {

        /**
         * A non-empty list shows the pager, takes the banner and rules from the first session and
         * builds the tabs. A null or empty list shows the empty view and turns refresh off.
         */
        override fun successFul(strData: String?) {
            val listFlash =
                STY_JsonUtils.JsonStringToList(strData, STY_FlashSales::class.java)
            if (listFlash != null && listFlash.size > 0) {
                binding.noneEmptyLL.visibility = View.GONE
                binding.flashSalesViewPager.visibility = View.VISIBLE
                binding.rlTitle.visibility = View.VISIBLE
                refreshEnabled = true

                // The banner load is started before the emptiness check of app_image; the
                // visibility set just below decides whether it shows.
                ImageLoader.loadImageWithUrlHeader(listFlash[0].app_image, binding.flashSalesContentIv, false, "", null)
                activityRule = listFlash[0].activity_rule

                if (TextUtils.isEmpty(activityRule)) {
                    binding.ivRightBtn.visibility = View.GONE
                } else {
                    binding.ivRightBtn.visibility = View.VISIBLE
                }

                if (TextUtils.isEmpty(listFlash[0].app_image)) {
                    hasBannerImage = false
                    binding.flashSalesContentIv.visibility = View.GONE
                } else {
                    hasBannerImage = true
                    binding.flashSalesContentIv.visibility = View.VISIBLE
                }
                bindFlashSales(listFlash)
            } else {
                //无数据显示空视图
                binding.noneEmptyLL.visibility = View.VISIBLE
                binding.flashSalesViewPager.visibility = View.GONE
                // The title bar stays visible on the empty page so that its back button can still
                // leave the screen.
                binding.rlTitle.visibility = View.VISIBLE

                val emptyView = activityFlashSalesEmptyView
                val textView = emptyView.findViewById<TextView>(R.id.emptyContextTv)
                textView.text = mContext.getText(R.string.sty_merchandisesty_goods_sorry_activity)
                emptyView.findViewById<TextView>(R.id.emptyTv).visibility = View.GONE
                emptyView.findViewById<ImageView>(R.id.emptyIv).setBackgroundResource(R.mipmap.sty_homecomponent_flash_sales_no_data)
                refreshEnabled = false
            }
        }
    }

    /**
     * With true, setting the behavior's offset to 0 expands the app bar fully, which scrolls the
     * header back to the top. The layout must use AppBarLayout.Behavior, or nothing happens.
     */
    private fun resetAppBar(isReset: Boolean) {
        val params = binding.flashSalesAppbarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            if (isReset) {
                behavior.topAndBottomOffset = 0
            } else {
                if (binding.flashSalesAppbarLayout.height > ScreenUtils.getScreenHeight() * 10) {
                    binding.goodsDetailsReturRl.visibility = View.VISIBLE
                } else {
                    binding.goodsDetailsReturRl.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 顶部Bar渐变
     */
    @SuppressLint("ResourceAsColor")
    private fun updateTitleBarByOffset(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. Offset 0 gives a transparent bar, a magnitude of at least totalScrollRange
        // gives solid white, and anything between fades in. Because 0 is tested first and a
        // totalScrollRange of 0 makes the second test true, the division in the last branch runs
        // only with a positive range.
        var offset = verticalOffset
        if (offset == 0) {
            binding.rlTitle.background = null
            binding.statusBarView.setBackgroundColor(Color.TRANSPARENT)
            binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
            // Without a banner, the title and the dark back icon are shown over the empty header;
            // with a banner, the title is hidden.
            if (!hasBannerImage) {
                binding.ivLeftBtn.setBackgroundResource(R.mipmap.sty_commonbase_search_heard_icon)
                binding.titleTv.visibility = View.VISIBLE
                binding.titleTv.setTextColor(resources.getColor(R.color.sty_commonbase_141414))
            } else {
                binding.ivLeftBtn.setBackgroundResource(R.mipmap.sty_merchandise_icon_left)
                binding.titleTv.visibility = View.GONE
            }

            binding.ivLeftBtn.flipIfNeeded()
            binding.bottomPlaceholder.visibility = View.INVISIBLE
            binding.bottomPlaceholder.setBackgroundColor(Color.TRANSPARENT)
        } else if (abs(offset) >= appBarLayout.totalScrollRange) {
            binding.rlTitle.setBackgroundColor(resources.getColor(R.color.sty_commonbase_FFFFFF))
            binding.statusBarView.setBackgroundColor(resources.getColor(R.color.sty_commonbase_FFFFFF))
            binding.ivLeftBtn.setBackgroundResource(R.mipmap.sty_commonbase_search_heard_icon)

            binding.titleTv.visibility = View.VISIBLE
            binding.bottomPlaceholder.visibility = View.VISIBLE
            binding.bottomPlaceholder.setBackgroundColor(resources.getColor(R.color.sty_commonbase_FFFFFF))
        } else {
            binding.ivLeftBtn.setBackgroundResource(R.mipmap.sty_commonbase_search_heard_icon)
            // Collapsed fraction from 0 to 1; for example, an offset of -100 with a
            // totalScrollRange of 400 gives 0.25, so white is drawn at alpha 63.
            val alpha = (abs(offset * 1.0f)) / appBarLayout.totalScrollRange
            binding.rlTitle.setBackgroundColor(
                applyAlpha(
                    resources.getColor(R.color.sty_commonbase_FFFFFF),
                    alpha
                )
            )
            binding.statusBarView.setBackgroundColor(
                applyAlpha(
                    resources.getColor(R.color.sty_commonbase_FFFFFF),
                    alpha
                )
            )
            binding.titleTv.setTextColor(
                applyAlpha(
                    resources.getColor(R.color.sty_commonbase_141414),
                    alpha
                )
            )
            binding.titleTv.visibility = View.VISIBLE
            binding.bottomPlaceholder.visibility = View.INVISIBLE
            binding.bottomPlaceholder.setBackgroundColor(Color.TRANSPARENT)
        }
    }


    /**
     * An offset of 0 or more means the app bar is fully expanded, so refresh can start only at the
     * top. When refreshEnabled is false, it stays disabled everywhere.
     */
    private fun updateRefreshOnOffset(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        var offset = verticalOffset
        if (refreshEnabled) {
            binding.flashSalesRefreshLayout.isEnabled = (offset >= 0)
        } else {
            binding.flashSalesRefreshLayout.isEnabled = false
        }
    }


    /**
     * Both back buttons close the screen; the right button opens the activity rules.
     */
    private fun onToolbarClick(view: View) {
        if (view == binding.ivLeftBtn) {
            finish()
        } else if (view == binding.noneivLeftBtn) {
            finish()
        } else if (view == binding.ivRightBtn) {
            createShowDialog(this@STY_FlashSalesActivity, R.layout.sty_homecomponent_flash_activity_rules)
        }
    }

    /**
     * Shows a bottom dialog dimmed at 0.5 with a close icon and a WebView. The WebView loads a
     * fixed HTML head (device-width viewport with zoom off, images capped at 100%) followed by the
     * raw activityRule markup.
     */
    private fun createShowDialog(flashSaleActivity: STY_FlashSalesActivity, layoutId: Int) {
        STY_NiceDialog.init()
            .setLayoutId(layoutId)
            .setConvertListener(object : STY_ViewConvertListener() {
                public override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
                    holder.getView<AppCompatImageView>(R.id.activityRulesIv)
                        .setOnClickListener { dialog.dismiss() }

                    WebViewUtils.loadRichText(
                        holder.getView<WebView>(R.id.activityRulesWebView),
                        "<!DOCTYPE html><html><head>" +
                                "<meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;' name='viewport' />" +
                                "<style type='text/css'>*{padding:0;}img{max-width: 100%;max-height: 100%}</style><title></title>" +
                                "</head><body style='padding-left:10px;padding-right:10px;padding-top:0px;padding-bottom:0px;position:relative;'>${flashSaleActivity.activityRule}",
                        true
                    )
                }
            })
            .setDimAmount(0.5f)
            .setGravity(Gravity.BOTTOM)
            .show(flashSaleActivity.supportFragmentManager)
    }

    /**
     * 滚动顶部
     */
    private fun onScrollTopClick(view: View?) {
        // Expands the app bar by resetting its offset, which brings the header back into view.
        resetAppBar(true)
    }

    /**
     * Scales the color's existing alpha by the fraction and keeps its RGB; for example, opaque
     * white with 0.5 gives alpha 127 (255 × 0.5 = 127.5, truncated).
     */
    private fun applyAlpha(color: Int, alpha: Float): Int {
        val red: Int = Color.red(color)
        val green: Int = Color.green(color)
        val blue: Int = Color.blue(color)
        return Color.argb((Color.alpha(color) * alpha).toInt(), red, green, blue)
    }

    @SuppressLint("SetTextI18n")
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.setText(tabTitles[position])
    }

    override fun getPageTag(): String {
        // Same value as the page type sent in the page-view trace from onCreate.
        return TraceDpType.FLASH_PAGE.value
    }

    /**
     * When cart_need_login is "0", the cart opens directly; otherwise isLoginAndGo runs first, and
     * the cart opens only when it reports a logged-in user. The cached settings must already be
     * loaded, because the !! throws on null.
     */
    private fun onCartClick(view: View) {
        val responseSettings = ResponseSettingsCache.responseSettingsProvider.value
        val b = (responseSettings!! as STY_ResponseSettingsDataNew).cart_need_login == "0"
        if (b) {
            STY_DeepPathLinkUtil.deepPathHome(this, STY_DeepPath.cart, "cart", "", null, "")
        } else {
            STY_GlobalFunc.isLoginAndGo(mContext) { loginFlag ->
                if (loginFlag) {
                    STY_DeepPathLinkUtil.deepPathHome(this, STY_DeepPath.cart, "cart", "", null, "")
                }
            }
        }
    }

    /**
     * Works out for each session whether it is running or upcoming from its start, end and
     * server-time strings, then builds the tabs. Example: with a start of 10:00:00, an end of
     * 12:00:00 and a current time of 11:00:00, the start difference is 3600 > 0, so the session is
     * ongoing. With a current time of 09:00:00, dateTimeStartDiff is 3600, so the session is
     * upcoming and its fragment receives 3600.
     */
    private fun bindFlashSales(listFlash: List<STY_FlashSales>) {
        var i = 0
        val tabSize = listFlash.size
        tabTitles.clear()
        fragments.clear()
        tickTimer()   // 定时增加任务
        while (i < tabSize) {
            // All three strings go through the same pattern, so each difference is a plain count
            // of seconds between them.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val actTimeStart = listFlash[i].date_start
            val actTimeEnd = listFlash[i].date_end
            val systemCurrentTime = listFlash[i].current_time

            // Session length in seconds; any parse failure, including a null string, turns it into
            // 0.
            val systemTimeEndDiff = try { (sdf.parse(actTimeEnd).time - sdf.parse(
                actTimeStart
            ).time) / 1000 } catch (e: Exception) { 0L }
            val systemTimeStartDiff = try { (sdf.parse(systemCurrentTime).time - sdf.parse(
                actTimeStart
            ).time) / 1000 } catch (e: Exception) { 0L }
            //当前时间距离开始时间差
            val dateTimeStartDiff = try { (sdf.parse(actTimeStart).time - sdf.parse(
                systemCurrentTime
            ).time) / 1000 } catch (e: Exception) { 0L }
            val undefined = 0L
            if (systemTimeStartDiff > undefined) {
                if (systemTimeEndDiff > undefined) {
                    isOngoing = true
                }
            } else {
                if (dateTimeStartDiff > undefined) {
                    isOngoing = false
                }
            }
            tabTitles.add(listFlash[i].view_name ?: "")
            // The session id must be non-null here, because !! throws otherwise; dateTimeStartDiff
            // is negative for sessions that have already started.
            fragments.add(STY_FlashSalesFragment(listFlash[i].id!!, isOngoing, dateTimeStartDiff))
            if (TextUtils.isEmpty(flashSaleId)) {
                selectedTabIndex = 0
            } else {
                if (listFlash[i].id == flashSaleId) {
                    selectedTabIndex = i
                }
            }
            i++
        }

        // One or two tabs fit as fixed tabs, and a single tab hides the tab row entirely; three or
        // more need scrolling.
        if (tabTitles.size <= 2) {
            binding.flashSalesTabLayout.tabMode = TabLayout.MODE_FIXED
            if (tabTitles.size == 1) {
                binding.flashSalesTabLayoutRl.visibility = View.GONE
            } else {
                binding.flashSalesTabLayoutRl.visibility = View.VISIBLE
            }
        } else {
            binding.flashSalesTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            binding.flashSalesTabLayoutRl.visibility = View.VISIBLE
        }

        binding.flashSalesViewPager.adapter = STY_HomeTabLayoutAdapter(this, fragments)
        tabLayoutMediator = TabLayoutMediator(binding.flashSalesTabLayout, binding.flashSalesViewPager) { tab, position ->
            setTabTitle(tab, position)
        }
        // attach has to come after the adapter is set, because TabLayoutMediator requires an
        // adapter when it attaches.
        tabLayoutMediator!!.attach()

        // The selected listener is registered below, after this call, so the first tab's countdown
        // is started by the direct updateCountdown call rather than by a selection event.
        binding.flashSalesViewPager.currentItem = selectedTabIndex
        updateCountdown(listFlash, selectedTabIndex)

        // 监听切换事件
        binding.flashSalesTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This local shadows the field, so the field keeps the index chosen in
                // bindFlashSales while the countdown follows the tapped tab.
                val selectedTabIndex = tab!!.position
                updateCountdown(listFlash, selectedTabIndex)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateCountdown(listFlash: List<STY_FlashSales>, selectedTabIndex: Int) {
        for (i in 0 until listFlash.size) {
            if (i == selectedTabIndex) {
                if (timeHandler != null) {
                    timeHandler!!.clear()
                    timeHandler = null
                }
                // An activity_list_countdown of "0" hides the countdown row, but the countdown is
                // still built below.
                if ("0" == listFlash[i].activity_list_countdown) {
                    binding.timeHandlerRelativeLayout.visibility = View.GONE
                } else {
                    binding.timeHandlerRelativeLayout.visibility = View.VISIBLE
                }

                // When all three time strings are empty, no new countdown is created and the row
                // keeps its previous digits.
                if (TextUtils.isEmpty(listFlash[i].date_start) && TextUtils.isEmpty(listFlash[i].date_end) && TextUtils.isEmpty(
                        listFlash[i].current_time
                    )
                ) {
                } else {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val actTimeStart = listFlash[i].date_start
                    val actTimeEnd = listFlash[i].date_end
                    val systemCurrentTime = listFlash[i].current_time
                    try {
                        val systemTimeEnd =
                            (sdf.parse(actTimeEnd).time - sdf.parse(
                                actTimeStart
                            ).time) / 1000 + System.currentTimeMillis() - System.currentTimeMillis()
                        val systemTimeEndDiff =
                            (sdf.parse(actTimeEnd).time - sdf.parse(
                                systemCurrentTime
                            ).time) / 1000 + System.currentTimeMillis() - System.currentTimeMillis()
                        val systemTimeStartDiff =
                            (sdf.parse(systemCurrentTime).time - sdf.parse(
                                actTimeStart
                            ).time) / 1000 + System.currentTimeMillis() - System.currentTimeMillis()
                        //当前时间距离开始时间差
                        val dateTimeStartDiff =
                            (sdf.parse(actTimeStart).time - sdf.parse(
                                systemCurrentTime
                            ).time) / 1000 + System.currentTimeMillis() - System.currentTimeMillis()
                        val undefined = 0L
                        if (systemTimeStartDiff > undefined) {
                            if (systemTimeEnd > undefined) {
                                timeHandler = STY_TimeHandler(
                                    mContext,
                                    systemTimeEndDiff,
                                    dayTextView,
                                    hourTextView,
                                    minuteTextView,
                                    milliSecondTextView,
                                    dayTextTv,
                                    hourTextTv,
                                    minuteTextTv
                                )
                                timeHandler!!.TimeRun("dayAct")
                                binding.timeHandlerTextView.text = resources.getString(R.string.sty_homecomponent_ends_in)
                                // When the end is reached, initViews fetches the sessions again,
                                // so the finished session is shown with fresh data.
                                timeHandler!!.setTimeHandlerListener { onEndCountdownFinished() }
                            }
                        } else {
                            if (dateTimeStartDiff > undefined) {
                                timeHandler = STY_TimeHandler(
                                    mContext,
                                    dateTimeStartDiff,
                                    dayTextView,
                                    hourTextView,
                                    minuteTextView,
                                    milliSecondTextView,
                                    dayTextTv,
                                    hourTextTv,
                                    minuteTextTv
                                )
                                timeHandler!!.TimeRun("dayAct")
                                binding.timeHandlerTextView.text = resources.getString(R.string.sty_homecomponent_strart_in)
                                // When the start is reached, initViews runs again, so the session
                                // is rebuilt as running with an end countdown.
                                timeHandler!!.setTimeHandlerListener { onStartCountdownFinished() }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Marks the entry whose countdown was just set up.
                listFlash[i].countdownMark = true

            }
        }
    }

    private fun onEndCountdownFinished() {
        initViews()
    }

    private fun onStartCountdownFinished() {
        initViews()
    }

    private fun tickTimer() {
        // Starts one more self-reposting chain of timeRunnable on handler.
        timeRunnable.run()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartCountEvent(event: CartCountEvent?) {
        if (event == null) {
            return
        }
        binding.styCommonbaseNumBg?.visibility =
            if (event.count == 0) View.INVISIBLE else View.VISIBLE
        binding.styCommonbaseNum.text = STY_Tools.change99(event.count)
    }
}
