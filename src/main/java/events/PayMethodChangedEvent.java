/*
 * Immutable pair: the re-priced checkout object, stored as given, and the payment method that
 * caused it, so receivers can redraw the totals for that method.
 */
package events;

import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Abandon;

/** Posted when the chosen payment method re-priced the checkout: the new checkout data and the method. */
public class PayMethodChangedEvent {
    public final STY_Abandon abandon;
    public final String paymentMethod;

    public PayMethodChangedEvent(STY_Abandon abandon, String paymentMethod) {
        this.abandon = abandon;
        this.paymentMethod = paymentMethod;
    }
}
