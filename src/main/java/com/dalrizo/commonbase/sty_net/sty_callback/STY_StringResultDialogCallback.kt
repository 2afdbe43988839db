/*
 * Adds a failure hook to the login dialog callback that is called for every error response.
 */
package com.dalrizo.commonbase.sty_net.sty_callback

import android.content.Context
import com.lzy.okgo.model.Response

abstract class STY_StringResultDialogCallback(context: Context):
    STY_StringSuccessLoginDialogCallback(context) {


    abstract fun failure(response: Response<String>?)

    override fun onError(response: Response<String>?) {
        super.onError(response)
        // This runs after the base onError, so the base handling comes first.
        failure(response)
    }
}
