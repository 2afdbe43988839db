package com.dalrizo.commonbase.sty_commonView.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout whose scroll-up check and nested scrolling also depend on the list state and
 * on refreshing.
 */
public class STY_SwipeRefreshLayout extends SwipeRefreshLayout {
    public STY_SwipeRefreshLayout(Context context) {
        super(context);
    }

    public STY_SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A list can scroll up when its first item is not fully shown at the top
    @Override
    public boolean canChildScrollUp() {
        // Only the first content child (after the spinner at index 0) is checked. An empty
        // AbsListView reports false, so a pull is allowed.
        final View firstChild = getChildCount() > 1 ? getChildAt(1) : getChildAt(0);
        if (firstChild instanceof AbsListView) {
            final AbsListView absListView = (AbsListView) firstChild;
            return absListView.getChildCount() > 0
                    && (absListView.getFirstVisiblePosition() > 0 ||
                    absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
        }
        // -1 asks whether the view can scroll toward its top.
        return ViewCompat.canScrollVertically(firstChild, -1);

    }


    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // While refreshing, nested scrolls are refused, so the child scrolls without moving the
        // indicator.
        return (!this.isRefreshing() && super.onStartNestedScroll(child, target, nestedScrollAxes));
    }

}
