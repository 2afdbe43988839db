/*
 * Launch screen that sets up the session and then hands off to the opening ad page. onCreate
 * closes at once if other activities are already tracked. Otherwise it clears card fields kept in
 * storage and sends a launch page-view trace. It then chains network requests: domain if none is
 * stored, then ad data, menu, settings, dictionary and user tags, ending in openOpeningAd, which
 * finishes this screen. Token refresh runs beside that chain, and any data URI on the launch
 * intent is captured into intentUri and handed to StreamSdk once the SDK is initialised.
 */
package com.dalrizo.app.sty_activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast
import app.settings.cache.ResponseSettingsCache
import app.stream.ResultListener
import app.stream.StreamSdk
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.app.R
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_base.STY_BaseApplication
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.logWtf
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_logevent.service.log.ChicvTraceProvider
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_logevent.service.userAgent.STY_ChicvUserAgentDataManager
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_ActivityMultipleManager
import com.dalrizo.commonbase.sty_utils.STY_BackLiveChatUtils
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_NetWorkUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.commonbase.sty_utils.STY_UserTagUtils
import com.dalrizo.homecomponent.ui.STY_AdPopWinDialog
import com.dalrizo.merchandise.sty_utils.CartCheckoutUtils
import cart.CartItem

/**
 * <p> 说明: 启动页
 */
@Route(path = "/home/start_page")
class STY_StartPageActivity : STY_BaseAppActivity() {
    /**
     * Set to this only on the non-finishing path of onCreate, where it is passed as both context
     * arguments to getAppNewMenu.
     */
    lateinit var _activity: STY_BaseAppActivity
    /**
     * Stays empty when the launch intent carries no data URI, and an empty value skips
     * StreamSdk.processUrl.
     */
    var intentUri: String = ""

    override fun getPageTag(): String = TraceDpType.LAUNCH.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appTraceProviderReturn = ChicvTraceProvider
        // Creates a TraceData only when the provider holds none, so any existing trace state is
        // kept and the launch trace below has a value to use.
        if (appTraceProviderReturn.providerChicvTrace.value == null) {
            appTraceProviderReturn.providerChicvTrace.value = ChicvTraceProvider.TraceData()
        }
        // With more than one tracked activity this screen just finishes, and none of the startup
        // chain runs; the intent handling after this branch still runs.
        if (STY_ActivityMultipleManager.activities.size > 1) {
            finish()
        } else {
            _activity = this
            setContentView(R.layout.activity_startpage)
            _activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            STY_UserSPUtils.getInstance().put("appVersion",false)
            STY_ChicvUserAgentDataManager.getAppInstallId()
            STY_ChicvUserAgentDataManager.getAppStartupId()

            // Blanks the four stored Stripe card fields on every launch, so card number, expiry,
            // CVC and name from an earlier session are not carried over.
            STY_UserSPUtils.getInstance().put("StripeCardNumberString","")
            STY_UserSPUtils.getInstance().put("StripeMMYYString","")
            STY_UserSPUtils.getInstance().put("StripeCVCString","")
            STY_UserSPUtils.getInstance().put("StripeNameString","")
            STY_BackLiveChatUtils().backLiveChat()

            // Marks this start as a plain open with an empty parameter.
            STY_UserSPUtils.getInstance().put("startup_type","open")
            STY_UserSPUtils.getInstance().put("startup_param","")

            STY_ChicvTraceLogManager.sendTraceData(
                type = TraceType.PAGE_VIEW,
                event = TraceEvent.NODATA,
                params = emptyMap<String, String>(),
                dp = TraceDpType.LAUNCH,
                logType = TraceLogType.LAUNCH,
                eventType = TraceEventType.MONITOR,
                paramsData = mapOf(
                    "page_id" to "page_launch",
                    "page_name" to "page_launch"
                )
            )

            // An empty APP_SITE means no domain is stored yet. The domain is fetched first, then
            // the same ad, menu and settings chain runs. Token refresh happens in both branches.
            if (STY_UserSPUtils.getInstance().getString("APP_SITE").isEmpty()) {
                // The callback ignores both response and success, so the ad, menu and settings
                // chain runs even when the domain request fails.
                STY_NetAppSettings.getAppDomain(null) { response, success ->
                    STY_AdPopWinDialog.loadAdPopData { }
                    // Resets the poster flag before the menu request starts.
                    STY_UserSPUtils.getInstance().put("app_adPagePosterNewMenu", false)
                    STY_NetSettings.getAppNewMenu(
                        _activity,
                        _activity,
                        1
                    ) { response, success ->
                        LogUtils.wTag("dassadsadsa", response)
                        // In this branch only a non-null menu response leads on to
                        // loadNetSettings; a null one leads to no further call.
                        if (response != null) {
                            loadNetSettings()
                        }
                    }
                    // These two run right after the menu request is started, without waiting for
                    // its callback.
                    refreshToken()
                    loadLocalSettings()
                }
            } else {
                STY_AdPopWinDialog.loadAdPopData { }
                STY_UserSPUtils.getInstance().put("app_adPagePosterNewMenu", false)
                STY_NetSettings.getAppNewMenu(_activity, _activity, 1) { response, success ->
                    if (response != null) {
                        loadNetSettings()
                    } else {
                        // A null menu response skips network settings and goes straight to the
                        // opening ad page.
                        openOpeningAd()
                    }
                }
                refreshToken()
                loadLocalSettings()
            }
        }

