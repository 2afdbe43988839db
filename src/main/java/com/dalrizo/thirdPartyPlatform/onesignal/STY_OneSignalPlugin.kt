/*
 * Connects the OneSignal push SDK to the app's routing and account state. initOneSignal registers
 * handlers for in-app message clicks, notification opens and foreground display. An open whose
 * additionalData has a deep_link is either routed at once by pushLinkRouteToPage or parked on the
 * shared ChicvTraceProvider value until the main activity is open. pushLinkRouteToPage chooses a
 * destination from the link's authority and falls through to routeDeepLink, which may query a
 * cart-abandon endpoint or open a login-gate activity. Listeners attached in init push the email
 * and external user id to OneSignal on auth and clear them on logout, and the setter callbacks
 * call updateLocalUserId to store and upload the OneSignal id.
 */
package com.dalrizo.thirdPartyPlatform.onesignal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.callback.StringCallback
import com.lzy.okgo.request.base.Request
import com.onesignal.OSInAppMessageAction
import com.onesignal.OneSignal
import com.onesignal.OSDeviceState
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OSOutcomeEvent
import com.dalrizo.commonbase.sty_extension.getIfPresent
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.logWtfTagged
import com.dalrizo.commonbase.sty_extension.toastLong
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_logevent.service.log.ChicvTraceProvider
import com.dalrizo.commonbase.sty_logevent.service.userAgent.STY_ChicvUserAgentDataManager
import com.dalrizo.commonbase.sty_model.STY_AbandonDTO
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.STY_NetThirdPartyPlatform
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_ARouterFunc
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UriParams
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.thirdPartyPlatform.activity.STY_OneSignalPluginActivity
import org.json.JSONObject
import com.lzy.okgo.model.Response
import store.PendingValueStore
import java.util.Timer
import java.util.TimerTask

/**
 * Kotlin runs this object's init block on first access to a non-const member, so the NetUser
 * listeners are attached the first time initOneSignal or any other function here is called;
 * reading the const appId alone does not trigger it.
 */
object STY_OneSignalPlugin {
    const val appId = "YOUR_ONESIGNAL_APP_ID"

    /**
     * initWithContext and setAppId are called before the handlers are registered, so the SDK is
     * configured when the first click or open event can arrive.
     */
    fun initOneSignal(context: Context) {
        OneSignal.initWithContext(context)
        OneSignal.setAppId(appId)
        //注册应用内消息点击监听
        OneSignal.setInAppMessageClickHandler {
            handleInAppMessageClick(it)
        }
        //注册通知点击监听
        OneSignal.setNotificationOpenedHandler {
            handleNotificationOpened(it)
        }
        //注册通知前缓存拦截
        OneSignal.setNotificationWillShowInForegroundHandler {
            handleNotificationWillDisplay(it)
        }
    }

    /**
     * Routing does not depend on the action: every in-app message click closes all pages and
     * returns to the main page.
     */
    private fun handleInAppMessageClick(action: OSInAppMessageAction?) {
        logWtf("One InAppMessageClick $action")
        action?.apply {
            clickName
            clickUrl
            isFirstClick
            outcomes
            prompts
            tags
            urlTarget
        }
        STY_ARouterFunc.closeAllPageAndBackToMainPage()
    }

