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

@Route(path = "/merchandise/goodsDetails")
class STY_GoodsDetailsActivity : STY_BaseAppActivity() {
    private var goodsId: String? = ""
    private var couponCode: String? = ""
    private var commentsUrl: String? = ""
    private var getTheLookUrl: String? = ""
    private var goodsCode: String? = ""
    private var goodsName: String? = ""
    private var pictureUrls: List<String> = ArrayList<String>()

    private var skuMap: Map<String, Map<String, List<STY_GoodListSkusDTO>>>? = HashMap<String, Map<String, List<STY_GoodListSkusDTO>>>()

    /**
     * 99 is also the per-order cap in increaseQuantity, and updateSkuViews resets to it when no
     * SKU is chosen.
     */
    private var inventory: Int = 99

    private var commentList: List<String> = ArrayList<String>()
    private var comments: List<STY_DetailsComments.DataDTO> = ArrayList<STY_DetailsComments.DataDTO>()

    //轮播图
    private var viewPagerListItem: ArrayList<String> = ArrayList()

    private var images: List<STY_GoodsDetails.ImagesDTO> = ArrayList<STY_GoodsDetails.ImagesDTO>()

    private var page: Int = 1

    private var pageSize: Int = 20

    //商品数据
    private var goodsDetails: STY_GoodsDetails? = null

    private var cartItems: List<MultiItemEntity> = ArrayList<MultiItemEntity>()

    private var extraParams: Map<String, Any>? = HashMap()

    private var isCollected: Boolean? = false

    private var loadOffset: Int? = 0

    private var goodListAdapter: STY_GoodListAdapter? = null

    private var detailUrl: String = ""
    private var quantity: String = ""
    private var skuId: String = ""
    private var goodsDetailsId: String = ""
    private var colorText: String = ""
    private var shareUrl: String = ""
    private var isSoldOut: Boolean? = false
    private var goodsDetailsRecommended: STY_GoodsDetailsRecommended? = null
    private val selectedValueIds: MutableList<String> = ArrayList()
    private var brandName: String = ""
    private var couponAvailable: Boolean? = true
    private var showOriginPrice: Boolean? = true
    private var showDiscount: Boolean? = true
    private var flashSaleEnabled: Boolean? = true
    private var isNewArrival: Boolean? = false
    private var pictureAdapter: STY_DetailsCommentsPictureAdapter? = null
    private var timeHandler: STY_TimeHandler? = null
    private var pagerImageUrls: List<String> = ArrayList<String>()
    private var pendingPageView = true
    private var buyQuantity = 0
    private var priceLoaded = true
    //原价
    private var originalPrice: String = ""
    //特价
    private var price: String = ""
    //商品图片链接
    private var imagePath: String = ""
    private var inv = 0
    private var currency = ""
    private var category = ""
    private var hasLoaded = true
    private lateinit var activity: STY_BaseAppActivity
    private var colorName = ""
    private var sizeName = ""
    private var buyEnabled = true
    private var arrivalNoticeEnabled: Boolean = false
    private var arrivalNoticeMessage: String = ""
    private var activityListDialog: STY_ActivityListDialog? = null
    private var commentsAdapter: STY_DetailsCommentsAdapter? = null
    private var matchSaleDetails: MutableList<STY_MatchSaleDetailDTO> = ArrayList<STY_MatchSaleDetailDTO>()
    private var getTheLookPrice: BigDecimal = BigDecimal.ZERO
    private var currentPrice: BigDecimal = BigDecimal.ZERO
    private var getTheLookCart: STY_GetTheLookCart = STY_GetTheLookCart()
    private var currentDetails: STY_GoodsDetails? = null
    private var statusView: View? = null
    private lateinit var commentsItemBinding: StyMerchandiseGoodsDetailsCommentsItemBinding
    private var lastSelectedIndex = 0
    private var selectedChild: STY_GoodListOptionMapDTO.ChildDTO? = null
    private var optionMap: STY_GoodListOptionMapDTO? = null
    private lateinit var listData: STY_GoodListDataDTO
    private var isMatchSaleSelection = false
    private var isZeroBuy = false
    private var isMatchSale = false
    private var imageHeight = 0
    private var displayCount = 0
    private var carSizeAdapter: STY_PurchasedDetailsCarSizeAdapter? = null
    private var position = 0
    private var scrollY = 0

    private var expanded = false
    private var commentPage = 0

    private var scrollOffset = 0
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    //商品详情页
    private lateinit var detailBinding: StyMerchandiseGoodsDetailsBinding

