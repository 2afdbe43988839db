package com.talrenor.DalrizoFashion.ui.activity

import kotlin.jvm.internal.Ref

/**
 * Sets the shared revenue only when the value is a Double; anything else leaves it unchanged.
 */
internal class RevenueCollector(private val revenue: Ref.DoubleRef) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        (it as? Double)?.let { it1 -> revenue.element = it1 }
    }
}
