/*
 * Gives typed access to the sty_cartcomponentcart_cart_components_pay layout: a LinearLayout root
 * holding a CardView from the Adyen checkout card library and a TextView. inflate inflates the
 * layout and passes its root to bind. bind looks up the CardView first and then the TextView, and
 * builds the binding only when both are found. Otherwise it throws, naming the first missing id.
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

import com.adyen.checkout.card.CardView;
import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartCartComponentsPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as the Adyen CardView type, so its methods are available without a cast. Any setup it
   * needs is done by the code using this binding.
   */
  @NonNull
  public final CardView componentsPayCardView;

  @NonNull
  public final TextView componentsPayTv;

  public StyCartcomponentcartCartComponentsPayBinding(@NonNull LinearLayout rootView,
      @NonNull CardView componentsPayCardView, @NonNull TextView componentsPayTv) {
    this.rootView = rootView;
    this.componentsPayCardView = componentsPayCardView;
    this.componentsPayTv = componentsPayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartCartComponentsPayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartCartComponentsPayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. A true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_cart_components_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartCartComponentsPayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ids are checked in order. If both are missing, only R.id.componentsPayCardView is reported,
    // because the break happens before the second lookup.
    missingId: {
      id = R.id.componentsPayCardView;
      CardView componentsPayCardView = ViewBindings.findChildViewById(rootView, id);
      if (componentsPayCardView == null) {
        break missingId;
      }

      id = R.id.componentsPayTv;
      TextView componentsPayTv = ViewBindings.findChildViewById(rootView, id);
      if (componentsPayTv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires a LinearLayout root.
      return new StyCartcomponentcartCartComponentsPayBinding((LinearLayout) rootView,
          componentsPayCardView, componentsPayTv);
    }
    // Converts the failed id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
