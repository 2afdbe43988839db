/*
 * Builds a checkout-complete tracking event. The constructor captures order, contact, currency and
 * amount into payload, together with the app key and the session's message number at construction
 * time. buildEvent then wraps that payload with the session ukey, the local time and the time
 * zone.
 */
package app.tracking;

import app.stream.StreamSdk;
import app.stream.StreamSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutCompleteEvent {
    public JSONObject payload = null;

    public CheckoutCompleteEvent(String orderId, String email, String phone,
                                 String currencyCode, int amount) {
        payload = new JSONObject();
        try {
            payload.put("currency", currencyCode);
            payload.put("contactPhone", phone);
            payload.put("paymentAmount", amount);
            payload.put("orderId", orderId);
            payload.put("contactEmail", email);
            // The message number is read here at construction, so a later buildEvent still carries
            // this value.
            payload.put("stream_msg_no",StreamSession.getRecentMessageNo());
            payload.put("shop", StreamSdk.getAppKey());
        } catch (JSONException e) {

        }
    }

    public JSONObject buildEvent() {
        JSONObject obj = new JSONObject();
        try {
            Date dateNow = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String browserTimeStr = dateFormat.format(dateNow);
            // getRawOffset is in milliseconds and leaves out daylight saving. Dividing by
            // 3,600,000 keeps whole hours and truncates toward zero, so UTC+5:30 gives 5 and
            // UTC-3:30 gives -3.
            int timezone = TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60);
            // rand is the current epoch time in milliseconds, taken from the same instant as
            // browser_time.
            long rand = dateNow.getTime();

            obj.put("ukey", StreamSession.getUkey());
            obj.put("event", "checkout-complete");
            obj.put("browser_time", browserTimeStr);
            obj.put("timezone", timezone);
            obj.put("rand", rand);
            obj.put("is_sub", "");
            obj.put("browser","AndroidApp");
            obj.put("option", payload);

        } catch (JSONException e) {
            // Any JSONException makes the method return null instead of a partial event.
            return null;
        }

        return obj;
    }
}
