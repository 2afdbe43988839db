package com.dalrizo.mecomponent.sty_activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.textfield.TextInputEditText
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_AddAddressSearchAdapter
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_model.STY_CartShippingAddressDTO
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityNewAddaddressBinding
import com.dalrizo.mecomponent.sty_adapter.STY_ShippingAddRessAdapter
import com.dalrizo.mecomponent.sty_net.STY_NetAddressBook
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog.DataTabPage
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog.DataType
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_SearchItemsDTO
import java.util.ArrayList

@Route(path = "/me/addressEdit")
class STY_AddAddressActivity : STY_BaseAppActivity() {

    var shippingAdapter: STY_ShippingAddRessAdapter? = null

    var searchAdapter: STY_AddAddressSearchAdapter? = null

    private var isFormChanged = false

    private var editAddressId: String? = null

    private var firstNameTip: TextView? = null

    private var lastNameTip: TextView? = null

    private var firstName: TextInputEditText? = null

    private var lastName: TextInputEditText? = null

    private lateinit var threeInclude: RelativeLayout

    private var phoneTip: TextView? = null

    private lateinit var fourInclude: RelativeLayout

    private lateinit var fiveInclude: RelativeLayout

    private var countryTip: TextView? = null

    private var stateTip: TextView? = null

    private var cityTip: TextView? = null

    private var postcodeTip: TextView? = null

    private var addressTip: TextView? = null

    private var countryInput: TextInputEditText? = null

    private var isDomesticMode = false

    private var stateInput: TextInputEditText? = null

    private var isAddressChecked = false

    private var cityInput: TextInputEditText? = null

    private var districtInput: TextInputEditText? = null

    private var streetInput: TextInputEditText? = null

    private var phoneInput: TextInputEditText? = null

    var byLoadFromIntentData = false

    private lateinit var sixInclude: RelativeLayout

    private lateinit var binding: StyMecomponentActivityNewAddaddressBinding

    private lateinit var sevenInclude: RelativeLayout

    private var cityInputAlt: TextInputEditText? = null

    private var dataTabPages: MutableList<DataTabPage<*>>? = null

    private lateinit var nineInclude: RelativeLayout

    private var postcodeInput: TextInputEditText? = null

    private var areaInput: TextInputEditText? = null

    private var searchLayout: RelativeLayout? = null

    private lateinit var houseNumberInclude: RelativeLayout

    private lateinit var twoInclude: RelativeLayout

    val countryNames: MutableList<String> = ArrayList()

    val stateNames: MutableList<String> = ArrayList()

    val cityNames: MutableList<String> = ArrayList()

    val cartAddresses: MutableList<STY_CartShippingAddressDTO> = ArrayList()

    val searchItemIds: MutableList<STY_SearchItemsDTO.SearchItemsIdDTO> = ArrayList()

    val defaultFlags: MutableList<Boolean> = ArrayList()

    private var areaCode: String = ""

    private var cartSkus: MutableList<STY_Cart.SkusDTO>? = ArrayList()

    private var isoCode3: String = ""

    private var selectedCountryName: String = ""

    var isoCode2: String = ""

