/*
 * Holds one process-wide set of fixed string keys, numeric codes, URL strings and small enums,
 * plus a few values computed on each read. Most members are compile-time constants. Four
 * properties read outside state every time they are accessed: localProviderPath uses
 * applicationContext and the cache directory, urlCacheHeard and urlHeard use
 * STY_BaseApi.getDomain(), and oneSignalId uses STY_GlobalFunc.sharedPreferences.
 * applicationContext is the only mutable field, and it must be assigned before localProviderPath
 * is read.
 */
package com.dalrizo.commonbase.sty_utils

import android.content.Context
import com.dalrizo.commonbase.sty_extension.FileExtensions
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi
import java.io.File

/**
 * Kotlin compiles each const val into the code that reads it. Changing a constant's value
 * therefore takes effect only in callers that are recompiled. The non-const properties below are
 * read through their getters instead.
 */
object STY_GlobalVariable {
    /**
     * Stored as the String "20", not an Int, so callers that need a number must convert it.
     */
    const val limit = "20"

    const val shareName = "globalVariable"

    const val HOME_NEW_USER = "NEW_USER"

    const val WEB_URL = "url"
    const val LOGIN_STATUS = "LOGIN_STATUS"

    const val USER_NAME = "USER_NAME"

    const val ABTESTING = "abTesting"
    const val APP_Device_Id = "AppDeviceId"
    const val APP_OsVersion = "OsVersion"
    const val APP_CID = "cookie_id"
    const val APP_FVT = "App_Fvt"
    const val APP_INSTALL_ID = "install_id"
    const val APP_STARTUP_ID = "startup_id"
    const val APP_STARTUP_IIME = "startup_id_time"
    const val APP_STARTUP_PARAM = "startup_param"
    const val APP_STARTUP_TYPE = "startup_type"
    const val APP_RVENT_INDEX = "event_index"
    const val APP_Region = "APP_Region"
    const val APP_Country = "APP_Country"
    const val APP_SITE = "APP_SITE"
    const val APP_BRAND = "SHOPAPP"
    const val APP_DeviceModel = "APP_DeviceModel"
    const val APP_AppBrand = "APP_AppBrand"
    const val APP_AppManufacturer = "APP_AppManufacturer"
    const val APP_AppCpu = "APP_AppCpu"
    const val APP_AppScreenResolution = "APP_AppScreenResolution"
    const val SIZEFONT = "size_font"
    const val TOKEN_TYPE = "TOKEN_TYPE"
    const val EXPIRES_IN = "EXPIRES_IN"
    const val ACCESS_TOKEN = "ACCESS_TOKEN"
    const val USER_TAG_SSP_USER_ID = "USER_TAG_SSP_USER_ID"
    const val GATEWAY = "gateway"
    const val PHONE = "phone"
    const val PATH_IMAGE = "shopapp/image"
    const val LOGIN_TYPE = "LOGIN_TYPE"
    const val AdPopWinDialog_keyLastPopTime = "AdPopWinDialog_keyLastPopTime"
    const val USER_TAGE = "USER_TAGE"
    const val USER_SSP_USER_ID = "USER_SSP_USER_ID"
    const val HOME_CACHE_DATA = "HomeCacheData"
    const val HOME_CACHE_DATA_TYPE = "HomeCacheDataType"
    const val HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION"

    // 语言
    const val PREF_LANGUAGE = "PREF_LANGUAGE"

    const val APP_ADPAGEPOSTER = "app_adPagePoster"
    const val APP_ADPAGEPOSTERCallback = "app_adPagePosterCallback"
    const val APP_ADPAGEPOSTERNewMenu = "app_adPagePosterNewMenu"

    // SourceList
    const val source_list = "source_list"

    const val CARTNUM = "cartNum"
    const val cart_copy_use = "cart_copy_user"
    const val cart_copy = "cart_copy"
    const val dictionary = "dictionary"
    const val listDataSave = "listDataSave"

    const val listDataSaveData = "listDataSaveData"

    // 广告参数
    const val utm_source = "utm_source"
    const val utm_medium = "utm_medium"
    const val utm_campaign = "utm_campaign"
    const val utm_content = "utm_content"
    const val utm_term = "utm_term"

    // 广告参数
    const val ad_channel = "ad_channel"
    const val ad_cv = "ad_cv"
    const val ad_campaign = "ad_campaign"

    // 广告参数 ts
    const val ad_cv_ts = "ad_cv_ts"
    const val ad_campaign_ts = "ad_campaign_ts"

