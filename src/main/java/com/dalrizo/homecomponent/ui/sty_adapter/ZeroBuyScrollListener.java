/*
 * Sends add and delete impression events for a horizontally scrolled row of zero-buy items as the
 * row moves past whole 92dp steps. Each scroll callback measures the previous scroll position in
 * steps and compares it with lastScrollSteps on the shared callback's adapter. For every step
 * crossed, it moves the adapter's offset and lastIndex edges by one and reports the item at each
 * new edge through sendZeroBuyImpression. Items come from the callback's firstList and secondList,
 * each checked separately at the same index. A report goes out only when the adapter's exposeFlag
 * is 1, and all of this state lives on the adapter, so it persists between callbacks.
 */
package com.dalrizo.homecomponent.ui.sty_adapter;

import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalrizo.commonbase.sty_logevent.entity.ExposeType;
import com.dalrizo.commonbase.sty_utils.STY_Tools;

/**
 * Every callback reads the measured width of callback.scrollView's child at index 0 before
 * choosing a branch, so that child must exist whenever scrolling is reported.
 */
public class ZeroBuyScrollListener implements View.OnScrollChangeListener {
    private final GoodListSuccessCallback callback;
    /**
     * Passed unchanged to every sendZeroBuyImpression call made by this listener.
     */
    private final int rowType;

