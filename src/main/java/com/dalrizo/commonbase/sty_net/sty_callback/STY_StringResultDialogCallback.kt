package com.dalrizo.commonbase.sty_net.sty_callback

import android.content.Context
import network.HttpResponse

abstract class STY_StringResultDialogCallback(context: Context):
    STY_StringSuccessLoginDialogCallback(context) {


    /**
     * Called only after the parent's onError has handled the same response, which may be null.
     */
    abstract fun failure(response: HttpResponse<String>?)

    override fun onError(response: HttpResponse<String>?) {
        super.onError(response)
        failure(response)
    }
}
