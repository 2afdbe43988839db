/*
 * Runs a change-password screen with two included panels, each holding a password field, a
 * show/hide eye icon and a hint line, plus a submit button and a forgot-password link. onCreate
 * inflates the binding and then calls init, which wires both panels and the actions, so the field
 * and hint references are set before any listener can fire. Text watchers keep two flags that pick
 * the submit button's background, and one shared focus listener sends trace events and switches
 * each panel's hint state. Submit forces a focus pass over both fields to refresh their hints,
 * checks the input, and sends the change through NetUser; the callback logs the outcome and, on
 * success, empties the fields and calls STY_GlobalFunc.clearUserInfo.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings

import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_model.ErrorMsgDTO
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityChangepasswordBinding
import com.dalrizo.mecomponent.sty_ui.STY_ForgetPasswordDialog
import textwatcher.SimpleTextWatcher
import app.login.InputValidator

/**
 * ARouter opens this screen by this path, so any navigation to it must use the same string.
 */
@Route(path = "/me/changePassword")
class STY_ChangePasswordActivity: STY_BaseAppActivity() {

    /**
     * Restricts typing in the old-password field to the characters in getAcceptedChars;
     * DigitsKeyListener drops every other character, letters included.
     */
    class OldPasswordKeyListener : DigitsKeyListener()  {
        override fun getInputType(): Int {
            // A visible-password text class asks the keyboard for a plain layout; masking is
            // handled separately by setPasswordVisible.
            return (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        }

        override fun getAcceptedChars(): CharArray {
            return "0123456789!@#\$%^&*".toCharArray() // 设置允许的字符
        }
    }

    /**
     * Restricts the new-password field in the same way as OldPasswordKeyListener, but its accepted
     * set has no '!', so a new password can never contain that character.
     */
    class NewPasswordKeyListener : DigitsKeyListener()  {
        override fun getInputType(): Int {
            return (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        }

        override fun getAcceptedChars(): CharArray {
            return "0123456789@#\$%^&*".toCharArray() // 设置允许的字符
        }
    }

    /**
     * Holds this activity for callbacks and the dialog. It is assigned first thing in onCreate,
     * because reading a lateinit property before assignment throws.
     */
    private lateinit var _activity: STY_BaseAppActivity

    private var oldPasswordEdit: EditText? = null
    private var newPasswordEdit: EditText? = null
    /**
     * Eye-icon toggles, both false at start, so each field begins masked and shows the
     * non-selected icon.
     */
    private var oldPasswordVisible = false
    private var newPasswordVisible = false
    /**
     * Kept up to date by the text watchers and read only by updateSubmitBackground to choose the
     * button color.
     */
    private var oldPasswordFilled = false
    private var newPasswordValid = false
    private var oldPasswordHint: TextView? = null
    private var newPasswordHint: TextView? = null

    private lateinit var binding: StyMecomponentActivityChangepasswordBinding

    /**
     * Returns the same page type that every trace call here passes, so the page tag and the events
     * agree.
     */
    override fun getPageTag(): String = TraceDpType.SETTINGS_PAGE_PASSWORD.value

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        _activity = this

        // The binding must be inflated and set as content before init, since init reads panel1,
        // panel2 and the buttons from it.
        binding = StyMecomponentActivityChangepasswordBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first creation, so a page-view event is logged each
        // time the screen comes back to the foreground.
        STY_ChicvTraceLogManager.sendTraceData(TraceType.PAGE_VIEW, TraceEvent.NODATA, emptyMap(), TraceDpType.SETTINGS_PAGE_PASSWORD, TraceLogType.EVENT, TraceEventType.PAGE, mapOf("bussiness" to TraceBussiness.user.value, "page_id" to "page_setting_password", "page_name" to "page_setting_password"))
    }

    private fun init() {
        setAppBarTitleBold(this.getStringRes(R.string.sty_commonbase_pageTitle_Change_Password))
        initOldPasswordPanel()
        initNewPasswordPanel()
        initActions()
    }

