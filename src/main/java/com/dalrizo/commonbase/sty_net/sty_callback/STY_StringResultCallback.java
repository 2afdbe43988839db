package com.dalrizo.commonbase.sty_net.sty_callback;

import model.HttpResponse;

import annotation.Nullable2;

public abstract class STY_StringResultCallback extends STY_StringSuccessCallback {


    @Override
    public void onError(@Nullable2 HttpResponse<String> response) {
        super.onError(response);
        failure(response);

    }

    public abstract void failure(@Nullable2 HttpResponse<String> response);

}
