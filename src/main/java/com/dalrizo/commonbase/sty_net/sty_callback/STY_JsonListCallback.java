/*
 * Standalone helper, not an OkGo callback, that turns a JSON array string into a list of clazz
 * objects using Gson.
 */
package com.dalrizo.commonbase.sty_net.sty_callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析 List<T> 列表数据
 *
 */
public class STY_JsonListCallback<T> {

    /**
     * Every element must be a JSON object, or getAsJsonObject throws. When clazz is null the
     * elements are skipped and an empty list is returned. "[{..},{..}]" gives two items, while
     * "{..}" throws IllegalStateException.
     */
    public List<T> jsonList(String zip, Class<T> clazz) {
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElt = jsonParser.parse(zip);

        List<T> list = new ArrayList<>();

        if (jsonElt.isJsonArray()) {
            for (JsonElement element : jsonElt.getAsJsonArray()) {
                JsonObject userJson = element.getAsJsonObject();
                //如果class不为null，则转换为对象
                if (clazz != null) {
                    list.add(new Gson().fromJson(userJson, clazz));
                }
            }
        } else throw new IllegalStateException("返回的data:" + zip + ",data不是Json数组");

        return list;
    }
}
