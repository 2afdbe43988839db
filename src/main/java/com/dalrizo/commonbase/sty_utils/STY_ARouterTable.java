/*
 * Route path strings for ARouter, kept as interface constants, which are implicitly public static
 * final. Their values fit the path arguments of STY_ARouterUtil and the table argument of
 * STY_ARouterUriConversion. By default ARouter takes the first segment after the leading slash as
 * the route's group. The paths here therefore fall into groups such as merchandise, me, order,
 * afterSale, cart and cartComponent. Each value must match, character for character, the path the
 * target page registers, or navigation cannot resolve it.
 */
package com.dalrizo.commonbase.sty_utils;

/**
 * Holds constants only, so callers read them as STY_ARouterTable.name. Renaming a field is safe,
 * but changing a value moves the route.
 */
public interface STY_ARouterTable {


    /**
     * 首页
     *
     */

    //开屏广告
    String openingAd = "/home2/opening_ad";
    //启动页
    String startPage = "/home/start_page";

    /**
     * 平台搜索、分类
     * 前缀 merchandise
     */
    //搜索，列表 + 筛选
    String goodsList = "/merchandise/goods_list";
    //搜索 首页
    String searchPage = "/merchandise/search";
    //商品详情

    String goodsDetails = "/merchandise/goodsDetails";
    //邀请有礼
    String invited = "/merchandise/invited";
    //邀请好友
    String invite = "/merchandise/invite";
    //订阅列表
    String special = "/merchandise/special";

    /**
     * 商品下的评论列表
     */
    String goodsDetailsCommentsList = "/merchandise/goodsDetailsCommentsList";

    //整蛋
    String zeroBuy = "/merchandise/zero_buy";

    //秒杀
    String flashSales = "/homeComponent/flashSales";

    //钱包 - 优惠券列表
    String myCoupon = "/me/myCoupon";


    //拼团
    String pieceSale = "/merchandise/piece_sale";

    /**
     * Sits in the merchandise group next to pieceSale, and its last segment is the field name
     * written in snake case.
     */
    String addSale = "/merchandise/add_sale";

    /**
     * Cart home is in the cartComponent group, while cartCheckout below is in the cart group. The
     * two routes therefore belong to different ARouter groups, even though both relate to the
     * cart.
     */
    String cartHome = "/cartComponent/cart/home";

    String cartCheckout = "/cart/cartCheckout";

    //通用平台内部收藏 跳转
    String appCollectionWishlist = "/me/app_internal_wishlist";

    //通用平台内部足迹 跳转
    String appCollectionTrack = "/me/app_internal_track";

    //支付code
    String payCode = "/cartComponent/pay/code";

    //通用WebView
    String commonVebView = "/common/webView";

    //内部入口H5登录
    String loginH5 = "/fordeal//landing_page_v2";

    //接入chcv登录
    String login = "/landing_page/chcv";

    /**
     * Uses the mylibrary group, unlike the login and loginH5 routes above, which each start with a
     * segment of their own.
     */
    String loginQs = "/mylibrary/loginQs";

    //三方登录
    String thirdLogin = "/third/thirdLogin";

    //订单
    String myOrders = "/order/myOrders";

    //物流
    String myTrackingOrder = "/me/myTrackingOrder";

    //选择语言
    String selectLanguage = "/me/selectLanguage";
    //选择地区
    String selectCountry = "/me/selectCountry";
    //选择货币
    String selectCurrency = "/me/selectCurrency";

    //我的钱包
    String myWallet = "/me/myWallet";

    //钱包
    String wallet="/me/wallet";

    //点券记录
    String walletCreditRecord="/me/CreditRecord";

    //钱包网页协议
    String walletWebView="/me/protocol";



    //推送列表
    String pushList = "/me/push";


    //邮件问咨
    String emailUs = "/me/emailUs";


    //地址簿 AddressBook
    String addressBook = "/me/addressBook";

    //修改密码
    String changePassword = "/me/changePassword";

    //编辑地址
    String addressEdit = "/me/addressEdit";

    //Paypal
    String appPayPalCode = "/payPal/code";

    //AfterPay
    String appAfterPayCode = "/afterpay/code";

    //订单支付
    String appOrderPayment = "/apporder/payment";

    /**
     * *****  售后 ！！！
     */

    /**
     * 申请售后
     */
    String applicationSubmission = "/afterSale/applicationSubmission";

    /**
     * 选择其他商品
     */
    String selectOtherProducts = "/afterSale/selectOtherProducts";

    /**
     * WP
     */
    String wpGooglePayCode = "/wp/googlePay/code";

    //Stripe
    String stripeGooglePayCode = "/stripe/googlePay/code";
    //Google
    String googlePayCode = "/googlePay/code";
    /**
     * 退款详情
     */
    String refundResult = "/afterSale/refundResult";

    //我的设置
    String mySettings = "/me/mySettings";

    //订单详情
    String orderDetails = "/order/orderDetails";

    //订单评论前详情
    String orderReviews = "/order/orderReviews";

    //个人信息
    String userInfo = "/me/userInfo";

    //推荐新地址
    String newAddress = "/me/newAddress";
    //新建/编辑地址
    String addEditAddress = "/me/addEdit/address";

    //账户设置
    String accountSetting = "/me/accountSetting";

    //注销账号
    String cancelAccount = "/me/cancelAccount";

    //服务条款
    String termServices = "/me/termServices";

    //服务条款详情
    String termServicesDetail = "/me/termServicesDetail";

    //字体大小
    String selectFontSizeSetting = "/me/selectFontSizeSetting";

    /**
     * APP
     */

    //主页
    String appMain = "/app/Main";

    //支付单独返回
    String appPayCode = "/pay/code";


}
