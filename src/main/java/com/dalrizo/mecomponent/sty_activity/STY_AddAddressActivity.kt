/*
 * Runs a shipping-address form that adds a new address, optionally alongside a cart order summary,
 * or edits an existing one, depending on the "addressType" intent extra. onCreate sets up the
 * email and name fields, calls initFormItems to build parallel hint, error and flag lists, and
 * then calls setEditView, which wires every other row and picks the mode. setViewData shows or
 * hides rows from the chosen country's isDomesticMode, the UI language and countryCode. Typing a
 * street drives searchAddress and retrieveAddress, and the selector dialog plus the EventBus
 * AddressListEvent supply the region choice. Pressing the pay/save button runs validateForm, then
 * either saves through STY_NetAddressBook or the "address/valid" endpoint, or scrolls to the first
 * failing field.
 */
package com.dalrizo.mecomponent.sty_activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.textfield.TextInputEditText
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_AddAddressSearchAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderCouponAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderListDataAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_OrderPayNowAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_PaymentMethodsPayDTO
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_model.STY_CartShippingAddressDTO
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityNewAddaddressBinding
import com.dalrizo.mecomponent.sty_adapter.STY_ShippingAddRessAdapter
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_SearchItemsDTO

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_model.STY_CountryDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.mecomponent.R
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_PriceTogetherUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import events.AddressListEvent
import java.math.RoundingMode
import java.util.ArrayList
import com.dalrizo.commonbase.sty_utils.STY_CheckPhoneNumUtils
import app.login.InputValidator
import android.os.Bundle
import android.text.Editable
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.textfield.TextInputLayout
import com.dalrizo.commonbase.sty_extension.isLengthInRange
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import textwatcher.SimpleTextWatcher
import com.lzy.okgo.model.HttpParams
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringCallback
import com.lzy.okgo.model.Response
import app.settings.cache.ResponseSettingsCache
import android.text.InputFilter
import android.text.InputType
import com.dalrizo.commonbase.sty_utils.STY_AddressEditUtils
import androidx.lifecycle.lifecycleScope
import com.dalrizo.cartcomponent.sty_utils.SoftKeyboardWatcher
import com.dalrizo.commonbase.sty_net.sty_callback.STY_CommonCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.mecomponent.sty_net.STY_NetAddressBook
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog.DataTabPage
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog.DataType

/**
 * Registers the activity with the router under this path. The extras read later are addressType,
 * addressError, addressEditid, cartCheckoutSkus and cartCheckoutGiftSku, so any caller that opens
 * this path must pass the ones its mode needs.
 */
@Route(path = "/me/addressEdit")
open class STY_AddAddressActivity : STY_BaseAppActivity() {

    /**
     * Inflated at the start of onCreate, before any view lookup. Being lateinit, it throws if a
     * click or network callback touches it before onCreate has run.
     */
    private lateinit var binding: StyMecomponentActivityNewAddaddressBinding

    /**
     * Filled only by initGoodsTopInclude, which runs only for addressType 1. In every other mode
     * it stays null, and the product-count updates in bindCheckoutData do nothing.
     */
    var itemCountText: TextView? = null
    /**
     * Error label of twoInclude, the state row used in domestic mode. validateForm shows it when
     * stateInput is empty.
     */
    var companyError: TextView? = null
    var cityError: TextView? = null
    /**
     * Error label of usStateProvince, which holds the state input used outside domestic mode. Its
     * text is set in setEditView.
     */
    var districtError: TextView? = null
    /**
     * Error label of the country row, oneInclude; validateForm shows it while countryInput is
     * empty.
     */
    var oneError: TextView? = null
    /**
     * Error label of postCodeInclude. The postcode watcher shows it outside 4..20 characters, and
     * validateForm shows it when the postcode is empty outside domestic mode.
     */
    var emailError: TextView? = null
    /**
     * Error label of the email row; the email watcher in onCreate and validateForm both toggle it.
     */
    var addressLineError: TextView? = null
    /**
     * House-number row. setViewData shows it in domestic mode, or outside domestic mode only when
     * countryCode is "DE".
     */
    lateinit var houseNumberInclude: RelativeLayout
    lateinit var postCodeInclude: RelativeLayout
    lateinit var contactInclude: RelativeLayout
    var summaryToggleText: TextView? = null
    var orderListLayout: LinearLayout? = null
    /**
     * Order-summary header. It is read through addaddressGoodsTopInclude and made visible only for
     * addressType 1.
     */
    lateinit var goodsTopInclude: LinearLayout
    var bottomInclude: RelativeLayout? = null
    /**
     * Error label of the street row (fiveInclude). It is tied to cityFieldVisible: visible
     * whenever the street text is outside 3..100 characters.
     */
    var confirmTextView: TextView? = null
    /**
     * Holds the email text, not a postal address. It is prefilled from the stored user name unless
     * the address is being edited and is sent as "email".
     */
    var addressInput: TextInputEditText? = null
    /**
     * House-number input inside houseNumberInclude. For countryCode "DE" it is capped at 20
     * characters and must contain a digit to pass validateForm.
     */
    var addressLine1Input: TextInputEditText? = null
    /**
     * District input of fourInclude. Its text is sent as "district" only when it is not blank.
     */
    var districtInput: TextInputEditText? = null
    /**
     * Street input of fiveInclude. Its text watcher, attached in setViewData, triggers address
     * search and sets cityFieldVisible.
     */
    var detailInput: TextInputEditText? = null
    var cityInput: TextInputEditText? = null
    /**
     * Alternative-phone input of nineInclude. It is restricted to numbers, and its watcher calls
     * validateOptionalPhone.
     */
    var nineEditText: TextInputEditText? = null
    var stateInput: TextInputEditText? = null
    /**
     * Error label of the house-number row. It is shown when the DE house-number rule fails.
     */
    var countryCodeLabel: TextView? = null
    lateinit var oneInclude: RelativeLayout
    lateinit var twoInclude: RelativeLayout
    /**
     * Error label of the first-name row, despite the name.
     */
    var countryLabel: TextView? = null
    var phoneInput: TextInputEditText? = null
    /**
     * Country field. It is not focusable, so a tap reaches handleViewClick and opens the address
     * selector instead of the keyboard.
     */
    var countryInput: TextInputEditText? = null
    var altPhoneLabel: TextView? = null
    var postcodeInput: TextInputEditText? = null
    var labelInput: TextInputEditText? = null
    /**
     * Error label of the last-name row, despite the name.
     */
    var cityLabel: TextView? = null
    /**
     * City input of the usCity row, used outside domestic mode and sent as "city" there.
     */
    var cityInputAlt: TextInputEditText? = null
    /**
     * Error label of the district row. validateForm shows it only while districtRequired is true
     * and districtInput is empty.
     */
    var errorTextView: TextView? = null
    var phoneError: TextView? = null
    /**
     * Vertical list of subtotal rows from bindCheckoutData. It lives inside the order-summary
     * header, so it is null outside addressType 1.
     */
    var couponRecyclerView: RecyclerView? = null

    /**
     * Row containers looked up in onCreate. Each one wraps a TextInputLayout, an edit text and an
     * error label under the shared ids baseTextInputLayout, baseTextInputEditText and
     * baseTextErrorTv, so setEditView and the save handler fetch children by those ids.
     */
    lateinit var nineInclude: RelativeLayout
    lateinit var eightInclude: RelativeLayout
    lateinit var sevenInclude: RelativeLayout
    lateinit var sixInclude: RelativeLayout
    lateinit var fiveInclude: RelativeLayout
    lateinit var fourInclude: RelativeLayout
    lateinit var threeInclude: RelativeLayout
    lateinit var includeFirstName: RelativeLayout
    lateinit var contactLayout: RelativeLayout
    /**
     * State and city rows used outside domestic mode. setViewData shows them in place of
     * twoInclude and threeInclude.
     */
    lateinit var usStateProvince: RelativeLayout
    lateinit var usCity: RelativeLayout

    var firstName: TextInputEditText? = null
    var lastName: TextInputEditText? = null
    var houseNumberInput: TextInputEditText? = null

    var cityRequired = false
    /**
     * Set true by validateOptionalPhone when a non-empty alternative phone fails the country
     * check. While it is true, validateForm shows the alternative-phone error and returns false.
     */
    var isCityValid = false
    var isCitySelected = false
    var isFirstLoad = false
    var remarkInput: TextInputEditText? = null

    var cancelTextView: TextView? = null
    var countTextView: TextView? = null

    /**
     * Taken from the loaded country's middle_east flag in loadAddressDetail. It decides which rows
     * setViewData shows and which inputs fill "state", "city", "postcode" and "house_num" on save.
     */
    var isDomesticMode = false

    var shippingAddressAdapter: STY_ShippingAddRessAdapter? = null
    var payNowAdapter: STY_OrderPayNowAdapter? = null
    var orderListAdapter: STY_OrderListDataAdapter? = null
    var couponAdapter: STY_OrderCouponAdapter? = null

    /**
     * Set by the phone watcher and by setViewData in edit mode; validateForm fails while it is
     * false.
     */
    var isPhoneValid = false

    /**
     * Row hint texts built by initFormItems. It is parallel to cityNames (error texts) and
     * checkedFlags by index, and with the district row included it holds ten entries, indexed
     * 0..9.
     */
    val countryNames: MutableList<String> = ArrayList()
    val cityNames2: MutableList<String> = ArrayList()
    /**
     * Row error texts, parallel to countryNames. The building and landmark entries are empty
     * strings because those rows have no required-field message.
     */
    val cityNames: MutableList<String> = ArrayList()

    /**
     * Backing list handed to searchAdapter in onCreate. searchAddress clears and refills this same
     * list, so the adapter sees new results after notifyDataSetChanged.
     */
    val searchItemIds: MutableList<STY_SearchItemsDTO.SearchItemsIdDTO> = ArrayList()
    /**
     * Gates the street watcher's search and validation block. The watcher flips it on each edit
     * unless addressType is 3.
     */
    var isChecked = false
    /**
     * Horizontal product list in the order summary, filled from cartItems.
     */
    var cityRecyclerView: RecyclerView? = null
    var searchAdapter: STY_AddAddressSearchAdapter? = null

    /**
     * Gift SKU from the cart extra. requestCartAbandon sends it as "gift_sku" only when it is not
     * empty.
     */
    var giftSku: String? = null
    var countryId: String = ""
    /**
     * Sent as "city_id" unless it equals "-1". retrieveAddress sets it from the chosen search
     * result.
     */
    var cityId: String = ""

    var isKeyboardShown = false
    /**
     * Read from the intent, with -1 when the extra is missing. 1 means an add coming from the
     * cart, 3 means an edit, and anything else is a plain add. On save, 1 and 2 call addAddress
     * and every other value calls updateAddress.
     */
    var addressType: Int = 0
    var isPostcodeFormatValid = false

    /**
     * Set true by validateForm when the DE house-number rule fails.
     */
    var houseNumberVisible = false
    var addressFormVisible = false
    var extraFieldsVisible = false
    /**
     * True when the street text is 3..100 characters long. It is false until the street watcher or
     * the edit-mode check in setViewData sets it, so validateForm fails on an untouched street.
     */
    var cityFieldVisible = false
    var countryFieldVisible = false
    /**
     * When true, validateForm and the scroll-to-error logic also require districtInput.
     */
    var districtRequired = false

