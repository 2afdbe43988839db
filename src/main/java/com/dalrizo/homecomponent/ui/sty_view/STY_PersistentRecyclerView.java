/*
 * A RecyclerView with no additions. The three constructors pass their arguments straight through,
 * so the adapter and layout manager must be set from outside like any RecyclerView.
 */
package com.dalrizo.homecomponent.ui.sty_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of sty_homecomponent_home_item_fragment (homeItemRecyclerView), used only through its binding.
 */
public class STY_PersistentRecyclerView extends RecyclerView {

    public STY_PersistentRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Used by XML inflation with the tag's attributes.
     */
    public STY_PersistentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public STY_PersistentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
