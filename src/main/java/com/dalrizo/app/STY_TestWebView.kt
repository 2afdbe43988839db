package com.dalrizo.app

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseWebViewActivity
import com.dalrizo.commonbase.sty_extension.logWtf

class STY_TestWebView : STY_BaseWebViewActivity() {

    override fun getUrl(): String {
        return testPageUrl
    }

    companion object {
        /** The developer page's address: a setting, so that runs point it at this machine. */
        @JvmField
        var testPageUrl = "http://10.8.0.51"
    }

    /**
     * The annotation lets JavaScript in the loaded page call this method through the WebView
     * bridge.
     */
    @JavascriptInterface
    fun setMessage(str: String) {
        LogUtils.wTag("qqqqqqqq", str)
        str.logWtf()
    }
}
