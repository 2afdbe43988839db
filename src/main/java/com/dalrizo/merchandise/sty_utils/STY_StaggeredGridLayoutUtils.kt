/*
 * Configures product list RecyclerViews as two-column vertical staggered grids.
 * configureStaggeredGrid removes item animations and returns the manager to the caller.
 * staggeredGridLayout keeps the animator, turns off automatic gap handling and adds a scroll
 * listener that reassigns spans when scrolling stops near the top. Both methods add a divider
 * decoration for type 0 or an even-gap decoration for type 1, each built with 11f and a span count
 * of 2.
 */
package com.dalrizo.merchandise.sty_utils

import android.content.Context

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class STY_StaggeredGridLayoutUtils {
    /**
     * Each call adds another decoration, so configuring the same RecyclerView twice doubles the
     * spacing.
     */
    fun configureStaggeredGrid(context: Context, goodsListRecyclerView: RecyclerView, decorationType: Int): StaggeredGridLayoutManager {
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        goodsListRecyclerView.layoutManager = staggeredGridLayoutManager
        // 关闭条目变化动画
        (goodsListRecyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        (goodsListRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The next line sets the animator to null, so inserts, removals and moves also happen
        // without animation.
        goodsListRecyclerView.itemAnimator?.changeDuration = 0
        // 设置 ItemAnimator 为空
        goodsListRecyclerView.itemAnimator = null
        // 0: 瀑布流分割线，1: 平均间距；其他值不添加
        when (decorationType) {
            0 -> goodsListRecyclerView.addItemDecoration(STY_StaggeredDividerItemDecoration(context, 11f, 2))
            1 -> goodsListRecyclerView.addItemDecoration(STY_GridSectionAverageGapItemDecoration(context, 11f, 2))
        }
        return staggeredGridLayoutManager
    }

    fun staggeredGridLayout(context: Context, goodsListRecyclerView: RecyclerView, decorationType: Int) {
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE the manager does not move items to close gaps by itself; the
        // scroll listener below triggers reassignment instead.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        goodsListRecyclerView.layoutManager = staggeredGridLayoutManager

        when (decorationType) {
            0 -> goodsListRecyclerView.addItemDecoration(STY_StaggeredDividerItemDecoration(context, 11f, 2))
            1 -> goodsListRecyclerView.addItemDecoration(STY_GridSectionAverageGapItemDecoration(context, 11f, 2))
        }

        goodsListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This override only calls super and adds no behaviour.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Type 0 reassigns spans once scrolling goes idle (state 0) while either column's
                // first fully visible position is 0 to 3. For example, [2, 5] triggers it and [4,
                // 5] does not; other types trigger only when a position equals 1.
                if (decorationType == 0) {
                    // The array size matches the span count of 2, one slot per column.
                    val mFirstCompletelyVisibleItemPositions = IntArray(2)
                    staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(mFirstCompletelyVisibleItemPositions)
                    // 瀑布流是两列排布，查看两列顶部的位置
                    // 只在newState为0，也就是滑动静止的时候进行判断
                    if (newState == 0 && ((mFirstCompletelyVisibleItemPositions[0] == 0 || mFirstCompletelyVisibleItemPositions[1] == 0)
                                || (mFirstCompletelyVisibleItemPositions[0] == 1 || mFirstCompletelyVisibleItemPositions[1] == 1)
                                || (mFirstCompletelyVisibleItemPositions[0] == 2 || mFirstCompletelyVisibleItemPositions[1] == 2)
                                || (mFirstCompletelyVisibleItemPositions[0] == 3 || mFirstCompletelyVisibleItemPositions[1] == 3))
                    ) {
                        // 手动刷新一次layoutManager，让itemview重新从[0][1]开始排列
                        staggeredGridLayoutManager.invalidateSpanAssignments()
                    }
                } else {
                    val mFirstCompletelyVisibleItemPositions = IntArray(2)
                    staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(mFirstCompletelyVisibleItemPositions)
                    //只在newState为0，也就是滑动静止的时候进行判断
                    if (newState == 0 && (mFirstCompletelyVisibleItemPositions[0] == 1 || mFirstCompletelyVisibleItemPositions[1] == 1)) {
                        //手动刷新一次layoutManager，让itemview重新从[0][1]开始排列
                        staggeredGridLayoutManager.invalidateSpanAssignments()
                    }
                }
            }
        })
    }
}
