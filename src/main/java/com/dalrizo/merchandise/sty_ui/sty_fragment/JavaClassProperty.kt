/*
 * Returns a value's runtime Java class, and a null value throws NullPointerException.
 */
package com.dalrizo.merchandise.sty_ui.sty_fragment

internal object JavaClassProperty : (Any?) -> Class<*> {
    override fun invoke(value: Any?): Class<*> {
        return value!!.javaClass
    }
}
