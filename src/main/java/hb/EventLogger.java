/*
 * Serializes a product-visit event to JSON, URL-encodes it and sends it as the p parameter of an
 * asynchronous GET. Nothing is sent when buildEvent returns null.
 */
package hb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

import app.tracking.VisitProductEvent;
import app.net.HttpClient;

public class EventLogger {

    public static final String LOG_URL = "https://sl.tracker.example/log/report?p=";

    public static void reportEvent(VisitProductEvent event) {
        JSONObject json = event.buildEvent();
        if (json != null) {
            String content = json.toString();
            try {
                // If encoding throws, the unencoded JSON is appended.
                content = URLEncoder.encode(content, "utf-8");
            } catch (UnsupportedEncodingException e) {

            }
            HttpClient.getAsync(LOG_URL + content, null);
        }
    }
}
