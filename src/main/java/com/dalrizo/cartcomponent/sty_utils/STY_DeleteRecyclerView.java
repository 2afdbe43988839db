/*
 * A RecyclerView whose rows can be swiped left to reveal a menu. A row qualifies only when it has
 * exactly two children, and the second child's width sets how far the row may scroll.
 * onInterceptTouchEvent records the touched row and decides when a horizontal gesture takes over.
 * onTouchEvent then scrolls that row with the finger and, on release, starts a Scroller animation
 * toward fully open or closed. computeScroll drives that animation on `openedView`. Only one row
 * stays open: touching another row animates the open one shut, and the velocity tracker is
 * released at the end of every gesture.
 */
package com.dalrizo.cartcomponent.sty_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class STY_DeleteRecyclerView extends RecyclerView {
    /**
     * Minimum horizontal speed in px/s for a fling. It is also reused as a 500 ms duration by
     * smoothCloseOpened.
     */
    public static final int FLING_THRESHOLD = 500;

    public int touchSlop;

    public int lastX;
    public int downX;
    public int downY;
    /**
     * Row last swiped, set on release; it is the one row that may be left scrolled open and the
     * one the Scroller animates.
     */
    public ViewGroup openedView;
    /**
     * Row under the latest ACTION_DOWN, or null when the touch missed every row.
     */
    public ViewGroup contentView;
    public boolean isSwiping;

    /**
     * Width of the touched row's menu child, or -1 when that row lacks exactly two children, which
     * blocks swiping.
     */
    public int menuWidth;

    public Scroller scroller;
    public VelocityTracker velocityTracker;

    public STY_DeleteRecyclerView(Context context) {
        super(context);
        initScroller();
    }

    public STY_DeleteRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    public STY_DeleteRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

    public final void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    public void smoothCloseOpened() {
        // Scrolls from the current offset back to 0 over a fixed 500 ms, whatever the distance.
        scroller.startScroll(openedView.getScrollX(), 0, -openedView.getScrollX(), 0, FLING_THRESHOLD);
        invalidate();
    }

    public void closeOpenedImmediately() {
        if (openedView != null && openedView.getScrollX() != 0) {
            openedView.scrollTo(0, 0);
        }
    }

    @Override
    public void computeScroll() {
        // If the opened row has scrolled out of the visible range, the animation is cut short and
        // the row jumps to its final offset.
        if (scroller.computeScrollOffset()) {
            if (isViewVisible(openedView)) {
                openedView.scrollTo(scroller.getCurrX(), 0);
                invalidate();
            } else {
                scroller.abortAnimation();
                openedView.scrollTo(scroller.getFinalX(), 0);
            }
        }
    }

    public final void initScroller() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scroller = new Scroller(getContext());
    }

    // Without a LinearLayoutManager the view is treated as visible
    public final boolean isViewVisible(View view) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager =
                (LinearLayoutManager) getLayoutManager();
            int firstChildPosition = layoutManager.findFirstVisibleItemPosition();
            int lastChildPosition = layoutManager.findLastVisibleItemPosition();
            int viewPosition = layoutManager.getPosition(view);
            if (viewPosition < firstChildPosition || viewPosition > lastChildPosition) {
                return false;
            }
        }
        return true;
    }

    public final void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int)event.getX();
        int y = (int)event.getY();
        trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running open/close animation so that the row does not keep
                // moving under the finger.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                downY = y;
                lastX = downX;
                contentView = (ViewGroup) findChildViewUnder(x, y);
                // Touching a different row while another is open animates the open one closed.
                if (openedView != null && openedView != contentView && openedView.getScrollX() != 0) {
                    smoothCloseOpened();
                }
                if (contentView != null && contentView.getChildCount() == 2) {
                    menuWidth = contentView.getChildAt(1).getWidth();
                } else {
                    menuWidth = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Velocity is computed in px/s, since the units argument is 1000 ms.
                velocityTracker.computeCurrentVelocity(1000);
                int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                int dx = Math.abs(x - downX);
                int dy = Math.abs(y - downY);
                // A swipe takes over when a horizontal fling of at least 500 px/s beats the
                // vertical speed, or when horizontal travel beats vertical and exceeds touch slop.
                // It also needs a menu and a list that is not scrolling.
                if (((Math.abs(xVelocity) >= FLING_THRESHOLD && xVelocity > yVelocity) || (dx > dy && dx > touchSlop))
                        && menuWidth > 0 && getScrollState() == SCROLL_STATE_IDLE) {
                    isSwiping = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                releaseVelocityTracker();
                // Reached when the gesture was never intercepted, such as a tap, and snaps any
                // open row shut without animation.
                closeOpenedImmediately();
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int)event.getX();
        int y = (int)event.getY();
        trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isSwiping) {
                    // Moving the finger left makes delta positive and opens further. A step that
                    // would leave 0..menuWidth is dropped whole, not clamped: for example, scrollX
                    // 195 plus delta 10 with menuWidth 200 does not move.
                    int delta = lastX - x;
                    if (contentView.getScrollX() + delta >= 0
                        && contentView.getScrollX() + delta <= menuWidth) {
                        contentView.scrollBy(delta, 0);
                    }
                    lastX = x;
                }else {
                    velocityTracker.computeCurrentVelocity(1000);
                    int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                    int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                    int dx = Math.abs(x - downX);
                    int dy = Math.abs(y - downY);
                    // Repeats the intercept test so that a swipe can also begin when the move
                    // arrives here without having been intercepted.
                    if (((Math.abs(xVelocity) >= FLING_THRESHOLD && xVelocity > yVelocity) || (dx > dy && dx > touchSlop))
                            && menuWidth > 0 && getScrollState() == SCROLL_STATE_IDLE) {
                        int delta = lastX - x;
                        if (contentView.getScrollX() + delta >= 0
                                && contentView.getScrollX() + delta <= menuWidth) {
                            contentView.scrollBy(delta, 0);
                        }
                        lastX = x;
                        isSwiping = true;
                        return true;
                    }else {
                        return super.onTouchEvent(event);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isSwiping) {
                    // A still-running animation is finished instantly so that scrollX below
                    // reflects its end position.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                        openedView.scrollTo(scroller.getFinalX(), 0);
                    }
                    isSwiping = false;
                    openedView = contentView;
                    velocityTracker.computeCurrentVelocity(1000);
                    int scrollX = openedView.getScrollX();
                    // A rightward fling closes the row and a leftward fling opens it fully.
                    // Otherwise the row snaps by position: with menuWidth 200 and scrollX 120, 120
                    // > 100 so it opens, scrolling 80 px over 80 ms.
                    if (velocityTracker.getXVelocity() >= FLING_THRESHOLD) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else if (velocityTracker.getXVelocity() <= -FLING_THRESHOLD) {
                        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0,
                                Math.abs(menuWidth - scrollX));
                    } else {
                        if (scrollX > menuWidth / 2) {
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0,
                                    Math.abs(menuWidth - scrollX));
                        } else {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                    }
                    invalidate();
                } else {
                    // A release without swiping closes whichever row is open.
                    if (openedView != null && openedView.getScrollX() != 0) {
                        smoothCloseOpened();
                    }
                }
                releaseVelocityTracker();
                break;
        }
        return super.onTouchEvent(event);
    }
}
