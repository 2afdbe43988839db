/*
 * Accepts the change-password flag and takes no action for either value.
 */
package com.dalrizo.mecomponent.sty_ui

object ChangePasswordEventHandler : Function1<Boolean,Unit> {
    override fun invoke(changed: Boolean) {
    }
}
