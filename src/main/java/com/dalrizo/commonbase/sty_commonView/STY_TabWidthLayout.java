/*
 * A TabLayout that gives every tab the same width: screen width divided by tabType. The width is
 * written by reflection into TabLayout's private minimum and maximum tab-width fields. Each
 * constructor applies the default divisor of 3, and setType applies a new one.
 */
package com.dalrizo.commonbase.sty_commonView;

import android.content.Context;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class STY_TabWidthLayout extends TabLayout {
    /**
     * These names must match private fields declared in TabLayout; if they do not, the
     * NoSuchFieldException is printed and tab widths stay at their defaults.
     */
    public static final String MIN_WIDTH_FIELD = "requestedTabMinWidth";
    public static final String MAX_WIDTH_FIELD = "requestedTabMaxWidth";
    public static final String MAX_LINES_FIELD = "defaultMaxLines";
    /**
     * Divisor for the screen width; 0 would throw ArithmeticException in applyTabWidths, which is
     * not caught.
     */
    public int tabType = 3;

    public STY_TabWidthLayout(Context context) {
        super(context);

        applyTabWidths();
    }

    public STY_TabWidthLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyTabWidths();
    }

    public STY_TabWidthLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyTabWidths();
    }


    public final void applyTabWidths() {
        int w = ScreenUtils.getScreenWidth();
        // Min and max are equal, so each tab is fixed; a 1080-pixel screen with tabType 3 gives
        // 360 per tab.
        int tmpMin = w / tabType;
        int tmpMax = w / tabType;
        try {
            // Looked up on TabLayout.class, not getClass(), because the fields are declared on the
            // parent, and getDeclaredField does not search superclasses.
            Field fieldMinWidth = TabLayout.class.getDeclaredField(MIN_WIDTH_FIELD);
            Field fieldMaxWidth = TabLayout.class.getDeclaredField(MAX_WIDTH_FIELD);
            fieldMinWidth.setAccessible(true);
            fieldMinWidth.set(this, tmpMin);
            fieldMaxWidth.setAccessible(true);
            fieldMaxWidth.set(this, tmpMax);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    public void setType(int type) {
        // The fields are rewritten here without a layout request.
        tabType = type;
        applyTabWidths();
    }
}
