/*
 * Holds one cart sku: product id, sku id, quantity and the raw JSON properties, all fixed at
 * construction with no validation.
 */
package cart;

import org.json.JSONObject;

/**
 * One sku of a cart handed over in a stream link (stream_skus): StreamSession builds it, the start
 * page passes the list to CartCheckoutUtils.checkoutCart, which adds each sku to the cart.
 */
public class CartItem {
    private final String productId;
    private final String skuId;
    private final int quantity;
    /**
     * The JSONObject is stored by reference, not copied, so later changes to it show through
     * getSkuJson.
     */
    private final JSONObject properties;

    public CartItem(String productId, String skuId, int quantity, JSONObject properties) {
        this.productId = productId;
        this.skuId = skuId;
        this.quantity = quantity;
        this.properties = properties;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Returned exactly as given; this class does not reject a zero or negative quantity.
     */
    public int getQuantity() {
        return quantity;
    }

    /** The sku's properties from the link ("sku", "product_id", ...). */
    public JSONObject getSkuJson() {
        return properties;
    }

    /** The sku id from the link, passed on as the sku_id of the cart line. */
    public String getExtraInfo() {
        return skuId;
    }
}
