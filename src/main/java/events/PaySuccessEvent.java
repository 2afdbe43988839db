package events;

/** Posted when an order was paid. */
public class PaySuccessEvent {
}
