package com.dalrizo.mecomponent.sty_activity

import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.isLengthInRange
import com.dalrizo.commonbase.sty_extension.localizedString
import com.dalrizo.commonbase.sty_utils.STY_AddressEditUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityNewAddaddressBinding
import textwatcher.SimpleTextWatcher

@Route(path = "/me/addressEdit")
open class STY_AddAddressActivity  : STY_BaseAppActivity() {
    private lateinit var binding: StyMecomponentActivityNewAddaddressBinding
    private var addressType: Int = 0

    private lateinit var oneInclude: RelativeLayout
    private lateinit var twoInclude: RelativeLayout
    private lateinit var threeInclude: RelativeLayout
    private lateinit var fourInclude: RelativeLayout
    private lateinit var fiveInclude: RelativeLayout
    private lateinit var sixInclude: RelativeLayout
    private lateinit var sevenInclude: RelativeLayout
    private lateinit var eightInclude: RelativeLayout
    private lateinit var nineInclude: RelativeLayout

    private var bottomInclude: RelativeLayout?=null
    private lateinit var contactInclude: RelativeLayout
    private lateinit var addaddressGoodsTopInclude: LinearLayout

    private lateinit var usStateProvince: RelativeLayout
    private lateinit var usCity: RelativeLayout
    private lateinit var houseNumberInclude: RelativeLayout
    private lateinit var postCodeInclude: RelativeLayout
    private val countryNames: MutableList<String> = ArrayList()
    private val cityNames: MutableList<String> = ArrayList()
    private var cityError: TextView? = null
    private var phoneError: TextView? = null
    private var countryCodeLabel: TextView? = null

    private lateinit var clickListener: View.OnClickListener

    private var countryInput: TextInputEditText? = null
    private var oneError: TextView? = null
    private var stateInput: TextInputEditText? = null
    private var companyError: TextView? = null
    private var cityInput: TextInputEditText? = null
    private var cityInputAlt: TextInputEditText? = null
    private var districtInput: TextInputEditText? = null
    private var errorTextView: TextView? = null
    private var detailInput: TextInputEditText? = null
    private var confirmTextView: TextView? = null

    private var districtError: TextView? = null
    private var landmarkLabel: TextView? = null
    private var houseNumberInput: TextInputEditText? = null
    private var addressLine1Input: TextInputEditText? = null
    private var postcodeInput: TextInputEditText? = null
    private var emailError: TextView? = null
    private var nineError: TextView? = null
    private var nineEditText: TextInputEditText? = null
    private var phoneInput: TextInputEditText? = null
    private var addressInput: TextInputEditText? = null

    private var cartSkus: MutableList<STY_Cart.SkusDTO>? = ArrayList()
    private var giftSku: String? = null

