/*
 * Shows an image that the user can zoom with two fingers, zoom in or restore with a double tap,
 * and pan with one finger. Every touch goes from onTouchEvent first to a ScaleGestureDetector and
 * then to a GestureDetector. Both listeners edit the one shared Matrix, which some handlers push
 * through setImageMatrix and onDraw also concatenates onto the canvas. The fields currentScale and
 * big carry the zoom state between the pinch listener and the double-tap handler, so pinching back
 * to 1x lets the next double tap zoom in again.
 */
package com.dalrizo.merchandise.sty_ui.sty_modul;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 可缩放、拖动的图片控件：双指缩放，双击放大/还原，单指拖动
 */
public class STY_ZoomImageView extends
        androidx.appcompat.widget.AppCompatImageView {
    private Matrix matrix;
    private ScaleGestureDetector scaleGestureDetector;
    private ScaleGestureListener scaleGestureListener;
    private GestureDetector gestureDetector;
    /**
     * Held between 1 and 5 by onScale; a double tap sets it to exactly 2 and a reset sets it to 1.
     */
    private float currentScale = 1.0f;//记录当前图片缩放大小
    private boolean isImageReset=true;//是否还原图片到原始状态,未缩放大小，没有偏移
    private float originalX=0,originalY=0;//图片初始表示位置
    /**
     * Chooses between zooming in and resetting in onDoubleTap; a pinch sets it true whenever the
     * scale ends above 1.
     */
    private boolean big=false;//图片是否处于放大状态
    public STY_ZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public STY_ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public STY_ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Maps the drawable bounds through the current matrix, then translates so the mapped rectangle
     * is centred and shifted 20 pixels right. Example: a view 1000 wide and a mapped drawable 600
     * wide at left 0 give dx = 200 + 20 = 220. getDrawable() must be non-null.
     */
    private void centerImage() {
        RectF drawableRect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        RectF viewRect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(drawableRect);
        float dx = (viewRect.width() - drawableRect.width()) / 2 - drawableRect.left+20.0f;
        float dy = (viewRect.height() - drawableRect.height()) / 2 - drawableRect.top;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    private void init(Context context) {
        matrix = new Matrix();
        scaleGestureListener=new ScaleGestureListener();
        scaleGestureDetector =new ScaleGestureDetector (context, scaleGestureListener);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            private float lastTouchX;
            private float lastTouchY;

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                return false;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
            }

            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                // Returning true from onDown is what makes GestureDetector go on to report scrolls
                // and double taps for this gesture.
                lastTouchX = e.getX();
                lastTouchY = e.getY();
                return true;
            }

            @Override
            public void onShowPress(@NonNull MotionEvent e) {
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the new one, so they are
                // negated to move the image with the finger. The translations pile up on top of
                // any scale.
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return false;
            }

            @Override
            public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                if (big) {//放大状态，双击还原
                    resetImage();
                } else {//非放大之态，双击放大
                    // setScale replaces the whole matrix, so any earlier pan is dropped; the pivot
                    // is the scale detector's last focus point.
                    matrix.setScale(2.0f, 2.0f, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                    setImageMatrix(matrix);
                    currentScale=2.0f;
                    big=true;
                }
                return true;
            }

            // Clears scale and pan together so the image returns to its untransformed state.
            private void resetImage(){
                matrix.reset();
                setImageMatrix(matrix);
                currentScale=1.0f;
                isImageReset=true;
                big=false;
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors get every event, and returning true keeps this view receiving the rest of
        // the gesture.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true ;
    }

    public class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        private ScaleGestureListener() {
        }

        @Override
        public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onScale(@NonNull ScaleGestureDetector detector) {
            // The factor is the ratio since the previous scale event, so multiplying builds up the
            // total. For example 2.0 × 1.5 = 3.0, while 4.0 × 1.5 = 6.0 is clamped to 5.
            currentScale=currentScale*detector.getScaleFactor();

            //缩放范围限制在 1 到 5 倍之间
            currentScale= Math.max(1.0f,Math.min(currentScale,5.0f));
            // This replaces the matrix the same way the double tap does, dropping earlier panning,
            // with the pivot at the current pinch focus.
            matrix.setScale(currentScale,currentScale,detector.getFocusX(),detector.getFocusY());

            // Exact float equality works here because the clamp returns exactly 1.0f.
            if(currentScale==1.0f){//没放大还原图片
                isImageReset=true;
                big=false;
            }else {
                isImageReset=false;
                big=true;
            }
            return true;
        }
    }
}
