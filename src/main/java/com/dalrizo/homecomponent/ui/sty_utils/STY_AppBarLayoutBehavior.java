/*
 * AppBarLayout behavior that lets other code stop an app bar fling in progress. When a finger
 * lifts, it finds the superclass's OverScroller by reflection and keeps it in scroller.
 * abortScroll later halts that scroller's animation. Until the first ACTION_UP succeeds, scroller
 * stays null and abortScroll does nothing.
 */
package com.dalrizo.homecomponent.ui.sty_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class STY_AppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Set once by initScroller and then reused. It is public, so outside code can also replace it.
     */
    public OverScroller scroller;

    public STY_AppBarLayoutBehavior() {
        super();
    }

    public STY_AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //当用户手指在屏幕上，为了保证tab悬停之后，列表还能向下滑动一部分的问题，用以下来解决
    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {

        // The lookup runs only when a gesture ends, and always before the superclass handles that
        // event.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initScroller();
        }
        return super.onTouchEvent(parent, child, ev);
    }

    /**
     * Does nothing once scroller is set. While the lookup keeps failing, it is retried on every
     * later ACTION_UP.
     */
    public final void initScroller() {
        if (scroller == null) {
            try {
                // Reads the fling scroller from the first superclass that declares it (Material's
                // HeaderBehavior names it scroller). On failure the trace is printed and
                // scroller stays null.
                Field scrollerField = null;
                // The search starts above this class and stops at the first declaring class, or
                // after Object when no class declares the field.
                for (Class<?> c = getClass().getSuperclass(); c != null && scrollerField == null; c = c.getSuperclass()) {
                    try {
                        scrollerField = c.getDeclaredField("scroller");
                    } catch (NoSuchFieldException ignored) {
                    }
                }
                if (scrollerField == null) {
                    throw new NoSuchFieldException("scroller");
                }
                scrollerField.setAccessible(true);
                // This reads whatever the field holds at that moment, which may still be null if
                // the superclass has not created its scroller yet.
                scroller = (OverScroller) scrollerField.get(this);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Safe to call at any time. It has no effect before a scroller has been found.
     */
    public void abortScroll() {
        if (scroller != null) {
            scroller.abortAnimation();
        }
    }
}
