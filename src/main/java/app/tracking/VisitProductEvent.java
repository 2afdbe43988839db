/*
 * Builds a visit-product tracking event. The constructor stores the product fields and the app key
 * in payload. buildEvent adds the session ukey, the local time, the hour offset and the message
 * number current at build time.
 */
package app.tracking;

import app.stream.StreamSdk;
import app.stream.StreamSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitProductEvent {
    public JSONObject payload = null;

    public VisitProductEvent(String title, int price, String id, String href, String image) {
        payload = new JSONObject();

        try {
            payload.put("shop", StreamSdk.getAppKey());
            payload.put("title", title);
            // The price is stored as its decimal string, so 1999 becomes "1999" rather than a JSON
            // number.
            payload.put("price", Integer.toString(price));
            payload.put("product_id", id);
            payload.put("href", href);
            payload.put("image", image);
        } catch (JSONException e) {

        }

    }

    public JSONObject buildEvent() {
        JSONObject obj = new JSONObject();
        try {
            Date dateNow = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String browserTimeStr = dateFormat.format(dateNow);
            // The raw offset in milliseconds divided by 3,600,000 gives whole hours without
            // daylight saving. For example, UTC+9 gives 9, while UTC+5:45 truncates to 5.
            int timezone = TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60);
            long rand = dateNow.getTime();

            obj.put("ukey", StreamSession.getUkey());
            obj.put("event", "visit-product");
            obj.put("browser_time", browserTimeStr);
            obj.put("timezone", timezone);
            obj.put("rand", rand);
            obj.put("is_sub", "");
            obj.put("browser","AndroidApp");
            // Unlike CheckoutCompleteEvent, the message number is read when buildEvent runs, not
            // when the event is constructed.
            obj.put("stream_msg_no", StreamSession.getRecentMessageNo());
            obj.put("option", payload);
        } catch (JSONException e) {
            // Any JSONException makes the method return null instead of a partial event.
            return null;
        }

        return obj;
    }
}
