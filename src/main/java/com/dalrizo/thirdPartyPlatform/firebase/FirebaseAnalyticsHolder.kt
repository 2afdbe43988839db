package com.dalrizo.thirdPartyPlatform.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

// Singleton instance for FirebaseAnalytics
object FirebaseAnalyticsHolder {

    // Main component
    var analytics: FirebaseAnalytics? = null

    /**
     * Returns null until initialize has run. It returns the same field that callers can also set
     * directly.
     */
    fun getInstance(): FirebaseAnalytics? {
        return analytics
    }

    /**
     * Creates the FirebaseAnalytics instance for the given context.
     */
    fun initialize(context: Context) {
        // Initializes the Firebase Analytics.
        analytics = FirebaseAnalytics.getInstance(context)
    }
}
