/*
 * Adds nothing to NestedScrollView. It only forwards the two constructors used from code and from
 * layout inflation, so it behaves exactly like the base class.
 */
package com.dalrizo.commonbase.sty_utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The scrolling body of the cart page (the cart layouts' nestedScrollView). */
public class STY_MyNestedScrollView extends NestedScrollView {
    public STY_MyNestedScrollView(Context context) {
        super(context);
    }

    public STY_MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
