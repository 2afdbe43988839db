/*
 * Gives typed references to the close icon, pay-now text and payment list of the
 * sty_cartcomponentcart_order_payment layout. Both inflate methods end in bind, which resolves the
 * three views in order and throws a NullPointerException naming the first missing id.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartOrderPaymentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView orderPaymentCloseIv;

    @NonNull
    public final TextView orderPaymentPayNow;

    @NonNull
    public final RecyclerView orderPaymentRecyclerView;

    public StyCartcomponentcartOrderPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView orderPaymentCloseIv, @NonNull TextView orderPaymentPayNow,
            @NonNull RecyclerView orderPaymentRecyclerView) {
        this.rootView = rootView;
        this.orderPaymentCloseIv = orderPaymentCloseIv;
        this.orderPaymentPayNow = orderPaymentPayNow;
        this.orderPaymentRecyclerView = orderPaymentRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StyCartcomponentcartOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StyCartcomponentcartOrderPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout parameters. It attaches by hand below, and a null parent
        // with attachToParent true throws there.
        View root = inflater.inflate(R.layout.sty_cartcomponentcart_order_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StyCartcomponentcartOrderPaymentBinding bind(@NonNull View rootView) {
        // As each lookup begins, id is set to that view's id, so a miss leaves id naming the
        // absent view for the error below.
        int id = R.id.orderPaymentCloseIv;
        ImageView orderPaymentCloseIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (orderPaymentCloseIv != null) {
            id = R.id.orderPaymentPayNow;
            TextView orderPaymentPayNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderPaymentPayNow != null) {
                id = R.id.orderPaymentRecyclerView;
                RecyclerView orderPaymentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (orderPaymentRecyclerView != null) {
                    // The root is cast without a check. A root that is not a LinearLayout throws
                    // ClassCastException even when all three views are present.
                    return new StyCartcomponentcartOrderPaymentBinding((LinearLayout) rootView, orderPaymentCloseIv, orderPaymentPayNow, orderPaymentRecyclerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If orderPaymentPayNow is absent, the message ends with id/orderPaymentPayNow, because id
        // was set just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
