/*
 * Handles key events on the quantity field and acts only on the back key. When back arrives while
 * the field is empty or "0", the quantity is reset to "1". If stock is also 0, the amount-left
 * toast is shown.
 */
package com.dalrizo.merchandise.sty_utils;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_StringUtils;
import com.dalrizo.merchandise.R;

import java.util.HashMap;
import java.util.Map;

public class QuantityKeyListener implements View.OnKeyListener {

    public final EditText text;
    public final DetailsConvertListener convertListener;

    public QuantityKeyListener(DetailsConvertListener convertListener,EditText text) {
        this.convertListener = convertListener;
        this.text = text;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (text.getText().toString().equals("") || text.getText().toString().equals("0")) {
                text.setText("1");
                if (convertListener.cartUtils.stockCount ==0){
                    Map<String, String> params = new HashMap<>();
                    params.put("amount", convertListener.cartUtils.stockCount + "");
                    STY_AppToastUtils.showLong(STY_StringUtils.replaceMessage(convertListener.context.getString(R.string.sty_merchandisesty_goods_details_only_amount_left), params));
                }
            }
            // Returning true marks the back key as consumed at this view. All other keys return
            // false, so normal text entry goes on.
            flag = true;
        }
        return flag;
    }
}
