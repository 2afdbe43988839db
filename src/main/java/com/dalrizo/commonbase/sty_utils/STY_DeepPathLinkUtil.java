/*
 * Routes a deep link to an in-app screen. The deepPathHome overloads are the entry points: a
 * "code" link claims a coupon after a login check, and every other link goes to
 * intercept_ARouterUtil. For a logged-out user whose parameters carry intercept_type "5",
 * intercept_ARouterUtil packs the whole link into an Intent for STY_NullActivity; otherwise it
 * calls deepPath, which tests the path against STY_DeepPath constants in a fixed order and opens
 * the first match. Coupon outcomes go to an optional STY_ResultNotifier as a map with a "Result"
 * boolean.
 */
package com.dalrizo.commonbase.sty_utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrizo.commonbase.sty_base.STY_NullActivity;
import com.dalrizo.commonbase.sty_listener.STY_ResultNotifier;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_model.STY_SerializableMap;
import com.dalrizo.commonbase.sty_net.STY_NetAd;

import java.util.HashMap;
import java.util.Map;

public class STY_DeepPathLinkUtil {

    public STY_DeepPathLinkUtil() {
    }

    /**
     * For link_type "code", the login status is read before isLoginAndGoWithArgs runs. In the
     * callback, a user who was already logged in has the coupon claimed through advertisingCoupon,
     * with deepPath used as the site id. A user who only just logged in is sent Result true and
     * showTips false, and no claim is made.
     */
    public static void deepPathHome(Context mContext, String deepPath, final String link_type, final String couponId, Map<String, String> paramMap,final String deepLinkStr, final STY_ResultNotifier resultNotifier) {
        if (link_type != null) {
            if ("code".equals(link_type)) {
                // Coupon links: the coupon is received once the user is logged in
                STY_GlobalFunc globalFunc = STY_GlobalFunc.INSTANCE;
                // Read before the login flow starts, so the callback can tell an existing login
                // from one that the flow itself completed.
                final boolean getLoginState = globalFunc.getLoginStatus();
                globalFunc.isLoginAndGoWithArgs(mContext, couponId, hasLogin -> {
                    if (hasLogin) {
                        // When the callback reports no login, the notifier is never called.
                        if (getLoginState){
                            advertisingCoupon(couponId,deepPath,resultNotifier);
                        }else {
                            if (resultNotifier != null) {
                                Map<String,Object> resultParams=new HashMap<>();
                                resultParams.put("Result",true);
                                resultParams.put("showTips",false);
                                resultNotifier.notifyResult(resultParams);
                            }
                        }
                    }
                    return null;
                });
            } else {
                // deepLinkStr is passed in the handle slot, and the deep link string is empty;
                // that empty string makes deepPath skip merging the null deep link values.
                intercept_ARouterUtil(deepPath, paramMap, couponId,deepLinkStr,"",null);
            }
        } else {
            intercept_ARouterUtil(deepPath, paramMap, couponId,deepLinkStr,"",null);
        }
    }

    /**
     * Handles a deep link jump. Links whose "stty" parameter does not match the current site host are ignored.
     * @param deepPath
     * @param paramMap
     */
    public static void deepPathHome(String deepPath, Map<String, String> paramMap, String deepLinkStr, Map<String,Object> deepLinkVlaues) {
        // The jump event is logged before the site check, so links that are dropped below are
        // still recorded.
        STY_AppsFlyerPlugin.INSTANCE.logEvent(TraceEvent.APPSFLYER_DEEPLINK_JUMP.getValue(),deepLinkVlaues);
        boolean isNotSite=true;
        if (paramMap.containsKey("stty")){
            String stty =paramMap.get("stty");
            if (!stty.equals(Uri.parse(STY_UserSPUtils.getInstance().getString("APP_SITE")).getHost())){
                isNotSite=false;
            }
        }
        if (isNotSite){
            // On this path the coupon id is always empty, and the handle parameter, if there is
            // one, becomes the handle.
            if (paramMap.containsKey("handle")) {
                intercept_ARouterUtil(deepPath, paramMap, "",paramMap.get("handle"),deepLinkStr,deepLinkVlaues);
            } else {
                intercept_ARouterUtil(deepPath, paramMap, "","",deepLinkStr,deepLinkVlaues);
            }
        }

    }


