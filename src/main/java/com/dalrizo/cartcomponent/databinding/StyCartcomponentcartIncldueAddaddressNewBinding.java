/*
 * Holds typed references to the root LinearLayout of the
 * sty_cartcomponentcart_incldue_addaddress_new layout and seven views inside it, including two
 * RecyclerViews and several text and container views. Callers either call inflate, which builds
 * the tree from the layout resource and passes it to bind, or call bind on a tree they already
 * have. bind looks up each child by ID in a fixed order and throws with the first ID it cannot
 * find, so an instance returned by bind has every field set.
 */
package com.dalrizo.cartcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.cartcomponent.R;

public final class StyCartcomponentcartIncldueAddaddressNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout codChargeRl;

  @NonNull
  public final LinearLayout codChargeTag;

  @NonNull
  public final TextView codChargeTitle;

  @NonNull
  public final AppCompatTextView listNumTv;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final LinearLayout orderConfirmationListOrderLi;

  @NonNull
  public final RecyclerView orderProductRecyclerView;

  public StyCartcomponentcartIncldueAddaddressNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout codChargeRl, @NonNull LinearLayout codChargeTag,
      @NonNull TextView codChargeTitle, @NonNull AppCompatTextView listNumTv,
      @NonNull RecyclerView listRecyclerView, @NonNull LinearLayout orderConfirmationListOrderLi,
      @NonNull RecyclerView orderProductRecyclerView) {
    this.rootView = rootView;
    this.codChargeRl = codChargeRl;
    this.codChargeTag = codChargeTag;
    this.codChargeTitle = codChargeTitle;
    this.listNumTv = listNumTv;
    this.listRecyclerView = listRecyclerView;
    this.orderConfirmationListOrderLi = orderConfirmationListOrderLi;
    this.orderProductRecyclerView = orderProductRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind cast from its argument, which lets code that only knows the
    // ViewBinding interface reach the top of the tree.
    return rootView;
  }

  @NonNull
  public static StyCartcomponentcartIncldueAddaddressNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to size layout params for, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyCartcomponentcartIncldueAddaddressNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params for
    // that parent without attaching. addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sty_cartcomponentcart_incldue_addaddress_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyCartcomponentcartIncldueAddaddressNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id always holds the ID being looked up when a jump happens. For example, if listNumTv is
    // absent, id still equals R.id.listNumTv when control reaches the message below.
    missingId: {
      id = R.id.CodChargeRl;
      RelativeLayout codChargeRl = ViewBindings.findChildViewById(rootView, id);
      if (codChargeRl == null) {
        break missingId;
      }

      id = R.id.CodChargeTag;
      LinearLayout codChargeTag = ViewBindings.findChildViewById(rootView, id);
      if (codChargeTag == null) {
        break missingId;
      }

      id = R.id.CodChargeTitle;
      TextView codChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codChargeTitle == null) {
        break missingId;
      }

      id = R.id.listNumTv;
      AppCompatTextView listNumTv = ViewBindings.findChildViewById(rootView, id);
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

      // This cast requires the root to be a LinearLayout. Any other view type throws
      // ClassCastException here, but only after all seven lookups have succeeded.
      return new StyCartcomponentcartIncldueAddaddressNewBinding((LinearLayout) rootView,
          codChargeRl, codChargeTag, codChargeTitle, listNumTv, listRecyclerView,
          orderConfirmationListOrderLi, orderProductRecyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
