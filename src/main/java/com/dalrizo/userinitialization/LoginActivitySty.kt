/*
 * Shows the login screen, reached through the ARouter path on the class, and hands sign-in to two
 * plugins. onCreate inflates the view binding, builds the Google and Facebook plugins around this
 * activity, and sends four views to one shared click listener. There, the login button starts
 * Facebook login and the forgot-password view starts Google sign-in. Text watchers copy the
 * account and password fields into string holders on every change. onStart asks the Google plugin
 * to restore an earlier sign-in, and onActivityResult passes each result to both plugins, so both
 * must be built in onCreate before any result arrives.
 */
package com.dalrizo.userinitialization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import callback.LoginCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.thirdPartyPlatform.facebooksignin.STY_FacebookLoginBehavior
import com.dalrizo.userinitialization.databinding.UserinitializationLoginBinding
import facebookauth.FacebookLoginPlugin
import googlesignin.GoogleSignInPlugin

@Route(path = "/landing_page/chcv")
class LoginActivitySty : STY_BaseAppActivity() {

    private var activity: Activity? = null
    /**
     * Assigned in onCreate. clickListener compares against its views, so clicks can only be
     * handled after inflation.
     */
    private lateinit var binding: UserinitializationLoginBinding

    /**
     * Google SignIn plugin
     */
    private lateinit var styGoogleSignInPlugin: GoogleSignInPlugin

    /**
     * Facebook login plugin
     */
    private lateinit var styFacebookPlugin: FacebookLoginPlugin

    /**
     * Both start empty and then hold the full current text of their field, replaced on every
     * change.
     */
    private var stringAccountHolder = ""
    private var stringPasswordHolder = ""

    //=================================================== event ============================================================
    /**
     * click event holder
     */
    private val clickListener = View.OnClickListener { view ->
        when (view) {
            binding.loginTab -> "点击了 sty_login".logWtf()
            binding.registerTab -> "点击了 register".logWtf()
            binding.loginButton -> {

                "点击了 sty_login".logWtf()
                loginWithFacebook()
            }
            binding.forgotPassword -> {
                "点击了 register".logWtf()
                loginWithGoogle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        binding = UserinitializationLoginBinding.inflate(layoutInflater)
        styGoogleSignInPlugin = GoogleSignInPlugin(this)
        styFacebookPlugin = FacebookLoginPlugin(this)
        setContentView(binding.root)
        binding.apply {
            loginTab.setOnClickListener(clickListener)
            registerTab.setOnClickListener(clickListener)
            loginButton.setOnClickListener(clickListener)
            forgotPassword.setOnClickListener(clickListener)
            account.apply {
                onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // s is the whole current text, not just the changed span, so typing "b"
                        // after "a" stores "ab".
                        s?.let { stringAccountHolder = it.toString() }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }
            // The ?. call skips all password setup when the binding has no password view.
            binding.password?.apply {
                onFocusChangeListener =
                    View.OnFocusChangeListener { _, _ -> }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        s?.let { stringPasswordHolder = it.toString() }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so a restore is tried each time the screen
        // comes back. Its outcome is not acted on.
        styGoogleSignInPlugin.restoreSignIn(object : LoginCallback {
            override fun success(data: Any?) {
                print("")
            }

            override fun error(code: String?, message: String?, data: Any?) {
                print("")
            }
        })
    }

    /**
     * Every result goes to both plugins whatever its requestCode, and each plugin decides whether
     * the result is its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Log the keys of the result extras
        data?.extras?.keySet()?.forEach {
            it?.let { key ->
                key.logWtf()
            }
        }
        styGoogleSignInPlugin.onActivityResult(requestCode, resultCode, data)
        styFacebookPlugin.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Called before super.onDestroy, so the window token is still there for the input method
        // manager.
        hideKeyboard()
        super.onDestroy()
    }

    /**
     * Request to close keyboard
     */
    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Success and failure are each reported by a log line and a long toast. The callback data is
     * not read.
     */
    fun loginWithGoogle() {
        styGoogleSignInPlugin.signIn(object : LoginCallback {

            override fun success(data: Any?) {
                "登陆成功".logWtf()
                "登陆成功".toastLong()
            }

            override fun error(code: String?, message: String?, data: Any?) {
                "登陆失败".logWtf()
                "登陆失败".toastLong()
            }
        })
    }

    fun loginWithFacebook() {
        // Passes DIALOG_ONLY as the login behavior, which sets how the Facebook plugin presents
        // its login.
        styFacebookPlugin.logIn(STY_FacebookLoginBehavior.DIALOG_ONLY, object : LoginCallback {
            override fun success(data: Any?) {

            }

            override fun error(code: String?, message: String?, data: Any?) {

            }
        })
    }
}
