/*
 * Builds a JSON error event with the session ukey, timezone hours, current time and browser tag.
 * Shop and error text go in a nested option object. The JSON is URL-encoded and sent as the p
 * parameter of an asynchronous GET.
 */
package hb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.stream.StreamSdk;
import app.stream.StreamSession;
import app.net.HttpClient;

public class ErrorReporter {

    public static final String ERROR_LOG_URL = "https://sl.tracker.example/log/report?p=";

    public static void reportError(String error) {

        JSONObject json = new JSONObject();
        try {
            Date currentTime = new Date();
            long timestamp = currentTime.getTime();

            TimeZone tz = TimeZone.getDefault();
            int offset = tz.getRawOffset();
            // Raw offset in whole hours, truncated toward zero: UTC+5:30 is 19800000 ms and gives
            // 5. Daylight saving is not included.
            int hours = offset / (1000 * 60 * 60);

            json.put("ukey", StreamSession.getUkey());
            json.put("event", "app-error");
            json.put("timezone", hours);
            // The rand field holds the current epoch milliseconds.
            json.put("rand", timestamp);
            json.put("browser", "AndroidApp");
            JSONObject option = new JSONObject();
            option.put("shop", StreamSdk.getAppKey());
            option.put("errors", error);

            json.put("option", option);

            String content = json.toString();
            try {
                // Encoding lets the JSON travel in the query string; if encoding throws, the raw
                // JSON is appended instead.
                content = URLEncoder.encode(content, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
            HttpClient.getAsync(ERROR_LOG_URL + content, null);

        } catch (JSONException e) {
        }
    }
}
