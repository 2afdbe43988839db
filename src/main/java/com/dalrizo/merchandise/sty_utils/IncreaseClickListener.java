/*
 * On click, raises the quantity field by one while both the 99-piece cap and the current
 * stockCount allow it. Otherwise it shows a toast naming the limit that was hit. It does nothing
 * for CartPreferentialAdapter dialogs and only shows a toast in zero-buy mode.
 */
package com.dalrizo.merchandise.sty_utils;

import android.view.View;
import android.widget.EditText;

import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_StringUtils;
import com.dalrizo.merchandise.R;

import java.util.HashMap;
import java.util.Map;

public class IncreaseClickListener implements View.OnClickListener {

    public final EditText text;
    public final DetailsConvertListener convertListener;

    public IncreaseClickListener(DetailsConvertListener convertListener,EditText text) {
        this.convertListener = convertListener;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (convertListener.type.equals("CartPreferentialAdapter")) { //当前商品不可进行更改数量的操作
            return;
        }
        if (convertListener.zeroBuy){
            STY_AppToastUtils.showShort(convertListener.context.getResources().getString(R.string.sty_commonbase_goods_details_zero_buy));
            return;
        }
        // The cap is checked before stock, so "99" shows the cap toast even when stock is larger.
        // With stock 5, "4" becomes "5"; a further click shows the amount-left toast with amount
        // 5.
        if (STY_NumberUtils.piceInt(text.getText().toString()) >= 99) {
            STY_AppToastUtils.showLong(convertListener.context.getText(R.string.sty_merchandisesty_goods_details_laundry_pieces));
        } else if (convertListener.cartUtils.stockCount > STY_NumberUtils.piceInt(text.getText().toString())) {
            text.setText((STY_NumberUtils.piceInt(text.getText().toString()) + 1
            ) + "");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("amount", convertListener.cartUtils.stockCount + "");
            STY_AppToastUtils.showLong(STY_StringUtils.replaceMessage(convertListener.context.getString(R.string.sty_merchandisesty_goods_details_only_amount_left), params));
        }
    }
}
