package com.dalrizo.merchandise.sty_ui.sty_activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.settings.cache.ResponseSettingsCache
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.AppStateManager
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsBinding
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsCommentsItemBinding
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils

@Route(path = "/merchandise/goodsDetails")
class STY_GoodsDetailsActivity : STY_BaseAppActivity() {
    private var scrollY = 0

    private lateinit var detailBinding: StyMerchandiseGoodsDetailsBinding

    /**** 数据源. */
    private var goodsId: String? = ""
    private var cartItems: MutableList<MultiItemEntity> = ArrayList()

    private var couponAvailable: Boolean? = null

    private var showOriginPrice: Boolean? = null
    private var showDiscount: Boolean? = null

    var goodListAdapter: STY_GoodListAdapter? = null
    private var commentsItemBinding: StyMerchandiseGoodsDetailsCommentsItemBinding? = null
    private var colorName: String? = null

    fun requestGoodsDetails(isRefresh: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val number = STY_UserSPUtils.getInstance().getString(
            "cartNum"
        )
        // The badge shows only when the stored count is non-empty and parses above zero; otherwise
        // it is removed from the layout with GONE.
        if (!TextUtils.isEmpty(number) && STY_NumberUtils.piceInt(number) > 0) {
            detailBinding.sortNumBg.visibility = View.VISIBLE
            detailBinding.sortNum.text =
                number
        } else {
            detailBinding.sortNumBg.visibility = View.GONE
        }
    }

