/*
 * Reports recommendation items as impression events through the adapter's sendRecommendImpression,
 * using an add action when an item is attached and a delete action when it is detached.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import com.dalrizo.commonbase.sty_logevent.entity.ExposeType;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;

import java.util.List;

public class RecommendationExposeHandler implements STY_HomeRecommendationAdapter.RecommendationAttachListener {
    @Override
    public void onAttachStateChanged(boolean isAttached, int position) {
        // There is no exposeFlag check and no offset: position indexes items directly,
        // out-of-range positions are ignored, and the feature is "Recommendation_pro" followed by
        // the item id.
        if (!items.isEmpty() && position >= 0 && position < items.size()) {
            // 曝光事件
            ExposeType exposeType = ExposeType.ADD;
            exposeType.getValue();
            String action = (isAttached) ? exposeType.getValue() : ExposeType.DELETE.getValue();
            String feature = "Recommendation" + "_pro" + "" + items.get(position).id;
            callback.adapter.sendRecommendImpression(items, position, callback.index, feature, action);
        }
    }

    public final RecommendationCallback callback;

    public final List<STY_GoodListDataDTO> items;

    public RecommendationExposeHandler(RecommendationCallback callback, List<STY_GoodListDataDTO> items) {
        this.callback = callback;
        this.items = items;
    }
}
