/*
 * Login callback that only writes Facebook outcomes to the log: errorInfo on error, info on
 * success, with codes and messages dropped.
 */
package com.dalrizo.thirdPartyPlatform.activity

import callback.LoginCallback
import com.dalrizo.commonbase.sty_extension.logWtf

class FacebookLogListener : LoginCallback {

    override fun error(errorCode: String?, errorMsg: String?, errorInfo: Any?) {
        logWtf("facebook error $errorInfo")
    }

    override fun success(info: Any?) {
        logWtf("facebook success $info")
    }

}