 // Sets up hints, inputs, error labels and text watchers of the form fields,
 // then the page title and visible sections by address type (1: from cart, 3: edit).
 fun setEditView() {
     // countryNames and cityNames must both hold at least ten entries, since indexes 0 to 9 are
     // read below; a shorter list throws IndexOutOfBoundsException. Each field takes its hint from
     // countryNames and its error text from cityNames at the same index.
     oneInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[0]
     oneInclude.findViewById<ImageView>(R.id.baseTextInputDropDown).visibility = View.VISIBLE
     countryInput = oneInclude.findViewById(R.id.baseTextInputEditText)
     oneError = oneInclude.findViewById(R.id.baseTextErrorTv)
     oneError?.text = cityNames[0]
     // Not focusable, so no keyboard opens; a tap goes only to clickListener.
     countryInput?.isFocusable = false
     countryInput?.setOnClickListener(clickListener)

     twoInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[1]
     twoInclude.findViewById<ImageView>(R.id.baseTextInputDropDown).visibility = View.GONE
     stateInput = twoInclude.findViewById(R.id.baseTextInputEditText)
     companyError = twoInclude.findViewById(R.id.baseTextErrorTv)
     companyError?.text = cityNames[1]
     // stateInput, cityInput and districtInput stay focusable but also share clickListener.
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
     // The fourth field is built like the others but starts hidden.
     fourInclude.visibility = View.GONE

     fiveInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[4]
     detailInput = fiveInclude.findViewById(R.id.baseTextInputEditText)
     confirmTextView = fiveInclude.findViewById(R.id.baseTextErrorTv)
     confirmTextView?.text = cityNames[4]

     // Each util call pairs an input with its own error label; a separate instance is made per
     // field.
     STY_AddressEditUtils().addressEdit(stateInput, companyError)
     STY_AddressEditUtils().addressEdit(cityInput, cityError)
     STY_AddressEditUtils().addressEdit(districtInput, errorTextView)

     // The state field reuses the hint at index 1, the same as twoInclude.
     usStateProvince.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[1]
     houseNumberInput = usStateProvince.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
     districtError = usStateProvince.findViewById(R.id.baseTextErrorTv)
     districtError?.text = localizedString(R.string.sty_cartcomponentcart_address_us_please_selec_state)
     // Assigning filters replaces any filters already on the field, so 50 becomes the only limit.
     houseNumberInput?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))

     usCity.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[2]
     cityInputAlt = usCity.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
     landmarkLabel = usCity.findViewById(R.id.baseTextErrorTv)
     landmarkLabel?.text = localizedString(R.string.sty_cartcomponentcart_address_us_please_selec_city)
     cityInputAlt?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))

      // The hint at index 9 comes from countryNames, and the matching error label starts hidden.
      houseNumberInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint =countryNames[9]
       addressLine1Input = houseNumberInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
      countryCodeLabel = houseNumberInclude.findViewById<TextView>(R.id.baseTextErrorTv)
     countryCodeLabel?.text=cityNames[9]
      countryCodeLabel?.visibility=View.GONE

      // The postcode hint and error text come from string resources, not from the two lists.
      postCodeInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint=localizedString(R.string.sty_commonbase_postal_code)
      postcodeInput=postCodeInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
      emailError=postCodeInclude.findViewById<TextView>(R.id.baseTextErrorTv)
     emailError?.text=localizedString(R.string.sty_commonbase_postal_code_characters)

      postcodeInput?.addTextChangedListener(object : SimpleTextWatcher {
          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
              LogUtils.wTag("dasdsadsadasdsdsads", "asddssdadasdsdsasdsa")
              // Reads the field rather than s; both hold the same text in onTextChanged.
              val streetNumberString = this@STY_AddAddressActivity.postcodeInput?.text.toString().trim()
              // The postcode is checked after trimming, so "12 " counts as length 2, which is
              // outside 4..20 and shows the error.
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
              // Whitespace-only input counts as empty and keeps the state error shown.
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
              // Same rule for the city field: any non-blank text hides its error.
              if (streetNumberString.isNotEmpty()) {
                  this@STY_AddAddressActivity.landmarkLabel?.visibility = View.GONE
              } else {
                  this@STY_AddAddressActivity.landmarkLabel?.visibility = View.VISIBLE
              }
          }

      })


      sixInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[5]
     sevenInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[6]
     eightInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[7]
     phoneInput = eightInclude.findViewById(R.id.baseTextInputEditText)
     // Numeric input only, so length is the only check the watcher needs to make.
     phoneInput?.inputType=InputType.TYPE_CLASS_NUMBER
     phoneError = eightInclude.findViewById<TextView>(R.id.baseTextErrorTv)
     phoneError?.text = cityNames[7]
     phoneInput?.addTextChangedListener(object : SimpleTextWatcher {
         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
             // A blank or whitespace-only number is always invalid, whatever the rule.
             if (s.toString().trim().isNotEmpty()) {
                 LogUtils.wTag("dsfddfsfffds", hasPhoneRule)
                 // A rule from the selected country takes precedence; without one, the 5 to 20
                 // length check below applies.
                 if (hasPhoneRule) {
                     // Length limits come from the rule of the selected country
                     checkPhoneRule { minLength, maxLength ->
                         if (s.toString().trim().isLengthInRange(minLength, maxLength)) {
                             phoneError?.visibility = View.GONE
                             // isPhoneValid is set only inside the rule callback, so it keeps its
                             // old value until checkPhoneRule calls back.
                             isPhoneValid = true
                         } else {
                             phoneError?.visibility = View.VISIBLE
                             isPhoneValid = false
                         }
                     }
                 } else if (s.toString().trim().isLengthInRange(5, 20)) {
                     phoneError?.visibility = View.GONE
                     isPhoneValid = true
                 } else {
                     phoneError?.visibility = View.VISIBLE
                     // Only the fallback check replaces the error text on failure. The rule path
                     // shows whatever text the label last held, initially cityNames[7].
                     phoneError?.text =
                         this@STY_AddAddressActivity.resources.getString(R.string.sty_commonbase_address_details_us_phone)
                     isPhoneValid = false
                 }
             } else {
                 phoneError?.visibility = View.VISIBLE
                 if (!hasPhoneRule) {
                     // For "ar" the empty-field message is not overwritten, so the label keeps its
                     // previous text.
                     if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") != "ar") {
                         phoneError?.text =
                             this@STY_AddAddressActivity.resources.getString(R.string.sty_commonbase_address_details_us_phone)
                     }
                 }
                 isPhoneValid = false
             }
         }
    })
        nineInclude.findViewById<TextInputLayout>(R.id.baseTextInputLayout).hint = countryNames[8]
             nineEditText = nineInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
                // The ninth field is numeric like the phone field, and its error text comes from
                // cityNames[8].
                nineEditText?.setInputType(InputType.TYPE_CLASS_NUMBER)
                 nineError = nineInclude.findViewById<TextView>(R.id.baseTextErrorTv)
                  nineError?.text = cityNames[8]
