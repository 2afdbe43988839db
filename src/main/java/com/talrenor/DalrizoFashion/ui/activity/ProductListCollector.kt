/*
 * Walks a value expected to be an ArrayList of maps and passes each map element's "product_id"
 * lookup to getIfPresent with a ProductIdCollector that shares the same list reference; other
 * values are skipped.
 */
package com.talrenor.DalrizoFashion.ui.activity

import com.dalrizo.commonbase.sty_extension.getIfPresent
import kotlin.jvm.internal.Ref

internal class ProductListCollector(private val products: Ref.ObjectRef<ArrayList<String>>) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        (it as? ArrayList<*>)?.let { it1 ->
            it1.forEach { product ->
                (product as? Map<*, *>)?.getIfPresent(
                    key = "product_id",
                    onPresent = ProductIdCollector(products)
                )
            }
        }
    }
}
