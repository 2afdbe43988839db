/*
 * ViewPager whose swiping can be switched off. While locked is true, both touch interception and
 * touch handling return false, so the pager neither takes gestures from its children nor changes
 * pages. When unlocked it defers to ViewPager, except that an IllegalArgumentException thrown
 * during interception is printed and treated as not intercepting.
 */
package com.dalrizo.merchandise.sty_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class STY_HackyViewPager extends ViewPager {

    /**
     * Read on every touch event, so a change takes effect from the next event of the current
     * gesture onward.
     */
    public boolean locked = false;

    public STY_HackyViewPager(Context context) {
        super(context);
    }

    public STY_HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked){
        this.locked = locked;
    }

    public void toggleLocked(){
        locked = !locked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!locked) {
            return super.onTouchEvent(event);
        }
        return false;
    }
}
