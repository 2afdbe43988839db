/*
 * Wraps the account endpoints (register, social login, logout, token refresh, password reset and
 * change, profile fetch, deletion) and spreads their results into stored user preferences through
 * three providers. Every request goes through STY_NewBaseApi with a STY_Tools wrapper whose
 * decryptor parses the body into a response type, and for token-bearing or profile responses calls
 * notifyListeners on a provider. providerUserTokenData persists token fields and the user name and
 * starts netAuthMe, whose decryptor in turn feeds providerAuthMe, which publishes the order count.
 * providerLogoutAccount wipes the stored session and cached form values, but only when the server
 * reported success.
 */
package com.dalrizo.commonbase.sty_net

import android.content.Context
import android.text.TextUtils
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_model.ErrorMsgDTO
import com.dalrizo.commonbase.sty_model.showMsg
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_Provider
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.commonbase.sty_utils.STY_UserTagUtils
import ig.ViewConvertFunction
import lc.GoodsTracker
import com.lzy.okgo.model.Response
import events.LoginStateEvent

object NetUser {
    /**
     * Runs on each published profile. A null profile, or one without all_order_num, sets the
     * global count to "0", while the stored all_order_num is written only when a value arrived, so
     * a missing count leaves the earlier stored number in place.
     */
    val providerAuthMe = STY_Provider<ResponseAuthMe>().apply {
        addListener(this) {
            // 更新全局订单数
            STY_CommonSettingsData.allOrderNum.value = (it?.all_order_num?:0).toString()
            // 保存订单数
            it?.all_order_num?.let { all_order_num->
                STY_UserSPUtils.getInstance().put("all_order_num",all_order_num)
            }
        }
    }

