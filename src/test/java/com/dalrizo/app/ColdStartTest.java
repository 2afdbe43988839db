/*
 * Runs two cold starts of STY_StartPageActivity in one process and compares the stored state after
 * each. The first points the host switcher's domain at a ShopServer that was started and then
 * stopped, so every request fails. The second points it at a running server and follows the
 * opening ad it starts until the ad's poster data is loaded. Waiting uses idle(), which drains the
 * main looper and sleeps 20 ms so request threads can deliver. await repeats idle() until a
 * condition holds or 15 s have passed.
 */
package com.dalrizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.settings.cache.ResponseSettingsCache;
import app.settings.cache.SettingsCaches;
import com.dalrizo.app.sty_activity.STY_StartPageActivity;
import com.dalrizo.commonbase.sty_activity.STY_OpeningAdActivity;
import com.dalrizo.commonbase.sty_net.STY_NetAppSettings;
import com.dalrizo.commonbase.sty_net.STY_NetSettings;
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew;
import com.dalrizo.commonbase.sty_ui.STY_OpeningAdView;
import com.dalrizo.commonbase.sty_utils.STY_SpecialVariable;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.stubserver.ShopServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The cold start: the launcher activity of the manifest (under the manifest's Application) asks the shop server stand-in
 * for the user's site, the new menu, language, country and settings, stores them, and opens the opening ad, which shows
 * the type-9 poster. One process: a first launch while the server is down, then the next launch with it up.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {

    @Test
    public void firstLaunchStaysOnTheStartPageOfflineThenStoresSiteMenuAndSettingsAndShowsTheOpeningAd() {
        Application app = RuntimeEnvironment.getApplication();
        // first launch, no site stored yet; the host switcher's setting points the app at a server that is down
        ShopServer down = ShopServer.start(0);
        // Starting and then stopping a server gives a base URL on a port where nothing answers, so
        // the start page's requests fail.
        down.stop();
        STY_SpecialVariable.INSTANCE.getDomain().setValue(down.baseUrl());
        assertEquals("", STY_UserSPUtils.getInstance().getString("APP_SITE"));

        // The start page is built with the manifest's launch intent, the same intent a launcher
        // tap delivers.
        ActivityController<STY_StartPageActivity> offline = Robolectric.buildActivity(STY_StartPageActivity.class, launchIntent(app)).setup();
        // 100 rounds of about 20 ms each give the failing requests about 2 s to come back before
        // the checks.
        for (int i = 0; i < 100; i++) idle();
        // no site, no menu, so no settings and no opening ad: the user stays on the start page
        assertFalse(offline.get().isFinishing());
        // No intent was started, so the app never moves past the start page.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", STY_UserSPUtils.getInstance().getString("APP_SITE"));
        assertNull(STY_NetSettings.INSTANCE.getProviderAppNewMenu().getValue());
        assertNull(ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue().getSite_domain());
        // The offline page is taken down so that it can't react to the second launch's answers.
        offline.pause().stop().destroy();

        ShopServer server = ShopServer.start(0);
        try {
            STY_SpecialVariable.INSTANCE.getDomain().setValue(server.baseUrl());
            ActivityController<STY_StartPageActivity> start = Robolectric.buildActivity(STY_StartPageActivity.class, launchIntent(app)).setup();
            // Waits up to 15 s for the start page to open its next screen.
            Intent next = awaitStartedActivity(app);

            assertEquals(STY_OpeningAdActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(start.get().isFinishing());
            // the site the server gave this user
            assertEquals(server.baseUrl(), STY_UserSPUtils.getInstance().getString("APP_SITE"));
            STY_NetAppSettings.AppDomain site = SettingsCaches.INSTANCE.getAppDomainProvider().getValue();
            // The server assigns this shopper the site named US.
            assertEquals("US", site.getName());
            // the tab menu
            List<String> tabs = new ArrayList<>();
            for (STY_NetSettings.ResponseAppNewMenu.AppNewMenu m : STY_NetSettings.INSTANCE.getProviderAppNewMenu().getValue().getData()) {
                tabs.add(m.getTab_type());
            }
            // The tab types, in the order the menu lists them.
            assertEquals(List.of("home", "category", "cart", "me"), tabs);
            // the settings, cached for every later page
            STY_ResponseSettingsDataNew settings = ResponseSettingsCache.INSTANCE.getResponseSettingsProvider().getValue();
            assertEquals(server.baseUrl(), settings.getSite_domain());
            assertEquals("USD", settings.getCurrency_code());

            // the opening ad loads the type-9 poster
            Robolectric.buildActivity(STY_OpeningAdActivity.class, next).setup();
            // The ad data arrives asynchronously after the activity has been set up.
            await(() -> STY_OpeningAdView.Companion.getAdData() != null);
            assertEquals("31", STY_OpeningAdView.Companion.getAdData().getId());
            assertEquals("9", STY_OpeningAdView.Companion.getAdData().getType());
            // The poster path is also kept in the preferences under app_adPagePoster.
            assertEquals(STY_OpeningAdView.Companion.getImagePath(), STY_UserSPUtils.getInstance().getString("app_adPagePoster"));
        } finally {
            server.stop();
        }
    }

    private static Intent launchIntent(Application app) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static Intent awaitStartedActivity(Application app) {
        // A one-element array holds the intent because the lambda can't assign a local variable,
        // and the intent must be kept because getNextStartedActivity removes it.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void await(BooleanSupplier done) {
        // The deadline is checked before each idle, so a condition that never holds fails after
        // about 15 s instead of hanging.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Neither await nor the test method declares InterruptedException, so an interruption
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
