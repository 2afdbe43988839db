/*
 * Pairs a chosen shipping option payload with shared checkout message metadata as one serializable
 * message.
 */
package com.dortalor.android.internal

import com.dortalor.android.model.ShippingOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below is the discriminator that selects this subtype when decoding.
 */
@Serializable
@SerialName("onShippingOptionChange")
internal data class ShippingOptionMessage(
    override val meta: AfterpayCheckoutMessageMeta,
    val payload: ShippingOption
) : AfterpayCheckoutMessage()
