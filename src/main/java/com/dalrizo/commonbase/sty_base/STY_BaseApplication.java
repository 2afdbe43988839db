/*
 * Application subclass that publishes itself, its application context and its resources in static
 * fields during onCreate, so code without a Context can reach them. On API 24 and above it
 * replaces the StrictMode VM policy with an empty one. Every static accessor returns null before
 * onCreate has run.
 */
package com.dalrizo.commonbase.sty_base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;

public class STY_BaseApplication extends Application {
    public static STY_BaseApplication instance;
    public static Context appContext;
    public static Resources appResources;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        appResources = appContext.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    public static synchronized STY_BaseApplication getInstance() {
        // The application context must be this Application instance for the cast to succeed.
        return (STY_BaseApplication) appContext;
    }

    public static SharedPreferences getGlobalPreferences() {
        Context context = getInstance();
        getInstance();
        // Opens the globalVariable preferences file in private mode (0).
        return context.getSharedPreferences("globalVariable", 0);
    }

    public static STY_BaseApplication getApplicationInstance() {
        return instance;
    }

    public static Resources getAppResources() {
        return appResources;
    }
}
