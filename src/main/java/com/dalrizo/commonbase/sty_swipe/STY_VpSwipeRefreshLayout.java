/*
 * Swipe-to-refresh layout that stops intercepting a gesture once it turns mainly horizontal, so
 * horizontally scrolling children keep it. Interception can also be switched off entirely through
 * setAllowIntercept.
 */
package com.dalrizo.commonbase.sty_swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class STY_VpSwipeRefreshLayout extends SwipeRefreshLayout {
    public boolean dragging;
    public int touchSlop = 0;//当前手指移动的最短距离
    public float lastDownY;//上次的Y坐标
    public float lastDownX;//上次X坐标

    public boolean interceptAllowed=true;

    public STY_VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        // System touch slop in pixels; a sideways move must exceed it before the gesture counts as
        // horizontal.
        touchSlop = vc.getScaledTouchSlop();
        this.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, this layout never takes a gesture away from its children.
        if (!interceptAllowed) return false;
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Once judged horizontal, a gesture stays so until the next DOWN, even if it later
                // turns vertical.
                if (dragging) {
                    return false;
                }
                final float eventY = ev.getY();
                float xDiff = Math.abs(ev.getX() - lastDownX);
                float yDiff = Math.abs(eventY - lastDownY);
                // With a slop of 8, a move of 12 px across and 5 px down is horizontal; 12 across
                // and 20 down falls through to the normal refresh check.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    dragging = true;
                   return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastDownY = ev.getY();
                lastDownX = ev.getX();
                dragging = false;
                break;

                // CANCEL falls through to the UP case and also ends the gesture.
                case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setAllowIntercept(boolean bb){
        this.interceptAllowed=bb;
    }
}
