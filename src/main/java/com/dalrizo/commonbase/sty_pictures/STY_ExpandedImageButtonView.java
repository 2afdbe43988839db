/*
 * Image button whose tap target is larger than its drawn bounds. After each layout pass it
 * installs a TouchDelegate on its parent, covering its hit rect grown by a margin on every side.
 */
package com.dalrizo.commonbase.sty_pictures;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 点击扩展
 */
public class STY_ExpandedImageButtonView extends AppCompatImageButton {

    //要扩大的距离
    public int extraTouchArea = 20;

    public STY_ExpandedImageButtonView(Context context) {
        super(context);
    }

    public STY_ExpandedImageButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STY_ExpandedImageButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect delegateArea = new Rect();
        this.getHitRect(delegateArea);
        // A negative inset grows the rect: with the default 20, a 100x40 hit rect at (10,10)
        // becomes 140x80 starting at (-10,-10) in parent coordinates.
        delegateArea.inset(-extraTouchArea, -extraTouchArea);
        // A parent holds only one touch delegate, so this replaces any delegate set earlier on the
        // same parent.
        if (getParent() instanceof View) {
            ((View) getParent()).setTouchDelegate(new TouchDelegate(delegateArea, this));
        }
    }

    /**
     * Only stores the margin; it is applied to the touch area at the next layout pass.
     */
    public void setExtraTouchArea(int area) {
        extraTouchArea = area;
    }

}
