/*
 * Immutable changed flag read through isChanged; nothing here acts on its value.
 */
package events;

/** Posted when the user's orders changed. */
public class OrderStateEvent {
    private final boolean changed;

    public OrderStateEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
