package com.dalrizo.mecomponent.sty_activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.textfield.TextInputEditText
import com.dalrizo.cartcomponent.sty_utils.SoftKeyboardWatcher
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_base.STY_CommonCallback
import com.dalrizo.commonbase.sty_extension.isLengthInRange
import com.dalrizo.commonbase.sty_utils.PhoneError
import com.dalrizo.commonbase.sty_utils.STY_CheckPhoneNumUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityNewAddaddressBinding
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import watcher.SimpleTextWatcher

@Route(path = "/me/addressEdit")
class STY_AddAddressActivity : STY_BaseAppActivity() {
    private var isStateRequired: Boolean = false
    private var countryId: String = ""
    private var cityId: String = ""
    private var regionCode: String = ""
    private var addressError: String = "0"
    private var addressType = 0
    private var countryCode: String = ""
    private var isPhoneValid: Boolean = false
    private var isCityValid: Boolean = false
    private var cityFieldVisible: Boolean = false
    private var countryFieldVisible: Boolean = false
    private var isCityRequired: Boolean = false
    lateinit var twoInclude: RelativeLayout
    lateinit var threeInclude: RelativeLayout
    lateinit var nineInclude: RelativeLayout
    lateinit var sevenInclude: RelativeLayout
    lateinit var houseNumberInclude: RelativeLayout
    lateinit var postCodeInclude: RelativeLayout
    lateinit var usStateProvince: RelativeLayout
    lateinit var usCity: RelativeLayout
    var countryError: TextView? = null
    var cityError: TextView? = null
    var countryInput: TextInputEditText? = null
    var provinceInput: TextInputEditText? = null
    var detailInput: TextInputEditText? = null
    var postCodeInput: TextInputEditText? = null
    var phoneInput: TextInputEditText? = null
    var confirmTextView: TextView? = null
    var phoneError: TextView? = null
    lateinit var goodsTopInclude: LinearLayout
    lateinit var binding: StyMecomponentActivityNewAddaddressBinding
    var addressLine1Input: TextInputEditText? = null
    private var dataTabPages: List<STY_AddressSelectDialog.DataTabPage<*>>? = null
    private var isChecked: Boolean = false
    private var isDomesticMode: Boolean = false
    private var isFieldValid: Boolean = false
    private var isInputEmpty: Boolean = false
    private var isRegionRequired: Boolean = false

