/*
 * Gathers the app's session checks and account entry points. Login state is read from
 * STY_UserSPUtils on every call, never cached here. The login gate opens
 * STY_LoginAndRegisteredDialog and reads the store again when the dialog is destroyed. Logout goes
 * through NetUser, whose logout provider also carries local sign-outs, and the push count comes
 * through STY_Tools.responseWrapper.
 */
package com.dalrizo.commonbase.sty_utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.dalrizo.commonbase.sty_base.AppStateManager
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_base.STY_BaseApplication
import com.dalrizo.commonbase.sty_model.STY_ResponsePush
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_nicedialog.sty_login.STY_LoginAndRegisteredDialog
import java.util.Locale

/**
 * App-wide helpers around the signed-in user and the global preferences ("globalVariable").
 */
object STY_GlobalFunc {

    /** The global preferences; null before the application has started. */
    val sharedPreferences: SharedPreferences?
        get() = STY_BaseApplication.appContext?.let { STY_BaseApplication.getGlobalPreferences() }

    /**
     * Each read calls edit() again and returns a new editor, so changes must be committed on the
     * same instance they were made on; clearAppData chains clear and commit on one.
     */
    val sharedPreferencesEdit: SharedPreferences.Editor?
        get() = sharedPreferences?.edit()

    /** Signed in: the login flag is set and an access token is stored. */
    fun hasLogin(): Boolean =
        STY_UserSPUtils.getInstance().getBoolean("LOGIN_STATUS") &&
            STY_UserSPUtils.getInstance().getString("ACCESS_TOKEN").isNotEmpty()

    val loginStatus: Boolean?
        get() = hasLogin()

    fun isLogin(context: Context?): Boolean? = hasLogin()

    fun getAccountToken(): String = STY_UserSPUtils.getInstance().getString("ACCESS_TOKEN")

    fun getAccountEmail(): String = STY_UserSPUtils.getInstance().getString("USER_NAME")

    /** The language the app's resources are shown in. */
    fun getAppEnvLanguageCode(context: Context): String = context.resources.configuration.locales[0].language

    /** Stores the chosen language and applies it; with restart the main page is opened again in it. */
    @JvmOverloads
    fun switchLanguage(code: String?, restart: Boolean = true) {
        // A null or empty code returns before anything is stored, applied or restarted.
        if (code.isNullOrEmpty()) return
        STY_UserSPUtils.getInstance().put("PREF_LANGUAGE", code)
        // Besides the stored preference, the process default locale changes at once, for anything
        // that formats with the default locale.
        Locale.setDefault(Locale(code))
        AppStateManager.getInstance()?.applyLanguage()
        if (restart) STY_ARouterUtil.schemeActivity("/app/Main")
    }

    /** Signs the user out on this device: what a confirmed logout clears (type 1: session expired, 2: password changed). */
    fun clearUserInfo(context: Context?, type: Int) {
        // This only sends a logout result of true to providerLogoutAccount's listeners; whatever
        // is cleared is cleared by them.
        NetUser.providerLogoutAccount.notifyListeners(NetUser.ResponseLogoutAccount(true))
    }

    /** The unread (status 0) push messages, first page: callers light the push icon's red point when there are any. */
    fun getPushListCount(context: Context?, callback: (STY_ResponsePush?, String?) -> Unit) {
        // The data text becomes STY_ResponsePush through STY_JsonUtils. That type is nullable, so
        // a failed request or an unreadable body reaches callback as null, with its message.
        STY_NewBaseApi.get(STY_Api.push, mapOf("status" to 0, "page" to 1),
            STY_Tools.responseWrapper(context, callback) { _, s -> STY_JsonUtils.StringToObject(s, STY_ResponsePush::class.java) })
    }

    /** Opens the login dialog; onCancel hears "onStop"/"onDestroy" (closed) with a null dialog. */
    @JvmOverloads
    fun toLogin(context: Context?, adSiteId: String? = null, onCancel: ((String, Dialog?) -> Unit)? = null) {
        // Falls back to the application context; when both are null no dialog opens and onCancel
        // never fires.
        val ctx = context ?: STY_BaseApplication.appContext ?: return
        STY_LoginAndRegisteredDialog(ctx, adSiteId, R.style.sty_commonbase_customTransparentDialog, onCancel).show()
    }

    fun toLogin(context: Context?, onCancel: (String, Dialog?) -> Unit) = toLogin(context, null, onCancel)

    /** go(true) when signed in; else the login dialog, and go(signed in) once it closes. */
    fun isLoginAndGo(context: Context?, go: (Boolean) -> Unit) = isLoginAndGoWithArgs(context, null, go)

    fun isLoginAndGo(context: Context?, listener: STY_IsLoginListener) =
        isLoginAndGo(context) { if (it) listener.onYes() else listener.onError() }

    fun isLoginAndGoWithArgs(context: Context?, adSiteId: String?, go: (Boolean) -> Unit) {
        if (hasLogin()) return go(true)
        // Only the onDestroy notice acts, so go runs once per dialog, after the store is read
        // again; closing the dialog without signing in gives go(false).
        toLogin(context, adSiteId) { action, _ -> if (action == "onDestroy") go(hasLogin()) }
    }

    /** Signs out at the server (auth/logout); then() runs once the logout succeeded. */
    fun toLogoutLogin(context: Context?, then: () -> Unit) {
        // A failed request or a false result leaves then uncalled, and the caller is not told.
        NetUser.netLogoutAccount(context) { data, _ -> if (data?.result == true) then() }
    }

    fun isNotificationEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Opens the system's notification settings of the app. */
    fun jumpToSystemSettings(context: Context) {
        // NEW_TASK lets a non-Activity context, such as the application's, start the settings
        // screen.
        context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun launchUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the cart page, as the cart deep path does. */
    fun jumpToShoppingCart() = STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion(STY_ARouterTable.cartHome))

}
