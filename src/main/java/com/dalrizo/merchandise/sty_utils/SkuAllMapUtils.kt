/*
 * Prepares a product's option groups and SKUs for the add-to-cart dialog, then opens it through
 * STY_PurchasedDetailsCarCartUtils.showPurchaseDialog. First each SKU's options JSON is parsed
 * into skuOptionsList. Then each group in optionMap is processed in order: groups are chained
 * through next, each child value takes price, stock and image from a matching SKU, display names
 * get country sizes, and the preselected value_id joins valueId. The three fields are reset at the
 * start of every call, and valueId grows group by group, so an earlier group's preselection limits
 * which SKUs may fill later groups.
 */
package com.dalrizo.merchandise.sty_utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonObject
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.logWtfTagged
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionMapDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusOptionsDTO
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails

class SkuAllMapUtils {
    //所有可选属性集合，如: 颜色[白色,蓝色]，尺码[M,L]
    private var skusByOption: MutableMap<String, MutableMap<String, MutableList<STY_GoodListSkusDTO>>>? = HashMap()
    //选中的属性集合
    private var selectedOptions: MutableMap<String, String> = HashMap()
    //已选的属性的valueId的集合
    private val valueId: MutableList<String> = ArrayList()
    //  刷新数据
    fun prepareAndAddToCart(
        styGoodsDetails: STY_GoodsDetails,
        context: Context, fragmentManager: FragmentManager,
        skuId: String,
         quantity: Int, productId: String,
         sku: String,       check_status: String,
         cartId: String,  cartPatch: Int,  fromBuy: Boolean,
         cartType: String
    ){
        // New instances each call, so maps handed to an earlier dialog are not changed by this
        // run.
        skusByOption = HashMap()
        selectedOptions = HashMap()
        selectedOptions.clear()
        valueId.clear()
        for (l in styGoodsDetails.skus.indices) {
            for (p in styGoodsDetails.skus[l].options.entrySet()) {
// 将选项 JSON 转换为 STY_GoodListSkusOptionsDTO 对象
                val ob: STY_GoodListSkusOptionsDTO = STY_JsonUtils.StringToObject(styGoodsDetails.skus[l].options[p!!.key].toString(), STY_GoodListSkusOptionsDTO::class.java)
                styGoodsDetails.skus[l].skuOptionsList.add(ob)
            }
        }
        var optionMapDTOList: STY_GoodListOptionMapDTO? = null
        // Set to 1 once any group matches the passed skuId. It is never reset between groups, so
        // from then on the default SKU can no longer become the preselection in any later group.
        var test1 = 0
        //所有可选属性集合
        for (optionMap in styGoodsDetails.optionMap) {
            // 上一个属性的 next 指向当前属性
            if (optionMapDTOList != null) {
                // Links groups in optionMap order; the last group's next is not set here.
                optionMapDTOList.next = optionMap
            }
            optionMapDTOList = optionMap
            var pipeis: STY_GoodListOptionMapDTO.ChildDTO? = null
            val map: MutableMap<String, MutableList<STY_GoodListSkusDTO>> = HashMap()
            for (options in optionMap.child) {
                var matchedSkus: MutableList<STY_GoodListSkusDTO> = mutableListOf()
                for (sku in styGoodsDetails.skus) {
                    // Becomes 1 for this SKU when nothing is preselected yet, or when one of its
                    // options up to the current index has a value_id in valueId. It is checked
                    // before the match at the same index, so option order matters. With valueId
                    // ["red"] and options [M, red], the M match at index 0 sees need 0 and copies
                    // nothing.
                    var need = 0

                    for (l in sku.skuOptionsList.indices) {
                        if (optionMap.name == sku.skuOptionsList[l].name) {
                            // type comes from the SKU option's key and drives the later "Color"
                            // checks.
                            optionMap.type = sku.skuOptionsList[l].key
                        }


                        if (valueId.isEmpty() || valueId.contains(sku.skuOptionsList[l].value_id)) {
                            need = 1
                        }

                        // Every SKU holding this value is added to matchedSkus whatever need is,
                        // so skusByOption lists all SKUs, not only those compatible with the
                        // preselection.
                        if (options.value_id == sku.skuOptionsList[l].value_id) {
                            matchedSkus.add(sku)
                            //获取选中的属性SKU，商品的多属性时需要
                            if (need == 1) {
                                //设置选中的SKU信息
                                if (skuId == sku.id) {
                                    //选中的属性skuId与传入的skuId一致
                                    copySkuInfo(options, sku,styGoodsDetails)
                                    pipeis = options
                                    test1 = 1
                                } else if (styGoodsDetails.defaultSku?.id == sku.id && test1      == 0) {
                                    //默认选中的SKU信息
                                    copySkuInfo(options, sku,styGoodsDetails)
                                    pipeis = options
                                } else if (options.special_price_value == null) {
                                    copySkuInfo(options, sku,styGoodsDetails)
                                }
                            }
                        }
                        //标记已购sku
                        if (sku.id == skuId) {
                            // Runs for every group, so when the passed SKU has stock above zero,
                            // all groups are flagged isPurchased, not only the ones it belongs to.
                            if (sku.inventory > 0) {
                                optionMap.isPurchased = true
                            }
                        }
                    }
                }
                //标记当前属性是否存在sku数据
                if (options.special_price_value == null) {
                    options.special_price_value = "0"
                    options.price_code = ""
                    options.special_price = "0"
                    options.origin_price = "0"
                    options.origin_price_value = "0"
                    options.inventory = 0
                    options.skuId = ""
                    options.sku =""
                }
                val valueId1 = options.value_id
                // Keyed by value_id, so a duplicate value_id within one group keeps only the last
                // child's SKU list.
                map[valueId1] = matchedSkus

// 拼接带尺寸的名称
//                设置名称数据
                if((styGoodsDetails.custom_field_country_size_es != null) && styGoodsDetails.custom_field_country_size_es.isJsonObject){
                    if (optionMap.type !="Color") {
                        // This braceless if governs the for loop, and the else below pairs with
                        // it. An empty object gives the plain name, while a non-empty object with
                        // no key equal to origin_value_name leaves valueSizeName unassigned in
                        // this pass.
                        if ((styGoodsDetails.custom_field_country_size_es as JsonObject).size() > 0)
                            for ((key1,country_size) in (styGoodsDetails.custom_field_country_size_es as JsonObject).entrySet()) {
                                if(options.origin_value_name == key1 && country_size.isJsonObject) {
                                    for ((size1,size_value) in (country_size as JsonObject).entrySet()) {
                                        if ("size" == size1 && (country_size as JsonObject).isJsonObject) {
                                            if (size_value.isJsonObject) {
                                                if((size_value  as JsonObject).get(STY_CommonSettingsData.getGoodsDetailsSizeChar()) == null) {
                                                    options.valueSizeName = options.value_name
                                                }else{
                                                    options.valueSizeName =
                                                        options.value_name + "(" + (size_value as JsonObject).get(STY_CommonSettingsData.getGoodsDetailsSizeChar()) + ")"
                                                }
                                            } else {
                                                options.valueSizeName = options.value_name
                                            }

                                        }

                                    }

                                }
                            }else{
                                options.valueSizeName = options.value_name
                            }

                    }else{
                        options.valueSizeName = options.value_name
                    }
                }else if((styGoodsDetails.body_field_country_size != null) && styGoodsDetails.body_field_country_size.isJsonObject){
                    if (optionMap.type !="Color") {
                        if ((styGoodsDetails.body_field_country_size as JsonObject).size() > 0)
                            for ((key1,country_size) in (styGoodsDetails.body_field_country_size as JsonObject).entrySet()) {
                                if(options.origin_value_name == key1 && country_size.isJsonObject) {
                                    for ((size1,size_value) in (country_size as JsonObject).entrySet()) {
                                        if ("size" == size1 && (country_size as JsonObject).isJsonObject) {
                                            if (size_value.isJsonObject) {
                                                if((size_value  as JsonObject).get(STY_CommonSettingsData.getGoodsDetailsSizeChar()) == null) {
                                                    options.valueSizeName = options.value_name
                                                }else{
                                                    options.valueSizeName =
                                                        options.value_name + "(" + (size_value as JsonObject).get(STY_CommonSettingsData.getGoodsDetailsSizeChar()) + ")"
                                                }
                                            } else {
                                                options.valueSizeName = options.value_name
                                            }

                                        }

                                    }

                                }
                            }else{
                                options.valueSizeName = options.value_name
                            }
                    }else{
                        options.valueSizeName = options.value_name
                    }
                }else{
                    options.valueSizeName = options.value_name
                }
            }

            //设置预选项的valueId
            if (pipeis != null) {
                if (optionMap.type == "Color") {
                    pipeis.isClickType = true
                }
                valueId.add(pipeis.value_id)
            }

            //设置已选属性的展示名称
            for (optionMap in styGoodsDetails.optionMap) {
                for (optionMap1 in optionMap.child) {
                    if (valueId.contains(optionMap1.value_id)) {
                        if (optionMap.type == "Color") {
                            optionMap.selectInformation = optionMap1.value_name
                        }
                    }
                }
            }
            // Keyed by group name, so two groups with the same name keep only the later map.
            skusByOption!!.put(optionMap.name, map)
        }
        var activity_type_icon_word = ""
        //已选sku的属性id的集合
        for (i in styGoodsDetails.skus.indices) {
            if (skuId == styGoodsDetails.skus[i].id) {
                for (p in styGoodsDetails.skus[i].options.entrySet()) {
// 将选项 JSON 转换为 STY_GoodListSkusOptionsDTO 对象
                    val ob: STY_GoodListSkusOptionsDTO = STY_JsonUtils.StringToObject(styGoodsDetails.skus[i].options[p!!.key].toString(), STY_GoodListSkusOptionsDTO::class.java)
                    selectedOptions[ob.name] =ob.value_id
                }
                activity_type_icon_word = styGoodsDetails.skus[i].activity_type_icon_word
            }
        }
        // Logs the prepared option groups just before the dialog opens.
        styGoodsDetails.optionMap.toString().logWtfTagged("optionMapDTOList >>> 1")
        //加入购物车
        STY_PurchasedDetailsCarCartUtils().showPurchaseDialog(context, fragmentManager, styGoodsDetails, styGoodsDetails.optionMap, skusByOption, selectedOptions, quantity, check_status,cartId, cartPatch, fromBuy, cartType, skuId,productId, sku, activity_type_icon_word)
    }

    /**
     * Copies prices, price code, inventory, SKU id, SKU code and image from one SKU onto an option
     * child, so the dialog can show that SKU's data when the child is chosen.
     */
    fun copySkuInfo(options: STY_GoodListOptionMapDTO.ChildDTO, sku: STY_GoodListSkusDTO,styGoodsDetails : STY_GoodsDetails) {
        options.special_price_value = sku.special_price_value
        options.price_code = sku.price_code
        options.origin_price_value = sku.origin_price_value
        options.origin_price = sku.origin_price
        options.special_price = sku.special_price
        options.inventory = sku.inventory
        options.skuId = sku.id
        options.sku = sku.sku
        options.image = sku.image
    }

}
