/*
 * Pull-to-refresh header view driven by the PtrFrameLayout UI callbacks. It inflates a layout
 * holding a status text and a loading icon, then changes the text, the icon's visibility and its
 * spin as a refresh is prepared, begins and completes. One rotation animator is built at
 * construction and shared by the begin and complete callbacks. The expected order is prepare, then
 * begin, then complete: prepare shows the icon, begin starts its spin, and complete cancels the
 * spin and hides the icon.
 */
package com.dalrizo.commonbase.sty_commonView.pulltorefresh;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrizo.commonbase.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Header with a status text and a spinning icon. Of the PtrUIHandler methods, onUIReset and onUIPositionChange do nothing.
 */
public class STY_PullToRefreshHeader extends FrameLayout implements PtrUIHandler {
    public final static String TAG = STY_PullToRefreshHeader.class.getName();
    public TextView statusText;
    public ImageView loadingIcon;
    public ObjectAnimator rotateAnimator;

    public STY_PullToRefreshHeader(Context context) {
        super(context);
        initViews(null);
    }

    public STY_PullToRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public STY_PullToRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);

    }

    /**
     * Inflates the header layout into this view and builds the rotation animator. Every
     * constructor calls it, so the text, icon and animator exist before any UI callback arrives.
     */
    public final void initViews(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.sty_commonbase_views_load_head, this);
        statusText = (TextView) root.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        loadingIcon = (ImageView) root.findViewById(R.id.loading_icon);
        rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0, 360).setDuration(1000);
        // Each cycle is one 0-to-360 turn over 1000 ms. With REVERSE, every second cycle runs back
        // from 360 to 0, so the icon swings rather than turning one way. INFINITE keeps it going
        // until onUIRefreshComplete cancels it.
        rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean flag, byte state, PtrIndicator indicator) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Starts the spin 150 ms after the refresh begins. new Handler() binds to the calling
        // thread's Looper, so this must run on a thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rotateAnimator.start();
            }
        }, 150);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        // The completion text stays until the next onUIRefreshPrepare puts the loading text back.
        statusText.setText(R.string.sty_commonbase_head_complete);
        rotateAnimator.cancel();
        loadingIcon.setVisibility(View.GONE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        statusText.setText(R.string.sty_commonbase_head_loading);
        // The icon is only shown here; onUIRefreshBegin starts the spin separately.
        loadingIcon.setVisibility(View.VISIBLE);
    }
}
