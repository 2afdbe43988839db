/*
 * Calls the personal center's uiBtnWallet only when invoked with true, and false is ignored.
 */
package com.dalrizo.mecomponent.sty_ui

class WalletToggle(private val personalCenter: STY_PersonalCenterView) : Function1<Boolean,Unit> {
    override fun invoke(allowed: Boolean) {
        if (allowed){
            personalCenter.uiBtnWallet()
        }
    }
}
