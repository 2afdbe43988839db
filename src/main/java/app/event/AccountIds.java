/*
 * Flattens the shared account-id map into a JSON array with one single-key object per id type, for
 * use in event payloads. getAllIds is synchronized on the class, so its callers run one at a time.
 * Code that writes directly to the public map does not take that lock.
 */
package app.event;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Account identifiers keyed by their type
 */
public class AccountIds {
    public static final HashMap<ForterAccountIDType, String> accountIds = new HashMap<>();

    public static synchronized JSONArray getAllIds() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (Map.Entry<ForterAccountIDType, String> entry : accountIds.entrySet()) {
                JSONObject obj = new JSONObject();
                try {
                    ForterAccountIDType type = entry.getKey();
                    String value = entry.getValue();
                    // Lowercasing with Locale.ROOT keeps keys the same on every device locale. A
                    // failure on one entry is swallowed and only that entry is left out.
                    obj.put(type.toString().toLowerCase(Locale.ROOT), value);
                    jsonArray.put(obj);
                } catch (Exception ignored) {}
            }
        } catch (Exception e) {
            String message = "AccountIDs::getAllIDs() -> got exception: " + e.getMessage();
            Core.instance.logError(message, null);
        }

        return jsonArray;
    }
}
