/*
 * Builds a Google Pay card-payment request and starts it through the wallet's payments client. The
 * client is created once per view model and bound to the production wallet environment.
 * loadPaymentData turns a price in cents into an API version 2.0 JSON request with one allowed
 * payment method, and returns the Task that completes with the PaymentData or fails.
 */
package com.dalrizo.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONObject

/**
 * Google Pay for the Worldpay checkout: asks the wallet for a card token (gateway "worldpay") for the given price in
 * cents.
 */
class CheckoutViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created once per view model and reused for every request.
     */
    private val paymentsClient: PaymentsClient = Wallet.getPaymentsClient(
        application,
        Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
    )

    fun loadPaymentData(priceCents: Long): Task<PaymentData> {
        // Accepts both plain card numbers and device cryptograms on four networks. PAYMENT_GATEWAY
        // tokenization makes the wallet return a token meant for the named gateway rather than raw
        // card data.
        val card = JSONObject()
            .put("type", "CARD")
            .put("parameters", JSONObject()
                .put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
                .put("allowedCardNetworks", JSONArray(listOf("AMEX", "DISCOVER", "MASTERCARD", "VISA"))))
            .put("tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject().put("gateway", "worldpay")))
        // The price comes from integer division and remainder, with the cents padded to two
        // digits: 1999 gives "19.99" and 5 gives "0.05". FINAL marks the amount as not an
        // estimate.
        val request = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", JSONArray().put(card))
            .put("transactionInfo", JSONObject()
                .put("totalPrice", "%d.%02d".format(priceCents / 100, priceCents % 100))
                .put("totalPriceStatus", "FINAL"))
        // Each call builds a fresh request; nothing is kept between calls.
        return paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(request.toString()))
    }
}
