/*
 * Runs one Google or Facebook sign-in, chosen by the "Action" route argument, and then finishes
 * itself. onCreate reads the argument and calls init. init builds both plugins and, 100 ms later,
 * registers the logout listener, initializes Google and calls toLogin. On a provider success, the
 * plugin's result map becomes a result model and the credentials go to the backend through
 * NetUser; a non-null reply stores login state, blanks saved card and live chat fields, logs in to
 * StreamSdk, refreshes cart and wallet and records analytics, after which toLogin posts
 * LoginSuccessEvent. Sign-in responses reach the plugins through onActivityResult, which forwards
 * them.
 */
package com.dalrizo.thirdPartyPlatform.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getActivityArgs
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.logWarn
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.commonbase.sty_utils.STY_WalletUtils
import com.dalrizo.thirdPartyPlatform.R
import com.dalrizo.thirdPartyPlatform.databinding.ThirdpartyplatformActivityThirdloginBinding
import com.dalrizo.thirdPartyPlatform.facebooksignin.STY_FacebookLoginBehavior
import com.dalrizo.thirdPartyPlatform.model.STY_FacebookResult
import com.dalrizo.thirdPartyPlatform.model.STY_GoogleResult
import callback.LoginCallback
import facebookauth.FacebookLoginPlugin
import app.stream.StreamSdk
import googlesignin.GoogleSignInPlugin
import events.LoginSuccessEvent

@Route(path = "/third/thirdLogin")
class STY_ThirdLoginActivity : STY_BaseAppActivity() {
    /**
     * View binding for the layout. Its backgroundLayout acts as the tap-to-close area set up in
     * init.
     */
    private lateinit var binding: ThirdpartyplatformActivityThirdloginBinding
    /**
     * Set to this in onCreate. It is the context for string lookups, backend calls and closePage
     * inside the anonymous callbacks, and the key onDestroy uses to remove the logout listener.
     */
    private lateinit var activity: STY_BaseAppActivity
    //类型 google 或者 facebook
    private var action :String? =null
    //谷歌账号登录
    private var googleLogin: GoogleSignInPlugin?= null
    //fb 账号登录
    private var facebookLogin: FacebookLoginPlugin? = null
    //登出通知
    private val providerLogoutAccount: STY_Provider<NetUser.ResponseLogoutAccount> = NetUser.providerLogoutAccount

    /**
     * Order matters here: action must be read from the route arguments before init, because init
     * schedules toLogin, which branches on it.
     */
    override fun onCreate(  savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        binding = ThirdpartyplatformActivityThirdloginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        STY_Tools.setImmersivestatusBar(this, true)
        STY_Tools.setImmersiveNavigationBar(this, true)
        // With no arguments, or with an "Action" other than "Google" or "Facebook", no sign-in
        // starts and the page closes only when the background is tapped.
        getActivityArgs()?.let {
            // The as String? cast throws ClassCastException if the argument is present but not a
            // String. This line runs outside init's try.
            this.action = it["Action"] as String?
        }
        init()
    }

