/*
 * Adds a failure hook to STY_StringSuccessCallback: onError first runs the inherited error
 * handling, then passes the same response, which may be null, to failure.
 */
package com.dalrizo.commonbase.sty_net.sty_callback;

import com.lzy.okgo.model.Response;

import androidx.annotation.Nullable;

public abstract class STY_StringResultCallback extends STY_StringSuccessCallback {


    @Override
    public void onError(@Nullable Response<String> response) {
        super.onError(response);
        failure(response);

    }

    public abstract void failure(@Nullable Response<String> response);

}