    // stripe_return
    const val stripe_return_url = "https://shop.example/stripe_return"
    const val STRIPE_SDK_INIT = "stripe_sdk_init"

    // googlePay cancel return
    const val googlepay_return_url = "https://shop.example/googlepay_return"
    const val googlepay_cancel_url = "https://shop.example/googlepay_cancel"

    // paypal pay return
    const val return_url = "https://shop.example/paypalpay_return"
    const val cancel_url = "https://shop.example/paypalpay_cancel"

    // Open ID
    const val OPEN_UUID = "open_uuid"
    const val OPEN_UUID_TS = "open_uuid_ts"

    // GoodsDetails数据设置
    const val GOODS_VALUEID = "GOODS_VALUEID"
    const val GOODS_DETAILS = "GOODS_DETAILS"
    const val GOODS_DETAILS_IMAGE = "GOODS_DETAILS_IMAGE"
    const val GOODS_DETIALS_TYPE_NAME = "GOODS_TYPE_NAME"
    const val GOODS_NAME = "GOODS_NAME"

    // WebView 通用 HTML 头部
    const val addWebViewTitle =
        "<!DOCTYPE html><html><head><meta content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0;' name='viewport' />" +
                "<style type='text/css'>*{padding:0;}" +
                "img{max-width: 100%;max-height: 100%}</style>" +
                "<title></title></head><body style='padding-left:10px;padding-right:10px;padding-top:0px;padding-bottom:0px;position:relative;'>"

    const val isShowOpenningAd = true
    /**
     * Unlike the const above, this is a getter that returns false on every read. Callers call it
     * at runtime instead of having the value inlined.
     */
    val isTestMode: Boolean
        get() = false

    // Forter 风险控制参数
    const val Forter_UUID = "Forter_UUID"
    const val wp_return_url = "https://shop.example/wp/returnUrl"
    const val wp_cancel_url = "https://shop.example/wp/failureUrl"
    const val wp_back_url = "https://shop.example/wp/backUrl"
    const val CHECKOUT_DATA = "checkoutData"

    // checkout结账携带参数
    const val CHECKOUT_MID = "checkoutMid"
    const val addressKey = "addressKey"

    /**
     * The numbering starts at 1, so value is always ordinal plus one. For example,
     * AddEditorAddress has ordinal 2 and value 3.
     */
    enum class Address(val value: Int) {
        AddAddress(1),
        AddNewAddress(2),
        AddEditorAddress(3),
    }

    const val addressType = "addressType"
    const val addressEditid = "addressEditid"

    //购物车结账携带数据
    const val CARTCHECKOUT_SKUS = "cartCheckoutSkus"
    const val CARTCHECKOUT_GIFT_SKU = "cartCheckoutGiftSku"
    const val CART_SELECTED_COUPON = "cartSelectedCoupon"

    //购物车 展示数量跳转携带参数
    const val CARTADDSALESKUJSON = "cartAddSaleSkuJson"

    const val CARTLOGINSKUJSON = "cartLoginSkuJson"

    const val CARTPAYSUCCESSLOGINSKUJSON = "cartPaySuccessLoginSkuJson"


    /**
     * These product codes reuse the same strings as the GoodListFrom codes below. For example, "3"
     * means PRODUCT_DETAIL here and GoodListFromSearch there, so a bare value does not show which
     * set it belongs to.
     */
    const val PRODUCT_LIST_OR_KEYWORD = "1"//列表或关键词
    const val PRODUCT_ACTIVITY = "2"
    const val PRODUCT_DETAIL = "3" //商品详情
    const val PRODUCT_RECOMMEND = "4" //推荐
    const val PRODUCT_CART = "5"
    const val PRODUCT_TOPICS = "6"

    /**
     * The codes run from "1" to "13" with no gaps. They are Strings, so comparing them as text
     * orders "10" before "2".
     */
    const val GoodListFromHome = "1"
    const val GoodListFromCategory = "2"
    const val GoodListFromSearch = "3"
    const val GoodListFromFlash = "4"
    const val GoodListFromActivity = "5"
    const val GoodListFromProductDetail = "6"
    const val GoodListFromProductUnknown = "7"
    const val GoodListFromFreeShippingList = "8"
    const val GoodListFromAutomaticShippingList = "9"
    const val GoodListFromCodChargeShippingList = "10"
    const val GoodListFromPersonalCenterViewList = "11"
    const val GoodListFromInviteList = "12"
    const val GoodListFromCart = "13"

