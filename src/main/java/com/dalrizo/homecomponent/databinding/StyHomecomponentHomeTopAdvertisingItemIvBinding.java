/*
 * Binds the sty_homecomponent_home_top_advertising_item_iv layout: a RelativeLayout root holding
 * an ImageView. bind looks up the image first and only then casts the root, which it stores as
 * both rootView and containerLayout. The two inflate overloads build the tree and pass it to bind.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.homecomponent.R;

public final class StyHomecomponentHomeTopAdvertisingItemIvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView homeAdvertisingItemIv;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  public StyHomecomponentHomeTopAdvertisingItemIvBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeAdvertisingItemIv, @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.homeAdvertisingItemIv = homeAdvertisingItemIv;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingItemIvBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingItemIvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_top_advertising_item_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingItemIvBinding bind(@NonNull View rootView) {
    // Checked before the cast, so a layout missing the image reports the missing id even if its
    // root is not a RelativeLayout.
    ImageView homeAdvertisingItemIv = ViewBindings.findChildViewById(rootView, R.id.homeAdvertisingItemIv);
    if (homeAdvertisingItemIv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.homeAdvertisingItemIv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RelativeLayout containerLayout = (RelativeLayout) rootView;

    // One view passed twice: rootView and containerLayout both refer to the cast root.
    return new StyHomecomponentHomeTopAdvertisingItemIvBinding(containerLayout,
        homeAdvertisingItemIv, containerLayout);
  }
}
