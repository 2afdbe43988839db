/*
 * Turns attach and detach of flash sale items into impression events through the adapter's
 * sendFlashSaleImpression, using an add action on attach and a delete action on detach.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import com.dalrizo.commonbase.sty_logevent.entity.ExposeType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;

import java.util.List;

public class FlashSaleExposeHandler implements STY_HomeFlashSaleAdapter.AttachStateListener {
    @Override
    public void onAttachStateChanged(boolean isAttached, int position) {
        // exposeFlag is 1 after every call, so only a call made while the adapter's flag holds
        // another value is skipped.
        if (callback.adapter.exposeFlag == 1) {
            // 曝光事件
            ExposeType exposeType = ExposeType.ADD;
            exposeType.getValue();
            String action = (isAttached) ? exposeType.getValue() : ExposeType.DELETE.getValue();
            // Positions are shifted by one: position 0 is never reported and position 3 reports
            // items[2], with the feature "HomeFlash_pro" followed by that item's id.
            if (!items.isEmpty() && position > 0) {
                final int pos = position - 1;
                if (pos < items.size()) {
                    String feature = "HomeFlash" + "_pro" + "" + items.get(pos).id;
                    callback.adapter.sendFlashSaleImpression(items, pos, callback.index, feature, action);
                }
            }
        }
        callback.adapter.exposeFlag = 1;
    }

    public final FlashSaleCallback callback;

    public final List<STY_GoodListDataDTO> items;

    public FlashSaleExposeHandler(FlashSaleCallback callback, List<STY_GoodListDataDTO> items) {
        this.callback = callback;
        this.items = items;
    }
}
