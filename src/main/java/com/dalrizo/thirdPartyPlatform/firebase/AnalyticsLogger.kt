package com.dalrizo.thirdPartyPlatform.firebase

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseApplication
import org.json.JSONObject

/**
 * Firebase analysis data event interface
 */
class AnalyticsLogger {

    /**
     * Logs an event.
     *
     * @param name   The name of the event to log.
     * @param params Parameters to customize the event.
     */
    fun logEvent(name: String, params: JSONObject) {
        // The params are parsed again on the logging line below, so the bundle that is sent and
        // the one that is logged are separate objects.
        val theBnd = BundleConverter().toBundle(params)
        sendEvent(name, theBnd)
        LogUtils.wTag("dsdsadsdsddsdsa", BundleConverter().toBundle(params))
    }

    /**
     * Simplifies the task of logging an event without parameters.
     *
     * @param eventName The name of the event to log.
     */
    fun logSimpleEvent(eventName: String) {
        // An empty bundle sends the event with no parameters.
        sendEvent(eventName, Bundle())
    }

    /**
     * Sets the current user ID for this device.
     * If analytics is not initialized yet, it is only initialized.
     *
     * @param property The user ID to set.
     * @param value    Not used.
     *
     * @see clearUserProperty
     */
    fun setUserId(property: String, value: String) {
        // If analytics is not set up yet, this call only initializes it. The user ID is not
        // applied and must be set again later. The value argument is never read.
        if (FirebaseAnalyticsHolder.analytics == null) {
            STY_BaseApplication.getInstance()?.let { context ->
                FirebaseAnalyticsHolder.initialize(context)
            }
        } else {
            FirebaseAnalyticsHolder.analytics?.setUserId(property)
        }
    }

    /**
     * Does nothing.
     *
     * @param property The name of the user property.
     * @param value    The value of the property.
     *
     * @see setUserId to set the current user value.
     */
    fun clearUserProperty(property: String, value: String) {
    }

    /**
     * Sends the event, or only initializes analytics if it is not ready yet.
     *
     * @param event The name of the event to send.
     * @param value The parameters of the event.
     *
     */
    private fun sendEvent(event: String, value: Bundle) {
        // The event that triggers initialization is not logged. Only later calls reach logEvent.
        // If there is no application instance, nothing happens.
        if (FirebaseAnalyticsHolder.analytics == null) {
            STY_BaseApplication.getInstance()?.let { context ->
                FirebaseAnalyticsHolder.initialize(context)
            }
        } else {
            FirebaseAnalyticsHolder.analytics?.logEvent(event, value)

        }
    }
}
