package com.dalrizo.merchandise.sty_ui.sty_activity

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_PurchasedDetailsCarSizeAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_MatchSaleDetailDTO
import app.model.collection.SizeOption
import app.model.collection.SkuItem
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.cache.ResponseSettingsCache

@Route(path = "/merchandise/goodsDetails")
class STY_GoodsDetailsActivity : STY_BaseAppActivity() {

    var scrollY = 0
    var displayCount = 0
    var arrivalNoticeStatus = false
    var goodsDetails: STY_GoodsDetails? = null

    //购买尺寸的适配器
    var carsizeBuyAdapter: STY_PurchasedDetailsCarSizeAdapter? = null
    var skuMap: Map<String, Map<String, List<STY_GoodListSkusDTO>>>? = HashMap()
    var goodsCode: String? = ""
    val selectedValueIds = mutableListOf<String>()
    lateinit var imagePath: String
    lateinit var arrivalNoticeDetail: String
    lateinit var matchGoodsData: List<STY_MatchSaleDetailDTO>
    lateinit var getTheLookTotals: BigDecimal
    lateinit var getTheLookOldTotals: BigDecimal

    fun updateGetTheLookTotal(view: View) {
        getTheLookTotals = BigDecimal.ZERO
        getTheLookOldTotals = BigDecimal.ZERO
        val get_the_look_total = view.findViewById<TextView>(R.id.goodsDetailsGetTheLookTotalRl)
        val get_the_look_oldTotal = view.findViewById<TextView>(R.id.goodsDetailsGetTheLookTotalLl)
        get_the_look_oldTotal.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        var getTheLookCode = ""
        // The currency code comes from the first product whose id is not "-1". It stays empty when
        // every entry has that id.
        if (matchGoodsData.size > 0) {
            for (matchSaleDetailDTO in matchGoodsData) {
                if (matchSaleDetailDTO.product.id != "-1") {
                    getTheLookCode = matchSaleDetailDTO.product.price.code
                    break
                }
            }
            for (i in matchGoodsData.indices) {
                val goodDetail = matchGoodsData[i]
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
                                // Only in-stock SKUs are grouped under their image, so a colour
                                // with no stock contributes nothing to the totals.
                                goodDetail.product.inventorySkuMap[child.image] = skuDTOS
                                goodDetail.product.listItemImageData.add(child.image)
                            }
                        }
                    }
                    if (null != goodDetail.product.inventorySkuMap && goodDetail.product.inventorySkuMap.size > 0) {
                        // The first collected image picks the single SKU whose prices count toward
                        // the look totals.
                        val firstSku =
                            goodDetail.product.inventorySkuMap[goodDetail.product.listItemImageData[0]]!![0]

                        if (goodDetail.isSelected) {
                            getTheLookTotals =
                                getTheLookTotals.add(BigDecimal(firstSku.special_price_value))
                            // With no usable origin price, the special price stands in, so
                            // undiscounted items add equally to both totals.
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
        // HALF_DOWN rounds a tie toward zero. A sum of 12.345 shows as 12.34, and 12.346 shows as
        // 12.35.
        get_the_look_total.text =
            "Total:$getTheLookCode" + getTheLookTotals.setScale(2, RoundingMode.HALF_DOWN)
        // BigDecimal equality also compares scale, so 10.0 and 10.00 count as different. The
        // struck-out old total is hidden only when both sums match exactly. For example, special
        // prices 19.99 and 10 with origins 29.99 and "0" give Total 29.99 against an old total of
        // 39.99.
        if (getTheLookOldTotals == getTheLookTotals) {
            get_the_look_oldTotal.visibility = View.GONE
        } else {
            get_the_look_oldTotal.text =
                " $getTheLookCode" + getTheLookOldTotals.setScale(2, RoundingMode.HALF_DOWN)
            get_the_look_oldTotal.visibility = View.VISIBLE
        }
    }

    fun buildSkuOptions(styGoodsDetails: STY_GoodsDetails) {
        var nextstyGoodListOptionMapDTO: STY_GoodListOptionMapDTO? = null
        var checked = false
        for (styGoodListOptionMapDTO in styGoodsDetails.optionMap) {
            val skuMaps: MutableMap<String, List<STY_GoodListSkusDTO>> =
                HashMap()
            // Only the first option map is held in this variable, so each later option map
            // replaces the first one's next.
            if (nextstyGoodListOptionMapDTO != null) {
                nextstyGoodListOptionMapDTO.next = styGoodListOptionMapDTO
            } else {
                nextstyGoodListOptionMapDTO = styGoodListOptionMapDTO
            }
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
                        if (styGoodListOptionMapDTO.name == skuDTO.skuOptionsList[k].name) {
                            styGoodListOptionMapDTO.type = skuDTO.skuOptionsList[k].key
                        }
                        // A SKU qualifies once no value is selected yet or any of its option
                        // values is already selected. The flag is only set earlier in this SKU's
                        // loop, so a value_id match is priced only if a qualifying option appears
                        // at or before it.
                        if (selectedValueIds.isEmpty() || selectedValueIds.contains(skuDTO.skuOptionsList[k].value_id)) {
                            flag = true
                        }
                        if (childDTO.value_id == skuDTO.skuOptionsList[k].value_id) {
                            skuDTOS.add(skuDTO)
                            if (flag) {
                                // Price source precedence: the SKU matching goodsCode always wins
                                // and sets checked. The default SKU is used only while nothing is
                                // checked. Any other qualifying SKU only fills a child that has no
                                // price yet.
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
                        // This marks the whole option map as purchasable when any SKU has stock,
                        // whether or not it carries this child's value.
                        if (skuDTO.inventory > 0) {
                            styGoodListOptionMapDTO.isPurchased = true
                        }
                    }
                }
                // Children that no qualifying SKU priced get zero placeholders, so later price
                // reads find "0" rather than null.
                if (childDTO.special_price_value == null) {
                    childDTO.special_price_value = "0"
                    childDTO.special_price = "0"
                    childDTO.price_code = ""
                    childDTO.origin_price_value = "0"
                    childDTO.inventory = 0
                    childDTO.skuId = ""
                    childDTO.sku = ""
                }
                val valueId = childDTO.value_id
                skuMaps[valueId] = skuDTOS

                //配置子尺寸数据，颜色Color不解析尺寸

                if (styGoodsDetails.custom_field_country_size_es != null && styGoodsDetails.custom_field_country_size_es.isJsonObject) {
                    if (styGoodListOptionMapDTO.type != "Color") {

                        if ((styGoodsDetails.custom_field_country_size_es as JsonObject).size() > 0) {
                            for ((key, value1) in (styGoodsDetails.custom_field_country_size_es as JsonObject).entrySet()) {

                                if (childDTO.origin_value_name == key && value1.isJsonObject) {
                                    val value4 = value1 as JsonObject
                                    for ((key2, value2) in value4.entrySet()) {
                                        if (("size" == key2) && value4.isJsonObject) {
                                            if (value2.isJsonObject) {
                                                val value3 = value2 as JsonObject
                                                if (value3.get(STY_CommonSettingsData.goodsDetailsSizeChar) == null) {
                                                    childDTO.valueSizeName = childDTO.value_name
                                                } else {
                                                    // Gson renders a string element with quotes. With
                                                    // value_name "M" and an element "38" the label is
                                                    // M("38").
                                                    childDTO.valueSizeName =
                                                        childDTO.value_name + "(" + value3.get(
                                                            STY_CommonSettingsData.goodsDetailsSizeChar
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
                                                    if (value3.get(STY_CommonSettingsData.goodsDetailsSizeChar) == null) {
                                                        childDTO.valueSizeName = childDTO.value_name
                                                    } else {
                                                        childDTO.valueSizeName =
                                                            childDTO.value_name + "(" + value3.get(
                                                                STY_CommonSettingsData.goodsDetailsSizeChar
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
            // This runs once per option map. listItemImageData is rebuilt each time, while
            // inventorySkuMap keeps its entries and overwrites keys per image.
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
            // The default child is the goodsCode match, else the default SKU's child, else the
            // first child. For a purchasable colour it also moves the gallery to the matching
            // image, and imagePath is set only when one matches.
            defaultstyGoodListOptionMapChildDTO?.let {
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
                // The chosen value_id is added before the next option map is processed, so a
                // colour picked first narrows which SKUs can price the later sizes. The list is
                // not cleared here, so ids from earlier calls also count.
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
        // The status bar height in pixels is kept in scrollY and also used as the view's height.
        // An identifier of 0 makes the dimension lookup throw.
        scrollY = act.resources.getDimensionPixelSize(resourceId)

        val statusBarView = View(act)
        statusBarView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, scrollY
        )
        statusBarView.setBackgroundColor(color)

        return statusBarView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoodsDetailsRefresh(sizeOption: SizeOption?) {
        // Option data is rebuilt only once the adapter exists, and goodsDetails must be non-null
        // by then. The rebuild reuses the current selectedValueIds.
        if (carsizeBuyAdapter != null) {
            buildSkuOptions(goodsDetails!!)
            carsizeBuyAdapter!!.activity = this@STY_GoodsDetailsActivity
            //刷新
            carsizeBuyAdapter!!.notifyDataSetChanged()
        }
    }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onArrivalNoticeEvent(sizeOption: SkuItem?) {
        if (sizeOption?.isSelected != null && sizeOption.isSelected) {
            // Arrival notice is enabled only when the cached settings report "1". The settings
            // value must already be loaded.
            if ("1" == ResponseSettingsCache.responseSettingsProvider
                    .value!!.arrival_notice_status
            ) {
                arrivalNoticeStatus = true
                // A null sku is stored as the text "null".
                arrivalNoticeDetail = sizeOption?.sku.toString()
            }
        } else {
            // Deselecting clears the status but leaves the previous arrivalNoticeDetail in place.
            arrivalNoticeStatus = false
        }
    }
}
