/*
 * Intercepts navigations in the Klarna web view. shouldOverrideUrlLoading passes each requested
 * URL to handle, and only that URL decides whether the load goes ahead. The order id, order
 * number, dialog and contexts are simply carried through to STY_KlarnaUtils; the client keeps no
 * state of its own.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog

/**
 * Watches the Klarna hosted page: once it returns with an authorization_token, the payment is executed with it
 * (klarna_execute); every other page loads in the web view.
 */
class KlarnaWebViewClient(
    private val dialog: STY_BaseNiceDialog?,
    private val utils: STY_KlarnaUtils,
    private val activity: Activity,
    private val content: Context,
    private val orderId: String,
    private val orderNo: String
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handle(request.url)

    private fun handle(url: Uri): Boolean {
        // Returning false lets the web view load the page itself. For example, a URL ending in
        // ?authorization_token=abc starts the payment with abc, and returning true blocks that
        // load.
        val token = url.getQueryParameter("authorization_token") ?: return false
        utils.executeKlarnaPayment(activity, content, orderId, token, orderNo, dialog)
        return true
    }
}
