/*
 * List entry wrapping a saved StoredPaymentMethod, reporting its type or "unknown" when that is
 * null.
 */
package app.payment

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod

internal class StoredPaymentMethodItem(val storedPaymentMethod: StoredPaymentMethod) : PaymentListItem {
    override val type: String
        get() = storedPaymentMethod.type ?: "unknown"
}
