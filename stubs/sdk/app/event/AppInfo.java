// Stand-in for a piece of the Forter SDK's internals missing from app.event: emptiness tests, hashing, joining, the
// SDK's executors and the installation id (kept in the SDK's preferences, forter_sdk_prefs/installation_guid).
package app.event;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.security.MessageDigest;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppInfo {

    public static boolean isEmpty(ConfigItem[] items) {
        return items == null || items.length == 0;
    }

    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Lower-case hex digest, or null when the algorithm is unknown. */
    public static String hash(String value, String algorithm) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(value.getBytes("UTF-8"))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String join(String[] parts, char separator) {
        return String.join(String.valueOf(separator), parts);
    }

    /** One background thread, which does not keep the process alive. */
    public static ExecutorService createExecutor() {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "ForterClient");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Made once and kept; "FAILURE" when it can be neither read nor stored. */
    public static synchronized String getInstallationId(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("forter_sdk_prefs", Context.MODE_PRIVATE);
            String id = prefs.getString("installation_guid", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("installation_guid", id).apply();
            }
            return id;
        } catch (Throwable e) {
            return "FAILURE";
        }
    }
}
