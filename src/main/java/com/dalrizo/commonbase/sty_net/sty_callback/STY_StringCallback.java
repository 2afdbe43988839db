/*
 * Callback for plain-text responses. The body is converted to a String with no envelope parsing,
 * so handleErroCode is never reached and successFul gets the raw text.
 */
package com.dalrizo.commonbase.sty_net.sty_callback;

import com.lzy.okgo.request.base.Request;

import ha.StringConverter;


import okhttp3.Response;

public abstract class STY_StringCallback extends STY_CommonCallback<String> {

    private StringConverter convert;

    // 使用独自的转换器,不用javabean
    public STY_StringCallback() {
        convert = new StringConverter();
    }

    @Override
    public String convertResponse(Response response) throws Throwable {

        if (response.body() == null) throw new IllegalStateException("response为空");

        // The response is closed right after conversion, so its body cannot be read again later.
        String s = convert.convertResponse(response);
        response.close();
        return s;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        successFul(response.body());
    }

    public abstract void successFul(String data);

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // Only delegates; the common headers are still added by the base class.
        super.onStart(request);
    }
}
