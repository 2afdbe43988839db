/*
 * Base screen that shows a web page: it binds the WebView, configures it, adds app details to its
 * user agent, writes language, currency and token cookies, then loads the subclass's URL with a
 * set of request headers. onCreate must set the content view and bind the lateinit views before
 * loadPage runs, because loadPage reads activityWebView. loadPage calls syncCookies before
 * loadUrl. The same cookie string is built twice: once for the CookieManager and once as a Cookie
 * header.
 */
package com.dalrizo.commonbase.sty_base

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import com.dalrizo.commonbase.R
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityWebViewBinding
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_extension.logWtfTagged
import com.dalrizo.commonbase.sty_logevent.service.userAgent.STY_ChicvUserAgentDataManager
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable
import com.dalrizo.commonbase.sty_utils.STY_MD5Util
import com.dalrizo.commonbase.sty_utils.STY_PhoneMessageUtils
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import app.settings.cache.ResponseSettingsCache

abstract class STY_BaseWebViewActivity: STY_BaseAppActivity() {
    lateinit var activityWebView: WebView
    lateinit var activityWebViewProgressbar: ProgressBar
    lateinit var sty_commonbase_activity_appbar_left: ImageView
    lateinit var commonBaseEmptyView: ViewGroup
    /**
     * Read by both syncCookies and loadPage during one load, so it should return the same address
     * each time; the cookies are stored for the value read in syncCookies.
     */
    abstract fun getUrl(): String
    lateinit var binding: StyCommonbaseActivityWebViewBinding

