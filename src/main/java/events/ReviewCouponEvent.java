package events;

/** Posted when asks the order details page to show the review coupon dialog. */
public class ReviewCouponEvent {
}
