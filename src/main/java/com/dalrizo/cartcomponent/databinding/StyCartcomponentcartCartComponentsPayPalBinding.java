/*
 * Wraps the sty_cartcomponentcart_cart_components_pay_pal layout, exposing only its LinearLayout
 * root. inflate inflates the layout and passes the root to bind. bind looks up no children: it
 * only checks for null and casts.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartCartComponentsPayPalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes nothing but the root, because this binding holds no child references.
   */
  public StyCartcomponentcartCartComponentsPayPalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartCartComponentsPayPalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartCartComponentsPayPalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not the parent, is returned. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_cart_components_pay_pal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartCartComponentsPayPalBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only failure that produces a message. A
    // null root throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new StyCartcomponentcartCartComponentsPayPalBinding((LinearLayout) rootView);
  }
}
