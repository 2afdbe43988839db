/*
 * Gson helpers that convert JSON strings to objects or lists and back. They use the shared Gson
 * from GsonFactory, except stringToJsonArrays, which builds a default Gson of its own.
 */
package com.dalrizo.commonbase.sty_utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import json.GsonFactory;

public class STY_JsonUtils {
    public STY_JsonUtils() {
    }

    public static <T> T StringToObject(String json, Class<T> tClass) {
        return GsonFactory.getGson().fromJson(json, tClass);
    }

    /**
     * Throws IllegalStateException when the input is empty or is not an array. Each element is
     * converted to tClass on its own, so "[1,2]" with Integer.class gives [1, 2]. A null tClass
     * yields an empty list.
     */
    public static <T> List<T> JsonStringToList(String jsonData, Class<T> tClass) {
        if (TextUtils.isEmpty(jsonData)) {
            throw new IllegalStateException("json is null");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(jsonData);
            List<T> end = new ArrayList();
            if (!element.isJsonArray()) {
                throw new IllegalStateException("json不是数组");
            } else {
                Iterator<JsonElement> iterator = element.getAsJsonArray().iterator();

                while(iterator.hasNext()) {
                    JsonElement e = iterator.next();
                    if (e.isJsonObject()) {
                        JsonObject user = e.getAsJsonObject();
                        if (tClass != null) {
                            end.add(GsonFactory.getGson().fromJson(user, tClass));
                        }
                    } else {
                        // A null element or a nested array is not a primitive, so
                        // getAsJsonPrimitive throws IllegalStateException and the whole call
                        // fails.
                        JsonPrimitive user = e.getAsJsonPrimitive();
                        if (tClass != null) {
                            end.add(GsonFactory.getGson().fromJson(user, tClass));
                        }
                    }
                }

                return end;
            }
        }
    }

    public static String ObjectToJsonStr(Object t) {
        return GsonFactory.getGson().toJson(t);
    }

    /**
     * Malformed input makes parse throw, while "[]" returns true.
     */
    public static boolean isJsonArray(String jsonString) {
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(jsonString);
        return element.isJsonArray();
    }


    /**
     * Gson returns null for null or empty input, so callers get null rather than an empty list.
     */
    public static List<String> stringToJsonArrays(String jsonStr) {
        Gson gson = new Gson();
        List<String> list = gson.fromJson(jsonStr, new TypeToken<List<String>>() {
        }.getType());
        return list;
    }


}
