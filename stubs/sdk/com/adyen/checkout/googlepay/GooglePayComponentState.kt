// A stand-in for Adyen's googlepay module (not served): the component's state once Google Pay gave a token.
package com.adyen.checkout.googlepay

import com.adyen.checkout.components.PaymentComponentState
import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentComponentData

class GooglePayComponentState(data: PaymentComponentData<GooglePayPaymentMethod>, isInputValid: Boolean, isReady: Boolean) :
    PaymentComponentState<GooglePayPaymentMethod>(data, isInputValid, isReady)
