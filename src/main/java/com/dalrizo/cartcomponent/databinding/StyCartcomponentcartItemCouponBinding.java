/*
 * Holds references to a RelativeLayout root and its two text views and one image view, for the
 * sty_cartcomponentcart_item_coupon layout. inflate builds the view tree and passes it to bind.
 * bind looks up the three children by ID and builds an instance only when all of them are found;
 * otherwise it throws an exception naming the missing ID.
 */
package com.dalrizo.cartcomponent.databinding;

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

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartItemCouponBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView couponPriceTitle;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final ImageView couponTitleIv;

  public StyCartcomponentcartItemCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponPriceTitle, @NonNull TextView couponTitle,
      @NonNull ImageView couponTitleIv) {
    this.rootView = rootView;
    this.couponPriceTitle = couponPriceTitle;
    this.couponTitle = couponTitle;
    this.couponTitleIv = couponTitleIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent there are no container layout params, and the caller
    // must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The addView call then needs a non-null parent.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartItemCouponBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Lookups run in the order couponPriceTitle, couponTitle, couponTitleIv. If two are missing,
    // the exception names only the earlier one.
    missingId: {
      id = R.id.couponPriceTitle;
      TextView couponPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceTitle == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.couponTitleIv;
      ImageView couponTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleIv == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout, and it throws ClassCastException
      // otherwise, even though all three children were found.
      return new StyCartcomponentcartItemCouponBinding((RelativeLayout) rootView, couponPriceTitle,
          couponTitle, couponTitleIv);
    }
    // The message carries the resource name of the ID that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
