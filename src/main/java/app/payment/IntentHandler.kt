/*
 * Adyen result-handling component that processes a delivered, non-null Intent.
 */
package app.payment

import android.content.Intent
import com.adyen.checkout.components.base.ResultHandlingComponent

interface IntentHandler : ResultHandlingComponent {
    fun handleIntent(intent: Intent)
}
