/*
 * Shows a web page in a WebView and acts as a bridge between that page and the app's shopping
 * features. The page calls setMessage with a JSON message whose path selects the action: add to
 * cart, hand over the login token, report the cart count, send trace events, open a deep link, or
 * update alert flags and the cart badge. Replies go back through callJavascript, which fills the
 * page's callback string and runs it on the main thread. The cart badge mirrors the saved
 * "cartNum" value and is refreshed on CartCountEvent. Those events arrive only between the
 * EventBus register call in onCreate and the unregister call in onDestroy.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.dalrizo.commonbase.sty_base.STY_BaseWebViewActivity
import com.dalrizo.commonbase.sty_extension.logWtf
import com.dalrizo.commonbase.sty_extension.logWtfTagged
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType
import com.dalrizo.commonbase.sty_net.STY_ResponseSettingsDataNew
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils
import com.dalrizo.commonbase.sty_utils.STY_DeepPath
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils
import com.dalrizo.commonbase.sty_utils.STY_MyCoroutineScope
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UriParams
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils
import com.dalrizo.merchandise.R
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_SpecialModelDTO
import com.dalrizo.merchandise.sty_utils.SkuAllMapUtils

import app.settings.cache.ResponseSettingsCache

import events.CartCountEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/merchandise/special")
class STY_SpecialWebViewActivity : STY_BaseWebViewActivity() {
    /**
     * Bound in bindViews; a click on it scrolls the web view back to the top.
     */
    var goodsDetailsReturnLayout: RelativeLayout? = null
    /**
     * Bound in bindViews; a click on it goes to the cart, with a login check that depends on
     * cart_need_login.
     */
    var merchandiseCustomerLayout: RelativeLayout? = null
    /**
     * Set by getUrl from the intent's "url" entry; stays empty when the intent has no usable map.
     */
    var pageUrl: String = ""
    var cartNumLayout: RelativeLayout? = null
    var cartNumText: TextView? = null
    /**
     * The size query suffix that getUrl appends, starting with "?" or "&" depending on whether
     * pageUrl already has a query.
     */
    var sizeParam: String = ""

    /**
     * Hands the fetched goods details to SkuAllMapUtils.prepareAndAddToCart. The selected SKU is
     * passed as a string, 0 by default, and the fixed string "specialWebView" is the final
     * argument; the other arguments are fixed blanks, zeros or false.
     */
    fun showGoodsDetails(styGoodsDetails: STY_GoodsDetails, selectSku: Int = 0) {
        val helper = SkuAllMapUtils()
        helper.prepareAndAddToCart(
            styGoodsDetails,
            mContext,
            supportFragmentManager,
            selectSku.toString(),
            1,
            "",
            "",
            "",
            "",
            0,
            false,
            "specialWebView"
        )

    }

    /**
     * Fetches goods details for the handle with a GET on goodsDetails + "/" + handle, then decides
     * whether a login is needed before showGoodsDetails runs. It is reached from setMessage's
     * addCart path.
     */
    fun addToCartByHandle(handle: String, selectSku: Int = 0) {
        STY_BaseApi.get(
            STY_Api.goodsDetails + "/" + handle,
            object : STY_StringSuccessDialogCallback(
                this@STY_SpecialWebViewActivity,
                this@STY_SpecialWebViewActivity
            ) {
                @SuppressLint("CheckResult")
                override fun successFul(responseStr: String) {
                    // An empty body ends here silently, so the user gets no cart sheet and no
                    // message.
                    if (responseStr.length == 0) {
                        return
                    }
                    try {
                        var styGoodsDetails = STY_JsonUtils.StringToObject(
                            responseStr,
                            STY_GoodsDetails::class.java
                        )
                        // A null activity type becomes an empty string, so the "zero_buy"
                        // comparisons below never see null.
                        val activityCurrentType = if (styGoodsDetails.activity_current_type.isNullOrEmpty()) {
                            ""
                        } else {
                            styGoodsDetails.activity_current_type
                        }
                        // Ends as the cached cart_need_login flag, or "" when the settings cache
                        // or the flag is absent.
                        var cartNeedLogin = (ResponseSettingsCache.responseSettingsProvider.value as STY_ResponseSettingsDataNew?)?.cart_need_login
                        if (!cartNeedLogin.isNullOrEmpty()){
                            cartNeedLogin =
                                (ResponseSettingsCache.responseSettingsProvider.value as STY_ResponseSettingsDataNew?)?.cart_need_login
                        }else{
                            cartNeedLogin = ""}
                        // A login is required when the settings demand it ("1") or the product is
                        // a zero_buy item. Example: cart_need_login "0" with a zero_buy product
                        // still goes through isLoginAndGo.
                        if (cartNeedLogin == "1" || "zero_buy" == activityCurrentType) {
                            STY_GlobalFunc.isLoginAndGo(mContext) { isLogin ->
                                if (isLogin) {
                                    showGoodsDetails(styGoodsDetails, selectSku)
                                } else {
                                    // A failed login shows a hint only for zero_buy items; a login
                                    // required by the settings flag alone ends with no message.
                                    if (activityCurrentType == "zero_buy") {
                                        STY_AppToastUtils.showShort(mContext.getText(R.string.sty_merchandisesty_zero_buy_login_purchase))
                                    }
                                }
                            }
                        } else {
                            showGoodsDetails(styGoodsDetails, selectSku)
                        }
                    } catch (e: Exception) {
                        // Parse failures, and any other exception thrown in this block, are logged
                        // and swallowed, so nothing is added and the page is not told.
                        e.toString().logWtf()
                    }
                }
            },
            null
        )
    }

    /**
     * Looks up the badge and the two clickable layouts and wires their clicks. The fields stay
     * null when a view is missing, and every later use goes through a safe call.
     */
    fun bindViews() {
        goodsDetailsReturnLayout = findViewById(R.id.goodsDetailsReturWebViewRl)
        merchandiseCustomerLayout = findViewById(R.id.merchandiseCustomerRl)
        cartNumLayout = findViewById(R.id.sty_commonbase_num_bg)
        cartNumText = findViewById(R.id.sty_commonbase_num)
        merchandiseCustomerLayout?.setOnClickListener { onCartClicked(this, it) }
        goodsDetailsReturnLayout?.setOnClickListener { onReturnClicked(this, it) }
    }

    /**
     * Builds the page address from the intent's serialized "param" map and adds a size query taken
     * from the saved font size. Example: url "page" with size_font 12.0 gives "page?size=small";
     * url "page?id=3" with size_font 16.0 gives "page?id=3&size=large".
     */
    override fun getUrl(): String {
        @Suppress("UNCHECKED_CAST")
        val objUrl = intent.getSerializableExtra("param") as Map<String, String>?
        if (objUrl.isNullOrEmpty()) return ""

        if (objUrl.containsKey("url")) {
            pageUrl = objUrl["url"]!!

            // Only the exact values 12.0 and 16.0 map to small and large; any other saved value,
            // including a missing one that getFloat returns as its default, gives "middle".
            if (STY_UserSPUtils.getInstance().getFloat("size_font") == 12.0f) {
                sizeParam = if (!pageUrl.contains("?")) "?size=small" else "&size=small"
            } else {
                if (STY_UserSPUtils.getInstance().getFloat("size_font") == 16.0f) {
                    sizeParam = if (!pageUrl.contains("?")) "?size=large" else "&size=large"
                } else {
                    sizeParam = if (!pageUrl.contains("?")) "?size=middle" else "&size=middle"
                }
            }
            LogUtils.wTag("dsadssaddsa", "$pageUrl$sizeParam")
            return "$pageUrl$sizeParam"
        }
        return ""
    }

    /**
     * Installs both clients on the inherited web view. The chrome client handles titles and JS
     * dialogs, and the view client hides the progress bar once a page finishes.
     */
    fun setupWebClients() {
        val chromeClient = object : WebChromeClient() {
            // Shows a short toast and then defers to the default handling, so what the page sees
            // from the dialog is unchanged.
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                STY_AppToastUtils.showShort("123")
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                STY_AppToastUtils.showShort("1234")
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            // Each new page title replaces the app bar title through setAppBarTitleWithBack, which
            // is given the web view.
            override fun onReceivedTitle(
                view: WebView,
                title: String
            ) {
                super.onReceivedTitle(view, title)
                title.logWtfTagged("qqqqqqqq")

                setAppBarTitleWithBack(title, view)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }

        val viewClient = object : WebViewClient() {
            // Logs the cookies for the finished URL, then hides the progress bar. This is the
            // normal way the bar goes away; LoadingTimer hides it when the page takes longer.
            override fun onPageFinished(view: WebView?, url: String?) {
                val cookieStr = CookieManager.getInstance().getCookie(url)
                cookieStr.logWtfTagged("currency_code3")

                super.onPageFinished(view, url)
                activityWebViewProgressbar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.wTag("testTimeout", "onPageStarted...........")
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // the default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error)
            }


            @SuppressLint("NewApi")
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }

        // Both clients are created fresh on every call, and assigning them replaces any clients
        // set before.
        activityWebView?.webChromeClient = chromeClient
        activityWebView?.webViewClient = viewClient
    }

    /**
     * A five-second limit on the loading bar. Ticks do nothing, and on finish the bar is hidden
     * only if it is still showing.
     */
    inner class LoadingTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            if (activityWebViewProgressbar.isShown) activityWebViewProgressbar.visibility = View.GONE
        }
    }

    /**
     * The progress bar is made visible before the clients are installed. Either onPageFinished or
     * the LoadingTimer hides it, whichever comes first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityWebViewProgressbar.visibility = View.VISIBLE

        setupWebClients()
        bindViews()
        STY_EventBusUtil.register(this)

        // Counts down 5000 ms in 1000 ms steps. Only the end matters, so the bar disappears after
        // five seconds even if the page never finishes.
        LoadingTimer(5000L, 1000L).start()
    }

    /**
     * Unregistering matches the register call in onCreate, so no CartCountEvent reaches a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        STY_EventBusUtil.unregister(this)
    }

    /**
     * Back first walks the web view's history; only when there is no page to go back to does the
     * key reach the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && activityWebView.canGoBack()) {
            activityWebView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sends a result to the page by running the callback string as a javascript: URL. The work is
     * moved onto the main thread because WebView calls must happen on its UI thread, and this is
     * also called from the JS bridge thread.
     */
    fun callJavascript(callbackName: String, resultJson: String) {
        STY_MyCoroutineScope().runWithMain {

            // The first literal "params", case-sensitive, and every later one is swapped for the
            // JSON wrapped in single quotes. Example: "onToken(params)" with {"code":200} loads
            // javascript:onToken('{"code":200}'). A callback without "params" runs unchanged.
            val resultCallBack = callbackName.replace(
                "params", "'$resultJson'",
                ignoreCase = false
            )
            activityWebView.loadUrl("javascript:$resultCallBack")
        }
    }

    /**
     * Set by setMessage's fallback branch: 1 only when the page reports alertType 2 with isShow 1,
     * and 0 otherwise.
     */
    var alertType2Shown = 0
    /**
     * Same rule as alertType2Shown, but for alertType 1.
     */
    var alertType1Shown = 0

    /**
     * Entry point for the page's JavaScript. It parses msg into STY_SpecialModelDTO and dispatches
     * on its path. A null or empty path does nothing, and a parse error propagates out of this
     * method.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun setMessage(msg: String) {
        LogUtils.wTag("qqqqqqqq", msg)  // 接收页面内容
        // The page's message is parsed here, and its path and params are used by every branch
        // below.
        val specialModel = STY_JsonUtils.StringToObject(msg, STY_SpecialModelDTO::class.java)
        specialModel.toString().logWtf()
        // The branches are tried in order. The first match wins, so the unconditional non-empty
        // fallback further down catches every path not matched before it.
        if (!specialModel?.path.isNullOrEmpty() && specialModel?.path == com.dalrizo.commonbase.sty_utils.STY_GlobalVariable.SpecialPath.addCart.value) {
            val handle = specialModel.params.handle
            addToCartByHandle(handle, specialModel.params.selectSku)
        } else if (!specialModel?.path.isNullOrEmpty() && specialModel?.path == com.dalrizo.commonbase.sty_utils.STY_GlobalVariable.SpecialPath.token.value) {
            // The token is only asked for when STY_GlobalFunc reports a login.
            val accessToken =
                if (STY_GlobalFunc.hasLogin()) STY_GlobalFunc.getAccountToken() else "123"
            // A null token leaves out the "params" object, so the page receives only code and
            // message.
            val params = accessToken?.let { mapOf("access_token" to it) }
            val result = JSONObject().apply {
                put("code", 200)
                put("message", "成功")
                if (params != null) {
                    put("params", JSONObject(params))
                }
            }
            val callbackName = specialModel.params.callback
            // The bridge answers off the main thread, so the page's address is read on it: only
            // pages of the shop's own host get the token.
            STY_MyCoroutineScope().runWithMain {
                if (Uri.parse(activityWebView.url ?: "").host == Uri.parse(STY_BaseApi.getDomain()).host) {
                    callJavascript(callbackName, result.toString())
                }
            }
        } else if (!specialModel?.path.isNullOrEmpty() && specialModel?.path == com.dalrizo.commonbase.sty_utils.STY_GlobalVariable.SpecialPath.cartGoodsNum.value) {
            // Reads the same saved cart count that refreshCartBadge shows.
            val cartNum = STY_UserSPUtils.getInstance().getString("cartNum")
            val result = JSONObject().apply {
                put("code", 200)
                put("message", "成功")
                // A missing or non-numeric count is reported as 0. The reply key is spelled
                // "carGoodsNum", which the page must match.
                put("params", JSONObject(mapOf("carGoodsNum" to (cartNum.toIntOrNull() ?: 0))))
            }
            val callbackName = specialModel.params.callback
            callJavascript(callbackName, result.toString())
        } else if (!specialModel?.path.isNullOrEmpty() && specialModel?.path == com.dalrizo.commonbase.sty_utils.STY_GlobalVariable.SpecialPath.traceLog.value) {
            /**
             * 网页直接使用统计Sdk
             * 参数封装
             * data:{page_id:"组件id",page_module:"模块id", event_id:"事件"impression_advertise”},items:$items}
             *items[{rank:'','adv':""}]
             *
             * */
            val paramsData = specialModel?.params
            // The event_type decides the trace kind. Only "page", "behavior" and "impression" send
            // anything; other values or a missing one fall through silently.
            val styTranceLogParams = paramsData?.styTranceLogParams
            when (styTranceLogParams?.event_type) {

                "page" -> {
                    //page_id 发送点位Tag
                    //event_id sting 事件 ""
                    //global 当前模块事件参数
                    val globalMap = HashMap<String, String?>()
                    //动态获取当前模块参数
                    val params = HashMap<String, String?>()

                    //采用活动点位集合
                    params.apply {
                        // Every trace from this page carries the activity business tag.
                        put("bussiness", TraceBussiness.activity.value)
                        put("page_id", styTranceLogParams?.data?.page_id ?: "")
                        // page_name receives page_id as well, so both fields carry the same value.
                        put("page_name", styTranceLogParams?.data?.page_id ?: "")

                        if (!styTranceLogParams?.data?.event_id.isNullOrEmpty()) {
                            put("event_id", styTranceLogParams?.data?.event_id)
                        }
                    }
                    // The page view goes out with an empty global map; all fields are in
                    // paramsData.
                    STY_ChicvTraceLogManager.sendTraceData(
                        type = TraceType.PAGE_VIEW,
                        event = TraceEvent.page_activity_topic_app,
                        params = globalMap,
                        dp = TraceDpType.page_activity_topic_app,
                        logType = TraceLogType.EVENT,
                        eventType = TraceEventType.PAGE,
                        paramsData = params
                    )
                }
                "behavior" -> {
                    //page_id 发送点位Tag
                    //event_id sting 当前模块事件类型
                    //global 当前模块事件参数
                    val globalMap = HashMap<String, String?>()
                    //动态获取当前模块参数
                    val params = HashMap<String, String?>()

                    params.apply {
                        put("bussiness", TraceBussiness.activity.value)
                        put("page_id", styTranceLogParams?.data?.page_id ?: "")
                        put("page_name", styTranceLogParams?.data?.page_id ?: "")
                        if (!styTranceLogParams?.data?.event_id.isNullOrEmpty()) {
                            put("event_id", styTranceLogParams?.data?.event_id)
                        }
                    }
                    // Each recognised event_id adds module, rank and object fields to the shared
                    // params and sends one click event. Any other event_id sends nothing for
                    // "behavior".
                    if (styTranceLogParams.data.event_id == "click_advertise") {
                        params.put("page_module", styTranceLogParams?.data?.page_module ?: "")
                        params.put("event_id", "click_advertise")
                        params.put("rank", styTranceLogParams?.data?.rank ?: "")
                        params.put("object_type", styTranceLogParams?.data?.object_type ?: "")
                        params.put("object_id", styTranceLogParams?.data?.object_id ?: "")
                        params.put("object_type2", styTranceLogParams?.data?.object_type2 ?: "")
                        params.put("object_id2", styTranceLogParams?.data?.object_id2 ?: "")

                        // The advertisement click carries its image link in the global map and
                        // falls back to an empty string.
                        val click_advertise_image =
                            styTranceLogParams?.data?.params?.image_link ?: ""
                        globalMap.put("image_link", click_advertise_image);
                        STY_ChicvTraceLogManager.sendTraceData(
                            type = TraceType.CLICK,
                            event = TraceEvent.product_list_click,//事件点击 click,
                            params = globalMap,
                            dp = TraceDpType.page_activity_topic_app,
                            logType = TraceLogType.EVENT,
                            eventType = TraceEventType.BEHAVIOR,
                            paramsData = params
                        )
                    }

                    // The product click sends prices and category as a fresh map instead of
                    // globalMap, under the ORDER_DETAIL_DP dp type.
                    if (styTranceLogParams.data.event_id == "click_product") {
                        params.put("page_module", styTranceLogParams?.data?.page_module ?: "")
                        params.put("event_id", "click_product")
                        params.put("rank", styTranceLogParams?.data?.rank ?: "")
                        params.put("object_type", styTranceLogParams?.data?.object_type ?: "")
                        params.put("object_id", styTranceLogParams?.data?.object_id ?: "")
                        params.put("object_type2", styTranceLogParams?.data?.object_type2 ?: "")
                        params.put("object_id2", styTranceLogParams?.data?.object_id2 ?: "")

                        val original_price = styTranceLogParams?.data?.params?.original_price ?: ""
                        val price = styTranceLogParams?.data?.params?.price ?: ""
                        val category = styTranceLogParams?.data?.params?.category ?: ""
                        val brand = "DALRIZO"
                        STY_ChicvTraceLogManager.sendTraceData(
                            type = TraceType.CLICK,
                            event = TraceEvent.product_list_click,//事件点击 click,
                            params = mapOf(
                                "original_price" to original_price,
                                "price" to price,
                                "category" to category,
                                "brand" to brand
                            ),
                            dp = TraceDpType.ORDER_DETAIL_DP,
                            logType = TraceLogType.EVENT,
                            eventType = TraceEventType.BEHAVIOR,
                            paramsData = params
                        )
                    }

                    // click_btn_quick_shop
                    if (styTranceLogParams.data.event_id == "click_btn_quick_shop") {
                        // The quick-shop click sends an empty global map, so all details travel in
                        // paramsData.
                        params.put("page_module", styTranceLogParams?.data?.page_module ?: "")
                        params.put("event_id", "click_btn_quick_shop")
                        params.put("rank", styTranceLogParams?.data?.rank ?: "")
                        params.put("object_type", styTranceLogParams?.data?.object_type ?: "")
                        params.put("object_id", styTranceLogParams?.data?.object_id ?: "")
                        params.put("object_type2", styTranceLogParams?.data?.object_type2 ?: "")
                        params.put("object_id2", styTranceLogParams?.data?.object_id2 ?: "")

                        // Uses the PRODUCT_QUICK_SHOP_BTN event, unlike the other two clicks,
                        // which use product_list_click.
                        STY_ChicvTraceLogManager.sendTraceData(
                            type = TraceType.CLICK,
                            event = TraceEvent.PRODUCT_QUICK_SHOP_BTN,//事件点击 click,
                            params = mapOf(),
                            dp = TraceDpType.page_activity_topic_app,
                            logType = TraceLogType.EVENT,
                            eventType = TraceEventType.BEHAVIOR,
                            paramsData = params
                        )
                    }

                }
                "impression" -> {

                    val globalMap = HashMap<String, String?>()
                    val params = HashMap<String, String?>()
                    params.apply {
                        put("bussiness", TraceBussiness.activity.value)
                        put("page_id", styTranceLogParams?.data?.page_id ?: "")
                        put("page_name", styTranceLogParams?.data?.page_id ?: "")
                        if (!styTranceLogParams?.data?.event_id.isNullOrEmpty()) {
                            put("event_id", styTranceLogParams?.data?.event_id)
                        }
                    }
                    // One impression event is sent per item, and only for the two event_ids
                    // checked inside. A null or empty list sends nothing.
                    val items = styTranceLogParams.data.items
                    if (!items.isNullOrEmpty()) {
                        // globalMap and params are reused across iterations, and each item
                        // overwrites the same keys. Example: three items under
                        // "impression_advertise" give three sends, each carrying that item's adv
                        // and rank.
                        for (i in items.indices) {

                            // impression_advertise
                            if ((styTranceLogParams?.data?.event_id
                                    ?: "") == "impression_advertise"
                            ) {
                                // Indexing is by position in the same items list, and a missing
                                // adv becomes "".
                                val adv = styTranceLogParams?.data?.items?.get(i)?.adv ?: ""
                                globalMap.put("adv", adv)

                                val rank = styTranceLogParams?.data?.items?.get(i)?.rank ?: ""
                                globalMap.put("rank", rank)


                                params.put(
                                    "page_module",
                                    styTranceLogParams?.data?.page_module ?: ""
                                )
                                params.put("event_id", "impression_advertise")
                                STY_ChicvTraceLogManager.sendTraceData(
                                    type = TraceType.IMPRESSION,
                                    event = TraceEvent.page_activity_topic_app,
                                    params = globalMap,
                                    dp = TraceDpType.page_activity_topic_app,
                                    logType = TraceLogType.EVENT,
                                    eventType = TraceEventType.IMPRESSION,
                                    paramsData = params
                                )
                            }

                            // impression_product
                            if ((styTranceLogParams?.data?.event_id
                                    ?: "") == "impression_product"
                            ) {
                                // Product impressions add product, sku, brand, both prices and
                                // rank for the current item, each falling back to "".
                                val product = styTranceLogParams?.data?.items?.get(i)?.product ?: ""
                                globalMap.put("product", product)

                                val sku = styTranceLogParams?.data?.items?.get(i)?.sku ?: ""
                                globalMap.put("sku", sku)

                                val brand = "DALRIZO"
                                globalMap.put("brand", brand)

                                val original_price =
                                    styTranceLogParams?.data?.items?.get(i)?.original_price ?: ""
                                globalMap.put("original_price", original_price)

                                val price = styTranceLogParams?.data?.items?.get(i)?.price ?: ""
                                globalMap.put("price", price)

                                val rank = styTranceLogParams?.data?.items?.get(i)?.rank ?: ""
                                globalMap.put("rank", rank)


                                params.put(
                                    "page_module",
                                    styTranceLogParams?.data?.page_module ?: ""
                                )
                                params.put("event_id", "impression_product")
                                STY_ChicvTraceLogManager.sendTraceData(
                                    type = TraceType.IMPRESSION,
                                    event = TraceEvent.page_activity_topic_app,
                                    params = globalMap,
                                    dp = TraceDpType.page_activity_topic_app,
                                    logType = TraceLogType.EVENT,
                                    eventType = TraceEventType.IMPRESSION,
                                    paramsData = params
                                )
                            }
                        }
                    }


                }
            }
        } else if (!specialModel?.path.isNullOrEmpty() && specialModel?.path == com.dalrizo.commonbase.sty_utils.STY_GlobalVariable.SpecialPath.openView.value) {
            // A null deep link does nothing. Otherwise its query is parsed into parameters and
            // routed through deepPathHome with the other arguments left null.
            val deepLink = specialModel.params.deepLink
            if (deepLink != null) {
                val uriParams = STY_UriParams.getUriParams(deepLink)
                STY_DeepPathLinkUtil.deepPathHome(
                    mContext,
                    deepLink,
                    null,
                    null,
                    uriParams,
                    null
                )
            }
        } else if (!specialModel?.path.isNullOrEmpty()) {
            // Reached by any non-empty path that none of the branches above matched. It records
            // both alert flags from alertType and isShow, then refreshes the cart badge.
            val specialModelParams = specialModel.params
            this.alertType2Shown = specialModelParams.alertType.let {
                if (it == 2 && specialModelParams.isShow == 1) 1 else 0
            }
            alertType1Shown = specialModelParams.alertType.let {
                if (it == 1 && specialModelParams.isShow == 1) 1 else 0
            }

            // The badge views belong to the UI, so the refresh is moved off the bridge thread onto
            // the main thread.
            STY_MyCoroutineScope().runWithMain {
                refreshCartBadge()
            }
        } else if (!specialModel?.path.isNullOrEmpty() && specialModel?.path == com.dalrizo.commonbase.sty_utils.STY_GlobalVariable.SpecialPath.jsFunction.value) {
            STY_MyCoroutineScope().runWithMain {
                activityWebView.loadUrl("javascript:\$('html').addClass('rtl-wrapper')")
            }
            val jsstring = specialModel.params.jsString
            callJavascript(jsstring, "")
        }
    }

    /**
     * Shows the saved cart count on the badge, formatted by STY_Tools.change99, and hides the
     * badge for an empty count or "0".
     */
    fun refreshCartBadge() {
        val cartNum = STY_UserSPUtils.getInstance().getString("cartNum")

        // INVISIBLE keeps the badge's layout space, so surrounding views do not shift when the
        // count drops to zero.
        if (TextUtils.isEmpty(cartNum) || cartNum == "0") {
            cartNumLayout?.visibility = View.INVISIBLE
        } else {
            cartNumLayout?.visibility = View.VISIBLE
            cartNumText?.text = STY_Tools.change99(cartNum)
        }
    }

    fun onReturnClicked(activity: STY_SpecialWebViewActivity, view: View) {

        activity.scrollToTop(true)
    }

    /**
     * Opens the cart directly only when cart_need_login is exactly "0". A null flag or any other
     * value goes through the login check first, and the cart opens only after a successful login;
     * unlike addToCartByHandle, which asks for login only on "1".
     */
    fun onCartClicked(activity: STY_SpecialWebViewActivity, view: View) {
        val cartNeedLogin =
            (ResponseSettingsCache.responseSettingsProvider.value as STY_ResponseSettingsDataNew?)?.cart_need_login
        if (cartNeedLogin == "0") {
            STY_DeepPathLinkUtil.deepPathHome(
                activity,
                STY_DeepPath.cart,
                "cart",
                "",
                null,
                ""
            )
        } else {
            STY_GlobalFunc.isLoginAndGo(mContext) { isLogin ->
                if (isLogin) {
                    STY_DeepPathLinkUtil.deepPathHome(activity,
                        STY_DeepPath.cart,
                        "cart",
                        "",
                        null,
                        "")
                }
            }
        }
    }

    /**
     * Returns the WebView dp type's value as this screen's trace tag.
     */
    override fun getPageTag(): String {
        return com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType.WebView.value
    }

    /**
     * Delivered on the main thread, so the badge views can be changed directly; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartUpdate(obj: CartCountEvent?) {
        if (obj == null) {
            return
        }
        refreshCartBadge()
    }

    /**
     * The flag argument is not read; the web view always jumps to its top-left corner.
     */
    fun scrollToTop(boolean: Boolean) {
        activityWebView?.scrollTo(0, 0)
    }
}
