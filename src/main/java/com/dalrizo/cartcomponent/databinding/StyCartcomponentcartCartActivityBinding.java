/*
 * Gives typed access to the sty_cartcomponentcart_cart_activity layout: a LinearLayout root and a
 * FrameLayout with id fragment_layout. inflate inflates the layout and hands the root to bind,
 * which finds the FrameLayout and stores both, or throws naming the id. Nothing here puts content
 * into the FrameLayout.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartCartActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Exposed only as a container reference. Whatever goes inside it is added by code that holds
   * this binding.
   */
  @NonNull
  public final FrameLayout fragmentLayout;

  public StyCartcomponentcartCartActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartCartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartCartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that LayoutInflater returns the layout's root, not the parent.
    // Attaching is done afterwards with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_cart_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartCartActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Breaking out here means the single lookup for R.id.fragment_layout returned null.
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new StyCartcomponentcartCartActivityBinding((LinearLayout) rootView, fragmentLayout);
    }
    // Converts the id into its package:id/fragment_layout name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
