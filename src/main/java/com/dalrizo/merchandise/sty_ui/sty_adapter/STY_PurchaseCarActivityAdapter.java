/*
 * Lists the promotions attached to a cart entry, one row per promotion. Each row shows the same
 * preferential icon and the promotion's name. The context argument is accepted but not stored.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_PurchaseCarActivityData;

import java.util.List;

public class STY_PurchaseCarActivityAdapter extends BaseQuickAdapter<STY_PurchaseCarActivityData, BaseViewHolder> {

    public STY_PurchaseCarActivityAdapter(Context context, int layoutResId, @Nullable List<STY_PurchaseCarActivityData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_PurchaseCarActivityData bean) {
       //活动类型
        ImageView goodsListItemLlIv = helper.<ImageView>getView(R.id.goodsListItemLlIv);
            // Every row gets the same icon whatever the promotion, and only the name varies.
            goodsListItemLlIv.setBackgroundResource(R.mipmap.sty_merchandise_img_preferential);
            helper.setText(R.id.goodsListItemActivityTv,bean.name);
    }
}
