/*
 * Single-method callback for a click on a view that may be null.
 */
package com.dalrizo.commonbase.sty_listener;

import android.view.View;

public interface ClickListener {
    void onClick(@androidx.annotation.Nullable View v);
}
