/*
 * Writes the value into the shared double holder only when it is a Double.
 */
package com.talrenor.DalrizoFashion.ui.activity

import kotlin.jvm.internal.Ref

internal class DoubleRefSetter(
    private val result: Ref.DoubleRef
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        if (v is Double) {
            result.element = v
        }
    }
}
