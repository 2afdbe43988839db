/*
 * Sets everything up in the constructor: the theme resource styles the window and a default
 * ProgressBar is the only content, so callers just show and dismiss it.
 */
package com.dalrizo.commonbase.sty_utils.sty_progressbar;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.dalrizo.commonbase.R;

/**
 * The loading dialog shown while a request runs: a spinner on a transparent, undimmed window.
 */
public class STY_MyPrograssbar extends Dialog {

    public STY_MyPrograssbar(Context context) {
        super(context, R.style.sty_commonbase_customTransparentDialog);
        setContentView(new ProgressBar(context));
    }
}
