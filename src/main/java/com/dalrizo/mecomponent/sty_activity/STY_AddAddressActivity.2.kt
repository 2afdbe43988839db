package com.dalrizo.mecomponent.sty_activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.textfield.TextInputEditText
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getResString
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_model.STY_CountryDTO
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivityNewAddaddressBinding

@Route(path = "/me/addressEdit")
open class STY_AddAddressActivity : STY_BaseAppActivity()
{
    private lateinit var binding: StyMecomponentActivityNewAddaddressBinding

    private var arrowIcon: ImageView? = null
    private var countryInput: TextInputEditText? = null
    private var firstName: TextInputEditText? = null

    private var lastName: TextInputEditText? = null



    private var addressInput: TextInputEditText? = null

    private var phoneInput: TextInputEditText? = null

    private var cityInput: TextInputEditText? = null

    private var stateInput: TextInputEditText? = null
    private var cityInputAlt: TextInputEditText? = null

    private var houseNumberInput: TextInputEditText? = null

    private var districtInput: TextInputEditText? = null


    private var postcodeInput: TextInputEditText? = null

    private var addressLine1Input: TextInputEditText? = null

    private var emailLayout: RelativeLayout? = null

    /**
     * Only gates the district checks on the scroll-to-error path.
     */
    private var districtRequired = false
    /**
     * Read when submit fails to choose which field to scroll to; for hasAltPhoneError and
     * hasHouseNumberError, true marks the failing field.
     */
    private var isFirstNameValid = false
    private var isLastNameValid = false
    private var isEmailValid = false
    private var isPhoneValid = false
    private var isAddressValid = false
    private var hasAltPhoneError = false
    private var hasHouseNumberError = false

    /**
     * True while the order summary list is expanded.
     */
    private var isSearchMode = false


    private var orderListLayout: LinearLayout? = null
    private var summaryToggleText: TextView? = null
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

    private lateinit var addaddressGoodsTopInclude: LinearLayout
    /**
     * 1 and 2 add a new address on submit for a logged-in user; any other value updates.
     */
    private var addressType = 0
    private var isDomesticMode = false// 收货地址是否 中东 AE
    private var editMode = false

    /**
     * Selection ids kept as strings: detailAddress is sent as state_id, addressTag as district_id,
     * and cacheKey as the country's iso_code_3. "-1" in detailAddress or cityId means none
     * selected.
     */
    private var countryId = ""
    private var addressTag = ""
    private var cacheKey = ""
    private var detailAddress = ""
    private var cityId = ""
    /**
     * Only "DE" changes the payload: outside domestic mode it adds house_num and sets iso_code_2.
     */
    private var countryCode = ""

