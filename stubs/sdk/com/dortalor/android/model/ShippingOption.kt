// A stand-in for the Afterpay SDK's ShippingOption (the SDK is not served; the code names it com.dortalor.android):
// the shipping option the checkout page reports when the shopper picks one.
package com.dortalor.android.model

import kotlinx.serialization.Serializable

@Serializable
data class ShippingOption(
    val id: String,
    val name: String,
    val description: String,
    val shippingAmount: Money,
    val orderAmount: Money
)

/** An amount as the checkout page writes it: a decimal string and its currency code. */
@Serializable
data class Money(val amount: String, val currency: String)
