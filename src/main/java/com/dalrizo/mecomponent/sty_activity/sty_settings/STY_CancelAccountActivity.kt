/*
 * Asks for the password of the signed-in account and sends it for deletion. onCreate fills a
 * read-only email field and a masked password field and wires the submit button. submit checks the
 * password and calls NetUser.netDeleteAccount. Only a reply whose result is true leads to
 * showDone, whose non-cancelable dialog clears the stored user info and finishes the screen.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityCancelaccountBinding
import com.dalrizo.mecomponent.databinding.StyMecomponentDialogCancelAccountConfirmBinding
import androidx.appcompat.app.AlertDialog

/**
 * Delete the account: the signed-in email is shown, the password is asked for and sent
 * (POST auth/delete). On success a confirm dialog tells so; its button signs out.
 */
@Route(path = "/me/cancelAccount")
class STY_CancelAccountActivity : STY_BaseAppActivity() {

    private lateinit var binding: StyMecomponentActivityCancelaccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyMecomponentActivityCancelaccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAppBarTitleBold(getString(R.string.sty_commonbase_settings_Cancel_The_Account))
        binding.includeEmail.activityBaseEditTextView.text = getString(R.string.sty_commonbase_login_your_email_address)
        binding.includeEmail.activityBaseEditText.setText(STY_GlobalFunc.getAccountEmail())
        // The email is only for display, and submit reads nothing but the password.
        binding.includeEmail.activityBaseEditText.isEnabled = false
        binding.includePassword.activityBaseEditTextView.text = getString(R.string.sty_commonbase_login_password)
        // The text class combined with the password variation masks the typed characters.
        binding.includePassword.activityBaseEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.mecomponentBtnSubmit.text = getString(R.string.sty_commonbase_settings_cancel_account_confirm_button)
        binding.mecomponentBtnSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val password = binding.includePassword.activityBaseEditText.text.toString()
        // An empty password shows a message under the field and sends nothing. Any other text is
        // sent as typed, without trimming, so a single space is sent.
        if (password.isEmpty()) {
            binding.includePassword.activityBaseEditTextDescription.text = getString(R.string.sty_mecomponent_cancel_account_password_empty)
            return
        }
        // A null, wrongly typed or false result shows nothing more, and the screen stays open for
        // another try.
        NetUser.netDeleteAccount(password, this) { data, _ ->
            if ((data as? NetUser.ResponseDeleteAccount)?.result == true) showDone()
        }
    }

    private fun showDone() {
        val confirm = StyMecomponentDialogCancelAccountConfirmBinding.inflate(LayoutInflater.from(this))
        confirm.tipsText.text = getString(R.string.sty_mecomponent_cancel_account_done)
        confirm.confirmButton.text = getString(R.string.sty_commonbase_settings_cancel_account_confirm_button)
        confirm.tipsText.gravity = Gravity.CENTER
        // Not cancelable, so a back press or an outside tap cannot skip the sign-out in the button
        // handler.
        val dialog = AlertDialog.Builder(this).setView(confirm.root).setCancelable(false).create()
        confirm.confirmButton.setOnClickListener {
            // Dismissed first, so the dialog is gone before the user info is cleared and the
            // screen finishes.
            dialog.dismiss()
            STY_GlobalFunc.clearUserInfo(this, 2)
            finish()
        }
        dialog.show()
    }
}