    /**
     * Tab titles copied from AddressListEvent: consigneeName from page 0, cityName from page 1,
     * areaName from page 2 and cityName2 from page 3. They are passed on to
     * shippingAdapter.setAddressInfo.
     */
    var cityName = ""
    var cityName2 = ""
    var areaName = ""
    val cachedDataList: MutableList<STY_CartShippingAddressDTO> = ArrayList()
    var consigneeName: String = ""
    var editMode: Boolean = false
    /**
     * Holds the raw "sub_total" price value from bindCheckoutData, which is compared with the
     * total to compute the savings.
     */
    var shippingId: String = ""
    var cartCount: Int? = 0
    /**
     * Subtotal rows shown by couponAdapter, meaning every totals entry except "total" and
     * "payment_total". bindCheckoutData appends to it and never clears it.
     */
    var subTotals: MutableList<STY_Abandon.CheckoutDataDTO.SubTotalDTO>? = ArrayList()
    /**
     * Products listed in the summary: in-stock active SKUs, gift SKUs and add-on sale SKUs from
     * the checkout data.
     */
    val cartItems: MutableList<MultiItemEntity> = ArrayList()
    /**
     * Sum of the quantities of the items in cartItems, shown as the product count.
     */
    var couponCount: Int = 0
    var paymentMethods: List<STY_PaymentMethodsPayDTO>? = ArrayList()
    var currencyCode: String = ""
    /**
     * Compared with "DE" to switch on the house-number row, its 20-character limit and its digit
     * rule.
     */
    var countryCode: String = ""
    var orderNumber: String = ""
    var couponCode: String = ""
    var remarkText: String = ""
    var detailsText: String = ""
    /**
     * Passed to shippingAdapter.setShowErrorsFlag both at creation and after each
     * AddressListEvent.
     */
    var addressFlag: Boolean = false
    /**
     * District id text. When it is not empty it is sent as "district_id" and parsed into the DTO's
     * district_id.
     */
    var addressTag: String = ""
    var errorTag: String = "0"
    /**
     * Selection pages for the address selector dialog. invokeWithSelectedPage reads page 0's
     * selectItemId as the country region id for phone checks. loadAddressDetail rebuilds it in the
     * order country, state, city, district, adding a page only when its id is above 0.
     */
    var dataTabPages: MutableList<STY_AddressSelectDialog.DataTabPage<*>>? = null
    /**
     * SKUs passed from the cart; requestCartAbandon reads them for guests.
     */
    var cartSkus: MutableList<STY_Cart.SkusDTO>? = ArrayList()
    var arrowIcon:ImageView? = null
    var houseNumberLabelArab: TextView? = null
    /**
     * Per-row isTypeOnclick values, parallel to countryNames. The first three rows, or four with
     * the district row, are false and the remaining six are true.
     */
    val checkedFlags = mutableListOf<Boolean>()
    /**
     * Holds the raw "total" price value from bindCheckoutData, used as the subtrahend of the
     * savings.
     */
    var searchKeyword = ""
    var lastQuery = ""
    var searchResultCount = 0
    /**
     * Alias of isoCode3. searchAddress sends it as both "Countries" and "Origin", and the save
     * handler copies it into the DTO's country when it is not empty.
     */
    val cacheKey: String get() = isoCode3

    /**
     * Order-total text and savings text in the summary header. initGoodsTopInclude looks them up
     * under the ids orderTotal and save_price.
     */
    var cityTextView: TextView? = null
    var districtTextView: TextView? = null

    /**
     * Same view as includeActivityTextinputAddress. Its height is the scroll offset used when the
     * email is invalid.
     */
    private var emailLayout: RelativeLayout? = null

    /**
     * Validity flags read by validateForm and by the scroll-to-error chain in handleViewClick. The
     * name and email watchers in onCreate set the first three.
     */
    private var isFirstNameValid = false
    private var isLastNameValid = false
    private var isEmailValid = false
    private var isAddressValid = false
    private var hasAltPhoneError = false
    private var hasHouseNumberError = false

    /**
     * True while the order summary is expanded. The arrow and the summary text both toggle it in
     * handleViewClick.
     */
    private var isSearchMode = false

    private val addaddressGoodsTopInclude: LinearLayout get() = goodsTopInclude

    /**
     * State id text, sent as "state_id" unless it equals "-1". retrieveAddress sets it from the
     * result's state_id.
     */
    var detailAddress = ""

    /**
     * Rows of the shipping-address list, built by initFormItems. onAddressDataEvent inserts or
     * removes the district row at index 3, and the field is exposed as a plain Java field for
     * shippingAdapter.
     */
    @JvmField
    val shippingAddresses = mutableListOf<STY_CartShippingAddressDTO>()
    /**
     * 1 when the selector event carries three pages, 2 when it carries four or more; 0 before any
     * event.
     */
    private var addressLevel: Int = 0
    var shippingAdapter: STY_ShippingAddRessAdapter? = null
    var nineError: TextView? = null
        get() = field

    private lateinit var includeActivityTextinputAddress: RelativeLayout
    private lateinit var includeLastName: RelativeLayout
    /**
     * Intent extra turned into text. A missing extra becomes the text "null", because toString on
     * a null String? returns that.
     */
    var addressError = "0"
    public lateinit var formLayout: LinearLayout
    /**
     * Error label of the usCity row, despite the name. The city watcher and validateForm toggle
     * it.
     */
    private var landmarkLabel: TextView? = null

    /**
     * When true, the street watcher and the focus listener keep the search list hidden.
     */
    var isStateRequired: Boolean = false
    /**
     * Text of the last picked search result that was not a container. When isCityRequired is true,
     * the street watcher compares it with the typed text to set isRegionRequired.
     */
    private var regionCode: String = ""
    private var isCityRequired: Boolean = false
    var countryError: TextView? = null
    var provinceInput: TextInputEditText? = null
    var postCodeInput: TextInputEditText? = null
    /**
     * While true, street edits and focus hide the search list. The street watcher clears it after
     * each handled edit, and loadAddressDetail resets it.
     */
    private var isFieldValid: Boolean = false
    private var isInputEmpty: Boolean = false
    private var isRegionRequired: Boolean = false

    private var isFormChanged = false

    private var editAddressId: String? = null

    private var firstNameTip: TextView? = null

    private var lastNameTip: TextView? = null

    private var phoneTip: TextView? = null

    private var countryTip: TextView? = null

    private var stateTip: TextView? = null

    private var cityTip: TextView? = null

    private var postcodeTip: TextView? = null

    private var addressTip: TextView? = null

    private var isAddressChecked = false

    private var streetInput: TextInputEditText? = null

    /**
     * Set true by loadAddressDetail just before it calls setViewData for the loaded address.
     */
    var byLoadFromIntentData = false

    private var areaInput: TextInputEditText? = null

    private var searchLayout: RelativeLayout? = null

    val stateNames: MutableList<String> = ArrayList()

    val cartAddresses: MutableList<STY_CartShippingAddressDTO> = ArrayList()

    val defaultFlags: MutableList<Boolean> = ArrayList()

    private var areaCode: String = ""

    /**
     * ISO-3 code of the loaded country, taken as text, so a null code becomes "null". It is read
     * through cacheKey for the search queries.
     */
    var isoCode3: String = ""

    private var selectedCountryName: String = ""

    var isoCode2: String = ""

    // Forwards view clicks to the shared click handler
    val clickListener: View.OnClickListener = View.OnClickListener { view ->
        handleViewClick(this, view)
    }


