/*
 * Sends the order-payment request result into the page. The confirmation container is hidden when
 * the request starts. A 422 status finishes the activity on both the error and success paths; any
 * other success body goes to handleAbandonResponseFrom.
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_activity

import android.content.Context
import android.view.View
import com.lzy.okgo.request.base.Request
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.lzy.okgo.model.Response

internal class OrderPaymentCallback(
    override val activity: STY_OrderConfirmationNewActivity,
    context: Context?
) : STY_StringSuccessDialogCallback(activity, context) {
    override fun onError(response: Response<String>?) {
        super.onError(response)
        // code is inherited from the base callback; super.onError runs first, so the base error
        // handling happens before the screen closes.
        if (code == 422) {
            activity.finish()
        }
    }

    override fun onStart(request: Request<String, out Request<Any, Request<*, *>>>?) {
        super.onStart(request)
        bindingFrom(activity).orderConfirmationContainer.visibility = View.GONE
    }

    override fun successFul(responseStr: String) {
        // On 422 the body is not passed on to handleAbandonResponseFrom.
        if (code == 422) {
            activity.finish()
            return
        }
        handleAbandonResponseFrom(activity, responseStr)
    }
}
