/*
 * Appends each quantity string and adds its integer value to the running total. For example, "2"
 * then "3" leaves a total of 5.
 */
package com.talrenor.DalrizoFashion.ui.activity

import kotlin.jvm.internal.Ref

internal class QuantityCollector(
    private val quantities: Ref.ObjectRef<ArrayList<String>?>,
    private val quantitySum: Ref.IntRef
) : (String) -> Unit {
    override fun invoke(q: String) {
        quantities.element!!.add(q.toString())
        quantitySum.element += Integer.parseInt(q)
    }
}