    /**
     * One listener serves both fields and tells them apart by reference identity. Gaining focus
     * logs a click event and resets the hint. Losing focus with an empty field shows the empty
     * message. For the new field only, losing focus with text that fails InputValidator shows the
     * requirement in the error color. Losing focus with acceptable text leaves the hint as it was.
     */
    private val focusChangeListener = View.OnFocusChangeListener { v: View, hasFocus ->
        if (v === oldPasswordEdit) {
            if (hasFocus) {
                STY_ChicvTraceLogManager
                    .sendTraceData(TraceType.CLICK,
                        TraceEvent.password_page_old, emptyMap(),
                        TraceDpType.SETTINGS_PAGE_PASSWORD, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                        mapOf("bussiness" to TraceBussiness.user.value,
                            "page_id" to "page_setting_password",
                            "page_name" to "page_setting_password",
                            "page_title" to R.string.sty_commonbase_pageTitle_Change_Password.toString(),
                            "rank" to "1",
                            "event_id" to "click_passwordPage_to_oldInput"
                        ))
                showOldPasswordState(0) // 获得焦点
            } else if (StringUtils.isEmpty(oldPasswordEdit!!.text)) {
                showOldPasswordState(1) // 焦点丢失且为空
            }
        } else if (v === newPasswordEdit) {
            if (hasFocus) {
                STY_ChicvTraceLogManager
                    .sendTraceData(TraceType.CLICK,
                        TraceEvent.password_page_new, emptyMap(),
                        TraceDpType.SETTINGS_PAGE_PASSWORD, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                        mapOf("bussiness" to TraceBussiness.user.value,
                            "page_id" to "page_setting_password",
                            "page_name" to "page_setting_password",
                            "page_title" to R.string.sty_commonbase_pageTitle_Change_Password.toString(),
                            "rank" to "2",
                            "event_id" to "click_passwordPage_to_newInput"
                        ))
                showNewPasswordState(0)
            } else if (StringUtils.isEmpty(newPasswordEdit!!.text)) {
                showNewPasswordState(1)
            } else if (!InputValidator.isValidPassword(newPasswordEdit!!.text.toString())) {
                showNewPasswordState(2)
            }
        }
    }

    private fun initOldPasswordPanel() {
        // The included panel holds the eye icon, the edit text and the hint line, found by the
        // shared ids used in both panels.
        val included: View? = binding.panel1
        if (included != null) {
            val passwordIcon: ImageView? = included.findViewById(R.id.iconEyesSel)
            if (passwordIcon != null) {
                // 设置初始图标
                val eyeIcons: Map<Boolean, Int> = mapOf(
                    false to R.mipmap.sty_commonbase_icon_eyes_nor,
                    true to R.mipmap.sty_commonbase_icon_eyes_sel
                )
                // The icon is chosen from the map by the current visibility flag. The map covers
                // both Boolean keys, so the lookup cannot return null.
                passwordIcon.setBackgroundResource(eyeIcons.get(this!!.oldPasswordVisible)!!)
                passwordIcon.setVisibilityFlag(true)

                passwordIcon.setOnClickListener() {
                    onOldEyeClick(this, passwordIcon, eyeIcons, it)
                }
            }

            // The hint view has to be found before showOldPasswordState(0) runs, since that method
            // returns early while oldPasswordHint is null. State 0 hides the hint and empties it.
            oldPasswordHint = included.findViewById<TextView>(R.id.activityBaseEditTextDescription)
            showOldPasswordState(0)


            // 获取面板中的 EditText
            oldPasswordEdit = included.findViewById<EditText>(R.id.activityBaseEditText)
            with(oldPasswordEdit) {
                this?.let {
                    it.setKeyListener(OldPasswordKeyListener())
                    // 长度限制
                    val filters = arrayOf<InputFilter>( InputFilter.LengthFilter(30))
                    it.filters = filters

                    it.addTextChangedListener(object : SimpleTextWatcher {
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // Any non-empty text counts as filled here; the old password's content
                            // is not validated.
                            oldPasswordFilled = !StringUtils.isEmpty(s)
                            updateSubmitBackground()
                        }
                    })

                    it.setOnFocusChangeListener(focusChangeListener)
                }
            }
            // Applied after the listeners are set up. With the flag false at start, the field
            // opens masked.
            setPasswordVisible(oldPasswordEdit, oldPasswordVisible)

        }
    }

