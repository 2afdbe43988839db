// A stand-in for Adyen's googlepay module (not served): opens the Google Pay sheet through the wallet's intent and
// turns its result into a state. The wallet stand-in answers nothing, so no state is given ("not paid") unless a
// test's own call returns PaymentData in the result.
package com.adyen.checkout.googlepay

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentComponentData
import com.google.android.gms.wallet.PaymentData
import org.json.JSONObject

class GooglePayComponent(val paymentMethod: PaymentMethod, val configuration: GooglePayConfiguration) {
    private val state = MutableLiveData<GooglePayComponentState>()

    /**
     * Unlike the published component, which builds a payment request and resolves it through a
     * PaymentsClient, this stub only starts an activity for the wallet action within the app's own
     * package.
     */
    fun startGooglePayScreen(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(ACTION_LOAD_PAYMENT_DATA).setPackage(activity.packageName), requestCode)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<GooglePayComponentState>) {
        state.observe(owner, observer)
    }

    fun handleActivityResult(resultCode: Int, data: Intent?) {
        // A cancelled or failed result posts nothing here, where the published component reports
        // it as an error.
        if (resultCode != Activity.RESULT_OK) return
        val paymentData = PaymentData.getFromIntent(data) ?: return
        val tokenization = JSONObject(paymentData.toJson()).getJSONObject("paymentMethodData").getJSONObject("tokenizationData")
        val method = GooglePayPaymentMethod()
        method.type = paymentMethod.type
        method.googlePayToken = tokenization.getString("token")
        val componentData = PaymentComponentData<GooglePayPaymentMethod>()
        componentData.paymentMethod = method
        state.value = GooglePayComponentState(componentData, true, true)
    }

    class Provider {
        fun get(owner: Activity, paymentMethod: PaymentMethod, configuration: GooglePayConfiguration) =
            GooglePayComponent(paymentMethod, configuration)
    }

    companion object {
        const val ACTION_LOAD_PAYMENT_DATA = "com.google.android.gms.wallet.ACTION_LOAD_PAYMENT_DATA"

        @JvmField
        val PROVIDER = Provider()
    }
}
