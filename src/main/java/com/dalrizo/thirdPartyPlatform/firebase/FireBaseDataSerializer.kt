/*
 * Flattens an STY_FireBaseData into an org.json object. Nine top-level purchase fields are copied
 * under fixed snake_case keys. Each entry of items then becomes its own JSONObject with nineteen
 * keys and is appended, in list order, to an "items" array. The result is the kind of JSONObject
 * that AnalyticsLogger.logEvent takes as its params.
 */
package com.dalrizo.thirdPartyPlatform.firebase

import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseData
import org.json.JSONArray
import org.json.JSONObject

/**
 * Encapsulate the firebase data in JSON format
 */
class FireBaseDataSerializer {
    /**
     * Builds a new object on each call and keeps no state, so one instance can be reused.
     * Android's org.json put removes a key when the value is null, so a null property leaves no
     * key in the output.
     */
    fun toJson(fireBaseData: STY_FireBaseData): JSONObject {
        val jsonObject = JSONObject()
        val itemsArray = JSONArray()

        jsonObject.put("currency", fireBaseData.currency)
        jsonObject.put("value", fireBaseData.value)
        jsonObject.put("coupon", fireBaseData.coupon)
        jsonObject.put("payment_type", fireBaseData.payment_type)
        jsonObject.put("transaction_id", fireBaseData.transaction_id)
        jsonObject.put("shipping_tier", fireBaseData.shipping_tier)
        jsonObject.put("item_list_id", fireBaseData.item_list_id)
        jsonObject.put("item_list_name", fireBaseData.item_list_name)
        jsonObject.put("shipping", fireBaseData.shipping)

        // With an empty items list the loop body never runs, but the output still has "items" as
        // an empty array, e.g. {"currency":..., "items":[]}.
        val itemsArraySize: Int = fireBaseData.items.size

        // Import all data of item fields from STY_FireBaseData into json
        for (index in 0 until itemsArraySize) {
            val item = JSONObject()
            val theTempItem = fireBaseData.items[index]

            item.put("item_id", theTempItem.item_id)
            item.put("item_name", theTempItem.item_name)
            item.put("affiliation", theTempItem.affiliation)
            item.put("coupon", theTempItem.coupon)
            item.put("currency", theTempItem.currency)
            item.put("discount", theTempItem.discount)
            // Writes the item's own index field as it is. It does not depend on the loop counter,
            // so this value can differ from the item's position in the array.
            item.put("index", theTempItem.index)
            item.put("item_brand", theTempItem.item_brand)
            item.put("item_category", theTempItem.item_category)
            item.put("item_category2", theTempItem.item_category2)
            item.put("item_category3", theTempItem.item_category3)
            item.put("item_category4", theTempItem.item_category4)
            item.put("item_category5", theTempItem.item_category5)
            item.put("item_list_id", theTempItem.item_list_id)
            item.put("item_list_name", theTempItem.item_list_name)
            item.put("item_variant", theTempItem.item_variant)
            item.put("location_id", theTempItem.location_id)
            item.put("price", theTempItem.price)
            item.put("quantity", theTempItem.quantity)

            // Adds the converted data to the itemsArray
            itemsArray.put(item)
        }

        // Add all items data to jsonObject
        jsonObject.put("items", itemsArray)

        return jsonObject
    }
}
