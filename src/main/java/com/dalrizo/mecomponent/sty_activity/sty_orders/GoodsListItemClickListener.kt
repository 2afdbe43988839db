/*
 * Handles a tap on a product in the order details list. When the product has a handle, it sends a
 * click trace and an analytics event built from its price, ids and category, then asks the owning
 * activity to open that product's detail page. The view argument is never read.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import android.view.View
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.sty_net.NetOrders

class GoodsListItemClickListener(private val dto: NetOrders.ResponseOrderDetails.ProductsDTO, private val activity: STY_OrderDetailsActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        "跳转去商品详情".logWtf()
        // A null or empty handle ends the tap with nothing logged and no navigation.
        if (dto.handle.isNullOrEmpty()) {
            return
        }
        // Joins categories with commas, so [dresses, tops] becomes "dresses,tops". A null list
        // stays null, and the toString() calls below then send the text "null".
        val dtoCategory = dto.category?.joinToString(",")
        // The first map holds product attributes and the second holds page and object identifiers.
        // A missing price falls back to an empty string, while tag, product_id and sku go through
        // toString().
        STY_ChicvTraceLogManager.sendTraceData(TraceType.CLICK, TraceEvent.product_list_click, mapOf(
                "price" to (dto.real_price?.price ?: ""),
                "category" to dtoCategory.toString(),
                "brand" to "DALRIZO"
        ), TraceDpType.ORDER_DETAIL_DP, TraceLogType.EVENT, TraceEventType.BEHAVIOR, mapOf(
                "bussiness" to TraceBussiness.order.value,
                "page_id" to "page_flash_product_list",
                "page_name" to "page_flash_product_list",
                "rank" to dto.tag.toString(),
                "page_module" to "flash",
                "event_id" to "click_product",
                "object_type" to "product",
                "object_id" to dto.product_id.toString(),
                "object_type2" to "sku",
                "object_id2" to dto.sku.toString()
        ))

        // APPsflayer的事件上传（商品点击*1）
        STY_AppsFlyerPlugin.logEvent("af_goods_click", mapOf(
                "af_price" to (dto.real_price?.price ?: ""),
                "af_content_id" to (dto.product_id ?: "").toString(),
                "af_content_type" to dtoCategory.toString(),
                "af_currency" to (STY_CommonSettingsData.getCurrencyCode() ?: ""),
                "app_stty" to STY_UserSPUtils.getInstance().getString("APP_SITE"),
                "app_ccty" to STY_UserSPUtils.getInstance().getString("APP_Country")
        ))

        // Runs only after both logging calls return, so an exception in either one also stops the
        // detail page from opening.
        activity.openGoodsDetail(dto)
    }
}
