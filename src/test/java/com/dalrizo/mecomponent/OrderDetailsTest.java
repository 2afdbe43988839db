/*
 * Drives the order-details screen the way a shopper reaches it: the order list is built as an
 * activity, its first row is tapped, and the intent it starts is opened with open(). Each test
 * starts from the signed-in shopper and the unpaid two-product order that ShopperWithAnOrder's
 * @Before creates. Each then checks the screen against that order's JSON and, where an action
 * reaches the shop, reads the result back through call(). Tests that need a delivered order first
 * move it on with server.deliverOrder, so the product rows show their after-delivery buttons.
 * Screens fill from the server asynchronously, so every check of loaded content waits through
 * await.
 */
package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;

import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderPaymentActivity;
import com.dalrizo.mecomponent.sty_activity.STY_MyTrackingOrder;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_MyOrdersActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderDetailsActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderReviewsActivity;
import com.google.gson.JsonArray;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Order details (/order/orderDetails) as the order list opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest extends ShopperWithAnOrder {

    @Test
    public void theOrderListOpensAnOrdersDetailsFromTheShop() throws Exception {
        // setup() takes the activity through create, start and resume, so the list's request is
        // sent just as when the screen opens.
        STY_MyOrdersActivity list = Robolectric.buildActivity(STY_MyOrdersActivity.class).setup().get();
        tapTheFirstRow(list);
        // The row is known to exist here because tapTheFirstRow waited for it; the order was
        // placed without payment, so its state reads Unpaid.
        assertEquals("Unpaid", text(list, R.id.mecomponent_text_state));
        STY_OrderDetailsActivity details = open(STY_OrderDetailsActivity.class, nextStarted());
        // The details arrive asynchronously; seeing the order's own number is the sign that this
        // order's response has reached the screen before the other fields are read.
        await(() -> order.get("order_no").getAsString().equals(text(details, R.id.textOrderNo)));
        assertEquals("Rita Lane", text(details, R.id.textConsignee));
        // Only the leading street and city, as posted in the base class's address call, are
        // checked; the rest of the line is left open.
        assertTrue(text(details, R.id.textAddress).startsWith("1 High St, Leeds"));
        // One child per product row: the base class put two SKUs (10101 and 10301) in the cart
        // before ordering.
        assertEquals(2, ((LinearLayout) details.findViewById(R.id.layoutProducts)).getChildCount());
        // Compared as strings, so the screen must show the server's total.price exactly as the
        // server formats it.
        assertEquals(order.getAsJsonObject("total").get("price").getAsString(), text(details, R.id.textOrderTotal));
    }

    /**
     * Depth-first search of a view tree that returns the first ListView it meets, or null when the
     * tree has none; the popup menu's content view wraps its list, so the list has to be found
     * this way.
     */
    private static android.widget.ListView listIn(View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView found = listIn(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Needs the details already loaded, as detailsFromTheOrderList ensures; otherwise
     * layoutProducts may have no child and this returns null.
     */
    private static View firstProduct(STY_OrderDetailsActivity details) {
        return ((LinearLayout) details.findViewById(R.id.layoutProducts)).getChildAt(0);
    }

    @Test
    public void anUnpaidOrderIsPaidOnTheCartsPayScreen() throws Exception {
        STY_OrderDetailsActivity details = detailsFromTheOrderList();
        // The pay button is expected to show because the order from setup is still unpaid.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnPay).getVisibility());
        details.findViewById(R.id.btnPay).performClick();
        // nextStarted waits for the intent the click starts and takes it off Robolectric's queue.
        Intent pay = nextStarted();
        assertEquals(STY_OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen is handed the order's id, not its order_no, under the extra key it
        // reads.
        assertEquals(order.get("id").getAsString(), pay.getStringExtra("PaymentMethodsOrderId"));
        // The payment methods travel as one JSON string, so only the presence of the quoted
        // creditcard token is checked.
        assertTrue(pay.getStringExtra("PaymentMethodsList").contains("\"creditcard\""));
    }

    @Test
    public void aProductIsBoughtAgainIntoTheCart() throws Exception {
        STY_OrderDetailsActivity details = detailsFromTheOrderList();
        View row = firstProduct(details);
        assertEquals("Repurchase", ((TextView) row.findViewById(R.id.mecomponent_btnGroup_right_text)).getText().toString());
        // For an unpaid order the row's right-hand button is Repurchase, as asserted just above.
        row.findViewById(R.id.mecomponent_btnGroup_right).performClick();
        // The click adds the product to the cart on the server; checkout/preview is polled until
        // its skus array holds exactly one line.
        await(() -> {
            try {
                JsonArray lines = call("checkout/preview", "{}").getAsJsonArray("skus");
                // skus is treated as possibly absent, so a reply without it counts as not yet
                // arrived instead of failing.
                return lines != null && lines.size() == 1;
            } catch (IOException e) {
                // A failed call is rethrown as an AssertionError, so it fails the test instead of
                // being read as not yet.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aDeliveredProductIsReviewedThePostedReviewShownAndItsNumberCopied() throws Exception {
        // Delivery changes the row's right-hand button from Repurchase to Write a Review.
        server.deliverOrder(order.get("order_no").getAsString());
        STY_OrderDetailsActivity details = detailsFromTheOrderList();
        View row = firstProduct(details);
        assertEquals("Write a Review", ((TextView) row.findViewById(R.id.mecomponent_btnGroup_right_text)).getText().toString());
        row.findViewById(R.id.mecomponent_btnGroup_right).performClick();
        // postAReview opens the review screen this click started, fills it, posts it and waits
        // until the posted review is shown.
        STY_OrderReviewsActivity review = postAReview();
        // The reviewer shown is the account's email, as registered in the base class.
        assertEquals("rita@example.com", text(review, R.id.mecomponent_lookOver_userName));
        // isShown is true only if the view and all its ancestors are visible.
        assertTrue(review.findViewById(R.id.sty_commonbase_image_iconBg).isShown());

        // The details activity is still alive after the review screen was opened, so its copy
        // button can be used afterwards.
        details.findViewById(R.id.btnCopyOrderNo).performClick();
        // ClipboardUtils reads back the text the button put on the app's clipboard.
        assertEquals(order.get("order_no").getAsString(), ClipboardUtils.getText().toString());
    }

    @Test
    public void aDeliveredProductsParcelIsShownFromTheMoreMenu() throws Exception {
        server.deliverOrder(order.get("order_no").getAsString());
        STY_OrderDetailsActivity details = detailsFromTheOrderList();
        // The more button opens the overflow popup for the actions that don't fit the row.
        firstProduct(details).findViewById(R.id.mecomponent_btnGroup_more).performClick();
        // the menu (appcompat's popup) lists the buttons that don't fit: buy again, then the parcel
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup is the one most recently shown in the application; its content view is
        // searched for the menu's ListView.
        android.widget.ListView items = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // The list's children exist only once the popup has laid out its two entries: buy again at
        // 0 and the parcel at 1.
        await(() -> items.getChildCount() == 2);
        // The popup's adapter holds MenuItems, so the title is read from the item at position 1.
        assertEquals("View Logistics", ((android.view.MenuItem) items.getItemAtPosition(1)).getTitle().toString());
        // performItemClick passes the same view, position and id a tap would, so the menu's item
        // listener runs as it does on screen.
        items.performItemClick(items.getChildAt(1), 1, items.getItemIdAtPosition(1));
        // The parcel dialog shows the order's id with a DZ prefix; an order with id 7, for
        // example, is shown as DZ7.
        assertEquals("DZ" + order.get("id").getAsString(), ((TextView) shownDialog(details).findViewById(R.id.mecomponent_orderNo)).getText().toString());
    }

    @Test
    public void trackingOrderOpensTheDetailsOfAMatchAndSaysWhenNoneMatches() throws Exception {
        // The tracking page is started directly, with no intent extras.
        STY_MyTrackingOrder page = Robolectric.buildActivity(STY_MyTrackingOrder.class).setup().get();
        // Both inputs reuse one included layout, so each EditText is found under its include's id.
        TextView email = page.findViewById(R.id.includeEmail).findViewById(R.id.activityBaseEditText);
        TextView number = page.findViewById(R.id.includeOrder).findViewById(R.id.activityBaseEditText);
        email.setText("rita@example.com");
        // A number that matches no order, paired with the account's real email.
        number.setText("DZ000");
        page.findViewById(R.id.mecomponent_btn_submit).performClick();
        // The miss is reported asynchronously, by a toast.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No order matches that number and email.",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // Exactly one toast means the miss reported once and nothing else toasted.
        assertEquals(1, ShadowToast.shownToastCount());

        // Same email, now with the real order number, so the lookup matches.
        number.setText(order.get("order_no").getAsString());
        page.findViewById(R.id.mecomponent_btn_submit).performClick();
        // A match starts order details, which then loads and shows that order.
        STY_OrderDetailsActivity details = open(STY_OrderDetailsActivity.class, nextStarted());
        await(() -> order.get("order_no").getAsString().equals(text(details, R.id.textOrderNo)));
    }
}
