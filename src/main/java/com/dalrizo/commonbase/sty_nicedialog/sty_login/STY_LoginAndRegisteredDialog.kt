/*
 * Runs a bottom-anchored dialog that moves among a login form, a registration form, a
 * password-reset form and an interstitial prompt, and posts the entered credentials to the account
 * API. One shared click listener drives the flow: it flips visibility across three view bindings
 * and updates currentMode and lastMode. validateInputs checks the fields and calls submitRequest,
 * which picks the endpoint from currentMode. A successful login or register answer stores the
 * token and posts CloseLoginDialogEvent, which this dialog receives through the event bus to
 * refresh the cart, upload saved SKUs, merge addresses and dismiss. onCreate must run before any
 * handler, because the bindings and field references are set there.
 */
package com.dalrizo.commonbase.sty_nicedialog.sty_login

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.NumberKeyListener
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityForgetPasswordSubmitBinding
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityLoginBinding
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityRegisteredExitBinding
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.logWtf
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_model.STY_LoginSkuKey
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.STY_NetAd
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringDialogCallback
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessLoginDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_AddressLoginMergeUtils
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_PageQueueUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.commonbase.sty_utils.STY_UserTagUtils
import app.image.ImageLoader
import app.login.AccountTypeStore
import app.login.InputValidator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import events.CloseLoginDialogEvent
import events.LoginDialogEvent

/**
 * adSiteId, when non-null, is added as "ad_site_id" to every login, register and reset request.
 * onCancelListener is called with "onStop" from onStop and with "onDestroy" on dismiss, with a
 * null dialog argument each time.
 */
