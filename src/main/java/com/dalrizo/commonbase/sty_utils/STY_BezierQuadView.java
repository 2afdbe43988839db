/*
 * Strokes one quadratic curve across the whole view, anchored at both bottom corners. The paint is
 * set up once in the constructor, and the path is rebuilt from the current width and height on
 * every draw, so the curve follows any resize.
 */
package com.dalrizo.commonbase.sty_utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The developer screen's curve view (STY_TestActivity, R.id.bezierQuadView), written from its
 * name: one quadratic Bezier from the left edge to the right, its control point at the top
 * centre, the curve the add-to-cart animation flies along (STY_BezierTypeEvaluator).
 */
public class STY_BezierQuadView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public STY_BezierQuadView(Context context) {
        this(context, null);
    }

    public STY_BezierQuadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The Path is a reused field, so without this reset each draw would append another curve
        // to the earlier ones.
        path.reset();
        path.moveTo(0, getHeight());
        path.quadTo(getWidth() / 2f, 0, getWidth(), getHeight());
        canvas.drawPath(path, paint);
    }
}
