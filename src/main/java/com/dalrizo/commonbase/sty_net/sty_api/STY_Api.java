/*
 * Holds the relative endpoint paths that STY_BaseApi appends after getDomain() and apiPath, so
 * "auth/login" becomes the domain followed by "/app/auth/login". The values carry no leading slash
 * because apiPath already ends with one. Some fields are final, and the rest are public statics
 * that any code can reassign at runtime, which changes the path for every later call that reads
 * them.
 */
package com.dalrizo.commonbase.sty_net.sty_api;

public class STY_Api {
    public static String cartAbandon = "abandon";
    public static String postCurrency = "currency";
    public static String postCountry = "country";
    public static String authLogout = "auth/logout";
    public static String authMe = "auth/me";
    public static String authAppFacebook = "auth/app_facebook";
    public static String authAppGoogle = "auth/app_google";
    public static String assword = "password";
    public static String passwordToken = "password/token";

    /**
     * Payment paths come in pairs per provider: create and execute for paypal, klarna and
     * afterpay, payment and back for stripe and adyen, and worldpay with worldpay/challenge.
     */
    public static String paypal_create = "paypal/create";
    public static String paypal_execute = "paypal/execute";

    public static String orderStatusCount = "order/status_count";
    public static String klarna_create = "klarna/create";
    public static String klarna_execute = "klarna/execute";
    public static String cartCheckZeroBuy = "cart/check-zero-buy";
    public static String checkoutAbandon = "checkout/abandon-to-order";
    public static String afterpay_create = "afterpay/create";
    /**
     * Despite the _id suffix, holds the afterpay execute path that pairs with afterpay_create.
     */
    public static String afterpay_create_id = "afterpay/execute";
    public static String cartBuyGiftCheckout = "checkout/preview";
    public static String worldpayChallenge = "worldpay/challenge";
    public static String worldpay = "worldpay";
    public static String flashSaleSubscribe = "flash_sale/subscribe";
    public static String goodsDetailsShippingMethod = "shippingmethod/all";

    /**
     * zeroBuyProducts further down holds the same path, so reassigning one without the other would
     * split callers across two values.
     */
    public static String matchSale = "match_sale/product";
    public static String zero_buy_products = "zero_buy/products";


    public static String stripe_payment = "stripe/payment";
    public static String stripe_3ds2payment = "stripe/back";

    /**
     * Final with literal values, so the compiler inlines these into callers and they cannot be
     * reassigned at runtime, unlike the non-final fields above.
     */
    public static final String adyenBack = "adyen/back";
    public static final String adyenPayment = "adyen/payment";

    public static String checkoutCod = "cod";
    public static String codRepayment = "cod/repayment";

    public static String after_sale_cancel = "after_sale/cancel";
    public static String after_sale_image = "after_sale/image";
    public static String after_sale_shipment = "after_sale/shipment";
    public static String after_sale = "after_sale";
    public static String after_sale_reason = "after_sale/reason";

    /**
     * Holds the same value as reviewImages below.
     */
    public static String review_images = "review-images";

    public static String authRegister = "auth/register";
    public static String authRefresh = "auth/refresh";
    public static String authLogin = "auth/login";
    public static String cartBuyGift = "buy_gift/gift";
    public static String dictionary = "dictionary";
    public static String checkoutBalance = "wallet/payment";
    public static String getSetting = "setting";
    public static String getCurrency = "currency";
    public static String getCountry = "country";
    public static String getLanguage = "language";
    public static String postLanguage = "language";
    public static final String appVersion = "app_version";
    public static String cartBatchCheck = "cart/batch-check";
    public static String cartBatchDelete = "cart/batch-delete";
    public static String flashSale = "flash_sale/get_product";
    /**
     * The query string is part of the path, so the request URL carries key=home_coupon even when
     * the caller passes no parameters; posterKeyHomeMenu and posterKeyHome work the same way on
     * the poster path that adPagePoster holds.
     */
    public static String posterKeyHomeCoupon = "poster?key=home_coupon";
    public static String flashSaleTopDate = "flash_sale";
    public static String reviewsLabels = "reviews/labels";
    /**
     * reviews and goodsDetailsComments share one value, as do getCurrency and postCurrency, and
     * getLanguage and postLanguage; which name a caller uses matters only if one of them is
     * reassigned later.
     */
    public static String reviews = "reviews";
    public static String goodsDetailsComments = "reviews";
    public static String goodsDetailsRecommend = "products/recommend";
    public static String reviewImages = "review-images";
    public static String goodsDetailsActivityList = "activity_list";
    public static String goodsDetails = "products";
    public static  final String addWish = "wish/add";
    public static final   String cancleWish ="wish/cancle";
    public static final  String wish ="wish";
    public static final  String browseHistory ="browse_history";
    public static final  String browseHistoryAdd ="browse_history/add";
    public static final  String browseHistoryDestroy ="browse_history/destroy";
    public static final  String restCountryChild ="country/child";
    public static final  String restCountry ="country";
    public static final  String restCountryAddressSearch ="country/address/search";

    public static final  String restCountryCity ="country/city";
    /**
     * walletBalance below holds the same path; both are final, so the two cannot drift apart at
     * runtime.
     */
    public static final  String restWalletBalance ="wallet/balance";
    public static final  String restWalletBalanceRecord = "wallet/balance_record";
    public static final  String restAddressValid ="address/valid";
    public static final  String restAddress ="address";
    public static final  String restAddressMulti ="address/multi";
    public static final  String restCustomerAddress = "customer/address";
    public static final  String advertisingCoupon = "advertising/coupon";
    public static final  String customerCoupon = "customer_coupon";
    public static final  String onesignalCart = "onesignal/cart";

    public static final  String third_OneSignal = "one_signal";


    public static final  String searchCompletion = "search/completion";
    public static final  String searchPlaceholder = "search/placeholder";
    /**
     * appContact further down holds the same value but is not final, so only that one can be
     * reassigned.
     */
    public static final  String contact = "contact";
    public static final  String contactProblems = "contact/problems";

    public static final   String trackOrder = "order/tracking";
    public static final  String zeroBuyProducts = "zero_buy/products";
    public static  final String piece_sale_products = "piece_sale/products";
    public static  final String piece_sale_list_message = "piece_sale/list_message";
    public static  final String piece_sale = "piece_sale";

    public static  final String walletBalance = "wallet/balance";
    public static  final String walletRecords = "wallet/records";
    public static  final String walletFaq = "wallet/faq";
    public static  final String walletProtocol = "wallet/protocol";
    public static  final String walletStatus = "wallet/status";



    public static String arriveNotice = "arrive_notice";
    public static String getAppDomain = "domain_name/user_domain";
    public static String order = "order";
    public static String orderList = "order/list";

    public static String posterAutoDiscount = "auto_discount";
    public static String invite = "invite";
    public static String inviteCode = "invite/code";
    public static String appContact = "contact";
    public static String deleteAccount = "auth/delete";
    public static String adPagePoster = "poster";
    public static String posterKeyHomeMenu = "poster?key=app_new_menu";
    public static String termServices = "term_services";
    public static String subdomain = "domain_name/subdomain";
    public static String posterKeyHome = "poster?key=home";
    public static final String url_deeplink = "url_deeplink";
    public static String cart = "cart";
    public static String userTag = "user_tag";

    public static String push = "push";

    public static String simpleProdidx = "simple/prodidx";
    public static String simpleNav = "simple/nav";
}
