/*
 * Adapter for MultiItemEntity items with a single layout supplied by the caller; convert binds
 * nothing, so each row shows its layout exactly as inflated.
 */
package com.dalrizo.mecomponent.sty_adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class STY_CollectionTestAdapter  extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {




    /**
     * layoutResId is passed through as the one layout used for every row.
     */
    public STY_CollectionTestAdapter(int layoutResId, @Nullable List<MultiItemEntity> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity goods) {

    }
}
