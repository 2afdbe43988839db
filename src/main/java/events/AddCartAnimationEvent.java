/*
 * Immutable event that carries what the fly-to-cart animation needs: the image to draw, the view
 * it starts from, that view's position and its height. Every field is set once in the constructor
 * and only read through getters.
 */
package events;

import android.widget.ImageView;

/** Posted after an add to cart: the product image flies from imageView to the cart icon. */
public class AddCartAnimationEvent {
    private final String imageUrl;
    /**
     * Holds a reference to the view itself, so the event keeps the view reachable for as long as
     * the event is held.
     */
    private final ImageView imageView;
    private final int locationX;
    private final int locationY;
    private final int imageHeight;

    public AddCartAnimationEvent(String imageUrl, ImageView imageView, int locationX, int locationY, int imageHeight) {
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.locationX = locationX;
        this.locationY = locationY;
        this.imageHeight = imageHeight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getLocationX() {
        return locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
