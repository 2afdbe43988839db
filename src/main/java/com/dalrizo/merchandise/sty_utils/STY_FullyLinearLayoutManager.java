/*
 * Grid layout manager that reports a size computed from its children rather than from the parent's
 * available space. onMeasure measures every item in turn through measureItem, which fills the
 * shared two-slot itemSize array. It sums one item's extent per row (or column, when horizontal)
 * and takes the cross-axis size from the first item. An EXACTLY spec from the parent replaces the
 * computed value on that axis, and the result is stored in measuredWidth and measuredHeight and
 * passed to setMeasuredDimension.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class STY_FullyLinearLayoutManager extends GridLayoutManager {


    public STY_FullyLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public STY_FullyLinearLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public int measuredWidth = 0;
    public int measuredHeight =0;
    /**
     * Scratch buffer reused by every measureItem call: index 0 holds width and index 1 holds
     * height, both including margins. If an item cannot be measured, the previous item's values
     * stay here and are counted again.
     */
    public  int[] itemSize =  new int[2];
    public int getMeasuredHeight(){
        return measuredHeight;
    }
    public int getMeasuredWidth(){
        return measuredWidth;
    }
    public void setMeasuredHeight(int measuredHeight){
        this.measuredHeight = measuredHeight;
    }
    public void setMeasuredWidth(int measuredWidth){
        this.measuredWidth = measuredWidth;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int spanCount = getSpanCount();

        // Only the first item of each run of spanCount items adds to the scrolling-axis total, so
        // each row contributes the size of its first cell. Example: vertical, spanCount 2, five
        // items each 100 px tall adds at i = 0, 2 and 4, giving height 300.
        for (int i = 0; i < count; i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),itemSize);

            if (getOrientation() == HORIZONTAL) {
                if (i % spanCount == 0) {
                    width = width + itemSize[0];
                }
                if (i == 0) {
                    height = itemSize[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height = height + itemSize[1];
                }
                if (i == 0) {
                    width = itemSize[0];
                }
            }
        }

        // Only EXACTLY overrides the summed size; AT_MOST and UNSPECIFIED keep the summed content
        // size even when it is larger than the given limit.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredHeight(height);
        setMeasuredWidth(width);
        setMeasuredDimension(width,height);
    }

    /***
     *
     * @param size 宽 高
     */
    public final void measureItem(RecyclerView.Recycler recycler ,int position, int widthSpec, int heightSpec, int[] size) {
        // Positions outside the adapter range are ignored, and size keeps its previous contents.
        if (position < getItemCount()) {
            try {
                //  在Recycler 缓存池中取出
                View delHolder = recycler.getViewForPosition(position);

                if (delHolder != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) delHolder.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(),
                            params.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(),
                            params.height);
                    //  测量view
                    delHolder.measure(childWidthSpec,childHeightSpec);

                    // Margins are added after measuring, so size reflects the space the item
                    // occupies, not just its measured view.
                    int height = delHolder.getMeasuredHeight()+ params.topMargin + params.bottomMargin;
                    int width = delHolder.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                    size[0] = width;
                    size[1] = height;
                    recycler.recycleView(delHolder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
