/*
 * Receives what StreamSession.processParams extracts: a code with its description, or cart items.
 */
package app.stream;

import java.util.List;

import cart.CartItem;

public interface ResultListener {
    void onResult(String title, String description);
    void onProducts(List<CartItem> items);
}