    /**
     * Reports Result true only when the network callback's result is non-null. An empty couponId
     * skips the request and reports Result false at once. A null or empty site id is sent as an
     * empty string.
     */
    public static void advertisingCoupon(String couponId,String advertisingSiteId, final STY_ResultNotifier resultNotifier){
        if (STY_Tools.INSTANCE.isNotEmpty(couponId)) {

            String argsSiteId=advertisingSiteId;
            if (TextUtils.isEmpty(advertisingSiteId)) {
                  argsSiteId="";
            }

            STY_NetAd.INSTANCE.netReceiveCoupon(couponId, argsSiteId, null, (result, message) -> {
                if (resultNotifier != null) {
                    Map<String,Object> resultParams=new HashMap<>();
                    resultParams.put("Result",result!=null);
                    resultNotifier.notifyResult(resultParams);
                }
                return null;
            });
        } else {
            if (resultNotifier != null) {
                Map<String,Object> resultParams=new HashMap<>();
                resultParams.put("Result",false);
                resultNotifier.notifyResult(resultParams);
            }
        }
    }
    /**
     * Opens the page that matches the deep path.
     * @param deepPath
     * @param paramMap
     * @param coupon_id
     *
     */
    public static void deepPath(String deepPath, Map<String, String> paramMap, String coupon_id, String handle,String deepLinkStr,Map<String,Object> deepLinkValues) {
       // Deep link values are copied and the open event is logged only when deepLinkStr is
       // non-empty, so callers that pass an empty string may pass null values. The goods list,
       // flash sale, goods detail and cart routes receive deppLinkParams.
       Map<String,Object> deppLinkParams=new HashMap<>();
       if (!deepLinkStr.isEmpty()){
           deppLinkParams.putAll(deepLinkValues);
           STY_AppsFlyerPlugin.INSTANCE.logEvent(TraceEvent.APPSFLYER_DEEPLINK_OPEN.getValue(),deepLinkValues);
       }
        // Matching uses contains, so when a path holds more than one constant, the order of these
        // checks decides the route. A path that matches none opens nothing.
        if (deepPath.contains(STY_DeepPath.goods_list)) {
                STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/merchandise/goods_list"), "goodListKey", paramMap, "tracePageFrom", "7","deepLinkKey",deppLinkParams);

        } else if (deepPath.contains(STY_DeepPath.flash_sale)) {
            STY_ARouterUtil.schemeActivity(STY_ARouterUriConversion.conversion("/homeComponent/flashSales"),"deepLinkKey",deppLinkParams,"flash_sales_id",coupon_id,"flashSale_deepPath",deepPath);

        } else if (deepPath.contains(STY_DeepPath.goods_detail)) {
            Bundle bundle = new Bundle();
            // A non-null handle wins, including the empty string that deepPathHome passes when
            // there is no handle parameter. paramMap's handle is used only when handle is null.
            if (handle==null&&paramMap.containsKey("handle")) {
                bundle.putString("GOODS_DETAILS",  paramMap.get("handle"));
            }else {
                bundle.putString("GOODS_DETAILS",  handle);
            }
            if (paramMap!=null&&paramMap.containsKey("GOODS_TYPE_NAME")){
                bundle.putString("GOODS_TYPE_NAME",  paramMap.get("GOODS_TYPE_NAME"));
            }
            bundle.putString("GOODS_VALUEID", coupon_id);
            STY_ARouterUtil.schemeActivity("/merchandise/goodsDetails", bundle,"deepLinkKey",deppLinkParams);

        } else if (deepPath.contains(STY_DeepPath.zero_buy)) {
            STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/merchandise/zero_buy"), "goodListKey", paramMap);

        } else if (deepPath.contains(STY_DeepPath.add_sale)) {
            STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/merchandise/add_sale"), "goodListKey", paramMap);

        } else if (deepPath.contains(STY_DeepPath.createOrder)) {
            STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/cart/cartCheckout"), "param", paramMap);

        } else if (deepPath.contains(STY_DeepPath.my_order)) {
            STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/order/myOrders"), "param", paramMap);
        } else if (deepPath.contains(STY_DeepPath.order_detail)) {
            Map<String, Object> postMap = new HashMap<>();
            // Opens only when both order_id and email are present; otherwise this branch does
            // nothing.
            if (paramMap.containsKey("order_id") && paramMap.containsKey("email")) {
                postMap.put("OrderId", paramMap.get("order_id"));
                postMap.put("Email", paramMap.get("email"));
                STY_ARouterUtil.schemeUrlActivityWithArgs(STY_ARouterUriConversion.conversion("/order/orderDetails"), postMap);
            }

        } else if (deepPath.contains(STY_DeepPath.tabbar_index)) {
            // Maps type to a main page tab: home 1, category 2, cart 3, me 4. Any other value, or
            // no type, does nothing.
            if (paramMap.containsKey("type")) {
                if (paramMap.get("type").equals("me")) {
                    STY_ARouterFunc.INSTANCE.closeAllPageAndBackToMainPage(4);
                } else if (paramMap.get("type").equals("category")) {
                    STY_ARouterFunc.INSTANCE.closeAllPageAndBackToMainPage(2);
                } else if (paramMap.get("type").equals("home")) {
                    STY_ARouterFunc.INSTANCE.closeAllPageAndBackToMainPage(1);
                } else if (paramMap.get("type").equals("cart")) {
                    STY_ARouterFunc.INSTANCE.closeAllPageAndBackToMainPage(3);
                }
            }

        } else if (deepPath.contains(STY_DeepPath.cart)) {
            STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/cartComponent/cart/home"),"deepLinkKey",deppLinkParams);
        } else if (deepPath.contains(STY_DeepPath.coupon_index)) {
            STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/me/myCoupon"));
        } else if (deepPath.contains(STY_DeepPath.open)) {
            STY_ARouterUtil.schemeUrlMapActivityWithStandardModel(STY_ARouterUriConversion.conversion("/merchandise/special"), "param", paramMap);
        } else if (deepPath.contains(STY_DeepPath.tracking_order)) {
            STY_ARouterUtil.schemeActivity(STY_ARouterUriConversion.conversion("/me/myTrackingOrder"), "trackingOrder", "side_drawer");

        } else if (deepPath.contains(STY_DeepPath.term_services)) {
            // Edits the caller's map in place: LinkId is copied from id, and null List and Data
            // entries are added before the map is passed on.
            if (paramMap.containsKey("id")) {
                paramMap.put("LinkId", paramMap.get("id"));
            }
            paramMap.put("List", null);
            paramMap.put("Data", null);
            STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/me/termServicesDetail"), "Args", paramMap);

        } else if (deepPath.contains(STY_DeepPath.refund_detail)) {
            // Also edits the caller's map, copying order_id into OrderId.
            if (paramMap.containsKey("order_id")) {
                paramMap.put("OrderId", paramMap.get("order_id"));
            }
            STY_ARouterUtil.schemeUrlMapActivity(STY_ARouterUriConversion.conversion("/afterSale/refundResult"), "Args", paramMap);
        } else if (deepPath.contains(STY_DeepPath.invite)) {
            Bundle bundle = new Bundle();
            // id may be null when the parameter is absent.
            bundle.putString("id",paramMap.get("id"));
            // With a code, a logged-in user gets the invite page, and a logged-out user gets the
            // invited page carrying the code. Without a code, the invite page opens either way.
            if (paramMap.containsKey("code")) {
                if (STY_GlobalFunc.INSTANCE.hasLogin()) {
                    STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/merchandise/invite"), bundle);
                }else {
                    bundle.putString("code", paramMap.get("code"));
                    STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/merchandise/invited"), bundle);
                }
            } else {
                STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/merchandise/invite"), bundle);
            }


        } else if (deepPath.contains(STY_DeepPath.piece_sale)) {
            Bundle bundle = new Bundle();
            bundle.putString("coupon_id", coupon_id);
            if (paramMap!=null&&paramMap.size()>0){
                if (paramMap.containsKey("activity_name")){
                    bundle.putString("activity_name",paramMap.get("activity_name"));
                }
            }
            STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/merchandise/piece_sale"), bundle);
        }else if (deepPath.contains(STY_DeepPath.wishlist)){
            STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/me/app_internal_wishlist"));
        }else if (deepPath.contains(STY_DeepPath.track)){
            STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/me/app_internal_track"));
        }
    }

