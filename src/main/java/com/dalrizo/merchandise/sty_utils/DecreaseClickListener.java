/*
 * On click, lowers the purchase dialog's quantity field by one. It never goes below 1 and shows a
 * toast instead. For dialogs of type CartPreferentialAdapter it does nothing.
 */
package com.dalrizo.merchandise.sty_utils;

import android.view.View;
import android.widget.EditText;

import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.merchandise.R;

public class DecreaseClickListener implements View.OnClickListener {

    public final EditText text;
    public final DetailsConvertListener convertListener;

    public DecreaseClickListener(DetailsConvertListener convertListener, EditText text) {
        this.convertListener = convertListener;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (convertListener.type.equals("CartPreferentialAdapter")) { //当前商品不可进行更改数量的操作
            return;
        }
        // The text is parsed on each click, so a value typed by hand is used. For example, "3"
        // becomes "2", while "1" shows the toast and stays "1".
        if (STY_NumberUtils.piceInt(text.getText().toString()) > 1) {
            text.setText((STY_NumberUtils.piceInt(text.getText().toString()) - 1) + "");
        } else {
            STY_AppToastUtils.showLong(convertListener.context.getText(R.string.sty_merchandisesty_goods_details_laundry_anymore));
        }
    }
}
