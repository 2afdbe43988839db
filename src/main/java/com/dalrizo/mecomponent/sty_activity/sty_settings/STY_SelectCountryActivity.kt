/*
 * Shows the currency countries fetched from the network, marks the stored selection, and on a tap
 * switches the stored app site and currency, then reloads settings. onCreate inflates the view,
 * registers two provider listeners and calls init. init sets up the adapter's row-binding
 * callbacks and then loads the list. A tap runs onCountrySelected, then updateAppSite (subdomain
 * lookup), then saveCurrency, then the loadSettings request chain. The rows share itemViewList and
 * the selectable flag; the flag turns false once a different country is chosen, which stops later
 * taps from doing anything.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.getVisibilityFlag
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_LinearLayoutAdapter
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.homecomponent.ui.STY_AdPopWinDialog
import com.dalrizo.mecomponent.R
import com.dalrizo.mecomponent.databinding.StyMecomponentActivitySelectcountryBinding

import app.settings.cache.ResponseSettingsCache
import app.settings.cache.SettingsCaches

@Route(path = "/me/selectCountry")
class STY_SelectCountryActivity: STY_BaseAppActivity() {

    lateinit var binding: StyMecomponentActivitySelectcountryBinding

    var listLayout: LinearLayout? = null
    var adapter: com.dalrizo.commonbase.sty_utils.STY_LinearLayoutAdapter? = null
    lateinit var _activity: Activity
    /**
     * Both providers get empty listeners in onCreate and are detached in onDestroy, so this
     * activity is tied to their lifetime.
     */
    val currencyCountryProvider = STY_NetSettings.providerCurrencyCountry
    val currencySetProvider = STY_NetSettings.providerSetCurrency
    var selectable = true

    fun setCurrencyList(){
        adapter?.setListData(mutableListOf("USD", "EUR", "GBP", "CAD","AUD","NZD", "MXN","ILS","PLN","TWD"))
    }

    fun init(){

        val title = this.getStringRes(R.string.sty_commonbase_pageTitle_SelectCountry)
        this.setAppBarTitleBold(title)
        this.listLayout = findViewById(R.id.mecomponent_activity_scrollview_list)
        
        // The adapter inflates one item layout per list entry into listLayout; the !! needs the
        // scroll list view to exist in the inflated layout.
        this.adapter = STY_LinearLayoutAdapter(this, this.listLayout!!, R.layout.sty_mecomponent_activity_selectcountry_item_data)

        // Holds a (background, check image) pair for each bound row, so a tap can reset every
        // other row before highlighting its own.
        val itemViewList = ArrayList<Pair<View?, View?>>()
        // Read once here: each tap compares against this snapshot, not against a country chosen
        // later in the same screen.
        val selectCountryId = STY_CommonSettingsData.getCurrencyCountryId()
        // Cleared at the start of each binding pass so pairs from a previously bound list are not
        // reset or kept.
        adapter?.setOnStart {
            itemViewList.clear()
        }
        // Entries that are not DataDTO are skipped and never added to itemViewList.
        adapter?.setOnConvert { position, view, data ->
            if (data is STY_NetSettings.ResponseCurrencyCountry.DataDTO) {
                val item = data
                view?.findViewById<TextView>(R.id.mecomponent_item_data_text)?.text = item.getFullName()

                val ivImage = view?.findViewById<View>(R.id.mecomponent_item_data_image)
                // The check shows only for a non-null stored id that matches, e.g. stored id 5
                // shows the check on the row with id 5 and on no other row.
                ivImage?.setVisibilityFlag(selectCountryId != null && item.id == selectCountryId)

                val bgView = view?.findViewById<View?>(R.id.mecomponent_item_data_bg)
                bgView?.let { bv ->
                    if (ivImage!!.getVisibilityFlag() == true) {
                        bgView.setBackgroundColor(this.getColorRes(R.color.sty_commonbase_FFF7E6))
                    }

                    bgView.setOnClickListener {
                        if (selectable) {
                            // Every row, including this one, is first set to a white background
                            // and a hidden check; the tapped row is then re-marked below.
                            itemViewList.forEach {
                                if (it.first != null) {
                                    it.first!!.setBackgroundColor(this.getColorRes(R.color.sty_commonbase_FFFFFF))
                                }
                                if (it.second != null) {
                                    it.second!!.setVisibilityFlag(false)
                                }
                            }

                            bgView.setBackgroundColor(this.getColorRes(R.color.sty_commonbase_FFF7E6))
                            ivImage?.setVisibilityFlag(true)
                            // Runs after 100 ms on the task scope; if getTaskScope() returns null,
                            // the tap only changes the visuals. Tapping the row whose id equals
                            // the snapshot id does nothing further.
                            getTaskScope()?.delayedWithIO(100) {
                                if (selectCountryId != item.id) {
                                    selectable = false
                                    onCountrySelected(item)
                                }
                            }
                        }
                    }
                }
                // The pair is added even when either view is null; the reset loop checks each side
                // for null.
                itemViewList.add(bgView to ivImage)
            }
        }
        adapter?.setOnEnd { }

        // Called after the callbacks are set, so rows from the loaded data are bound with them.
        loadCountries()
    }
    
    /**
     * Tag this page reports for tracing.
     */
    override fun getPageTag(): String {
        return TraceDpType.SETTINGS_PAGE_COUNTRY.value
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        // Stored for loadSettings, which passes it as the context arguments of getAppNewMenu.
        _activity = this@STY_SelectCountryActivity
        binding = StyMecomponentActivitySelectcountryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        currencyCountryProvider.addListener(this) {}
        currencySetProvider.addListener(this) {}

        init()
    }

    override fun onDestroy() {
        currencyCountryProvider.removeFromObj(this)
        currencySetProvider.removeFromObj(this)
        super.onDestroy()
    }
    
    private fun loadCountries(){
        // A null response or null data leaves the list unchanged; otherwise the list is cast
        // unchecked to MutableList<Any?>.
        STY_NetSettings.netCurrencyCountry(null) { response, _ ->
            response?.data?.let {
                adapter?.setListData(it as MutableList<Any?>)
            }
        }
    }

    /**
     * A null selection is ignored.
     */
    private fun onCountrySelected(data: STY_NetSettings.ResponseCurrencyCountry.DataDTO?) {
        if (data != null) {
            updateAppSite(data)
        }
    }

    // Switches the app site to the domain that serves the selected country, then stores the currency
    private fun updateAppSite(data: STY_NetSettings.ResponseCurrencyCountry.DataDTO?){
        try {
            STY_NetSettings.getSubdomain(null) { responseSite, _ ->
                if (responseSite != null) {

                    // The ISO-2 country code is stored before any site matching, so it is saved
                    // whatever the lookup finds.
                    if (data?.iso_code_2 != null) {
                        STY_UserSPUtils.getInstance().put("APP_Country", data.iso_code_2!!)
                    }

                    var exist = false
                    // Read once before the loop; every matching entry compares against this
                    // earlier site.
                    val preAppSite = STY_UserSPUtils.getInstance().getString("APP_SITE")
                    responseSite.data?.forEach { item ->
                        item?.let {
                            it.countries?.forEach { country ->
                                if (country.iso_code_2 != null && country.iso_code_3 != null) {
                                    // Only countries with both codes present are checked, and
                                    // either the 2-letter or the 3-letter code matching counts as
                                    // a match.
                                    if ((country.iso_code_2 == data?.iso_code_2
                                                || country.iso_code_3 == data?.iso_code_3)
                                    ) {
                                        exist = true
                                        val domain = item.domain
                                        if (domain != null) {
                                            // Site changed: store the new domain and its
                                            // middle-east flag, clear app data, then save the
                                            // currency with updateCountry false.
                                            if (preAppSite != domain) {
                                                STY_UserSPUtils.getInstance().put("APP_SITE", domain)
                                                STY_UserSPUtils.getInstance().put("APP_MIDDLE_EAST", item.middle_east ?: false)

                                                STY_Tools.clearAppData()
                                                data?.let {
                                                    saveCurrency(it.currency_code!!, it.id!!, false, it.language_code ?: "")
                                                }
                                            } else if (preAppSite == domain) {
                                                data?.let {
                                                    saveCurrency(it.currency_code!!, it.id!!, true, it.language_code ?: "")
                                                }
                                            }
                                        } else {
                                            // A matching entry without a domain falls back to the
                                            // default site URL; app data is cleared only if the
                                            // earlier site was different.
                                            if (preAppSite != STY_BaseApi.app_site_url) {
                                                STY_Tools.clearAppData()
                                            }
                                            STY_UserSPUtils.getInstance().put("APP_SITE", STY_BaseApi.app_site_url)

                                            data?.let {
                                                saveCurrency(it.currency_code!!, it.id!!, true, it.language_code ?: "")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // No entry matched the country, so the same default-site fallback applies.
                    if (!exist) {
                        if (preAppSite != STY_BaseApi.app_site_url) {
                            STY_Tools.clearAppData()
                        }
                        STY_UserSPUtils.getInstance().put("APP_SITE", STY_BaseApi.app_site_url)

                        data?.let {
                            saveCurrency(it.currency_code!!, it.id!!, true,  it.language_code ?: "")
                        }
                    }
                } else {
                    // A null subdomain response saves the currency without touching the stored
                    // site.
                    data?.let {
                        saveCurrency(it.currency_code!!, it.id!!, true, it.language_code ?: "")
                    }
                }
            }
        } catch (_:Exception){ }
    }

    /**
     * Each request starts only inside the previous one's callback, and their results are ignored.
     * The order is: settings, new menu, language, then the ad popup refresh and the language
     * switch to the stored language code.
     */
    private fun loadSettings() {
        STY_UserSPUtils.getInstance().put("app_adPagePosterCallback", false)
        STY_NetAppSettings.netSettings(null, 2) { _, _ ->
            STY_UserSPUtils.getInstance().put("app_adPagePosterNewMenu", false)
            STY_NetSettings.getAppNewMenu(_activity, _activity, 2) { _, _ ->
                STY_NetSettings.netLanguage(null) { _, _ ->
                    STY_AdPopWinDialog.refreshAdPopWin { }
                    STY_GlobalFunc.switchLanguage(STY_CommonSettingsData.getLanguageCode())
                }
            }
        }
    }
    /**
     * Both branches store a ResponseSetCurrency holding the code and id, persist it with put(),
     * and then run loadSettings. Only the logged-in branch also calls netAuthMe first.
     */
    private fun saveCurrency(currencyCode: String, currencyCountryId: Int, updateCountry: Boolean, languageCode: String?) {

        val lastSettings = ResponseSettingsCache.responseSettingsProvider.value
        // Writes the language code into the cached settings object in place; if nothing is cached,
        // this step is skipped.
        lastSettings?.language_code = languageCode

        if (STY_GlobalFunc.hasLogin()) {
            val settingsData = STY_NetSettings.ResponseSetCurrency().apply {
                this.currency_code = currencyCode
                this.currencyCountry_id = currencyCountryId
            }
            SettingsCaches.responseSetCurrencyProvider.apply {
                this.value = settingsData
                this.put()
            }
            // Refreshes the signed-in user before settings are reloaded.
            NetUser.netAuthMe(null, null)
            loadSettings()
        } else {
            val defaultData = STY_NetSettings.ResponseSetCurrency().apply {
                this.currency_code = currencyCode
                this.currencyCountry_id = currencyCountryId
            }
            SettingsCaches.responseSetCurrencyProvider.apply {
                this.value = defaultData
                this.put()
            }
            loadSettings()
        }
    }
}
