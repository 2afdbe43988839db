// Stand-in for a piece of the Forter SDK's internals missing from app.event: the Widevine DRM properties.
package app.event;

import android.media.MediaDrm;
import android.os.Build;

import java.util.UUID;

public final class DrmInfo {
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    /** kind "bArr" reads a byte-array property, as hex; anything else a string property. */
    public static String getProperty(MediaDrm drm, String name, String kind) {
        if (!"bArr".equals(kind)) return drm.getPropertyString(name);
        StringBuilder out = new StringBuilder();
        for (byte b : drm.getPropertyByteArray(name)) out.append(String.format("%02x", b));
        return out.toString();
    }

    public static void release(MediaDrm drm) {
        if (drm == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) drm.close();
        else drm.release();
    }
}
