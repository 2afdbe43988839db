/*
 * Drives the shop's screens under Robolectric, each test against a freshly started ShopServer that
 * is stopped again after it. Most tests load the site settings first, build a screen from an
 * intent carrying the extras it reads, then call await, which pumps the main looper until the
 * server's data has reached the screen, and assert on what the screen holds. Screens that ARouter
 * starts are read from the application ARouter captured, reached by reflection. Tests about the
 * cart or the sign-in token register an account first, so the app acts as signed in.
 */
package com.dalrizo.merchandise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dalrizo.app.AgainstShopServer;
import com.dalrizo.cartcomponent.STY_CartNeedGroupFragment;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_CartActivity;
import com.dalrizo.commonbase.sty_logevent.service.log.ChicvTraceProvider;
import com.dalrizo.commonbase.sty_net.NetUser;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import app.settings.cache.ResponseSettingsCache;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_ui.STY_SearchActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GetTheLookCartDialog;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsCommentsActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsDetailsActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_GoodsListActivity;
import com.dalrizo.merchandise.sty_ui.sty_activity.STY_SpecialWebViewActivity;
import com.dalrizo.merchandise.sty_ui.sty_adapter.STY_GoodListAdapter;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptions;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListSkusDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListBottom;
import com.dalrizo.stubserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import java.util.function.BooleanSupplier;

