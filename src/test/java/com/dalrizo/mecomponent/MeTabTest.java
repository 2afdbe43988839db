/*
 * Builds the Me tab as a fragment inside a bare AppCompatActivity, after signing in and loading
 * the shop settings, and checks what it shows and where each entry leads. meTab, meTabOf and
 * dialogView are shared with other tests; dialogView returns the view of whichever DialogFragment
 * is shown. open taps an entry, and opened turns the captured route into an Intent through
 * MePagesTest.routed, asserts the target class and builds that activity, so the next entries can
 * be reached from it. Other tests cover offline refresh, the member-level sheet, the
 * cancel-account tips and the welcome coupons.
 */
package com.dalrizo.mecomponent;

import com.dalrizo.app.AgainstShopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.cache.ResponseSettingsCache;

import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.mecomponent.sty_activity.STY_MyCouponActivity;
import com.dalrizo.mecomponent.sty_activity.sty_settings.STY_AccountSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;


/** The Me tab (STY_MeFragment, as the main shell adds it) and the pages it opens, for a signed-in shopper. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AgainstShopServer {




    /** A new shopper signed in, the shop's settings loaded (as the start page does) and the Me tab shown. */
    static STY_MeFragment meTabOf(String email) throws InterruptedException {
        signIn(email);
        return meTab();
    }

    /** The shop's settings loaded (as the start page does) and the Me tab shown, for whoever is (or isn't) signed in. */
    static STY_MeFragment meTab() throws InterruptedException {
        STY_NetAppSettings.INSTANCE.netSettings(null, 2, (data, msg) -> null);
        // getSite_product becomes non-null only once the settings response has been stored.
        await(() -> ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_product() != null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        STY_MeFragment me = new STY_MeFragment();
        // commitNow adds the fragment synchronously, so its view exists when the call returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // the header (name, orders, services) is the recommended-goods list's header row
        await(() -> me.personalCenterView.getRootHeaderView() != null);
        return me;
    }

    @Test
    public void theMeTabShowsTheSignedInUser() throws Exception {
        STY_MeFragment me = meTabOf("ann@example.com");
        TextView name = me.personalCenterView.getRootHeaderView().findViewById(R.id.mecomponent_personalcenter_text_name);
        // The name is filled in asynchronously, so the test waits for it first.
        await(() -> "ann@example.com".contentEquals(name.getText()));
        assertEquals("ann@example.com", name.getText().toString());

        // offline, the tab's refresh (order counts, coupons, ads) fails quietly: the page stays as it was
        server.stop();
        me.refreshData();
        // Fifty rounds, each advancing the main looper 20 ms and sleeping 20 ms of real time, give
        // the failed answers about a second to be posted back and handled on the main thread.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals("ann@example.com", name.getText().toString());
    }

    @Test
    public void theLevelBadgeOpensTheMemberLevelSheetWithEveryRowAndItsTicks() throws Exception {
        STY_MeFragment me = meTabOf("lev@example.com");
        tapShown(me.personalCenterView.getRootHeaderView().findViewById(R.id.mecomponent_personalcenter_level_img));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // every cell is laid out in the sheet's scroll: 5 rows of 2 levels' rules, 8 rows of 4 benefit cells
        RecyclerView benefits = sheet.findViewById(com.dalrizo.commonbase.R.id.cutomerLevel_content_recyclerView);
        // 32 cells is 8 rows times 4, and the 10 rule cells below are 5 rows times 2. The wait
        // lasts until every cell has been laid out.
        await(() -> benefits.getChildCount() == 32);
        assertEquals(10, ((RecyclerView) sheet.findViewById(com.dalrizo.commonbase.R.id.cutomerLevel_rule_recyclerView)).getChildCount());
        // the first benefit is ticked under S1: a mark with a size and a picture
        View tick = benefits.getChildAt(5).findViewById(com.dalrizo.commonbase.R.id.customer_level_icon1);
        assertTrue(tick.isShown() && tick.getWidth() > 0);
        assertNotNull(((android.widget.ImageView) tick).getDrawable());
        // The down arrow closes the sheet.
        tapShown(sheet.findViewById(com.dalrizo.commonbase.R.id.activityNofifyMeDownIV));
        assertFalse(sheet.isShowing());
        // the Me tab's own requests come back before the server stops
        awaitRequestsAnswered();
    }

    @Test
    public void keepMyAccountClosesTheCancelAccountTips() throws Exception {
        signIn("kim@example.com");
        STY_AccountSettingActivity account = Robolectric.buildActivity(STY_AccountSettingActivity.class).setup().get();
        account.findViewById(R.id.mecomponent_account_setting_item_2).performClick();
        tapShown(dialogView(account).findViewById(R.id.tips_cancel_button));
        // Keeping the account must close every DialogFragment without starting any activity.
        await(() -> account.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
        assertNull(shadowOf(account.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myCouponsListsTheWelcomeCouponsOfANewAccount() throws Exception {
        signIn("cy@example.com");

        STY_MyCouponActivity coupons = Robolectric.buildActivity(STY_MyCouponActivity.class).setup().get();
        TextView unused = coupons.findViewById(R.id.mecomponent_tab_Unused);
        // The Unused tab's label gains "(2)" once the coupons load. The adapter must then hold
        // exactly two ListItems rows.
        await(() -> unused.getText().toString().endsWith("(2)"));
        assertEquals(2, coupons.adapterRecords.sizeWithType(STY_MyCouponActivity.MultiTypeAdapterItemType.ListItems.ordinal()));
    }

    /** Taps an entry: it asks for the page of its route, which opens (with the server's data) and is handed back. */
    private static Activity open(View entry, String path, String page) throws Exception {
        entry.performClick();
        return opened(path, page);
    }

    private static Activity opened(String path, String page) throws Exception {
        Intent intent = MePagesTest.routed(path);
        assertEquals(page, intent.getComponent().getClassName());
        // The page is built from the routed Intent, so it receives the extras the entry put on its
        // route.
        Activity opened = Robolectric.buildActivity(Class.forName(page).asSubclass(Activity.class), intent).setup().get();
        await(() -> true);
        // A page that finishes itself right after setup fails the test, with the page's name as
        // the message.
        assertFalse(page, opened.isFinishing());
        return opened;
    }

    static View dialogView(FragmentActivity a) throws Exception {
        // The dialog appears after the click's work runs, so the test waits until some
        // DialogFragment has a view. The first such fragment in manager order is returned.
        await(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment && f.getView() != null));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment && f.getView() != null) return f.getView();
        throw new AssertionError("no dialog");
    }

    @Test
    public void eachEntryOfTheMeTabOpensItsPage() throws Exception {
        // keep comes before any tap so that every route asked for below is captured.
        RouteRequests.keep();
        STY_MeFragment me = meTabOf("eve@example.com");
        FragmentActivity host = me.requireActivity();
        View header = me.personalCenterView.getRootHeaderView();
        String pages = "com.dalrizo.mecomponent.sty_activity.";

        open(header.findViewById(R.id.mecomponent_personalcenter_text_all), "/order/myOrders", pages + "sty_orders.STY_MyOrdersActivity");
        // a status shortcut (past the shortcuts' shared 800 ms tap limit) opens the list on its tab: the type under Args' Action
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity returns = open(header.findViewById(R.id.mecomponent_personalcenter_text_Returns), "/order/myOrders", pages + "sty_orders.STY_MyOrdersActivity");
        // Args is a Map extra, and its Action entry must be OrderType.Returns for the list to open
        // on that tab.
        assertEquals(STY_GlobalVariable.OrderType.Returns, ((java.util.Map<?, ?>) returns.getIntent().getSerializableExtra("Args")).get("Action"));
        open(header.findViewById(R.id.mecomponent_personalcenter_text_Coupon), "/me/myCoupon", pages + "STY_MyCouponActivity");
        open(header.findViewById(R.id.mecomponent_personalcenter_text_Wallet), "/me/wallet", pages + "wallet.STY_WalletActivity");
        open(header.findViewById(R.id.mecomponent_personalcenter_text_collection), "/me/app_internal_wishlist", pages + "sty_collection.STY_CollectionActivity");
        open(header.findViewById(R.id.mecomponent_personalcenter_text_track), "/me/app_internal_track", pages + "Sty_TrackActivity");
        open(header.findViewById(R.id.mecomponent_personalcenter_text_Tracking_Order), "/me/myTrackingOrder", pages + "STY_MyTrackingOrder");
        // The push and settings buttons live on personalCenterView itself, not in the header row.
        open(me.personalCenterView.findViewById(R.id.mecomponent_personalcenter_btn_push), "/me/push", pages + "STY_PushListActivity");
        // contact us: the way picker lists its ways by name, each a row with a size; the first way is the email form
        header.findViewById(R.id.mecomponent_personalcenter_text_Contact_Us).performClick();
        ViewGroup ways = dialogView(host).findViewById(R.id.mecomponent_list);
        // The picker's rows are checked only after they are laid out; the first row is the email
        // way and the second is Live Chat.
        await(() -> ways.getChildAt(0).getHeight() > 0);
        assertEquals(host.getString(R.string.sty_commonbase_contact_way_Email), ((TextView) ways.getChildAt(0).findViewById(R.id.mecomponent_title)).getText().toString());
        assertEquals(host.getString(R.string.sty_commonbase_contact_way_LiveChat), ((TextView) ways.getChildAt(1).findViewById(R.id.mecomponent_title)).getText().toString());
        ways.getChildAt(0).performClick();
        opened("/me/emailUs", pages + "STY_EmailUsActivity");

        Activity settings = open(me.personalCenterView.findViewById(R.id.mecomponent_personalcenter_btn_setting), "/me/mySettings", pages + "sty_settings.STY_SettingsActivity");
        open(settings.findViewById(R.id.mecomponent_settings_item_1), "/me/addressBook", pages + "STY_AddAddressActivityAddressBookActivity");
        open(settings.findViewById(R.id.mecomponent_settings_item_2), "/me/selectLanguage", pages + "sty_settings.STY_SelectLanguageActivity");
        open(settings.findViewById(R.id.mecomponent_settings_item_3), "/me/selectCountry", pages + "sty_settings.STY_SelectCountryActivity");
        open(settings.findViewById(R.id.mecomponentSettingsFontSizeSetting), "/me/selectFontSizeSetting", pages + "sty_settings.STY_FontSizeSettingVmActivity");
        Activity account = open(settings.findViewById(R.id.mecomponent_settings_item_5), "/me/accountSetting", pages + "sty_settings.STY_AccountSettingActivity");
        open(account.findViewById(R.id.mecomponent_account_setting_item_1), "/me/changePassword", pages + "sty_settings.STY_ChangePasswordActivity");
        // Tapping confirm in the cancel-account tips, unlike keeping the account, asks for
        // /me/cancelAccount.
        account.findViewById(R.id.mecomponent_account_setting_item_2).performClick();
        tapShown(dialogView((FragmentActivity) account).findViewById(R.id.tips_confirm_button));
        opened("/me/cancelAccount", pages + "sty_settings.STY_CancelAccountActivity");
        // the currency page is reached by its route alone
        ARouter.getInstance().build("/me/selectCurrency").navigation();
        opened("/me/selectCurrency", pages + "sty_settings.STY_SelectCurrencyActivity");
    }
}
