/*
 * Opens the goods detail page when an item in a quick adapter list is tapped, taking the item from
 * the shared callback's secondList at the tapped position and navigating from the callback
 * adapter's activity.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class GoodsClickListener implements OnItemClickListener {
    private final GoodListSuccessCallback callback;
    public GoodsClickListener(GoodListSuccessCallback callback){
        this.callback = callback;
    }
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position must be valid for secondList. The item's defaultSku needs at least one
        // option, since get(0) supplies its value_id, and the item handle is passed along with it.
        STY_DeepPathLinkUtil.deepPathHome(callback.adapter.activity, STY_DeepPath.goods_detail, "", callback.secondList.get(position).defaultSku.options.get(0).value_id, null,callback.secondList.get(position).handle);
    }
}
