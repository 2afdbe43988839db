package com.dalrizo.mecomponent.sty_adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.BaseQuickAdapter;
import com.dalrizo.commonbase.sty_pickerview.sty_adapter.sty_base.sty_viewholder.STY_BaseViewHolder;

import java.util.List;

/**
 * Rows are inflated from layoutResId, but convert binds no data to them.
 */
public class STY_CollectionTestAdapter  extends BaseQuickAdapter<MultiItemEntity, STY_BaseViewHolder> {




    public STY_CollectionTestAdapter(int layoutResId, @Nullable List<MultiItemEntity> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NonNull STY_BaseViewHolder helper, MultiItemEntity goods) {

    }
}
