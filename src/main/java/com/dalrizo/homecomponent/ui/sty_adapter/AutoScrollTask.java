package com.dalrizo.homecomponent.ui.sty_adapter;

import android.view.View;

import java.util.TimerTask;

/**
 * Scheduled on a java.util.Timer. Each run scrolls the callback's scrollView to its right edge.
 */
public class AutoScrollTask extends TimerTask {
    @Override
    public void run() {
        // 滚动到最右侧
        callback.scrollView.fullScroll(View.FOCUS_RIGHT);
    }

    public final GoodListSuccessCallback callback;

    public AutoScrollTask(GoodListSuccessCallback callback) {
        this.callback = callback;
    }
}
