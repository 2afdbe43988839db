/*
 * Posts subscription records for either a push channel or an email address to the subscribe
 * endpoint, keyed by the app key. Both methods build the same base fields: browser, strategy id,
 * timezone hours, locale, session ukey, device and empty uid and country. They differ in type and
 * in the channel or email field. Only the email path reads the response, storing the returned ukey
 * through StreamSession.saveUkey.
 */
package hb;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.stream.StreamSdk;
import app.stream.StreamSession;
import app.net.HttpClient;
import app.net.ResponseCallback;

/**
 * 订阅结果回传
 */

public class SubscribeReporter {
    /**
     * 订阅结果
     */
    public static final String SUBSCRIBE_URL = "https://exit.tracker.example/notify/subscribe-success?shop=";

    public static String pushTag = "onesiganal";


    /**
     * 以推送通道的形式进行订阅
     *
     * @param channelID 推送通道
     */
    public static void subscribeChannel(String channelID) {
        JSONObject json = new JSONObject();
        try {
            json.put("browser", "AndroidApp");
            json.put("strategy_id", "99999900");
            TimeZone tz = TimeZone.getDefault();
            int offset = tz.getRawOffset();
            // Raw offset in whole hours, truncated toward zero, without daylight saving: UTC-3:30
            // gives -3.
            int hours = offset / (1000 * 60 * 60);
            json.put("timezone", hours);
            Locale locale = Locale.getDefault();
            json.put("language", locale.toString());

            json.put("type", "app_push");
            // The channel id is sent as given.
            json.put("channel", channelID);

            json.put("ukey", StreamSession.getUkey());
            json.put("uid", "");//  userid
            json.put("device", "AndroidApp");
            json.put("country", "");

            // The response object is received and ignored.
            HttpClient.postAsync(SUBSCRIBE_URL + StreamSdk.getAppKey(), json, new ResponseCallback() {
                @Override
                public void onObject(JSONObject object) {
                }
            });
        } catch (JSONException e) {

        }
    }


    /**
     * 以邮箱的形式进行订阅
     *
     * @param email 订阅邮箱
     */
    public static void subscribeEmail(String email) {
        JSONObject json = new JSONObject();
        try {
            json.put("browser", "AndroidApp");
            json.put("email", email);
            json.put("strategy_id", "99999900");
            TimeZone tz = TimeZone.getDefault();
            int offset = tz.getRawOffset();
            // Same hour truncation as subscribeChannel.
            int hours = offset / (1000 * 60 * 60);
            json.put("timezone", hours);
            Locale locale = Locale.getDefault();
            json.put("language", locale.toString());

            json.put("type", "email");

            json.put("ukey", StreamSession.getUkey());
            json.put("uid", "");//  userid
            json.put("device", "AndroidApp");
            json.put("country", "");

            HttpClient.postAsync(SUBSCRIBE_URL + StreamSdk.getAppKey(), json, new ResponseCallback() {
                @Override
                public void onObject(JSONObject object) {

                    try {
                        // The server's ukey replaces the stored one. If the key is missing,
                        // getString throws, the exception is swallowed and the stored ukey stays
                        // unchanged.
                        String ukey = object.getString("ukey");
                        StreamSession.saveUkey(ukey);
                    } catch (JSONException e) {

                    }

                }
            });
        } catch (JSONException e) {

        }
    }

}
