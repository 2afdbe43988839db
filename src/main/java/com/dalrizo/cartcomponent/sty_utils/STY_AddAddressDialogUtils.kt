/*
 * Builds and drives a bottom-sheet address form. showAddressDialog records the target index and
 * mode. When the dialog's view is created, bindForm wires each input row through field; fillForm
 * then copies a stored address in when editing, and updateFieldVisibility chooses the
 * selector-based or the typed layout. Text watchers and the outside handlers keep this instance's
 * valid flags, ids and region flags current, the handlers reaching private state through the
 * companion's accessors. Street suggestions come from triggerSearch and triggerRetrieve, which
 * query an address lookup service with the loqate_key from the cached settings.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrizo.cartcomponent.R
import com.dalrizo.cartcomponent.databinding.StyCartcomponentcartDialogEditOrNewAddressBinding
import com.dalrizo.cartcomponent.sty_cartUi.sty_adapter.STY_AddAddressSearchAdapter
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTextinputBaseBinding
import com.dalrizo.commonbase.sty_extension.isLengthInRange
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringCallback
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_NiceDialog
import com.dalrizo.commonbase.sty_nicedialog.STY_ViewConvertListener
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_AddressSelectDialog.DataTabPage
import com.dalrizo.commonbase.sty_utils.STY_AddressSelectDialog.DataType
import com.dalrizo.commonbase.sty_utils.STY_CheckPhoneNumUtils
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse
import com.dalrizo.commonbase.sty_utils.STY_ListDataSaveUtil
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_SearchItemsDTO
import app.login.InputValidator
import app.settings.cache.ResponseSettingsCache
import com.lzy.okgo.model.HttpParams
import textwatcher.SimpleTextWatcher

/**
 * The add / edit address dialog of a guest's address book (STY_UnloginAddressBookDialog), on the form of
 * R.layout.sty_cartcomponentcart_dialog_edit_or_new_address. Its save checks the form by its own rules
 * (checkInputs), has the shop server check the address (address/valid), and AddressSubmitCallback then keeps it in
 * the device's address list ("listDataSave").
 */
class STY_AddAddressDialogUtils {
    /**
     * Set in showAddressDialog before the dialog builds its view. field reads its hints through
     * it, so bindForm cannot run any earlier.
     */
    lateinit var appContext: Context
    /**
     * The open dialog, recorded when its view is created. The back button dismisses it.
     */
    var dialog: STY_BaseNiceDialog? = null
    var selectionCallback: ((Boolean) -> Unit)? = null
        private set
    /** true when adding (the new address goes first in the list), false when editing the one at selectedIndex. */
    var isListDataLoaded = false
    var selectedIndex = 0

    var countryEditText: TextView? = null
    var stateEditText: TextView? = null
    var cityEditText: TextView? = null
    var districtEditText: TextView? = null
    var emailEditText: EditText? = null
    var firstNameEditText: EditText? = null
    var lastNameEditText: EditText? = null
    var phoneEditText: EditText? = null
    var houseNumberEditText: EditText? = null
    var usStateEditText: EditText? = null
    var usCityEditText: EditText? = null
    var postcodeEditText: EditText? = null
    var address1Group: View? = null
    var address2Group: View? = null
    var landmarkGroup: View? = null
    var altPhoneGroup: View? = null
    lateinit var defaultSwitch: SwitchCompat
    var loginAddressLayout: View? = null
    var emailErrorTv: TextView? = null
    var firstNameErrorTv: TextView? = null
    var lastNameErrorTv: TextView? = null
    var phoneErrorTv: TextView? = null
    var altPhoneErrorTv: TextView? = null

    /**
     * Empty until a country is picked or an address is loaded. An empty id fails checkInputs and
     * stops street suggestions; together with the app language, it also decides which layout
     * updateFieldVisibility shows.
     */
    var countryId = ""
    var stateId = ""
    var cityId = ""
    var districtId = ""
    /**
     * Sent as both Countries and Origin to the suggestion search.
     */
    var isoCode3 = ""
    var countryIso2 = ""
        private set
    /**
     * Chooses which state and city fields are read and checked: the selector-filled ones when
     * true, the typed ones otherwise.
     */
    var isMiddleEast = false

