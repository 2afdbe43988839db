/*
 * Walks a products value and, for each map element, hands product_id, category, quantity and price
 * to getIfPresent with the matching collector. Because every collector shares the caller's
 * holders, the four lists and the quantity total build up across all products. Input that is not
 * an ArrayList, and elements that are not maps, are skipped. The lists must already be non-null.
 */
package com.talrenor.DalrizoFashion.ui.activity

import com.dalrizo.commonbase.sty_extension.getIfPresent
import kotlin.jvm.internal.Ref

internal class ProductsCollector(
    private val ids: Ref.ObjectRef<ArrayList<String>?>,
    private val categories: Ref.ObjectRef<ArrayList<String>?>,
    private val quantities: Ref.ObjectRef<ArrayList<String>?>,
    private val quantitySum: Ref.IntRef,
    private val prices: Ref.ObjectRef<ArrayList<String>?>
) : (Any?) -> Unit {
    override fun invoke(products: Any?) {
        if (products is ArrayList<*>) {
            for (product in products) {
                if (product is Map<*, *>) {
                    product.getIfPresent("product_id", ProductIdCollector(ids))
                    product.getIfPresent("category", CategoryCollector(categories))
                    product.getIfPresent("quantity", QuantityCollector(quantities, quantitySum))
                    product.getIfPresent("price", PriceCollector(prices))
                }
            }
        }
    }
}
