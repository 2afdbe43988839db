package com.dalrizo.merchandise.sty_ui.sty_activity

import android.view.View
import android.view.ViewTreeObserver
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_utils.STY_TimeHandler
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsCommentsAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailsCommentsPictureAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchasedDetailsCarSizeAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_DetailsComments
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GetTheLookCart
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetailsRecommended
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_MatchSaleDetailDTO
import com.dalrizo.merchandise.sty_utils.STY_ActivityListDialog
import java.math.BigDecimal

/**
 * ARouter resolves this screen by this path string, so navigation calls using the old path stop
 * resolving if it changes.
 */
@Route(path = "/merchandise/goodsDetails")
class STY_GoodsDetailsActivity : STY_BaseAppActivity() {

    var hasLoaded = false
    var statusView: View? = null
    var imageHeight = 0
    var shareUrl: String? = ""
    var detailUrl: String? = ""
    var quantity: String = ""
    var skuId = ""
    var goodsDetailsId: String = ""
    var colorText = ""
    var sizeName = ""
    var sizeText = ""
    /**
     * Prices are BigDecimal, starting at ZERO rather than null, so arithmetic needs no null check
     * and avoids binary float rounding.
     */
    var theLookPrice: BigDecimal = BigDecimal.ZERO
    var currentPrice: BigDecimal = BigDecimal.ZERO

    var theLookCart: STY_GetTheLookCart = STY_GetTheLookCart()
    var expanded: Boolean = false
    var activityListDialog: STY_ActivityListDialog? = null
    var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    var goodsDetails: STY_GoodsDetails? = null
    var recommended: STY_GoodsDetailsRecommended? = null
    var inventory: Int = 99
    var pictureAdapter: STY_DetailsCommentsPictureAdapter? = null
    var carSizeAdapter: STY_PurchasedDetailsCarSizeAdapter? = null
    var commentsAdapter:STY_DetailsCommentsAdapter? = null
    var commentTotal: Int = 0
    var selectedChild: STY_GoodListOptionMapDTO.ChildDTO? = null
    var optionMap: STY_GoodListOptionMapDTO? = null
    /**
     * Typed as read-only List, so update it by assigning a new list.
     */
    var pictureList: List<String> = mutableListOf()
    /**
     * These flags are nullable, so null is a third state apart from false and must be handled
     * separately.
     */
    var showDiscount: Boolean? = null
    var showOriginPrice: Boolean? = null
    var isCollected: Boolean? = null
    var favoriteCount: Int = 0
    var flashSaleEnabled: Boolean? = null
    var couponAvailable: Boolean? = null
    var isPreSale: Boolean? = null
    var colorName = ""
    var goodsName = ""
    var goodsCode: String = ""
    var arrivalNoticeEnabled: Boolean = false
    var arrivalNoticeMessage: String = ""
    var needRefresh: Boolean = false
    var displayCount: Int = 0
    var scrollOffset = 0
    var scrollY = 0
    var selectedPosition = 0

    var isNewArrival: Boolean?= null
    var timeHandler: STY_TimeHandler? = null
    var goodListAdapter: STY_GoodListAdapter? = null
    var lastClickTime = 0L

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listData: STY_GoodListDataDTO


    var page = 1
    var pageSize = 20
    var commentCount: Int = 0
    /**
     * Comment paging starts at 0, while page starts at 1, so don't share offsets between them.
     */
    var commentPage: Int = 0
    var commentList: List<String> = mutableListOf()
    var comments: List<STY_DetailsComments.DataDTO> = mutableListOf()
    var imageUrls: ArrayList<String> = arrayListOf()
    var images: List<STY_GoodsDetails.ImagesDTO> = mutableListOf()
    var cartItems: List<MultiItemEntity> = mutableListOf()

    /**
     * Starts as an empty map, but it is nullable, so callers still need a null check.
     */
    var extraParams: MutableMap<String, Any>? = hashMapOf()
    var matchSaleDetails: List<STY_MatchSaleDetailDTO> = mutableListOf()
    var selectedIndex: Int? = null


    /**
     * Reports this screen under the product-page trace type.
     */
    override fun getPageTag(): String = TraceDpType.PRODUCT_PAGE.value

}
