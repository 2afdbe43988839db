/*
 * Horizontal list scroll listener that, each time scrolling stops, saves a position and a pixel
 * offset into the shared multiType object. It uses the layoutManager passed in, and measures one
 * item's width and right margin only once. The other callbacks only log.
 */
package com.dalrizo.homecomponent.ui.sty_view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.sty_model.STY_HomeMultiType;

//自动轮播的监听
public class STY_OnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The caller must pass the same LinearLayoutManager that the RecyclerView uses, or the
     * positions read here will not match the list.
     */
    public LinearLayoutManager layoutManager;
    public STY_HomeMultiType multiType;

    /**
     * These stay 0 until the first idle event that finds the item view. From then on they are
     * cached for the life of this listener.
     */
    public int itemWidth;
    public int itemMargin;

    public STY_OnScrollListener(STY_HomeMultiType multiType, LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.multiType = multiType;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LogUtils.wTag("dsadadsddsadsa", "--------onScrollStateChanged----");
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int offsetX = recyclerView.computeHorizontalScrollOffset();// 水平滚动距离
            // When no item is visible (a negative result), the previous scrollPosition is kept.
            // Otherwise the position is the first visible index plus one.
            int position = (layoutManager.findFirstVisibleItemPosition() < 0 ?
                    multiType.scrollPosition : layoutManager.findFirstVisibleItemPosition() + 1);
            multiType.scrollPosition = position;
            // If the view at that position is not laid out yet, the measurement is simply retried
            // at the next idle event.
            if (itemWidth <= 0) {
                View item = layoutManager.findViewByPosition(multiType.scrollPosition);
                if (item != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item.getLayoutParams();
                    itemWidth = item.getWidth();
                    itemMargin = params.rightMargin;
                }
            }
            // Example: itemWidth 300, itemMargin 20, offsetX 750 and first visible 2 give position
            // 3. Then 750 % 300 = 150, so scrollOffset = 300 - 150 + 3*20 = 210. When itemWidth is
            // still 0, the old scrollOffset is left unchanged.
            if (offsetX > 0 && itemWidth > 0) {
                int scrollX = (offsetX % itemWidth);
                multiType.scrollOffset = itemWidth - scrollX + multiType.scrollPosition * itemMargin;
            } else if (offsetX == 0) {
                multiType.scrollOffset = 0;
            }

            LogUtils.wTag("adsdsdssddsadssa", multiType.scrollOffset);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LogUtils.wTag("dsadadsddsadsa", multiType.id);
        LogUtils.wTag("dsadadsddsadsa1111111", multiType.scrollOffset);
        LogUtils.wTag("dsadadsddsadsa222222", dx);
    }
}
