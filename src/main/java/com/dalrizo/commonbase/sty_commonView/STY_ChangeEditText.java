/*
 * An EditText that draws a one-pixel-row underline and shows a clear icon on its right side, which
 * erases the text when tapped. The clear icon comes from the right compound drawable set in the
 * layout. A focus listener and a text watcher both call setClearDrawableVisible to show or hide
 * that icon. A tap inside the icon's band empties the text. Each constructor calls initView, which
 * captures the icon before hiding it.
 */
package com.dalrizo.commonbase.sty_commonView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.R;

public class STY_ChangeEditText extends AppCompatEditText {

    public Drawable clearDrawable;
    public boolean isFocused;
    public Paint borderPaint;
    public Context context;

    public STY_ChangeEditText(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; it is read once here, so if
        // the layout sets none, clearDrawable is null and no icon ever shows.
        clearDrawable = (Drawable) getCompoundDrawables()[2];//清空删除图标必须在布局添加删除 图标，
        setOnFocusChangeListener(new FocusChangeListener());//监听获取焦点
        addTextChangedListener(new TextChangeWatcher());//监听输入文本变化
        // Starts hidden; the watcher and focus listener reveal it once there is text.
        setClearDrawableVisible(false);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(context.getResources().getColor(R.color.sty_commonbase_141414));
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke width is set on every draw, not once in initView.
        borderPaint.setStrokeWidth(2);
        // The line runs along the bottom pixel row, from x = 0 to width - 1.
        canvas.drawLine(0, this.getHeight() - 1, this.getWidth() - 1, this.getHeight() - 1, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Counts a tap only between the left edge of the right drawable area and the plain
            // right padding. With width 400, total right padding 60 and padding 10, x between 340
            // and 390 clears. While the icon is hidden the two paddings match, so no tap clears.
            boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                    && (event.getX() < (getWidth() - getPaddingRight()));
            if (isInnerWidth) {
                setText("");
            }
        }

        // The event still goes to super, so cursor placement and focus handling carry on after a
        // clear.
        return super.onTouchEvent(event);
    }

    public class FocusChangeListener implements OnFocusChangeListener {//获取焦点 监听
        @Override
        public void onFocusChange(View v, boolean hasFocus) {//文本框已经获取焦点且输入文本有字符时候
            isFocused = hasFocus;
            if (isFocused) {
                // Shows the icon on focus gain only if there is at least one character.
                boolean isVisible = getText().toString().length() >= 1;
                setClearDrawableVisible(isVisible);
                LogUtils.wTag("1101","123");
            } else {
                setClearDrawableVisible(false);
                borderPaint.setColor(context.getResources().getColor(R.color.sty_commonbase_141414));

            }
        }
    }


    public class TextChangeWatcher implements TextWatcher {//根据输入框内容显示与隐藏删除图标

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, whether or not the field has focus, so typing or setText can
            // show the icon without focus.
            boolean isvisable = getText().toString().length() >= 1;
            setClearDrawableVisible(isvisable);//画删除按钮
        }
    }


    public void setClearDrawableVisible(boolean isvisable) {//画删除图标
        // Keeps the left, top and bottom drawables and swaps only the right one between the saved
        // icon and null.
        Drawable right = isvisable ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }


    public STY_ChangeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public STY_ChangeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
