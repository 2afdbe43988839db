/*
 * Holds typed references to the views of the zero-buy goods list layout, including two included
 * sub-layouts that get their own binding objects. inflate creates the layout and hands the root to
 * bind, and bind can also be called on an existing tree. bind checks nine child ids one by one in
 * a fixed order and wraps the two included views in nested bindings. It throws a
 * NullPointerException naming the first id it cannot find. The root must be a RelativeLayout, and
 * it is stored twice, as rootView and as mainLl.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.commonbase.databinding.StyCommonbaseActivityTitleBinding;
import com.dalrizo.commonbase.sty_commonView.pulltorefresh.STY_SwipeRefreshLayout;
import com.dalrizo.merchandise.R;

/**
 * Fields are final and set once in the constructor; newEmptyView and zeroBuyTitleInclude hold
 * nested bindings rather than views, so the views inside those includes are reached through those
 * objects.
 */
public final class StyMerchandiseZeroBuyGoodsListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView ListCommonBaseNum;

  /**
   * Looked up by the id Liststy_commonbase_num_bg, not by an id matching this field's name.
   */
  @NonNull
  public final RelativeLayout ListLlSuspend;

  @NonNull
  public final RecyclerView goodsListZeroBuyRecyclerView;

  @NonNull
  public final RelativeLayout goodsListZeroBuyReturRl;

  @NonNull
  public final STY_SwipeRefreshLayout goodsListZeroBuySwipeLayout;

  @NonNull
  public final RelativeLayout listMerchandiseCustomerRl;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout mainLl;

  @NonNull
  public final StyMerchandiseEmptyBinding newEmptyView;

  @NonNull
  public final ImageView zeroBuyListMerchandiseCustomer;

  @NonNull
  public final StyCommonbaseActivityTitleBinding zeroBuyTitleInclude;

  public StyMerchandiseZeroBuyGoodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ListCommonBaseNum, @NonNull RelativeLayout ListLlSuspend,
      @NonNull RecyclerView goodsListZeroBuyRecyclerView,
      @NonNull RelativeLayout goodsListZeroBuyReturRl,
      @NonNull STY_SwipeRefreshLayout goodsListZeroBuySwipeLayout,
      @NonNull RelativeLayout listMerchandiseCustomerRl, @NonNull RelativeLayout mainLl,
      @NonNull StyMerchandiseEmptyBinding newEmptyView,
      @NonNull ImageView zeroBuyListMerchandiseCustomer,
      @NonNull StyCommonbaseActivityTitleBinding zeroBuyTitleInclude) {
    this.rootView = rootView;
    this.ListCommonBaseNum = ListCommonBaseNum;
    this.ListLlSuspend = ListLlSuspend;
    this.goodsListZeroBuyRecyclerView = goodsListZeroBuyRecyclerView;
    this.goodsListZeroBuyReturRl = goodsListZeroBuyReturRl;
    this.goodsListZeroBuySwipeLayout = goodsListZeroBuySwipeLayout;
    this.listMerchandiseCustomerRl = listMerchandiseCustomerRl;
    this.mainLl = mainLl;
    this.newEmptyView = newEmptyView;
    this.zeroBuyListMerchandiseCustomer = zeroBuyListMerchandiseCustomer;
    this.zeroBuyTitleInclude = zeroBuyTitleInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseZeroBuyGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseZeroBuyGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the view is added
    // below on request. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.sty_merchandise_zero_buy_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseZeroBuyGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block falls through to the exception after it, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.ListCommonBaseNum;
      TextView ListCommonBaseNum = ViewBindings.findChildViewById(rootView, id);
      if (ListCommonBaseNum == null) {
        break missingId;
      }

      id = R.id.Liststy_commonbase_num_bg;
      RelativeLayout ListLlSuspend = ViewBindings.findChildViewById(rootView, id);
      if (ListLlSuspend == null) {
        break missingId;
      }

      id = R.id.goodsListZeroBuyRecyclerView;
      RecyclerView goodsListZeroBuyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListZeroBuyRecyclerView == null) {
        break missingId;
      }

      id = R.id.goodsListZeroBuyReturRl;
      RelativeLayout goodsListZeroBuyReturRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsListZeroBuyReturRl == null) {
        break missingId;
      }

      id = R.id.goodsListZeroBuySwipeLayout;
      STY_SwipeRefreshLayout goodsListZeroBuySwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsListZeroBuySwipeLayout == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomerRl;
      RelativeLayout listMerchandiseCustomerRl = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerRl == null) {
        break missingId;
      }

      // The root itself serves as mainLl, so there is no id check here; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainLl = (RelativeLayout) rootView;

      id = R.id.new_emptyView;
      View newEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (newEmptyView == null) {
        break missingId;
      }
      // The found include root is passed to StyMerchandiseEmptyBinding.bind, and the field stores
      // that binding, not the raw view.
      StyMerchandiseEmptyBinding binding_newEmptyView = StyMerchandiseEmptyBinding.bind(newEmptyView);

      id = R.id.zeroBuyListMerchandiseCustomer;
      ImageView zeroBuyListMerchandiseCustomer = ViewBindings.findChildViewById(rootView, id);
      if (zeroBuyListMerchandiseCustomer == null) {
        break missingId;
      }

      id = R.id.zeroBuyTitleInclude;
      View zeroBuyTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (zeroBuyTitleInclude == null) {
        break missingId;
      }
      // Same pattern as the empty view: the include's root is wrapped in its own binding before
      // the object is built.
      StyCommonbaseActivityTitleBinding binding_zeroBuyTitleInclude = StyCommonbaseActivityTitleBinding.bind(zeroBuyTitleInclude);

      return new StyMerchandiseZeroBuyGoodsListBinding((RelativeLayout) rootView, ListCommonBaseNum,
          ListLlSuspend, goodsListZeroBuyRecyclerView, goodsListZeroBuyReturRl,
          goodsListZeroBuySwipeLayout, listMerchandiseCustomerRl, mainLl, binding_newEmptyView,
          zeroBuyListMerchandiseCustomer, binding_zeroBuyTitleInclude);
    }
    // Reached only through a break; the message carries the resource name of the first id not
    // found, e.g. new_emptyView when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
