/*
 * Takes the address picker's result map, stores its "Args" list of tab pages on the add-address
 * activity, and copies each selected level into that activity's inputs and ids. Page 0 is the
 * country: its selected id is matched against the page's source country list to set domestic mode
 * and both ISO codes. Page 1 fills the state or house-number input depending on that mode, page 2
 * fills the city, and a fourth page shows the district row and makes it required. The phone number
 * is then checked in one of three ways before setViewData refreshes the screen.
 */
package com.dalrizo.mecomponent.sty_activity

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.cartcomponent.R
import com.dalrizo.commonbase.sty_extension.isLengthInRange
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.mecomponent.sty_ui.STY_AddressSelectDialog

internal class AddressSelectorResultNotifier(
    private val activity: STY_AddAddressActivity
) : STY_ResultNotifier {

    override fun notifyResult(mapArgs: Map<String, Any?>) {
        // A null "Args" entry skips everything, setViewData included. A non-list value leaves the
        // activity's earlier dataTabPages in place, and those pages are applied again.
        val content = mapArgs["Args"]
        if (content != null) {
            if (content is MutableList<*>) {
                activity.dataTabPages = content as MutableList<STY_AddressSelectDialog.DataTabPage<*>>
            }

            // 根据选择结果更新界面展示
            val tabPages = activity.dataTabPages
            if (tabPages != null) {
                if (tabPages.size > 0) {
                    activity.countryInput?.setText(tabPages[0].title)
                    // 获取第一级 所选item id
                    activity.countryId = tabPages[0].selectItemId.toString()

                    // 获取所选的第一级项目完整数据
                    if (tabPages[0].srcCountryData != null) {
                        // Every entry whose trimmed id string equals countryId overwrites the mode
                        // and ISO codes, so with duplicate ids the last match wins. With no match,
                        // the previous values stay.
                        for (i in 0 until tabPages[0].srcCountryData!!.size) {
                            if (tabPages[0].srcCountryData!![i].id.toString().trim() == activity.countryId) {
                                activity.isDomesticMode = tabPages[0].srcCountryData!![i].middle_east!!
                                // isoCode3 obtained here
                                activity.isoCode3 = tabPages[0].srcCountryData!![i].iso_code_3!!
                                // isoCode2 obtained here
                                activity.isoCode2 = tabPages[0].srcCountryData!![i].iso_code_2!!

                                LogUtils.wTag("sadddasdsaddsa", tabPages[0].srcCountryData!![i].middle_east!!)
                            }
                        }
                    }

                    // isoCode3 log output

                    LogUtils.wTag("fddfdfsfddfsfds", activity.isoCode3)
                }
                // The size checks are independent. A three-page result fills levels one to three
                // and then takes the else branch below, which hides the district row.
                if (tabPages.size > 1) {
                    (if (activity.isDomesticMode) activity.stateInput else activity.houseNumberInput)?.setText(tabPages[1].title)
                    // 获取第二级 所选item id
                    activity.detailAddress = tabPages[1].selectItemId.toString()
                }
                if (tabPages.size > 2) {
                    activity.cityInput?.setText(tabPages[2].title)
                    // 获取第三级 所选item id
                    activity.cityId = tabPages[2].selectItemId.toString()
                }
                // Four or more pages count as four-level selection. Pages after index 3 are not
                // read.
                if (tabPages.size >= 4) {
                    // 四级联动时显示县级选择input
                    activity.fourInclude.visibility = View.VISIBLE
                    // 获取 所选第四级 所选item id
                    activity.districtInput?.setText(tabPages[3].title)
                    activity.addressTag = tabPages[3].selectItemId.toString()
                    activity.districtRequired = true
                } else {
                    // 三级联动时隐藏县级选择input
                    activity.fourInclude.visibility = View.GONE
                    // 三级联动时第四级 所选item id 置空
                    activity.districtRequired = false
                    // Clearing addressTag stops a fourth-level id from an earlier selection from
                    // outliving a three-level one.
                    activity.addressTag = ""
                }
            }

            // The state-required flag is checked first. Next, an "ar" language preference selects
            // the country-based check. Otherwise only the length is tested.
            if (activity.isStateRequired) {
                activity.invokeWithSelectedPage(AddressSelectorPhoneCheck(activity))
            } else {
                if(STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE") == "ar"){
                    activity.invokeWithSelectedPage(CountryPhoneCheckLambda(activity))
                }else{
                    // Only the trimmed text is tested, with isLengthInRange(5, 20), and the result
                    // drives both the error label and isPhoneValid.
                    val phoneLength = activity.phoneInput?.text.toString().trim().isLengthInRange(5, 20)
                    if (phoneLength) {
                        activity.phoneError?.visibility = View.GONE
                        activity.isPhoneValid = true

                    } else {
                        activity.phoneError?.visibility = View.VISIBLE
                        activity.phoneError?.text = activity.resources.getString(R.string.sty_commonbase_address_details_us_phone)
                        activity.isPhoneValid = false
                    }
                }
            }

            // This runs after every non-null result, whichever phone branch was taken.
            activity.setViewData()
        }
    }
}
