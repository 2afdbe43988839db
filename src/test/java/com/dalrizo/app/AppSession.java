/*
 * Records a walk through the app's screens. run() starts ShopServer and points the app's site,
 * postcode-lookup and chat hosts at it. It then builds the activity named by the current intent,
 * lets its requests come back with settle(), saves a PNG of its decor view with snap(), and asks
 * awaitNext() for the intent that screen started, repeating for each new screen. The walk stops
 * after MAX_SCREENS, when a screen starts nothing before it finishes or the wait runs out, or when
 * an intent names no component. The server is stopped in a finally block whether the walk ends
 * normally or throws.
 */
package com.dalrizo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.stubserver.ShopServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (surefire skips the name): the session that RunApp starts. It starts the shop server stand-in, points the app
 * at it through its own APP_SITE setting, starts the manifest's launcher activity (Robolectric has already created the
 * manifest's Application), follows each activity the app starts in turn, and saves a PNG of each screen in target/session.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {
    /**
     * Upper bound on the screens saved, so that screens which keep starting each other still end
     * the walk.
     */
    private static final int MAX_SCREENS = 6;

    @Test
    public void run() throws Exception {
        ShopServer server = ShopServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            STY_UserSPUtils.getInstance().put("APP_SITE", server.baseUrl());
            com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi.searchHost = server.baseUrl(); // the postcode lookup too
            com.dalrizo.commonbase.sty_utils.STY_BackLiveChatUtils.host = server.baseUrl(); // and the chat service's
            com.dalrizo.commonbase.sty_activity.STY_LiveChatActivity.chatHost = server.baseUrl();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (next == null) throw new IllegalStateException("no launcher activity in the manifest");
            // The output folder can be changed with the session.out system property; mkdirs leaves
            // an existing folder as it is.
            File out = new File(System.getProperty("session.out", "target/session"));
            out.mkdirs();
            for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
                // Each activity is built from the class name in the intent's component, so only
                // explicit intents can be followed.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() creates, starts and resumes the activity and makes it visible, so its
                // views are laid out before the snapshot.
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                settle();
                // Two-digit numbering, e.g. screen 3 of STY_StartPageActivity gives
                // 03-STY_StartPageActivity.png, keeps the files sorted in visiting order.
                String name = String.format("%02d-%s.png", screen, type.getSimpleName());
                snap(activity.getWindow().getDecorView(), new File(out, name));
                System.out.println("session: " + type.getName() + " -> " + name);
                next = awaitNext(app, activity);
                // An implicit intent has no component to build, so the walk ends there.
                if (next != null && next.getComponent() == null) next = null;
            }
            System.out.println("session: screenshots in " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Lets the app's requests to the server come back: their results are posted to the main looper. */
    private static void settle() throws InterruptedException {
        // 60 rounds of 50 ms give about 3 s of real time to the request threads, and the main
        // looper is drained each round so that their results are handled.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app starts next: some move on by themselves after a few seconds (the opening ad counts down). */
    private static Intent awaitNext(Application app, Activity activity) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // only once.
        Intent next = shadowOf(app).getNextStartedActivity();
        // Up to 120 × 50 ms, about 6 s, which is enough for a screen that counts down; an activity
        // that finishes without starting anything ends the wait at once, and the null it returns
        // ends the walk.
        for (int i = 0; next == null && !activity.isFinishing() && i < 120; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private static void snap(View v, File f) throws Exception {
        // A view that has not been laid out has width or height 0, which createBitmap rejects, so
        // each side is kept at 1 pixel or more.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // PNG is lossless, so the quality argument of 100 has no effect on it.
        try (FileOutputStream os = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
    }
}
