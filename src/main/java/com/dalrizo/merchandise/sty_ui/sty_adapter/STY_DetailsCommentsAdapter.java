/*
 * Binds short text labels, choosing one of two label backgrounds from the style fixed at
 * construction.
 */
package com.dalrizo.merchandise.sty_ui.sty_adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.merchandise.R;

import java.util.List;

public class STY_DetailsCommentsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int labelStyle;

    public STY_DetailsCommentsAdapter(int layoutResId, @Nullable List<String> data, int labelStyle) {
        super(layoutResId, data);
        this.labelStyle = labelStyle;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // A labelStyle of 1 picks the first background. Any other value, including 0, picks the
        // second.
        if (labelStyle == 1) {
            helper.setBackgroundResource(R.id.llLabel, R.drawable.sty_commonbase_f5f5f5_2dp);
        } else {
            helper.setBackgroundResource(R.id.llLabel, R.drawable.sty_commonbase_ff7ed_2dp);
        }
        helper.setText(R.id.detailsCommentsTv, item);
    }
}
