package com.dalrizo.commonbase.sty_pictures;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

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
    public boolean onTouchEvent(MotionEvent event) {
        Rect bounds = new Rect();
        this.getHitRect(bounds);
        bounds.top -= extraTouchArea;
        bounds.bottom += extraTouchArea;
        bounds.left -= extraTouchArea;
        bounds.right += extraTouchArea;
        return super.onTouchEvent(event);
    }

    /**
     * Only stores the margin; onTouchEvent reads it on the next touch event.
     */
    public void setExtraTouchArea(int area) {
        extraTouchArea = area;
    }

}
