/*
 * Drives a guest's address book and its add-address form through real views under Robolectric,
 * against the shop server that AgainstShopServer sets up. The first test seeds one saved address
 * and a guest cart, goes through checkout to the order confirmation page and adds an address
 * there. The second opens the form from a bare cart activity and checks its field errors. The
 * helpers share the host field, which top() searches for the newest dialog, and the static
 * lastPick time, which pickRegion uses to space its taps. Settings are loaded before any page is
 * built.
 */
package com.dalrizo.cartcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.settings.cache.ResponseSettingsCache;
import com.dalrizo.app.AgainstShopServer;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_CartActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_activity.STY_OrderConfirmationNewActivity;
import com.dalrizo.cartcomponent.sty_cartUi.sty_view.STY_UnloginAddressBookDialog;
import com.dalrizo.commonbase.sty_model.STY_AddressDTO;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_utils.STY_ListDataSaveUtil;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A guest's address book at checkout (STY_UnloginAddressBookDialog, opened from the order confirmation page's address) and
 * its add-address dialog (STY_AddAddressDialogUtils): the address is checked by the dialog's own rules, then by the shop
 * server (address/valid), kept on the device in "listDataSave", and the checkout ships to it.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestAddressBookTest extends AgainstShopServer {
    /**
     * Clock reading taken when pickRegion last opened the selector; it stays zero until the first
     * pick, so the first wait is measured from zero.
     */
    private static long lastPick;
    /**
     * Activity whose fragment manager top() searches and whose context kept() uses; openAddDialog
     * sets it to a cart activity, the first test to the confirmation page.
     */
    private AppCompatActivity host;

    /**
     * Requests the shop settings with a callback that does nothing, then polls the settings cache
     * until its site_product is filled.
     */
    private static void loadSettings() throws InterruptedException {
        STY_NetAppSettings.INSTANCE.netSettings(null, 1, (settings, msg) -> null);
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product() != null);
    }

    /**
     * Shows the guest address book on a fresh cart activity, checks that its tips text is visible
     * and taps its add button. The looper is idled after the show and after the tap, so both
     * dialogs are attached before top() looks for them.
     */
    private void openAddDialog(AtomicReference<Integer> picked) throws InterruptedException {
        loadSettings();
        host = Robolectric.buildActivity(STY_CartActivity.class).setup().get();
        STY_UnloginAddressBookDialog book = new STY_UnloginAddressBookDialog();
        // The Kotlin callback must return Unit; picked is set only when ok is true, so it stays
        // null when nothing is chosen, as the second test expects.
        book.setResultNotifier((ok, index) -> { if (ok) picked.set(index); return Unit.INSTANCE; });
        book.show2(host, host.getSupportFragmentManager(), host);
        shadowOf(Looper.getMainLooper()).idle();
        View bookView = book.getDialog().getView();
        assertEquals(View.VISIBLE, bookView.findViewById(R.id.sty_cartcomponentcart_contentTips).getVisibility());
        bookView.findViewById(R.id.sty_cartcomponentcart_btn_addAddress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The open dialog's view: the last dialog fragment shown. */
    private View top() {
        // Scans from the newest fragment backwards so a dialog opened over another wins; dialog
        // fragments with no view yet are passed over.
        List<Fragment> shown = host.getSupportFragmentManager().getFragments();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof DialogFragment && shown.get(i).getView() != null) return shown.get(i).getView();
        }
        throw new AssertionError("no dialog open");
    }

    /**
     * Each form row is an included layout holding the same input and error ids, so the include id
     * alone picks the row.
     */
    private static TextView field(View form, int include) {
        return form.findViewById(include).findViewById(R.id.baseTextInputEditText);
    }

    private static TextView error(View form, int include) {
        return form.findViewById(include).findViewById(R.id.baseTextErrorTv);
    }

    /** The tappable row that shows the text: the text view or the nearest parent with a click listener. */
    private static View rowWithText(View v, String text) {
        // Matches the whole text exactly, then climbs parents until one has a click listener; at
        // the root it returns the root even without a listener.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            View row = v;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
            return row;
        }
        // Depth-first in child order, so when two rows show the same text the earlier one is
        // returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = rowWithText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Picks the given places in the address selector that the country field opens, as a user taps them. */
    private void pickRegion(View form, String... places) throws InterruptedException {
        // past the selector's one-second tap limit, whose last tap is kept across tests while the clock starts again
        long wait = lastPick + 1000 - SystemClock.elapsedRealtime();
        if (wait > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        lastPick = SystemClock.elapsedRealtime();
        // Tapping the country field opens the selector; the places are then tapped in order, and
        // each must appear before it is tapped.
        field(form, R.id.oneInclude).performClick();
        for (String place : places) {
            await(() -> rowWithText(top(), place) != null);
            // Two seconds of looper time keeps each tap well past the one-second limit counted
            // from the previous tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            rowWithText(top(), place).performClick();
        }
        // Done only once the form is the top dialog again, meaning the selector has closed.
        await(() -> top() == form);
    }

    private static void type(View form, int include, String text) {
        field(form, include).setText(text);
    }

    /**
     * Reads the same store and key that the first test seeds before any activity exists.
     */
    private List<STY_AddressDTO> kept() {
        return new STY_ListDataSaveUtil(host, "listDataSave").getDataList("listDataSaveData");
    }

    /** ARouter starts screens from the application it was first initialised with (its init runs once per JVM). */
    private static Intent awaitStartedByRouter(Class<?> screen) throws InterruptedException {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            try {
                // Reads ARouter's static mContext by reflection, because the started intent is
                // queued on that application, which need not be the current test's.
                Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
                context.setAccessible(true);
                Intent next = shadowOf((Application) context.get(null)).getNextStartedActivity();
                // Other started intents are taken off the queue and dropped, and polling goes on
                // until the wanted screen's intent appears.
                if (next != null && next.getComponent().getClassName().equals(screen.getName())) started.set(next);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return started.get() != null;
        });
        return started.get();
    }

    @Test
    public void guestAtCheckoutAddsAnAddressThatTheServerFindsValidTheDeviceKeepsAndTheCheckoutShipsTo() throws Exception {
        loadSettings();
        // a guest whose device already holds one address, with a dress in the cart
        STY_AddressDTO first = new STY_AddressDTO();
        first.setEmail("bo@example.com");
        first.setFirstname("Bo");
        first.setLastname("Ray");
        first.setCountry_id(223);
        first.setAddress_1("9 Elm St");
        first.setCity("Austin");
        first.setState("Texas");
        first.setPostcode("73301");
        first.setPhone("5559876543");
        // Seeded through the application context before any page exists, so the confirmation page
        // shows this address first.
        new STY_ListDataSaveUtil(RuntimeEnvironment.getApplication(), "listDataSave").setDataList("listDataSaveData", List.of(first));
        // The guest cart is kept as JSON in the user preferences: one SKU, quantity one, checked.
        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", "[{\"sku_id\":\"10101\",\"quantity\":\"1\",\"check_status\":\"1\"}]");
        STY_CartNeedGroupFragment cart = Robolectric.buildActivity(STY_CartActivity.class).setup().get().cartFragment;
        // Checkout waits for the cart to load its SKUs, otherwise there would be nothing to check
        // out.
        await(() -> cart.cartSkus != null && !cart.cartSkus.isEmpty());
        cart.goToCheckout(true);
        Intent checkout = awaitStartedByRouter(STY_OrderConfirmationNewActivity.class);
        STY_OrderConfirmationNewActivity page = Robolectric.buildActivity(STY_OrderConfirmationNewActivity.class, checkout).setup().get();
        // From here top() searches the confirmation page's dialogs.
        host = page;
        await(() -> page.getAbandon() != null);
        // The shown name is first and last name joined by one space.
        assertEquals("Bo Ray", page.binding.orderAddressFirstName.getText().toString());

        // the address opens the guest's address book, where the guest adds one
        page.binding.orderAddressRl.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        top().findViewById(R.id.sty_cartcomponentcart_btn_addAddress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = top();
        type(form, R.id.includeActivityTextinputAddress, "ann@example.com");
        type(form, R.id.includeFirstName, "Ann");
        type(form, R.id.includeLastName, "Lee");
        type(form, R.id.fiveInclude, "1 Main St");
        type(form, R.id.eightInclude, "5551234567");
        // Two levels are picked, country then state; the city is typed separately afterwards.
        pickRegion(form, "United States", "California");
        assertEquals("United States", field(form, R.id.oneInclude).getText().toString());
        assertEquals("California", field(form, R.id.usStateProvince).getText().toString());
        type(form, R.id.usCity, "Los Angeles");
        type(form, R.id.postCodeInclude, "90001");
        form.findViewById(R.id.orderTotalPayNow).performClick();

        // the server found it valid, the device keeps it first, and the checkout is opened again to it
        await(() -> page.binding.orderAddressFirstName.getText().toString().equals("Ann Lee"));
        List<STY_AddressDTO> kept = kept();
        // Two entries, with the new one at index 0 and the seeded one after it, so the new address
        // goes to the front of the list.
        assertEquals(2, kept.size());
        STY_AddressDTO a = kept.get(0);
        assertEquals("ann@example.com", a.getEmail());
        assertEquals(223, a.getCountry_id());
        // Only the state name was picked, so its id here comes from the selector, not from typing.
        assertEquals(3613, a.getState_id());
        assertEquals("California", a.getState());
        assertEquals("Los Angeles", a.getCity());
        assertEquals("90001", a.getPostcode());
        assertEquals("5551234567", a.getPhone());
        assertEquals("Bo", kept.get(1).getFirstname());
        // The prepared checkout data marks the new address valid, as the server judged it.
        assertTrue(page.getAbandon().prepare_data.address_valid);
    }

    @Test
    public void theDialogRefusesAPhoneWrongForTheCountryAndAnEmptyRequiredFieldAndKeepsNothing() throws Exception {
        AtomicReference<Integer> picked = new AtomicReference<>();
        openAddDialog(picked);
        View form = top();
        type(form, R.id.includeActivityTextinputAddress, "sam@example.com");
        type(form, R.id.includeFirstName, "Sam");
        type(form, R.id.fiveInclude, "12 King Fahd Rd");
        // Eight digits.
        type(form, R.id.eightInclude, "12345678");
        // long enough for the length rule, but Saudi numbers are 9 digits starting 50-59
        pickRegion(form, "Saudi Arabia", "Riyadh Region", "Riyadh");
        // The phone error already shows after the country pick and before any submit, so a country
        // change re-checks the typed phone.
        assertEquals(View.VISIBLE, error(form, R.id.eightInclude).getVisibility());

        form.findViewById(R.id.orderTotalPayNow).performClick();
        // One second gives any submit work time to run; nothing should have been saved or
        // reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, error(form, R.id.eightInclude).getVisibility());
        // Last name was never typed, so its required-field error shows, while the filled first
        // name shows none.
        assertEquals(View.VISIBLE, error(form, R.id.includeLastName).getVisibility());
        assertEquals(View.GONE, error(form, R.id.includeFirstName).getVisibility());
        assertTrue(kept().isEmpty());
        assertEquals(null, picked.get());

        // Nine digits starting 50 clear the error on typing alone, with no second submit.
        type(form, R.id.eightInclude, "501234567");
        assertEquals(View.GONE, error(form, R.id.eightInclude).getVisibility());
    }
}
