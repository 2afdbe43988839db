/*
 * An activity where a user enters an email and an order number, then looks the order up through a
 * GET request to "order/tracking". Text watchers keep two flags, a valid email and a non-empty
 * order number, and the submit button becomes clickable only when both are true. On a zero result
 * code the returned id opens the order-details route; otherwise the server message is toasted.
 * Focus listeners show red tips under each field, and touches outside the focused field drop focus
 * and hide the keyboard. A contact link either hands over to the customer-service utility or opens
 * a contact-way dialog.
 */
package com.dalrizo.mecomponent.sty_activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getIfPresent
import androidx.core.net.toUri
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil
import com.dalrizo.commonbase.sty_utils.STY_ContactWaySelectorDialog
import com.dalrizo.commonbase.sty_utils.STY_CustomerServiceEntranceUtils
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_PriceTogetherUtils
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityTrackingorderBinding

import app.login.InputValidator

import com.lzy.okgo.model.Response

/**
 * Registers the screen with the router under "/me/myTrackingOrder" so it can be opened by path.
 */
@Route(path = "/me/myTrackingOrder")
class STY_MyTrackingOrder : STY_BaseAppActivity() {

    /**
     * Both containers come from included layouts that reuse the same child ids, so each field and
     * tip must be looked up inside its own container rather than on the activity.
     */
    private lateinit var includeEmail: LinearLayout
    private lateinit var includeOrder: LinearLayout
    /**
     * The four view fields are null until onCreate assigns them, and the listeners dereference
     * them with !!, so they must not run before onCreate.
     */
    var emailEditText: EditText? = null //邮箱
    var orderNoEditText: EditText? = null //订单号
    var emailTip: TextView? = null
    var orderTip: TextView? = null

    /**
     * Left empty when the customer-service entrance takes over the page, so only the tip text is
     * shown in the link.
     */
    var contactUsText: String = ""
    /**
     * Holds whether the email passes InputValidator, not merely whether it is non-empty; both
     * flags start false, which matches the button starting unclickable.
     */
    var emailFilled = false
    /**
     * True whenever the order field holds any text; the minimum length is checked only at submit
     * time.
     */
    var orderFilled = false

    /**
     * Set to this in onCreate and passed to the contact dialog.
     */
    private lateinit var _activity: STY_BaseAppActivity

