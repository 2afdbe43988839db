/*
 * Binds the sty_merchandise_goods_cash_delivery_item layout, whose root is a LinearLayout, to
 * seven typed view fields. Callers either inflate through the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which checks every required id before
 * calling the constructor. Unlike StyMerchandiseGoodsCashDeliveryBinding, which shares the
 * TextView names, this layout has a bottomView and no ImageView, title or RecyclerView.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseGoodsCashDeliveryItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final TextView cashDeliveryTv1;

    @NonNull
    public final TextView cashDeliveryTv2;

    @NonNull
    public final TextView cashDeliveryTv3;

    @NonNull
    public final View leftView;

    @NonNull
    public final View rightView;

    @NonNull
    public final View topView;

    /**
     * The constructor does no null checks, so the non-null contract on the fields rests on callers
     * using bind.
     */
    public StyMerchandiseGoodsCashDeliveryItemBinding(@NonNull LinearLayout rootView,
            @NonNull View bottomView, @NonNull TextView cashDeliveryTv1,
            @NonNull TextView cashDeliveryTv2, @NonNull TextView cashDeliveryTv3,
            @NonNull View leftView, @NonNull View rightView, @NonNull View topView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.cashDeliveryTv1 = cashDeliveryTv1;
        this.cashDeliveryTv2 = cashDeliveryTv2;
        this.cashDeliveryTv3 = cashDeliveryTv3;
        this.leftView = leftView;
        this.rightView = rightView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StyMerchandiseGoodsCashDeliveryItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view is created detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StyMerchandiseGoodsCashDeliveryItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, addView below throws NullPointerException,
        // so pass a parent whenever attaching.
        View root = inflater.inflate(R.layout.sty_merchandise_goods_cash_delivery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StyMerchandiseGoodsCashDeliveryItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, starting with bottomView. Each one reassigns id first, so
        // the exception after the block names exactly the first view that was not found. For
        // example, a layout missing only leftView passes four checks and reports leftView.
        missingId: {
            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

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

            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // No lookup checks the root's type, so a root that is not a LinearLayout throws
            // ClassCastException at this point.
            return new StyMerchandiseGoodsCashDeliveryItemBinding((LinearLayout) rootView,
                    bottomView, cashDeliveryTv1, cashDeliveryTv2, cashDeliveryTv3, leftView,
                    rightView, topView);
        }
        // Reached only through a break, so id still holds the failing lookup's id. getResourceName
        // turns it into a readable package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
