/*
 * Shows a wallet text page in a web view. The type extra picks the bold app bar title, and the
 * protocol extra is appended to a fixed HTML head with a device-width viewport and side padding.
 * The result is passed to WebViewUtils.loadRichText.
 */
package com.dalrizo.mecomponent.sty_activity.wallet

import android.os.Bundle
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalrizo.commonbase.sty_base.STY_BaseAppActivity
import com.dalrizo.mecomponent.R
import com.dalrizo.merchandise.sty_utils.WebViewUtils

@Route(path = "/me/protocol")
class STY_WalletWebViewActivity : STY_BaseAppActivity() {

    var walletType: String = ""
    var walletProtocol: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sty_commonbase_activity_wallect_web_view)
        // Missing extras become empty strings. A missing type shows the FAQ title, and a missing
        // protocol leaves only the fixed header markup.
        walletType = intent.getStringExtra("walletType") ?: ""
        walletProtocol = intent.getStringExtra("walletProtocol") ?: ""

        if (walletType == "1") {
            setAppBarTitleBold(resources.getString(R.string.sty_commonbase_wallet_terms_of_service))
        } else {
            setAppBarTitleBold(resources.getString(R.string.sty_commonbase_wallet_faq))
        }
        // The style clears padding on every element and caps images at 100% of their box, while
        // the body keeps 10px side padding. The protocol text follows the body tag exactly as
        // received.
        val content = "<!DOCTYPE html>" +
                "<html><head><meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, " +
                "user-scalable=0;' name='viewport' />" +
                "<style type='text/css'>" +
                "*{padding:0;}" +
                "img{max-width: 100%;max-height: 100%}" +
                "</style>" +
                "<title></title></head>" +
                "<body style='padding-left:10px;padding-right:10px;padding-top:0px;padding-bottom:0px;position:relative;'>" +
                walletProtocol
        WebViewUtils.loadRichText(findViewById<WebView>(R.id.webView), content, true)
    }
}
