/*
 * Callback for endpoints whose envelope data is a JSON array. convertResponse maps each element
 * with Gson to clazz, or to type when clazz is null, and the list reaches successFul. A non-zero
 * code goes to handleErroCode and yields null.
 */
package com.dalrizo.commonbase.sty_net.sty_callback;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;


import okhttp3.Response;

import org.json.JSONObject;

public abstract class STY_JsonToListCallback<T> extends STY_CommonCallback<List<T>> {

    private Class<T> clazz;
    private Type type;
    private String code;
    private String msg;

    /**
     * Throws NumberFormatException until convertResponse has stored a code.
     */
    public int getCode() {
        return Integer.parseInt(code);
    }

    public String getMsg() {
        return msg;
    }

    public STY_JsonToListCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public STY_JsonToListCallback(Type type) {
        this.type = type;
    }

    @Override
    public List<T> convertResponse(Response response) throws Throwable {
        if (response.body() == null) throw new IllegalStateException("response为空");

        String zip = response.body().string();
        LogUtils.wTag("oooo",zip);
        JSONObject json = new JSONObject(zip);
        code = getApiCode(json);
        msg = getApiMsg(json);
        String data = getApiResule(json);
        if (isSuccessCode(code)) {
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElt = jsonParser.parse(data);

            List<T> list = new ArrayList<>();

            if (jsonElt.isJsonArray()) {
                for (JsonElement element : jsonElt.getAsJsonArray()) {
                    // Every element must be an object; a primitive such as 5 makes getAsJsonObject
                    // throw.
                    JsonObject userJson = element.getAsJsonObject();
                    //如果class不为null，则转换为对象
                    if (clazz != null)
                        list.add(new Gson().fromJson(userJson, clazz));
                    else
                        list.add(new Gson().fromJson(userJson, type));
                }
            } else
                throw new IllegalStateException("返回的data:" + data + ",data不是Json数组, 请使用" + STY_JsonToCallback.class.getSimpleName());

            return list;
        } else {
            handleErroCode(code,msg);
        }

        // Reached only after handleErroCode, so for a failed code successFul gets a null list.
        return null;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<List<T>> response) {
        successFul(response.body());
    }

    public abstract void successFul(List<T> data);
}
