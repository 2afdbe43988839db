/*
 * Maps objectId through a JSON dictionary stored in user preferences. It returns objectId itself
 * when no dictionary is stored, when the key is missing, when the value is empty or when the JSON
 * is malformed.
 */
package com.dalrizo.commonbase.sty_utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class STY_JSONObjectGetUtils {
    public String jsonObjectToGet(String objectId) {
        String dictionary = STY_UserSPUtils.getInstance().getString("dictionary");
        if (TextUtils.isEmpty(dictionary)) {
            return objectId;
        }
        try {
            JSONObject jsonObject = new JSONObject(dictionary);
            // getString throws JSONException for a missing key, which lands in the catch and falls
            // through to return objectId.
            if (TextUtils.isEmpty(jsonObject.getString(objectId))) {
                return objectId;
            }
            String goToKey = jsonObject.getString(objectId);
            return goToKey;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return objectId;
    }
}
