/*
 * Runs one-time process startup and keeps a process-wide network flag in the companion object.
 * goWithApp sets the page queue blacklist to the main activity's simple name, registers the
 * network receiver, and seeds the flag from a live check. It then refreshes the stored token when
 * a user is logged in. Finally, on an IO coroutine, it shows the ad popup, fetching the app domain
 * first when none is saved. The flag must be set before that coroutine reads it.
 */
package com.dalrizo.app

import com.dalrizo.app.sty_application.STY_AppMainApplication
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_NetWorkUtils
import com.dalrizo.commonbase.sty_utils.STY_PageQueueUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.homecomponent.ui.STY_AdPopWinDialog

class STY_StartupManager {

    companion object {
        /**
         * Starts false and is shared by every caller in the process until a setter call changes
         * it.
         */
        private var networkConnected = false

        fun isNetworkConnected(): Boolean {
            return networkConnected
        }

        fun setNetworkConnected(connected: Boolean) {
            networkConnected = connected
        }

        fun goWithApp(app: STY_AppMainApplication) {
            //设置黑名单
            STY_PageQueueUtils.setBlackList(listOf(STY_MainActivity::class.simpleName!!))
            //注册网络检测监听
            STY_NetWorkUtils.registerReceiver(app)

            // If the check throws, the exception is swallowed, the flag keeps its previous value
            // and no toast is shown.
            try {
                setNetworkConnected(STY_NetWorkUtils.isNetworkConnected(app))
                "当前网络连接: ${isNetworkConnected()}".logWtf()
                if (!isNetworkConnected()) {
                    app.getStringRes(R.string.sty_commonbase_network_The_current_network_is_disconnected).toastLong()
                }
            } catch (e: Exception) {

            }

            //更新token
            if (STY_GlobalFunc.hasLogin()) {
                NetUser.netUpdateToken(null) { model, tokenModel ->
                    "当前tokenModel: $tokenModel".logWtf()
                    "当前tokenModel1: $model".logWtf()
                    // When the first callback argument is null, nothing is stored and netAuthMe is
                    // not called; each non-null field is saved under its fixed key before
                    // netAuthMe runs.
                    model?.let { tokenModel ->
                        tokenModel.access_token?.let {
                            "当前tokenModel2: $it".logWtf()
                            STY_UserSPUtils.getInstance().put("ACCESS_TOKEN", it)
                        }
                        tokenModel.token_type?.let {
                            "当前tokenModel2: $it".logWtf()
                            STY_UserSPUtils.getInstance().put("TOKEN_TYPE", it)
                        }
                        NetUser.netAuthMe(null, null)
                    }
                }
            }

            //设置域名
            STY_MyCoroutineScope().runWithIO {
                val appSite = STY_UserSPUtils.getInstance().getString("APP_SITE")
                // When offline, neither the domain fetch nor the popup happens.
                if (isNetworkConnected()){
                    // An empty saved site means the popup waits for getAppDomain's callback;
                    // otherwise it shows at once.
                    if (appSite.isEmpty()){
                        STY_NetAppSettings.getAppDomain(null) { _, _ ->
                            STY_AdPopWinDialog.showAdPopWin { }
                        }
                    }else{
                        STY_AdPopWinDialog.showAdPopWin { }
                    }
                }

            }
        }


        fun goWithMain(activity: STY_MainActivity) {
            STY_MyCoroutineScope().runWithIO {
            }
        }
    }
}
