/*
 * Builds an STY_ZeroBuyItem for the SKU whose id equals skuClickId. Image, sale price and
 * comparison price are set only if that SKU has a non-empty image. Each entry of the SKU's options
 * JSON becomes a ZeroBuyOption under the same key. If listDTO is null, its skus are null or no id
 * matches, an empty STY_ZeroBuyItem is returned.
 */
package com.dalrizo.merchandise.sty_utils

import com.google.gson.JsonObject
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ZeroBuyItem

class ZeroBuyItemUtils {


    /**
     * 构建并返回ZeroBuyItem对象，该对象包含商品的详细信息以及选项。
     *
     * @param listDTO STY_GoodsDetails对象，包含商品的详细信息。
     * @param skuClickId  选中的skuId，用于标识商品的唯一ID。
     * @return ZeroBuyItem对象，包含了商品的详细信息，如图片、价格、选项等。
     */
    fun buildZeroBuyItem(
            listDTO: STY_GoodsDetails?,
            skuClickId: String
    ): STY_ZeroBuyItem {
        var image: String = ""
        var selectedSku: STY_GoodListSkusDTO? = null
        var options: JsonObject? = null
        val skus = listDTO?.skus
        if (listDTO != null && skus != null) {
            // The loop has no break, so if ids repeat, the last matching SKU wins.
            for (i in skus.indices) {
                if (skuClickId == skus[i].id) {
                    image = skus[i].image
                    options = skus[i].options
                    selectedSku = skus[i]
                }
            }
        }

        val zeroBuyItem = STY_ZeroBuyItem()
        // A matched SKU with an empty image gets no image or prices, but its options are still
        // converted below.
        if (image.isNotEmpty()) {

            val zeroImage = STY_ZeroBuyItem.ZeroBuyImage()

            zeroImage.image = image
            zeroBuyItem.image = zeroImage

            val zeroBuyPrice = STY_ZeroBuyItem.ZeroBuyPrice()
            val zeroBuyCompPrice = STY_ZeroBuyItem.ZeroBuyPrice()

            if (selectedSku != null) {
                // special_price becomes price and origin_price becomes compare_at_price.
                zeroBuyPrice.price = selectedSku.special_price
                zeroBuyCompPrice.price = selectedSku.origin_price
            }

            zeroBuyItem.compare_at_price = zeroBuyCompPrice
            zeroBuyItem.price = zeroBuyPrice
        }
        if (options != null) {
            val map: MutableMap<String, STY_ZeroBuyItem.ZeroBuyOption> = HashMap()
            for (p in options.entrySet()) {

                // Each option element is serialized to a JSON string and parsed back as
                // ZeroBuyOption, so only fields present in both shapes carry over.
                val s = STY_JsonUtils.ObjectToJsonStr(p!!.value)

                val zeroOption = STY_JsonUtils.StringToObject(s, STY_ZeroBuyItem.ZeroBuyOption::class.java)

                map[p.key] = zeroOption
            }
            zeroBuyItem.options = map

        }

        return zeroBuyItem
    }
}
