/*
 * Reports soft-keyboard show and hide by watching the height of the activity window's visible
 * frame. The constructor registers a global layout listener on the decor view, and the listener is
 * never removed. The first nonzero height becomes the baseline. A drop of more than 200 px reports
 * shown, a rise of more than 200 px reports hidden, and each report moves the baseline. attach
 * keeps no reference of its own; the watcher stays reachable through that registered listener.
 */
package com.dalrizo.cartcomponent.sty_utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {
    public OnSoftKeyboardChangeListener listener;
    public View decorView;
    /**
     * 0 means no baseline yet. Changes of 200 px or less leave it unchanged, so small shifts are
     * always measured against the old baseline.
     */
    public int previousHeight;

    public static void attach(Activity activity, OnSoftKeyboardChangeListener listener) {
        new SoftKeyboardWatcher(activity)
                .setOnSoftKeyBoardChangeListener(listener);
    }

    public static View getDecorView(SoftKeyboardWatcher watcher) {
        return watcher.decorView;
    }

    public static OnSoftKeyboardChangeListener getListener(SoftKeyboardWatcher watcher) {
        return watcher.listener;
    }

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        final ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
//获取窗口可见区域
                decorView.getWindowVisibleDisplayFrame(rect);
//可见区域高度
                int currentHeight = rect.height();
                if (previousHeight == 0) {
                    previousHeight = currentHeight;
                    return;
                }
//如果当前高度与之前高度相同的情况，说明键盘状态是不变的，所以屏蔽掉 防止layout多次可触发的情况
                if (previousHeight == currentHeight) {
                    return;
                }
                // Example: a baseline of 1800 and a current height of 1100 report shown(700) and
                // make 1100 the new baseline.
                if (previousHeight - currentHeight > 200) {
                    // Layouts before a listener is set still move the baseline, but they report
                    // nothing.
                    if (listener != null) {
                        listener.onKeyboardShown(previousHeight - currentHeight);
                    }
                    previousHeight = currentHeight;
                    return;
                }
                if (currentHeight - previousHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(currentHeight - previousHeight);
                    }
                    previousHeight = currentHeight;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyboardChangeListener {
        public void onKeyboardShown(int heightDiff);

        public void onKeyboardHidden(int heightDiff);
    }


}