    /**
     * True when the stored address has a district. The district row is then shown and must be
     * filled.
     */
    private var districtRequired = false
    /**
     * The selector's tabs. runPhoneCheckWith takes the first page as the country. This is null
     * until an address is loaded or the selector sets it, and country-rule phone checks do not run
     * in the meantime.
     */
    private var dataTabPages: MutableList<DataTabPage<*>>? = null
    /**
     * These flags are kept by the text watchers and the phone handlers, and checkInputs tests
     * them. All start false except the optional alternative phone, so a new form fails until every
     * required field has been typed.
     */
    private var emailValid = false
    private var firstNameValid = false
    private var lastNameValid = false
    private var phoneValid = false
    private var altPhoneValid = true
    /**
     * The street text last filled in from a loaded address or a picked suggestion. The street
     * watcher skips the search when the text equals it, so filling the field does not reopen the
     * suggestions.
     */
    private var lastSearchText = ""
    private var binding: StyCartcomponentcartDialogEditOrNewAddressBinding? = null
    /**
     * Shared with the suggestion adapter. triggerSearch refills this same list in place and then
     * notifies the adapter, so the list must not be replaced.
     */
    private val searchItems = mutableListOf<STY_SearchItemsDTO.SearchItemsIdDTO>()

    fun setSelectionCallback(callback: (Boolean) -> Unit) { selectionCallback = callback }
    fun setCountryIso2(code: String) { countryIso2 = code }
    fun setEmailValid(valid: Boolean) { emailValid = valid }
    fun setFirstNameValid(valid: Boolean) { firstNameValid = valid }
    fun setLastNameValid(valid: Boolean) { lastNameValid = valid }
    fun setPhoneValid(valid: Boolean) { phoneValid = valid }
    fun setAltPhoneValid(valid: Boolean) { altPhoneValid = valid }
    fun setLastSearchText(text: String) { lastSearchText = text }

    /** Opens the form: empty to add (isAdd), or filled from the device's address at index to edit it. */
    fun showAddressDialog(fragmentManager: FragmentManager, context: Context, activity: AppCompatActivity, index: Int, isAdd: Boolean) {
        appContext = context.applicationContext
        selectedIndex = index
        isListDataLoaded = isAdd
        STY_NiceDialog.init().setLayoutId(R.layout.sty_cartcomponentcart_dialog_edit_or_new_address)
            .setConvertListener(object : STY_ViewConvertListener() {
                // Runs once the dialog's view exists. binding and the edit-text fields are null
                // before this point.
                override fun convertView(holder: ViewHolder, dialog: STY_BaseNiceDialog) {
                    this@STY_AddAddressDialogUtils.dialog = dialog
                    bindForm(holder, activity, isAdd)
                    if (!isAdd) {
                        // An index out of range leaves the form empty, as if adding.
                        STY_ListDataSaveUtil(context, "listDataSave").getDataList<STY_AddressDTO>("listDataSaveData")
                            .getOrNull(index)?.let { fillForm(activity, it) }
                    }
                    // Called after fillForm, so a loaded country decides the layout.
                    updateFieldVisibility()
                }
            }).setDimAmount(0.3f).setGravity(Gravity.BOTTOM).show(fragmentManager)
    }

    /**
     * Prepares one shared text-input row. The hint is set, the dropdown arrow is hidden, and the
     * error message is set but hidden until a check shows it. Returns the row's edit text.
     */
    private fun field(include: StyCommonbaseActivityTextinputBaseBinding, hint: Int, error: Int): EditText {
        include.inputLayout.hint = appContext.getString(hint)
        include.dropDown.visibility = View.GONE
        include.errorText.setText(error)
        include.errorText.visibility = View.GONE
        return include.editText
    }

