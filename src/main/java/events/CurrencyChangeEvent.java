package events;

/** Posted when the display currency changed. */
public class CurrencyChangeEvent {
}
