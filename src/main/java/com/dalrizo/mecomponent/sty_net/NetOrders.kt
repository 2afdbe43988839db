/*
 * Declares the order models and the order GET requests. List, count and details go through the
 * shared response wrapper. Its parse lambda returns the object handed to the caller's optional
 * callback and also pushes it to the matching provider. Details use a request built here with
 * OkGo, so a guest email and recall headers can be added. Extension functions at the end map raw
 * status ids on a details reply or product to the enums, and give null for an id with no entry.
 */
package com.dalrizo.mecomponent.sty_net

import android.content.Context
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PaymentMethodsPayDTO
import com.dalrizo.commonbase.sty_model.SkuDTO
import com.dalrizo.commonbase.sty_model.STY_TransactionsDTO
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.sty_model.STY_OrderListBasicDTO
import com.lzy.okgo.OkGo
import java.io.Serializable

/**
 * Orders: list by status, status counts and details. Each parsed reply also goes to the matching
 * provider, which the screens listen on.
 */
object NetOrders {

    /**
     * Gets each parsed page tagged with its type, and null for a non-zero envelope code.
     */
    val providerOrderList: STY_Provider<ResponseStyOrderList> = STY_Provider()
    /**
     * Gets each parsed count reply. netOrderStatusCount parses without reading the envelope code.
     */
    val providerOrderStatusCount: STY_Provider<ResponseOrderStatusCount> = STY_Provider()
    /**
     * Gets each parsed details reply with fromRequest_order_id filled in.
     */
    val providerOrderDetails: STY_Provider<ResponseOrderDetails> = STY_Provider()

    /**
     * key is the order's or the product's status id (1 unpaid, 7 shipped, 10 received, as the order list filters;
     * 4/5/6/13 are processing and 12 a failed payment). The refunded and completed ids are not seen in the code.
     */
    enum class OrderStatus(val key: Int) {
        // Keys are not in order, since 9 comes after 11. Look entries up by key, as the
        // getOrderType extensions do, and not by ordinal.
        AWAITING_PAYMENT(1),
        SHIPPED(7),
        RECEIVED(10),
        REFUNDED(11),
        COMPLETED(9),
    }

    /** key is the product's review_status. */
    enum class ReviewStatus(val key: Int) {
        /**
         * Any other review_status maps to null in getReviewStatus.
         */
        ProductReviewsAreAllowed(1),
        ProductReviewsHaveBeenPublished(2),
    }

    class PriceDTO : Serializable {
        var price: String? = null
        var price_value: Double? = null
    }

    class ResponseOrderStatusCount {
        var unpaid: Int? = null
        var processing: Int? = null
        var shipped: Int? = null
        var received: Int? = null
        /**
         * Gson's SerializedName reads the JSON key returns into returnX. The other fields use
         * their own names as keys.
         */
        @com.google.gson.annotations.SerializedName("returns")
        var returnX: Int? = null
    }

    /**
     * netOrderList sets orderType from the base class to the requested type.
     */
    class ResponseStyOrderList : STY_OrderListBasicDTO() {
        var data: List<DataDTO>? = null

        /**
         * Same shape as the after-sale row, but id is an Int, the money field is total rather than
         * refund_total, and order_status_id carries the status number.
         */
        class DataDTO : Serializable {
            var id: Int? = null
            var order_id: String? = null
            var order_no: String? = null
            var order_status: String? = null
            var order_status_id: Int? = null
            var created_at: String? = null
            var site_id: String? = null
            var is_recall: String? = null
            var total: PriceDTO? = null
            var products: List<ResponseOrderDetails.ProductsDTO>? = null
        }
    }

    class ResponseOrderDetails : Serializable {
        /** The id the details were asked for (not sent by the server). */
        var fromRequest_order_id: String? = null
        var id: String? = null
        var order_no: String? = null
        var order_status: String? = null
        var order_status_id: Int? = null
        var created_at: String? = null
        var email: String? = null
        var site_id: String? = null
        var current_site: Boolean? = null
        var is_recall: String? = null
        var currency_code: String? = null
        var default_payment_method: String? = null
        var payment_methods: List<STY_PaymentMethodsPayDTO>? = null
        var wallet_info: STY_Abandon.WalletInfo? = null
        var total: PriceDTO? = null
        var totals: List<TotalsDTO>? = null
        var products: List<ProductsDTO>? = null
        var shipping_method: ShippingMethodDTO? = null
        var shipping_address: ShippingAddressDTO? = null
        var transactions: List<STY_TransactionsDTO>? = null

        class TotalsDTO : Serializable {
            var code: String? = null
            var title: String? = null
            var value: PriceDTO? = null
        }

        class ShippingMethodDTO : Serializable {
            var code: String? = null
            var title: String? = null
        }

        class ShippingAddressDTO : Serializable {
            var firstname: String? = null
            var lastname: String? = null
            var telephone: String? = null
            var address1: String? = null
            var address2: String? = null
            var city: String? = null
            var region: String? = null
            var country: String? = null
            var postcode: String? = null
        }

        class OrderPackagesDTO : Serializable {
            var tracking_number: String? = null
            var tracking_url: String? = null
        }

