/*
 * Reports a push-message click as an asynchronous GET. The query carries the app key, strategy id,
 * session ukey, channel type and the URL-encoded target url.
 */
package hb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.stream.StreamSdk;
import app.stream.StreamSession;
import app.net.HttpClient;

/**
 * 推送消息被点击回调的消息
 */

public class ClickReporter {
    /**
     * 点击数据回传地址
     */
    public static final String CLICK_REPORT_URL = "https://exit.tracker.example/notify/click-report?";

    public static void reportClick(String strategyId, String url, String channelType) {
        try {
            // Only url is percent-encoded here; if encoding throws, the raw url is appended
            // unchanged.
            url = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {

        }
        String param = "shop=" + StreamSdk.getAppKey() + "&stream_msg_no" + "=" + strategyId + "&stream_ukey=" + StreamSession.getUkey() + "&stream_iup=" + channelType + "&browser=AndroidApp&url=" + url;
        HttpClient.getAsync(CLICK_REPORT_URL + param, null);
    }
}
