/*
 * Carries a count; nothing here checks it for negative values.
 */
package events;

/** Posted with the cart's item count; the cart badges show it. */
public class CartCountEvent {
    public final int count;

    public CartCountEvent(int count) {
        this.count = count;
    }
}
