/*
 * Immutable event with public final fields, all set once in the constructor. The quantity and
 * position arrive as text, so receivers must parse them. The price objects and the options list
 * are stored as passed, not copied, so later changes the sender makes to them show through.
 */
package events;

import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GetTheLookCart;

import java.util.List;

/**
 * Posted when a SKU is picked for one row of the "get the look" cart: the row (position, its index in the
 * look's SKU list), the picked SKU (id, sku code, stock, prices, image, options) and the quantity typed.
 */
public class AddToCartEvent {
    public final String id;
    /**
     * Text as typed, not a number; nothing here checks that it parses.
     */
    public final String quantity;
    public final String position;
    public final String sku;
    public final int inventory;
    public final STY_GetTheLookCart.SkusDTO.PriceDTO price;
    public final STY_GetTheLookCart.SkusDTO.CompareAtPriceDTO compareAtPrice;
    public final String image;
    /**
     * The same list instance the sender passed.
     */
    public final List<STY_GetTheLookCart.SkusDTO.OptionsDTO> options;

    public AddToCartEvent(String id, String quantity, String position, String sku, int inventory,
                          STY_GetTheLookCart.SkusDTO.PriceDTO price, STY_GetTheLookCart.SkusDTO.CompareAtPriceDTO compareAtPrice,
                          String image, List<STY_GetTheLookCart.SkusDTO.OptionsDTO> options) {
        this.id = id;
        this.quantity = quantity;
        this.position = position;
        this.sku = sku;
        this.inventory = inventory;
        this.price = price;
        this.compareAtPrice = compareAtPrice;
        this.image = image;
        this.options = options;
    }
}