    private fun bindForm(holder: ViewHolder, activity: AppCompatActivity, isAdd: Boolean) {
        val b = StyCartcomponentcartDialogEditOrNewAddressBinding.bind(holder.convertView)
        binding = b
        b.dialogActivityName.setText(if (isAdd) R.string.sty_cartcomponentcart_address_Add_New_Address else R.string.sty_commonbase_pageTitle_EditAddress)
        b.dialogActivityBack.setOnClickListener { dialog?.dismiss() }
        loginAddressLayout = b.loginAddressLayout
        // The sign-in prompt is shown only to guests.
        loginAddressLayout?.visibility = if (STY_GlobalFunc.hasLogin()) View.GONE else View.VISIBLE
        b.addressLogin.setOnClickListener { STY_GlobalFunc.isLoginAndGo(activity, ViewClickResultHandler(this)) }

        emailEditText = field(b.includeActivityTextinputAddress, R.string.sty_commonbase_emailus_Email_Address, R.string.sty_commonbase_login_valid_email_address)
        emailErrorTv = b.includeActivityTextinputAddress.errorText
        emailEditText?.addTextChangedListener(EmailTextWatcher(this))
        firstNameEditText = field(b.includeFirstName, R.string.sty_cartcomponentcart_newaddress_first_Name, R.string.sty_cartcomponentcart_guestaddr_name_length)
        firstNameErrorTv = b.includeFirstName.errorText
        firstNameEditText?.addTextChangedListener(NameTextWatcher(this))
        lastNameEditText = field(b.includeLastName, R.string.sty_commonbase_newaddress_Last_Name, R.string.sty_cartcomponentcart_guestaddr_name_length)
        lastNameErrorTv = b.includeLastName.errorText
        lastNameEditText?.addTextChangedListener(SurnameTextWatcher(this))

        // country, and the middle-east state / city / district, are picked in the address selector
        val pick = View.OnClickListener {
            STY_LimitResponse("STY_AddressSelectDialog", 1000L).go(AddressSelectorLimitHandler(activity, this, holder))
        }
        countryEditText = field(b.oneInclude, R.string.sty_cartcomponentcart_address_country_region, R.string.sty_commonbase_addressbook_errortips_countryRegion)
        b.oneInclude.dropDown.visibility = View.VISIBLE
        // Not focusable, so a tap opens the selector instead of a keyboard.
        countryEditText?.isFocusable = false
        stateEditText = field(b.twoInclude, R.string.sty_cartcomponentcart_address_state_province, R.string.sty_cartcomponentcart_address_please_selec_state)
        cityEditText = field(b.threeInclude, R.string.sty_cartcomponentcart_address_city, R.string.sty_cartcomponentcart_address_please_selec_city)
        districtEditText = field(b.fourInclude, R.string.sty_commonbase_addressselect_District, R.string.sty_cartcomponentcart_address_district)
        // Hidden until a district is required; fillForm shows it then.
        b.fourInclude.root.visibility = View.GONE
        for (picked in listOf(countryEditText, stateEditText, cityEditText, districtEditText)) picked?.setOnClickListener(pick)

        usStateEditText = field(b.usStateProvince, R.string.sty_cartcomponentcart_address_state_province, R.string.sty_cartcomponentcart_address_us_please_selec_state)
        usCityEditText = field(b.usCity, R.string.sty_cartcomponentcart_address_city, R.string.sty_cartcomponentcart_address_us_please_selec_city)
        postcodeEditText = field(b.postCodeInclude, R.string.sty_commonbase_postal_code, R.string.sty_commonbase_postal_code_characters)
        houseNumberEditText = field(b.HouseNumberInclude, R.string.sty_commonbase_house_number, R.string.sty_commonbase_house_numbers)

        val address1 = field(b.fiveInclude, R.string.sty_commonbase_newaddress_Street_name_and_No, R.string.sty_commonbase_addressbook_errortips_street)
        address1Group = b.fiveInclude.root
        address1.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString().trim()
                // The error shows while the trimmed street is outside 3 to 100 characters.
                b.fiveInclude.errorText.visibility = if (text.isLengthInRange(3, 100)) View.GONE else View.VISIBLE
                // suggestions once a country is picked; not for the text a picked suggestion filled in
                if (text != lastSearchText && countryId.isNotEmpty() && text.isLengthInRange(1, 35)) triggerSearch(text, "")
                else b.addressSearchRecyclerView.visibility = View.GONE
            }
        })
        b.addressSearchRecyclerView.layoutManager = LinearLayoutManager(activity)
        b.addressSearchRecyclerView.adapter =
            STY_AddAddressSearchAdapter(R.layout.sty_cartcomponentcart_item_addaddress, searchItems, AddressPickListener(this))
        b.addressSearchRecyclerView.visibility = View.GONE
        // Building/floor and landmark are optional. Their rows get no watcher and no check, and
        // submit reads them through their groups.
        field(b.sixInclude, R.string.sty_cartcomponentcart_address_building_floor, R.string.sty_cartcomponentcart_address_building_floor)
        address2Group = b.sixInclude.root
        field(b.sevenInclude, R.string.sty_commonbase_newaddress_Landmark_Nearby, R.string.sty_commonbase_newaddress_Landmark_Nearby)
        landmarkGroup = b.sevenInclude.root

        phoneEditText = field(b.eightInclude, R.string.sty_cartcomponentcart_address_phone_number, R.string.sty_commonbase_address_details_us_phone)
        phoneErrorTv = b.eightInclude.errorText
        // Numeric keyboard only.
        phoneEditText?.inputType = InputType.TYPE_CLASS_NUMBER
        phoneEditText?.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = checkPhone(activity, s)
        })
        val altPhone = field(b.nineInclude, R.string.sty_cartcomponentcart_newaddress_alternative_phone_number, R.string.sty_commonbase_address_details_us_phone)
        altPhoneGroup = b.nineInclude.root
        altPhoneErrorTv = b.nineInclude.errorText
        altPhone.inputType = InputType.TYPE_CLASS_NUMBER
        altPhone.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // optional: only a number that is given is checked against the country's rule
                if (s.toString().trim().isEmpty()) {
                    altPhoneValid = true
                    altPhoneErrorTv?.visibility = View.GONE
                } else {
                    // With no country page yet, no check runs, and the flag keeps its last value.
                    runPhoneCheckWith(this@STY_AddAddressDialogUtils) { id, _ ->
                        STY_CheckPhoneNumUtils.checkWithCountryId(activity, id, s.toString().trim(), OptionalPhoneValidationHandler(this@STY_AddAddressDialogUtils))
                    }
                }
            }
        })
        defaultSwitch = b.mecomponentSwitch
        // The button reuses the Save string.
        b.orderTotalPayNow.setText(R.string.sty_cartcomponentcart_confirmation_cart_Save)
        b.orderTotalPayNow.setOnClickListener { submit(activity) }
    }

    /** Middle-east countries (and, before a country is picked, the Arabic app) check a number by the country's rule; others by its length. */
    private fun checkPhone(activity: AppCompatActivity, s: CharSequence?) {
        val text = s.toString().trim()
        // For example, with no country picked and app language ar, the number goes to the country
        // check, and that check runs only once dataTabPages holds a country. Until then,
        // phoneValid keeps its last value.
        if (text.isNotEmpty() && (isMiddleEast || (countryId.isEmpty() && STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar"))) {
            runPhoneCheckWith(this, CountryPhoneCheckHandler(activity, s, this))
        } else if (text.isLengthInRange(4, 20)) {
            phoneErrorTv?.visibility = View.GONE
            phoneValid = true
        } else {
            phoneErrorTv?.visibility = View.VISIBLE
            phoneErrorTv?.text = activity.getString(R.string.sty_commonbase_address_details_us_phone)
            phoneValid = false
        }
    }

    private fun fillForm(activity: AppCompatActivity, a: STY_AddressDTO) {
        // Stored ids are numbers. A district id of 0 or less means there is no district, so that
        // row stays hidden and optional.
        countryId = a.country_id.toString()
        stateId = a.state_id.toString()
        cityId = a.city_id.toString()
        districtId = if (a.district_id > 0) a.district_id.toString() else ""
        districtRequired = a.district_id > 0
        isMiddleEast = a.middle_east
        isoCode3 = a.country?.iso_code_3 ?: ""
        countryIso2 = a.country?.iso_code_2 ?: ""
        dataTabPages = mutableListOf()
        // Rebuilds the selector's tabs from the stored ids, skipping any that are 0 or less, so
        // the selector reopens on the saved choice with the country first. For example, country 5,
        // state 12 and city 0 give two pages.
        listOf(DataType.Country to a.country_id, DataType.State to a.state_id, DataType.City to a.city_id, DataType.District to a.district_id)
            .filter { it.second > 0 }
            .forEach { (type, id) -> dataTabPages?.add(DataTabPage<Any>(type).apply { selectItemId = id }) }
        // setText fires the text watchers, so the email, the names and the phone get their valid
        // flags from the loaded values.
        emailEditText?.setText(a.email)
        firstNameEditText?.setText(a.firstname)
        lastNameEditText?.setText(a.lastname)
        countryEditText?.text = a.country?.name
        if (a.middle_east) {
            stateEditText?.text = a.state
            cityEditText?.text = a.city
        } else {
            usStateEditText?.setText(a.state)
            usCityEditText?.setText(a.city)
        }
        districtEditText?.text = a.district
        binding?.fourInclude?.root?.visibility = if (districtRequired) View.VISIBLE else View.GONE
        postcodeEditText?.setText(a.postcode)
        houseNumberEditText?.setText(a.house_num)
        // Set before the street text, so its watcher treats the loaded street as already searched
        // and shows no suggestions.
        lastSearchText = a.address_1
        binding?.fiveInclude?.editText?.setText(a.address_1)
        binding?.sixInclude?.editText?.setText(a.address_2)
        binding?.sevenInclude?.editText?.setText(a.landmark)
        binding?.nineInclude?.editText?.setText(a.alt_phone)
        phoneEditText?.setText(a.phone)
        // Re-validates the loaded phone by the country's rule. Numbers for other countries get
        // their length check from the watcher that setText fires.
        if (isMiddleEast) {
            runPhoneCheckWith(this) { id, _ ->
                STY_CheckPhoneNumUtils.checkWithCountryId(activity, id, a.phone, ViewDataPhoneValidationHandler(this))
            }
        }
        defaultSwitch.isChecked = a.default
    }

    /** Middle-east countries take state and city from the selector and a house number; the others type state, city and postcode (Germany a house number too). */
    fun updateFieldVisibility() {
        val b = binding ?: return
        // Before any country is chosen, the app language decides: an ar-language app opens on the
        // selector fields.
        val regions = isMiddleEast || (countryId.isEmpty() && STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar")
        for (v in listOf(b.twoInclude, b.threeInclude, b.nineInclude, b.sevenInclude)) v.root.visibility = if (regions) View.VISIBLE else View.GONE
        for (v in listOf(b.usStateProvince, b.usCity, b.postCodeInclude)) v.root.visibility = if (regions) View.GONE else View.VISIBLE
        // The house number row is shown for middle-east countries and for DE.
        b.HouseNumberInclude.root.visibility = if (regions || countryIso2 == "DE") View.VISIBLE else View.GONE
    }

    private fun submit(activity: AppCompatActivity) {
        // Every field's error is shown first, and nothing is sent unless all of them pass.
        if (!checkInputs(this)) return
        val text = { v: TextView? -> v?.text.toString().trim() }
        // Optional rows are read through the inner edit text of their group, found by id.
        val inGroup = { v: View? -> text(v?.findViewById(R.id.baseTextInputEditText)) }
        val map = HashMap<String, String>().apply {
            put("email", text(emailEditText))
            put("firstname", text(firstNameEditText))
            put("lastname", text(lastNameEditText))
            put("country_id", countryId)
            put("country", text(countryEditText))
            if (stateId.isNotEmpty()) put("state_id", stateId)
            if (cityId.isNotEmpty()) put("city_id", cityId)
            if (districtId.isNotEmpty()) put("district_id", districtId)
            put("phone", text(phoneEditText))
            if (isMiddleEast) {
                put("state", text(stateEditText))
                put("city", text(cityEditText))
                put("house_num", text(houseNumberEditText))
                // Middle-east addresses have no postcode field shown, so a fixed "0000" is sent
                // for them.
                put("postcode", "0000")
            } else {
                put("state", text(usStateEditText))
                put("city", text(usCityEditText))
                put("postcode", text(postcodeEditText))
                // Only DE sends a typed house number outside the middle-east layout.
                if (countryIso2 == "DE") put("house_num", text(houseNumberEditText))
            }
            if (text(districtEditText).isNotEmpty()) put("district", text(districtEditText))
            put("address_1", inGroup(address1Group))
            put("address_2", inGroup(address2Group))
            put("landmark", inGroup(landmarkGroup))
            put("alt_phone", inGroup(altPhoneGroup))
            // Booleans are sent as the strings "true" or "false".
            put("default", defaultSwitch.isChecked.toString())
            put("middle_east", isMiddleEast.toString())
        }
        STY_BaseApi.post(STY_Api.restAddressValid, map, AddressSubmitCallback(activity, this, activity), null)
    }

    /** Address suggestions for the typed text (or the addresses inside the suggestion container), shown under the street field. */
    fun triggerSearch(text: String, container: String) {
        val params = HttpParams()
        // Asks for at most 7 suggestions. A non-empty container asks for the addresses inside a
        // suggestion instead of a free-text match.
        params.put("Countries", isoCode3)
        params.put("Limit", "7")
        params.put("Text", text)
        params.put("Origin", isoCode3)
        params.put("Key", ResponseSettingsCache.responseSettingsProvider.value?.loqate_key)
        if (container.isNotEmpty()) params.put("Container", container)
        STY_BaseApi.getSearchData("/Capture/Interactive/Find/v1.00/json3ex.ws", params, object : STY_StringCallback() {
            override fun successFul(response: String?) {
                // Cleared in place on each answer, so the new result replaces the old one. A null
                // result leaves the list empty and hidden.
                searchItems.clear()
                STY_JsonUtils.StringToObject(response, STY_SearchItemsDTO::class.java)?.items?.let { searchItems.addAll(it) }
                binding?.addressSearchRecyclerView?.visibility = if (searchItems.isEmpty()) View.GONE else View.VISIBLE
                binding?.addressSearchRecyclerView?.adapter?.notifyDataSetChanged()
            }
        }, null)
    }

    /** Fills the street, state, city and postcode from the picked suggestion. */
    fun triggerRetrieve(id: String) {
        val params = HttpParams()
        params.put("Id", id)
        params.put("Key", ResponseSettingsCache.responseSettingsProvider.value?.loqate_key)
        STY_BaseApi.getSearchData("/Capture/Interactive/Retrieve/v1.00/json3ex.ws", params, object : STY_StringCallback() {
            override fun successFul(response: String?) {
                // Only the first returned item is used.
                STY_JsonUtils.StringToObject(response, STY_SearchItemsDTO::class.java)?.items?.firstOrNull()?.let {
                    // Recorded before the street is set, so the street watcher does not search
                    // again for the text it has just received.
                    lastSearchText = it.line1 ?: ""
                    binding?.fiveInclude?.editText?.setText(it.line1)
                    // Building/floor is overwritten only when the result has a line2.
                    if (!it.line2.isNullOrEmpty()) binding?.sixInclude?.editText?.setText(it.line2)
                    usStateEditText?.setText(it.provinceName)
                    usCityEditText?.setText(it.city)
                    postcodeEditText?.setText(it.postalCode)
                }
                // Hidden even when nothing came back.
                binding?.addressSearchRecyclerView?.visibility = View.GONE
            }
        }, null)
    }

    /** Reached through the utils they are handed, as the selector's and the phone checks' handlers do. */
    companion object {
        fun getDataTabPages(u: STY_AddAddressDialogUtils) = u.dataTabPages
        fun setDataTabPages(u: STY_AddAddressDialogUtils, pages: MutableList<DataTabPage<*>>) { u.dataTabPages = pages }
        fun getCountryEditText(u: STY_AddAddressDialogUtils) = u.countryEditText
        /**
         * Returns the state field the current layout uses: the selector one for middle-east
         * countries, the typed one otherwise.
         */
        fun getStateEditText(u: STY_AddAddressDialogUtils): TextView? = if (u.isMiddleEast) u.stateEditText else u.usStateEditText
        fun getCityEditText(u: STY_AddAddressDialogUtils) = u.cityEditText
        fun getDistrictEditText(u: STY_AddAddressDialogUtils) = u.districtEditText
        fun getPhoneEditText(u: STY_AddAddressDialogUtils) = u.phoneEditText
        fun getPhoneErrorTv(u: STY_AddAddressDialogUtils) = u.phoneErrorTv
        fun getAltPhoneErrorTv(u: STY_AddAddressDialogUtils) = u.altPhoneErrorTv
        fun getCountryId(u: STY_AddAddressDialogUtils) = u.countryId
        fun setCountryId(u: STY_AddAddressDialogUtils, id: String) { u.countryId = id }
        fun setStateId(u: STY_AddAddressDialogUtils, id: String) { u.stateId = id }
        fun setCityId(u: STY_AddAddressDialogUtils, id: String) { u.cityId = id }
        fun setDistrictId(u: STY_AddAddressDialogUtils, id: String) { u.districtId = id }
        fun setDistrictRequired(u: STY_AddAddressDialogUtils, required: Boolean) { u.districtRequired = required }
        fun isMiddleEast(u: STY_AddAddressDialogUtils) = u.isMiddleEast
        fun setMiddleEast(u: STY_AddAddressDialogUtils, middleEast: Boolean) { u.isMiddleEast = middleEast }
        fun getIsoCode3(u: STY_AddAddressDialogUtils) = u.isoCode3
        fun setCountryIso3(u: STY_AddAddressDialogUtils, code: String) { u.isoCode3 = code }
        fun setPhoneValid(u: STY_AddAddressDialogUtils, valid: Boolean) { u.phoneValid = valid }

        /** Runs the check with the picked country's id and name; with no country picked it doesn't run. */
        fun runPhoneCheckWith(u: STY_AddAddressDialogUtils, check: (Int, String) -> Unit) {
            val country = u.dataTabPages?.firstOrNull() ?: return
            // A negative selected id on the first page means no country is picked, so the check is
            // skipped.
            if (country.selectItemId >= 0) check(country.selectItemId, country.title)
        }

        /** Shows the error of each missing or wrong field; true only when every field passes. */
        fun checkInputs(u: STY_AddAddressDialogUtils): Boolean {
            // Without a built form, nothing can pass.
            val b = u.binding ?: return false
            var ok = true
            // Every check runs and none returns early, so all failing fields show their errors
            // together.
            fun require(valid: Boolean, error: TextView?) {
                error?.visibility = if (valid) View.GONE else View.VISIBLE
                if (!valid) ok = false
            }
            fun filled(v: TextView?) = v?.text.toString().trim().isNotEmpty()
            require(u.emailValid, u.emailErrorTv)
            require(u.firstNameValid, u.firstNameErrorTv)
            require(u.lastNameValid, u.lastNameErrorTv)
            require(u.countryId.isNotEmpty() && filled(u.countryEditText), b.oneInclude.errorText)
            if (u.isMiddleEast) {
                require(filled(u.stateEditText), b.twoInclude.errorText)
                require(filled(u.cityEditText), b.threeInclude.errorText)
            } else {
                require(filled(u.usStateEditText), b.usStateProvince.errorText)
                require(filled(u.usCityEditText), b.usCity.errorText)
                // The postcode is checked only in the typed layout, and must be 4 to 20
                // characters.
                require(u.postcodeEditText?.text.toString().trim().isLengthInRange(4, 20), b.postCodeInclude.errorText)
                // DE also needs a house number with at least one digit.
                if (u.countryIso2 == "DE") require(InputValidator.containsDigit(u.houseNumberEditText?.text.toString().trim()), b.HouseNumberInclude.errorText)
            }
            // The district must be filled only when districtRequired is true.
            require(!u.districtRequired || filled(u.districtEditText), b.fourInclude.errorText)
            require(b.fiveInclude.editText.text.toString().trim().isLengthInRange(3, 100), b.fiveInclude.errorText)
            require(u.phoneValid, u.phoneErrorTv)
            require(u.altPhoneValid, u.altPhoneErrorTv)
            return ok
        }
    }
}