        // Must run before the processUrl check below, because it is the only place that fills
        // intentUri.
        intent?.let { handleIntentUri(it) }
        LogUtils.wTag("dsasddssddsadsad",intentUri.toString())
        // The SDK is initialised with the string stored under "stripe_sdk_init" on every create,
        // before any URL is processed.
        StreamSdk.init(STY_BaseApplication.getInstance(),STY_UserSPUtils.getInstance().getString("stripe_sdk_init"))
        if (!TextUtils.isEmpty(intentUri))
        // Products returned for the URI are sent to cart checkout; any other result is shown as a
        // short toast of its description.
        StreamSdk.processUrl(intentUri, object : ResultListener {
            override fun onProducts(cart: List<CartItem>) {
                CartCheckoutUtils.checkoutCart(this@STY_StartPageActivity.activityContext, cart)
            }

            override fun onResult(code: String, des: String) {
                Toast.makeText(this@STY_StartPageActivity.activityContext, des, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Left with an empty body, so a call to it does nothing on this screen.
     */
    override fun checkAppVersion() {
    }

    override fun onDestroy() {
        // Unregisters this activity from the network state receiver before the base teardown.
        STY_NetWorkUtils.netStateReceiver.removeFromObj(this)
        super.onDestroy()
    }

    /**
     * Runs only for a logged-in user. A returned token model stores the access token and token
     * type, then auth/me logs the user's email into StreamSdk and refreshes the cart count. A null
     * model stores nothing and skips auth/me.
     */
    fun refreshToken() {
        if (STY_GlobalFunc.hasLogin()) {
            NetUser.netUpdateToken(null) { tokenModel, success ->
                "当前tokenModel: $success".logWtf()
                "当前tokenModel1: ${tokenModel != null}".logWtf()
                tokenModel?.let {
                    tokenModel.access_token?.let {
                        "当前tokenModel2: ***".logWtf()
                        STY_UserSPUtils.getInstance().put("ACCESS_TOKEN", it)
                    }
                    tokenModel.token_type?.let {
                        "当前tokenModel2: $it".logWtf()
                        STY_UserSPUtils.getInstance().put("TOKEN_TYPE", it)
                    }
                    NetUser.netAuthMe(null) { authMeModel, success ->
                        StreamSdk.login(authMeModel?.email)
                        STY_CartNumGetUtils.cartNumGet(1,true)
                    }
                }
            }
        }
    }

    /**
     * Language and currency requests fire with empty callbacks. Only a non-null settings response
     * leads on to the dictionary request, user tags and the opening ad. A null response, or a null
     * task scope, leaves this screen open.
     */
    fun loadNetSettings() {
        STY_NetSettings.netLanguage(null) { _, _ -> }
        STY_NetSettings.netCurrencyCountry(null) { _, _ -> }
        STY_UserSPUtils.getInstance().put("app_adPagePosterCallback",false)
        LogUtils.wTag("dsaddsdssda","dsadsadsdsa")
        STY_NetAppSettings.netSettings(null,1){ response, success ->
            "请求${if (response!=null) "成功" else "失败"}".logWtf()
            response?.let {
                getTaskScope()?.runWithMain {
                    STY_BaseApi.get(
                        STY_Api.dictionary,
                        DictionarySuccessCallback(),
                        null
                    )
                    STY_UserTagUtils().userTagData()
                    STY_MyCoroutineScope().runWithIO {
                    }
                    // Called last in this block, after the dictionary and user tag requests have
                    // been started.
                    openOpeningAd()
                }
            }
        }
    }
    /**
     * 加载本地缓存配置
     */
    fun loadLocalSettings() {
        // Reads the cached settings provider value inside the task scope's IO runner; a null scope
        // skips it.
        getTaskScope()?.runWithIO {
            val config = ResponseSettingsCache.responseSettingsProvider.value
        }
    }
    /**
     * Every path of the startup chain ends here: the stored language is applied, the opening ad
     * route is opened, and finish removes this screen from the back stack.
     */
    fun openOpeningAd() {
        STY_GlobalFunc.switchLanguage(STY_CommonSettingsData.getLanguageCode(), false)
        STY_ARouterUtil.schemeUrlActivity("/home2/opening_ad".toUri())
        finish()
    }
    fun handleIntentUri(intent: Intent?) {
        if (intent == null) return
        val data = intent.data
        if (data != null) {
            val uriDomain = data.authority
            val uriRoute = data.path
            val uriParams = data.query
            val uriString = data.toString()
            intentUri = uriString
        }
    }
}