    /**
     * Posts the cart contents to the cart abandon endpoint and leaves the response to
     * AbandonCallback. A logged-in user sends from_cart "1" plus the stored orderMid when it is
     * set. A guest sends every cart SKU with from_cart "0", split into "skus" and "add_sale_skus".
     * If a put throws JSONException, the trace is printed and the partly built object is still
     * posted.
     */
    fun requestCartAbandon() {
        val skuArray = JSONArray()
        val skusObject = JSONObject()

        val add_sale_skuArray = JSONArray()
        try {
            if (STY_GlobalFunc.hasLogin()) {
                skusObject.put("from_cart", "1")
                val orderMid = STY_UserSPUtils.getInstance().getString("orderMid")
                if (!TextUtils.isEmpty(orderMid)) {
                    skusObject.put("mid", orderMid)
                }
            } else {
                // A guest needs cartSkus to be non-null here; with addressType 1 it comes from the
                // cartCheckoutSkus extra.
                for (i in 0 until cartSkus!!.size) {
                    // Lines tagged "add_sale" go to add_sale_skus, and every other line goes to
                    // skus.
                    if ("add_sale" != cartSkus!![i].type_name) {
                        val skuObject = JSONObject()
                        skuObject.put("quantity", cartSkus!![i].quantity)
                        skuObject.put("sku_id", cartSkus!![i].id)
                        // check_status 1 maps to "1" and any other value maps to "0", so the
                        // server always receives a string flag.
                        if (cartSkus!![i].check_status == 1) {
                            skuObject.put("check_status", "1")
                        } else {
                            skuObject.put("check_status", "0")
                        }
                        skuArray.put(skuObject)
                    } else {
                        // Add-on sale lines carry sku and product_id but no check_status.
                        val skuObject = JSONObject()
                        skuObject.put("sku_id", cartSkus!![i].id)
                        skuObject.put("quantity", cartSkus!![i].quantity)
                        skuObject.put("sku", cartSkus!![i].sku)
                        skuObject.put("product_id", cartSkus!![i].product_id)
                        add_sale_skuArray.put(skuObject)
                    }
                }
                skusObject.put("add_sale_skus", add_sale_skuArray)
                skusObject.put("skus", skuArray)
                skusObject.put("from_cart", "0")
            }

            // Checked for both logged-in and guest payloads.
            if (!TextUtils.isEmpty(giftSku)) {
                skusObject.put("gift_sku", giftSku)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        STY_BaseApi.postList(STY_Api.cartAbandon, skusObject, AbandonCallback(this, activityContext), null)
    }

    /**
     * Fills the order summary from a checkout response, and only when prepare_data is present. It
     * sorts the totals entries into the total, subtotal and savings displays, sets up both lists,
     * then adds in-stock active SKUs, gifts and add-on sale SKUs to cartItems while summing their
     * quantities.
     */
    fun bindCheckoutData(abandon: STY_Abandon, response: String) {
        if (abandon.prepare_data != null) {
            // Each totals value is converted to text and parsed on its own into a SubTotalDTO.
            for (key in abandon.checkout_data.totals.keySet()) {
                val subTotalModel: STY_Abandon.CheckoutDataDTO.SubTotalDTO = STY_JsonUtils.StringToObject<STY_Abandon.CheckoutDataDTO.SubTotalDTO>(abandon.checkout_data.totals.get(key).toString(), STY_Abandon.CheckoutDataDTO.SubTotalDTO::class.java)

                // The "total" row supplies the raw total (searchKeyword), the currency code and
                // the formatted price shown as the order total.
                if ("total" == subTotalModel.code) {
                    searchKeyword = subTotalModel.value.price_value
                    currencyCode = subTotalModel.value.code
                    cityTextView?.setText(subTotalModel.value.price)
                }
                if ("sub_total" == subTotalModel.code) {
                    shippingId = subTotalModel.value.price_value
                }

                // `and` is Kotlin's non-short-circuit boolean AND. Any row other than total and
                // payment_total is kept for the subtotal list, and that includes sub_total.
                if (("total" != subTotalModel.code) and ("payment_total" != subTotalModel.code)) {
                    subTotals!!.add(subTotalModel)
                }
            }

            // Savings are shown only when the subtotal exceeds the total. For example, sub_total
            // "120.00" and total "100.00" give 20.00, shown as the currency code followed by
            // "20.00".
            val payInt = STY_NumberUtils.piceDouble(shippingId)
            val totalInt = STY_NumberUtils.piceDouble(searchKeyword)

            if ((payInt - totalInt) > 0) {
                districtTextView?.setVisibility(View.VISIBLE);
                // The shown difference uses BigDecimal subtraction rounded to 2 places HALF_UP, so
                // it avoids the double rounding of the comparison above. toBigDecimal requires
                // plain numeric strings.
                val bigPay = shippingId?.toBigDecimal()
                val bigTotal = searchKeyword?.toBigDecimal()
                districtTextView?.setText(
                    STY_PriceTogetherUtils.price2Together(activityContext,
                        resources.getString(com.dalrizo.cartcomponent.R.string.sty_cartcomponentcart_confirmation_cart_Save) + ":",
                        currencyCode + bigPay?.subtract(bigTotal)?.setScale(2, RoundingMode.HALF_UP), 12, 14, com.dalrizo.mecomponent.R.color.sty_commonbase_9999A4, com.dalrizo.mecomponent.R.color.sty_commonbase_E23939, false)
                )
            } else {
                districtTextView?.setVisibility(View.GONE);
            }
            //设置线性布局管理器(横向)
            val linearLayoutManager = LinearLayoutManager(activityContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cityRecyclerView?.setLayoutManager(linearLayoutManager)
            //创建并设置Adapter
            orderListAdapter = STY_OrderListDataAdapter(activityContext, cartItems)
            cityRecyclerView?.setAdapter(orderListAdapter);
            //设置线性布局管理器(竖向)
            val couLinearLayoutManager = LinearLayoutManager(activityContext);
            couLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            couponRecyclerView?.setLayoutManager(couLinearLayoutManager)
            //创建并设置Adapter
            couponAdapter = STY_OrderCouponAdapter(activityContext, com.dalrizo.cartcomponent.R.layout.sty_cartcomponentcart_item_coupon, subTotals, supportFragmentManager)
            couponRecyclerView?.setAdapter(couponAdapter);

            // Reset before summing so the count covers only this response. For example, SKUs with
            // quantities 2 and 1, both in stock, plus one gift of quantity 1 give 4.
            couponCount = 0
            for (i in 0 until abandon.checkout_data.skus.size) {
                // Both the SKU status and the product status must be "1"; any other value leaves
                // the item out of the list and the count.
                if (("1" == abandon.checkout_data.skus.get(i).status) && ("1" == abandon.checkout_data.skus.get(i).product.status)) {
                    // stock and quantity are numeric strings, so compare them as numbers
                    if (STY_NumberUtils.piceInt(abandon.checkout_data.skus.get(i).inventory!!) >= STY_NumberUtils.piceInt(abandon.checkout_data.skus.get(i).quantity!!)) {
                        cartItems.add(abandon.checkout_data.skus.get(i)!!)
                        couponCount = couponCount!!.plus(STY_NumberUtils.piceInt(abandon.checkout_data.skus.get(i).quantity))
                    }
                }
            }
            // Gift SKUs are added without a status or stock check.
            for (i in 0 until abandon.checkout_data.gift_sku.size) {
                cartItems.add(abandon.checkout_data.gift_sku.get(i)!!)
                couponCount = couponCount!!.plus(STY_NumberUtils.piceInt(abandon.checkout_data.gift_sku.get(i).quantity))
            }
            // Add-on sale SKUs are listed only when add_sale_info is present and ok. Each one is
            // tagged "add_sale", the same marker requestCartAbandon uses to split lines.
            if (abandon.checkout_data.add_sale_info != null && abandon.checkout_data.add_sale_info.ok) {
                if (abandon.checkout_data.add_sale_skus != null) {
                    for (i in 0 until abandon.checkout_data.add_sale_skus.size) {
                        abandon.checkout_data.add_sale_skus[i].type_name = "add_sale"
                        cartItems.add(abandon.checkout_data.add_sale_skus[i]!!)
                        couponCount = couponCount!!.plus(STY_NumberUtils.piceInt(abandon.checkout_data.add_sale_skus[i].quantity))
                    }
                }
            }

            // The Arabic UI gets an Arabic label and any other language gets "Products(n)".
            if ("ar" == STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE")) {
                itemCountText?.setText("منتجات(" + couponCount + ")")
            } else {
                itemCountText?.setText("Products(" + couponCount + ")")
            }
            orderListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * EventBus delivers the selector result on the main thread while the activity is registered,
     * between onCreate and onDestroy. Titles come from tab pages 0, 1 and 2, so an event with
     * fewer than three pages throws. A fourth page switches to two-level mode and adds the
     * district row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressDataEvent(vo: AddressListEvent?) {
        if (vo == null) return
        consigneeName = vo.tabPages!!.get(0).title
        cityName = vo.tabPages!!.get(1).title
        areaName = vo.tabPages!!.get(2).title
        if (vo.tabPages?.size!! >= 4) {
            addressLevel = 2
            cityName2 = vo.tabPages!!.get(3).title
            val cartShippingAddressDTO = STY_CartShippingAddressDTO()
            cartShippingAddressDTO.hintText = resources.getString(com.dalrizo.mecomponent.R.string.sty_commonbase_addressselect_District)
            cartShippingAddressDTO.errorText = resources.getString(com.dalrizo.mecomponent.R.string.sty_cartcomponentcart_address_district)
            cartShippingAddressDTO.isTypeOnclick = false
            // The district row is inserted only when the list is exactly one row short of
            // countryNames. A second four-page event therefore does not add a duplicate; for
            // example, a list of 9 rows against 10 names becomes 10.
            if (shippingAddresses.size == countryNames.size - 1) {
                shippingAddresses.add(3, cartShippingAddressDTO)
            }
        } else {
            addressLevel = 1
            cityName2 = ""
            // The row at index 3 is removed only when the list holds as many rows as countryNames,
            // district included; the insert above puts it back.
            if (shippingAddresses.size == countryNames.size) {
                shippingAddresses.removeAt(3)
            }
        }

        // The adapter gets the error flag and the new level and titles before it is refreshed, so
        // the rows redraw with them.
        if (shippingAdapter != null) {
            shippingAdapter?.setShowErrorsFlag(addressFlag);
        }
        if (shippingAdapter != null) {
            shippingAdapter?.setAddressInfo(addressLevel, consigneeName, cityName, areaName, cityName2);
        }
        if (shippingAdapter != null) {
            shippingAdapter?.notifyDataSetChanged();
        }

    }

    // Shows the error label of every missing or invalid field; true only when all fields pass.
    fun validateForm(): Boolean {
        var isAllValid = true
        // isEmailValid is false until the email watcher runs. A prefilled email set through
        // setText counts, because setText fires the watcher.
        if (!isEmailValid) {
            addressLineError?.visibility = View.VISIBLE
            isAllValid = false
        } else {
            addressLineError?.visibility = View.GONE
        }
        if (!isFirstNameValid) {
            countryLabel?.visibility = View.VISIBLE
            isAllValid = false
        } else {
            countryLabel?.visibility = View.GONE
        }
        if (!isLastNameValid) {
            cityLabel?.visibility = View.VISIBLE
            isAllValid = false
        } else {
            cityLabel?.visibility = View.GONE
        }
        if (countryInput?.text.toString().trim().isEmpty()) {
            oneError?.visibility = View.VISIBLE
            isAllValid = false
        } else {
            oneError?.visibility = View.GONE
        }
        // Outside domestic mode the required rows are postcode, city (cityInputAlt) and state
        // (houseNumberInput). In domestic mode they are stateInput and cityInput instead.
        if (!isDomesticMode) {
            if (postcodeInput?.text.toString().trim().isEmpty()) {
                emailError?.visibility = View.VISIBLE
                isAllValid = false
            } else {
                emailError?.visibility = View.GONE
            }
            if (cityInputAlt?.text.toString().trim().isEmpty()) {
                landmarkLabel?.visibility = View.VISIBLE
                isAllValid = false
            } else {
                landmarkLabel?.visibility = View.GONE
            }
            if (houseNumberInput?.text.toString().trim().isEmpty()) {
                districtError?.visibility = View.VISIBLE
                isAllValid = false
            } else {
                districtError?.visibility = View.GONE
            }
        } else {
            if (stateInput?.text.toString().trim().isEmpty()) {
                companyError?.visibility = View.VISIBLE
                isAllValid = false
            } else {
                companyError?.visibility = View.GONE
            }
            if (cityInput?.text.toString().trim().isEmpty()) {
                cityError?.visibility = View.VISIBLE
                isAllValid = false
            } else {
                cityError?.visibility = View.GONE
            }
        }
        if (districtRequired) {
            if (districtInput?.text.toString().trim().isEmpty()) {
                errorTextView?.visibility = View.VISIBLE
                isAllValid = false
            } else {
                errorTextView?.visibility = View.GONE
            }
        } else {
            errorTextView?.visibility = View.GONE
        }
        // cityFieldVisible tracks the 3..100-character street rule, so a blank or too-short street
        // fails here.
        if (!cityFieldVisible) {
            confirmTextView?.visibility = View.VISIBLE
            isAllValid = false
        } else {
            confirmTextView?.visibility = View.GONE
        }
        // Outside domestic mode and outside the Arabic UI, the error text is reset to the
        // phone-format message before the label is shown.
        if (!isPhoneValid) {
            if (!isDomesticMode && STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") != "ar") {
                phoneError?.text = resources.getString(com.dalrizo.mecomponent.R.string.sty_commonbase_address_details_us_phone)
            }
            phoneError?.visibility = View.VISIBLE
            isAllValid = false
        }
        // isCityValid is true only after validateOptionalPhone has rejected a non-empty
        // alternative phone.
        if (isCityValid) {
            nineInclude.findViewById<TextView>(com.dalrizo.mecomponent.R.id.baseTextErrorTv).visibility = View.VISIBLE
            isAllValid = false
        }
        // For DE the house number must be non-empty and contain a digit. For example, "Hauptstr"
        // fails and "12a" passes.
        if (!TextUtils.isEmpty(countryCode) && countryCode == "DE" &&
            (TextUtils.isEmpty(addressLine1Input?.text.toString().trim()) ||
                    !InputValidator.containsDigit(addressLine1Input?.text.toString().trim()))
        ) {
            countryCodeLabel?.visibility = View.VISIBLE
            isAllValid = false
            houseNumberVisible = true
        }
        return isAllValid
    }

    /**
     * An empty value clears the alternative-phone error. A non-empty value is checked against the
     * selected country's region id, and the check's callback sets isCityValid and the label. If no
     * country page is selected, nothing changes.
     */
    fun validateOptionalPhone(text: CharSequence?) {
        if (text.toString().trim().isNotEmpty()) {
            invokeWithSelectedPage { regionId, _ ->
                STY_CheckPhoneNumUtils.checkWithCountryId(
                    mContext,
                    regionId,
                    text.toString().trim()
                ) { isValid: Boolean, _ ->
                    isCityValid = !isValid
                    nineError?.visibility = if (isValid) View.GONE else View.VISIBLE
                }
            }
        } else {
            isCityValid = false
            nineError?.visibility = View.GONE
        }
    }

    /**
     * Calls back with page 0's selectItemId and title only when dataTabPages has a page and that
     * id is 0 or more. A null or empty list, or a negative id, skips the callback without notice.
     */
    fun invokeWithSelectedPage(callback: (Int, String) -> Unit) {
        if (dataTabPages != null && dataTabPages!!.size > 0) {
            val page = dataTabPages!![0]
            if (page.selectItemId >= 0) {
                callback(page.selectItemId, page.title)
            }
        }
    }

    /**
     * Looks up the order-summary views inside the header. The summary starts collapsed with the
     * down arrow, and both the arrow and the toggle text route their clicks to handleViewClick.
     */
    fun initGoodsTopInclude() {
        itemCountText = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.listNumTv)
        districtTextView = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.save_price)
        cityTextView = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.orderTotal)
        couponRecyclerView = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.orderProductRecyclerView)
        cityRecyclerView = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.listRecyclerView)
        arrowIcon = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.iv_arrow)
        orderListLayout = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.orderConfirmationListOrderLi)
        orderListLayout?.visibility = View.GONE
        arrowIcon?.setBackgroundResource(com.dalrizo.mecomponent.R.mipmap.sty_cartcomponenticoncart_icon_down)
        arrowIcon?.setOnClickListener(clickListener)
        summaryToggleText = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.textView1)
        summaryToggleText?.setOnClickListener(clickListener)
    }

    /**
     * The steps run in a fixed order: the binding is inflated before any lookup, and initFormItems
     * fills the hint and error lists before setEditView reads them by index. After that, both
     * lists and their adapters are created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyMecomponentActivityNewAddaddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Needed for onAddressDataEvent and paired with the unregister in onDestroy, so no events
        // reach a destroyed activity.
        STY_EventBusUtil.register(this)

        includeFirstName = findViewById(R.id.includeFirstName)
        includeLastName = findViewById(R.id.includeLastName)
        oneInclude = findViewById(R.id.oneInclude)
        twoInclude = findViewById(R.id.twoInclude)
        threeInclude = findViewById(R.id.threeInclude)
        fourInclude = findViewById(R.id.fourInclude)
        fiveInclude = findViewById(R.id.fiveInclude)
        sixInclude = findViewById(R.id.sixInclude)
        sevenInclude = findViewById(R.id.sevenInclude)
        eightInclude = findViewById(R.id.eightInclude)
        nineInclude = findViewById(R.id.nineInclude)
        usStateProvince = findViewById(R.id.usStateProvince)
        usCity = findViewById(R.id.usCity)
        houseNumberInclude = findViewById(R.id.HouseNumberInclude)
        postCodeInclude = findViewById(R.id.postCodeInclude)
        includeActivityTextinputAddress = findViewById(R.id.includeActivityTextinputAddress)
        emailLayout = includeActivityTextinputAddress
        bottomInclude = findViewById(R.id.login_address_layout)
        goodsTopInclude = findViewById(R.id.addaddressGoodsTopInclude)

        // Each row's error label, looked up under the shared id.
        countryLabel = includeFirstName.findViewById(R.id.baseTextErrorTv)
        cityLabel = includeLastName.findViewById(R.id.baseTextErrorTv)
        addressLineError = includeActivityTextinputAddress.findViewById(R.id.baseTextErrorTv)

        firstName = includeFirstName.findViewById(R.id.baseTextInputEditText)
        lastName = includeLastName.findViewById(R.id.baseTextInputEditText)
        addressInput = includeActivityTextinputAddress.findViewById(R.id.baseTextInputEditText)

        // The result is not used: the email field below is set up whether or not the user is logged in
        STY_GlobalFunc.hasLogin()

        includeActivityTextinputAddress.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = resources.getString(R.string.sty_commonbase_emailus_Email_Address)

        addressLineError?.text = resources.getString(R.string.sty_commonbase_login_valid_email_address)
        // Every change re-validates the whole trimmed email and sets isEmailValid, so validateForm
        // can rely on the flag.
        addressInput?.addTextChangedListener(object :SimpleTextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(InputValidator.isNonEmptyValidEmail(addressInput?.text.toString().trim())) {
                    LogUtils.wTag("validateEmail",addressInput?.text)
                    addressLineError?.visibility = View.GONE
                    isEmailValid = true
                }else{
                    LogUtils.wTag("validateEmail1",addressInput?.text)
                    addressLineError?.visibility = View.VISIBLE
                    isEmailValid = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        includeFirstName.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = resources.getString(R.string.sty_cartcomponentcart_newaddress_first_Name)
        countryLabel?.text = resources.getString(R.string.sty_commonbase_addressbook_errortips_2_50)
        // The trimmed first name must satisfy isLengthInRange(2, 50). For example, "A" fails and
        // "Alex" passes.
        firstName?.addTextChangedListener(object :SimpleTextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim()
                if(text.isLengthInRange(2,50)) {
                    countryLabel?.visibility = View.GONE
                    isFirstNameValid = true
                }else{
                    countryLabel?.visibility = View.VISIBLE
                    isFirstNameValid = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        includeLastName.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = resources.getString(R.string.sty_cartcomponentcart_newaddress_last_Name)
        cityLabel?.text = resources.getString(R.string.sty_commonbase_addressbook_errortips_2_50)
        // Same 2..50 rule for the last name, driving isLastNameValid.
        lastName?.addTextChangedListener(object :SimpleTextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim()
                if(text.isLengthInRange(2,50)) {
                    cityLabel?.visibility = View.GONE
                    isLastNameValid = true
                }else{
                    cityLabel?.visibility = View.VISIBLE
                    isLastNameValid = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        addressType = intent.getIntExtra("addressType",-1)
        addressError = (intent.getStringExtra("addressError") as String?).toString()

        // true includes the district row, giving ten entries. setEditView reads index 9, which
        // exists only in that case; without the district row the lists end at index 8.
        initFormItems(true)

        setEditView()

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.shippingAddressRecyclerView.layoutManager = linearLayoutManager
        // The adapter takes the activity and the shippingAddresses list built above. It starts at
        // level 0 with empty titles until an AddressListEvent arrives.
        shippingAdapter = STY_ShippingAddRessAdapter(this,mContext, R.layout.sty_commonbase_activity_textinput_base,shippingAddresses)
        binding.shippingAddressRecyclerView.adapter = shippingAdapter
        shippingAdapter?.setShowErrorsFlag(addressFlag)
        shippingAdapter?.setAddressInfo(addressLevel,"","","","")

        val linearLayoutManager1 = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.addressSearchRecyclerView.layoutManager = linearLayoutManager1
        // A picked result whose description contains " Addresses" is a container, so its id
        // becomes the Container of a new searchAddress. Any other result stores its text in
        // regionCode and is fetched in full by retrieveAddress.
        searchAdapter = STY_AddAddressSearchAdapter(R.layout.sty_cartcomponentcart_item_addaddress,searchItemIds){
            text: String, description: String, id: String ->
            if(description.contains(" Addresses")){
                searchAddress(text, id)
            }else{
                regionCode = text
                retrieveAddress(id)
            }
        }
        binding.addressSearchRecyclerView.adapter = searchAdapter
        // Caps the results list at 252 dp; SizeUtils converts that to pixels.
        binding.addressSearchRecyclerView.setMaxHeight(SizeUtils.dp2px(252f))

        binding.orderTotalPayNow?.setOnClickListener(clickListener)
        binding.addressLogin.setOnClickListener(clickListener)

        // Runs after setEditView, so this login-based visibility replaces the one setEditView
        // chose: the login prompt shows only for guests.
        bottomInclude?.visibility = if(STY_GlobalFunc.hasLogin()) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        STY_EventBusUtil.unregister(this)
    }

    /**
     * Scrolls to an absolute y position in the nested scroll view, not by a relative amount.
     */
    fun scrollToOffset(offset: Int) {
        LogUtils.wTag("dsadssddsdsadsa", offset)
        binding.addAddressNestedScrollView.scrollTo(0, offset)
    }

    /**
     * Asks the address lookup service for up to 7 matches of SearchBy inside the current country,
     * using the key from the settings cache. A non-empty Container narrows the query to a result
     * picked earlier. On success the results replace searchItemIds and the page scrolls to the
     * list; on error the list is hidden.
     */
    public fun searchAddress(SearchBy: String, Container: String) {
        var params = HttpParams()
        params.put("Countries", cacheKey)
        params.put("Filter", "")
        params.put("Limit", "7")
        params.put("cache", false)
        params.put("Text", SearchBy)
        params.put("Origin", cacheKey)
        params.put("Key", ResponseSettingsCache.responseSettingsProvider.value?.loqate_key)
        if (Container != "") {
            params.put("Container", Container)
        }
        STY_BaseApi.getSearchData("/Capture/Interactive/Find/v1.00/json3ex.ws",params,object :
            STY_StringCallback() {
            override fun onError(response: Response<String>?) {
                super.onError(response)
                binding.addressSearchRecyclerView.visibility = View.GONE
            }

            override fun successFul(response: String?) {
                // Cleared first so results never pile up across queries.
                searchItemIds.clear()
                val sty_searchItemsDTO = STY_JsonUtils.StringToObject(response, STY_SearchItemsDTO::class.java)
                if(sty_searchItemsDTO.items != null){
                    if (sty_searchItemsDTO.items?.size == 0) {
                        binding.addressSearchRecyclerView.visibility = View.GONE
                    } else{
                        for (i in 0.. sty_searchItemsDTO.items!!.size - 1) {
                            searchItemIds.add(sty_searchItemsDTO.items!!.get(i))
                        }
                        // Sum of the sections above the search results, used as the scroll offset
                        val goodsTopH = addaddressGoodsTopInclude.measuredHeight
                        val addaddressConstraintLayoutH = binding.addaddressConstraintLayout.measuredHeight
                        val oneH = binding.styCartcomponentcartLoginView.measuredHeight
                        val twoH = binding.addAddressShipping.measuredHeight
                        val threeH = oneInclude.measuredHeight
                        val fourH = binding.includeFirstLastNameLL.measuredHeight
                        val fiveH = fourInclude.measuredHeight

                        // For example, section heights of 300, 120, 200, 80, 150, 160 and 150 px
                        // give 1160, which scrolls the results near the top of the view.
                        var height =
                            goodsTopH + addaddressConstraintLayoutH + oneH + twoH + threeH + fourH + fiveH
                        scrollToOffset(height)
                        binding.addressSearchRecyclerView.smoothScrollToPosition(0)
                        searchAdapter?.notifyDataSetChanged()
                    }
                }
            }
        },null)
    }

    /**
     * Fetches the full record for one search result and copies its first item into the form. If
     * the response has no items, the state, city, postcode and district inputs are cleared. In
     * both cases the list is hidden, isRegionRequired is set and setViewData runs again.
     */
    public fun retrieveAddress(Id: String) {
        var params = HttpParams()
        params.put("Id", Id)
        params.put("Key", ResponseSettingsCache.responseSettingsProvider.value?.loqate_key)
        STY_BaseApi.getSearchData("/Capture/Interactive/Retrieve/v1.00/json3ex.ws",params,object :
            STY_StringCallback() {
            override fun successFul(response: String?) {
                LogUtils.wTag("DSAdsdsadsadsdas",response)
                val sty_searchItemsDTO = STY_JsonUtils.StringToObject(response, STY_SearchItemsDTO::class.java)
                if(sty_searchItemsDTO.items != null){
                    if(sty_searchItemsDTO.items!!.size>0){
                        // setText fires each input's text watcher, so these rows update their
                        // error labels just as if the user had typed.
                        detailInput?.setText(sty_searchItemsDTO.items!!.get(0).line1)
                        houseNumberInput?.setText(sty_searchItemsDTO.items!!.get(0).provinceName)
                        cityInputAlt?.setText(sty_searchItemsDTO.items!!.get(0).city)
                        postcodeInput?.setText(sty_searchItemsDTO.items!!.get(0).postalCode)
                        // The second address line fills sixInclude only when present; otherwise
                        // that row keeps its text.
                        if(!TextUtils.isEmpty(sty_searchItemsDTO.items!!.get(0).line2)){
                            val jiequInput = sixInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
                            jiequInput?.setText(sty_searchItemsDTO.items!!.get(0).line2)
                        }
                        // The returned ids feed "state_id" and "city_id" on save.
                        sty_searchItemsDTO.items!!.get(0).state_id?.let {
                            detailAddress = it }
                        sty_searchItemsDTO.items!!.get(0).city_id?.let { cityId = it }
                    }else{
                        houseNumberInput?.setText("")
                        cityInputAlt?.setText("")
                        postcodeInput?.setText("")
                        districtInput?.setText("")
                    }
                }
                binding.addressSearchRecyclerView.visibility = View.GONE
                isRegionRequired = true
                setViewData()
                LogUtils.wTag("addadssdsdssaddsdsadsa",detailAddress +"--------" + cityId)
            }
        },null)
    }

 // Sets up hints, inputs, error labels and text watchers of the form fields,
 // then the page title and visible sections by address type (1: from cart, 3: edit).
 fun setEditView() {
     // Row 0 is the country. Its dropdown icon is shown and its input is not focusable, so a tap
     // opens the selector.
     oneInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[0]
     oneInclude.findViewById<ImageView>(R.id.baseTextInputDropDown).visibility = View.VISIBLE
     countryInput = oneInclude.findViewById(R.id.baseTextInputEditText)
     oneError = oneInclude.findViewById(R.id.baseTextErrorTv)
     oneError?.text = cityNames[0]
     countryInput?.isFocusable = false
     countryInput?.setOnClickListener(clickListener)

     // Rows 1 to 3 (state, city, district) take their hint and error from the same index of the
     // two lists.
     twoInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[1]
     twoInclude.findViewById<ImageView>(R.id.baseTextInputDropDown).visibility = View.GONE
     stateInput = twoInclude.findViewById(R.id.baseTextInputEditText)
     companyError = twoInclude.findViewById(R.id.baseTextErrorTv)
     companyError?.text = cityNames[1]
     stateInput?.setOnClickListener(clickListener)

     threeInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[2]
     threeInclude.findViewById<ImageView>(R.id.baseTextInputDropDown).visibility = View.GONE
     cityInput = threeInclude.findViewById(R.id.baseTextInputEditText)
     cityError = threeInclude.findViewById(R.id.baseTextErrorTv)
     cityError?.text = cityNames[2]
     cityInput?.setOnClickListener(clickListener)

     fourInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[3]
     fourInclude.findViewById<ImageView>(R.id.baseTextInputDropDown).visibility = View.GONE
     districtInput = fourInclude.findViewById(R.id.baseTextInputEditText)
     errorTextView = fourInclude.findViewById(R.id.baseTextErrorTv)
     errorTextView?.text = cityNames[3]
     districtInput?.setOnClickListener(clickListener)
     // The district row starts hidden.
     fourInclude.visibility = View.GONE

     fiveInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[4]
     detailInput = fiveInclude.findViewById(R.id.baseTextInputEditText)
     confirmTextView = fiveInclude.findViewById(R.id.baseTextErrorTv)
     confirmTextView?.text = cityNames[4]

     // Each domestic input is handed to STY_AddressEditUtils together with its own error label.
     STY_AddressEditUtils().addressEdit(stateInput, companyError)
     STY_AddressEditUtils().addressEdit(cityInput, cityError)
     STY_AddressEditUtils().addressEdit(districtInput, errorTextView)

     // The non-domestic state row reuses the state hint at index 1 but has its own error text and
     // a 50-character limit.
     usStateProvince.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[1]
     houseNumberInput = usStateProvince.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
     districtError = usStateProvince.findViewById(R.id.baseTextErrorTv)
     districtError?.text = getStringRes(R.string.sty_cartcomponentcart_address_us_please_selec_state)
     houseNumberInput?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))

     usCity.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[2]
     cityInputAlt = usCity.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
     landmarkLabel = usCity.findViewById(R.id.baseTextErrorTv)
     landmarkLabel?.text = getStringRes(R.string.sty_cartcomponentcart_address_us_please_selec_city)
     cityInputAlt?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))

      // Index 9 is the house-number entry. It exists only when initFormItems ran with true;
      // otherwise this lookup throws IndexOutOfBoundsException.
      houseNumberInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint =countryNames[9]
       addressLine1Input = houseNumberInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
      countryCodeLabel = houseNumberInclude.findViewById<TextView>(R.id.baseTextErrorTv)
     countryCodeLabel?.text=cityNames[9]
      countryCodeLabel?.visibility=View.GONE

      postCodeInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint=getStringRes(R.string.sty_commonbase_postal_code)
      postcodeInput=postCodeInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
      emailError=postCodeInclude.findViewById<TextView>(R.id.baseTextErrorTv)
     emailError?.text=getStringRes(R.string.sty_commonbase_postal_code_characters)

      // The postcode label follows a 4..20 character rule while typing, but validateForm checks
      // only that the postcode is non-empty. For example, "123" shows the label here and still
      // passes validateForm.
      postcodeInput?.addTextChangedListener(object : SimpleTextWatcher {
          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
              LogUtils.wTag("dasdsadsadasdsdsads", "asddssdadasdsdsasdsa")
              val streetNumberString = this@STY_AddAddressActivity.postcodeInput?.text.toString().trim()
              if(streetNumberString.isLengthInRange(4,20)){
                  emailError?.visibility=View.GONE
              }else{
                  emailError?.visibility=View.VISIBLE
              }
          }
      })

      houseNumberInput?.addTextChangedListener(object : SimpleTextWatcher {
          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
              val streetNumberString = this@STY_AddAddressActivity.houseNumberInput?.text.toString().trim()
              if (streetNumberString.isNotEmpty()) {
                  this@STY_AddAddressActivity.districtError?.visibility = View.GONE
              } else {
                  this@STY_AddAddressActivity.districtError?.visibility = View.VISIBLE
              }
          }

      })
      cityInputAlt?.addTextChangedListener(object : SimpleTextWatcher {
          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
              val streetNumberString = this@STY_AddAddressActivity.cityInputAlt?.text.toString().trim()
              if (streetNumberString.isNotEmpty()) {
                  this@STY_AddAddressActivity.landmarkLabel?.visibility = View.GONE
              } else {
                  this@STY_AddAddressActivity.landmarkLabel?.visibility = View.VISIBLE
              }
          }

      })


      // The building and landmark rows get only hints; their text is read directly at save time.
      sixInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[5]
     sevenInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[6]
     eightInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[7]
     phoneInput = eightInclude.findViewById(R.id.baseTextInputEditText)
     phoneInput?.inputType=InputType.TYPE_CLASS_NUMBER
     phoneError = eightInclude.findViewById<TextView>(R.id.baseTextErrorTv)
     phoneError?.text = cityNames[7]
     // Domestic mode checks the number against the selected country through SetEditViewPhoneCheck.
     // Other countries accept 5..20 trimmed characters, so "1234" fails and "12345" passes. An
     // empty value always fails.
     phoneInput?.addTextChangedListener(object : SimpleTextWatcher {
         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
             if (s.toString().trim().isNotEmpty()) {
                 LogUtils.wTag("dsfddfsfffds", isDomesticMode)
                 if (isDomesticMode) {
                     invokeWithSelectedPage(SetEditViewPhoneCheck(this@STY_AddAddressActivity, s))
                 } else if (s.toString().trim().isLengthInRange(5, 20)) {
                     phoneError?.visibility = View.GONE
                     isPhoneValid = true
                 } else {
                     phoneError?.visibility = View.VISIBLE
                     phoneError?.text =
                         this@STY_AddAddressActivity.resources.getString(R.string.sty_commonbase_address_details_us_phone)
                     isPhoneValid = false
                 }
             } else {
                 phoneError?.visibility = View.VISIBLE
                 if (!isDomesticMode) {
                     if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") != "ar") {
                         phoneError?.text =
                             this@STY_AddAddressActivity.resources.getString(R.string.sty_commonbase_address_details_us_phone)
                     }
                 }
                 isPhoneValid = false
             }
         }
    })
        // Row 8 is the alternative phone: numbers only, and validated on each change by
        // validateOptionalPhone.
        nineInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[8]
             nineEditText = nineInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
                nineEditText?.setInputType(InputType.TYPE_CLASS_NUMBER)
                 nineError = nineInclude.findViewById<TextView>(R.id.baseTextErrorTv)
                  nineError?.text = cityNames[8]
