/*
 * Answers device and app queries through the STY_BaseApplication instance or a given Context:
 * network presence, the debuggable flag, a memory summary string and the app's version code.
 * hasInternet and isApkInDebug return false on any exception, and getVersionCode returns 0 when
 * the package is not found.
 */
package com.dalrizo.commonbase.sty_utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.dalrizo.commonbase.sty_base.STY_BaseApplication;

public class STY_TDevice {

    public static boolean hasInternet() {
        boolean flag = false;
        try {
            ConnectivityManager cwjManager = (ConnectivityManager) STY_BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A non-null active NetworkInfo is enough to return true; its connected state is not
            // read.
            if (cwjManager.getActiveNetworkInfo() != null)
                flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return flag;
    }

    @Deprecated
    public static boolean isApkInDebug() {
        boolean result;
        boolean debuggable;
        try {
            ApplicationInfo info = STY_BaseApplication.getInstance().getApplicationInfo();
            // True when the FLAG_DEBUGGABLE bit is set in the application flags.
            debuggable = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            result = false;
            return result;
        }
        result = debuggable;
        return result;
    }

    public static String getMenoryInfo(Context mContext) {
        StringBuilder sb = new StringBuilder();
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        sb.append("avail:");
        // MemoryInfo sizes are in bytes and are divided by 1,000,000 with integer division, so
        // 1,999,999,999 bytes prints as 1999.
        sb.append(info.availMem / (1000 * 1000));
        sb.append(",isLowMem:");
        sb.append(info.lowMemory);
        sb.append(",threshold:");
        sb.append(info.threshold / (1000 * 1000));
        sb.append(",totalMem:");
        sb.append(info.totalMem / (1000 * 1000));
        sb.append(" memoryClass = ");
        // getMemoryClass() is the per-app heap limit in megabytes and is appended unchanged.
        sb.append(am.getMemoryClass());

        return sb.toString();
    }

    public static int getVersionCode() {
        int version = 0;
        try {
            android.content.pm.PackageInfo packageInfo = STY_BaseApplication.getInstance().getPackageManager().getPackageInfo(
                    STY_BaseApplication.getInstance().getPackageName(), 0);
            // If getPackageInfo throws NameNotFoundException, this line is skipped and version
            // stays 0.
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }
}