/** The shop's screens against the shop server stand-in (APP_SITE points the app at it): product list, search, details. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the search goes first: after a list screen has run, ARouter's start of the next screen is not seen here (cause not found)
public class ShopScreensTest {
    /**
     * Reassigned before every test and stopped after it, so no test sees another's server state,
     * such as registered accounts or carts.
     */
    private ShopServer server;

    @Before
    public void pointAppAtServer() {
        server = ShopServer.start(0);
        // Stored before any request of the test is made, so every request goes to this test's
        // server.
        STY_UserSPUtils.getInstance().put("APP_SITE", server.baseUrl());
        // Gives each test a new TraceData in the app-wide trace provider instead of whatever an
        // earlier test left there.
        ChicvTraceProvider.INSTANCE.getProviderChicvTrace().setValue(new ChicvTraceProvider.TraceData());
    }

    /** The site settings the launcher loads before any list shows (price display rules, ...). */
    private void loadSiteSettings() throws InterruptedException {
        // The callback ignores the reply; readiness is judged from the settings cache instead,
        // which is polled on the next line.
        STY_NetAppSettings.INSTANCE.netSettings(null, 2, (data, msg) -> Unit.INSTANCE);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product() != null);
    }

    @After
    public void stopServer() {
        // Runs after every test, even a failed one, so the next test's start(0) gets a fresh
        // server.
        server.stop();
    }

    /**
     * Polls done until it holds, running the main looper's queued tasks between tries, since the
     * app delivers server replies and UI updates there.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 2000 tries with a 10 ms sleep each, so a condition that never holds fails after
        // roughly 20 seconds of sleeping.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs whatever was posted during the final sleep, so the screen is settled
        // before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails the test when the loop ran out of tries without the condition holding.
        assertTrue(done.getAsBoolean());
    }

    /** Opens the goods list an intent asks for and waits for its products; returns their names. */
    private List<String> listedProducts(Intent intent) throws InterruptedException {
        STY_GoodsListActivity activity = Robolectric.buildActivity(STY_GoodsListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.goodsListRecyclerView);
        // The adapter is set and filled asynchronously; an item count above zero means the first
        // page has been bound.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (Object item : ((STY_GoodListAdapter) list.getAdapter()).getData()) {
            // Rows that are not STY_GoodListDataDTO are skipped, so only products are named.
            if (item instanceof STY_GoodListDataDTO) names.add(((STY_GoodListDataDTO) item).name);
        }
        return names;
    }

    /** ARouter starts screens from the application it was first initialised with (its init runs once per JVM). */
    private static Intent nextStartedByRouter() {
        try {
            // mContext is a static field, read with get(null) because no instance is needed.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            // Robolectric returns null when no activity was started, so callers must poll this
            // until it returns an intent.
            return shadowOf((Application) context.get(null)).getNextStartedActivity();
        } catch (ReflectiveOperationException e) {
            // Turns a missing class or field into a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void productListLoadsACollectionFromTheServer() throws Exception {
        loadSiteSettings();
        HashMap<String, String> params = new HashMap<>();
        params.put("handle", "dresses");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_GoodsListActivity.class).putExtra("goodListKey", params);
        List<String> names = listedProducts(intent);
        assertTrue(names.contains("Floral Midi Dress"));
    }

    @Test
    public void aSearchOpensTheListOfMatchingProducts() throws Exception {
        loadSiteSettings();
        STY_SearchActivity search = Robolectric.buildActivity(STY_SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.sty_commonbase_search_heard_et);
        box.setText("midi");
        // Sends the keyboard's search action, the same path as a user pressing search on the
        // keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AtomicReference<Intent> started = new AtomicReference<>();
        // compareAndSet(null, null) succeeds yet leaves the reference null, so polling goes on;
        // once an intent is stored the first clause short-circuits, so getNextStartedActivity,
        // which removes the intent it returns, is not called again.
        await(() -> started.get() != null || started.compareAndSet(null, nextStartedByRouter()) && started.get() != null);
        Intent next = started.get();
        assertEquals(STY_GoodsListActivity.class.getName(), next.getComponent().getClassName());
        // Opens the started intent itself, so this checks that the query reached the list: only
        // the midi dress matches "midi".
        assertEquals(Collections.singletonList("Floral Midi Dress"), listedProducts(next));
    }

    @Test
    public void detailsShowAProduct() throws Exception {
        loadSiteSettings();
        // The extra carries the product id; 101 is the floral midi dress on the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_GoodsDetailsActivity.class).putExtra("GOODS_DETAILS", "101");
        STY_GoodsDetailsActivity details = Robolectric.buildActivity(STY_GoodsDetailsActivity.class, intent).setup().get();
        // Details arrive asynchronously and stay null until the server replies.
        await(() -> details.getGoodsDetails() != null);
        assertEquals("Floral Midi Dress", details.getGoodsDetails().name);
    }

    @Test
    public void reviewsPulledDownAgainListEachReviewOnce() throws Exception {
        loadSiteSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_GoodsCommentsActivity.class).putExtra("GOODS_COMMENTS_LIST", "101");
        STY_GoodsCommentsActivity reviews = Robolectric.buildActivity(STY_GoodsCommentsActivity.class, intent).setup().get();
        // Two reviews on the first load; after the pull-down the count must still be 2, where a
        // refresh that appended the reloaded page would give 4.
        await(() -> reviews.getComments().size() == 2);
        // the user pulls the list down: the spinner shows and the screen's refresh listener runs
        SwipeRefreshLayout swipe = reviews.findViewById(R.id.goodsCommentsSwipeLayout);
        AgainstShopServer.pullDown(swipe);
        // The spinner stops once the reload has finished, so the count below is read after the
        // refresh.
        await(() -> !swipe.isRefreshing());
        assertEquals(2, reviews.getComments().size());
    }

    @Test
    public void detailsShowAProductWhenTheSiteSettingsLeaveOutTheQuantitySetting() throws Exception {
        // Loaded first so the setting below can be cleared on the cached site product before the
        // details screen reads it.
        loadSiteSettings();
        // a site whose product settings carry no showProductQty
        ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product().setShowProductQty(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_GoodsDetailsActivity.class).putExtra("GOODS_DETAILS", "101");
        STY_GoodsDetailsActivity details = Robolectric.buildActivity(STY_GoodsDetailsActivity.class, intent).setup().get();
        await(() -> details.getGoodsDetails() != null);
        assertEquals("Floral Midi Dress", details.getGoodsDetails().name);
    }

    @Test
    public void detailsPutThePickedSizeInTheSignedInCartOnce() throws Exception {
        loadSiteSettings();
        AtomicBoolean registered = new AtomicBoolean();
        // The callback reports success only when data is non-null; registering leaves the app
        // signed in for the cart request later.
        NetUser.INSTANCE.netRegisterAccount("size@example.com", "secret1", 0, null, (data, msg) -> { registered.set(data != null); return null; });
        await(registered::get);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_GoodsDetailsActivity.class).putExtra("GOODS_DETAILS", "101");
        STY_GoodsDetailsActivity details = Robolectric.buildActivity(STY_GoodsDetailsActivity.class, intent).setup().get();
        await(() -> details.getGoodsDetails() != null);

        // the header's option rows (Color, Size), each with its own list of choices: pick size M
        RecyclerView rows = details.findViewById(R.id.goodsListPurchasedRecyclerView);
        // Two child rows, Color then Size; the size row is index 1.
        await(() -> rows.getChildCount() == 2);
        View sizeRow = rows.getChildAt(1);
        assertTrue(((TextView) sizeRow.findViewById(R.id.goodsListPurchasedSize)).getText().toString().startsWith("Size"));
        RecyclerView sizes = sizeRow.findViewById(R.id.goodsListPurchasedRecyclerView);
        // Three size choices; index 1 is the second, M.
        await(() -> sizes.getChildCount() == 3);
        sizes.getChildAt(1).performClick();
        // Runs the click's posted work before the quantity box is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a size leaves the quantity at 1.
        assertEquals("1", ((EditText) details.findViewById(R.id.merchandiseEditText)).getText().toString());

        // Adds to the cart; the cart page is then built fresh, so what it shows comes from the
        // server's cart rather than from this screen.
        details.findViewById(R.id.merchandiseCarRl).performClick();
        // the server's cart, as the cart page loads it
        STY_CartNeedGroupFragment cart = Robolectric.buildActivity(STY_CartActivity.class).setup().get().cartFragment;
        await(() -> !cart.cartSkus.isEmpty());
        assertEquals("Floral Midi Dress", cart.cartSkus.get(0).product.name);
        // Quantity 1 means the size was added once.
        assertEquals(1, cart.cartSkus.get(0).quantity);
    }

    @Test
    public void detailsGetTheLookSheetOutlivesATurnOfThePhone() throws Exception {
        loadSiteSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_GoodsDetailsActivity.class).putExtra("GOODS_DETAILS", "101");
        ActivityController<STY_GoodsDetailsActivity> page = Robolectric.buildActivity(STY_GoodsDetailsActivity.class, intent).setup();
        // The look's skus are null until the server replies, so their arrival marks the look as
        // ready.
        await(() -> page.get().getTheLookCart().skus != null);
        // Kept to check that the rebuilt sheet holds the same look, not a reloaded or empty one.
        int skus = page.get().getTheLookCart().skus.size();
        page.get().findViewById(R.id.goodsDetailsGetTheLookSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the phone is turned while the look's cart sheet is shown: the system builds the page and the sheet again
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        STY_GetTheLookCartDialog sheet = null;
        // The sheet is found among the restored fragments; if none was restored, sheet stays null
        // and the next line throws.
        for (Fragment f : page.get().getSupportFragmentManager().getFragments()) if (f instanceof STY_GetTheLookCartDialog) sheet = (STY_GetTheLookCartDialog) f;
        assertEquals(skus, sheet.getLookCart().skus.size());
        assertTrue(sheet.getDialog().isShowing());
    }

    @Test
    public void detailsRecommendationsListEachPictureWithItsOwnSkus() throws Exception {
        loadSiteSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_GoodsDetailsActivity.class).putExtra("GOODS_DETAILS", "101");
        STY_GoodsDetailsActivity details = Robolectric.buildActivity(STY_GoodsDetailsActivity.class, intent).setup().get();
        await(() -> details.getCartItems().size() > 1);
        // each recommended product's colour pictures, each with the skus of that product shown in it
        for (Object item : details.getCartItems()) {
            STY_GoodListDataDTO product = (STY_GoodListDataDTO) item;
            for (Map.Entry<String, List<STY_GoodListSkusDTO>> picture : product.goodsPictureItemList.entrySet()) {
                // Joining id and image into one string makes a mismatch show both parts in the
                // failure message.
                for (STY_GoodListSkusDTO sku : picture.getValue()) assertEquals(product.id + " " + picture.getKey(), sku.product_id + " " + sku.image);
            }
        }
    }

    /** Taps the filter value of that name in the open filter drawer. */
    private static void tapFilterValue(RecyclerView values, String name) {
        // Laid out so the drawer's rows get view holders; findViewHolderForAdapterPosition returns
        // null for rows that were never laid out.
        values.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        values.layout(0, 0, 800, 1920);
        // Rows wrap their content in STY_GoodListOptions; only those holding a STY_GoodsListBottom
        // are filter values, other rows are skipped.
        List<?> rows = ((BaseQuickAdapter<?, ?>) values.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            Object value = ((STY_GoodListOptions) rows.get(i)).getObject();
            if (value instanceof STY_GoodsListBottom && name.equals(((STY_GoodsListBottom) value).getName())) {
                values.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // A name that matches no value fails the test instead of tapping nothing.
        throw new AssertionError("no filter value " + name);
    }

    @Test
    public void productListKeepsItsAppliedFilterWhenAValueIsTappedAndTheSortChanges() throws Exception {
        loadSiteSettings();
        HashMap<String, String> params = new HashMap<>();
        params.put("handle", "dresses");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_GoodsListActivity.class).putExtra("goodListKey", params);
        STY_GoodsListActivity activity = Robolectric.buildActivity(STY_GoodsListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.goodsListRecyclerView);
        STY_GoodListAdapter goods = (STY_GoodListAdapter) list.getAdapter();
        // The dresses collection has two products before any filter.
        await(() -> goods.getData().size() == 2);

        // filter the dresses to black ones and apply
        DrawerLayout drawer = activity.findViewById(R.id.merchandiseDrawerLayout);
        // The drawer needs a size before it can open and lay out its filter list.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 1080, 1920);
        // Opened without animation so it is open at once.
        drawer.openDrawer(Gravity.END, false);
        RecyclerView values = activity.findViewById(R.id.merchandiseRecyclerView);
        await(() -> values.getAdapter() != null);
        tapFilterValue(values, "Black");
        // The old first row is kept so the wait below can tell a reloaded list from the old one.
        Object unfiltered = goods.getData().get(0);
        activity.findViewById(R.id.done).performClick();
        // Both checks are needed: the size alone could already match before the filtered page has
        // replaced the list.
        await(() -> goods.getData().size() == 1 && goods.getData().get(0) != unfiltered);
        assertEquals("Black Slip Dress", ((STY_GoodListDataDTO) goods.getData().get(0)).name);

        // tap another value without applying it, then sort by newest: the black filter still holds
        tapFilterValue(values, "Red");
        Object filtered = goods.getData().get(0);
        activity.findViewById(R.id.goodsListNewTV).performClick();
        // Waits until the sort reload has replaced the list, detected as a new first row object.
        await(() -> !goods.getData().isEmpty() && goods.getData().get(0) != filtered);
        List<String> names = new ArrayList<>();
        for (Object item : goods.getData()) names.add(((STY_GoodListDataDTO) item).name);
        // Only the black dress remains, so the applied filter, not the tapped one, went with the
        // sort request.
        assertEquals(Arrays.asList("Black Slip Dress"), names);
    }

    @Test
    public void specialPageGetsTheCurrencyAndLanguageCookies() throws Exception {
        loadSiteSettings();
        HashMap<String, String> param = new HashMap<>();
        param.put("url", server.baseUrl() + "/special");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_SpecialWebViewActivity.class).putExtra("param", param);
        STY_SpecialWebViewActivity page = Robolectric.buildActivity(STY_SpecialWebViewActivity.class, intent).setup().get();
        List<String> names = new ArrayList<>();
        // getCookie gives "name=value; name=value"; each part is trimmed and cut at "=" to keep
        // the name.
        for (String cookie : CookieManager.getInstance().getCookie(page.getUrl()).split(";")) names.add(cookie.trim().split("=")[0]);
        // names.toString() is the failure message, showing which cookies were present.
        assertTrue(names.toString(), names.containsAll(Arrays.asList("currency", "language", "language-code")));
    }

    @Test
    public void specialPageHandsTheSignInTokenToTheShopsOwnPagesOnly() throws Exception {
        AtomicBoolean registered = new AtomicBoolean();
        NetUser.INSTANCE.netRegisterAccount("special@example.com", "secret1", 0, null, (data, msg) -> { registered.set(data != null); return null; });
        // Waits for both the callback and the app's signed-in state, since the token is read next.
        await(() -> registered.get() && STY_GlobalFunc.INSTANCE.hasLogin());
        String token = STY_GlobalFunc.INSTANCE.getAccountToken();
        HashMap<String, String> param = new HashMap<>();
        param.put("url", server.baseUrl() + "/special");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), STY_SpecialWebViewActivity.class).putExtra("param", param);
        STY_SpecialWebViewActivity page = Robolectric.buildActivity(STY_SpecialWebViewActivity.class, intent).setup().get();
        // The message the web page sends: path names the native function, callback the JavaScript
        // to call with the result.
        String askForToken = "{\"path\":\"user_token_function_native\",\"params\":{\"callback\":\"onToken(params)\"}}";

        // the shop's special page asks the app for the shopper's token and gets it
        page.setMessage(askForToken);
        // The app answers by loading a javascript: URL that calls onToken with the token.
        await(() -> shadowOf(page.activityWebView).getLastLoadedUrl().startsWith("javascript:onToken("));
        assertTrue(shadowOf(page.activityWebView).getLastLoadedUrl().contains(token));

        // a page on another site that the special page links to asks the same: it gets no answer
        page.activityWebView.loadUrl("https://www.example.org/size-guide");
        // Asked again after another site's page was loaded.
        page.setMessage(askForToken);
        shadowOf(Looper.getMainLooper()).idle();
        // The last loaded URL is still that page, so no javascript: answer was sent to it.
        assertEquals("https://www.example.org/size-guide", shadowOf(page.activityWebView).getLastLoadedUrl());
    }
}
