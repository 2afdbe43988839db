/*
 * Immutable notice of a cart change. The meaning of id depends on type, so a receiver must read
 * type before it uses id.
 */
package events;

/**
 * Posted after the cart changed: id is the shipping method, coupon code or address id the
 * change is about, type says which (1 shipping, 3 coupon, 4 address, 6 added), dialog is the
 * dialog it came from, if any.
 */
public class CartRefreshEvent {
    public final String id;
    public final int type;
    public final Object dialog;

    public CartRefreshEvent(String id, int type) {
        // The two-argument form leaves dialog null.
        this(id, type, null);
    }

    public CartRefreshEvent(String id, int type, Object dialog) {
        this.id = id;
        this.type = type;
        this.dialog = dialog;
    }

    /**
     * Always returns true, whatever the fields hold.
     */
    public boolean isRefresh() {
        return true;
    }
}
