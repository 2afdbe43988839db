/*
 * Appends each string it receives to the list in the shared holder, which must already be
 * non-null.
 */
package com.talrenor.DalrizoFashion.ui.activity

import kotlin.jvm.internal.Ref

internal class CategoryCollector(private val categories: Ref.ObjectRef<ArrayList<String>?>) : (String) -> Unit {
    override fun invoke(c: String) {
        categories.element!!.add(c.toString())
    }
}
