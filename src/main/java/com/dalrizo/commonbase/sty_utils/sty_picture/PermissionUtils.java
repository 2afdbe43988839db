/*
 * Holds fixed permission arrays and two static helpers. checkPermissionsGroup tests a whole array
 * against a context, and requestPermissions passes an array to the system request under the
 * caller's code.
 */
package com.dalrizo.commonbase.sty_utils.sty_picture;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission groups the screens ask for (camera for photos, microphone for chat, location for the address),
 * checked and requested as one group.
 */
public class PermissionUtils {
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_AUDIO = {Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** True when every permission of the group is granted. */
    public static boolean checkPermissionsGroup(Context context, String[] permissions) {
        // Stops at the first permission not granted, so the location group is true only when both
        // fine and coarse are granted. An empty array gives true.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The answer comes back asynchronously to the activity's onRequestPermissionsResult under
        // the same requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
