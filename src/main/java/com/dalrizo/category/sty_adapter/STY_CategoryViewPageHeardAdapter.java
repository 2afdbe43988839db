/*
 * Binds each string in the list as an image address into the row's heardViewPager ImageView.
 */
package com.dalrizo.category.sty_adapter;

import android.content.Context;
import android.widget.ImageView;

import app.image.ImageLoader;

import com.dalrizo.category.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Nullable;

public class STY_CategoryViewPageHeardAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public STY_CategoryViewPageHeardAdapter(int layoutResId, @Nullable List<String> data,Context content) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, String list) {
        // The string is used as the full URL exactly as given; unlike the other adapters here, no
        // global URL prefix is added.
        ImageLoader.loadImageDefaultOptions(list,(ImageView) baseViewHolder.getView(R.id.heardViewPager),"");
    }
}
