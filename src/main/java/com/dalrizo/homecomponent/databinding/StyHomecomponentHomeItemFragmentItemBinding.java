/*
 * Binds the layout for one item in the home item list: a LinearLayout root that holds one
 * TextView. Either inflate overload inflates the layout without attaching it and hands the root to
 * bind. bind finds the text view, throws naming homeItemTv if it is absent, and otherwise stores
 * both references.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.homecomponent.R;

public final class StyHomecomponentHomeItemFragmentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemTv;

  public StyHomecomponentHomeItemFragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeItemFragmentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeItemFragmentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the returned root is always the inflated item.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_item_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeItemFragmentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.homeItemTv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // The root is cast only after the text view is found; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new StyHomecomponentHomeItemFragmentItemBinding((LinearLayout) rootView, itemTv);
    }
    // Only one id can reach this point, so a failure here always names homeItemTv in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
