/*
 * Shows one product, with its price, options, header media, promotions, comments and a recommended
 * list, and adds the chosen sku to the cart. onCreate sets up the window, reads the product handle
 * from the intent, builds the recommended adapter over cartItems and calls requestGoodsDetails. A
 * successful load runs onDetailsLoaded, which inflates or reuses the adapter header in
 * populateHeader, fills it in bindDetails and then requests recommended goods page by page.
 * bindDetails runs buildSkuOptions before it reads selectedChild, because that step fills
 * selectedValueIds and the price fields of every option child. Selection state kept in fields
 * (skuId, selectedChild, price, quantity, inventory, imagePath) is later read by addToCart,
 * onAddToCartResult and the tracking calls. EventBus subscribers, registered in onCreate and
 * unregistered in onDestroy, keep the cart badge, wish icon, arrival notice and zero-buy dialogs
 * up to date.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.entity.MultiItemEntity

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_StringUtils
import com.dalrizo.commonbase.sty_utils.STY_TimeHandler
import com.dalrizo.commonbase.sty_utils.STY_UriParams
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsBinding
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsCommentsItemBinding
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsCommentsAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsCommentsPictureAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchasedDetailsCarSizeAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_DetailsComments
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GetTheLookCart
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetailsRecommended
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_MatchSaleDetailDTO
import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog

import app.image.ImageLoader

import java.math.BigDecimal
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew
import com.dalrizo.commonbase.sty_nicedialog.STY_NotifyMeDialog
import com.dalrizo.commonbase.sty_utils.STY_AddCartAnimationUtils
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType
import com.dalrizo.merchandise.sty_utils.STY_LogisticsSettingUtils
import com.dalrizo.merchandise.sty_utils.STY_ZeroBuyCartDialogUtils
import com.dalrizo.merchandise.sty_utils.FireBaseDataUtils
import com.dalrizo.merchandise.sty_utils.ZeroBuyItemUtils
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer
import kotlin.jvm.internal.Ref
import events.CartRefreshEvent
import app.settings.cache.ResponseSettingsCache
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_ContactWaySelectorDialog
import com.dalrizo.commonbase.sty_utils.STY_CustomerServiceEntranceUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalrizo.commonbase.sty_base.STY_BaseApplication
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin
import com.dalrizo.commonbase.sty_utils.STY_HomeCouponsUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import app.stream.StreamSdk
import app.tracking.VisitProductEvent
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.floor
import kotlin.math.roundToLong
import android.content.Intent
import android.view.LayoutInflater
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalrizo.commonbase.sty_net.ResultCallback
import com.dalrizo.commonbase.sty_utils.STY_Constant
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodsCommentsAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsSellingPointAdapter
import com.dalrizo.merchandise.sty_utils.RecommendedGoodsLoader
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.merchandise.sty_utils.CartAdder
import com.dalrizo.merchandise.utils.STY_CollectionOperationUtils
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodsDetailViewPageAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodsViewPagerIndexAdapter
import events.AddCartAnimationEvent
import events.CartCountEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import android.app.Activity
import app.model.collection.SizeOption
import app.model.collection.SkuItem
import java.math.RoundingMode
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.dalrizo.commonbase.sty_base.AppStateManager
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogExpose
import com.dalrizo.merchandise.sty_utils.STY_StaggeredGridLayoutUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListProductsDTO
import app.model.collection.CollectionGoodsItem
import app.model.collection.ZeroBuyEvent
import lc.GoodsTracker

/**
 * Opened through this router path. The product handle and a preferred sku id arrive as the intent
 * extras "GOODS_DETAILS" and "GOODS_VALUEID", which onCreate copies into goodsId and goodsCode
 * before the details request is built.
 */
@Route(path = "/merchandise/goodsDetails")
class STY_GoodsDetailsActivity : STY_BaseAppActivity() {
    /**
     * Product handle from the intent. It ends the details request path, fills the handle parameter
     * of both comment requests and is part of the contact dialog path "goods_detail?handle=…". A
     * missing extra leaves it null, and the string templates then write the text "null".
     */
    var goodsId: String? = ""
    var couponCode: String? = ""
    var commentsUrl: String? = ""
    var getTheLookUrl: String? = ""
    /**
     * Sku id from the intent. When buildSkuOptions copies prices onto option children, it gives
     * the sku with this id priority over the product's default sku, so this value decides which
     * child is preselected.
     */
    var goodsCode: String? = ""
    var goodsName: String? = ""
    private var pictureUrls: List<String> = ArrayList<String>()

    /**
     * Maps each option name to a map from value_id to the skus carrying that value. bindDetails
     * replaces it with an empty map before each buildSkuOptions run, and the same map is handed to
     * the size adapter.
     */
    var skuMap: Map<String, Map<String, List<STY_GoodListSkusDTO>>>? = HashMap<String, Map<String, List<STY_GoodListSkusDTO>>>()

    /**
     * Upper bound checked by increaseQuantity. It starts at 99. bindDetails sets it to the
     * selected child's stock, but only once every option has a selection, and updateSkuViews sets
     * it as well. updateSkuViews puts it back to 99 when it receives isFlag false.
     */
    var inventory: Int = 99

    var commentList: MutableList<String> = ArrayList<String>()
    var comments: MutableList<STY_DetailsComments.DataDTO> = ArrayList<STY_DetailsComments.DataDTO>()

    //轮播图
    private var viewPagerListItem: ArrayList<String> = ArrayList()

    /**
     * Thumbnail data for the strip under the pager. setupGoodsPager clears it and refills it with
     * at most the first five product images.
     */
    var images: MutableList<STY_GoodsDetails.ImagesDTO> = ArrayList<STY_GoodsDetails.ImagesDTO>()

    /**
     * One-based page counter shared by the recommended list and the comment request in
     * loadComments2. Both load-more handlers increment it before asking for another recommended
     * page.
     */
    var page: Int = 1

    var pageSize: Int = 20

    //商品数据
    var goodsDetails: STY_GoodsDetails? = null

    /**
     * Backing list of goodListAdapter, handed over in onCreate. Each recommended page is appended
     * to it. onItemExposed treats adapter positions as one higher than indexes into this list,
     * because of the header row.
     */
    var cartItems: MutableList<MultiItemEntity> = ArrayList<MultiItemEntity>()

    var extraParams: Map<String, Any>? = HashMap()

    var isCollected: Boolean? = false

    var loadOffset: Int? = 0

    var goodListAdapter: STY_GoodListAdapter? = null

    /**
     * The loaded product's content.product_id, or empty. loadMore passes it as the id of the next
     * recommended request, and product impressions send it as parent_product_id.
     */
    var detailUrl: String = ""
    /**
     * Quantity text copied from the quantity field at the end of bindDetails. addToCart and the
     * add-to-cart result handlers send this stored string.
     */
    var quantity: String = ""
    /**
     * Id of the chosen sku. bindDetails sets it from selectedChild and updateSkuViews sets it
     * after an option click. getSelectedSkuOptionText builds its label only when some sku of the
     * product has this id.
     */
    var skuId: String = ""
    var goodsDetailsId: String = ""
    var colorText: String = ""
    var shareUrl: String = ""
    private var isSoldOut: Boolean? = false
    private var goodsDetailsRecommended: STY_GoodsDetailsRecommended? = null
    /**
     * Value ids of the chosen child of each option. buildSkuOptions appends one id per option,
     * that option's default child, and also uses the list to decide which skus may copy prices.
     * bindDetails picks selectedChild among the children whose value_id is listed here.
     */
    val selectedValueIds: MutableList<String> = ArrayList()
    var brandName: String = ""
    /**
     * When true the quantity row is shown. onCreate replaces it with the site setting
     * showProductQty whenever the settings chain yields a value.
     */
    var couponAvailable: Boolean? = true
    /**
     * onCreate turns this and showDiscount off when the matching site setting exists but does not
     * contain "3". A missing setting leaves both true.
     */
    var showOriginPrice: Boolean? = true
    var showDiscount: Boolean? = true
    /**
     * Gate for the countdown banner in setupGoodsPager. updateSkuViews sets it to false, so pager
     * rebuilds after an option click leave the banner as it was.
     */
    var flashSaleEnabled: Boolean? = true
    /**
     * bindDetails sets this to true when the current activity type is "zero_buy" and to false
     * otherwise.
     */
    var isNewArrival: Boolean? = false
    var pictureAdapter: STY_DetailsCommentsPictureAdapter? = null
    var timeHandler: STY_TimeHandler? = null
    private var pagerImageUrls: MutableList<String> = ArrayList<String>()
    /**
     * Stays true until bindDetails sends the first page-view trace and AppsFlyer content view.
     * After that, onResume resends the page view on each return.
     */
    private var pendingPageView = true
    /**
     * Stock of the chosen child. It is passed to addSkuToCart next to the requested quantity.
     */
    var buyQuantity = 0
    /**
     * Drives the cached-image toggle in the RecyclerView scroll listener. The first scroll event
     * shows goodsDetailsCacheImage and clears this flag, and every later event hides the image.
     */
    var priceLoaded = true
    //原价
    var originalPrice: String = ""
    //特价
    var price: String = ""
    //商品图片链接
    var imagePath: String = ""
    private var inv = 0
    /**
     * Holds "sale" when the product status is "1" and "exp" otherwise. It is sent as "status" in
     * page-view traces.
     */
    private var currency = ""
    /**
     * Category names of the product joined with commas. bindDetails sets it, and page views send
     * it.
     */
    private var category = ""
    var hasLoaded = true
    /**
     * Set to this in onCreate. The companion helpers open deep links and cart routes from it.
     */
    lateinit var activity: STY_BaseAppActivity
    var colorName = ""
    var sizeName = ""
    private var buyEnabled = true
    /**
     * When true, updateSkuViews labels the cart button "notify me". onViewClick then opens
     * STY_NotifyMeDialog with arrivalNoticeMessage instead of adding to the cart.
     */
    var arrivalNoticeEnabled: Boolean = false
    var arrivalNoticeMessage: String = ""
    var activityListDialog: STY_ActivityListDialog? = null
    var commentsAdapter: STY_DetailsCommentsAdapter? = null
    var matchSaleDetails: MutableList<STY_MatchSaleDetailDTO> = ArrayList<STY_MatchSaleDetailDTO>()
    var getTheLookPrice: BigDecimal = BigDecimal.ZERO
    var currentPrice: BigDecimal = BigDecimal.ZERO
    private var getTheLookCart: STY_GetTheLookCart = STY_GetTheLookCart()
    /**
     * The details last passed to bindDetails. Page views, the Firebase add_to_cart event and the
     * zero-buy cart item read it, so it stays null until a product with status "1" has been bound.
     */
    var currentDetails: STY_GoodsDetails? = null
    /**
     * Strip of status-bar height that onCreate adds to the container. Its alpha follows the scroll
     * offset together with the title bar.
     */
    var statusView: View? = null
    lateinit var commentsItemBinding: StyMerchandiseGoodsDetailsCommentsItemBinding
    private var lastSelectedIndex = 0
    /**
     * The option child whose value_id is in selectedValueIds, found by bindDetails. When children
     * of several options match, the last one scanned wins. Its price, stock and sku fields feed
     * the price labels, the discount badge and the cart fields.
     */
    var selectedChild: STY_GoodListOptionMapDTO.ChildDTO? = null
    var optionMap: STY_GoodListOptionMapDTO? = null
    lateinit var listData: STY_GoodListDataDTO
    private var isMatchSaleSelection = false
    private var isZeroBuy = false
    private var isMatchSale = false
    /**
     * Screen width in pixels, set in onCreate. Together with the status-bar height it forms the
     * denominator of the title fade.
     */
    var imageHeight = 0
    /**
     * Index, within the product images, of the default color child's image, found by
     * buildSkuOptions. bindDetails opens the pager at this index when no cached image is shown.
     */
    var displayCount = 0
    var carSizeAdapter: STY_PurchasedDetailsCarSizeAdapter? = null
    /**
     * Product stock converted to an Int in requestGoodsDetails. A value of zero or less turns the
     * cart button into a disabled sold-out button, both there and in updateSkuViews.
     */
    private var position = 0
    /**
     * Status-bar height in pixels, set by createStatusBarView. It sizes the status strip, sets the
     * title layout's top margin and is added to the fade denominator.
     */
    var scrollY = 0

    var expanded = false
    /**
     * Thumbnail index that setupGoodsPager marks as selected in the index strip. With more than
     * five images it never exceeds 4.
     */
    var commentPage = 0

    var scrollOffset = 0
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    //商品详情页
    lateinit var detailBinding: StyMerchandiseGoodsDetailsBinding

    /**
     * Coordinates handed to the add-to-cart animation. onScrolled recomputes them on every scroll.
     */
    var cartAnimationX: Int = 0
    var cartAnimationY: Int = 0

    var nextOffset: String = ""

    /**
     * bindDetails only ever sets these two to true, when the activity words contain "final_sale"
     * or "zero_buy". Their values decide whether the matching labels are shown.
     */
    private var hasFinalSale = false
    private var hasZeroBuy = false
    var imageUrls: ArrayList<String> = ArrayList()
    /**
     * Set by onArrivalNoticeEvent. It becomes true when a selected sku arrives and the site's
     * arrival_notice_status is "1", and false when the event carries no selection.
     */
    var arrivalNoticeStatus = false

    //购买尺寸的适配器
    var carsizeBuyAdapter: STY_PurchasedDetailsCarSizeAdapter? = null
    /**
     * Sku text of the last selected SkuItem. It is written only when arrivalNoticeStatus turns
     * true, and as a lateinit it cannot be read before that.
     */
    lateinit var arrivalNoticeDetail: String
    lateinit var matchGoodsData: List<STY_MatchSaleDetailDTO>
    lateinit var getTheLookTotals: BigDecimal
    lateinit var getTheLookOldTotals: BigDecimal

    private var index = 0

    private lateinit var baseActivity: STY_BaseAppActivity
    /**
     * Holds whether the product is in the wish list. It is set from in_wish, changed by
     * onCollectionChanged and negated when the wish icon requests a toggle. Its value picks the
     * filled or the empty collection icon.
     */
    private var autoPlay = false
    /**
     * onStart and onCollectionChanged refresh this adapter. The recommended list uses
     * goodListAdapter instead.
     */
    var adapter: STY_GoodListAdapter? = null
    var cartDialog: STY_ActivityListDialog? = null
    /**
     * onCollectionChanged updates in_wish on the type-1 entries of this list.
     */
    var items: MutableList<MultiItemEntity> = ArrayList()
    /**
     * Product summary built from the loaded details in requestGoodsDetails. The wish toggle uses
     * it, and onPause stores it in the local browse list. onPause reads it only after checking
     * sizeName, which is set in the same block, so it is never read before a successful load.
     */
    lateinit var goodListDataDTO: STY_GoodListDataDTO

    var isCollapsed = false
    var extras: Map<String, Any>? = HashMap()
    var sizeText = ""
    var theLookPrice: BigDecimal = BigDecimal.ZERO

    var theLookCart: STY_GetTheLookCart = STY_GetTheLookCart()
    var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    var recommended: STY_GoodsDetailsRecommended? = null
    var commentTotal: Int = 0
    var pictureList: List<String> = mutableListOf()
    var favoriteCount: Int = 0
    var isPreSale: Boolean? = null
    var needRefresh: Boolean = false
    var selectedPosition = 0
    var selectedCount = 0
    var imageCount = 0
    var commentCount: Int = 0
    var selectedIndex: Int? = null
    /**
     * One shared listener for the back buttons, return-to-top, cart icon and cart button. The
     * companion onViewClick tells these views apart by identity.
     */
    private val clickListener = View.OnClickListener { onViewClick(this, it) }
    /**
     * Reset on every onResume. onPause records the product as viewed only when more than 3000 ms
     * have passed since then.
     */
    private var lastClickTime = 0L


