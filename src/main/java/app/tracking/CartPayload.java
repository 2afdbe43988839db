/*
 * Collects cart line items as JSON objects and wraps them with the stream session's ukey and most
 * recent message number. Callers add items first and then call buildCartJson, which reads the
 * session values only when it runs.
 */
package app.tracking;

import app.stream.StreamSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartPayload {

    public JSONArray items;

    public CartPayload() {
        items = new JSONArray();
    }

    /**
     * Each item stores the unit price and the line total qty * price as ints, so qty 3 at price
     * 1250 gives a final_line_price of 3750. A null property becomes a new object holding only
     * product_id.
     */
    public void addItem(String src, String title, String productId, String variantId, int price,
                        int qty, JSONObject property) {
        JSONObject obj = new JSONObject();

        try {
            obj.put("image", src);
            obj.put("title", title);
            obj.put("variant_id", variantId);
            obj.put("product_id", productId);
            obj.put("quantity", qty);
            obj.put("final_price", price);
            obj.put("final_line_price", qty * price);
            if (property == null) {
                property = new JSONObject();
                property.put("product_id", productId);
            }
            obj.put("properties", property);
            // The item is appended only after every put succeeds. A JSONException skips the
            // append, so that item is dropped without notice.
            items.put(obj);
        } catch (JSONException e) {
        }

    }

    public void addItem(String src, String title, String productId, String variantId, int price,
                        int qty) {
        addItem(src, title, productId, variantId, price, qty, null);
    }

    public JSONObject buildCartJson() {
        JSONObject cartObj = new JSONObject();
        try {
            cartObj.put("browser", "AndroidApp");
            cartObj.put("ukey", StreamSession.getUkey());
            cartObj.put("stream_msg_no", StreamSession.getRecentMessageNo());
            cartObj.put("cart", items);


        } catch (JSONException e) {
            // Any JSONException makes the method return null instead of a partial object.
            return null;
        }

        return cartObj;
    }

}
