/*
 * Copies each Double it is invoked with into the shared DoubleRef and ignores null or non-Double
 * arguments.
 */
package com.talrenor.DalrizoFashion.ui.activity

import kotlin.jvm.internal.Ref

class RevenueCollector(private val revenue: Ref.DoubleRef) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val revenue = it as? Double
        if(revenue!=null){
            this.revenue.element = revenue
        }
    }
}
