/*
 * Binds the sty_homecomponent_home_top_advertising_ll_fragment layout, a RelativeLayout root with
 * one required RecyclerView child. inflate builds the views and bind either returns the binding or
 * throws naming the missing id.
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

public final class StyHomecomponentHomeTopAdvertisingLlFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homeAdvertisingVerticalView;

  public StyHomecomponentHomeTopAdvertisingLlFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homeAdvertisingVerticalView) {
    this.rootView = rootView;
    this.homeAdvertisingVerticalView = homeAdvertisingVerticalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingLlFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingLlFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the parent only supplies layout params; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_top_advertising_ll_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeTopAdvertisingLlFragmentBinding bind(@NonNull View rootView) {
    // Searched by id below the root; a null result means the layout lacks
    // homeAdvertisingVerticalView and the NullPointerException carries its resource name.
    RecyclerView homeAdvertisingVerticalView = ViewBindings.findChildViewById(rootView, R.id.homeAdvertisingVerticalView);
    if (homeAdvertisingVerticalView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.homeAdvertisingVerticalView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens only after the child was found, so a wrong root type shows up as
    // ClassCastException here.
    return new StyHomecomponentHomeTopAdvertisingLlFragmentBinding((RelativeLayout) rootView,
        homeAdvertisingVerticalView);
  }
}
