/*
 * Binds each row of a checkout payment-method list: its title, price text, disabled message, icon
 * grid and selection tick, plus an inline card form on "stripe" rows and a wallet combined-payment
 * panel on the selected row. A row counts as selected when its adapter position equals
 * selectedPosition, which updateSelectedPosition sets. Each bind of a "stripe" row stores that
 * row's form views in adapter-level fields, so they always point at the most recently bound stripe
 * row. validateInputs later reads those fields to check the entries and mark errors. Field
 * callbacks pass validity and text into the matching *Valid and *Text fields and into
 * STY_UserSPUtils, and each later bind refills the form from there.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_adapter

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader

import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PaymentMethodsPayDTO
import com.dalrizo.cartcomponent.sty_utils.CardNumberValidator
import com.dalrizo.cartcomponent.sty_utils.STY_PaymentItemDescribeFocusChange
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrizo.commonbase.sty_utils.STY_InputMethodUtils
import com.dalrizo.commonbase.sty_utils.STY_JSONObjectGetUtils
import com.dalrizo.commonbase.sty_utils.STY_StringReplaceAllUtils
import com.dalrizo.commonbase.sty_utils.STY_StringUtils
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils

/**
 * Rows come from BaseQuickAdapter, which calls convert once per bound row; the adapter-level
 * fields below carry form state between convert and validateInputs.
 */
class STY_OrderPayNowAdapter : BaseQuickAdapter<STY_PaymentMethodsPayDTO, BaseViewHolder> {

    /**
     * Views of the cardholder-name field, taken from the last bound stripe row; validateInputs
     * turns them red when the name is empty.
     */
    var nameLabel: TextView? = null
    var nameErrorTv: TextView? = null
    var nameLayout: RelativeLayout? = null
    /**
     * Validity flags stay false until a field callback or validateInputs sets them; callers read
     * them after validateInputs returns.
     */
    var cardNumberValid: Boolean = false
    var expiryValid: Boolean = false
    var cvcValid: Boolean = false
    var nameValid: Boolean = false

    /**
     * Card number, expiry and CVC views of the last bound stripe row, reassigned on each such
     * bind; all stay null until a stripe row binds.
     */
    var cardNumberEt: EditText? = null
    var cardNumberLayout: RelativeLayout? = null
    var cardNumberLabel: TextView? = null
    var cardNumberErrorTv: TextView? = null
    var expiryEt: EditText? = null
    var expiryLabel: TextView? = null
    var expiryLayout: RelativeLayout? = null
    var expiryErrorTv: TextView? = null
    var expiryIcon: ImageView? = null
    var cvcEt: EditText? = null
    var cvcLabel: TextView? = null
    var cvcErrorTv: TextView? = null
    var cvcLayout: RelativeLayout? = null
    var cvcIcon: ImageView? = null
    var nameEt: EditText? = null
    /**
     * Holds the wallet name only while the selected row being bound is a wallet row; convert
     * clears it in every other case before the trace step reads it.
     */
    var walletName: String = ""

    /**
     * The data list may be null; the context parameter is not stored, and later code uses the
     * adapter's own context.
     */
    constructor(
        context: Context, layoutResId: Int, data: MutableList<STY_PaymentMethodsPayDTO>? = null,
        fragmentManager: FragmentManager, walletInfo: STY_Abandon.WalletInfo?
    ) : super(layoutResId, data) {
        // fragmentManager2 has no initializer, so this assignment in the only constructor is what
        // gives it a value; showStripeTipsDialog shows its dialog on it.
        fragmentManager2 = fragmentManager
        walletInfo2 = walletInfo
    }

    /**
     * Wallet details for the combined-payment panel; when null, no wallet header or wallet panel
     * is shown even for rows flagged is_wallet.
     */
    var walletInfo2: STY_Abandon.WalletInfo? = null
    /**
     * Defaults to 1, so every bind sends an impression event until updateCombinePayMode sets
     * another value.
     */
    var combinePayMode: Int = 1
    var fragmentManager2: FragmentManager
    /**
     * Compared with holder.adapterPosition, so it must use the RecyclerView's adapter numbering,
     * which counts any header views BaseQuickAdapter adds; -1 selects no row.
     */
    var selectedPosition = -1

