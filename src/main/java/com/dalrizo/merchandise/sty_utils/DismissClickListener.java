/*
 * Closes the purchase dialog when the close icon wired in DetailsConvertListener is clicked. It
 * does this by calling dismiss on the dialog passed to the constructor.
 */
package com.dalrizo.merchandise.sty_utils;

import android.view.View;

import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;

public class DismissClickListener implements View.OnClickListener {

    public final STY_BaseNiceDialog dialog;
    public final DetailsConvertListener convertListener;

    public DismissClickListener(DetailsConvertListener convertListener,STY_BaseNiceDialog dialog) {
        this.convertListener = convertListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
