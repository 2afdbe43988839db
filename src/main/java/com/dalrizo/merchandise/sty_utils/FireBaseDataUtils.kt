/*
 * Builds STY_FireBaseData payloads for analytics events: a single-item event, a purchase event and
 * an item-list event. Every payload and item is tagged with the currency code from
 * STY_CommonSettingsData. buildPurchaseEvent and buildItemListEvent both pass their SKU lists to
 * buildItemsList, which turns each ProductItem into one ItemsData in input order. The class holds
 * no state, so each call returns new objects and calls can come in any order.
 */
package com.dalrizo.merchandise.sty_utils

import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseData
import com.blankj.utilcode.util.StringUtils
import org.json.JSONObject

class FireBaseDataUtils {

    /**
     * @description: 构建并返回FireBase数据的实例，封装了数据构建
     * @param value 商品总价值
     * @param item_name 商品名称
     * @param skuID 商品SKU ID
     * @param quantity 购买数量
     * @return STY_FireBaseData 配置好的FireBase数据对象
     */
    fun buildSingleItemEvent(value: String, item_name: String,skuID: String,quantity: String
    ): STY_FireBaseData {

        val gaBean = STY_FireBaseData()
        val listItem = ArrayList<STY_FireBaseData.ItemsData>()

        gaBean.currency = STY_CommonSettingsData.getCurrencyCode()
        // The same value string fills the event value here and the item price below, and quantity
        // is not applied to it, so the item price is the event total rather than a per-unit price.
        gaBean.value = STY_NumberUtils.piceDouble(value)

        val objects = STY_FireBaseData.ItemsData()
        objects.item_id = skuID
        objects.item_name = item_name
        objects.currency = STY_CommonSettingsData.getCurrencyCode()
        objects.price = STY_NumberUtils.piceDouble(value)
        objects.quantity = STY_NumberUtils.piceInt(quantity)
        listItem.add(objects)

        gaBean.items = listItem

        return gaBean


    }

    /**
     * @description: 将给定的skusList转换为FireBase的商品项数据列表
     * @param skusList 商品SKU列表
     * @return MutableList<STY_FireBaseData.ItemsData> 转换后的FireBase数据项列表
     */
    fun buildItemsList(
        skusList: List<ProductItem>
    ): MutableList<STY_FireBaseData.ItemsData> {

        val listItem = ArrayList<STY_FireBaseData.ItemsData>()
        // Keeps input order, one ItemsData per ProductItem; an empty skusList yields an empty
        // list, never null.
        for (c in skusList.indices) {
            val objects = STY_FireBaseData.ItemsData()
            objects.item_id = skusList[c].itemId

            objects.item_name = skusList[c].itemName
            objects.item_variant = skusList[c].itemVariant

            objects.currency = STY_CommonSettingsData.getCurrencyCode()

            objects.promotion_id = skusList[c].promotionId

            // Price and quantity arrive as strings and are converted with STY_NumberUtils, like
            // the single-item event.
            objects.price = STY_NumberUtils.piceDouble(skusList[c].price)

            objects.quantity = STY_NumberUtils.piceInt(skusList[c].quantity)
            // index is copied unchanged from the ProductItem.
            objects.index = skusList[c].index
            listItem.add(objects)
        }


        return listItem


    }

    /**
     * @description: 构建并返回一个购买事件的FireBase数据实例
     * @param value 该购买事件的总价值，为空时不设置币种和金额
     * @param skusList 商品SKU列表
     * @return STY_FireBaseData 包含购买事件数据的实例
     */
    fun buildPurchaseEvent(value: String, skusList: List<ProductItem>): STY_FireBaseData {

        val gaBean = STY_FireBaseData()

        // StringUtils.isEmpty is true for an empty string, so a purchase with no value sends
        // neither currency nor value, only items.
        if (!StringUtils.isEmpty(value)) {
            gaBean.currency = STY_CommonSettingsData.getCurrencyCode()
            gaBean.value = STY_NumberUtils.piceDouble(value)
        }
        gaBean.items = buildItemsList(skusList)
        return gaBean

    }

    /**
     * @description: 构建并返回一个商品列表事件的FireBase数据实例
     * @param value 商品列表ID和名称
     * @param skusList 商品SKU列表
     * @return STY_FireBaseData 包含商品列表事件数据的实例
     */
    fun buildItemListEvent(value: JSONObject, skusList: List<ProductItem>): STY_FireBaseData {
        val gaBean = STY_FireBaseData()
        // JSONObject.getString throws JSONException if either key is missing, so the caller must
        // supply both item_list_id and item_list_name.
        gaBean.item_list_id = value.getString("item_list_id")
        gaBean.item_list_name = value.getString("item_list_name")
        // Currency is set but no value, because a list event carries no total.
        gaBean.currency = STY_CommonSettingsData.getCurrencyCode()

        gaBean.items = buildItemsList(skusList)
        return gaBean
    }
}