    /**
     * Latest text reported by each field callback; each is also written to the matching
     * STY_UserSPUtils key.
     */
    var cardNumberText = ""
    var expiryText = ""
    var cvcText = ""
    var nameText = ""

    /**
     * Binding runs in this order: common row texts, icon grid, stripe form views, selection state,
     * wallet panel, then the impression event; the trace step reads walletName, which the
     * selection step has just set.
     */
    override fun convert(holder: BaseViewHolder, item: STY_PaymentMethodsPayDTO) {
        val orderPaymentItemTv = holder.getView<TextView>(R.id.orderPaymentItemTv)
        val orderPaymentItemPriceTv = holder.getView<TextView>(R.id.orderPaymentItemPriceTv)
        // The "cod" channel shows a local string resource in place of the server's show_name.
        if ("cod" == item.channel) {
            orderPaymentItemTv.setText(R.string.sty_cartcomponentcart_payment_cod)
        } else {
            orderPaymentItemTv.text = item.show_name
        }
        // The price text is set every time but shown only when non-empty, so a recycled row never
        // keeps an old price on screen.
        holder.getView<TextView>(R.id.orderPaymentItemPriceTv).text = item.text
        if (!TextUtils.isEmpty(item.text)) {
            holder.getView<TextView>(R.id.orderPaymentItemPriceTv).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.orderPaymentItemPriceTv).visibility = View.GONE
        }
        // The message shows only for a disabled method; an enabled method hides it even when a
        // message is present.
        if (!TextUtils.isEmpty(item.message) && !item.enable) {
            holder.getView<TextView>(R.id.orderPaymentItemOpen).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.orderPaymentItemOpen).text = item.message
        } else {
            holder.getView<TextView>(R.id.orderPaymentItemOpen).visibility = View.GONE
        }

        // The activity text line is hidden when activity_view_name is empty.
        if (!TextUtils.isEmpty(item.activity_view_name)) {
            holder.getView<TextView>(R.id.orderPaymentItemDescribeTv).visibility = View.VISIBLE
            holder.setText(R.id.orderPaymentItemDescribeTv, item.activity_view_name)
        } else {
            holder.getView<TextView>(R.id.orderPaymentItemDescribeTv).visibility = View.GONE
        }

        val orderPaymentItemRecyclerView = holder.getView<RecyclerView>(R.id.orderPaymentItemRecyclerView)

        // 将图标列表上的触摸事件交给条目本身处理
        orderPaymentItemRecyclerView.setOnTouchListener { _, event ->
            holder.itemView.onTouchEvent(event)
        }

        // Five fixed columns laid out vertically, so seven icons fill one row of five and a second
        // row of two.
        val linearLayoutManager = GridLayoutManager(context, 5)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // In flip mode the grid is forced left-to-right. Otherwise the price aligns to start, and
        // several icons run left-to-right while a single icon goes right-to-left, which puts it in
        // the right-most column. With no icons the direction is left unset, so a recycled row
        // keeps its previous direction.
        if (STY_Tools.isNeedFlip()) {
            orderPaymentItemRecyclerView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            orderPaymentItemPriceTv.gravity = Gravity.START
            if (item.icons != null && item.icons.size > 0) {
                if (item.icons.size > 1) {
                    orderPaymentItemRecyclerView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                } else {
                    orderPaymentItemRecyclerView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
            }
        }
        // Each form field is an included layout whose children share ids (activityBaseEditTextx,
        // payment_cardholder_number_tv, activityBaseEditTextBaRL, payment_error_tv, iconCloseIm,
        // iconPayIm). Every lookup therefore first finds the field's own container and then the
        // child inside it, and the !! throws if the container is absent.
        if ("stripe" == item.channel) {

            cardNumberEt =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_card_number
                )!!.findViewById<EditText>(R.id.activityBaseEditTextx)
            cardNumberLayout =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_card_number
                )!!.findViewById<RelativeLayout>(R.id.activityBaseEditTextBaRL)
            cardNumberLabel =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_card_number
                )!!.findViewById<TextView>(R.id.payment_cardholder_number_tv)
            cardNumberErrorTv =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_card_number
                )!!.findViewById<TextView>(R.id.payment_error_tv)

            val cardNumberViewGroup = holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude)
                .findViewById<ViewGroup>(R.id.order_payment_item_describe_item_card_number)
            // Each label, error text and hint passes its string resource through jsonObjectToGet
            // before display.
            cardNumberLabel?.setText(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_cardholder_number)))
            cardNumberErrorTv?.setText(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_invalid_data)))
            cardNumberEt?.setHint(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_card_number)))
            // Phone-class input brings up a dial-pad keyboard for the card number.
            cardNumberEt?.setInputType(InputType.TYPE_CLASS_PHONE)
            // A saved value refills the field; an empty saved value leaves the field as it was,
            // which on a recycled row is its previous text.
            if (!TextUtils.isEmpty(
                    STY_UserSPUtils.getInstance().getString("StripeCardNumberString")
                )
            ) {
                cardNumberEt?.setText(STY_UserSPUtils.getInstance().getString("StripeCardNumberString"))
            }
            // The card number and expiry watchers attach only while this row is selected, whereas
            // the CVC and name watchers below attach on every stripe bind.
            if (selectedPosition == holder.adapterPosition) {
                cardNumberEt?.let { view: EditText ->
                    STY_PaymentItemDescribeFocusChange.bindCardNumber(
                        view.context, view, cardNumberViewGroup!!
                    ) { si: Boolean, st: String ->
                        cardNumberValid = si
                        cardNumberText = st
                        STY_UserSPUtils.getInstance().put("StripeCardNumberString", cardNumberText)
                    }
                }
            }

            /*
            有效期
             */
            expiryEt =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_data
                )!!.findViewById<EditText>(R.id.activityBaseEditTextx)
            // Same container-then-child lookup as the card number, using the expiry container.
            expiryLabel =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_data
                )!!.findViewById<TextView>(R.id.payment_cardholder_number_tv)
            expiryLayout =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_data
                )!!.findViewById<RelativeLayout>(R.id.activityBaseEditTextBaRL)
            // Status icon of the expiry field; validateInputs makes it visible and switches it
            // between error and tick images.
            expiryIcon =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_data
                )!!.findViewById<ImageView>(R.id.iconCloseIm)
            expiryErrorTv =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_data
                )!!.findViewById<TextView>(R.id.payment_error_tv)
            expiryLabel?.setText(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_expiration_date)))
            expiryErrorTv?.setText(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_invalid_data)))

            // Also passed to bindExpiry as the container for the field's state styling.
            val stripeOtherFourDigitsViewText = holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude)
                .findViewById<ViewGroup>(R.id.order_payment_item_describe_item_data)
            // The payment-brand icon is hidden for the expiry field, and again below for the CVC
            // and name fields.
            stripeOtherFourDigitsViewText!!.findViewById<ImageView>(R.id.iconPayIm)!!.visibility = View.GONE

            expiryEt?.setHint(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_mm_yy)))
            // Five characters fit the MM/YY hint: two digits, a slash and two digits.
            expiryEt?.filters = arrayOf<InputFilter>(
                LengthFilter(5)
            )
            // Restores the saved expiry text in the same way as the card number.
            if (!TextUtils.isEmpty(
                    STY_UserSPUtils.getInstance().getString("StripeMMYYString")
                )
            ) {
                expiryEt?.setText(STY_UserSPUtils.getInstance().getString("StripeMMYYString"))
            }
            if (selectedPosition == holder.adapterPosition) {
                expiryEt?.let { view: EditText ->
                    STY_PaymentItemDescribeFocusChange.bindExpiry(
                        view.context, view, stripeOtherFourDigitsViewText
                    ) { si: Boolean, st: String ->
                        expiryValid = si
                        expiryText = st
                        // Logs the new expiry validity under a fixed tag.
                        LogUtils.wTag("sadsdasddsaadsda", expiryValid)
                        STY_UserSPUtils.getInstance().put("StripeMMYYString", expiryText)
                    }
                }
            }


            /*
            安全码
             */
            cvcEt =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_cvc
                )!!.findViewById<EditText>(R.id.activityBaseEditTextx)
            // Lookups for the CVC field follow the same pattern, using the CVC container.
            cvcLabel =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_cvc
                )!!.findViewById<TextView>(R.id.payment_cardholder_number_tv)
            cvcLayout =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_cvc
                )!!.findViewById<RelativeLayout>(R.id.activityBaseEditTextBaRL)
            cvcIcon = holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                R.id.order_payment_item_describe_item_cvc
            )!!.findViewById<ImageView>(R.id.iconCloseIm)
            // The tip icon exists only in the CVC container; it is shown here and opens the help
            // dialog on click.
            val payment_stripe_tips_iv =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_cvc
                )!!.findViewById<ImageView>(R.id.payment_stripe_tips_iv)
            cvcErrorTv =
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).findViewById<ViewGroup>(
                    R.id.order_payment_item_describe_item_cvc
                )!!.findViewById(R.id.payment_error_tv)
            cvcErrorTv?.setText(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_invalid_data)))

            val stripeOtherFourDigitsViewText2 = holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude)
                .findViewById<ViewGroup>(R.id.order_payment_item_describe_item_cvc)
            cvcLabel?.setText(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_cvc_cvv)))
            cvcEt?.setHint(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_cvc_cvv)))
            payment_stripe_tips_iv!!.visibility = View.VISIBLE
            stripeOtherFourDigitsViewText2!!.findViewById<ImageView>(R.id.iconPayIm)!!.visibility = View.GONE
            cvcEt?.setInputType(InputType.TYPE_CLASS_PHONE)
            // Four characters cap the code, so together with the three-character minimum in
            // validateInputs only 3 or 4 characters pass.
            cvcEt?.setFilters(
                arrayOf<InputFilter>(
                    LengthFilter(4)
                )
            )
            // Restores the saved CVC text, as for the card number.
            if (!TextUtils.isEmpty(
                    STY_UserSPUtils.getInstance().getString("StripeCVCString")
                )
            ) {
                cvcEt?.setText(STY_UserSPUtils.getInstance().getString("StripeCVCString"))
            }
            payment_stripe_tips_iv!!.setOnClickListener { v -> showStripeTipsDialog(v) }
            // The CVC watcher is bound with tag "1" and the name watcher with tag "2"; otherwise
            // both calls match.
            cvcEt?.let { view: EditText ->
                STY_PaymentItemDescribeFocusChange.bindField(
                    view.context, view, stripeOtherFourDigitsViewText2, "1"
                ) { si: Boolean, st: String ->
                    cvcValid = si
                    cvcText = st
                    STY_UserSPUtils.getInstance().put("StripeCVCString", cvcText)
                }
            }

            val stripeOtherFourDigitsViewText3 = holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude)
                .findViewById<ViewGroup>(R.id.order_payment_item_describe_item_name)
            // Name views are found straight from their container, which is looked up once and
            // reused.
            nameEt = stripeOtherFourDigitsViewText3!!.findViewById(R.id.activityBaseEditTextx)
            nameLabel = stripeOtherFourDigitsViewText3!!.findViewById(R.id.payment_cardholder_number_tv)
            nameLayout = stripeOtherFourDigitsViewText3!!.findViewById(R.id.activityBaseEditTextBaRL)
            nameErrorTv = stripeOtherFourDigitsViewText3!!.findViewById(R.id.payment_error_tv)
            nameErrorTv?.setText(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_invalid_cardholder_name)))
            // Caps the cardholder name at 64 characters.
            nameEt?.setFilters(
                arrayOf<InputFilter>(
                    LengthFilter(64)
                )
            )
            stripeOtherFourDigitsViewText3!!.findViewById<ImageView>(R.id.iconPayIm)!!.visibility = View.GONE
            nameLabel?.setText(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_cardholder_name)))
            nameEt?.setHint(STY_JSONObjectGetUtils().jsonObjectToGet(context.resources.getString(R.string.sty_cartcomponentcart_payment_cardholder_name)))
            // Plain text input, unlike the other three fields' phone-class input.
            nameEt?.setInputType(InputType.TYPE_CLASS_TEXT)
            // Restores the saved name text, as for the other fields.
            if (!TextUtils.isEmpty(
                    STY_UserSPUtils.getInstance().getString("StripeNameString")
                )
            ) {
                nameEt?.setText(STY_UserSPUtils.getInstance().getString("StripeNameString"))
            }
            nameEt?.let { view: EditText ->
                STY_PaymentItemDescribeFocusChange.bindField(
                    view.context, view, stripeOtherFourDigitsViewText3, "2"
                ) { si: Boolean, st: String ->
                    nameValid = si
                    nameText = st
                    // Logs the reported name under a fixed tag.
                    LogUtils.wTag("dsdsdsadsadsa", nameText)
                    STY_UserSPUtils.getInstance().put("StripeNameString", nameText)
                }
            }

        }
        // Wallet panel views, looked up on every bind, because each branch below sets their
        // visibility explicitly so recycled rows do not keep stale state.
        val orderPaymentCombinedPaymentLl =
            holder.getView<LinearLayout>(R.id.orderPaymentCombinedPaymentLL)
        val orderPaymentCombinedPaymentRl =
            holder.getView<RelativeLayout>(R.id.orderPaymentCombinedPaymentRL)
        val orderPaymentWalletLl = holder.getView<LinearLayout>(R.id.orderPaymentWalletLL)
        val orderPaymentWalletView = holder.getView<View>(R.id.orderPaymentWalletView)
        val orderPaymentItemDescribeTv1 = holder.getView<TextView>(R.id.orderPaymentItemDescribeTv1)
        val orderPaymentItemDescribeTv2 = holder.getView<TextView>(R.id.orderPaymentItemDescribeTv2)
        val orderPaymentItemWalletTreatmentTextView =
            holder.getView<TextView>(R.id.orderPaymentItemWalletTreatmentTextView)
        val orderPaymentWalletTv = holder.getView<View>(R.id.orderPaymentWalletTv)
        val orderPaymentWalletRightTv = holder.getView<View>(R.id.orderPaymentWalletRightTv)
        val orderPaymentWalletIv = holder.getView<View>(R.id.orderPaymentWalletIv)
        val orderPaymentWalletDescriptionTv =
            holder.getView<TextView>(R.id.orderPaymentWalletDescriptionTv)

        // A fresh layout manager and icon adapter are set on every bind, replacing whatever a
        // recycled row had.
        orderPaymentItemRecyclerView.layoutManager = linearLayoutManager

        orderPaymentItemRecyclerView.adapter = STY_OrderPayNowItemAdapter(
            context, R.layout.sty_cartcomponentcart_order_payment_item_image,
            item.icons
        )

        //item是否选中
        val orderPaymentItemIv =
            holder.getView<ImageView>(R.id.orderPaymentItemIv)
        // Logs the row's is_wallet value under a fixed tag.
        LogUtils.wTag("Saddsdaddsadssad",item.value.get("is_wallet"))

        // Selected row: checked tick, bold title, form visibility and the wallet panel. Unselected
        // row: the reverse, with the wallet panel reset.
        if (selectedPosition == holder.adapterPosition) {
            orderPaymentItemIv.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_sel)
            // A selected row that carries clientKey saves it as text under "appPayKey"; a row
            // without one leaves the earlier saved value in place.
            if (item.value != null && item.value.get("clientKey") != null) {
                STY_UserSPUtils.getInstance().put("appPayKey", item.value.get("clientKey").toString())
            }

            // The form is visible only when the channel is "stripe" and the name is "creditcard";
            // other stripe rows still fill the form fields but keep them hidden.
            if ("stripe" == item.channel&&"creditcard"==item.name) {
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).visibility =
                    View.VISIBLE
                holder.getView<RelativeLayout>(R.id.orderPaymentItemDescribeRL).visibility =
                    View.VISIBLE
            } else {
                holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).visibility =
                    View.GONE
                holder.getView<RelativeLayout>(R.id.orderPaymentItemDescribeRL).visibility =
                    View.GONE

            }
            orderPaymentItemTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            // Wallet header: the name goes on both labels and the first icon is loaded, so
            // walletInfo2 must have at least one icon, since index 0 is read.
            if (walletInfo2 != null) {
                (orderPaymentWalletTv as TextView).text = walletInfo2!!.name
                (orderPaymentWalletRightTv as TextView).text = walletInfo2!!.name
                ImageLoader.loadImageWithUrlHeader(
                    walletInfo2!!.icons[0].image.path,
                    orderPaymentWalletIv as ImageView,
                    false,
                    "",
                    ImageView.ScaleType.FIT_CENTER
                )
                orderPaymentWalletTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            // is_wallet is compared through toString(), so both a boolean true and the string
            // "true" match; a wallet row also needs walletInfo2 to be non-null.
            if (item.value.get("is_wallet") != null && item.value.get("is_wallet")
                    .toString() == "true" && walletInfo2 != null
            ) {
                // A wallet row gets the tinted background and the wallet views, and hides the
                // selection tick.
                orderPaymentCombinedPaymentLl.setBackgroundResource(R.color.sty_commonbase_FFF7E3)
                orderPaymentCombinedPaymentRl.visibility = View.VISIBLE
                orderPaymentWalletLl.visibility = View.VISIBLE
                orderPaymentWalletView.visibility = View.VISIBLE
                orderPaymentItemIv.visibility = View.GONE
                orderPaymentItemDescribeTv1.visibility = View.VISIBLE
                orderPaymentItemDescribeTv2.visibility = View.VISIBLE
                orderPaymentItemWalletTreatmentTextView.visibility = View.VISIBLE
                // Placeholder values for both wallet texts; either may be null when walletInfo2
                // has no value block.
                var strings: MutableMap<String, String?> = HashMap()
                strings["available_balance"] = walletInfo2?.value?.available_balance_format
                strings["extra_balance"] = walletInfo2?.value?.extra_balance_format
                // Both wallet texts are filled from the same two placeholders.
                orderPaymentWalletDescriptionTv.text = STY_StringUtils.replaceMessage(
                    context.getStringRes(com.dalrizo.merchandise.R.string.sty_commonbase_wallet_the_extra), strings
                )
                orderPaymentItemWalletTreatmentTextView.text = STY_StringUtils.replaceMessage(
                    context.getStringRes(com.dalrizo.merchandise.R.string.sty_commonbase_wallet_payment_method), strings
                )
                // Sets walletName so that the impression event below adds the "combinepay" key.
                walletInfo2?.let {
                    walletName = it.name
                }

            } else {
                // A selected row that is not a wallet row resets the panel in the same way as an
                // unselected row, but keeps its checked state.
                walletName = ""
                orderPaymentCombinedPaymentLl.setBackgroundResource(R.color.sty_commonbase_FFFFFF)
                orderPaymentCombinedPaymentRl.visibility = View.GONE
                orderPaymentWalletLl.visibility = View.GONE
                orderPaymentWalletView.visibility = View.GONE
                orderPaymentItemIv.visibility = View.VISIBLE

                orderPaymentItemDescribeTv1.visibility = View.VISIBLE
                orderPaymentItemDescribeTv2.visibility = View.VISIBLE
                orderPaymentItemWalletTreatmentTextView.visibility = View.GONE

            }
        } else {
            // Unselected row: clears walletName, so its impression event never carries
            // "combinepay".
            walletName = ""
            orderPaymentCombinedPaymentLl.setBackgroundResource(R.color.sty_commonbase_FFFFFF)
            orderPaymentCombinedPaymentRl.visibility = View.GONE
            orderPaymentWalletLl.visibility = View.GONE
            orderPaymentWalletView.visibility = View.GONE
            orderPaymentItemIv.visibility = View.VISIBLE
            orderPaymentItemDescribeTv1.visibility = View.VISIBLE
            orderPaymentItemDescribeTv2.visibility = View.VISIBLE
            orderPaymentItemWalletTreatmentTextView.visibility = View.GONE


            // Shows the unchecked tick.
            orderPaymentItemIv.setBackgroundResource(R.mipmap.sty_commonbase_icon_gou_nor)
            // cardNumberEt is adapter-wide, so this hides the keyboard for whichever card number
            // field was bound last, not necessarily one in this row.
            cardNumberEt?.let { STY_InputMethodUtils.hide(it) }
            orderPaymentItemTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // Hides the inline card form on unselected rows.
            holder.getView<ViewGroup>(R.id.orderPaymentItemDescribeInclude).visibility =
                View.GONE
        }
        // Logs the current combinePayMode under a fixed tag.
        LogUtils.wTag("adsdsdsaasdddsadsa",combinePayMode)
        // Runs on every bind, including rebinds of rows already on screen. Example: a selected
        // wallet row sends payment_method, checkout_method and combinepay, while an unselected row
        // sends only the first two.
        if (combinePayMode == 1) {
            var strings: MutableMap<String, String> = HashMap()
            LogUtils.wTag("dsasdsdadssadsa",walletName)
            // "combinepay" is included only when walletName is non-empty, which holds only for a
            // selected wallet row.
            if (!TextUtils.isEmpty(walletName)) {
                strings["combinepay"] = walletName
            }
            // If name is null, toString() yields the text "null".
            strings["payment_method"] = item.name.toString()
            strings["checkout_method"] = item.channel
            // Sent as an impression for the payment_type module of the checkout page.
            STY_ChicvTraceLogManager.sendTraceData(
                TraceType.IMPRESSION, TraceEvent.CHECK_OUT_PAYMENT_CLICK,
                strings, TraceDpType.SETTLEMENT_PAGE, TraceLogType.EVENT, TraceEventType.IMPRESSION,
                mapOf(
                    "bussiness" to TraceBussiness.checkout.value,
                    "page_id" to "page_checkout",
                    "page_name" to "page_checkout",
                    "page_module" to "payment_type",
                    "event_id" to "impression_payment_method"
                )
            )
        }

    }

    /**
     * Shows a centred help dialog with 0.3 dim and margin 30 that closes on an outside touch or on
     * its close icon; the clicked view is not used.
     */
    private fun showStripeTipsDialog(v: View) {
        STY_NiceDialog.init().setLayoutId(R.layout.sty_cartcomponentcart_striper_ticp)
            .setConvertListener(object : STY_ViewConvertListener() {
                override fun convertView(holder: ViewHolder?, dialog: STY_BaseNiceDialog?) {
                    // Both the holder and the dialog may be null here, so the close listener is
                    // attached only when both exist.
                    holder?.getView<ImageView>(R.id.striperTicpCloseIv)?.setOnClickListener {
                        dialog?.dismiss()
                    }
                }
            })
            .setDimAmount(0.3f)
            .setOutCancel(true)
            .setMargin(30)
            .setGravity(Gravity.CENTER)
            .show(fragmentManager2)
    }

    /**
     * Each valid field is also kept where the card payment reads it, as losing focus keeps it: a card payment clears
     * them once sent, and the form may be paid again as it stands (after its bank page was closed).
     */
    fun validateInputs() {
        // Each of the four checks below runs whatever the others return, so every invalid field
        // gets marked in a single call; a passing field only sets its flag and saves, and red
        // marks from earlier are left as they are.
        val cardNumberValidator = CardNumberValidator()

        // The text first goes through stringReplace and then isSupportedCardNumber; if no stripe
        // row has bound yet, cardNumberEt is null and the checked text is "null".
        val format = cardNumberValidator.isSupportedCardNumber(
            STY_StringReplaceAllUtils().stringReplace(
                cardNumberEt?.text.toString()
            )
        )
        if (format) {
            cardNumberValid = true
            // The saved card number is the processed text, not the raw field text.
            STY_UserSPUtils.getInstance().put("StripeCardNumberString", STY_StringReplaceAllUtils().stringReplace(cardNumberEt?.text.toString()))
        } else {
            // On failure the field's frame, label colour and error text all switch to the error
            // style.
            cardNumberLayout?.setBackgroundResource(R.drawable.sty_commonbase_dc2626_4dp)
            cardNumberLabel?.setTextColor(context.resources.getColor(com.dalrizo.commonbase.R.color.sty_commonbase_DC2626))
            cardNumberErrorTv?.visibility = View.VISIBLE
            cardNumberValid = false
        }


        // Skipped entirely when no expiry field has been bound.
        expiryEt?.let { view: EditText ->
            expiryIcon?.visibility = View.VISIBLE
            // Any exception from checkExpiryFromCardNumber counts as invalid, in the same way as a
            // false result.
            val format1 = runCatching { CardNumberValidator().checkExpiryFromCardNumber(
                expiryEt?.text.toString(), view
            ) }.getOrDefault(false)
            // The status icon is shown in both cases, with the error image on failure and the tick
            // on success.
            if (!format1) {
                expiryLayout?.setBackgroundResource(R.drawable.sty_commonbase_dc2626_4dp)
                expiryLabel?.setTextColor(view.context.resources.getColor(com.dalrizo.commonbase.R.color.sty_commonbase_DC2626))
                expiryErrorTv?.visibility = View.VISIBLE
                expiryIcon?.setBackgroundResource(com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_tips_error)
                expiryValid = false
            } else {
                expiryValid = true
                STY_UserSPUtils.getInstance().put("StripeMMYYString", view.text.toString())
                expiryIcon?.setBackgroundResource(com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_vector)
            }
        }

        // A CVC passes on length alone, with no digit check here: "12" fails and "123" or "1234"
        // passes.
        cvcEt?.let { cvcEt: EditText ->
            cvcIcon?.visibility = View.VISIBLE
            if (cvcEt.text.toString().length >= 3) {
                cvcValid = true
                STY_UserSPUtils.getInstance().put("StripeCVCString", cvcEt.text.toString())
                cvcIcon?.setBackgroundResource(com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_vector)
            } else {
                cvcLayout?.setBackgroundResource(R.drawable.sty_commonbase_dc2626_4dp)
                cvcLabel?.setTextColor(cvcEt.context.resources.getColor(com.dalrizo.commonbase.R.color.sty_commonbase_DC2626))
                cvcErrorTv?.visibility = View.VISIBLE
                cvcIcon?.setBackgroundResource(com.dalrizo.commonbase.R.mipmap.sty_commonbase_icon_tips_error)
                cvcValid = false
            }
        }

        // The name passes when it is not empty, so even a name made only of spaces is accepted.
        nameEt?.let { nameEt: EditText ->
            if (nameEt.text.toString().isNotEmpty()) {
                nameValid = true
                STY_UserSPUtils.getInstance().put("StripeNameString", nameEt.text.toString())
            } else {
                // An empty name gets the same error styling as the other fields, but no status
                // icon changes.
                nameLayout?.setBackgroundResource(R.drawable.sty_commonbase_dc2626_4dp)
                nameLabel?.setTextColor(nameEt.context.resources.getColor(com.dalrizo.commonbase.R.color.sty_commonbase_DC2626))
                nameErrorTv?.visibility = View.VISIBLE
                nameValid = false
            }
        }
    }

    /**
     * Only stores the position; rows show the new selection the next time convert runs for them.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * Only stores the mode; it takes effect on the next convert, where only 1 sends impression
     * events.
     */
    fun updateCombinePayMode(mode: Int) {
        combinePayMode = mode
    }


}
