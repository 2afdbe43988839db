package com.dalrizo.homecomponent.ui.sty_adapter;

import android.view.View;

import java.util.TimerTask;

/**
 * Scheduled on a java.util.Timer. Each run has the callback's scrollView scrolled to its right
 * edge on the main thread, as the timer's own thread may not touch views.
 */
public class AutoScrollTask extends TimerTask {
    @Override
    public void run() {
        // 滚动到最右侧
        callback.scrollView.post(() -> callback.scrollView.fullScroll(View.FOCUS_RIGHT));
    }

    public final GoodListSuccessCallback callback;

    public AutoScrollTask(GoodListSuccessCallback callback) {
        this.callback = callback;
    }
}
