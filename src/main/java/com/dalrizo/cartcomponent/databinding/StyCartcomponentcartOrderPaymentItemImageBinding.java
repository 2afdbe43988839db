/*
 * Binds the single-image layout, exposing its one ImageView beside its RelativeLayout root. With
 * only one required child, bind checks it directly instead of using a labeled block, and throws
 * with the resource name if it is absent.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartOrderPaymentItemImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImageIv;

  public StyCartcomponentcartOrderPaymentItemImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImageIv) {
    this.rootView = rootView;
    this.itemImageIv = itemImageIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_order_payment_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartOrderPaymentItemImageBinding bind(@NonNull View rootView) {
    int id = R.id.orderPaymentItemImageIv;
    ImageView itemImageIv = ViewBindings.findChildViewById(rootView, id);
    if (itemImageIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to RelativeLayout to match getRoot's return type, and any other root type
    // throws ClassCastException.
    return new StyCartcomponentcartOrderPaymentItemImageBinding((RelativeLayout) rootView,
        itemImageIv);
  }
}
