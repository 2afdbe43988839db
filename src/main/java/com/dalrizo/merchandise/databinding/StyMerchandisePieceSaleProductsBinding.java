/*
 * Binds the sty_merchandise_piece_sale_products layout, which has a RelativeLayout root holding a
 * RecyclerView, another RelativeLayout and a pull-to-refresh container from the commonbase module.
 * inflate creates the tree, and bind finds the three children by id in declaration order. bind
 * returns a binding only when all three are found; otherwise it throws an exception naming the
 * first missing id.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.merchandise.R;

public final class StyMerchandisePieceSaleProductsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView pieceSaleProductsRecyclerView;

  @NonNull
  public final RelativeLayout pieceSaleProductsRetRl;

  /**
   * A commonbase pull-to-refresh type; bind assigns it without a cast check, so the view with this
   * id must really be of this class.
   */
  @NonNull
  public final STY_SwipeRefreshLayout pieceSaleProductsSwipeLayout;

  public StyMerchandisePieceSaleProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView pieceSaleProductsRecyclerView,
      @NonNull RelativeLayout pieceSaleProductsRetRl,
      @NonNull STY_SwipeRefreshLayout pieceSaleProductsSwipeLayout) {
    this.rootView = rootView;
    this.pieceSaleProductsRecyclerView = pieceSaleProductsRecyclerView;
    this.pieceSaleProductsRetRl = pieceSaleProductsRetRl;
    this.pieceSaleProductsSwipeLayout = pieceSaleProductsSwipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandisePieceSaleProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandisePieceSaleProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    // Otherwise parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.sty_merchandise_piece_sale_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandisePieceSaleProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The search order matters for errors. The RecyclerView is checked first, so when it and the
      // swipe layout are both absent, only the RecyclerView is named.
      id = R.id.pieceSaleProductsRecyclerView;
      RecyclerView pieceSaleProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pieceSaleProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pieceSaleProductsRetRl;
      RelativeLayout pieceSaleProductsRetRl = ViewBindings.findChildViewById(rootView, id);
      if (pieceSaleProductsRetRl == null) {
        break missingId;
      }

      id = R.id.pieceSaleProductsSwipeLayout;
      STY_SwipeRefreshLayout pieceSaleProductsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pieceSaleProductsSwipeLayout == null) {
        break missingId;
      }

      // The root is cast unchecked to RelativeLayout; another root type throws ClassCastException
      // after all three lookups have succeeded.
      return new StyMerchandisePieceSaleProductsBinding((RelativeLayout) rootView,
          pieceSaleProductsRecyclerView, pieceSaleProductsRetRl, pieceSaleProductsSwipeLayout);
    }
    // id is left at the failed lookup. A missing swipe layout yields a message ending with
    // id/pieceSaleProductsSwipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
