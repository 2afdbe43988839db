/*
 * Overrides nothing. Each constructor hands its arguments to the matching RecyclerView
 * constructor, so the outer list behaves as a stock RecyclerView.
 */
package com.dalrizo.homecomponent.ui.sty_view.sty_recyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home tab's outer list (homeMultiTypeRecyclerView); its callers use it as a plain RecyclerView.
 */
public class STY_ParentRecyclerViewSty extends RecyclerView {

    public STY_ParentRecyclerViewSty(@NonNull Context context) {
        super(context);
    }

    public STY_ParentRecyclerViewSty(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyle is a theme attribute for default styling, passed through unchanged.
     */
    public STY_ParentRecyclerViewSty(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
