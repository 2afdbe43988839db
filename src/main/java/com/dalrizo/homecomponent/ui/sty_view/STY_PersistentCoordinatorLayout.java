/*
 * Adds no behaviour of its own: each constructor forwards its arguments unchanged to
 * STY_CustomCoordinatorLayout, so all behaviour is that parent's.
 */
package com.dalrizo.homecomponent.ui.sty_view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalrizo.homecomponent.ui.sty_utils.STY_CustomCoordinatorLayout;

/**
 * The coordinator layout of sty_homecomponent_home_fragment (main_coordinator_layout), used only
 * through its binding: the home module's own STY_CustomCoordinatorLayout under the name the
 * binding gives.
 */
public class STY_PersistentCoordinatorLayout extends STY_CustomCoordinatorLayout {

    public STY_PersistentCoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form, so it must stay for the XML tag to resolve.
     */
    public STY_PersistentCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STY_PersistentCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