    /**
     * The click handler lives in the companion and receives the activity explicitly, so every
     * field it touches is read through that instance.
     */
    companion object {
         /*点击事件*/
        @JvmStatic
        fun handleViewClick(activity: STY_AddAddressActivity, vId: View) {
            // Matches the clicked view by identity against the activity's own views; a view not
            // listed here is ignored. On submit, binding and the include layouts must already be
            // set, or the lateinit access throws.
            when (vId) {
                // Flips isSearchMode first, then sets the order list visibility, arrow icon and
                // label from it, so all three agree after any click.
                activity.arrowIcon -> {
                    LogUtils.wTag("Dasdasddadsaads", activity.isSearchMode)
                    activity.isSearchMode = !activity.isSearchMode
                    if (activity.isSearchMode) {
                        activity.orderListLayout?.visibility = View.VISIBLE
                        activity.arrowIcon?.setBackgroundResource(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_up)
                        activity.summaryToggleText?.text = getResString(activity,R.string.sty_cartcomponentcart_address_Hide_Order_Summary)
                    } else {
                        activity.orderListLayout?.visibility = View.GONE
                        activity.arrowIcon?.setBackgroundResource(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_down)
                        activity.summaryToggleText?.text = getResString(activity,R.string.sty_cartcomponentcart_address_Show_Order_Summary)
                    }
                }

                // Same toggle as the arrow, written as two explicit branches; both views share
                // state through isSearchMode, so either can be tapped.
                activity.summaryToggleText -> {
                    if (!activity.isSearchMode) {
                        activity.isSearchMode = true
                        activity.orderListLayout?.visibility = View.VISIBLE
                        activity.arrowIcon?.setBackgroundResource(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_up)
                        activity.summaryToggleText?.text = getResString(activity,R.string.sty_cartcomponentcart_address_Hide_Order_Summary)
                    } else {

                        activity.isSearchMode = false
                        activity.orderListLayout?.visibility = View.GONE
                        activity.arrowIcon?.setBackgroundResource(com.dalrizo.cartcomponent.R.mipmap.sty_cartcomponenticoncart_icon_down)
                        activity.summaryToggleText?.text = getResString(activity,R.string.sty_cartcomponentcart_address_Show_Order_Summary)
                    }
                }

                activity.countryInput -> {
                    activity.openAddressSelector()
                }

                // Runs the login flow and closes this screen once isLoginAndGo invokes its
                // callback.
                activity.binding.addressLogin -> {
                    STY_GlobalFunc.isLoginAndGo(activity.mContext) {
                        activity.finish()
                    }
                }

                activity.binding.orderTotalPayNow -> {
                    LogUtils.wTag("asddssdsadsdsdasdssadf", activity.validateForm())

                    // Only a passing form is sent; a failing one drops to the scroll logic below
                    // and nothing is submitted.
                    if (activity.validateForm()) {
                        // Request body for the logged-out path. "default" goes in as the text
                        // "true" or "false", while "middle_east" goes in as a Boolean.
                        val map = HashMap<String, Any>().apply {
                            // If a field is null, ?.text.toString() yields the text "null", which
                            // is non-empty and passes the isNotEmpty checks below.
                            put("email", activity.addressInput?.text.toString().trim())
                            put("firstname", activity.firstName?.text.toString().trim())
                            put("lastname", activity.lastName?.text.toString().trim())
                            put("country_id", activity.countryId)
                            // "-1" in detailAddress or cityId means no selection, so the key is
                            // left out of the body.
                            if (activity.detailAddress != "-1") {
                                put("state_id", activity.detailAddress)
                            }
                            if (activity.cityId != "-1") {
                                put("city_id", activity.cityId)
                            }
                            // district_id is sent only when addressTag is non-empty; otherwise the
                            // key is absent.
                            if (activity.addressTag.isNotEmpty()) {
                                put("district_id", activity.addressTag)
                            }
                            put("phone", activity.phoneInput?.text.toString().trim())
                            put("country", activity.countryInput?.text.toString().trim())

                            // In domestic mode the postcode is always "0000", house_num always
                            // comes from addressLine1Input, and state and city come from
                            // stateInput and cityInput.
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
                            // An empty district field is left out rather than sent as an empty
                            // string.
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


                        // Same values as the map, held as a one-element list; index 0 is the only
                        // entry read below. Unlike the map, state_id and city_id are always
                        // assigned here, even when the map omits them.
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
                                // iso_code_3 is set only from a non-empty cacheKey, and iso_code_2
                                // only for "DE"; otherwise the country object carries just the
                                // name.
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

                        // Logged-in users save directly: addressType 1 or 2 adds a new address,
                        // any other value updates. Logged-out users only have the address checked
                        // through "address/valid", and the callback gets the built list.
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
                            activity.binding.cartLoginView.measuredHeight
                        // Scroll targets are sums of the measuredHeight of every section above a
                        // field. formTop is the header (goods top plus login view) plus the
                        // contact-info block; e.g. header 200 + 80 and contact 300 give 580.
                        val formTop = activity.binding.addAddressContactInfo.measuredHeight + headerHeight
                        // Checks run in on-screen order and each returns after scrolling, so only
                        // the topmost failing field is brought into view. Email scrolls the scroll
                        // view directly past the header and email block; emailLayout must be set
                        // or !! throws.
                        if (!activity.isEmailValid) {
                            activity.binding.addAddressNestedScrollView.scrollTo(0, headerHeight + activity.emailLayout!!.measuredHeight)
                            LogUtils.wTag("deweerrerewrwereerw", "11111")
                            return
                        }
                        if (activity.countryInput?.text.toString().trim().isEmpty()) {
                            activity.scrollToField(formTop)
                            LogUtils.wTag("deweerrerewrwereerw", "22222222")
                            return
                        }
                        // Offset of the name row; e.g. formTop 580, shipping 120 and oneInclude
                        // 150 give 850.
                        if (!activity.isFirstNameValid || !activity.isLastNameValid) {
                            activity.scrollToField(
                                formTop + activity.binding.addAddressShipping.measuredHeight + activity.oneInclude.measuredHeight
                            )
                            return
                        }
                        // The two modes stack different sections, so the same field sits at a
                        // different offset in each branch.
                        if (!activity.isDomesticMode) {
                            if (!activity.isAddressValid) {
                                activity.scrollToField(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight +
                                        activity.fourInclude.measuredHeight
                                )
                                return
                            }
                            // houseNumberInput is checked below the address lines, so fiveInclude
                            // through sevenInclude are added to the offset.
                            if (activity.houseNumberInput?.text.toString().trim().isEmpty()) {
                                activity.scrollToField(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight +
                                        activity.fourInclude.measuredHeight + activity.fiveInclude.measuredHeight +
                                        activity.sixInclude.measuredHeight + activity.sevenInclude.measuredHeight
                                )
                                return
                            }
                            if (activity.cityInputAlt?.text.toString().trim().isEmpty()) {
                                activity.scrollToField(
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
                                activity.scrollToField(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight +
                                        activity.fourInclude.measuredHeight + activity.fiveInclude.measuredHeight +
                                        activity.sixInclude.measuredHeight + activity.sevenInclude.measuredHeight +
                                        activity.usStateProvince.measuredHeight + activity.usCity.measuredHeight
                                )
                                return
                            }
                            // A required district scrolls to just below the name row, the same
                            // offset used for the domestic state check.
                            if (activity.districtRequired && activity.districtInput?.text.toString().trim().isEmpty()) {
                                activity.scrollToField(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight
                                )
                                return
                            }
                        } else {
                            if (activity.stateInput?.text.toString().trim().isEmpty()) {
                                activity.scrollToField(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight
                                )
                                return
                            }
                            if (activity.cityInput?.text.toString().trim().isEmpty()) {
                                activity.scrollToField(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight +
                                        activity.twoInclude.measuredHeight
                                )
                                return
                            }
                            if (activity.districtRequired && activity.districtInput?.text.toString().trim().isEmpty()) {
                                activity.scrollToField(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight
                                )
                                return
                            }
                            if (!activity.isAddressValid) {
                                activity.scrollToField(
                                    formTop + activity.binding.addAddressShipping.measuredHeight +
                                        activity.oneInclude.measuredHeight +
                                        activity.binding.includeFirstLastNameLL.measuredHeight +
                                        activity.twoInclude.measuredHeight + activity.threeInclude.measuredHeight +
                                        activity.fourInclude.measuredHeight
                                )
                                return
                            }
                        }
                        // Phone, alt phone and house number checks are shared by both modes, and
                        // their offsets add twoInclude and threeInclude in either mode.
                        if (!activity.isPhoneValid) {
                            activity.scrollToField(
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
                            activity.scrollToField(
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
                        // Last check, so no return follows the scroll.
                        if (activity.hasHouseNumberError) {
                            activity.scrollToField(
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