    private lateinit var activity: STY_BaseAppActivity
    private fun loadMore(activity: STY_GoodsDetailsActivity) {
        // 当列表滑动到倒数第N个Item的时候(默认是1)回调onLoadMore方法
        goodListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            requestGoodsDetails(false)
        }
        goodListAdapter!!.loadMoreModule.isAutoLoadMore = true
        goodListAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }


    private var goodsCode: String? = ""
    private var getTheLookUrl: String? = ""
    private var commentsUrl: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before any listener is set, because the click and visibility lambdas below read
        // this lateinit, and reading it before assignment throws.
        activity = this
        detailBinding = StyMerchandiseGoodsDetailsBinding.inflate(layoutInflater)
        commentsItemBinding = StyMerchandiseGoodsDetailsCommentsItemBinding.inflate(layoutInflater)
        val rooView = detailBinding.getRoot()
        setContentView(rooView)
        // With ADJUST_PAN the keyboard pans the window instead of resizing it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The null check keeps colorName null when nothing is stored; the isEmpty test below
        // treats null and "" alike.
        if (STY_UserSPUtils.getInstance().getString("GOODS_DETAILS_IMAGE") != null) {
            colorName =
                STY_UserSPUtils.getInstance().getString("GOODS_DETAILS_IMAGE")
        }

        if (TextUtils.isEmpty(colorName)) {
            // INVISIBLE rather than GONE, so the image keeps its place in the layout.
            detailBinding.goodsDetailsCacheImage.visibility = View.INVISIBLE
        } else {
            detailBinding.goodsDetailsCacheImage.visibility = View.VISIBLE
            val imageWidth = ScreenUtils.getScreenWidth()
            // Keeps a 375:500 (width:height) ratio in integer math, multiplying before dividing so
            // precision is not lost; a width of 1080 gives 1080 * 500 / 375 = 1440.
            val imageHeight = imageWidth * 500 / 375
            val layoutParams = RelativeLayout.LayoutParams(
                imageWidth,
                imageHeight
            )
            detailBinding.goodsDetailsCacheImage.layoutParams = layoutParams
            ImageLoader.loadImageDefaultOptions(colorName, detailBinding.goodsDetailsCacheImage, "")
        }
        // Any stored value other than ar, de, es or fr, including null or empty, is rewritten to
        // "en"; the four supported codes are written back unchanged.
        if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "ar")
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "de") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "de")
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "es") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "es")
        } else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "fr") {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "fr")
        } else {
            STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", "en")
        }

        AppStateManager.getInstance().refresh()

        val settingsCache = ResponseSettingsCache
        val openProductOriginPrice =
            settingsCache?.responseSettingsProvider?.value?.site_product?.openProductOriginPrice
        // A missing setting leaves showOriginPrice null; it is only ever set to false here, when
        // the setting exists and lacks "3".
        if (openProductOriginPrice != null && !openProductOriginPrice.contains("3")) {
            showOriginPrice = false
        }
        val showProductDiscountIcon =
            settingsCache?.responseSettingsProvider?.value?.site_product?.showProductDiscountIcon
        // Same rule as the origin price: null when unset, false when the setting lacks "3", never
        // true in this code.
        if (showProductDiscountIcon != null && !showProductDiscountIcon.contains("3")) {
            showDiscount = false
        }
        val showProductQty =
            settingsCache?.responseSettingsProvider?.value?.site_product?.showProductQty
        // Copied as is, so couponAvailable stays null whenever any part of the settings chain is
        // null.
        couponAvailable = showProductQty
                // Drops the translucent flag and lets content draw under a transparent status bar,
                // with dark status bar icons from the light-status-bar flag.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(Color.TRANSPARENT)
        STY_EventBusUtil.register(this)
        imageHeight = ScreenUtils.getScreenWidth()
        statusView = createStatusBarView(this, Color.parseColor("#909090"))
        statusView!!.id =
            com.dalrizo.merchandise.R.id.sty_merchandisesty_goodsStatusView
        detailBinding.container.addView(statusView)
        // The status view and title both start at alpha 0, so they take up layout space without
        // being seen.
        statusView!!.alpha = 0f
        detailBinding.topTitle.alpha = 0f
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // scrollY is still 0 at this point, so the title layout starts flush with the top.
        layoutParams.setMargins(0, scrollY, 0, 0)
        detailBinding.titleMainLayout.layoutParams = layoutParams


        val extras = intent
        goodsId =
            extras.getStringExtra("GOODS_DETAILS")
        goodsCode =
            extras.getStringExtra("GOODS_VALUEID")
        LogUtils.wTag("dassddsdsddsdsdsa", goodsCode)
        detailBinding.goodsDetailsLeft.setOnClickListener(clickListener)
        flipIfNeeded(detailBinding.goodsDetailsLeft)
        detailBinding.blackBtn2.setOnClickListener(clickListener)
        flipIfNeeded(detailBinding.blackBtn2)
        detailBinding.goodsDetailsServiceRight.setOnClickListener { view: View ->
            contactUsClick(
                this@STY_GoodsDetailsActivity,
                view
            )
        }
        detailBinding.goodsDetailsServiceRight1.setOnClickListener { view: View ->
            contactUsFooterClick(
                activity,
                view
            )
        }
        detailBinding.merchandiseCarRl.setOnClickListener(clickListener)
        detailBinding.goodsDetailsReturnRl.setOnClickListener(clickListener)
        detailBinding.merchandiseCustomerRl.setOnClickListener(clickListener)
        val staggeredGridLayoutUtils = STY_StaggeredGridLayoutUtils()
        staggeredGridLayoutUtils.setupStaggeredGridWithScroll(
            mContext, detailBinding.goodsDetailsRecyclerView, 1
        )
        // Pull-to-refresh is turned off, so data loads only through requestGoodsDetails and the
        // load-more callbacks.
        detailBinding.goodsDetailsSwipeLayout.setEnabled(false)
        goodListAdapter = STY_GoodListAdapter(
            this@STY_GoodsDetailsActivity,
            mContext,
            cartItems,
            this@STY_GoodsDetailsActivity.supportFragmentManager, "4", "6", STY_ActivityPageType.GOODSDETAILS, "", "", true

        )
        detailBinding.goodsDetailsRecyclerView.setAdapter(goodListAdapter)
        val number = STY_UserSPUtils.getInstance().getString(
            "cartNum"
        )
        // Unlike onResume, the count here passes through STY_Tools.change99 before display.
        if (!TextUtils.isEmpty(number) && STY_NumberUtils.piceInt(number) > 0) {
            detailBinding.sortNumBg.visibility = View.VISIBLE
            detailBinding.sortNum.text =
                STY_Tools.change99(number)
        } else {
            detailBinding.sortNumBg.visibility = View.GONE
        }
        // Issued only after the adapter is attached, since the adapter is built around cartItems.
        requestGoodsDetails(true)

        // This first listener only calls loadMore, which replaces it; next-page requests with
        // isRefresh false start from later load-more callbacks.
        goodListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            this.loadMore(this@STY_GoodsDetailsActivity)
        }
        goodListAdapter!!.loadMoreModule.isAutoLoadMore = true
        goodListAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        goodListAdapter!!.setVisibilityListener { isVisible: Boolean, position: Int ->
            this.onItemExposed(
                activity, isVisible, position
            )
        }
        detailBinding.goodsDetailsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtils.wTag("dsadsdsadsa", dy)
                // The flag is consumed by a single scroll callback, which shows the cached image
                // and clears it; the next callback hides the image again.
                if (isPriceLoaded(this@STY_GoodsDetailsActivity)) {
                    getDetailBinding(this@STY_GoodsDetailsActivity).goodsDetailsCacheImage.setVisibility(
                        View.VISIBLE
                    )
                    setPriceLoaded(
                        this@STY_GoodsDetailsActivity,
                        false
                    )
                } else {
                    getDetailBinding(this@STY_GoodsDetailsActivity).goodsDetailsCacheImage.setVisibility(
                        View.INVISIBLE
                    )
                }
            }
        })
    }

    /**
     * rank is sent 1-based, so position 0 is reported as rank 1.
     */
    fun trackProductImpression(
        dataSty: STY_GoodListDataDTO,
        position: Int,
        exposeKey: String,
        traceType: String
    ) {
        var originPrice: String? = ""

        var price: String? = ""

        // Only the first SKU's prices are reported; with no SKUs both prices stay "".
        if (!dataSty.skus.isNullOrEmpty()) {//避免出现数组越界
            originPrice = dataSty.skus?.get(0)?.origin_price ?: ""
            price = dataSty.skus?.get(0)?.special_price ?: ""
        }
        LogUtils.wTag("dsadsasdsda",detailUrl)
        STY_ChicvTraceLogExpose.sendTraceData(
            type =TraceType.IMPRESSION,
            event =TraceEvent.product_list_product_impression,
            custom = mapOf(
            "product" to dataSty.id.orEmpty(),
                "sku" to (dataSty.defaultSku?.sku ?: ""),
                "category" to dataSty.product_basic_category,
                "brand" to "DALRIZO",
                "original_price" to originPrice,
                "price" to price,
                "rank" to position+1,
                "parent_product_id" to detailUrl
        ),
            dplink = TraceDpType.ZERO_BUY_LIST_PAGE,
            apiMode = TraceLogType.EVENT,
            apiType =TraceEventType.IMPRESSION,
            element = mapOf(

                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_product_detail",
                "page_name" to "page_product_detail",
                "page_module" to  "recommend",
                "event_id" to "impression_product"
        ),
            fct =  exposeKey,
            frt = traceType
        )
    }
    fun trackAdvertiseImpression(
        dataSty: STY_GoodsListAdvertisingData,
        position: Int,
        exposeKey: String,
        traceType: String
    ) {
        // Type "10" counts as a picture ad; any other type, including null, is reported as
        // keyword.
        val module= if (dataSty.type=="10") "picture" else "keyword"
        STY_ChicvTraceLogExpose.sendTraceData(
            type =TraceType.IMPRESSION,
            event =TraceEvent.ADVERTISE,
            custom = mapOf(
                "adv" to dataSty.id.orEmpty(),
                "rank" to position+1,
                "url" to dataSty.deep_path.orEmpty(),
                "image_link" to dataSty.image_path.orEmpty()
            ),
            dplink = TraceDpType.ZERO_BUY_LIST_PAGE,
            apiMode = TraceLogType.EVENT,
            apiType =TraceEventType.IMPRESSION,
            element = mapOf(
                "bussiness" to TraceBussiness.adv.value,
                "page_id" to "page_product_detail",
                "page_name" to "page_product_detail",
                "page_module" to  module,
                "event_id" to "impression_advertise"
            ),
            fct =  exposeKey,
            frt = traceType
        )
    }


    /**
     * Only assigned in onItemExposed, so calling trackProductImpression before any item has been
     * exposed throws UninitializedPropertyAccessException.
     */
    private lateinit var detailUrl: String
    /**
     * isVisible is not consulted: every callback for a product or advertise item sends an
     * impression.
     */
    private fun onItemExposed(activity: STY_BaseAppActivity, isVisible: Boolean, position: Int) {
        // Overwritten on every exposure, including advertise items; a null linkUrl becomes the
        // string "null" through toString().
        detailUrl = goodListAdapter!!.getItem(position).linkUrl.toString()
        // Both type checks run independently rather than as else-if; each path requires dataSty or
        // advertiseSty, trace, exposeKey and type to be non-null, or the !! throws.
        if (goodListAdapter!!.getItem(position).type == 2) {////商品产品逻辑
            trackProductImpression(
                goodListAdapter!!.getItem(position).dataSty!!,
                position,
                goodListAdapter!!.getItem(position).trace!!.exposeKey!!,
            goodListAdapter!!.getItem(position).trace!!.type!!
            )
        }
        if (goodListAdapter!!.getItem(position).type == STY_GoodsListItem.TYPE_ADVERTISE) {////商品广告逻辑
            trackAdvertiseImpression(
                goodListAdapter!!.getItem(position).advertiseSty!!,
                position,
                goodListAdapter!!.getItem(position).trace!!.exposeKey!!,goodListAdapter!!.getItem(position).trace!!.type!!
            )
        }
    }

    /**
     * These helpers read and write the instance passed in; the scroll listener always passes this
     * activity.
     */
    private fun isPriceLoaded(activity: STY_GoodsDetailsActivity): Boolean {
        return activity.priceLoaded
    }

    private fun setPriceLoaded(activity: STY_GoodsDetailsActivity, priceLoaded: Boolean) {
        activity.priceLoaded = priceLoaded
    }
    private fun getDetailBinding(activity: STY_GoodsDetailsActivity): StyMerchandiseGoodsDetailsBinding {
        return activity.detailBinding
    }

    private fun contactUsClick(activity: STY_GoodsDetailsActivity, v: View) {
    }

    private fun contactUsFooterClick(activity: STY_BaseAppActivity, v: View) {
    }

    private var imageHeight = 0
    private var statusView: View? = null
    private var priceLoaded:kotlin.Boolean = false

    private var index = 0


    val clickListener =
        View.OnClickListener { v -> }
}
