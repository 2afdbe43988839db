/*
 * Writes log lines with an "Sdk-" tag prefix. Debug output depends on the static enabled flag,
 * while errors are always written.
 */
package app.event;

public abstract class Logger {

    public static boolean enabled;

    public static void log(String tag, String message) {
        if (enabled) {
            // Example: a 25-character tag is logged as "Sdk-" plus its first 19 characters, so
            // every debug tag is at most 23 characters.
            if (tag.length() > 19) tag = "Sdk-" + tag.substring(0, 19);
            else tag = "Sdk-" + tag;
            android.util.Log.d(tag, message);
        }
    }

    public static void error(String tag, String message) {
        android.util.Log.e("Sdk-" + tag, message);
    }

}
