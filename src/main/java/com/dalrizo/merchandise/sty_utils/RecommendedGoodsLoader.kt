/*
 * Fetches one page of recommended products for a product and turns it into adapter items, deriving
 * per-product sku lookups along the way. loadRecommendedGoods sends a GET with page, limit,
 * product id and module; on a non-empty body it parses the JSON, appends either the plain products
 * or an ad-merged list to the shared items list, then fills each product's option, inventory and
 * picture collections. The callback then receives items itself. Items is never cleared here, so
 * successive pages accumulate in the same list.
 */
package com.dalrizo.merchandise.sty_utils

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.model.HttpParams
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetailsRecommended
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.concurrent.CopyOnWriteArrayList

class RecommendedGoodsLoader {
    /**
     * Set from its own parse of each successful body; the sku processing below works on tempData,
     * not on this value.
     */
    var recommended: STY_GoodsDetailsRecommended? = null
    /**
     * The callback receives this same instance, so the caller sees later pages appended to it.
     */
    val items = mutableListOf<MultiItemEntity>()
    var finished: Boolean? = false
    /**
     * Only the keys are read, compared with each sku's image. While it is empty, the picture loop
     * below runs no iteration, so a sku that already has a picture keeps it and joins no list.
     */
    var pictureMap: MutableMap<String, Any>? = HashMap()
    var enabled: Boolean? = false

