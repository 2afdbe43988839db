/*
 * Shows a full-height, bottom-aligned "forgot password" dialog in which the user enters an email
 * address to get a password-reset mail. `show` builds the dialog fragment, and its convert
 * listener hands that fragment to the inflated view. The view needs the fragment for dismissing,
 * for looking up strings and for calling the network. When the view is attached, `init` wires the
 * buttons and the email field. Submitting checks the address and calls `NetUser`; on a zero code
 * the form is swapped for the "submitted" panel. When the view is detached, it sends a return
 * trace, notifies the stored `STY_ResultNotifier` and closes the coroutine scope.
 */
package com.dalrizo.mecomponent.sty_ui

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_KtNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R

import app.login.InputValidator

import textwatcher.SimpleTextWatcher

// 设置—忘记密码
class STY_ForgetPasswordDialog @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * The layout whose root view with id `mecomponent_dialog` must be this class, or the cast
         * in `convertView` yields null and `_dialogFragment` stays unset.
         */
        private val layoutId = R.layout.sty_mecomponent_dialog_forgetpassword
        /**
         * Key that `init` looks up in the fragment's `mapUserData`; a value found there is cast to
         * `MutableMap`.
         */
        const val keyArgs = "Args"

        fun show(activity: AppCompatActivity, resultNotifier: STY_ResultNotifier? = null) {
            // Nothing is shown if `newInstance` returns null.
            val dialog = STY_KtNiceDialog.newInstance() ?: return
            dialog.run {
                setLayoutId(STY_ForgetPasswordDialog.layoutId)
                setDimAmount(0.3f)
                // Converts the screen height from px to dp, so the dialog's height is the full
                // screen height.
                setHeight(SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()))
                setGravity(Gravity.BOTTOM)
                // With outside-cancel off, the dialog closes through the close button or other
                // dismiss calls rather than outside touches.
                setOutCancel(false)
                setConvertListener(object : STY_ViewConvertListener() {
                    override fun convertView(holder: ViewHolder?, fragment: STY_BaseNiceDialog?) {
                        val vh = holder ?: return
                        (vh.getView<View>(R.id.mecomponent_dialog) as STY_ForgetPasswordDialog?)?.also {
                            it._dialogFragment = dialog
                        }
                    }
                })
                // Stored under the same key that `get_resultNotifier` reads back when the view is
                // detached.
                mapUserData["STY_ResultNotifier"] = resultNotifier
                show(activity.supportFragmentManager)
            }
        }
    }

    /**
     * Set from `convertView` in `show`; every dismiss, string lookup and network call reaches the
     * activity through it.
     */
    private var _dialogFragment: STY_KtNiceDialog? = null
    private var _textDescription: TextView? = null

    private var _backBtnView: ImageView? = null  // 返回
    /**
     * Panel shown after a successful submit; it and `_sty_commonbase_activity_forget_password` are
     * toggled as a pair so that only one is visible.
     */
    private var _activityForgetPasswordSubmitTitleLL: LinearLayout? = null
    /**
     * The email-input form panel.
     */
    private var _sty_commonbase_activity_forget_password: LinearLayout? = null
    private var _viewEditText: EditText? = null
    private var submitButton: AppCompatTextView? = null

    // 协程管理器
    private val _taskScope = STY_MyCoroutineScope()

    // 返回给父对象的数据
    private fun _returnDataToParent() {
        // Calls the notifier with an empty map, so it carries only the fact that the dialog
        // closed, not any entered data.
        val resultNotifier = get_resultNotifier()
        resultNotifier?.notifyResult(mapOf<String, Any?>())
    }

    // 初始化
    private fun init() {
        // Closing only dismisses the fragment; the result notification happens later, in
        // `onDetachedFromWindow`.
        findViewById<ImageView>(R.id.mecomponent_dialog_btn_close)?.also { btn ->
            btn.flipIfNeeded()
            btn.setOnClickListener { _dialogFragment?.dismiss() }
        }
        _sty_commonbase_activity_forget_password = findViewById(R.id.sty_commonbase_activity_forget_password)
        _activityForgetPasswordSubmitTitleLL = findViewById(R.id.activityForgetPasswordSubmitTitleLL)
        _backBtnView = findViewById<ImageView>(R.id.forgetPasswordSubmitExitBack)?.apply {
            setOnClickListener {
                // Reverses the swap done after a successful submit, showing the form again and
                // hiding the submitted panel.
                _sty_commonbase_activity_forget_password?.visibility = View.VISIBLE
                _activityForgetPasswordSubmitTitleLL?.visibility = View.GONE
            }
        }

        // 提交按钮
        submitButton = findViewById<AppCompatTextView?>(R.id.mecomponent_btn_submit)?.apply {
            setOnClickListener {
                // Click trace with rank 2; the input-focus trace uses rank 1 and the return trace
                // uses rank 3.
                STY_ChicvTraceLogManager.sendTraceData(
                    TraceType.CLICK,
                    TraceEvent.foget_password_page_submit,
                    mapOf(),
                    TraceDpType.SETTINGS_PAGE_PASSWORD,
                    TraceLogType.EVENT,
                    TraceEventType.BEHAVIOR,
                    mapOf(
                        "bussiness" to TraceBussiness.user.value,
                        "page_id" to "page_setting_password",
                        "page_name" to "page_setting_password",
                        "page_title" to com.dalrizo.mecomponent.R.string.sty_commonbase_pageTitle_Change_Password.toString(),
                        "rank" to "2",
                        "event_id" to "click_foget_password_page_to_submit"
                    )
                )
                // The trace is sent on every click, even when validation in `uiBtnSubmit` then
                // rejects the address.
                uiBtnSubmit()
            }
        }
        // InputView
        findViewById<View>(R.id.includeEmail)?.apply {
            // These lookups run inside `includeEmail`, so the ids are resolved within that
            // included layout.
            _viewEditText = findViewById(R.id.activityBaseEditText)
            _textDescription = findViewById(R.id.activityBaseEditTextDescription)
            _viewEditText?.apply {
                setOnClickListener { }
                // Reports only when focus is gained; `clearFocus` in `uiBtnSubmit` sends no trace.
                setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        //点击输入框上报
                        STY_ChicvTraceLogManager.sendTraceData(
                            TraceType.CLICK,
                            TraceEvent.foget_password_page_input,
                            mapOf(),
                            TraceDpType.SETTINGS_PAGE_PASSWORD,
                            TraceLogType.EVENT,
                            TraceEventType.BEHAVIOR,
                            mapOf(
                                "bussiness" to TraceBussiness.user.value,
                                "page_id" to "page_setting_password",
                                "page_name" to "page_setting_password",
                                "page_title" to com.dalrizo.mecomponent.R.string.sty_commonbase_pageTitle_Change_Password.toString(),
                                "rank" to "1",
                                "event_id" to "click_foget_password_page_to_input"
                            )
                        )
                    }
                }
                // Prefills the field with the stored `USER_NAME`. This runs before the watcher is
                // added, so the watcher does not set the button state for the prefilled text, and
                // `uiBtnSubmit` checks the address again.
                text = Editable.Factory.getInstance().newEditable(
                    STY_UserSPUtils.getInstance().getString("USER_NAME")
                )
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                setHintTextColor(context.getColorRes(R.color.sty_commonbase_8C8C8C))
                // `resToString` returns "" while `_dialogFragment` or its activity is null, so the
                // hint is empty if the fragment has not been handed over before attach.
                hint = resToString(R.string.sty_commonbase_forgetpassword_Email_address)

                addTextChangedListener(object : SimpleTextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Three outcomes. Empty text gives the dim background, a button that
                        // cannot be clicked and the red prompt. Non-empty text that `isValidEmail`
                        // rejects (for example "abc") gives the active background, but the button
                        // still cannot be clicked and the prompt shows. Accepted text hides the
                        // prompt and makes the button clickable.
                        if (StringUtils.isEmpty(s)) {
                            submitButton?.setBackgroundResource(R.drawable.sty_commonbase_70ff8600_4dp)
                            submitButton!!.isClickable = false
                            _textDescription?.apply {
                                visibility = View.VISIBLE
                                text = context.getString(com.dalrizo.commonbase.R.string.sty_commonbase_login_your_email_address)
                                setTextColor(context.getResources().getColor(com.dalrizo.commonbase.R.color.sty_commonbase_F5222D))
                            }
                        } else {
                            // The active background is set for any text that fails StringUtils.isEmpty, whether
                            // or not it is a valid address. Only isClickable follows
                            // InputValidator.
                            submitButton?.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp)
                            if (InputValidator.isValidEmail(s.toString())) {
                                // `INVISIBLE` rather than `GONE` keeps the description's space, so
                                // the layout does not shift as the error toggles.
                                _textDescription?.visibility = View.INVISIBLE
                                submitButton!!.isClickable = true
                            } else {
                                submitButton!!.isClickable = false
                                _textDescription?.apply {
                                    visibility = View.VISIBLE
                                    text = context.getString(com.dalrizo.commonbase.R.string.sty_commonbase_login_your_email_address)
                                    setTextColor(context.getResources().getColor(com.dalrizo.commonbase.R.color.sty_commonbase_F5222D))
                                }
                            }
                        }
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }
        }
        _dialogFragment?.also { dialog ->
            dialog.mapUserData?.also { map ->
                val args = map[keyArgs]?.let { it as MutableMap<*, *> }
            }
        }
    }

    // 按钮提交
    private fun uiBtnSubmit() {
        // Does nothing before `init` has found the edit text.
        val editText = _viewEditText ?: return
        editText.clearFocus()

        // Hiding the keyboard needs the fragment's activity; it is skipped if there is none.
        _dialogFragment?.activity?.also { act ->
            STY_Tools.closeKeyBoard(act)
        }
        // The raw text, without trimming, is both validated and sent.
        val email = editText.text.toString()
        if (InputValidator.isValidEmail(email)) {
            // The callback runs only on a zero result code and ignores its argument. It hides the
            // form, shows the submitted panel and reveals the back button.
            netSendEmailForResetPsw(email) {
                _sty_commonbase_activity_forget_password?.visibility = View.GONE
                _activityForgetPasswordSubmitTitleLL?.visibility = View.VISIBLE
                _backBtnView?.visibility = View.VISIBLE
            }
        } else {
            // The message comes from `resToString`, so it is empty when the fragment or its
            // activity is missing.
            resToString(R.string.sty_commonbase_forgetpassword_Email_format_wrong).toastLong()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // `init` runs on each attach, after the layout's children exist, so the `findViewById`
        // lookups can resolve them.
        init()
    }

    override fun onDetachedFromWindow() {
        // Every detach is reported as a return click (rank 3), whatever caused the dialog to
        // close.
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.CLICK,
            TraceEvent.foget_password_page_return,
            mapOf(),
            TraceDpType.SETTINGS_PAGE_PASSWORD,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,
            mapOf(
                "bussiness" to TraceBussiness.user.value,
                "page_id" to "page_setting_password",
                "page_name" to "page_setting_password",
                "page_title" to com.dalrizo.mecomponent.R.string.sty_commonbase_pageTitle_Change_Password.toString(),
                "rank" to "3",
                "event_id" to "click_foget_password_page_to_return"
            )
        )
        // 返回给父对象的数据
        _returnDataToParent()
        // The scope is closed after notifying and before `super`, which ends work started through
        // `_taskScope`, such as the delayed dismiss in `_closePage`.
        _taskScope.close()
        super.onDetachedFromWindow()
    }

    // 关闭页面
    private fun _closePage() {
        // The dismiss goes through `_taskScope` after a 500 delay on the main thread, so it is
        // tied to the scope that `onDetachedFromWindow` closes.
        _taskScope.delayedWithMain(500) {
            _dialogFragment?.dismiss()
        }
    }

    private fun get_resultNotifier(): STY_ResultNotifier? {
        // Returns null when there is no fragment, no user data or no entry under the key.
        return _dialogFragment?.mapUserData?.get("STY_ResultNotifier") as STY_ResultNotifier?
    }

    private fun netInfoResetPsw() {
        // The returned object is ignored; only an error is logged.
        NetUser.netInfoResetPsw(_dialogFragment!!.activity) { obj, err ->
            err?.logWtf()
        }
    }

    private fun netSendEmailForResetPsw(email: String, callBack: ((success: Boolean?) -> Unit)?) {
        NetUser.netSendEmailForResetPsw(email, _dialogFragment!!.activity) { code, err ->
            if (code == null || code != 0) {
                // A null code shows the "email not exist" message in red. A non-zero code leaves
                // the UI unchanged, and only a code of exactly 0 reaches the callback.
                if (code == null) {
                    _textDescription?.apply {
                        visibility = View.VISIBLE
                        text = context.getString(com.dalrizo.mecomponent.R.string.sty_commonbase_login_email_not_exist)
                        setTextColor(context.getResources().getColor(com.dalrizo.commonbase.R.color.sty_commonbase_F5222D))
                    }
                }
            } else {
                callBack?.invoke(true)
            }
        }
    }

    private fun resToString(@StringRes resId: Int): String {
        val fragth = _dialogFragment
        val ctth = fragth?.activity
        // Falls back to "" when the fragment, its activity, its resources or the looked-up string
        // is null.
        return (if (fragth != null && ctth != null) ctth.resources?.getString(resId) else null)
            ?: ""
    }
}
