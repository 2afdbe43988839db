/*
 * Appends each product id to the shared list, which must already be non-null.
 */
package com.talrenor.DalrizoFashion.ui.activity

import kotlin.jvm.internal.Ref

internal class ProductIdCollector(private val ids: Ref.ObjectRef<out ArrayList<String>?>): (String) -> Unit {
    override fun invoke(p: String) {
        ids.element!!.add(p.toString())
    }

}
