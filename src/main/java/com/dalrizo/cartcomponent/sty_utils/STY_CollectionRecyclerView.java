/*
 * SwipeRecyclerView that can take horizontal drags for itself once interception is switched on.
 * Each constructor builds a GestureDetector. Its onScroll returns true when the finger has moved
 * more than 10 in x from the down point and interceptEnabled is set. onInterceptTouchEvent then
 * claims the gesture from the children. enableIntercept and disableIntercept flip the flag, and
 * closeOpenSwipeMenu animates the base class's last swiped item menu closed when it is open.
 */
package com.dalrizo.cartcomponent.sty_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class STY_CollectionRecyclerView  extends SwipeRecyclerView {
    public GestureDetector gestureDetector; // 或者使用 GestureDetectorCompat
    /**
     * Off by default, so the list leaves touch handling to the base class until enableIntercept is
     * called.
     */
    public boolean interceptEnabled = false;
    public STY_CollectionRecyclerView(Context context) {
        super(context);

        initGestureDetector();
    }

    public STY_CollectionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initGestureDetector();
    }

    public STY_CollectionRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector();
    }

    /**
     * Reads the flag at call time, so toggling it takes effect on the next scroll event without
     * rebuilding the detector.
     */
    public static boolean isInterceptEnabled(STY_CollectionRecyclerView view) {
        return view.interceptEnabled;
    }

    public final void initGestureDetector(){
        gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Compares the down x with the current x rather than using distanceX, so the test
                // measures total horizontal travel and ignores vertical movement. Each x is
                // truncated to int first. Example: 0.9 and 11.8 become 0 and 11, a gap of 11,
                // which passes.
                int downX = (int) e1.getX();
                int upX = (int) e2.getX();
                if(downX - upX > 10 || upX - downX > 10){
                    return isInterceptEnabled(STY_CollectionRecyclerView.this);
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    // 关闭列表侧滑
    public void closeOpenSwipeMenu(){
        // mOldSwipedLayout comes from the base class and may be null, so it is checked before the
        // menu is closed.
        SwipeMenuLayout b = this.mOldSwipedLayout;
        if (b != null && b.isMenuOpen())
            this.mOldSwipedLayout.smoothCloseMenu();
    }

    /**
     * 禁用拦截
     * */
    public void disableIntercept(){
        interceptEnabled = false;
    }

    /**
     * 启用拦截
     * */
    public void enableIntercept(){
        interceptEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A true result from the detector makes this list take the gesture, and children stop
        // receiving it. Otherwise the base class decides as usual.
        if (gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
