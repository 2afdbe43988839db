/*
 * Like OrderPaymentCallback without any 422 handling: it hides the confirmation container when the
 * request starts and passes a successful body to handleAbandonResponseFrom, leaving errors to the
 * base callback.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_activity

import android.content.Context
import android.view.View
import com.lzy.okgo.request.base.Request
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback

internal class OrderSubmitCallback(
    override val activity: STY_OrderConfirmationNewActivity,
    context: Context?
) : STY_StringSuccessDialogCallback(activity, context) {
    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
        super.onStart(request)
        bindingFrom(activity).orderConfirmationContainer.visibility = View.GONE
    }

    override fun successFul(responseStr: String) {
        handleAbandonResponseFrom(activity, responseStr)
    }
}
