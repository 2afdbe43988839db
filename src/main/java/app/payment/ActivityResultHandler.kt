/*
 * Adyen result-handling component that also takes an activity's result code and optional Intent.
 */
package app.payment

import android.content.Intent
import com.adyen.checkout.components.base.ResultHandlingComponent

interface ActivityResultHandler : ResultHandlingComponent {
    fun handleActivityResult(resultCode: Int, data: Intent?)
}