    /**
     * Removes the listener added in initPlugin, keyed by the same activity reference, before
     * super.onDestroy, so the shared provider no longer holds this activity's listener.
     */
    override fun onDestroy() {
        //取消注册登出
        providerLogoutAccount.removeFromObj(activity)
        // Undoes the immersive status bar and navigation bar settings applied in onCreate.
        STY_Tools.setImmersivestatusBar(this, false)
        STY_Tools.setImmersiveNavigationBar(this, false)
        super.onDestroy()
    }
    fun init (){
        // Any exception during setup is swallowed with no log. If it happens before the delayed
        // block is scheduled, no sign-in starts and only the background tap can close the page.
        try {
            binding.backgroundLayout.let { layout ->
                layout.isEnabled = false
                // Background taps are ignored for the first 1000 ms. After that, a tap calls
                // finish directly, without closePage's 100 ms delay.
                STY_MyCoroutineScope(this).delayedWithMain(1000L) {
                    layout.isEnabled = true
                }
                layout.setOnClickListener {
                    finish()
                }
            }
            //google & facebook 插件注册
            googleLogin = GoogleSignInPlugin(this)
            // Both plugins are created whatever the action, so onActivityResult and the logout
            // listener can reach either one.
            facebookLogin = FacebookLoginPlugin(this)
            //延时后注册插件监听并登录
            STY_MyCoroutineScope(this).delayedWithMain(100L) {
                //登出 注册
                initPlugin()
                // initPlugin runs before toLogin, so Google's initialize call is issued before
                // signIn. Both wait 100 ms after init and run on the main thread.
                toLogin()
            }

        } catch (e: Exception) {
        }
    }
    /**
     * 登出通知
     */
    private fun initPlugin() {
        // Fires for each logout response from the shared provider. Only a non-null response with
        // result true signs out of both providers, and each sign-out has its own try so that a
        // Google exception still lets the Facebook logout run.
        providerLogoutAccount.addListener(this){
            if (it != null && it.result){
                try {
                    googleLogin?.signOut(GoogleLogListener())
                } catch (e: Exception) {
                    logWtf("google exception $e")
                }
                try {
                    facebookLogin?.logOut(FacebookLogListener())
                } catch (e: Exception) {
                    logWtf("facebook exception $e")
                }
            }
        }
        // The no-op callback discards the result of Google initialization, so sign-in proceeds
        // whatever it reports.
        googleLogin?.initialize(NoOpLoginListener())

    }

