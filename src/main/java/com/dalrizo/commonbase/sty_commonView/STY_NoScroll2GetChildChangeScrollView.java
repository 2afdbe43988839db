/*
 * A ScrollView whose height is capped at half the display height. Every constructor chains to the
 * three-argument one, which stores the context. onMeasure reads the display through that context
 * as an Activity.
 */
package com.dalrizo.commonbase.sty_commonView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

public class STY_NoScroll2GetChildChangeScrollView extends ScrollView {
    public Context context;

    public STY_NoScroll2GetChildChangeScrollView(Context context) {
        this(context, null);
    }

    public STY_NoScroll2GetChildChangeScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STY_NoScroll2GetChildChangeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The cast fails for a context that is not an Activity. The exception is caught below,
            // and measurement then falls back to the parent's height spec.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // AT_MOST half the display height in pixels, replacing the parent's spec; a
            // 1920-pixel-tall display gives a limit of 960.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(dm.heightPixels / 2, View.MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
