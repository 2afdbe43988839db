/*
 * Wraps the inflated sty_merchandise_n_a_nyuan layout in an object whose final fields hold its
 * views, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child by id, binds the two included
 * sub-layouts through their own binding classes, and either returns a fully filled binding or
 * throws at the first view it cannot find. The root RelativeLayout is stored twice, as rootView
 * and as nAndNContentRl, so those two fields refer to one object.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.commonbase.sty_commonView.STY_TabWidthLayout;
import com.dalrizo.merchandise.R;

/**
 * Every instance built through bind has all fields non-null, because bind throws before reaching
 * the constructor if any view is absent.
 */
public final class StyMerchandiseNANyuanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout nAndAppbarLayout;

  @NonNull
  public final ImageView nAndContentIv;

  @NonNull
  public final CoordinatorLayout nAndCoordinatorLayout;

  /**
   * Holds the binding of an included layout rather than a raw view; the views inside that layout
   * are reached through this object's own fields.
   */
  @NonNull
  public final StyMerchandiseEmptyBinding nAndEmptyView;

  /**
   * bind fills this by casting the root instead of searching, so it always refers to the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout nAndNContentRl;

  /**
   * Another included layout, bound through the commonbase module's title binding class, so its
   * inner views come from that class's fields.
   */
  @NonNull
  public final StyCommonbaseActivityTitleBinding nAndNTitleInclude;

  @NonNull
  public final TextView nAndNTitleTv;

  @NonNull
  public final TextView nAndNTitleTvCart;

  @NonNull
  public final STY_TabWidthLayout nAndTabLayout;

  @NonNull
  public final RelativeLayout nAndTabLayoutRl;

  @NonNull
  public final TextView nAndTabLayoutTv;

  @NonNull
  public final ViewPager2 nAndViewPager;

  @NonNull
  public final LinearLayout noneEmptyLL;

  @NonNull
  public final LinearLayout pieceSaleProductsLL;

  public StyMerchandiseNANyuanBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout nAndAppbarLayout, @NonNull ImageView nAndContentIv,
      @NonNull CoordinatorLayout nAndCoordinatorLayout,
      @NonNull StyMerchandiseEmptyBinding nAndEmptyView,
      @NonNull RelativeLayout nAndNContentRl,
      @NonNull StyCommonbaseActivityTitleBinding nAndNTitleInclude,
      @NonNull TextView nAndNTitleTv, @NonNull TextView nAndNTitleTvCart,
      @NonNull STY_TabWidthLayout nAndTabLayout, @NonNull RelativeLayout nAndTabLayoutRl,
      @NonNull TextView nAndTabLayoutTv, @NonNull ViewPager2 nAndViewPager,
      @NonNull LinearLayout noneEmptyLL, @NonNull LinearLayout pieceSaleProductsLL) {
    this.rootView = rootView;
    this.nAndAppbarLayout = nAndAppbarLayout;
    this.nAndContentIv = nAndContentIv;
    this.nAndCoordinatorLayout = nAndCoordinatorLayout;
    this.nAndEmptyView = nAndEmptyView;
    this.nAndNContentRl = nAndNContentRl;
    this.nAndNTitleInclude = nAndNTitleInclude;
    this.nAndNTitleTv = nAndNTitleTv;
    this.nAndNTitleTvCart = nAndNTitleTvCart;
    this.nAndTabLayout = nAndTabLayout;
    this.nAndTabLayoutRl = nAndTabLayoutRl;
    this.nAndTabLayoutTv = nAndTabLayoutTv;
    this.nAndViewPager = nAndViewPager;
    this.noneEmptyLL = noneEmptyLL;
    this.pieceSaleProductsLL = pieceSaleProductsLL;
  }

  /**
   * Returns the top of the inflated tree, which is the same object exposed as nAndNContentRl.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static StyMerchandiseNANyuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseNANyuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below. When attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.sty_merchandise_n_a_nyuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in the order they are declared, and the first absent one stops the search.
   * Later ids are never checked, so one call reports at most one missing view.
   */
  @NonNull
  public static StyMerchandiseNANyuanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.nAndAppbarLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing carries the id.
      AppBarLayout nAndAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (nAndAppbarLayout == null) {
        break missingId;
      }

      id = R.id.nAndContentIv;
      ImageView nAndContentIv = ViewBindings.findChildViewById(rootView, id);
      if (nAndContentIv == null) {
        break missingId;
      }

      id = R.id.nAndCoordinatorLayout;
      CoordinatorLayout nAndCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (nAndCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.nAndEmptyView;
      View nAndEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (nAndEmptyView == null) {
        break missingId;
      }
      // Binding the included layout can throw on its own, naming a view missing inside that layout
      // rather than in this one.
      StyMerchandiseEmptyBinding binding_nAndEmptyView = StyMerchandiseEmptyBinding.bind(nAndEmptyView);

      // Taken from the root by an unchecked cast; a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout nAndNContentRl = (RelativeLayout) rootView;

      id = R.id.nAndNTitleInclude;
      View nAndNTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (nAndNTitleInclude == null) {
        break missingId;
      }
      StyCommonbaseActivityTitleBinding binding_nAndNTitleInclude = StyCommonbaseActivityTitleBinding.bind(nAndNTitleInclude);

      id = R.id.nAndNTitleTv;
      TextView nAndNTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nAndNTitleTv == null) {
        break missingId;
      }

      id = R.id.nAndNTitleTvCart;
      TextView nAndNTitleTvCart = ViewBindings.findChildViewById(rootView, id);
      if (nAndNTitleTvCart == null) {
        break missingId;
      }

      id = R.id.nAndTabLayout;
      STY_TabWidthLayout nAndTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (nAndTabLayout == null) {
        break missingId;
      }

      id = R.id.nAndTabLayoutRl;
      RelativeLayout nAndTabLayoutRl = ViewBindings.findChildViewById(rootView, id);
      if (nAndTabLayoutRl == null) {
        break missingId;
      }

      id = R.id.nAndTabLayoutTv;
      TextView nAndTabLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (nAndTabLayoutTv == null) {
        break missingId;
      }

      id = R.id.nAndViewPager;
      ViewPager2 nAndViewPager = ViewBindings.findChildViewById(rootView, id);
      if (nAndViewPager == null) {
        break missingId;
      }

      id = R.id.noneEmptyLL;
      LinearLayout noneEmptyLL = ViewBindings.findChildViewById(rootView, id);
      if (noneEmptyLL == null) {
        break missingId;
      }

      id = R.id.pieceSaleProductsLL;
      LinearLayout pieceSaleProductsLL = ViewBindings.findChildViewById(rootView, id);
      if (pieceSaleProductsLL == null) {
        break missingId;
      }

      return new StyMerchandiseNANyuanBinding((RelativeLayout) rootView, nAndAppbarLayout,
          nAndContentIv, nAndCoordinatorLayout, binding_nAndEmptyView, nAndNContentRl,
          binding_nAndNTitleInclude, nAndNTitleTv, nAndNTitleTvCart, nAndTabLayout,
          nAndTabLayoutRl, nAndTabLayoutTv, nAndViewPager, noneEmptyLL, pieceSaleProductsLL);
    }
    // Reached only through a break, so id still holds the view that was not found. getResourceName
    // turns it into a string of the form package:id/name, for example one ending in id/noneEmptyLL
    // when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
