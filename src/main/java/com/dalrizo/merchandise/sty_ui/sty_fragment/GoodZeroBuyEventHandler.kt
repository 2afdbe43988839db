/*
 * A (String) -> Unit callback whose invocation ignores its value.
 */
package com.dalrizo.merchandise.sty_ui.sty_fragment

internal object GoodZeroBuyEventHandler : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
