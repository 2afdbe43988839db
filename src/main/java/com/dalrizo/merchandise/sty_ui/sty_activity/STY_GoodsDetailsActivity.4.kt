package com.dalrizo.merchandise.sty_ui.sty_activity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_base.STY_BaseApplication
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_HomeCouponsUtils
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_StringUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsBinding
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchasedDetailsCarSizeAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import com.dalrizo.merchandise.sty_utils.FireBaseDataUtils
import app.image.ImageLoader
import app.stream.StreamSdk
import app.tracking.VisitProductEvent
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.floor
import kotlin.math.roundToLong

@Route(path = "/merchandise/goodsDetails")
internal class STY_GoodsDetailsActivity : STY_BaseAppActivity() {
    @JvmField
    var goodsId: String? = ""

    // 规格 Map 容器
    private var skuMap: MutableMap<String, MutableMap<String, MutableList<STY_GoodListSkusDTO>>> = HashMap()


    // 选中的 SKU
    private var selectedChild: STY_GoodListOptionMapDTO.ChildDTO? = null

    private var hasFinalSale = false
    private var hasZeroBuy = false


    // 库存
    var inventory: Int = 99

    // 数量
    private var quantity: String = ""

    // 颜色
    var colorName: String = ""
    private var displayCount = 0

    private var buyQuantity = 0
    private var skuId: String = ""
    private val selectedValueIds: MutableList<String> = ArrayList()
    private var goodsDetailsId: String = ""
    private var colorText: String = ""
    private var carSizeAdapter: STY_PurchasedDetailsCarSizeAdapter? = null
    private var couponAvailable: Boolean? = null
    private var showOriginPrice: Boolean? = null
    private var showDiscount: Boolean? = null
    private var isNewArrival: Boolean? = null
    private lateinit var detailBinding: StyMerchandiseGoodsDetailsBinding
    private var currentDetails: STY_GoodsDetails? = null

    private var originalPrice: String = ""
    private var pendingPageView = false

    private var price: String = ""

    private var imagePath: String = ""
    private var category: String = ""
    private var currency: String = ""
    private var optionMap: STY_GoodListOptionMapDTO? = null

