/*
 * Binds the flash fragment layout: a RelativeLayout root that holds a list and an included
 * empty-state block. bind finds the view of the included block and wraps it with
 * StyMerchandiseEmptyBinding.bind from the merchandise module. It then finds the RecyclerView and
 * casts the root. Either inflate overload feeds a root that is inflated but not attached into
 * bind.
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
import com.dalrizo.merchandise.databinding.StyMerchandiseEmptyBinding;

public final class StyHomecomponentFragmentFlashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StyMerchandiseEmptyBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public StyHomecomponentFragmentFlashBinding(@NonNull RelativeLayout rootView,
      @NonNull StyMerchandiseEmptyBinding emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentFragmentFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentFragmentFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params, and adding
    // it is a separate step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sty_homecomponent_fragment_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentFragmentFlashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.flashSalesEmptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup, so any exception it throws propagates
      // as-is instead of going through the message built below.
      StyMerchandiseEmptyBinding binding_emptyView = StyMerchandiseEmptyBinding.bind(emptyView);

      id = R.id.flashSalesFragmentRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new StyHomecomponentFragmentFlashBinding((RelativeLayout) rootView, binding_emptyView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
