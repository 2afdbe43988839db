/*
 * Binds the sty_merchandise_goods_cash_on_delivery_tips layout, an ImageView and three TextViews
 * under a RelativeLayout root. Each inflate overload inflates the layout and defers to bind, which
 * resolves each view by id and throws if one is absent.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseGoodsCashOnDeliveryTipsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView goodsLaundryTipsClose;

    @NonNull
    public final TextView laundryTipsHtml;

    @NonNull
    public final TextView laundryTipsTitle;

    /**
     * The field name codPrice differs from the layout id it is bound to,
     * sty_merchandisesty_goods_details_laundry_cod_price, so search the layout by that id, not by
     * the field name.
     */
    @NonNull
    public final TextView codPrice;

    public StyMerchandiseGoodsCashOnDeliveryTipsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView goodsLaundryTipsClose, @NonNull TextView laundryTipsHtml,
            @NonNull TextView laundryTipsTitle, @NonNull TextView codPrice) {
        this.rootView = rootView;
        this.goodsLaundryTipsClose = goodsLaundryTipsClose;
        this.laundryTipsHtml = laundryTipsHtml;
        this.laundryTipsTitle = laundryTipsTitle;
        this.codPrice = codPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StyMerchandiseGoodsCashOnDeliveryTipsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StyMerchandiseGoodsCashOnDeliveryTipsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. Attaching is left to addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.sty_merchandise_goods_cash_on_delivery_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StyMerchandiseGoodsCashOnDeliveryTipsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order goodsLaundryTipsClose, laundryTipsHtml, laundryTipsTitle, then
        // codPrice. The first one that returns null breaks out with id still set to its own id.
        missingId: {
            id = R.id.goodsLaundryTipsClose;
            ImageView goodsLaundryTipsClose = ViewBindings.findChildViewById(rootView, id);
            if (goodsLaundryTipsClose == null) {
                break missingId;
            }

            id = R.id.laundryTipsHtml;
            TextView laundryTipsHtml = ViewBindings.findChildViewById(rootView, id);
            if (laundryTipsHtml == null) {
                break missingId;
            }

            id = R.id.laundryTipsTitle;
            TextView laundryTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (laundryTipsTitle == null) {
                break missingId;
            }

            // If this lookup fails, the message reports the resource name of
            // sty_merchandisesty_goods_details_laundry_cod_price rather than codPrice.
            id = R.id.sty_merchandisesty_goods_details_laundry_cod_price;
            TextView codPrice = ViewBindings.findChildViewById(rootView, id);
            if (codPrice == null) {
                break missingId;
            }

            // The RelativeLayout cast happens last, after all four views are found.
            return new StyMerchandiseGoodsCashOnDeliveryTipsBinding((RelativeLayout) rootView,
                    goodsLaundryTipsClose, laundryTipsHtml, laundryTipsTitle, codPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