    /**
     * Handles a notification open: it records the push start, then routes the deep link and
     * reports the open. When additionalData is null, the method only logs.
     */
    private fun handleNotificationOpened(openedResult: OSNotificationOpenedResult) {
        logWtf("One 点击通知 $openedResult")
        val action = openedResult.action
        action.type
        action.actionId

        val notificationData = openedResult.notification
        notificationData.templateName
        notificationData.body
        notificationData.androidNotificationId
        notificationData.notificationId
        notificationData.additionalData
        notificationData.fromProjectNumber
        notificationData.lockScreenVisibility
        notificationData.priority
        notificationData.launchURL
        notificationData.rawPayload

        if (notificationData.additionalData != null && notificationData.additionalData != null) {
            // Marks this launch as push-started; startup_param holds the whole additionalData JSON
            // as a string, for example {"deep_link":"...","id":"42"}.
            STY_UserSPUtils.getInstance().apply {
                put("startup_type", "push")
                put("startup_param", notificationData.additionalData.toString())
            }

            // has() is checked first so that getString finds the key; isGetPushLink is set before
            // the routing decision whichever branch then runs.
            if (notificationData.additionalData.has("deep_link")) {
                val pushLink = notificationData.additionalData.getString("deep_link")
                ChicvTraceProvider.providerChicvTrace.value?.apply {
                    isGetPushLink = true
                }
                // If the main activity is already open, the link is routed now. Otherwise it is
                // stored in pushLinkStr with isGetPushLink left true. When the trace value itself
                // is null, neither branch stores anything and the link is not kept.
                if (ChicvTraceProvider.providerChicvTrace.value?.isOpenMainActivity == true) {
                    pushLinkRouteToPage(pushLink)
                } else {
                    ChicvTraceProvider.providerChicvTrace.value?.apply {
                        pushLinkStr = pushLink
                    }
                }
            }

            // Reports the open as a GET to the push endpoint with the id appended, for example id
            // 42 gives push/42; PushRecordCallback does nothing with the response body.
            if (notificationData.additionalData.has("id")) {
                val id = notificationData.additionalData.getString("id")
                STY_BaseApi.get(STY_Api.push + "/" + id, PushRecordCallback(), null)
            }
        }
    }

    /**
     * Only logs the event before display; nothing here edits the notification or holds it back.
     */
    private fun handleNotificationWillDisplay(displayEvent: OSNotificationReceivedEvent) {
        logWtf("One 通知即将显示前 $displayEvent")
        val notificationData = displayEvent.notification
        notificationData.templateName
        notificationData.body
        notificationData.androidNotificationId
        notificationData.notificationId
        notificationData.additionalData
        notificationData.fromProjectNumber
        notificationData.lockScreenVisibility
        notificationData.priority
        notificationData.launchURL
        notificationData.rawPayload
    }

