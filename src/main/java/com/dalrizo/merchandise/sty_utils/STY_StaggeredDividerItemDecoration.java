/*
 * Adds spacing around staggered grid items from getItemOffsets, converting the dp gap to pixels on
 * every call.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Divider spacing of a staggered product grid (decoration type 0): half the gap on each inner side of a column,
 * the whole gap at the outer edges and below every item. The gap is given in dp.
 */
public class STY_StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    public Context context;
    public float gap;
    public int spanCount;

    public STY_StaggeredDividerItemDecoration(Context context, float gap, int spanCount) {
        this.context = context;
        this.gap = gap;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int realGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap, context.getResources().getDisplayMetrics());
        // Items not laid out by a StaggeredGridLayoutManager get no offsets.
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // A full-span item gets only the bottom gap, with no side insets.
        if (params.isFullSpan()) {
            outRect.bottom = realGap;
            return;
        }
        int column = params.getSpanIndex() % spanCount;
        // For example, a gap of 8dp at density 2 is 16px. In two columns, the left column gets 16
        // on the left and 8 on the right, and the right column gets 8 on the left and 16 on the
        // right. So the middle gap is 16, like the edges.
        outRect.left = column == 0 ? realGap : realGap / 2;
        outRect.right = column == spanCount - 1 ? realGap : realGap / 2;
        outRect.bottom = realGap;
    }
}
