/*
 * Plays an 800 ms flight of a temporary ImageView carrying pic, from the window position of
 * paimai_ll_add_cart toward that of imageView3, shrinking it along the way. The view is added to
 * group_goodslist and sized to width and height. Each frame places it at the PointF from
 * STY_BezierTypeEvaluator built with a control point, and the view is removed when the animator
 * ends. type 1 uses its own offsets and accepts a null source view.
 */
package com.dalrizo.commonbase.sty_utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;

import app.image.ImageLoader;

public class STY_AddCartAnimationUtils {


    public STY_AddCartAnimationUtils() {

    }

    //type  1. 喜欢 其他 加采 图片本身需要的尺寸
    public void addCartAnimation(int type, Context c, String pic, ImageView paimai_ll_add_cart, int ScreenHeight, LinearLayout imageView3, int width, int height, RelativeLayout group_goodslist) {
        // 1. 获取起始点坐标和目标点的坐标
        int[] start_location = new int[2];
        int[] end_location = new int[2];
        // When paimai_ll_add_cart is null, start_location stays {0, 0}. Type 1 then uses its own
        // fallback, but any other type starts at x 0 and, since 0 is below half of ScreenHeight,
        // at y 100.
        if (paimai_ll_add_cart != null)
            paimai_ll_add_cart.getLocationInWindow(start_location);
        //目标
        imageView3.getLocationInWindow(end_location);
        // 2. 执行动画
        final ImageView animImg = new ImageView(c);
        // The view must be in group_goodslist before it is sized. addView gives it default layout
        // params, and without them getLayoutParams() below would return null.
        group_goodslist.addView(animImg);
        ImageLoader.loadImageDefaultOptions(pic, animImg, "");
        animImg.getLayoutParams().width = width;
        animImg.getLayoutParams().height = height;
        PointF startF = new PointF();    //起点
        PointF endF = new PointF();    //终点
        PointF controllF = new PointF();  //控制点
        if (type == 1) {     //喜欢
            if (paimai_ll_add_cart != null) {
                startF.x = start_location[0];
                //小于屏幕高度的一半
                if (start_location[1] < ScreenHeight / 2) {
                    // A source in the upper half snaps to y 100. For example, with ScreenHeight
                    // 2000, a source at y 700 starts at 100, while one at y 1500 keeps 1500.
                    startF.y = 100;
                } else {
                    startF.y = start_location[1];
                }
                startF.x += 80;
            } else {
                // Fallback start point when no source view is given: half of ScreenUtils.getScreenWidth() across, and
                // 200 down.
                startF.x = ScreenUtils.getScreenWidth() / 2;
                startF.y = 200;
            }
            // Worked example: end_location (900, 200) with height 120 gives endF (860, 200 - 60 +
            // 40 = 180). height / 2 is integer division.
            endF.x = end_location[0] - 40;
            endF.y = end_location[1] - height / 2 + 40;
            controllF.x = (endF.x + startF.x) / 2;
            controllF.y = 50;
        } else {    //加採
            startF.x = start_location[0];
            if (start_location[1] < ScreenHeight / 2) {
                startF.y = 100;
            } else {
                startF.y = start_location[1];
            }
            endF.x = end_location[0] - width / 2 + 80;
            endF.y = end_location[1] - height / 2;
            controllF.x = (endF.x + startF.x) / 2;
            controllF.y = 50;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new STY_BezierTypeEvaluator(controllF), startF, endF);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                float fraction = animation.getAnimatedFraction();
                if (type == 1) {//喜欢
                    // Only type 1 shifts each frame's x by 80 - width / 2. Other types put the
                    // view's left edge at the evaluated x.
                    animImg.setX(pointF.x - width / 2 + 80);
                } else {
                    animImg.setX(pointF.x);
                }
                animImg.setY(pointF.y);
                // Both scales are 1 - fraction, clamped to the range 0.1 to 1. Fraction 0.3 gives
                // 0.7, and fraction 0.95 gives 0.05, which is raised to 0.1.
                float xxxx = 1f - fraction;
                float xxxx1 = 1f - fraction;
                if (xxxx > 1) {
                    xxxx = 1;
                }
                if (xxxx1 > 1) {
                    xxxx1 = 1;
                }
                if (xxxx < 0.1) {
                    xxxx = 0.1f;
                }
                if (xxxx1 < 0.1) {
                    xxxx1 = 0.1f;
                }
                animImg.setScaleX(xxxx);
                animImg.setScaleY(xxxx1);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            // Removes the temporary view once the animator ends. Animator.cancel() also delivers
            // onAnimationEnd, so a cancelled flight is removed as well.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 3. 动画结束后的处理
                group_goodslist.removeView(animImg);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }
        });
        valueAnimator.setDuration(800);
        valueAnimator.start();
    }
}
