/*
 * Bare LinearLayout subclass with only the code-only constructor and no behavior of its own.
 */
package com.dalrizo.commonbase.sty_commonView.pulltorefresh;

import android.content.Context;
import android.widget.LinearLayout;

public class STY_PullToRefreshRecyclerView extends LinearLayout {
    public STY_PullToRefreshRecyclerView(Context context) {
        super(context);
    }
}
