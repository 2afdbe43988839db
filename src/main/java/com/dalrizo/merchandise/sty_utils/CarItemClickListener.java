/*
 * Captures a product, an activity, a context and a thumbnail view at construction, and on each
 * click forwards all of them plus the clicked view to the static handleWishClick on
 * STY_PurchasedCarUtils$1. The fields are final and public, so each listener keeps the values it
 * was built with.
 */
package com.dalrizo.merchandise.sty_utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListDataDTO;

public final class CarItemClickListener implements View.OnClickListener {
    public CarItemClickListener(STY_PurchasedCarUtils$1 parent, STY_GoodListDataDTO goodsData, Activity activity, Context context, ImageView thumbView) {
        this.parent = parent;
        this.goodsData = goodsData;
        this.activity = activity;
        this.context = context;
        this.thumbView = thumbView;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view goes last, after the five captured values, so the handler can tell which
        // view fired.
        STY_PurchasedCarUtils$1.handleWishClick(parent, goodsData, activity, context, thumbView, view);
    }

    public final STY_PurchasedCarUtils$1 parent;
    public final STY_GoodListDataDTO goodsData;
    public final Activity activity;
    public final Context context;
    public final ImageView thumbView;
}
