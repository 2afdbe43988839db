/*
 * Shows the return-shipment step of an after-sale refund: the return's details, a countdown, the
 * returned items, and a form for the buyer's courier and tracking number. The class is one part
 * hosted by the refund-result activity; onAttached reads the shared details, binds every view,
 * starts the countdown and then picks one of three panels through switchPanel. Both submit buttons
 * run into submitShipment, which posts the shipment and, on success, asks the activity's data
 * provider to notify its listeners. The countdown timer is kept in a field so that onDetached can
 * cancel it.
 */
package com.dalrizo.mecomponent.sty_activity.sty_aftersale.sty_refundresult

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.lzy.okgo.request.base.Request
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.getVisibilityFlag
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_extension.toastLong
import com.dalrizo.commonbase.sty_extension.trueOrNull
import com.dalrizo.commonbase.sty_model.ErrorMsgDTO
import com.dalrizo.commonbase.sty_model.STY_TimeData
import com.dalrizo.commonbase.sty_model.SkuDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_LinearLayoutAdapter
import com.dalrizo.commonbase.sty_utils.STY_MyTimerTask
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleRefundResultActivity
import com.dalrizo.mecomponent.sty_net.NetOrderAfterSales
import com.dalrizo.mecomponent.sty_net.getSkuStatus
import com.dalrizo.mecomponent.sty_net.isSoldOut
import com.dalrizo.mecomponent.sty_ui.STY_ViewAdaptOrdersCommonIcon
import java.util.ArrayList
import java.util.HashMap

/**
 * Inflates its own child layout inside the refund-result activity and reads the shared fields
 * details, isRecall, trackingOrderType and email from the AfterSalePart base.
 */
