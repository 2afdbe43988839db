package com.dalrizo.mecomponent.sty_activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_model.STY_CartShippingAddressDTO
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.R

@Route(path = "/me/addressEdit")
class STY_AddAddressActivity : STY_BaseAppActivity() {
    @JvmField
    val countryNames = mutableListOf<String>()
    @JvmField
    val cityNames = mutableListOf<String>()
    @JvmField
    val shippingAddresses = mutableListOf<STY_CartShippingAddressDTO>()
    @JvmField
    val checkedFlags = mutableListOf<Boolean>()
    /**
     * Builds one shippingAddresses row per form field, pairing each hint with its error text and
     * typeOnclick flag.
     */
    fun initFormItems(isFourChooseFive: Boolean) {
        cityNames.clear()
        countryNames.add(resources.getString(R.string.sty_cartcomponentcart_address_country_region))
        countryNames.add(resources.getString(R.string.sty_cartcomponentcart_address_state_province))
        countryNames.add(resources.getString(R.string.sty_cartcomponentcart_address_city))
        // The district row sits at index 3 in all three lists, so this branch must stay matched by
        // the ones in cityNames and checkedFlags.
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
        // Building/floor and landmark rows get empty error text; these two entries keep the phone
        // tips aligned with the phone hints.
        cityNames.add("")
        cityNames.add("")
        val langauage = STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE")
        // Only the "ar" language setting picks the other phone tip; both phone rows share the same
        // text either way.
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

        // The region rows (three, or four with district) get false; the last six fields get true.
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

        // Each row reads index i from all three lists, so countryNames, cityNames and checkedFlags
        // must have equal length and matching order: 9 rows, or 10 when isFourChooseFive.
        for (i in countryNames.indices) {
            val address = STY_CartShippingAddressDTO().apply {
                hintText = countryNames[i]
                errorText = cityNames[i]
                typeOnclick = checkedFlags[i]
            }
            shippingAddresses.add(address)
        }
    }
}
