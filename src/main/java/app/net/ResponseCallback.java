/*
 * Response handler: subclasses must implement onObject; onError and onArray do nothing by default.
 */
package app.net;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ResponseCallback {

    public void onError(Exception e) {}

    public void onArray(JSONArray array) {}

    public abstract void onObject(JSONObject obj);
}