    /**
     * Shared sink for every token-bearing register, login or refresh response. It starts a
     * background profile fetch, then saves only the non-null token fields, so a partial response
     * keeps older stored values for the missing ones.
     */
    val providerUserTokenData = STY_Provider<UserTokenData>().apply {
        addListener(this) { userTokenData->
            // 获取用户信息，并保存用户参数
            STY_MyCoroutineScope().runWithIO {
                // The context is null here. The parsed profile also reaches providerAuthMe through
                // netAuthMe's own decryptor.
                netAuthMe(null) { responseAuthMe, s1 ->
                    responseAuthMe?.ssp_user_id?.let {
                        // 保存ssp_user_id
                        STY_UserSPUtils.getInstance().put("USER_SSP_USER_ID", it)

                        // 保存用户标签使用的ssp_user_id
                        STY_UserSPUtils.getInstance().put("USER_TAG_SSP_USER_ID", it)

                        // The tracker call fires only when a non-empty value is stored under
                        // appTrack; null or an empty string skips it.
                        if(!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("appTrack"))){
                            GoodsTracker().track("",2)
                        }
                    }
                }
            }

            // LOGIN_STATUS becomes true only alongside a non-null access_token, so a response
            // without one leaves the login flag as it was.
            userTokenData?.access_token?.let {
                // 保存access_token
                STY_UserSPUtils.getInstance().put("ACCESS_TOKEN", it)

                // 保存登入状态
                STY_UserSPUtils.getInstance().put("LOGIN_STATUS", true)
            }
            userTokenData?.token_type?.let {
                // 保存token_type
                STY_UserSPUtils.getInstance().put("TOKEN_TYPE", it)
            }
            userTokenData?.expires_in?.let {
                // 保存expires_in
                STY_UserSPUtils.getInstance().put("EXPIRES_IN", it)
            }

            // Only the four response types that carry an email set USER_NAME. ResponseUpdateToken
            // matches no branch, so a token refresh keeps the stored name, and subclasses of the
            // open ResponseLoginAccount take its branch.
            when (userTokenData) {
                is ResponseRegisterAccount -> {
                    userTokenData.email?.let {
                        STY_UserSPUtils.getInstance().put("USER_NAME", it)
                    }
                }
                is ResponseLoginAccount -> {
                    userTokenData.email?.let {
                        STY_UserSPUtils.getInstance().put("USER_NAME", it)
                    }
                }
                is ResponseAppFacebook -> {
                    userTokenData.email?.let {
                        STY_UserSPUtils.getInstance().put("USER_NAME", it)
                    }
                }
                is ResponseAppGoogle -> {
                    userTokenData.email?.let {
                        STY_UserSPUtils.getInstance().put("USER_NAME", it)
                    }
                }
            }
        }
    }

    /**
     * Runs on logout results. A false result skips all clearing, so local session data, token and
     * cached form values survive a logout the server rejected.
     */
    val providerLogoutAccount = STY_Provider<ResponseLogoutAccount>().apply {
        addListener(this) {
            if (it?.result == true) {
                // 清除登入信息
                providerAuthMe.value = null

                // 清除token
                STY_UserSPUtils.getInstance().remove("ACCESS_TOKEN")

                // 保存登入状态
                STY_UserSPUtils.getInstance().put("LOGIN_STATUS", false)

                // 清除订单数量
                STY_UserSPUtils.getInstance().put("all_order_num", 0)

                // 清除新用户记录
                STY_UserSPUtils.getInstance().put("NEW_USER", 0L)

                // 清除StripeCardNumberString
                STY_UserSPUtils.getInstance().put("StripeCardNumberString", "")

                // 清除StripeMMYYString
                STY_UserSPUtils.getInstance().put("StripeMMYYString", "")

                // 清除StripeCVCString
                STY_UserSPUtils.getInstance().put("StripeCVCString", "")

                // 清除StripeNameString
                STY_UserSPUtils.getInstance().put("StripeNameString", "")

                // 清除liveChatUrl
                STY_UserSPUtils.getInstance().put("liveChatUrl", "")

                // 清除liveChatName
                STY_UserSPUtils.getInstance().put("liveChatName", "")

                // 清除liveChatEMail
                STY_UserSPUtils.getInstance().put("liveChatEMail", "")

                // 清除liveChatOrderNumber
                STY_UserSPUtils.getInstance().put("liveChatOrderNumber", "")

                // 清除liveChatQuestionType
                STY_UserSPUtils.getInstance().put("liveChatQuestionType", "")

                // 清除liveChatQuestion
                STY_UserSPUtils.getInstance().put("liveChatQuestion", "")

                // 清除用户标签使用的ssp_user_id
                STY_UserSPUtils.getInstance().remove("USER_TAG_SSP_USER_ID")
                // Called only after the removal above, so any read it makes of
                // USER_TAG_SSP_USER_ID finds the key gone.
                STY_UserTagUtils().userTagData()

                // 清除订单数量值的存储
                STY_CommonSettingsData.allOrderNum.value = null

                // Posted last, after preferences and the order-count holder are reset, so
                // subscribers see the cleared state.
                STY_EventBusUtil.post( LoginStateEvent(true) )
            }
        }
    }

    /**
     * Sends newsletter as the integer i, 0 by default. The decryptor copies the entered email onto
     * the parsed response, so providerUserTokenData saves it as USER_NAME even when the body holds
     * no email.
     */
    fun netRegisterAccount(
        email: String,
        password: String,
        i: Int = 0,
        context: Context?,
        callback: ((data: ResponseRegisterAccount, msg: String) -> Unit)?
    ) =
        STY_NewBaseApi.post(
            STY_Api.authRegister,
            mapOf(
                "email" to email,
                "password" to password,
                "newsletter" to i
            ),
            STY_Tools.responseWrapper(
                context = context,
                callback = callback,
                decryptor = { _,data ->
                    STY_JsonUtils.StringToObject(
                        data,
                        ResponseRegisterAccount::class.java
                    ).apply {
                        this.email = email
                        // 记录用户信息 更新数据
                        providerUserTokenData.notifyListeners(this)
                    }
                }
            )
        )

    /**
     * The result is true only for response code 0; any other code, say 1, yields false, and
     * providerLogoutAccount then clears nothing.
     */
    fun netLogoutAccount(
        context: Context?,
        callback: ((data: ResponseLogoutAccount, msg: String) -> Unit)?
    ) =
        STY_NewBaseApi.delete(
            STY_Api.authLogout,
            STY_Tools.responseWrapper(
                context = context,
                callback = callback,
                decryptor = { it, data ->
                    ResponseLogoutAccount(it.code == 0).apply {
                        // USER_NAME is read before the logout listener runs; that listener never
                        // removes this key, so it still holds the last account's email afterwards.
                        STY_ForterSDK_Track.accout_logout(STY_UserSPUtils.getInstance().getString("USER_NAME"))

                        providerLogoutAccount.notifyListeners(this)
                    }
                }
            )
        )

    /**
     * The decryptor hands back the envelope's code itself instead of parsing the body, so callers
     * branch on that integer.
     */
    fun netSendEmailForResetPsw(
        email: String,
        context: Context?,
        callback: ((data: Int?, msg: String) -> Unit)?
    ) =
        STY_NewBaseApi.post(
            STY_Api.passwordToken,
            mapOf(
                "email" to email
            ),
            STY_Tools.responseWrapper<Int?>(
                context = context,
                callback = callback,
                decryptor = { it, data ->
                    it.code
                }
            )
        )

    /**
     * Appends the value from STY_GlobalFunc.getAccountToken() to the password-token path and sends
     * the current time in milliseconds with the email. The body is parsed into ResponseResetPsw,
     * which declares no fields.
     */
    fun netResetPsw(
        email: String,
        context: Context?,
        callback: ((data: ResponseResetPsw, msg: String) -> Unit)?
    ) {
        val accountToken = STY_GlobalFunc.getAccountToken()
        STY_NewBaseApi.post(
            STY_Api.passwordToken + "/${accountToken}",
            mapOf(
                "timestamp" to STY_Tools.currentTimeMillis(),
                "email" to email
            ),
            STY_Tools.responseWrapper(
                context = context,
                callback = callback,
                decryptor = { it, data ->
                    STY_JsonUtils.StringToObject(data, ResponseResetPsw::class.java)
                }
            )
        )
    }

    /**
     * Uses GET on the same path that netSendEmailForResetPsw POSTs to; the parsed
     * ResponseInfoResetPsw carries the code and the token record.
     */
    fun netInfoResetPsw(
        context: Context?,
        callback: ((data: ResponseInfoResetPsw, msg: String) -> Unit)?
    ) =
        STY_NewBaseApi.get(
            STY_Api.passwordToken,
            STY_Tools.responseWrapper(
                context = context,
                callback = callback,
                decryptor = { it, data ->
                    STY_JsonUtils.StringToObject(data, ResponseInfoResetPsw::class.java)
                }
            )
        )

    /**
     * Callback data is typed Any because the decryptor returns two shapes: ResponseModifyPsw(true)
     * for code 0, otherwise the parsed ErrorMsgDTO after its message has already been shown, so
     * callers must check the type before use.
     */
    fun netModifyPsw(
        oldPsw: String,
        newPsw: String,
        context: Context?,
        callback: ((data: Any, msg: String) -> Unit)?
    ) =
        STY_NewBaseApi.put(
            STY_Api.assword,
            mapOf(
                "old_password" to oldPsw,
                "password" to newPsw
            ),
            STY_Tools.responseWrapper(
                context = context,
                callback = callback,
                decryptor = { it, data ->
                    if(it.code == 0){
                        ResponseModifyPsw(true)
                    }else{
                        // showMsg runs inside the decryptor, so the error message appears even
                        // when callback is null.
                        STY_JsonUtils.StringToObject(data, ErrorMsgDTO::class.java).apply {
                            showMsg()
                        }
                    }
                }
            )
        )

    /**
     * Callback types allow null because the parsed profile may be null. In that case the
     * ssp_user_id saves and the tracker call are skipped, yet providerAuthMe is still notified
     * with null, which sets the global order count to "0".
     */
    fun netAuthMe(
        context: Context?,
        callback: ((data: ResponseAuthMe?, msg: String?) -> Unit)?
    ) =
        STY_NewBaseApi.get(
            STY_Api.authMe,
            STY_Tools.responseWrapper(
                context = context,
                callback = callback,
                decryptor = { it, data ->
                    STY_JsonUtils.StringToObject(data, ResponseAuthMe::class.java).also { me ->
                        me?.ssp_user_id?.let {
                            // 保存ssp_user_id
                            STY_UserSPUtils.getInstance().put("USER_SSP_USER_ID", it)

                            // 保存用户标签使用的ssp_user_id
                            STY_UserSPUtils.getInstance().put("USER_TAG_SSP_USER_ID", it)

                            if(!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("appTrack"))){
                                GoodsTracker().track("",2)
                            }
                        }

                        // Notifies after the ssp_user_id saves, so providerAuthMe listeners can
                        // read the stored ids.
                        providerAuthMe.notifyListeners(me)
                    }
                }
            )
        )

    /**
     * Follows the netModifyPsw pattern: ResponseDeleteAccount(true) for code 0, otherwise the
     * shown ErrorMsgDTO, hence data typed Any.
     */
    fun netDeleteAccount(
        password: String,
        context: Context?,
        callback: ((data: Any, msg: String) -> Unit)?
    ) =
        STY_NewBaseApi.post(
            STY_Api.deleteAccount,
            mapOf(
                "password" to password
            ),
            STY_Tools.responseWrapper(
                context = context,
                callback = callback,
                decryptor = { it, data ->
                    if(it.code == 0){
                        ResponseDeleteAccount(true)
                    }else{
                        STY_JsonUtils.StringToObject(data, ErrorMsgDTO::class.java).apply {
                            showMsg()
                        }
                    }
                }
            )
        )

    /**
     * email is overwritten with the entered address in netRegisterAccount before listeners see it.
     */
    class ResponseRegisterAccount : UserTokenData() {
        var email: String? = null
        var had_send_reward: Int? = null
        var invite_suc: Boolean? = null
        var message: String? = null
    }

    /**
     * Declared open; it and any subclass take the ResponseLoginAccount branch in
     * providerUserTokenData.
     */
    open class ResponseLoginAccount : UserTokenData() {
        var email: String? = null
        var had_send_reward: Int? = null
        var invite_suc: Boolean? = null
        var message: String? = null
    }

    /**
     * ResponseLogoutAccount, ResponseModifyPsw and ResponseDeleteAccount are built in this object
     * from the response code instead of being parsed from JSON.
     */
    class ResponseLogoutAccount(val result: Boolean)
    class ResponseSendEmailForResetPsw
    class ResponseResetPsw
    class ResponseModifyPsw(val result: Boolean)
    class ResponseDeleteAccount(val result: Boolean)
    class ResponseInfoResetPsw {
        var code: Int = 0
        var data: DataDTO? = null

        class DataDTO {
            var id: Double? = null
            var email: String? = null
            var token: String? = null
            var created_at: String? = null
            var updated_at: String? = null
            var used_at: Any? = null
        }
    }

    /**
     * Within NetUser only ssp_user_id and all_order_num are read; ssp_user_id is saved under both
     * USER_SSP_USER_ID and USER_TAG_SSP_USER_ID.
     */
    class ResponseAuthMe {

        /**
         * id : string
         * email : string
         * status : 0
         * source : string
         * ip : string
         */

        var id: String? = null
        var email: String? = null
        var status: Int? = null
        var source: String? = null
        var ip: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        var currency_code: String? = null
        var language_code: String? = null
        var ssp_user_id: String? = null
        var all_order_num: Int? = null

    }

    /**
     * email is replaced with the request's email in netAppFacebook before listeners run.
     */
    class ResponseAppFacebook : UserTokenData() {
        var email: String? = null
        var source: String? = null
    }

    /**
     * email is replaced with the request's email in netAppGoogle before listeners run.
     */
    class ResponseAppGoogle : UserTokenData() {
        var email: String? = null
        var source: String? = null
    }

    class ResponseUpdateToken : UserTokenData()
    /**
     * 接口返回的token数据
     * expires_in string -- 过期时间
     * token_type string
     * access_token string
     */
    open class UserTokenData {
        /**
         * All three are kept as strings; expires_in is saved under EXPIRES_IN without conversion.
         */
        var expires_in: String? = null
        var token_type: String? = null
        var access_token: String? = null
    }

    /**
     * Uses responseWrapper2, whose ViewConvertFunction callback type arguments include the OkGo
     * Response<String> as well as the parsed data and message.
     */
    fun netAppFacebook(
        email: String,
        user_id: String,
        access_token: String,
        context: Context?,
        callback: ViewConvertFunction<ResponseAppFacebook, String, Response<String>, Unit>?
    ) =
        STY_NewBaseApi.post(
            STY_Api.authAppFacebook,
            mapOf(
                "email" to email,
                "user_id" to user_id,
                "access_token" to access_token
            ),
            STY_Tools.responseWrapper2(
                context = context,
                callback = callback,
                decryptor = { it, data ->
                    STY_JsonUtils.StringToObject(data, ResponseAppFacebook::class.java).apply {
                        STY_ForterSDK_Track.accout_login("FB_{${email}}")
                        // this@apply targets the response's property, since a bare email would
                        // resolve to the function parameter, which shadows the receiver member.
                        this@apply.email = email

                        // 记录用户信息 更新数据
                        providerUserTokenData.notifyListeners(this)
                    }
                }
            )
        )

    enum class LoginSource(val key: String){
        Google("App-Google"),
        FaceBook("App-Facebook"),
    }

    fun netAppGoogle(
        email: String,
        user_id: String,
        id_token: String,
        context: Context?,
        callback: ViewConvertFunction<ResponseAppGoogle, String, Response<String>, Unit>?
    ) =
        STY_NewBaseApi.post(
            STY_Api.authAppGoogle,
            mapOf(
                "email" to email,
                "user_id" to user_id,
                "id_token" to id_token
            ),
            STY_Tools.responseWrapper2(
                context = context,
                callback = callback,
                decryptor = { it, data ->
                    STY_JsonUtils.StringToObject(data, ResponseAppGoogle::class.java).apply {
                        // Tracks the plain email, unlike the FB_ label in netAppFacebook.
                        STY_ForterSDK_Track.accout_login(email)
                        this@apply.email = email

                        // 记录用户信息 更新数据
                        providerUserTokenData.notifyListeners(this)

                    }
                }
            )
        )

    /**
     * POSTs without a parameter map. The parsed ResponseUpdateToken goes through
     * providerUserTokenData, which re-saves token fields and starts a profile fetch but leaves
     * USER_NAME untouched.
     */
    fun netUpdateToken(
        context: Context?,
        callback: ((data: ResponseUpdateToken?, msg: String) -> Unit)?
    ) =
        STY_NewBaseApi.post(
            STY_Api.authRefresh,
            STY_Tools.responseWrapper(
                context = context,
                callback = callback,
                decryptor = { it, data ->
                    STY_JsonUtils.StringToObject(data, ResponseUpdateToken::class.java).apply {

                        // 更新token
                        providerUserTokenData.notifyListeners(this)
                    }
                }
            )
        )
}
