/*
 * Appends part to the shared string in ref with no separator before it.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import kotlin.jvm.internal.Ref

class ShippingAddressAppender1(private val ref: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(part: String) {
        ref.element = ref.element.plus(part)
    }
}
