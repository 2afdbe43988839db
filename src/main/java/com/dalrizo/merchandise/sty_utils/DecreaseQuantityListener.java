/*
 * Minus button of the quantity stepper. It lowers the quantity text by one, or shows a toast
 * instead when the parsed value is already 1 or less, so this button never takes the field below
 * 1. Each setText also runs QuantityTextWatcher, which refreshes the stepper icons.
 */
package com.dalrizo.merchandise.sty_utils;

import android.view.View;
import android.widget.EditText;

import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.merchandise.R;

public class DecreaseQuantityListener implements View.OnClickListener {
    private final PurchasedDialogConvertListener outer;
    private final EditText quantityEdit;

    @Override
    public void onClick(View v) {
        if (STY_NumberUtils.piceInt(quantityEdit.getText().toString()) <= 1) {
            STY_AppToastUtils.showLong(outer.context.getText(R.string.sty_merchandisesty_goods_details_laundry_anymore));
        } else {
            quantityEdit.setText((STY_NumberUtils.piceInt(quantityEdit.getText().toString()) - 1) + "");
        }
    }

    public DecreaseQuantityListener(PurchasedDialogConvertListener outer, EditText quantityEdit) {
        this.outer = outer;
        this.quantityEdit = quantityEdit;
    }
}
