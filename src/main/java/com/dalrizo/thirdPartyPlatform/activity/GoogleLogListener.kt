/*
 * Login callback that only writes Google outcomes to the log: errorInfo on error, info on success,
 * with codes and messages dropped.
 */
package com.dalrizo.thirdPartyPlatform.activity

import callback.LoginCallback
import com.dalrizo.commonbase.sty_extension.logWtf

class GoogleLogListener : LoginCallback {

    override fun error(errorCode: String?, errorMsg: String?, errorInfo: Any?) {
        logWtf("google error $errorInfo")
    }

    override fun success(info: Any?) {
        logWtf("google success $info")
    }
}