    private fun initNewPasswordPanel() {
        // Wired the same way as the old panel. The differences are the new key listener, a watcher
        // that runs InputValidator on each change, and a hint that starts visible.
        val included: View? = binding.panel2
        if (included != null) {
            val passwordIcon: ImageView? = included.findViewById(R.id.iconEyesSel)
            if (passwordIcon != null) {
                // 设置初始图标
                val eyeIcons: Map<Boolean, Int> = mapOf(
                    false to R.mipmap.sty_commonbase_icon_eyes_nor,
                    true to R.mipmap.sty_commonbase_icon_eyes_sel
                )

                passwordIcon.setBackgroundResource(eyeIcons.get(this!!.newPasswordVisible)!!)
                passwordIcon.setVisibilityFlag(true)

                passwordIcon.setOnClickListener() {
                    onNewEyeClick(this, passwordIcon, eyeIcons, it)
                }
            }

            newPasswordHint = included.findViewById<TextView>(R.id.activityBaseEditTextDescription)
            showNewPasswordState(0)

            // 获取面板中的 EditText
            newPasswordEdit = included.findViewById<EditText>(R.id.activityBaseEditText)
            with(newPasswordEdit) {
                this?.let {
                    it.setKeyListener(NewPasswordKeyListener())
                    // 长度限制
                    val filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(30)
                    )
                    it.filters = filters

                    it.addTextChangedListener(object : SimpleTextWatcher {
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // A change makes the password valid only if it is non-empty and passes
                            // InputValidator. For example, clearing the field sets this to false
                            // and turns the button back to the light background.
                            newPasswordValid = !StringUtils.isEmpty(s) && InputValidator.isValidPassword(s.toString())
                            updateSubmitBackground()
                        }
                    })

                    it.setOnFocusChangeListener(focusChangeListener)
                }
            }
            setPasswordVisible(newPasswordEdit, newPasswordVisible)

        }
    }

    private fun setPasswordVisible(editText: EditText?, visible: Boolean) {
        if (visible) {
            // HideReturnsTransformationMethod shows the characters as typed, while the password
            // method masks them. A null edit text makes either branch a no-op.
            editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else if (!visible) {
            editText?.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun onOldEyeClick(
        activity: STY_ChangePasswordActivity,
        passwordIcon: ImageView,
        eyeIcons: Map<Boolean, Int>,
        it: View
    ) {
        // Flips the flag, then updates both the icon and the masking from it, so the icon always
        // matches the field's state.
        activity.oldPasswordVisible = !activity.oldPasswordVisible
        passwordIcon.setBackgroundResource(eyeIcons.get(activity.oldPasswordVisible)!!)
        activity.setPasswordVisible(activity.oldPasswordEdit, activity.oldPasswordVisible)
    }

    private fun onNewEyeClick(
        activity: STY_ChangePasswordActivity,
        passwordIcon: ImageView,
        eyeIcons: Map<Boolean, Int>,
        it: View
    ) {
        activity.newPasswordVisible = !activity.newPasswordVisible
        passwordIcon.setBackgroundResource(eyeIcons.get(activity.newPasswordVisible)!!)
        activity.setPasswordVisible(activity.newPasswordEdit, activity.newPasswordVisible)
    }

    private fun onSubmitClick(activity: STY_ChangePasswordActivity, it: View) {
        // Only logs and calls submit. The button stays clickable even while its background shows
        // the disabled color, so submit does its own checks.
        logWtf("点击提交")
        activity.submit()
    }

    private fun onForgetClick(activity: STY_ChangePasswordActivity, it: View) {
        // The forgot-password link logs with rank 4; the old and new fields use ranks 1 and 2.
        STY_ChicvTraceLogManager
            .sendTraceData(TraceType.CLICK,
                TraceEvent.password_page_foget, emptyMap(),
                TraceDpType.SETTINGS_PAGE_PASSWORD, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                mapOf("bussiness" to TraceBussiness.user.value,
                    "page_id" to "page_setting_password",
                    "page_name" to "page_setting_password",
                    "page_title" to R.string.sty_commonbase_pageTitle_Change_Password.toString(),
                    "rank" to "4",
                    "event_id" to "click_passwordPage_to_foget"
                ))
        logWtf("点击弹出忘记密码")
        // The dialog gets an empty callback, so closing it changes nothing on this screen.
        STY_ForgetPasswordDialog.show(activity._activity) { }
    }


    private fun initActions() {
        binding.submitButton?.setOnClickListener() {
            onSubmitClick(this, it)
        }
        // Assigns the underline flag as the whole paint-flag value instead of adding it to the
        // existing flags.
        binding.forgotPasswordText?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.forgotPasswordText?.let {
            with(it) {
                setOnClickListener() {
                    onForgetClick(this@STY_ChangePasswordActivity, it)
                }
            }
        }
    }

    private fun getPasswordsDifferentMessage(): String = this.getStringRes(R.string.sty_commonbase_changepassword_The_two_passwords_are_different)

    private fun getPasswordsSameMessage(): String = this.getStringRes(R.string.sty_commonbase_changepassword_both_passwords_are_the_same)

    private fun getRequirementMessage(): String = this.getStringRes(R.string.sty_commonbase_changepassword_including_at_least)

    private fun getNewEmptyMessage(): String = this.getStringRes(R.string.sty_commonbase_changepassword_new_cannot_be_empty)

    private fun getOldEmptyMessage(): String = this.getStringRes(R.string.sty_commonbase_changepassword_old_cannot_be_empty)

    private fun submit() {
        // 清除旧密码编辑框的焦点
        oldPasswordEdit?.apply {
            // Requesting and then clearing focus makes the shared focus listener run its gain and
            // then loss branches. That refreshes the empty or requirement hints for a field the
            // user never left, and it also sends the field's click trace event.
            requestFocus() // 请求焦点
            clearFocus()   // 清除焦点
        }

        // 清除新密码编辑框的焦点
        newPasswordEdit?.apply {
            requestFocus() // 请求焦点
            clearFocus()   // 清除焦点
        }
        // The keyboard is closed before the early returns, so it goes away even when nothing is
        // submitted.
        STY_Tools.closeKeyBoard(_activity)
        if (oldPasswordEdit == null || newPasswordEdit == null) {
            return
        }

        // These are the live Editable objects, read into strings only when submitPassword is
        // called.
        val oldPassword = oldPasswordEdit!!.text
        val newPassword = newPasswordEdit!!.text

        val oldHintTextColor = oldPasswordEdit!!.currentTextColor
        val newHintTextColor = newPasswordEdit!!.currentTextColor
        val errorColor = this.getColorRes(R.color.sty_commonbase_F5222D)

        // Stops when either edit text's own text color equals the error red. The hint views, not
        // the edit texts, are the ones colored by the state methods.
        if (oldHintTextColor == errorColor || newHintTextColor == errorColor) {
            return
        }

        // A new password that fails InputValidator is never sent. Otherwise the request is sent
        // only when the old field is non-empty; an empty old field sends nothing and relies on the
        // hint from the focus pass.
        if (!InputValidator.isValidPassword(newPasswordEdit?.text.toString())) {
            if (!InputValidator.isValidEmail(newPasswordEdit?.text.toString())) {
                newPasswordEdit?.visibility = View.VISIBLE
            } else {
                newPasswordEdit?.visibility = View.GONE
            }
        }else if (!TextUtils.isEmpty(oldPasswordEdit?.text.toString())) {
            submitPassword(oldPassword.toString(), newPassword.toString())
        }
    }

    private fun submitPassword(oldPassword: String, newPassword: String) {
        // The callback's code argument is not read. A null response falls through both branches
        // and does nothing.
        NetUser.netModifyPsw(oldPassword, newPassword, this) { response, code ->
            response?.let {
                if (it is NetUser.ResponseModifyPsw) {
                    // A parsed response with result true logs is_success 1, shows a toast and
                    // clears the fields. Result false logs 0 and shows the failure toast.
                    if (it.result) {
                        STY_ChicvTraceLogManager
                            .sendTraceData(TraceType.CLICK,
                                TraceEvent.password_page_submit, mapOf("is_success" to 1),
                                TraceDpType.SETTINGS_PAGE_PASSWORD, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                                mapOf("bussiness" to TraceBussiness.user.value,
                                    "page_id" to "page_setting_password",
                                    "page_name" to "page_setting_password",
                                    "page_title" to R.string.sty_commonbase_pageTitle_Change_Password.toString(),
                                    "event_id" to "click_passwordPage_to_submit"
                                ))
                        (_activity.getStringRes(R.string.sty_commonbase_changepassword_Password_changed_successfully)).toastLong()
                        // Emptying the fields fires both text watchers, which reset the flags and
                        // turn the button back to the light background.
                        oldPasswordEdit?.setText("")
                        newPasswordEdit?.setText("")
                        // Runs last, after the toast and the field reset, with the fixed argument
                        // 2 passed to STY_GlobalFunc.clearUserInfo.
                        STY_GlobalFunc.clearUserInfo(_activity, 2)
                    } else {
                        STY_ChicvTraceLogManager
                            .sendTraceData(TraceType.CLICK,
                                TraceEvent.password_page_submit, mapOf("is_success" to 0),
                                TraceDpType.SETTINGS_PAGE_PASSWORD, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                                mapOf("bussiness" to TraceBussiness.user.value,
                                    "page_id" to "page_setting_password",
                                    "page_name" to "page_setting_password",
                                    "page_title" to R.string.sty_commonbase_pageTitle_Change_Password.toString(),
                                    "event_id" to "click_passwordPage_to_submit"
                                ))
                        (_activity.getStringRes(R.string.sty_commonbase_changepassword_Password_change_failure)).toastLong()
                    }
                } else if (it is ErrorMsgDTO) {
                    // An ErrorMsgDTO response only logs is_success 0; no toast is shown here.
                    STY_ChicvTraceLogManager
                        .sendTraceData(TraceType.CLICK,
                            TraceEvent.password_page_submit, mapOf("is_success" to 0),
                            TraceDpType.SETTINGS_PAGE_PASSWORD, TraceLogType.EVENT, TraceEventType.BEHAVIOR,
                            mapOf("bussiness" to TraceBussiness.user.value,
                                "page_id" to "page_setting_password",
                                "page_name" to "page_setting_password",
                                "page_title" to R.string.sty_commonbase_pageTitle_Change_Password.toString(),
                                "event_id" to "click_passwordPage_to_submit"
                            ))
                }
            }
        }
    }

    private fun updateSubmitBackground() {
        // Only the background changes: the strong drawable when the old field is filled and the
        // new one is valid, the light one otherwise. Click handling is not affected.
        if (oldPasswordFilled && newPasswordValid) {
            binding.submitButton.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp)
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.sty_commonbase_ffe0a3_4dp)
        }
    }

    /**
     * Maps a state number to text, color and visibility for the old field's hint: 0 is empty,
     * white and hidden; 1 is the empty message in red; 2 is the requirement in red. Any other
     * value changes nothing, and a missing hint view makes the call a no-op.
     */
    private fun showOldPasswordState(state: Int) {
        val hintView = oldPasswordHint ?: return
        when (state) {
            0 -> {
                hintView.text = ""
                hintView.setTextColor(this.getColorRes(R.color.sty_commonbase_FFFFFF))
                hintView.setVisibilityFlag(false)
            }

            1 -> {
                hintView.text = getOldEmptyMessage()
                hintView.setTextColor(this.getColorRes(R.color.sty_commonbase_F5222D))
                hintView.setVisibilityFlag(true)
            }

            2 -> {
                hintView.text = getRequirementMessage()
                hintView.setTextColor(this.getColorRes(R.color.sty_commonbase_F5222D))
                hintView.setVisibilityFlag(true)
            }
        }
    }

    /**
     * Unlike the old field, state 0 keeps the requirement text visible in a grey that reads on the
     * white page, so the rule shows as soon as the field is focused. States 1 and 2 use the error color.
     */
    private fun showNewPasswordState(state: Int) {
        // A missing hint view makes this a no-op, and a state outside 0 to 2 leaves the hint
        // unchanged.
        val hintView = newPasswordHint ?: return
        when (state) {
            0 -> {
                hintView.text = getRequirementMessage()
                hintView.setTextColor(this.getColorRes(R.color.sty_commonbase_8C8C8C))
                hintView.setVisibilityFlag(true)
            }

            1 -> {
                hintView.text = getNewEmptyMessage()
                hintView.setTextColor(this.getColorRes(R.color.sty_commonbase_F5222D))
                hintView.setVisibilityFlag(true)
            }

            2 -> {
                hintView.text = getRequirementMessage()
                hintView.setTextColor(this.getColorRes(R.color.sty_commonbase_F5222D))
                hintView.setVisibilityFlag(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
