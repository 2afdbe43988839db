/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime, so the
 * RecyclerView using it ignores vertical scrolls while the flag is false.
 */
package com.dalrizo.commonbase.sty_utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class STY_CustomLayoutManger extends LinearLayoutManager {

    // 是否可以滑动
    public boolean scrollEnable=true;

    public STY_CustomLayoutManger(Context context) {
        super(context);
    }

    public STY_CustomLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public STY_CustomLayoutManger(Context  context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * description: 重写竖直方向能否滑动
     */
    @Override
    public boolean canScrollVertically() {
        // RecyclerView checks this when handling vertical scrolls, so changing the flag takes
        // effect without installing a new layout manager; horizontal scrolling keeps the parent's
        // behavior.
        return scrollEnable;
    }

    /**
     * description: 外部操作RecyclerView控制其是否可以滚动
     */
    public void setScrollEnable(boolean scrollEnable){
        this.scrollEnable=scrollEnable;
    }


}
