/*
 * CoordinatorLayout that tells an optional listener each time it is asked whether to intercept a
 * touch event. It then always returns the superclass's normal decision, so the listener can
 * observe touches but cannot change how they are routed.
 */
package com.dalrizo.homecomponent.ui.sty_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class STY_CustomCoordinatorLayout extends CoordinatorLayout {

    public STY_CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public STY_CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STY_CustomCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Called on every intercept check, before the superclass decides, and skipped when no
        // listener is set.
        if (null != onInterceptTouchListener) {
            onInterceptTouchListener.onInterceptTouch();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Holds one listener at a time. Setting a new one replaces the old one, and setting null turns
     * the callback off.
     */
    public OnInterceptTouchListener onInterceptTouchListener;

    public void setOnInterceptTouchListener(OnInterceptTouchListener onInterceptTouchListener) {
        this.onInterceptTouchListener = onInterceptTouchListener;
    }

    public interface OnInterceptTouchListener {
        void onInterceptTouch();
    }
}
