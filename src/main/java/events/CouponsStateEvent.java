/*
 * Immutable changed flag read through isChanged; nothing here acts on its value.
 */
package events;

/** Posted when the user's coupons changed. */
public class CouponsStateEvent {
    private final boolean changed;

    public CouponsStateEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}
