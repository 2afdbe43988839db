/*
 * Binds the sty_homecomponent_home_top_advertising_fragment layout, whose RelativeLayout root
 * holds a RecyclerView. bind checks for that one child, then passes the root twice, so rootView
 * and containerLayout are the same object. inflate creates the view tree and leaves all checking
 * to bind.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.homecomponent.R;

public final class StyHomecomponentHomeTopAdvertisingFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView homeAdvertisingRecyclerView;

  public StyHomecomponentHomeTopAdvertisingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull RecyclerView homeAdvertisingRecyclerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.homeAdvertisingRecyclerView = homeAdvertisingRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent true requires it to
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_top_advertising_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingFragmentBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a non-RelativeLayout root fails with
    // ClassCastException even when the recycler view exists.
    RelativeLayout containerLayout = (RelativeLayout) rootView;

    RecyclerView homeAdvertisingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.homeAdvertisingRecyclerView);
    // With only one required child the id is named directly instead of through a labelled block.
    if (homeAdvertisingRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.homeAdvertisingRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // containerLayout is passed for both the root and the container field, giving two names for
    // one view.
    return new StyHomecomponentHomeTopAdvertisingFragmentBinding(containerLayout, containerLayout,
        homeAdvertisingRecyclerView);
  }
}
