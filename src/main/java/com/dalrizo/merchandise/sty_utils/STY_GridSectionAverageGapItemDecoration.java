/*
 * Item decoration for a staggered grid that gives the first adapter item no spacing and splits a
 * dp-based gap between cells. getItemOffsets converts gap from dp to pixels on every call and
 * chooses the left and right offsets by the view's span index.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class STY_GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    public Context context;
    public float gap;
    public int spanCount;

    public STY_GridSectionAverageGapItemDecoration(Context context, float gap, int spanCount) {
        this.context = context;
        this.gap = gap;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The cast requires a StaggeredGridLayoutManager; other layout params throw
        // ClassCastException. This value is the span column, not the adapter position.
        int position = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int realGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap, context.getResources().getDisplayMetrics());

        // Adapter position 0 gets zero left and right offsets and no bottom offset.
        if (0 == parent.getChildAdapterPosition(view)) {
            outRect.right = 0;
            outRect.left = 0;
        } else {
            // Example: gap 10 on a density-2 screen gives realGap 20. A span-0 cell gets right 10
            // and left 50 pixels, other spans get left 10 and right 50, and each gets bottom 20.
            if (position % spanCount == 0) {
                outRect.right = realGap / 2;
                outRect.left = 50;
            } else {
                outRect.left = realGap / 2;
                outRect.right = 50;
            }
            outRect.bottom = realGap;
        }
    }
}
