/*
 * Immutable wrapper holding the review response as given, not copied, for the order details page
 * to read the coupon it earned.
 */
package events;

import com.dalrizo.mecomponent.sty_net.STY_NetOrderReviews;

/** Posted when asks the order details page to show the review coupon dialog: the posted review, which earned a coupon. */
public class ReviewCouponEvent {
    public final STY_NetOrderReviews.ResponsePostReviews data;

    public ReviewCouponEvent(STY_NetOrderReviews.ResponsePostReviews data) {
        this.data = data;
    }
}
