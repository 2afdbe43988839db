/*
 * Builds a checkout request describing the current cart, posts it to the cart buy-gift checkout
 * endpoint, and reconciles the answer with a caller-supplied list of cart items. Logged-in users
 * are identified by account email; guests send SKU lists previously saved in STY_UserSPUtils. When
 * the server answers, the stored cart count may be reset to zero and a CartCountEvent posted, and
 * supplied items the server did not report back are added again one by one through CartAdder.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;

import com.dalrizo.commonbase.sty_model.STY_CartNum;
import com.dalrizo.commonbase.sty_model.STY_LoginSkuKey;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;

import java.util.ArrayList;
import java.util.List;

import cart.CartItem;
import com.blankj.utilcode.util.StringUtils;
import events.CartCountEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartCheckoutUtils {
    /**
     * cartItems must be non-null because the callback indexes it, and appContext is only passed on
     * to CartAdder; the method returns at once and reconciliation runs later in the request
     * callback.
     */
    public static void checkoutCart(Context appContext,List<CartItem> cartItems) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArray_add = new JSONArray();
        List<STY_LoginSkuKey> loginSkuList = new ArrayList<>();
        try {
            // The logged-in branch sends only the two flags and the email, so the request carries
            // no SKU arrays at all.
            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                jsonObject.put("from_cart", "1");
                jsonObject.put("login_status", "1");
                jsonObject.put("email", STY_GlobalFunc.INSTANCE.getAccountEmail());
            } else {
                // Guest SKUs come from the stored cartLoginSkuJson list, each becoming an object
                // with sku_id, quantity and check_status; an empty stored string leaves the skus
                // array empty but it is still sent.
                if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                    loginSkuList = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
                    for (int i = 0; i < loginSkuList.size(); i++) {
                        JSONObject jsonObject_sku = new JSONObject();
                        jsonObject_sku.put("sku_id", loginSkuList.get(i).sku_id);
                        jsonObject_sku.put("quantity", loginSkuList.get(i).quantity);
                        jsonObject_sku.put("check_status", loginSkuList.get(i).check_status);
                        jsonArray.put(jsonObject_sku);
                    }
                }
                // loginSkuList is reused for the cartAddSaleSkuJson list; these entries carry sku
                // and product_id instead of check_status and go into the separate add_sale_skus
                // array.
                if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"))) {
                    loginSkuList = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"), STY_LoginSkuKey.class);
                    for (int i = 0; i < loginSkuList.size(); i++) {
                        JSONObject jsonObject_sku = new JSONObject();
                        jsonObject_sku.put("sku_id", loginSkuList.get(i).sku_id);
                        jsonObject_sku.put("quantity", loginSkuList.get(i).quantity);
                        jsonObject_sku.put("sku", loginSkuList.get(i).sku);
                        jsonObject_sku.put("product_id", loginSkuList.get(i).product_id);
                        jsonArray_add.put(jsonObject_sku);
                    }
                }
                // For guests both arrays are attached even when empty, together with from_cart 0
                // and need_group true.
                jsonObject.put("skus", jsonArray);
                jsonObject.put("add_sale_skus", jsonArray_add);
                jsonObject.put("from_cart", "0");
                jsonObject.put("login_status", "0");
                jsonObject.put("need_group", true);
            }
        } catch (JSONException e) {
            // A JSONException is only logged; the request below is still posted with whatever
            // fields were put before it.
            e.printStackTrace();
        }
        // The last argument to postList is null, and all reconciliation happens inside successFul.
        STY_BaseApi.postList(STY_Api.cartBuyGiftCheckout, jsonObject, new STY_StringSuccessCallback() {
            @Override
            public void successFul(String data) {
                // An empty object clears the count to 0 in storage and through CartCountEvent, and
                // in this case no items are re-added.
                if("{}".equals(data)){
                    STY_EventBusUtil.post(new CartCountEvent(0));
                    STY_UserSPUtils.getInstance().put("cartNum","0");
                }else{
                    // Otherwise the body is parsed as STY_CartNum; a missing or empty skus list
                    // zeroes the count the same way before the re-add loop.
                    STY_CartNum cartNum = STY_JsonUtils.StringToObject(data, STY_CartNum.class);
                    if(cartNum.skus == null || cartNum.skus.size() == 0){
                        STY_UserSPUtils.getInstance().put("cartNum","0");
                        STY_EventBusUtil.post(new CartCountEvent(0));
                        // With no SKUs returned, every supplied item that has SKU JSON is re-added
                        // with its quantity as a string and its extra info; items without SKU JSON
                        // are skipped, and an item lacking a sku key is skipped through the
                        // ignored JSONException.
                        for (int i = 0; i < cartItems.size(); i++) {
                            JSONObject jsonObject = cartItems.get(i).getSkuJson();
                            if(jsonObject!=null){
                                try {
                                    // The CartAdder result is ignored, so a failed re-add is not
                                    // reported anywhere here.
                                    new CartAdder().addProductToCart(appContext,""+cartItems.get(i).getQuantity(),jsonObject.getString("sku"),cartItems.get(i).getProductId(),0,"", STY_ActivityType.NORMAL,false,false,null,2,cartItems.get(i).getExtraInfo(), new CartAdder.CartResultCallback() {
                                        @Override
                                        public void onResult(String errorMsg, com.google.gson.JsonObject result) {

                                        }
                                    });
                                } catch (JSONException e) {

                                }
                            }
                        }
                    }else{
                        // With SKUs returned, an item is re-added only if no returned SKU matches
                        // both its sku string and its product id; for example item sku A with
                        // product 7 is skipped when A/7 comes back, but re-added if only A/8 does.
                        // The stored count is not changed on this path.
                        for (int i = 0; i < cartItems.size(); i++) {
                            boolean re = true;
                            for(STY_CartNum.SkusDTO chcek : cartNum.skus){
                                try {
                                    // An item with null SKU JSON never matches, so re stays true,
                                    // and the null check below then skips it.
                                    if(cartItems.get(i).getSkuJson() != null && chcek.sku.equals(cartItems.get(i).getSkuJson().getString("sku")) && chcek.product.id.equals(cartItems.get(i).getProductId())){
                                        re = false;
                                        break;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            if(re) {
                                JSONObject jsonObject = cartItems.get(i).getSkuJson();
                                if (jsonObject != null) {
                                    try {
                                        new CartAdder().addProductToCart(appContext, "" + cartItems.get(i).getQuantity(), jsonObject.getString("sku"), cartItems.get(i).getProductId(), 0, "", STY_ActivityType.NORMAL, false, false, null, 2, cartItems.get(i).getExtraInfo(), new CartAdder.CartResultCallback() {

                                            @Override
                                            public void onResult(String errorMsg2, com.google.gson.JsonObject result2) {

                                            }
                                        });
                                    } catch (JSONException e) {

                                    }
                                }
                            }
                        }
                    }
                }
            }
        },null);
    }
}
