/*
 * Wraps a ViewPager2 that fills a RelativeLayout. When auto play is on, it moves the pager on one
 * page every three seconds through a Runnable that posts itself again on the view's message queue.
 * setAdapter, setAutoPlay and attaching to a window all restart the timer through startTurning,
 * and detaching cancels it. The page-change methods pass their callbacks straight to the pager.
 */
package com.dalrizo.commonbase.sty_commonView.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A banner over a ViewPager2 (the pager2banner shape), written from its callers: the home
 * carousel sets an adapter, turns auto play on and listens to page changes, dropping the listener
 * of its previous bind.
 */
public class STY_Banner extends RelativeLayout {
    /**
     * Delay in milliseconds before each advance, including the first one after any restart.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;
    private final ViewPager2 viewPager2;
    private boolean autoPlay;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            // Without an adapter, with a single page, or with auto play off, the task returns
            // without posting itself again, so the loop stays stopped until startTurning posts it
            // anew.
            if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
                // Wraps back to the first page: with 4 pages, from index 3 it goes to (3 + 1) % 4
                // = 0.
                viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % adapter.getItemCount());
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public STY_Banner(Context context) {
        this(context, null);
    }

    public STY_Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STY_Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The pager is created in code and added as the only child, matching the banner's size on
        // both axes.
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public STY_Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager2.setAdapter(adapter);
        startTurning();
        return this;
    }

    public STY_Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        startTurning();
        return this;
    }

    public STY_Banner addPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager2.registerOnPageChangeCallback(callback);
        return this;
    }

    public STY_Banner removePageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager2.unregisterOnPageChangeCallback(callback);
        return this;
    }

    public void startTurning() {
        // Removing any pending task first keeps repeated calls, such as setAdapter followed by
        // setAutoPlay, from running two loops that would advance twice as fast.
        removeCallbacks(autoPlayTask);
        if (autoPlay) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the view detaches, so no advance is posted to a pager that is no longer
        // shown.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }
}