nineEditText?.addTextChangedListener(object : SimpleTextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        data2_20(s)
    }

})
     // Prefill only when adding, so an edited address keeps its loaded values. With LOGIN_TYPE
     // "2", USER_NAME is used as is. Otherwise it is used only if it contains "@".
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
         // Type 1 comes from the cart: it shows the goods header, bottom bar and constraint
         // layout, and requests cart abandon.
         1 ->{////地址add，带着cart来的
             setAppBarTitleBold(this.resources.getString(R.string.sty_cartcomponentcart_address_Add_New_Address))
             // Unchecked cast: if the extra is missing, cartSkus becomes null, and a Serializable
             // of another type throws ClassCastException here.
             cartSkus=intent.getSerializableExtra("cartCheckoutSkus") as MutableList<STY_Cart.SkusDTO>?
             giftSku = intent.getStringExtra("cartCheckoutGiftSku")
             // cartSkus and giftSku are read from the intent before these calls run.
             initGoodsTopInclude()
             addaddressGoodsTopInclude.visibility=View.VISIBLE
             // bottomInclude is nullable but must already be assigned before setEditView runs, or
             // these !! calls throw.
             bottomInclude!!.visibility=View.VISIBLE
             binding.addaddressConstraintLayout.visibility=View.VISIBLE
             requestCartAbandon()
             refreshFormLayout()
         }
         else->{
             addaddressGoodsTopInclude.visibility=View.GONE
             bottomInclude!!.visibility=View.GONE
             binding.addaddressConstraintLayout.visibility=View.GONE
             // Edit mode loads the stored address by id and does not call refreshFormLayout here.
             // Other add types refresh immediately.
             if(addressType==3){
                 setAppBarTitleBold(localizedString(R.string.sty_commonbase_pageTitle_EditAddress))
                 // If the extra is missing, a null id is passed on.
                 val addressId=intent.getStringExtra("addressEditid")
                 loadAddressDetail(addressId)
             }else {
                 setAppBarTitleBold(this.resources.getString(R.string.sty_cartcomponentcart_address_Add_New_Address))
                 refreshFormLayout()
             }
         }
     }
    }

}
