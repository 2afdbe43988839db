/*
 * Kotlin-style callback given to toggleCollection: it repaints the wish icon as filled when the
 * result is true and as outlined when it is false, and returns null as its Unit result.
 */
package com.dalrizo.merchandise.sty_utils;

import android.widget.ImageView;

import com.dalrizo.merchandise.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CollectionIconCallback implements Function1<Boolean, Unit> {
    private final ImageView wishIcon;

    public CollectionIconCallback(ImageView wishIcon) {
        this.wishIcon = wishIcon;
    }

    @Override
    public Unit invoke(Boolean isSelected) {
        if (isSelected) {
            wishIcon.setBackgroundResource(R.mipmap.sty_commonbase_collection_goods_details_icon);
        } else {
            wishIcon.setBackgroundResource(R.mipmap.sty_commonbase_collection_goods_details_no_icon);
        }
        return null;
    }
}
