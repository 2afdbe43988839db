/*
 * Reports zero-buy items from callback.secondList as impression events, using the same
 * run-limiting scheme as the firstList handler but kept in the adapter's autoScroll, loopEnabled
 * and tabIndex fields.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import com.dalrizo.commonbase.sty_logevent.entity.ExposeType;

public class ZeroBuyScrollExposeHandler implements STY_HomeZeroBuyAdapter.ZeroBuyExposeListener {
    @Override
    public void onItemAttachStateChanged(boolean isAttached, int position) {
        if (callback.adapter.exposeFlag == 1) {
            // autoScroll holds the last attach state seen. A change restarts tabIndex at 1 and
            // sets loopEnabled; a repeat adds one while loopEnabled is set. Events at tabIndex 1
            // to 4 are sent and reaching 4 clears loopEnabled, so a fifth detach in a row sends
            // nothing until an attach arrives.
            if (callback.adapter.autoScroll == isAttached) {
                // value 相同
                if (callback.adapter.loopEnabled) {
                    callback.adapter.tabIndex++;
                }
            } else {
                callback.adapter.loopEnabled = true;
                callback.adapter.tabIndex = 0;
                // 如果value不同，设为新的 value
                callback.adapter.autoScroll = isAttached;
                callback.adapter.tabIndex = 0 + 1;
            }
            if (callback.adapter.tabIndex <= 4 && callback.adapter.loopEnabled) {
                // 曝光事件
                ExposeType exposeType = ExposeType.ADD;
                exposeType.getValue();
                String action = (isAttached) ? exposeType.getValue() : ExposeType.DELETE.getValue();
                if (!callback.secondList.isEmpty() && position >= 0 && position < callback.secondList.size()) {
                    String feature = "HomeZeroBuy" + "_pro" + "" + callback.secondList.get(position).id;
                    callback.adapter.sendZeroBuyImpression(callback.secondList, position, index, feature, action);
                }
            }
            if (callback.adapter.tabIndex >= 4) {
                callback.adapter.tabIndex = 0;
                callback.adapter.loopEnabled = false;
            }
        }
        // exposeFlag is 1 after each call, so only a call arriving while the adapter's flag holds
        // another value does nothing.
        callback.adapter.exposeFlag = 1;
    }

    public final GoodListSuccessCallback callback;

    public final int index;

    public ZeroBuyScrollExposeHandler(GoodListSuccessCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }
}
