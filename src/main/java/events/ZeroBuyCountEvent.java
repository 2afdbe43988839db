/*
 * Carries the seconds left as a long; nothing here checks its range.
 */
package events;

/** Posted every second of the home zero-buy countdown with the seconds left. */
public class ZeroBuyCountEvent {
    public final long count;

    public ZeroBuyCountEvent(long count) {
        this.count = count;
    }
}
