/*
 * Keeps one shared Gson, created when the class loads, whose untyped numbers take the smallest
 * fitting whole type. The custom strategy first reads each number as a Long or a Double, then
 * narrows the Long when it fits.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

/**
 * The one Gson instance the JSON helpers share. A number read into a Map or an Object (no declared type) is an Integer when
 * it is whole and fits, as the callers that read such maps cast it (the tracking page's order id); else a Long or a Double.
 */
public final class GsonFactory {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(in -> {
        Number n = ToNumberPolicy.LONG_OR_DOUBLE.readNumber(in);
        // A Long is narrowed only when an int holds it unchanged. For example, 42 becomes Integer
        // 42, 3000000000 stays a Long because intValue would wrap it, and 1.5 stays a Double.
        return n instanceof Long && n.longValue() == n.intValue() ? (Number) n.intValue() : n;
    }).create();

    public static Gson getGson() {
        return GSON;
    }
}