    /**
     * Opens the contact-way dialog for this product and logs a "click_contact_us" event. Before
     * the details load, goodsDetails is null and object_id is sent as the text "null".
     */
    fun onServiceRightClick(view: View?) {
        STY_ContactWaySelectorDialog(this, "", "", "goods_detail?handle=$goodsId").show()
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK,
            TraceEvent.product_list_click,
            emptyMap(),
            TraceDpType.PRODUCT_PAGE,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,
            mapOf(
                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_product_detail",
                "event_id" to "click_contact_us",
                "object_type" to "product",
                "object_id" to goodsDetails?.id.toString()
            ))
    }


    /**
     * Same action as onServiceRightClick, bound to the second service icon. onScrolled shows that
     * icon once the title bar has faded in and the customer-service entrance is off.
     */
    fun onServiceRight1Click(view: View?) {
        STY_ContactWaySelectorDialog(this, "", "", "goods_detail?handle=$goodsId").show()
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK,
            TraceEvent.product_list_click,
            emptyMap(),
            TraceDpType.PRODUCT_PAGE,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,
            mapOf(
                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_product_detail",
                "event_id" to "click_contact_us",
                "object_type" to "product",
                "object_id" to goodsDetails?.id.toString()
            ))
    }


    /**
     * Re-enables load-more and requests the next recommended page with refresh true, so the new
     * rows are announced as a ranged insert.
     */
    fun onRecommendLoadMore() {
        goodListAdapter!!.loadMoreModule.isEnableLoadMore = true
        page++
        pageSize = 20
        loadOffset = 0
        loadRecommendedGoods(nextOffset, true)
    }


    fun onActivityWordClick(aggregationActivity: JsonObject, activityWord: List<STY_GoodsDetails.ActivityWordDTO?>, i: Int, view: View?) {
        // For a zero-buy product, any tapped word opens the "zero_buy" deep link.
        if ("zero_buy" == goodsDetails!!.activity_current_type) {
            for (agg in aggregationActivity.keySet()) {
                if ("zero_buy" == agg) {
                    val dto = STY_JsonUtils.StringToObject(
                        aggregationActivity.get(
                            agg
                        ).toString(), STY_GoodsDetails.AggregationActivityDTO::class.java)
                    STY_DeepPathLinkUtil.deepPathHome(
                        mContext,
                        dto.deep_path,
                        dto.link_type,
                        "",
                        STY_UriParams.getUriParams(dto.deep_path),
                        "")
                }
            }
        } else {
            // Otherwise only the aggregation entry whose key equals the tapped word's key is used.
            // "add_sale" opens the add-on route with the entry id, product_type "1" only shows a
            // toast, and any other key opens the activity list dialog for that key.
            for (agg in aggregationActivity.keySet()) {
                if (activityWord[i]!!.key == agg) {
                    val dto = STY_JsonUtils.StringToObject(
                        aggregationActivity.get(
                            agg
                        ).toString(), STY_GoodsDetails.AggregationActivityDTO::class.java)
                    if ("add_sale" == agg){
                        STY_ARouterUtil.schemeUrlAnyMapActivity(STY_ARouterUriConversion.conversion("/merchandise/add_sale"),
                            "goodListKey",mapOf("id" to dto.id))
                    }else{
                        // continue moves on to the next aggregation key, so no dialog opens for
                        // this entry.
                        if (dto.product_type == "1") {
                            STY_AppToastUtils.showShort(mContext.resources.getString(R.string.sty_merchandisesty_products))
                            continue
                        }
                        activityListDialog = STY_ActivityListDialog()
                        activityListDialog?.showListDialog(this@STY_GoodsDetailsActivity,
                            mContext,
                            dto.id,
                            agg,
                            supportFragmentManager,
                            activityWord[i]!!.word,
                            "",
                            STY_ActivityPageType.GOODSDETAILS,
                            false,
                            "pop_promotion",
                            "0",
                            true,
                            false)
                    }
                }
            }
        }
    }


    /**
     * Reports impressions of recommended rows. Adapter positions include the header, so position 3
     * maps to cartItems[2]. Position 0 (the header), positions past the list and an empty list are
     * ignored.
     */
    fun onItemExposed(isFirstExpose: Boolean, position: Int) {
        if (cartItems.isNotEmpty() && position > 0 && (position - 1) < cartItems.size) {
            val isShowLook = ExposeType.ADD.value
            val realPosition = position - 1

            // A row that becomes visible is traced as ADD and a row that leaves as DELETE. Item
            // type 1 rows are products and type 2 rows are adverts; other types are not traced.
            val traceType = if (isFirstExpose) isShowLook else ExposeType.DELETE.value
            if (cartItems[realPosition].itemType == 1 ) {
                val dataSty = cartItems[realPosition] as STY_GoodListDataDTO
                trackProductImpression(dataSty, realPosition, "GoodsDetailsActivity_pro_${dataSty.id}", traceType)
            } else if (cartItems[realPosition].itemType == 2 ) {
                var dataSty = cartItems[realPosition] as STY_GoodsListAdvertisingData
                trackAdvertiseImpression(dataSty,realPosition, "GoodsDetailsActivity_ads_${dataSty.id}", traceType)
            }
        }
    }


    fun onScrolled() {
        val computeVerticalScrollOffset: Int = detailBinding!!.goodsDetailsRecyclerView.computeVerticalScrollOffset()
        // The title bar fades in over twice the header image height.
        val alp=computeVerticalScrollOffset*1.0f/(imageHeight+scrollY)*2
        // The alpha is the offset times 2 divided by header width plus status-bar height. With
        // 1080 and 84, an offset of 58 gives about 0.0997 and an offset of 582 gives 1.0; larger
        // offsets give values above 1.
        statusView!!.alpha =alp
        detailBinding!!.topTitle.alpha=alp
        cartAnimationX = computeVerticalScrollOffset
        cartAnimationY = computeVerticalScrollOffset
        // Integer arithmetic multiplies before dividing, so the 500/375 scale is not truncated. If
        // ScreenUtils.getScreenWidth() returned 750, this would be 1000 minus the scroll offset. Both cart coordinates
        // end up as the offset, pinned to 1000 above that bound and to 300 at or below 300.
        val cartAnimationYs = (ScreenUtils.getScreenWidth() * 500 / 375) - computeVerticalScrollOffset
        if (cartAnimationYs > 1000) {
            cartAnimationX = 1000
            cartAnimationY = 1000
        }else if (cartAnimationYs <=300) {
            cartAnimationX = 300
            cartAnimationY = 300
        }else{
            cartAnimationX = computeVerticalScrollOffset
            cartAnimationY = computeVerticalScrollOffset
        }
        // Near the top (alpha up to 0.1) the light back button is shown; further down the dark one
        // takes over. When customerService("product_detail_page") returns true, both service icons
        // are hidden in either state.
        if (alp <= 0.1) {
            detailBinding!!.goodsDetailsLeft.visibility = View.VISIBLE
            detailBinding!!.blackBtn2.visibility=View.GONE
            if (STY_CustomerServiceEntranceUtils().customerService("product_detail_page")) {
                detailBinding!!.goodsDetailsServiceRight1.visibility = View.INVISIBLE
                detailBinding!!.goodsDetailsServiceRight.visibility = View.INVISIBLE
            } else {
                detailBinding!!.goodsDetailsServiceRight1.visibility = View.INVISIBLE
                detailBinding!!.goodsDetailsServiceRight.visibility = View.VISIBLE
            }
        } else if (alp!=0F) {
            // This branch shows the dark back button. Unless the customer-service entrance is on,
            // it also shows the second service icon, whose handler is onServiceRight1Click.
            detailBinding!!.goodsDetailsLeft.visibility = View.GONE
            detailBinding!!.blackBtn2.visibility=View.VISIBLE
            if (STY_CustomerServiceEntranceUtils().customerService("product_detail_page")) {
                detailBinding!!.goodsDetailsServiceRight1.visibility = View.INVISIBLE
                detailBinding!!.goodsDetailsServiceRight.visibility = View.INVISIBLE
            } else {
                detailBinding!!.goodsDetailsServiceRight1.visibility = View.VISIBLE
                detailBinding!!.goodsDetailsServiceRight.visibility = View.INVISIBLE
            }
        }
        // goodsDetailsReturRl shows only once the offset passes ten times ScreenUtils.getScreenHeight().
        if (computeVerticalScrollOffset > (ScreenUtils.getScreenHeight() * 10)) {
            detailBinding!!.goodsDetailsReturRl.visibility = View.VISIBLE
        } else {
            detailBinding!!.goodsDetailsReturRl.visibility = View.GONE
        }
        "scrolly = $computeVerticalScrollOffset"
    }


    fun goodsDetailGetTheLook(matchId:String,match_the_look:View) {
        // The get-the-look request goes to the match-sale endpoint followed by the match id. The
        // callback receives the section's layout, title row, select label, the header view and
        // this activity.
        getTheLookUrl = STY_Api.matchSale + "/" + matchId
        val getTheLookLayout: LinearLayout = match_the_look.findViewById(R.id.goodsDetailsGetTheLookLl)
        var getTheLookTitleRL: RelativeLayout = match_the_look.findViewById(R.id.goodsDetailsGetTheLookTitleRl)
        var getTheLookSelect: TextView = match_the_look.findViewById(R.id.goodsDetailsGetTheLookSelect)
        STY_BaseApi.get(getTheLookUrl, STY_GetTheLookSuccessCallback(getTheLookLayout, getTheLookTitleRL, getTheLookSelect, match_the_look, this), null)
    }




    fun loadComments(commentsFl: View) {
        // Preview request with limit=1. commentList is emptied first.
        commentsUrl = STY_Api.goodsDetailsComments+"/?handle=${goodsId}&limit=1"
        commentList.clear()
        val goodsDetailsCommentsDataContext: TextView = commentsFl.findViewById(R.id.goodsDetailsCommentsDataContext)
        val goodsDetailsCommentsNum: TextView = commentsFl.findViewById(R.id.goodsDetailsCommentsNum)
        val goodsDetailsCommentsRecyclerView: RecyclerView = commentsFl.findViewById(R.id.goodsDetailsCommentsRecyclerView)
        val goodsDetailsCommentsData: TextView = commentsFl.findViewById(R.id.goodsDetailsCommentsData)
        val goodsDetailsCommentsSLL: LinearLayout = commentsFl.findViewById(R.id.goodsDetailsCommentsStarLl)
        val goodsDetailsCommentsStarIm1: ImageView = commentsFl.findViewById(R.id.goodsDetailsCommentsStarIm1)
        val goodsDetailsCommentsStarIm2: ImageView = commentsFl.findViewById(R.id.goodsDetailsCommentsStarIm2)
        val goodsDetailsCommentsStarIm3: ImageView = commentsFl.findViewById(R.id.goodsDetailsCommentsStarIm3)
        val goodsDetailsCommentsStarIm4: ImageView = commentsFl.findViewById(R.id.goodsDetailsCommentsStarIm4)
        val goodsDetailsCommentsStarIm5: ImageView = commentsFl.findViewById(R.id.goodsDetailsCommentsStarIm5)
        val goodsDetailsPictureRecyclerView: RecyclerView = commentsFl.findViewById(R.id.goodsDetailsPictureRecyclerView)
        val goodsDetailsCommentsDataViewMode:TextView=commentsFl.findViewById(R.id.goodsDetailsCommentsDataViewMode)
        // All views of the preview section are looked up once here and handed to
        // CommentPreviewCallback together with this activity.
        val commentCallback =CommentPreviewCallback(commentsFl, this@STY_GoodsDetailsActivity, goodsDetailsCommentsDataContext, goodsDetailsCommentsNum, goodsDetailsCommentsRecyclerView, goodsDetailsCommentsSLL, goodsDetailsCommentsStarIm1, goodsDetailsCommentsStarIm2, goodsDetailsCommentsStarIm3, goodsDetailsCommentsStarIm4, goodsDetailsCommentsStarIm5, goodsDetailsCommentsData, goodsDetailsPictureRecyclerView, goodsDetailsCommentsDataViewMode)
        STY_BaseApi.get(commentsUrl,commentCallback,null)
    }


    /**
     * Fills the inflated header with one product: activity labels, title, option list, image
     * pager, prices, discount badge, zero-buy progress, quantity stepper, coupon or banner advert
     * and description entry, then sends the first page-view events. It parses the sku option JSON
     * and runs buildSkuOptions itself before the price block, which dereferences selectedChild.
     * goodsId, colorName and the settings flags must already be set.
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
        // Draws the original price with a strike-through.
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
        // couponAvailable holds the site setting showProductQty copied in onCreate. When it is
        // false, the whole quantity row is hidden.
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
        // Scans the activity words for the two labels shown next to the price. If several words
        // share a key, the last word's text wins.
        val size = details.activity_word!!.size
        for (i in 0 until size) {
            if ("final_sale" == details.activity_word!![i]!!.key) {
                hasFinalSale = true
                finalSaleTv.text = details.activity_word!![i]!!.word
            } else if ("zero_buy" == details.activity_word!![i]!!.key) {
                hasZeroBuy = true
                flashSaleTv.text = details.activity_word!![i]!!.word
                // Tapping the zero-buy label opens the "zero_buy" aggregation link through
                // openZeroBuyLink.
                flashSaleTv.setOnClickListener { v ->
                    openZeroBuyLink(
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
        // Nested scrolling is off so the option list scrolls with the outer recycler instead of on
        // its own.
        recyclerViewMedia.isNestedScrollingEnabled = false

        //Get The Look Your Goods
        val linearLayoutManagerImages = LinearLayoutManager(activityContext)
        linearLayoutManagerImages.orientation = LinearLayoutManager.HORIZONTAL
        recyclerViewImage.layoutManager = linearLayoutManagerImages
        // Each sku's options arrive as a JSON object. Every entry is parsed into an options DTO
        // and appended to skuOptionsList, which buildSkuOptions then matches by name and value_id.
        for (i in details.skus!!.indices) {
            val skuOptions = details.skus!![i]!!.options
            for (key in skuOptions!!.keySet()) {
                val value = skuOptions.get(key).toString()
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
        // Fills skuMap, links each option to the next one, copies sku prices into option children
        // and appends the default value ids to selectedValueIds.
        buildSkuOptions(details)
        // 设置 SKU 选项列表
        carSizeAdapter = STY_PurchasedDetailsCarSizeAdapter(
            activityContext,
            details.optionMap, skuMap, details, supportFragmentManager, true, goodsId
        )
        // The adapter gets the activity so its option clicks can call back into it. Stable ids let
        // it keep view identity across refreshes.
        carSizeAdapter!!.setActivity(this@STY_GoodsDetailsActivity)
        carSizeAdapter!!.setHasStableIds(true)
        recyclerViewMedia.adapter = carSizeAdapter
        // When a cached image (colorName) is shown, that image is the pager's first page, so the
        // pager opens at 0. Otherwise it opens at the default color's image index.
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
                // Every child whose value id is chosen overwrites the cart fields. The loops cover
                // all options, so the last matching option supplies selectedChild, skuId, stock
                // and sku text.
                if (selectedValueIds.contains(details.optionMap[i]!!.child[j]!!.value_id)) {
                    selectedChild = details.optionMap[i]!!.child[j]
                    skuId = selectedChild!!.skuId
                    buyQuantity = selectedChild!!.inventory
                    goodsDetailsId = details.id
                    colorText = selectedChild!!.sku
                    optionMap = details.optionMap[i]
                    // Only a "Color" option gets the chosen value name as its selection text.
                    if ("Color" == details.optionMap[i]!!.type) {
                        details.optionMap[i]!!.selectInformation = selectedChild!!.value_name
                    }
                }
            }
        }

        // Needs at least one match in the loop above; otherwise, on a first bind, selectedChild is
        // still null here. The special price string is shown, and its numeric value is kept for
        // tracking, or "0" when it is missing.
        congratulations_message.text = selectedChild!!.special_price
        price = selectedChild!!.special_price_value ?: "0"

        // The original price is shown only when the site allows it and its numeric value is above
        // zero.
        if (showOriginPrice!!) {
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

        // Logs Firebase view_item for the selected sku with the field's current quantity. Any
        // failure while building or logging the event is swallowed, so the header still binds.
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

        // Stream product event with the price in cents. "19.99" parses to 19.99, times 100 gives
        // 1998.9999…, and roundToLong yields 1999, where a plain toInt would give 1998.
        val event = VisitProductEvent(
            details.name,
            (STY_NumberUtils.piceDouble(details.price.price_value) * 100).roundToLong().toInt(),
            details.id,
            STY_BaseApi.getDomain() + "/products/" + goodsId,
            STY_GlobalVariable.urlHeard + imagePath,
        )
        StreamSdk.reportProduct(event)

        // Stock becomes the selected child's only once there is one selected value per option of
        // the first sku, for example two ids for a color-and-size product. Otherwise the earlier
        // bound stays.
        if (details.skus != null && selectedValueIds.size == details.skus!![0]!!.skuOptionsList.size) {
            inventory = selectedChild!!.inventory
        }

        // Zero-buy products get no discount badge. For other products the badge needs two
        // non-empty prices that differ and an original price above zero.
        if ("zero_buy" == details.activity_current_type) {
            order_ids.visibility = View.GONE
        } else {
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
                    // Badge = 100 minus floor(special / original × 100). A special price of 30
                    // against 40 gives 75 and "-25%"; 29.99 against 40 gives 74.975, floor 74 and
                    // "-26%".
                    order_ids.text =
                        "-" + (100 - floor(spPrice / oriPrice * 100.0)).toInt() + "%"
                } else {
                    order_ids.visibility = View.GONE
                }
            }
        }

        // For zero-buy, the plus icon is drawn disabled, the quantity field cannot take focus and
        // the progress block appears.
        if ("zero_buy" == details.activity_current_type) {
            jiaImageView.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no)
            goodsDetailsZeroBuy.visibility = View.VISIBLE
            merchandiseEditText.isFocusable = false
            merchandiseEditText.isFocusableInTouchMode = false
            isNewArrival = true
            // A display percent of "0" hides the bar and the stock text. Otherwise, more than 5 in
            // stock leaves the text empty, and 5 or fewer fills the "left" message with the stock
            // as "amount".
            if (details.zero_buy_display_inventory_percent.equals("0")) {
                //ProgressBar不显示
                goodsDetailsZeroBuyAnimateProgressBar.visibility = View.GONE
                merchandiseSkuValueTv.visibility = View.GONE

            } else {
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
            // The sold share arrives as a fraction, so 0.35 becomes progress 35 out of a max of
            // 100; the product is truncated toward zero.
            goodsDetailsZeroBuyAnimateProgressBar.progress =
                (STY_NumberUtils.piceDouble(details.zero_buy_inventory_percent) * 100).toInt()
        } else {
            goodsDetailsZeroBuy.visibility = View.GONE
            isNewArrival = false
        }

        // Loads the chosen color's image into the small picture. Tapping the picture scrolls the
        // list back to the top.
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
                detailBinding.goodsDetailsRecyclerView.scrollToPosition(0)
            }
        }

        // Sets the cart-area label to the HTML built from the clicked option children of the
        // current sku.
        detailBinding.merchandiseCarButtonTv?.text =
            Html.fromHtml(
                getSelectedSkuOptionText(details)
            )
        // Option clicks go to CarSizeOptionListener. It gets this header's price, original price,
        // quantity field, plus icon and badge views so it can update them.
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

        // Minus and plus call the companion steppers with this header's quantity field.
        // QuantityTextWatcher gets both icons so it can react to values typed into the field.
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

        // Only the first advert entry is used. A "coupon_module" link shows the coupon block built
        // by STY_HomeCouponsUtils; any other link type shows a banner image.
        if (details.advertising.size > 0) {
            val innerData = details!!.advertising!![0]!!
            if ("coupon_module" == innerData!!.link_type) {
                if (goodsDetailSeparateCrosslslpreferential != null) {
                    goodsDetailSeparateCrosslslpreferential.visibility = View.VISIBLE
                    goodsDetailsPreferential.visibility = View.GONE
                    // 数据处理
                    innerData!!.settings = innerData!!.link_detail.settings
                    // The coupon block reads its settings from the entry itself, so the link's
                    // settings are copied onto the entry first.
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
                goodsDetailsPreferential.setImageDrawable(null)
                // 计算并设置尺寸
                if (innerData!!.image_width > 0 && innerData!!.image_height > 0) {
                    val screenWidth =
                        STY_BaseApplication.getAppResources().displayMetrics.widthPixels
                    // Banner width is the screen width minus 20 dp, and the height keeps the
                    // image's ratio. On a 1080-pixel screen where 20 dp is 60 px, the width is
                    // 1020, and a 750 × 300 image gets 1020 × 300 / 750 = 408. Without both image
                    // sizes, the layout params stay as inflated.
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
                // Tapping the banner follows its link through onContextDataClick.
                goodsDetailsPreferential.setOnClickListener { view1 ->
                    onContextDataClick(
                        innerData,
                        this@STY_GoodsDetailsActivity,
                        view1
                    )
                }
            }
        }


        // Snapshot of the quantity field taken after all its listeners are installed. addToCart
        // sends this string.
        quantity = merchandiseEditText.text.toString()
        // 没有商品描述时不处理
        val description = details.content.description
        // A null description leaves the entry as it is. An empty one calls
        // setVisibilityFlag(null). A non-empty one shows the entry and sets the quantity field's
        // state from the product stock.
        if (description != null) {
            if (description.isEmpty()) {
                stickNavigationView.setVisibilityFlag(null)
            } else {
                stickNavigationView.setVisibilityFlag(true)
                STY_Tools.setFlipLeftAndRightWithNeed(stickNavigationBackIv)
                // With stock of 0 or less, the quantity field stops taking clicks and focus and
                // the plus icon is drawn disabled.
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
        // Tapping the description row opens the description in the settings dialog through
        // onDescriptionClick.
        stickNavigationRl.setOnClickListener { v ->
            onDescriptionClick(
                this@STY_GoodsDetailsActivity,
                details,
                v
            )
        }
        currentDetails = details
        // Status "1" maps to "sale"; any other status maps to "exp".
        currency = if ("1" == details.status) "sale" else "exp"
        val categories = details.categories!!.map { it.name }.joinToString(",")
        category = categories
        // Sent once per activity instance. Later page views come from onResume once this flag is
        // false.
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
            // AppsFlyer af_content_view, with the currency code and the stored site and country,
            // is sent only here, once.
            STY_AppsFlyerPlugin.logEvent(
                "af_content_view", mapOf(
                    "af_price" to price,
                    "af_content_id" to "${details.id}",
                    "af_content_type" to category,
                    "af_currency" to (STY_CommonSettingsData.getCurrencyCode()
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


    /**
     * Makes sure the recycler has a product header, then fills it: preferential activity rows,
     * shipping country, delivery promises from site settings, selling-point images, bindDetails
     * and finally the comment list. Needs API 26 because bindDetails does.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun populateHeader(details: STY_GoodsDetails) {
        var view: View? = null
        goodListAdapter?.apply {
            // The first call inflates the header and starts the get-the-look request with this
            // product id. Later calls reuse the existing header's first child, so the request is
            // not repeated.
            if (headerLayoutCount <= 0) {
                view = View.inflate(activityContext, R.layout.sty_merchandise_goods_details_heard, null)
                removeHeaderView(view!!)
                addHeaderView(view!!)
                goodsDetailGetTheLook(details.id, view!!)
            } else {
                view = headerLayout?.getChildAt(0)
            }

        }
        // Activity words other than final sale and zero buy are shown as preferential items
        val showPreferentialList: MutableList<STY_GoodsDetails.ActivityWordDTO> = ArrayList()
        for (index in 0 until details.activity_word.size) {
            if ("final_sale" != details.activity_word!![index]!!.key && "zero_buy" != details.activity_word!![index]!!.key) {
                showPreferentialList.add(details.activity_word!![index] as STY_GoodsDetails.ActivityWordDTO)
            }
        }
        view?.apply {
            // Preferential rows appear only when aggregation_activity is a JSON object and at
            // least one activity word is neither a final-sale nor a zero-buy label.
            if (details.aggregation_activity is JsonObject) {
                if (showPreferentialList.size > 0) {
                    findViewById<LinearLayout>(R.id.preferentialAllLl).visibility = View.VISIBLE
                    showPreferentialList(showPreferentialList, this, details.aggregation_activity as JsonObject)
                } else {
                    findViewById<LinearLayout>(R.id.preferentialAllLl).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.preferentialAllLl).visibility = View.GONE
            }
            // Shipping line: the resource text, a space, then the user's country name from the
            // cached settings.
            findViewById<TextView>(R.id.preferentialDiscountsShopTv).text =
                this@STY_GoodsDetailsActivity.getStringRes(R.string.sty_commonbase_good_details_shipping) + " " + (ResponseSettingsCache.responseSettingsProvider.value as STY_ResponseSettingsDataNew?)?.user_country?.name
            (ResponseSettingsCache.responseSettingsProvider.value as STY_ResponseSettingsDataNew?)?.let {
                // Delivery-promise rows come from the cached settings' product_detail_desc and are
                // rebuilt from scratch on each call. A null list leaves the section as it was.
                val value = it.product_detail_desc
                if (value != null) {
                    if (value.size > 0) {
                        findViewById<LinearLayout>(R.id.preferentialDiscountsAllLl).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.preferentialDiscountsAllLl).visibility = View.GONE
                    }
                    LogUtils.wTag("Addadddas", value.size)
                    val preferentialDiscountsLl = findViewById<LinearLayout>(R.id.preferentialDiscountsLl)
                    preferentialDiscountsLl.removeAllViews()
                    val layoutInflater = LayoutInflater.from(activityContext)
                    for (index in 0 until value.size) {
                        val preferentialItem = layoutInflater.inflate(R.layout.sty_merchandise_new_include_preferential_item, preferentialDiscountsLl, false)
                        val llIv = preferentialItem.findViewById<ImageView>(R.id.goodsListItemLlIv)
                        val backIv = preferentialItem.findViewById<ImageView>(R.id.goodsListItemBackIv)
                        val goodsIv = preferentialItem.findViewById<ImageView>(R.id.goodsListItemGoodsIv)
                        val activityTv = preferentialItem.findViewById<TextView>(R.id.goodsListItemActivityTv)
                        val view = preferentialItem.findViewById<View>(R.id.goodsListItemView)

                        STY_Tools.setFlipLeftAndRightWithNeed(backIv)
                        // Icon per key. Unknown keys fall back to the logistics icon.
                        when (value.get(index).key) {
                            "fast_delivery" -> {
                                llIv.setBackgroundResource(R.mipmap.sty_merchandise_fast_img_preferential)
                            }

                            "full_refund" -> {
                                llIv.setBackgroundResource(R.mipmap.sty_merchandise_full_img_preferential)
                            }

                            "cod_tip" -> {
                                llIv.setBackgroundResource(R.mipmap.sty_merchandise_cod_img_preferential)
                            }

                            "free_shipping" -> {
                                llIv.setBackgroundResource(R.mipmap.sty_merchandise_logistics_img_preferential)
                            }

                            else -> {
                                llIv.setBackgroundResource(R.mipmap.sty_merchandise_logistics_img_preferential)
                            }
                        }
                        STY_Tools.setFlipLeftAndRightWithNeed(llIv)
                        goodsIv.visibility = View.GONE
                        // The last row hides its divider.
                        if (index == value.size - 1) {
                            view.visibility = View.GONE
                        }
                        activityTv.text = value.get(index).trans_key
                        activityTv.setTextColor(activityContext.resources.getColor(R.color.sty_commonbase_5D626A))
                        // Each row opens its setting text through onProductDetailDescClick, using
                        // its own index.
                        preferentialItem.setOnClickListener { v -> onProductDetailDescClick(value, index, this@STY_GoodsDetailsActivity, v) }
                        preferentialDiscountsLl.addView(preferentialItem)
                    }
                }
            }
        }
        // Selling-point images from the details fill a vertical list inside the header.
        val sellingPointsLayoutView = view?.findViewById<RecyclerView>(R.id.goodsDetailsSellingPointRecyclerView)
        sellingPointsLayoutView?.layoutManager = LinearLayoutManager(activityContext)

        val sellingPointsAdapter = STY_DetailsSellingPointAdapter(activityContext, R.layout.sty_merchandise_item_selling_point, details.selling_point_images)

        val sellingPointsAdapterView = view?.findViewById<RecyclerView>(R.id.goodsDetailsSellingPointRecyclerView)
        sellingPointsAdapterView?.adapter = sellingPointsAdapter
        // view is assigned only inside the goodListAdapter block above, so this line requires the
        // adapter to exist.
        bindDetails(details, view!!)

        loadComments2(view!!)
    }


    /**
     * Called after a successful details response. Status "1" fills the header, and any other
     * status shows the empty view. In both cases recommended goods load, keyed by
     * content.product_id, and detailUrl keeps that id for later pages.
     */
    fun onDetailsLoaded(details: STY_GoodsDetails, refresh: Boolean) {
        if (details.status == "1") {
            // The header is filled only on API 26 (O) and above, where bindDetails may run. On
            // older devices nothing is bound here.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                populateHeader(details)
            }
        } else {
            setupEmptyView()
        }
        loadRecommendedGoods(details.content?.product_id ?: "", refresh)
        detailUrl = if (details.content?.product_id != null) {
            details.content?.product_id ?: ""
        } else {
            ""
        }
    }


    /**
     * 获取评论列表
     */
    fun loadComments2(view: View) {
        // Full comment list, requested with limit 20 and the current value of page, which the
        // recommended load-more also increments. Both local lists are emptied first.
        commentsUrl = STY_Api.goodsDetailsComments + "/?handle=" + goodsId + "&limit=20&page=" + page
        commentList.clear()
        comments.clear()
        val commentsRecycler = view.findViewById<RecyclerView>(R.id.goodsDetailsCommentsRecyclerView)
        val commentsTopRecycler = view.findViewById<RecyclerView>(R.id.goodsDetailsCommentsTopRecyclerView)
        val commentsNum = view.findViewById<TextView>(R.id.goodsDetailsCommentsNum)
        val dataViewMode = view.findViewById<TextView>(R.id.goodsDetailsCommentsDataViewMode)
        val commentsAllLl = view.findViewById<LinearLayout>(R.id.goodsDetailsCommentsAllLl)
        // The callback receives the filter recycler, the whole section, the top-comment recycler,
        // the count label, the view-mode label and this activity.
        STY_BaseApi.get(commentsUrl, com.dalrizo.merchandise.sty_ui.sty_activity.CommentsListCallback(commentsRecycler, commentsAllLl, this@STY_GoodsDetailsActivity, commentsTopRecycler, commentsNum, dataViewMode), null)

    }


    /**
     * Fetches one page of recommended goods for a product id through RecommendedGoodsLoader and
     * appends the result to cartItems before notifying the adapter.
     */
    fun loadRecommendedGoods(id: String, refresh: Boolean) {
        RecommendedGoodsLoader().loadRecommendedGoods(id, refresh, page, "product-detail") { goodsAllList ->
            cartItems.addAll(goodsAllList)
            goodListAdapter?.setParentProductId(id)

            // Fewer than a full page of 20 means there is nothing more to load
            if (goodsAllList.size < 20) {
                goodListAdapter!!.loadMoreModule.loadMoreEnd()
            } else {
                goodListAdapter!!.loadMoreModule.loadMoreComplete()
            }

            if (refresh) {
                // Ranged insert right after the existing rows. With 1 header and 40 items after
                // appending 20, the range starts at 1 + 40 − 20 = 21 and covers 20 rows. Without
                // refresh, the whole adapter is redrawn.
                goodListAdapter!!.notifyItemRangeInserted(goodListAdapter!!.headerLayoutCount + cartItems.size - goodsAllList.size, goodsAllList.size)
            } else {
                goodListAdapter!!.notifyDataSetChanged()
            }
        }
    }


    /**
     * Loads the product by handle and wires up the bottom bar. The URL is stored in getTheLookUrl,
     * which goodsDetailGetTheLook later overwrites during the header bind. hasFocus is forwarded
     * as the refresh flag of the first recommended load.
     */
    fun requestGoodsDetails(hasFocus: Boolean) {
        getTheLookUrl = STY_Api.goodsDetails.toString() + "/" + goodsId
        STY_BaseApi.get(getTheLookUrl, object : STY_StringSuccessCallback() {
            override fun successFul(str: String) {
                // An empty body leaves the screen unchanged.
                if (str.isEmpty()) {
                    return
                }
                val goodsDetails: STY_GoodsDetails =
                    STY_JsonUtils.StringToObject(str, STY_GoodsDetails::class.java)
                // Unavailable product: the cached image is hidden, the empty header is shown and
                // recommendations still load. onDetailsLoaded is not called on this path.
                if (goodsDetails.status != "1") {
                    this@STY_GoodsDetailsActivity.detailBinding.goodsDetailsCacheImage.visibility =
                        View.GONE
                    this@STY_GoodsDetailsActivity.setupEmptyView()
                    loadRecommendedGoods(
                        goodsDetails.content?.product_id ?: "",
                        hasFocus
                    )
                    detailUrl = goodsDetails.content?.product_id ?: ""
                } else {
                    if (goodsDetails.skus != null) {
                        val arrayList: ArrayList<STY_GoodListSkusDTO> = ArrayList<STY_GoodListSkusDTO>()
                        for (sku in goodsDetails.skus) {
                            // Picks the default sku; get(0) requires that some sku has
                            // defaultSku's id. Its prices overwrite the product-level price values
                            // before binding.
                            if (sku.id == goodsDetails.defaultSku.id) {
                                arrayList.add(sku)
                            }
                        }
                        val defaultSkuDto: STY_GoodListSkusDTO = arrayList.get(0)
                        goodsDetails.price.value = defaultSkuDto.special_price_value
                        goodsDetails.compare_at_price.value = defaultSkuDto.origin_price_value
                        // onDetailsLoaded runs before the goodsDetails field is assigned below.
                        // Code reached during this bind therefore sees the field's previous value,
                        // which is null on the first load.
                        onDetailsLoaded(goodsDetails, hasFocus)
                        this@STY_GoodsDetailsActivity.position = goodsDetails.inventory.toInt()
                        this@STY_GoodsDetailsActivity.goodsDetails = goodsDetails
                        // Stock of 0 or less replaces the cart button with a disabled sold-out
                        // button.
                        if (this@STY_GoodsDetailsActivity.position <= 0) {
                            this@STY_GoodsDetailsActivity.detailBinding.merchandiseCar.text =
                                getStringRes(R.string.sty_merchandisesty_goods_details_soldout)
                            this@STY_GoodsDetailsActivity.detailBinding.merchandiseCarRl.setBackgroundResource(
                                R.drawable.sty_commonbase_70ff8600_4dp
                            )
                            this@STY_GoodsDetailsActivity.detailBinding.merchandiseCarRl.isClickable =
                                false
                        }
                        // A null in_wish keeps the current autoPlay value. The icon is then drawn
                        // from that value.
                        if (goodsDetails.in_wish != null) {
                            this@STY_GoodsDetailsActivity.autoPlay = goodsDetails.in_wish
                        }
                        if (this@STY_GoodsDetailsActivity.autoPlay) {
                            this@STY_GoodsDetailsActivity.detailBinding.merchandisCollectionIv.setBackgroundResource(
                                R.mipmap.sty_commonbase_collection_goods_details_icon
                            )
                        } else {
                            this@STY_GoodsDetailsActivity.detailBinding.merchandisCollectionIv.setBackgroundResource(
                                R.mipmap.sty_commonbase_collection_goods_details_no_icon
                            )
                        }
                        // the product id, which onPause records as viewed (browse history); goodsName is the preview
                        // comment's option text
                        this@STY_GoodsDetailsActivity.sizeName = goodsDetails.id
                        // Copies the fields the list and wish code need into a fresh summary.
                        // inventory is set only when the product has one.
                        this@STY_GoodsDetailsActivity.goodListDataDTO = STY_GoodListDataDTO()
                        this@STY_GoodsDetailsActivity.goodListDataDTO.skus = goodsDetails.skus
                        this@STY_GoodsDetailsActivity.goodListDataDTO.id = goodsDetails.id
                        if (goodsDetails.inventory != null) {
                            this@STY_GoodsDetailsActivity.goodListDataDTO.inventory =
                                goodsDetails.inventory.toInt()
                        }
                        this@STY_GoodsDetailsActivity.goodListDataDTO.image = goodsDetails.image
                        this@STY_GoodsDetailsActivity.goodListDataDTO.price = goodsDetails.price
                        this@STY_GoodsDetailsActivity.goodListDataDTO.handle = goodsDetails.handle
                        this@STY_GoodsDetailsActivity.goodListDataDTO.product_basic_category =
                            goodsDetails.product_basic_category
                        this@STY_GoodsDetailsActivity.goodListDataDTO.compare_at_price =
                            goodsDetails.compare_at_price
                        this@STY_GoodsDetailsActivity.goodListDataDTO.inventorySkuMap =
                            goodsDetails.inventorySkuMap
                        this@STY_GoodsDetailsActivity.goodListDataDTO.listItemImageData =
                            goodsDetails.listItemImageData
                        this@STY_GoodsDetailsActivity.goodListDataDTO.optionMap =
                            goodsDetails.optionMap
                        this@STY_GoodsDetailsActivity.goodListDataDTO.name = goodsDetails.name
                    } else {
                        // A product without skus gets a disabled sold-out button, and its header
                        // is never filled.
                        this@STY_GoodsDetailsActivity.detailBinding.merchandiseCar.text =
                            getStringRes(R.string.sty_merchandisesty_goods_details_soldout)
                        this@STY_GoodsDetailsActivity.detailBinding.merchandiseCarRl.setBackgroundResource(
                            R.drawable.sty_commonbase_70ff8600_4dp
                        )
                        this@STY_GoodsDetailsActivity.detailBinding.merchandiseCarRl.isClickable =
                            false
                    }
                    // The wish icon requests the opposite of the current state. The product id,
                    // the -2 position and the summary are passed to STY_CollectionOperationUtils.
                    this@STY_GoodsDetailsActivity.detailBinding.merchandisCollectionIv.setOnClickListener {
                        val arrayList: ArrayList<Int> = ArrayList<Int>()
                        arrayList.add(STY_NumberUtils.piceInt(goodsDetails.id))
                        STY_CollectionOperationUtils()
                            .toggleCollection(
                                this@STY_GoodsDetailsActivity,
                                mContext,
                                !this@STY_GoodsDetailsActivity.autoPlay, arrayList, -2,
                                this@STY_GoodsDetailsActivity.goodListDataDTO
                            ) {}
                    }
                }
            }
        }, null)
    }


    //添加到购物车
    fun addToCart() {
        // Checks the option selection, sends the click traces, works out the activity type and id,
        // then asks CartAdder to add skuId with the quantity snapshot. The result goes to
        // onAddToCartResult.
        var isZeroBuy = false
        val optionCount = goodsDetails!!.optionMap.size

        // Option 0 is never checked, so only later options need a clicked child. For options
        // [Color, Size] with no size clicked, the toast names "Size" and nothing is added.
        for (i in 0 until optionCount step 0x1) {
            val childCount = goodsDetails!!.optionMap[i].child.size

            // The first option needs no selection; every later option must have a selected child
            var selected = false
            for (j in 0 until childCount step 0x1) {
                if (i != 0x0) {
                    selected = goodsDetails!!.optionMap[i].child[j].isClickType
                    if (selected) {
                        break
                    }
                }
            }

            if (i != 0 && !selected) {
                val messageParams = HashMap<String, String>()
                messageParams["UnselectName"] = goodsDetails!!.optionMap[i].name
                STY_AppToastUtils.showLong(
                    STY_StringUtils.replaceMessage(
                        getStringRes(R.string.sty_merchandisesty_goods_details_please_choose),
                        messageParams
                    )
                )
                return
            }
        }

        // Comma-joined category names for the click trace and the AppsFlyer event.
        val categoryList = ArrayList<String?>()
        goodsDetails?.categories?.forEach { category ->
            categoryList.add(category.name)
        }
        val categoryString = categoryList.joinToString(",")

        val params = mapOf(
            "original_price" to originalPrice,
            "price" to price,
            "category" to categoryString,
            "brand" to "DALRIZO",
            "quantity" to quantity.toString()
        )

        // Click trace carrying the quantity snapshot. Its object_id2 is the default sku's text,
        // not the chosen sku's.
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK, TraceEvent.product_PAGE_product_add,
            params,
            TraceDpType.PRODUCT_PAGE,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,
            mapOf(
                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_product_detail",
                "page_name" to "page_product_detail",
                "page_module" to "collection",
                "rank" to "1",
                "event_id" to "click_add_to_cart",
                "object_type" to "product",
                "object_id" to goodsDetails?.id.toString(),
                "object_type2" to "sku",
                "object_id2" to goodsDetails?.defaultSku?.sku.toString(),
            )
        )

        // AppsFlyer af_add_to_cart with the price, quantity, currency code and the stored site and
        // country.
        STY_AppsFlyerPlugin.logEvent(
            "af_add_to_cart",
            mapOf(
                "af_price" to price,
                "af_content_id" to goodsDetails?.id,
                "af_content_type" to categoryString,
                "af_currency" to (STY_CommonSettingsData.getCurrencyCode() ?: ""),
                "af_quantity" to quantity.toString(),
                "app_stty" to STY_UserSPUtils.getInstance().getString("APP_SITE"),
                "app_ccty" to STY_UserSPUtils.getInstance().getString("APP_Country")
            )
        )
        val cartAdder = CartAdder()
        var activityId = ""
        var activityType: STY_ActivityType = STY_ActivityType.NORMAL
        // Activity data is used only when aggregation_activity is a JSON object and the current
        // type is set. "zero_buy" marks the add as zero-buy.
        if (goodsDetails!!.aggregation_activity is JsonObject) {
            if (!TextUtils.isEmpty(goodsDetails!!.activity_current_type)) {
                if ("zero_buy".equals(goodsDetails!!.activity_current_type)) {
                    activityType = STY_ActivityType.ZERO_BUY
                    isZeroBuy = true
                }
                // activityId is the "id" of the aggregation entry named by the current type. When
                // that entry is missing, activityId stays empty.
                val activityInfo = goodsDetails?.aggregation_activity?.asJsonObject
                    ?.getAsJsonObject(goodsDetails?.activity_current_type)
                if (activityInfo != null) {
                    activityId = activityInfo.get("id")!!.asString
                }
            }
        }

        // Arguments, in order: quantity snapshot, sku id, the sku's stock, activity id and type,
        // zero-buy flag, expanded, product id and sku text. The type and id are boxed in Ref
        // holders for onAddToCartResult.
        cartAdder.addSkuToCart(
            mContext,
            quantity,
            skuId,
            buyQuantity,
            activityId,
            activityType,
            isZeroBuy,
            expanded,
            goodsDetailsId,
            colorText,
            null
        ) /* callback */
        { status, result ->
            // The result is handled by onAddToCartResult, with the activity type and id this add used.
            onAddToCartResult(this, Ref.ObjectRef<Any?>().also { it.element = activityType },
                Ref.ObjectRef<Any?>().also { it.element = activityId }, status, result)
        }
    }


    /**
     * Builds the HTML text of the selected options of the current sku
     */
    private fun getSelectedSkuOptionText(info: STY_GoodsDetails): String {
        // Adds one bold "name: value" pair per clicked child of every option, but only if some
        // sku's id equals skuId. Size pairs start with an em space and other pairs with a plain
        // space. Color Red followed by Size M gives " Color: Red", an em space, then "Size: M",
        // with the names in grey.
        SpannableStringBuilder()
        var text = ""
        for (i in info.skus.indices) {
            if (skuId == info.skus[i].id) {
                for (j in info.optionMap.indices) {
                    for (m in info.optionMap[j].child.indices) {
                        if (info.optionMap[j].name != "Size" && info.optionMap[j].child[m].isClickType) {
                            text = text + " <font color=\"#595959\"> " + info.optionMap[j].name +
                                    "</font>:&nbsp<b> " + info.optionMap[j].child[m].value_name + "</b>"
                        } else if (info.optionMap[j].child[m].isClickType) {
                            text = text + "&emsp<font color=\"#595959\"> " + info.optionMap[j].name +
                                    "</font>:&nbsp <b>" + info.optionMap[j].child[m].value_name + "</b>"
                        }
                    }
                }
            }
        }
        LogUtils.wTag("dsaadsdsdsdsdsa", text)
        return text
    }


    /**
     * Shows the cart badge for counts above 0 and writes the count through change99. A null event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartCountChanged(cartCountEvent: CartCountEvent?) {
        if (cartCountEvent == null) return
        val count = cartCountEvent.count
        if (count>0){
            detailBinding.stycommonbaseNumBg.visibility =View.VISIBLE
        }else{
            detailBinding.stycommonbaseNumBg.visibility =View.GONE
        }
        detailBinding.stycommonbaseNum.text =STY_Tools.change99(cartCountEvent.count)
    }


    /**
     * Rebuilds the preferential rows, one per activity word. Each row gets an icon chosen by its
     * key, and a tap opens the matching activity through onActivityWordClick.
     */
    private fun showPreferentialList(activityWords: List<STY_GoodsDetails.ActivityWordDTO>, view: View, aggregation: JsonObject) {
        val preferentialLl=view.findViewById<LinearLayout>(R.id.preferentialLl)
        preferentialLl.removeAllViews()
        val inflate = LayoutInflater.from(activityContext)
        for (i in activityWords.indices) {
            val linearLayout= inflate.inflate(R.layout.sty_merchandise_new_include_preferential_item,preferentialLl,false)
            val goodsListItemLlIv=linearLayout.findViewById<ImageView>(R.id.goodsListItemLlIv)
            val goodsListItemBackIv=linearLayout.findViewById<ImageView>(R.id.goodsListItemBackIv)
            val goodsListItemGoodsIv=linearLayout.findViewById<ImageView>(R.id.goodsListItemGoodsIv)
            val goodsListItemActivityTv=linearLayout.findViewById<TextView>(R.id.goodsListItemActivityTv)
            val goodsListItemView=linearLayout.findViewById<View>(R.id.goodsListItemView)
            STY_Tools.setFlipLeftAndRightWithNeed(goodsListItemBackIv)
            if (i==activityWords.size-1){
                goodsListItemView.visibility = View.GONE
            }
            // Gift rows also show the best sku's image, looked up in the aggregation object under
            // the word's key. The image view is square.
            if (activityWords[i].key=="buy_gift"){
                goodsListItemLlIv.setBackgroundResource(R.mipmap.sty_merchandise_gift_img_preferential)
                val aggregationActivityDTO=STY_JsonUtils.StringToObject(
                    aggregation.get(activityWords[i].key).toString(),
                    STY_GoodsDetails.AggregationActivityDTO::class.java
                )
                goodsListItemGoodsIv.visibility = View.VISIBLE
               // goodsListItemActivityTv was just inflated and has not been laid out, so its
               // height is 0 here and the square's side comes from SizeUtils.dp2px(44.0f) alone.
               var width =goodsListItemActivityTv.height+SizeUtils.dp2px(44.0f)
                goodsListItemGoodsIv.layoutParams= LinearLayout.LayoutParams(width,width)
                ImageLoader.loadImageWithUrlHeader(aggregationActivityDTO.best_sku_id.image.image, goodsListItemGoodsIv, false, "", ImageView.ScaleType.CENTER)
            }else if (activityWords[i].key=="automatic_discount") {
                goodsListItemGoodsIv.visibility = View.GONE
                goodsListItemLlIv.setBackgroundResource(R.mipmap.sty_merchandise_auto_img_preferential)
            }else{
                goodsListItemGoodsIv.visibility = View.GONE
                goodsListItemLlIv.setBackgroundResource(R.mipmap.sty_merchandise_preferential_img_preferential)
            }
            goodsListItemActivityTv.text=activityWords[i].word
            linearLayout.setOnClickListener { v: View? ->
                onActivityWordClick(aggregation, activityWords, i, v)
            }
            preferentialLl.addView(linearLayout)
        }
    }


    /**
     * Shows the empty-result picture and text in the header. The existing header's first child is
     * reused if there is one; otherwise the empty layout is inflated and added. With no adapter,
     * nothing is shown.
     */
    private fun setupEmptyView() {
        var headerLayout:View?=null
        if (goodListAdapter!=null){
            if (goodListAdapter!!.headerLayoutCount>0){
                headerLayout=goodListAdapter!!.headerLayout?.getChildAt(0)
            }else{
                headerLayout = View.inflate(activityContext, R.layout.sty_commonbase_emtry_view, null)
                goodListAdapter!!.removeHeaderView(headerLayout!!)
                goodListAdapter!!.addHeaderView(headerLayout)
            }
        }
        // Each lookup is null-safe, so a reused product header that lacks these views stays
        // unchanged.
        headerLayout?.findViewById<LinearLayout>(R.id.none_ll)?.setBackgroundResource(R.color.sty_commonbase_FAFAFA)
        headerLayout?.findViewById<ImageView>(R.id.none_image)?.setBackgroundResource(R.mipmap.sty_merchandise_img_noresults)
        headerLayout?.findViewById<TextView>(R.id.none_text)?.text=
            this.getStringRes(R.string.sty_commonbase_product_sorry)
    }


    /**
     * Plays the add-to-cart flight animation from the image and position in the event toward the
     * cart icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddToCartEvent(event: AddCartAnimationEvent?) {
        if (event==null) return
        LogUtils.wTag("dsadsddsdsa",event.imageUrl+"--------")
        val addCartAnimation = STY_AddCartAnimationUtils()
        addCartAnimation.addCartAnimation(
            1,
            activityContext,
            event.imageUrl,
            event.imageView,
            event.locationX,
            detailBinding.merchandiseCustomerLl,
            event.locationY,
            event.imageHeight,
            detailBinding.container,
        )
    }


    /**
     * 设置商品ViewPager
     */
    private fun setupGoodsPager(info: STY_GoodsDetails, skuView:View,index:Int) {
        // Builds the image pager, the thumbnail strip and, for timed activities, the countdown
        // banner. index is the page the pager opens on.
        val goodsViewPager = skuView.findViewById<ViewPager2>(R.id.goodsViewPager)
        val indexView = skuView.findViewById<RecyclerView>(R.id.goodsViewPagerIndexLayout)
        val flashSale=skuView.findViewById<TextView>(R.id.goodsViewPagerFlashSale)
        val activityRL=skuView.findViewById<RelativeLayout>(R.id.activityRL)
        // The banner is only touched while flashSaleEnabled is true. An empty end time hides it.
        if (flashSaleEnabled==true){
            if (TextUtils.isEmpty(info.activity_end_time)){
                activityRL.visibility = View.GONE
            }else{
                flashSale.text = info.activity_current_name
                // Background color per activity type. Unknown types use the fallback color.
                when (info.activity_current_type){
                    "flash_sale"->{
                        activityRL.setBackgroundResource(R.color.sty_commonbase_90FABE32)
                    }
                    "limit_discount"->{
                        activityRL.setBackgroundResource(R.color.sty_commonbase_80F66937)
                    }
                    "piece_sale"->{
                        activityRL.setBackgroundResource(R.color.sty_commonbase_F66937)
                    }
                    else->{
                        activityRL.setBackgroundResource(R.color.sty_commonbase_90FB5B58)
                    }
                }

                val dayTextView = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.dayTextView)

                val hourTextView = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.hourTextView)
                val minuteTextView = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.minuteTextView)
                val milliSecondTextView = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.milliSecondTextView)

                val dayTextTv = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.dayTextTv)
                val hourTextTv = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.hourTextTv)
                val minuteTextTv = skuView.findViewById<ViewGroup>(R.id.activityIncludeTime).findViewById<TextView>(R.id.minuteTextTv)
                // Both times are parsed with "yyyy-MM-dd HH:mm:ss" and subtracted; an end time
                // 3725 s after the current time gives k = 3725. Only a positive k shows the banner
                // and starts STY_TimeHandler. A parse failure is printed and leaves the banner as
                // it was.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val endTime=info.activity_end_time
                val nowTime=info.activity_current_time
                try {
                    val l=format.parse(endTime).time-format.parse(nowTime).time
                    val k=l/1000
                    if (k>0){
                        activityRL.visibility = View.VISIBLE
                        timeHandler = STY_TimeHandler(
                            activityContext,
                            k,
                            dayTextView,
                            hourTextView,
                            minuteTextView,
                            milliSecondTextView,
                            dayTextTv,
                            hourTextTv,
                            minuteTextTv
                        )
                        // The handler is kept in timeHandler so onDestroy can clear it.
                        timeHandler!!.TimeRun("day")
                        flashSaleEnabled == false
                    }else{
                        activityRL.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        // All three lists are rebuilt from scratch on each call.
        imageUrls.clear()
        pagerImageUrls.clear()
        images.clear()

            // Without a cached image, the pager shows every product image as domain + "/image/" +
            // path. With a cached image, that image comes first and the product images follow,
            // skipping the one whose full URL equals it.
            if (TextUtils.isEmpty(colorName)){
                for (i in info.images.indices) {
                    imageUrls.add(STY_BaseApi.getDomain()+"/image/"+ info.images[i].image)
                    pagerImageUrls.add(STY_BaseApi.getDomain()+"/image/"+ info.images[i].image)
                }
            }else{
                imageUrls.add(colorName)
                pagerImageUrls.add(colorName)
                for (i in info.images.indices) {
                    LogUtils.wTag("dwwedewewewqdsads", "${STY_BaseApi.getDomain()}/image/${info.images[i].image}-------${STY_UserSPUtils.getInstance().getString("GOODS_DETAILS_IMAGE")}")
                    if (colorName!=STY_BaseApi.getDomain()+"/image/"+ info.images[i].image){
                        imageUrls.add(STY_BaseApi.getDomain()+"/image/"+ info.images[i].image)
                        pagerImageUrls.add(STY_BaseApi.getDomain()+"/image/"+ info.images[i].image)
                    }
                }
            }

        // Copy of the page URLs. updateSkuViews searches it for a color child's image to find that
        // child's page index.
        viewPagerListItem = ArrayList(pagerImageUrls)
        goodsViewPager.adapter = STY_GoodsDetailViewPageAdapter(activityContext, pagerImageUrls, imageUrls)
        goodsViewPager.currentItem = index
        // The strip shows only the first five images (indexes 0 to 4).
        for (i in info.images.indices) {
            if (i<=4){
                images.add(info.images[i])
            }

        }
        // Strip selection when there are more than five images: the last page maps to 4, pages
        // from 4 up to the second-last map to 3, and smaller pages keep their index. With 8
        // images, page 7 → 4, page 5 → 3 and page 2 → 2.
        if (info.images.size>5){
            commentPage = if (index==info.images.size-1){
                4
            }else if (index>=4&&index<info.images.size-1){
                3
            }else{
                index
            }
        }else{
            commentPage=index
        }

        val linearLayoutManager = LinearLayoutManager(activityContext)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        indexView.layoutManager = linearLayoutManager
        var mAdapter = STY_GoodsViewPagerIndexAdapter(R.layout.sty_merchandise_photo_camera, images)
        indexView.adapter=mAdapter
        mAdapter.setSelectedIndex(commentPage)
        // The strip is hidden when there is a single image.
        if (info.images.size>1){
            indexView.visibility = View.VISIBLE
        }else{
            indexView.visibility = View.GONE
        }
        LogUtils.wTag("saddssdsadsad",index)

        // Each page change moves the strip selection. With up to five images the selection follows
        // the page. With more, pages from 5 on scroll the strip toward page + 4, or to the last
        // image near the end, and keep slot 4 selected.
        goodsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (info.images.size<=5){
                    mAdapter.setSelectedIndex(position)
                }else{
                    if (5<=position){
                        var nextData=position+4
                        if (position<info.images.size-4)indexView.scrollToPosition(nextData) else indexView.scrollToPosition(info.images.size-1)
                        mAdapter.setSelectedIndex(4)
                    }else{
                        mAdapter.setSelectedIndex(position)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    /**
     * Sums the selected get-the-look products into the total and the struck-through old total. For
     * each selected product, in-stock skus whose image equals an option child's image are grouped
     * by that image, and the first sku of the first group supplies the prices. The currency code
     * comes from the first product whose id is not "-1".
     */
    fun updateGetTheLookTotal(view: View) {
        getTheLookTotals = BigDecimal.ZERO
        getTheLookOldTotals = BigDecimal.ZERO
        val get_the_look_total = view.findViewById<TextView>(R.id.goodsDetailsGetTheLookTotalRl)
        val get_the_look_oldTotal = view.findViewById<TextView>(R.id.goodsDetailsGetTheLookTotalLl)
        get_the_look_oldTotal.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        var getTheLookCode = ""
        if (matchSaleDetails.size > 0) {
            for (matchSaleDetailDTO in matchSaleDetails) {
                if (matchSaleDetailDTO.product.id != "-1") {
                    getTheLookCode = matchSaleDetailDTO.product.price.code
                    break
                }
            }
            for (i in matchSaleDetails.indices) {
                val goodDetail = matchSaleDetails[i]
                if (goodDetail.isSelected) {
                    for (option in goodDetail.product.optionMap) {
                        for (j in option.child.indices) {
                            val child = option.child[j]
                            val skuDTOS = ArrayList<STY_GoodListSkusDTO>()
                            //把sku的库存为0的数据清除掉
                            for (k in goodDetail.product.skus.indices) {
                                val sku = goodDetail.product.skus[k]
                                if (sku.inventory > 0 && null != child.image && child.image == sku.image) {
                                    skuDTOS.add(sku)
                                }
                            }
                            if (skuDTOS.size > 0) {
                                goodDetail.product.inventorySkuMap[child.image] = skuDTOS
                                goodDetail.product.listItemImageData.add(child.image)
                            }
                        }
                    }
                    if (null != goodDetail.product.inventorySkuMap && goodDetail.product.inventorySkuMap.size > 0) {
                        val firstSku =
                            goodDetail.product.inventorySkuMap[goodDetail.product.listItemImageData[0]]!![0]

                        if (goodDetail.isSelected) {
                            getTheLookTotals =
                                getTheLookTotals.add(BigDecimal(firstSku.special_price_value))
                            // A missing, empty or "0" original price counts the special price
                            // instead, so a product without a discount adds the same amount to
                            // both totals.
                            if (null == firstSku.origin_price_value || "" == firstSku.origin_price_value || "0" == firstSku.origin_price_value) {
                                getTheLookOldTotals = getTheLookOldTotals.add(
                                    BigDecimal(
                                        firstSku.special_price_value
                                    )
                                )
                            } else {
                                getTheLookOldTotals =
                                    getTheLookOldTotals.add(BigDecimal(firstSku.origin_price_value))
                            }
                        }
                    }
                }
            }
        }
        // Both totals show two decimals with HALF_DOWN rounding: 12.345 becomes 12.34, and 12.346
        // becomes 12.35.
        get_the_look_total.text =
            "Total:$getTheLookCode" + getTheLookTotals.setScale(2, RoundingMode.HALF_DOWN)
        // BigDecimal equality also compares scale, so totals built from "10.5" and from "10.50"
        // count as different and the old total stays visible.
        if (getTheLookOldTotals == getTheLookTotals) {
            get_the_look_oldTotal.visibility = View.GONE
        } else {
            get_the_look_oldTotal.text =
                " $getTheLookCode" + getTheLookOldTotals.setScale(2, RoundingMode.HALF_DOWN)
            get_the_look_oldTotal.visibility = View.VISIBLE
        }
    }


    /**
     * For every option of the product, this links the option to the next one, collects per child
     * the skus carrying its value id, copies one sku's prices onto the child and fills the size
     * label from country size data. It also records a default child whose value id goes into
     * selectedValueIds. Results go into skuMap under the option name, and the product's
     * inventorySkuMap and listItemImageData are refilled from in-stock skus.
     */
    fun buildSkuOptions(styGoodsDetails: STY_GoodsDetails) {
        var nextstyGoodListOptionMapDTO: STY_GoodListOptionMapDTO? = null
        var checked = false
        for (styGoodListOptionMapDTO in styGoodsDetails.optionMap) {
            val skuMaps: MutableMap<String, List<STY_GoodListSkusDTO>> =
                HashMap()
            // The previous option map's next is the current one.
            if (nextstyGoodListOptionMapDTO != null) {
                nextstyGoodListOptionMapDTO.next = styGoodListOptionMapDTO
            }
            nextstyGoodListOptionMapDTO = styGoodListOptionMapDTO
            // The first child is the default, unless the prices of a preferred or default sku are
            // copied onto another child below.
            var defaultstyGoodListOptionMapChildDTO: STY_GoodListOptionMapDTO.ChildDTO? = null
            for (childDTO in styGoodListOptionMapDTO.child) {
                val skuDTOS =
                    ArrayList<STY_GoodListSkusDTO>()
                if (defaultstyGoodListOptionMapChildDTO == null) {
                    defaultstyGoodListOptionMapChildDTO = childDTO
                }
                for (skuDTO in styGoodsDetails.skus) {
                    var flag = false
                    for (k in skuDTO.skuOptionsList.indices) {
                        // The option's type is taken from the key of any sku option with the same
                        // name, for example "Color".
                        if (styGoodListOptionMapDTO.name == skuDTO.skuOptionsList[k].name) {
                            styGoodListOptionMapDTO.type = skuDTO.skuOptionsList[k].key
                        }
                        // flag becomes true once any of this sku's option values seen so far is
                        // selected, or when nothing is selected yet. Prices may be copied only
                        // while it is true.
                        if (selectedValueIds.isEmpty() || selectedValueIds.contains(skuDTO.skuOptionsList[k].value_id)) {
                            flag = true
                        }
                        // A child collects every sku that carries its value id.
                        if (childDTO.value_id == skuDTO.skuOptionsList[k].value_id) {
                            skuDTOS.add(skuDTO)
                            if (flag) {
                                // Preference order for copied prices: first the sku from the
                                // intent's goodsCode, which also sets checked; then the product's
                                // default sku while checked is false; otherwise the first matching
                                // sku, but only for a child that has no price yet.
                                if (goodsCode == skuDTO.id) {
                                    copySkuPrices(
                                        childDTO,
                                        skuDTO,
                                        styGoodsDetails
                                    )
                                    defaultstyGoodListOptionMapChildDTO = childDTO
                                    checked = true
                                } else if (styGoodsDetails.defaultSku?.id == skuDTO.id && !checked) {
                                    copySkuPrices(
                                        childDTO,
                                        skuDTO,
                                        styGoodsDetails
                                    )
                                    defaultstyGoodListOptionMapChildDTO = childDTO
                                } else {
                                    //没有特价数据
                                    if (childDTO.special_price_value == null) {
                                        copySkuPrices(childDTO, skuDTO, styGoodsDetails)
                                    }
                                }
                            }
                        }
                        // isPurchased becomes true for this option as soon as any sku of the
                        // product with option entries has stock, whatever its value.
                        if (skuDTO.inventory > 0) {
                            styGoodListOptionMapDTO.isPurchased = true
                        }
                    }
                }
                // Children that no sku priced get "0" prices, zero stock and an empty sku id and
                // text.
                if (childDTO.special_price_value == null) {
                    childDTO.special_price_value = "0"
                    childDTO.special_price = "0"
                    childDTO.price_code = ""
                    childDTO.origin_price_value = "0"
                    childDTO.inventory = 0
                    childDTO.skuId = ""
                    childDTO.sku = ""
                }
                // skuMaps is keyed by value id, so the value id of size M maps to every sku with
                // size M.
                val valueId = childDTO.value_id
                skuMaps[valueId] = skuDTOS

                //配置子尺寸数据，颜色Color不解析尺寸

                if (styGoodsDetails.custom_field_country_size_es != null && styGoodsDetails.custom_field_country_size_es.isJsonObject) {
                    // Size label for non-color options. Country data under
                    // custom_field_country_size_es wins, and body_field_country_size is the
                    // fallback. An entry keyed by the child's origin_value_name whose "size"
                    // object holds the site's size key gives "value(size)": value "M", size key
                    // "EU" and {"M":{"size":{"EU":38}}} give "M(38)". A missing size key or a
                    // non-object size gives the plain value name.
                    if (styGoodListOptionMapDTO.type != "Color") {

                        if ((styGoodsDetails.custom_field_country_size_es as JsonObject).size() > 0) {
                            for ((key, value1) in (styGoodsDetails.custom_field_country_size_es as JsonObject).entrySet()) {

                                if (childDTO.origin_value_name == key && value1.isJsonObject) {
                                    val value4 = value1 as JsonObject
                                    for ((key2, value2) in value4.entrySet()) {
                                        if (("size" == key2) && value4.isJsonObject) {
                                            if (value2.isJsonObject) {
                                                val value3 = value2 as JsonObject
                                                if (value3.get(STY_CommonSettingsData.getGoodsDetailsSizeChar()) == null) {
                                                    childDTO.valueSizeName = childDTO.value_name
                                                } else {
                                                    childDTO.valueSizeName =
                                                        childDTO.value_name + "(" + value3.get(
                                                            STY_CommonSettingsData.getGoodsDetailsSizeChar()
                                                        ) + ")"
                                                }
                                            } else {
                                                childDTO.valueSizeName = childDTO.value_name
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            childDTO.valueSizeName = childDTO.value_name
                        }
                    }
                } else {
                    if (styGoodsDetails.body_field_country_size != null && styGoodsDetails.body_field_country_size.isJsonObject) {
                        if (styGoodListOptionMapDTO.type != "Color") {

                            if ((styGoodsDetails.body_field_country_size as JsonObject).size() > 0) {
                                for ((key, value1) in (styGoodsDetails.body_field_country_size as JsonObject).entrySet()) {
                                    if (childDTO.origin_value_name == key && value1.isJsonObject) {
                                        val value4 = value1 as JsonObject
                                        for ((key2, value2) in value4.entrySet()) {
                                            if (("size" == key2) && value4.isJsonObject) {
                                                if (value2.isJsonObject) {
                                                    val value3 = value2 as JsonObject
                                                    if (value3.get(STY_CommonSettingsData.getGoodsDetailsSizeChar()) == null) {
                                                        childDTO.valueSizeName = childDTO.value_name
                                                    } else {
                                                        childDTO.valueSizeName =
                                                            childDTO.value_name + "(" + value3.get(
                                                                STY_CommonSettingsData.getGoodsDetailsSizeChar()
                                                            ) + ")"
                                                    }
                                                } else {
                                                    childDTO.valueSizeName = childDTO.value_name
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                childDTO.valueSizeName = childDTO.value_name
                            }
                        } else {
                            childDTO.valueSizeName = childDTO.value_name
                        }
                    } else {
                            childDTO.valueSizeName = childDTO.value_name
                    }
                }

            }

            //按图片重新收集有库存的sku
            styGoodsDetails.listItemImageData.clear()
            // This runs inside the loop over options, so the image groups are rebuilt once per
            // option. Only skus with stock whose image equals a child's image are kept.
            for (colorstyGoodListOptionMapDTO in styGoodsDetails.optionMap) {
                val skuMaps: MutableMap<String, List<STY_GoodListSkusDTO>> =
                    HashMap()
                for (colorChild in colorstyGoodListOptionMapDTO.child) {
                    val skuDTOS =
                        ArrayList<STY_GoodListSkusDTO>()
                    for (sku in styGoodsDetails.skus) {
                        if (sku.inventory > 0 && colorChild.image == sku.image) {
                            skuDTOS.add(sku)
                        }
                    }
                    if (skuDTOS.size > 0) {
                        styGoodsDetails.inventorySkuMap[colorChild.image] = skuDTOS
                        styGoodsDetails.listItemImageData.add(colorChild.image)
                    }
                }
            }

            LogUtils.wTag("sdaddsdsa", styGoodsDetails.inventorySkuMap.size)
            defaultstyGoodListOptionMapChildDTO?.let {
                // A Color option with stock marks its default child as clicked and points
                // displayCount and imagePath at the matching product image.
                if (styGoodListOptionMapDTO.type == "Color" && styGoodListOptionMapDTO.isPurchased) {
                    it.isClickType = true
                    val detailImages = styGoodsDetails.images
                    for (i in styGoodsDetails.images.indices) {
                        if (detailImages[i].image == it.image) {
                            displayCount = i
                            imagePath = it.image
                            break
                        }
                    }
                }
                // The default child's value id is appended for every option, so bindDetails finds
                // a chosen child for each option.
                selectedValueIds.add(it.value_id)
            }
            (skuMap as HashMap<String, Map<String, List<STY_GoodListSkusDTO>>>)[styGoodListOptionMapDTO.name] = skuMaps
        }
    }



    /**
     * create Status Bar
     * @param act
     * @param color
     */
    fun createStatusBarView(act: Activity, color: Int): View {
        // set Height
        val resourceId = act.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Side effect: scrollY becomes the status-bar height. onCreate uses it for the title
        // margin right after this call, so this call has to come first.
        scrollY = act.resources.getDimensionPixelSize(resourceId)

        val statusBarView = View(act)
        statusBarView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, scrollY
        )
        statusBarView.setBackgroundColor(color)

        return statusBarView
    }


    /**
     * On a SizeOption event, rebuilds the option data and redraws the buy adapter. Nothing happens
     * while carsizeBuyAdapter is null, and goodsDetails must already be loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoodsDetailsRefresh(sizeOption: SizeOption?) {
        if (carsizeBuyAdapter != null) {
            buildSkuOptions(goodsDetails!!)
            carsizeBuyAdapter!!.activity = this@STY_GoodsDetailsActivity
            //刷新
            carsizeBuyAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Copies the price values and texts, price code, stock, sku id and sku text from a sku onto an
     * option child.
     */
    fun copySkuPrices(
        child: STY_GoodListOptionMapDTO.ChildDTO,
        sku: STY_GoodListSkusDTO,
        goodsDetails: STY_GoodsDetails
    ) {
        child.special_price_value = sku.special_price_value
        child.price_code = sku.price_code
        child.origin_price_value = sku.origin_price_value
        child.special_price = sku.special_price
        child.origin_price = sku.origin_price
        child.inventory = sku.inventory
        child.skuId = sku.id
        child.sku = sku.sku
    }


    /**
     * Tracks whether the chosen sku uses arrival notice. The state becomes true only for a
     * selected item while the site setting arrival_notice_status is "1"; an unselected or null
     * item always clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onArrivalNoticeEvent(sizeOption: SkuItem?) {
        if (sizeOption?.selected != null && sizeOption.selected) {
            if ("1" == ResponseSettingsCache.responseSettingsProvider
                    .value!!.arrival_notice_status
            ) {
                arrivalNoticeStatus = true
                arrivalNoticeDetail = sizeOption?.sku.toString()
            }
        } else {
            arrivalNoticeStatus = false
        }
    }

    /**
     * Installs a load-more listener that increments page and requests the next page for detailUrl
     * with refresh false, so the adapter is fully redrawn after each page.
     */
    private fun loadMore(activity: STY_GoodsDetailsActivity) {
        // 当列表滑动到倒数第N个Item的时候(默认是1)回调onLoadMore方法
        goodListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            page++
            loadRecommendedGoods(detailUrl, false)
        }
        goodListAdapter!!.loadMoreModule.isAutoLoadMore = true
        goodListAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * The order of steps matters: cached image and language come before content, settings flags
     * before any bind, the status strip before the title margin that uses its height, and the
     * adapter before requestGoodsDetails, whose callback fills the adapter header.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        detailBinding = StyMerchandiseGoodsDetailsBinding.inflate(layoutInflater)
        commentsItemBinding = StyMerchandiseGoodsDetailsCommentsItemBinding.inflate(layoutInflater)
        val rooView = detailBinding.getRoot()
        setContentView(rooView)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // GOODS_DETAILS_IMAGE holds a stored image URL. When it is non-empty it becomes colorName
        // and is shown at once above the list at width × 500 / 375, for example 1080 × 1440.
        // onDestroy clears the key.
        if (STY_UserSPUtils.getInstance().getString("GOODS_DETAILS_IMAGE") != null) {
            colorName =
                STY_UserSPUtils.getInstance().getString("GOODS_DETAILS_IMAGE")
        }

        if (TextUtils.isEmpty(colorName)) {
            detailBinding.goodsDetailsCacheImage.visibility = View.INVISIBLE
        } else {
            detailBinding.goodsDetailsCacheImage.visibility = View.VISIBLE
            val imageWidth = ScreenUtils.getScreenWidth()
            val imageHeight = imageWidth * 500 / 375
            val layoutParams = RelativeLayout.LayoutParams(
                imageWidth,
                imageHeight
            )
            detailBinding.goodsDetailsCacheImage.layoutParams = layoutParams
            ImageLoader.loadImageDefaultOptions(colorName, detailBinding.goodsDetailsCacheImage, "")
        }
        // Any stored language other than ar, de, es or fr is rewritten as "en" before
        // applyLanguage.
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

        AppStateManager.getInstance().applyLanguage()

        val settingsCache = ResponseSettingsCache
        val openProductOriginPrice =
            settingsCache?.responseSettingsProvider?.value?.site_product?.openProductOriginPrice
        // A setting value that exists without "3" turns the option off. A missing value keeps it
        // on.
        if (openProductOriginPrice != null && !openProductOriginPrice.contains("3")) {
            showOriginPrice = false
        }
        val showProductDiscountIcon =
            settingsCache?.responseSettingsProvider?.value?.site_product?.showProductDiscountIcon
        if (showProductDiscountIcon != null && !showProductDiscountIcon.contains("3")) {
            showDiscount = false
        }
        val showProductQty =
            settingsCache?.responseSettingsProvider?.value?.site_product?.showProductQty
        // When any part of the settings chain is null, couponAvailable keeps its default.
        couponAvailable = showProductQty ?: couponAvailable
                // Draws under a transparent status bar with dark icons. The grey status strip
                // added below fades in with scrolling.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(Color.TRANSPARENT)
        // Registers the @Subscribe handlers of this class. onDestroy unregisters them.
        STY_EventBusUtil.register(this)
        imageHeight = ScreenUtils.getScreenWidth()
        statusView = createStatusBarView(this, Color.parseColor("#909090"))
        statusView!!.id =
            com.dalrizo.merchandise.R.id.sty_merchandisesty_goodsStatusView
        detailBinding.container.addView(statusView)
        statusView!!.alpha = 0f
        detailBinding.topTitle.alpha = 0f
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Pushes the title bar below the status bar by the status-bar height.
        layoutParams.setMargins(0, scrollY, 0, 0)
        detailBinding.titleMainLayout.layoutParams = layoutParams


        val extras = intent
        // Either extra may be missing; goodsId is then null.
        goodsId =
            extras.getStringExtra("GOODS_DETAILS")
        goodsCode =
            extras.getStringExtra("GOODS_VALUEID")
        LogUtils.wTag("dassddsdsddsdsdsa", goodsCode)
        detailBinding.goodsDetailsLeft.setOnClickListener(clickListener)
        detailBinding.goodsDetailsLeft.flipIfNeeded()
        detailBinding.blackBtn2.setOnClickListener(clickListener)
        detailBinding.blackBtn2.flipIfNeeded()
        detailBinding.goodsDetailsServiceRight.setOnClickListener { view: View ->
            onServiceRightClick(
                view
            )
        }
        detailBinding.goodsDetailsServiceRight1.setOnClickListener { view: View ->
            onServiceRight1Click(
                view
            )
        }
        // The cart button, return-to-top and cart icon all use clickListener.
        detailBinding.merchandiseCarRl.setOnClickListener(clickListener)
        detailBinding.goodsDetailsReturRl.setOnClickListener(clickListener)
        detailBinding.merchandiseCustomerRl.setOnClickListener(clickListener)
        val staggeredGridLayoutUtils = STY_StaggeredGridLayoutUtils()
        staggeredGridLayoutUtils.staggeredGridLayout(
            mContext, detailBinding.goodsDetailsRecyclerView, 1
        )
        // Pull-to-refresh is disabled.
        detailBinding.goodsDetailsSwipeLayout.setEnabled(false)
        // The adapter shares cartItems, so recommended pages appear by appending to that list and
        // notifying the adapter.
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
        // Initial badge from the stored cart count. onCartCountChanged replaces it when a count
        // event arrives.
        if (!TextUtils.isEmpty(number) && STY_NumberUtils.piceInt(number) > 0) {
            detailBinding.stycommonbaseNumBg.visibility = View.VISIBLE
            detailBinding.stycommonbaseNum.text =
                STY_Tools.change99(number)
        } else {
            detailBinding.stycommonbaseNumBg.visibility = View.GONE
        }
        // The first load passes refresh true, so the first recommended page is inserted as a
        // range.
        requestGoodsDetails(true)

        // This listener calls loadMore, which replaces it with a listener that increments page and
        // loads detailUrl.
        goodListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            this.loadMore(this@STY_GoodsDetailsActivity)
        }
        goodListAdapter!!.loadMoreModule.isAutoLoadMore = true
        goodListAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Row visibility changes go to onItemExposed for impression tracking.
        goodListAdapter!!.setVisibilityListener { isVisible: Boolean, position: Int ->
            this.onItemExposed(
                isVisible, position
            )
        }
        detailBinding.goodsDetailsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtils.wTag("dsadsdsadsa", dy)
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
     * Sends one product impression. Prices come from the first sku, or are empty without skus, and
     * rank is position + 1.
     */
    fun trackProductImpression(
        dataSty: STY_GoodListDataDTO,
        position: Int,
        exposeKey: String,
        traceType: String
    ) {
        var originPrice: String? = ""

        var price: String? = ""

        if (!dataSty.skus.isNullOrEmpty()) {//避免出现数组越界
            originPrice = dataSty.skus?.get(0)?.origin_price ?: ""
            price = dataSty.skus?.get(0)?.special_price ?: ""
        }
        LogUtils.wTag("dsadsasdsda",detailUrl)
        // exposeKey and traceType (ADD or DELETE, from onItemExposed) are handed to
        // STY_ChicvTraceLogExpose with the rest of the data.
        STY_ChicvTraceLogExpose.sendTraceData(
            type =TraceType.IMPRESSION,
            event =TraceEvent.product_list_product_impression,
            params = mapOf(
            "product" to dataSty.id.orEmpty(),
                "sku" to (dataSty.defaultSku?.sku ?: ""),
                "category" to dataSty.product_basic_category,
                "brand" to "DALRIZO",
                "original_price" to originPrice,
                "price" to price,
                "rank" to position+1,
                "parent_product_id" to detailUrl
        ),
            dp = TraceDpType.PRODUCT_PAGE,
            logType = TraceLogType.EVENT,
            eventType =TraceEventType.IMPRESSION,
            paramsData = mapOf(

                "bussiness" to TraceBussiness.product.value,
                "page_id" to "page_product_detail",
                "page_name" to "page_product_detail",
                "page_module" to  "recommend",
                "event_id" to "impression_product"
        ),
            exposeKey = exposeKey,
            traceType = traceType
        )
    }

    /**
     * Sends one advert impression. Advert type "10" is reported as the picture module and any
     * other type as keyword.
     */
    fun trackAdvertiseImpression(
        dataSty: STY_GoodsListAdvertisingData,
        position: Int,
        exposeKey: String,
        traceType: String
    ) {
        val module= if (dataSty.type=="10") "picture" else "keyword"
        STY_ChicvTraceLogExpose.sendTraceData(
            type =TraceType.IMPRESSION,
            event =TraceEvent.ADVERTISE,
            params = mapOf(
                "adv" to dataSty.id.orEmpty(),
                "rank" to position+1,
                "url" to dataSty.deep_path.orEmpty(),
                "image_link" to dataSty.image_path.orEmpty()
            ),
            dp = TraceDpType.PRODUCT_PAGE,
            logType = TraceLogType.EVENT,
            eventType =TraceEventType.IMPRESSION,
            paramsData = mapOf(
                "bussiness" to TraceBussiness.adv.value,
                "page_id" to "page_product_detail",
                "page_name" to "page_product_detail",
                "page_module" to  module,
                "event_id" to "impression_advertise"
            ),
            exposeKey = exposeKey,
            traceType = traceType
        )
    }

    private fun onItemExposed(activity: STY_BaseAppActivity, isVisible: Boolean, position: Int) {
        onItemExposed(isVisible, position)
    }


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


    /**
     * Stops the countdown, normalizes the language, clears the cached image key so the next detail
     * page opens without it, and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeHandler?.clear()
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

        STY_UserSPUtils.getInstance().put("GOODS_DETAILS_IMAGE", "")
        
        AppStateManager.getInstance().applyLanguage()
        
        STY_EventBusUtil.unregister(this)
    }


    /**
     * The badge shows the raw stored number here, without change99. The scroll listener is added
     * on every resume and removed in onPause, so one listener is active while the page is visible.
     * The page view is resent only after bindDetails has sent the first one.
     */
    override fun onResume() {
        super.onResume()
        val number = STY_UserSPUtils.getInstance().getString(
            "cartNum"
        )
        if (!TextUtils.isEmpty(number) && STY_NumberUtils.piceInt(number) > 0) {
            detailBinding.stycommonbaseNumBg.visibility = View.VISIBLE
            detailBinding.stycommonbaseNum.text =
                number
        } else {
            detailBinding.stycommonbaseNumBg.visibility = View.GONE
        }
        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            onScrolled()
        }
        detailBinding.goodsDetailsRecyclerView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        // Starts the 3-second visit window checked in onPause.
        lastClickTime = System.currentTimeMillis()
        if (!pendingPageView) {
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.PAGE_VIEW,
                TraceEvent.NODATA,
                mapOf(
                    "original_price" to originalPrice,
                    "price" to price.toString(),
                    "category" to category,
                    "brand" to "DALRIZO",
                    "status" to currency.toString()
                ),
                TraceDpType.PRODUCT_PAGE,
                TraceLogType.EVENT,
                TraceEventType.PAGE,
                mapOf(
                    "bussiness" to TraceBussiness.product.value,
                    "page_id" to "page_product_detail",
                    "page_name" to "page_product_detail",
                    "object_type" to "product",
                    "object_id" to (currentDetails?.id).toString(),
                    "object_type2" to "sku",
                    "object_id2" to (currentDetails?.defaultSku?.sku).toString()
                )
            )
            STY_ForterSDK_Track.navigationTypeProduct("goodsDetails")
        }
    }


    /**
     * Removes the scroll listener and normalizes the language. It then records the product as
     * viewed if it has loaded (sizeName is set) and the page stayed visible for more than 3000 ms.
     */
    override fun onPause() {
        super.onPause()
        if (scrollListener != null) {
            detailBinding.goodsDetailsRecyclerView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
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
        
        AppStateManager.getInstance().applyLanguage()
        
        // sizeName is the product id, set once the details have loaded: a page left before then records nothing.
        if (!TextUtils.isEmpty(sizeName)) {
            if (System.currentTimeMillis() - lastClickTime > 3000) {
                // Logged-in users are reported through GoodsTracker. Guests keep a JSON list under
                // the "appTrack" key.
                if (STY_GlobalFunc.loginStatus!!) {
                    GoodsTracker().track(sizeName,1)
                } else {
                    if (goodListDataDTO != null) {
                        val p: STY_GoodListProductsDTO  = STY_GoodListProductsDTO()
                        val products: MutableList<STY_GoodListDataDTO> = java.util.ArrayList()
                        products.add(goodListDataDTO)
                        val listNew: MutableList<STY_GoodListDataDTO> = java.util.ArrayList()

                        p.isTrackString = "1"
                        // The first recorded visit stores a one-item list.
                        if (TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("appTrack"))) {
                            p.products = products
                            STY_UserSPUtils.getInstance().put(
                                "appTrack",
                                STY_JsonUtils.ObjectToJsonStr(p)
                            )
                        } else {
                            val product: STY_GoodListProductsDTO  = STY_JsonUtils.StringToObject(
                                STY_UserSPUtils.getInstance().getString("appTrack"), 
                                STY_GoodListProductsDTO::class.java)

                            // With 500 or more stored entries, the last entry is dropped and no
                            // duplicate check runs. Otherwise earlier entries with this id are
                            // removed. The new entry is then put first, so stored [A, B, C] with a
                            // visit to B becomes [B, A, C].
                            if (product.products.size >= 500) {
                                product.products.removeAt(product.products.size - 1)
                            } else {
                                for (j in product.products.indices) {
                                    if (product.products[j].id == goodListDataDTO.id) {
                                        val tem: STY_GoodListDataDTO  = product.products[j]
                                        listNew.add(tem)
                                    }
                                }
                            }

                            product.products.removeAll(listNew)
                            products.addAll(product.products)
                            p.products = products
                            STY_UserSPUtils.getInstance().put(
                                "appTrack",
                                STY_JsonUtils.ObjectToJsonStr(p)
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Redraws the secondary adapter when the page becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        adapter?.notifyDataSetChanged()
    }


    /**
     * Applies a wish-list change. Position -1 sets the icon whatever the product; otherwise the
     * icon changes only when the event's product id matches. Then type-1 rows in items whose id
     * appears in cancelCollectionList get the new state, and the cart dialog is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionChanged(event: CollectionGoodsItem?) {
        if (event == null) return
        if (event.position == -1) {
            if (event.isChecked) {
                autoPlay = true
                detailBinding.merchandisCollectionIv.setBackgroundResource(R.mipmap.sty_commonbase_collection_goods_details_icon)
            } else {
                autoPlay = false
                detailBinding.merchandisCollectionIv.setBackgroundResource(R.mipmap.sty_commonbase_collection_goods_details_no_icon)
            }
        } else if (goodsDetails?.id == event.goodListData?.id) {
            if (event.isChecked) {
                autoPlay = true
                detailBinding.merchandisCollectionIv.setBackgroundResource(R.mipmap.sty_commonbase_collection_goods_details_icon)
            } else {
                autoPlay = false
                detailBinding.merchandisCollectionIv.setBackgroundResource(R.mipmap.sty_commonbase_collection_goods_details_no_icon)
            }
        }
        //刷新数据源中的收藏状态
        for (i in items.indices) {
            if (items[i].itemType == 1) {
                val item = items[i] as STY_GoodListDataDTO
                for (j in event.cancelCollectionList.indices) {
                    // List entries are converted with toInt() and back to text before they are
                    // compared with the row id.
                    if (item.id == event.cancelCollectionList[j].toInt().toString()) {
                        item.in_wish = event.isChecked
                    }
                }
            }
        }
        cartDialog?.updateWishState(event)

        adapter?.notifyDataSetChanged()
    }


    // 接收0元购event
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZeroBuyEvent(event: ZeroBuyEvent?) {
        // Opens the zero-buy cart dialog only for non-zero-buy events from the goods-details page
        // type. A success status of "s" or "0" plays the flight animation from the chosen image,
        // using the scroll-based coordinates.
        if (event == null) return
        
        if (!event.isZeroBuy && event.pageType == STY_ActivityPageType.GOODSDETAILS) {
            val dialogUtils = STY_ZeroBuyCartDialogUtils()
            val item = event.item

            dialogUtils.showZeroBuyCartDialog(this, supportFragmentManager, item, event.dialog) { status ->
                if (status == "s" || status == "0") {
                    // 动画
                    val animationUtils = STY_AddCartAnimationUtils()
                    animationUtils.addCartAnimation(
                        1,
                        activityContext,
                        STY_GlobalVariable.urlHeard + imagePath,
                        null,
                        0,
                        detailBinding.merchandiseCustomerLl,
                        cartAnimationX,
                        cartAnimationY,
                        detailBinding.container
                    )
                }
            }
        }
    }



    /**
     * Reports the product-page tag.
     */
    override fun getPageTag(): String = TraceDpType.PRODUCT_PAGE.value


    /**
     * Fills the comment section from a comment-list response. The activity and the section view
     * must both be non-null, because they are dereferenced with !!.
     */
    private class CommentsListCallback internal constructor(commentsRecycler: View?, commentsAllLl: View?, private val commentsActivity: STY_GoodsDetailsActivity?, commentsTopRecycler: View?, commentsNum: View?, dataViewMode: View?) :
        ResultCallback<STY_DetailsComments>(commentsActivity!!) {
        private val commentsAllLl1: View
        private val commentsRecycler1: View?
        private val commentsTopRecycler1: View?
        private val commentsNum: View?
        private val dataViewMode: View?

        init {
            commentsAllLl1 = commentsAllLl!!
            commentsRecycler1 = commentsRecycler
            commentsTopRecycler1 = commentsTopRecycler
            this.commentsNum = commentsNum
            this.dataViewMode = dataViewMode
        }

        /**
         * Non-empty data shows the section, writes the total count, lists the filter labels in a
         * flexbox list and shows the first comment on top. Tapping the section opens the full
         * comment screen with the whole response as JSON and the product id. Null or empty data
         * hides the section.
         */
        override fun onSuccess(response: STY_DetailsComments) {
            if (response.data != null) {
                if (response.data.size > 0) {
                    commentsAllLl1.setVisibilityFlag(true)
                    val commentsRecyclerView = commentsRecycler1 as RecyclerView?
                    val commentsTopRecyclerView = commentsTopRecycler1 as RecyclerView?
                    (commentsNum as TextView?)!!.text = response.meta.pagination.count
                    commentsRecyclerView!!.layoutManager = FlexboxLayoutManager(commentsActivity)
                    val commentsFilterAdapter = commentsActivity?.let {
                        STY_DetailsCommentsAdapter(
                            R.layout.sty_merchandise_item_details_comments_filter, response.meta.extend.labels, 2
                        )
                    }
                    commentsRecyclerView?.adapter = commentsFilterAdapter
                    if (response.data.size > 0) {
                        commentsTopRecyclerView!!.setVisibilityFlag(true)
                        commentsTopRecyclerView.layoutManager = LinearLayoutManager(commentsActivity)
                        val commentsTopAdapter = commentsActivity?.let { STY_GoodsCommentsAdapter(it, mutableListOf(response.data[0]), 1) }
                        commentsTopRecyclerView.adapter = commentsTopAdapter
                        commentsAllLl1.setOnClickListener {
                            commentsAllLl1.context.startActivity(Intent(commentsActivity, STY_GoodsCommentsActivity::class.java).apply {
                                putExtra(STY_Constant.COMMENT, STY_JsonUtils.ObjectToJsonStr(response))
                                putExtra(STY_Constant.ID, commentsActivity?.goodsId)
                            })
                        }
                    } else {
                        commentsAllLl1.visibility = View.GONE
                    }
                } else {
                    commentsAllLl1.setVisibilityFlag(false)
                }
            } else {
                commentsAllLl1.setVisibilityFlag(false)
            }
            STY_Tools.setFlipLeftAndRightWithNeed(dataViewMode)
        }

        /**
         * A failed request hides the section.
         */
        override fun onError(throwable: Throwable) {
            commentsAllLl1.setVisibilityFlag(false)
        }
    }

    companion object {
        /**
         * Opens the "zero_buy" aggregation link. The cast requires aggregation_activity to be a
         * JSON object.
         */
        fun openZeroBuyLink(styGoodsDetails: STY_GoodsDetails, activity: STY_GoodsDetailsActivity,view: View) {
            val mkeys: JsonElement? = styGoodsDetails.aggregation_activity
            for (key in (mkeys as JsonObject).keySet()) {
                if ("zero_buy" == key) {
                    val any: JsonElement? = styGoodsDetails.aggregation_activity
                    val aggregation_activity = STY_JsonUtils.StringToObject(
                        (any as JsonObject).get(key).toString(),
                        STY_GoodsDetails.AggregationActivityDTO::class.java
                    )
                    STY_DeepPathLinkUtil.deepPathHome(
                        activity.activityContext,
                        aggregation_activity.deep_path,
                        aggregation_activity.link_type,
                        "",
                        STY_UriParams.getUriParams(aggregation_activity.deep_path),""
                    )
                }
            }
        }
        /**
         * Minus step. The field must hold an integer, since toInt throws otherwise. Zero-buy
         * quantities do not change, and 1 is the lowest value, enforced with a toast.
         */
        fun decreaseQuantity(cartQuantityEdit: EditText, styGoodsDetails: STY_GoodsDetails, activity: STY_GoodsDetailsActivity, view: View) {
            var quantity = cartQuantityEdit.text.toString().toInt()
            if (styGoodsDetails.activity_current_type == "zero_buy") {
                return
            }
            if (quantity <= 1) {
                STY_AppToastUtils.showLong(
                    activity.getStringRes(R.string.sty_merchandisesty_goods_details_cannot_reduce)
                )
                return
            }
            quantity--
            cartQuantityEdit.setText(quantity.toString())
            cartQuantityEdit.setSelection(cartQuantityEdit.text.toString().length)
        }
        /**
         * 递增商品数量
         */
        fun increaseQuantity(cartQuantityEdit: EditText, styGoodsDetails: STY_GoodsDetails, activity: STY_GoodsDetailsActivity, view: View) {
            // Plus step. Zero-buy shows a toast instead. Otherwise the current value is compared
            // with inventory and then with 99 before one is added, and each limit has its own
            // toast.
            var quantity = cartQuantityEdit.text.toString().toInt()
            if (styGoodsDetails.activity_current_type == "zero_buy") {

                STY_AppToastUtils.showLong(
                    activity.getStringRes(R.string.sty_commonbase_goods_details_zero_buy)
                )
                return
            }
            if (quantity > activity.inventory) {
                val map = HashMap<String, String>()
                map["amount"] = "" + activity.inventory
                STY_AppToastUtils.showLong(
                    STY_StringUtils.replaceMessage(
                        activity.getStringRes(R.string.sty_merchandisesty_goods_details_only_amount_left),
                        map
                    )
                )
                return
            }
            if (quantity > 99) {
                STY_AppToastUtils.showLong(
                    activity.getStringRes(R.string.sty_merchandisesty_goods_details_cannot_up_99_pieces)
                )
                return
            }
            quantity++
            cartQuantityEdit.setText(quantity.toString())
            cartQuantityEdit.setSelection(cartQuantityEdit.text.toString().length)
        }


        /**
         * Applies an option click to the header and the cart fields. With isFlag true it shows the
         * child's prices, stock, cart button state, quantity limit, pager page and discount, and
         * copies the child into skuId, buyQuantity, colorText and goodsDetailsId. With isFlag
         * false it only resets the stock bound to 99 and enables the button. The option label is
         * rebuilt in both cases.
         */
        fun updateSkuViews(
            activity: STY_GoodsDetailsActivity,
            optionZeroBuyTv: TextView,
            optionFinalSaleTv: TextView,
            cartQuantityEdit: EditText,
            cartQuantityAdd: ImageView,
            styGoodsDetails: STY_GoodsDetails,
            rootView: View,
            optionDiscountTv: TextView,
            childDTO: STY_GoodListOptionMapDTO.ChildDTO,
            skuId: String,
            isFlag: Boolean,
            key: String,
        ) {

            // A child with an image makes that image the shown and animated picture.
            if (!TextUtils.isEmpty(childDTO.image)) {
                activity.imagePath=childDTO.image
            }
            val goodsDetailsPictureImv = activity.detailBinding.goodsDetailsPictureImv
            if (goodsDetailsPictureImv!=null){
                ImageLoader.loadImageSimple(STY_GlobalVariable.urlHeard +activity.imagePath, goodsDetailsPictureImv,
                    "335_446")
            }
            if (isFlag) {
                optionZeroBuyTv.text = childDTO.special_price
                activity.price=childDTO.special_price_value ?: "0"
                if (activity.showOriginPrice!!&&STY_NumberUtils.piceFloat(childDTO.origin_price_value)>0) {
                    optionFinalSaleTv.visibility = View.VISIBLE
                    optionFinalSaleTv.text = childDTO.origin_price
                    activity.originalPrice=childDTO.origin_price_value ?: ""
                } else {
                    optionFinalSaleTv.visibility = View.GONE
                }
                activity.inventory = childDTO.inventory
                // The button state follows the product stock (position), not the child's stock.
                if (activity.position<=0) {
                    activity.detailBinding.merchandiseCar.text =  activity.getStringRes(R.string.sty_merchandisesty_goods_details_soldout)
                    activity.detailBinding.merchandiseCarRl.setBackgroundResource(R.drawable.sty_commonbase_70ff8600_4dp)
                    activity.detailBinding.merchandiseCarRl.setClickable(false)
                } else {
                    if (activity.arrivalNoticeEnabled) {
                        activity.detailBinding.merchandiseCar.text =
                            activity.getStringRes(R.string.sty_commonbase_product_notify_me)
                    } else {
                        activity.detailBinding.merchandiseCar.text =
                            activity.getStringRes(R.string.sty_merchandisesty_goods_details_cart)
                    }
                    activity.detailBinding.merchandiseCarRl.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp)
                    activity.detailBinding.merchandiseCarRl.setClickable(true)
                }
                // When the field is not below the child's stock, it is set to that stock, or to 1
                // when the stock is 0, and plus is disabled. A stock of 3 with 5 in the field
                // gives 3.
                val currentNum = cartQuantityEdit.text.toString().toInt()
                if ("zero_buy" == activity.goodsDetails!!.activity_current_type) {
                    cartQuantityAdd.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no)
                } else if (activity.inventory > currentNum) {
                    cartQuantityAdd.setBackgroundResource(R.mipmap.sty_merchandise_icon_add)
                    cartQuantityAdd.setClickable(true)
                } else {
                    if (activity.inventory > 0) {
                        cartQuantityEdit.setText(activity.inventory.toString() + "")
                    } else {
                        cartQuantityEdit.setText("1")
                    }
                    cartQuantityAdd.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no)
                    cartQuantityAdd.setClickable(false)
                }
                // Later pager rebuilds skip the countdown block.
                activity.flashSaleEnabled = false
                // A Color child's image picks the pager page whose URL contains it. Each matching
                // page rebuilds the pager at that index.
                if (childDTO.image != null && key == "Color") {
                    for (i in 0 until activity.viewPagerListItem.size) {
                        if (activity.viewPagerListItem[i].contains(childDTO.image)) {
                            activity.setupGoodsPager(styGoodsDetails, rootView, i)
                        }
                    }
                }
                if (styGoodsDetails.activity_current_type == "zero_buy") {
                    optionDiscountTv.visibility = View.GONE
                } else if (activity.selectedChild!!.special_price_value != activity.selectedChild!!.origin_price_value
                    && !TextUtils.isEmpty(activity.selectedChild!!.origin_price_value)
                    && !TextUtils.isEmpty(activity.selectedChild!!.special_price_value)
                    && !(STY_NumberUtils.piceFloat(activity.selectedChild!!.origin_price_value) <= 0)
                ) {
                    if (activity.showDiscount!!) {
                        optionDiscountTv.visibility = View.VISIBLE
                        // 折扣百分比
                        optionDiscountTv.text = "-" + (100 - Math.floor(
                            STY_NumberUtils.piceFloat(childDTO.special_price_value)
                                    / STY_NumberUtils.piceFloat(
                                childDTO.origin_price_value
                            ) * 100.0
                        )).toInt() + "%"
                    } else {
                        optionDiscountTv.visibility = View.GONE
                    }
                } else {
                    optionDiscountTv.visibility = View.GONE
                }
                // These four fields are what addToCart sends.
                activity.skuId = skuId
                activity.buyQuantity = childDTO.inventory
                activity.colorText = childDTO.sku
                activity.goodsDetailsId = styGoodsDetails.id
            } else {
                activity.inventory = 99
                if (activity.arrivalNoticeEnabled) {
                    activity.detailBinding.merchandiseCar.text =
                        activity.getStringRes(R.string.sty_commonbase_product_notify_me)
                } else {
                    activity.detailBinding.merchandiseCar.text =
                        activity.getStringRes(R.string.sty_merchandisesty_goods_details_cart)
                }
                activity.detailBinding.merchandiseCarRl.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp)
                activity.detailBinding.merchandiseCarRl.setClickable(true)
                cartQuantityEdit.setSelection(cartQuantityEdit.text.toString().length)
            }
            activity.detailBinding.merchandiseCarButtonTv?.text=Html.fromHtml(activity.getSelectedSkuOptionText(styGoodsDetails))
        }
        // Opens the target of a context item according to its link type.
        fun onContextDataClick(type: STY_HomeMultiType, activity: STY_GoodsDetailsActivity, view: View) {
            val retMap = STY_Tools.tryCatch({
                mutableMapOf<String, String?>(
                        "id" to type.link_detail?.id,
                        "handle" to type.link_detail?.handle
                )
            }, null)
            // "collection" and "automatic_discount" open the goods list with id and handle.
            // "product" opens the detail page by handle. "code" passes the id and posts a cart
            // refresh from its completion callback. All other types follow deep_path.
            when (type.link_type) {
                "collection" -> {
                    STY_DeepPathLinkUtil.deepPathHome(
                            activity.activity,
                            STY_DeepPath.goods_list,
                            type.link_type,
                            null,
                            retMap,
                            type.link_detail!!.handle
                    )
                }
                "product" -> {
                    STY_DeepPathLinkUtil.deepPathHome(
                            activity.activity,
                            STY_DeepPath.goods_detail,
                            type.link_type,
                            null,
                            null,
                            type.link_detail!!.handle
                    )
                }
                "code" -> {
                    STY_DeepPathLinkUtil.deepPathHome(
                            activity.activity,
                            null,
                            type.link_type,
                            type.link_detail!!.id,
                            retMap,
                            type.link_detail!!.handle
                    ) {
                        STY_EventBusUtil.post(CartRefreshEvent("", 6))
                    }
                }
                "automatic_discount" -> {
                    STY_DeepPathLinkUtil.deepPathHome(
                            activity.activity,
                            STY_DeepPath.goods_list,
                            type.link_type,
                            null,
                            retMap,
                            type.link_detail!!.handle
                    )
                }
                else -> {
                    STY_DeepPathLinkUtil.deepPathHome(
                            activity.activity,
                            type.deep_path,
                            null,
                            type.link_detail?.id,
                            retMap,
                            type.link_detail?.handle
                    )
                }
            }
        }

        /**
         * Opens the logistics-setting dialog in mode 1 with the row's value and trans_key. A null
         * value or key does nothing.
         */
        fun onProductDetailDescClick(
            descList: List<STY_ResponseSettingsDataNew.ProductDetailDescDTO>,
            index: Int,
            activity: STY_GoodsDetailsActivity,
            view: View
        ) {
            val value = descList[index].value
            if (value != null) {
                val transKey = descList[index].trans_key
                if (transKey != null) {
                    val utils = STY_LogisticsSettingUtils()
                    utils.showSettingDialog(
                            activity.activityContext,
                            activity.supportFragmentManager,
                            value,
                            transKey,
                            1
                    )
                }
            }
        }

        /**
         * Shows the product description in the same dialog in mode 2, with an empty key.
         */
        fun onDescriptionClick(activity: STY_GoodsDetailsActivity, styGoodsDetails: STY_GoodsDetails, view: View) {
            val utils = STY_LogisticsSettingUtils()
            utils.showSettingDialog(
                    activity.activityContext,
                    activity.supportFragmentManager,
                    styGoodsDetails.content.description,
                    "",
                    2
            )
        }

        /**
         * Routes clicks from clickListener. Both back buttons finish the activity. Return-to-top
         * scrolls to 0 and hides itself. The cart icon opens the cart, behind a login check unless
         * cart_need_login is "0". The cart button adds the sku.
         */
        fun onViewClick(activity: STY_GoodsDetailsActivity, v: View) {
            when (v) {
                activity.detailBinding.goodsDetailsLeft, activity.detailBinding.blackBtn2 -> {
                    activity.finish()
                }
                activity.detailBinding.goodsDetailsReturRl -> {
                    activity.detailBinding.goodsDetailsRecyclerView.scrollToPosition(0)
                    activity.detailBinding.goodsDetailsReturRl.visibility = View.GONE
                }
                activity.detailBinding.merchandiseCustomerRl -> {
                    val settings = ResponseSettingsCache.responseSettingsProvider.value!!
                    if (settings.cart_need_login == "0") {
                        STY_DeepPathLinkUtil.deepPathHome(
                                activity,
                                STY_DeepPath.cart,
                                "cart",
                                "",
                                null,
                                ""
                        )
                    } else {
                        STY_GlobalFunc.isLoginAndGo(activity.activityContext) { success ->
                                if (success) {
                                    STY_DeepPathLinkUtil.deepPathHome(
                                            activity.activity,
                                            STY_DeepPath.cart,
                                            "cart",
                                            "",
                                            null,
                                            ""
                                    )
                                }
                        }
                    }
                }
                activity.detailBinding.merchandiseCarRl -> {
                    // When arrival notice is enabled, the notify dialog opens instead of an add.
                    if (activity.arrivalNoticeEnabled && activity.arrivalNoticeMessage != null) {
                        STY_NotifyMeDialog(activity.activityContext, activity.arrivalNoticeMessage!!).show()
                        return
                    }
                    // Without cached settings or loaded details, the click does nothing.
                    if (ResponseSettingsCache.responseSettingsProvider.value == null ||
                            activity.goodsDetails == null
                    )
                            return
                    // Login is required when the site says so or when the product is zero-buy; the
                    // add then runs only after a successful login.
                    if (ResponseSettingsCache.responseSettingsProvider.value!!.cart_need_login == "1" ||
                                    activity.goodsDetails!!.activity_current_type == "zero_buy"
                    ) {
                        STY_GlobalFunc.isLoginAndGo(activity.activityContext) { success ->
                                if (success) activity.addToCart()
                        }
                    } else {
                        activity.addToCart()
                    }
                }
            }
        }

        /**
         * Handles the add-to-cart response. Status "s", "0" and "-203" count as accepted. For
         * zero-buy adds, "0" or "-203" opens the zero-buy dialog and "s" plays the flight
         * animation; for normal adds, "s" or "0" plays it. Accepted adds also log Firebase
         * add_to_cart. Whatever the status, a cart refresh is posted and the Forter event and
         * result trace are sent.
         */
        fun onAddToCartResult(
            activity: STY_GoodsDetailsActivity,
            activityType: Ref.ObjectRef<Any?>,
            activityId: Ref.ObjectRef<Any?>,
            status: String,
            response: JsonObject?
        ) {
            if (status == "s" || status == "0" || status == "-203") {
                STY_Tools.onesignalCart(activity.skuId, activity.activity)

                if (activityType.element == STY_ActivityType.ZERO_BUY) {
                    if (status == "0" || status == "-203") {
                        val zeroBuyItemUtils = ZeroBuyItemUtils()
                        val cartItem = zeroBuyItemUtils.buildZeroBuyItem(activity.currentDetails, activity.skuId)
                        cartItem.status = status
                        cartItem.skuId = activity.skuId
                        cartItem.skuNum = activity.quantity
                        cartItem.inventory = activity.inventory
                        // addToCart boxed activityId as a String in the Ref, so this cast holds
                        // for results coming from there.
                        cartItem.activityId = (activityId.element as String)
                        val utils = STY_ZeroBuyCartDialogUtils()
                        utils.showZeroBuyCartDialog(
                                activity,
                                activity.supportFragmentManager,
                                cartItem,
                                null,
                                { status ->
                                        // Refreshes the cart only when the dialog reports an
                                        // accepted add ("s" or "0").
                                        if (status == "s" || status == "0")
                                                STY_EventBusUtil.post(
                                                        CartRefreshEvent("", 6)
                                                )
                                }
                        )
                    } else if (status == "s") {
                        val add = STY_AddCartAnimationUtils()
                        add.addCartAnimation(
                                1,
                                activity.activityContext,
                                STY_GlobalVariable.urlHeard + activity.imagePath,
                                null,
                                0,
                                activity.detailBinding.merchandiseCustomerLl,
                                activity.cartAnimationX,
                                activity.cartAnimationY,
                                activity.detailBinding.container
                        )
                    }
                } else {
                    // A normal product answered with "-203" gets no animation but still gets the
                    // Firebase event.
                    if (status == "s" || status == "0") {
                        val add = STY_AddCartAnimationUtils()
                        add.addCartAnimation(
                                1,
                                activity.activityContext,
                                STY_GlobalVariable.urlHeard + activity.imagePath,
                                null,
                                0,
                                activity.detailBinding.merchandiseCustomerLl,
                                activity.cartAnimationX,
                                activity.cartAnimationY,
                                activity.detailBinding.container
                        )
                    }
                }
                if (activity.currentDetails != null) {
                    try {
                        LogUtils.wTag("DSdsadsadsdsaas", activity.quantity)
                        val logger = AnalyticsLogger()
                        val serializer = FireBaseDataSerializer()
                        val dataUtils = FireBaseDataUtils()
                        logger.logEvent("add_to_cart", serializer.toJson(dataUtils.buildSingleItemEvent(activity.price, activity.currentDetails!!.name, activity.currentDetails!!.id, activity.quantity)))
                    } catch (e: Exception) {}
                }
            }
            // Posted for every status, rejected ones included.
            STY_EventBusUtil.post(CartRefreshEvent("", 6))
            STY_ForterSDK_Track.addToCart(activity.goodsDetails?.id ?: "")
            STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.CLICK,
                    TraceEvent.product_PAGE_product_add,
                    mapOf(
                            "original_price" to activity.originalPrice,
                            "price" to activity.price,
                            "category" to activity.goodsDetails?.product_basic_category.toString(),
                            "brand" to "DALRIZO",
                            "quantity" to activity.quantity.toString(),
                            "status" to status.toString()
                    ),
                    TraceDpType.PRODUCT_PAGE,
                    TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR,
                    mapOf(
                            "bussiness" to TraceBussiness.product.value,
                            "page_id" to "page_product_detail",
                            "page_name" to "page_product_detail",
                            "page_module" to "collection",
                            "event_id" to "add_to_cart_result",
                            "object_type" to "product",
                            "object_id" to activity.goodsDetails?.id.toString(),
                            "object_type2" to "sku",
                            "object_id2" to activity.goodsDetails?.defaultSku?.sku.toString()
                    )
            )
        }
}

}
