package hb;

import app.stream.StreamSdk;
import app.tracking.CartPayload;
import app.net.HttpClient;

import org.json.JSONObject;

/**
 * 购物车数据回传
 */

public class CartReporter {
    /**
     * 购物车
     */

    public static final String CART_URL = "https://exit.tracker.example/notify/cart?shop=";

    public static void reportCart(CartPayload context) {
        // Nothing is sent when buildCartJson returns null; the shop value comes from
        // StreamSdk.getAppKey().
        JSONObject json = context.buildCartJson();

        if (json != null) {
            HttpClient.postAsync(CART_URL + StreamSdk.getAppKey(), json, null);
        }
    }
}
