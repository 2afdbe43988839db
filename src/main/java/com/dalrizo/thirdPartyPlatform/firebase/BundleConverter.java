/*
 * Converts a JSONObject into an Android Bundle. String, int, double and long values are copied
 * under the same key, and arrays are turned into lists of nested Bundles by recursion. Values of
 * any other type, such as booleans, nested objects or JSON null, are skipped without error.
 */
package com.dalrizo.thirdPartyPlatform.firebase;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BundleConverter {
    public Bundle toBundle(JSONObject json) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            // The order of the instanceof tests decides the Bundle type. A whole number that
            // org.json holds as an Integer is stored with putInt, never putLong.
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) value;
                ArrayList<Bundle> arrayList = new ArrayList<>();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // Each array element must be a JSONObject. For any other element,
                    // getJSONObject throws JSONException and the whole conversion fails.
                    arrayList.add(toBundle(jsonArray.getJSONObject(i)));
                }
                bundle.putParcelableArrayList(key, arrayList);
            }
        }
        return bundle;
    }
}
