/*
 * Receives the result of the zero-buy cart dialog. On "s" or "0" it dismisses the quick-shop
 * dialog when one was given and posts the same fly-to-cart animation event as the normal path,
 * using the image height computed in AddToCartResultCallback. Any other result does nothing.
 * outer.outer.outer walks from the result callback to the click listener to the convert listener
 * that holds the selection state.
 */
package com.dalrizo.merchandise.sty_utils;

import com.dalrizo.commonbase.sty_utils.STY_EventBusUtil;
import com.dalrizo.commonbase.sty_utils.STY_GlobalVariable;

import events.AddCartAnimationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ZeroBuyDialogCallback implements Function1<String, Unit> {
    private final AddToCartResultCallback outer;

    private final int imageHeightDivide;

    @Override
    public Unit invoke(String p1) {
        if ("s".equals(p1) || "0".equals(p1)) {
            if (outer.outer.dialog != null) {
                outer.outer.dialog.dismiss();
            }
            STY_EventBusUtil.post(new AddCartAnimationEvent(
                STY_GlobalVariable.INSTANCE.getUrlHeard() + outer.outer.outer.utils.selectedImageUrl,
                outer.outer.outer.wishView,
                outer.outer.outer.locationX,
                outer.outer.outer.locationY,
                imageHeightDivide
            ));
        }
        return null;
    }

    public ZeroBuyDialogCallback(AddToCartResultCallback outer, int imageHeightDivide) {
        this.outer = outer;
        this.imageHeightDivide = imageHeightDivide;
    }
}
