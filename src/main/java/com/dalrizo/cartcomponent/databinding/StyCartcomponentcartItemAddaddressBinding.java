/*
 * Holds references to a LinearLayout root and the image view and text view inside it, for the
 * sty_cartcomponentcart_item_addaddress layout. inflate builds the tree and hands it to bind. bind
 * looks up the two children by ID and throws if either is missing.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartItemAddaddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemAddAddressBackIv;

  @NonNull
  public final LinearLayout itemAddAddressRl;

  @NonNull
  public final TextView itemAddAddressTv;

  public StyCartcomponentcartItemAddaddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAddAddressBackIv, @NonNull LinearLayout itemAddAddressRl,
      @NonNull TextView itemAddAddressTv) {
    this.rootView = rootView;
    this.itemAddAddressBackIv = itemAddAddressBackIv;
    this.itemAddAddressRl = itemAddAddressRl;
    this.itemAddAddressTv = itemAddAddressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartItemAddaddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartItemAddaddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only shapes the layout params here. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_item_addaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartItemAddaddressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.itemAddAddressBackIv;
      // findChildViewById searches inside rootView by ID and returns null when no view has that
      // ID, which is what the check below catches.
      ImageView itemAddAddressBackIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAddAddressBackIv == null) {
        break missingId;
      }

      // This field is not looked up: it is the root itself, so it can never be missing and is the
      // same object as rootView. The cast throws ClassCastException if bind receives a view that
      // is not a LinearLayout.
      LinearLayout itemAddAddressRl = (LinearLayout) rootView;

      id = R.id.itemAddAddressTv;
      TextView itemAddAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAddAddressTv == null) {
        break missingId;
      }

      return new StyCartcomponentcartItemAddaddressBinding((LinearLayout) rootView,
          itemAddAddressBackIv, itemAddAddressRl, itemAddAddressTv);
    }
    // id holds whichever lookup failed. itemAddAddressBackIv is checked first, so if both views
    // are missing only that ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
