/*
 * Calls the personal center's uiBtnShipped only when invoked with true, and false is ignored.
 */
package com.dalrizo.mecomponent.sty_ui

class ShippedToggle(private val personalCenter: STY_PersonalCenterView) : Function1<Boolean,Unit> {
    override fun invoke(it: Boolean) {
        if (it){
            personalCenter.uiBtnShipped()
        }
    }
}
