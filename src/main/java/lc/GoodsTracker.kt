/*
 * Sends product ids to the browse-history endpoint as one comma-separated string. track picks the
 * source of the ids by type and posts them. On success, type 2 clears the stored list, which
 * storedIds reads and parses from the user preferences. Calls return at once, and the answer
 * arrives through the callback.
 */
package lc

import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_NewBaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import org.json.JSONObject

/**
 * Records viewed products in the signed-in user's browse history: type 1 adds the product given, type 2 uploads the
 * history kept on the device while signed out ("appTrack") and then clears it.
 */
class GoodsTracker {
    fun track(productId: String, type: Int) {
        // Type 2 ignores productId. Any other type sends productId exactly as given.
        val ids = if (type == 2) storedIds() else productId
        // With nothing to send, such as an empty stored history or an empty productId, no request
        // is made.
        if (ids.isEmpty()) return
        STY_NewBaseApi.post(STY_Api.browseHistoryAdd, mapOf<String, Any>("product_ids" to ids), object : STY_StringSuccessCallback() {
            override fun successFul(data: String?) {
                // The stored history is cleared only after a successful answer, so a failed upload
                // leaves it for the next type 2 call.
                if (type == 2) STY_UserSPUtils.getInstance().remove("appTrack")
            }
        })
    }

    private fun storedIds(): String {
        // A missing or unparseable stored string, or JSON with no "products" array, gives "" and
        // so no upload.
        val products = runCatching { JSONObject(STY_UserSPUtils.getInstance().getString("appTrack")).optJSONArray("products") }.getOrNull()
            ?: return ""
        // Ids are joined in stored order: products [{"id":"7"},{"id":"9"}] give "7,9". Entries
        // that aren't JSON objects are skipped.
        return (0 until products.length()).mapNotNull { products.optJSONObject(it)?.optString("id") }.joinToString(",")
    }
}