    /** Hides the address search list once the input loses focus. */
    fun onSearchInputFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            binding.addressSearchRecyclerView.visibility = View.GONE
        }
    }

    /** Opens the address selector dialog, throttled through STY_LimitResponse. */
    fun uiBtnOpenAddressSelector() {
        // Taps are keyed by the dialog name with a 1000 ms window, so repeated taps inside that
        // window should not stack several selector dialogs.
        STY_LimitResponse("STY_AddressSelectDialog", 1000L).go {
            STY_AddressSelectDialog.show(
                this@STY_AddAddressActivity as AppCompatActivity,
                dataTabPages
            ) { pages ->
                dataTabPages = pages
            }
        }
    }

    fun addAddress(bean: STY_AddressDTO) {
        STY_NetAddressBook.netAddAddress(bean, this) t@{ i, s ->
            logWtf("创建完成，通知刷新")
            // setResult must run before finish so the caller receives RESULT_OK; both run on the
            // main thread because the network callback may arrive off it.
            STY_MyCoroutineScope().runWithMain {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    fun updateAddress(bean: STY_AddressDTO) {
        // The id is read from the "addressEditid" intent extra, not from editAddressId.
        STY_NetAddressBook.netUpdateAddress(intent.getStringExtra("addressEditid") ?: "", bean, this) t@{ i, s, _bl ->
            logWtf("更新完成，通知刷新")
            STY_MyCoroutineScope().runWithMain t1@{
                finish()
            }
        }
    }

    /**
     * 加载指定地址详情，并把每个 id / 省市区字符串恢复到表单。
     */
    fun loadAddressDetail(addressId: String?) {
        // A null id loads nothing and leaves the form as it is.
        addressId?.let {
            STY_NetAddressBook.netAddressDetail(it, this) { bean, string ->
                bean?.let {
                    // Tabs are rebuilt from scratch and added in Country, State, City, District
                    // order so they follow the region hierarchy. An id of zero or less means that
                    // level is unset, and the list stops being built at no level; later levels can
                    // still be added.
                    dataTabPages = mutableListOf()

                    if (bean.country_id > 0)
                        dataTabPages?.add(
                            DataTabPage(DataType.Country).apply {
                                selectItemId = bean.country_id
                                // The name is written only if mapItemTitle already has an entry
                                // for this id; otherwise the lookup yields null and nothing is
                                // set.
                                mapItemTitle[selectItemId]?.name = bean.country?.name ?: ""
                            })
                    if (bean.state_id > 0)
                        dataTabPages?.add(
                            DataTabPage(DataType.State).apply {
                                selectItemId = bean.state_id
                                mapItemTitle[selectItemId]?.name = bean.state
                            })
                    if (bean.city_id > 0)
                        dataTabPages?.add(
                            DataTabPage(DataType.City).apply {
                                selectItemId = bean.city_id
                                mapItemTitle[selectItemId]?.name = bean.city
                            })
                    if (bean.district_id > 0)
                        dataTabPages?.add(
                            DataTabPage(DataType.District).apply {
                                selectItemId = bean.district_id
                                mapItemTitle[selectItemId]?.name = bean.district
                            })



                    // With no stored email, login type "2" copies USER_NAME as is; any other login
                    // type copies it only if it contains "@", so a plain user name never lands in
                    // the email field.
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
                    // provinceInput/cityInputAlt. This must agree with isDomesticMode below.
                    if (bean.country?.middle_east == true) {
                        stateInput?.setText(bean.state)
                        cityInput?.setText(bean.city)
                    } else {
                        provinceInput?.setText(bean.state)
                        cityInputAlt?.setText(bean.city)
                    }
                    districtInput?.setText(bean.district)
                    // Every include uses the same inner id baseTextInputEditText, so the lookup
                    // must be scoped to its include view.
                    fiveInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).setText(bean.address_1)
                    sixInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).setText(bean.address_2)
                    sevenInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).setText(bean.landmark)
                    nineInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).setText(bean.alt_phone)
                    houseNumberInclude.findViewById<TextInputEditText>(R.id.baseTextInputEditText).setText(bean.house_num)
                    binding.mecomponentSwitch?.isChecked = bean.default
                    // A missing country counts as non-domestic.
                    isDomesticMode = bean.country?.middle_east ?: false
                    val bindID = bean.country_id.toString().trim().toString()
                    selectedStateId = bindID
                    isoCode3 = bean.country?.iso_code_3.toString().trim().toString()
                    isoCode2 = bean.country?.iso_code_2.toString().trim().toString()
                    LogUtils.wTag("asdddsdsadsadsa", isoCode3)

                    // These flags and byLoadFromIntentData must be set before refreshFormLayout so
                    // the refresh treats the form as freshly loaded rather than user-edited.
                    isAllInputEmpty = true
                    isFieldValid = false

                    /*刷新表单*/
                    byLoadFromIntentData = true
                    refreshFormLayout()
                }
            }
        }
    }

}
