package com.dalrizo.merchandise.sty_ui.sty_activity

import android.text.TextUtils
import android.view.ViewTreeObserver
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.AppStateManager
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_utils.STY_AddCartAnimationUtils
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_TimeHandler
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsBinding
import com.dalrizo.merchandise.databinding.StyMerchandiseGoodsDetailsCommentsItemBinding
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsCommentsPictureAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListProductsDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog
import com.dalrizo.merchandise.sty_utils.STY_ZeroBuyCartDialogUtils
import app.model.collection.CollectionGoodsItem
import app.model.collection.ZeroBuyEvent
import org.greenrobot.eventbus.Subscribe
import lc.GoodsTracker
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/merchandise/goodsDetails")
class STY_GoodsDetailsActivity : STY_BaseAppActivity() {

    private lateinit var baseActivity: STY_BaseAppActivity
    private lateinit var detailBinding: StyMerchandiseGoodsDetailsBinding
    private lateinit var commentsItemBinding: StyMerchandiseGoodsDetailsCommentsItemBinding
    private var goodsId: String? = ""
    private lateinit var imagePath: String
    private var goodsDetails: STY_GoodsDetails? = null
    private lateinit var currency: String
    private lateinit var category: String
    private var index = 0//索引
    var goodsName: String? = ""
    private var autoPlay = false
    private var position = 0
    private var couponCode: String? = ""
    private var lastClickTime: Long = 0
    lateinit var arrivalNoticeMessage: String
    var adapter: STY_GoodListAdapter? = null

    private var timeHandler: STY_TimeHandler? = null
    var cartDialog: STY_ActivityListDialog? = null

    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    var items: MutableList<MultiItemEntity> = ArrayList()
    lateinit var goodListDataDTO: STY_GoodListDataDTO

    var isCollapsed = false
    var extras: Map<String, Any>? = HashMap()

    private var pictureAdapter: STY_DetailsCommentsPictureAdapter? = null
    private lateinit var originalPrice: String
    private lateinit var price:String

    private var currentDetails: STY_GoodsDetails? =null
    lateinit var getTheLookPrice: BigDecimal
    var selectedChild: STY_GoodListOptionMapDTO.ChildDTO? = null
    private lateinit var sizeName: String

    var scrollOffset = 0
    private var pendingPageView = false
    private var hasLoaded = false
    var priceLoaded = false

    override fun onDestroy() {
        super.onDestroy()
        timeHandler?.clear()
        // A value other than ar, de, es or fr, including an empty one, is rewritten as "en". The
        // four listed values are written back unchanged.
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

        // The shared detail image key is emptied when this page is destroyed.
        STY_UserSPUtils.getInstance().put("GOODS_DETAILS_IMAGE", "")
        
        AppStateManager.getInstance().clearPageState()
        
        // Unregistering stops bus events from reaching this activity after it is destroyed.
        STY_EventBusUtil.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // A new listener is created on every resume and removed in onPause, so only one is
        // attached at a time.
        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            onScrolled2(this@STY_GoodsDetailsActivity)
        }
        detailBinding.goodsDetailsRecyclerView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        lastClickTime = System.currentTimeMillis()
        // originalPrice, price, category and currency are lateinit and must be set before the
        // first resume when this branch runs. Missing details become the text "null" in object_id
        // and object_id2.
        if (!pendingPageView) {
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.PAGE_VIEW,
                TraceEvent.NODATA,
                mapOf(
                    "original_price" to originalPrice,
                    "price" to price.toString(),
                    "category" to category,
                    "brand" to "EXAMPLEBRAND",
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

    override fun onPause() {
        super.onPause()
        if (scrollListener != null) {
            detailBinding.goodsDetailsRecyclerView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
        // Same normalisation as onDestroy: anything outside ar, de, es or fr is stored as "en".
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
        
        AppStateManager.getInstance().clearPageState()
        
        // sizeName is lateinit, so it must be assigned before the first pause, or this throws
        // UninitializedPropertyAccessException.
        if (!TextUtils.isEmpty(sizeName)) {
            // Only views lasting more than 3000 ms since onResume set lastClickTime are recorded.
            if (System.currentTimeMillis() - lastClickTime > 3000) {
                // The !! throws if loginStatus is null. Logged-in users go through GoodsTracker
                // instead of the local "appTrack" history.
                if (STY_GlobalFunc.loginStatus!!) {
                    GoodsTracker().track(sizeName,1)
                } else {
                    if (goodListDataDTO != null) {
                        val p: STY_GoodListProductsDTO  = STY_GoodListProductsDTO()
                        val products: MutableList<STY_GoodListDataDTO> = java.util.ArrayList()
                        products.add(goodListDataDTO)
                        val listNew: MutableList<STY_GoodListDataDTO> = java.util.ArrayList()

                        // Every record written here carries isTrackString "1".
                        p.isTrackString = "1"
                        // With no stored value yet, the history starts as just this product.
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

                            // The stored list is capped at 500. At or above the cap, the last
                            // (oldest) entry is dropped. Below it, stored entries with this
                            // product's id are collected so the product is kept only once, at the
                            // front.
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

                            // Rebuild as current product first, then the remaining stored entries.
                            // For example, stored [A, B, C] viewing B gives [B, A, C].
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

    override fun onStart() {
        super.onStart()
        // Redraws the list on every start, so changes made to items while stopped are shown.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionChanged(event: CollectionGoodsItem?) {
        if (event == null) return
        // Position -1 applies the wish state to this page's icon whatever the id. Otherwise the
        // event must match this product's id.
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
            // Entries of itemType 1 are assumed to be STY_GoodListDataDTO; the cast throws if they
            // are not.
            if (items[i].itemType == 1) {
                val item = items[i] as STY_GoodListDataDTO
                for (j in event.cancelCollectionList.indices) {
                    // Each cancelled id goes through toInt() before being compared with the item's
                    // string id.
                    if (item.id == event.cancelCollectionList[j].toInt().toString()) {
                        item.in_wish = event.isChecked
                    }
                }
            }
        }
        // The open activity dialog, if any, gets the same wish state as the list.
        cartDialog?.updateWishState(event)

        adapter?.notifyDataSetChanged()
    }

    // 接收0元购event
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZeroBuyEvent(event: ZeroBuyEvent?) {
        if (event == null) return
        
        // Only events for the goods details page that are not marked isZeroBuy open the cart
        // dialog.
        if (!event.isZeroBuy && event.pageType == STY_ActivityPageType.GOODSDETAILS) {
            val dialogUtils = STY_ZeroBuyCartDialogUtils()
            val item = event.item

            // The add-to-cart animation runs only for status "s" or "0"; other statuses show
            // nothing.
            dialogUtils.showZeroBuyCartDialog(this, supportFragmentManager, item, event.dialog) { status ->
                if (status == "s" || status == "0") {
                    // 动画
                    val animationUtils = STY_AddCartAnimationUtils()
                    // The animated image URL is the global urlHeard prefix followed by imagePath,
                    // which must already be set.
                    animationUtils.addCartAnimation(
                        1,
                        activityContext,
                        STY_GlobalVariable.urlHeard + imagePath,
                        null,
                        0,
                        detailBinding.merchandiseCustomerLl,
                        getCommentCount(),
                        getFavoriteCount(),
                        detailBinding.container
                    )
                }
            }
        }
    }

}
