/*
 * Wraps the LinearLayout root of the sty_cartcomponentcart_view_base_input layout. inflate creates
 * the tree and hands it to bind, which only casts the root and builds the binding, so no child
 * lookup can fail here.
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

/** Typed handle on R.layout.sty_cartcomponentcart_view_base_input, an input row the add-address layout includes; it binds no views by id. */
public final class StyCartcomponentcartViewBaseInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StyCartcomponentcartViewBaseInputBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartViewBaseInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the row itself rather than the parent.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_view_base_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartViewBaseInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new StyCartcomponentcartViewBaseInputBinding((LinearLayout) rootView);
  }
}
