/*
 * Immutable event; every value stays text, so receivers parse the quantity themselves. When
 * reloadOnly is set, the other fields don't drive the update.
 */
package events;

/**
 * Posted by the SKU dialog of a cart row: the row's new SKU and quantity. reloadOnly means the
 * local guest cart was rewritten and the cart only has to reload.
 */
public class CartUpdateEvent {
    public final String skuId;
    public final String quantity;
    public final String checkStatus;
    public final String cartId;
    public final boolean reloadOnly;

    public CartUpdateEvent(String skuId, String quantity, String checkStatus, String cartId) {
        // This four-argument form always sets reloadOnly to false, so the receiver treats the
        // event as a real change of SKU and quantity.
        this(skuId, quantity, checkStatus, cartId, false);
    }

    public CartUpdateEvent(String skuId, String quantity, String checkStatus, String cartId, boolean reloadOnly) {
        this.skuId = skuId;
        this.quantity = quantity;
        this.checkStatus = checkStatus;
        this.cartId = cartId;
        this.reloadOnly = reloadOnly;
    }
}