    public static void intercept_ARouterUtil(String deepPath, Map<String, String> paramMap, String coupon_id, String handle,String deepLinkStr,Map<String,Object> deepLinkValues){
        // Only a logged-out user with intercept_type "5" is diverted. The current activity starts
        // STY_NullActivity in a new task, with every argument stored under deep_path, goodListMap,
        // coupon_id, handle, deepLinkStr and deepLinkValue. Every other case calls deepPath
        // directly.
        if (paramMap != null && paramMap.containsKey("intercept_type") && !STY_GlobalFunc.INSTANCE.hasLogin()) {
            if ("5".equals(paramMap.get("intercept_type"))) {
                // Defer the jump until after login by handing the link to STY_NullActivity
                Activity activity = new STY_ActivityMultipleManager().getCurrentActivity();
                Intent intent = new Intent(activity, STY_NullActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("deep_path", deepPath);
                STY_SerializableMap serializableMap = new STY_SerializableMap();
                // The string map is only cast to an Object-valued map so it fits
                // STY_SerializableMap; its entries are not converted.
                serializableMap.map = (Map<String, Object>) (Map) paramMap;
                intent.putExtra("goodListMap", serializableMap);
                intent.putExtra("coupon_id", coupon_id);
                intent.putExtra("handle",handle);
                intent.putExtra("deepLinkStr",deepLinkStr);
                STY_SerializableMap deepLinkValueMap=new STY_SerializableMap();
                deepLinkValueMap.map = deepLinkValues;
                intent.putExtra("deepLinkValue",deepLinkValueMap);
                activity.startActivity(intent);
            } else {
                deepPath(deepPath, paramMap, coupon_id, handle,deepLinkStr,deepLinkValues);
            }
        } else {
            deepPath(deepPath, paramMap, coupon_id, handle,deepLinkStr,deepLinkValues);
        }
    }
    /**
     * Uses the same launch setup as the intercept path, but passes only a Toast extra.
     */
    public static void appTest(String toast){
        Activity activity = new STY_ActivityMultipleManager().getCurrentActivity();
        Intent intent = new Intent(activity, STY_NullActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Toast",toast);
        activity.startActivity(intent);
    }

    /**
     * Overload with no result notifier.
     */
    public static void deepPathHome(Context context, String url, String type, String couponId, Map<String, String> paramMap, String deepLinkStr) {
        deepPathHome(context,url,type,couponId,paramMap,deepLinkStr,null);
    }
}
