/*
 * Reacts to the status string that CartAdder returns. For zero-buy activities, "-1" posts a
 * ZeroBuyEvent, and "0" or "-203" builds a zero-buy item from the product and the selected SKU and
 * opens the zero-buy cart dialog. Separately, "s" or "0" posts the normal-buy and fly-to-cart
 * animation events. Whatever the status, it then records the add-to-cart with the SDK tracker, the
 * trace log (including the status) and a Firebase event. outer.outer is the dialog's convert
 * listener, and outer is the click listener that holds the quantity field and the dialog.
 */
package com.dalrizo.merchandise.sty_utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.JsonObject;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_Tools;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodsDetails;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ZeroBuyItem;
import com.dalrizo.thirdPartyPlatform.firebase.AnalyticsLogger;
import com.dalrizo.thirdPartyPlatform.firebase.FireBaseDataSerializer;

import java.util.HashMap;
import java.util.Map;

import events.AddCartAnimationEvent;
import events.NormalBuyEvent;

import app.model.collection.ZeroBuyEvent;

public class AddToCartResultCallback implements CartAdder.CartResultCallback {
    public AddToCartResultCallback(AddToCartClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(String status, JsonObject skuData) {
        //商品图高度，缺少宽高时按 166:223 计算
        int imageHeightDivide = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41.0F)) / 2 * 223 / 166;
        // The product's own dimensions replace the default ratio only when both strings are
        // non-empty and neither is "0", which keeps a literal zero width out of the divisor.
        if (!TextUtils.isEmpty(outer.outer.dto.image_width) && !outer.outer.dto.image_width.equals("0")
                && !TextUtils.isEmpty(outer.outer.dto.image_height) && !outer.outer.dto.image_height.equals("0")) {
            imageHeightDivide = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(41.0F)) / 2 * STY_NumberUtils.piceInt(outer.outer.dto.image_height) / STY_NumberUtils.piceInt(outer.outer.dto.image_width);
        }
        if (outer.outer.activityType == STY_ActivityType.ZERO_BUY) {
            if ("-1".equals(status)) {
                STY_EventBusUtil.post(new ZeroBuyEvent(true, outer.outer.pageType, outer.dialog));
            } else if ("0".equals(status) || "-203".equals(status)) {
                STY_GoodsDetails goodsDetails = new GoodListDataConverter().toGoodsDetails(outer.outer.dto);
                ZeroBuyItemUtils zeroBuyItemUtils = new ZeroBuyItemUtils();
                STY_ZeroBuyItem zeroBuyItem = zeroBuyItemUtils.buildZeroBuyItem(goodsDetails, outer.outer.utils.skuId);
                // The built item is then given the result status, the chosen SKU, the current
                // quantity text, the selected inventory and the activity id.
                zeroBuyItem.status = status;
                zeroBuyItem.skuId = outer.outer.utils.skuId;
                zeroBuyItem.skuNum = outer.quantityEdit.getText().toString();
                zeroBuyItem.inventory = outer.outer.utils.selectedInventory;
                zeroBuyItem.activityId = outer.outer.activityId;
                //显示0元购购物车弹框
                STY_ZeroBuyCartDialogUtils zeroBuyDialogUtils = new STY_ZeroBuyCartDialogUtils();
                // imageHeightDivide is handed to the dialog callback so the animation it may post
                // later uses the same height as the normal path.
                zeroBuyDialogUtils.showZeroBuyCartDialog(
                    outer.outer.context,
                    outer.outer.fragmentManager,
                    zeroBuyItem,
                    null,
                    new ZeroBuyDialogCallback(this, imageHeightDivide)
                );
            }
        }
        // On success the cart badge event, the onesignalCart hook and the fly-to-cart animation
        // fire. The animation uses the URL header plus the selected image path, starting from
        // wishView at the caller's coordinates.
        if ("s".equals(status) || "0".equals(status)) {
            STY_EventBusUtil.post(new NormalBuyEvent(true, 1));
            STY_Tools.INSTANCE.onesignalCart(outer.outer.utils.skuId, outer.outer.context);
            STY_EventBusUtil.post(new AddCartAnimationEvent(
                STY_GlobalVariable.INSTANCE.getUrlHeard() + outer.outer.utils.selectedImageUrl,
                outer.outer.wishView,
                outer.outer.locationX,
                outer.outer.locationY,
                imageHeightDivide
            ));
        }
        // Runs for every status, failures included.
        STY_ForterSDK_Track.INSTANCE.addToCart(outer.outer.dto.id);
        Map<String, String> map = new HashMap<>();
        map.put("original_price", outer.outer.utils.originPrice);
        map.put("price", outer.outer.utils.price);
        // Unlike the click event, category here is product_basic_category rather than the joined
        // category names.
        map.put("category", outer.outer.dto.product_basic_category);
        map.put("brand", "DALRIZO");
        map.put("quantity", outer.quantityEdit.getText().toString());
        map.put("status", status);
        if (outer.outer.pageType == STY_ActivityPageType.GOODSDETAILS
                && !TextUtils.isEmpty(outer.outer.parentProductId)) {
            map.put("parent_product_id", outer.outer.parentProductId);
        }
        Map<String, Object> inMap = new HashMap<>();
        inMap.putAll(outer.outer.trackMap);
        inMap.put("object_type", "product");
        inMap.put("object_id", outer.outer.dto.id.toString());
        inMap.put("object_type2", "sku");
        inMap.put("object_id2", outer.outer.dto);
        inMap.put("event_id", "add_to_cart_result");
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(
            TraceType.CLICK,
            TraceEvent.PRODUCT_QUICK_SHOP_BTN,
            map,
            outer.outer.traceDpType,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,
            inMap
        );
        // Any exception while building, serializing or logging the Firebase event is swallowed, so
        // the callback still finishes normally.
        try {
            // 初始化组件
            AnalyticsLogger analyticsLogger = new AnalyticsLogger();
            FireBaseDataSerializer serializer = new FireBaseDataSerializer();
            FireBaseDataUtils fireBaseDataUtils = new FireBaseDataUtils();
            // 构建事件数据并记录
            analyticsLogger.logEvent("add_to_cart", serializer.toJson(fireBaseDataUtils.buildSingleItemEvent(
                outer.outer.utils.price,
                outer.outer.dto.name,
                outer.outer.utils.skuId,
                outer.quantityEdit.getText().toString()
            )));
        } catch (Exception ignored) {
        }
    }

    /**
     * Click listener that created this callback; gives access to the dialog, the quantity field
     * and, through its own outer, the selection state.
     */
    public final AddToCartClickListener outer;
}
