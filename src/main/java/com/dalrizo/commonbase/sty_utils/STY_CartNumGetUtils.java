/*
 * Asks the server for the current cart and turns the reply into an item count, which is saved in
 * preferences under "cartNum" and posted as a CartCountEvent. The request body is built from SKU
 * lists cached in preferences. The add-on sale SKUs are sent in both login states, and a
 * logged-out user also sends the locally saved cart SKUs. In the callback, the add-on sale tips
 * and ok flag are saved as well. When type is 1, every returned item is also reported through
 * StreamSdk.
 */
package com.dalrizo.commonbase.sty_utils;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.sty_model.STY_CartNum;
import com.dalrizo.commonbase.sty_model.STY_LoginSkuKey;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback;

import app.stream.StreamSdk;

import app.tracking.CartPayload;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.CartCountEvent;

public class STY_CartNumGetUtils {
    /**
     * type 1 also reports the cart to StreamSdk. If updateCartNum is false, cartNum and the event
     * are left alone when the reply has items, but an empty reply still resets the count to 0.
     */
    public static void cartNumGet(int type,boolean updateCartNum) {
        JSONArray array_skus = new JSONArray();
        JSONObject json = new JSONObject();
        List<STY_LoginSkuKey> dataList = new ArrayList<STY_LoginSkuKey>();
        JSONArray array_tem = new JSONArray();
        try {
            // If the cached JSON is empty, array_tem stays empty and add_sale_skus is still sent
            // as an empty array.
            if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"))) {
                dataList = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"), STY_LoginSkuKey.class);
                for (int i=0;i<dataList.size();i++){
                    JSONObject js = new JSONObject();
                    js.put("sku_id",dataList.get(i).sku_id);
                    js.put("quantity",dataList.get(i).quantity);
                    js.put("sku",dataList.get(i).sku);
                    js.put("product_id",dataList.get(i).product_id);
                    array_tem.put(js);
                }
            }
            json.put("add_sale_skus", array_tem);

            // When logged in, the body carries the account email instead of a local SKU list.
            if(STY_GlobalFunc.INSTANCE.getLoginStatus()){
                json.put("from_cart","1");
                json.put("login_status","1");
                json.put("email",STY_GlobalFunc.INSTANCE.getAccountEmail());
            }else {
                // When logged out, the locally saved cart SKUs and their check_status values go
                // into skus.
                if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"))) {
                    dataList = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
                    for (int i=0;i<dataList.size();i++){
                        JSONObject js = new JSONObject();
                        js.put("sku_id",dataList.get(i).sku_id);
                        js.put("quantity",dataList.get(i).quantity);
                        js.put("check_status",dataList.get(i).check_status);
                        array_skus.put(js);
                    }

                }

                if (!StringUtils.isEmpty(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"))) {
                    // array_tem is rebuilt from scratch, so the add-on entries collected in the
                    // first pass are not appended a second time.
                    array_tem = new JSONArray();
                    dataList = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"), STY_LoginSkuKey.class);
                    for (int i=0;i<dataList.size();i++){
                        JSONObject js = new JSONObject();
                        js.put("sku_id",dataList.get(i).sku_id);
                        js.put("quantity",dataList.get(i).quantity);
                        js.put("sku",dataList.get(i).sku);
                        js.put("product_id",dataList.get(i).product_id);
                        array_tem.put(js);
                    }

                }
                json.put("skus", array_skus);
                json.put("add_sale_skus", array_tem);
                json.put("from_cart","0");
                json.put("login_status","0");
                json.put("need_group", true);
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        STY_BaseApi.postList(STY_Api.cartBuyGiftCheckout, json, new STY_StringSuccessCallback() {
            @Override
            public void successFul(String response) {
               // An empty JSON object means there is no cart, so the count is reset to 0 whatever
               // updateCartNum says.
               if("{}".equals(response)){
                   STY_EventBusUtil.post(new CartCountEvent(0));
                   STY_UserSPUtils.getInstance().put("cartNum", "0");
               }else {
                   STY_CartNum model = STY_JsonUtils.StringToObject(response, STY_CartNum.class);
                   // The tips and ok flag are overwritten with empty or false when absent, so
                   // values from an earlier reply do not linger.
                   if (model.add_sale_info!=null&&model.add_sale_info.condition_tips!=null){
                       STY_UserSPUtils.getInstance().put("add_sale_info", model.add_sale_info.condition_tips);
                   }else {
                       STY_UserSPUtils.getInstance().put("add_sale_info", "");
                   }
                   if(model.add_sale_info!=null){
                       STY_UserSPUtils.getInstance().put("add_sale_info_ok", model.add_sale_info.ok);
                   }else {
                       STY_UserSPUtils.getInstance().put("add_sale_info_ok", false);
                   }

                   if (model.skus != null && model.skus.size() != 0) {
                       // buyPrice adds up item quantities, not prices, and the total becomes the
                       // cart count.
                       int buyPrice = 0;
                       CartPayload cartPayload = new CartPayload();
                       for (STY_CartNum.SkusDTO skusItem : model.skus) {
                           if(type==1){
                               JSONObject imgJsonObject = new JSONObject();
                               try {
                                   imgJsonObject.put("sku", skusItem.sku);
                               } catch (JSONException e) {
                               }
                               LogUtils.wTag("DSdsadsdddsa",   STY_GlobalVariable.INSTANCE.getUrlHeard()+ skusItem.image);
                               // The price is sent in cents as the parsed price times 100,
                               // rounded; 12.34 times 100 is 1233.9999999999998, which rounds to
                               // 1234.
                               cartPayload.addItem(STY_GlobalVariable.INSTANCE.getUrlHeard() + skusItem.image, skusItem.product.name, skusItem.product.id, skusItem.id, (int) Math.round(STY_NumberUtils.piceDouble(skusItem.price.price_value)*100), skusItem.quantity, imgJsonObject);
                           }
                           // Only sellable items are counted: the item and product status must
                           // both be "1" and stock must cover the quantity. For example,
                           // quantities 2 (in stock) and 3 (stock 1) give 2.
                           if ("1".equals(skusItem.status) && "1".equals(skusItem.product.status) && skusItem.inventory >= skusItem.quantity) {
                               buyPrice += skusItem.quantity;
                           }
                           LogUtils.wTag("DSdsadssa", buyPrice);
                       }

                       // Add-on sale quantities are added only when the server reports the add-on
                       // condition as met.
                       if (model.add_sale_info!=null&&model.add_sale_info.ok && model.add_sale_skus != null && !model.add_sale_skus.isEmpty()) {
                           for (STY_CartNum.SkusDTO skusItem : model.add_sale_skus) {
                               buyPrice += skusItem.quantity;
                           }
                       }
                       if(type==1){
                           //加入购物车
                            StreamSdk.reportCart(cartPayload);
                       }
                       if (updateCartNum){
                           STY_UserSPUtils.getInstance().put("cartNum", buyPrice + "");
                           STY_EventBusUtil.post(new CartCountEvent(buyPrice));
                       }
                   }else {
                       // A reply with no items resets the count to 0 even when updateCartNum is
                       // false.
                       STY_UserSPUtils.getInstance().put("cartNum", "0");
                       STY_EventBusUtil.post(new CartCountEvent(0));
                   }
               }


            }
        }, null);
    }
}
