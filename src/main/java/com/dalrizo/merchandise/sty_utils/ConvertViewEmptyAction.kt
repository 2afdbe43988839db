/*
 * A shared no-op () -> Unit action whose invoke does nothing.
 */
package com.dalrizo.merchandise.sty_utils

internal object ConvertViewEmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
