/*
 * Declares the after-sale models and two GET requests. Both go through the shared response
 * wrapper: a non-zero envelope code gives null, otherwise the JSON is parsed. The result goes to
 * the caller's optional callback. A list page is also tagged as the Returns order type and pushed
 * to providerAfterSaleList. The reasons reply is a bare JSON array, which is wrapped here in a
 * ResponseReasonList.
 */
package com.dalrizo.mecomponent.sty_net

import android.content.Context
import com.dalrizo.commonbase.sty_model.SkuDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.sty_model.STY_OrderListBasicDTO
import java.io.Serializable

/**
 * After-sale (return/refund) requests: the list of the user's requests, the reasons to choose from,
 * and the shapes of a request's details, images and creation.
 */
object NetOrderAfterSales {

    /**
     * Gets every parsed after-sale page, whoever asked for it. Unlike NetOrders.netOrderList, a
     * failed page is not pushed as null.
     */
    val providerAfterSaleList: STY_Provider<ResponseAfterSaleListSty> = STY_Provider()

    /** key is the request's status. */
    enum class AfterState(val key: Int) {
        // Keys run from 0 to 8 without gaps, so each entry's ordinal equals its key.
        InTheReview(0),
        TheReturnOf(1),
        ReturnOfTheSuccessful(2),
        ARefundOf(3),
        RefundSuccess(4),
        ReturnOfTheFailure(5),
        RefundFailure(6),
        UserCancelled(7),
        UserReturnClosed(8),
    }

    /**
     * price is the display text and price_value the number.
     */
    class PriceDTO : Serializable {
        var price: String? = null
        var price_value: Double? = null
    }

    /**
     * Extends the basic order list DTO so it can carry orderType, which netAfterSaleList sets to
     * Returns.
     */
    class ResponseAfterSaleListSty : STY_OrderListBasicDTO() {
        var data: List<DataDTO>? = null

        /**
         * Ids and flags here are all strings, while the details reply has an Int id and an Int
         * status.
         */
        class DataDTO : Serializable {
            var id: String? = null
            var order_no: String? = null
            var order_status: String? = null
            var created_at: String? = null
            var site_id: String? = null
            var is_recall: String? = null
            var refund_total: PriceDTO? = null
            /**
             * Products use the details' product model, which has its own refund price and
             * selection flag.
             */
            var products: List<ResponseAfterSaleDetails.ProductsDTO>? = null
        }
    }

    class ResponseAfterSaleDetails : Serializable {
        var id: Int? = null
        var status: Int? = null
        var order_status: String? = null
        var email: String? = null
        var date_added: String? = null
        var comment: String? = null
        var after_sale_reasons: List<String>? = null
        var remind_time: Int? = null
        var can_edit: Boolean? = null
        var delivery_company: String? = null
        var tracking_number: String? = null
        var order: OrderDTO? = null
        var products: List<ProductsDTO>? = null

        class OrderDTO : Serializable {
            var order_no: String? = null
        }

        class OptionDTO : Serializable {
            var name: String? = null
            var value_name: String? = null
        }

        class ProductsDTO : Serializable {
            var order_product_id: Int? = null
            var name: String? = null
            var handle: String? = null
            var thumb: String? = null
            var type_name: String? = null
            var sku_count: Int? = null
            var sku: SkuDTO? = null
            var sku_status: Int? = null
            var inventory: Int? = null
            var options: List<OptionDTO>? = null
            var refund: PriceDTO? = null
            var order_product_status: String? = null
            /**
             * Stays false when the reply has no such field.
             */
            var isSelected: Boolean = false
        }
    }

    class ResponseReasonList {
        var data: List<DataDTO>? = null

        /**
         * One node of the reason tree, and children nest to any depth. allSelected walks down the
         * tree. For A with children B1 and B2, where B2 is selected and has a selected child C, it
         * gives [A, B2, C]. Among several selected siblings the last one wins, and the walk stops
         * at a level where none is selected.
         */
        class DataDTO {
            var id: Int? = null
            var reason: String? = null
            var children: List<DataDTO>? = null
            var isSelected: Boolean = false

            /** This reason and, below it, the selected reason of each level. */
            val allSelected: List<DataDTO>
                get() = listOf(this) + (children?.lastOrNull { it.isSelected }?.allSelected ?: listOf())
        }
    }

    class ResponseAfterSaleImage {
        var id: Int? = null
        var url: String? = null
    }

    class ResponseCreateAfterSale {
        var id: Int? = null
    }

    class RequestCreateAfterSale {
        var order_no: String? = null
        /**
         * Not nullable, so it is 0.0 unless set. The list and comment fields stay null until
         * filled.
         */
        var shipping: Double = 0.0
        var order_product_ids: List<Int>? = null
        var after_sale_reason_ids: List<Int>? = null
        var image_ids: List<Int>? = null
        var comment: String? = null
    }

    /** One page of the user's after-sale requests; the reply goes to providerAfterSaleList. */
    fun netAfterSaleList(page: Int, context: Context? = null, function: ((ResponseAfterSaleListSty?, String?) -> Unit)? = null) {
        // Page size is fixed at 10, and page is sent as given.
        STY_NewBaseApi.get(STY_Api.after_sale, mapOf("page" to page, "limit" to 10),
            STY_Tools.responseWrapper<ResponseAfterSaleListSty?>(context, { r, m -> function?.invoke(r, m) }) { env, msg ->
                if (env.code != 0) null
                else STY_JsonUtils.StringToObject(msg, ResponseAfterSaleListSty::class.java)?.apply {
                    // The tag lets listeners tell this page apart from order list pages, which
                    // share the same base DTO.
                    orderType = STY_GlobalVariable.OrderType.Returns
                    providerAfterSaleList.notifyListeners(this)
                }
            })
    }

    /** The tree of after-sale reasons. */
    fun netReasonList(context: Context?, function: ((ResponseReasonList?, String?) -> Unit)?) {
        // Takes no query params, and the whole tree comes in one reply.
        STY_NewBaseApi.get(STY_Api.after_sale_reason,
            STY_Tools.responseWrapper<ResponseReasonList?>(context, { r, m -> function?.invoke(r, m) }) { env, msg ->
                if (env.code != 0) null
                else ResponseReasonList().apply {
                    // The body is parsed as an array and wrapped. A body that cannot be parsed
                    // leaves data null but still returns a non-null ResponseReasonList.
                    data = STY_JsonUtils.StringToObject(msg, Array<ResponseReasonList.DataDTO>::class.java)?.toList()
                }
            })
    }
}
