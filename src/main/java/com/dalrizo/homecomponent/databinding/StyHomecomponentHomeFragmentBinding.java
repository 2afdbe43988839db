/*
 * Binds the home fragment layout, whose root is a STY_SwipeRefreshLayout that encloses a
 * coordinator, an app bar, a tab strip and a pager. Either inflate overload inflates the layout
 * without attaching it and hands the root to bind. bind casts the root first, then resolves the
 * four children in order and throws on the first missing id. It passes the same root object to the
 * constructor twice, once as rootView and once as refreshLayout.
 */
package com.dalrizo.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.homecomponent.R;
import com.dalrizo.homecomponent.ui.sty_view.STY_PersistentCoordinatorLayout;

public final class StyHomecomponentHomeFragmentBinding implements ViewBinding {
  @NonNull
  public final STY_SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final STY_PersistentCoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final STY_SwipeRefreshLayout refreshLayout;

  /**
   * The parameter order differs from the field order: refreshLayout comes second and appBarLayout
   * fourth, so positional callers must follow this signature, not the field list.
   */
  public StyHomecomponentHomeFragmentBinding(@NonNull STY_SwipeRefreshLayout rootView,
      @NonNull STY_SwipeRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull STY_PersistentCoordinatorLayout coordinatorLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public STY_SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyHomecomponentHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyHomecomponentHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is a separate step. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.sty_homecomponent_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyHomecomponentHomeFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast runs before any id is set, so a root of another type throws ClassCastException at
      // once. No break can happen before id is assigned, which keeps id definitely assigned for
      // the message below.
      STY_SwipeRefreshLayout refreshLayout = (STY_SwipeRefreshLayout) rootView;

      id = R.id.homeTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.main_appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.main_coordinator_layout;
      // The view with id main_coordinator_layout must be a STY_PersistentCoordinatorLayout, or
      // this assignment throws ClassCastException.
      STY_PersistentCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.tabViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // refreshLayout is passed twice, as the root and as the named refresh field.
      return new StyHomecomponentHomeFragmentBinding(refreshLayout, refreshLayout, tabLayout,
          appBarLayout, coordinatorLayout, viewPager);
    }
    // For example, if only tabViewPager is missing, the first three lookups succeed, and the
    // message names tabViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
