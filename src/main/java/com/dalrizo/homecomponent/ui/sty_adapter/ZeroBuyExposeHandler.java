/*
 * Reports zero-buy items from callback.firstList as impression events, limiting how many
 * consecutive events of the same kind are sent through showTop, showBottom and selectedIndex kept
 * on the adapter.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import com.dalrizo.commonbase.sty_logevent.entity.ExposeType;

public class ZeroBuyExposeHandler implements STY_HomeZeroBuyAdapter.ZeroBuyExposeListener {
    @Override
    public void onItemAttachStateChanged(boolean isAttached, int position) {
        // Nothing is counted or sent while exposeFlag is not 1, and the flag is 1 after each call.
        if (callback.adapter.exposeFlag == 1) {
            // showTop holds the last attach state seen. A change restarts the run at 1 and turns
            // reporting on; a repeat adds one while reporting is on. Runs 1 to 4 are sent and
            // reaching 4 turns reporting off, so four attaches in a row are sent, a fifth is not,
            // and the next detach starts a new run.
            if (callback.adapter.showTop == isAttached) {
                // value 相同
                if (callback.adapter.showBottom) {
                    callback.adapter.selectedIndex++;
                }
            } else {
                callback.adapter.showBottom = true;
                callback.adapter.selectedIndex = 0;
                // 如果value不同，设为新的 value
                callback.adapter.showTop = isAttached;
                callback.adapter.selectedIndex = 0 + 1;
            }
            if (callback.adapter.selectedIndex <= 4 && callback.adapter.showBottom) {
                // 曝光事件
                ExposeType exposeType = ExposeType.ADD;
                exposeType.getValue();
                String action = (isAttached) ? exposeType.getValue() : ExposeType.DELETE.getValue();
                if (!callback.firstList.isEmpty() && position >= 0 && position < callback.firstList.size()) {
                    String feature = "HomeZeroBuy" + "_pro" + "" + callback.firstList.get(position).id;
                    callback.adapter.sendZeroBuyImpression(callback.firstList, position, index, feature, action);
                }
            }
            if (callback.adapter.selectedIndex >= 4) {
                callback.adapter.selectedIndex = 0;
                callback.adapter.showBottom = false;
            }
        }
        callback.adapter.exposeFlag = 1;
    }

    public final GoodListSuccessCallback callback;

    public final int index;

    public ZeroBuyExposeHandler(GoodListSuccessCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }
}
