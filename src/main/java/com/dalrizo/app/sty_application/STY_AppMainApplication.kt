/*
 * Sets up the process at launch. A process-wide lifecycle observer is registered that clears the
 * session identifiers after a long stay in the background, night mode is forced off, and the
 * application context and crash handler are stored. Push, Facebook, AppsFlyer, Firebase,
 * install-referrer and Forter setup then run in order inside one try block, so an exception skips
 * every call after the one that threw and is only logged. STY_StartupManager.goWithApp runs after
 * that block in every case.
 */
package com.dalrizo.app.sty_application

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.dalrizo.app.STY_StartupManager
import com.forter.mobile.fortersdk.models.TrackType
import com.dalrizo.commonbase.sty_base.STY_MyApplication
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_logevent.service.log.ChicvTraceProvider
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin
import com.dalrizo.commonbase.sty_utils.STY_CrashHandler
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.thirdPartyPlatform.firebase.FirebaseAnalyticsHolder
import com.dalrizo.thirdPartyPlatform.firebase.FirebaseAuthManager
import com.dalrizo.thirdPartyPlatform.firebase.STY_FirebaseCrashlytics
import com.dalrizo.thirdPartyPlatform.onesignal.STY_OneSignalPlugin
import com.forter.mobile.fortersdk.ForterSDK
import com.facebook.FacebookSdk
import app.session.SdkUtils

class STY_AppMainApplication : STY_MyApplication() {

    lateinit var referrerClient: InstallReferrerClient

    /**
     * The observer is attached to ProcessLifecycleOwner, so onStart and onStop fire when the whole
     * app enters the foreground or background, not for each activity, and its two fields persist
     * for the process lifetime.
     */
    class ApplicationObserver : DefaultLifecycleObserver {
        var lastStopTime: Long = 0
        var wasStopped = false

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Start a new session after more than ten minutes in the background
            if (wasStopped) {
                // wasStopped keeps the very first start from resetting, when lastStopTime is still
                // 0; e.g. stop at 1,000,000 ms and start at 1,700,000 ms gives 700,000 > 600,000,
                // so both ids are cleared, while exactly 600,000 is not.
                if (System.currentTimeMillis() - lastStopTime > 600_000) {
                    // The safe call skips the SID reset when the trace provider holds no value
                    // yet, but open_uuid below is still cleared.
                    ChicvTraceProvider.providerChicvTrace.value?.APP_SID = ""
                    STY_UserSPUtils.getInstance().put("open_uuid", "")
                }
            }
        }
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            // wasStopped is never set back to false; each later stop only moves lastStopTime
            // forward.
            wasStopped = true
            lastStopTime = System.currentTimeMillis()
        }
    }

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        STY_GlobalVariable.applicationContext = applicationContext
        // The handler is set before the SDK calls below, so an uncaught exception thrown during
        // their setup reaches STY_CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(STY_CrashHandler)
        try {
            STY_OneSignalPlugin.initOneSignal(applicationContext)

            FacebookSdk.sdkInitialize(applicationContext)
            
            //初始化AppsFlyer推广追踪SDK
            STY_AppsFlyerPlugin.init(applicationContext)

            // The three Firebase services are only set up when isNotEmptyAndGo accepts the result
            // of initializeApp, which is null when no default Firebase options can be loaded.
            STY_Tools.isNotEmptyAndGo(FirebaseApp.initializeApp(applicationContext)) {
                //初始化Firebase异常捕捉SDK
                STY_FirebaseCrashlytics.init()
                //初始化Firebase统计
                FirebaseAnalyticsHolder.initialize(applicationContext)
                //初始化Firebase用户信息
                FirebaseAuthManager.INSTANCE.initAuth()
            }

            // referrerClient is lateinit and assigned only here, so if an earlier call in the try
            // throws, reading it later raises UninitializedPropertyAccessException.
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // 如果需要，您可以在这里处理安装引荐者的响应
                }
                override fun onInstallReferrerServiceDisconnected() {
                }
            })

            val sdkIdentifier = SdkUtils.getSdkIdentifier(this);

            // Forter is initialised before its lifecycle callbacks are registered and before
            // APP_ACTIVE is tracked, so the callbacks and the event go to an initialised instance.
            val manager = ForterSDK.getInstance()
            manager.init(this, "FORTER_SITE_ID", sdkIdentifier)
            registerActivityLifecycleCallbacks(manager.getLifecycleCallbacks())

            manager.trackAction(TrackType.APP_ACTIVE)
        } catch (e: Exception) {
            e.toString().logWtf()
        }
        // Placed outside the try so app startup continues even when a third-party SDK fails.
        STY_StartupManager.goWithApp(this)
    }

}
