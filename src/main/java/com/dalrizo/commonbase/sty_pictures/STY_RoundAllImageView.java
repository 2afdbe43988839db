/*
 * Image view that clips everything it draws to a rounded rectangle with one radius for all four
 * corners, applied before the image itself is drawn.
 */
package com.dalrizo.commonbase.sty_pictures;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class STY_RoundAllImageView extends AppCompatImageView {
    /**
     * Corner radius in pixels, used as both the x and y radius of each corner; default 8.
     */
    public int radius = 8;

    public STY_RoundAllImageView(Context context) {
        this(context, null);
    }

    public STY_RoundAllImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STY_RoundAllImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so the clip follows the current width and height.
        Path path = new Path();
        RectF rect = new RectF(0, 0, getWidth(), getHeight());

        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        //裁剪
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * Takes effect on the next draw; it does not request a redraw itself.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
