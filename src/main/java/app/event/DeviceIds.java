/*
 * Returns the Settings.Secure ANDROID_ID value read through the context's content resolver,
 * unchanged, or null when the setting is absent.
 */
package app.event;

import android.content.Context;
import android.provider.Settings;

/**
 * The mobile id handed to the fraud SDK: the device's Android id (DeviceIdentifiers' "android" id,
 * without the remote-config machinery that class needs).
 */
public final class DeviceIds {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
