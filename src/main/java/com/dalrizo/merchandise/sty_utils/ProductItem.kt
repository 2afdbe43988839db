/*
 * A plain Gson model with public JVM fields. The four annotated fields map snake_case JSON keys,
 * while price, quantity, index and itemVariant use their own names as keys.
 */
package com.dalrizo.merchandise.sty_utils

import com.google.gson.annotations.SerializedName

/**
 * One product of a Firebase item list (view_item_list, purchase): FireBaseDataUtils.buildItemsList reads these fields
 * into STY_FireBaseData.ItemsData; the payment screens parse it from the stored "products" JSON, whose keys are the
 * serialized names.
 */
class ProductItem {
    @JvmField @SerializedName("product_id") var itemId: String? = null
    @JvmField @SerializedName("product_name") var itemName: String? = null
    @JvmField @SerializedName("product_basic_category") var itemCategory: String? = null
    @JvmField @SerializedName("activity_id") var promotionId: String? = null
    @JvmField var price: String? = null
    @JvmField var quantity: String? = null
    /**
     * index stays 0 when the JSON has no index key.
     */
    @JvmField var index: Int = 0
    @JvmField var itemVariant: String? = null
}
