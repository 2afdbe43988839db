/*
 * Detects from layout changes that the soft keyboard has closed, then corrects the typed quantity.
 * On each global layout pass it compares the root view height with the bottom of the visible
 * window frame. A positive gap sets cartUtils.keyboardOpen. The first pass with no gap after that
 * runs the correction and normally clears the flag, so passes while the keyboard stays closed do
 * nothing.
 */
package com.dalrizo.merchandise.sty_utils;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dalrizo.commonbase.sty_utils.STY_AppToastUtils;
import com.dalrizo.commonbase.sty_utils.STY_NumberUtils;
import com.dalrizo.commonbase.sty_utils.STY_StringUtils;
import com.dalrizo.merchandise.R;

import java.util.HashMap;
import java.util.Map;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RelativeLayout layout;
    public final EditText text;
    public final DetailsConvertListener convertListener;

    public KeyboardLayoutListener(DetailsConvertListener convertListener,RelativeLayout layout, EditText text) {
        this.convertListener = convertListener;
        this.layout = layout;
        this.text = text;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        layout.getWindowVisibleDisplayFrame(r);
        int screenHeight = layout.getRootView().getHeight();
        int heightDifference = screenHeight - r.bottom;
        // For example, root height 2000 and visible bottom 1200 give 800, which counts as open; a
        // gap of 0 counts as closed.
        if (heightDifference > 0) {
            convertListener.cartUtils.keyboardOpen = true;
        } else {
            if (!convertListener.cartUtils.keyboardOpen) {
                return;
            }
            // An empty field or "0" becomes "1". When stock is 0, the amount-left toast is shown
            // as well.
            if (text.getText().toString().equals("") || text.getText().toString().equals("0")) {
                text.setText("1");
                if (convertListener.cartUtils.stockCount ==0){
                    Map<String, String> params = new HashMap<>();
                    params.put("amount", convertListener.cartUtils.stockCount + "");
                    STY_AppToastUtils.showLong(STY_StringUtils.replaceMessage(convertListener.context.getString(R.string.sty_merchandisesty_goods_details_only_amount_left), params));
                }
                convertListener.cartUtils.keyboardOpen = false;
                return;
            }
            // When stock exceeds the value, only values above 99 are changed, to "99". That path
            // returns without clearing keyboardOpen, so the next pass checks again. Otherwise the
            // value becomes min(stock, 99); for example, stock 40 with "60" gives "40".
            if (convertListener.cartUtils.stockCount > STY_NumberUtils.piceInt(text.getText().toString())) {
                if (STY_NumberUtils.piceInt(text.getText().toString()) > 99) {
                    text.setText("99");
                    STY_AppToastUtils.showLong(convertListener.context.getText(R.string.sty_merchandisesty_goods_details_laundry_pieces));
                    return;
                }
            } else {
                text.setText(Math.min(convertListener.cartUtils.stockCount, 99) + "");
            }
            convertListener.cartUtils.keyboardOpen = false;
        }
    }
}
