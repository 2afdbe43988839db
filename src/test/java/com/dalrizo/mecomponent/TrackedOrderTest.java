/*
 * Drives a signed-out visitor through a cash-on-delivery order and then through the app's order
 * tracking, return and review screens. It first lets pending requests finish and signs out. It
 * then places the order through the shop's JSON calls with only an address email, and has the
 * server mark it delivered. Settings are loaded before the main activity is built, because that
 * screen is created only after the settings cache holds a value. The order number and the details
 * activity are shared by the later steps: the details screen's first product row is read once for
 * the return and again for the review.
 */
package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.dalrizo.app.STY_MainActivity;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.sty_picture.PermissionUtils;
import com.dalrizo.mecomponent.sty_activity.STY_MyTrackingOrder;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleApplicationSubmissionActivity;
import com.dalrizo.mecomponent.sty_activity.sty_aftersale.STY_AfterSaleRefundResultActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderDetailsActivity;
import com.dalrizo.mecomponent.sty_activity.sty_orders.STY_OrderReviewsActivity;
import com.google.gson.JsonObject;

import app.settings.cache.ResponseSettingsCache;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order tracked by its email and number, signed out: its details, its return and its review, all keyed by that email. */
@RunWith(RobolectricTestRunner.class)
public class TrackedOrderTest extends ShopperWithAnOrder {

    @Test
    public void aGuestsTrackedOrderIsShownReturnedAndReviewed() throws Exception {
        // the sign-in's own requests (auth/me) are answered first: one that reached the shop after the sign-out would expire it
        awaitRequestsAnswered();
        // The sign-out completes asynchronously, so the next line polls for it rather than
        // assuming it has finished.
        STY_GlobalFunc.INSTANCE.toLogoutLogin(null, () -> null);   // the shopper signs out: a visitor has the device
        // The order below must be placed with no session, so that only the address email ties it
        // to the visitor.
        await(() -> !STY_GlobalFunc.INSTANCE.hasLogin());
        // a guest's cash-on-delivery order, which the shop delivers
        String mid = call("abandon", "{\"skus\":[{\"sku_id\":\"10301\",\"quantity\":\"1\",\"check_status\":\"1\"}],\"address\":{"
                + "\"firstname\":\"Gus\",\"lastname\":\"Tee\",\"email\":\"gus@example.com\",\"address_1\":\"3 Guest Ln\",\"city\":\"Ogdenville\","
                + "\"postcode\":\"11111\",\"phone\":\"5550001111\",\"country_id\":\"223\"}}").getAsJsonObject("prepare_data").get("mid").getAsString();
        // The mid returned by the abandon call links the cash-on-delivery call to the cart and
        // address just sent; the resulting order_no is what the visitor types into the tracking
        // form.
        String orderNo = call("cod", "{\"mid\":\"" + mid + "\"}").get("order_no").getAsString();
        // The delivered state is what the details page is checked against below, where its product
        // row offers both a return and a review.
        server.deliverOrder(orderNo);

        // the drawer's "Track my order", the order's email and number
        STY_NetAppSettings.INSTANCE.netSettings(null, 0, (settings, msg) -> null);
        // netSettings answers on another thread; the main activity is built only once the cached
        // settings provider holds a value.
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSION_LOCATION);   // allowed before: not asked again
        STY_MainActivity main = Robolectric.buildActivity(STY_MainActivity.class).setup().get();
        // The app bar's left button exists only after the activity lays out, and tapShown is given
        // it only once it is visible.
        await(() -> main.findViewById(R.id.commonbase_activity_appbar_left) != null
                && main.findViewById(R.id.commonbase_activity_appbar_left).isShown());
        tapShown(main.findViewById(R.id.commonbase_activity_appbar_left));
        // Forty rounds of 25 ms advance the main looper by one second, and each computeScroll
        // moves the drawer one scroller step, enough for it to finish opening.
        for (int i = 0; i < 40; i++) {   // the drawer slides in on draw passes, which a JVM host does not run by itself
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            main.drawerLayout.computeScroll();
        }
        // The track-order entry inside the drawer is shown only once the drawer is fully open.
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        tapShown(main.findViewById(R.id.home_slider_TrackOrder));
        // The tap starts the tracking screen by intent, and open builds that activity from the
        // intent nextStarted returns.
        STY_MyTrackingOrder tracking = open(STY_MyTrackingOrder.class, nextStarted());
        ((TextView) tracking.findViewById(R.id.includeEmail).findViewById(R.id.activityBaseEditText)).setText("gus@example.com");
        ((TextView) tracking.findViewById(R.id.includeOrder).findViewById(R.id.activityBaseEditText)).setText(orderNo);
        tapShown(tracking.findViewById(R.id.mecomponent_btn_submit));
        STY_OrderDetailsActivity details = open(STY_OrderDetailsActivity.class, nextStarted());
        // The details load from the server, so this waits until the shown order number matches,
        // which proves the email-and-number lookup found the order.
        await(() -> orderNo.equals(text(details, R.id.textOrderNo)));
        assertEquals("Gus Tee", text(details, R.id.textConsignee));

        // its return, asked for with a reason and a photo, is kept at the shop for that email and shown on its page
        View row = ((LinearLayout) details.findViewById(R.id.layoutProducts)).getChildAt(0);
        // The first product row's left button is expected to offer a return for a delivered order.
        assertEquals("Apply for Return", ((TextView) row.findViewById(R.id.mecomponent_btnGroup_left_text)).getText().toString());
        tapShown(row.findViewById(R.id.mecomponent_btnGroup_left));
        STY_AfterSaleApplicationSubmissionActivity apply = open(STY_AfterSaleApplicationSubmissionActivity.class, nextStarted());
        chooseAReason(apply);
        addAPhoto(apply);
        STY_AfterSaleRefundResultActivity status = submit(apply);
        assertEquals("Size", text(status, R.id.mecomponent_reasonForYourReturn));
        // The status page's return number is looked up with the email as a query parameter,
        // because no signed-in account owns the return.
        JsonObject kept = get("after_sale/" + text(status, R.id.mecomponent_returnNo) + "?email=gus@example.com");
        assertEquals(orderNo, kept.get("order_no").getAsString());
        assertEquals("In review", kept.get("order_status").getAsString());

        // its review, written and posted, is shown
        row = ((LinearLayout) details.findViewById(R.id.layoutProducts)).getChildAt(0);
        // The row is taken again from the product list after the return flow, and its right button
        // is expected to offer a review.
        assertEquals("Write a Review", ((TextView) row.findViewById(R.id.mecomponent_btnGroup_right_text)).getText().toString());
        tapShown(row.findViewById(R.id.mecomponent_btnGroup_right));
        STY_OrderReviewsActivity review = postAReview();
        // The review's author is shown as the order's email, since the visitor never signed in.
        assertEquals("gus@example.com", text(review, R.id.mecomponent_lookOver_userName));
    }
}