    /**
     * Public so a parked link can be routed later. isGetPushLink and pushLinkStr are cleared
     * first, so the same link is not handed over twice from the trace object.
     */
    fun pushLinkRouteToPage(pushLink: String) {
        ChicvTraceProvider.providerChicvTrace.value?.apply {
            isGetPushLink = false
        }
        ChicvTraceProvider.providerChicvTrace.value?.apply {
            pushLinkStr = ""
        }
        val uriAuthority = STY_UriParams.getUriAuthority(pushLink)
        // A parse failure yields null params rather than an exception, so a malformed link still
        // routes by its authority but without parameters.
        val uriParams = STY_Tools.tryCatch({
            STY_UriParams.getUriParams(pushLink)
        }, null)
        var shouldRoute = true
        // A link carrying stty routes only when that value equals the host part of the stored
        // APP_SITE URL. Links without stty, or with unparsable params, always route.
        if (null != uriParams && uriParams.containsKey("stty")) {
            shouldRoute = (uriParams["stty"] == Uri.parse(STY_UserSPUtils.getInstance().getString("APP_SITE")).host)
        }
        var handleStr = ""
        // When both keys are present, handle wins over product_handle because it is read second.
        uriParams?.apply {
            getIfPresent("product_handle") {
                handleStr = it.toString()
            }
            getIfPresent("handle") {
                handleStr = it.toString()
            }
        }
        if (shouldRoute) {
            // The authority picks the target. Empty returns home; code runs the code flow and
            // toasts on success; goods_list and automatic_discount both open the goods list under
            // their own type name. goods_detail opens product detail from the handle alone, and
            // every other authority goes to routeDeepLink.
            when (uriAuthority) {
                "" -> {
                    STY_ARouterFunc.closeAllPageAndBackToMainPage()
                }
                "code" -> {
                    STY_DeepPathLinkUtil.deepPathHome(
                        STY_GlobalVariable.applicationContext,
                        null,
                        "code",
                        null,
                        uriParams,
                        handleStr,
                        object : STY_ResultNotifier {
                            // The toast shows only when the result map holds Result equal to true;
                            // a missing key or any other value shows nothing.
                            override fun notifyResult(mapArgs: Map<String, *>) {
                                mapArgs.getIfPresent("Result") {
                                    if (it == true) {
                                        STY_GlobalVariable.applicationContext?.getString(com.dalrizo.commonbase.R.string.sty_commonbase_other_tips_Received_Successfully)
                                            ?.apply {
                                                this.toastLong()
                                            }
                                    }
                                }
                            }
                        }
                    )
                }
                "goods_list" -> {
                    STY_DeepPathLinkUtil.deepPathHome(
                        STY_GlobalVariable.applicationContext,
                        STY_DeepPath.goods_list,
                        "goods_list",
                        null,
                        uriParams,
                        handleStr
                    )
                }
                "automatic_discount" -> {
                    STY_DeepPathLinkUtil.deepPathHome(
                        STY_GlobalVariable.applicationContext,
                        STY_DeepPath.goods_list,
                        "automatic_discount",
                        null,
                        uriParams,
                        handleStr
                    )
                }
                "goods_detail" -> {
                    // No params map is passed here, so the product is identified only by
                    // handleStr.
                    STY_DeepPathLinkUtil.deepPathHome(
                        STY_GlobalVariable.applicationContext,
                        STY_DeepPath.goods_detail,
                        "goods_detail",
                        null,
                        null,
                        handleStr
                    )
                }
                else -> {
                    // Unknown authorities are skipped entirely when the query could not be parsed.
                    // applicationContext is asserted non-null, so a null context throws here.
                    uriParams?.apply {
                        STY_OneSignalPlugin.routeDeepLink(
                            STY_GlobalVariable.applicationContext!!,
                            this,
                            pushLink,
                            handleStr
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on the IO coroutine scope. It saves the current OneSignal userId under
     * OneSignalPluginId and, for a logged-in user, uploads it through netAddOneSignalId, logging
     * the outcome. A null device state or an empty userId leaves everything unchanged. It is
     * called from the email and SMS success callbacks.
     */
    private fun updateLocalUserId() {
        STY_MyCoroutineScope().runWithIO {
            val state = getDeviceState()
            if (null != state) {
                if (!STY_Tools.isEmpty(state.userId)) {
                    STY_GlobalFunc.sharedPreferencesEdit?.apply {
                        putString("OneSignalPluginId", state.userId)
                        // commit writes synchronously, so the preference is saved before the
                        // upload request starts.
                        commit()
                    }
                    if (STY_GlobalFunc.hasLogin()) {
                        STY_NetThirdPartyPlatform.netAddOneSignalId(
                            state.userId,
                            null
                        ) { responseClass, errorModel ->
                            if (null != responseClass && responseClass.result) {
                                logWtf("上传id成功")
                            } else {
                                logWtf("上传id失败")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On the IO scope, it saves the OneSignal userId when one exists and oneSignalId is still
     * empty, then may link the pending external id through loginOneSignal. With a non-null state
     * but an empty userId, or an oneSignalId already set, it retries once after 5000 ms. A null
     * state at the first read ends the call with no retry.
     */
    fun initOneSignalPluginId() {
        STY_MyCoroutineScope().runWithIO {
            val state = getDeviceState()
            if (null != state) {
                if (STY_Tools.isEmpty(state.userId).not() && STY_GlobalVariable.oneSignalId.isNullOrEmpty()) {
                    STY_GlobalFunc.sharedPreferencesEdit?.apply {
                        putString("OneSignalPluginId", state.userId)
                        commit()
                    }
                    // loginOneSignal runs only when oneSignalId is non-empty at this point,
                    // stripe_sdk_init holds a non-empty string and the user agent allows push.
                    if (!STY_GlobalVariable.oneSignalId.isNullOrEmpty()) {
                        if (!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("stripe_sdk_init")) && STY_ChicvUserAgentDataManager.getAppIsAllowPush()) {
                            loginOneSignal()
                        }
                    }
                    // Returning here keeps the delayed retry below from being scheduled.
                    return@runWithIO
                }
                // Device state not ready yet: retry once after a delay
                Timer().schedule(object : TimerTask() {
                    // Runs on the Timer's own thread, not in the coroutine. The preference is
                    // written only when the id is still empty, and the login check runs even if
                    // the retry found no userId.
                    override fun run() {
                        val one = getDeviceState()
                        if (one != null) {
                            if (STY_Tools.isEmpty(one.userId).not()) {
                                if (STY_GlobalVariable.oneSignalId.isNullOrEmpty()) {
                                    STY_GlobalFunc.sharedPreferencesEdit?.apply {
                                        putString("OneSignalPluginId", one.userId)
                                        commit()
                                    }
                                }
                            }
                            if (!STY_GlobalVariable.oneSignalId.isNullOrEmpty()) {
                                if (!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("stripe_sdk_init")) && STY_ChicvUserAgentDataManager.getAppIsAllowPush()) {
                                    loginOneSignal()
                                }
                            }
                        }
                    }
                }, 5000)
            }
        }
    }

    /**
     * Applies the pending external user id and then calls markConsumed. A null pending value means
     * nothing is sent.
     */
    fun loginOneSignal() {
        PendingValueStore.getPendingValue()?.apply {
            OneSignal.setExternalUserId(this)
            PendingValueStore.markConsumed()
        }
    }

    /**
     * Clears email and external id by setting empty strings, then logs out the email.
     * SetEmailCallback skips updateLocalUserId and its callback for an empty email.
     */
    private fun logoutOneSignal() {
        setEmail("")
        setExternalUserId("")
        OneSignal.logoutEmail()
    }

    /**
     * Returns the SDK's device state, or null when it has none yet; a non-null state is logged as
     * text tagged with its userId.
     */
    fun getDeviceState(): OSDeviceState? {
        val deviceState = OneSignal.getDeviceState()
        if (null != deviceState) {
            deviceState.apply {
                this.emailAddress
                this.smsNumber
                this.emailUserId
                this.isEmailSubscribed
                this.isPushDisabled
                this.isSMSSubscribed
                this.isSubscribed
                this.pushToken
                this.smsUserId
                this.userId
            }.toString().logWtfTagged(
                "DeviceState :" + deviceState.userId
            )
        }
        return deviceState
    }

    /**
     * json is a notification payload given to the SDK as a string. The optional callback gets true
     * with the response JSON, or false with the failure JSON.
     */
    fun postNotification(json: String, callback: ((Boolean, JSONObject?) -> Unit)? = null) {
        OneSignal.postNotification(json, PostNotificationCallback(callback))
    }

    /**
     * Returns the map the SDK gives from getTriggers.
     */
    fun getTags(): MutableMap<String, Any> {
        return OneSignal.getTriggers()
    }

    fun setEmail(email: String, callback: ((Boolean, Any?) -> Unit)? = null) {
        OneSignal.setEmail(email, SetEmailCallback(email, callback))
    }

    fun setExternalUserId(externalUserId: String, callback: ((Boolean, Any?) -> Unit)? = null) {
        OneSignal.setExternalUserId(externalUserId, SetExternalUserIdCallback(callback))
    }

    fun setSmsNumber(smsNumber: String, callback: ((Boolean, Any?) -> Unit)? = null) {
        OneSignal.setSMSNumber(smsNumber, SetSmsNumberCallback(smsNumber, callback))
    }

    fun setUserTag(user_tag: String) {
    }

    /**
     * Sends an outcome called name with the given value and logs the resulting event when one
     * comes back.
     */
    fun sendTag(name: String, value: Float) {
        OneSignal.sendOutcomeWithValue(name, value) {
            logTagResult(it)
        }
    }

    /**
     * Fetches the device's tags asynchronously and passes the JSON, which may be null, to
     * backCall.
     */
    fun registerJsonCallback(backCall: (JSONObject?) -> Unit) {
        OneSignal.getTags {
            invokeBackCall(backCall, it)
        }
    }

    private fun invokeBackCall(callback: (JSONObject?) -> Unit, obj: JSONObject?) {
        callback.invoke(obj)
    }

    private fun logTagResult(tagResult: OSOutcomeEvent?) {
        tagResult?.toString()?.let { logWtf(it) }
    }

    /**
     * NetUser's shared providers; init below registers listeners on them with this object as
     * owner.
     */
    val userTokenProvider: STY_Provider<NetUser.UserTokenData> = NetUser.providerUserTokenData
    val authMeProvider: STY_Provider<NetUser.ResponseAuthMe> = NetUser.providerAuthMe
    val logoutAccountProvider: STY_Provider<NetUser.ResponseLogoutAccount> = NetUser.providerLogoutAccount

    /**
     * For each non-null auth-me value, the email and ssp_user_id that are not null are sent to
     * OneSignal. A non-null logout response clears both through logoutOneSignal.
     */
    init {
        userTokenProvider.addListener(this) {
        }
        authMeProvider.addListener(this) { value ->
            value?.apply {
                value.email?.apply {
                    setEmail(this)
                }
                value.ssp_user_id?.apply {
                    setExternalUserId(this)
                }
            }
        }
        logoutAccountProvider.addListener(this) {
            it?.apply {
                logoutOneSignal()
            }
        }
    }

    /**
     * Adapts EmailUpdateHandler to an optional lambda; mail decides whether a success refreshes
     * the stored OneSignal id.
     */
    class SetEmailCallback(
        private val mail: String,
        private val callback: ((Boolean, Any?) -> Unit)?
    ) : OneSignal.EmailUpdateHandler {
        override fun onSuccess() {
            logWtf("One setEmail success")
            // An empty mail, as logoutOneSignal sends, gets neither the id refresh nor the
            // callback, so a caller awaiting that result receives nothing.
            if (STY_Tools.isNotEmpty(mail)) {
                STY_OneSignalPlugin.updateLocalUserId()
                callback?.invoke(true, null)
            }
        }

        override fun onFailure(error: OneSignal.EmailUpdateError?) {
            logWtf("One setEmail fail")
            callback?.invoke(false, error)
        }
    }

    /**
     * Passes the SDK's success JSON or typed error straight to the optional lambda.
     */
    class SetExternalUserIdCallback(
        private val callback: ((Boolean, Any?) -> Unit)?
    ) : OneSignal.OSExternalUserIdUpdateCompletionHandler {

        override fun onSuccess(obj: JSONObject?) {
            logWtf("One setExternalUserId success")
            callback?.invoke(true, obj)
        }

        override fun onFailure(error: OneSignal.ExternalIdError?) {
            logWtf("One setExternalUserId fail")
            callback?.invoke(false, error)
        }
    }

    /**
     * Same pattern as SetEmailCallback: an empty phone skips both updateLocalUserId and the
     * success callback.
     */
    class SetSmsNumberCallback(
        private val phone: String,
        private val callback: ((Boolean, Any?) -> Unit)?
    ) : OneSignal.OSSMSUpdateHandler {
        override fun onSuccess(obj: JSONObject?) {
            logWtf("One setSMSNumber success")
            if (STY_Tools.isNotEmpty(phone)) {
                STY_OneSignalPlugin.updateLocalUserId()
                callback?.invoke(true, obj)
            }
        }

        override fun onFailure(error: OneSignal.OSSMSUpdateError?) {
            logWtf("One setSMSNumber fail")
            callback?.invoke(false, error)
        }
    }

    /**
     * Failure hands over the error body as JSON, not as a typed error.
     */
    class PostNotificationCallback(
        private val callback: ((Boolean, JSONObject?) -> Unit)?
    ) : OneSignal.PostNotificationResponseHandler {
        override fun onSuccess(obj: JSONObject?) {
            logWtf("One postNotification onSuccess")
            callback?.invoke(true, obj)
        }

        override fun onFailure(obj: JSONObject?) {
            logWtf("One postNotification onFailure")
            callback?.invoke(false, obj)
        }
    }

    /**
     * Handles the cart-abandon lookup that routeDeepLink starts for createOrder links; deepLink is
     * the fallback route.
     */
    class CartAbandonCallback(val context: Context, private val deepLink: String?) :
        STY_StringSuccessCallback() {
        override fun successFul(s: String?) {
            val response = STY_JsonUtils.StringToObject(s, STY_AbandonDTO::class.java)
            // Code -300 with data opens that order's details, passing order_id as a string and the
            // email. Any other response goes to the original deep link with the raw body under the
            // Data key.
            if (response.original != null && response.original.code == -300 && response.original.data != null) {
                STY_ARouterUtil.schemeUrlActivityWithArgs(
                    "/order/orderDetails".toUri(), mapOf(
                        "OrderId" to response.original.data.order_id.toString(),
                        "Email" to response.original.data.email
                    )
                )
            } else {
                STY_DeepPathLinkUtil.deepPathHome(context, deepLink, null, null, mapOf("Data" to s), null)
            }
        }

        override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
            super.onStart(request)
        }
    }

    /**
     * Routes links with an authority pushLinkRouteToPage has no case for. flag stays true until a
     * branch takes the link, so the first match among createOrder, my_order and coupon_index wins,
     * and deepPathHome runs only when none did.
     */
    private fun routeDeepLink(
        context: Context,
        map: Map<String, String>?,
        deepLink: String?,
        variablePath: String?
    ) {
        var flag = true
        if (!deepLink.isNullOrEmpty()) {
            // A createOrder link with a non-empty mid looks up the abandoned cart, and
            // CartAbandonCallback routes when the response arrives. An empty mid falls through to
            // the later checks.
            if (deepLink.contains(STY_DeepPath.createOrder) && null != map && map.isNotEmpty() && map.containsKey("mid")) {
                if (map["mid"]!!.isNotEmpty()) {
                    map["mid"]?.let {
                        queryCartAbandon(context, it, deepLink)
                    }
                    flag = false
                }
            }
        }
        if (flag && !deepLink.isNullOrEmpty() && deepLink.contains(STY_DeepPath.my_order)) {
            // A logged-out user whose link has intercept_type is sent to
            // STY_OneSignalPluginActivity only when the type is 5; any other type does nothing.
            // Logged-in users, and links without intercept_type, open the full order list.
            if (map!!.containsKey("intercept_type") && !STY_GlobalFunc.hasLogin()) {
                if (map["intercept_type"] == "5") {
                    val intent = Intent()
                    intent.setClass(context, STY_OneSignalPluginActivity::class.java)
                    // NEW_TASK is required because context may be the application context, which
                    // cannot start an activity without it.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("deeplink", deepLink)
                    context.startActivity(intent)
                }
            } else {
                STY_ARouterUtil.schemeUrlActivityWithArgs(
                    "/order/myOrders".toUri(),
                    mapOf("Action" to STY_GlobalVariable.OrderType.All)
                )
            }
            flag = false
        }

        if (flag && !deepLink.isNullOrEmpty() && deepLink.contains(STY_DeepPath.coupon_index)) {
            // Same login gate as orders; without interception the coupon page opens instead.
            if (map!!.containsKey("intercept_type") && !STY_GlobalFunc.hasLogin()) {
                if (map["intercept_type"] == "5") {
                    val intent = Intent()
                    intent.setClass(context, STY_OneSignalPluginActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("deeplink", deepLink)
                    context.startActivity(intent)
                }
            } else {
                STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/me/myCoupon"))
            }
            flag = false
        }
        // Fallback for all other links: generic deep-link handling with the query map and handle.
        if (flag) {
            STY_DeepPathLinkUtil.deepPathHome(
                context,
                deepLink,
                null,
                null,
                map,
                variablePath
            )
        }
    }

    /**
     * onSuccess does nothing with the response body.
     */
    class PushRecordCallback : StringCallback() {
        override fun onSuccess(response: Response<String>?) {

        }
    }

    /**
     * GET to the cart-abandon endpoint with the mid appended; CartAbandonCallback chooses the
     * route from the reply.
     */
    private fun queryCartAbandon(context: Context, id: String, deepLink: String?) {
        STY_BaseApi.get("${STY_Api.cartAbandon}/${id}", CartAbandonCallback(context, deepLink), null)
    }
}
