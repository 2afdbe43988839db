/*
 * Smooth scroller that aligns the target item's start edge with the start of the RecyclerView on
 * both axes, instead of scrolling only as far as needed to bring it into view.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class STY_LinearSmoothScrollerUtils extends LinearSmoothScroller {
    public STY_LinearSmoothScrollerUtils(Context context) {
        super(context);
    }
    @Override
    public int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
    @Override
    public int getHorizontalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
