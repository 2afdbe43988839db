/*
 * Closes the dialog it was built with; convertView attaches it to the close icon.
 */
package com.dalrizo.merchandise.sty_utils;

import android.view.View;

import com.dalrizo.commonbase.sty_nicedialog.STY_BaseNiceDialog;

public class DismissDialogListener implements View.OnClickListener {
    public DismissDialogListener(STY_BaseNiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    private final STY_BaseNiceDialog dialog;
}
