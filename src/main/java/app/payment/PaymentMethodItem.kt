/*
 * List entry wrapping a PaymentMethod; type gives its type, or "unknown" when that is null.
 */
package app.payment

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod

internal class PaymentMethodItem(val paymentMethod: PaymentMethod) : PaymentListItem {
    override val type: String
        get() = paymentMethod.type ?: "unknown"
}
