/*
 * A ListView that always measures its height with a very large AT_MOST limit, so it takes the full
 * height of all its rows rather than scrolling inside a bounded height.
 */
package com.dalrizo.commonbase.sty_commonView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class STY_CustomListview extends ListView {
    public STY_CustomListview(Context context) {
        super(context);
    }

    public STY_CustomListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STY_CustomListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec ;
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits of a MeasureSpec;
        // the top two bits hold the mode.
        expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
