/*
 * Exercises the Me tab's own pages, built directly with Robolectric against the server the base
 * class runs: wallet, credit records, wishlist, browsing history for a shopper and a guest, the
 * user agreement and font size. Each test starts signed out, with the shared preference keys
 * cleared, then either signs in and loads the shop settings or stays a guest. Navigation through
 * ARouter is captured by RouteRequests, and routed turns a captured route into an Intent;
 * MeTabTest uses it too. shown and dialogText flatten visible text so assertions can match
 * substrings while answers arrive asynchronously through await.
 */
package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalrizo.app.AgainstShopServer;
import app.settings.cache.ResponseSettingsCache;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.mecomponent.sty_activity.STY_MyWalletActivity;
import com.dalrizo.mecomponent.sty_activity.Sty_TrackActivity;
import com.dalrizo.mecomponent.sty_activity.sty_collection.STY_CollectionActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_FontSizeSettingVmActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_SettingsActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_TermServicesActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_TermServicesDetailActivity;
import com.dalrizo.mecomponent.sty_activity.wallet.STY_CreditRecordActivity;
import com.dalrizo.mecomponent.sty_activity.wallet.STY_WalletActivity;
import com.dalrizo.mecomponent.sty_activity.wallet.STY_WalletWebViewActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.DialogFragment;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsDetailsActivity;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.utils.STY_CollectionOperationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Me tab's own pages: my wallet, wishlist, browsing history and font size, for a signed-in shopper or a guest. */
@RunWith(RobolectricTestRunner.class)
public class MePagesTest extends AgainstShopServer {

    /** Each test starts signed out (the preferences object outlives a test). */
    @Before
    public void signedOut() {
        STY_UserSPUtils.getInstance().put("LOGIN_STATUS", false);
        STY_UserSPUtils.getInstance().put("ACCESS_TOKEN", "");
        // appTrack holds a guest's browsing history on the device, and size_font holds the font
        // size. Both would otherwise carry over between tests.
        STY_UserSPUtils.getInstance().remove("appTrack");
        STY_UserSPUtils.getInstance().remove("size_font");
    }

