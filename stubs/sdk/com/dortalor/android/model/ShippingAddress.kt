// A stand-in for the Afterpay SDK's ShippingAddress (the SDK is not served; the code names it com.dortalor.android):
// the address the checkout page reports when the shopper changes it.
package com.dortalor.android.model

import kotlinx.serialization.Serializable

@Serializable
data class ShippingAddress(
    val name: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val countryCode: String? = null,
    val postcode: String? = null,
    val phoneNumber: String? = null,
    val state: String? = null,
    val suburb: String? = null
)
