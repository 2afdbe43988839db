/*
 * Builds a checkout request from the given cart SKUs, plus add-on-sale SKUs read from the
 * "cartAddSaleSkuJson" user preference, and posts it to the gift-checkout endpoint. The response
 * handler merges the returned SKUs with any add-on SKUs the server approved. If `editTaoBao` is
 * true, the merged list goes straight to the "/cart/cartCheckout" page. Otherwise it goes there
 * only when a saved address list is non-empty, and opens the address-add page when it is empty.
 * The public `addSaleSkuList` field is the only state kept between calls, and each call overwrites
 * it when the preference is set.
 */
package com.dalrizo.cartcomponent.sty_utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalrizo.cartcomponent.sty_cartUi.sty_model.STY_Cart;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessDialogCallback;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUriConversion;
import com.dalrizo.commonbase.sty_utils.STY_ARouterUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_ListDataSaveUtil;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_LoginSkuKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartCheckoutHelper {
    /**
     * Replaced with the list parsed from the "cartAddSaleSkuJson" preference whenever that
     * preference is non-empty; otherwise it keeps whatever an earlier call left in it.
     */
    public List<STY_LoginSkuKey> addSaleSkuList = new ArrayList<>();

    public void goToCheckout(Activity activity, Context context, List<STY_Cart.SkusDTO> skusDTO, String cartCheckoutGiftSku, Boolean editTaoBao) {
        JSONArray skuJsonArray = new JSONArray();
        JSONObject skuJsonObject = new JSONObject();
        JSONArray addSaleJsonArray = new JSONArray();
        try {
            // Each cart SKU becomes {quantity, sku_id, check_status}. check_status is the string
            // "1" only when the item's status equals 1, and "0" for any other value, such as 0 or
            // 2.
            for (int i = 0; i < skusDTO.size(); i++) {
                JSONObject sonJsonObject = new JSONObject();
                sonJsonObject.put("quantity", skusDTO.get(i).quantity);
                sonJsonObject.put("sku_id", skusDTO.get(i).id);
                if (skusDTO.get(i).check_status == 1) {
                    sonJsonObject.put("check_status", "1");
                } else {
                    sonJsonObject.put("check_status", "0");
                }
                skuJsonArray.put(sonJsonObject);
            }

            // Add-on SKUs are not taken from `skusDTO`; they come only from the stored JSON, and
            // each carries sku_id, quantity, sku and product_id.
            if (!TextUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"))) {
                addSaleSkuList = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"), STY_LoginSkuKey.class);
                for (int i = 0; i < addSaleSkuList.size(); i++) {
                    JSONObject sonJsonObject = new JSONObject();
                    sonJsonObject.put("sku_id", addSaleSkuList.get(i).sku_id);
                    sonJsonObject.put("quantity", addSaleSkuList.get(i).quantity);
                    sonJsonObject.put("sku", addSaleSkuList.get(i).sku);
                    sonJsonObject.put("product_id", addSaleSkuList.get(i).product_id);
                    addSaleJsonArray.put(sonJsonObject);
                }
            }
            skuJsonObject.put("skus", skuJsonArray);
            skuJsonObject.put("add_sale_skus", addSaleJsonArray);
            skuJsonObject.put("from_cart", "1");
            // gift_sku is sent only when non-empty, so a null or "" gift SKU leaves the key out
            // entirely.
            if (!TextUtils.isEmpty(cartCheckoutGiftSku)) { //赠品sku
                skuJsonObject.put("gift_sku", cartCheckoutGiftSku);
            }
            if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                skuJsonObject.put("login_status", "1");
            } else {
                skuJsonObject.put("login_status", "0");
            }
            // For a logged-out user, only the plain cart SKU array is saved under
            // "cartPaySuccessLoginSkuJson". Add-on and gift SKUs are not part of what is stored.
            if (!STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                STY_UserSPUtils.getInstance().put("cartPaySuccessLoginSkuJson", skuJsonArray.toString());
            }
            skuJsonObject.put("need_group", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //网络请求
        STY_BaseApi.postList(STY_Api.cartBuyGiftCheckout, skuJsonObject, new STY_StringSuccessDialogCallback(activity, context) {
            @Override
            public void successFul(String resultJson) {
                STY_Cart cart = STY_JsonUtils.StringToObject(resultJson, STY_Cart.class);
                // When the response has no skus, or an empty list, nothing navigates.
                if (cart.skus != null && cart.skus.size() > 0) {
                    ArrayList skus = new ArrayList<>();
                    skus.addAll(cart.skus);
                    // Add-on SKUs are appended only when add_sale_info exists and its ok flag is
                    // true. Each is tagged type_name "add_sale" so that it stays distinguishable
                    // inside the mixed raw list.
                    if (cart.add_sale_info != null && cart.add_sale_info.ok) {
                        if (cart.add_sale_skus != null && !cart.add_sale_skus.isEmpty()) {
                            for (STY_Cart.SkusDTO skusDTO : cart.add_sale_skus) {
                                skusDTO.type_name = "add_sale";
                            }
                            skus.addAll(cart.add_sale_skus);
                        }
                    }
                    // With editTaoBao set, the saved-address check is skipped and the checkout
                    // page always opens.
                    if (editTaoBao) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("cartCheckoutSkus", skus);
                        map.put("cartCheckoutGiftSku", cartCheckoutGiftSku);
                        STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/cart/cartCheckout"), "param", map);
                    } else {
                        STY_ListDataSaveUtil mDataSave;
                        mDataSave = new STY_ListDataSaveUtil(context,
                                "listDataSave");
                        // Reads the "listDataSaveData" list from the "listDataSave" store; any
                        // entry at all counts as having an address.
                        if (mDataSave.getDataList("listDataSaveData").size() > 0) {//获取地址列表
                            Map<String, Object> map = new HashMap<>();
                            map.put("cartCheckoutSkus", skus);
                            map.put("cartCheckoutGiftSku", cartCheckoutGiftSku);
                            STY_ARouterUtil.schemeUrlActivity(STY_ARouterUriConversion.conversion("/cart/cartCheckout"), "param", map);
                        } else { //无地址进入新增地址页面
                            // With no saved address, the address editor opens in add mode and
                            // carries the same merged SKU list and gift SKU as extras.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/addressEdit").withSerializable("cartCheckoutSkus", skus).withString("cartCheckoutGiftSku", cartCheckoutGiftSku).withInt("addressType", STY_GlobalVariable.Address.AddAddress.getValue()).navigation();
                        }
                    }
                }
            }
        }, null);
    }
}
