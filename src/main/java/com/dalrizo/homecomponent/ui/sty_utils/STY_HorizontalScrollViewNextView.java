/*
 * Horizontal scroll view that keeps its scroll position across layout passes. It also makes
 * computeScroll a no-op, so scroller-driven motion such as flings is never advanced in steps.
 * Direct scrollTo calls still work.
 */
package com.dalrizo.homecomponent.ui.sty_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class STY_HorizontalScrollViewNextView extends HorizontalScrollView {

    public STY_HorizontalScrollViewNextView(Context context) {
        super(context);
    }

    public STY_HorizontalScrollViewNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STY_HorizontalScrollViewNextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public STY_HorizontalScrollViewNextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first pass settles the layout, so the scrollX read after it is the position to keep
        // through the second pass.
        super.onLayout(changed, l, t, r, b);
        int scollX = getScrollX();  //获取
        super.onLayout(changed, l, t, r, b);
        // If the second pass moved the view, for example from 120 to 0, scrollTo(120, 0) puts it
        // back. The vertical position is always set to 0.
        if (scollX != getScrollX()) {
            scrollTo(scollX, 0);  //重新设置自己的ScrllX !!
        }
    }

    /* (non-Javadoc)
     * 移除滑动
     * @see android.widget.HorizontalScrollView#computeScroll()
     */
    @Override
    public void computeScroll() {
        return;
    }


}
