/*
 * Binds a layout whose root is a LinearLayout that also serves as the coupon container, with one
 * required text child. It looks up the same text ID as the RelativeLayout-rooted coupon item
 * binding; only the root type and the layout resource differ. inflate creates the tree and bind
 * checks it.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartPayNowCouponItemOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponText;

  public StyCartcomponentcartPayNowCouponItemOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponText) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.couponText = couponText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartPayNowCouponItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartPayNowCouponItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching is done below when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_pay_now_coupon_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartPayNowCouponItemOneBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // couponLayout is the root cast once, so it and rootView are the same object. A
      // RelativeLayout root, as used by the other coupon item, throws ClassCastException here
      // before the text lookup.
      LinearLayout couponLayout = (LinearLayout) rootView;

      id = R.id.sty_cartcomponentcart_pay_now_coupon_text;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      return new StyCartcomponentcartPayNowCouponItemOneBinding((LinearLayout) rootView, couponLayout,
          couponText);
    }
    // Only the text lookup can fail, so the reported name is always
    // sty_cartcomponentcart_pay_now_coupon_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
