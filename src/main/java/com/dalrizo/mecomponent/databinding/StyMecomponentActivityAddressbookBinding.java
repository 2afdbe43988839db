/*
 * Binds R.layout.sty_mecomponent_activity_addressbook to five typed fields: a TextView, a
 * RelativeLayout, a LinearLayout, a RecyclerView and a SwipeRefreshLayout. inflate creates the
 * layout and passes its root to bind. bind looks up each of the five children by id in turn, then
 * either constructs the binding or throws a NullPointerException naming the first id it could not
 * find. No nested bindings are built here, so each field refers to a view directly.
 */
package com.dalrizo.mecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.mecomponent.R;

public final class StyMecomponentActivityAddressbookBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mecomponentBtnAddAddress;

  @NonNull
  public final RelativeLayout mecomponentContentList;

  @NonNull
  public final LinearLayout mecomponentContentTips;

  @NonNull
  public final RecyclerView mecomponentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mecomponentSwipeLayout;

  /**
   * Parameters follow the field order, and bind passes the views in this same order.
   */
  public StyMecomponentActivityAddressbookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mecomponentBtnAddAddress, @NonNull RelativeLayout mecomponentContentList,
      @NonNull LinearLayout mecomponentContentTips,
      @NonNull RecyclerView mecomponentRecyclerView,
      @NonNull SwipeRefreshLayout mecomponentSwipeLayout) {
    this.rootView = rootView;
    this.mecomponentBtnAddAddress = mecomponentBtnAddAddress;
    this.mecomponentContentList = mecomponentContentList;
    this.mecomponentContentTips = mecomponentContentTips;
    this.mecomponentRecyclerView = mecomponentRecyclerView;
    this.mecomponentSwipeLayout = mecomponentSwipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMecomponentActivityAddressbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMecomponentActivityAddressbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false so that the layout root, not
    // the parent, is the view that gets bound.
    View root = inflater.inflate(R.layout.sty_mecomponent_activity_addressbook, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: button, list, tips, recycler, swipe layout. id holds the id being
   * checked when a lookup fails. For example, a layout that lacks only mecomponent_swipeLayout
   * passes four checks, and the message names mecomponent_swipeLayout.
   */
  @NonNull
  public static StyMecomponentActivityAddressbookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.mecomponent_btn_addAddress;
      TextView mecomponentBtnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentBtnAddAddress == null) {
        break missingId;
      }

      id = R.id.mecomponent_contentList;
      RelativeLayout mecomponentContentList = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentContentList == null) {
        break missingId;
      }

      id = R.id.mecomponent_contentTips;
      LinearLayout mecomponentContentTips = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentContentTips == null) {
        break missingId;
      }

      id = R.id.mecomponent_recyclerView;
      RecyclerView mecomponentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentRecyclerView == null) {
        break missingId;
      }

      id = R.id.mecomponent_swipeLayout;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment, not with the missing-view error.
      SwipeRefreshLayout mecomponentSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mecomponentSwipeLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new StyMecomponentActivityAddressbookBinding((LinearLayout) rootView,
          mecomponentBtnAddAddress, mecomponentContentList, mecomponentContentTips,
          mecomponentRecyclerView, mecomponentSwipeLayout);
    }
    // Builds the message from the id's resource name; an unknown id makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
