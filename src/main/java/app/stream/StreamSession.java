/*
 * Holds the stream session in static fields mirrored in a per-app-key SettingsDbHelper store: a
 * user key, the last message number with the second it was stored, and message prefixes already
 * shown. processUrl parses a link's query into a map and processParams scans it for stream_ keys,
 * persisting a user key, recording a new message and its click, handing decoded cart items to the
 * listener and, at most once per prefix, a code and description. loadSession must run after
 * StreamSdk has its app key.
 */
package app.stream;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hb.ClickReporter;
import hb.SubscribeReporter;
import cart.CartItem;
import app.net.SettingsDbHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamSession {

    /**
     * Cached copy of the stored stream_ukey; empty means not yet loaded or generated.
     */
    public static String ukey = "";
    public static String messageNo = "";
    public static String messageTime = "";
    /**
     * Message prefixes already passed to onResult; loadSession clears them, so each prefix is
     * shown at most once per loaded session.
     */
    public static ArrayList<String> reportedKeys = new ArrayList<String>();


    public static String decodeBase64(String base64) {
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        String text = new String(data);
        return text;
    }

    /**
     * Current milliseconds minus a fixed offset, written in base 32, then x and a random number
     * from 0 to 999; a difference of 100 with a draw of 7 gives 34x7.
     */
    public static String generateUkey() {
        Long time = new Date().getTime() - 1462344859280L;
        String base = toBase(time, 32);
        int numL = (int) (Math.random() * 1000);
        String num = Integer.toString(numL);
        return base + "x" + num;
    }

    /**
     * Returns the stored number only if it was recorded within the last 432000 seconds (five
     * days); otherwise, or when no time is stored, an empty string.
     */
    public static String getRecentMessageNo() {
        if (!messageTime.equals("")) {
            final Long messageTimeL = Long.parseLong(messageTime);
            Long time = new Date().getTime() / 1000;
            Long timeDelta = time - messageTimeL;
            if (timeDelta <= 432000) {
                return messageNo;
            }
        }
        return "";
    }

    /**
     * On an empty cache, saveUkey with an empty value reuses the stored key or generates one,
     * persists it and fills the cache.
     */
    public static String getUkey() {
        if (!ukey.isEmpty())
            return ukey;

        saveUkey("");
        return ukey;
    }

    public static void loadSession() {
        final String appKey = StreamSdk.getAppKey();
        final SettingsDbHelper db = new SettingsDbHelper(appKey);

        reportedKeys.clear();

        ukey = db.getAttribute("stream_ukey");
        messageNo = db.getAttribute("stream_message_no");
        messageTime = db.getAttribute("stream_message_time");
    }

    /**
     * Repeated division fills buf from the end, least significant digit first; the final digit is
     * written after the loop, so 0 yields "0". Example: v 100, radix 32 gives digits 4 then 3,
     * result 34.
     */
    public static String toBase(Long v, int radix) {
        //定义查阅数组
        char[] table = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
                'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
                'U', 'V'
        };

        //定义字符数组
        char[] buf = new char[32];

        //定义索引，从后台前插入数据
        int subscript = 32;
        while (v / radix > 0) {
            subscript--;
            buf[subscript] = table[(int) (v % radix)];
            v = v / radix;
        }

        subscript--;
        buf[subscript] = table[(int) (v % radix)];

        return new String(buf, subscript, 32 - subscript).toLowerCase();
    }

    public static Map<String, String> parseUrlParams(String params) {
        Map<String, String> parameters = new HashMap<>();
        // Split as given; processParams decodes each key and value once. With more than one '?',
        // url_params stays empty and only stream_url is set.
        String url_params = "";
        String[] split = params.split("\\?");
        // Without a ? the whole input is treated as the query string.
        if (split.length == 1) {
            url_params = split[0];
        } else if (split.length == 2) {
            url_params = split[1];
        }

        for (String param : url_params.split("&")) {
            // A pair needs a non-empty key; the value is everything after the first =, so a=b=c
            // maps a to b=c and x= maps x to an empty value.
            if (param.indexOf("=") > 0) {
                parameters.put(param.substring(0, param.indexOf("=")),
                        param.substring(param.indexOf("=") + 1, param.length()));
            }
        }
        // Always present, holding the input as given.
        parameters.put("stream_url", params);

        return parameters;
    }

    /**
     * p-100-7 gives p; a number without a dash gives an empty prefix.
     */
    public static String getPrefix(String messageNo) {
        String[] components = messageNo.split("-");
        if (components.length > 1) {
            return components[0];
        }
        return "";
    }

    /**
     * Second dash-separated part as seconds, or 0 with fewer than three parts; p-100-7 gives 100.
     */
    public static Long getTimestamp(String messageNo) {
        String[] components = messageNo.split("-");
        if (components.length > 2) {
            return Long.parseLong(components[1]);
        }
        return 0L;
    }

    public static void processUrl(String url, ResultListener listener){
        Map<String, String> params = parseUrlParams(url);
        processParams(params, listener);
    }

    public static void processParams(Map<String, String> params, ResultListener listener) {
        String messageNo = "";
        String iup = "";
        String url = "";
        String code = "";
        String desc = "";
        List<CartItem> items = new ArrayList<CartItem>();

        // Map order decides whether stream_code or stream_m sets code last when both appear.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // Entries with empty values are skipped. Keys and values are URL-decoded here, once.
            if (value.length() > 0) {
                try {
                    key = URLDecoder.decode(key, "utf-8");
                    value = URLDecoder.decode(value, "utf-8");
                } catch (UnsupportedEncodingException e) {
                }

                if (key.equals("stream_ukey")) {
                    saveUkey(value);
                }
                if (key.equals("stream_msg_no")) {
                    messageNo = value;
                }
                if (key.equals("stream_iup")) {
                    iup = value;
                }
                if (key.equals("stream_url")) {
                    url = value;
                }
                if (key.equals("stream_code")) {
                    code = value;
                }
                if (key.equals("stream_code_desc")) {
                    desc = decodeBase64(value);
                }
                // Base64-encoded JSON; code is assigned before desc is read, so JSON lacking desc
                // still replaces code.
                if (key.equals("stream_m")) {
                    value = decodeBase64(value);
                    try {
                        JSONObject data = new JSONObject(value);
                        code = data.getString("code");
                        desc = data.getString("desc");
                    } catch (JSONException e) {
                    }
                }
                // Each skus entry needs id and quantity; properties is optional but, when present,
                // must hold product_id. A JSONException ends the loop, yet items added before it
                // are still delivered.
                if (key.equals("stream_skus")) {
                    String skus = decodeBase64(value);
                    try {
                        StreamReporter.log(skus, false);
                        JSONObject skusJson = new JSONObject(skus);
                        JSONArray array = skusJson.getJSONArray("skus");
                        if (array != null) {
                            int len = array.length();
                            for (int i = 0; i < len; i++) {
                                JSONObject item = array.getJSONObject(i);
                                String id = item.getString("id");
                                int count = item.getInt("quantity");
                                JSONObject properties = null;
                                try {
                                    properties = item.getJSONObject("properties");
                                } catch (JSONException e) {
                                }
                                String productId = "";
                                if (properties != null) {
                                    productId = properties.getString("product_id");
                                }
                                items.add(new CartItem(productId, id, count, properties));
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        }

        // reportMessage ignores a number equal to the stored one, so opening the same link again
        // records no second click.
        if (!messageNo.isEmpty()) {
            reportMessage(messageNo, iup, url);
        }

        if (items.size() > 0) {
            listener.onProducts(items);
        }

        // A result needs both code and desc, an unseen prefix and a message timestamp within
        // 2592000 seconds (30 days) of now. Without a three-part message number the timestamp is
        // 0, the difference equals the current epoch second count, and nothing is shown.
        if (code.length() > 0 && desc.length() > 0) {
            final String prefix = getPrefix(messageNo);
            if (!reportedKeys.contains(prefix)) {
                Long time = new Date().getTime() / 1000;
                Long tm = getTimestamp(messageNo);
                Long timeDelta = time - tm;
                if (timeDelta <= 2592000) {
                    reportedKeys.add(prefix);
                    listener.onResult(code, desc);
                }
            }
        }
    }

    public static void reportMessage(String messageNo, String iup, String url) {
        // Persists the new number with the current second, updates the cache, then reports the
        // click with url and iup.
        if (messageNo.length() != 0 && !messageNo.equals(StreamSession.messageNo)) {
            final String appKey = StreamSdk.getAppKey();
            final SettingsDbHelper db = new SettingsDbHelper(appKey);

            Long time = new Date().getTime() / 1000;

            db.setAttribute("stream_message_no", messageNo);
            db.setAttribute("stream_message_time", Long.toString(time));

            StreamSession.messageNo = messageNo;
            StreamSession.messageTime = Long.toString(time);

            ClickReporter.reportClick(messageNo, url, iup);
        }
    }

    /**
     * test_ukey is ignored outright, leaving store and cache unchanged.
     */
    public static void saveUkey(String ukey) {
        final String appKey = StreamSdk.getAppKey();
        if (ukey.equals("test_ukey")) {
            return;
        }

        // A supplied key overwrites the stored one; an empty value keeps the stored key or
        // generates one, so the cache ends non-empty.
        if (ukey.length() != 0) {
            SettingsDbHelper db = new SettingsDbHelper(appKey);
            db.setAttribute("stream_ukey", ukey);
        } else {
            SettingsDbHelper db = new SettingsDbHelper(appKey);
            String u = db.getAttribute("stream_ukey");
            if (u.length() == 0) {
                u = generateUkey();
            }
            db.setAttribute("stream_ukey", u);

            ukey = u;
        }

        StreamSession.ukey = ukey;
    }

    public static void login (String email) {
        SubscribeReporter.subscribeEmail(email);
    }

    public static void logout() {
        SubscribeReporter.subscribeChannel(SubscribeReporter.pushTag);
    }

}
