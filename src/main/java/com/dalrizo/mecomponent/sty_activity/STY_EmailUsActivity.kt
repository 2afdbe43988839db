/*
 * Runs a contact form with four text fields (order number, customer name, email, description) and
 * a tappable type field that picks a problem category. Each field's focus changes show or clear
 * its red error state. Text watchers keep four flags that decide whether the submit button looks
 * enabled and takes clicks. Problem categories are fetched once, cached in contactProblems and
 * preselected. The cache feeds the selector dialog and submit's type check. onCreate must look up
 * every field before bindTextWatchers and loadContactProblems run, because both use those view
 * fields.
 */
package com.dalrizo.mecomponent.sty_activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.login.InputValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.flipIfNeeded
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_model.ErrorMsgDTO
import com.dalrizo.commonbase.sty_ui.STY_GeneralConfirmationBox
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityEmailusBinding
import com.dalrizo.mecomponent.sty_model.STY_ChildrenDTO
import com.dalrizo.mecomponent.sty_net.STY_NetContactUs
import com.dalrizo.mecomponent.sty_ui.STY_EmailUsSelectorDialog

/**
 * The activity is opened through this ARouter path rather than by naming the class in an Intent.
 */
@Route(path= "/me/emailUs")
///邮件
class STY_EmailUsActivity : STY_BaseAppActivity(){
    /**
     * Null until the first netContactProblems reply arrives. The selected category is stored as
     * the isSelected flag on its children, and submit and the selector callback read that flag
     * back from here.
     */
    private var contactProblems: STY_NetContactUs.ResponseContactProblems? = null
    private var descriptionEdit: EditText? = null
    private var descriptionTextView: TextView? = null
    private lateinit var contentDescLayout: LinearLayout
    private var contentBorderLayout: LinearLayout? = null

    private var orderNoEdit: EditText? = null
    private var orderNoDescription: TextView? = null
    private var orderNoView: View? = null
    /**
     * Set by the order-number watcher; one of the four flags that updateSubmitButton combines with
     * AND.
     */
    private var orderNoFilled = false

    private var typeEdit: EditText? = null
    private var typeDescription: TextView? = null
    private var typeView: View? = null

    private var customerNameEdit: EditText? = null
    private var customerNameDescription: TextView? = null
    private var customerNameView: View? = null
    private var customerNameFilled = false

    private var emailEdit: EditText? = null
    private var emailDescription: TextView? = null
    private var emailView: View? = null
    /**
     * Written in two places: the email watcher sets it true for any non-empty text, and focus loss
     * sets it from InputValidator.isValidEmail. Whichever of the two ran last decides the button
     * state.
     */
    private var emailValid = false


    private var descriptionFilled = false
    private lateinit var binding: StyMecomponentActivityEmailusBinding
    /**
     * Holds this activity and is passed as the context when the confirmation box and the selector
     * dialog are shown.
     */
    private lateinit var baseActivity: STY_BaseAppActivity



