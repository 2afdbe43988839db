package com.dalrizo.commonbase.sty_utils

import android.content.Context
import android.content.SharedPreferences
import com.dalrizo.commonbase.sty_base.STY_BaseApplication

/**
 * App-wide helpers around the signed-in user and the global preferences ("globalVariable").
 */
object STY_GlobalFunc {

    /** The global preferences; null before the application has started. */
    val sharedPreferences: SharedPreferences?
        get() = STY_BaseApplication.appContext?.let { STY_BaseApplication.getGlobalPreferences() }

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

}
