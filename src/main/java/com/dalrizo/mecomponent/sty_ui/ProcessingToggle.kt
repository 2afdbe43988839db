/*
 * Calls the personal center's uiBtnProcessing only when invoked with true, and false is ignored.
 */
package com.dalrizo.mecomponent.sty_ui

class ProcessingToggle(private val personalCenter: STY_PersonalCenterView) : Function1<Boolean, Unit> {
    override fun invoke(allowed: Boolean) {
        if (allowed){
            personalCenter.uiBtnProcessing()
        }
    }
}
