/*
 * Turns a child RecyclerView into a two-column vertical staggered grid, adds a spacing decoration
 * chosen by decorationId, and registers a scroll listener that reassigns spans once scrolling
 * stops near the top.
 */
package com.dalrizo.homecomponent.ui.sty_utils

import android.content.Context

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalrizo.homecomponent.ui.sty_view.sty_recyclerView.STY_ChildRecyclerViewSty
import com.dalrizo.merchandise.sty_utils.STY_GridSectionAverageGapItemDecoration
import com.dalrizo.merchandise.sty_utils.STY_StaggeredDividerItemDecoration

class STY_HomeStaggeredGridLayoutUtils {

    fun staggeredGridLayout(
        context: Context,
        goodsListRecyclerViewSty: STY_ChildRecyclerViewSty,
        decorationId: Int
    ) {
        val spanCount = 2
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        // With gap handling off, the layout manager never rearranges items to close column gaps
        // itself, so the listener below does it.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        goodsListRecyclerViewSty.layoutManager = layoutManager

        // Any decorationId other than 0 or 1 adds no decoration; the count check keeps repeat
        // calls from stacking a second one.
        when (decorationId) {
            0 -> {
                if (goodsListRecyclerViewSty.itemDecorationCount == 0) {
                    goodsListRecyclerViewSty.addItemDecoration(STY_StaggeredDividerItemDecoration(context, 11f, spanCount))
                }
            }

            1 -> {
                if (goodsListRecyclerViewSty.itemDecorationCount == 0) {
                    goodsListRecyclerViewSty.addItemDecoration(
                        STY_GridSectionAverageGapItemDecoration(
                            context,
                            11f,
                            spanCount
                        )
                    )
                }
            }
        }

        // Each call registers one more listener on the same view.
        goodsListRecyclerViewSty.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                val positions = IntArray(spanCount)
                // Fills one entry per column; for instance, [0, 1] after scrolling back to the top
                // makes the check below true and forces a fresh span layout.
                layoutManager.findFirstCompletelyVisibleItemPositions(positions)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (positions[0] == 1 || positions[1] == 1) {
                        layoutManager.invalidateSpanAssignments()
                    }
                }
            }
        })
    }
}
