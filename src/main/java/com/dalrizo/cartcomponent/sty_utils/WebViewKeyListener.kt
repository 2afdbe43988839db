/*
 * Consumes only the release of the back key, and only when the WebView has a page to return to;
 * every other key event returns false and is left to the view.
 */
package com.dalrizo.cartcomponent.sty_utils

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

/** The back key steps back inside the hosted payment page while it has history, instead of closing it. */
class WebViewKeyListener(private val webView: WebView?) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webView?.canGoBack() == true) {
            webView.goBack()
            return true
        }
        return false
    }
}