    const val GOODS_COMMENTS_LIST = "GOODS_COMMENTS_LIST"

    const val GOODS_SIZE = "GOODS_SIZE" // 选中的尺码
    const val GOODS_DETAILS_SIZE_CHAR = "GOODS_DETAILS_SIZE_CHAR" // sku 尺寸表文字

    const val GOODS_DETAILS_INCH_CM = "GOODS_DETAILS_INCH_CM" // 英制 公制

    const val ORDERCODEID = "order_code_id"

    const val ORDERID = "order_id"

    const val ORDERMID = "orderMid"

    const val PAYNAMEMID = "payNameMid"

    //支付类型
    const val PAYNATYPE = "payType"

    //支付渠道
    const val PAYNAMECHANNEL = "payNameChannel"

    const val PAYNAMETYPE = "payNameType"

    //钱包
    const val walletStatus = "walletStatus"
    const val walletType = "walletType"
    const val APPPAYKEY = "appPayKey"
    const val APPPAYCODE = "appPayCode"
    const val walletProtocol = "walletProtocol"

    const val gatewayMerchantId = "gatewayMerchantId"
    const val APP_MIDDLE_EAST = "APP_MIDDLE_EAST"

    //订单邮箱地址
    const val ORDEREmail = "orderEmail"

    /**
     * A single comma-separated string of three-letter uppercase codes with no spaces. Calling
     * split(",") gives clean entries without any trimming.
     */
    const val addCountries =
        "USA,CAN,GBR,FRA,ESP,AUS,MEX,JPN,IND,DEU,AFG,ALB,DZA,ASM,AND,AGO,AIA,ATA,ATG,ARG,ARM,ABW,AUT,AZE,BHS,BHR,BGD,BRB,BLR,BEL,BLZ,BEN,BMU,BTN,BOL,BIH,BWA,BVT,BRA,IOT,BRN,BGR,BFA,BDI,KHM,CMR,CPV,CYM,CAF,TCD,CHL,CXR,CCK,COL,COM,COG,COK,CRI,CIV,HRV,CYP,CZE,DNK,DJI,DMA,DOM,TLS,ECU,EGY,SLV,GNQ,ERI,EST,ETH,FLK,FRO,FJI,FIN,GUF,PYF,ATF,GAB,GMB,GEO,GHA,GIB,GRC,GRL,GRD,GLP,GUM,GTM,GIN,GNB,GUY,HTI,HMD,HND,HKG,HUN,ISL,IDN,IRQ,IRL,ISR,ITA,JAM,JOR,KAZ,KEN,KIR,KOR,KWT,KGZ,LAO,LVA,LBN,LSO,LBR,LBY,LIE,LTU,LUX,MAC,MKD,MDG,MWI,MYS,MDV,MLI,MLT,MHL,MTQ,MRT,MUS,MYT,FSM,MDA,MCO,MNG,MSR,MAR,MOZ,MMR,NAM,NRU,NPL,NLD,ANT,NCL,NZL,NIC,NER,NGA,NIU,NFK,MNP,NOR,OMN,PAK,PLW,PAN,PNG,PRY,PER,PHL,PCN,POL,PRT,PRI,QAT,REU,ROM,RWA,KNA,LCA,VCT,WSM,SMR,STP,SAU,SEN,SYC,SLE,SGP,SVK,SVN,SLB,SOM,ZAF,SGS,LKA,SHN,SPM,SUR,SJM,SWZ,SWE,CHE,TWN,TJK,TZA,THA,TGO,TKL,TON,TTO,TUN,TUR,TKM,TCA,TUV,UGA,UKR,ARE,UMI,URY,UZB,VUT,VAT,VEN,VNM,VGB,VIR,WLF,ESH,YEM,COD,ZMB,ZWE,MNE,SRB,ALA,BES,CUW,PSE,SSD,BLM,MAF,ICA,ASC,UNK,IMN,TAA,GGY,JEY"

    const val expose_time = 3

    /**
     * This is null until some caller assigns it. localProviderPath dereferences it with !!, so
     * reading that property first throws NullPointerException.
     */
    var applicationContext: Context? = null

    const val INVITE_SUC = "INVITE_SUC"

    const val FLASHSALESID = "flash_sales_id"

    const val SPECIALWEBVIEW = "specialWebView"
    const val appTrack = "appTrack"