    private void signInWithTheShopSettings(String email) throws Exception {
        signIn(email);
        // the shop's settings, as the start page loads them
        STY_NetAppSettings.INSTANCE.netSettings(null, 2, (data, msg) -> null);
        // Waiting for site_product as well as the value means the settings have actually been
        // filled, not only created.
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue() != null
                && ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product() != null);
    }

    /** The texts a shopper sees on the screen, one a line. */
    static String shown(Activity a) {
        StringBuilder out = new StringBuilder();
        collect(a.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Returning early on an invisible or gone view skips its whole subtree. For example, a
        // TextView inside a GONE layout is never reached.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and edit texts are TextViews too, so their texts are collected as well. A
        // ViewGroup's children are then visited in child order.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void myWalletShowsTheBalanceAndTheWelcomeCredit() throws Exception {
        signInWithTheShopSettings("wa@example.com");
        // its first ad picture comes from a fixed image host: pointed at the stand-in
        app.net.HttpClient.baseUrl = server.baseUrl();
        STY_MyWalletActivity wallet = Robolectric.buildActivity(STY_MyWalletActivity.class).setup().get();
        // The welcome credit's text arrives after the page loads. Reading shown only after it
        // appears makes the balance check below see the loaded page.
        await(() -> shown(wallet).contains("welcome"));
        String seen = shown(wallet);
        assertTrue(seen, seen.contains("50.00") && seen.contains("USD"));

        // the app bar's help icon opens the wallet's questions
        wallet.findViewById(R.id.commonbase_activity_appbar_right_icon1).performClick();
        // The help questions are shown in a DialogFragment, whose view dialogText reads.
        await(() -> dialogText(wallet).contains(wallet.getString(R.string.sty_mecomponent_mywallet_question1)));
        app.net.HttpClient.baseUrl = null;
    }

    /** The texts of the dialog the screen shows. */
    static String dialogText(androidx.fragment.app.FragmentActivity a) {
        StringBuilder out = new StringBuilder();
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only DialogFragments that already have a view are read. If several dialogs are
            // shown, their texts follow the fragment manager's order.
            if (f instanceof DialogFragment && f.getView() != null) collect(f.getView(), out);
        }
        return out.toString();
    }

    /** The page a route asks for, as ARouter would start it (see RouteRequests: tests keep the routes asked for, from keep() on). */
    static Intent routed(String path) throws Exception {
        // The click may ask for the route later on the looper, so the test waits until
        // RouteRequests has one for this path.
        await(() -> RouteRequests.last(path) != null);
        Postcard asked = RouteRequests.last(path);
        // completion fills the Postcard's destination class from ARouter's route table. The Intent
        // then carries that class and the extras the caller put on the Postcard.
        LogisticsCenter.completion(asked);
        return new Intent(RuntimeEnvironment.getApplication(), asked.getDestination()).putExtras(asked.getExtras());
    }

    private static void clickRow(Activity a, int list, int position) throws Exception {
        RecyclerView rows = a.findViewById(list);
        // A RecyclerView returns no holder for a position until that row is bound and laid out,
        // hence the wait before clicking.
        await(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void walletShowsTheBalanceAndOpensItsRecordsAndTerms() throws Exception {
        signInWithTheShopSettings("wp@example.com");
        // keep must come before the taps, or routed would find no request for the paths.
        RouteRequests.keep();
        STY_WalletActivity wallet = Robolectric.buildActivity(STY_WalletActivity.class).setup().get();
        await(() -> shown(wallet).contains("50.00"));

        // first row: the transaction records (wallet/records)
        clickRow(wallet, R.id.walletRecommendRecyclerView, 0);
        Intent records = routed("/me/CreditRecord");
        assertEquals(STY_CreditRecordActivity.class.getName(), records.getComponent().getClassName());
        STY_CreditRecordActivity list = Robolectric.buildActivity(STY_CreditRecordActivity.class, records).setup().get();
        // The record text must match exactly, including the two spaces between the currency and
        // the amount.
        await(() -> shown(list).contains("+ USD  50.00"));

        // second row: the wallet's terms (wallet/protocol), shown on the terms page
        clickRow(wallet, R.id.walletRecommendRecyclerView, 1);
        Intent terms = routed("/me/protocol");
        // The terms travel as the walletProtocol extra, not as a URL. The page renders them with
        // loadDataWithBaseURL.
        assertEquals("Balance is not cash and does not expire.", terms.getStringExtra("walletProtocol"));
        STY_WalletWebViewActivity page = Robolectric.buildActivity(STY_WalletWebViewActivity.class, terms).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Balance is not cash"));
    }

    /** The ids of the wishlist's own rows (the recommended goods below them aside). */
    private static List<String> wished(STY_CollectionActivity page) {
        List<String> ids = new ArrayList<>();
        // Only items of type 3 are wishlist rows. Other items, such as recommended goods, are
        // skipped, so an empty list means nothing is wished.
        for (Object o : page.getItems()) if (o instanceof STY_GoodListDataDTO && ((STY_GoodListDataDTO) o).itemType == 3) ids.add(((STY_GoodListDataDTO) o).id);
        return ids;
    }

    @Test
    public void wishlistShowsTheWishedGoodsAndRemovesTheTickedOnes() throws Exception {
        signInWithTheShopSettings("wi@example.com");
        STY_CollectionActivity page = Robolectric.buildActivity(STY_CollectionActivity.class).setup().get();
        // an empty wishlist still shows recommended goods below its empty-state row
        await(() -> page.getItems().stream().anyMatch(i -> i.getItemType() == 1));
        assertTrue(wished(page).isEmpty());

        // Good 101 is added through STY_CollectionOperationUtils rather than through the page, so
        // the next wait checks that the page picks the change up.
        new STY_CollectionOperationUtils().toggleCollection(page, page, true, Arrays.asList(101), -1, null, added -> Unit.INSTANCE);
        await(() -> wished(page).equals(Arrays.asList("101")));
        // getWishCount returns a String, so it is compared to "1".
        assertEquals("1", page.getWishCount());
        await(() -> shown(page).contains("Floral Midi Dress"));

        // Edit, tick the goods, Delete: wish/cancle, and the row leaves the list
        page.findViewById(R.id.commonbase_activity_appbar_right_icon1).performClick();
        // The selection box exists only in edit mode, and it lives in the merchandise module,
        // hence the qualified R. With one wished row, the first box found is that row's.
        await(() -> page.findViewById(com.dalrizo.merchandise.R.id.goodsListItemTitleSelectedRL) != null);
        page.findViewById(com.dalrizo.merchandise.R.id.goodsListItemTitleSelectedRL).performClick();
        page.findViewById(R.id.collectionEditorBottomDelete).performClick();
        await(() -> wished(page).isEmpty());
        assertEquals("0", page.getWishCount());
    }

    private static List<String> tracked(Sty_TrackActivity page) {
        List<String> ids = new ArrayList<>();
        for (STY_GoodListDataDTO p : page.getTrackAdapter().getData()) ids.add(p.id);
        return ids;
    }

    /** Edit, select all, Delete, and Yes in the confirmation dialog. */
    private static void deleteAll(Sty_TrackActivity page) throws Exception {
        page.findViewById(R.id.commonbase_activity_appbar_title_right).performClick();
        page.findViewById(R.id.trackAllRL).performClick();
        page.findViewById(R.id.trackEditorBottomDelete).performClick();
        // The confirmation is the only fragment with a view at this point; the first one found
        // gets its Yes pressed.
        await(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null));
        page.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null).findFirst().get()
                .getView().findViewById(R.id.cartRemoveYes).performClick();
    }

    /** A product's details as a shopper opens them, left after the 3 s (the page's wall clock) that a view takes to count. */
    private static void view(String id) throws Exception {
        ActivityController<STY_GoodsDetailsActivity> details = Robolectric.buildActivity(STY_GoodsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), STY_GoodsDetailsActivity.class).putExtra("GOODS_DETAILS", id)).setup();
        await(() -> details.get().getGoodsDetails() != null);
        // A real sleep is used, because the page times the view on the wall clock, which idling
        // the looper does not advance. 3100 ms leaves 100 ms over the 3 s.
        Thread.sleep(3100);
        // Pausing ends the view so it is reported. awaitRequestsAnswered lets that report reach
        // the server before the next view, which keeps the order 101, then 102.
        details.pause();
        awaitRequestsAnswered();
    }

    @Test
    public void browsingHistoryListsTheViewedGoodsNewestFirstAndDeletesThem() throws Exception {
        signInWithTheShopSettings("hi@example.com");
        view("101");
        view("102");

        Sty_TrackActivity page = Robolectric.buildActivity(Sty_TrackActivity.class).setup().get();
        await(() -> tracked(page).size() == 2);
        // 102 was viewed last, so it must come first.
        assertEquals(Arrays.asList("102", "101"), tracked(page));

        deleteAll(page);
        await(() -> tracked(page).isEmpty());
        // browse_history/destroy emptied the server's list too
        Sty_TrackActivity again = Robolectric.buildActivity(Sty_TrackActivity.class).setup().get();
        // An empty list is also what the page holds before loading, so the test waits for its
        // requests to be answered before asserting that the server's list is empty.
        awaitRequestsAnswered();
        assertTrue(tracked(again).isEmpty());
        assertEquals(View.VISIBLE, again.findViewById(R.id.trackNoLoginSignAllRL).getVisibility());
    }

    @Test
    public void aGuestsHistoryIsTheListKeptOnTheDevice() throws Exception {
        // nothing kept yet: the empty page, and nothing to edit
        Sty_TrackActivity empty = Robolectric.buildActivity(Sty_TrackActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.trackNoLoginSignAllRL).getVisibility());
        // With nothing kept, the Edit action is GONE, so deleteAll could not even start.
        assertEquals(View.GONE, empty.findViewById(R.id.commonbase_activity_appbar_title_right).getVisibility());

        STY_NetAppSettings.INSTANCE.netSettings(null, 2, (data, msg) -> null);
        // A guest only needs the settings value to exist; the signed-in path also waits for
        // site_product.
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue() != null);
        view("103");
        Sty_TrackActivity page = Robolectric.buildActivity(Sty_TrackActivity.class).setup().get();
        await(() -> tracked(page).size() == 1);
        assertEquals(Arrays.asList("103"), tracked(page));

        deleteAll(page);
        await(() -> tracked(page).isEmpty());
        // The guest's history is kept as JSON under appTrack. After deleting, it must still exist,
        // with an empty products array.
        assertTrue(STY_UserSPUtils.getInstance().getString("appTrack").contains("\"products\":[]"));
    }

    @Test
    public void userAgreementListsTheShopsTermsAndOpensOne() throws Exception {
        RouteRequests.keep();
        STY_SettingsActivity settings = Robolectric.buildActivity(STY_SettingsActivity.class).setup().get();
        settings.findViewById(R.id.mecomponent_settings_item_6).performClick();
        // Settings row 6 asks for /me/termServices, and the page is built from the captured route.
        STY_TermServicesActivity terms = Robolectric.buildActivity(STY_TermServicesActivity.class, routed("/me/termServices")).setup().get();
        ViewGroup rows = terms.findViewById(R.id.mecomponent_scroll_contentList);
        // The server sends two terms, so the page is loaded once it has two rows.
        await(() -> rows.getChildCount() == 2);
        assertEquals("Privacy Policy", ((TextView) rows.getChildAt(0).findViewById(R.id.mecomponent_text_content)).getText().toString());
        assertEquals("Terms of Service", ((TextView) rows.getChildAt(1).findViewById(R.id.mecomponent_text_content)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.mecomponent_linearlayout_bg).performClick();
        STY_TermServicesDetailActivity page = Robolectric.buildActivity(STY_TermServicesDetailActivity.class, routed("/me/termServicesDetail")).setup().get();
        WebView web = page.findViewById(R.id.mecomponent_webView_content);
        // The shadow records loadDataWithBaseURL calls. The record is null until the detail text
        // arrives.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("We keep your data to run the shop."));
    }

    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at x, with y fixed at 10 and meta state 0. The down and event
        // times are both "now", which is enough for the slider to read the position.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, 10, 0);
        v.dispatchTouchEvent(e);
        // Recycling returns the event to MotionEvent's pool once it has been dispatched.
        e.recycle();
    }

    @Test
    public void fontSizeSavesTheSizeTheThumbIsDroppedOn() throws Exception {
        // the size kept before: the thumb starts on it
        STY_UserSPUtils.getInstance().put("size_font", 12f);
        // visible() attaches the window so the track is laid out and getRight below is not 0.
        STY_FontSizeSettingVmActivity page = Robolectric.buildActivity(STY_FontSizeSettingVmActivity.class).setup().visible().get();
        TextView thumb = page.findViewById(R.id.selectFontSizeSettingMediumTv);
        // The stored 12f puts the thumb on Regular.
        await(() -> "Regular".contentEquals(thumb.getText()));

        // The thumb is pressed at the middle of the track, then dragged and released 5 px before
        // its right edge. With a right edge of 1000, that is down at 500 and up at 995, which
        // lands on Large.
        int right = page.findViewById(R.id.selectFontSizeSettingMediumRl).getRight();
        touch(thumb, MotionEvent.ACTION_DOWN, right / 2f);
        touch(thumb, MotionEvent.ACTION_MOVE, right - 5);
        touch(thumb, MotionEvent.ACTION_UP, right - 5);
        await(() -> "Large".contentEquals(thumb.getText()));

        page.findViewById(R.id.commonbase_activity_appbar_title_right).performClick();
        // Saving Large stores 16f; a delta of 0 demands that exact value.
        assertEquals(16f, STY_UserSPUtils.getInstance().getFloat("size_font"), 0f);
        // Saving also closes the page.
        assertTrue(page.isFinishing());
    }
}
