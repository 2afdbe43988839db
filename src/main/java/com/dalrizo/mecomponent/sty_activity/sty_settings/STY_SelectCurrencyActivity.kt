/*
 * Shows the currencies returned by the server as a list, marks the one currently in use and lets
 * the user pick another. init sets up a linear-layout adapter whose convert callback fills each
 * row and records that row's background and check views in a shared list. A tap clears every
 * recorded row, highlights the tapped one and, after 100 ms on an IO task, hands the row's code
 * and id to setCurrency. setCurrency sends the choice to the server when the user is logged in, or
 * stores it in the settings cache otherwise, then posts a CurrencyChangeEvent after a 100 ms
 * main-thread delay.
 */
package com.dalrizo.mecomponent.sty_activity.sty_settings

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.settings.cache.SettingsCaches
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.getColorRes
import com.dalrizo.commonbase.sty_extension.getStringRes
import com.dalrizo.commonbase.sty_extension.getTaskScope
import com.dalrizo.commonbase.sty_extension.getVisibilityFlag
import com.dalrizo.commonbase.sty_extension.setVisibilityFlag
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.NetUser
import com.dalrizo.commonbase.sty_net.STY_NetSettings
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_LinearLayoutAdapter
import com.dalrizo.mecomponent.R
import events.CurrencyChangeEvent

/**
 * Opened through this ARouter path rather than by class name.
 */
@Route(path = "/me/selectCurrency")
class STY_SelectCurrencyActivity : STY_BaseAppActivity() {

    private lateinit var activity: Activity

    private var adapter: STY_LinearLayoutAdapter? = null
    private var listLayout: LinearLayout? = null

    private val currencyProvider = STY_NetSettings.providerCurrency
    private val setCurrencyProvider = STY_NetSettings.providerSetCurrency

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activity = this
        setContentView(R.layout.sty_mecomponent_activity_selectcurrency)

        currencyProvider.addListener(this) {
        }
        setCurrencyProvider.addListener(this) {
        }

        // Runs after setContentView because init looks up views in that layout.
        init()
    }

    override fun onDestroy() {
        // Detaches the two listeners registered in onCreate under this activity before the base
        // class tears it down.
        currencyProvider.removeFromObj(this)
        setCurrencyProvider.removeFromObj(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen logs another page view.
        STY_ChicvTraceLogManager.sendTraceData(
            TraceType.PAGE_VIEW,
            TraceEvent.NODATA,
            emptyMap(),
            dp = TraceDpType.SETTINGS_PAGE_CURRENCY,
            logType = TraceLogType.EVENT,
            eventType = TraceEventType.PAGE,
            paramsData = mapOf(
                "bussiness" to TraceBussiness.user.value,
                "page_id" to "page_choose_currency",
                "page_name" to "page_choose_currency"
            )
        )
    }

    override fun getPageTag(): String {
        return TraceDpType.SETTINGS_PAGE_CURRENCY.value
    }

    private fun setCurrency(currencyCode: String, currencyCountryId: Int) {
        if (STY_GlobalFunc.hasLogin()) {
            STY_NetSettings.netSetCurrency(currencyCode, currencyCountryId, this) { isSuccess, responseModel ->
                if (isSuccess == true) {
                    // Refreshes the signed-in user's data so that it carries the currency just
                    // saved on the server.
                    NetUser.netAuthMe(null, null)
                    // If no task scope is available, the event is never posted.
                    this.getTaskScope()?.delayedWithMain(100L) {
                        STY_EventBusUtil.post(CurrencyChangeEvent())
                    }
                }
            }
        } else {
            // Not logged in: store the choice locally instead of sending it to the server
            val response = STY_NetSettings.ResponseSetCurrency().apply {
                currency_code = currencyCode
                currencyCountry_id = currencyCountryId
            }
            // The guest's choice goes into the settings cache and is not sent to the server.
            SettingsCaches.responseSetCurrencyProvider.value = response
            this.getTaskScope()?.delayedWithMain(100L) {
                STY_EventBusUtil.post(CurrencyChangeEvent())
            }
        }
    }

    private fun init() {
        setAppBarTitleBold(this.getStringRes(R.string.sty_commonbase_pageTitle_SelectCurrency))

        listLayout = findViewById(R.id.mecomponent_activity_scrollview_list)
        adapter = STY_LinearLayoutAdapter(
            this@STY_SelectCurrencyActivity,
            listLayout!!,
            R.layout.sty_mecomponent_activity_selectcurrency_item_data
        )

        // Holds one (background, check image) pair for each bound row, so a tap can reset every
        // row. The start callback empties it, so only rows from the latest binding pass are kept.
        val lastBgView = ArrayList<Pair<View?, View?>>()

        // Read once when init runs; every row bound later is compared against this value.
        val currentCurrencyCode = STY_CommonSettingsData.getCurrencyCode()

        adapter?.setOnStart {
            lastBgView.clear()
        }

        adapter?.setOnConvert { position, view, data ->
            val dataDTO = data as? STY_NetSettings.ResponseCurrency.DataDTO ?: return@setOnConvert

            view?.findViewById<TextView>(R.id.mecomponent_item_data_text)?.let { textView ->
                textView.text = dataDTO.title
            }
            val imageView = view?.findViewById<View>(R.id.mecomponent_item_data_image)
            imageView?.let {
                // The check shows only for the row whose code equals the current code, for example
                // "EUR" when "EUR" is in use.
                it.setVisibilityFlag(currentCurrencyCode != null && StringUtils.equals(currentCurrencyCode, dataDTO.code))
            }

            val bgView = view?.findViewById<View>(R.id.mecomponent_item_data_bg)
            bgView?.let {
                // The row that is already current starts with the highlight colour.
                if (imageView!!.getVisibilityFlag() == true) {
                    bgView.setBackgroundColor(this.getColorRes(R.color.sty_commonbase_FFF7E6))
                }
                // Highlight the tapped row, clear the others, then apply its currency
                bgView.setOnClickListener {
                    // Every recorded row, the tapped one included, is reset to white with its
                    // check hidden, and then the tapped row is highlighted again.
                    lastBgView.forEach {
                        it.first?.setBackgroundColor(this.getColorRes(R.color.sty_commonbase_FFFFFF))
                        it.second?.setVisibilityFlag(false)
                    }
                    bgView.setBackgroundColor(this.getColorRes(R.color.sty_commonbase_FFF7E6))
                    imageView.setVisibilityFlag(true)

                    // The visual change shows at once, while the currency change starts 100 ms
                    // later off the main thread.
                    this.getTaskScope()?.delayedWithIO(100L) {
                        selectDto(dataDTO)
                    }
                }
            }
            // The pair is added even when a view is missing; the reset loop uses safe calls for
            // those nulls.
            lastBgView.add(bgView to imageView)
        }

        adapter?.setOnEnd {

        }

        loadCurrencies()
    }

    private fun loadCurrencies() {
        // When the response or its data is null, the list stays as it was.
        STY_NetSettings.netCurrency(null) { responseModel, message ->
            responseModel?.data?.let { data ->
                adapter?.setListData(data as MutableList<Any>)
            }
        }
    }

    private fun showDefaultCurrencies() {
        adapter?.setListData(mutableListOf("USD", "EUR", "GBP", "CAD", "AUD", "NZD", "MXN", "ILS", "PLN", "TWD"))
    }


    private fun selectDto(dto: STY_NetSettings.ResponseCurrency.DataDTO?) {
        // A null dto does nothing; a non-null one must have both a code and an id.
        dto?.let { currencyDto ->
            setCurrency(currencyDto.code!!, currencyDto.id!!)
        }
    }
}
