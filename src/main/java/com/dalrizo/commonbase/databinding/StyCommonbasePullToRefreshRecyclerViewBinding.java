/*
 * Binds the views of the sty_commonbase_pull_to_refresh_recycler_view layout: a LinearLayout root
 * holding a PtrClassicFrameLayout and a RecyclerView. Both inflate overloads end in bind, which
 * looks up each child by id and either returns a binding holding all three views or throws naming
 * the first id it could not find. The fields are final, so a binding keeps the views found at bind
 * time.
 */
package com.dalrizo.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class StyCommonbasePullToRefreshRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PtrClassicFrameLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public StyCommonbasePullToRefreshRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull PtrClassicFrameLayout pullRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCommonbasePullToRefreshRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCommonbasePullToRefreshRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params here;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.sty_commonbase_pull_to_refresh_recycler_view, parent, false);
    // Adding by hand keeps root as the inflated LinearLayout; letting inflate attach would return
    // the parent instead. Passing true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCommonbasePullToRefreshRecyclerViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the error.
    int id;
    // Lookups run in a fixed order, pullRefreshLayout then recyclerView; if both are absent, the
    // first null breaks out, so the message names pullRefreshLayout.
    missingId: {
      id = R.id.pullRefreshLayout;
      PtrClassicFrameLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new StyCommonbasePullToRefreshRecyclerViewBinding((LinearLayout) rootView,
          pullRefreshLayout, recyclerView);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