    public ZeroBuyScrollListener(GoodListSuccessCallback callback, int rowType) {
        this.callback = callback;
        this.rowType = rowType;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll position plus the view's own width gives the content x of the visible right
        // edge, and num is the full content width taken from the first child; equal values mean
        // the row is scrolled to its end.
        int scrollXNew = view.getScrollX();
        int nowcont = view.getWidth();
        int nownum = scrollXNew + nowcont;
        int num = callback.scrollView.getChildAt(0).getMeasuredWidth();
        //滑动
//                                            表示最后一个
        if (nownum == num) {
            // At the right end, the item count and leftover pixels are computed after subtracting
            // 162dp. For example, if dp2px multiplies by 3, a 1080px screen gives (1080 - 486) /
            // 276 = 2. This check runs first, so it also wins when oldScrollX is 0. This branch
            // neither updates lastScrollSteps nor reports anything.
            int visibleCount = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(162f)) / SizeUtils.dp2px(92f);
            int remainder = (num - SizeUtils.dp2px(162f)) % SizeUtils.dp2px(92f);

        } else if (oldScrollX <= 0) {
            // When the previous position was at or before the start, the same figures use 30dp
            // instead of 162dp. Again, no step tracking or reporting happens; that resumes on a
            // callback whose oldScrollX is positive.
            int visibleCount = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)) / SizeUtils.dp2px(92f);
            int remainder = (num - SizeUtils.dp2px(30f)) % SizeUtils.dp2px(92f);

        } else {
            // number of whole 92dp items scrolled past
            int viewW = oldScrollX / SizeUtils.dp2px(92f);
            int remainder = oldScrollX % SizeUtils.dp2px(92f);
            // viewW counts whole SizeUtils.dp2px(92f) widths left of the previous scroll position. Events
            // fire only when that count changes, and repeated callbacks within the same step
            // return here. If one step were 300, oldScrollX 600 and 700 both give 2, so the second
            // call returns.
            int stepDelta = (int) Math.abs(viewW - callback.adapter.lastScrollSteps);
            // Storing viewW before any reporting means a later callback with the same count
            // returns early, even if the direction changed within that step.
            if (callback.adapter.lastScrollSteps != viewW) {
                callback.adapter.lastScrollSteps = viewW;
            } else {
                return;
            }
            // A count of 0 still updates lastScrollSteps above but sends nothing, so going back
            // from step 1 to step 0 leaves offset and lastIndex where they were.
            if (viewW > 0) {
                // isNeedFlip swaps which direction advances the edges. In this branch a falling
                // scroll position (oldScrollX > scrollX) moves offset and lastIndex up, while in
                // the else branch below a falling position moves them down.
                if (STY_Tools.INSTANCE.isNeedFlip()) {
                    if (oldScrollX > scrollX) {
                        //往左滑，删除view
                        for (int i = 0; i < stepDelta; i++) {
                            // offset moves by one for each whole step the count changed since
                            // the previous call.
                            callback.adapter.offset += 1;

                            // Only non-negative offsets are reported, and the range checks below
                            // also keep the offset under each list's size, so an offset past the
                            // end is stored but not reported.
                            if (callback.adapter.offset >= 0) {
                                // After the increment, the item at offset is reported with the
                                // DELETE type.
                                String ety1st = ExposeType.DELETE.getValue();
                                if (!callback.firstList.isEmpty()) {
                                    // firstList and secondList are checked independently at the
                                    // same index, so when both hold that index, one step sends two
                                    // reports.
                                    if (callback.adapter.offset >= 0 && callback.adapter.offset < callback.firstList.size()) {
                                        //zero_buy二级ID
                                        String s = "HomeZeroBuy_pro" + callback.firstList.get(callback.adapter.offset).id;
                                        // A report goes out only while exposeFlag is 1. The
                                        // assignment after it arms the flag, so if the flag held
                                        // any other value, the first in-range index here only sets
                                        // it and is not reported.
                                        if (callback.adapter.exposeFlag ==1){
                                            callback.adapter.sendZeroBuyImpression(callback.firstList,callback.adapter.offset,rowType,s,ety1st);
                                        }
                                        callback.adapter.exposeFlag = 1;
                                    }
                                }
                                if (!callback.secondList.isEmpty()) {
                                    if (callback.adapter.offset >= 0 && callback.adapter.offset < callback.secondList.size()) {
                                        //zero_buy二级ID
                                        String s = "HomeZeroBuy_pro" + callback.secondList.get(callback.adapter.offset).id;
                                        if (callback.adapter.exposeFlag ==1){
                                            callback.adapter.sendZeroBuyImpression(callback.secondList,callback.adapter.offset,rowType,s,ety1st);
                                        }
                                        callback.adapter.exposeFlag = 1;
                                    }
                                }
                            }
                        }

                        // This uses the same stepDelta as the offset loop, so each step can yield
                        // one DELETE at offset and one ADD at lastIndex, subject to the range
                        // checks.
                        for (int i = 0; i < stepDelta; i++) {
                            // lastIndex tracks the other edge of the run and steps by one, as
                            // offset does.
                            callback.adapter.lastIndex += 1;
                            String ety1st = ExposeType.ADD.getValue();
                            if (!callback.firstList.isEmpty()) {
                                if (callback.adapter.lastIndex >= 0 && callback.adapter.lastIndex < callback.firstList.size()) {
                                    String s = "HomeZeroBuy_pro" + callback.firstList.get(callback.adapter.lastIndex).id;
                                    if (callback.adapter.exposeFlag ==1){
                                        callback.adapter.sendZeroBuyImpression(callback.firstList,callback.adapter.lastIndex,rowType,s,ety1st);
                                    }
                                    callback.adapter.exposeFlag = 1;
                                }
                            }
                            if (!callback.secondList.isEmpty()) {
                                if (callback.adapter.lastIndex >= 0 && callback.adapter.lastIndex < callback.secondList.size()) {
                                    String s = "HomeZeroBuy_pro" + callback.secondList.get(callback.adapter.lastIndex).id;
                                    if (callback.adapter.exposeFlag ==1){
                                        callback.adapter.sendZeroBuyImpression(callback.secondList,callback.adapter.lastIndex,rowType,s,ety1st);
                                    }
                                    callback.adapter.exposeFlag = 1;
                                }
                            }


                            // lastIndex is capped at firstList.size(), one past the last firstList
                            // index, so further steps at the end do not push it higher. The cap
                            // uses firstList even when only secondList has items, so with an empty
                            // firstList it is held at 0.
                            if (callback.adapter.lastIndex > callback.firstList.size()) {
                                callback.adapter.lastIndex = callback.firstList.size();
                            }
                        }
                    } else {

//                                    往右滑
                        for (int i = 0; i < stepDelta; i++) {
                            // Moving the other way, offset drops by one a step and may go
                            // negative. Negative values skip reporting but are kept for
                            // the next call.
                            callback.adapter.offset -= 1;
                            if (callback.adapter.offset >= 0) {

                                // This direction reverses the event types: the item at the lowered
                                // offset is reported as ADD, and the item at the lowered lastIndex
                                // in the next loop as DELETE.
                                String ety1st = ExposeType.ADD.getValue();
                                if (!callback.firstList.isEmpty()) {
                                    if (callback.adapter.offset >= 0 && callback.adapter.offset < callback.firstList.size()) {
                                        String s = "HomeZeroBuy_pro" + callback.firstList.get(callback.adapter.offset).id;
                                        if (callback.adapter.exposeFlag ==1){
                                            callback.adapter.sendZeroBuyImpression(callback.firstList,callback.adapter.offset,rowType,s,ety1st);
                                        }
                                        callback.adapter.exposeFlag = 1;
                                    }
                                }
                                if (!callback.secondList.isEmpty()) {
                                    if (callback.adapter.offset >= 0 && callback.adapter.offset < callback.secondList.size()) {
                                        String s = "HomeZeroBuy_pro" + callback.secondList.get(callback.adapter.offset).id;
                                        if (callback.adapter.exposeFlag ==1){
                                            callback.adapter.sendZeroBuyImpression(callback.secondList,callback.adapter.offset,rowType,s,ety1st);
                                        }
                                        callback.adapter.exposeFlag = 1;
                                    }
                                }

                            }
                        }

                        for (int i = 0; i < stepDelta; i++) {
                            // lastIndex may drop below 0 here. Such values fail the range checks,
                            // send nothing, and are carried into later calls.
                            callback.adapter.lastIndex -= 1;
                            String ety1st = ExposeType.DELETE.getValue();
                            if (!callback.firstList.isEmpty()) {
                                if (callback.adapter.lastIndex >= 0 && callback.adapter.lastIndex < callback.firstList.size()) {
                                    String s = "HomeZeroBuy_pro" + callback.firstList.get(callback.adapter.lastIndex).id;
                                    if (callback.adapter.exposeFlag ==1){
                                        callback.adapter.sendZeroBuyImpression(callback.firstList,callback.adapter.lastIndex,rowType,s,ety1st);
                                    }
                                    callback.adapter.exposeFlag = 1;
                                }
                            }
                            if (!callback.secondList.isEmpty()) {
                                if (callback.adapter.lastIndex >= 0 && callback.adapter.lastIndex < callback.secondList.size()) {
                                    String s = "HomeZeroBuy_pro" + callback.secondList.get(callback.adapter.lastIndex).id;
                                    if (callback.adapter.exposeFlag ==1){
                                        callback.adapter.sendZeroBuyImpression(callback.secondList,callback.adapter.lastIndex,rowType,s,ety1st);
                                    }
                                    callback.adapter.exposeFlag = 1;
                                }
                            }
                        }
                    }
                } else {
                    // Without the flip, a falling scroll position moves both edges down, with ADD
                    // at offset and DELETE at lastIndex. This is the same pairing the flip branch
                    // uses for a rising position.
                    if (oldScrollX > scrollX) {
                        //                                    往右滑
                        for (int i = 0; i < stepDelta; i++) {
                            callback.adapter.offset -= 1;
                            if (callback.adapter.offset >= 0) {

                                String ety1st = ExposeType.ADD.getValue();
                                if (!callback.firstList.isEmpty()) {
                                    if (callback.adapter.offset >= 0 && callback.adapter.offset < callback.firstList.size()) {
                                        String s = "HomeZeroBuy_pro" + callback.firstList.get(callback.adapter.offset).id;
                                        if (callback.adapter.exposeFlag ==1){
                                            callback.adapter.sendZeroBuyImpression(callback.firstList,callback.adapter.offset,rowType,s,ety1st);
                                        }
                                        callback.adapter.exposeFlag = 1;
                                    }
                                }
                                if (!callback.secondList.isEmpty()) {
                                    if (callback.adapter.offset >= 0 && callback.adapter.offset < callback.secondList.size()) {
                                        String s = "HomeZeroBuy_pro" + callback.secondList.get(callback.adapter.offset).id;
                                        if (callback.adapter.exposeFlag ==1){
                                            callback.adapter.sendZeroBuyImpression(callback.secondList,callback.adapter.offset,rowType,s,ety1st);
                                        }
                                        callback.adapter.exposeFlag = 1;
                                    }
                                }

                            }
                        }

                        for (int i = 0; i < stepDelta; i++) {
                            callback.adapter.lastIndex -= 1;
                            // Unlike the flip branch, these two loops leave exposeFlag alone
                            // inside each pass.
                            String ety1st = ExposeType.DELETE.getValue();
                            if (!callback.firstList.isEmpty()) {
                                if (callback.adapter.lastIndex >= 0 && callback.adapter.lastIndex < callback.firstList.size()) {
                                    String s = "HomeZeroBuy_pro" + callback.firstList.get(callback.adapter.lastIndex).id;
                                    if (callback.adapter.exposeFlag ==1){
                                        callback.adapter.sendZeroBuyImpression(callback.firstList,callback.adapter.lastIndex,rowType,s,ety1st);
                                    }
                                }
                            }
                            if (!callback.secondList.isEmpty()) {
                                if (callback.adapter.lastIndex >= 0 && callback.adapter.lastIndex < callback.secondList.size()) {
                                    String s = "HomeZeroBuy_pro" + callback.secondList.get(callback.adapter.lastIndex).id;
                                    if (callback.adapter.exposeFlag ==1){
                                        callback.adapter.sendZeroBuyImpression(callback.secondList,callback.adapter.lastIndex,rowType,s,ety1st);
                                    }
                                }
                            }
                        }
                        // exposeFlag is set once here, after both loops, so it becomes 1 even when
                        // no index was in range during this call.
                        callback.adapter.exposeFlag = 1;
                    } else {
                        //往左滑，删除view
                        for (int i = 0; i < stepDelta; i++) {
                            // A rising scroll position moves both edges up: the item at offset is
                            // reported as DELETE and the item at lastIndex as ADD, matching the
                            // flip branch's falling-position case.
                            callback.adapter.offset += 1;

                            if (callback.adapter.offset >= 0) {
                                String ety1st = ExposeType.DELETE.getValue();
                                if (!callback.firstList.isEmpty()) {
                                    if (callback.adapter.offset >= 0 && callback.adapter.offset < callback.firstList.size()) {
                                        //zero_buy二级ID
                                        String s = "HomeZeroBuy_pro" + callback.firstList.get(callback.adapter.offset).id;
                                        if (callback.adapter.exposeFlag ==1){
                                            callback.adapter.sendZeroBuyImpression(callback.firstList,callback.adapter.offset,rowType,s,ety1st);
                                        }
                                    }
                                }
                                if (!callback.secondList.isEmpty()) {
                                    if (callback.adapter.offset >= 0 && callback.adapter.offset < callback.secondList.size()) {
                                        //zero_buy二级ID
                                        String s = "HomeZeroBuy_pro" + callback.secondList.get(callback.adapter.offset).id;
                                        if (callback.adapter.exposeFlag ==1){
                                            callback.adapter.sendZeroBuyImpression(callback.secondList,callback.adapter.offset,rowType,s,ety1st);
                                        }
                                    }
                                }
                            }
                            // Here exposeFlag is set at the end of every pass, whether or not
                            // offset was in range.
                            callback.adapter.exposeFlag = 1;
                        }

                        for (int i = 0; i < stepDelta; i++) {
                            callback.adapter.lastIndex += 1;
                            String ety1st = ExposeType.ADD.getValue();
                            if (!callback.firstList.isEmpty()) {
                                if (callback.adapter.lastIndex >= 0 && callback.adapter.lastIndex < callback.firstList.size()) {
                                    String s = "HomeZeroBuy_pro" + callback.firstList.get(callback.adapter.lastIndex).id;
                                    if (callback.adapter.exposeFlag ==1){
                                        callback.adapter.sendZeroBuyImpression(callback.firstList,callback.adapter.lastIndex,rowType,s,ety1st);
                                    }
                                }
                            }
                            if (!callback.secondList.isEmpty()) {
                                if (callback.adapter.lastIndex >= 0 && callback.adapter.lastIndex < callback.secondList.size()) {
                                    String s = "HomeZeroBuy_pro" + callback.secondList.get(callback.adapter.lastIndex).id;
                                    if (callback.adapter.exposeFlag ==1){
                                        callback.adapter.sendZeroBuyImpression(callback.secondList,callback.adapter.lastIndex,rowType,s,ety1st);
                                    }
                                }
                            }
                            // This is the same cap as in the flip branch: lastIndex stops at
                            // firstList.size() after an increase.
                            if (callback.adapter.lastIndex > callback.firstList.size()) {
                                callback.adapter.lastIndex = callback.firstList.size();
                            }
                            // Set after every pass. By this point the offset loop has already set
                            // it whenever stepDelta is at least 1, so the in-range lastIndex items
                            // in this loop are reported.
                            callback.adapter.exposeFlag = 1;
                        }
                    }
                }
            }
        }
    }
}
