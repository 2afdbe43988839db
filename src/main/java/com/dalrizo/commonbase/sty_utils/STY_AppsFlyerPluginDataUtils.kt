/*
 * Builds an "af_purchase" event from payTraceMap's revenue, currency and product entries plus
 * orderId, and sends it through STY_AppsFlyerPlugin.logEvent. Products become parallel id,
 * category and price lists and a summed quantity. Any exception is swallowed, so the event is then
 * dropped without notice.
 */
package com.dalrizo.commonbase.sty_utils

import com.dalrizo.commonbase.sty_model.STY_AppFlyerPluginData
import com.dalrizo.commonbase.sty_model.STY_SerializableMap

class STY_AppsFlyerPluginDataUtils {

    /**
     * AppFlyer数据上传事件（支付事件）
     */
    fun appsFlyerPluginInitData(payTraceMap: STY_SerializableMap, orderId: String) {

        try
        {

            val eventValues = hashMapOf<String, Any>()
            val product_id_list = java.util.ArrayList<String>()
            val category_list = java.util.ArrayList<String>()

            val price_list = java.util.ArrayList<String>()
            var quantity_sum = 0

            // A missing map or key reaches piceDouble as the text "null" via the string template.
            eventValues["af_revenue"] = STY_NumberUtils.piceDouble(
                "${payTraceMap.map?.get("transaction_revenue")}"  )
            // Re-serialising the products value to JSON and parsing it converts it into typed
            // STY_AppFlyerPluginData items.
            val productList: MutableList<STY_AppFlyerPluginData>? =
                STY_JsonUtils.JsonStringToList(STY_JsonUtils.ObjectToJsonStr(payTraceMap.map?.get("products")),
                    STY_AppFlyerPluginData::class.java)
            // With no product list, the event carries only af_revenue.
            if ( null != productList)
            {
                val len = productList.size
                for (i in 0 until len)
                {
                    product_id_list.add(productList[i].product_id)
                    category_list.add(productList[i].category)
                    price_list.add(productList[i].price)
                    // Example: quantities 2 and 3 give af_quantity 5.
                    quantity_sum += productList[i].quantity.toInt()
                }
                eventValues["af_content_id"] = product_id_list
                eventValues["af_content_type"] = category_list
                eventValues["af_currency"] = "${payTraceMap.map?.get("currency_type")}"
                eventValues["af_quantity"] = quantity_sum
                // This entry holds the full product objects, not only quantities.
                eventValues["af_quantity_list"] = productList
                eventValues["af_price"] = price_list
                eventValues["af_order_id"] = orderId

                val app_site = STY_UserSPUtils.getInstance().getString("APP_SITE")
                eventValues["app_stty"] = app_site
                val app_ccty = STY_UserSPUtils.getInstance().getString("APP_Country")
                eventValues["app_ccty"] = app_ccty
            }

            STY_AppsFlyerPlugin.logEvent("af_purchase", eventValues)
        }catch (ex:Exception){}
    }

}
