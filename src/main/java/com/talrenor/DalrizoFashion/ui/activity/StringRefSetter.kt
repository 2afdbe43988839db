/*
 * Writes the value into the shared string holder only when it is a String.
 */
package com.talrenor.DalrizoFashion.ui.activity

import kotlin.jvm.internal.Ref

internal class StringRefSetter(
    private val result: Ref.ObjectRef<String?>
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        if (v is String) {
            result.element = v
        }
    }
}