    private var cartAnimationX: Int = 0
    private var cartAnimationY: Int = 0
    private val clickListener = View.OnClickListener { onViewClick(this, it) }
    private var lastClickTime = 0L
    /**
     * These helpers take the activity as a parameter and write its private state directly. The
     * caller must pass the live instance whose views they update.
     */
    companion object {
        /**
         * aggregation_activity must be a JSON object. A null or non-object value makes the cast
         * throw. Only the "zero_buy" entry opens a deep link; other keys are ignored.
         */
        fun openZeroBuyLink(styGoodsDetails: STY_GoodsDetails, activity: STY_GoodsDetailsActivity,view: View) {
            val mkeys: JsonElement? = styGoodsDetails.aggregation_activity
            for (key in (mkeys as JsonObject).keySet()) {
                if ("zero_buy" == key) {
                    val any: JsonElement? = styGoodsDetails.aggregation_activity
                    val aggregation_activity = STY_JsonUtils.StringToObject(
                        (any as JsonObject).R(key).toString(),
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
        fun decreaseQuantity(cartQuantityEdit: EditText, styGoodsDetails: STY_GoodsDetails, activity: STY_GoodsDetailsActivity, view: View) {
            // The field must hold a whole number, otherwise toInt throws. Zero-buy items return
            // silently before any toast, so their quantity cannot change.
            var quantity = cartQuantityEdit.text.toString().toInt()
            if (styGoodsDetails.activity_current_type == "zero_buy") {
                return
            }
            // The field never drops below 1 through this method.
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
            // Same parse rule as decreaseQuantity: empty or non-numeric text throws.
            var quantity = cartQuantityEdit.text.toString().toInt()
            // Zero-buy items keep their quantity, and the user is told why.
            if (styGoodsDetails.activity_current_type == "zero_buy") {

                STY_AppToastUtils.showLong(
                    activity.getStringRes(R.string.sty_commonbase_goods_details_zero_buy)
                )
                return
            }
            // The stock check comes before the 99-piece cap, so when both apply the "only amount
            // left" message wins. With inventory 5 and a field showing 7, the toast's "amount"
            // placeholder becomes "5".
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

            // An empty child image keeps the previously shown picture instead of clearing it.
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
                // A missing special price is stored as "0" so later price handling gets a number
                // string.
                activity.price=childDTO.special_price_value ?: "0"
                // originalPrice is only refreshed when the struck-through price is shown.
                // Otherwise it keeps its earlier value.
                if (activity.showOriginPrice!!&&STY_NumberUtils.piceFloat(childDTO.origin_price_value)>0) {
                    optionFinalSaleTv.visibility = View.VISIBLE
                    optionFinalSaleTv.text = childDTO.origin_price
                    activity.originalPrice=childDTO.origin_price_value ?: ""
                } else {
                    optionFinalSaleTv.visibility = View.GONE
                }
                activity.inventory = childDTO.inventory
                // The sold-out state is chosen from position, not from the child's inventory. When
                // it applies, the cart button is made unclickable.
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
                // This parse throws on empty or non-numeric text, like the quantity buttons.
                val currentNum = cartQuantityEdit.text.toString().toInt()
                // Zero-buy items only get the disabled add icon here. Their clickable state is
                // left as it was, and increaseQuantity refuses them anyway.
                if ("zero_buy" == activity.goodsDetails!!.activity_current_type) {
                    cartQuantityAdd.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no)
                } else if (activity.inventory > currentNum) {
                    cartQuantityAdd.setBackgroundResource(R.mipmap.sty_merchandise_icon_add)
                    cartQuantityAdd.setClickable(true)
                } else {
                    // This clamps the quantity field down to the stock, for example 5 becomes 3
                    // when inventory is 3. With no stock it falls back to "1", so the field never
                    // holds zero.
                    if (activity.inventory > 0) {
                        cartQuantityEdit.setText(activity.inventory.toString() + "")
                    } else {
                        cartQuantityEdit.setText("1")
                    }
                    cartQuantityAdd.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no)
                    cartQuantityAdd.setClickable(false)
                }
                // Choosing a concrete SKU always turns flashSaleEnabled off.
                activity.flashSaleEnabled = false
                // Only a Color option moves the pager. Every image URL containing the child's
                // image triggers setupGoodsPager, so the last match decides the page shown.
                if (childDTO.image != null && key == "Color") {
                    for (i in 0 until activity.viewPagerListItem.size) {
                        if (activity.viewPagerListItem[i].contains(childDTO.image)) {
                            activity.setupGoodsPager(styGoodsDetails, rootView, i)
                        }
                    }
                }
                // The conditions read selectedChild, which must be non-null here or the !! throws,
                // but the text is computed from childDTO. Excluding an origin price of zero or
                // less keeps the division away from zero.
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
                // The chosen SKU, its stock and its sku text are kept on the activity for later
                // use. Each selection overwrites the previous one.
                activity.skuId = skuId
                activity.buyQuantity = childDTO.inventory
                activity.colorText = childDTO.sku
                activity.goodsDetailsId = styGoodsDetails.id
            } else {
                // With no complete selection the stock limit returns to 99, matching the field's
                // default, so only the 99-piece cap bounds increaseQuantity. The cart button is
                // enabled again regardless of stock.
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
            // The option summary is rebuilt as HTML on both paths, so it always reflects the
            // latest selection.
            activity.detailBinding.merchandiseCarButtonTv?.text=Html.fromHtml(activity.buildSkuOptionsText(styGoodsDetails))
        }
}

}
