/*
 * Calls the personal center's uiBtnAll only when invoked with true, and false does nothing.
 */
package com.dalrizo.mecomponent.sty_ui

class AllToggle(private val personalCenter: STY_PersonalCenterView) : Function1<Boolean,Unit> {
    override fun invoke(inInvoke: Boolean) {
        if (inInvoke) {
            personalCenter.uiBtnAll()
        }
    }
}