    /**
     * The callback runs only after a non-empty response body; an empty or null body ends the
     * request with no callback at all.
     */
    fun loadRecommendedGoods(productId: String?, openNearbyStatus: Boolean, page: Int, module: String?, callBack: (List<MultiItemEntity>) -> Unit) {
        val params = HttpParams().apply {
            put("page", page)
            put("limit", "20")
            put("product_id", productId)
            put("module", module)
        }

        STY_BaseApi.get(STY_Api.goodsDetailsRecommend, params, object : STY_StringSuccessCallback() {
            override fun successFul(t: String?) {
                if (TextUtils.isEmpty(t)) {
                    return
                }
                // The products of tempData go into items before their collections are filled,
                // which works because items holds the same product objects, so everything filled
                // later shows through items.
                val tempData = STY_JsonUtils.StringToObject(t!!, STY_GoodsDetailsRecommended::class.java)
                recommended = STY_JsonUtils.StringToObject(t, STY_GoodsDetailsRecommended::class.java)
                // One list per product and image. Each goodsPictureItemList entry of a product
                // references the list of its image, holding only that product's skus with that image.
                val imgPictureLists = HashMap<Pair<Int, String?>, CopyOnWriteArrayList<STY_GoodListSkusDTO>>()
                // Only advertising whose text is exactly an empty JSON array takes the plain path;
                // any other text goes through the ad merge.
                if (tempData.advertising.toString() == "[]") {
                    for (index in tempData.products.indices) {
                        items.add(tempData.products[index])
                        for (j in tempData.products[index].skus.indices) {
                            // Only skus with positive inventory are collected here, in sku order.
                            if (tempData.products[index].skus[j].inventory > 0) {
                                tempData.products[index].optionsInventoryMap.add(tempData.products[index].skus[j])
                            }
                            // Each option value is parsed again into a DTO. optionsMap is keyed by
                            // option key, so when several skus share a key the last sku's option
                            // wins, while skuOptionsList keeps one DTO per key for each sku.
                            for (key in tempData.products[index].skus[j].options.keySet()) {
                                val optionDTO = STY_JsonUtils.StringToObject<STY_GoodListSkusOptionsDTO>(
                                    tempData.products[index].skus[j].options.get(key).toString(),
                                    STY_GoodListSkusOptionsDTO::class.java
                                )
                                LogUtils.wTag("sxcsdscddsfdsfdfsdfs", optionDTO.name)
                                tempData.products[index].optionsMap[key] = optionDTO
                                tempData.products[index].skus[j].skuOptionsList.add(optionDTO)
                            }
                            val imgPictureList = imgPictureLists.getOrPut(index to tempData.products[index].skus[j].image) { CopyOnWriteArrayList() }
                            // A sku without its own picture takes its image as the picture and
                            // joins its image's list.
                            if (TextUtils.isEmpty(tempData.products[index].skus[j].goodsItemPicture)) {
                                imgPictureList.add(tempData.products[index].skus[j])
                                tempData.products[index].skus[j].goodsItemPicture = tempData.products[index].skus[j].image
                                // The map stores the list object, so later skus with the same
                                // image append to the list already stored under that image.
                                tempData.products[index].goodsPictureItemList[tempData.products[index].skus[j].image] = imgPictureList
                            } else {
                                // Each pictureMap key is checked in turn, so with several keys one
                                // sku can be added on its matching key and also get its picture
                                // replaced by its image on the others; the order depends on the
                                // HashMap.
                                pictureMap!!.forEach { (k, _) ->
                                    if (k == tempData.products[index].skus[j].image) {
                                        imgPictureList.add(tempData.products[index].skus[j])
                                        tempData.products[index].goodsPictureItemList[tempData.products[index].skus[j].image] = imgPictureList
                                    } else {
                                        tempData.products[index].skus[j].goodsItemPicture = tempData.products[index].skus[j].image
                                        tempData.products[index].goodsPictureItemList[tempData.products[index].skus[j].image] = imgPictureList
                                    }
                                }
                            }
                        }
                    }
                    // Group in-stock skus by option image
                    for (index in tempData.products.indices) {
                        // For each child image of each option group, the in-stock skus with that
                        // image are gathered; only non-empty groups are stored, replacing any
                        // earlier group for the same image, and the image is added to
                        // listItemImageData each time.
                        tempData.products[index].optionMap.forEach { temple ->
                            HashMap<String, Any>()
                            temple.child.forEach {
                                val imageList = arrayListOf<STY_GoodListSkusDTO>()
                                tempData.products[index].skus.forEach { skus ->
                                    if (skus.inventory > 0 && it.image == skus.image) {
                                        imageList.add(skus)
                                    }
                                }
                                if (imageList.size > 0) {
                                    tempData.products[index].inventorySkuMap[it.image] = imageList
                                    tempData.products[index].listItemImageData.add(it.image)
                                }
                            }
                        }
                    }
                } else {
                    if (tempData.products.size > 0) {
                        // Ads are placed by GoodsListAdsUtils.buildRecommendedWithAds, which adds
                        // the same product objects, so the collections filled below still show
                        // through items.
                        val builtItems = GoodsListAdsUtils.buildRecommendedWithAds(tempData)
                        items.addAll(builtItems)
                    }
                    // Same sku processing as the branch without ads, minus the option name
                    // logging.
                    for (index in tempData.products.indices) {
                        for (j in tempData.products[index].skus.indices) {
                            if (tempData.products[index].skus[j].inventory > 0) {
                                tempData.products[index].optionsInventoryMap.add(tempData.products[index].skus[j])
                            }
                            for (key in tempData.products[index].skus[j].options.keySet()) {
                                val optionDTO = STY_JsonUtils.StringToObject<STY_GoodListSkusOptionsDTO>(
                                    tempData.products[index].skus[j].options.get(key).toString(),
                                    STY_GoodListSkusOptionsDTO::class.java
                                )
                                tempData.products[index].optionsMap[key] = optionDTO
                                tempData.products[index].skus[j].skuOptionsList.add(optionDTO)
                            }
                            val imgPictureList = imgPictureLists.getOrPut(index to tempData.products[index].skus[j].image) { CopyOnWriteArrayList() }
                            if (TextUtils.isEmpty(tempData.products[index].skus[j].goodsItemPicture)) {
                                imgPictureList.add(tempData.products[index].skus[j])
                                tempData.products[index].skus[j].goodsItemPicture = tempData.products[index].skus[j].image
                                tempData.products[index].goodsPictureItemList[tempData.products[index].skus[j].image] = imgPictureList
                            } else {
                                pictureMap!!.forEach { (k, _) ->
                                    if (k == tempData.products[index].skus[j].image) {
                                        imgPictureList.add(tempData.products[index].skus[j])
                                        tempData.products[index].goodsPictureItemList[tempData.products[index].skus[j].image] = imgPictureList
                                    } else {
                                        tempData.products[index].skus[j].goodsItemPicture = tempData.products[index].skus[j].image
                                        tempData.products[index].goodsPictureItemList[tempData.products[index].skus[j].image] = imgPictureList
                                    }
                                }
                            }
                        }
                    }
                    // Group in-stock skus by option image
                    for (index in tempData.products.indices) {
                        tempData.products[index].optionMap.forEach { temple ->
                            HashMap<String, Any>()
                            temple.child.forEach {
                                val imageList = arrayListOf<STY_GoodListSkusDTO>()
                                tempData.products[index].skus.forEach { skus ->
                                    if (skus.inventory > 0 && it.image == skus.image) {
                                        imageList.add(skus)
                                    }
                                }
                                if (imageList.size > 0) {
                                    tempData.products[index].inventorySkuMap[it.image] = imageList
                                    tempData.products[index].listItemImageData.add(it.image)
                                }
                            }
                        }
                    }
                }
                if (t != null) {
                    // Passes the whole accumulated list, not just this page's items.
                    callBack.invoke(items)
                }
            }
        }, null)
    }
}