nineEditText?.addTextChangedListener(object : SimpleTextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        validateOptionalPhone(s)
    }

})
     // For a new address, the email is prefilled from the stored user name. With LOGIN_TYPE "2" it
     // is used as is; otherwise it is used only when it contains "@".
     if (addressType!=3) {
         if(STY_UserSPUtils.getInstance().getString("LOGIN_TYPE")=="2") {
             addressInput?.setText(STY_UserSPUtils.getInstance().getString("USER_NAME"))
         }else{

             val email = STY_UserSPUtils.getInstance().getString("USER_NAME")
             if (email.contains("@")) {
                 addressInput?.setText(email)
             }
         }
     }

     when(addressType){
         1 ->{////地址add，带着cart来的
             setAppBarTitleBold(this.resources.getString(R.string.sty_cartcomponentcart_address_Add_New_Address))
             // Unchecked cast of the serializable extra; it stays null when the extra is missing.
             cartSkus=intent.getSerializableExtra("cartCheckoutSkus") as MutableList<STY_Cart.SkusDTO>?
             giftSku = intent.getStringExtra("cartCheckoutGiftSku")
             initGoodsTopInclude()
             addaddressGoodsTopInclude.visibility=View.VISIBLE
             bottomInclude!!.visibility=View.VISIBLE
             binding.addaddressConstraintLayout.visibility=View.VISIBLE
             // The cart request is sent before setViewData lays out the rows.
             requestCartAbandon()
             setViewData()
         }
         else->{
             addaddressGoodsTopInclude.visibility=View.GONE
             bottomInclude!!.visibility=View.GONE
             binding.addaddressConstraintLayout.visibility=View.GONE
             if(addressType==3){
                 setAppBarTitleBold(getStringRes(R.string.sty_commonbase_pageTitle_EditAddress))
                 val addressId=intent.getStringExtra("addressEditid")
                 // In edit mode setViewData is not called here. loadAddressDetail calls it once
                 // the saved address has been copied into the form.
                 loadAddressDetail(addressId)
             }else {
                 setAppBarTitleBold(this.resources.getString(R.string.sty_cartcomponentcart_address_Add_New_Address))
                 setViewData()
             }
         }
     }
    }

    /**
     * Builds countryNames (hints), cityNames (errors) and checkedFlags, then one
     * STY_CartShippingAddressDTO per index into shippingAddresses. With isFourChooseFive the order
     * is: country 0, state 1, city 2, district 3, street 4, building 5, landmark 6, phone 7,
     * alternative phone 8, house number 9. Without it, every index after city moves down by one.
     */
    fun initFormItems(isFourChooseFive: Boolean) {
        // Only cityNames is cleared here; countryNames and checkedFlags append to what they
        // already hold.
        cityNames.clear()
        countryNames.add(resources.getString(R.string.sty_cartcomponentcart_address_country_region))
        countryNames.add(resources.getString(R.string.sty_cartcomponentcart_address_state_province))
        countryNames.add(resources.getString(R.string.sty_cartcomponentcart_address_city))
        if (isFourChooseFive) {
            countryNames.add(
                resources.getString(
                    R.string.sty_commonbase_addressselect_District
                )
            )
        }
        countryNames.add(
            resources.getString(
                R.string.sty_commonbase_newaddress_Street_name_and_No
            )
        )
        countryNames.add(
            resources.getString(
                R.string.sty_cartcomponentcart_address_building_floor
            )
        )
        countryNames.add(resources.getString(R.string.sty_commonbase_newaddress_Landmark_Nearby))
        countryNames.add(resources.getString(R.string.sty_cartcomponentcart_address_phone_number))
        countryNames.add(
            resources.getString(
                R.string.sty_cartcomponentcart_newaddress_alternative_phone_number
            )
        )
        countryNames.add(
             resources.getString(
                 R.string.sty_commonbase_house_number
             )
        )

        cityNames.add(
            resources.getString(
                R.string.sty_commonbase_addressbook_errortips_countryRegion
            )
        )
        cityNames.add(
            resources.getString(
                R.string.sty_cartcomponentcart_address_please_selec_state
            )
        )
        cityNames.add(
            resources.getString(
                R.string.sty_cartcomponentcart_address_please_selec_city
            )
        )
        if (isFourChooseFive) {
            cityNames.add(
                resources.getString(
                    R.string.sty_cartcomponentcart_address_district
                )
            )
        }
        cityNames.add(
             resources.getString(
                 R.string.sty_commonbase_addressbook_errortips_street
             )
        )
        cityNames.add("")
        cityNames.add("")
        // The Arabic UI uses one phone error text for both phone rows, and other languages use the
        // phone-format text.
        val langauage = STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE")
        if (langauage == "ar") {
            cityNames.add(
                resources.getString(
                    R.string.sty_commonbase_checkPhoneNumUtils_tips_184
                )
            )
            cityNames.add(
                 resources.getString(
                     R.string.sty_commonbase_checkPhoneNumUtils_tips_184
                 )
            )
        } else {
            cityNames.add(
                 resources.getString(
                     R.string.sty_commonbase_address_details_us_phone
                 )
            )
            cityNames.add(
                 resources.getString(
                     R.string.sty_commonbase_address_details_us_phone
                 )
            )
        }
        cityNames.add(
             resources.getString(
                 R.string.sty_commonbase_house_numbers
             )
        )

        // The selector rows are false and the six text rows are true; the loop copies each value
        // into the row's isTypeOnclick.
        checkedFlags.add(false)
        checkedFlags.add(false)
        checkedFlags.add(false)
        if (isFourChooseFive) {
            checkedFlags.add(false)
        }
        checkedFlags.add(true)
        checkedFlags.add(true)
        checkedFlags.add(true)
        checkedFlags.add(true)
        checkedFlags.add(true)
        checkedFlags.add(true)

        // The loop runs over countryNames, so cityNames and checkedFlags must be at least as long.
        for (i in countryNames.indices) {
            val address = STY_CartShippingAddressDTO().apply {
                hintText = countryNames[i]
                errorText = cityNames[i]
                isTypeOnclick = checkedFlags[i]
            }
            shippingAddresses.add(address)
        }
    }

    /**
     * Chooses which rows are visible, re-checks the phone in edit mode and attaches the street
     * listeners. countryInput must already be set by setEditView. With no country chosen, the
     * Arabic UI gets the domestic layout and other languages get the state, city and postcode
     * layout; once a country is chosen, isDomesticMode decides.
     */
    fun setViewData() {
        val cCode = countryInput!!.text
        if (cCode!!.isEmpty()) {
            // Arabic UI uses the region fields instead of state, city and post code
            if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar"){
                threeInclude.visibility = View.VISIBLE
                twoInclude.visibility = View.VISIBLE
                nineInclude.visibility = View.VISIBLE
                sevenInclude.visibility = View.VISIBLE
                houseNumberInclude.visibility = View.VISIBLE
                usStateProvince.visibility = View.GONE
                usCity.visibility = View.GONE
                postCodeInclude.visibility = View.GONE
            }else{
                threeInclude.visibility = View.GONE
                twoInclude.visibility = View.GONE
                nineInclude.visibility = View.GONE
                sevenInclude.visibility = View.GONE
                // House-number row outside domestic mode only for DE.
                if (!TextUtils.isEmpty(countryCode)&&countryCode=="DE"){
                    houseNumberInclude.visibility = View.VISIBLE
                }else{
                    houseNumberInclude.visibility = View.GONE
                }
                usStateProvince.visibility = View.VISIBLE
                usCity.visibility = View.VISIBLE
                postCodeInclude.visibility = View.VISIBLE
                
            }
        } else {
            if (isDomesticMode){
                threeInclude.visibility = View.VISIBLE
                twoInclude.visibility = View.VISIBLE
                nineInclude.visibility = View.VISIBLE
                sevenInclude.visibility = View.VISIBLE
                houseNumberInclude.visibility = View.VISIBLE
                usStateProvince.visibility = View.GONE
                usCity.visibility = View.GONE
                postCodeInclude.visibility = View.GONE
            }else{
                threeInclude.visibility = View.GONE
                twoInclude.visibility = View.GONE
                nineInclude.visibility = View.GONE
                sevenInclude.visibility = View.GONE
                if (!TextUtils.isEmpty(countryCode)&&countryCode=="DE"){
                    houseNumberInclude.visibility = View.VISIBLE
                }else{
                    houseNumberInclude.visibility = View.GONE
                }
                usStateProvince.visibility = View.VISIBLE
                usCity.visibility = View.VISIBLE
                postCodeInclude.visibility = View.VISIBLE
                // The non-domestic layout resets the phone error to the format message and hides
                // it until the next check.
                phoneError?.text = resources.getString(R.string.sty_commonbase_address_details_us_phone)
                phoneError?.visibility = View.GONE
            }
        }
        // In edit mode the loaded phone is checked at once, so isPhoneValid reflects it without
        // any typing. Domestic mode uses the selected country's region id; otherwise 5..20
        // characters, so "12345" passes.
        if (addressType == 3) {
            if (isDomesticMode){
                invokeWithSelectedPage { licenseCountryIdNew, licenseCountryName ->
                    STY_CheckPhoneNumUtils.checkWithCountryId(mContext,licenseCountryIdNew,phoneInput?.text.toString().trim(),
                        SetViewDataPhoneCheckResult(this@STY_AddAddressActivity))
                }

            }else{
                if ((phoneInput?.text.toString().trim()).isLengthInRange(5, 20)){
                    phoneError?.visibility = View.GONE
                    this.isPhoneValid = true
                }else{
                    phoneError?.visibility = View.VISIBLE
                    phoneError?.text = resources.getString(R.string.sty_commonbase_address_details_us_phone)
                    this.isPhoneValid = false
                }
            }
        }
        // On focus, the results list shows only when isChecked is true, isFieldValid is false and
        // isStateRequired is false. On losing focus it hides 300 ms later, in a coroutine that
        // lifecycleScope cancels if the activity is destroyed first.
        detailInput?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {

                if (!isChecked){
                    binding.addressSearchRecyclerView.visibility =
                        View.GONE
                }else{
                    if (isFieldValid){
                        binding.addressSearchRecyclerView.visibility =
                            View.GONE
                    }else{
                        if (!isStateRequired){
                            binding.addressSearchRecyclerView.visibility =
                                View.VISIBLE
                        }else{
                            binding.addressSearchRecyclerView.visibility =
                                View.GONE
                        }
                    }
                }


            }else{
                lifecycleScope.launch {
                    delay(300)
                    binding.addressSearchRecyclerView.visibility =
                        View.GONE
                }
            }
        }

        // Hiding the soft keyboard also hides the results list.
        SoftKeyboardWatcher.attach(this@STY_AddAddressActivity, object : SoftKeyboardWatcher.OnSoftKeyboardChangeListener {
            override fun onKeyboardShown(height: Int) {

            }

            override fun onKeyboardHidden(height: Int) {
                binding.addressSearchRecyclerView.visibility =
                    View.GONE
            }
        })

        // When isChecked is true, each street edit updates the list visibility, may start a search
        // and re-applies the 3..100 rule. A search needs: state not required, input not empty,
        // isCityRequired false, a chosen country and 1..35 trimmed characters. For example, "12
        // Main St" with a country set calls searchAddress with that text and no container.
        detailInput?.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int) {
                if (isChecked){
                    if (s.toString().trim().isNotEmpty()){
                        if (!isFieldValid){
                            isInputEmpty = false
                            if (!isStateRequired){
                                binding.addressSearchRecyclerView.visibility =
                                    View.VISIBLE
                            }else{
                                binding.addressSearchRecyclerView.visibility =
                                    View.GONE
                            }
                        }else{
                            isInputEmpty = true
                            binding.addressSearchRecyclerView.visibility =
                                View.GONE
                        }
                    }else{
                        isInputEmpty = true
                        binding.addressSearchRecyclerView.visibility =
                            View.GONE
                    }

                    LogUtils.wTag("Dssddsdsadsdsadsa",isStateRequired)
                    if (!isStateRequired&&!isInputEmpty){
                        if (s.toString().trim().isNotEmpty()&&!isCityRequired&&countryInput!!.text.toString().trim().isNotEmpty()&&(detailInput?.text.toString().trim()).isLengthInRange(1, 35)){
                            searchAddress(s.toString().trim(), "")
                            LogUtils.wTag("Dssddsdsadsdsadsa","dsdsadasdasdsa22222")
                        }else{
                            binding.addressSearchRecyclerView.visibility =
                                View.GONE
                        }

                        if (isCityRequired) {
                            // The region counts as required only while the typed text equals the
                            // last picked result's text.
                            isRegionRequired = regionCode == s.toString().trim()
                        }

                    }
                    // Same 3..100 rule as validateForm's street check. For example, "12" shows the
                    // error and "12 Main St" clears it.
                    if ((detailInput?.text.toString().trim()).isLengthInRange(3, 100)){
                        confirmTextView?.visibility = View.GONE
                        cityFieldVisible = true
                    }else{
                        confirmTextView?.visibility = View.VISIBLE
                        cityFieldVisible = false
                    }

                    isFieldValid = false
                }

                // Flip the saved flag on each edit unless the address type is 3
                if (addressType != 3) {
                    isChecked = !isChecked
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })


        // For DE the house number is capped at 20 characters and flagged while empty. The digit
        // rule is enforced only by validateForm.
        if (!TextUtils.isEmpty(countryCode)&&countryCode=="DE"){
            addressLine1Input?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            addressLine1Input?.addTextChangedListener(object : SimpleTextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int) {
                    if (TextUtils.isEmpty(addressLine1Input?.text.toString().trim())){
                        countryCodeLabel?.visibility = View.VISIBLE
                    }else{
                        countryCodeLabel?.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
            })
        }

        // Edit mode applies the street rule to the loaded text so cityFieldVisible is set without
        // an edit.
        if (addressType == 3){
            if ((detailInput?.text.toString().trim()).isLengthInRange(3, 100)){
                confirmTextView?.visibility = View.GONE
                this.cityFieldVisible = true
            }else{
                confirmTextView?.visibility = View.VISIBLE
                this.cityFieldVisible = false
            }
        }

    }

    /** Hides the address search list once the input loses focus. */
    fun onSearchInputFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            binding.addressSearchRecyclerView.visibility = View.GONE
        }
    }

    /** Opens the address selector dialog, throttled through STY_LimitResponse. */
    fun uiBtnOpenAddressSelector() {
        // Calls made within 1000 ms under the same key are throttled by STY_LimitResponse. The
        // dialog gets the current dataTabPages, which stays null until loadAddressDetail fills it
        // for an edit, and reports through AddressSelectorResultNotifier.
        STY_LimitResponse("STY_AddressSelectDialog", 1000L).go {
            STY_AddressSelectDialog.show(
                this@STY_AddAddressActivity as AppCompatActivity,
                dataTabPages,
                AddressSelectorResultNotifier(this@STY_AddAddressActivity)
            )
        }
    }

    /**
     * Sends the new address through STY_NetAddressBook. The completion handler switches to the
     * main thread, marks the result RESULT_OK and runs NetAddAddressAction with the value the call
     * returns.
     */
    fun addAddress(bean: STY_AddressDTO) {
        STY_NetAddressBook.netAddAddress(bean, this) t@{ i, s ->
            "创建完成，通知刷新".logWtf()
            STY_MyCoroutineScope().runWithMain {
                setResult(RESULT_OK)
                NetAddAddressAction(this@STY_AddAddressActivity, i).invoke(this)
            }
        }
    }

    /**
     * Updates the address whose id came in the addressEditid extra, using an empty id when the
     * extra is missing. Completion runs NetUpdateAddressAction on the main thread.
     */
    fun updateAddress(bean: STY_AddressDTO) {
        STY_NetAddressBook.netUpdateAddress(intent.getStringExtra("addressEditid") ?: "", bean, this) t@{ i, s, _bl ->
            "更新完成，通知刷新".logWtf()
            STY_MyCoroutineScope().runWithMain(NetUpdateAddressAction(this@STY_AddAddressActivity))
        }
    }

    /**
     * 加载指定地址详情，并把每个 id / 省市区字符串恢复到表单。
     */
    fun loadAddressDetail(addressId: String?) {
        // A null id loads nothing, so the edit form stays empty.
        addressId?.let {
            STY_NetAddressBook.netAddressDetail(it, this) { bean, string ->
                bean?.let {
                    // Rebuilt for each load. Only levels with an id above 0 get a page, so page 0
                    // is the country whenever country_id is set.
                    dataTabPages = mutableListOf()

                    if (bean.country_id > 0)
                        dataTabPages?.add(
                            DataTabPage<Any>(DataType.Country).apply {
                                selectItemId = bean.country_id
                                // The title is renamed only when mapItemTitle already has an entry
                                // for the id; otherwise the safe call skips it.
                                mapItemTitle[selectItemId]?.name = bean.country?.name ?: ""
                            })
                    if (bean.state_id > 0)
                        dataTabPages?.add(
                            DataTabPage<Any>(DataType.State).apply {
                                selectItemId = bean.state_id
                                mapItemTitle[selectItemId]?.name = bean.state
                            })
                    if (bean.city_id > 0)
                        dataTabPages?.add(
                            DataTabPage<Any>(DataType.City).apply {
                                selectItemId = bean.city_id
                                mapItemTitle[selectItemId]?.name = bean.city
                            })
                    if (bean.district_id > 0)
                        dataTabPages?.add(
                            DataTabPage<Any>(DataType.District).apply {
                                selectItemId = bean.district_id
                                mapItemTitle[selectItemId]?.name = bean.district
                            })



                    // With no saved email, the field falls back to the stored user name, using the
                    // same rule as for a new address.
                    if (bean.email.isNullOrEmpty()) {
                        if (STY_UserSPUtils.getInstance().getString("LOGIN_TYPE") == "2") {
                            addressInput?.setText(STY_UserSPUtils.getInstance().getString("USER_NAME") )
                        } else {
                            val user_name: String = STY_UserSPUtils.getInstance().getString("USER_NAME")
                            if (user_name.contains("@")) {
                                addressInput?.setText( user_name )
                            }
                        }

                    } else {
                        addressInput?.setText(bean.email)
                    }


                    countryInput?.setText(bean.country?.name)
                    firstName?.setText(bean.firstname)
                    lastName?.setText(bean.lastname)
                    phoneInput?.setText(bean.phone)
                    postcodeInput?.setText(bean.postcode)
                    // Middle-east countries use stateInput/cityInput, and all others use
                    // houseNumberInput (the state field)/cityInputAlt. This must agree with isDomesticMode below.
                    if (bean.country?.middle_east == true) {
                        stateInput?.setText(bean.state)
                        cityInput?.setText(bean.city)
                    } else {
                        houseNumberInput?.setText(bean.state)
                        cityInputAlt?.setText(bean.city)
                    }
                    // The district, address lines, landmark, alternative phone and house number go
                    // into their fixed rows whatever the country type.
                    districtInput?.setText(bean.district)
                    fiveInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).setText(bean.address_1)
                    sixInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).setText(bean.address_2)
                    sevenInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).setText(bean.landmark)
                    nineInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).setText(bean.alt_phone)
                    houseNumberInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).setText(bean.house_num)
                    binding.mecomponentSwitch?.isChecked = bean.default
                    // A missing country or flag counts as non-domestic.
                    isDomesticMode = bean.country?.middle_east ?: false
                    val bindID = bean.country_id.toString().trim().toString()
                    countryId = bindID
                    // Null ISO codes become the text "null" because toString is called on a
                    // nullable value.
                    isoCode3 = bean.country?.iso_code_3.toString().trim().toString()
                    isoCode2 = bean.country?.iso_code_2.toString().trim().toString()
                    LogUtils.wTag("asdddsdsadsadsa", isoCode3)

                    // Reset before setViewData so the first street edit is handled as a fresh
                    // search.
                    isInputEmpty = true
                    isFieldValid = false

                    /*刷新表单*/
                    byLoadFromIntentData = true
                    setViewData()
                }
            }
        }
    }

    /**
     * Click dispatch shared by every view that uses clickListener. Matching is by view reference,
     * so a field that is still null never matches the clicked view.
     */
    companion object {
         /*点击事件*/
        @JvmStatic
        fun handleViewClick(activity: STY_AddAddressActivity, vId: View) {
            // Each branch compares the clicked view with a stored field; fields outside this list
            // have no click effect here.
            when (vId) {
                activity.arrowIcon -> {
                    LogUtils.wTag("Dasdasddadsaads", activity.isSearchMode)
                    // The arrow flips the summary state and updates the panel, the icon and the
                    // text to match.
                    activity.isSearchMode = !activity.isSearchMode
                    if (activity.isSearchMode) {
                        activity.orderListLayout?.visibility = View.VISIBLE
                        activity.arrowIcon?.setBackgroundResource(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_up)
                        activity.summaryToggleText?.text = activity.getStringRes(R.string.sty_cartcomponentcart_address_Hide_Order_Summary)
                    } else {
                        activity.orderListLayout?.visibility = View.GONE
                        activity.arrowIcon?.setBackgroundResource(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_down)
                        activity.summaryToggleText?.text = activity.getStringRes(R.string.sty_cartcomponentcart_address_Show_Order_Summary)
                    }
                }

                // The toggle text does the same flip as the arrow, so the two stay in step through
                // isSearchMode.
                activity.summaryToggleText -> {
                    if (!activity.isSearchMode) {
                        activity.isSearchMode = true
                        activity.orderListLayout?.visibility = View.VISIBLE
                        activity.arrowIcon?.setBackgroundResource(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_up)
                        activity.summaryToggleText?.text = activity.getStringRes(R.string.sty_cartcomponentcart_address_Hide_Order_Summary)
                    } else {

                        activity.isSearchMode = false
                        activity.orderListLayout?.visibility = View.GONE
                        activity.arrowIcon?.setBackgroundResource(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_down)
                        activity.summaryToggleText?.text = activity.getStringRes(R.string.sty_cartcomponentcart_address_Show_Order_Summary)
                    }
                }

                activity.countryInput -> {
                    activity.uiBtnOpenAddressSelector()
                }

                // After a successful login check, the checkout action runs and this screen closes.
                activity.binding.addressLogin -> {
                    STY_GlobalFunc.isLoginAndGo(activity.mContext) {
                        ViewOnClickCheckoutAction(activity).invoke(it)
                        activity.finish()
                    }
                }

                activity.binding.orderTotalPayNow -> {
                    LogUtils.wTag("asddssdsadsdsdasdssadf", activity.validateForm())

                    if (activity.validateForm()) {
                        // Request body for the guest "address/valid" call. It mirrors the DTO
                        // built below, except that "default" is sent as the text "true" or
                        // "false".
                        val map = HashMap<String, Any>().apply {
                            put("email", activity.addressInput?.text.toString().trim())
                            put("firstname", activity.firstName?.text.toString().trim())
                            put("lastname", activity.lastName?.text.toString().trim())
                            put("country_id", activity.countryId)
                            // Ids equal to "-1" are left out of the body. For example, cityId "-1"
                            // sends no "city_id" key, while an empty id is still sent.
                            if (activity.detailAddress != "-1") {
                                put("state_id", activity.detailAddress)
                            }
                            if (activity.cityId != "-1") {
                                put("city_id", activity.cityId)
                            }
                            if (activity.addressTag.isNotEmpty()) {
                                put("district_id", activity.addressTag)
                            }
                            put("phone", activity.phoneInput?.text.toString().trim())
                            put("country", activity.countryInput?.text.toString().trim())

                            // Domestic addresses send the state and city inputs, the house number
                            // and the fixed postcode "0000". Other addresses send houseNumberInput
                            // as the state, cityInputAlt as the city and the typed postcode.
                            if (activity.isDomesticMode == true) {
                                put("state", activity.stateInput?.text.toString().trim())
                                put("city", activity.cityInput?.text.toString().trim())
                                put("house_num", activity.addressLine1Input?.text.toString().trim())
                                put("postcode", "0000")
                            } else {
                                put("state", activity.houseNumberInput?.text.toString().trim())
                                put("city", activity.cityInputAlt?.text.toString().trim())
                                put("postcode", activity.postcodeInput?.text.toString().trim())

                                if (!TextUtils.isEmpty(activity.countryCode) && activity.countryCode == "DE") {
                                    put("house_num", activity.addressLine1Input?.text.toString().trim())

                                }
                            }
                            if (activity.districtInput?.text.toString().trim().isNotEmpty()) {
                                put("district", activity.districtInput?.text.toString().trim())
                            }
                            put(
                                "address_1",
                                activity.fiveInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).text.toString().trim()
                            )
                            put(
                                "address_2",
                                activity.sixInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).text.toString().trim()
                            )
                            put(
                                "landmark",
                                activity.sevenInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).text.toString().trim()
                            )
                            put(
                                "alt_phone",
                                activity.nineInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).text.toString().trim()
                            )
                            put("default", activity.binding.mecomponentSwitch.isChecked.toString().trim())
                            put("middle_east", activity.isDomesticMode)

                        }


                        // Same field values as the map, with ids parsed by piceInt; only the first
                        // element is ever used.
                        val mDataList = mutableListOf<STY_AddressDTO>().apply {

                            val address = STY_AddressDTO()
                            val country = STY_CountryDTO()
                            country.name = activity.countryInput?.text.toString().trim()
                            address.apply {
                                email = activity.addressInput?.text.toString().trim()
                                firstname = activity.firstName?.text.toString().trim()
                                lastname = activity.lastName?.text.toString().trim()
                                country_id = STY_NumberUtils.piceInt(activity.countryId)
                                state_id = STY_NumberUtils.piceInt(activity.detailAddress)
                                city_id = STY_NumberUtils.piceInt(activity.cityId)
                                if (activity.addressTag.isNotEmpty()) {
                                    district_id = STY_NumberUtils.piceInt(activity.addressTag)
                                }
                                phone = activity.phoneInput?.text.toString().trim()
                                if (activity.cacheKey.isNotEmpty()) {
                                    country.iso_code_3 = activity.cacheKey
                                }
                                this.country = country
                                if (activity.isDomesticMode) {
                                    state = activity.stateInput?.text.toString().trim()
                                    city = activity.cityInput?.text.toString().trim()
                                    house_num = activity.addressLine1Input?.text.toString().trim()
                                    postcode = "0000"
                                } else {
                                    state = activity.houseNumberInput?.text.toString().trim()
                                    city = activity.cityInputAlt?.text.toString().trim()
                                    postcode = activity.postcodeInput?.text.toString().trim()
                                    // The DTO records iso_code_2 only for DE, alongside the house
                                    // number.
                                    if (!TextUtils.isEmpty(activity.countryCode) && activity.countryCode == "DE") {
                                        country.iso_code_2 = activity.countryCode
                                        house_num =
                                            activity.addressLine1Input?.text.toString().trim()
                                    }
                                }

                                if (activity.districtInput?.text.toString().trim().isNotEmpty()) {
                                    district = activity.districtInput?.text.toString().trim()
                                }
                                address_1 = activity.fiveInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).text.toString().trim()
                                address_2 = activity.sixInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).text.toString().trim()
                                landmark = activity.sevenInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).text.toString().trim()
                                alt_phone = activity.nineInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).text.toString().trim()
                                default = activity.binding.mecomponentSwitch.isChecked
                                middle_east = activity.isDomesticMode
                            }

                            add(address)
                        }

                        // A logged-in user saves directly: type 1 or 2 adds, and any other type
                        // updates. A guest's map is posted to "address/valid", and
                        // SaveAddressListCallback receives the DTO list.
                        if (STY_GlobalFunc.hasLogin()) {

                            when (activity.addressType) {
                                1, 2 -> activity.addAddress(mDataList[0])
                                else -> activity.updateAddress(mDataList[0])
                            }

                        }else{
                            STY_NewBaseApi.post("address/valid", map, SaveAddressListCallback(activity,mDataList,activity.mContext), null)
                        }

                    } else {
                        // Scroll to the first field that failed validation
                        val headerHeight = activity.addaddressGoodsTopInclude.measuredHeight +
                            activity.binding.styCartcomponentcartLoginView.measuredHeight
                        // Offsets are sums of measured heights of the sections above the target.
                        // For example, a header of 300 px and a login view of 200 px give
                        // headerHeight 500, and a name block of 150 px makes formTop 650.
                        val formTop = activity.binding.includeFirstLastNameLL.measuredHeight + headerHeight
                        // Checks run in a fixed order and stop at the first failure, so only one
                        // scroll happens per tap.
                        if (!activity.isEmailValid) {
                            activity.binding.addAddressNestedScrollView.scrollTo(0, headerHeight + activity.emailLayout!!.measuredHeight)
                            LogUtils.wTag("deweerrerewrwereerw", "11111")
                            return
                        }
                        if (activity.countryInput?.text.toString().trim().isEmpty()) {
                            activity.scrollToOffset(formTop)
                            LogUtils.wTag("deweerrerewrwereerw", "22222222")
                            return
                        }
                        if (!activity.isFirstNameValid || !activity.isLastNameValid) {
                            activity.scrollToOffset(
                                formTop + activity.binding.addAddressShipping.measuredHeight + activity.oneInclude.measuredHeight
                            )
                            return
                        }
                        // Outside domestic mode, the failing row is located through the state,
                        // city and postcode rows. Domestic mode uses the state and city rows,
                        // which sit elsewhere.
                        if (!activity.isDomesticMode) {
                            if (!activity.isAddressValid) {
                                activity.scrollToOffset(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight +
                                        activity.fourInclude.measuredHeight
                                )
                                return
                            }
                            if (activity.houseNumberInput?.text.toString().trim().isEmpty()) {
                                activity.scrollToOffset(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight +
                                        activity.fourInclude.measuredHeight + activity.fiveInclude.measuredHeight +
                                        activity.sixInclude.measuredHeight + activity.sevenInclude.measuredHeight
                                )
                                return
                            }
                            if (activity.cityInputAlt?.text.toString().trim().isEmpty()) {
                                activity.scrollToOffset(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight +
                                        activity.fourInclude.measuredHeight + activity.fiveInclude.measuredHeight +
                                        activity.sixInclude.measuredHeight + activity.sevenInclude.measuredHeight +
                                        activity.usStateProvince.measuredHeight
                                )
                                return
                            }
                            if (activity.postcodeInput?.text.toString().trim().isEmpty()) {
                                activity.scrollToOffset(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight +
                                        activity.fourInclude.measuredHeight + activity.fiveInclude.measuredHeight +
                                        activity.sixInclude.measuredHeight + activity.sevenInclude.measuredHeight +
                                        activity.usStateProvince.measuredHeight + activity.usCity.measuredHeight
                                )
                                return
                            }
                            if (activity.districtRequired && activity.districtInput?.text.toString().trim().isEmpty()) {
                                activity.scrollToOffset(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight
                                )
                                return
                            }
                        } else {
                            if (activity.stateInput?.text.toString().trim().isEmpty()) {
                                activity.scrollToOffset(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight
                                )
                                return
                            }
                            if (activity.cityInput?.text.toString().trim().isEmpty()) {
                                activity.scrollToOffset(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight +
                                        activity.twoInclude.measuredHeight
                                )
                                return
                            }
                            if (activity.districtRequired && activity.districtInput?.text.toString().trim().isEmpty()) {
                                activity.scrollToOffset(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight
                                )
                                return
                            }
                            if (!activity.isAddressValid) {
                                activity.scrollToOffset(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight +
                                        activity.twoInclude.measuredHeight + activity.threeInclude.measuredHeight +
                                        activity.fourInclude.measuredHeight
                                )
                                return
                            }
                        }
                        // The phone offset adds every row up to and including eightInclude,
                        // whichever layout is showing.
                        if (!activity.isPhoneValid) {
                            activity.scrollToOffset(
                                formTop + activity.binding.addAddressShipping.measuredHeight +
                                    activity.oneInclude.measuredHeight +
                                    activity.binding.includeFirstLastNameLL.measuredHeight +
                                    activity.twoInclude.measuredHeight + activity.threeInclude.measuredHeight +
                                    activity.fourInclude.measuredHeight + activity.fiveInclude.measuredHeight +
                                    activity.sixInclude.measuredHeight + activity.sevenInclude.measuredHeight +
                                    activity.eightInclude.measuredHeight
                            )
                            return
                        }
                        if (activity.hasAltPhoneError) {
                            activity.scrollToOffset(
                                formTop + activity.binding.addAddressShipping.measuredHeight +
                                    activity.oneInclude.measuredHeight +
                                    activity.binding.includeFirstLastNameLL.measuredHeight +
                                    activity.twoInclude.measuredHeight + activity.threeInclude.measuredHeight +
                                    activity.fourInclude.measuredHeight + activity.fiveInclude.measuredHeight +
                                    activity.sixInclude.measuredHeight + activity.sevenInclude.measuredHeight +
                                    activity.eightInclude.measuredHeight + activity.nineInclude.measuredHeight
                            )
                            return
                        }
                        // Last check, so no return is needed after its scroll.
                        if (activity.hasHouseNumberError) {
                            activity.scrollToOffset(
                                formTop + activity.binding.addAddressShipping.measuredHeight +
                                    activity.oneInclude.measuredHeight +
                                    activity.binding.includeFirstLastNameLL.measuredHeight +
                                    activity.twoInclude.measuredHeight + activity.threeInclude.measuredHeight +
                                    activity.fourInclude.measuredHeight + activity.fiveInclude.measuredHeight +
                                    activity.sixInclude.measuredHeight + activity.sevenInclude.measuredHeight +
                                    activity.eightInclude.measuredHeight + activity.nineInclude.measuredHeight +
                                    activity.houseNumberInclude.measuredHeight
                            )
                        }
                    }
                }
            }
        }
    }

}
