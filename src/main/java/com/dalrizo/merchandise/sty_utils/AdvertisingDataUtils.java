/*
 * Parses a JSON object string into a map from string keys to STY_GoodsListAdvertisingData with
 * Gson, using an anonymous TypeToken subclass so the generic map type survives to runtime.
 */
package com.dalrizo.merchandise.sty_utils;

import com.google.gson.Gson;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsListAdvertisingData;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class AdvertisingDataUtils {
    public static Map<String,STY_GoodsListAdvertisingData> parseAdvertisingData(String jsonString) {
        return new Gson().fromJson(jsonString, new TypeToken<Map<String,STY_GoodsListAdvertisingData>>(){}.getType());
    }
}
