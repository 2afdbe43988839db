/*
 * Binds each string in the list to textView1 of the row layout passed to the constructor.
 * BaseQuickAdapter supplies view-holder creation and list handling, and LoadMoreModule turns on
 * its load-more support.
 */
package com.dalrizo.app;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The paged text list of the developer screen STY_TestActivity (item_main_recy), written from its
 * caller: one string a row, paged through the load-more module.
 */
public class STY_MainAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public STY_MainAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // The layout given to the constructor must contain R.id.textView1, because every row
        // writes its string there.
        holder.setText(R.id.textView1, item);
    }
}
