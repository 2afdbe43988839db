// A stand-in for the Afterpay SDK's checkout message base (the SDK is not served; the code names it com.dortalor.android):
// the messages the checkout page posts, told apart by their serial name ("onShippingAddressChange", ...).
package com.dortalor.android.internal

import kotlinx.serialization.Serializable

@Serializable
internal sealed class AfterpayCheckoutMessage {
    abstract val meta: AfterpayCheckoutMessageMeta
}

/** Pairs a message with the page's request it answers. */
@Serializable
internal data class AfterpayCheckoutMessageMeta(val requestId: String)
