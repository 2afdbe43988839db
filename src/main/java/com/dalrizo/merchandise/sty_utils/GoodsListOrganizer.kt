/*
 * Appends each product to a multi-type adapter list and fills each product's derived SKU tables,
 * in two passes over products.data. The first pass collects in-stock SKUs, parses each SKU's
 * option entries into STY_GoodListSkusOptionsDTO objects, and groups SKUs by image into
 * goodsPictureItemList. The second pass walks each product's optionMap children and, for each
 * child image, stores that image's in-stock SKUs in inventorySkuMap and records the image in
 * listItemImageData. Both passes change the passed objects in place and return nothing.
 */
package com.dalrizo.merchandise.sty_utils

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import java.util.concurrent.CopyOnWriteArrayList

class GoodsListOrganizer {

    /**
     * goodsAllList must be mutable at runtime, because it is cast to MutableList<Any> and appended
     * to in data order. The tables are appended rather than rebuilt, so a second call on the same
     * objects adds the products, in-stock SKUs and skuOptionsList entries again.
     */
    fun organizeGoodsList(
        goodsListSty: STY_GoodList,
        goodsAllList: List<MultiItemEntity>
    ) {
        //去除图片多余的尺寸规格
        val map = HashMap<String, Any>()
        // Each product keeps one list per image. goodsPictureItemList entries for the same image
        // of the same product refer to the same instance.
        var listRest = CopyOnWriteArrayList<STY_GoodListSkusDTO>()
        //遍历商品有几个
        for (a in goodsListSty.products.data.indices) {
            //单个
            val element = goodsListSty.products.data[a]
            (goodsAllList as MutableList<Any>).add(element)
            // A new map is made for each product, so SKUs of different products never share a
            // group. The key is nullable, so all SKUs with a null image land in one group.
            val skusByImage = HashMap<Any?, CopyOnWriteArrayList<STY_GoodListSkusDTO>>()
            //遍历所有skus
            for (i in goodsListSty.products.data[a].skus.indices) {
                //把库存大于零的重新放到list中
                if (goodsListSty.products.data[a].skus[i].inventory > 0) {
                    // Only SKUs with inventory of at least 1 are added, in skus order. SKUs at
                    // zero or negative stock are left out.
                    goodsListSty.products.data[a].optionsInventoryMap.add(goodsListSty.products.data[a].skus[i])
                }

                //遍历所有的类型
                for (key in goodsListSty.products.data[a].skus[i].options.keySet()) {
                    // Each option value is turned back into JSON text and parsed. optionsMap is
                    // keyed by option name, so a later SKU overwrites an earlier one for the same
                    // key. skuOptionsList keeps one parsed value per option of this SKU, in keySet
                    // order.
                    var skusOptionsValue: STY_GoodListSkusOptionsDTO? =
                        STY_JsonUtils.StringToObject(
                            goodsListSty.products.data[a].skus[i].options.get(key).toString(),
                            STY_GoodListSkusOptionsDTO::class.java
                        ) as STY_GoodListSkusOptionsDTO?

                    goodsListSty.products.data[a].optionsMap[key] = skusOptionsValue

                    goodsListSty.products.data[a].skus[i].skuOptionsList.add(skusOptionsValue)
                }
                LogUtils.wTag(
                    "dsdsdsadddsa",
                    goodsListSty.products.data[a].skus[i].skuOptionsList.size
                )
                // getOrPut returns this image's existing group or creates an empty one. For
                // example, images A, B, A with empty goodsItemPicture give A=[sku1, sku3] and
                // B=[sku2].
                listRest = skusByImage.getOrPut(goodsListSty.products.data[a].skus[i].image) { CopyOnWriteArrayList() }
                // Only SKUs whose goodsItemPicture is still empty are grouped in this branch. The
                // field is then set to the SKU's image, so this branch skips those SKUs on a later
                // run.
                if (TextUtils.isEmpty(goodsListSty.products.data[a].skus[i].goodsItemPicture)) {
                    listRest.add(goodsListSty.products.data[a].skus[i])
                    goodsListSty.products.data[a].skus[i].goodsItemPicture =
                        goodsListSty.products.data[a].skus[i].image

                    goodsListSty.products.data[a].goodsPictureItemList[goodsListSty.products.data[a].skus[i].image] =
                        listRest
                } else {
                    for (key in map.keys) {
                        val str = "key= $key and value= " + map[key]
                        println(str)
                        if (key == goodsListSty.products.data[a].skus[i].image) {
                            listRest.add(goodsListSty.products.data[a].skus[i])
                            goodsListSty.products.data[a].goodsPictureItemList[goodsListSty.products.data[a].skus[i].image] =
                                listRest
                        } else {
                            goodsListSty.products.data[a].skus[i].goodsItemPicture =
                                goodsListSty.products.data[a].skus[i].image

                            goodsListSty.products.data[a].goodsPictureItemList[goodsListSty.products.data[a].skus[i].image] =
                                listRest

                        }
                        val s = "key= $key and value= " + map[key]
                        println(s)
                    }
                }
            }
        }

        for (a in goodsListSty.products.data.indices) {
            //遍历束缚有几个颜色
            for (i in goodsListSty.products.data[a].optionMap) {
                //对于添加小图的信息进行过滤
                val listImageMap: MutableMap<Any, Any> = HashMap()
                //每个颜色下面有几个图片
                for (s in i.child) {
                    //设置库存不为零的数据
                    var listRest = ArrayList<STY_GoodListSkusDTO>()
                    //skus下面和所选图片相等的元素
                    for (y in goodsListSty.products.data[a].skus) {
                        // Example: child images A and B, with skus A(stock 2), A(stock 0) and
                        // B(stock 0), give inventorySkuMap[A] = [first SKU] and listItemImageData
                        // = [A]. B gets no entry.
                        if (y.inventory > 0 && s.image == y.image) {
                            listRest.add(y)
                        }
                    }
                    if (listRest.size > 0) {
                        goodsListSty.products.data[a].inventorySkuMap[s.image] = listRest
                        // An image listed under more than one child is appended here again, and
                        // its inventorySkuMap entry is replaced by an equal list.
                        goodsListSty.products.data[a].listItemImageData.add(s.image)
                        LogUtils.wTag("adsddsdsaadas666777", listRest.size)
                    }


                }

            }

        }
    }
}
