/*
 * After the submit request succeeds, builds an address from the dialog fields and ids held by
 * STY_AddAddressDialogUtils, writes it into the locally saved address list, then notifies the
 * selection callback and closes the dialog. The utils decide which field set applies (Middle East
 * or not), whether this adds or edits an address, and which index an edit replaces. The list is
 * read through the utils' app context and written through this callback's context, under the same
 * store name and key.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.textfield.TextInputEditText
import com.dalrizo.cartcomponent.R
import com.dalrizo.commonbase.sty_model.STY_AddressDTO
import com.dalrizo.commonbase.sty_model.STY_CountryDTO
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_ListDataSaveUtil
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils

class AddressSubmitCallback(
    activity: AppCompatActivity,
    private val utils: STY_AddAddressDialogUtils,
    context: Context
) : STY_StringSuccessDialogCallback(activity, context) {

    override fun successFul(data: String?) {
        val addressModel = STY_AddressDTO()
        val country = STY_CountryDTO()

        country.name = utils.countryEditText?.text.toString().trim()
        addressModel.apply {
            email = utils.emailEditText?.text.toString().trim()
            firstname = utils.firstNameEditText?.text.toString().trim()
            lastname = utils.lastNameEditText?.text.toString().trim()
            // Country, state and city ids are kept as strings in utils and converted with
            // STY_NumberUtils.piceInt before saving.
            country_id = STY_NumberUtils.piceInt(utils.countryId)
            state_id = STY_NumberUtils.piceInt(utils.stateId)
            city_id = STY_NumberUtils.piceInt(utils.cityId)
            // District id and ISO3 code are copied only when non-empty, so an empty value leaves
            // the model's default in place.
            if (utils.districtId.isNotEmpty()) {
                district_id = STY_NumberUtils.piceInt(utils.districtId)
            }
            if (utils.isoCode3.isNotEmpty()) {
                country.iso_code_3 = utils.isoCode3
            }
            phone = utils.phoneEditText?.text.toString().trim()
            this.country = country
        }

        // Middle East addresses read state, city and house number from their own fields and get
        // the fixed postcode "0000"; other addresses use the US-style state and city fields and
        // the entered postcode.
        if (utils.isMiddleEast) {
            addressModel.apply {
                state = utils.stateEditText?.text.toString().trim()
                city = utils.cityEditText?.text.toString().trim()
                house_num = utils.houseNumberEditText?.text.toString().trim()
                postcode = "0000"
            }
        } else {
            addressModel.apply {
                state = utils.usStateEditText?.text.toString().trim()
                city = utils.usCityEditText?.text.toString().trim()
                postcode = utils.postcodeEditText?.text.toString().trim()
            }
            // Outside the Middle East branch, the ISO2 code and the house number are saved only
            // when the country's ISO2 code is "DE".
            if (!TextUtils.isEmpty(utils.countryIso2) && utils.countryIso2 == "DE") {
                country.iso_code_2 = utils.countryIso2
                addressModel.house_num = utils.houseNumberEditText?.text.toString().trim()
            }
        }

        if (utils.districtEditText?.text.toString().trim().isNotEmpty()) {
            addressModel.district = utils.districtEditText?.text.toString().trim()
        }

        // These inputs are wrapped groups; the actual text lives in each group's child view with
        // id baseTextInputEditText.
        addressModel.address_1 = utils.address1Group
            ?.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
            ?.text
            .toString()
            .trim()

        addressModel.address_2 = utils.address2Group
            ?.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
            ?.text
            .toString()
            .trim()

        addressModel.landmark = utils.landmarkGroup
            ?.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
            ?.text
            .toString()
            .trim()

        addressModel.alt_phone = utils.altPhoneGroup
            ?.findViewById<TextInputEditText>(R.id.baseTextInputEditText)
            ?.text
            .toString()
            .trim()

        addressModel.default = utils.defaultSwitch.isChecked
        addressModel.middle_east = utils.isMiddleEast

        val oldarray = STY_ListDataSaveUtil(
            utils.appContext,
            "listDataSave"
        ).getDataList<STY_AddressDTO>("listDataSaveData")
        val mDataSave = STY_ListDataSaveUtil(context, "listDataSave")
        LogUtils.wTag("Adssddssdaddsdsasd", utils.isoCode3)
        LogUtils.wTag("sdasdsdsdsdads", addressModel)

        // A new address goes to the front of the saved list; an edited one replaces the entry at its index
        val newarray = ArrayList<STY_AddressDTO>()
        if (utils.isListDataLoaded) {
            if (oldarray.size > 0) {
                oldarray.add(0, addressModel)
                mDataSave.setDataList("listDataSaveData", oldarray)
            } else {
                newarray.add(addressModel)
                mDataSave.setDataList("listDataSaveData", newarray)
                LogUtils.wTag(
                    "dsaddsadsdsadsadsa",
                    mDataSave.getDataList<STY_AddressDTO>("listDataSaveData").toString().trim()
                )
            }
        } else {
            newarray.clear()
            // Rebuilds the list entry by entry, swapping in the new model at selectedIndex; if
            // selectedIndex is outside 0 until size, every old entry is written back unchanged.
            for (i in 0 until oldarray.size) {
                if (utils.selectedIndex == i) {
                    newarray.add(addressModel)
                } else {
                    newarray.add(oldarray[i])
                }
            }
            mDataSave.removeUserInfo()
            mDataSave.setDataList("listDataSaveData", newarray)
        }
        LogUtils.wTag("wqweewewqwe", oldarray.size)
        // The callback receives isListDataLoaded, so the caller can tell an added address (true)
        // from an edited one (false); it runs before the dialog is dismissed.
        utils.selectionCallback?.invoke(utils.isListDataLoaded)
        utils.dialog?.dismiss()
    }
}
