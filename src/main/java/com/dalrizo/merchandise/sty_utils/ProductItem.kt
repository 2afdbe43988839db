package com.dalrizo.merchandise.sty_utils

/**
 * One product of a Firebase item list (view_item_list, purchase): FireBaseDataUtils.buildItemsList reads these fields
 * into STY_FireBaseData.ItemsData; the payment screens parse it from the stored "products" JSON.
 */
class ProductItem {
    @JvmField var itemId: String? = null
    @JvmField var itemName: String? = null
    @JvmField var promotionId: String? = null
    @JvmField var price: String? = null
    @JvmField var quantity: String? = null
    @JvmField var index: Int = 0
    @JvmField var itemVariant: String? = null
}