class STY_LoginAndRegisteredDialog(
    context: Context,
    val adSiteId: String? = null,
    themeResId: Int,
    private val onCancelListener: ((String, Dialog?) -> Unit)? = null
) : STY_PageQueueUtils.RecordDialog(context, themeResId) {

    /**
     * showMode and the registeredExitRegister click swap in the roots of loginBing and
     * registeredTextBinding as content. Views in forgetPasswordSubmitBinding are only shown or
     * hidden.
     */
    private lateinit var loginBing: StyCommonbaseActivityLoginBinding
    private lateinit var forgetPasswordSubmitBinding: StyCommonbaseActivityForgetPasswordSubmitBinding
    private lateinit var registeredTextBinding: StyCommonbaseActivityRegisteredExitBinding
    private var dialogInstance: STY_LoginAndRegisteredDialog? = null

    /**
     * Gravity is fixed at BOTTOM, so applyWindowParams always anchors the window to the bottom
     * and, while animationStyle is 0, picks the bottom animation.
     */
    private val gravity: Int = Gravity.BOTTOM
    /**
     * The mode codes are compared against currentMode and lastMode, and currentMode selects the
     * endpoint in submitRequest. toggleLoginMode passes the same "1" and "2" values to
     * AccountTypeStore.selectAccountType.
     */
    private val loginMode = "1"
    private val registerMode = "2"
    private val forgetPasswordMode = "3"
    private val cancelable = true

    var passwordToggleView: ImageView? = null
    var emailErrorText: TextView? = null
    var passwordErrorText: TextView? = null
    var forgetPasswordErrorText: TextView? = null
    var includeAddressEditText: EditText? = null
    var includePasswordEditText: EditText? = null
    var includeForgetPasswordEditText: EditText? = null
    /**
     * Starts true to match the checked icon set in onCreate. submitRequest sends it as "1" or "0"
     * in the register body.
     */
    var newsletterChecked = true
    /**
     * Both flags are reset at the start of every validateInputs call, and a request goes out only
     * when both end up true.
     */
    var addressValid = false
    var passwordValid = false
    var passwordVisible = false
    /**
     * currentMode is the live form. lastMode records which prompt showMode last displayed, and
     * registeredExitRegister reads it to decide the next step.
     */
    var currentMode: String? = null
    var lastMode: String? = null
    var requestUrl: String? = null
    /**
     * passwordFieldFilled and hasSavedUser are the two inputs to setSubmitButtonState.
     * hasSavedUser is set true in onCreate when a saved user name exists, and after that the email
     * watcher overwrites it with whether the email field is non-empty.
     */
    var passwordFieldFilled = false
    var loginSkuList: List<STY_LoginSkuKey> = ArrayList()
    var hasSavedUser = false
    /**
     * Set true by the ad callback when the ad has an image path. It then shows registeredExitView1
     * in showMode and forgetPasswordTitleLayout1 on the reset screen.
     */
    var showRegisterHint = false
    /**
     * Read in onCreate, showMode and the forgot-password click. When true, the third-party login
     * areas are hidden, and on the reset screen the top image stays visible.
     */
    var thirdPartyHidden = false
    var fragmentManager: FragmentManager? = null
    @StyleRes
    private var animationStyle = 0
    private var dialogWidthMode = 0
    private var dialogHeight = 0
    private var horizontalMargin = 0
    var userEditedEmail = false // 是否被编辑过邮箱

    /**
     * Unregistering here stops a dismissed dialog from still receiving CloseLoginDialogEvent. The
     * matching register call is in onCreate.
     */
    private fun onDialogDismiss(dialog: DialogInterface) {
        STY_EventBusUtil.unregister(this)
        onCancelListener?.invoke("onDestroy", null)
    }

    override fun getPageTag(): String = TraceDpType.LOGIN_REGISTER_DP.value
    /**
     * Opens the third-party login route with Action "Google". This dialog is not closed here; a
     * later CloseLoginDialogEvent or the user closes it.
     */
    private fun onGoogleLoginClick(view: View) {
        logWtf("google STY_Login")
        STY_ARouterUtil.schemeUrlActivityWithArgs(
            "/third/thirdLogin".toUri(),
            mapOf("Action" to "Google")
        )
    }

    private fun onFacebookLoginClick(view: View) {
        logWtf("facebook STY_Login")
        STY_ARouterUtil.schemeUrlActivityWithArgs(
            "/third/thirdLogin".toUri(),
            mapOf("Action" to "Facebook")
        )
    }

    /** A signed-in account's token (the answer's data) is kept as NetUser keeps every token (providerUserTokenData). */
    private fun keepToken(data: String) {
        NetUser.providerUserTokenData.notifyListeners(STY_JsonUtils.StringToObject(data, NetUser.ResponseLoginAccount::class.java))
    }

    /**
     * A refused answer (code not 0) goes to the callbacks' error path, which shows the server's message, and its body is left; the dialog stays.
     * A reset request's answer holds no account: the dialog just closes.
     */
    private class LoginResponseCallback(
        private val owner: STY_LoginAndRegisteredDialog,
        private val map: Map<String, String>,
        ctx: Context
    ) : STY_StringSuccessLoginDialogCallback(ctx) {
        /**
         * The flow is shown in the KDoc above. Only a code of 0 reaches the token and close steps.
         */
        override fun successFul(responseStr: String) {
            if (code != 0) return
            // Because no CloseLoginDialogEvent is posted on a reset answer, the cart, SKU upload
            // and address steps in onCloseEvent are skipped.
            if (owner.currentMode == owner.forgetPasswordMode) return owner.dismiss()
            owner.keepToken(responseStr)
            // onCloseEvent in this same dialog receives this event on the main thread and finishes
            // the login follow-up.
            STY_EventBusUtil.post(CloseLoginDialogEvent())
        }
    }

    /**
     * A single listener serves every clickable view. The when compares the clicked View against
     * binding fields, and only the first matching branch runs. The listener is attached only in
     * onCreate, after the lateinit bindings are inflated, which every branch needs.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view) {
            // In login mode the arrow posts LoginDialogEvent(false) and closes the dialog. In
            // register mode it does not close; it shows the register-discount prompt through
            // showMode(loginMode) instead.
            loginBing.loginTopDownImage -> {
                if (loginMode == currentMode) {
                    STY_EventBusUtil.post(LoginDialogEvent(false))
                    dismiss()
                } else if (registerMode == currentMode) {
                    showMode(loginMode)
                }
            }

            loginBing.signInRl -> toggleLoginMode(false)
            loginBing.registerRl -> toggleLoginMode(true)
            // Tapping the agreement row flips newsletterChecked and swaps the check icon to match.
            // The new value is read when the register body is built.
            loginBing.loginAgreementRlView -> {
                newsletterChecked = !newsletterChecked
                loginBing.imageIsSelected.setImageResource(
                    if (newsletterChecked) R.mipmap.sty_commonbase_icon_gou_sel
                    else R.mipmap.sty_commonbase_icon_gou_nor
                )
            }

            // In register mode both fields lose focus before validateInputs(true) runs. The true
            // argument leaves currentMode unchanged, so the form being shown decides the endpoint.
            loginBing.loginAndRegisterSubmit -> {
                if (registerMode == currentMode) {
                    includeAddressEditText?.clearFocus()
                    includePasswordEditText?.clearFocus()
                }
                validateInputs(true)
            }

            // The prompt's cancel button behaves like the login-mode close arrow: it posts
            // LoginDialogEvent(false) and then dismisses.
            registeredTextBinding.registeredExitCancel -> {
                STY_EventBusUtil.post(LoginDialogEvent(false))
                dismiss()
            }

            // Puts the login layout back as content. When lastMode is loginMode (the discount
            // prompt), the form returns unchanged with currentMode still set to register. When
            // lastMode is registerMode, the entered credentials go straight to loginWithPassword.
            // Any other value re-runs validateInputs(false), which switches to login mode before
            // submitting.
            registeredTextBinding.registeredExitRegister -> {
                setContentView(loginBing.root)
                loginBing.loginTopImage.visibility = View.VISIBLE
                if (loginMode == lastMode) {
                    loginBing.loginLayout.visibility = View.VISIBLE
                    registeredTextBinding.rootLayoutDup.visibility = View.GONE
                    loginBing.forgetPasswordTitleLayout.visibility = View.GONE
                    forgetPasswordSubmitBinding.contentLayout.visibility = View.GONE
                    loginBing.loginTopDownImage.visibility = View.VISIBLE
                } else if (lastMode == registerMode) {
                    loginWithPassword()
                } else {
                    validateInputs(false)
                }
            }

            // Opens the reset screen inside loginBing. The two branches differ only in the top
            // image and the third-party row: with thirdPartyHidden the image stays and the row is
            // hidden, and otherwise the reverse. INVISIBLE on the error text keeps its space so
            // the layout does not shift when an error appears.
            loginBing.forgotPasswordText -> {
                if (thirdPartyHidden) {
                    loginBing.loginTopImage.visibility = View.VISIBLE
                    loginBing.loginLayout.visibility = View.GONE
                    registeredTextBinding.rootLayoutDup.visibility = View.GONE
                    loginBing.forgetPasswordTitleLayout.visibility = View.VISIBLE
                    forgetPasswordSubmitBinding.contentLayout.visibility = View.GONE
                    forgetPasswordErrorText!!.visibility = View.INVISIBLE
                    loginBing.forgetPasswordExitBack.visibility = View.VISIBLE
                    loginBing.loginTopDownImage.visibility = View.GONE
                    loginBing.loginThirdPartyRl.visibility = View.GONE
                } else {
                    loginBing.loginTopImage.visibility = View.GONE
                    loginBing.loginLayout.visibility = View.GONE
                    registeredTextBinding.rootLayoutDup.visibility = View.GONE
                    loginBing.forgetPasswordTitleLayout.visibility = View.VISIBLE
                    forgetPasswordSubmitBinding.contentLayout.visibility = View.GONE
                    forgetPasswordErrorText!!.visibility = View.INVISIBLE
                    loginBing.forgetPasswordExitBack.visibility = View.VISIBLE
                    loginBing.loginTopDownImage.visibility = View.GONE
                    loginBing.loginThirdPartyRl.visibility = View.VISIBLE
                }

                if (showRegisterHint){
                    loginBing.forgetPasswordTitleLayout1.visibility = View.VISIBLE
                }else{
                    loginBing.forgetPasswordTitleLayout1.visibility = View.GONE
                }

                LogUtils.wTag("Asddsdsadssdadas" ,thirdPartyHidden)
                // Copies any email typed on the login form into the reset field so it need not be
                // typed again. When there is none, the field is cleared and the account hint is
                // restored.
                if ("${includeAddressEditText?.text}".isNotEmpty()) {
                    loginBing.includeForgetPasswordAddress.activityBaseEditText.setText("${includeAddressEditText?.text}")
                } else {
                    loginBing.includeForgetPasswordAddress.activityBaseEditText.setText("")
                    loginBing.includeForgetPasswordAddress.activityBaseEditText.hint = context.getString(R.string.sty_commonbase_login_account)
                }
            }

            // The clear icons empty their field. The text watchers then update the submit button.
            loginBing.includeAddress.iconCloseIm -> includeAddressEditText!!.setText("")
            loginBing.includePassword.iconCloseIm -> includePasswordEditText!!.setText("")
            // Swaps between a masked and a plain transformation method. setSelection puts the
            // cursor back at the end of the text after each swap.
            loginBing.includePassword.iconEyesSel -> {
                if (passwordVisible) {
                    includePasswordEditText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    passwordToggleView!!.setBackgroundResource(R.mipmap.sty_commonbase_icon_eyes_nor)
                    includePasswordEditText!!.setSelection(includePasswordEditText!!.text.length)
                } else {
                    includePasswordEditText!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    passwordToggleView!!.setBackgroundResource(R.mipmap.sty_commonbase_icon_eyes_sel)
                    includePasswordEditText!!.setSelection(includePasswordEditText!!.text.length)
                }
                // passwordVisible is flipped after the swap, so it always describes the state that
                // is now showing.
                passwordVisible = !passwordVisible
                includePasswordEditText!!.postInvalidate()
            }

            // Returns from the reset screen to the login layout. currentMode is moved off
            // forgetPasswordMode so the next submit does not go to the reset endpoint.
            loginBing.forgetPasswordExitBack -> {
                loginBing.loginTopImage.visibility = View.VISIBLE
                loginBing.loginLayout.visibility = View.VISIBLE
                registeredTextBinding.rootLayoutDup.visibility = View.GONE
                loginBing.forgetPasswordTitleLayout.visibility = View.GONE
                forgetPasswordSubmitBinding.contentLayout.visibility = View.GONE
                loginBing.forgetPasswordExitBack.visibility = View.GONE
                loginBing.loginTopDownImage.visibility = View.VISIBLE
                if (currentMode == forgetPasswordMode) {
                    currentMode = loginMode
                }
            }

            // Submit for the reset form. An empty field and a field that
            // InputValidator.isValidEmail rejects each show their own red error. Only a passing
            // email sets forgetPasswordMode and sends the request; that mode stays until the back
            // button clears it or the dialog closes.
            loginBing.forgetPasswordText -> {
                if (includeForgetPasswordEditText!!.text.length == 0) {
                    forgetPasswordErrorText!!.visibility = View.VISIBLE
                    forgetPasswordErrorText!!.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                    forgetPasswordErrorText!!.text = context.getString(R.string.sty_commonbase_login_your_email_address)
                } else if (!InputValidator.isValidEmail(includeForgetPasswordEditText!!.text.toString())) {
                    forgetPasswordErrorText!!.visibility = View.VISIBLE
                    forgetPasswordErrorText!!.text = context.getString(R.string.sty_commonbase_login_valid_email_address)
                    forgetPasswordErrorText!!.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                } else {
                    currentMode = forgetPasswordMode
                    submitRequest()
                }
            }

            // Restores the login layout and hides the reset and prompt containers. currentMode is
            // not changed here.
            forgetPasswordSubmitBinding.exitBackIcon -> {
                loginBing.loginLayout.visibility = View.VISIBLE
                registeredTextBinding.rootLayoutDup.visibility = View.GONE
                loginBing.forgetPasswordTitleLayout.visibility = View.GONE
                forgetPasswordSubmitBinding.contentLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Called on every onStart. Dims the background to 0.5, applies the gravity, picks an animation
     * from that gravity only while animationStyle is still 0, then sizes the window and applies
     * cancelable.
     */
    private fun applyWindowParams() {
        val window: Window? = this@STY_LoginAndRegisteredDialog.getWindow()
        if (window != null) {
            val wlp: WindowManager.LayoutParams = window.attributes
            wlp.dimAmount = 0.5f
            if (this@STY_LoginAndRegisteredDialog.gravity != 0) {
                wlp.gravity = this@STY_LoginAndRegisteredDialog.gravity
            }
            when (this@STY_LoginAndRegisteredDialog.gravity) {
                // Each when branch matches exact gravity values, so combinations not listed fall
                // to the empty else and leave animationStyle at 0.
                Gravity.LEFT, Gravity.TOP or Gravity.LEFT, Gravity.BOTTOM or Gravity.LEFT -> if (this@STY_LoginAndRegisteredDialog.animationStyle == 0) {
                    this@STY_LoginAndRegisteredDialog.animationStyle = R.style.sty_commonbase_LeftAnimation
                }

                Gravity.RIGHT, Gravity.TOP or Gravity.RIGHT, Gravity.BOTTOM or Gravity.RIGHT -> if (this@STY_LoginAndRegisteredDialog.animationStyle == 0) {
                    this@STY_LoginAndRegisteredDialog.animationStyle = R.style.sty_commonbase_RightAnimation
                }

                Gravity.TOP -> if (this@STY_LoginAndRegisteredDialog.animationStyle == 0) {
                    this@STY_LoginAndRegisteredDialog.animationStyle = R.style.sty_commonbase_TopAnimation
                }

                Gravity.BOTTOM -> if (this@STY_LoginAndRegisteredDialog.animationStyle == 0) {
                    this@STY_LoginAndRegisteredDialog.animationStyle = R.style.sty_commonbase_BottomAnimation
                }

                else -> {}
            }
            // For dialogWidthMode, 0 means full width minus twice horizontalMargin, -1 means
            // WRAP_CONTENT, and any other value is passed to SizeUtils.dp2px as a size.
            if (this@STY_LoginAndRegisteredDialog.dialogWidthMode == 0) {
                // Example: on a 1080 px screen with horizontalMargin 16 dp at density 3, the
                // margin is 48 px and the width is 1080 − 96 = 984 px. With the margin of 0 used
                // here, the width equals the screen width.
                wlp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(this@STY_LoginAndRegisteredDialog.horizontalMargin.toFloat()) * 2
            } else if (this@STY_LoginAndRegisteredDialog.dialogWidthMode == -1) {
                wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                wlp.width = SizeUtils.dp2px(this@STY_LoginAndRegisteredDialog.dialogWidthMode.toFloat())
            }
            // A dialogHeight of 0 means WRAP_CONTENT. Any other value is treated as dp and
            // converted to pixels.
            if (this@STY_LoginAndRegisteredDialog.dialogHeight == 0) {
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                wlp.height = SizeUtils.dp2px(this@STY_LoginAndRegisteredDialog.dialogHeight.toFloat())
            }
            // The animation must be set before the attributes are written back, so both take
            // effect on this show.
            window.setWindowAnimations(this@STY_LoginAndRegisteredDialog.animationStyle)
            window.attributes = wlp
        }
        this@STY_LoginAndRegisteredDialog.setCancelable(this@STY_LoginAndRegisteredDialog.cancelable)
    }

    override fun onStart() {
        // super.onStart runs first, so the window is in place when applyWindowParams reads and
        // rewrites its attributes.
        super.onStart()
        applyWindowParams()
    }

    override fun onStop() {
        // The listener hears "onStop" before the base class stops. On dismiss it hears "onDestroy"
        // in addition.
        onCancelListener?.invoke("onStop", null)
        super.onStop()
    }

    /**
     * The full-orange background and clickability go together and need both flags true. If either
     * is false, the button gets the translucent background and taps are ignored.
     */
    private fun setSubmitButtonState(password: Boolean, user: Boolean) {
        if (password && user) {
            loginBing.loginAndRegisterSubmit.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp)
            loginBing.loginAndRegisterSubmit.isClickable = true
        } else {
            loginBing.loginAndRegisterSubmit.setBackgroundResource(R.drawable.sty_commonbase_70ff8600_4dp)
            loginBing.loginAndRegisterSubmit.isClickable = false
        }
    }

    /**
     * Runs both checks even when the first fails, so email and password errors can appear
     * together. Login mode accepts any non-empty password, while other modes need
     * InputValidator.isValidPassword. Example: in register mode, a password of "x" that the
     * validator rejects shows the "including at least" error and nothing is sent. With show false,
     * currentMode is forced to login before submitting.
     */
    private fun validateInputs(show: Boolean) {
        // 每次校验都重新计算，避免沿用上一次的结果
        addressValid = false
        passwordValid = false

        if (includeAddressEditText!!.text.length == 0) {
            emailErrorText!!.visibility = View.VISIBLE
            emailErrorText!!.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
            emailErrorText!!.text = context.getString(R.string.sty_commonbase_login_your_email_address)
        } else if (InputValidator.isValidEmail(includeAddressEditText!!.text.toString())) {
            addressValid = true
        } else {
            emailErrorText!!.visibility = View.VISIBLE
            emailErrorText!!.text = context.getString(R.string.sty_commonbase_login_valid_email_address)
            emailErrorText!!.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
        }

        if (includePasswordEditText!!.text.length == 0) {
            passwordErrorText!!.visibility = View.VISIBLE
            passwordErrorText!!.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
            passwordErrorText!!.text = context.getString(R.string.sty_commonbase_login_cannot_be_empty)
        } else if (loginMode == currentMode) {
            if (!TextUtils.isEmpty(includePasswordEditText!!.text.toString())) {
                passwordValid = true
            }
        } else {
            if (InputValidator.isValidPassword(includePasswordEditText!!.text.toString())) {
                passwordValid = true
            } else {
                passwordErrorText!!.visibility = View.VISIBLE
                passwordErrorText!!.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                passwordErrorText!!.text = context.getString(R.string.sty_commonbase_login_including_at_least)
            }
        }

        if (addressValid && passwordValid) {
            if (!show) {
                currentMode = loginMode
            }
            submitRequest()
        }
    }

    /**
     * Replaces the content with the prompt root and records r6 in lastMode for the
     * registeredExitRegister click. For loginMode it shows the discount text with a Register
     * button and a visible Cancel. For registerMode it shows the please-log-in text with no Cancel
     * and logs a failed register event.
     */
    private fun showMode(r6: String?) {
        // These loginBing views are hidden while the prompt is shown, so they are already in this
        // state when the login root is set back as content.
        loginBing.loginLayout.visibility = View.GONE
        setContentView(registeredTextBinding.root)
        registeredTextBinding.rootLayoutDup.visibility = View.VISIBLE
        loginBing.forgetPasswordTitleLayout.visibility = View.GONE
        forgetPasswordSubmitBinding.contentLayout.visibility = View.GONE
        loginBing.loginTopDownImage.visibility = View.GONE

        if (showRegisterHint){
            registeredTextBinding.registeredExitView1.visibility = View.VISIBLE
        }else{
            registeredTextBinding.registeredExitView1.visibility = View.GONE
        }

        if (thirdPartyHidden){
            registeredTextBinding.registeredExitView.visibility = View.GONE
        }else{
            registeredTextBinding.registeredExitView.visibility = View.VISIBLE
        }

        lastMode = r6
        if (loginMode == r6) {
            loginBing.loginTopImage.visibility = View.GONE
            loginBing.forgetPasswordExitBack.visibility = View.VISIBLE
            registeredTextBinding.registeredExitText.text = getContext().resources.getString(R.string.sty_commonbase_login_register_discounts)
            registeredTextBinding.registeredExitImage.setBackgroundResource(R.mipmap.sty_commonbase_icon_gift)
            registeredTextBinding.registeredExitCancel.visibility = View.VISIBLE
            registeredTextBinding.registeredExitRegister.text = getContext().resources.getString(R.string.sty_commonbase_login_register_register)
        } else if (registerMode == r6) {
            loginBing.loginTopImage.visibility = View.GONE
            loginBing.forgetPasswordExitBack.visibility = View.VISIBLE
            registeredTextBinding.registeredExitText.text = getContext().resources.getString(R.string.sty_commonbase_login_register_Please)
            registeredTextBinding.registeredExitCancel.visibility = View.GONE
            registeredTextBinding.registeredExitImage.setBackgroundResource(R.mipmap.sty_commonbase_icon_register)
            registeredTextBinding.registeredExitRegister.text = getContext().resources.getString(R.string.sty_commonbase_login_including_login_in)

            // Records a failed email registration with error_code "-100" and the
            // already-registered message. object_id is sent as an empty string.
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.CLICK, TraceEvent.REGISTER_CLICK,
                mapOf(
                    "is_return" to true,
                    "login_type" to "EmailRegister",
                    "tab_name" to "Register",
                    "status" to "f",
                    "error_code" to "-100",
                    "error_msg" to "The Email has been registered.Please log in."
                ),
                TraceDpType.LOGIN_REGISTER_DP,
                TraceLogType.EVENT,
                TraceEventType.BEHAVIOR,
                mapOf("bussiness" to  TraceBussiness.login.value,
                    "page_id" to "page_login_register",
                    "page_name" to "page_login_register",
                    "page_title" to "Register",
                    "event_id" to "register_result",
                    "object_type" to  "user",
                    "object_id"  to  ""
                )
            )

        }
    }

    /**
     * Builds the body from currentMode. Login sends email and password to authLogin. Register adds
     * newsletter and goes to authRegister. Any other mode sends only the reset field's email to
     * passwordToken. Forter tracking runs only for login and register. requestUrl is kept in the
     * field as well as passed to the post.
     */
    private fun submitRequest() {
        val map = HashMap<String, String>()
        if (currentMode == loginMode) {
            requestUrl = STY_Api.authLogin
            map["email"] = includeAddressEditText!!.text.toString()
            map["password"] = includePasswordEditText!!.text.toString()
            STY_ForterSDK_Track.accout_login(includeAddressEditText!!.text.toString())
        } else if (currentMode == registerMode) {
            requestUrl = STY_Api.authRegister
            map["newsletter"] = if (newsletterChecked) "1" else "0"
            map["email"] = includeAddressEditText!!.text.toString()
            map["password"] = includePasswordEditText!!.text.toString()
            STY_ForterSDK_Track.accout_register(includeAddressEditText!!.text.toString())
        } else {
            requestUrl = STY_Api.passwordToken
            // The reset email is read from the reset field, not the login email field, so edits
            // made on the reset screen are the ones sent.
            map["email"] = loginBing.includeForgetPasswordAddress.activityBaseEditText.text.toString()
        }
        if (adSiteId != null) {
            map["ad_site_id"] = adSiteId
        }
        STY_BaseApi.post(
            requestUrl,
            map,
            LoginResponseCallback(this@STY_LoginAndRegisteredDialog, map, getContext()),
            null
        )
    }

    /**
     * Clears the password on every switch, then sets currentMode, the account type, the tab
     * colours, the agreement row and the submit label for the chosen form. After onCreate attaches
     * the password watcher, this clearing sets passwordFieldFilled false and greys out the submit
     * button.
     */
    private fun toggleLoginMode(isRegister: Boolean) {
        includePasswordEditText?.setText("")
        if (isRegister) {
            currentMode = registerMode
            // The new-user banner appears only if the ad text has already loaded. Otherwise the ad
            // callback shows it later, as long as the form is still in register mode.
            if (loginBing.loginAndRegisterNewUserText.text != "") {
                loginBing.loginAndRegisterNewUser.visibility = View.VISIBLE
            }
            AccountTypeStore.selectAccountType("2")
            loginBing.loginActTabRegister.setTextColor(context.resources.getColor(R.color.sty_commonbase_000000))
            loginBing.loginActTabRegisterView.visibility = View.VISIBLE
            loginBing.loginActTabLogin.setTextColor(context.resources.getColor(R.color.sty_commonbase_595959))
            loginBing.loginActTabLoginView.visibility = View.INVISIBLE
            loginBing.forgotPasswordText.visibility = View.INVISIBLE
            loginBing.loginAgreementRl.visibility = View.VISIBLE
            loginBing.imageIsSelected.visibility = View.VISIBLE
            loginBing.loginAgreement.visibility = View.VISIBLE
            loginBing.loginAndRegisterSubmit.text = context.getString(R.string.sty_commonbase_login_register_register)
        } else {
            currentMode = loginMode
            AccountTypeStore.selectAccountType("1")
            loginBing.loginAndRegisterNewUser.visibility = View.INVISIBLE
            loginBing.loginActTabRegister.setTextColor(context.resources.getColor(R.color.sty_commonbase_595959))
            loginBing.loginActTabRegisterView.visibility = View.INVISIBLE
            loginBing.loginActTabLogin.setTextColor(context.resources.getColor(R.color.sty_commonbase_000000))
            loginBing.loginActTabLoginView.visibility = View.VISIBLE
            loginBing.forgotPasswordText.visibility = View.VISIBLE
            loginBing.loginAgreementRl.visibility = View.INVISIBLE
            loginBing.imageIsSelected.visibility = View.INVISIBLE
            loginBing.loginAgreement.visibility = View.INVISIBLE
            loginBing.loginAndRegisterSubmit.text = context.getString(R.string.sty_commonbase_login_sign_in)

            // Switching to login hides any password error left from register-mode checks, which
            // use stricter rules.
            passwordErrorText!!.visibility = View.INVISIBLE

            LogUtils.w("sddsaddsasdsda-登录" + STY_GlobalFunc.getAccountEmail())
            // The saved account email is filled in only while userEditedEmail is false and
            // LOGIN_TYPE is "2". This filling goes through the email watcher, which then sets
            // userEditedEmail, so later switches do not refill the field.
            if (!userEditedEmail && !TextUtils.isEmpty(STY_GlobalFunc.getAccountEmail()) && STY_UserSPUtils.getInstance().getString("LOGIN_TYPE") == "2") {
                includeAddressEditText!!.setText(STY_GlobalFunc.getAccountEmail())
            }
        }
    }

    /**
     * Fetches the register poster with key "register". The wrapper's converter parses the response
     * string into a list of DataDTO entries inside a ResponseRegisterAd, and the result is passed
     * to function. onCreate calls this with a null context.
     */
    fun netRegisterAd(
        context: Context?,
        function: (STY_NetAd.ResponseRegisterAd?, String?) -> Unit
    ) {
        STY_NewBaseApi.get(
            STY_Api.adPagePoster,
            mapOf(
                "key" to "register"
            ),
            STY_Tools.responseWrapper(
                context,
                function,
            ) { _, s ->
                STY_NetAd.ResponseRegisterAd(STY_JsonUtils.JsonStringToList(s, STY_NetAd.ResponseRegisterAd.DataDTO::class.java))
            }
        )
    }


    /**
     * Always targets authLogin, whatever currentMode holds, and uses AutoLoginCallback. It is
     * reached from the prompt's register button when lastMode is registerMode.
     */
    private fun loginWithPassword() {
        val map = HashMap<String, String>()
        requestUrl = STY_Api.authLogin
        map["email"] = includeAddressEditText!!.text.toString()
        map["password"] = includePasswordEditText!!.text.toString()
        if (adSiteId != null) {
            map["ad_site_id"] = adSiteId
        }
        STY_ForterSDK_Track.accout_login(includeAddressEditText!!.text.toString())
        STY_BaseApi.post(
            requestUrl,
            map,
            AutoLoginCallback(this@STY_LoginAndRegisteredDialog, map, getContext()),
            null
        )
    }

    /**
     * Unlike LoginResponseCallback, this does not check for reset mode. A code of 0 always stores
     * the token and posts the close event.
     */
    private class AutoLoginCallback(
        private val owner: STY_LoginAndRegisteredDialog,
        private val map: Map<String, String>,
        ctx: Context
    ) : STY_StringSuccessLoginDialogCallback(ctx) {
        override fun successFul(responseStr: String) {
            if (code != 0) return
            owner.keepToken(responseStr)
            STY_EventBusUtil.post(CloseLoginDialogEvent())
        }
    }

    /**
     * Runs on the main thread. After a 100 ms delay it refreshes the cart count, uploads saved
     * guest SKUs, merges addresses, posts LoginDialogEvent(false), loads user tags and dismisses.
     * Dismissing triggers onDialogDismiss, which unregisters from the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseEvent(event: CloseLoginDialogEvent) {
        STY_MyCoroutineScope().delayedWithMain(100) {
            STY_CartNumGetUtils.cartNumGet(1, true)
            uploadCartLoginSkus()
            STY_AddressLoginMergeUtils().addressLoginMerge(getContext()) // 地址合并的接口
            STY_EventBusUtil.post(LoginDialogEvent(false))
            STY_UserTagUtils().userTagData()
            dismiss()
        }
    }

    /**
     * Reads the SKU list stored under "cartLoginSkuJson" and builds {"skus":[{sku_id, quantity,
     * check_status}, …]}. Example: a stored list of two SKUs gives a two-element array sent in one
     * cart POST. An empty list sends nothing and dismisses at once.
     */
    fun uploadCartLoginSkus() {
        val skuJsonArray = JSONObject()
        val jsonArray = JSONArray()
        val paramsData = JSONObject()
        try {
            // When the stored string is empty, loginSkuList keeps its earlier value, which starts
            // as an empty list.
            if (!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                loginSkuList = STY_JsonUtils.JsonStringToList(
                    STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"),
                    STY_LoginSkuKey::class.java
                )
            }
            for (i in loginSkuList.indices) {
                val checkStatus = JSONObject()
                checkStatus.put("sku_id", loginSkuList[i].sku_id)
                checkStatus.put("quantity", loginSkuList[i].quantity)
                checkStatus.put("check_status", loginSkuList[i].check_status)
                jsonArray.put(checkStatus)
            }
            paramsData.put("skus", jsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (jsonArray.length() > 0) {
            STY_BaseApi.postList(
                STY_Api.cart,
                paramsData,
                object : STY_StringDialogCallback(getContext()) {
                    override fun successFul(responseStr: String) {
                        // Both stored cart keys are cleared only after the server accepts the
                        // upload, so a failed post leaves them for a later attempt.
                        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", "")
                        STY_UserSPUtils.getInstance().put("cartAddSaleSkuJson", "")
                        dismiss()
                    }
                },
                null
            )
        } else {
            dismiss()
        }
    }

    /**
     * Order matters here: bindings are inflated before anything reads them, the bus is registered
     * before any event can arrive, and field references are set before toggleLoginMode and the
     * watchers use them. The watchers are attached after the initial mode is applied, so the setup
     * text changes do not fire them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginBing = StyCommonbaseActivityLoginBinding.inflate(layoutInflater)
        setContentView(loginBing.getRoot())
        forgetPasswordSubmitBinding = StyCommonbaseActivityForgetPasswordSubmitBinding.inflate(layoutInflater)
        registeredTextBinding = StyCommonbaseActivityRegisteredExitBinding.inflate(layoutInflater)
        dialogInstance = this
        fragmentManager = fragmentManager

        STY_EventBusUtil.register(this)
        setOnDismissListener {
            onDialogDismiss(it)
        }

        //埋点
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW, TraceEvent.NODATA,
            emptyMap(),
            TraceDpType.LOGIN_REGISTER_DP,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            mapOf("bussiness" to  TraceBussiness.login.value,
                "page_id" to "page_login_register",
                "page_name" to "page_login_register"
            )
        )
        // 账号埋点
        STY_ForterSDK_Track.navigationTypeAccount("LoginAndRegisteredDialog")

        loginBing.loginTopDownImage.setOnClickListener(clickListener)
        loginBing.signInRl.setOnClickListener(clickListener)
        loginBing.registerRl.setOnClickListener(clickListener)

        loginBing.loginAgreementRlView.setOnClickListener(clickListener)

        // Every !! on these EditText and TextView fields elsewhere depends on this assignment
        // having run.
        includeAddressEditText = loginBing.includeAddress.activityBaseEditText
        includeAddressEditText!!.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        emailErrorText = loginBing.includeAddress.activityBaseEditTextDescription

        includePasswordEditText = loginBing.includePassword.activityBaseEditText
        includePasswordEditText!!.setImeOptions(EditorInfo.IME_ACTION_DONE)
        passwordErrorText = loginBing.includePassword.activityBaseEditTextDescription

        includeForgetPasswordEditText = loginBing.includeForgetPasswordAddress.activityBaseEditText
        forgetPasswordErrorText = loginBing.includeForgetPasswordAddress.activityBaseEditTextDescription

        passwordToggleView = loginBing.includePassword.iconEyesSel

        loginBing.includeAddress.iconCloseIm.setOnClickListener(clickListener)
        loginBing.includePassword.iconCloseIm.setOnClickListener(clickListener)
        loginBing.includePassword.iconEyesSel.setOnClickListener(clickListener)
        loginBing.loginAndRegisterSubmit.setOnClickListener(clickListener)
        loginBing.forgotPasswordText.setOnClickListener(clickListener)
        loginBing.includePassword.iconEyesSel.visibility = View.VISIBLE
        registeredTextBinding.registeredExitCancel.setOnClickListener(clickListener)
        registeredTextBinding.registeredExitRegister.setOnClickListener(clickListener)
        loginBing.forgetPasswordExitBack.setOnClickListener(clickListener)
        loginBing.forgetPasswordExitBack.flipIfNeeded()
        loginBing.forgetPasswordText.setOnClickListener(clickListener)
        forgetPasswordSubmitBinding.exitBackIcon.setOnClickListener(clickListener)
        val userName = STY_UserSPUtils.getInstance().getString("USER_NAME")
        // Register is the starting mode when StringUtils.isEmpty(userName) holds. Otherwise login starts, and
        // the saved name is put into the email field only when LOGIN_TYPE is "2".
        if (StringUtils.isEmpty(userName)) {
            currentMode = registerMode
        } else {
            currentMode = loginMode
            // This first getString result is discarded; the comparison on the next line repeats
            // the same read.
            STY_UserSPUtils.getInstance().getString("LOGIN_TYPE")
            if (STY_UserSPUtils.getInstance().getString("LOGIN_TYPE") == "2") {
                includeAddressEditText!!.setText(Editable.Factory.getInstance().newEditable(userName))
            }
            // Marks the email side as filled for setSubmitButtonState until the email watcher
            // first runs and replaces this value.
            hasSavedUser = true
        }

        includeAddressEditText?.let {
            it.hint = it.context.getString(R.string.sty_commonbase_login_account)
            // LTR text direction keeps email addresses left to right even under an RTL locale.
            it.textDirection = View.TEXT_DIRECTION_LTR
        }

        includePasswordEditText!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        includePasswordEditText!!.hint = context.getString(R.string.sty_commonbase_login_password)

        loginBing.imageIsSelected.setImageResource(R.mipmap.sty_commonbase_icon_gou_sel)
        passwordToggleView!!.setBackgroundResource(R.mipmap.sty_commonbase_icon_eyes_nor)
        // Passwords are capped at 30 characters by this LengthFilter on the password field.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))

        loginBing.includePassword.activityBaseEditText.filters = filters
        AccountTypeStore.bindEmailFocus(
            getContext(),
            includeAddressEditText!!,
            loginBing.includeAddress.activityBaseEditTextDescription,
            loginBing.includeAddress.iconCloseIm
        )

        AccountTypeStore.bindPasswordFocus(
            getContext(),
            includePasswordEditText!!,
            loginBing.includePassword.activityBaseEditTextDescription,
            loginBing.includePassword.iconCloseIm
        )

        // thirdPartyHidden is read once here to set the exit views. forgetPasswordExitBack starts
        // hidden in both branches and is shown later by showMode or the forgot-password click.
        if (thirdPartyHidden){
            forgetPasswordSubmitBinding.exitView.visibility = View.GONE
            registeredTextBinding.registeredExitView.visibility = View.GONE
            loginBing.forgetPasswordExitBack.visibility = View.GONE
        }else{
            forgetPasswordSubmitBinding.exitView.visibility = View.VISIBLE
            registeredTextBinding.registeredExitView.visibility = View.VISIBLE
            loginBing.forgetPasswordExitBack.visibility = View.GONE
        }
        LogUtils.wTag("Sadddsadsa",thirdPartyHidden)

        // Applies the starting form chosen above. It runs before the watchers exist, so its
        // password clearing does not update the button.
        if (currentMode == registerMode) {
            toggleLoginMode(true)
        } else {
            toggleLoginMode(false)
        }

        includeAddressEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any non-empty text, including text put there by toggleLoginMode's prefill, sets
            // userEditedEmail. Nothing in this class sets it back to false. hasSavedUser then
            // reflects only whether the field has text.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()){
                    userEditedEmail = true
                }
                hasSavedUser = s.toString().isNotEmpty()
                setSubmitButtonState(passwordFieldFilled, hasSavedUser)
            }
        })
        // Accepts only the characters from ' ' to '~', the printable ASCII range. getInputType
        // returns the password class so the field stays a masked text password once this listener
        // replaces the default.
        includePasswordEditText!!.setKeyListener(object : NumberKeyListener() {
            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            override fun getAcceptedChars(): CharArray {
                return (' '..'~').toList().toCharArray()
            }
        })
        includePasswordEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Hides the error when the field is emptied in login mode, or when the text passes
            // isValidPassword in register mode. It then updates the button from both filled flags.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 0) {
                    if (loginMode == currentMode) {
                        passwordErrorText!!.visibility = View.INVISIBLE
                    }
                }
                if (registerMode == currentMode) {
                    if (InputValidator.isValidPassword(s.toString())) {
                        passwordErrorText!!.visibility = View.INVISIBLE
                    }
                }

                passwordFieldFilled = s.toString().isNotEmpty()
                setSubmitButtonState(passwordFieldFilled, hasSavedUser)
            }
        })

        // The reset field starts with the account hint. If the login email is already filled, that
        // email is used as its hint instead.
        loginBing.includeForgetPasswordAddress.activityBaseEditText.hint = getContext().getString(R.string.sty_commonbase_login_account)
        if (includeAddressEditText!!.text.toString().isNotEmpty()) {
            loginBing.includeForgetPasswordAddress.activityBaseEditText.hint = includeAddressEditText!!.text
        }
        AccountTypeStore.bindEmailFocus(
            getContext(),
            loginBing.includeForgetPasswordAddress.activityBaseEditText,
            loginBing.includeForgetPasswordAddress.activityBaseEditTextDescription,
            loginBing.includeForgetPasswordAddress.iconCloseIm
        )
        // Uses only the first ad entry. Non-empty activity text fills the new-user banner. A
        // non-empty image path shows the top image at screen width and a 375:202 ratio. Example:
        // width 1080 gives 1080 × 202 / 375 = 581 px after integer division.
        netRegisterAd(null) { response, _ ->
            val ad = response as STY_NetAd.ResponseRegisterAd
            if (ad.data != null && ad.data!!.size > 0) {
                val activityText = ad.data!!.get(0).activity_text
                val imagePath = ad.data!!.get(0).image_path
                if (!StringUtils.isEmpty(activityText)) {
                    loginBing.loginAndRegisterNewUserText.text = activityText
                    if (currentMode == registerMode) {
                        loginBing.loginAndRegisterNewUser.visibility = View.VISIBLE
                    }
                }
                if (!StringUtils.isEmpty(imagePath)) {
                    loginBing.loginTopImage.visibility = View.VISIBLE
                    showRegisterHint = true
                    val width = ScreenUtils.getScreenWidth()
                    val height = width * 202 / 375
                    val layoutParams = RelativeLayout.LayoutParams(width, height)
                    loginBing.loginTopImage.layoutParams = layoutParams
                    ImageLoader.loadImageDefaultOptions(imagePath, loginBing.loginTopImage, "")
                }
            }
        }

        // The ?. calls allow these views to be null in the binding, which ViewBinding does for
        // views missing from some layout variants.
        loginBing.loginIconGoogle?.setOnClickListener { view ->
            onGoogleLoginClick(view)
        }

        loginBing.loginIconFacebook?.setOnClickListener { view ->
            onFacebookLoginClick(view)
        }
    }

    /**
     * With this body empty, the dialog is closed through the top arrow, the prompt's cancel button
     * or a successful answer rather than by the back key.
     */
    override fun onBackPressed() {
        // 禁用back键
    }
}
