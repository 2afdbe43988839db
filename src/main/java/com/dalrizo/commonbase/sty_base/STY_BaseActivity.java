/*
 * Abstract base activity that resets resources to a default configuration, sets the status bar
 * appearance and keeps a map of ActivityLifecycleListener extensions. Listeners are registered
 * through setAutoRelease and get each activity result before the superclass handles it. On destroy
 * the activity is removed from STY_ActivityMultipleManager, every listener gets onDestroy, and
 * then the map is cleared, so each listener is told at most once.
 */
package com.dalrizo.commonbase.sty_base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dalrizo.commonbase.R;
import com.dalrizo.commonbase.sty_listener.ActivityLifecycleListener;
import com.dalrizo.commonbase.sty_utils.STY_ActivityMultipleManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;


import statusbar.StatusBarHelper;

public abstract class STY_BaseActivity extends AppCompatActivity {
    private String TAG;
    /**
     * HashMap gives no defined iteration order, so listeners are notified in arbitrary order.
     */
    public final Map<String, ActivityLifecycleListener> mapExtension = new HashMap<>();

    /**
     * A listener's exception is swallowed, so one failing listener does not stop the rest or the
     * superclass dispatch that follows.
     */
    private void onActivityResultExtension(int requestCode, int resultCode, @Nullable Intent data) {
        Iterator<Map.Entry<String, ActivityLifecycleListener>> it = this.mapExtension.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ActivityLifecycleListener> next = it.next();
            try {
                next.getValue().onActivityResult(requestCode, resultCode, data);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Runs before clearExtension in onDestroy, so every registered listener is notified before the
     * map is emptied.
     */
    private void onDestroyExtension() {
        Iterator<Map.Entry<String, ActivityLifecycleListener>> it = this.mapExtension.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ActivityLifecycleListener> next = it.next();
            try {
                next.getValue().onDestroy();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * On API 23 and above, this toggles only the light-status-bar flag and keeps the other system
     * UI flags. true adds the flag so icons draw dark, and false clears it. Below API 23 nothing
     * changes.
     */
    public void changStatusIconColor(boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int systemUiVisibility = decorView.getSystemUiVisibility();
                decorView.setSystemUiVisibility(darkIcons ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public void doBeforeSetcontentView() {
        // Locks the screen to portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Every call resets the configuration to Configuration defaults, such as a font scale of 1,
     * before returning the resources. This keeps the system settings it covers from changing how
     * resources resolve.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Extensions see the result before the superclass dispatches it.
        onActivityResultExtension(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle, @Nullable PersistableBundle persistableBundle) {
        super.onCreate(bundle, persistableBundle);
        // Both onCreate overloads do the same setup, so whichever one the system calls, TAG is set
        // and dark status icons are requested.
        this.TAG = getClass().getSimpleName();
        changStatusIconColor(true);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.TAG = getClass().getSimpleName();
        changStatusIconColor(true);
    }

    @Override
    public void onDestroy() {
        // Order: unregister from the manager, notify the listeners, drop them, and only then let
        // the superclass finish destroying.
        STY_ActivityMultipleManager.removeActivity(this);
        onDestroyExtension();
        clearExtension();
        super.onDestroy();
    }

    public void setAutoRelease(ActivityLifecycleListener listener) {
        // The key is the current time in milliseconds plus the map size. The same listener
        // instance is stored only once, and listeners added in the same millisecond keep
        // separate entries.
        if (!this.mapExtension.containsValue(listener)) {
            // Example: at 1000 ms with two entries already stored, the key is "1000_2".
            String valueOf = String.valueOf(System.currentTimeMillis()) + "_" + this.mapExtension.size();
            this.mapExtension.put(valueOf, listener);
        }
    }

    private void clearExtension() {
        this.mapExtension.clear();
    }

    public void setStatusBarColor() {
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.sty_commonbase_FFFFFF));
    }
}
