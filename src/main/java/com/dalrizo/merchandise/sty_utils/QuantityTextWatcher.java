/*
 * Keeps the quantity field within bounds after every edit and refreshes the stepper icons, all
 * inside onTextChanged. An empty or zero value becomes "1". A value above stock is clamped to
 * stock, or to 99 when both the value and stock exceed 99, and a value above 99 with enough stock
 * is clamped to 99. Each replacement calls setText on the same field, which runs this method again
 * with the new value, so the clamped value then reaches the icon-update branch.
 */
package com.dalrizo.merchandise.sty_utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.sty_nicedialog.ViewHolder;
import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_StringUtils;
import com.dalrizo.merchandise.R;
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_ActivityType;

import java.util.HashMap;

public class QuantityTextWatcher implements TextWatcher {
    private final PurchasedDialogConvertListener outer;

    private final EditText quantityEdit;

    private final ViewHolder holder;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        LogUtils.wTag("DSaddasdsa",s.toString());
        // Deleting every digit puts "1" back at once.
        if (s.toString().equals("")) {
            quantityEdit.setText("1");
        }else if(Integer.parseInt(s.toString()) == 0){
            quantityEdit.setText("1");
        }else {
            // Applies only when stock is positive. Inventory 5 with "8" typed shows "only 5 left"
            // and sets "5". Inventory 120 with "130" typed sets "99" and shows the piece limit.
            if (STY_NumberUtils.piceInt(s.toString()) > outer.utils.totalInventory&& outer.utils.totalInventory > 0){
                if (STY_NumberUtils.piceInt(quantityEdit.getText().toString()) > 99 && outer.utils.totalInventory > 99){
                    quantityEdit.setText(99+"");
                    STY_AppToastUtils.showLong(outer.context.getText(R.string.sty_merchandisesty_goods_details_laundry_pieces));
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("amount", outer.utils.totalInventory + "");
                    STY_AppToastUtils.showLong(STY_StringUtils.replaceMessage(outer.context.getString(R.string.sty_merchandisesty_goods_details_only_amount_left), map));
                    quantityEdit.setText(outer.utils.totalInventory+"");
                }
                return;
            }
            // Inventory 150 with "120" typed fails the stock check above but lands here and
            // becomes "99".
            if(outer.utils.totalInventory > STY_NumberUtils.piceInt(s.toString())
                    && STY_NumberUtils.piceInt(s.toString()) > 99){
                quantityEdit.setText(99+"");
                STY_AppToastUtils.showLong(outer.context.getText(R.string.sty_merchandisesty_goods_details_laundry_pieces));
                return;
            }
            // In zero-buy mode the plus icon stays greyed whatever the value.
            if (outer.activityType == STY_ActivityType.ZERO_BUY){
                holder.getView(R.id.merchandise_icon_add).setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no);
            } else {
                // The minus icon is disabled at 1 or less. The plus icon is enabled only while the
                // value is below both the stock and 99.
                if (STY_NumberUtils.piceInt(s.toString()) <= 1) {
                    holder.getView(R.id.merchandise_icon_less).setBackgroundResource(R.mipmap.sty_merchandise_icon_less);
                    holder.getView(R.id.merchandise_icon_less).setClickable(false);
                } else {
                    holder.getView(R.id.merchandise_icon_less).setBackgroundResource(R.mipmap.sty_merchandise_icon_less_back);
                    holder.getView(R.id.merchandise_icon_less).setClickable(true);
                }
                if (STY_NumberUtils.piceInt(s.toString()) < outer.utils.totalInventory
                        && STY_NumberUtils.piceInt(s.toString()) < 99) {
                    holder.getView(R.id.merchandise_icon_add).setBackgroundResource(R.mipmap.sty_merchandise_icon_add);
                    holder.getView(R.id.merchandise_icon_add).setClickable(true);
                } else {
                    holder.getView(R.id.merchandise_icon_add).setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public QuantityTextWatcher(PurchasedDialogConvertListener outer, EditText quantityEdit, ViewHolder holder) {
        this.outer = outer;
        this.quantityEdit = quantityEdit;
        this.holder = holder;
    }
}
