/*
 * Binds the sty_homecomponent_home_multi_type_fragment layout: a LinearLayout root, a parent
 * recycler view, a swipe refresh layout, a plain View, and a RelativeLayout plus an ImageView and
 * two TextViews whose ids share the topZeroBuy prefix. inflate turns the layout into views and
 * hands the root to bind, which resolves seven children by id in a fixed order. A binding is built
 * only when every one of them is present, so bind never creates one with a null field.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.homecomponent.R;
import com.dalrizo.homecomponent.ui.sty_view.sty_recyclerView.STY_ParentRecyclerViewSty;

public final class StyHomecomponentHomeMultiTypeFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from id homeMultiTypeRecyclerView; the field name differs from the id.
   */
  @NonNull
  public final STY_ParentRecyclerViewSty recyclerView;

  /**
   * Filled from id homeMultiTypeRefreshLayout, again under a shorter field name.
   */
  @NonNull
  public final STY_SwipeRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so any widget carrying id topView satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ImageView topZeroBuyCloseIv;

  @NonNull
  public final TextView topZeroBuyForNewUserTv;

  @NonNull
  public final TextView topZeroBuyOpenTv;

  @NonNull
  public final RelativeLayout topZeroBuyRl;

  public StyHomecomponentHomeMultiTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull STY_ParentRecyclerViewSty recyclerView,
      @NonNull STY_SwipeRefreshLayout refreshLayout, @NonNull View topView,
      @NonNull ImageView topZeroBuyCloseIv, @NonNull TextView topZeroBuyForNewUserTv,
      @NonNull TextView topZeroBuyOpenTv, @NonNull RelativeLayout topZeroBuyRl) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
    this.topZeroBuyCloseIv = topZeroBuyCloseIv;
    this.topZeroBuyForNewUserTv = topZeroBuyForNewUserTv;
    this.topZeroBuyOpenTv = topZeroBuyOpenTv;
    this.topZeroBuyRl = topZeroBuyRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeMultiTypeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, nothing added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeMultiTypeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given; the parent only shapes layout
    // params, and addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_multi_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeMultiTypeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Seven ids are checked top to bottom and the first absent one wins; e.g. if topZeroBuyOpenTv
    // and topZeroBuyRl are both missing, id holds R.id.topZeroBuyOpenTv when the block exits and
    // topZeroBuyRl is never searched.
    missingId: {
      id = R.id.homeMultiTypeRecyclerView;
      STY_ParentRecyclerViewSty recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.homeMultiTypeRefreshLayout;
      STY_SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topZeroBuyCloseIv;
      ImageView topZeroBuyCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (topZeroBuyCloseIv == null) {
        break missingId;
      }

      id = R.id.topZeroBuyForNewUserTv;
      TextView topZeroBuyForNewUserTv = ViewBindings.findChildViewById(rootView, id);
      if (topZeroBuyForNewUserTv == null) {
        break missingId;
      }

      id = R.id.topZeroBuyOpenTv;
      TextView topZeroBuyOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (topZeroBuyOpenTv == null) {
        break missingId;
      }

      id = R.id.topZeroBuyRl;
      RelativeLayout topZeroBuyRl = ViewBindings.findChildViewById(rootView, id);
      if (topZeroBuyRl == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new StyHomecomponentHomeMultiTypeFragmentBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, topView, topZeroBuyCloseIv, topZeroBuyForNewUserTv, topZeroBuyOpenTv,
          topZeroBuyRl);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
