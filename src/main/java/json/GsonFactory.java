package json;

import com.google.gson.Gson;

/**
 * The one Gson instance the JSON helpers share.
 */
public final class GsonFactory {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
