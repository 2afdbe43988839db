/*
 * A RecyclerView whose height can be capped by a layout attribute or by setMaxHeight. The
 * attribute is read in the attribute constructors. onMeasure replaces the parent's height spec
 * with an AT_MOST spec of the cap whenever the cap is positive.
 */
package com.dalrizo.commonbase.sty_commonView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrizo.commonbase.R;

public class STY_MaxHeightRecyclerView extends RecyclerView {
    /**
     * A value of 0 or below means no cap.
     */
    public int maxHeight = 0;
    public STY_MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public STY_MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs, 0);
    }

    public STY_MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs, defStyle);
    }

    public final void applyAttributes(Context context, @Nullable AttributeSet attrs, int defStyle){
        TypedArray arr = context.obtainStyledAttributes(attrs,
                R.styleable.sty_commonbase_MaxHeightRecycler,
                defStyle,
                0);
        // The attribute defaults to 0, so leaving it out leaves the height uncapped.
        int height = arr.getDimensionPixelSize(R.styleable.sty_commonbase_MaxHeightRecycler_sty_commonbase_maxHeight, 0);
        maxHeight = height;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if(maxHeight>0){
            // The parent's height spec is discarded, not combined with the cap. With maxHeight 600
            // and a parent giving EXACTLY 1000, the list measures at most 600.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        }else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    public void setMaxHeight(int mh){
        maxHeight = mh;
        // Asks for a new layout so the new cap takes effect on the next measure.
        requestLayout();
    }
}
