/*
 * Runs as a TextWatcher on the product details quantity field, reading stockCount and zeroBuy from
 * the DetailsConvertListener it was built with. onTextChanged does all the work. It rewrites
 * out-of-range text with setText, which fires the watcher again with the corrected value. Only a
 * value it leaves unchanged reaches the code that sets the button states. beforeTextChanged and
 * afterTextChanged are empty.
 */
package com.dalrizo.merchandise.sty_utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_StringUtils;
import com.dalrizo.merchandise.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Normalises the quantity field on every change and sets the minus and plus button states. Each
 * setText here re-enters this method with the new value.
 */
public class DetailsQuantityTextWatcher implements TextWatcher {
    public final EditText text;
    public final ImageView lessButton;
    public final ImageView addButton;
    public final DetailsConvertListener convertListener;

    public DetailsQuantityTextWatcher(DetailsConvertListener convertListener,EditText text, ImageView mLessButton, ImageView mAddButton) {
        this.convertListener = convertListener;
        this.text = text;
        this.lessButton = mLessButton;
        this.addButton = mAddButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field or 0 becomes 1, so the quantity never drops below 1.
        if (s.toString().equals("")) {
            // Both resets trigger a second pass with "1", and that pass disables the minus button.
            text.setText("1");
        } else if (Integer.parseInt(s.toString()) == 0) {
            text.setText("1");
        } else {
            // Applies only when stock is known to be above 0. Above 99 the field is clamped to 99;
            // otherwise it is clamped to stockCount, with a toast.
            if (STY_NumberUtils.piceInt(s.toString()) > convertListener.cartUtils.stockCount && convertListener.cartUtils.stockCount > 0) {
                // This test reads the field's current text. A value above 99 gets the pieces toast
                // and skips the rewrite to stockCount.
                if (STY_NumberUtils.piceInt(text.getText().toString()) > 99) {
                    text.setText("99");
                    STY_AppToastUtils.showLong(convertListener.context.getText(R.string.sty_merchandisesty_goods_details_laundry_pieces));
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("amount", convertListener.cartUtils.stockCount + "");
                STY_AppToastUtils.showLong(STY_StringUtils.replaceMessage(convertListener.context.getString(R.string.sty_merchandisesty_goods_details_only_amount_left), params));
                // For example, with stockCount 5, input 8 toasts the amount-left message with 5
                // and rewrites the field to "5". The rerun then finds 5 not above stock and sets
                // the buttons.
                text.setText(convertListener.cartUtils.stockCount + "");
            } else {
                // Reached when the value is within stock or stock is 0 or less. For example, with
                // stockCount 500, input 150 becomes "99" with the pieces toast.
                if (convertListener.cartUtils.stockCount > STY_NumberUtils.piceInt(s.toString()) && STY_NumberUtils.piceInt(s.toString()) > 99) {
                    text.setText("99");
                    STY_AppToastUtils.showLong(convertListener.context.getText(R.string.sty_merchandisesty_goods_details_laundry_pieces));
                    return;
                }
                // Minus is disabled at 1 or below.
                if (STY_NumberUtils.piceInt(s.toString()) <= 1) {
                    lessButton.setBackgroundResource(R.mipmap.sty_merchandise_icon_less);
                    lessButton.setClickable(false);
                } else {
                    lessButton.setBackgroundResource(R.mipmap.sty_merchandise_icon_less_back);
                    lessButton.setClickable(true);
                }
                // Plus is disabled at stockCount or 99. In zero-buy it shows the disabled icon but
                // stays clickable, so the plus button can still show the zero-buy toast.
                if (STY_NumberUtils.piceInt(s.toString()) >= convertListener.cartUtils.stockCount || STY_NumberUtils.piceInt(s.toString()) >= 99) {
                    // With stockCount 0 or less, every value passes the test above, so plus is
                    // always disabled. With stockCount 3, a value of 3 also disables it.
                    addButton.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no);
                    addButton.setClickable(false);
                } else {
                    if (convertListener.zeroBuy){
                        addButton.setBackgroundResource(R.mipmap.sty_merhandise_icon_add_no);
                    }else{
                        addButton.setBackgroundResource(R.mipmap.sty_merchandise_icon_add);

                    }
                    addButton.setClickable(true);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