    // 订单状态
    enum class OrderType(val key: String? = null) {
        /**
         * All uses the empty string as its key, while Returns falls back to the default null.
         * Callers can tell them apart, but code that treats null and empty the same way will not.
         */
        All(""),//全部
        Unpaid("1"),//待付款  1.待支付
        /**
         * This single key packs four status codes joined by commas, whereas every other entry
         * carries a single code or none.
         */
        Processing("4,5,6,13"),//待发货
        Shipped("7"),//待收货  已发货
        Received("10"),//已收货
        Returns(),//退货
    }

    // C端APP 功能划分的 路径表达
    enum class SpecialPath(val value: String) {
        /**
         * The enum names differ from their string values; for example, cartGoodsNum maps to
         * "get_cache_function_native". Code that needs the path text must read value rather than
         * name.
         */
        addCart("add_cart_function_native"),//C端 加入购物车动作
        traceLog("trace_log_function_native"),//C端 跟踪事件动作
        openView("open_control_native"),//C端 页面跳转控制动作
        cartGoodsNum("get_cache_function_native"),//C端 获取/刷新 购物车商品数量动作，基于购物车商品数量记录的缓存
        token("user_token_function_native"),//C端 动据userToken进行判断是否需要登录控制动作
        floatCart("float_alert_function_native"),//C端 浮层动作
        jsFunction("run_js_function_native")//C端 执行JS 函数动作
    }

    const val ALL_ORDER_NUM = "all_order_num"

    const val address_id = "addressId"

    const val liveChatUrl = "liveChatUrl"
    const val liveChatName = "liveChatName"
    const val liveChatEMail = "liveChatEMail"
    const val liveChatQuestion = "liveChatQuestion"
    const val liveChatOrderNumber = "liveChatOrderNumber"
    const val liveChatQuestionType = "liveChatQuestionType"

    /**
     * 临时文件地址
     */
    val localProviderPath: String
        get() {
            // The path is rebuilt and the directory ensured on every read, so a directory deleted
            // in the meantime is handled on the next access. For example, if cacheDir.path is
            // "/c", the result is "/c/STY_LocalProvider" with no trailing slash.
            val path = applicationContext!!.cacheDir.path + "/STY_LocalProvider"
            FileExtensions.createDirIfNeeded(File(path))
            return path
        }

    /**
     * Built on every read, so it follows the current STY_BaseApi.getDomain(). With domain "D" this
     * yields "D/image_cache/resize/".
     */
    val urlCacheHeard: String
        get() = STY_BaseApi.getDomain() + "/image_cache/resize/"

    /**
     * Like urlCacheHeard, this is concatenated fresh on each read, so it always reflects the
     * domain current at that moment. If getDomain() returns a value ending in "/", the result
     * contains "//".
     */
    val urlHeard: String
        get() = STY_BaseApi.getDomain() + "/image/"

    /**
     * The result is null in two cases: when STY_GlobalFunc.sharedPreferences is null, where the
     * safe call skips the lookup, and when the key is absent, where the null default is returned.
     */
    val oneSignalId: String?
        get() = STY_GlobalFunc.sharedPreferences?.getString("OneSignalPluginId", null)

    /**
     * Each pay3Ds_ key's value equals its constant name. That does not hold for every key above
     * (APP_BRAND's value is "SHOPAPP", for example), so names and stored values cannot be assumed
     * to match.
     */
    const val pay3Ds_payment_method = "pay3Ds_payment_method"
    const val pay3Ds_payment_type = "pay3Ds_payment_type"
    const val pay3Ds_transaction_id = "pay3Ds_transaction_id"
    const val pay3Ds_transaction_coupon_code = "pay3Ds_transaction_coupon_code"
    const val pay3Ds_transaction_discount = "pay3Ds_transaction_discount"
    const val pay3Ds_order_coupon = "pay3Ds_order_coupon"
    const val pay3Ds_product_action_list = "pay3Ds_product_action_list"
    const val pay3Ds_transaction_wallet = "pay3Ds_transaction_wallet"
    const val pay3Ds_transaction_tax = "pay3Ds_transaction_tax"
    const val pay3Ds_transaction_revenue = "pay3Ds_transaction_revenue"
    const val pay3Ds_transaction_shipping = "pay3Ds_transaction_shipping"
    const val pay3Ds_checkout_shipping_option = "pay3Ds_checkout_shipping_option"
    const val pay3Ds_products = "pay3Ds_products"
    const val pay3Ds_codeHeard = "pay3Ds_codeHeard"

}