    /**
     * One listener serves every field; onFocusChange tells them apart by comparing the view with
     * each stored EditText.
     */
    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onFocusChange(v, hasFocus) }

    /**
     * Gaining focus calls applyFieldState with an empty description, which hides the message and
     * restores the normal colors. Losing focus with empty text shows that field's error in red.
     * The type field also gets this listener but matches no branch here, so its focus changes do
     * nothing.
     */
    private fun onFocusChange(view: View, hasFocus: Boolean) {
        if (view == orderNoEdit) {
            when {
                hasFocus -> applyFieldState(orderNoDescription!!, orderNoView!!)
                // StringUtils.equals compares character contents, so the Editable text can be
                // tested against "" directly.
                !hasFocus && StringUtils.equals("", orderNoEdit!!.text) -> applyFieldState(orderNoDescription!!, orderNoView!!, true, getOrderNoError())
            }
            return
        }

        if (view == customerNameEdit) {
            when {
                hasFocus -> applyFieldState(customerNameDescription!!, customerNameView!!)
                !hasFocus && StringUtils.equals("", customerNameEdit!!.text) -> applyFieldState(customerNameDescription!!, customerNameView!!, true, getCustomerNameError())
            }
            return
        }

        if (view == emailEdit) {
            if (hasFocus) {
                applyFieldState(emailDescription!!, emailView!!)
            } else {
                if (StringUtils.equals("", emailEdit!!.text)) {
                    applyFieldState(emailDescription!!, emailView!!, true, getEmailRequiredError())
                }
                // This check runs after the empty check. When both apply, this call comes second,
                // and its invalid-email message is the one left on screen.
                if (!InputValidator.isValidEmail(emailEdit!!.text.toString())) {
                    applyFieldState(emailDescription!!, emailView!!, true, getInvalidEmailError())
                    emailValid = false
                } else {
                    emailValid = true
                }
                // Refreshes the button because emailValid may have just changed from the format
                // check.
                updateSubmitButton()
            }
            return
        }

        // The description area has no underline view, so null is passed as the line. The border
        // drawable is swapped instead, to a plain stroke on focus and a red stroke when left
        // empty.
        if (view == descriptionEdit) {
            if (hasFocus) {
                applyFieldState(descriptionTextView!!, null)
                contentBorderLayout?.setBackgroundResource(com.dalrizo.commonbase.R.drawable.sty_commonbase_fafafa_stroke_ffffffff_6dp_111)
            } else if (StringUtils.equals("", descriptionEdit!!.text)) {
                applyFieldState(descriptionTextView!!, null, true, getDescriptionError())
                contentBorderLayout?.setBackgroundResource(com.dalrizo.commonbase.R.drawable.sty_commonbase_fafafa_stroke_f5222d_6dp)
            }
        }
    }

    // 手指抬起时打开类型选择框
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        // Acting only on ACTION_UP opens one dialog per tap rather than one for each down and move
        // event. Returning true consumes every touch, so the EditText itself does not handle them.
        if (event.action == MotionEvent.ACTION_UP) {
            openSelector()
        }
        return true
    }

    /**
     * After every edit, each watcher recomputes its own flag and refreshes the button, so the
     * button follows the typed text live.
     */
    private fun bindTextWatchers() {
        orderNoEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                orderNoFilled = s.toString().isNotEmpty()
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        customerNameEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                customerNameFilled = s.toString().isNotEmpty()
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        emailEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only non-emptiness is recorded here; the email format is checked when the field
                // loses focus.
                emailValid = s.toString().isNotEmpty()
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        descriptionEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                descriptionFilled = s.toString().isNotEmpty()
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * The button turns enabled only when all four flags are true. Example: order number "A1", a
     * name, an email and a description all typed gives the orange drawable and clickable; clearing
     * any one field gives the pale drawable and not clickable. The type selection is not part of
     * this check; submit checks it instead.
     */
    private fun updateSubmitButton() {
        val canSubmit = orderNoFilled &&
            customerNameFilled &&
            emailValid &&
            descriptionFilled
        if (canSubmit) {
            binding.submitButton?.setBackgroundResource(com.dalrizo.mecomponent.R.drawable.sty_commonbase_ff8600_4dp)
            binding.submitButton.isClickable = true
        } else {
            binding.submitButton?.setBackgroundResource(com.dalrizo.mecomponent.R.drawable.sty_commonbase_ffe0a3_4dp)
            binding.submitButton.isClickable = false
        }
    }

    /**
     * Works as cache-or-fetch. If the categories are already loaded, the callback gets them at
     * once with no request. Otherwise they are fetched, the response is stored even when it is
     * null, a default category is preselected, and then the callback runs. onCreate calls this
     * with no callback just to warm the cache.
     */
    fun loadContactProblems(b: ((STY_NetContactUs.ResponseContactProblems?)->Unit)? = null){
        val data = this.contactProblems
        if (data != null) {
            b?.invoke(data)
            return
        }
        STY_NetContactUs.netContactProblems(this) { response, err ->
            this.contactProblems = response
            if (contactProblems?.data != null ) {
                contactProblems?.data?.let {
                    // Preselects the child with id 2 if there is one, otherwise the first child.
                    // Example: ids [1,2,3] select 2 and show its name; ids [5,7] select 5. An
                    // empty list selects nothing, so submit later toasts the type error.
                    val filststeps = it.filter({x -> x.id == 2 })
                    if (STY_Tools.isNotEmpty(filststeps))
                    {
                        filststeps.firstOrNull()?.isSelected = true
                        typeEdit?.setText(filststeps.firstOrNull()?.name)
                    }else{
                        it.firstOrNull()?.let { first ->
                            first.isSelected = true
                            typeEdit?.setText(first.name)
                        }
                    }
                }
            }
            // The callback also runs when the response is null, so callers must handle null;
            // openSelector does so with ?.let.
            b?.invoke(response)
        }
    }

    fun submitContact(request: STY_NetContactUs.RequestContact ){
        STY_NetContactUs.netContact(this,request) { response, err ->
            if (response == true) {
                STY_GeneralConfirmationBox.show(baseActivity, getStringRes(com.dalrizo.mecomponent.R.string.sty_commonbase_emailus_Submitted_Successfully), listOf(
                    Pair(getStringRes(com.dalrizo.mecomponent.R.string.sty_commonbase_SURE)){ finish() },
                ) )
            } else {
                // On failure, err is parsed as ErrorMsgDTO and its first message is toasted. If
                // parsing gives null or the message list is empty, the lambda returns without
                // showing anything.
                val errorMsgDTO: ErrorMsgDTO? = STY_JsonUtils.StringToObject(err,ErrorMsgDTO::class.java)
                val message = errorMsgDTO?.message?.firstOrNull() ?: return@netContact
                message.toastLong()

            }
        }
    }

    /// 服务类型
    private fun openSelector() {
        // Loads the categories first, so the dialog never opens before data exists. If the load
        // fails, nothing opens.
        loadContactProblems{ contactProblems ->
            contactProblems?.let {
                val callback: STY_ResultNotifier = object : STY_ResultNotifier {
                    override fun notifyResult(mapArgs: Map<String, Any?>) {
                         // Ignores mapArgs. It reads the child now marked isSelected in the cached
                         // list and shows that child's name in the type field.
                         this@STY_EmailUsActivity.contactProblems?.data?.let { ChildrenDTOList ->
                            ChildrenDTOList.filter ({ x -> x.isSelected}).firstOrNull()?.let {
                                typeEdit?.setText(it.name)
                            }
                        }
                    }
                }
                val dialog = STY_EmailUsSelectorDialog(baseActivity, it, callback)
                dialog.show()
            }
        }
    }

    /**
     * Views are looked up and listeners attached first; only then are the text watchers bound and
     * the categories loaded, because both use the stored fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity = this

        binding = StyMecomponentActivityEmailusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setAppBarTitleBold(getStringRes(com.dalrizo.mecomponent.R.string.sty_commonbase_pageTitle_EmailUs))
        contentDescLayout = findViewById(com.dalrizo.mecomponent.R.id.mecomponent_content_desc)
        
        // 订单编号
        binding.panel1?.let { panel ->
            panel.findViewById<EditText?>(com.dalrizo.mecomponent.R.id.activityBaseEditText)?.let { editText ->
                editText.inputType = InputType.TYPE_CLASS_TEXT
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                editText.onFocusChangeListener = focusChangeListener
            }
            orderNoEdit = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditText)
            orderNoDescription = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditTextDescription)
            orderNoView = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditTextView)
        }

        // 选择问题type
        binding.panel2?.let { panel ->
            panel.findViewById<EditText?>(com.dalrizo.mecomponent.R.id.activityBaseEditText)?.let { editText ->
                editText.onFocusChangeListener = focusChangeListener
                // The type field opens the selector on tap instead of taking typed input.
                editText.setOnTouchListener { v, event -> onTouch(v, event) }
            }
            typeEdit = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditText)
            typeDescription = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditTextDescription)
            typeView = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditTextView)

            panel.findViewById<View>(com.dalrizo.mecomponent.R.id.includeType)?.let { includeView ->
                includeView.findViewById<ImageView>(com.dalrizo.mecomponent.R.id.iconCloseIm)?.apply {
                    setBackgroundResource(com.dalrizo.mecomponent.R.mipmap.sty_commonbase_icon_right)
                    this.setVisibilityFlag(true)
                    this.flipIfNeeded()
                }
            }
        }

        // 属性Customer Name
        binding.panel3?.let { panel ->
            panel.findViewById<EditText?>(com.dalrizo.mecomponent.R.id.activityBaseEditText)?.let { editText ->
                editText.onFocusChangeListener = focusChangeListener
            }
            customerNameEdit = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditText)
            customerNameDescription = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditTextDescription)
            customerNameView = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditTextView)
        }
        // 邮箱
        binding.panel4?.let { panel ->
            panel.findViewById<EditText?>(com.dalrizo.mecomponent.R.id.activityBaseEditText)?.let { editText ->
                editText.onFocusChangeListener = focusChangeListener
            }
            emailEdit = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditText)
            emailDescription = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditTextDescription)
            emailView = panel.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditTextView)
        }

        contentDescLayout?.findViewById<EditText?>(com.dalrizo.mecomponent.R.id.activityBaseEditText)?.let { editText ->
            editText.onFocusChangeListener = focusChangeListener
        }
        descriptionEdit = contentDescLayout?.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditText)
        descriptionTextView = contentDescLayout?.findViewById(com.dalrizo.mecomponent.R.id.activityBaseEditTextDescription)
        contentBorderLayout = contentDescLayout?.findViewById(com.dalrizo.mecomponent.R.id.activityBase_ContentBorder)

        binding.submitButton?.let { button ->
            button.setOnClickListener {
                submit()
            }
        }
        // The button starts disabled; the text watchers enable it once all four flags become true.
        binding.submitButton?.isClickable = false

        bindTextWatchers()
        loadContactProblems()
    }
    /**
     * Checks type, customer name, email and description in that order. The first one that fails
     * shows a toast and stops the submit. Email is only checked for emptiness here, not for
     * format.
     */
    private fun submit() {
        val orderNo: String = orderNoEdit!!.text.toString()
        // Null when the categories are not loaded yet or no child is marked selected; both cases
        // toast the type error.
        val attributeChild = contactProblems?.data?.find { it.isSelected }?.id ?: run{
            (getTypeError()).toastLong()
            return
        }

        val attribute: String = customerNameEdit!!.text.toString()
        if (""==attribute){
            (getCustomerNameError()).toastLong()
            return
        }
        val email: String = emailEdit!!.text.toString()
        if (""==email){
            (getEmailRequiredError()).toastLong()
            return
        }
        val description: String = descriptionEdit!!.text.toString()
        if (""==description){
            (getDescriptionError()).toastLong()
            return
        }
        // The arguments go to RequestContact in this order: order number, category id, customer
        // name, email, description.
        submitContact(STY_NetContactUs.RequestContact(orderNo,attributeChild,attribute,email,description))
    }


    private fun getOrderNoError() = getStringRes(com.dalrizo.commonbase.R.string.sty_commonbase_emailus_Please_enter_Order_No)
    private fun getTypeError() = getStringRes(com.dalrizo.commonbase.R.string.sty_commonbase_emailus_Please_select_Type)

    private fun getCustomerNameError() = getStringRes(com.dalrizo.commonbase.R.string.sty_commonbase_emailus_Please_enter_Customer_Name)

    private fun getEmailRequiredError() = getStringRes(com.dalrizo.commonbase.R.string.sty_commonbase_emailus_Please_enter_Email_Address)

    private fun getInvalidEmailError() = getStringRes(com.dalrizo.commonbase.R.string.sty_commonbase_login_valid_email_address)

    private fun getDescriptionError() = getStringRes(com.dalrizo.commonbase.R.string.sty_commonbase_emailus_Please_enter_Description)


    /**
     * A non-empty desc makes the text VISIBLE. An empty one makes it INVISIBLE, which keeps its
     * space so the layout does not shift. isError paints both the text and the line red; otherwise
     * the normal text and line colors are restored. Null views are skipped.
     */
    private fun applyFieldState(
        tvDesc: TextView?,
        line: View?,
        isError: Boolean = false,
        desc: String = ""
    ) {
        tvDesc?.apply {
            text = desc
            if (""!=desc){
                visibility = View.VISIBLE
            }else{
                visibility = View.INVISIBLE
            }
        }
        if (isError){
            tvDesc?.setTextColor(getColorRes(com.dalrizo.mecomponent.R.color.sty_commonbase_F5222D))
            line?.setBackgroundColor(getColorRes(com.dalrizo.mecomponent.R.color.sty_commonbase_F5222D))
        }else{
            tvDesc?.setTextColor(getColorRes(com.dalrizo.mecomponent.R.color.sty_commonbase_FFFFFF))
            line?.setBackgroundColor(getColorRes(com.dalrizo.mecomponent.R.color.sty_commonbase_15000000))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
