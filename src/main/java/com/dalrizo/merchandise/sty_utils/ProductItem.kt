package com.dalrizo.merchandise.sty_utils

/**
 * One product of a Firebase item list (view_item_list, purchase): FireBaseDataUtils.buildItemsList reads these fields
 * into STY_FireBaseData.ItemsData; the payment screens parse it from the stored "products" JSON.
 */
class ProductItem {
    var itemId: String? = null
    var itemName: String? = null
    var promotionId: String? = null
    var price: String? = null
    var quantity: String? = null
    var index: Int = 0
}
