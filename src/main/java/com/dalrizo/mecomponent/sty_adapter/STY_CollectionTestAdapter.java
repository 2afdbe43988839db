package com.dalrizo.mecomponent.sty_adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.b_2;

import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.BaseQuickAdapter;
import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.sty_viewholder.STY_BaseViewHolder;

import java.util.List;

/**
 * Rows are inflated from layoutResId, but convert binds no data to them.
 */
public class STY_CollectionTestAdapter  extends BaseQuickAdapter<b_2, STY_BaseViewHolder> {




    public STY_CollectionTestAdapter(int layoutResId, @Nullable List<b_2> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NonNull STY_BaseViewHolder helper, b_2 goods) {

    }
}
