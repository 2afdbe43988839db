package com.dalrizo.commonbase.sty_net.sty_callback;

import model.HttpResponse;

import androidx.annotation.Nullable;

public abstract class STY_StringResultCallback extends STY_StringSuccessCallback {


    @Override
    public void onError(@Nullable HttpResponse<String> response) {
        super.onError(response);
        failure(response);

    }

    public abstract void failure(@Nullable HttpResponse<String> response);

}
