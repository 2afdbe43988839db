/*
 * Connectivity is read fresh from ConnectivityManager on each check. The receiver turns every
 * CONNECTIVITY_ACTION broadcast into a new isNetworkConnected result for netStateReceiver's
 * listeners.
 */
package com.dalrizo.commonbase.sty_utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * 网络状态: whether the device is online now, and netStateReceiver, which tells its listeners each
 * time connectivity changes once registerReceiver has run.
 */
object STY_NetWorkUtils {

    val netStateReceiver: STY_Provider<Boolean> = STY_Provider()

    fun isNetworkConnected(context: Context): Boolean {
        // A missing service and no active network both read as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @Suppress("DEPRECATION")
    fun registerReceiver(context: Context) {
        // Each call registers another receiver, so two calls notify listeners twice per change.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                netStateReceiver.notifyListeners(isNetworkConnected(ctx))
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
