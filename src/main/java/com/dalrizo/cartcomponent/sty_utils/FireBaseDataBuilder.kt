/*
 * Turns order and cart data into STY_FireBaseData objects, each with one ItemsData per product,
 * for analytics events. buildPurchaseData copies the order-level fields from an already filled
 * STY_FireBaseDealWithData and adds the ProductItem list. buildCheckoutData takes the order fields
 * as plain strings and reads cart SKUs instead. The builder keeps no state, and every call returns
 * freshly created objects. STY_CodPayNowUtils feeds the purchase result through
 * FireBaseDataSerializer and logs it as "purchase".
 */
package com.dalrizo.cartcomponent.sty_utils

import android.text.TextUtils
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.merchandise.sty_utils.ProductItem
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseData
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseData.ItemsData
import com.dalrizo.thirdPartyPlatform.model.STY_FireBaseDealWithData

class FireBaseDataBuilder {

    /**
     * Order-level fields are copied without checks, but each item field is assigned only when its
     * source is non-null, so a null leaves the ItemsData default in place. An empty skusList gives
     * an empty items list, never null.
     */
    fun buildPurchaseData(
        checkoutAbandon: STY_FireBaseDealWithData,
        skusList: List<ProductItem>
    ): STY_FireBaseData {
        val fireBaseData = STY_FireBaseData()
        val itemsDatas = ArrayList<ItemsData>()

        fireBaseData.currency = checkoutAbandon.currency
        fireBaseData.value = checkoutAbandon.value

        fireBaseData.payment_type = checkoutAbandon.payment_type

        fireBaseData.coupon = checkoutAbandon.coupon

        fireBaseData.transaction_id = checkoutAbandon.transaction_id

        fireBaseData.shipping = checkoutAbandon.shipping
        val skusListSize = skusList.size
        for (i in 0 until skusListSize) {
            val itemsData = ItemsData()
            val productId = skusList[i].itemId
            if (productId != null) {
                itemsData.item_id = productId
            }
            val productName = skusList[i].itemName
            if (productName != null) {
                itemsData.item_name = productName
            }
            val productBasicCategory = skusList[i].itemCategory
            if (productBasicCategory != null) {
                itemsData.item_category = productBasicCategory
            }
            // Coupon and currency come from the order, not the product, so every item in one
            // purchase carries the same values.
            val couponName = checkoutAbandon.coupon
            if (couponName != null) {
                itemsData.coupon = couponName
            }
            val currency = checkoutAbandon.currency
            if (currency != null) {
                itemsData.currency = currency
            }
            val activityId = skusList[i].promotionId
            if (activityId != null) {
                itemsData.promotion_id = activityId
            }
            val itemPrice = skusList[i].price
            if (itemPrice != null) {
                // The product's price and quantity are passed through STY_NumberUtils.piceDouble
                // and piceInt rather than copied directly.
                itemsData.price = STY_NumberUtils.piceDouble(itemPrice)
            }
            val itemQuantity = skusList[i].quantity
            if (itemQuantity != null) {
                itemsData.quantity = STY_NumberUtils.piceInt(itemQuantity)
            }
            itemsDatas.add(itemsData)
        }
        fireBaseData.items = itemsDatas
        return fireBaseData
    }

    /**
     * The order value arrives as a string and is converted with STY_NumberUtils.piceDouble. A null
     * skusBeanList still yields an empty, non-null items list.
     */
    fun buildCheckoutData(
        currency: String, value: String, shipping_tier: String, chooseCouponId: String,
        skusBeanList: List<STY_Cart.SkusDTO>?
    ): STY_FireBaseData {
        val fireBaseDealWithData = STY_FireBaseData()
        val itemsDatas = ArrayList<ItemsData>()
        fireBaseDealWithData.currency = currency

        fireBaseDealWithData.value = STY_NumberUtils.piceDouble(value)

        // TextUtils.isEmpty is true for both null and "", so shipping_tier is left unset in those
        // cases. The coupon below is assigned even when it is empty.
        if (!TextUtils.isEmpty(shipping_tier)) {
            fireBaseDealWithData.shipping_tier = shipping_tier
        }
        fireBaseDealWithData.coupon = chooseCouponId

        if (skusBeanList != null) {
            val size = skusBeanList.size
            for (i in 0 until size) {
                val itemsData = ItemsData()
                itemsData.item_id = skusBeanList[i].product_id
                itemsData.item_name = skusBeanList[i].product.name
                itemsData.item_category = skusBeanList[i].product.product_basic_category
                // The chosen coupon and currency passed in are repeated on every item.
                itemsData.coupon = chooseCouponId
                itemsData.currency = currency
                itemsData.promotion_id = skusBeanList[i].activity_id
                // The SKU price is a nested object, and its value string is converted the same way
                // as the order value.
                itemsData.price = STY_NumberUtils.piceDouble(skusBeanList[i].price.value)
                itemsData.quantity = skusBeanList[i].quantity
                itemsDatas.add(itemsData)
            }
        }
        fireBaseDealWithData.items = itemsDatas
        return fireBaseDealWithData
    }
}
