/*
 * Handles the dialog's submit button by turning the selected options and quantity into a cart
 * action. The action depends on the dialog type and the product. Each path first requires every
 * option group after the first to be marked purchased; otherwise it shows a toast naming the
 * missing group and keeps the dialog open. It then reads the marked children of details.optionMap
 * to find the SKU. Depending on the case, it posts an event, calls CartAdder with
 * AddToCartCallback, or rewrites a cart list stored in user preferences. The dialog is dismissed
 * once a branch finishes without returning early.
 */
package com.dalrizo.merchandise.sty_utils;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData;
import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalFunc;
import com.dalrizo.commonbase.sty_utils.STY_JsonUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_StringUtils;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GetTheLookCart;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionsDTO;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_LoginSkuKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.AddToCartEvent;
import events.CartUpdateEvent;
import events.GiftSelectedEvent;

public class SubmitClickListener implements View.OnClickListener {


    public final EditText text;
    public final STY_BaseNiceDialog dialog;
    public final DetailsConvertListener convertListener;

    public SubmitClickListener(DetailsConvertListener convertListener, EditText text, STY_BaseNiceDialog dialog) {
        this.convertListener = convertListener;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no option map, nothing happens, and the dialog is not dismissed either.
        if (convertListener.details.optionMap == null) {
            return;
        }
        if (convertListener.type.equals("getTheLookCart")) {
            for (int i = 0; i < convertListener.details.optionMap.size(); i++) {
                // Index 0 is never checked, so only groups from the second one on can block. The
                // toast fills UnselectName with the first unmarked group's name.
                if (i != 0 && !convertListener.details.optionMap.get(i).isPurchased) {
                    Map<String, String> params = new HashMap<>();
                    params.put("UnselectName", convertListener.details.optionMap.get(i).name);
                    STY_AppToastUtils.showLong(STY_StringUtils.replaceMessage(convertListener.context.getString(R.string.sty_merchandisesty_goods_details_please_choose), params));
                    return;
                }
            }
            // One OptionsDTO is collected for each marked child. The SKU ids, inventory and both
            // price objects are overwritten by each marked child, so the last one scanned wins.
            // The price codes come from the product's own price.
            List<STY_GetTheLookCart.SkusDTO.OptionsDTO> optionsDTOS = new ArrayList<>();
            STY_GetTheLookCart.SkusDTO.PriceDTO priceDTO = new STY_GetTheLookCart.SkusDTO.PriceDTO();
            STY_GetTheLookCart.SkusDTO.CompareAtPriceDTO compareAtPriceDTO = new STY_GetTheLookCart.SkusDTO.CompareAtPriceDTO();
            String image = "";
            for (int i = 0; i < convertListener.details.optionMap.size(); i++) {
                for (int j = 0; j < convertListener.details.optionMap.get(i).child.size(); j++) {
                    if (convertListener.details.optionMap.get(i).child.get(j).isClickType) {
                        STY_GetTheLookCart.SkusDTO.OptionsDTO optionsDTO = new STY_GetTheLookCart.SkusDTO.OptionsDTO();
                        optionsDTO.name = convertListener.details.optionMap.get(i).child.get(j).colorName;
                        optionsDTO.id = convertListener.details.optionMap.get(i).child.get(j).id;
                        optionsDTO.value_name = convertListener.details.optionMap.get(i).child.get(j).value_name;
                        optionsDTO.value_id = convertListener.details.optionMap.get(i).child.get(j).value_id;
                        optionsDTOS.add(optionsDTO);
                        convertListener.cartUtils.skuId = convertListener.details.optionMap.get(i).child.get(j).skuId;
                        convertListener.cartUtils.sku = convertListener.details.optionMap.get(i).child.get(j).sku;
                        convertListener.cartUtils.inventory = convertListener.details.optionMap.get(i).child.get(j).inventory;
                        priceDTO.price = convertListener.details.optionMap.get(i).child.get(j).special_price;
                        priceDTO.price_value = convertListener.details.optionMap.get(i).child.get(j).special_price_value;
                        priceDTO.value = convertListener.details.optionMap.get(i).child.get(j).special_price_value;
                        priceDTO.code = convertListener.details.price.code;
                        compareAtPriceDTO.price = convertListener.details.optionMap.get(i).child.get(j).origin_price;
                        compareAtPriceDTO.price_value = convertListener.details.optionMap.get(i).child.get(j).origin_price_value;
                        compareAtPriceDTO.value = convertListener.details.optionMap.get(i).child.get(j).origin_price_value;
                        compareAtPriceDTO.code = convertListener.details.price.code;
                        if (image == "") {
                            image = convertListener.details.optionMap.get(i).child.get(j).image;
                        }
                    }
                }
            }
            // The quantity is sent as the raw field text, together with the source page.
            STY_EventBusUtil.post(new AddToCartEvent(convertListener.cartUtils.skuId, text.getText().toString(), convertListener.source, convertListener.cartUtils.sku, convertListener.cartUtils.inventory, priceDTO, compareAtPriceDTO, image, optionsDTOS));
        } else if (convertListener.type.equals("CartPreferentialAdapter")) { // 加价购商品的点击事件
            for (int i = 0; i < convertListener.details.optionMap.size(); i++) {
                if (i != 0 && !convertListener.details.optionMap.get(i).isPurchased) {
                    Map<String, String> params = new HashMap<>();
                    params.put("UnselectName", convertListener.details.optionMap.get(i).name);
                    STY_AppToastUtils.showLong(STY_StringUtils.replaceMessage(convertListener.context.getString(R.string.sty_merchandisesty_goods_details_please_choose), params));
                    return;
                }
            }
            // The skuId of the last marked child is matched against details.skus to find
            // product_id and sku. With no match, both stay empty.
            String skuId = "";
            String product_id = "";
            String sku = "";
            for (int i = 0; i < convertListener.details.optionMap.size(); i++) {
                for (int j = 0; j < convertListener.details.optionMap.get(i).child.size(); j++) {
                    if (convertListener.details.optionMap.get(i).child.get(j).isClickType) {
                        skuId = convertListener.details.optionMap.get(i).child.get(j).skuId;
                    }
                }
            }
            for (int i = 0; i < convertListener.details.skus.size(); i++) {
                if (skuId.equals(convertListener.details.skus.get(i).id)) {
                    product_id = convertListener.details.skus.get(i).product_id;
                    sku = convertListener.details.skus.get(i).sku;
                }
            }
            // This branch does not touch cartUtils.
            STY_EventBusUtil.post(new GiftSelectedEvent(skuId, product_id, sku));
        } else {
            for (int i = 0; i < convertListener.details.optionMap.size(); i++) {
                if (i != 0 && !convertListener.details.optionMap.get(i).isPurchased) {
                    Map<String, String> params = new HashMap<>();
                    params.put("UnselectName", convertListener.details.optionMap.get(i).name);
                    STY_AppToastUtils.showLong(STY_StringUtils.replaceMessage(convertListener.context.getString(R.string.sty_merchandisesty_goods_details_please_choose), params));
                    return;
                }
            }
            // Copies the SKU id, code and inventory into cartUtils for the branches below; the
            // last marked child wins.
            for (int i = 0; i < convertListener.details.optionMap.size(); i++) {
                for (int j = 0; j < convertListener.details.optionMap.get(i).child.size(); j++) {
                    if (convertListener.details.optionMap.get(i).child.get(j).isClickType) {
                        convertListener.cartUtils.skuId = convertListener.details.optionMap.get(i).child.get(j).skuId;
                        convertListener.cartUtils.sku = convertListener.details.optionMap.get(i).child.get(j).sku;
                        convertListener.cartUtils.inventory = convertListener.details.optionMap.get(i).child.get(j).inventory;
                    }
                }
            }
            if (convertListener.type.equals("specialWebView")) {
                List<String> category = new ArrayList<>();
                for (STY_GoodListOptionsDTO categories : convertListener.details.categories) {
                    category.add(categories.name);
                }
                // Category names are joined with commas: names A, B and C give "A,B,C", and no
                // categories give "".
                String categoryActual = "";
                for (int i = 0; i < category.size(); i++) {
                    if (i == category.size() - 1) {
                        categoryActual += category.get(i);
                    } else {
                        categoryActual += category.get(i) + ",";
                    }
                }
                // The click trace uses the prices last stored in cartUtils and the raw quantity
                // text.
                Map<String, Object> prodProperty = new HashMap<>();
                prodProperty.put("original_price", convertListener.cartUtils.originalPrice);
                prodProperty.put("price", convertListener.cartUtils.specialPrice);
                prodProperty.put("category", categoryActual);
                prodProperty.put("brand", "DALRIZO");
                prodProperty.put("quantity", text.getText().toString());
                Map<String, String> ext = new HashMap<>();
                ext.put("bussiness", TraceBussiness.product.getValue());
                ext.put("page_id", "page_activity_topic_app");
                ext.put("page_name", "page_activity_topic_app");
                ext.put("page_module", "collection");
                ext.put("rank", "1");
                ext.put("event_id", "click_add_to_cart");
                ext.put("object_type", "product");
                ext.put("object_id", convertListener.details.id);
                ext.put("object_type2", "sku");
                // Same rule as in AddToCartCallback: an empty object_id2 when there is no default
                // SKU code.
                if (convertListener.details.defaultSku != null && convertListener.details.defaultSku.sku != null) {
                    ext.put("object_id2", convertListener.details.defaultSku.sku);
                } else {
                    ext.put("object_id2", "");
                }
                STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.product_PAGE_product_add, prodProperty, TraceDpType.ORDER_DETAIL_DP, TraceLogType.EVENT, TraceEventType.BEHAVIOR, ext);
                // AppsFlyer add-to-cart event. After it, CartAdder adds the SKU using the
                // skuId and the inventory copied above, and AddToCartCallback reports the
                // result.
                Map<String, Object> data = new HashMap<>();
                data.put("af_price", convertListener.cartUtils.specialPrice);
                data.put("af_content_id", convertListener.details.id);
                data.put("af_content_type", categoryActual);
                data.put("af_currency", STY_CommonSettingsData.INSTANCE.getCurrencyCode());
                data.put("af_quantity",text.getText().toString());
                data.put("app_stty", STY_UserSPUtils.getInstance().getString("APP_SITE"));
                data.put("app_ccty", STY_UserSPUtils.getInstance().getString("APP_Country"));
                STY_AppsFlyerPlugin.INSTANCE.logEvent("af_add_to_cart",data);
                // 这是快速下单的接口
                new CartAdder().addSkuToCart(
                        convertListener.context,
                        text.getText().toString(),
                        convertListener.cartUtils.skuId,
                        convertListener.cartUtils.inventory,
                        "",
                        STY_ActivityType.NORMAL,
                        false,
                        false,
                        convertListener.extra1,
                        convertListener.extra2,
                        dialog,
                        new AddToCartCallback(this)
                );
            } else if (convertListener.details.addSale) {
                // For add-sale products the cart is a JSON list stored under cartAddSaleSkuJson.
                // The entry for originalSkuId is switched to the new SKU and quantity, then
                // entries with the same SKU are merged.
                JSONArray jsonArray = new JSONArray();
                try {
                    List<STY_LoginSkuKey> list = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartAddSaleSkuJson"), STY_LoginSkuKey.class);
                    for (int i = 0; i < list.size(); i++) {
                        // Each entry whose sku_id equals originalSkuId is rewritten. Its
                        // product_id is kept.
                        if (list.get(i).sku_id.equals(convertListener.originalSkuId)) {
                            list.get(i).sku_id = convertListener.cartUtils.skuId;
                            list.get(i).quantity = text.getText().toString();
                            list.get(i).sku = convertListener.cartUtils.sku;
                        }
                    }
                    // For each pair with the same sku_id, the later entry's quantity is added to
                    // the earlier one and the later entry is removed. The j-- stops the element
                    // that moves into slot j from being skipped. For example, [A:2, B:1, A:3]
                    // becomes [A:5, B:1].
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = i + 1; j < list.size(); j++) {
                            if (list.get(i).sku_id.equals(list.get(j).sku_id)) {
                                list.get(i).quantity = STY_NumberUtils.piceInt(list.get(i).quantity) + STY_NumberUtils.piceInt(list.get(j).quantity) + "";
                                list.remove(j);
                                j--;
                            }
                        }
                    }
                    // A new JSONArray is built from the merged list and replaces the stored
                    // string.
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("sku_id", list.get(i).sku_id);
                        jsonObject.put("quantity", list.get(i).quantity);
                        jsonObject.put("sku", list.get(i).sku);
                        jsonObject.put("product_id", list.get(i).product_id);
                        jsonArray.put(jsonObject);
                    }
                    STY_UserSPUtils.getInstance().put("cartAddSaleSkuJson", jsonArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                STY_EventBusUtil.post(new CartUpdateEvent("", "", "", "", true));
            } else if (STY_GlobalFunc.INSTANCE.getLoginStatus()) {
                // For a logged-in user, the event carries the new SKU id, the quantity text,
                // checkStatus and the source. Nothing is stored locally.
                STY_EventBusUtil.post(new CartUpdateEvent(convertListener.cartUtils.skuId, text.getText().toString(), convertListener.checkStatus, convertListener.source));
            } else {
                // A guest cart gets the same rewrite and merge as the add-sale path, but on
                // cartLoginSkuJson. It sets check_status instead of sku and stores only sku_id,
                // quantity and check_status.
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonAttr1 = new JSONArray();
                try {
                    List<STY_LoginSkuKey> list = STY_JsonUtils.JsonStringToList(STY_UserSPUtils.getInstance().getString("cartLoginSkuJson"), STY_LoginSkuKey.class);
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).sku_id.equals(convertListener.originalSkuId)) {
                            list.get(i).sku_id = convertListener.cartUtils.skuId;
                            list.get(i).quantity = text.getText().toString();
                            list.get(i).check_status = convertListener.checkStatus;
                        } else {
                            list.get(i).sku_id = list.get(i).sku_id;
                            list.get(i).quantity = list.get(i).quantity;
                            list.get(i).check_status = list.get(i).check_status;
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = i + 1; j < list.size(); j++) {
                            if (list.get(i).sku_id.equals(list.get(j).sku_id)) {
                                list.get(i).quantity = STY_NumberUtils.piceInt(list.get(i).quantity) + STY_NumberUtils.piceInt(list.get(j).quantity) + "";
                                list.remove(j);
                                j--;
                            }
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        jsonObject = new JSONObject();
                        jsonObject.put("sku_id", list.get(i).sku_id);
                        jsonObject.put("quantity", list.get(i).quantity);
                        jsonObject.put("check_status", list.get(i).check_status);
                        jsonAttr1.put(jsonObject);
                    }
                    LogUtils.wTag("32443433453545", jsonAttr1.toString());
                    STY_UserSPUtils.getInstance().put("cartLoginSkuJson", jsonAttr1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                STY_EventBusUtil.post(new CartUpdateEvent("", "", "", ""));
            }
        }
        // Reached by every branch that did not return early, so each submit that gets past the
        // selection checks closes the dialog here.
        dialog.dismiss();
    }
}
