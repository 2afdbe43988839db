/*
 * Drives the app's address screens under Robolectric (the address book, the add and edit form, the
 * guest checkout form and the new-address page), sending real requests to the server at
 * server.baseUrl() and checking what that server then holds. The @Before method resets the static
 * state the tests share before each test. Most tests sign in, seed addresses through save(), start
 * each activity with the intent its route uses, and act through tap, type and pick, which idle the
 * main looper. Replies arrive asynchronously, so results are polled with await and the book is
 * read back with addresses(). RecyclerView rows exist only after layOut has measured the window.
 */
package com.dalrizo.mecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalrizo.app.AgainstShopServer;
import com.dalrizo.commonbase.sty_model.STY_AddressDTO;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;

import app.settings.cache.ResponseSettingsCache;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_LimitResponse;
import com.dalrizo.commonbase.sty_utils.STY_ListDataSaveUtil;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.mecomponent.sty_activity.STY_AddAddressActivity;
import com.dalrizo.mecomponent.sty_activity.STY_AddAddressActivityAddressBookActivity;
import com.dalrizo.mecomponent.sty_activity.STY_AddAddressDialogActivity;
import com.dalrizo.mecomponent.sty_activity.STY_NewAddressActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_CartActivity;
import com.dalrizo.merchandise.sty_utils.CartAdder;

