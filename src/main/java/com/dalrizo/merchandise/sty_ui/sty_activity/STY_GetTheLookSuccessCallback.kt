/*
 * Handles the server response for a product's "get the look" set on the details screen. It parses
 * the JSON into STY_GoodsMatchSale and hides the section when no match_sale exists. Otherwise it
 * fills a horizontal list, preselects up to three products and builds one cart SKU per in-stock
 * product into the activity's theLookCart. State is shared through the details activity:
 * selectedCount, matchSaleDetails and theLookCart are written here and read again by the click
 * handlers. The two cart listeners copy selections onto cart SKUs before opening
 * STY_GetTheLookCartDialog, and the adapter's selection listener keeps the count, the SELECT label
 * and the total in step.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_DetailGetTheLookGoodsAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GetTheLookCart
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListAggregatiomActivity
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsMatchSale
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_MatchSaleDetailDTO

//获取TheLook信息
class STY_GetTheLookSuccessCallback(
    private val getTheLookLayout: LinearLayout,
    private val cartLayout: RelativeLayout,
    private val cartText: TextView,
    private val rootView: View,
    private val detailsActivity: STY_GoodsDetailsActivity,
) : STY_StringSuccessCallback() {

    override fun successFul(data: String?) {
        val activity = detailsActivity
        // An empty body hides the whole section and returns before any listener is set; the cart
        // listeners are attached before parsing, so they exist even when match_sale later turns
        // out to be null.
        if (data?.isEmpty() == true) {
            getTheLookLayout.visibility = View.GONE
            return
        }
        cartLayout.setOnClickListener {
            onCartLayoutClick(activity, it)
        }
        cartText.setOnClickListener {
            onCartTextClick(activity, it)
        }

        // 解析 JSON
        val matchSale = STY_JsonUtils.StringToObject(data, STY_GoodsMatchSale::class.java)

        // Without a match_sale object there is nothing to show, so the section stays hidden and no
        // list or cart data is built.
        if (matchSale.match_sale == null) {
            getTheLookLayout.visibility = View.GONE
        } else {
            getTheLookLayout.visibility = View.VISIBLE
            val goodsRecyclerView = rootView.findViewById<RecyclerView>(R.id.goodsDetailsGetTheLookGoodsIv)
            goodsRecyclerView.layoutManager = HorizontalLayoutManager(activity.activityContext).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            // The lead image card is shown only when an image path is present and
            // show_first_picture equals 1.
            val productCardImagesShow = matchSale.image_path.isNotEmpty() &&
                    matchSale.match_sale.show_first_picture != null &&
                    matchSale.match_sale.show_first_picture == 1

            // A placeholder item with id "-1" is inserted at index 0 to carry the look image with
            // every "/image/" segment removed; the loop below recognises it by that id, never
            // selects it and builds no cart SKU for it.
            if (productCardImagesShow) {
                val item = STY_GoodListDataDTO()
                item.id = "-1"
                item.image = matchSale.image_path.replace("/image/", "")
                matchSale.products.data.add(0, item)
            }
            // At most three products start selected, and the card, when present, is not counted.
            // For example, 5 products plus the card give size 6, so the count is 3; 2 products
            // plus the card give size 3, so the count is 2.
            if (productCardImagesShow) {
                activity.selectedCount = if (matchSale.products.data.size >= 4)  3
                else matchSale.products.data.size-1
            } else {
                activity.selectedCount = if (matchSale.products.data.size >= 3) 3 else
                    matchSale.products.data.size
            }

            val selectTextBut = rootView.findViewById<TextView>(R.id.goodsDetailsGetTheLookSelect)
            selectTextBut.text = "SELECT(" + activity.selectedCount + ")"
            val goodsAdapter = STY_DetailGetTheLookGoodsAdapter(
                activity,activity.activityContext, R.layout.sty_merchandise_get_the_look_goods, matchSale.products.data,null
            )
            goodsRecyclerView.adapter = goodsAdapter
            // matchSaleDetails is rebuilt in the same order as products.data, card included, so an
            // adapter position indexes it directly in onItemSelectChanged.
            activity.matchSaleDetails.clear()
            matchSale.products.data.forEachIndexed { index, goods ->
                if ("-1" == goods.id) {
                    activity.matchSaleDetails.add(
                        STY_MatchSaleDetailDTO(
                            goods,
                            matchSale.match_sale.id,
                            false
                        )
                    )
                } else {
                    // With the card at index 0, indices 1 to 3 are preselected; without it,
                    // indices 0 to 2, matching the selectedCount cap of three.
                    var select = productCardImagesShow && index < 4 || index < 3
                    goods.isSelected = select
                    activity.matchSaleDetails.add(
                        STY_MatchSaleDetailDTO(
                            goods,
                            matchSale.match_sale.id,
                            select
                        )
                    )
                    // For each option value, collect the SKUs with positive inventory whose image
                    // equals that value's non-null image; images with at least one such SKU are
                    // recorded in option order in inventorySkuMap and listItemImageData.
                    goods.optionMap.forEach { optionMap ->
                        optionMap.child.forEach { itemChild ->
                            val listSkuDTO = ArrayList<STY_GoodListSkusDTO>()
                            goods.skus.forEach { skus ->
                                if (skus.inventory > 0 && itemChild.image != null && itemChild.image == skus.image) {
                                    listSkuDTO.add(skus)
                                }
                            }
                            if (listSkuDTO.size > 0) {
                                goods.inventorySkuMap[itemChild.image] = listSkuDTO
                                goods.listItemImageData.add(itemChild.image)
                            }
                        }
                    }
                    // A cart SKU is built only for products with some in-stock SKU: the first
                    // recorded image's first SKU becomes the default, with quantity 1, checked
                    // when the product was preselected.
                    if (goods.inventorySkuMap != null && goods.inventorySkuMap.size > 0) {
                        val listSkuDTO = goods.inventorySkuMap[goods.listItemImageData[0]]
                        val skuDTO = listSkuDTO!![0]
                        val data_t = STY_GetTheLookCart.SkusDTO()
                        if (goods.isSelected) {
                            data_t.check_status = 1
                            data_t.isSelected = true
                        } else {
                            data_t.check_status = 0
                            data_t.isSelected = false
                        }
                        data_t.id = skuDTO.id
                        data_t.index = index
                        data_t.activity_id = matchSale.match_sale.id.toString()
                        data_t.image = skuDTO.image
                        data_t.inventory = skuDTO.inventory
                        data_t.quantity = 1
                        val SkusProductDTO = STY_GetTheLookCart.SkusDTO.ProductDTO()
                        SkusProductDTO.id = goods.id
                        SkusProductDTO.handle = goods.handle
                        SkusProductDTO.status = goods.status
                        SkusProductDTO.image = goods.image
                        SkusProductDTO.name = goods.name
                        SkusProductDTO.product_basic_category = goods.product_basic_category
                        data_t.product = SkusProductDTO

                        val SkusPriceDTO = STY_GetTheLookCart.SkusDTO.PriceDTO()
                        // The current price takes the special price fields and the compare-at
                        // price takes the origin price fields; both use the SKU's price_code.
                        SkusPriceDTO.price = skuDTO.special_price
                        SkusPriceDTO.price_value = skuDTO.special_price_value
                        SkusPriceDTO.code = skuDTO.price_code
                        SkusPriceDTO.value = skuDTO.special_price_value

                        val SkusCompareAtPriceDTO = STY_GetTheLookCart.SkusDTO.CompareAtPriceDTO()
                        SkusCompareAtPriceDTO.price = skuDTO.origin_price
                        SkusCompareAtPriceDTO.price_value = skuDTO.origin_price_value
                        SkusCompareAtPriceDTO.code = skuDTO.price_code
                        SkusCompareAtPriceDTO.value = skuDTO.origin_price_value

                        data_t.price = SkusPriceDTO
                        data_t.compare_at_price = SkusCompareAtPriceDTO
                        data_t.sku = skuDTO.sku
                        data_t.groupingLastOne = true
                        data_t.product_id = goods.id
                        // The flash-sale end time and the server's current time are copied only
                        // for flash_sale activities.
                        if (goods.activity_current_type == "flash_sale") {
                            data_t.flash_sale_date_end = goods.activity_end_time
                            data_t.now = goods.activity_current_time
                        }
                        val newOptions = ArrayList<STY_GetTheLookCart.SkusDTO.OptionsDTO>()
                        // Each entry of the SKU's options JSON object is parsed into
                        // STY_GoodListSkusOptionsDTO, and its value_name fills both name and
                        // value_name.
                        var typeMap= skuDTO.options.keySet()
                        typeMap.forEachIndexed { index, type ->
                            val optionsInfo = STY_JsonUtils.StringToObject(skuDTO.options.get(type).toString(), STY_GoodListSkusOptionsDTO::class.java)

                            val optionsDTO = STY_GetTheLookCart.SkusDTO.OptionsDTO()
                            optionsDTO.id = optionsInfo.id
                            optionsDTO.name = optionsInfo.value_name
                            optionsDTO.value_id = optionsInfo.value_id
                            optionsDTO.value_name = optionsInfo.value_name
                            newOptions.add(optionsDTO)
                        }

                        // Joins the option value names with "/", so "Red" and "M" become "Red/M";
                        // with no options the text stays empty.
                        var optionTypeList = ""
                        for (i in newOptions.indices) {
                            if (optionTypeList.isEmpty()) {
                                optionTypeList += newOptions[i].value_name
                            } else {
                                optionTypeList += "/" + newOptions[i].value_name
                            }
                        }
                        data_t.skuTypeNum = optionTypeList

                        data_t.options = newOptions
                        var newTag = ArrayList<STY_GetTheLookCart.SkusDTO.TagsDTO>()
                        // An aggregation_activity of "[]" means no activities; any other value is
                        // read as a JSON object, and each entry becomes a tag built from its name,
                        // view_name and id.
                        if(goods.aggregation_activity.toString() != "[]") {
                            var aggregationActivityArray = goods.aggregation_activity.asJsonObject
                            var typeMap = aggregationActivityArray.keySet()
                            typeMap.forEachIndexed { index, type ->
                                val aggregatiomActivity = STY_JsonUtils.StringToObject(aggregationActivityArray.get(type).toString(), STY_GoodListAggregatiomActivity::class.java)
                                val tagsDTO = STY_GetTheLookCart.SkusDTO.TagsDTO()
                                tagsDTO.tag = aggregatiomActivity.name
                                tagsDTO.tips = aggregatiomActivity.view_name.toString()
                                tagsDTO.sort = aggregatiomActivity.id
                                newTag.add(tagsDTO)
                            }
                        }

                        data_t.tags = newTag

                        // The skus list is created on first use before the append.
                        if (activity.theLookCart.skus == null) {
                            activity.theLookCart.skus = ArrayList()
                        }
                        activity.theLookCart.skus.add(data_t)
                    }
                }
            }

            // The total is computed only after every cart SKU exists, and the selection listener
            // is attached after the cart is built, so each callback finds matchSaleDetails and
            // theLookCart filled.
            activity.updateGetTheLookTotal(rootView)
            goodsAdapter.setSelectionListener { position, isSelect ->
                onItemSelectChanged(activity, rootView, position, isSelect)
            }
        }
    }

    /**
     * Resets every cart SKU to quantity 1. For each SKU whose product_id matches a
     * matchSaleDetails product, it copies that entry's selection into isSelected and check_status,
     * then opens the cart dialog on theLookCart.
     */
    private fun onCartLayoutClick(activity: STY_GoodsDetailsActivity, v: View) {
        activity.matchSaleDetails.forEach { goodsMatchSaleDetail ->
            activity.theLookCart.skus.forEach { sku ->
                sku.quantity = 1
                if (sku.product_id == goodsMatchSaleDetail.product.id) {
                    if (goodsMatchSaleDetail.isSelected) {
                        sku.isSelected = true
                        sku.check_status = 1
                    } else {
                        sku.isSelected = false
                        sku.check_status = 0
                    }
                }
            }
        }
        STY_GetTheLookCartDialog(activity.theLookCart).show(
            activity.supportFragmentManager,""
        )
    }

    /**
     * Performs the same sync and opens the same dialog as onCartLayoutClick, so tapping the label
     * or its container behaves alike.
     */
    private fun onCartTextClick(activity: STY_GoodsDetailsActivity, v: View) {
        activity.matchSaleDetails.forEach { goodsMatchSaleDetail ->
            activity.theLookCart.skus.forEach { sku ->
                sku.quantity = 1
                if (sku.product_id == goodsMatchSaleDetail.product.id) {
                    if (goodsMatchSaleDetail.isSelected) {
                        sku.isSelected = true
                        sku.check_status = 1
                    } else {
                        sku.isSelected = false
                        sku.check_status = 0
                    }
                }
            }
        }
        STY_GetTheLookCartDialog(activity.theLookCart).show(
            activity.supportFragmentManager,""
        )
    }

    /**
     * Handles a toggle from the adapter. Position indexes matchSaleDetails, and the count moves by
     * one in the matching direction. Every cart SKU of that product then mirrors the new state
     * before the SELECT label and the total are refreshed.
     */
    private fun onItemSelectChanged(
        activity: STY_GoodsDetailsActivity,
        v: View,
        position: Int,
        isSelect: Boolean
    ) {
        val goodsMatchSaleDetail = activity.matchSaleDetails[position]
        if (isSelect) {
            activity.selectedCount = activity.selectedCount + 1
            goodsMatchSaleDetail.isSelected = true
        } else {
            activity.selectedCount = activity.selectedCount - 1
            goodsMatchSaleDetail.isSelected = false
        }
        activity.theLookCart.skus.forEach { skusDTO ->
            if (skusDTO.product_id == goodsMatchSaleDetail.product.id) {
                if (goodsMatchSaleDetail.isSelected) {
                    skusDTO.isSelected = true
                    skusDTO.check_status = 1
                } else {
                    skusDTO.isSelected = false
                    skusDTO.check_status = 0
                }
            }
        }
        val selectTextBut = v.findViewById<TextView>(R.id.goodsDetailsGetTheLookSelect)
        selectTextBut.text = "SELECT(" + activity.selectedCount + ")"
        activity.updateGetTheLookTotal(v)
    }
}