    @SuppressLint("JavascriptInterface")
    fun loadPage(){
        val webSettings = activityWebView?.settings
        webSettings?.allowFileAccess = true // 允许 WebView 访问文件
        webSettings?.domStorageEnabled = false
        webSettings?.databaseEnabled = false
        webSettings?.loadWithOverviewMode = true
        webSettings?.builtInZoomControls = true
        webSettings?.displayZoomControls = false
        webSettings?.useWideViewPort = true
        webSettings?.javaScriptEnabled = true
        webSettings?.savePassword = false
        webSettings?.blockNetworkImage = false // 从网络加载图像
        webSettings?.loadsImagesAutomatically = true // 自动加载图像
        // Keeps the WebView's default string and appends Key/(value) pairs, so a page can read the
        // app name, language, currency, store id, app version and OS version from its user agent,
        // e.g. "<default> AppName/(<name>) LanguageId/(<id>) ...".
        var userAgent = webSettings?.userAgentString
        //追加 UserAgent 信息
        val appName = STY_ChicvUserAgentDataManager.getAppName()
        val languageId = STY_CommonSettingsData.getLanguageId()
        val language = STY_CommonSettingsData.getLanguageCode()
        val currencyCode = STY_CommonSettingsData.getCurrencyCode()
        val currencyId = STY_CommonSettingsData.storeId
        userAgent = userAgent + " AppName/(${appName}) LanguageId/(${languageId}) Language/(${language}) Currency/(${currencyCode}) CurrencyId/(${currencyId}) WappBrowser/1.2.6 ChannelId/(1) PlatformId/(1) LastLoginTime/ Version/(${STY_PhoneMessageUtils.getVersionName(STY_BaseApplication.getInstance())}) SystemVersion/(${STY_ChicvUserAgentDataManager.getOsVersion()})"
        webSettings?.userAgentString = userAgent

        //签名加密
        val timestamp = System.currentTimeMillis()
        val sign = STY_MD5Util.getMD5("SECRET")

        val localLanguageId = STY_CommonSettingsData.getLanguageId()
        val localLanguageCode = STY_CommonSettingsData.getLanguageCode()
        val localCurrencyCode = STY_CommonSettingsData.getCurrencyCode()
        val localCountryId  = STY_CommonSettingsData.getCurrencyCountryId().toString()
        // Exposes this activity's methods to page scripts under the name local_android; JavaScript
        // is enabled above so pages can call it.
        activityWebView?.addJavascriptInterface(this, "local_android")

        //此平台开启混合内容模式
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Runs before loadUrl so the cookie store already holds the current token, currency and
        // language when the first request goes out.
        syncCookies()

        //登录后请求加入Cookie
        var accessToken = if (STY_GlobalFunc.hasLogin()) {STY_GlobalFunc.getAccountToken()} else ""
        val cookie = if (accessToken==null || accessToken.isEmpty()) "currency=${localCurrencyCode};language=${localLanguageId};language-code=${localLanguageCode}" else "access_token=${accessToken};currency=${localCurrencyCode};language=${localLanguageId};language-code=${localLanguageCode}"

        //android端请求加入头
        val headerMap = mapOf(
            "timestamp" to timestamp.toString(),
            "sign" to sign,
            "x-origin-client" to "Android",
            "Authorization" to "Bearer ${STY_UserSPUtils.getInstance().getString("ACCESS_TOKEN")}",
            "x-language-id" to localLanguageId,
            "x-language-code" to localLanguageCode,
            "x-currency-code" to localCurrencyCode,
            "x-country-id" to localCountryId,
            "x-device-num" to STY_ChicvUserAgentDataManager.getAppCid(),
            "x-api-version" to "3.2",
            "from-edm" to "0",
            "x-app-version" to STY_PhoneMessageUtils.getVersionName(STY_BaseApplication.getInstance()),
            "x-onesignal-player-id" to STY_GlobalVariable.oneSignalId,// 这里取推送的id
            "Cookie" to cookie,
            "x-site" to (ResponseSettingsCache.responseSettingsProvider.value?.ace_store_id ?: ""),
        )
        if (localCurrencyCode != null) {
            localCurrencyCode.logWtfTagged("currency_code")
        }
        (headerMap - "Authorization" - "Cookie").toString().logWtfTagged("currency_code1")

        if (getUrl() != null){
            activityWebView?.loadUrl(getUrl(), headerMap)
        }
    }
    //同步 cookie
    open fun syncCookies(): Boolean {
        // Every stored cookie, session and persistent, is removed before the fresh ones are
        // written, so cookies from an earlier login or locale are dropped.
        var url = getUrl()
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // 清除所有旧的CooKie
        cookieManager.removeSessionCookies(null)
        cookieManager.removeAllCookies(null)

        var accessToken = if (STY_GlobalFunc.hasLogin()) {STY_GlobalFunc.getAccountToken()} else ""
        var localCurrencyCode = STY_CommonSettingsData.getCurrencyCode()
        var localLanguageId = STY_CommonSettingsData.getLanguageId()
        var localLanguageCode = STY_CommonSettingsData.getLanguageCode()
        val cookie = if (accessToken==null || accessToken.isEmpty()) {
            "currency=$localCurrencyCode;language=$localLanguageId;language-code=$localLanguageCode"
        } else {
            "access_token=$accessToken;currency=$localCurrencyCode;language=$localLanguageId;language-code=$localLanguageCode"
        }
        url.toString().logWtfTagged("currency_code2")
        // Logs the cookie with the token part cut off; with no token the "access_token=...;"
        // delimiter is not found, so substringAfter returns the whole string.
        cookie.substringAfter("access_token=$accessToken;").logWtfTagged("currency_code2")
        // setCookie stores one name=value pair per call, so the string is split on ";";
        // "currency=USD;language=1" becomes two calls for the same URL.
        cookie.split(";").forEach { cookieManager.setCookie(url, it) }
        val newCookie = cookieManager.getCookie(url)
        // Writes the in-memory cookies to persistent storage.
        cookieManager.flush()
        var isOk = false
        if (newCookie == null || newCookie.isEmpty()) {
            isOk = true
        }
        return isOk
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the findViewById calls below, which would otherwise
        // return null and fail on !!.
        binding = StyCommonbaseActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activityWebView = findViewById<WebView>(R.id.activityBaseWebView)!!
        activityWebViewProgressbar = findViewById<ProgressBar>(R.id.activityWebViewProgressbar)!!
        // SRC_IN keeps the spinner drawable's shape and replaces its color with the resource
        // color.
        activityWebViewProgressbar.indeterminateDrawable.setColorFilter(resources.getColor(R.color.sty_commonbase_141414), PorterDuff.Mode.SRC_IN)
        sty_commonbase_activity_appbar_left = binding.activityWebViewTitleInclude.appbarLeft
        commonBaseEmptyView = findViewById<ViewGroup>(R.id.commonBaseEmptyView)!!

        //加载网页
        loadPage()
    }
}
