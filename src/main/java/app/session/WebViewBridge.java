/*
 * Exposes a JsBridge object to page JavaScript under the name "ftr__mob", unless remote config
 * disables injection. Each bridge method checks its own remote config flag before acting.
 * getMobileId returns the current mobile id or an "ERROR" string and never throws. handleToken
 * forwards a page token as a WEBVIEW_TOKEN action.
 */
package app.session;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.event.Core;
import app.event.RemoteConfig;
import app.event.SdkController;
import app.event.StateFormatter;
import app.identity.MobileIdProvider;

import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.TrackType;

public class WebViewBridge {
    public static void attachBridge(WebView webview) {
        if (!RemoteConfig.isDisabled("webviewIntegration", "shouldInject")) {
            // Only methods marked @JavascriptInterface are callable from the page.
            webview.addJavascriptInterface(new JsBridge(), "ftr__mob");
        }
    }

    public static class JsBridge {
        @JavascriptInterface
        public String getMobileId() {
            try {
                if (!RemoteConfig.isDisabled("webviewIntegration", "getMobileId")) {
                    Core core = Core.instance;
                    MobileIdProvider provider;
                    // The provider reference is read under Core's lock, but getMobileId runs
                    // outside it.
                    synchronized (core) {
                        provider = core.mobileIdProvider;
                    }
                    if (provider != null) {
                        return provider.getMobileId();
                    }
                    // With no provider yet, the reply is "ERROR:" followed by the controller state
                    // as formatted by StateFormatter.
                    return String.format("ERROR:%s", StateFormatter.format(SdkController.instance.getState()));
                } else {
                    return "ERROR:RTDisabled";
                }
            } catch (Throwable ignored) {
                return "ERROR";
            }
        }

        @JavascriptInterface
        public void handleToken(String token) {
            if (!RemoteConfig.isDisabled("webviewIntegration", "handleToken")) {
                // The boolean result of trackAction is dropped, and exceptions are not caught
                // here.
                ForterSDK.getInstance().trackAction(TrackType.WEBVIEW_TOKEN, token);
            }
        }
    }
}