    /**
     * This sets field visibility, runs the address type 3 checks and attaches the detail and
     * address line listeners.
     */
    fun setViewData() {
        // countryInput must be set before this runs. An empty country picks the layout by
        // language, otherwise by isDomesticMode.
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
                // Germany shows the house number field in both layouts.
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
            // Domestic mode uses the region fields in place of state, city and post code.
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
                // The message is set while the view stays hidden, so it is ready when the phone
                // check later shows it.
                phoneError?.text = resources.getString(R.string.sty_commonbase_address_details_us_phone)
                phoneError?.visibility = View.GONE
            }
        }
        // For address type 3, the phone text already in the field is checked as soon as the view
        // is set up.
        if (addressType == 3) {
            if (isDomesticMode){
                // The phone is checked against the country id returned by pickRegion, not the one
                // typed into the country field.
                pickRegion { licenseCountryIdNew, licenseCountryName ->
                    STY_CheckPhoneNumUtils.checkWithCountryId(mContext,licenseCountryIdNew,phoneInput?.text.toString().trim(),
                        object : STY_CommonCallback<Boolean, PhoneError, Boolean>(this@STY_AddAddressActivity) {
                            override fun success(data: Boolean) {
                                phoneError!!.visibility = View.GONE
                                this@STY_AddAddressActivity.isPhoneValid = data
                            }
                            override fun onError(error: PhoneError?, logout: Boolean) {
                                // The check reports back later, so the activity may already be
                                // closing when an error arrives. Views are left alone in that
                                // case.
                                if (isFinishing) {
                                    return
                                }
                                phoneError!!.visibility = View.VISIBLE
                                isPhoneValid = false
                                when (error) {
                                    PhoneError.EMPTY ->{
                                        this@STY_AddAddressActivity.phoneError!!.text = getString(R.string.sty_commonbase_please_enter_you_phone_number)
                                    }
                                    PhoneError.INCORRECT_MIN_LENGTH ->{
                                        this@STY_AddAddressActivity.phoneError!!.text =  getString(R.string.sty_commonbase_invalid_phone_number)
                                    }
                                    PhoneError.INCORRECT_MAX_LENGTH ->{
                                        this@STY_AddAddressActivity.phoneError!!.text =  getString(R.string.sty_commonbase_invalid_phone_number)
                                    }
                                    PhoneError.INVALID_FORMAT ->{
                                        this@STY_AddAddressActivity.phoneError!!.text =  getString(R.string.sty_commonbase_invalid_phone_number)
                                    }
                                    PhoneError.ZERO_FORMAT ->{
                                        this@STY_AddAddressActivity.phoneError!!.text =  getString(R.string.sty_commonbase_invalid_phone_number)
                                    }
                                    else -> {}
                                }
                            }
                        })
                }

            }else{
                // Outside domestic mode, the only phone rule is a trimmed length within 5 to 20
                // characters.
                if (isLengthInRange(phoneInput?.text.toString().trim(), 5, 20)){
                    phoneError?.visibility = View.GONE
                    this.isPhoneValid = true
                }else{
                    phoneError?.visibility = View.VISIBLE
                    phoneError?.text = resources.getString(R.string.sty_commonbase_address_details_us_phone)
                    this.isPhoneValid = false
                }
            }
        }
        detailInput?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {

                // Until the saved flag is set, focusing the detail field never shows suggestions.
                if (!isSaved){
                    binding.addressSearchRecyclerView.visibility =
                        View.GONE
                }else{
                    if (isFieldValid){
                        binding.addressSearchRecyclerView.visibility =
                            View.GONE
                    }else{
                        // Suggestions are shown on focus only when no state is required.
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
                // Hiding waits 300 ms after focus leaves, so the list stays on screen briefly
                // after focus moves. The coroutine is tied to the activity's lifecycle.
                lifecycleScope.launch {
                    delay(300)
                    binding.addressSearchRecyclerView.visibility =
                        View.GONE
                }
            }
        }

        SoftKeyboardWatcher.attach(this@STY_AddAddressActivity, object : SoftKeyboardWatcher.OnSoftKeyboardChangeListener {
            override fun onKeyboardShown(height: Int) {

            }

            // Hiding the keyboard always closes the suggestion list, whatever the focus state.
            override fun onKeyboardHidden(height: Int) {
                binding.addressSearchRecyclerView.visibility =
                    View.GONE
            }
        })

        // Each call adds another watcher, while setOnFocusChangeListener replaces the previous
        // listener.
        detailInput?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int) {
                if (isSaved){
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
                            // A valid field counts as empty input even when text is present, which
                            // keeps the lookup below from running.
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
                        // Suggestions are looked up only when the text is not blank, no city is
                        // required, a country is filled in and the detail length is within 1 to
                        // 35. For example, a 40-character entry hides the list instead.
                        if (s.toString().trim().isNotEmpty()&&!isCityRequired&&countryInput!!.text.toString().trim().isNotEmpty()&&isLengthInRange(detailInput?.text.toString().trim(), 1, 35)){
                            applyRegion(s.toString().trim(), "")
                            LogUtils.wTag("Dssddsdsadsdsadsa","dsdsadasdasdsa22222")
                        }else{
                            binding.addressSearchRecyclerView.visibility =
                                View.GONE
                        }

                        if (isCityRequired) {
                            // This is true only when the trimmed text equals regionCode exactly.
                            isRegionRequired = regionCode == s.toString().trim()
                        }

                    }
                    // The detail text must be within 3 to 100 characters. For example, "ab" shows
                    // the confirm hint and clears cityFieldVisible.
                    if (isLengthInRange(detailInput?.text.toString().trim(), 3, 100)){
                        confirmTextView?.visibility = View.GONE
                        cityFieldVisible = true
                    }else{
                        confirmTextView?.visibility = View.VISIBLE
                        cityFieldVisible = false
                    }

                    // This is reset after every handled edit, so only the first edit after a field
                    // is marked valid skips the suggestion list.
                    isFieldValid = false
                }

                // Flip the saved flag on each edit unless the address type is 3
                if (addressType != 3) {
                    isSaved = !isSaved
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })


        // This is decided from countryCode at the time of this call. A later change of country
        // does not add or remove the 20-character limit or the blank-line error.
        if (!TextUtils.isEmpty(countryCode)&&countryCode=="DE"){
            addressLine1Input?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            addressLine1Input?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int) {
                    if (TextUtils.isEmpty(addressLine1Input?.text.toString().trim())){
                        addressLine1Error?.visibility = View.VISIBLE
                    }else{
                        addressLine1Error?.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
            })
        }

        // For address type 3, the detail length check runs once at setup, because the watcher
        // below skips toggling for that type.
        if (addressType == 3){
            if (isLengthInRange(detailInput?.text.toString().trim(), 3, 100)){
                confirmTextView?.visibility = View.GONE
                this.cityFieldVisible = true
            }else{
                confirmTextView?.visibility = View.VISIBLE
                this.cityFieldVisible = false
            }
        }

    }


}
