/*
 * Writes a fixed message through logWtf on every call, and the auth-me response itself is not
 * read.
 */
package com.dalrizo.mecomponent.sty_ui

import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_net.NetUser

object AuthMeLogger : (NetUser.ResponseAuthMe?)->Unit{
    override fun invoke(authMe: NetUser.ResponseAuthMe?) {
        "用户数据来了".logWtf()
    }
}
