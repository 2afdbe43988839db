// A stand-in for Google Pay's PaymentsClient (play-services-wallet is not served). No wallet is reached: every request
// answers "cancelled" unless a test's own call has set the payment the wallet gives back (answer).
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    /** The payment the next request answers with; null means the user cancelled. */
    public static PaymentData answer;
    /** The last request the wallet was asked (what a user's Google Pay sheet would show). */
    public static PaymentDataRequest lastRequest;

    /**
     * Unlike the real client, this reaches no wallet: it hands back answer once, then clears it,
     * and fails with CANCELED when answer is unset.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        lastRequest = request;
        PaymentData paid = answer;
        answer = null;
        if (paid == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(paid);
    }
}
