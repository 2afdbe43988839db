/*
 * A ViewPager that reports single taps as item clicks carrying the index of the page shown. A
 * touch listener feeds every event to a GestureDetector. Once the detector confirms a single tap,
 * GestureListener passes getCurrentItem to the registered ItemClickListener.
 */
package com.dalrizo.commonbase.sty_commonView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class STY_ClickableViewPager extends ViewPager {
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public STY_ClickableViewPager(Context context) {
        super(context);

        initGestureDetector();
    }
    public final void initGestureDetector() {
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureListener());
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event unconsumed, so the pager still swipes between
                // pages.
                return false;
            }
        });
    }

    public STY_ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    public ItemClickListener itemClickListener;

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Without a listener, taps are detected but ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getCurrentItem());
            }
            return true;
        }
    }
}
