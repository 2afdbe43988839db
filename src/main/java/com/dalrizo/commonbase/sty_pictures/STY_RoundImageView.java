/*
 * Image view that clips its drawing to a rectangle with rounded top corners and square bottom
 * corners, applied before the image is drawn.
 */
package com.dalrizo.commonbase.sty_pictures;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class STY_RoundImageView extends AppCompatImageView {
    /**
     * Eight values as x/y radius pairs for top-left, top-right, bottom-right and bottom-left, so
     * 24 px rounds the top two corners and the zeros keep the bottom square.
     */
    public float[] radii = new float[]{24f, 24f, 24f, 24f, 0, 0, 0, 0};

    public STY_RoundImageView(Context context) {
        super(context);
    }

    public STY_RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STY_RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        int width = getWidth();
        int height = getHeight();
        RectF rectF = new RectF(0, 0, width, height);
        // The clip is set before super.onDraw, so the image is cut to the shape.
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
