/*
 * Gives every RecyclerView item a 20-pixel offset on the left, right and top and draws nothing
 * beyond the default.
 */
package com.dalrizo.commonbase.sty_utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class STY_SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int mSpace = 10;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The super call sets outRect to zero, so the bottom offset stays 0 and the vertical gap
        // between consecutive items is the 20-pixel top offset alone.
        super.getItemOffsets(outRect, view, parent, state);


        outRect.left = 20;
        outRect.right = 20;
        outRect.top = 20;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
