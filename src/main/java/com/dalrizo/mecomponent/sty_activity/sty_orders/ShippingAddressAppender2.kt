/*
 * Appends part to the shared string in ref, preceded by a comma and a space.
 */
package com.dalrizo.mecomponent.sty_activity.sty_orders

import kotlin.jvm.internal.Ref

class ShippingAddressAppender2(private val ref: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(part: String) {
        ref.element = ref.element.plus(", $part")
    }
}
