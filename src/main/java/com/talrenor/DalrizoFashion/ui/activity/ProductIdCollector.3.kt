package com.talrenor.DalrizoFashion.ui.activity

import kotlin.jvm.internal.Ref

/**
 * Appends to the list held by the shared ref, so the caller sees the added ids.
 */
internal class ProductIdCollector(private val items: Ref.ObjectRef<ArrayList<String>>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        items.element.add("$it")
    }
}
