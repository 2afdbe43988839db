/*
 * Interleaves parsed ad entries with product entries into one adapter list, placing each ad at the
 * list index given by its key. Both builders parse the advertising payload into a map from
 * position string to ad item, sort the parsed positions, then walk slots 0 to products+ads-1 with
 * one cursor over ads and one over products. A product list that is null or empty gives an empty
 * list even when ads exist.
 */
package com.dalrizo.merchandise.sty_utils

import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetailsRecommended
import com.chad.library.adapter.base.entity.MultiItemEntity

object GoodsListAdsUtils {
    fun buildGoodsListWithAds(goodList: STY_GoodList?): List<MultiItemEntity> {
        val items = mutableListOf<MultiItemEntity>()
        if (goodList == null) return items
        val adSet = ArrayList<Int>()
        // The !! makes a null parse result throw; each key must parse to an int whose toString
        // gives back the same key, or the lookup by position below finds nothing and its !!
        // throws.
        val adMap = AdvertisingDataUtils.parseAdvertisingData(goodList.advertising?.toString() ?: "")
        adMap!!.forEach { entry ->
            adSet.add(STY_NumberUtils.piceInt(entry.key))
        }
        // Sort the ad positions ascending (bubble sort)
        for (i in 0 until adSet.size - 1) {
            for (j in 0 until adSet.size - 1 - i) {
                if (adSet[j] > adSet[j + 1]) {
                    val temp = adSet[j]
                    adSet[j] = adSet[j + 1]
                    adSet[j + 1] = temp
                }
            }
        }
        val dataList = goodList.products?.data
        val dataLen = dataList?.size ?: 0
        if (dataLen > 0) {
            val result = ArrayList<STY_GoodListDataDTO>()
            dataList?.let {
                for (item in it) {
                    result.add(item)
                }
            }
            // Insert each ad at its position; products fill the remaining slots
            val totalCount = dataLen + adSet.size
            // k indexes the sorted ad positions and m the products; each slot takes at most one
            // item.
            var k = 0
            var m = 0
            val adsCount = adSet.size
            val resultCount = result.size
            // Example: ads at 1 and 3 with products A, B, C give five slots, filled as A, ad1, B,
            // ad3, C.
            for (index in 0 until totalCount) {
                if (k <= adsCount - 1) {
                    if (adSet[k] == index) {
                        items.add(adMap!![adSet[k].toString()]!!)
                        k++
                    } else if (adSet[k] > index) {
                        if (m <= resultCount - 1) {
                            items.add(result[m])
                        } else {
                            // Once products run out, the remaining ads are appended in sorted
                            // order whatever their positions: product A with an ad at 5 gives A,
                            // ad5; continue skips the m++ below.
                            items.add(adMap!![adSet[k].toString()]!!)
                            k++
                            continue
                        }
                        m++
                    }
                } else if (m <= resultCount - 1) {
                    // All ads are placed, so the remaining products follow in their original
                    // order.
                    items.add(result[m])
                    m++
                }
            }
        }
        return items
    }

    /**
     * Same placement rules as buildGoodsListWithAds, applied to the recommended products; here
     * advertising and products are used directly rather than through safe calls.
     */
    fun buildRecommendedWithAds(goodsDetailsRecommended: STY_GoodsDetailsRecommended?): List<MultiItemEntity> {
        val items = mutableListOf<MultiItemEntity>()
        if (goodsDetailsRecommended == null) return items
        val adSet = ArrayList<Int>()
        val adMap = AdvertisingDataUtils.parseAdvertisingData(goodsDetailsRecommended.advertising.toString())
        adMap!!.forEach { entry ->
            adSet.add(STY_NumberUtils.piceInt(entry.key))
        }
        // Sort the ad positions ascending (bubble sort)
        for (i in 0 until adSet.size - 1) {
            for (j in 0 until adSet.size - 1 - i) {
                if (adSet[j] > adSet[j + 1]) {
                    val temp = adSet[j]
                    adSet[j] = adSet[j + 1]
                    adSet[j + 1] = temp
                }
            }
        }
        val dataLen = goodsDetailsRecommended.products.size
        if (dataLen > 0) {
            val result = ArrayList<STY_GoodListDataDTO>()
            for (item in goodsDetailsRecommended.products) {
                result.add(item)
            }
            // Insert each ad at its position; products fill the remaining slots
            val totalCount = goodsDetailsRecommended.products.size + adSet.size
            var k = 0
            var m = 0
            val adsCount = adSet.size
            val resultCount = result.size
            for (index in 0 until totalCount) {
                if (k <= adsCount - 1) {
                    if (adSet[k] == index) {
                        items.add(adMap!![adSet[k].toString()]!!)
                        k++
                    } else if (adSet[k] > index) {
                        if (m <= resultCount - 1) {
                            items.add(result[m])
                        } else {
                            items.add(adMap!![adSet[k].toString()]!!)
                            k++
                            continue
                        }
                        m++
                    }
                } else if (m <= resultCount - 1) {
                    items.add(result[m])
                    m++
                }
            }
        }
        return items
    }
}
