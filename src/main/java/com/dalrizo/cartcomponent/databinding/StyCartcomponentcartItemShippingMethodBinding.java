/*
 * Holds references to a RelativeLayout root and the views inside it for the
 * sty_cartcomponentcart_item_shipping_method layout: four text views, an inner RelativeLayout and
 * an image view. inflate builds the tree from the layout resource and passes it to bind. bind uses
 * the root itself as the container field and looks up the other six by ID. It returns an instance
 * only when every lookup succeeds and otherwise throws with the first missing ID.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartItemShippingMethodBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind assigns the root here rather than looking it up, so this field and rootView always refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout orderShippingMethodContainer;

  @NonNull
  public final TextView orderShippingMethodContext;

  @NonNull
  public final TextView orderShippingMethodFree;

  /**
   * Unlike the container field, this is a separate RelativeLayout found by ID inside the root, so
   * it can be missing.
   */
  @NonNull
  public final RelativeLayout orderShippingMethodRl;

  @NonNull
  public final ImageView orderShippingMethodSelected;

  @NonNull
  public final TextView orderShippingMethodView;

  @NonNull
  public final TextView orderShippingMethodWay;

  public StyCartcomponentcartItemShippingMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout orderShippingMethodContainer,
      @NonNull TextView orderShippingMethodContext, @NonNull TextView orderShippingMethodFree,
      @NonNull RelativeLayout orderShippingMethodRl,
      @NonNull ImageView orderShippingMethodSelected, @NonNull TextView orderShippingMethodView,
      @NonNull TextView orderShippingMethodWay) {
    this.rootView = rootView;
    this.orderShippingMethodContainer = orderShippingMethodContainer;
    this.orderShippingMethodContext = orderShippingMethodContext;
    this.orderShippingMethodFree = orderShippingMethodFree;
    this.orderShippingMethodRl = orderShippingMethodRl;
    this.orderShippingMethodSelected = orderShippingMethodSelected;
    this.orderShippingMethodView = orderShippingMethodView;
    this.orderShippingMethodWay = orderShippingMethodWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartItemShippingMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a tree that has no parent, and the caller is responsible for adding it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartItemShippingMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root and uses parent only for
    // layout params. The addView step then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_item_shipping_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartItemShippingMethodBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException at once, before any missing-ID check can run, and id is still
      // unassigned at this point.
      RelativeLayout orderShippingMethodContainer = (RelativeLayout) rootView;

      // The six lookups run in this order: Context, Free, Rl, Selected, View, Way. For example, if
      // both orderShippingMethodFree and orderShippingMethodWay are absent, the exception names
      // only orderShippingMethodFree.
      id = R.id.orderShippingMethodContext;
      TextView orderShippingMethodContext = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingMethodContext == null) {
        break missingId;
      }

      id = R.id.orderShippingMethodFree;
      TextView orderShippingMethodFree = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingMethodFree == null) {
        break missingId;
      }

      id = R.id.orderShippingMethodRl;
      RelativeLayout orderShippingMethodRl = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingMethodRl == null) {
        break missingId;
      }

      id = R.id.orderShippingMethodSelected;
      ImageView orderShippingMethodSelected = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingMethodSelected == null) {
        break missingId;
      }

      id = R.id.orderShippingMethodView;
      TextView orderShippingMethodView = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingMethodView == null) {
        break missingId;
      }

      id = R.id.orderShippingMethodWay;
      TextView orderShippingMethodWay = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingMethodWay == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as the container, so
      // both fields hold the same object.
      return new StyCartcomponentcartItemShippingMethodBinding((RelativeLayout) rootView,
          orderShippingMethodContainer, orderShippingMethodContext, orderShippingMethodFree,
          orderShippingMethodRl, orderShippingMethodSelected, orderShippingMethodView,
          orderShippingMethodWay);
    }
    // id names the lookup that returned null, and getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
