/*
 * Immutable result of an add to cart: whether it worked, and a type that tells which screen did
 * it. Only type 1 is given a meaning here.
 */
package events;

/** Posted after a normal (not zero-buy) add to cart; type 1 is the add from the SKU dialog. */
public class NormalBuyEvent {
    private final boolean success;
    private final int type;

    public NormalBuyEvent(boolean success, int type) {
        this.success = success;
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }
}
