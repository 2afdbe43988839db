/*
 * Handles a successful registration reply. It parses the account, fills in the email from the
 * request params and publishes the account to NetUser's token listeners, then calls back into
 * STY_InvitedActivity. The activity's cart sync is started before either dialog is shown.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.content.Context
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils

/**
 * Answer of the invited page's registration (auth/register with the invite code): the new account's token is
 * stored like any sign-in, the guest cart is synced, and the page shows the rewarded dialog when the invite
 * counted (invite_suc) or the registered one when it did not.
 */
class RegisterCallback(
    private val context: Context,
    private val activity: STY_InvitedActivity,
    private val params: Map<String, String>
) : STY_StringSuccessCallback() {
    override fun successFul(data: String?) {
        // a refused registration (code not 0) is left to the error path: its body holds no account
        if (code != 0) return
        // A body that does not parse ends the handler with no token published, no cart sync and no
        // dialog.
        val account = STY_JsonUtils.StringToObject(data, NetUser.ResponseRegisterAccount::class.java) ?: return
        // The stored user name is the address that was typed, as in the other register flows.
        account.email = params["email"]
        NetUser.providerUserTokenData.notifyListeners(account)
        activity.postCartSkus(context)
        // An invite_suc of null counts as not rewarded and falls through to the registered dialog.
        if (account.invite_suc == true) {
            activity.showRegisterDialog(context)
        } else {
            activity.showRegisteredDialog(context)
        }
    }
}
