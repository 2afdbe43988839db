/*
 * Opens the goods detail deep path for a clicked zero-buy item, passing its handle and the
 * value_id of its default sku's first option, both taken from callback.firstList.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrizo.commonbase.sty_utils.STY_DeepPath;
import com.dalrizo.commonbase.sty_utils.STY_DeepPathLinkUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ZeroBuyItemClickListener implements OnItemClickListener {
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes firstList directly, so the list must stay in the adapter's order, and
        // the default sku needs at least one option.
        STY_DeepPathLinkUtil.deepPathHome(callback.adapter.activity, STY_DeepPath.goods_detail, "",
                callback.firstList.get(position).defaultSku.options.get(0).value_id, null, callback.firstList.get(position).handle);
    }

    public final GoodListSuccessCallback callback;

    public ZeroBuyItemClickListener(GoodListSuccessCallback callback) {
        this.callback = callback;
    }
}
