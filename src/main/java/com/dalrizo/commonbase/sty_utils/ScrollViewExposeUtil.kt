/*
 * Finds which RecyclerView positions have newly come into view during scrolling and passes them to
 * OnExposeListener.onItemViewVisible. setRecyclerExposeListener stores the view and listener and
 * attaches a scroll listener, which calls handleVisibleItems. That method reads the visible range
 * from the layout manager, compares it with lastStart and lastEnd, sends the positions outside the
 * old range, and saves the new range. handleVisibleItems reads both lateinit fields, so
 * setRecyclerExposeListener must have assigned them first.
 */
package com.dalrizo.commonbase.sty_utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.LogUtils

/**
 * 列表滚动曝光工具类
 */
class ScrollViewExposeUtil {
    lateinit var mRecyclerView:RecyclerView
    lateinit var mListener:OnExposeListener
    /**
     * Inclusive positions from the last report. While lastEnd is 0 and position 0 has not been
     * reported, the next pass reports the whole visible range.
     */
    var lastStart = 0
    var lastEnd = 0
    /**
     * Latest state from onScrollStateChanged, starting at 0 (SCROLL_STATE_IDLE); onScrolled uses
     * it to skip large fling steps.
     */
    private var mScrollState = 0
    /**
     * Set only when the first report ended at position 0, so a list showing just item 0 is not
     * reported again while lastEnd stays 0.
     */
    private var mZeroReported = false

    /**
     * Merges a staggered grid's per-span positions into the smallest first and largest last, e.g.
     * firsts [4, 3] and lasts [9, 11] give [3, 11].
     */
    private fun findRange(firsts: IntArray, lasts: IntArray): IntArray {
        var min = firsts[0]
        var max = lasts[0]
        var i = 1
        val length = firsts.size
        while (i < length) {
            if (min > firsts[i]) {
                min = firsts[i]
            }
            i++
        }
        i = 1
        val length1 = lasts.size
        while (i < length1) {
            if (max < lasts[i]) {
                max = lasts[i]
            }
            i++
        }
        return intArrayOf(min, max)
    }

    private fun findRangeGrid(manager: GridLayoutManager): IntArray {
        return intArrayOf(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
    }

    private fun findRangeLinear(manager: LinearLayoutManager): IntArray {
        return intArrayOf(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
    }

    private fun findRangeStaggeredGrid(manager: StaggeredGridLayoutManager): IntArray {
        val firsts = IntArray(manager.spanCount)
        val lasts = IntArray(manager.spanCount)
        manager.findFirstVisibleItemPositions(firsts)
        manager.findLastVisibleItemPositions(lasts)
        return findRange(firsts, lasts)
    }

    fun handleVisibleItems() {
        // getGlobalVisibleRect returns false when no part of the view is on screen, so a fully
        // clipped list runs no pass.
        if (mRecyclerView != null && mRecyclerView!!.visibility == View.VISIBLE && mRecyclerView!!.isShown && mRecyclerView!!.getGlobalVisibleRect(Rect())) {
            try {
                var range = intArrayOf(0, 0)
                val layoutManager = mRecyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    range = findRangeLinear(layoutManager)
                } else if (layoutManager is GridLayoutManager) {
                    range = findRangeGrid(layoutManager)
                } else if (layoutManager is StaggeredGridLayoutManager) {
                    range = findRangeStaggeredGrid(layoutManager)
                }
                // findLastVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when nothing
                // is laid out, so an empty list reports nothing.
                if (range != null && range.size >= 2 && range[1] >= 0) {
                    LogUtils.wTag("jdoe", " range[0] = " + range[0] + "   range[1] = " + range[1])
                    LogUtils.wTag("jdoe", " lastStart =" + lastStart + "  lastEnd = " + lastEnd)
                    // First report sends every visible position inclusive, e.g. 0..5 gives [0, 1,
                    // 2, 3, 4, 5] and lastEnd 5; lastStart is not changed.
                    if (lastEnd == 0 && !mZeroReported) {
                        val ids = ArrayList<Int>();
                        var i = range[0]
                        while (i <= range[1]) {
                            ids.add(i)
                            if(i == range[1]){
                                break;
                            }
                            i++
                        }
                        mListener.onItemViewVisible(ids)
                        lastEnd = range[1]
                        mZeroReported = range[1] == 0
                        return
                    }

                    //漏屏处理
                    if (range[1] <= lastEnd && range[0] <= lastStart) {
                        // With the outer test this means the range is unchanged, so nothing is
                        // sent.
                        if (range[0] >= lastStart && range[1] >= lastEnd) {
                            return
                        }
                        val ids = ArrayList<Int>();
                        var index = range[0]
                        while (index < lastStart) {
                            ids.add(index)
                            index++;
                        }

                        mListener.onItemViewVisible(ids)
                        lastStart = range[0]
                        lastEnd = range[1]
                    } else {
                        // Reports lastEnd + 1 through range[1], e.g. last 0..5 and now 2..8
                        // reports [6, 7, 8]; a long jump includes every position in between, and
                        // if range[1] is not past lastEnd an empty list is sent.
                        val ids = ArrayList<Int>();

                        var i = lastEnd + 1
                        while (i <= range[1]) {
                            ids.add(i)
                            if(i == range[1]){
                                break;
                            }
                            i++
                        }

                        mListener.onItemViewVisible(ids)
                        lastStart = range[0]
                        lastEnd = range[1]
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Does nothing when view is null or not VISIBLE. Each successful call adds another scroll
     * listener.
     */
    fun setRecyclerExposeListener(view: RecyclerView?, listener: OnExposeListener){
        if (view != null && view!!.visibility == View.VISIBLE){
            mRecyclerView = view!!;
            mListener = listener;
            mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    mScrollState = newState
                    // These are RecyclerView's three scroll states, so every state change runs a
                    // pass.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        handleVisibleItems()
                    }

                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // During a fling, steps over 300 px vertically are skipped, e.g. dy = 450 runs
                    // no pass while dy = -120 does.
                    if (mScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (Math.abs(dy) <= 300) {
                            handleVisibleItems()
                        }
                    } else {
                        handleVisibleItems()
                    }
                }
            })
        }
    }
}
