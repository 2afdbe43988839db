/*
 * Binds cash-delivery rows from each item's title, description and nested price text, showing a
 * top view above the first row only.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_CashDelivery;

import java.util.List;

public class STY_CashDeliveryAdapter extends BaseQuickAdapter<STY_CashDelivery, BaseViewHolder> {

    public STY_CashDeliveryAdapter(int layoutResId, @Nullable List<STY_CashDelivery> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, STY_CashDelivery item) {

        helper.setText(R.id.cashDeliveryTv1, item.title);
        helper.setText(R.id.cashDeliveryTv2, item.desc);
        helper.setText(R.id.cashDeliveryTv3, item.price.price);
        // Both branches set visibility because rows are recycled. Without the else, a holder first
        // bound at position 0 would keep its top view when reused further down.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.topView, false);
        } else {
            helper.setGone(R.id.topView, true);
        }
    }
}
