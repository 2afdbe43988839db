/*
 * Immutable trio naming the picked SKU: its id, its product's id and its SKU code, all kept as
 * given.
 */
package events;

/** Posted when a gift / add-on purchase SKU is picked in the cart. */
public class GiftSelectedEvent {
    public final String skuId;
    public final String productId;
    public final String sku;

    public GiftSelectedEvent(String skuId, String productId, String sku) {
        this.skuId = skuId;
        this.productId = productId;
        this.sku = sku;
    }
}
