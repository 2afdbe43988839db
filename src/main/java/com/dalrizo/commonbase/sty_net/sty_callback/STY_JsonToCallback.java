/*
 * Callback for endpoints whose envelope data is a single JSON object. convertResponse unwraps
 * code, message and data, maps data with Gson to clazz or type, and the result reaches successFul;
 * a non-zero code goes to handleErroCode instead.
 */
package com.dalrizo.commonbase.sty_net.sty_callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;


import okhttp3.Response;

import org.json.JSONObject;

public abstract class STY_JsonToCallback<T> extends STY_CommonCallback<T> {

    private Class<T> clazz;
    private Type type;
    /**
     * Filled by convertResponse, and null until it has run.
     */
    private String code;
    private String msg;

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (response.body() == null) throw new IllegalStateException("response为空");

        String zip = response.body().string();
        JSONObject json = new JSONObject(zip);
        code = getApiCode(json);
        msg = getApiMsg(json);
        String data = getApiResule(json);
        if (isSuccessCode(code)) {
            //判断data是否为Json数组
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElt = jsonParser.parse(data);

            if (jsonElt.isJsonArray())
                throw new IllegalStateException("返回的data:" + zip + ",data不是Json对象,默认没数据");

            if (clazz == String.class) return (T) data;
            //如果class不为null，则转换为对象

            if (clazz != null) return new Gson().fromJson(data, clazz);

            if (type != null) return new Gson().fromJson(data, type);
        } else {
            // A non-zero code is handled here (logout, toast or silence) and yields a null result.
            handleErroCode(code, msg);
            return null;
        }
        return null;
    }

    /**
     * Throws NumberFormatException if called before convertResponse has stored a code.
     */
    public int getCode() {
        return Integer.parseInt(code);
    }

    public String getMsg() {
        return msg;
    }

    public STY_JsonToCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public STY_JsonToCallback(Type type) {
        this.type = type;
    }


    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        // successFul receives whatever convertResponse produced, including null after a non-zero
        // code.
        successFul(response.body());
    }

    public abstract void successFul(T data);
}
