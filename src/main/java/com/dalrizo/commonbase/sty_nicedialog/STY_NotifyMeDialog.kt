/*
 * Shows a bottom sheet where the user enters an email to be told about the given sku. onCreate
 * inflates the binding, attaches one shared click listener to the close image and the submit
 * button, adds a text watcher, pre-fills the email for logged-in users and stores the error label.
 * The listener dereferences emailEditText and errorTextView with !!, so it must only run after
 * onCreate has set them. Submit shows an error for empty or invalid input; otherwise it posts
 * email and sku to the arrive-notice endpoint, and NotifySuccessCallback toasts and dismisses the
 * dialog on success.
 */
package com.dalrizo.commonbase.sty_nicedialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityNotifyMeBinding
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import app.login.InputValidator

class STY_NotifyMeDialog(context: Context, val sku: String) :
    BottomSheetDialog(context) {
    /**
     * Set to this in onCreate; stays null until then.
     */
    var dialogRef: STY_NotifyMeDialog? = null
    lateinit var binding: StyCommonbaseActivityNotifyMeBinding
    var emailEditText: EditText? = null
    var errorTextView: TextView? = null

    // 点击事件
    private val clickListener = View.OnClickListener { v ->
        when (v) {
            // The close image is the dismiss path here, since back presses are ignored below.
            binding.notifyMeDownImage -> {
                dismiss()
            }

            binding.notifyMeSubmit -> {
                // Only a zero-length field counts as empty; whitespace-only text falls through to
                // the InputValidator check.
                if (emailEditText!!.length() == 0) {
                    errorTextView!!.visibility = View.VISIBLE
                    errorTextView!!.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                    errorTextView!!.text =
                        context.getString(R.string.sty_commonbase_login_your_email_address)
                } else if (!InputValidator.isValidEmail(emailEditText!!.text.toString())) {
                    errorTextView!!.visibility = View.VISIBLE
                    errorTextView!!.text =
                        context.getString(R.string.sty_commonbase_login_valid_email_address)
                    errorTextView!!.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                } else {
                    // Request body has exactly two keys, email and sku, with the email sent as
                    // typed.
                    val parms: MutableMap<String, String> = HashMap()
                    val arriveNotice = STY_Api.arriveNotice
                    parms["email"] = emailEditText!!.text.toString()
                    parms["sku"] = sku
                    // No failure callback is passed, so only the success path gives feedback; the
                    // dialog stays open until successFul runs.
                    STY_BaseApi.post(arriveNotice, parms, NotifySuccessCallback(this),null)
                }
            }
        }
    }

    /**
     * A nested, not inner, class, so it reaches the dialog only through the reference passed in.
     */
    class NotifySuccessCallback(private val dialog: STY_NotifyMeDialog) :
        STY_StringSuccessCallback() {
        override fun successFul(responseStr: String) {
            STY_AppToastUtils.showShort(R.string.sty_commonbase_product_notify_me_success_toast)
            dialog.dismiss()
        }
    }

    /**
     * Always the product page value, whatever screen opened the dialog.
     */
    val tracePage: String
        get() = // 追踪页面
            TraceDpType.PRODUCT_PAGE.value

    // 禁止返回关闭弹框
    override fun onBackPressed() {}

    //生命周期函数
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyCommonbaseActivityNotifyMeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // dialogRef is assigned after setContentView, so code reading it before onCreate sees
        // null.
        dialogRef = this
        binding.notifyMeDownImage.setOnClickListener(clickListener)
        val emailView = binding.includeEmail.activityBaseEditText
        emailView.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        emailEditText = emailView
        emailView.hint = emailView.context.getString(R.string.sty_commonbase_login_account)
        emailView.textDirection = View.TEXT_DIRECTION_LTR
        emailEditText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // isEmail is true when the field is empty; the submit button then gets the faded
                // background and is made unclickable, otherwise the solid one and clickable.
                val isEmail = TextUtils.isEmpty(s)
                if (!isEmail) {
                    binding.notifyMeSubmit.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp)
                    binding.notifyMeSubmit.setClickable(true)
                } else {
                    binding.notifyMeSubmit.setBackgroundResource(R.drawable.sty_commonbase_70ff8600_4dp)
                    binding.notifyMeSubmit.setClickable(false)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Pre-filling runs after the watcher is added, so a non-empty account email also switches
        // submit to its enabled look.
        if (STY_GlobalFunc.hasLogin()) {
            emailEditText?.setText(STY_GlobalFunc.getAccountEmail())
        }
        // The error label comes from the same included layout as the email field.
        errorTextView = binding.includeEmail.activityBaseEditTextDescription


        binding.notifyMeSubmit.setOnClickListener(clickListener)
    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }
}
