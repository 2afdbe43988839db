/*
 * Binds the top-content layout, which exposes no child views, so the binding holds only a root
 * view. inflate adds the layout's views directly into the given parent and then binds the parent
 * itself, so getRoot returns that parent rather than a newly created view.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalrizo.homecomponent.R;

public final class StyHomecomponentTopContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public StyHomecomponentTopContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a named failure, because the @NonNull annotation is not enforced at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sty_homecomponent_top_content, parent);
    return bind(parent);
  }

  @NonNull
  public static StyHomecomponentTopContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StyHomecomponentTopContentBinding(rootView);
  }
}
