/*
 * Inflates one dialog layout and resolves eight of its child views by id into final fields, so
 * callers get typed references without repeating lookups. Both inflate overloads end in bind, and
 * bind can also be called directly on a root that was inflated elsewhere. bind searches for the
 * ids in a fixed order and either returns an instance holding every view or throws, so bind never
 * hands back an instance with a null field. The root passed in must be a RelativeLayout, because
 * bind casts it to that type.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.dalrizo.mecomponent.R;

public final class StyMecomponentDialogAftersaleSelectreasonBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. For instances made by bind, it is the exact view bind
   * received.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout emptySpace;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollViewList;

  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabLayout tabLayout;

  public StyMecomponentDialogAftersaleSelectreasonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout emptySpace,
      @NonNull ScrollView scrollView, @NonNull LinearLayout scrollViewList,
      @NonNull TabItem tabItem1, @NonNull TabItem tabItem2, @NonNull TabItem tabItem3,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emptySpace = emptySpace;
    this.scrollView = scrollView;
    this.scrollViewList = scrollViewList;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentDialogAftersaleSelectreasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent, and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentDialogAftersaleSelectreasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. Passing parent still lets the inflater build layout params for that root. Attaching,
    // if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.sty_mecomponent_dialog_aftersale_selectreason, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMecomponentDialogAftersaleSelectreasonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the id that was not
    // found. For example, if the close button and empty space resolve but the scroll view does
    // not, the message names mecomponent_dialog_scrollview and the five later ids are never
    // searched.
    missingId: {
      id = R.id.mecomponent_dialog_btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_emptySpace;
      LinearLayout emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_scrollview_list;
      LinearLayout scrollViewList = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewList == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tabItem1;
      TabItem tabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem1 == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tabItem2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tabItem3;
      TabItem tabItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem3 == null) {
        break missingId;
      }

      id = R.id.mecomponent_dialog_tablayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new StyMecomponentDialogAftersaleSelectreasonBinding((RelativeLayout) rootView,
          closeButton, emptySpace, scrollView, scrollViewList, tabItem1, tabItem2, tabItem3,
          tabLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. Labels and local variables have separate namespaces in Java, so reusing missingId
    // here compiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
