/*
 * Builder contract that accepts a payment Amount and returns a builder for chaining.
 */
package app.payment

import com.adyen.checkout.components.model.payments.Amount

internal interface AmountBuilder {
    fun withAmount(amount: Amount): AmountBuilder
}
