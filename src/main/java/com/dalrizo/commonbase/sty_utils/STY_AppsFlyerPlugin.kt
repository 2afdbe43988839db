/*
 * init must run first: it keeps the context that logEvent needs, registers the conversion listener
 * and starts the SDK. An attribution at app open is either handled at once by dealAttributionData
 * or stored on the shared trace object for a later replay. dealAttributionData logs the
 * attribution, its source and the outcome as events, then hands the chosen link on to
 * STY_DeepPathLinkUtil.deepPathHome.
 */
package com.dalrizo.commonbase.sty_utils

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_logevent.service.log.ChicvTraceProvider
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent

/**
 * AppsFlyer推广追踪: starts the SDK, sends the app's events, and opens the deep link an attribution carries
 * (at once when the main page is open, else kept in ChicvTraceProvider until STY_MainActivity replays it).
 */
object STY_AppsFlyerPlugin {
    const val devKey = "YOUR_APPSFLYER_DEV_KEY"

    /**
     * Set by init, and logEvent does nothing while this is null.
     */
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context
        AppsFlyerLib.getInstance().init(devKey, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                // Install conversion data is logged as an app event.
                logEvent(TraceEvent.APPSFLYER_INSTALL.value, data)
            }

            override fun onConversionDataFail(error: String?) {
                "AppsFlyer conversion fail $error".logWtf()
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                val trace = ChicvTraceProvider.providerChicvTrace.value
                // With no trace object, neither branch acts and the attribution is dropped.
                if (trace?.isOpenMainActivity == true) {
                    dealAttributionData(data, "1")
                } else {
                    trace?.apply {
                        isGetDeeplink = true
                        // A copy of the data is kept, with isGetDeeplink marking it for the later
                        // replay.
                        deeplinkMap = data?.toMutableMap()
                    }
                }
            }

            override fun onAttributionFailure(error: String?) {
                "AppsFlyer attribution fail $error".logWtf()
            }
        }, context)
        AppsFlyerLib.getInstance().start(context)
    }

    fun logEvent(name: String, values: Map<String, Any?>?) {
        // A null map is sent as an empty one.
        context?.let { AppsFlyerLib.getInstance().logEvent(it, name, values ?: emptyMap()) }
    }

    /**
     * 处理归因数据: opens the attribution's deep link ("deep_link_value", else "af_dp", else "link": the app link that opened
     * the app); from is "0" when STY_MainActivity replays a kept attribution, "1" when it arrives with the main page open.
     */
    fun dealAttributionData(data: Map<String, Any?>?, from: String) {
        // The flag is cleared first, whatever the outcome, so a kept attribution is not replayed
        // twice.
        ChicvTraceProvider.providerChicvTrace.value?.isGetDeeplink = false
        // This copies the data so that adding "from" leaves the caller's map untouched.
        val values = HashMap<String, Any?>(data ?: emptyMap())
        values["from"] = from
        logEvent(TraceEvent.APPSFLYER_ATTRIBUTION.value, values)
        // The first present non-null value wins. For example, with no deep_link_value but both
        // af_dp and link present, af_dp is used.
        val deepLink = (data?.get("deep_link_value") ?: data?.get("af_dp") ?: data?.get("link"))?.toString()
        // An empty link counts as missing and only logs the failure event.
        if (deepLink.isNullOrEmpty()) {
            logEvent(TraceEvent.APPSFLYER_DEEPLINK_URL_FAIL.value, values)
            return
        }
        logEvent(TraceEvent.APPSFLYER_DEEPLINK_URL_SUCCESS.value, values)
        // The link is passed both as the path and as the source of its own query parameters.
        STY_DeepPathLinkUtil.deepPathHome(deepLink, STY_UriParams.getUriParams(deepLink), deepLink, values)
    }
}
