package com.dalrizo.mecomponent.sty_activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.textfield.TextInputEditText
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_utils.STY_CheckPhoneNumUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog
import app.login.InputValidator

@Route(path = "/me/addressEdit")
class STY_AddAddressActivity : STY_BaseAppActivity() {
    var extraFieldsVisible = false
    var cityFieldVisible = false
    var isCityValid = false
    var houseNumberVisible = false
    var countryFieldVisible = false
    var isPhoneValid = false
    var addressFormVisible = false
    var isDomesticMode = false
    var districtRequired = false
    var dataTabPages: List<STY_AddressSelectDialog.DataTabPage<*>>? = null
        get() = field
    var countryCode: String = ""

    lateinit var nineInclude: RelativeLayout
    lateinit var addaddressGoodsTopInclude: LinearLayout
    var orderListLayout: LinearLayout? = null

    var itemCountText: TextView? = null
        get() = field
    var districtTextView: TextView? = null
        get() = field
    var cityTextView: TextView? = null
        get() = field
    var summaryToggleText: TextView? = null
        get() = field
    var couponRecyclerView: RecyclerView? = null
        get() = field
    var cityRecyclerView: RecyclerView? = null
        get() = field
    var arrowIcon: ImageView? = null
        get() = field
    var addressLine1Input: TextInputEditText? = null
        get() = field
    var postcodeInput: TextInputEditText? = null
        get() = field
    var districtInput: TextInputEditText? = null
        get() = field
    var stateInput: TextInputEditText? = null
        get() = field
    var countryInput: TextInputEditText? = null
        get() = field
    var cityInput: TextInputEditText? = null
        get() = field
    var cityInputAlt: TextInputEditText? = null
        get() = field
    var houseNumberInput: TextInputEditText? = null
        get() = field
    lateinit var clickListener: View.OnClickListener
    var addressLineError: TextView? = null
        get() = field
    var oneError: TextView? = null
        get() = field
    var companyError: TextView? = null
        get() = field
    var cityError: TextView? = null
        get() = field
    var countryLabel: TextView? = null
        get() = field
    var cityLabel: TextView? = null
        get() = field
    var errorTextView: TextView? = null
        get() = field
    var confirmTextView: TextView? = null
        get() = field
    var phoneError: TextView? = null
        get() = field
    var nineError: TextView? = null
        get() = field
    var districtError: TextView? = null
        get() = field
    var emailError: TextView? = null
        get() = field
    var altPhoneLabel: TextView? = null
        get() = field
    var countryCodeLabel: TextView? = null
        get() = field

    // Shows the error label of every missing or invalid field; true only when all fields pass.
    fun validateForm(): Boolean {
        var isAllValid = true
        if (!addressFormVisible) {
            addressLineError?.visibility = View.VISIBLE
            isAllValid = false
        } else {
            addressLineError?.visibility = View.GONE
        }
        if (!countryFieldVisible) {
            countryLabel?.visibility = View.VISIBLE
            isAllValid = false
        } else {
            countryLabel?.visibility = View.GONE
        }
        if (!isPhoneValid) {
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
        // isDomesticMode picks the required set: postcode, cityInputAlt and houseNumberInput when
        // false, or stateInput and cityInput when true.
        if (!isDomesticMode) {
            if (postcodeInput?.text.toString().trim().isEmpty()) {
                districtError?.visibility = View.VISIBLE
                isAllValid = false
            } else {
                districtError?.visibility = View.GONE
            }
            if (cityInputAlt?.text.toString().trim().isEmpty()) {
                emailError?.visibility = View.VISIBLE
                isAllValid = false
            } else {
                emailError?.visibility = View.GONE
            }
            if (houseNumberInput?.text.toString().trim().isEmpty()) {
                altPhoneLabel?.visibility = View.VISIBLE
                isAllValid = false
            } else {
                altPhoneLabel?.visibility = View.GONE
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
        // When the district is not required its error is hidden anyway, so an error left from an
        // earlier pass does not stay on screen.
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
        if (!cityFieldVisible) {
            confirmTextView?.visibility = View.VISIBLE
            isAllValid = false
        } else {
            confirmTextView?.visibility = View.GONE
        }
        if (!extraFieldsVisible) {
            // The text is replaced only outside domestic mode and when the stored PREF_LANGUAGE is
            // not "ar"; otherwise the label keeps its current text.
            if (!isDomesticMode && STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") != "ar") {
                phoneError?.text = resources.getString(com.dalrizo.mecomponent.R.string.sty_commonbase_address_details_us_phone)
            }
            phoneError?.visibility = View.VISIBLE
            isAllValid = false
        }
        // isCityValid holds the failed result of the optional phone check (see
        // validateOptionalPhone), so true here blocks the form. nineInclude must already be
        // assigned, or this lateinit access throws.
        if (isCityValid) {
            nineInclude.findViewById<TextView>(com.dalrizo.mecomponent.R.id.baseTextErrorTv).visibility = View.VISIBLE
            isAllValid = false
        }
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
     * The field is optional. Blank input clears the flag and the error, while non-blank input is
     * checked against the region of the selected first tab page.
     */
    fun validateOptionalPhone(text: CharSequence?) {
        if (text.toString().trim().isNotEmpty()) {
            // If no page or no item is selected, the callback never runs and isCityValid keeps its
            // previous value.
            invokeWithSelectedPage { regionId, _ ->
                STY_CheckPhoneNumUtils.checkWithCountryId(
                    mContext,
                    regionId,
                    text.toString().trim()
                ) { isValid: Boolean ->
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
     * Only the first tab page is used. A selectItemId below 0 counts as no selection, and the
     * callback is skipped.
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
     * clickListener must be initialized before this runs; otherwise the lateinit access throws.
     */
    fun initGoodsTopInclude() {
        itemCountText = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.listNumTv)
        districtTextView = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.save_price)
        cityTextView = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.orderTotal)
        couponRecyclerView = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.orderProductRecyclerView)
        cityRecyclerView = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.listRecyclerView)
        arrowIcon = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.iv_arrow)
        orderListLayout = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.orderConfirmationListOrderLi)
        // The order list starts collapsed, matching the down-arrow icon set next. The arrow and
        // the summary text share one listener so either can toggle it.
        orderListLayout?.visibility = View.GONE
        arrowIcon?.setBackgroundResource(com.dalrizo.mecomponent.R.mipmap.sty_cartcomponenticoncart_icon_down)
        arrowIcon?.setOnClickListener(clickListener)
        summaryToggleText = addaddressGoodsTopInclude.findViewById(com.dalrizo.mecomponent.R.id.textView1)
        summaryToggleText?.setOnClickListener(clickListener)
    }
}
