/*
 * A ScrollView that takes over a touch stream from its children only when its own intercept logic
 * agrees and the gesture detector judges the drag to be mostly vertical. Horizontal drags stay
 * with the child.
 */
package com.dalrizo.commonbase.sty_commonView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class STY_CustomScrollView extends ScrollView {
    public GestureDetector gestureDetector;

    public STY_CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the attribute-set constructor exists, so the view is built from layout inflation or
        // with explicit attributes.
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The non-short-circuit & makes the detector see every event, keeping its gesture state
        // whole even when super returns false.
        return super.onInterceptTouchEvent(event) & gestureDetector.onTouchEvent(event);
    }

    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Return true if this is a vertical scroll gesture; false otherwise
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
