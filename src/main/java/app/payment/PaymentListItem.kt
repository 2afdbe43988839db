/*
 * Sealed type for payment list entries, each of which exposes a type string.
 */
package app.payment

internal sealed interface PaymentListItem {
    val type: String
}
