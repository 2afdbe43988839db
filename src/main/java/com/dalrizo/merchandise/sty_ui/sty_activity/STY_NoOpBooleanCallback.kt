/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

internal object STY_NoOpBooleanCallback : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
    }
}
