/*
 * Binds a layout whose root is a RelativeLayout that also serves as the coupon container, with one
 * required text child. inflate builds the view tree and hands it to bind. bind checks for that
 * child and either returns the binding or throws with the child's resource name.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartPayNowCouponItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponText;

  public StyCartcomponentcartPayNowCouponItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout couponLayout, @NonNull TextView couponText) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.couponText = couponText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartPayNowCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartPayNowCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so layout params resolve; attaching is done below when asked.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_pay_now_coupon_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartPayNowCouponItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The root itself is the coupon layout, so couponLayout and rootView hold the same object.
      // The cast runs before any lookup, so a root of another type fails with ClassCastException,
      // not the missing-view error.
      RelativeLayout couponLayout = (RelativeLayout) rootView;

      id = R.id.sty_cartcomponentcart_pay_now_coupon_text;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      return new StyCartcomponentcartPayNowCouponItemBinding((RelativeLayout) rootView, couponLayout,
          couponText);
    }
    // Reached only when the text child is absent, so the message always names
    // sty_cartcomponentcart_pay_now_coupon_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
