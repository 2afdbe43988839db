/*
 * Binds the goods-list filter-and-sort header, exposing its price and filter containers with their
 * labels and icons, two more text views and a RecyclerView. The inflate overloads build the view
 * tree from the layout resource and pass the root to bind. bind resolves all nine children by ID
 * in a fixed order and fails with a NullPointerException naming the first one absent. Every field
 * is final and set once in the constructor, so a binding keeps pointing at the tree it was bound
 * to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrizo.merchandise.R;

/**
 * 商品列表-筛选和排序View
 * */
public final class StyMerchandiseIncludeGoodsListHeardTopBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView goodsListFilterIv;

  @NonNull
  public final RelativeLayout goodsListFilterRl;

  @NonNull
  public final TextView goodsListFilterTv;

  @NonNull
  public final TextView goodsListNewBestSellingTv;

  @NonNull
  public final TextView goodsListNewTV;

  @NonNull
  public final ImageView goodsListPriceIv;

  @NonNull
  public final RelativeLayout goodsListPriceRl;

  @NonNull
  public final TextView goodsListPriceTv;

  /**
   * Only the view reference is held; nothing here sets an adapter or layout manager, so code using
   * the binding has to configure the list itself.
   */
  @NonNull
  public final RecyclerView goodsListTopRecyclerView;

  /**
   * Takes each view as given, in the same order as the fields; bind is the caller that ensures
   * every argument was actually found.
   */
  public StyMerchandiseIncludeGoodsListHeardTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodsListFilterIv, @NonNull RelativeLayout goodsListFilterRl,
      @NonNull TextView goodsListFilterTv, @NonNull TextView goodsListNewBestSellingTv,
      @NonNull TextView goodsListNewTV, @NonNull ImageView goodsListPriceIv,
      @NonNull RelativeLayout goodsListPriceRl, @NonNull TextView goodsListPriceTv,
      @NonNull RecyclerView goodsListTopRecyclerView) {
    this.rootView = rootView;
    this.goodsListFilterIv = goodsListFilterIv;
    this.goodsListFilterRl = goodsListFilterRl;
    this.goodsListFilterTv = goodsListFilterTv;
    this.goodsListNewBestSellingTv = goodsListNewBestSellingTv;
    this.goodsListNewTV = goodsListNewTV;
    this.goodsListPriceIv = goodsListPriceIv;
    this.goodsListPriceRl = goodsListPriceRl;
    this.goodsListPriceTv = goodsListPriceTv;
    this.goodsListTopRecyclerView = goodsListTopRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListHeardTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, which
    // leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListHeardTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself while parent still supplies layout
    // params. The addView below attaches only on request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.sty_merchandise_include_goods_list_heard_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyMerchandiseIncludeGoodsListHeardTopBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this block, and each sets id before searching, so a break leaves id on the
    // failed view. For example, if the layout lacked goodsListPriceRl, the six lookups before it
    // succeed, the error names goodsListPriceRl, and the two after it are never attempted.
    missingId: {
      id = R.id.goodsListFilterIv;
      ImageView goodsListFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListFilterIv == null) {
        break missingId;
      }

      id = R.id.goodsListFilterRl;
      RelativeLayout goodsListFilterRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsListFilterRl == null) {
        break missingId;
      }

      id = R.id.goodsListFilterTv;
      TextView goodsListFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListFilterTv == null) {
        break missingId;
      }

      id = R.id.goodsListNewBestSellingTv;
      TextView goodsListNewBestSellingTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListNewBestSellingTv == null) {
        break missingId;
      }

      id = R.id.goodsListNewTV;
      TextView goodsListNewTV = ViewBindings.findChildViewById(rootView, id);
      if (goodsListNewTV == null) {
        break missingId;
      }

      id = R.id.goodsListPriceIv;
      ImageView goodsListPriceIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPriceIv == null) {
        break missingId;
      }

      id = R.id.goodsListPriceRl;
      RelativeLayout goodsListPriceRl = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPriceRl == null) {
        break missingId;
      }

      id = R.id.goodsListPriceTv;
      TextView goodsListPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListPriceTv == null) {
        break missingId;
      }

      id = R.id.goodsListTopRecyclerView;
      RecyclerView goodsListTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListTopRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the child search covers only the views below it;
      // a root that is not a LinearLayout throws ClassCastException here.
      return new StyMerchandiseIncludeGoodsListHeardTopBinding((LinearLayout) rootView,
          goodsListFilterIv, goodsListFilterRl, goodsListFilterTv, goodsListNewBestSellingTv,
          goodsListNewTV, goodsListPriceIv, goodsListPriceRl, goodsListPriceTv,
          goodsListTopRecyclerView);
    }
    // getResourceName gives the full package:type/name string for the failed id, and that string
    // becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
