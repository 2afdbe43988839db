/*
 * Swipe-to-refresh container that hands mostly horizontal drags to its children instead of
 * claiming them. It remembers where each gesture went down and compares every later move against
 * that point and the system touch slop. All other events go to the parent's own interception
 * logic.
 */
package com.dalrizo.commonbase.sty_commonView.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class STY_CSwipeRefreshLayout extends STY_SwipeRefreshLayout{
    public float downX;
    public float downY;


    public int  touchSlop;

    public STY_CSwipeRefreshLayout(Context context) {
        this(context,null);
    }

    public STY_CSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration=ViewConfiguration.get(context);
        touchSlop=configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        int action=ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                MotionEvent mMotionEvent=MotionEvent.obtain(ev);
                downX=mMotionEvent.getX();
                mMotionEvent=MotionEvent.obtain(ev);
                downY=mMotionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX=ev.getX();
                float moveY=ev.getY();

                // Example: down at (100,200), move to (130,210), slop 24. distX 30 beats both the
                // slop and distY 10, so the move is not intercepted.
                float distX=Math.abs(moveX-downX);
                float distY=Math.abs(moveY-downY);
                // Leave mostly horizontal drags to the child views
                if(distX>touchSlop&&distX>distY){
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }

}
