/*
 * Gives typed access to six child views of sty_mecomponent_activity_mywallet plus its LinearLayout
 * root. inflate creates the tree without attaching and adds it to the parent when asked. bind
 * resolves every child by id before the private constructor sets the final fields, so a binding is
 * either complete or never made.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dalrizo.commonbase.sty_ui.STY_RadiusImageView;
import com.dalrizo.mecomponent.R;

/** The older wallet screen: balance pager, record list title and records, ad. */
public final class StyMecomponentActivityMywalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recordsList;

  @NonNull
  public final LinearLayout viewPageLayout;

  @NonNull
  public final ViewPager2 mecomponentViewpager2Money;

  @NonNull
  public final LinearLayout listTitleLayout;

  @NonNull
  public final STY_RadiusImageView mecomponentImageviewAd;

  private StyMecomponentActivityMywalletBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recordsList, @NonNull LinearLayout viewPageLayout, @NonNull ViewPager2 mecomponentViewpager2Money, @NonNull LinearLayout listTitleLayout, @NonNull STY_RadiusImageView mecomponentImageviewAd) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recordsList = recordsList;
    this.viewPageLayout = viewPageLayout;
    this.mecomponentViewpager2Money = mecomponentViewpager2Money;
    this.listTitleLayout = listTitleLayout;
    this.mecomponentImageviewAd = mecomponentImageviewAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityMywalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone tree: no parent, nothing attached, and the root's layout_
    // attributes left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityMywalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, when given, only supplies the
    // root's LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_mywallet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentActivityMywalletBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first absent view. id then names that view
    // for the message after the block.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recordsList;
      RecyclerView recordsList = ViewBindings.findChildViewById(rootView, id);
      if (recordsList == null) {
        break missingId;
      }

      id = R.id.viewPageLayout;
      LinearLayout viewPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPageLayout == null) {
        break missingId;
      }

      id = R.id.mecomponentViewpager2Money;
      // findChildViewById returns its result through a generic cast. A view with this id but
      // another class therefore fails with ClassCastException here rather than returning null.
      ViewPager2 mecomponentViewpager2Money = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentViewpager2Money == null) {
        break missingId;
      }

      id = R.id.listTitleLayout;
      LinearLayout listTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (listTitleLayout == null) {
        break missingId;
      }

      id = R.id.mecomponentImageviewAd;
      STY_RadiusImageView mecomponentImageviewAd = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentImageviewAd == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new StyMecomponentActivityMywalletBinding((LinearLayout) rootView, refreshLayout, recordsList, viewPageLayout, mecomponentViewpager2Money, listTitleLayout, mecomponentImageviewAd);
    }
    // Example: if refreshLayout is missing, id equals R.id.refreshLayout from the first lookup and
    // the NullPointerException names it. The later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
