/*
 * Gives typed access to the single TextView in the sty_merchandise_goods_cash_delivery_footer
 * layout, which has a RelativeLayout root. The inflate overloads inflate the layout and pass its
 * root to bind, which finds the TextView by id and builds the binding.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

public final class StyMerchandiseGoodsCashDeliveryFooterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView laundryTipsHtml;

    public StyMerchandiseGoodsCashDeliveryFooterBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView laundryTipsHtml) {
        this.rootView = rootView;
        this.laundryTipsHtml = laundryTipsHtml;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StyMerchandiseGoodsCashDeliveryFooterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StyMerchandiseGoodsCashDeliveryFooterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The optional addView below does the attaching, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.sty_merchandise_goods_cash_delivery_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StyMerchandiseGoodsCashDeliveryFooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only one lookup, the labeled block can break only on laundryTipsHtml, so the
        // failure message always names that id.
        missingId: {
            id = R.id.laundryTipsHtml;
            TextView laundryTipsHtml = ViewBindings.findChildViewById(rootView, id);
            if (laundryTipsHtml == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after the lookup succeeds, so a root of another
            // type fails with ClassCastException, not with the missing-view error.
            return new StyMerchandiseGoodsCashDeliveryFooterBinding((RelativeLayout) rootView,
                    laundryTipsHtml);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