    /**
     * 登录状态
     */
    private fun toLogin(){
        // Matching is exact and case-sensitive; for example, "google" starts nothing.
        if (action == "Google"){
            loginGoogle {
                if (it){
                    // The callbacks below pass true only after the backend accepted the provider
                    // credentials, so LoginSuccessEvent is never posted for a cancelled, failed or
                    // rejected sign-in.
                    STY_EventBusUtil.post(LoginSuccessEvent())
                }
            }
        }else if(action == "Facebook"){
            loginFacebook {
                if (it){
                    // Both branches post the same event type, so receivers cannot tell from the
                    // event which provider was used.
                    STY_EventBusUtil.post(LoginSuccessEvent())
                }
            }
        }
    }
    /**
     * facebook 登录
     */
    private fun loginFacebook(callback: ((Boolean)->Unit)? = null) {
        // The Facebook flow has two steps. logIn yields the access-token map, then getUserData
        // fetches the profile, and only after that is the backend called.
        facebookLogin?.logIn(STY_FacebookLoginBehavior.DIALOG_ONLY, object : LoginCallback {

            override fun error(errorCode: String?, errorMsg: String?, errorInfo: Any?) {
                // The caller is told false before any message is shown.
                STY_Tools.tryCatch { callback?.invoke(false) }
                // A null errorCode shows nothing and logs nothing, but the page still closes at
                // the end.
                if (errorCode!=null){
                    when (errorCode) {
                        "CANCELLED" -> {
                            // A user cancel gets its own string resource and no trace event.
                            activity.getStringRes(R.string.sty_commonbase_third_User_Cancel).let {
                                it.logWarn()
                                it.toastLong()
                            }
                        }
                        "FAILED" -> {
                            activity.getStringRes(R.string.sty_commonbase_third_login_error_tips).let {
                                it.logWarn()
                                it.toastLong()
                            }
                            // The failure trace is sent only when errorMsg is non-null. A FAILED
                            // outcome with no message shows the toast but is not traced.
                            if (errorMsg != null) {
                                errorMsg.logWarn()
                                STY_ChicvTraceLogManager.sendTraceData(
                                    type = TraceType.CLICK,
                                    event = TraceEvent.LOGIN_THIRD,
                                    params = hashMapOf(
                                        "login_type" to "FacebookLogin",
                                        "login_third_name" to "Facebook",
                                        "status" to "f",
                                        "error_code" to errorCode.toString(),
                                        "error_msg" to errorMsg,
                                    ),
                                    dp = TraceDpType.LOGIN_REGISTER_DP,
                                    logType = TraceLogType.EVENT,
                                    eventType = TraceEventType.BEHAVIOR,
                                    paramsData = hashMapOf(
                                        "bussiness" to TraceBussiness.login.value,
                                        "page_id" to "page_login_register",
                                        "page_name" to "page_login_register",
                                        "page_title" to "Facebook",
                                        "event_id" to "login_result",
                                    )
                                )
                            }
                        }
                        else -> {
                            // Any other error code shows the generic tip and is not traced.
                            activity.getStringRes(R.string.sty_commonbase_third_login_error_tips).let {
                                it.logWarn()
                                it.toastLong()
                            }
                        }
                    }
                }


                // Reached for every error outcome, including a null errorCode.
                closePage()
            }

            override fun success(info: Any?) {
                // A null or non-Map info leaves the page open, and the caller is never called
                // back. Only an exception while parsing closes the page here.
                if (info != null) {
                    try {
                        (info as? Map<*, *>)?.let {
                            STY_FacebookResult().apply {
                                // Values are converted through their string form, so 1700 or
                                // "1700" both become 1700L. A non-numeric value throws
                                // NumberFormatException, which the catch below turns into
                                // closePage.
                                expires = it["expires"]?.toString()?.toLong()
                                // The cast accepts only an ArrayList. Any other list type throws
                                // ClassCastException, which is also caught below.
                                declinedPermissions = it["declinedPermissions"]?.let { permissions -> permissions as ArrayList<*> }
                                lastRefresh = it["lastRefresh"]?.toString()?.toLong()
                                applicationId = it["applicationId"]?.toString()
                                // toBoolean on a nullable string is true only for "true" in any
                                // letter case, so a missing key gives false.
                                isExpired = it["isExpired"]?.toString().toBoolean()
                                grantedPermissions = it["grantedPermissions"]?.let { permissions -> permissions as ArrayList<*> }
                                userId = it["userId"]?.toString()
                                token = it["token"]?.toString()
                            }.let {
                                // The !! relies on facebookLogin having been set in init. The
                                // outcome of the profile request decides whether the backend is
                                // called.
                                facebookLogin!!.getUserData(object : LoginCallback {
                                    override fun error(
                                        errorCode: String?,
                                        errorMsg: String?,
                                        errorInfo: Any?
                                    ) {
                                        // On a profile fetch failure the caller gets false, and
                                        // the raw errorMsg is toasted instead of a string
                                        // resource. The page closes either way.
                                        STY_Tools.tryCatch { callback?.invoke(false) }
                                        if (errorMsg != null) {
                                            errorMsg.logWarn()
                                            errorMsg.toastLong()
                                            STY_ChicvTraceLogManager.sendTraceData(
                                                type = TraceType.CLICK,
                                                event = TraceEvent.LOGIN_THIRD,
                                                params = hashMapOf(
                                                    "login_type" to "FacebookLogin",
                                                    "login_third_name" to "Facebook",
                                                    "status" to "f",
                                                    "error_code" to errorCode.toString(),
                                                    "error_msg" to errorMsg,
                                                ),
                                                dp = TraceDpType.LOGIN_REGISTER_DP,
                                                logType = TraceLogType.EVENT,
                                                eventType = TraceEventType.BEHAVIOR,
                                                paramsData = hashMapOf(
                                                    "bussiness" to TraceBussiness.login.value,
                                                    "page_id" to "page_login_register",
                                                    "page_name" to "page_login_register",
                                                    "page_title" to "Facebook",
                                                    "event_id" to "login_result",
                                                )
                                            )

                                        }
                                        closePage()
                                    }

                                    override fun success(info: Any?) {
                                        if (info != null) {
                                            // The profile arrives as a JSON string and is parsed
                                            // into UserData. A null info leaves userData unset,
                                            // which gives an empty userId below.
                                            it.userData = STY_JsonUtils.StringToObject(
                                                info as String,
                                                STY_FacebookResult.UserData::class.java
                                            )
                                        }
                                        // userId is the profile id, or "" when it is missing. It
                                        // goes both to the backend and to StreamSdk.login, so an
                                        // empty id reaches both.
                                        var userId = ""
                                        if (it.userData != null && it.userData?.id != null) {
                                            userId = it.userData?.id ?: ""
                                        }
                                        // Sends the profile id, the token map's userId and the
                                        // access token. The !! on userId and token throw
                                        // NullPointerException if the token map lacked them.
                                        NetUser.netAppFacebook(
                                            userId,
                                            it.userId!!,
                                            it.token!!,
                                            activity
                                        ) { facebook, errorMsg, errorStatus ->
                                            if (facebook != null) {
                                                // Passing true here is what makes toLogin post
                                                // LoginSuccessEvent.
                                                callback?.invoke(true)
                                                // Both providers store the same LOGIN_TYPE value,
                                                // "1".
                                                STY_UserSPUtils.getInstance()
                                                    .put("LOGIN_TYPE", "1")
                                                val bundle = Bundle().apply {
                                                    putString("method", "Facebook")
                                                }
                                                FirebaseAnalytics.getInstance(activityContext)
                                                    .logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
                                                // Card and live chat fields are overwritten with
                                                // empty strings on each successful login; the Google
                                                // path blanks the same list of keys.
                                                STY_UserSPUtils.getInstance()
                                                    .put("StripeCardNumberString", "")
                                                STY_UserSPUtils.getInstance().put("StripeMMYYString", "")
                                                STY_UserSPUtils.getInstance().put("StripeCVCString", "")
                                                STY_UserSPUtils.getInstance().put("StripeNameString", "")
                                                //live chat
                                                STY_UserSPUtils.getInstance()
                                                    .put("liveChatUrl", "")
                                                STY_UserSPUtils.getInstance()
                                                    .put("liveChatName", "")
                                                STY_UserSPUtils.getInstance()
                                                    .put("liveChatEMail", "")
                                                STY_UserSPUtils.getInstance()
                                                    .put("liveChatOrderNumber", "")
                                                STY_UserSPUtils.getInstance()
                                                    .put("liveChatQuestionType", "")
                                                STY_UserSPUtils.getInstance()
                                                    .put("liveChatQuestion", "")
                                                // Stream login uses the Facebook profile id here,
                                                // whereas the Google path uses the email.
                                                StreamSdk.login(userId)
                                                // Refreshes the cart count and wallet data after the
                                                // backend has accepted the login.
                                                STY_CartNumGetUtils.cartNumGet(1,true)
                                                //获取钱包数据
                                                STY_WalletUtils().walletDataUtils()


                                                // The success trace sends status "s" and no error
                                                // fields.
                                                STY_ChicvTraceLogManager.sendTraceData(
                                                    type = TraceType.CLICK,
                                                    event = TraceEvent.LOGIN_THIRD,
                                                    params = hashMapOf(
                                                        "login_type" to "FacebookLogin",
                                                        "login_third_name" to "Facebook",
                                                        "status" to "s",
                                                    ),
                                                    dp = TraceDpType.LOGIN_REGISTER_DP,
                                                    logType = TraceLogType.EVENT,
                                                    eventType = TraceEventType.BEHAVIOR,
                                                    paramsData = hashMapOf(
                                                        "bussiness" to TraceBussiness.login.value,
                                                        "page_id" to "page_login_register",
                                                        "page_name" to "page_login_register",
                                                        "page_title" to "Facebook",
                                                        "event_id" to "login_result",
                                                    )
                                                )
                                            }else{
                                                // On backend rejection, error_code is fixed to
                                                // "-305", and errorMsg.toString() records "null"
                                                // when the backend gave no message.
                                                callback?.invoke(false)
                                                STY_ChicvTraceLogManager.sendTraceData(
                                                    type = TraceType.CLICK,
                                                    event = TraceEvent.LOGIN_THIRD,
                                                    params = hashMapOf(
                                                        "login_type" to "FacebookLogin",
                                                        "login_third_name" to "Facebook",
                                                        "status" to "f",
                                                        "error_code" to "-305".toString(),
                                                        "error_msg" to errorMsg.toString()
                                                    ),
                                                    dp = TraceDpType.LOGIN_REGISTER_DP,
                                                    logType = TraceLogType.EVENT,
                                                    eventType = TraceEventType.BEHAVIOR,
                                                    paramsData = hashMapOf(
                                                        "bussiness" to TraceBussiness.login.value,
                                                        "page_id" to "page_login_register",
                                                        "page_name" to "page_login_register",
                                                        "page_title" to "Facebook",
                                                        "event_id" to "login_result",
                                                    )
                                                )
                                            }
                                            // Closes the page after either backend outcome.
                                            closePage()
                                        }
                                    }

                                })
                            }
                        }
                    } catch (e: Exception) {
                        closePage()
                    }
                }
            }

        })
    }
    /**
     * google 登录
     */
    private fun loginGoogle(callback: ((Boolean)->Unit)? = null) {
        // The Google flow has one step: signIn returns the account map, which carries everything
        // the backend call needs.
        googleLogin?.signIn(object : LoginCallback {

            override fun error(errorCode: String?, errorMsg: String?, errorInfo: Any?) {

                // The whole error path is inside try, so closePage still runs if the string lookup
                // or the trace send throws.
                try {
                    STY_Tools.tryCatch { callback?.invoke(false) }
                    // The toast and trace happen only when errorMsg is non-null. Otherwise the
                    // page just closes after the caller has been told false.
                    if (errorMsg!=null){
                        errorMsg.logWarn()
                        activity.getStringRes(R.string.sty_commonbase_third_login_error_tips).let {
                            it.logWarn()
                            it.toastLong()
                        }
                        STY_ChicvTraceLogManager.sendTraceData(
                            type = TraceType.CLICK,
                            event = TraceEvent.LOGIN_THIRD,
                            params = hashMapOf(
                                "login_type" to "GoogleLogin",
                                "login_third_name" to "goole",
                                "status" to "f",
                                "error_code" to errorCode.toString(),
                                "error_msg" to errorMsg,
                            ),
                            dp = TraceDpType.LOGIN_REGISTER_DP,
                            logType = TraceLogType.EVENT,
                            eventType = TraceEventType.BEHAVIOR,
                            paramsData = hashMapOf(
                                "bussiness" to TraceBussiness.login.value,
                                "page_id" to "page_login_register",
                                "page_name" to "page_login_register",
                                "page_title" to "goole",
                                "event_id" to "login_result",
                            )
                        )
                    }
                    closePage()
                } catch (e: Exception) {
                    closePage()
                }
            }

            override fun success(info: Any?) {
                // As with Facebook, a null or non-Map info does nothing and leaves the page open.
                if (info != null) {
                    try {
                        (info as? Map<*, *>)?.let {
                            STY_GoogleResult().apply {
                                // Each field goes through toString(), so a missing key gives null;
                                // the check below rejects null only for email, id and idToken.
                                photoUrl = it["photoUrl"]?.toString()
                                serverAuthCode = it["serverAuthCode"]?.toString()
                                displayName = it["displayName"]?.toString()
                                idToken = it["idToken"]?.toString()
                                id = it["id"]?.toString()
                                email = it["email"]?.toString()
                            }.let {
                                // email, id and idToken are all required. For example, an account
                                // map without idToken shows the login failure toast and closes the
                                // page, and the caller is not called back at all.
                                if (it.email == null || it.id == null || it.idToken == null) {
                                    activity.getStringRes(R.string.sty_commonbase_other_tips_Login_failure)
                                        .toastLong()
                                    closePage()
                                } else {
                                    // The null check above has already excluded null for these
                                    // three values.
                                    NetUser.netAppGoogle(
                                        it.email!!,
                                        it.id!!,
                                        it.idToken!!,
                                        activity
                                    ) { google, errorMsg, errorCode ->
                                        if (google!=null){
                                            // Tells toLogin to post LoginSuccessEvent. The
                                            // storage, Stream, cart, wallet and analytics steps
                                            // that follow match the Facebook path.
                                            callback?.invoke(true)
                                            STY_UserSPUtils.getInstance().put("LOGIN_TYPE", "1")
                                            val bundle = Bundle().apply {
                                                putString("method", "Google")
                                            }
                                            FirebaseAnalytics.getInstance(activityContext)
                                                .logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
                                            STY_UserSPUtils.getInstance()
                                                .put("StripeCardNumberString", "")
                                            STY_UserSPUtils.getInstance().put("StripeMMYYString", "")
                                            STY_UserSPUtils.getInstance().put("StripeCVCString", "")
                                            STY_UserSPUtils.getInstance().put("StripeNameString", "")
                                            //live chat
                                            STY_UserSPUtils.getInstance().put("liveChatUrl", "")
                                            STY_UserSPUtils.getInstance().put("liveChatName", "")
                                            STY_UserSPUtils.getInstance().put(
                                                "liveChatEMail",
                                                ""
                                            )
                                            STY_UserSPUtils.getInstance().put(
                                                "liveChatOrderNumber",
                                                ""
                                            )
                                            STY_UserSPUtils.getInstance().put(
                                                "liveChatQuestionType",
                                                ""
                                            )
                                            STY_UserSPUtils.getInstance().put(
                                                "liveChatQuestion",
                                                ""
                                            )
                                            // Stream login here uses the account email.
                                            StreamSdk.login(it.email)
                                            STY_CartNumGetUtils.cartNumGet(1,true)
                                            //获取钱包数据
                                            STY_WalletUtils().walletDataUtils()

                                            // The success trace sends status "s" with page_title
                                            // "goole", the same spelling as the failure traces.
                                            STY_ChicvTraceLogManager.sendTraceData(
                                                type = TraceType.CLICK,
                                                event = TraceEvent.LOGIN_THIRD,
                                                params = hashMapOf(
                                                    "login_type" to "GoogleLogin",
                                                    "login_third_name" to "goole",
                                                    "status" to "s",
                                                ),
                                                dp = TraceDpType.LOGIN_REGISTER_DP,
                                                logType = TraceLogType.EVENT,
                                                eventType = TraceEventType.BEHAVIOR,
                                                paramsData = hashMapOf(
                                                    "bussiness" to TraceBussiness.login.value,
                                                    "page_id" to "page_login_register",
                                                    "page_name" to "page_login_register",
                                                    "page_title" to "goole",
                                                    "event_id" to "login_result",
                                                )
                                            )

                                        }else{
                                            // Uses the same fixed "-305" code as the Facebook
                                            // path; errorMsg.toString() gives "null" when no
                                            // message came back.
                                            callback?.invoke(false)

                                            STY_ChicvTraceLogManager.sendTraceData(
                                                type = TraceType.CLICK,
                                                event = TraceEvent.LOGIN_THIRD,
                                                params = hashMapOf(
                                                    "login_type" to "GoogleLogin",
                                                    "login_third_name" to "goole",
                                                    "status" to "f",
                                                    "error_code" to "-305".toString(),
                                                    "error_msg" to errorMsg.toString()
                                                ),
                                                dp = TraceDpType.LOGIN_REGISTER_DP,
                                                logType = TraceLogType.EVENT,
                                                eventType = TraceEventType.BEHAVIOR,
                                                paramsData = hashMapOf(
                                                    "bussiness" to TraceBussiness.login.value,
                                                    "page_id" to "page_login_register",
                                                    "page_name" to "page_login_register",
                                                    "page_title" to "goole",
                                                    "event_id" to "login_result",
                                                )
                                            )
                                        }
                                        // Runs after both backend outcomes. The missing-field
                                        // branch above closes the page separately.
                                        closePage()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A parse failure, such as a ClassCastException on a field, closes the
                        // page without telling the caller.
                        closePage()
                    }
                }
            }

        })
    }


    /**
     * 页面关闭
     */
    private fun closePage() {
        // finish is deferred 100 ms on the main thread through a coroutine scope tied to the
        // activity. The error paths, backend outcomes and parse failures above all end here, while
        // the background tap calls finish directly.
        STY_MyCoroutineScope(activity).delayedWithMain(100L) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to both plugins, unfiltered by requestCode, so each
        // plugin can pick up the response to its own sign-in request.
        googleLogin?.onActivityResult(requestCode, resultCode, data)
        facebookLogin?.onActivityResult(requestCode, resultCode, data)
    }


}