        /**
         * Also used for order list rows. The reviews activity writes review_id here when a part
         * reports a saved review.
         */
        class ProductsDTO : Serializable {
            var id: String? = null
            var order_no: String? = null
            var order_product_id: Int? = null
            var sub_order: Int? = null
            var product_id: Int? = null
            var sku_id: Int? = null
            var sku_name: String? = null
            var name: String? = null
            var handle: String? = null
            var thumb: String? = null
            var type_name: String? = null
            var category: List<String>? = null
            var sku: SkuDTO? = null
            var sku_count: Int? = null
            var real_price: PriceDTO? = null
            var total: PriceDTO? = null
            var is_gift: Int? = null
            var order_product_status: String? = null
            var order_product_status_id: Int? = null
            var review_status: Int? = null
            var review_id: Int? = null
            var review_text: String? = null
            var review_coupon_status: Boolean? = null
            var can_after_sale: Boolean? = null
            var after_sale_id: Int? = null
            var order_packages: OrderPackagesDTO? = null
            /** Position in the order, set on screen. */
            var tag: String? = null
        }
    }

    /** One page of orders whose status is in type's key (all for an empty key). */
    fun netOrderList(type: STY_GlobalVariable.OrderType, page: Int, context: Context? = null, function: ((ResponseStyOrderList?, String?) -> Unit)? = null) {
        // A null key is sent as the empty string. Page size is fixed at 10.
        STY_NewBaseApi.get(STY_Api.orderList, mapOf("status" to (type.key ?: ""), "page" to page, "limit" to 10),
            STY_Tools.responseWrapper<ResponseStyOrderList?>(context, { r, m -> function?.invoke(r, m) }) { env, msg ->
                // A failed reply reaches the listeners as null, which the order list takes as no data.
                if (env.code != 0) {
                    providerOrderList.notifyListeners(null)
                    null
                } else STY_JsonUtils.StringToObject(msg, ResponseStyOrderList::class.java)?.apply {
                    // The tag tells listeners which tab the page belongs to.
                    orderType = type
                    providerOrderList.notifyListeners(this)
                }
            })
    }

    fun netOrderStatusCount(context: Context?, function: ((ResponseOrderStatusCount?, String?) -> Unit)?) {
        STY_NewBaseApi.get(STY_Api.orderStatusCount,
            STY_Tools.responseWrapper<ResponseOrderStatusCount?>(context, { r, m -> function?.invoke(r, m) }) { _, msg ->
                STY_JsonUtils.StringToObject(msg, ResponseOrderStatusCount::class.java)?.apply {
                    providerOrderStatusCount.notifyListeners(this)
                }
            })
    }

    /**
     * The three short forms call the full one: one with neither email nor recall, one with recall
     * only, and one with a guest email only.
     */
    fun netOrderDetails(orderId: String, context: Context?, function: ((ResponseOrderDetails?, String?) -> Unit)?) =
        netOrderDetails(orderId, null, context, null, function)

    fun netOrderDetails(orderId: String, context: Context?, isRecall: String, function: ((ResponseOrderDetails?, String?) -> Unit)?) =
        netOrderDetails(orderId, null, context, isRecall, function)

    fun netOrderDetails(orderId: String, email: String, context: Context?, function: ((ResponseOrderDetails?, String?) -> Unit)?) =
        netOrderDetails(orderId, email, context, null, function)

    /**
     * Details of one order; a guest's order is asked for with its email. A recalled order ("1")
     * is asked for with the x-recall and site-domain headers.
     */
    fun netOrderDetails(orderId: String, email: String?, context: Context?, isRecall: String?, function: ((ResponseOrderDetails?, String?) -> Unit)?) {
        // The URL joins the base domain, the API path, the order path and orderId as a path
        // segment, with orderId appended as is.
        val request = OkGo.get<String>(com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi.getDomain() +
                com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi.apiPath + STY_Api.order + "/" + orderId)
        // Only a non-null email adds the query param, and an empty string is still sent.
        if (email != null) request.params("email", email)
        // Any isRecall other than "1", including null, sends no recall headers.
        if (isRecall == "1") {
            request.headers("x-recall", "1")
            request.headers("site-domain", STY_Tools.settingsRecallSite_domain)
        }
        request.execute(STY_Tools.responseWrapper<ResponseOrderDetails?>(context, { r, m -> function?.invoke(r, m) }) { env, msg ->
            if (env.code != 0) null
            else STY_JsonUtils.StringToObject(msg, ResponseOrderDetails::class.java)?.apply {
                // Lets a listener of the shared provider check which requested id a broadcast
                // answers.
                fromRequest_order_id = orderId
                providerOrderDetails.notifyListeners(this)
            }
        })
    }
}

/**
 * Maps order_status_id to an OrderStatus, so 7 gives SHIPPED. A null id, or one with no entry such
 * as 4, gives null.
 */
fun NetOrders.ResponseOrderDetails.getOrderType(): NetOrders.OrderStatus? =
    NetOrders.OrderStatus.values().firstOrNull { it.key == order_status_id }

/**
 * Same lookup on the product's own status id, which can differ from the order's.
 */
fun NetOrders.ResponseOrderDetails.ProductsDTO.getOrderType(): NetOrders.OrderStatus? =
    NetOrders.OrderStatus.values().firstOrNull { it.key == order_product_status_id }

/**
 * review_status 1 gives ProductReviewsAreAllowed and 2 gives ProductReviewsHaveBeenPublished. Any
 * other value, or null, gives null.
 */
fun NetOrders.ResponseOrderDetails.ProductsDTO.getReviewStatus(): NetOrders.ReviewStatus? =
    NetOrders.ReviewStatus.values().firstOrNull { it.key == review_status }
