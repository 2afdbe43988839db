/*
 * Binds the sty_homecomponent_home_top_advertising_item_fragment layout: a LinearLayout root, a
 * LinearLayout child and two ImageView children. bind reuses the root as homeAdvertisingItemLL,
 * then resolves three ids in order and stops at the first one absent, throwing with its resource
 * name. Field names and layout ids do not line up one to one, so read the lookups in bind before
 * renaming anything in the layout.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.homecomponent.R;

public final class StyHomecomponentHomeTopAdvertisingItemFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeAdvertisingItemLL;

  /**
   * Filled from id homeAdvertisingItemIvLL, not from id homeAdvertisingLL.
   */
  @NonNull
  public final LinearLayout homeAdvertisingLL;

  @NonNull
  public final ImageView homeAdvertisingIv;

  /**
   * Filled from id homeAdvertisingLL; the view carrying that id must be an ImageView for the
   * assignment in bind to hold.
   */
  @NonNull
  public final ImageView secondHomeAdvertisingIv;

  public StyHomecomponentHomeTopAdvertisingItemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeAdvertisingItemLL, @NonNull LinearLayout homeAdvertisingLL,
      @NonNull ImageView homeAdvertisingIv, @NonNull ImageView secondHomeAdvertisingIv) {
    this.rootView = rootView;
    this.homeAdvertisingItemLL = homeAdvertisingItemLL;
    this.homeAdvertisingLL = homeAdvertisingLL;
    this.homeAdvertisingIv = homeAdvertisingIv;
    this.secondHomeAdvertisingIv = secondHomeAdvertisingIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingItemFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only gives layout params; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_top_advertising_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingItemFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The root doubles as homeAdvertisingItemLL, so the first two constructor arguments below
      // are the same object; this cast runs before any lookup.
      LinearLayout homeAdvertisingItemLL = (LinearLayout) rootView;

      // Example: if homeAdvertisingItemIvLL is found but homeAdvertisingIv is not, the block exits
      // with id set to R.id.homeAdvertisingIv and R.id.homeAdvertisingLL is never searched.
      id = R.id.homeAdvertisingItemIvLL;
      LinearLayout homeAdvertisingLL = ViewBindings.findChildViewById(rootView, id);
      if (homeAdvertisingLL == null) {
        break missingId;
      }

      id = R.id.homeAdvertisingIv;
      ImageView homeAdvertisingIv = ViewBindings.findChildViewById(rootView, id);
      if (homeAdvertisingIv == null) {
        break missingId;
      }

      id = R.id.homeAdvertisingLL;
      ImageView secondHomeAdvertisingIv = ViewBindings.findChildViewById(rootView, id);
      if (secondHomeAdvertisingIv == null) {
        break missingId;
      }

      return new StyHomecomponentHomeTopAdvertisingItemFragmentBinding(homeAdvertisingItemLL,
          homeAdvertisingItemLL, homeAdvertisingLL, homeAdvertisingIv, secondHomeAdvertisingIv);
    }
    // Only reached through a break, so id always holds the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
