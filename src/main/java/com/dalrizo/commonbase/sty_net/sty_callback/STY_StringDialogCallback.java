/*
 * Plain-text callback with its own non-cancelable STY_MyPrograssbar, shown when the request starts
 * and dismissed when it finishes. The body reaches successFul as text, without envelope parsing.
 */
package com.dalrizo.commonbase.sty_net.sty_callback;

import android.content.Context;

import com.lzy.okgo.request.base.Request;
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope;
import com.dalrizo.commonbase.sty_utils.sty_progressbar.STY_MyPrograssbar;

import ha.StringConverter;


import okhttp3.Response;

public abstract class STY_StringDialogCallback extends STY_CommonCallback<String> {
    private StringConverter convert;
    private STY_MyPrograssbar myPrograssbar;

    // 使用独自的转换器,不用javabean
    public STY_StringDialogCallback(Context context) {
        convert = new StringConverter();
        this.initDialog(context);
    }


    @Override
    public String convertResponse(Response response) throws Throwable {
        if (response.body() == null) throw new IllegalStateException("response为空");

        String s = convert.convertResponse(response);
        response.close();
        return s;
    }

    /**
     * The progress bar is created inside runWithMain, so it can still be null when onStart or
     * onFinish runs. Both methods check for null, and in that case no dialog appears for the
     * request.
     */
    private void initDialog(Context context) {
        new STY_MyCoroutineScope().runWithMain(scope -> {
            myPrograssbar = new STY_MyPrograssbar(context);
            myPrograssbar.setCancelable(false);
            return null;
        });
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        successFul(response.body());
    }

    public abstract void successFul(String data);

    @Override
    public void onFinish() {
        super.onFinish();
        // The bar is dismissed only if it is showing, so finishing a request whose bar never
        // appeared does nothing.
        if (myPrograssbar != null) {
            if (myPrograssbar.isShowing()) {
                myPrograssbar.dismiss();
            }
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // 加载窗不能重复加载
        if (myPrograssbar != null && !myPrograssbar.isShowing()) myPrograssbar.show();
    }

}
