/*
 * Shows a web page inside the app for the route "/common/webView". onCreate inflates the view
 * binding, reads the title and address from the activity arguments and sets them as the bold app
 * bar title. It then calls init, which configures the WebView and loads the address. A nested
 * WebViewClient loads every link the page follows in this same WebView.
 */
package com.dalrizo.commonbase.sty_activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityCommonwebBinding
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.commonbase.sty_extension.getDimenRes
import com.dalrizo.commonbase.sty_extension.getActivityArgs

@Route(path = "/common/webView")
class STY_CommonWebActivity : STY_BaseAppActivity() {

    private lateinit var activity: Activity

    private lateinit var binding: StyCommonbaseActivityCommonwebBinding

    private var title = ""

    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = this

        binding = StyCommonbaseActivityCommonwebBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The casts throw if "Title" or "url" is missing or not a String; with no arguments both
        // fields keep their initial values.
        this.getActivityArgs()?.let {

            title = it["Title"] as String

            url = it["url"] as String

        }

        setAppBarTitleBold(title)

        init()

    }

    @SuppressLint("JavascriptInterface")
    private fun init() {

        binding.webView?.let { webView ->

            webView.settings.javaScriptEnabled = true

            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

            webView.settings.defaultTextEncodingName = "UTF-8"

            webView.settings.javaScriptCanOpenWindowsAutomatically = true

            webView.settings.mediaPlaybackRequiresUserGesture = false

            webView.settings.blockNetworkImage = false

            webView.settings.useWideViewPort = true

            webView.settings.loadWithOverviewMode = true

            webView.settings.allowFileAccess = false

            webView.settings.domStorageEnabled = true

            webView.settings.databaseEnabled = true

            webView.settings.setSupportMultipleWindows(false)

            // The dimension value is divided by display density to get the size WebView expects;
            // for example 42 at density 3.0 gives 14, and toInt truncates, so 43.5 / 3.0 = 14.5
            // becomes 14.
            webView.settings.defaultFontSize = (this.getDimenRes(R.dimen.sty_commonbase_sp14) / resources.displayMetrics.density).toInt()

            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // The client is set before loadUrl, so redirects during the first load also stay in
            // this view.
            webView.webViewClient = UrlLoadingWebViewClient()


            webView.loadUrl(url)
        }

    }

    // Keeps every navigation inside this WebView
    private class UrlLoadingWebViewClient : WebViewClient() {
        /**
         * Returning true tells WebView the navigation was handled here, after loading it into the
         * same view; a null url makes the !! throw.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            view.loadUrl(url!!)
            return true
        }
    }

}
