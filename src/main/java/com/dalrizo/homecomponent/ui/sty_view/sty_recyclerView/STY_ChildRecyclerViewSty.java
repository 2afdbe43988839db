/*
 * Behaves exactly as RecyclerView: every constructor delegates unchanged, so it holds no state and
 * adds no scrolling or touch handling of its own.
 */
package com.dalrizo.homecomponent.ui.sty_view.sty_recyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list inside a home tab page (the root of sty_homecomponent_home_multi_item_fragment); its callers use it as a plain RecyclerView.
 */
public class STY_ChildRecyclerViewSty extends RecyclerView {

    public STY_ChildRecyclerViewSty(@NonNull Context context) {
        super(context);
    }

    /**
     * The inflater calls this constructor for the layout root, passing the XML attributes.
     */
    public STY_ChildRecyclerViewSty(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public STY_ChildRecyclerViewSty(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
