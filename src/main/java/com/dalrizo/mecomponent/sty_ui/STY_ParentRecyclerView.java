/*
 * A RecyclerView that never intercepts touch events, so gestures starting on its children stay
 * with those children instead of being taken over by this list.
 */
package com.dalrizo.mecomponent.sty_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;


public class STY_ParentRecyclerView extends RecyclerView {

    public STY_ParentRecyclerView(@NonNull @NotNull Context context) {
        super(context);
    }

    public STY_ParentRecyclerView(@NonNull @NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public STY_ParentRecyclerView(@NonNull @NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning false for every event means a child that begins handling a gesture keeps it even
     * when it becomes a drag; this view still receives events through onTouchEvent when no child
     * consumes them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        return false;
    }
}
