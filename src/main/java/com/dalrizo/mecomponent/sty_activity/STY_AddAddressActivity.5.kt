package com.dalrizo.mecomponent.sty_activity

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_AddAddressSearchAdapter
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.isLengthInRange
import com.dalrizo.commonbase.sty_model.STY_CartShippingAddressDTO
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityNewAddaddressBinding
import com.dalrizo.mecomponent.sty_adapter.STY_ShippingAddRessAdapter
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_SearchItemsDTO
import app.login.InputValidator
import textwatcher.SimpleTextWatcher

/**
 * This path is the key used to open this screen through the router.
 */
@Route(path = "/me/addressEdit")
open class STY_AddAddressActivity: STY_BaseAppActivity() {

    private lateinit var binding : StyMecomponentActivityNewAddaddressBinding

    private lateinit var oneInclude: RelativeLayout
    private lateinit var twoInclude: RelativeLayout
    private lateinit var threeInclude: RelativeLayout
    private lateinit var fourInclude: RelativeLayout
    private lateinit var fiveInclude: RelativeLayout
    private lateinit var sixInclude: RelativeLayout
    private lateinit var sevenInclude: RelativeLayout
    private lateinit var eightInclude: RelativeLayout
    private lateinit var nineInclude: RelativeLayout
    private lateinit var usStateProvince: RelativeLayout
    private lateinit var usCity: RelativeLayout
    private lateinit var houseNumberInclude: RelativeLayout
    private lateinit var postCodeInclude: RelativeLayout
    private lateinit var includeActivityTextinputAddress: RelativeLayout
    private lateinit var includeFirstName: RelativeLayout
    private lateinit var includeLastName: RelativeLayout
    private var bottomInclude: RelativeLayout? = null
    private lateinit var goodsTopInclude: LinearLayout

    private var countryLabel: TextView? = null
    private var cityLabel: TextView? = null
    private var addressLineError: TextView? = null

    private var firstName: TextInputEditText? = null

    private var lastName:TextInputEditText? = null

    private var addressInput: TextInputEditText? = null

    private var shippingAdapter: STY_ShippingAddRessAdapter? = null
    private var searchAdapter: STY_AddAddressSearchAdapter? = null

    private var addressFlag = false
    private var addressLevel = 0
    private var addressType = 0

    private val shippingAddresses: MutableList<STY_CartShippingAddressDTO> = mutableListOf()
    private val searchItemIds: MutableList<STY_SearchItemsDTO.SearchItemsIdDTO> = mutableListOf()

    private var addressError = "0"

    private val clickListener: View.OnClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StyMecomponentActivityNewAddaddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with unregister in onDestroy so the bus drops this activity when it is destroyed.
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
        bottomInclude = findViewById(R.id.login_address_layout)
        goodsTopInclude = findViewById(R.id.addaddressGoodsTopInclude)

        // Every include reuses one layout with the same child ids, so these lookups must be scoped
        // to their include; an activity-wide findViewById would return the first match.
        countryLabel = includeFirstName.findViewById(R.id.baseTextErrorTv)
        cityLabel = includeLastName.findViewById(R.id.baseTextErrorTv)
        addressLineError = includeActivityTextinputAddress.findViewById(R.id.baseTextErrorTv)

        firstName = includeFirstName.findViewById(R.id.baseTextInputEditText)
        lastName = includeLastName.findViewById(R.id.baseTextInputEditText)
        addressInput = includeActivityTextinputAddress.findViewById(R.id.baseTextInputEditText)

        // The result is not used: the email field below is set up whether or not the user is logged in
        STY_GlobalFunc.hasLogin()

        includeActivityTextinputAddress.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = resources.getString(R.string.sty_commonbase_emailus_Email_Address)

