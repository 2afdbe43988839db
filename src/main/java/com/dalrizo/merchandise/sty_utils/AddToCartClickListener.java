/*
 * Handles the quick-shop dialog's add-to-cart button. It stops with a toast unless every option
 * group after the first has a selected child, and it copies the selected child's SKU id, SKU and
 * inventory into the shared STY_PurchasedCarUtils. It then reports the click to the trace log and
 * the attribution plugin and hands the cart request to CartAdder. The quantity is read from the
 * dialog's EditText at each use, so all three consumers see the text as it stands at click time.
 * The result arrives in AddToCartResultCallback, which reaches the dialog and the selection state
 * through this listener's fields.
 */
package com.dalrizo.merchandise.sty_utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData;
import com.dalrizo.commonbase.sty_logevent.service.log.STY_ChicvTraceLogManager;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEvent;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceEventType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceLogType;
import com.dalrizo.commonbase.sty_logevent.service.log.TraceType;
import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_AppsFlyerPlugin;
import com.dalrizo.commonbase.sty_utils.STY_NoDoubleClickListener;
import com.dalrizo.commonbase.sty_utils.STY_StringUtils;
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityPageType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListOptionsDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddToCartClickListener extends STY_NoDoubleClickListener {
    /**
     * Convert listener of the open dialog; its utils object is both read and overwritten here.
     */
    public final PurchasedDialogConvertListener outer;

    public final EditText quantityEdit;

    /**
     * Passed on to CartAdder and later read by the result callback and the zero-buy callback.
     */
    public final STY_BaseNiceDialog dialog;

    @Override
    public void onNoDoubleClick(View v) {
        // Without option groups no SKU can be resolved, so the click is ignored without any
        // feedback.
        if (outer.utils.optionMap == null) {
            return;
        }
        // 除第一项外，每个属性都必须已选择
        for (int i = 0; i < outer.utils.optionMap.size(); i++) {
            boolean b = true;
            for (int j = 0; j < outer.utils.optionMap.get(i).child.size(); j++) {
                if (i != 0 && outer.utils.optionMap.get(i).child.get(j).isClickType) {
                    b = false;
                    break;
                }
            }
            if (i != 0 && b) {
                HashMap<String, String> map = new HashMap<>();
                map.put("UnselectName", outer.utils.optionMap.get(i).name);
                STY_AppToastUtils.showLong(STY_StringUtils.replaceMessage(
                    outer.context.getString(R.string.sty_merchandisesty_goods_details_please_choose),
                    map
                ));
                return;
            }
        }
        // Every selected child in every group writes the same fields, so the last group with a
        // selection wins. With both Color and Size chosen, skuId, sku and inventory come from the
        // Size child. goodsId is set only if at least one child is selected.
        for (int i = 0; i < outer.utils.optionMap.size(); i++) {
            for (int j = 0; j < outer.utils.optionMap.get(i).child.size(); j++) {
                if (outer.utils.optionMap.get(i).child.get(j).isClickType) {
                    outer.utils.skuId = outer.utils.optionMap.get(i).child.get(j).skuId;
                    outer.utils.sku = outer.utils.optionMap.get(i).child.get(j).sku;
                    outer.utils.goodsId = outer.dto.id;
                    outer.utils.selectedInventory = outer.utils.optionMap.get(i).child.get(j).inventory;
                }
            }
        }
        List<String> listGoodsDetailsCategories = new ArrayList<>();
        for (STY_GoodListOptionsDTO optionsDTO : outer.dto.categories) {
            listGoodsDetailsCategories.add(optionsDTO.name);
        }
        // Joins the category names with commas and no trailing comma, so ["Dresses","Tops"] gives
        // "Dresses,Tops" and an empty list gives "".
        String category = "";
        for (int k = 0; k < listGoodsDetailsCategories.size(); k++) {
            if (k == listGoodsDetailsCategories.size() - 1) {
                category += listGoodsDetailsCategories.get(k);
            } else {
                category += listGoodsDetailsCategories.get(k) + ",";
            }
        }
        Map<String, String> joMap = new HashMap<>();
        joMap.put("original_price", outer.utils.originPrice);
        joMap.put("price", outer.utils.price);
        joMap.put("category", category);
        joMap.put("brand", "DALRIZO");
        joMap.put("quantity", quantityEdit.getText().toString());
        // The parent product id is sent only from the goods-details page and only when it is
        // non-empty.
        if (outer.pageType == STY_ActivityPageType.GOODSDETAILS
                && !TextUtils.isEmpty(outer.parentProductId)) {
            joMap.put("parent_product_id", outer.parentProductId);
        }
        // The caller's trackMap is copied first, so the event keys put afterwards replace any
        // entries with the same name.
        Map<String, Object> inMap = new HashMap<>();
        inMap.putAll(outer.trackMap);
        inMap.put("event_id", "click_add_to_cart");
        inMap.put("object_type", "product");
        inMap.put("object_id", outer.dto.id);
        inMap.put("object_type2", "sku");
        inMap.put("object_id2", outer.dto);
        STY_ChicvTraceLogManager.INSTANCE.sendTraceData(
            TraceType.CLICK,
            TraceEvent.PRODUCT_QUICK_SHOP_BTN,
            joMap,
            outer.traceDpType,
            TraceLogType.EVENT,
            TraceEventType.BEHAVIOR,
            inMap
        );
        // The attribution event reuses the price and the joined category string, and adds the
        // currency and the stored site and country codes.
        Map<String, String> afMap = new HashMap<>();
        afMap.put("af_price", outer.utils.price);
        afMap.put("af_content_id", outer.dto.id);
        afMap.put("af_content_type", category);
        afMap.put("af_currency", STY_CommonSettingsData.INSTANCE.getCurrencyCode());
        afMap.put("af_quantity", quantityEdit.getText().toString());
        String siteCode = STY_UserSPUtils.getInstance().getString("APP_SITE");
        String countryCode = STY_UserSPUtils.getInstance().getString("APP_Country");
        afMap.put("app_stty", siteCode);
        afMap.put("app_ccty", countryCode);
        STY_AppsFlyerPlugin.INSTANCE.logEvent("af_add_to_cart", afMap);
        // The zero-buy flag is derived from activityType, and the SKU fields were filled in just
        // above. The callback wraps this listener so it can reach the quantity field and the
        // dialog.
        CartAdder cartAdder = new CartAdder();
        cartAdder.addSkuToCart(
            outer.context,
            quantityEdit.getText().toString(),
            outer.utils.skuId,
            outer.utils.selectedInventory,
            outer.activityId,
            outer.activityType,
            outer.activityType == STY_ActivityType.ZERO_BUY,
            outer.utils.isAddSale,
            outer.utils.goodsId,
            outer.utils.sku,
            dialog,
            new AddToCartResultCallback(this)
        );
    }

    public AddToCartClickListener(
            PurchasedDialogConvertListener outer,
            EditText quantityEdit,
            STY_BaseNiceDialog dialog) {
        super();
        this.outer = outer;
        this.quantityEdit = quantityEdit;
        this.dialog = dialog;
    }
}
