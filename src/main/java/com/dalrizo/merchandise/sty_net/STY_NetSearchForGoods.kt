/*
 * Fetches search suggestions and the search placeholder data over HTTP GET and turns the JSON
 * replies into typed objects. Each function passes an endpoint path to STY_NewBaseApi.get,
 * together with a callback built by STY_Tools.responseWrapper from the caller's context, the
 * caller's callback and a decryptor lambda. That lambda converts the JSON string into the object
 * type that the caller's callback takes. The object keeps no state between calls, and the two
 * requests do not depend on each other.
 */
package com.dalrizo.merchandise.sty_net

import android.content.Context

import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools

object STY_NetSearchForGoods {

    /**
     * Wraps the parsed suggestion strings; list is nullable, so callers must handle null as well
     * as an empty list.
     */
    class ResponseSearchCompletion(
        var list: List<String>? = null
    )

    /**
     * The keyword goes into the query map unchanged, even when empty; context and the nullable
     * callback are forwarded as-is to responseWrapper.
     */
    fun netSearchCompletion(
        keyword: String,
        context: Context?,
        function: ((ResponseSearchCompletion, String) -> Unit)?
    ) {
        /**
         * The decryptor reads the body as a JSON array of strings via JsonStringToList and places
         * the result in a new ResponseSearchCompletion.
         */
        STY_NewBaseApi.get(
            uilMethod = "search/completion",
            params = mapOf(
                "keyword" to keyword
            ),
            callback = STY_Tools.responseWrapper(
                context = context,
                callback = function,
                decryptor = { resp, json ->
                    val list =
                        STY_JsonUtils.JsonStringToList(json, String::class.java)
                    return@responseWrapper ResponseSearchCompletion(
                        list = list
                    )
                }
            )
        )
    }


    /**
     * Every field is a nullable var with a null default on a no-argument class, so StringToObject
     * can build and fill it, and any key missing from the reply leaves its field null.
     */
    class ResponseSearchPlaceholder {
        var placeholder: List<String>? = null
        var hots: List<HotsDTO>? = null

        /**
         * One hot-search entry; auto_discount and flash_sale stay null unless the reply carries
         * those nested objects.
         */
        class HotsDTO {

            var id: Int? = null
            var hot: Int? = null
            var type: Int? = null
            var sort: Int? = null
            var name: String? = null
            /**
             * collection and link_detail are typed Any?, so they keep whatever the parser yields
             * and callers must check the runtime type before use.
             */
            var collection: Any? = null
            var deep_path: String? = null
            var link_detail: Any? = null
            var link_id: Int? = null
            var link_type: String? = null
            var auto_discount: AutoDiscountDTO? = null
            var flash_sale: FlashSaleDTO? = null

            /**
             * Dates and timestamps stay as raw strings, and mutual_exclusion has untyped elements,
             * so callers must convert them before comparing.
             */
            class AutoDiscountDTO {
                var id: Int? = null
                var name: String? = null
                var type: Int? = null
                var offer_type: Int? = null
                var show_time: Int? = null
                var date_start: String? = null
                var date_end: String? = null
                var close_time: Any? = null

                var relational_type: Int? = null
                var status: Int? = null
                var show_gap_document: Int? = null
                var check_button: Int? = null
                var state_open: Int? = null
                var mutual_exclusion_type: Int? = null
                var mutual_exclusion: List<*>? = null
                var superposition_rule: Int? = null
                var view_state: Int? = null
                var view_more: Int? = null
                var state_control: Int? = null
                var product_type: Int? = null
                var product_collection: List<Int>? = null

                var operator_id: Int? = null
                var view_name: Any? = null
                var created_at: String? = null
                var updated_at: String? = null
            }

            /**
             * discount is held as a String rather than a number, so any arithmetic on it needs an
             * explicit conversion first.
             */
            class FlashSaleDTO {
                var id: Int? = null
                var name: String? = null
                var type: Int? = null
                var condition: Int? = null
                var view_name: String? = null
                var inventory: Int? = null
                var purchase_condition_order_number: Any? = null
                var purchase_condition_day: Any? = null
                var max_purchase_time: Any? = null
                var max_purchase_number: Any? = null
                var operator: String? = null
                var activity_list_countdown: Int? = null
                var sub_queue_tag: Int? = null
                var list_tag: Int? = null
                var detail_more_deals: Int? = null

                var date_start: String? = null
                var date_end: String? = null
                var status: Int? = null
                var login_status: Int? = null
                var login_popup_mechanism: Int? = null

                var coupon_mutex_type: Int? = null
                var coupon_mutex: List<*>? = null
                var popup_content: String? = null
                var activity_type: Int? = null
                var activity_rule: String? = null
                var pc_image_id: Int? = null
                var app_image_id: Int? = null
                var m_image_id: Int? = null

                var discount: String? = null

                var close_time: String? = null
                var created_at: String? = null
                var updated_at: String? = null
            }
        }
    }

    /**
     * No query parameters are sent; the same wrapper path as the completion call carries the
     * result to function.
     */
    fun netSearchPlaceholder(
        context: Context?,
        function: ((ResponseSearchPlaceholder, String) -> Unit)?
    ) {
        // The decryptor maps the whole JSON body onto ResponseSearchPlaceholder and returns that
        // object for the callback.
        STY_NewBaseApi.get(
            uilMethod = "search/placeholder",
            callback = STY_Tools.responseWrapper(
                context = context,
                callback = function,
                decryptor = { resp, json ->
                    val jsonObject =
                        STY_JsonUtils.StringToObject(
                            json,
                            ResponseSearchPlaceholder::class.java
                        )
                    return@responseWrapper jsonObject
                }
            )
        )
    }
}
