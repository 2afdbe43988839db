/*
 * Tests the notification inbox and the unread-count call against the shop server that
 * AgainstShopServer provides. The first test signs in, starts the inbox activity directly, and
 * forces layout passes so the RecyclerView binds its rows. It then taps the welcome row and asks
 * the server, through STY_NetPushList, until that message is listed as read, and finally switches
 * to the Offers tab to see its empty tip. The second test asks for the unread count with no one
 * signed in and checks that no screen was started in response.
 */
package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.app.AgainstShopServer;
import com.dalrizo.commonbase.sty_model.STY_ResponsePush;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.mecomponent.sty_activity.STY_PushListActivity;
import com.dalrizo.mecomponent.sty_net.STY_NetPushList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The notification inbox (/me/push), started directly as its route starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushInboxTest extends AgainstShopServer {

    @Test
    public void theInboxListsTheUsersNotificationsAndAClickMarksOneRead() throws Exception {
        // A fresh account is signed in, so its inbox holds only what the server gives a new user.
        signIn("pat@example.com");

        STY_PushListActivity inbox = Robolectric.buildActivity(STY_PushListActivity.class).setup().get();
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        AtomicReference<View> row = new AtomicReference<>();
        await(() -> {
            // RecyclerView binds rows only during layout, so each poll measures and lays it out at
            // a fixed 1080x1920 until a row appears once the data has arrived.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            row.set(list.findViewById(R.id.mecomponent_push_listItem));
            return row.get() != null;
        });
        // a new account's inbox holds the shop's welcome message, unread
        assertEquals("Welcome", ((TextView) list.findViewById(R.id.mecomponent_push_listitem_title)).getText().toString());
        // The red point is the row's unread mark.
        assertEquals(View.VISIBLE, list.findViewById(R.id.mecomponent_push_listitem_redpoint).getVisibility());

        // the row is a tap target on screen
        assertTrue(row.get().getHeight() > 0);
        row.get().performClick();
        // Not VISIBLE covers both GONE and INVISIBLE, whichever the adapter uses for a read row.
        assertNotEquals(View.VISIBLE, list.findViewById(R.id.mecomponent_push_listitem_redpoint).getVisibility());
        // the server now keeps it as read (asked until the click has reached it)
        AtomicReference<STY_ResponsePush> read = new AtomicReference<>();
        // Asks for page 1 of the read notifications up to 20 times, stopping as soon as the list
        // is non-empty; if it never is, the get(0) below fails.
        for (int i = 0; i < 20 && (read.get() == null || read.get().getData().isEmpty()); i++) {
            // Cleared before each request so the await below waits for this reply and not the
            // previous one.
            read.set(null);
            STY_NetPushList.INSTANCE.netPush(STY_NetPushList.PushStatus.Read, 1, null, (data, msg) -> { read.set(data); return null; });
            await(() -> read.get() != null);
        }
        // The one read notification must be the welcome message that was tapped.
        assertEquals("Welcome", read.get().getData().get(0).getHeading());

        // the Offers tab holds no notifications of its own: its empty tip shows
        TextView offers = inbox.findViewById(R.id.mecomponentTabWelfare);
        // The Offers tab's view id is mecomponentTabWelfare.
        assertEquals("Offers", offers.getText().toString());
        offers.performClick();
        TextView tip = inbox.findViewById(R.id.emptyTipsText);
        // contentEquals compares against any CharSequence the TextView holds; isShown also
        // requires the empty view's ancestors to be visible.
        await(() -> "No offers yet".contentEquals(tip.getText()) && tip.isShown());
    }

    @Test
    public void aGuestsUnreadCountIsNoneAndKeepsTheGuestOnThePage() throws Exception {
        // the home tab asks everyone for the unread count; a guest's answer must not be taken as an expired sign-in
        AtomicReference<STY_ResponsePush> unread = new AtomicReference<>();
        // The call is made with no one signed in, as the home tab makes it for a guest.
        STY_GlobalFunc.INSTANCE.getPushListCount(null, (data, msg) -> { unread.set(data); return null; });
        await(() -> unread.get() != null);
        // A guest gets an empty list, so an unread count of zero.
        assertEquals(0, unread.get().getData().size());
        // No started activity means the reply did not send the guest to another screen such as
        // sign-in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
