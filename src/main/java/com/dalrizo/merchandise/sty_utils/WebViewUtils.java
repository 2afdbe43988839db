/*
 * Loads an HTML fragment into a WebView for display. loadRichText checks its input, turns off
 * scroll bars, sets rendering, zoom, script and image options, installs the two nested client
 * classes and loads the text as inline UTF-8 HTML. The nested clients override callbacks only to
 * pass them on to the default WebChromeClient and WebViewClient behaviour. imageScaleScript holds
 * a script tag that stretches every img to full width with automatic height.
 */
package com.dalrizo.merchandise.sty_utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public class WebViewUtils {
    public static String imageScaleScript = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}</script>";

    public static void prepareWebView(WebView webView ) {
    }

    public static class RichChromeClient extends WebChromeClient {
        public RichChromeClient() {
        }

        public RichChromeClient(WebViewAccessToken webViewAccessToken) {
            this();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView web, String title) {
            super.onReceivedTitle(web, title);
        }
    }

    public static class RichPageClient extends WebViewClient {
        public RichPageClient() {
        }

        public RichPageClient(WebViewAccessToken webViewAccessToken) {
            this();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView web, String url) {
            super.onPageFinished(web, url);
        }
    }

    public static void loadRichText(WebView webView, String richText, boolean forbidNetImg) {
        // TextUtils.isEmpty is true for both null and "", so an empty fragment or a null WebView
        // returns before the view is touched.
        if (TextUtils.isEmpty(richText) || (new WeakReference(webView)).get() == null) {
            return;
        }

        ((WebView) (new WeakReference(webView)).get()).setVerticalScrollBarEnabled(false);
        ((WebView) (new WeakReference(webView)).get()).setHorizontalScrollBarEnabled(false);

        WebSettings settings = ((WebView)(new WeakReference(webView)).get()).getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 传一个小于100 的值

        settings.setTextZoom(90);

        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // 记住密码
        settings.setSavePassword(false);
        settings.setBlockNetworkImage(false);

        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // These calls replace any clients the caller had set on this view earlier.
        webView.setWebChromeClient(new RichChromeClient());
        webView.setWebViewClient(new RichPageClient());

        // prepare webview
        prepareWebView(webView);

        // A null base URL gives the document about:blank as its base, so relative paths inside
        // richText have nothing to resolve against. The last null sets no specific history URL.
        webView.loadDataWithBaseURL(null,
                richText,
                "text/html; charset=utf-8",
                "UTF-8", null);

    }
}
