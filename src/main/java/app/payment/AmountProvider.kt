/*
 * Exposes a read-only Adyen payment Amount to callers within the module.
 */
package app.payment

import com.adyen.checkout.components.model.payments.Amount

internal interface AmountProvider {
    val amount: Amount
}
