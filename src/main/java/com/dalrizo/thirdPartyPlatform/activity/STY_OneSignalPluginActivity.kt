/*
 * Takes a deep link from the "deeplink" extra, starts the login flow after a 300 ms delay, and
 * waits for a LoginStateEvent on the main thread. After a logged-in result it routes to the orders
 * page, the coupon page or the general deep-link handler, depending on the link text. Every other
 * outcome just closes the screen. Registering with EventBus in onCreate is paired with
 * unregistering in onDestroy.
 */
package com.dalrizo.thirdPartyPlatform.activity

import android.os.Bundle
import android.os.Handler
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_UriParams
import events.LoginStateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * OneSignal三方跳转的中转页面
 */
class STY_OneSignalPluginActivity : STY_BaseAppActivity() {
    var deepLink: String? = null
    /**
     * Parsed from deepLink in onCreate and passed on only in the general routing branch.
     */
    var uriParams: Map<String, String>? = null
    /**
     * 登录状态回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOneSignalEvent(event: LoginStateEvent?) {
        // A null event is handled like a failed login and closes the screen.
        if (event == null) {
            finish()
            return
        }
        LogUtils.wTag("fsdfdfsfdss", event.isLogin())
        // The order check runs first, so a link containing both the order and coupon paths opens
        // the orders page; each branch finishes the activity after routing.
        if (event.isLogin()) {
            //oneSignal我的订单跳转
            if (!deepLink.isNullOrEmpty() && deepLink?.contains(STY_DeepPath.my_order) == true) {
                STY_ARouterUtil.schemeUrlActivityWithArgs(
                    "/order/myOrders".toUri(),
                    mapOf("Action" to STY_GlobalVariable.OrderType.All)
                )
                finish()
            } else if (!deepLink.isNullOrEmpty() && deepLink?.contains(STY_DeepPath.coupon_index) == true) {
                STY_ARouterUtil.schemeUrlActivity(
                    STY_ARouterUriConversion.conversion("/me/myCoupon")
                )
                finish()
            } else {
                STY_DeepPathLinkUtil.deepPathHome(
                    mContext,
                    deepLink,
                    null,
                    null,
                    uriParams,
                    null
                )
                finish()
            }
        } else {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes before the delayed login call so that the resulting LoginStateEvent
        // can reach loginOneSignalEvent.
        STY_EventBusUtil.register(this)
        deepLink = intent.getStringExtra("deeplink")
        uriParams = STY_UriParams.getUriParams(deepLink)
        Handler().postDelayed({
            goToLogin(this)
        }, 300)
    }
    private fun goToLogin(activity: STY_OneSignalPluginActivity) {
        STY_GlobalFunc.toLogin(activity.mContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        STY_EventBusUtil.unregister(this)
    }
}