    /**
     * Binds one product into the page. Before calling, couponAvailable, showOriginPrice and
     * showDiscount must be set, and activity_word, skus and categories must be non-null, or the !!
     * calls throw. At least one value id in selectedValueIds must match an option child, because
     * selectedChild is dereferenced after the matching loop.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(Build.VERSION_CODES.O)
    private fun bindDetails(details: STY_GoodsDetails, view: View) {
        val title = view.findViewById<TextView>(R.id.goodsDetailsContext)
        val recyclerViewMedia = view.findViewById<RecyclerView>(R.id.goodsListPurchasedRecyclerView)

        //商品详情
        val webView = view.findViewById<WebView>(R.id.goodsDetailsWebView)
        val stickNavigationView =
            view.findViewById<LinearLayout>(R.id.goodsDetailsProductDetailsLl)

        val stickNavigationRl =
            view.findViewById<RelativeLayout>(R.id.goodsDetailsProductDetailsRl)

        val stickNavigationBackIv =
            view.findViewById<ImageView>(R.id.goodsDetailsProductDetailsBackIv)

        val congratulations_message = view.findViewById<TextView>(R.id.goodsDetailsPrice)

        val goodsDetailsOldPrice = view.findViewById<TextView>(R.id.goodsDetailsOldPrice)
        val finalSaleTv = view.findViewById<TextView>(R.id.goodsDetailsClearance)
        val flashSaleTv = view.findViewById<TextView>(R.id.goodsListPurchasedProportionZryoBuyTv)

        val recyclerViewImage = view.findViewById<RecyclerView>(R.id.goodsDetailsGetTheLookGoodsIv)
        goodsDetailsOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        val order_ids = view.findViewById<TextView>(R.id.goodsListPurchasedProportionTv)
        val merchandiseEditText = view.findViewById<EditText>(R.id.merchandiseEditText)
        val jiaImageView = view.findViewById<ImageView>(R.id.merchandise_icon_add)
        val jianImageView = view.findViewById<ImageView>(R.id.merchandise_icon_less)
        val merchandiseQty = view.findViewById<RelativeLayout>(R.id.merchandiseQty)
        val goodsDetailsZeroBuyAnimateProgressBar =
            view.findViewById<ProgressBar>(R.id.goodsDetailsZeroBuyAnimateProgressBar)
        val goodsDetailsZeroBuy = view.findViewById<RelativeLayout>(R.id.goodsDetailsZeroBuyRl)
        val merchandiseSkuValueTv = view.findViewById<TextView>(R.id.goodsDetailsZeroBuyNumTv)
        // The quantity row is shown only when coupons are available. A null flag throws here.
        if (couponAvailable!!) {
            merchandiseQty.visibility = View.VISIBLE
        } else {
            merchandiseQty.visibility = View.GONE
        }

        // 加载优惠券相关得逻辑
        val goodsDetailsPreferential =
            view.findViewById<ImageView>(R.id.goodsDetailsPreferentialIv)
        val goodsDetailSeparateCrosslslpreferential =
            view.findViewById<LinearLayout>(R.id.separateCouponRedemptionAllAllLL)
        val size = details.activity_word!!.size
        // If both keys are present, both tags are shown. The flags are only ever set to true here,
        // so a tag turned on by an earlier bind stays on.
        for (i in 0 until size) {
            if ("final_sale" == details.activity_word!![i]!!.key) {
                hasFinalSale = true
                finalSaleTv.text = details.activity_word!![i]!!.word
            } else if ("zero_buy" == details.activity_word!![i]!!.key) {
                hasZeroBuy = true
                flashSaleTv.text = details.activity_word!![i]!!.word
                flashSaleTv.setOnClickListener { v ->
                    onZeroBuyTagClick(
                        details,
                        this@STY_GoodsDetailsActivity,
                        v
                    )
                }
            }
        }

        if (hasFinalSale) {
            finalSaleTv.visibility = View.VISIBLE
        } else {
            finalSaleTv.visibility = View.GONE
        }
        if (hasZeroBuy) {
            flashSaleTv.visibility = View.VISIBLE
        } else {
            flashSaleTv.visibility = View.GONE
        }
        // 设置标题
        title.text = details.name

        // 设置属性列表
        val linearLayoutManager = LinearLayoutManager(activityContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerViewMedia.layoutManager = linearLayoutManager
        recyclerViewMedia.isNestedScrollingEnabled = false

        //Get The Look Your Goods
        val linearLayoutManagerImages = LinearLayoutManager(activityContext)
        linearLayoutManagerImages.orientation = LinearLayoutManager.HORIZONTAL
        recyclerViewImage.layoutManager = linearLayoutManagerImages
        // Each option value is parsed from JSON and appended to skuOptionsList. The list must
        // start empty, because its size is later compared with selectedValueIds to decide whether
        // every option has a selection.
        for (i in details.skus!!.indices) {
            val skuOptions = details.skus!![i]!!.options
            for (key in skuOptions!!.W()) {
                val value = skuOptions.R(key).toString()
                val optionsDTO =
                    STY_JsonUtils.StringToObject<STY_GoodListSkusOptionsDTO>(
                        value,
                        STY_GoodListSkusOptionsDTO::class.java
                    )
                details.skus!![i]!!.skuOptionsList.add(optionsDTO)
            }
        }

        //构建 SKU 选项映射
        skuMap = HashMap()
        buildSkuOptions(details)
        // 设置 SKU 选项列表
        carSizeAdapter = STY_PurchasedDetailsCarSizeAdapter(
            activityContext,
            details.optionMap, skuMap, details, supportFragmentManager, true, goodsId
        )
        carSizeAdapter!!.setActivity(this@STY_GoodsDetailsActivity)
        carSizeAdapter!!.setHasStableIds(true)
        recyclerViewMedia.adapter = carSizeAdapter
        // With a colour already chosen, the pager starts at index 0. Otherwise it starts at
        // displayCount.
        if (TextUtils.isEmpty(colorName)) {
            setupGoodsPager(
                details,
                view,
                displayCount
            )
        } else {
            setupGoodsPager(details, view, 0)
        }
        // 更新属性按钮上的选中值
        for (i in details.optionMap.indices) {
            for (j in details.optionMap[i]!!.child.indices) {
                if (selectedValueIds.contains(details.optionMap[i]!!.child[j]!!.value_id)) {
                    selectedChild = details.optionMap[i]!!.child[j]
                    skuId = selectedChild!!.skuId
                    buyQuantity = selectedChild!!.inventory
                    goodsDetailsId = details.id
                    colorText = selectedChild!!.sku
                    optionMap = details.optionMap[i]
                    if ("Color" == details.optionMap[i]!!.type) {
                        details.optionMap[i]!!.selectInformation = selectedChild!!.value_name
                    }
                }
            }
        }

        congratulations_message.text = selectedChild!!.special_price
        // A null special price is reported as "0" in the analytics events below.
        price = selectedChild!!.special_price_value ?: "0"

        if (showOriginPrice!!) {
            // The struck-through old price needs both the showOriginPrice flag and an origin price
            // above zero. When hidden, originalPrice is not cleared here.
            if (STY_NumberUtils.piceFloat(selectedChild!!.origin_price_value) > 0) {
                goodsDetailsOldPrice.visibility = View.VISIBLE
                goodsDetailsOldPrice.text = selectedChild!!.origin_price
                originalPrice = selectedChild!!.origin_price_value ?: ""
            } else {
                goodsDetailsOldPrice.visibility = View.GONE
            }
        } else {
            goodsDetailsOldPrice.visibility = View.GONE
        }

        // Analytics failures are swallowed so the rest of the page still binds.
        try {
            // Firebase 日志：view_item
            val logger = AnalyticsLogger()
            val json =
                FireBaseDataSerializer().toJson(
                    FireBaseDataUtils().buildSingleItemEvent(
                        selectedChild!!.special_price_value,
                        details.name,
                        details.id,
                        merchandiseEditText.text.toString()
                    )
                )
            logger.logEvent("view_item", json)
        } catch (_: Exception) {
        }

        LogUtils.wTag("sdassddsdsa", STY_GlobalVariable.urlHeard + imagePath)

        // The price is sent in minor units. For example, "19.99" gives 1999; rounding rather than
        // truncating keeps 1998.9999… from becoming 1998.
        val event = VisitProductEvent(
            details.name,
            (STY_NumberUtils.piceDouble(details.price.price_value) * 100).roundToLong(),
            details.id,
            "https://" + STY_UserSPUtils.getInstance().getString("stripe_sdk_init") + "/products/" + goodsId,
            STY_GlobalVariable.urlHeard + imagePath,
        )
        StreamSdk.reportProduct(event)

        // Stock is taken from the selected child only when every option dimension has a selection.
        // Otherwise inventory keeps its previous value, which defaults to 99.
        if (details.skus != null && selectedValueIds.size == details.skus!![0]!!.skuOptionsList.size) {
            inventory = selectedChild!!.inventory
        }

        if ("zero_buy" == details.activity_current_type) {
            order_ids.visibility = View.GONE
        } else {
            // The discount badge is hidden when the two prices are equal, either price is empty,
            // or the origin price is not positive. The last check also keeps the division below
            // from dividing by zero.
            if (selectedChild!!.special_price_value == selectedChild!!.origin_price_value || TextUtils.isEmpty(
                    selectedChild!!.origin_price_value
                ) || TextUtils.isEmpty(selectedChild!!.special_price_value) || STY_NumberUtils.piceFloat(
                    selectedChild!!.origin_price_value
                ) <= 0
            ) {
                order_ids.visibility = View.GONE
            } else {
                if (showDiscount!!) {
                    order_ids.visibility = View.VISIBLE
                    val spPrice = STY_NumberUtils.piceFloat(selectedChild!!.special_price_value)
                    val oriPrice = STY_NumberUtils.piceFloat(selectedChild!!.origin_price_value)
                    // Flooring the ratio rounds the discount up. With 35 and 50 the ratio is 70,
                    // so the badge reads -30%. With 33.4 and 50 the ratio is 66.8, which floors to
                    // 66, so the badge reads -34%.
                    order_ids.text =
                        "-" + (100 - floor(spPrice / oriPrice * 100.0)).toInt() + "%"
                } else {
                    order_ids.visibility = View.GONE
                }
            }
        }

        // Zero-buy items show the add icon in its "no" state and make the quantity field
        // unfocusable, so the quantity cannot be typed.
        if ("zero_buy" == details.activity_current_type) {
            jiaImageView.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no)
            goodsDetailsZeroBuy.visibility = View.VISIBLE
            merchandiseEditText.isFocusable = false
            merchandiseEditText.isFocusableInTouchMode = false
            isNewArrival = true
            // A display percent of "0" hides both the bar and the stock label, but progress is
            // still set below.
            if (details.zero_buy_display_inventory_percent.equals("0")) {
                //ProgressBar不显示
                goodsDetailsZeroBuyAnimateProgressBar.visibility = View.GONE
                merchandiseSkuValueTv.visibility = View.GONE

            } else {
                // Above 5 units the label is blank. At 5 or fewer, the "left" message is shown
                // with the amount substituted in.
                if (STY_NumberUtils.piceInt(details.inventory) > 5) {
                    merchandiseSkuValueTv.text = ""
                } else {
                    val map: MutableMap<String, String> = HashMap()
                    map["amount"] = details.inventory
                    val message =
                        STY_StringUtils.replaceMessage(
                            activityContext.getString(R.string.sty_merchandisesty_zero_buy_inventory_left),
                            map
                        )
                    merchandiseSkuValueTv.text = message
                }
            }
            goodsDetailsZeroBuyAnimateProgressBar.max = 100
            // The percent is a fraction: 0.35 gives progress 35 out of 100. toInt truncates, so
            // 0.359 also gives 35.
            goodsDetailsZeroBuyAnimateProgressBar.progress =
                (STY_NumberUtils.piceDouble(details.zero_buy_inventory_percent) * 100).toInt()
        } else {
            goodsDetailsZeroBuy.visibility = View.GONE
            isNewArrival = false
        }

        val sdImaImageView = detailBinding.goodsDetailsPictureImv
        if (sdImaImageView != null) {
            ImageLoader.loadImageSimple(
                STY_GlobalVariable.urlHeard + imagePath,
                sdImaImageView,
                "335_446"
            )
        }
        detailBinding.goodsDetailsPictureImv?.apply {
            setOnClickListener { v ->
                scrollToTop(this@STY_GoodsDetailsActivity, v)
            }
        }

        detailBinding.merchandiseCarButtonTv?.text =
            Html.fromHtml(
                buildSkuOptionsText(details)
            )
        carSizeAdapter!!.setOnSizeSelectedListener(
            CarSizeOptionListener(
                this,
                congratulations_message,
                goodsDetailsOldPrice,
                merchandiseEditText,
                jiaImageView,
                details,
                view,
                order_ids
            )
        )

        jianImageView.setOnClickListener { view1 ->
            decreaseQuantity(
                merchandiseEditText,
                details,
                this@STY_GoodsDetailsActivity,
                view1
            )
        }


        // 加号：增加数量
        jiaImageView.setOnClickListener { view1 ->
            increaseQuantity(
                merchandiseEditText,
                details,
                this@STY_GoodsDetailsActivity,
                view1
            )
        }
        merchandiseEditText.addTextChangedListener(
            QuantityTextWatcher(
                merchandiseEditText,
                this,
                jianImageView,
                jiaImageView
            )
        )

        if (details.advertising.size > 0) {
            // Only the first advertising entry is used.
            val innerData = details!!.advertising!![0]!!
            if ("coupon_module" == innerData!!.link_type) {
                if (goodsDetailSeparateCrosslslpreferential != null) {
                    goodsDetailSeparateCrosslslpreferential.visibility = View.VISIBLE
                    goodsDetailsPreferential.visibility = View.GONE
                    // 数据处理
                    innerData!!.settings = innerData!!.link_detail.settings
                    val couponsUtils = STY_HomeCouponsUtils()
                    couponsUtils.couponsDataView(
                        this,
                        this.supportFragmentManager,
                        goodsDetailSeparateCrosslslpreferential,
                        innerData!!,
                        "2",
                        TraceDpType.PRODUCT_PAGE
                    )
                }
            } else {
                if (goodsDetailSeparateCrosslslpreferential != null) {
                    goodsDetailSeparateCrosslslpreferential.visibility = View.GONE
                }
                goodsDetailsPreferential.visibility = View.VISIBLE
                // The old drawable is cleared so a previous banner is not shown while the new
                // image loads.
                goodsDetailsPreferential.setImageDrawable(null)
                // 计算并设置尺寸
                if (innerData!!.image_width > 0 && innerData!!.image_height > 0) {
                    val screenWidth =
                        STY_BaseApplication.getAppResources().displayMetrics.widthPixels
                    val targetWidth = screenWidth - SizeUtils.dp2px(20f)
                    val targetHeight =
                        (targetWidth * innerData!!.image_height) / innerData!!.image_width

                    goodsDetailsPreferential.layoutParams.width = targetWidth
                    goodsDetailsPreferential.layoutParams.height = targetHeight
                }
                // 加载图片
                ImageLoader.loadImageWithOptions(
                    innerData!!.image_path,
                    goodsDetailsPreferential,
                    "",
                    DiskCacheStrategy.NONE
                )
                goodsDetailsPreferential.setOnClickListener { view1 ->
                    onHomeItemClick(
                        innerData,
                        this@STY_GoodsDetailsActivity,
                        view1
                    )
                }
            }
        }


        // quantity records the field text once all listeners are attached and the initial state is
        // set.
        quantity = merchandiseEditText.text.toString()
        // 没有商品描述时不处理
        val description = details.content.description
        // A null description leaves stickNavigationView untouched. An empty one passes null and a
        // non-empty one passes true to setVisibilityFlag.
        if (description != null) {
            if (description.isEmpty()) {
                stickNavigationView.setVisibilityFlag(null)
            } else {
                stickNavigationView.setVisibilityFlag(true)
                STY_Tools.setFlipLeftAndRightWithNeed(stickNavigationBackIv)
                // When the product has no stock (0 or below), the quantity field is disabled and
                // the add icon shows its "no" state. This check runs only when a description is
                // present.
                if (details.inventory != null && STY_NumberUtils.piceInt(details.inventory) <= 0) {
                    merchandiseEditText.isClickable = false
                    merchandiseEditText.setFocusable(0)
                    jiaImageView.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no)
                    jianImageView.setBackgroundResource(R.mipmap.sty_merchandise_icon_less)
                } else {
                    merchandiseEditText.isClickable = true
                    merchandiseEditText.setFocusable(1)
                }
            }
        }
        stickNavigationRl.setOnClickListener { v ->
            onLogisticsClick(
                this@STY_GoodsDetailsActivity,
                details,
                v
            )
        }
        // This is stored before the trace call so object_id and the sku refer to this bind's
        // details.
        currentDetails = details
        // A status of "1" is reported as "sale"; any other value is reported as "exp".
        currency = if ("1" == details.status) "sale" else "exp"
        val categories = details.categories!!.map { it.name }.joinToString(",")
        category = categories
        // The page view, Forter and AppsFlyer events are sent only while pendingPageView is set.
        // Clearing it afterwards keeps a later bind from sending them again.
        if (pendingPageView) {
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.PAGE_VIEW,
                TraceEvent.NODATA,
                mapOf(
                    "original_price" to originalPrice,
                    "price" to price,
                    "category" to category,
                    "brand" to "DALRIZO",
                    "status" to currency
                ),
                TraceDpType.PRODUCT_PAGE,
                TraceLogType.EVENT,
                TraceEventType.PAGE,
                mapOf(
                    "bussiness" to TraceBussiness.product.value,
                    "page_id" to "page_product_detail",
                    "page_name" to "page_product_detail",
                    "object_type" to "product",
                    "object_id" to "${currentDetails?.id}",
                    "object_type2" to "sku",
                    "object_id2" to currentDetails?.defaultSku?.sku.orEmpty()
                )
            )

            STY_ForterSDK_Track.navigationTypeProduct("goodsDetails")
            STY_AppsFlyerPlugin.logEvent(
                "af_content_view", mapOf(
                    "af_price" to price,
                    "af_content_id" to "${details.id}",
                    "af_content_type" to category,
                    "af_currency" to (STY_CommonSettingsData.INSTANCE?.currencyCode
                        ?: ""),
                    "app_stty" to STY_UserSPUtils.getInstance()
                        .getString("APP_SITE"),
                    "app_ccty" to STY_UserSPUtils.getInstance().getString(
                        "APP_Country"
                    )
                )
            )
            pendingPageView = false
        }
    }

}
