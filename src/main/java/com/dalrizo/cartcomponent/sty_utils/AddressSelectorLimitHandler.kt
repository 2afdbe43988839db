/*
 * Reacts to a limit result by opening the address-selection dialog and copying the chosen country,
 * state, city and district back into the add-address form held by STY_AddAddressDialogUtils. When
 * the dialog reports back, the returned page list replaces the stored pages. Each level's title
 * and id are then written into the matching edit text and id field by position, and the country's
 * ISO codes and middle-east flag are looked up from its source data. The phone number is then
 * revalidated by one of three rules, and field visibility and checkInputs run last so they see the
 * updated values.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.commonbase.sty_extension.isLengthInRange
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_model.STY_CountryDTO
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder
import com.dalrizo.commonbase.sty_utils.STY_AddressSelectDialog
import com.dalrizo.commonbase.sty_utils.STY_CheckPhoneNumUtils
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils

/**
 * Implements a function type so an instance can be passed wherever a handler of LimitObj is
 * expected; the activity supplies context and resources, and holder supplies the district
 * container view.
 */
class AddressSelectorLimitHandler(private val activity: AppCompatActivity, private val utils: STY_AddAddressDialogUtils, private val holder: ViewHolder) :
    (STY_LimitResponse.LimitObj) -> Unit {

    /**
     * The LimitObj argument is never read; its arrival only triggers the dialog.
     */
    override fun invoke(it: STY_LimitResponse.LimitObj) {
        // The dialog starts from the pages currently stored in utils, so reopening it shows the
        // last selection.
        STY_AddressSelectDialog.show(
            activity,
            STY_AddAddressDialogUtils.getDataTabPages(utils),
            object : STY_ResultNotifier {
                override fun notifyResult(mapArgs: Map<String, Any?>) {
                    // The result is read from the "Args" key; with no value there, nothing in the
                    // form changes.
                    val args = mapArgs["Args"]
                    if (args != null) {
                        if (args is MutableList<*>) {
                            // Only the outer list type is tested before the unchecked cast, so its
                            // elements are assumed to be DataTabPage. A non-list value keeps the
                            // stored pages, and the rest still runs from them.
                            STY_AddAddressDialogUtils.setDataTabPages(utils, args as MutableList<STY_AddressSelectDialog.DataTabPage<*>>)
                        }
                        val userSelectedAddress = STY_AddAddressDialogUtils.getDataTabPages(utils)
                        userSelectedAddress?.let { list ->
                            if (list.size > 0) {
                                // Pages map by position: 0 is country, 1 state, 2 city, 3
                                // district. For example, a list of two pages fills country and
                                // state, leaves city as it was, and hides district.
                                STY_AddAddressDialogUtils.getCountryEditText(utils)?.text = list[0].title
                                // The selected id is stored as trimmed text so it can be compared
                                // with the string form of each country entry's id below.
                                STY_AddAddressDialogUtils.setCountryId(utils, list[0].selectItemId.toString().trim())

                                list[0].srcCountryData?.let {
                                    for (i in it.indices) {
                                        val itemInstance: STY_CountryDTO? = list[0].srcCountryData?.get(i)
                                        // Entries are matched against the id just stored. Every
                                        // match overwrites the flag and ISO codes, so among
                                        // duplicates the last one wins. The !! calls throw if an
                                        // element or a matched field is null.
                                        if (itemInstance!!.id.toString().trim() == STY_AddAddressDialogUtils.getCountryId(utils)) {
                                            STY_AddAddressDialogUtils.setMiddleEast(utils, itemInstance.middle_east!!)
                                            STY_AddAddressDialogUtils.setCountryIso3(utils, itemInstance.iso_code_3!!)
                                            utils.setCountryIso2(itemInstance.iso_code_2!!)
                                            LogUtils.wTag("dsadsadsa", itemInstance.iso_code_3!!)
                                        }
                                    }
                                }
                                LogUtils.wTag("DSaddsddsdsaads", STY_AddAddressDialogUtils.getIsoCode3(utils))
                            }

                            if (list.size > 1) {
                                STY_AddAddressDialogUtils.getStateEditText(utils)?.text = list[1].title
                                STY_AddAddressDialogUtils.setStateId(utils, list[1].selectItemId.toString().trim())
                            }

                            if (list.size > 2) {
                                STY_AddAddressDialogUtils.getCityEditText(utils)?.text = list[2].title
                                STY_AddAddressDialogUtils.setCityId(utils, list[2].selectItemId.toString().trim())
                            }

                            // A fourth page means the chosen area has districts, so the container
                            // is shown and a district becomes required.
                            if (list.size >= 4) {
                                holder.getView<ViewGroup>(R.id.fourInclude).visibility = View.VISIBLE
                                STY_AddAddressDialogUtils.getDistrictEditText(utils)?.text = list[3].title
                                STY_AddAddressDialogUtils.setDistrictId(utils, list[3].selectItemId.toString().trim())
                                STY_AddAddressDialogUtils.setDistrictRequired(utils, true)
                            } else {
                                // With fewer than four pages the district block is hidden and its
                                // id cleared, so a district from an earlier selection is not kept.
                                holder.getView<ViewGroup>(R.id.fourInclude).visibility = View.GONE
                                STY_AddAddressDialogUtils.setDistrictRequired(utils, false)
                                STY_AddAddressDialogUtils.setDistrictId(utils, "")
                            }
                        }

                        // Middle-east countries and Arabic-language users both get the
                        // country-based check. This branch also copies the failure message into
                        // the alternate phone error view.
                        if(STY_AddAddressDialogUtils.isMiddleEast(utils))
                        {
                            // runPhoneCheckWith provides csFlag, which is passed with the trimmed
                            // phone text to checkWithCountryId. Its callback stores the validity
                            // flag and shows or hides the error.
                            STY_AddAddressDialogUtils.runPhoneCheckWith(utils) { csFlag, _ ->
                                STY_CheckPhoneNumUtils.checkWithCountryId(activity, csFlag,  STY_AddAddressDialogUtils.getPhoneEditText(utils)?.text.toString().trim())  {  flag ,message ->

                                    LogUtils.wTag("ewqewewewewwqewewq1111",flag)
                                    STY_AddAddressDialogUtils.setPhoneValid(utils, flag)
                                    if (!flag) {
                                        // A failed check with a null message sets the flag to
                                        // false but leaves the error view unchanged.
                                        if (message != null) {
                                            STY_AddAddressDialogUtils.getPhoneErrorTv(utils)?.visibility = View.VISIBLE
                                            STY_AddAddressDialogUtils.getPhoneErrorTv(utils)?.text = message
                                            STY_AddAddressDialogUtils.getAltPhoneErrorTv(utils)?.text = message
                                        }
                                    } else {
                                        STY_AddAddressDialogUtils.getPhoneErrorTv(utils)?.visibility = View.GONE
                                    }

                                }
                            }
                        }
                        else if (STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar") {

                            STY_AddAddressDialogUtils.runPhoneCheckWith(utils) { csFlag, _ ->
                                STY_CheckPhoneNumUtils.checkWithCountryId(activity, csFlag,  STY_AddAddressDialogUtils.getPhoneEditText(utils)?.text.toString().trim())  { isValid, message ->
                                    LogUtils.wTag("ewqewewewewwqewewq",isValid)
                                    STY_AddAddressDialogUtils.setPhoneValid(utils, isValid)
                                    if (!isValid) {
                                        if (message != null) {
                                            STY_AddAddressDialogUtils.getPhoneErrorTv(utils)?.visibility = View.VISIBLE
                                            STY_AddAddressDialogUtils.getPhoneErrorTv(utils)?.text = message
                                        }
                                    } else {
                                        STY_AddAddressDialogUtils.getPhoneErrorTv(utils)?.visibility = View.GONE
                                    }
                                }
                            }
                        } else {
                            // For every other case only the length is checked: the trimmed phone
                            // text must satisfy isLengthInRange(4, 20). On failure a fixed
                            // resource message replaces any earlier error text.
                            if (
                                (STY_AddAddressDialogUtils.getPhoneEditText(utils)?.text.toString().trim()).isLengthInRange(4,
                                    20
                                )
                            ) {
                                STY_AddAddressDialogUtils.getPhoneErrorTv(utils)?.visibility = View.GONE
                                STY_AddAddressDialogUtils.setPhoneValid(utils, true)
                            } else {
                                STY_AddAddressDialogUtils.getPhoneErrorTv(utils)?.visibility = View.VISIBLE
                                STY_AddAddressDialogUtils.getPhoneErrorTv(utils)?.text =
                                    activity.resources.getString(R.string.sty_commonbase_address_details_us_phone)
                                STY_AddAddressDialogUtils.setPhoneValid(utils, false)
                            }
                        }

                        // Runs after all location fields are written, so visibility and input
                        // checks see the new ids and district requirement.
                        utils.updateFieldVisibility()
                        STY_AddAddressDialogUtils.checkInputs(utils)
                    }
                }
            }
        )
    }
}
