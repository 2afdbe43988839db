/*
 * Gives typed access to the views of the sty_cartcomponentcart_incldue_addaddress layout. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up every child by id
 * in a fixed order and calls the private constructor only once all of them are found. So no
 * binding ever exists with a null field, and a layout that lacks one of the ids fails at once,
 * naming that id.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

/**
 * Typed handles to the views of layout sty_cartcomponentcart_incldue_addaddress (the order summary
 * above the checkout-style address form), as the view binding compiler writes them.
 */
public final class StyCartcomponentcartIncldueAddaddressBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it is given to LinearLayout, so the
   * layout's root has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView listNumTv;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final LinearLayout orderConfirmationListOrderLi;

  @NonNull
  public final RecyclerView orderProductRecyclerView;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView savePrice;

  @NonNull
  public final TextView textView1;

  /**
   * Private: instances come only from bind, and only after every lookup has succeeded.
   */
  private StyCartcomponentcartIncldueAddaddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView listNumTv,
      @NonNull RecyclerView listRecyclerView, @NonNull LinearLayout orderConfirmationListOrderLi,
      @NonNull RecyclerView orderProductRecyclerView, @NonNull TextView orderTotal,
      @NonNull TextView savePrice, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.listNumTv = listNumTv;
    this.listRecyclerView = listRecyclerView;
    this.orderConfirmationListOrderLi = orderConfirmationListOrderLi;
    this.orderProductRecyclerView = orderProductRecyclerView;
    this.orderTotal = orderTotal;
    this.savePrice = savePrice;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartIncldueAddaddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartIncldueAddaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching, and the root is
    // then added by hand. This way the parent still supplies layout params, and bind receives the
    // layout's own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_incldue_addaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartIncldueAddaddressBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any lookup that returns null breaks out of this block, and falling past its end means a view
    // was missing. Because the lookups run in this order, the first missing id in the sequence is
    // the one reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.listNumTv;
      TextView listNumTv = ViewBindings.findChildViewById(rootView, id);
      if (listNumTv == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderConfirmationListOrderLi;
      LinearLayout orderConfirmationListOrderLi = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationListOrderLi == null) {
        break missingId;
      }

      id = R.id.orderProductRecyclerView;
      RecyclerView orderProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.save_price;
      TextView savePrice = ViewBindings.findChildViewById(rootView, id);
      if (savePrice == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view.
      return new StyCartcomponentcartIncldueAddaddressBinding((LinearLayout) rootView, ivArrow,
          listNumTv, listRecyclerView, orderConfirmationListOrderLi, orderProductRecyclerView,
          orderTotal, savePrice, textView1);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/name, so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
