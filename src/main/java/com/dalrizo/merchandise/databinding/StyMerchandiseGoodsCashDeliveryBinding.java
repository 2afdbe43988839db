/*
 * Wraps the views of the sty_merchandise_goods_cash_delivery layout so callers reach them through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * nine views by id under a RelativeLayout root and passes them to the constructor. Once built, the
 * binding only holds these references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseGoodsCashDeliveryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cashDeliveryTv1;

    @NonNull
    public final TextView cashDeliveryTv2;

    @NonNull
    public final TextView cashDeliveryTv3;

    @NonNull
    public final ImageView goodsLaundryTipsClose;

    @NonNull
    public final TextView laundryTipsTitle;

    @NonNull
    public final View leftView;

    @NonNull
    public final View rightView;

    @NonNull
    public final RecyclerView shippingReturnsRecyclerView;

    @NonNull
    public final View topView;

    /**
     * Stores the views as given without checking them, so the non-null contract on the fields
     * holds only for instances that come from bind.
     */
    public StyMerchandiseGoodsCashDeliveryBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cashDeliveryTv1, @NonNull TextView cashDeliveryTv2,
            @NonNull TextView cashDeliveryTv3, @NonNull ImageView goodsLaundryTipsClose,
            @NonNull TextView laundryTipsTitle, @NonNull View leftView, @NonNull View rightView,
            @NonNull RecyclerView shippingReturnsRecyclerView, @NonNull View topView) {
        this.rootView = rootView;
        this.cashDeliveryTv1 = cashDeliveryTv1;
        this.cashDeliveryTv2 = cashDeliveryTv2;
        this.cashDeliveryTv3 = cashDeliveryTv3;
        this.goodsLaundryTipsClose = goodsLaundryTipsClose;
        this.laundryTipsTitle = laundryTipsTitle;
        this.leftView = leftView;
        this.rightView = rightView;
        this.shippingReturnsRecyclerView = shippingReturnsRecyclerView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StyMerchandiseGoodsCashDeliveryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is created detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StyMerchandiseGoodsCashDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately below, so when attachToParent is true the parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.sty_merchandise_goods_cash_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Going through bind means a layout that lacks a required id fails here rather than at the
        // first use of a field.
        return bind(root);
    }

    @NonNull
    public static StyMerchandiseGoodsCashDeliveryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in id before searching, so at the first null the break leaves
        // id naming that view. The order below therefore decides which view is reported when
        // several are missing: if only cashDeliveryTv3 and topView are absent, the first two
        // TextViews are found, the third lookup breaks, and topView is never checked.
        missingId: {
            id = R.id.cashDeliveryTv1;
            TextView cashDeliveryTv1 = ViewBindings.findChildViewById(rootView, id);
            if (cashDeliveryTv1 == null) {
                break missingId;
            }

            id = R.id.cashDeliveryTv2;
            TextView cashDeliveryTv2 = ViewBindings.findChildViewById(rootView, id);
            if (cashDeliveryTv2 == null) {
                break missingId;
            }

            id = R.id.cashDeliveryTv3;
            TextView cashDeliveryTv3 = ViewBindings.findChildViewById(rootView, id);
            if (cashDeliveryTv3 == null) {
                break missingId;
            }

            id = R.id.goodsLaundryTipsClose;
            ImageView goodsLaundryTipsClose = ViewBindings.findChildViewById(rootView, id);
            if (goodsLaundryTipsClose == null) {
                break missingId;
            }

            id = R.id.laundryTipsTitle;
            TextView laundryTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (laundryTipsTitle == null) {
                break missingId;
            }

            id = R.id.leftView;
            View leftView = ViewBindings.findChildViewById(rootView, id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.rightView;
            View rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            id = R.id.shippingReturnsRecyclerView;
            RecyclerView shippingReturnsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (shippingReturnsRecyclerView == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, and it is
            // reached only after all nine lookups have succeeded.
            return new StyMerchandiseGoodsCashDeliveryBinding((RelativeLayout) rootView,
                    cashDeliveryTv1, cashDeliveryTv2, cashDeliveryTv3, goodsLaundryTipsClose,
                    laundryTipsTitle, leftView, rightView, shippingReturnsRecyclerView, topView);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form, so in
        // the example above the message ends in id/cashDeliveryTv3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
