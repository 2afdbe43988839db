/*
 * Plus button of the quantity stepper. During zero-buy activities it only shows a toast. Otherwise
 * it caps the quantity at 99 and adds one only while the quantity is below the current selection's
 * total inventory; in any other case it shows how many pieces are left.
 */
package com.dalrizo.merchandise.sty_utils;

import android.view.View;
import android.widget.EditText;

import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_StringUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;

import java.util.HashMap;

public class IncreaseQuantityListener implements View.OnClickListener {
    private final PurchasedDialogConvertListener outer;
    private final EditText quantityEdit;

    @Override
    public void onClick(View v) {
        if (outer.activityType == STY_ActivityType.ZERO_BUY) {
            STY_AppToastUtils.showShort(outer.context.getResources().getString(R.string.sty_commonbase_goods_details_zero_buy));
            return;
        }

        // The 99 cap is checked before stock. With inventory 150 and quantity 99 the toast reports
        // the piece limit. With inventory 5 and quantity 5 it reads "only 5 left" with amount 5
        // substituted.
        if (STY_NumberUtils.piceInt(quantityEdit.getText().toString()) >= 99) {
            STY_AppToastUtils.showLong(outer.context.getText(R.string.sty_merchandisesty_goods_details_laundry_pieces));
        } else if (outer.utils.totalInventory > STY_NumberUtils.piceInt(quantityEdit.getText().toString())) {
            quantityEdit.setText((STY_NumberUtils.piceInt(quantityEdit.getText().toString()) + 1) + "");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("amount", outer.utils.totalInventory + "");
            STY_AppToastUtils.showLong(STY_StringUtils.replaceMessage(
                outer.context.getString(R.string.sty_merchandisesty_goods_details_only_amount_left),
                map
            ));
        }
    }

    public IncreaseQuantityListener(PurchasedDialogConvertListener outer, EditText quantityEdit) {
        this.outer = outer;
        this.quantityEdit = quantityEdit;
    }
}
