/*
 * Computes points along a quadratic Bezier curve for a property animation: the animator supplies a
 * fraction from start to end, and the one control point given at construction bends the path
 * between them.
 */
package com.dalrizo.commonbase.sty_utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * @Description :二阶贝塞尔曲线
 */
public class STY_BezierTypeEvaluator implements TypeEvaluator<PointF> {

    private PointF mControllPoint;

    public STY_BezierTypeEvaluator(PointF mControllPoint) {
        this.mControllPoint = mControllPoint;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        PointF pointF = new PointF();
        // B(t) = (1-t)²·start + 2t(1-t)·control + t²·end; for example, fraction 0.5 with start x
        // 0, control x 100 and end x 0 gives 0.25·0 + 0.5·100 + 0.25·0 = 50.
        pointF.x = (1 - fraction) * (1 - fraction) * startValue.x + 2 * fraction * (1 - fraction) * mControllPoint.x + fraction * fraction * endValue.x;
        pointF.y = (1 - fraction) * (1 - fraction) * startValue.y + 2 * fraction * (1 - fraction) * mControllPoint.y + fraction * fraction * endValue.y;
        return pointF;
    }
}
