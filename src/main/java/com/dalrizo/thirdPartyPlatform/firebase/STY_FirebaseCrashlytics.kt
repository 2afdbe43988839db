package com.dalrizo.thirdPartyPlatform.firebase

import com.dalrizo.commonbase.sty_utils.STY_CrashHandler
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Subscribes to crash info and reports it.
 */
object STY_FirebaseCrashlytics {

    // Main component
    var crashlytics: FirebaseCrashlytics? = null
        /**
         * Stays null when CrashReporter.getInstance() returns null, and recordException then does
         * nothing.
         */
        private set

    /**
     * Initialize the crash reporter.
     */
    fun init() {
        // Initializes the CrashReporter.
        crashlytics = FirebaseCrashlytics.getInstance()?.apply {
            // Disable collection in test mode.
            setCrashlyticsCollectionEnabled(!STY_GlobalVariable.isTestMode)
        }

        // Report every crash passed to STY_CrashHandler.
        STY_CrashHandler.addListener { crashResult ->
            // Report caught exception
            recordException(crashResult.throwable)
        }
    }

    /**
     * Submit the exception to the crash reporter.
     */
    fun recordException(throwable: Throwable) {
        crashlytics?.recordException(throwable)
    }
}
