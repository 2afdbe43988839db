package app.payment

import android.content.Intent

/**
 * Implementers receive each delivered Intent, which here is never null.
 */
interface IntentHandler : ActivityHandler {
    fun handleIntent(intent: Intent)
}
