/*
 * Appends each price string to the shared list, which must be non-null.
 */
package com.talrenor.DalrizoFashion.ui.activity

import kotlin.jvm.internal.Ref

internal class PriceCollector(private val prices: Ref.ObjectRef<ArrayList<String>?>) : (String) -> Unit {
    override fun invoke(p: String) {
        prices.element!!.add(p.toString())
    }
}
