/*
 * Holds typed references to the views of the add-sale goods list layout, including two nested
 * bindings for an included title layout and an included empty-state layout. Callers either inflate
 * the layout through an inflate overload or wrap an existing view tree with bind. Both paths end
 * in bind, which looks up each required view by id and fails at the first one it cannot find. Once
 * built, an instance exposes only views that were found, so screen code can use the fields without
 * null checks or repeated lookups.
 */
package com.dalrizo.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * 添加商品
 */
public final class StyMerchandiseAddSaleGoodsListBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and it is the view a caller adds to a window or
   * parent.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView ListCommonBaseNum;

  @NonNull
  public final RelativeLayout ListCommonbaseNumBg;

  @NonNull
  public final ImageView addSaleListMerchandiseCustomer;

  @NonNull
  public final TextView addSaleTips;

  /**
   * Nested binding for the included title layout. It is built by binding the included root view,
   * not by a direct field lookup.
   */
  @NonNull
  public final StyCommonbaseActivityTitleBinding addSaleTitleInclude;

  @NonNull
  public final RecyclerView addSaleTopRecyclerView;

  @NonNull
  public final Button addSaleViewGoodsButton;

  @NonNull
  public final RecyclerView goodsListAddSaleRecyclerView;

  @NonNull
  public final RelativeLayout goodsListAddSaleReturRl;

  @NonNull
  public final STY_SwipeRefreshLayout goodsListAddSaleSwipeLayout;

  @NonNull
  public final RelativeLayout listMerchandiseCustomerRl;

  /**
   * Same object as rootView, filled by casting the root a second time in bind.
   */
  @NonNull
  public final RelativeLayout rootDuplicate;

  /**
   * Nested binding for the included empty-state layout. Its own bind also requires that layout's
   * child views.
   */
  @NonNull
  public final StyMerchandiseEmptyBinding newEmptyView;

  /**
   * Stores the references as given without checking them. Only bind guarantees that each argument
   * was found and that rootDuplicate equals rootView.
   */
  public StyMerchandiseAddSaleGoodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ListCommonBaseNum, @NonNull RelativeLayout ListCommonbaseNumBg,
      @NonNull ImageView addSaleListMerchandiseCustomer, @NonNull TextView addSaleTips,
      @NonNull StyCommonbaseActivityTitleBinding addSaleTitleInclude,
      @NonNull RecyclerView addSaleTopRecyclerView, @NonNull Button addSaleViewGoodsButton,
      @NonNull RecyclerView goodsListAddSaleRecyclerView,
      @NonNull RelativeLayout goodsListAddSaleReturRl,
      @NonNull STY_SwipeRefreshLayout goodsListAddSaleSwipeLayout,
      @NonNull RelativeLayout listMerchandiseCustomerRl, @NonNull RelativeLayout rootDuplicate,
      @NonNull StyMerchandiseEmptyBinding newEmptyView) {
    this.rootView = rootView;
    this.ListCommonBaseNum = ListCommonBaseNum;
    this.ListCommonbaseNumBg = ListCommonbaseNumBg;
    this.addSaleListMerchandiseCustomer = addSaleListMerchandiseCustomer;
    this.addSaleTips = addSaleTips;
    this.addSaleTitleInclude = addSaleTitleInclude;
    this.addSaleTopRecyclerView = addSaleTopRecyclerView;
    this.addSaleViewGoodsButton = addSaleViewGoodsButton;
    this.goodsListAddSaleRecyclerView = goodsListAddSaleRecyclerView;
    this.goodsListAddSaleReturRl = goodsListAddSaleReturRl;
    this.goodsListAddSaleSwipeLayout = goodsListAddSaleSwipeLayout;
    this.listMerchandiseCustomerRl = listMerchandiseCustomerRl;
    this.rootDuplicate = rootDuplicate;
    this.newEmptyView = newEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseAddSaleGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseAddSaleGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when a parent is given, so the parent only supplies layout
    // parameters. Attaching is done separately below.
    View root = inflater.inflate(R.layout.sty_merchandise_add_sale_goods_list, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseAddSaleGoodsListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, and success returns from
    // inside the block. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.ListCommonBaseNum;
      TextView ListCommonBaseNum = ViewBindings.findChildViewById(rootView, id);
      if (ListCommonBaseNum == null) {
        break missingId;
      }

      // Looked up under Liststy_commonbase_num_bg, not under an id matching the field name.
      id = R.id.Liststy_commonbase_num_bg;
      RelativeLayout ListCommonbaseNumBg = ViewBindings.findChildViewById(rootView, id);
      if (ListCommonbaseNumBg == null) {
        break missingId;
      }

      id = R.id.addSaleListMerchandiseCustomer;
      ImageView addSaleListMerchandiseCustomer = ViewBindings.findChildViewById(rootView, id);
      if (addSaleListMerchandiseCustomer == null) {
        break missingId;
      }

      id = R.id.addSaleTips;
      TextView addSaleTips = ViewBindings.findChildViewById(rootView, id);
      if (addSaleTips == null) {
        break missingId;
      }

      id = R.id.addSaleTitleInclude;
      View addSaleTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (addSaleTitleInclude == null) {
        break missingId;
      }
      // The included title view must contain the views its own binding requires. If it does not,
      // that nested bind throws before the remaining lookups run.
      StyCommonbaseActivityTitleBinding binding_addSaleTitleInclude = StyCommonbaseActivityTitleBinding.bind(addSaleTitleInclude);

      id = R.id.addSaleTopRecyclerView;
      RecyclerView addSaleTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addSaleTopRecyclerView == null) {
        break missingId;
      }

      id = R.id.addSaleViewGoodsButton;
      Button addSaleViewGoodsButton = ViewBindings.findChildViewById(rootView, id);
      if (addSaleViewGoodsButton == null) {
        break missingId;
      }

      id = R.id.goodsListAddSaleRecyclerView;
      RecyclerView goodsListAddSaleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListAddSaleRecyclerView == null) {
        break missingId;
      }

      id = R.id.goodsListAddSaleReturRl;
      RelativeLayout goodsListAddSaleReturRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsListAddSaleReturRl == null) {
        break missingId;
      }

      id = R.id.goodsListAddSaleSwipeLayout;
      STY_SwipeRefreshLayout goodsListAddSaleSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsListAddSaleSwipeLayout == null) {
        break missingId;
      }

      id = R.id.listMerchandiseCustomerRl;
      RelativeLayout listMerchandiseCustomerRl = ViewBindings.findChildViewById(rootView, id);
      if (listMerchandiseCustomerRl == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here rather than a missing-view error.
      RelativeLayout rootDuplicate = (RelativeLayout) rootView;

      id = R.id.new_emptyView;
      View newEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (newEmptyView == null) {
        break missingId;
      }
      // Works like the title include: the empty-state binding checks its own children, so a child
      // absent there is reported by that bind with that child's id.
      StyMerchandiseEmptyBinding binding_newEmptyView = StyMerchandiseEmptyBinding.bind(newEmptyView);

      // Reached only when every lookup succeeded. The lookup order above decides which id is
      // reported when several are absent. For example, if both addSaleTips and new_emptyView are
      // absent, only addSaleTips is named.
      return new StyMerchandiseAddSaleGoodsListBinding((RelativeLayout) rootView, ListCommonBaseNum,
          ListCommonbaseNumBg, addSaleListMerchandiseCustomer, addSaleTips, binding_addSaleTitleInclude,
          addSaleTopRecyclerView, addSaleViewGoodsButton, goodsListAddSaleRecyclerView,
          goodsListAddSaleReturRl, goodsListAddSaleSwipeLayout, listMerchandiseCustomerRl,
          rootDuplicate, binding_newEmptyView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