class STY_AfterSalePartTheReturnOf(activityAfterSaleRefundResultActivity: STY_AfterSaleRefundResultActivity) :
    STY_AfterSaleRefundResultActivity.AfterSalePart(
        activityAfterSaleRefundResultActivity,
        R.layout.sty_mecomponent_activity_refundresult_child_thereturnof
    ) {

    /**
     * Chooses which panel is visible: the first-time input form, the read-only courier info, or
     * the form for editing info already entered.
     */
    private enum class ActionType {
        FirstFillIn,
        DisplayInformation,
        ToEditor,
    }

    private var recallFlag = false
    private var itemAdapter: STY_LinearLayoutAdapter? = null
    private var itemsLayout: LinearLayout? = null
    /**
     * Holds the single running countdown, so onAttached can replace it and onDetached can stop it.
     */
    private var countdownTask: STY_MyTimerTask? = null
    private var modifyCompanyEdit: EditText? = null
    private var modifyTrackingEdit: EditText? = null
    private var firstFillCompanyEdit: EditText? = null
    private var firstFillTrackingEdit: EditText? = null
    private var displayCompanyText: TextView? = null
    private var displayTrackingText: TextView? = null
    private var editIcon: View? = null
    private val coroutineScope = activityAfterSaleRefundResultActivity.getTaskScope()
    /**
     * Remaining time in milliseconds; onAttached replaces it, and each timer tick decreases its
     * timeStamp.
     */
    private var timeData = STY_TimeData()

    private val firstFillFocusListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            when (view) {
                firstFillCompanyEdit -> {

                }

                firstFillTrackingEdit -> {

                }

                else -> {

                }
            }
        }

    private val modifyFocusListener = View.OnFocusChangeListener { view, hasFocus ->
        when (view) {
            modifyCompanyEdit -> {

            }

            modifyTrackingEdit -> {

            }

            else -> {

            }
        }
    }

    /**
     * Only opens the edit panel; switchPanel then fills the edit fields from details.
     */
    private fun onEditIconClick(view: View) {
        "点击编辑".logWtf()
        switchPanel(ActionType.ToEditor)
    }

    /**
     * Checks both inputs, gathers the ids of every product in details and posts them with the
     * courier and tracking number; the two submit handlers pass the edit fields of their own
     * panel.
     */
    private fun submitShipment(company: EditText, trackingNumber: EditText) {
        val deliverCompany = company.text.toString()
        val trackingNumberStr = trackingNumber.text.toString()
        val tools = STY_Tools

        // Company is checked first, so when both fields are empty only the company message is
        // shown.
        if (!tools.isNotEmpty(deliverCompany)) {
            // 物流公司不能为空的提示
            val string = activity.getStringRes(
                R.string.sty_commonbase_afterSale_Delivery_Company_Can_t_be_empty
            )
            string.toastLong()
            return
        }


        if (!tools.isNotEmpty(trackingNumberStr)) {
            // 物流单号不能为空的提示
            val string = activity.getStringRes(
                R.string.sty_commonbase_afterSale_Tracking_Number_Can_t_be_empty
            )
            string.toastLong()
            return
        }


        val orderProductIds = ArrayList<String>()
        // Products without an order_product_id are left out, so an order with no ids posts an
        // empty list; details and products must not be null here.
        details!!.products!!.forEach { product ->
            val orderProductId = product.order_product_id
            if (orderProductId != null) {
                // The id is converted through toInt and back to a string before it is sent.
                orderProductIds.add(orderProductId.toInt().toString())
            }
        }

        val map = HashMap<String, Any>()
        map["order_product_ids"] = orderProductIds
        map["delivery_company"] = deliverCompany
        map["tracking_number"] = trackingNumberStr
        // The email is only sent when the tracking order type is exactly "1"; a null email is then
        // sent as an empty string.
        if (!TextUtils.isEmpty(trackingOrderType)) {
            if (trackingOrderType == "1") {
                map["email"] = email ?: ""
            }
        }

        STY_NewBaseApi.post(
            STY_Api.after_sale_shipment, map, object : STY_StringSuccessCallback() {
                override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
                    super.onStart(request)
                    // Recall requests carry two extra headers, the recall flag and the recall site
                    // domain from STY_Tools.
                    if (isRecall == "1") {
                        request?.headers("x-recall", "1")
                        request?.headers("site-domain", STY_Tools.settingsRecallSite_domain)
                    }
                }

                override fun successFul(responseStr: String) {

                    // Code 0 counts as success and lets the activity's listeners react to the new
                    // state; any other code shows only the first message of the parsed error, and
                    // nothing when it has none.
                    if (code == 0) {
                        activity.dataProvider.notifyListeners()
                    } else {
                        val errorBean = STY_JsonUtils.StringToObject(
                            responseStr, ErrorMsgDTO::class.java
                        )
                        errorBean?.message?.firstOrNull()?.let {
                            it.toastLong()
                        }
                    }
                }
            }, null)
    }

    /**
     * Fills the read-only texts, using an empty string when details or a field is null.
     */
    private fun showDisplayInfo() {
        displayCompanyText?.text = details?.delivery_company ?: ""
        displayTrackingText?.text = details?.tracking_number ?: ""
    }

    private fun showFirstFillInfo() {
        firstFillCompanyEdit?.setText(details?.delivery_company ?: "")
        firstFillTrackingEdit?.setText(details?.tracking_number ?: "")
    }

    private fun showModifyInfo() {
        modifyCompanyEdit?.setText(details?.delivery_company ?: "")
        modifyTrackingEdit?.setText(details?.tracking_number ?: "")
    }

    /**
     * The status tip, the countdown row and the first-fill panel get true only for FirstFillIn,
     * and each other panel gets true only for its own type; all the rest get null. The matching
     * show method runs afterwards, so the visible panel always shows the current details.
     */
    private fun switchPanel(type: ActionType) {
        contentView?.findViewById<View>(R.id.mecomponent_text_statusTips)
            ?.setVisibilityFlag(if (type == ActionType.FirstFillIn) true else null)

        contentView?.findViewById<View>(R.id.mecomponent_linearlayout_countdown)
            ?.setVisibilityFlag(if (type == ActionType.FirstFillIn) true else null)

        contentView?.findViewById<View>(R.id.mecomponent_panel_firstFill)
            ?.setVisibilityFlag(if (type == ActionType.FirstFillIn) true else null)

        contentView?.findViewById<View>(R.id.mecomponent_panel_showInfo)
            ?.setVisibilityFlag(if (type == ActionType.DisplayInformation) true else null)

        contentView?.findViewById<View>(R.id.mecomponent_panel_modifyShowInfo)
            ?.setVisibilityFlag(if (type == ActionType.ToEditor) true else null)

        when (type) {
            ActionType.FirstFillIn -> {
                showFirstFillInfo()
            }

            ActionType.DisplayInformation -> {
                showDisplayInfo()
            }

            ActionType.ToEditor -> {
                showModifyInfo()
            }
        }
    }

    /**
     * Needs non-null details and remind_time, or the !! throws before any view is bound; the
     * fields found here must be set before the closing switchPanel call, which fills them.
     */
    override fun onAttached(savedInstanceState: Bundle?) {
        val details = details!!

        // remind_time is in seconds; 90 becomes 90000 ms for STY_TimeData.
        val remindTimeMS = (details.remind_time!!.toLong() * 1000)
        timeData = STY_TimeData(remindTimeMS)



        contentView?.apply {
            // 显示倒计时
            val timeText = findViewById<TextView>(R.id.mecomponent_text_countdown)
            timeText?.apply {
                // The countdown text is flagged visible only when more than zero seconds remain;
                // otherwise no timer is started.
                setVisibilityFlag(if (details.remind_time!!.toInt() > 0) true else null)

                if (getVisibilityFlag() == true) {
                    // 设置倒计时更新时的实现
                    val timeText = String.format(
                        "%02dD : %02dH : %02dM : %02dS",
                        timeData.day,
                        timeData.hours,
                        timeData.minute,
                        timeData.seconds
                    )
                    // Sets the first value right away, so the text is filled before the first
                    // one-second tick.
                    setText(timeText)

                    // Stops a timer left from an earlier attach, so only one countdown runs.
                    countdownTask?.apply {
                        // 删除计时器
                        cancel()
                        countdownTask = null
                    }

                    // Fires every 1000 ms and takes one second off per tick; from 90000 ms it
                    // shows 0 after 90 ticks.
                    countdownTask = STY_MyTimerTask(activity, 1000L, null
                    ) { _, _ ->

                        timeData.timeStamp -= 1000
                        ("${timeData.timeStamp}").logWtf()
                        // The text is updated through runWithMain, so each change to the view is
                        // posted by the coroutine scope and not made in the timer callback itself.
                        coroutineScope?.runWithMain {
                            val timeText = String.format(
                                "%02dD : %02dH : %02dM : %02dS",
                                timeData.day,
                                timeData.hours,
                                timeData.minute,
                                timeData.seconds
                            )
                            text = timeText
                        }


                        // The timer stops after the tick that reaches zero or below, so the text
                        // does not go negative.
                        if (timeData.timeStamp <= 0) {
                            // 没有剩余时间
                            countdownTask?.cancel()
                        }

                    }.go()

                }
            }
            // 退货编号：
            findViewById<TextView>(R.id.mecomponent_returnNo)?.text =
                details.id.toString()
            // 申请时间：
            findViewById<TextView>(R.id.mecomponent_applicationTime)?.text =
                details.date_added

            // 退货原因：
            findViewById<TextView>(R.id.mecomponent_reasonForYourReturn)?.apply {
                // Joins all reasons, each followed by one space, so ["A", "B"] shows "A B "; the
                // reasons list must not be null.
                details.after_sale_reasons!!.run {
                    var name = ""
                    forEachIndexed { index, s ->
                        name += "$s "
                    }
                    text = name
                }
            }
            // 描述：
            findViewById<TextView>(R.id.mecomponent_problemDescription)?.text =
                details.comment

            // Both form panels include the same layouts with the same ids, so each field and
            // button is looked up inside its own panel to keep the first-fill and edit widgets
            // apart.
            rootView?.findViewById<LinearLayout>(R.id.mecomponent_panel_firstFill)
                ?.apply {

                    findViewById<LinearLayout>(R.id.includeDeliveryCompany)?.apply {
                        val edit = findViewById<EditText>(R.id.activityBaseEditText)
                        edit?.onFocusChangeListener = firstFillFocusListener
                        firstFillCompanyEdit = edit
                    }

                    findViewById<LinearLayout>(R.id.includeTrackingNumber)?.apply {
                        val edit = findViewById<EditText>(R.id.activityBaseEditText)
                        edit?.onFocusChangeListener = firstFillFocusListener
                        firstFillTrackingEdit = edit
                    }

                    findViewById<AppCompatButton>(R.id.mecomponent_btn_submit)
                        ?.setOnClickListener {
                            onFirstFillSubmit(it)
                        }
                }
            // 显示信息的地方
            rootView?.findViewById<LinearLayout>(R.id.mecomponent_panel_showInfo)?.apply {
                // These texts are kept so showDisplayInfo can refresh them when the panel is shown
                // again.
                val companyText = findViewById<TextView>(R.id.mecomponent_text_deliveryCompany)
                companyText?.text = details.delivery_company
                displayCompanyText = companyText

                val trackingText = findViewById<TextView>(R.id.mecomponent_text_trackingNumber)
                trackingText?.text = details.tracking_number
                displayTrackingText = trackingText

                // The edit icon is kept so onAttached can show it only for returns that allow
                // edits.
                val editIconView = findViewById<View>(R.id.mecomponent_image_editIcon)
                editIconView?.setOnClickListener {
                    onEditIconClick(it)
                }
                editIcon = editIconView
            }
            // 进入编辑物流信息的地方
            rootView?.findViewById<LinearLayout>(R.id.mecomponent_panel_modifyShowInfo)?.apply {
                findViewById<LinearLayout>(R.id.includeDeliveryCompany)?.apply {
                    val edit = findViewById<EditText>(R.id.activityBaseEditText)
                    edit?.onFocusChangeListener = modifyFocusListener
                    modifyCompanyEdit = edit
                }

                findViewById<LinearLayout>(R.id.includeTrackingNumber)?.apply {
                    val edit = findViewById<EditText>(R.id.activityBaseEditText)
                    edit?.onFocusChangeListener = modifyFocusListener
                    modifyTrackingEdit = edit
                }

                findViewById<AppCompatButton>(R.id.mecomponent_btn_submit)
                    ?.setOnClickListener {
                        onModifySubmit(it)
                    }
            }


            // Old item rows are cleared before the adapter is built on this container; the
            // container must be found or the !! below throws.
            itemsLayout = findViewById<LinearLayout>(R.id.mecomponent_scroll_itemsList)
                ?.apply {
                    removeAllViews()
                }

            itemAdapter =
                STY_LinearLayoutAdapter(activity, itemsLayout!!, R.layout.sty_mecomponent_activity_refundresult_common_returnitemslist_item).apply {
                    setOnStart {

                    }

                    setOnEnd {

                    }

                    // Each product row gets a thumbnail view, name, refund price, options and
                    // count; items of other types are left blank.
                    setOnConvert { position, itemView, item ->
                        position.toString().logWtf()
                        if (item is NetOrderAfterSales.ResponseAfterSaleDetails.ProductsDTO) {
                            itemView?.findViewById<LinearLayout>(R.id.mecomponent_image_icon_slot)
                                ?.apply {

                                    val adaptOrdersCommonIcon =
                                        STY_ViewAdaptOrdersCommonIcon(activity)
                                    // A new icon view is added to the slot for each bound row.
                                    addView(adaptOrdersCommonIcon.rootView)
                                    adaptOrdersCommonIcon.iconUrl = item.thumb.toString()
                                    adaptOrdersCommonIcon.num = 0
                                    val status = item.getSkuStatus() ?: SkuDTO.SkuStatus.Expired

                                    // The sold-out overlay follows isSoldOut, and the expired
                                    // overlay is always hidden.
                                    adaptOrdersCommonIcon.layoutStateSoldOut
                                        ?.setVisibilityFlag(item.isSoldOut())

                                    adaptOrdersCommonIcon.layoutStateExpired
                                        ?.setVisibilityFlag(false)

                                    setOnClickListener {
                                        // Tapping the icon opens the product page by its handle,
                                        // which must not be null.
                                        openGoodsDetail(item.handle!!)
                                    }
                                }
                            itemView?.findViewById<TextView>(R.id.mecomponent_text_desc)?.text =
                                item.name

                            itemView?.findViewById<TextView>(R.id.mecomponent_text_goodsPrice)
                                ?.apply {
                                    text = item.refund?.price
                                    val rechargeAmount =
                                        item.refund?.price_value ?: 0.0
                                    // The price text shows only for a refund value above 0.0; a
                                    // missing refund counts as 0.0, so it gets null.
                                    setVisibilityFlag((rechargeAmount > 0.0).trueOrNull())
                                }

                            // Options are joined as "name: value " pairs, for example "Size: M
                            // Color: Red "; no options gives an empty string.
                            itemView?.findViewById<TextView>(R.id.mecomponent_text_goodsAttribute)?.text =
                                item.options?.run {
                                    var str = ""
                                    forEach { itemDto ->
                                        str += "${itemDto.name}: ${itemDto.value_name} "
                                    }
                                    str
                                } ?: ""

                            // Shows the count with an x prefix, such as "x2".
                            itemView?.findViewById<TextView>(R.id.mecomponent_text_goodsNum)?.text =
                                "x${item.sku_count}"

                        }
                    }
                }


            findViewById<AppCompatButton>(R.id.mecomponent_btn_cancelRetuen)?.setOnClickListener {
                onCancelClick(it)
            }
        }

        // The item list is set 100 ms later through the coroutine scope, reading details again at
        // that time; null products give an empty list.
        coroutineScope?.delayedWithMain(100) {
            itemAdapter?.apply {
                setListData(
                    this@STY_AfterSalePartTheReturnOf.details?.products?.toMutableList()
                        ?: mutableListOf()
                )
            }
        }


        // Courier info counts as present only when both company and tracking number are non-empty;
        // if either is missing the first-fill form is shown, even when the other one is set.
        if (
            STY_Tools.isNotEmpty(details.delivery_company)
            &&
            STY_Tools.isNotEmpty(details.tracking_number)
        ) {
            // 显示信息
            switchPanel(ActionType.DisplayInformation)
            // The edit icon gets true only when can_edit is exactly true; false or null gives
            // null.
            editIcon?.setVisibilityFlag(if (details.can_edit == true) true else null)
        } else {
            // 切换到请填写
            switchPanel(ActionType.FirstFillIn)
        }
    }

    /**
     * Only runs from the first-fill panel's button, which onAttached binds after setting both
     * fields.
     */
    private fun onFirstFillSubmit(view: View) {
        val company = firstFillCompanyEdit!!
        val trackingNumber = firstFillTrackingEdit!!
        submitShipment(company, trackingNumber)
    }

    /**
     * Submits the edit panel's own fields, which may differ from the first-fill ones.
     */
    private fun onModifySubmit(view: View) {
        val company = modifyCompanyEdit!!
        val trackingNumber = modifyTrackingEdit!!
        submitShipment(company, trackingNumber)
    }

    /**
     * Only opens the base part's cancel confirmation; nothing is cancelled here.
     */
    private fun onCancelClick(view: View) {
        showCancelConfirm()
    }

    /**
     * Stops the countdown so it does not keep ticking and writing to the view after the part is
     * detached.
     */
    override fun onDetached() {
        countdownTask?.cancel()
    }
}
