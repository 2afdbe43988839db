/*
 * Login callback that ignores both outcomes, for calls whose result the caller does not need.
 */
package com.dalrizo.thirdPartyPlatform.activity

import callback.LoginCallback

/**
 * 空实现
 */
class NoOpLoginListener: LoginCallback {

    override fun error(errorCode: String?, errorMsg: String?, errorInfo: Any?) {
        print("")
    }

    override fun success(info: Any?) {
        print("")
    }
}
