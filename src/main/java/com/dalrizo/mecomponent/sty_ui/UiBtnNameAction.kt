/*
 * A private function object on a Boolean whose invoke does no work.
 */
package com.dalrizo.mecomponent.sty_ui

private object UiBtnNameAction : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }

}
