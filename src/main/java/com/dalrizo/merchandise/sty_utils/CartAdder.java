/*
 * Adds one item to the shopping cart, either on the server or in JSON lists cached in user
 * preferences, depending on login state and on the sale flag. addSkuToCart and addProductToCart
 * each build a one-item request body, then pick a path. Logged-in zero-buy SKUs go through a
 * server eligibility check. Sale items are merged into the "cartAddSaleSkuJson" preference. Other
 * logged-in items are posted through postCartWithLoginDialog or postCartWithCallback, and
 * logged-out items are merged into the "cartLoginSkuJson" preference. Outcomes go back through
 * CartResultCallback, and the public arrays are per-instance scratch state that the add methods
 * overwrite.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonArray;
import com.dalrizo.commonbase.sty_net.sty_api.STY_Api;
import com.dalrizo.commonbase.sty_net.sty_api.STY_BaseApi;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringDialogCallback;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessCallback;
import com.dalrizo.commonbase.sty_net.sty_callback.STY_StringSuccessLoginDialogCallback;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_CartNumGetUtils;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_LoginSkuKey;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一购物车添加工具类
 * 封装了登录用户和未登录用户的购物车添加逻辑
 */
public class CartAdder {

    /**
     * Receives the outcome of an add. The codes used in this class are "s" for success, "f" for
     * failure, "-203" or another nonzero server code from the zero-buy check, and "0" when that
     * check returns an object needing confirmation. The data is null except for "0" and for the
     * MATCH_SALE overflow "f", whose data carries a "msg" text.
     */
    public interface CartResultCallback {
        void onResult(String result, com.google.gson.JsonObject data);
    }

    /**
     * Sale entries being rebuilt for the "cartAddSaleSkuJson" preference. Each sale add fills it
     * with the new entry and the merged cached entries, then saves it whole.
     */
    public JSONArray saleSkuArray = new JSONArray();
    /**
     * Guest-cart entries being rebuilt for the "cartLoginSkuJson" preference. addSkuToCart resets
     * it on entry, and addProductToCart resets it only in its logged-out branch.
     */
    public JSONArray loginSkuArray = new JSONArray();
    /**
     * Serialized form of loginSkuArray as last written to the "cartLoginSkuJson" preference.
     */
    public String loginSkuJson;
    public String pendingSkuJson;