    /**
     * One listener serves both clickable views and picks its branch by view identity; it reads
     * binding, which is only safe to reach once onCreate has assigned it before attaching the
     * listener.
     */
    private val _viewOnClickListener = View.OnClickListener { view ->
                when (view) {
                    binding.mecomponentBtnSubmit -> { //查询
                        hideKeyboard()
                        // Order numbers shorter than three characters never reach the network; for
                        // example "AB" passes the non-empty gate on the button but lands in the
                        // else branch and shows the red Tip3 text. With the 15-character input
                        // filter, accepted lengths are 3 to 15.
                        if (orderNoEditText!!.text.toString().length >= 3) {
                            val map: MutableMap<String, String> = HashMap()
                            map["email"] = emailEditText!!.text.toString()
                            map["order_no"] = orderNoEditText!!.text.toString()
                            val url = "order/tracking"
                            // Sends the trimmed-free email and order number as request parameters;
                            // the callback receives the activity twice, and the trailing argument
                            // is null.
                            STY_BaseApi.get(
                                url,
                                map,
                                object : STY_StringSuccessDialogCallback(this@STY_MyTrackingOrder, this@STY_MyTrackingOrder) {
                                    override fun successFul(responseStr: String) {
                                        // A result code of 0 means the body carries the order id;
                                        // any other code means the body carries a message.
                                        if (code == 0) {
                                            // The cast is unchecked because generic types are
                                            // erased, so the value is only ever used through
                                            // toString().
                                            val responseMap =
                                                STY_JsonUtils.StringToObject(
                                                    responseStr,
                                                    Map::class.java
                                                ) as MutableMap<String, Int>

                                            // Forwards the id, the email as typed and
                                            // trackingOrderType "1" to the order-details route.
                                            responseMap.getIfPresent("id") {
                                                STY_ARouterUtil.schemeUrlActivityWithArgs(
                                                    "/order/orderDetails".toUri(),
                                                    mapOf(
                                                        "OrderId" to it.toString(),
                                                        "Email" to map["email"].toString(),
                                                        "trackingOrderType" to "1"
                                                    )
                                                )
                                            }
                                        } else {
                                            // The message may be a plain string or a list; for a
                                            // list only the first element is toasted, and only
                                            // when it is a String. For example ["Order not found",
                                            // "x"] shows "Order not found", while an empty list or
                                            // a non-string first element shows nothing.
                                            val responseMap =
                                                STY_JsonUtils.StringToObject(
                                                    responseStr,
                                                    Map::class.java
                                                ) as MutableMap<String, Any>
                                            responseMap.getIfPresent("message") {
                                                when (it) {
                                                    is String -> {
                                                        STY_AppToastUtils.showShort(it)
                                                    }

                                                    is List<*> -> {
                                                        if (it.isNotEmpty()) {
                                                            val data = it[0]
                                                            when (data) {
                                                                is String -> {
                                                                    STY_AppToastUtils.showShort(
                                                                        data
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    override fun onError(response: Response<String>?) {

                                    }
                                },
                                null)

                        } else {
                            // Tip text, red colour and visibility are all set here because the
                            // focus listener may have left the tip hidden or showing a different
                            // message.
                            orderTip!!.setText(getStringRes(R.string.sty_commonbase_Tracking_Order_Tip3))
                            orderTip!!.setTextColor(resources.getColor(R.color.sty_commonbase_F5222D))
                            orderTip!!.setVisibility(View.VISIBLE)
                        }
                    }
                    binding.TrackingOrderTip2 -> {

                        // When the customer-service utility reports true for this page key, the
                        // click ends here and the dialog is not shown.
                        if (STY_CustomerServiceEntranceUtils().customerService("tracking_order_page")) {
                            return@OnClickListener
                        }

                        hideKeyboard()
                        // The dialog opens only when the launching intent carries a
                        // "trackingOrder" extra; without it the click only hides the keyboard.
                        intent.getStringExtra("trackingOrder")?.let {
                            STY_ContactWaySelectorDialog(_activity,"page_order_tracking","",it).show()
                        }
                    }
                }
            }

    private lateinit var binding: StyMecomponentActivityTrackingorderBinding

    /**
     * Submit is active only when both inputs qualify; it swaps the background drawable and toggles
     * clickability, so the button stays visible but ignores taps while inactive. The orderFilled
     * parameter shadows the field of the same name.
     */
    private fun setSubmitEnabled(emailValid: Boolean, orderFilled: Boolean) {
        val enable = emailValid && orderFilled
        if (enable) {
            binding.mecomponentBtnSubmit.setBackgroundResource(R.drawable.sty_commonbase_ff8600_4dp)
            binding.mecomponentBtnSubmit.setClickable(true)
        } else {
            binding.mecomponentBtnSubmit.setBackgroundResource(R.drawable.sty_commonbase_70ff8600_4dp)
            binding.mecomponentBtnSubmit.setClickable(false)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val currentFocus = this.currentFocus
                if (currentFocus is EditText) {
                    val location = IntArray(2)
                    currentFocus.getLocationInWindow(location)
                    hideKeyboardIfOutside(
                        ev.x > location[0] && ev.x < location[0] + currentFocus.width &&
                                ev.y > location[1] && ev.y < location[1] + currentFocus.height
                    )
                }
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored before any listener can fire so that the contact dialog has its activity
        // reference.
        _activity = this

        // 绑定布局
        binding = StyMecomponentActivityTrackingorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAppBarTitleBold(
            getStringRes(
                com.dalrizo.mecomponent.R.string.sty_commonbase_personalcenter_Tracking_Order
            )
        )
        includeEmail = findViewById(com.dalrizo.mecomponent.R.id.includeEmail)
        includeOrder = findViewById(com.dalrizo.mecomponent.R.id.includeOrder)

        //绑定邮箱
        emailEditText = includeEmail.findViewById<EditText>(R.id.activityBaseEditText).apply {
            // Next moves from the email field to the order field; the order field uses Done as the
            // last input.
            imeOptions = EditorInfo.IME_ACTION_NEXT
            hint =
                getStringRes(com.dalrizo.mecomponent.R.string.sty_commonbase_Tracking_Order_Enter_email_address)
        }
        emailTip = includeEmail.findViewById(R.id.activityBaseEditTextDescription)
        //绑定订单号
        orderNoEditText = includeOrder.findViewById<EditText>(R.id.activityBaseEditText).apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            hint =
                getStringRes(com.dalrizo.mecomponent.R.string.sty_commonbase_Tracking_Order_Enter_order_No)
            // Caps order numbers at 15 characters, which bounds the upper end of the 3-character
            // check at submit.
            filters = arrayOf(InputFilter.LengthFilter(15))
        }
        orderTip = includeOrder.findViewById(R.id.activityBaseEditTextDescription)

        binding.mecomponentBtnSubmit.setOnClickListener(_viewOnClickListener)
        // Starts unclickable because both validity flags start false and no text has been entered
        // yet.
        binding.mecomponentBtnSubmit.setClickable(false)
        binding.TrackingOrderTip2.setOnClickListener(_viewOnClickListener)

        // The same utility call is repeated on click to decide whether the link hands over to
        // customer service or opens the dialog.
        if (STY_CustomerServiceEntranceUtils().customerService("tracking_order_page")) {
            contactUsText = ""
        } else {
            contactUsText = getStringRes(com.dalrizo.mecomponent.R.string.sty_commonbase_Tracking_Order_contact_us)
        }
        // Joins the tip text and the contact text into one label, each part at size 12 with its
        // own colour resource.
        binding.TrackingOrderTip2.setText(
            STY_PriceTogetherUtils.strTogether(
                this,
                getStringRes(com.dalrizo.mecomponent.R.string.sty_commonbase_Tracking_Order_contact_us_tip),
                contactUsText,
                12,
                12,
                com.dalrizo.merchandise.R.color.sty_commonbase_FF595959,
                com.dalrizo.merchandise.R.color.sty_commonbase_FF2D77FF
            )
        )

        // Focus listeners handle the red tips, while the text watchers below handle only the
        // submit state.
        bindEmailFocus(this, emailEditText!!, emailTip!!)
        bindOrderFocus(this, orderNoEditText!!, orderTip!!)
        emailEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Recomputed on every edit, so deleting one character of a valid address can
                // disable submit immediately.
                emailFilled = InputValidator.isValidEmail(editable.toString())
                setSubmitEnabled(
                    emailFilled,
                    orderFilled
                )
            }
        })
        orderNoEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Any non-empty text counts, so a one-character order number enables the button.
                orderFilled = editable.toString().isNotEmpty()
                setSubmitEnabled(
                    emailFilled,
                    orderFilled
                )
            }
        })
    }

    /**
     * Gaining focus hides the tip; losing focus shows red Tip2 for both an empty and an invalid
     * email and hides it for a valid one. INVISIBLE keeps the tip's space, so the layout does not
     * shift.
     */
    private fun bindEmailFocus(context: Context, editText: EditText?, tipView: TextView) {
        editText!!.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> tipView.visibility = View.INVISIBLE
                false -> {
                    if (editText.text.toString().isEmpty()) {
                        tipView.visibility = View.VISIBLE
                        tipView.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                        tipView.text = getStringRes(R.string.sty_commonbase_Tracking_Order_Tip2)
                    } else if (InputValidator.isValidEmail(editText.text.toString())) {
                        tipView.visibility = View.INVISIBLE
                    } else {
                        tipView.visibility = View.VISIBLE
                        tipView.text = context.getString(R.string.sty_commonbase_Tracking_Order_Tip2)
                        tipView.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                    }
                }
            }
        }
    }

    /**
     * Losing focus with an empty field shows the "enter order number" text in red; any text at all
     * hides the tip, so short numbers are flagged only when submitting.
     */
    private fun bindOrderFocus(context: Context, editText: EditText?, tipView: TextView) {
        editText!!.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> tipView.visibility = View.INVISIBLE
                false -> {
                    if (editText.text.toString().isEmpty()) {
                        tipView.visibility = View.VISIBLE
                        tipView.setTextColor(context.resources.getColor(R.color.sty_commonbase_F5222D))
                        tipView.text = getStringRes(R.string.sty_commonbase_Tracking_Order_Enter_order_No)
                    } else {
                        tipView.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    //点击输入框外部时隐藏软键盘
    private fun hideKeyboardIfOutside(isInside: Boolean) {
        // Only a touch outside the focused field triggers hiding; touches inside leave the
        // keyboard as it is.
        if (!isInside) {
            hideKeyboard()
        }
    }

    private fun hideKeyboard() {
        // Clearing focus first fires the focus listeners, so the tips are refreshed whenever the
        // keyboard is hidden.
        emailEditText?.clearFocus()
        orderNoEditText?.clearFocus()

        //隐藏软键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token, so the keyboard closes whichever field had focus.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    override fun onDestroy() {
        // Hides the keyboard and clears both fields' focus before the base teardown runs.
        hideKeyboard()
        super.onDestroy()
    }

    override fun getPageTag(): String {
        // Gives the base activity the same page type that the page-view event below reports.
        return TraceDpType.TRAKING_ORDER.value
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the order-details screen logs another page
        // view for "page_order_tracking".
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW,
            TraceEvent.order_tracking,
            mapOf(),
            TraceDpType.TRAKING_ORDER,
            TraceLogType.EVENT,
            TraceEventType.PAGE,
            mapOf(
                "bussiness" to TraceBussiness.order.value,
                "page_id" to "page_order_tracking",
                "page_name" to "page_order_tracking"
            )
        )
    }

}
