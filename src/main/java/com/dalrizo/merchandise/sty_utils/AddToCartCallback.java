/*
 * Reports the result of a quick add-to-cart that SubmitClickListener starts. onResult reads the
 * dialog state through the submit listener's DetailsConvertListener: the original SKU id, the
 * product details, the prices last stored in the shared cart utils, and the quantity text. On
 * success it first sends a push-tag call. Whatever the status, it then posts a cart refresh event,
 * sends a tracking call, and sends a trace event whose properties include the status.
 */
package com.dalrizo.merchandise.sty_utils;

import com.dalrizo.commonbase.sty_logevent.entity.TraceBussiness;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceDpType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_ForterSDK_Track;
import com.dalrizo.commonbase.sty_utils.STY_Tools;

import java.util.HashMap;
import java.util.Map;

import events.CartRefreshEvent;

public class AddToCartCallback implements CartAdder.CartResultCallback {

    /**
     * Gives access to the quantity field, and through its convertListener to the product details,
     * the context and the shared cart utils.
     */
    public final SubmitClickListener submitListener;

    @Override
    public void onResult(String status, com.google.gson.JsonObject json) {
        DetailsConvertListener convertListener = submitListener.convertListener;
        // Only the status values "s" and "0" are treated as success here. Any other status still
        // goes through the refresh and tracking steps below, and the trace properties record it.
        if("s".equals(status) || "0".equals(status)) {
            STY_Tools.INSTANCE.onesignalCart(convertListener.originalSkuId,convertListener.context);
        }
        STY_EventBusUtil.post(new CartRefreshEvent("",6));
        STY_ForterSDK_Track.INSTANCE.addToCart(convertListener.details.id);
        Map<String, Object> prodProperty = new HashMap<>();
        // Both prices come from cartUtils as DetailsConvertListener or SizeSelectListener last
        // wrote them. They stay "0" if no option with prices was ever applied.
        prodProperty.put("original_price", convertListener.cartUtils.originalPrice);
        prodProperty.put("price", convertListener.cartUtils.specialPrice);
        prodProperty.put("category", convertListener.details.product_basic_category);
        prodProperty.put("brand", "DALRIZO");
        // The quantity is the raw text of the EditText, not a parsed number.
        prodProperty.put("quantity", submitListener.text.getText().toString());
        prodProperty.put("status", status);
        Map<String, String> ext = new HashMap<>();
        ext.put("bussiness", TraceBussiness.product.getValue());
        ext.put("page_id", "page_activity_topic_app");
        ext.put("page_name", "page_activity_topic_app");
        ext.put("page_module", "collection");
        ext.put("event_id", "add_to_cart_result");
        ext.put("object_type", "product");
        ext.put("object_id", convertListener.details.id);
        ext.put("object_type2", "sku");
        // When the product has no default SKU code, object_id2 is sent as an empty string, so the
        // key is always present.
        if(convertListener.details.defaultSku != null&& convertListener.details.defaultSku.sku != null) {
            ext.put("object_id2", convertListener.details.defaultSku.sku);
        }else {
            ext.put("object_id2", "");
        }
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(TraceType.CLICK, TraceEvent.PRODUCT_QUICK_SHOP_BTN, prodProperty, TraceDpType.ORDER_DETAIL_DP, TraceLogType.EVENT, TraceEventType.BEHAVIOR,ext);

    }

    public AddToCartCallback(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }
}