    /**
     * 从 SKU 信息组装购物车数据
     */
    public void addSkuToCart(Context context,
                             String num,
                             String skuId,
                             int inventory,
                             String activityId,
                             STY_ActivityType activityFlag,
                             Boolean zeroBuyFlag,
                             Boolean saleFlag,
                             String proId,
                             String upId,
                             STY_BaseNiceDialog dialog,
                             CartResultCallback callback) {
        // Both arrays are cleared first so entries built by a previous call on this instance are
        // not written again into either cache.
        loginSkuArray = new JSONArray();
        saleSkuArray = new JSONArray();

        // A null SKU is treated as out of stock. The user gets a toast, the dialog closes, and the
        // callback is never invoked.
        if (skuId == null) {
            STY_AppToastUtils.showShort(context.getText(R.string.sty_merchandisesty_goods_details_out_of_stock));
            if (dialog != null) dialog.dismiss();
            return;
        }

        JSONArray skuArray = new JSONArray();
        JSONObject skuObject = new JSONObject();
        JSONObject messageObject = new JSONObject();
        // skuObject is put into skuArray before "from" and "activity_id" are set, but org.json
        // stores the reference, so those later keys still appear in messageObject. "from" is "2"
        // for ZERO_BUY and MATCH_SALE and "0" for anything else.
        try {
            skuObject.put("sku_id", skuId);
            skuObject.put("quantity", num);
            skuArray.put(skuObject);
            messageObject.put("skus", skuArray);
            if (activityFlag == STY_ActivityType.ZERO_BUY || activityFlag == STY_ActivityType.MATCH_SALE) {
                skuObject.put("from", "2");
            } else {
                skuObject.put("from", "0");
            }
            if (!TextUtils.isEmpty(activityId)) {
                skuObject.put("activity_id", activityId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logged-in users take one of three branches: the zero-buy eligibility check, the local
        // sale cache, or a plain server post. Logged-out users take either the sale cache or the
        // guest cache.
        if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
            // 已登录
            if (activityFlag == STY_ActivityType.ZERO_BUY && zeroBuyFlag) {
                // 0元购限制检查
                JSONObject zeroBuyObject = new JSONObject();
                // The eligibility request carries only the SKU id and activity id; the quantity is
                // not sent.
                try {
                    zeroBuyObject.put("sku_id", skuId);
                    zeroBuyObject.put("activity_id", activityId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                STY_BaseApi.postList(STY_Api.cartCheckZeroBuy, zeroBuyObject, new STY_StringDialogCallback(context) {
                    @Override
                    public void successFul(String s) {
                        // The check's response is read as code, message (a string array) and data.
                        // Any nonzero code is handled before data is looked at.
                        com.google.gson.JsonObject response = STY_JsonUtils.StringToObject(s, com.google.gson.JsonObject.class);

                        LogUtils.wTag("asddsdsaddsaasd", response.get("code"));
                        if (response.get("code").getAsInt() != 0) {
                            JsonArray array = response.get("message").getAsJsonArray();
                            // For code -203 the first message is toasted unless this is
                            // MATCH_SALE, and "-203" is reported. The dialog is left open on this
                            // path.
                            if (response.get("code").getAsInt() == -203) {
                                if (!TextUtils.isEmpty(array.get(0).getAsString())
                                        && activityFlag != STY_ActivityType.MATCH_SALE) {
                                    STY_AppToastUtils.showLong(array.get(0).getAsString());
                                }
                                callback.onResult("-203", null);
                            } else {
                                // For other nonzero codes the callback fires only when the message
                                // array has at least one entry, with the server code as a string.
                                // The dialog is dismissed either way.
                                if (!array.isEmpty()) {
                                    if (activityFlag != STY_ActivityType.MATCH_SALE) {
                                        STY_AppToastUtils.showLong(array.get(0).getAsString());
                                    }
                                    callback.onResult(response.get("code").getAsString(), null);
                                }
                                if (dialog != null) dialog.dismiss();
                            }
                        } else if (response.get("data").isJsonArray()) {
                            // Code 0 with array data means the item was added. The dialog closes,
                            // the cart count is refreshed, and "s" is reported.
                            if (dialog != null) dialog.dismiss();
                            if (activityFlag != STY_ActivityType.MATCH_SALE) {
                                STY_CartNumGetUtils.cartNumGet(1, true);
                                STY_AppToastUtils.showLong(context.getText(R.string.sty_merchandisesty_goods_details_laundry_successful).toString());
                            } else {
                                STY_CartNumGetUtils.cartNumGet(1, false);
                            }
                            callback.onResult("s", null);
                        } else {
                            // Code 0 with object data means the server wants a confirmation. That
                            // object is returned with result "0" after adding skuId, skuNum,
                            // inventory and activityId, so the caller has what it needs to retry;
                            // the dialog stays open.
                            com.google.gson.JsonObject needsConfirm = response.get("data").getAsJsonObject();
                            needsConfirm.addProperty("skuId", skuId);
                            needsConfirm.addProperty("skuNum", num);
                            needsConfirm.addProperty("inventory", inventory);
                            needsConfirm.addProperty("activityId", activityId);
                            callback.onResult("0", needsConfirm);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // Only the base error handling runs here. The callback is not invoked when
                        // the eligibility request fails.
                        super.onError(response);
                    }
                }, null);

            } else if (saleFlag) {
                // 加购商品存入本地缓存
                String localSkuJson = STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson");
                // With no cached sale list, the new list is just this item: sku_id, quantity,
                // product_id, and "sku" taken from upId.
                if (TextUtils.isEmpty(localSkuJson)) {
                    try {
                        JSONObject saleObject = new JSONObject();
                        saleObject.put("sku_id", skuId);
                        saleObject.put("quantity", num);
                        saleObject.put("product_id", proId);
                        saleObject.put("sku", upId);
                        saleSkuArray.put(saleObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        List<STY_LoginSkuKey> localSkuList = STY_JsonUtils.JsonStringToList(
                                localSkuJson, STY_LoginSkuKey.class);
                        // check is set to 1 when the SKU is already cached. A brand-new SKU is
                        // then added as the first entry of the rebuilt list.
                        int check = 0;
                        for (int i = 0; i < localSkuList.size(); i++) {
                            if (skuId.equals(localSkuList.get(i).sku_id)) {
                                check = 1;
                            }
                        }
                        if (check == 0) {
                            JSONObject saleObject = new JSONObject();
                            saleObject.put("sku_id", skuId);
                            saleObject.put("quantity", num);
                            saleObject.put("product_id", proId);
                            saleObject.put("sku", upId);
                            saleSkuArray.put(saleObject);
                        }
                        // The cached entries are copied in their stored order, and only the
                        // matching SKU gets its quantity summed. For example, cached "2" plus num
                        // "3" gives "5"; that is kept when inventory is 5 or more and rejected
                        // when inventory is 4.
                        for (int i = 0; i < localSkuList.size(); i++) {
                            JSONObject saleObject = new JSONObject();
                            if (skuId.equals(localSkuList.get(i).sku_id)) {
                                if (STY_NumberUtils.piceInt(localSkuList.get(i).quantity)
                                        + STY_NumberUtils.piceInt(num) > inventory) {
                                    STY_AppToastUtils.showShort(context.getText(R.string.sty_merchandisesty_goods_details_out_of_stock));
                                    // Returning here writes nothing, so the stored cache stays as
                                    // it was. No callback fires and the dialog is not dismissed.
                                    return;
                                } else {
                                    saleObject.put("sku_id", localSkuList.get(i).sku_id);
                                    saleObject.put("quantity", STY_NumberUtils.piceInt(localSkuList.get(i).quantity)
                                            + STY_NumberUtils.piceInt(num) + "");
                                    saleObject.put("product_id", localSkuList.get(i).product_id);
                                    saleObject.put("sku", localSkuList.get(i).sku);
                                }
                            } else {
                                saleObject.put("sku_id", localSkuList.get(i).sku_id);
                                saleObject.put("quantity", localSkuList.get(i).quantity);
                                saleObject.put("product_id", localSkuList.get(i).product_id);
                                saleObject.put("sku", localSkuList.get(i).sku);
                            }
                            saleSkuArray.put(saleObject);
                        }
                    } catch (JSONException e) {
                        // A JSONException is only logged. Whatever saleSkuArray holds at that
                        // point is still saved below.
                        e.printStackTrace();
                    }
                }
                // The whole preference value is replaced by the rebuilt array, so the array must
                // contain every entry that should survive.
                STY_UserSPUtils.getInstance().put("cartAddSaleSkuJson", saleSkuArray.toString());
                // MATCH_SALE adds are quiet: cartNumGet gets false and no toast is shown. Every
                // other type passes true and shows the success toast.
                if (activityFlag != STY_ActivityType.MATCH_SALE) {
                    STY_CartNumGetUtils.cartNumGet(1, true);
                    STY_AppToastUtils.showLong(context.getText(R.string.sty_merchandisesty_goods_details_laundry_successful).toString());
                } else {
                    STY_CartNumGetUtils.cartNumGet(1, false);
                }
                // Success is reported synchronously because no request is made. The dialog is not
                // dismissed on this logged-in sale path.
                callback.onResult("s", null);

            } else {
                // 普通已登录购物车添加
                postCartWithLoginDialog(context, messageObject, saleFlag, activityFlag, dialog, callback);
            }
        } else {
            // 未登录
            if (saleFlag) {
                // The logged-out sale path mirrors the logged-in one and writes the same
                // preference key. Its dialog is closed by the dismiss at the end of the logged-out
                // branch.
                String localSkuJson = STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson");
                if (TextUtils.isEmpty(localSkuJson)) {
                    try {
                        JSONObject saleObject = new JSONObject();
                        saleObject.put("sku_id", skuId);
                        saleObject.put("quantity", num);
                        saleObject.put("product_id", proId);
                        saleObject.put("sku", upId);
                        saleSkuArray.put(saleObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        List<STY_LoginSkuKey> localSkuList = STY_JsonUtils.JsonStringToList(
                                localSkuJson, STY_LoginSkuKey.class);
                        int check = 0;
                        for (int i = 0; i < localSkuList.size(); i++) {
                            if (skuId.equals(localSkuList.get(i).sku_id)) {
                                check = 1;
                            }
                        }
                        if (check == 0) {
                            JSONObject saleObject = new JSONObject();
                            saleObject.put("sku_id", skuId);
                            saleObject.put("quantity", num);
                            saleObject.put("product_id", proId);
                            saleObject.put("sku", upId);
                            saleSkuArray.put(saleObject);
                        }
                        // 保留已缓存的商品
                        for (int i = 0; i < localSkuList.size(); i++) {
                            JSONObject saleObject = new JSONObject();
                            if (skuId.equals(localSkuList.get(i).sku_id)) {
                                if (STY_NumberUtils.piceInt(localSkuList.get(i).quantity)
                                        + STY_NumberUtils.piceInt(num) > inventory) {
                                    STY_AppToastUtils.showShort(context.getText(R.string.sty_merchandisesty_goods_details_out_of_stock));
                                    // This early return also skips the dialog dismiss at the end
                                    // of the logged-out branch.
                                    return;
                                } else {
                                    saleObject.put("sku_id", localSkuList.get(i).sku_id);
                                    saleObject.put("quantity", STY_NumberUtils.piceInt(localSkuList.get(i).quantity)
                                            + STY_NumberUtils.piceInt(num) + "");
                                    saleObject.put("product_id", localSkuList.get(i).product_id);
                                    saleObject.put("sku", localSkuList.get(i).sku);
                                }
                            } else {
                                saleObject.put("sku_id", localSkuList.get(i).sku_id);
                                saleObject.put("quantity", localSkuList.get(i).quantity);
                                saleObject.put("product_id", localSkuList.get(i).product_id);
                                saleObject.put("sku", localSkuList.get(i).sku);
                            }
                            saleSkuArray.put(saleObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                STY_UserSPUtils.getInstance().put("cartAddSaleSkuJson", saleSkuArray.toString());
                if (activityFlag != STY_ActivityType.MATCH_SALE) {
                    STY_CartNumGetUtils.cartNumGet(1, true);
                    STY_AppToastUtils.showLong(context.getText(R.string.sty_merchandisesty_goods_details_laundry_successful).toString());
                } else {
                    STY_CartNumGetUtils.cartNumGet(1, false);
                }
                callback.onResult("s", null);

            } else {
                // 普通未登录购物车添加
                String localSkuJson = STY_UserSPUtils.getInstance().getString("cartLoginSkuJson");
                // With no guest cache, skuObject is reused as the only entry, gaining check_status
                // "1". Because of that, the stored entry also keeps "from" and any "activity_id".
                if (TextUtils.isEmpty(localSkuJson)) {
                    try {
                        skuObject.put("sku_id", skuId);
                        skuObject.put("quantity", num);
                        skuObject.put("check_status", "1");
                        loginSkuArray.put(skuObject);
                        loginSkuJson = loginSkuArray.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    STY_UserSPUtils.getInstance().put("cartLoginSkuJson", loginSkuJson);
                    if (activityFlag != STY_ActivityType.MATCH_SALE) {
                        STY_CartNumGetUtils.cartNumGet(1, true);
                        STY_AppToastUtils.showLong(context.getText(R.string.sty_merchandisesty_goods_details_laundry_successful).toString());
                    } else {
                        STY_CartNumGetUtils.cartNumGet(1, false);
                    }
                    callback.onResult("s", null);
                } else {
                    try {
                        List<STY_LoginSkuKey> localSkuList = STY_JsonUtils.JsonStringToList(
                                localSkuJson, STY_LoginSkuKey.class);
                        // Duplicates are detected by sku_id alone. A matching entry is merged
                        // rather than appended.
                        int check = 0;
                        for (int i = 0; i < localSkuList.size(); i++) {
                            if (skuId.equals(localSkuList.get(i).sku_id)) {
                                check = 1;
                            }
                        }
                        // A new SKU goes first with check_status "1". Existing entries keep their
                        // own stored check_status.
                        if (check == 0) {
                            JSONObject existingObject = new JSONObject();
                            existingObject.put("sku_id", skuId);
                            existingObject.put("quantity", num);
                            existingObject.put("check_status", "1");
                            loginSkuArray.put(existingObject);
                        }
                        for (int i = 0; i < localSkuList.size(); i++) {
                            JSONObject existingObject = new JSONObject();
                            if (skuId.equals(localSkuList.get(i).sku_id)) {
                                // When the summed quantity would exceed inventory, MATCH_SALE
                                // callers get "f" with a "msg" text instead of a toast. Other
                                // callers get only a toast and no callback. Nothing is saved in
                                // either case.
                                if (STY_NumberUtils.piceInt(localSkuList.get(i).quantity)
                                        + STY_NumberUtils.piceInt(num) > inventory) {
                                    if (activityFlag == STY_ActivityType.MATCH_SALE) {
                                        com.google.gson.JsonObject resultData = new com.google.gson.JsonObject();
                                        resultData.addProperty("msg", context.getString(R.string.sty_merchandisesty_goods_details_out_of_stock));
                                        callback.onResult("f", resultData);
                                    } else {
                                        STY_AppToastUtils.showShort(context.getText(R.string.sty_merchandisesty_goods_details_out_of_stock));
                                    }
                                    return;
                                } else {
                                    // The list element is updated and then copied into
                                    // loginSkuArray. Only loginSkuArray is serialized and stored;
                                    // localSkuList itself is not.
                                    localSkuList.get(i).sku_id = skuId;
                                    localSkuList.get(i).quantity = STY_NumberUtils.piceInt(localSkuList.get(i).quantity)
                                            + STY_NumberUtils.piceInt(num) + "";
                                    existingObject.put("sku_id", localSkuList.get(i).sku_id);
                                    existingObject.put("quantity", localSkuList.get(i).quantity);
                                    existingObject.put("check_status", localSkuList.get(i).check_status);
                                }
                            } else {
                                existingObject.put("sku_id", localSkuList.get(i).sku_id);
                                existingObject.put("quantity", localSkuList.get(i).quantity);
                                existingObject.put("check_status", localSkuList.get(i).check_status);
                            }
                            loginSkuArray.put(existingObject);
                        }
                        // Serializing and saving come after the whole loop, so a partly merged
                        // list is never written.
                        loginSkuJson = loginSkuArray.toString();
                        LogUtils.wTag("sdadssdasddsa", loginSkuJson);
                        STY_UserSPUtils.getInstance().put("cartLoginSkuJson", loginSkuJson);
                        if (activityFlag != STY_ActivityType.MATCH_SALE) {
                            STY_CartNumGetUtils.cartNumGet(1, true);
                            STY_AppToastUtils.showLong(context.getText(R.string.sty_merchandisesty_goods_details_laundry_successful).toString());
                        } else {
                            STY_CartNumGetUtils.cartNumGet(1, false);
                        }
                        callback.onResult("s", null);
                    } catch (JSONException e) {
                        // A JSONException thrown during the merge skips the save above and reports
                        // "f".
                        e.printStackTrace();
                        callback.onResult("f", null);
                    }
                }
            }
            // Reached by every logged-out path that did not return early. This covers both sale
            // and guest adds, including the failure case.
            if (dialog != null) dialog.dismiss();
        }
    }

    /**
     * 从 Product 信息组装购物车数据
     */
    public void addProductToCart(Context context,
                                  String num,
                                  String pro,
                                  String pro_id,
                                  int inventory,
                                  String activityId,
                                  STY_ActivityType activityFlag,
                                  Boolean zeroBuyFlag,
                                  Boolean saleFlag,
                                  STY_BaseNiceDialog dialog,
                                  int tag,
                                  String sku_id,
                                  CartResultCallback callback) {
        // Both the product code and the product id are required; without them the item is reported
        // out of stock and nothing is called back.
        if (pro == null || pro_id == null) {
            STY_AppToastUtils.showShort(context.getText(R.string.sty_merchandisesty_goods_details_out_of_stock));
            if (dialog != null) dialog.dismiss();
            return;
        }

        JSONArray skuArray = new JSONArray();
        JSONObject skuObject = new JSONObject();
        JSONObject messageObject = new JSONObject();
        // The request item is keyed by product code and product id rather than SKU id. Here "from"
        // is "2" only for ZERO_BUY, so a MATCH_SALE item sends "0", unlike in addSkuToCart.
        try {
            skuObject.put("sku", pro);
            skuObject.put("product_id", pro_id);
            skuObject.put("quantity", num);
            skuArray.put(skuObject);
            messageObject.put("skus", skuArray);
            if (activityFlag == STY_ActivityType.ZERO_BUY) {
                skuObject.put("from", "2");
            } else {
                skuObject.put("from", "0");
            }
            if (!TextUtils.isEmpty(activityId)) {
                skuObject.put("activity_id", activityId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // saleFlag is not branched on in this method. Logged-out products always go to the guest
        // cache, and logged-in ones are posted to the server.
        if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
            // 已登录
            if (activityFlag == STY_ActivityType.ZERO_BUY && zeroBuyFlag) {
                // 0元购时不提交
            } else {
                // A logged-in ZERO_BUY with zeroBuyFlag set posts nothing, fires no callback and
                // leaves the dialog open. Otherwise tag 1 uses the login-dialog post, and any
                // other tag uses the plain callback post.
                if (tag == 1) {
                    postCartWithLoginDialog(context, messageObject, saleFlag, activityFlag, dialog, callback);
                } else {
                    postCartWithCallback(context, messageObject, dialog, callback);
                }
            }
        } else {
            // 未登录
            loginSkuArray = new JSONArray();
            // Only loginSkuArray is reset on this path; saleSkuArray keeps whatever an earlier
            // call left in it.
            String localSkuJson = STY_UserSPUtils.getInstance().getString("cartLoginSkuJson");
            // With no guest cache, sku_id, quantity and check_status are added onto the product
            // request object. The stored entry therefore also carries sku, product_id, from and
            // any activity_id.
            if (TextUtils.isEmpty(localSkuJson)) {
                try {
                    skuObject.put("sku_id", sku_id);
                    skuObject.put("quantity", num);
                    skuObject.put("check_status", "1");
                    loginSkuArray.put(skuObject);
                    loginSkuJson = loginSkuArray.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                STY_UserSPUtils.getInstance().put("cartLoginSkuJson", loginSkuJson);
                if (activityFlag != STY_ActivityType.MATCH_SALE) {
                    STY_CartNumGetUtils.cartNumGet(1, true);
                    STY_AppToastUtils.showLong(context.getText(R.string.sty_merchandisesty_goods_details_laundry_successful).toString());
                } else {
                    STY_CartNumGetUtils.cartNumGet(1, false);
                }
                callback.onResult("s", null);
            } else {
                try {
                    List<STY_LoginSkuKey> localSkuList = STY_JsonUtils.JsonStringToList(
                            localSkuJson, STY_LoginSkuKey.class);
                    // Guest entries are matched by the sku_id argument, not by pro. When the cache
                    // is non-empty, equals is called on sku_id, so it must be non-null there.
                    int check = 0;
                    for (int i = 0; i < localSkuList.size(); i++) {
                        if (sku_id.equals(localSkuList.get(i).sku_id)) {
                            check = 1;
                        }
                    }
                    if (check == 0) {
                        JSONObject existingObject = new JSONObject();
                        existingObject.put("sku_id", sku_id);
                        existingObject.put("quantity", num);
                        existingObject.put("check_status", "1");
                        loginSkuArray.put(existingObject);
                    }
                    for (int i = 0; i < localSkuList.size(); i++) {
                        JSONObject existingObject = new JSONObject();
                        if (sku_id.equals(localSkuList.get(i).sku_id)) {
                            // When the summed quantity would exceed inventory, the out-of-stock
                            // text is logged and toasted for every activity type, MATCH_SALE
                            // included. The method then returns with no callback and the dialog
                            // left open.
                            if (STY_NumberUtils.piceInt(localSkuList.get(i).quantity)
                                    + STY_NumberUtils.piceInt(num) > inventory) {
                                LogUtils.wTag("sty_merchandisesty_goods_details_out_of_stock",
                                        new Object[]{context.getText(R.string.sty_merchandisesty_goods_details_out_of_stock)});
                                STY_AppToastUtils.showShort(context.getText(R.string.sty_merchandisesty_goods_details_out_of_stock));
                                return;
                            } else {
                                // Summing works as in addSkuToCart: cached "1" plus num "2" is
                                // stored as "3" when inventory allows it.
                                localSkuList.get(i).sku_id = sku_id;
                                localSkuList.get(i).quantity = STY_NumberUtils.piceInt(localSkuList.get(i).quantity)
                                        + STY_NumberUtils.piceInt(num) + "";
                                existingObject.put("sku_id", localSkuList.get(i).sku_id);
                                existingObject.put("quantity", localSkuList.get(i).quantity);
                                existingObject.put("check_status", localSkuList.get(i).check_status);
                            }
                        } else {
                            existingObject.put("sku_id", localSkuList.get(i).sku_id);
                            existingObject.put("quantity", localSkuList.get(i).quantity);
                            existingObject.put("check_status", localSkuList.get(i).check_status);
                        }
                        loginSkuArray.put(existingObject);
                    }
                    loginSkuJson = loginSkuArray.toString();
                    LogUtils.wTag("sdadssdasddsa", loginSkuJson);
                    // The rebuilt guest list replaces the whole "cartLoginSkuJson" value.
                    STY_UserSPUtils.getInstance().put("cartLoginSkuJson", loginSkuJson);
                    if (activityFlag != STY_ActivityType.MATCH_SALE) {
                        STY_CartNumGetUtils.cartNumGet(1, true);
                        STY_AppToastUtils.showLong(context.getText(R.string.sty_merchandisesty_goods_details_laundry_successful).toString());
                    } else {
                        STY_CartNumGetUtils.cartNumGet(1, false);
                    }
                    callback.onResult("s", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON error during the merge reports "f" without saving. The dialog is
                    // still closed below.
                    callback.onResult("f", null);
                }
            }
            // Closes the dialog for every logged-out path that did not return early.
            if (dialog != null) dialog.dismiss();
        }
    }

    /**
     * 提交购物车（带登录弹窗）
     */
    public final void postCartWithLoginDialog(Context context,
                                               JSONObject messageObject,
                                               Boolean saleFlag,
                                               STY_ActivityType activityFlag,
                                               STY_BaseNiceDialog dialog,
                                               CartResultCallback callback) {
        // Posts the prepared body to STY_Api.cart using a login-dialog callback type, whose parsed
        // response supplies getCode and getMsg.
        STY_BaseApi.postList(STY_Api.cart, messageObject, new STY_StringSuccessLoginDialogCallback(context) {
            @Override
            public void successFul(String s) {
                // The dialog is closed before the code is checked, so it closes on both server
                // success and server rejection.
                if (dialog != null) dialog.dismiss();
                // A nonzero code shows the server's message and reports "f".
                if (getCode() != 0) {
                    STY_AppToastUtils.showLong(getMsg());
                    callback.onResult("f", null);
                } else {
                    // As in the local paths, MATCH_SALE refreshes the cart count quietly with no
                    // toast.
                    if (activityFlag != STY_ActivityType.MATCH_SALE) {
                        STY_CartNumGetUtils.cartNumGet(1, true);
                        STY_AppToastUtils.showLong(context.getText(R.string.sty_merchandisesty_goods_details_laundry_successful).toString());
                    } else {
                        STY_CartNumGetUtils.cartNumGet(1, false);
                    }
                    callback.onResult("s", null);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // A transport error runs the base handling and then reports "f". The dialog is not
                // dismissed on this path.
                super.onError(response);
                callback.onResult("f", null);
            }
        }, null);
    }

    /**
     * 提交购物车（不带登录弹窗）
     */
    public final void postCartWithCallback(Context context,
                                            JSONObject messageObject,
                                            STY_BaseNiceDialog dialog,
                                            CartResultCallback callback) {
        // Same post to STY_Api.cart, using a callback built without a context. Unlike the
        // login-dialog variant, it has no MATCH_SALE case.
        STY_BaseApi.postList(STY_Api.cart, messageObject, new STY_StringSuccessCallback() {
            @Override
            public void successFul(String s) {
                if (dialog != null) dialog.dismiss();
                // A nonzero code shows the server message and reports "f" after the dialog has
                // already been closed.
                if (getCode() != 0) {
                    STY_AppToastUtils.showLong(getMsg());
                    callback.onResult("f", null);
                } else {
                    // Success always refreshes the cart count with true and shows the success
                    // toast, whatever the activity type.
                    STY_CartNumGetUtils.cartNumGet(1, true);
                    STY_AppToastUtils.showLong(context.getText(R.string.sty_merchandisesty_goods_details_laundry_successful).toString());
                    callback.onResult("s", null);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // Transport failures run the base handling and report "f". The dialog is left as
                // it was.
                super.onError(response);
                callback.onResult("f", null);
            }
        }, null);
    }
}
