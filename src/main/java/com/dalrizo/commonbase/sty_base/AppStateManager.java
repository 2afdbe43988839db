/*
 * Holds one process-wide instance created by init, which also applies the language at once;
 * getInstance returns null until init runs. applyLanguage changes the application's resources in
 * place. wrapContext builds a new context for each screen and, before init, hands back the context
 * unchanged.
 */
package com.dalrizo.commonbase.sty_base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;

import java.util.Locale;

/**
 * Keeps the app's display language (the stored PREF_LANGUAGE) applied to the application and to
 * each screen's context.
 */
public class AppStateManager {
    private static AppStateManager instance;
    private final Application application;

    private AppStateManager(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        instance = new AppStateManager(application);
        instance.applyLanguage();
    }

    public static AppStateManager getInstance() {
        return instance;
    }

    /** The stored language code, or the device's when none is stored. */
    public String getLanguage() {
        String language = STY_UserSPUtils.getInstance().getString("PREF_LANGUAGE");
        // An empty stored value falls back to the device language, so with nothing stored on an
        // English device the result is "en".
        return language.isEmpty() ? Locale.getDefault().getLanguage() : language;
    }

    /** Applies the stored language to the application's resources. */
    public void applyLanguage() {
        Resources resources = application.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(getLanguage()));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** A context whose resources use the stored language (for attachBaseContext). */
    public static Context wrapContext(Context context) {
        if (instance == null) return context;
        // The configuration is copied so the incoming context's resources are not altered.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(instance.getLanguage()));
        return context.createConfigurationContext(configuration);
    }
}
