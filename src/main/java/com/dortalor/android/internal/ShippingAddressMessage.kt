/*
 * Pairs a shipping address payload with shared checkout message metadata as one serializable
 * message.
 */
package com.dortalor.android.internal

import com.dortalor.android.model.ShippingAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below identifies this subtype during polymorphic encoding and decoding.
 */
@Serializable
@SerialName("onShippingAddressChange")
internal data class ShippingAddressMessage(
    override val meta: AfterpayCheckoutMessageMeta,
    val payload: ShippingAddress
) : AfterpayCheckoutMessage()
