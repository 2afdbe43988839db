/*
 * A DrawerLayout that always measures with EXACTLY specs, keeping the incoming sizes but dropping
 * their modes. This lets it sit in parents that pass wrap_content or unbounded specs, which
 * DrawerLayout rejects.
 */
package com.dalrizo.commonbase.sty_commonView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class STY_MyDrawerLayout extends DrawerLayout {
    public STY_MyDrawerLayout(Context context) {
        super(context);
    }

    public STY_MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STY_MyDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps only the size number; under UNSPECIFIED that size may be 0, which then becomes an
        // exact width of 0.
        int bodyWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY); // 宽度部分使用 EXACTLY
        // The height gets the same treatment, so a parent that measures unbounded with size 0
        // yields a drawer 0 pixels tall.
        int bodyHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.EXACTLY); // 高度部分也使用 EXACTLY
        super.onMeasure(bodyWidthMeasureSpec, bodyHeightMeasureSpec);



    }
}
