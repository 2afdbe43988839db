// A stand-in for Adyen's googlepay module (com.adyen.checkout:googlepay is not served: it needs play-services-wallet).
package com.adyen.checkout.googlepay

import android.content.Context
import com.adyen.checkout.core.api.Environment

class GooglePayConfiguration private constructor(
    val clientKey: String,
    val merchantAccount: String?,
    val environment: Environment,
    val googlePayEnvironment: Int
) {
    class Builder(context: Context, private val clientKey: String) {
        private var merchantAccount: String? = null
        private var environment: Environment = Environment.TEST
        private var googlePayEnvironment = 3

        fun setMerchantAccount(merchantAccount: String?) = apply { this.merchantAccount = merchantAccount }
        fun setEnvironment(environment: Environment) = apply { this.environment = environment }
        fun setGooglePayEnvironment(googlePayEnvironment: Int) = apply { this.googlePayEnvironment = googlePayEnvironment }
        /**
         * Only these four settings are kept; the published builder also takes an amount, allowed
         * card networks and more.
         */
        fun build() = GooglePayConfiguration(clientKey, merchantAccount, environment, googlePayEnvironment)
    }
}
