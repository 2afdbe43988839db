/*
 * Receives an auth-me response with its raw JSON and does nothing with them.
 */
package com.dalrizo.mecomponent.sty_ui

import com.dalrizo.commonbase.sty_net.NetUser

object NetAuthMeHandler : Function2< NetUser.ResponseAuthMe?,String?,Unit> {
    override fun invoke(response: NetUser.ResponseAuthMe?, json: String?) {
    }
}
