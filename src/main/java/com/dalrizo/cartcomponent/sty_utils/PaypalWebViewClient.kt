/*
 * Routes the PayPal web view's navigations by URL prefix, comparing each one against the
 * RETURN_URL and CANCEL_URL constants of STY_PaypalResultUtils. The activity, contexts, PayPal
 * order id, view holder and dialog are only held so they can be handed to executePaypal or used
 * for the dismiss; the client keeps no state of its own.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.app.Activity
import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder

/**
 * Watches the PayPal approval page: its return_url executes the approved order (paypal_execute), its cancel_url
 * closes the dialog; every other page loads in the web view.
 */
class PaypalWebViewClient(
    private val view: WebView?,
    private val utils: STY_PaypalResultUtils,
    private val activity: Activity,
    private val paypalOrderId: String,
    private val content: Context,
    private val viewHolder: ViewHolder?,
    private val dialog: STY_BaseNiceDialog?
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return when {
            // Prefixes are matched, so any query string the approval page appends still matches.
            // Returning true keeps the web view from loading that URL.
            url.startsWith(STY_PaypalResultUtils.RETURN_URL) -> {
                utils.executePaypal(activity, paypalOrderId, content, viewHolder, dialog)
                true
            }
            url.startsWith(STY_PaypalResultUtils.CANCEL_URL) -> {
                dialog?.dismiss()
                true
            }
            else -> false
        }
    }
}
