package com.talrenor.DalrizoFashion.ui.activity

import com.dalrizo.commonbase.sty_extension.getIfPresent
import kotlin.jvm.internal.Ref

/**
 * Appends each product_id found in a list of maps to the list held through the Ref, so the caller
 * sees the additions. Non-map entries are skipped.
 */
class ProductIdCollector(private val productIds: Ref.ObjectRef<ArrayList<String>>) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (it as? ArrayList<*>)?.forEach {
            (it as? Map<String, Any>)
                ?.getIfPresent("product_id") { item: String ->
                    productIds.element.add(item.toString())
                }
        }
    }
}