        // The error text is set once here; the watcher only toggles its visibility.
        addressLineError?.text = resources.getString(R.string.sty_commonbase_login_valid_email_address)
        addressInput?.addTextChangedListener(object :SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validation runs only on text changes, so an untouched field never calls
                // setDetailValid. Surrounding spaces are trimmed before the check.
                if(InputValidator.isNonEmptyValidEmail(addressInput?.text.toString().trim())) {
                    LogUtils.wTag("validateEmail",addressInput?.text)
                    addressLineError?.visibility = View.GONE
                    setDetailValid(true)
                }else{
                    LogUtils.wTag("validateEmail1",addressInput?.text)
                    addressLineError?.visibility = View.VISIBLE
                    setDetailValid(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        includeFirstName.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = resources.getString(R.string.sty_cartcomponentcart_newaddress_first_Name)
        countryLabel?.text = resources.getString(R.string.sty_commonbase_addressbook_errortips_2_50)
        // Like the email field, this state is only reported after the first edit, never for the
        // initial empty value.
        firstName?.addTextChangedListener(object :SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means surrounding spaces don't count toward the 2 to 50 length, so "  A
                // " is checked as the one-character "A".
                val text = s.toString().trim()
                if(isLengthInRange(text,2,50)) {
                    countryLabel?.visibility = View.GONE
                    setNameValid(true)
                }else{
                    countryLabel?.visibility = View.VISIBLE
                    setNameValid(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        includeLastName.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = resources.getString(R.string.sty_cartcomponentcart_newaddress_last_Name)
        cityLabel?.text = resources.getString(R.string.sty_commonbase_addressbook_errortips_2_50)
        lastName?.addTextChangedListener(object :SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim()
                if(isLengthInRange(text,2,50)) {
                    cityLabel?.visibility = View.GONE
                    setPhoneValid(true)
                }else{
                    cityLabel?.visibility = View.VISIBLE
                    setPhoneValid(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Defaults to -1 when the caller passes no "addressType" extra.
        addressType = intent.getIntExtra("addressType",-1)
        // When the extra is absent, getStringExtra returns null and toString() turns it into the
        // string "null", so addressError stops being "0".
        addressError = intent.getStringExtra("addressError").toString()

        initFormItems(true)

        initFieldViews()

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.shippingAddressRecyclerView.layoutManager = linearLayoutManager
        shippingAdapter = STY_ShippingAddRessAdapter(this,mContext, R.layout.sty_commonbase_activity_textinput_base,shippingAddresses)
        binding.shippingAddressRecyclerView.adapter = shippingAdapter
        // The adapter starts with errors hidden and at address level 0, the initial values of
        // addressFlag and addressLevel.
        shippingAdapter?.setShowErrorsFlag(addressFlag)
        // The four address parts start empty.
        shippingAdapter?.setAddressInfo(addressLevel,"","","","")

        val linearLayoutManager1 = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.addressSearchRecyclerView.layoutManager = linearLayoutManager1
        searchAdapter = STY_AddAddressSearchAdapter(R.layout.sty_cartcomponentcart_item_addaddress,searchItemIds){
            text: String, description: String, id: String ->
            if(description.contains(" Addresses")){
                applyRegion(text, id)
            }else{
                // Assigned before applyStreet runs, so regionCode already holds the picked text
                // during that call.
                regionCode = text
                applyStreet(id)
            }
        }
        binding.addressSearchRecyclerView.adapter = searchAdapter
        // Caps the result list's height so a long list scrolls inside it instead of pushing the
        // form down.
        binding.addressSearchRecyclerView.setMaxHeight(SizeUtils.dp2px(252f))

        // This binding field is nullable, so the view may be missing from some layout
        // configurations; the safe call skips it there.
        binding.orderTotalPayNow?.setOnClickListener(clickListener)
        binding.addressLogin.setOnClickListener(clickListener)

        // The login panel shows only for logged-out users. It is checked once at creation, so
        // logging in later does not hide it.
        bottomInclude?.visibility = if(STY_GlobalFunc.hasLogin()) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        STY_EventBusUtil.unregister(this)
    }

    /**
     * Scrolls to an absolute y position with x fixed at 0, so repeating the same offset does not
     * move further.
     */
    fun scrollToOffset(offset: Int) {
        LogUtils.wTag("dsadssddsdsadsa", offset)
        binding.addAddressNestedScrollView.scrollTo(0, offset)
    }
}
