/*
 * Immutable pair: the intent id and the client secret used to confirm that intent, both passed to
 * subscribers unchanged.
 */
package events;

/** Posted with the Stripe payment intent created for a Google Pay checkout. */
public class PaymentIntentEvent {
    public final String paymentIntentId;
    public final String clientSecret;

    public PaymentIntentEvent(String paymentIntentId, String clientSecret) {
        this.paymentIntentId = paymentIntentId;
        this.clientSecret = clientSecret;
    }
}