import events.CartRefreshEvent;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import com.dalrizo.mecomponent.sty_net.STY_NetAddressBook;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The address pages of the Me tab and of checkout, started as their routes start them, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest extends AgainstShopServer {

    @Before
    public void pointLookupAtServer() throws Exception {
        // Requests built on STY_BaseApi.searchHost go to the same server as the rest of the app's
        // requests.
        STY_BaseApi.searchHost = server.baseUrl();
        // Called before any page opens, because the tests later read RouteRequests.last(route) and
        // the extras of what it returns.
        RouteRequests.keep();
        // each test is a fresh start of the app: the picker's tap limit (a static, kept across tests here) starts empty
        java.lang.reflect.Field taps = STY_LimitResponse.class.getDeclaredField("lastRun");
        // getDeclaredField finds lastRun whatever its visibility, and setAccessible lets get(null)
        // read it as a static. If the field is renamed, this throws and every test fails during
        // setup.
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(null)).clear();
        // and nobody is signed in (the user store is a static too)
        STY_UserSPUtils.getInstance().put("LOGIN_STATUS", false);
        // The token and user name are removed outright rather than overwritten, so nothing from
        // the previous test's sign-in is left behind.
        STY_UserSPUtils.getInstance().remove("ACCESS_TOKEN");
        STY_UserSPUtils.getInstance().remove("USER_NAME");
    }

    @Test
    public void theCheckoutFormSavesASignedInShoppersNewAddress() throws Exception {
        // Each test signs in under its own email, and the size checks below rely on that shopper's
        // book starting empty.
        signIn("ann@example.com");
        // the address book's "add" button asks for /me/addressEdit (addressType 2)
        STY_AddAddressActivityAddressBookActivity book = Robolectric.buildActivity(STY_AddAddressActivityAddressBookActivity.class).setup().get();
        // tap climbs to the button's nearest click listener. Robolectric does not start the next
        // activity by itself, so the form is built separately.
        tap(book.findViewById(R.id.mecomponent_btn_addAddress));
        // The form is started with the intent MePagesTest.routed gives for the same route, here
        // the add case.
        STY_AddAddressActivity form = Robolectric.buildActivity(STY_AddAddressActivity.class,
                MePagesTest.routed("/me/addressEdit")).setup().get();
        pickRegion(form, "Germany");
        // The picker hands its choice back asynchronously, so the country field is polled rather
        // than read once.
        await(() -> "Germany".equals(text(form.getCountryInput())));
        type(form.getFirstName(), "Ann");
        type(form.getLastName(), "Lee");
        type(form.getDetailInput(), "Invalidenstrasse 7");
        // The field behind getHouseNumberInput holds the state or province; in the guest lookup
        // test it is filled with the looked-up state.
        type(form.getHouseNumberInput(), "Berlin");
        type(form.getCityInputAlt(), "Berlin");
        type(form.getPostcodeInput(), "10115");
        type(form.getPhoneInput(), "3012345678");
        form.findViewById(R.id.orderTotalPayNow).performClick();
        // Polls until the save's reply has come back and the form has closed.
        await(form::isFinishing);
        List<STY_AddressDTO> saved = addresses();
        assertEquals(1, saved.size());
        STY_AddressDTO a = saved.get(0);
        assertEquals("Ann", a.getFirstname());
        assertEquals("Invalidenstrasse 7", a.getAddress_1());
        assertEquals("Berlin", a.getCity());
        assertEquals("10115", a.getPostcode());
        // 81 is the country id the form sent for the picked Germany; address() uses the same id,
        // and the edit test shows it by that name.
        assertEquals(81, a.getCountry_id());
        assertTrue(form.isFinishing());
    }

    @Test
    public void theStatePickedForAUsAddressShowsInTheStateFieldAndIsSaved() throws Exception {
        signIn("cal@example.com");
        // addressType 2 is the add case that the address book's button asks for.
        STY_AddAddressActivity form = Robolectric.buildActivity(STY_AddAddressActivity.class,
                new Intent().putExtra("addressType", 2)).setup().get();
        // Two names are picked, the country and then a state from its list, and the picker closes
        // after the last one.
        pickRegion(form, "United States", "California");
        // the US form shows its own State field (usStateProvince), the one the form sends
        assertEquals("California", text(form.findViewById(R.id.usStateProvince).findViewById(R.id.baseTextInputEditText)));
        type(form.getFirstName(), "Cal");
        type(form.getLastName(), "Ito");
        type(form.getDetailInput(), "14 Main Street");
        type(form.getCityInputAlt(), "Springfield");
        type(form.getPhoneInput(), "5551234567");
        // saved without a postcode: the postcode's own error shows, not the state's or the city's
        form.findViewById(R.id.orderTotalPayNow).performClick();
        // Runs 500 ms of main-looper time in ten steps, so the work the click posted has run
        // before the error views are read.
        idle(500);
        // Each field is an include with its own baseTextErrorTv, so the include is found first and
        // errors are checked field by field.
        assertEquals(View.VISIBLE, form.findViewById(R.id.postCodeInclude).findViewById(R.id.baseTextErrorTv).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.usStateProvince).findViewById(R.id.baseTextErrorTv).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.usCity).findViewById(R.id.baseTextErrorTv).getVisibility());
        type(form.getPostcodeInput(), "90001");
        form.findViewById(R.id.orderTotalPayNow).performClick();
        await(form::isFinishing);
        STY_AddressDTO a = addresses().get(0);
        assertEquals("California", a.getState());
        // The state's id from the picker is saved alongside its name.
        assertEquals(3613, a.getState_id());
    }

    @Test
    public void aSignedInShopperAddsTheFirstAddressFromTheCartAndGoesOnToCheckout() throws Exception {
        // Loads the shop settings the way the start page would, before a shopper reaches checkout.
        loadSettings();
        signIn("jo@example.com");
        AtomicReference<String> added = new AtomicReference<>();
        // Fills the cart through the app's own add-to-cart request (SKU 10101, quantity 2). The
        // callback's result is kept so the wait can tell that the reply has come.
        new CartAdder().postCartWithCallback(RuntimeEnvironment.getApplication(),
                new JSONObject().put("sku_id", "10101").put("quantity", "2"), null, (result, data) -> added.set(result));
        await(() -> added.get() != null);
        // the cart page's checkout with no address yet opens /me/addressEdit with addressType 1 and the cart's lines
        Robolectric.buildActivity(STY_CartActivity.class).setup();
        STY_AddAddressActivity form = Robolectric.buildActivity(STY_AddAddressActivity.class,
                new Intent().putExtra("addressType", 1).putExtra("cartCheckoutSkus", new ArrayList<STY_Cart.SkusDTO>())).setup().get();
        // 79.98 is 2 × 39.99 for the cart filled above. It arrives by request, hence the polling.
        await(() -> text(form.findViewById(R.id.orderTotal)).contains("79.98"));
        pickRegion(form, "Germany");
        type(form.getFirstName(), "Jo");
        type(form.getLastName(), "Kim");
        type(form.getDetailInput(), "Invalidenstrasse 7");
        type(form.getHouseNumberInput(), "Berlin");
        type(form.getCityInputAlt(), "Berlin");
        type(form.getPostcodeInput(), "10115");
        type(form.getPhoneInput(), "3012345678");
        form.findViewById(R.id.orderTotalPayNow).performClick();

        // saved, then checkout is asked for with the new address
        await(() -> RouteRequests.last("/cart/cartCheckout") != null);
        // The book is read only after the checkout request appears, by which point the save has
        // finished.
        STY_AddressDTO a = addresses().get(0);
        assertEquals("Invalidenstrasse 7", a.getAddress_1());
        // The addressKey extra of the recorded checkout request must be the new address's server
        // id.
        assertEquals(a.getId(), RouteRequests.last("/cart/cartCheckout").getExtras().getString("addressKey"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void theAddressBookListsSetsTheDefaultAndDeletes() throws Exception {
        signIn("bo@example.com");
        // save returns the server's copy, whose id identifies the row later. The first address
        // saved becomes the default.
        String first = save(address("Bo", "Ray", "12 Main Street")).getId();
        String second = save(address("Cy", "Ray", "5 Ocean Avenue")).getId();
        // /me/addressBook, as the settings page opens it
        STY_AddAddressActivityAddressBookActivity book = Robolectric.buildActivity(STY_AddAddressActivityAddressBookActivity.class).setup().get();
        RecyclerView list = book.findViewById(R.id.mecomponent_recyclerView);
        // The list fills from a network reply, so its size is polled before any row is read.
        await(() -> book.getAdapter().getData().size() == 2);
        // Until a measure and layout pass, the RecyclerView has created no rows and getChildAt
        // returns null.
        layOut(book);
        // the first address saved is the default and is listed first; the other row's "Default" makes it the default
        assertEquals("Bo Ray", text(list.getChildAt(0).findViewById(R.id.mecomponent_title)));
        // The tap lands on the row's Default text, and tap() climbs to whichever ancestor handles
        // the click.
        tap(list.getChildAt(1).findViewById(R.id.mecomponent_checkboxText));
        // the list reloads with the new default first
        await(() -> {
            // layOut runs on every poll because the reload rebinds the rows after its reply
            // arrives.
            layOut(book);
            return "Cy Ray".equals(text(list.getChildAt(0).findViewById(R.id.mecomponent_title)));
        });
        // The server's own list now starts with the second address and marks it as the default.
        assertEquals(second, addresses().get(0).getId());
        assertTrue(addresses().get(0).getDefault());
        // After the reorder, row 1 holds the first address, so this deletes it.
        tap(list.getChildAt(1).findViewById(R.id.mecomponent_text_delete_panel));
        AtomicReference<View> yes = new AtomicReference<>();
        await(() -> {
            // The confirmation is a DialogFragment, so its Yes text is searched in the showing
            // dialog's window, not the activity's.
            yes.set(find(dialogRoot(book), "Yes"));
            return yes.get() != null;
        });
        tap(yes.get());
        // The adapter drops to one row once the delete reply is handled.
        await(() -> book.getAdapter().getData().size() == 1);
        List<STY_AddressDTO> left = addresses();
        assertEquals(1, left.size());
        assertEquals(second, left.get(0).getId());
        assertTrue(left.stream().noneMatch(a -> first.equals(a.getId())));
        // the title bar's back button leaves the page
        tap(book.findViewById(R.id.commonbase_activity_appbar_left));
        assertTrue(book.isFinishing());
    }

    /** A shopper with 21 addresses, one more than a page, opens the address book: the first 20 are listed. */
    private ActivityController<STY_AddAddressActivityAddressBookActivity> addressBookOfOneMoreThanAPage(String name) throws Exception {
        signIn(name.toLowerCase() + "@example.com");
        for (int i = 1; i <= 21; i++) save(address(name, "Day", i + " Main Street"));
        ActivityController<STY_AddAddressActivityAddressBookActivity> controller =
                Robolectric.buildActivity(STY_AddAddressActivityAddressBookActivity.class).setup();
        // Waits for exactly 20 rows, which is the first page.
        await(() -> controller.get().getAdapter().getData().size() == 20);
        return controller;
    }

    @Test
    public void aSecondPageIsListedOnceWhenTheShopperComesBackFromTheEditScreen() throws Exception {
        ActivityController<STY_AddAddressActivityAddressBookActivity> controller = addressBookOfOneMoreThanAPage("Lu");
        STY_AddAddressActivityAddressBookActivity book = controller.get();
        // the shopper scrolls to the end of the list: the second page holds the 21st address
        book.getAdapter().getLoadMoreModule().loadMoreToLoading();
        await(() -> book.getAdapter().getData().size() == 21);
        // opens an address's edit screen and comes back without saving
        layOut(book);
        // The edit panel of row 0 starts the form. No form is built here, so the shopper comes
        // back without saving.
        tap(((RecyclerView) book.findViewById(R.id.mecomponent_recyclerView)).getChildAt(0).findViewById(R.id.mecomponent_text_edit_panel));
        // Takes the book through pause, stop, restart and resume, the lifecycle of returning to
        // it. The assertions below expect the list to be reloaded on return.
        controller.pause().stop().restart().resume();
        // Waits out the requests set off by the return before the size is read.
        awaitRequestsAnswered();
        // the list starts again from the first page, each address once, and the next page follows it
        assertEquals(20, book.getAdapter().getData().size());
        book.getAdapter().getLoadMoreModule().loadMoreToLoading();
        await(() -> book.getAdapter().getData().size() == 21);
        // There are 21 distinct ids, so no address appears twice once page two follows the reload.
        assertEquals(21, book.getAdapter().getData().stream().map(STY_AddressDTO::getId).distinct().count());
    }

    @Test
    public void aPageOrRefreshThatFailsStopsItsSpinnerAndThePageIsAskedForAgain() throws Exception {
        STY_AddAddressActivityAddressBookActivity book = addressBookOfOneMoreThanAPage("Mo").get();
        BaseLoadMoreModule more = book.getAdapter().getLoadMoreModule();
        // The shop's address is kept so it can be restored after each drop.
        String site = STY_UserSPUtils.getInstance().getString("APP_SITE");
        // the network drops (nothing answers at the shop's address) as the shopper scrolls to the end: the footer shows the failure
        STY_UserSPUtils.getInstance().put("APP_SITE", "http://127.0.0.1:1");
        // Port 1 on the loopback address has nothing listening, so this page request fails and the
        // module's status turns to Fail.
        more.loadMoreToLoading();
        await(() -> more.getLoadMoreStatus() == LoadMoreStatus.Fail);
        // back online, a tap on the footer asks for the same second page
        STY_UserSPUtils.getInstance().put("APP_SITE", site);
        // With APP_SITE restored, a second loadMoreToLoading asks for page two again. Reaching 21
        // rows shows the failed page was not skipped.
        more.loadMoreToLoading();
        await(() -> book.getAdapter().getData().size() == 21);

        // offline again, the shopper pulls the list down: the spinner stops when the request fails
        STY_UserSPUtils.getInstance().put("APP_SITE", "http://127.0.0.1:1");
        SwipeRefreshLayout swipe = book.findViewById(R.id.mecomponent_swipeLayout);
        // pullDown starts a refresh while the site is unreachable, and the wait passes only when
        // the failure stops the spinner.
        pullDown(swipe);
        await(() -> !swipe.isRefreshing());
    }

    @Test
    public void aDefaultAddressWhoseDeleteFailsStaysListedAsTheDefault() throws Exception {
        STY_AddAddressActivityAddressBookActivity book = addressBookOfOneMoreThanAPage("Ed").get();
        // Row 0's id is the default, since the first address saved is the default and is listed
        // first.
        String def = book.getAdapter().getData().get(0).getId();
        layOut(book);
        // the network drops as the shopper deletes the default address, listed first
        STY_UserSPUtils.getInstance().put("APP_SITE", "http://127.0.0.1:1");
        // Deletes the default row while the site is unreachable.
        tap(((RecyclerView) book.findViewById(R.id.mecomponent_recyclerView)).getChildAt(0).findViewById(R.id.mecomponent_text_delete_panel));
        AtomicReference<View> yes = new AtomicReference<>();
        await(() -> {
            yes.set(find(dialogRoot(book), "Yes"));
            return yes.get() != null;
        });
        tap(yes.get());
        // Waits for the failed delete to be handled before the list is checked.
        awaitRequestsAnswered();
        // the address is still listed, still the default, and no other address is made the default
        assertEquals(20, book.getAdapter().getData().size());
        assertEquals(def, book.getAdapter().getData().get(0).getId());
        // Exactly one default among the 20 rows: the failed delete must not hand the default to
        // another address.
        assertEquals(1, book.getAdapter().getData().stream().filter(STY_AddressDTO::getDefault).count());
        assertTrue(book.getAdapter().getData().get(0).getDefault());
    }

    @Test
    public void inSelectModeTheAddressBookHandsTheChosenAddressToTheCart() throws Exception {
        signIn("di@example.com");
        save(address("Di", "Fox", "12 Main Street"));
        // The first address saved is the default, so the chosen second one is listed at row 1.
        String chosen = save(address("Di", "Fox", "350 Fifth Avenue")).getId();
        CartListener cart = new CartListener();
        // posted is held directly so the events can still be read after unregister.
        List<CartRefreshEvent> posted = cart.posted;
        // checkout's "change address": Action Select and the address in use
        HashMap<String, Object> args = new HashMap<>();
        // The book reads its mode from the Args map as the enum's ordinal, and reads the address
        // in use from ChooseId.
        args.put("Action", STY_AddAddressActivityAddressBookActivity.Action.Select.ordinal());
        args.put("ChooseId", chosen);
        STY_AddAddressActivityAddressBookActivity book = Robolectric.buildActivity(STY_AddAddressActivityAddressBookActivity.class,
                new Intent().putExtra("Args", args)).setup().get();
        RecyclerView list = book.findViewById(R.id.mecomponent_recyclerView);
        await(() -> book.getAdapter().getData().size() == 2);
        layOut(book);
        View mark = list.getChildAt(1).findViewById(R.id.mecomponent_imageview_line);
        // The chosen address's row shows the check mark as soon as the book opens.
        assertEquals(View.VISIBLE, mark.getVisibility());
        try {
            // The listener is registered only around the tap and unregistered in finally even if
            // the tap throws, so it never stays on the shared event bus for later tests.
            STY_EventBusUtil.register(cart);
            // Tapping the row itself, not its edit or delete panel, is the select action.
            tap(list.getChildAt(1).findViewById(R.id.mecomponent_listItem));
        } finally {
            STY_EventBusUtil.unregister(cart);
        }
        // Exactly one event is posted, it carries the chosen id, and the book closes.
        assertEquals(1, posted.size());
        assertEquals(chosen, posted.get(0).id);
        assertTrue(book.isFinishing());
    }

    @Test
    public void aGuestAtCheckoutLooksUpThePostcodeAndGoesOnToCheckout() throws Exception {
        loadSettings();
        STY_Cart.SkusDTO line = new STY_Cart.SkusDTO();
        line.id = "10101";
        line.quantity = 2;
        line.check_status = 1;
        // One cart line with SKU 10101, quantity 2 and check_status 1, passed straight to the form
        // in its extras.
        ArrayList<STY_Cart.SkusDTO> skus = new ArrayList<>(List.of(line));
        // /me/addEdit/address with the cart's lines, as checkout opens it for a guest
        STY_AddAddressDialogActivity form = Robolectric.buildActivity(STY_AddAddressDialogActivity.class,
                new Intent().putExtra("addressType", 1).putExtra("cartCheckoutSkus", skus)).setup().get();
        // the summary of the order: the server's total of two at 39.99, and the count of items
        TextView total = form.findViewById(R.id.orderTotal);
        // 79.98 is 2 × 39.99, the server's total for this line, polled because it arrives by
        // request.
        await(() -> text(total).contains("79.98"));
        // The summary counts items (2), not lines (1).
        assertEquals("Products(2)", text(form.findViewById(R.id.listNumTv)));

        // Picks the country and then the state; the state's name later appears in the field behind
        // getHouseNumberInput.
        pickRegion(form, "United States", "California");
        // a country from the picker's top list is shown by its name too
        assertEquals("United States", text(form.getCountryInput()));
        // getAddressInput is the guest's email field, and the email on the kept address below
        // comes from it.
        type(form.getAddressInput(), "gus@example.com");
        type(form.getFirstName(), "Gus");
        type(form.getLastName(), "Ng");
        // the address line asks the postcode lookup: one postcode holds two addresses, opened as a container
        type(form.getDetailInput(), "Main");
        // Each poll lays the form out again before searching the results list, because the
        // lookup's rows arrive by request and match only by their full text.
        AtomicReference<View> found = new AtomicReference<>();
        await(() -> {
            layOut(form);
            found.set(find(form.findViewById(R.id.addressSearchRecyclerView), "90001 - Springfield, California - 2 Addresses"));
            return found.get() != null;
        });
        // Tapping the container row replaces the list with the two addresses it holds.
        tap(found.get());
        await(() -> {
            layOut(form);
            found.set(find(form.findViewById(R.id.addressSearchRecyclerView), "14 Main Street - Springfield, California 90001"));
            return found.get() != null;
        });
        // Tapping an address fills the postcode, the city and the state from it.
        tap(found.get());
        await(() -> "90001".equals(text(form.getPostcodeInput())));
        assertEquals("Springfield", text(form.getCityInputAlt()));
        assertEquals("California", text(form.getHouseNumberInput()));
        type(form.getPhoneInput(), "5551234567");
        form.findViewById(R.id.orderTotalPayNow).performClick();

        // address/valid accepted it: the address is kept on the device and checkout is asked for with the cart's lines
        await(() -> RouteRequests.last("/cart/cartCheckout") != null);
        // The checkout request's param extra is a serializable map. Its cartCheckoutSkus list must
        // hold as many lines as were passed in.
        Map<?, ?> param = (Map<?, ?>) RouteRequests.last("/cart/cartCheckout").getExtras().getSerializable("param");
        assertEquals(skus.size(), ((List<?>) param.get("cartCheckoutSkus")).size());
        // The guest's address is read back from the device store, under the listDataSave name and
        // the listDataSaveData key.
        List<STY_AddressDTO> kept = new STY_ListDataSaveUtil(form, "listDataSave").getDataList("listDataSaveData");
        assertEquals("14 Main Street", kept.get(0).getAddress_1());
        assertEquals("gus@example.com", kept.get(0).getEmail());
    }

    @Test
    public void aGuestSavingWithoutAnEmailIsShownTheEmailsError() throws Exception {
        loadSettings();
        STY_Cart.SkusDTO line = new STY_Cart.SkusDTO();
        line.id = "10101";
        line.quantity = 1;
        line.check_status = 1;
        STY_AddAddressDialogActivity form = Robolectric.buildActivity(STY_AddAddressDialogActivity.class,
                new Intent().putExtra("addressType", 1).putExtra("cartCheckoutSkus", new ArrayList<>(List.of(line)))).setup().get();
        // Pay now is pressed at once, with every field still empty.
        form.findViewById(R.id.orderTotalPayNow).performClick();
        idle(500);
        assertEquals(View.VISIBLE, form.findViewById(R.id.includeActivityTextinputAddress).findViewById(R.id.baseTextErrorTv).getVisibility());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void editingAnAddressLoadsItAndSavesTheChange() throws Exception {
        signIn("ed@example.com");
        String id = save(address("Ed", "Moe", "12 Main Street")).getId();
        // the address book's "edit" asks for /me/addressEdit with addressType 3 and the address id
        STY_AddAddressActivityAddressBookActivity book = Robolectric.buildActivity(STY_AddAddressActivityAddressBookActivity.class).setup().get();
        // Waits for the one row, whose edit panel starts the form with the address's id.
        await(() -> book.getAdapter().getData().size() == 1);
        layOut(book);
        tap(((RecyclerView) book.findViewById(R.id.mecomponent_recyclerView)).getChildAt(0).findViewById(R.id.mecomponent_text_edit_panel));
        STY_AddAddressActivity form = Robolectric.buildActivity(STY_AddAddressActivity.class,
                MePagesTest.routed("/me/addressEdit")).setup().get();
        // The form loads the address by id, so the detail field is polled until the load arrives.
        await(() -> "12 Main Street".equals(text(form.getDetailInput())));
        assertEquals("Ed", text(form.getFirstName()));
        // The country_id 81 set by address() is shown by name.
        assertEquals("Germany", text(form.getCountryInput()));
        type(form.getDetailInput(), "7 Elm Road");
        form.findViewById(R.id.orderTotalPayNow).performClick();
        await(form::isFinishing);
        assertEquals("7 Elm Road", addresses().get(0).getAddress_1());
        // The id is unchanged, so the save updated the address rather than adding a new one.
        assertEquals(id, addresses().get(0).getId());
    }

    @Test
    public void theNewAddressPagePicksARegionAndSavesThenEdits() throws Exception {
        signIn("fa@example.com");
        // /me/newAddress with no id: a new address
        STY_NewAddressActivity page = Robolectric.buildActivity(STY_NewAddressActivity.class).setup().get();
        type(page.getFirstNameInput().getEditText_content(), "Fay");
        type(page.getLastNameInput().getEditText_content(), "Omar");
        // the region picker: country, then its states and their cities (country/child)
        tapAndPick(page, page.getCountryRegionInput().getEditText_content(), "Saudi Arabia", "Riyadh Region", "Riyadh");
        // The province field shows the state and the city on two lines, joined by a newline.
        await(() -> "Riyadh Region\nRiyadh".equals(text(page.getProvinceCityDistrictInput().getEditText_content())));
        type(page.getStreetInput().getEditText_content(), "King Fahd Road 10");
        type(page.getPhoneInput().getEditText_content(), "512345678");
        page.findViewById(R.id.mecomponentBtnSave).performClick();
        await(page::isFinishing);
        STY_AddressDTO a = addresses().get(0);
        // The ids of the picked country, state and city are stored, along with the city's name.
        assertEquals(184, a.getCountry_id());
        assertEquals(2880, a.getState_id());
        assertEquals(28801, a.getCity_id());
        assertEquals("Riyadh", a.getCity());

        // /me/newAddress with the id: the same page edits it
        HashMap<String, Object> args = new HashMap<>();
        args.put("id", a.getId());
        // An id in Args makes the page load that address, so the street field is polled until it
        // arrives.
        STY_NewAddressActivity edit = Robolectric.buildActivity(STY_NewAddressActivity.class, new Intent().putExtra("Args", args)).setup().get();
        await(() -> "King Fahd Road 10".equals(text(edit.getStreetInput().getEditText_content())));
        type(edit.getStreetInput().getEditText_content(), "Olaya Street 22");
        edit.findViewById(R.id.mecomponentBtnSave).performClick();
        await(edit::isFinishing);
        assertEquals("Olaya Street 22", addresses().get(0).getAddress_1());
        // The region picked earlier is kept when only the street changes.
        assertEquals("Riyadh", addresses().get(0).getCity());
    }

    @Test
    public void anAddressSavedWithACityButNoStateIsEditedWithoutMovingTheCity() throws Exception {
        signIn("ida@example.com");
        STY_AddressDTO kept = address("Ida", "Omar", "King Fahd Road 10");
        // The address gets a city and a city id with an empty state, so it is saved with no state
        // id.
        kept.setCountry_id(184);
        kept.setState("");
        kept.setCity("Riyadh");
        kept.setCity_id(28801);
        kept.setPhone("512345678");
        HashMap<String, Object> args = new HashMap<>();
        args.put("id", save(kept).getId());
        STY_NewAddressActivity edit = Robolectric.buildActivity(STY_NewAddressActivity.class, new Intent().putExtra("Args", args)).setup().get();
        await(() -> "King Fahd Road 10".equals(text(edit.getStreetInput().getEditText_content())));
        // Saved with no change at all.
        edit.findViewById(R.id.mecomponentBtnSave).performClick();
        await(edit::isFinishing);
        STY_AddressDTO a = addresses().get(0);
        // state_id stays 0 and the city keeps both its id and its name after the round of loading
        // and saving.
        assertEquals(0, a.getState_id());
        assertEquals(28801, a.getCity_id());
        assertEquals("Riyadh", a.getCity());

        // opened again, its region can still be picked anew
        STY_NewAddressActivity again = Robolectric.buildActivity(STY_NewAddressActivity.class, new Intent().putExtra("Args", args)).setup().get();
        await(() -> "King Fahd Road 10".equals(text(again.getStreetInput().getEditText_content())));
        // The picker still opens and walks all three levels from this stateless address.
        tapAndPick(again, again.getCountryRegionInput().getEditText_content(), "Saudi Arabia", "Riyadh Region", "Riyadh");
        await(() -> "Riyadh Region\nRiyadh".equals(text(again.getProvinceCityDistrictInput().getEditText_content())));
    }

    @Test
    public void theFormRefusesAWrongPhoneNumberAndAnEmptyRequiredField() throws Exception {
        signIn("hu@example.com");
        STY_AddAddressActivity form = Robolectric.buildActivity(STY_AddAddressActivity.class,
                new Intent().putExtra("addressType", 2)).setup().get();
        // a Saudi number must start with 5 and have nine digits
        pickRegion(form, "Saudi Arabia", "Riyadh Region", "Riyadh");
        // the optional alternative phone shows no error while it is empty
        assertEquals(View.GONE, form.findViewById(R.id.nineInclude).findViewById(R.id.baseTextErrorTv).getVisibility());
        type(form.getFirstName(), "Hu");
        type(form.getLastName(), "Ali");
        type(form.getDetailInput(), "King Fahd Road 10");
        // The number is checked as it is typed. "12345" breaks both the first-digit rule and the
        // length rule, so the error shows without a save.
        type(form.getPhoneInput(), "12345");
        TextView phoneError = form.findViewById(R.id.eightInclude).findViewById(R.id.baseTextErrorTv);
        assertEquals(View.VISIBLE, phoneError.getVisibility());
        // The expected text is read from the app's resources, so the assertion follows the
        // string's translation.
        assertEquals(form.getString(com.dalrizo.commonbase.R.string.sty_commonbase_checkPhoneNumUtils_tips_184), text(phoneError));
        form.findViewById(R.id.orderTotalPayNow).performClick();
        // With the number still wrong, pressing save leaves the form open.
        idle(500);
        assertTrue(!form.isFinishing());
        // 512345678 fits the rule and hides the error once it is typed.
        type(form.getPhoneInput(), "512345678");
        assertEquals(View.GONE, phoneError.getVisibility());

        // the city is required: emptied, it shows its error and nothing is sent
        type(form.getCityInput(), "");
        // The picker had filled the city; emptying it leaves a required field blank.
        form.findViewById(R.id.orderTotalPayNow).performClick();
        idle(500);
        assertEquals(View.VISIBLE, form.findViewById(R.id.threeInclude).findViewById(R.id.baseTextErrorTv).getVisibility());
        assertTrue(!form.isFinishing());
        // Nothing reached the server, so the book is still empty.
        assertEquals(0, addresses().size());
    }

    @Test
    public void theNewAddressPageShowsTheFirstNamesErrorOnSave() throws Exception {
        signIn("gi@example.com");
        STY_NewAddressActivity page = Robolectric.buildActivity(STY_NewAddressActivity.class).setup().get();
        type(page.getLastNameInput().getEditText_content(), "Omar");
        // Only the last name was typed, so the first name is the required field left empty when
        // save is pressed.
        page.findViewById(R.id.mecomponentBtnSave).performClick();
        // the save button takes the focus and then lets it go, a moment later
        idle(500);
        // The tip view under the first-name input carries its error, while the last name's tip
        // stays hidden.
        TextView tip = page.getFirstNameInput().getText_tips();
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(page.getString(com.dalrizo.commonbase.R.string.sty_commonbase_addressbook_errortips_2_50), text(tip));
        assertEquals(View.GONE, page.getLastNameInput().getText_tips().getVisibility());
        assertTrue(!page.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Stands where the cart listens for the address chosen at checkout. */
    public static class CartListener {
        /**
         * Under EventBus's default thread mode, events are added on the posting thread, here the
         * main looper while the tap runs.
         */
        final List<CartRefreshEvent> posted = new ArrayList<>();

        @Subscribe
        public void on(CartRefreshEvent e) {
            posted.add(e);
        }
    }

    private static STY_AddressDTO address(String first, String last, String line) {
        // Builds an unsaved address with fixed Berlin fields and country id 81. Only the names and
        // the street line vary, which is how rows are told apart.
        STY_AddressDTO a = new STY_AddressDTO();
        a.setFirstname(first);
        a.setLastname(last);
        a.setAddress_1(line);
        a.setCity("Berlin");
        a.setState("Berlin");
        a.setPostcode("10115");
        a.setPhone("3012345678");
        a.setCountry_id(81);
        return a;
    }

    /** Saves an address through the app's own request, as the form does. */
    private static STY_AddressDTO save(STY_AddressDTO a) throws InterruptedException {
        AtomicReference<STY_AddressDTO> got = new AtomicReference<>();
        // The callback receives the stored address, and its return value is unused, hence null.
        STY_NetAddressBook.INSTANCE.netAddAddress(a, null, (r, msg) -> {
            got.set(r);
            return null;
        });
        // If the reply carries no address, got stays null and this wait never succeeds.
        await(() -> got.get() != null);
        return got.get();
    }

    private static void layOut(FragmentActivity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact specs of 320 by 1200 pixels make the RecyclerView lay out rows. Only rows that fit
        // this height exist, and the tests reach just rows 0 and 1.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 1200);
        // Idling runs whatever the layout pass posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The new-address page opens the picker on a touch of its field. */
    private static void tapAndPick(STY_NewAddressActivity page, View field, String... names) throws InterruptedException {
        long t = android.os.SystemClock.uptimeMillis();
        // A down at (1,1) and an up 10 ms later make one short touch, which is what opens this
        // page's picker; performClick alone is not used.
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        pick(page, names);
    }

    /** The shop's settings (the postcode lookup's key among them), as the start page loads them. */
    private static void loadSettings() throws InterruptedException {
        // The callback is ignored; the wait below polls ResponseSettingsCache instead.
        STY_NetAppSettings.INSTANCE.netSettings(null, 1, (data, msg) -> null);
        // The settings count as loaded only once both the cached value and its site_product are
        // set.
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue() != null
                && ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product() != null);
    }

    /** The address book as the server holds it, read through the app's own request. */
    private static List<STY_AddressDTO> addresses() throws InterruptedException {
        AtomicReference<List<STY_AddressDTO>> got = new AtomicReference<>();
        // Page 1 with limit 20 returns at most 20 addresses, and no test reads a larger book
        // through this method.
        STY_NetAddressBook.INSTANCE.netAddress(null, java.util.Map.of("page", "1", "limit", "20"), 1, (r, msg) -> {
            // A null reply or null data becomes an empty list, so got is set and the wait ends
            // even for an empty book.
            got.set(r == null || r.getData() == null ? List.of() : r.getData());
            return null;
        });
        await(() -> got.get() != null);
        return got.get();
    }

    /** Opens the region picker from the form's country field and taps each name in turn, as a shopper does. */
    private static void pickRegion(STY_AddAddressActivity form, String... names) throws InterruptedException {
        // A click on the country field opens the picker dialog.
        form.getCountryInput().performClick();
        pick(form, names);
    }

    private static void pick(FragmentActivity form, String... names) throws InterruptedException {
        // For each name, waits for a showing dialog to hold that exact text, taps it, then runs
        // 300 ms so the next level can load before its name is searched.
        for (String name : names) {
            AtomicReference<View> row = new AtomicReference<>();
            await(() -> {
                row.set(find(dialogRoot(form), name));
                return row.get() != null;
            });
            tap(row.get());
            idle(300);
        }
        // the picker hands the choice back and closes
        await(() -> dialogRoot(form) == null);
    }

    private static View dialogRoot(FragmentActivity activity) {
        // Returns the decor view of the first DialogFragment whose dialog is showing, or null when
        // none is; pick relies on that null to know the picker has closed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing()) return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /**
     * A depth-first search in child order for the first TextView whose text equals the given text
     * exactly. contentEquals compares any CharSequence, styled text included.
     */
    static View find(View v, String text) {
        if (v == null) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a text the way a finger does: the nearest view that listens for taps gets the click. */
    static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // If no ancestor listens, the loop stops at the root view, whose parent is not a View, and
        // the click goes there.
        v.performClick();
        // Idles so that work posted by the click, such as dialogs and fragment transactions, runs
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(TextView field, String text) {
        // setText fires the field's text watchers, so validation that runs on typing shows at
        // once, and the idle runs anything those watchers posted.
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(TextView field) {
        // Returns null for a null field, so a missing view makes a comparison such as
        // "Germany".equals(...) false instead of throwing.
        return field == null ? null : field.getText().toString();
    }

    static void idle(long ms) throws InterruptedException {
        // Each step moves the main looper's clock by 50 ms and sleeps 5 ms of real time so replies
        // from other threads can be posted. idle(500) is 10 steps, and idle(520) rounds up to 11
        // because the loop runs while t < ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }
}
