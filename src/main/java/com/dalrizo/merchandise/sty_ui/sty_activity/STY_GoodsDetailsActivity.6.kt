package com.dalrizo.merchandise.sty_ui.sty_activity

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.getResString
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.commonbase.sty_utils.STY_StringUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import com.dalrizo.merchandise.sty_utils.CartAdder
import com.dalrizo.merchandise.utils.STY_CollectionOperationUtils

@Route(path = "/merchandise/goodsDetails")
class STY_GoodsDetailsActivity : STY_BaseAppActivity() {
    var goodsDetails: STY_GoodsDetails? = null
    var buyQuantity = 0
    var expanded = false
    var goodsId: String? = ""
    var getTheLookUrl: String? = ""
    var goodListAdapter: STY_GoodListAdapter? = null
    lateinit var activity: STY_BaseAppActivity
    var quantity = ""
    var skuId = ""
    var goodsDetailsId = ""
    var colorText = ""
    var originalPrice = ""
    var price = ""

    fun requestGoodsDetails(hasFocus: Boolean) {
        // goodsId is appended as is, so a null id produces the path segment "null".
        getTheLookUrl = STY_Api.goodsDetails.toString() + "/" + goodsId
        STY_BaseApi.get(getTheLookUrl, object : STY_StringSuccessCallback() {
            override fun successFul(str: String) {
                // An empty response leaves the page unchanged.
                if (str.isEmpty()) {
                    return
                }
                val goodsDetails: STY_GoodsDetails =
                    STY_JsonUtils.StringToObject(str, STY_GoodsDetails::class.java)
                // Any status other than "1" hides the cached image and shows the invalid-goods
                // view instead of binding the details.
                if (goodsDetails.status != "1") {
                    this@STY_GoodsDetailsActivity.detailBinding.goodsDetailsCacheImage.visibility =
                        View.GONE
                    this@STY_GoodsDetailsActivity.showInvalidGoodsView()
                    loadInvalidGoodsData(
                        goodsDetails.content?.product_id ?: "",
                        hasFocus
                    )
                    setDetailUrl(goodsDetails.content?.product_id ?: "")
                } else {
                    if (goodsDetails.skus != null) {
                        val arrayList: ArrayList<STY_GoodListSkusDTO> = ArrayList<STY_GoodListSkusDTO>()
                        for (sku in goodsDetails.skus) {
                            if (sku.id == goodsDetails.defaultSku.id) {
                                arrayList.add(sku)
                            }
                        }
                        // Requires at least one sku whose id equals defaultSku.id. The first match
                        // supplies the prices shown, and an empty match list throws here.
                        val defaultSkuDto: STY_GoodListSkusDTO = arrayList.get(0)
                        // Overwrites the product-level prices with the default sku's prices before
                        // binding, so the page opens showing the default sku's special and
                        // original price.
                        goodsDetails.price.value = defaultSkuDto.special_price_value
                        goodsDetails.compare_at_price.value = defaultSkuDto.origin_price_value
                        bindGoodsDetails(goodsDetails, hasFocus)
                        // position holds the inventory count here. Zero or less switches the cart
                        // button to the sold-out state and makes it unclickable.
                        this@STY_GoodsDetailsActivity.position = goodsDetails.inventory.toInt()
                        this@STY_GoodsDetailsActivity.goodsDetails = goodsDetails
                        if (this@STY_GoodsDetailsActivity.position <= 0) {
                            this@STY_GoodsDetailsActivity.detailBinding.merchandiseCar.text =
                                getResString(R.string.sty_merchandisesty_goods_details_soldout)
                            this@STY_GoodsDetailsActivity.detailBinding.merchandiseCarRl.setBackgroundResource(
                                R.drawable.sty_commonbase_70ff8600_4dp
                            )
                            this@STY_GoodsDetailsActivity.detailBinding.merchandiseCarRl.isClickable =
                                false
                        }
                        // autoPlay carries the wish-list state. A null in_wish keeps whatever
                        // value it already had.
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
                        this@STY_GoodsDetailsActivity.setSubtitle(goodsDetails.id)
                        // A fresh list DTO mirrors the details so that toggleCollection receives
                        // the same product data a list item would carry.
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
                        // No skus at all is treated like zero inventory, showing the sold-out
                        // button with clicks disabled.
                        this@STY_GoodsDetailsActivity.detailBinding.merchandiseCar.text =
                            getResString(R.string.sty_merchandisesty_goods_details_soldout)
                        this@STY_GoodsDetailsActivity.detailBinding.merchandiseCarRl.setBackgroundResource(
                            R.drawable.sty_commonbase_70ff8600_4dp
                        )
                        this@STY_GoodsDetailsActivity.detailBinding.merchandiseCarRl.isClickable =
                            false
                    }
                    // This is registered whether or not skus exist. Each tap requests the opposite
                    // of the current autoPlay state for this product id.
                    this@STY_GoodsDetailsActivity.detailBinding.merchandisCollectionIv.setOnClickListener {
                        val arrayList: ArrayList<Int?> = ArrayList<Int?>()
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
        var isZeroBuy = false
        // goodsDetails must already be loaded, or this throws before any validation runs.
        val optionCount = goodsDetails!!.optionMap.size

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

            // Stops at the first later option that has no selected child, including one with no
            // children, and names that option in the toast.
            if (i != 0 && !selected) {
                val messageParams = HashMap<String, String>()
                messageParams["UnselectName"] = goodsDetails!!.optionMap[i].name
                STY_AppToastUtils.showLong(
                    STY_StringUtils.replaceMessage(
                        getResString(R.string.sty_merchandisesty_goods_details_please_choose),
                        messageParams
                    )
                )
                return
            }
        }

        val categoryList = ArrayList<String?>()
        goodsDetails?.categories?.forEach { category ->
            categoryList.add(category.name)
        }
        // For category names ["Dresses", "Tops"] this gives "Dresses,Tops". A null name is written
        // as "null".
        val categoryString = categoryList.joinToString(",")

        val params = mapOf(
            "original_price" to originalPrice,
            "price" to price,
            "category" to categoryString,
            "brand" to "EXAMPLEBRAND",
            "quantity" to quantity.toString()
        )

        // object_id and object_id2 use toString, so a missing id or sku is sent as "null".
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

        // The site and country values are read from stored user preferences at the moment of the
        // add.
        STY_AppsFlyerPlugin.logEvent(
            "af_add_to_cart",
            mapOf(
                "af_price" to price,
                "af_content_id" to goodsDetails?.id,
                "af_content_type" to categoryString,
                "af_currency" to (STY_CommonSettingsData.instance?.getCurrencyCode() ?: ""),
                "af_quantity" to quantity.toString(),
                "app_stty" to STY_UserSPUtils.getInstance().getString("APP_SITE"),
                "app_ccty" to STY_UserSPUtils.getInstance().getString("APP_Country")
            )
        )
        val cartAdder = CartAdder()
        var activityId = ""
        var activityType: STY_ActivityType = STY_ActivityType.NORMAL
        // An activity is read only when aggregation_activity is a JSON object and
        // activity_current_type is non-empty. The type string is also used as the key into that
        // object.
        if (goodsDetails!!.aggregation_activity is JsonObject) {
            if (!TextUtils.isEmpty(goodsDetails!!.activity_current_type)) {
                // Only "zero_buy" changes the type. Any other non-empty type keeps NORMAL but can
                // still supply an activity id.
                if ("zero_buy".equals(goodsDetails!!.activity_current_type)) {
                    activityType = STY_ActivityType.ZERO_BUY
                    isZeroBuy = true
                }
                val activityInfo = goodsDetails?.aggregation_activity?.asJsonObject
                    ?.getAsJsonObject(goodsDetails?.activity_current_type)
                if (activityInfo != null) {
                    // A matching activity object must contain "id", or this throws.
                    activityId = activityInfo.get("id")!!.asString
                }
            }
        }

        cartAdder.addToCart(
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

            if (!(goodsDetails!!.aggregation_activity is JsonObject && !TextUtils.isEmpty(goodsDetails!!.activity_current_type)) || goodsDetails!!.activity_current_type != "zero_buy") {
                // The details refresh runs for every add except a zero_buy activity that passed
                // the same checks as above.
                this@STY_GoodsDetailsActivity.getGoodsListContract()
                    .getGoodsDetails(goodsDetails, goodsDetailsId, price, originalPrice)
            }

            // goodsId must be a numeric string here; null or non-numeric text throws.
            goodsListDetailsAction.addToCarCallBack(
                result,
                skuId,
                status, activityType, activityId,
                goodsId!!.toInt(),
                true,
                true,
                false
            )
        }
    }

}
