/*
 * Vertical staggered grid with a given column count that keeps its layout state when it is
 * detached from a window, because the detach handling of StaggeredGridLayoutManager is skipped.
 */
package com.dalrizo.homecomponent.ui.sty_utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.Nullable;

public final class STY_PersistentStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * The column count goes straight to the superclass as the span count.
     */
    public STY_PersistentStaggeredGridLayoutManager(int column) {
        super(column, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onDetachedFromWindow(@Nullable RecyclerView view, @Nullable RecyclerView.Recycler recycler) {
        //不调用父类实现，从窗口分离时保留布局状态
    }
}
